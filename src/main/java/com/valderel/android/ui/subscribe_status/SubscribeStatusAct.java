/*
 * Shows the top-level list of subscription messages, loaded through
 * SubscribeStatusPresenter.onLoadRss when the screen is created and reloaded whenever the list may
 * have changed. A tap on a row is routed by its field and type_title. Registration rows that are
 * not accept-number changes store three ids and request the "zhuce" database configuration, whose
 * reply arrives in onLoadData02 and opens DataBase_DetailAct. Accept-number change rows open
 * ResgistShuoLiChangeAct, and all other rows open SubscribeStatusListAct, both with request code
 * 17. The message count from the latest load is handed back to the caller when the screen closes.
 */
package com.valderel.android.ui.subscribe_status;

import com.valderel.android.modle.SubscribeStatusModel;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterSubscribeDB;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.regist_database.database_detail.DataBase_DetailAct;
import com.valderel.android.ui.subscribe_core.resgist_shuoli.ResgistShuoLiChangeAct;
import com.valderel.android.wight.state.StateListener;
import com.valderel.android.wight.state.StateManager;

import java.io.Serializable;

/**
 * 订阅状态
 */

public class SubscribeStatusAct extends BaseActivity<SubscribeStatusPresenter> implements SubscribeStatusDate.View, BaseActivity.OnStateListener {

    /**
     * Filled by ButterKnife.bind in onCreate through SubscribeStatusAct_ViewBinding, so it is null
     * before that call.
     */
    @BindView(R.id.rec_list)
    LRecyclerView recList;


    private AdapterSubscribeDB adapter;
    /**
     * This field, shoulihao and msg_readid are written by the row click handler just before
     * instrumentinstrument("zhuce"), and are read later in onLoadData02, so the detail screen
     * always gets the values of the row tapped last.
     */
    private String regsit_database_id;
    private String shoulihao;
    /**
     * Stays 0 until a load returns data; finish only sends a count back when it is non-zero.
     */
    private int count;//当前消息数量
    private String msg_readid;//消息id

    @Override
    protected SubscribeStatusPresenter createPresenter() {
        return new SubscribeStatusPresenter(this);
    }

    @Override
    public void onLoadData(SubscribeStatusModel date) {

        // When getData() is null the count keeps its value from the previous load instead of being
        // reset.
        if (date.getData() != null) {
            this.count = date.getData().getCount();
        }
        // The presenter calls onHideLoading before this method, so when there are no rows this
        // branch switches the page from content back to the empty view.
        if (date.getData() != null && date.getData().getRes() != null){
            adapter.setDataList(date.getData().getRes());
        }else {
            pageStateManager.showEmpty();
        }
    }

    @Override
    public void onLoadData02(InstrumentDataBaseModel date) {
        Intent intent = new Intent(getApplicationContext(), DataBase_DetailAct.class);
        intent.putExtra("regsit_database_id", regsit_database_id);
        intent.putExtra("title", "药品注册与受理数据库");
        intent.putExtra("tableconf", (Serializable) date.getData().getInfoconf());
        intent.putExtra("shoulihao", shoulihao);
        // Starts as "1", and any common entry whose action equals "addwhere" overwrites it with
        // "0". For example, actions [null, "addwhere"] end as "0", and an empty common list leaves
        // "1".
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
        // Retrying from the empty or error page repeats the same top-level load that onCreate
        // starts.
        mvpPresenter.onLoadRss();
    }

