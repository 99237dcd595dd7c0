/*
 * Shows one registration and acceptance record whose ids arrive as the "id" and "msg_readid"
 * intent extras. onCreate binds the views and asks the presenter to load the record. The presenter
 * answers through onLoadData, which fills the header text views and builds three switchable
 * fragments, or through the page-state callbacks. Tapping tvDeatil makes the presenter fetch the
 * "zhuce" database configuration, and onLoadData02 then starts DataBase_DetailAct with it. The
 * empty and error screens retry the same load with the stored ids.
 */
package com.valderel.android.ui.resgist_shuoli;

import com.valderel.android.ui.subscribe_core.resgist_shuoli.ResgistShuoLiChangeModel;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.fragment.resgist_shuo_li.ResgistShuoLiStatusFragment;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.regist_database.database_detail.DataBase_DetailAct;

import java.io.Serializable;

public class ResgistShuoLiChangeAct extends BaseActivity<ResgistShuoLiChangePresenter> implements ResgistShuoLiChangeDate.View, BaseActivity.OnStateListener {
    /**
     * Both ids are read from the launching intent in onCreate, then reused for every retry and
     * passed on to the detail screen.
     */
    private String id;
    private String msg_readid;
    /**
     * Set by onLoadData; initClick reads its history, so it must be assigned before initClick
     * runs.
     */
    private ResgistShuoLiChangeModel model;
    /**
     * Kept as a field because the tab listener built in initClick opens its own transactions on
     * it.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    @BindView(R.id.realtabcontent)
    FrameLayout realtabcontent;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_shoulihao)
    TextView tvShoulihao;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    @BindView(R.id.tv_deatil)
    TextView tvDeatil;
    @BindView(R.id.tab_status)
    RadioButton tabStatus;
    @BindView(R.id.tab_time)
    RadioButton tabTime;
    @BindView(R.id.tab_conclusion)
    RadioButton tabConclusion;
    @BindView(R.id.tab_rg_menu)
    RadioGroup tabRgMenu;
    @Override
    protected ResgistShuoLiChangePresenter createPresenter() {
        return new ResgistShuoLiChangePresenter(this);
    }

    /**
     * Fills the header from model.getData(), which must be non-null, then builds the tab fragments
     * from the same model.
     */
    @Override
    public void onLoadData(ResgistShuoLiChangeModel model) {
        this.model = model;
        tvShoulihao.setText(model.getData().getShoulihao());
        tvName.setText(model.getData().getName());
        tvAddtime.setText(model.getData().getAddtime());
        tvCompany.setText(model.getData().getQiyemingcheng());
        initClick();
    }

