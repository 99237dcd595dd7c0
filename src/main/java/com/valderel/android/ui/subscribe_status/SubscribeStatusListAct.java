/*
 * Shows the second-level list for one subscription item, whose id and display name come from the
 * launching Intent. The list is loaded with onLoadZhuce(id) on creation, after a tap on an unread
 * row, on retry from the empty or error page, and when a child screen returns RESULT_OK. Rows
 * whose type_title is accept-number change open ResgistShuoLiChangeAct. Other rows go through the
 * same database-configuration request and DataBase_DetailAct launch as the top screen. The result
 * is set to OK at creation, so the parent list reloads whenever this screen closes.
 */
package com.valderel.android.ui.subscribe_status;

import com.valderel.android.modle.SubscribeStatusModel;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterSubscribeSecDB;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.regist_database.database_detail.DataBase_DetailAct;
import com.valderel.android.ui.subscribe_core.resgist_shuoli.ResgistShuoLiChangeAct;

import java.io.Serializable;

/**
 * 订阅状态二级列表
 */

public class SubscribeStatusListAct extends BaseActivity<SubscribeStatusPresenter> implements SubscribeStatusDate.View, BaseActivity.OnStateListener {

    @BindView(R.id.rec_list)
    LRecyclerView recList;

    @BindView(R.id.tv_name)
    TextView tv_name;

    private AdapterSubscribeSecDB adapter;
    /**
     * Read from the Intent in onCreate and reused by every reload, including the retry handlers
     * and onActivityResult.
     */
    private String id;
    /**
     * This field, shoulihao and msg_readid are set in the click handler before
     * instrumentinstrument runs and are read back in onLoadData02.
     */
    private String regsit_database_id;
    private String shoulihao;
    private String msg_readid;//消息id

    @Override
    protected SubscribeStatusPresenter createPresenter() {
        return new SubscribeStatusPresenter(this);
    }

    @Override
    public void onLoadData(SubscribeStatusModel date) {
        // Unlike the top screen, there is no null check on getData() or getRes() here, and no
        // switch to the empty page.
        adapter.setDataList(date.getData().getRes());
    }

    @Override
    public void onLoadData02(InstrumentDataBaseModel date) {
        Intent intent = new Intent(getApplicationContext(), DataBase_DetailAct.class);
        intent.putExtra("regsit_database_id", regsit_database_id);
        intent.putExtra("title", "药品注册与受理数据库");
        intent.putExtra("tableconf", (Serializable) date.getData().getInfoconf());
        intent.putExtra("shoulihao", shoulihao);
        // Defaults to "1"; any common entry with action "addwhere" changes it to "0".
        intent.putExtra("addwhere", "1");//默认可以添加，因为后台没有传就说明没有action，是可以添加的
        intent.putExtra("msg_readid", msg_readid);
        for (InstrumentDataBaseModel.DataBean.NorulesBean.CommonBean bean : date.getData().getNorules().getCommon()){
            if (bean.getAction() != null && bean.getAction().equals("addwhere")){
                intent.putExtra("addwhere", "0");//代表不能添加
            }
        }
        startActivity(intent);
    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    @Override
    public void onClickEmpty() {
        // Both retries reload the same item, using the id taken from the launching Intent.
        mvpPresenter.onLoadZhuce(id);
    }

    @Override
    public void onClickErr() {
        mvpPresenter.onLoadZhuce(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_subscribe_status);
        ButterKnife.bind(this);
        initInfo();
        initLRecy();
        init_view(recList);
        setOnStateListener(this);
        // The id is read after the click listener is installed, which is fine because the handler
        // reads id only when a row is tapped.
        id = getIntent().getStringExtra("id");
        tv_name.setText(getIntent().getStringExtra("name"));
        mvpPresenter.onLoadZhuce(id);
    }

    private void initInfo() {
        setTitle("订阅状态");
        showBackLable();
        // Setting RESULT_OK up front means the parent's onActivityResult always sees OK, even on a
        // plain back press, and therefore reloads its own list.
        setResult(RESULT_OK);
    }

    private void initLRecy() {
        adapter = new AdapterSubscribeSecDB(getApplicationContext());
        recList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .build();
        recList.addItemDecoration(divider);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recList.setAdapter(mLRecyclerViewAdapter);
        recList.setPullRefreshEnabled(false);
        recList.setLoadMoreEnabled(false);//关闭默认加载更多
        adapter.notifyDataSetChanged();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unread rows trigger a reload of this list. No setResult call is needed here
                // because initInfo already set RESULT_OK.
                if (adapter.getDataList().get(position).getStatus() == 0)
                    mvpPresenter.onLoadZhuce(id);
                // Only type_title decides the route here; the row's field is not checked as it is
                // on the top screen.
                if (adapter.getDataList().get(position).getType_title().equals("受理号变化")) {
                    LogUtil.e("infoid:" + String.valueOf(adapter.getDataList().get(position).getInfoid()) + "id:" + String.valueOf(adapter.getDataList().get(position).getId()));
                    Intent intent = new Intent(getApplicationContext(), ResgistShuoLiChangeAct.class);
                    intent.putExtra("id", String.valueOf(adapter.getDataList().get(position).getId()));
                    intent.putExtra("msg_readid", String.valueOf(adapter.getDataList().get(position).getInfoid()));
                    startActivityForResult(intent, 17);
                } else {
                    regsit_database_id = String.valueOf(adapter.getDataList().get(position).getInfoid());
                    shoulihao = String.valueOf(adapter.getDataList().get(position).getTitle());
                    msg_readid = String.valueOf(adapter.getDataList().get(position).getId());
                    mvpPresenter.instrumentinstrument("zhuce");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a child keeps this screen's result OK and reloads the current item.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            mvpPresenter.onLoadZhuce(id);
        }
    }
}