    @Override
    public void onClickErr() {
        mvpPresenter.onLoadRss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_subscribe_status01);
        // Must run after setContentView so that rec_list exists, and before initNullTip, which
        // hands recList to the StateManager as its content view.
        ButterKnife.bind(this);
        // The page state manager has to exist before onLoadRss, because every presenter callback
        // calls pageStateManager.
        initNullTip();
        initInfo();
        initLRecy();
        setOnStateListener(this);
        mvpPresenter.onLoadRss();
    }

    private void initInfo() {
        setTitle("订阅状态");
        showBackLable();
    }

    private void initNullTip() {
        // The views are inflated with no parent; the StateManager builder receives them and places
        // them.
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View view_load = inflater.inflate(R.layout.pager_load_aku, null);
        View empty = inflater.inflate(R.layout.pager_empty_aku, null);
        // A tap on the empty or error page refreshes the list. onClickEmpty and onClickErr also reload
        // through the presenter.
        pageStateManager = StateManager.builder(this)
                .setContent(recList)
                .setLoadingView(view_load)
                .setEmptyView(empty)
                .setEmptyText("暂无订阅消息")
                .setEmptyImage(R.drawable.icon_message_null)
                .setEmptyOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mvpPresenter.onLoadRss();
                    }
                })
                .setErrorView(R.layout.pager_error_aku)
                .setErrorImage(R.drawable.icon_error_default)
                .setErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mvpPresenter.onLoadRss();
                    }
                })
                .build();
    }

    private void initLRecy() {
        adapter = new AdapterSubscribeDB(getApplicationContext());
        recList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .build();
        recList.addItemDecoration(divider);
        // The click listener is registered on this wrapper, while rows are read from the inner
        // adapter's data list by the position the wrapper reports.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recList.setAdapter(mLRecyclerViewAdapter);
        recList.setPullRefreshEnabled(false);
        recList.setLoadMoreEnabled(false);//关闭默认加载更多
        adapter.notifyDataSetChanged();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an unread row also marks this screen's result as OK and reloads the
                // list. The navigation below still happens in the same tap.
                if (adapter.getDataList().get(position).getStatus() == 0) {//0是未读
                    setResult(RESULT_OK);
                    mvpPresenter.onLoadRss();
                }
                // Only rows whose field is "shoulihao" can lead to the database detail. All other
                // fields open the second-level list for that item's id.
                if (adapter.getDataList().get(position).getField().equals("shoulihao")) {
                    if (!adapter.getDataList().get(position).getType_title().equals("受理号变化")) {
                        regsit_database_id = String.valueOf(adapter.getDataList().get(position).getInfoid());
                        shoulihao = String.valueOf(adapter.getDataList().get(position).getTitle());
                        msg_readid = String.valueOf(adapter.getDataList().get(position).getId());
                        mvpPresenter.instrumentinstrument("zhuce");
                    } else {
                        Intent intent = new Intent(getApplicationContext(), ResgistShuoLiChangeAct.class);
                        // Here the row's id is passed as "id" and its infoid as "msg_readid",
                        // while the database path stores id as msg_readid and infoid as
                        // regsit_database_id.
                        intent.putExtra("id", String.valueOf(adapter.getDataList().get(position).getId()));
                        intent.putExtra("msg_readid", String.valueOf(adapter.getDataList().get(position).getInfoid()));
                        startActivityForResult(intent, 17);
                    }
                } else {
                    //加载二级列表
                    Intent intent = new Intent(getApplicationContext(), SubscribeStatusListAct.class);
                    intent.putExtra("id", String.valueOf(adapter.getDataList().get(position).getId()));
                    intent.putExtra("name", adapter.getDataList().get(position).getTitle());
                    startActivityForResult(intent, 17);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a RESULT_OK from either child screen reloads the
        // list and passes RESULT_OK up to this screen's caller.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            mvpPresenter.onLoadRss();
        }
    }

    @Override
    public void finish() {
        // A non-zero count replaces any earlier data-less RESULT_OK with one that carries the
        // count as a string; for example, count 3 sends "count" = "3". With count 0, an earlier
        // setResult(RESULT_OK) from a click or child result is kept.
        if (count != 0) {
            Intent intent = new Intent();
            intent.putExtra("count", String.valueOf(count));
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the result that finish already set, using the same count rule.
        if (count != 0) {
            Intent intent = new Intent();
            intent.putExtra("count", String.valueOf(count));
            setResult(RESULT_OK, intent);
        }
    }
}