    /**
     * Runs after a successful "zhuce" configuration fetch and passes the stored ids, the info
     * config and the shown shoulihao text to DataBase_DetailAct.
     */
    @Override
    public void onLoadData02(InstrumentDataBaseModel model) {
        LogUtil.e("msg_readid"+msg_readid+"regsit_database_id"+id);
        Intent intent=new Intent(getApplicationContext(), DataBase_DetailAct.class);
        intent.putExtra("regsit_database_id",msg_readid);
        intent.putExtra("msg_readid",id);
        intent.putExtra("title","药品注册与受理数据库");
        // The cast throws ClassCastException unless the returned info config object is
        // Serializable.
        intent.putExtra("tableconf", (Serializable) model.getData().getInfoconf());
        intent.putExtra("shoulihao",tvShoulihao.getText().toString());
        // addwhere starts as "1" and becomes "0" if any common rule has action "addwhere"; for
        // actions [null, "sort", "addwhere"] the null entry is skipped and the result is "0".
        intent.putExtra("addwhere","1");
        for (InstrumentDataBaseModel.DataBean.NorulesBean.CommonBean commonBean:model.getData().getNorules().getCommon()){
            if (commonBean.getAction()!=null){
                if (commonBean.getAction().equals("addwhere")){
                    intent.putExtra("addwhere","0");
                }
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

    /**
     * The empty and error screens both retry the same load with the ids read in onCreate.
     */
    @Override
    public void onClickEmpty() {
        mvpPresenter.onLoadZhuCeShouLi(id,msg_readid);
    }

    @Override
    public void onClickErr() {
        mvpPresenter.onLoadZhuCeShouLi(id,msg_readid);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_subscribe_shoulihao);
        // Binding must come before init_view, which is given llLayout and would otherwise receive
        // null.
        ButterKnife.bind(this);
        setOnStateListener(this);
        init_view(llLayout);
        initInfo();
        // The ids are read before the load call below, which sends them with the request.
        id=getIntent().getStringExtra("id");
        msg_readid=getIntent().getStringExtra("msg_readid");
        mvpPresenter.onLoadZhuCeShouLi(id,msg_readid);
        tvDeatil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpPresenter.instrumentinstrument("zhuce");
            }
        });
        // The result is OK however loading turns out; initInfo sets the same value.
        setResult(RESULT_OK);
    }

    /**
     * Builds three ResgistShuoLiStatusFragment instances, each given "front" and "back" strings
     * from history entries 0 and 1: status, date and jielun in turn. The history list needs at
     * least two entries, or get(1) throws IndexOutOfBoundsException. All three are added to
     * realtabcontent in one transaction, and only the status fragment is visible.
     */
    private void initClick() {

        fragmentManager = getSupportFragmentManager();
        Fragment resgistShuoLiStatusFragment = new ResgistShuoLiStatusFragment();
        transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("front", model.getData().getHistory().get(0).getStatus());
        bundle.putString("back", model.getData().getHistory().get(1).getStatus());
        resgistShuoLiStatusFragment.setArguments(bundle);
        transaction.add(R.id.realtabcontent, resgistShuoLiStatusFragment);

        Fragment resgistShuoLiStatusFragment_time = new ResgistShuoLiStatusFragment();
        Bundle bundle_time = new Bundle();
        bundle_time.putString("front", model.getData().getHistory().get(0).getDate());
        bundle_time.putString("back", model.getData().getHistory().get(1).getDate());
        resgistShuoLiStatusFragment_time.setArguments(bundle_time);
        transaction.add(R.id.realtabcontent, resgistShuoLiStatusFragment_time);

        Fragment resgistShuoLiStatusFragment_conclission = new ResgistShuoLiStatusFragment();
        Bundle bundle_conclission = new Bundle();
        bundle_conclission.putString("front", model.getData().getHistory().get(0).getJielun());
        bundle_conclission.putString("back", model.getData().getHistory().get(1).getJielun());
        resgistShuoLiStatusFragment_conclission.setArguments(bundle_conclission);
        transaction.add(R.id.realtabcontent, resgistShuoLiStatusFragment_conclission);

        transaction.hide(resgistShuoLiStatusFragment_time);
        transaction.hide(resgistShuoLiStatusFragment_conclission);
        transaction.show(resgistShuoLiStatusFragment);
        transaction.commit();
        // Each tab change opens a new transaction that shows the matching fragment and hides the
        // other two; a checked id outside the three tabs leaves that transaction uncommitted and
        // the screen unchanged.
        tabRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (checkedId == R.id.tab_status) {
                    transaction.hide(resgistShuoLiStatusFragment_conclission);
                    transaction.hide(resgistShuoLiStatusFragment_time);
                    transaction.show(resgistShuoLiStatusFragment);
                    transaction.commit();
                } else if (checkedId == R.id.tab_time) {
                    transaction.hide(resgistShuoLiStatusFragment_conclission);
                    transaction.hide(resgistShuoLiStatusFragment);
                    transaction.show(resgistShuoLiStatusFragment_time);
                    transaction.commit();
                } else if (checkedId == R.id.tab_conclusion) {
                    transaction.hide(resgistShuoLiStatusFragment_time);
                    transaction.hide(resgistShuoLiStatusFragment);
                    transaction.show(resgistShuoLiStatusFragment_conclission);
                    transaction.commit();
                }
            }
        });

    }

    /**
     * Sets the title and calls showBackLable before the first load starts.
     */
    private void initInfo() {
        setTitle("注册订阅");
        showBackLable();
        setResult(RESULT_OK);
    }
}
