/*
 * Shows one record's detail page in two steps. initInfo asks the presenter for the table config of
 * the "href" database. onLoadData02 collects its infoconf entries and then requests the record
 * with the "id" extra. onLoadData fills the three header text views from the record's title.
 * Loading, empty and error states map to pageStateManager. The right icon opens a drop-down menu
 * to the main, feedback and help screens, and tapping the title opens a popup built by
 * PopDataBase.
 */
package com.valderel.android.ui.fda_database.fda_database_detail;

import com.valderel.android.modle.FDADataBase_DetailModel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterFDADataBaseDetail;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Chinese_chengpi_DetilAct extends BaseActivity<Chinese_DetilPresenter> implements Chinese_DetilDate.View, BaseActivity.OnStateListener {
    /**
     * Grows with every config response, because onLoadData02 appends without clearing.
     */
    List<InstrumentDataBaseModel.DataBean.InfoconfBean> list;
    List<FDADataBase_DetailModel.DataBean> modellist;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_applno)
    TextView tvApplno;
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    @BindView(R.id.rcylist_01)
    LRecyclerView rcylistPxx;
    @BindView(R.id.rcylist_02)
    LRecyclerView rcylistSsp;
    @BindView(R.id.pxx_ll)
    LinearLayout pxxLl;
    @BindView(R.id.ssp_ll)
    LinearLayout sspLl;
    /**
     * The "href" extra, used as the dbname for both the config request and the record request.
     */
    private String href;
    private String title;
    /**
     * The "id" extra, sent with href to fetch the single record.
     */
    private String fda_database_id;
    private PopWindow mPopDataBase;
    private CustomPopWindow pop;
    private AdapterFDADataBaseDetail adapter;
    List<ChineseChengPiModel.DataBean.GroupListBean.BcsUsaBean> bcsUsaBeans ;
    List<ChineseChengPiModel.DataBean.GroupListBean.BcsWhoBean> bcsWhoBeans ;
    List<ChineseChengPiModel.DataBean.GroupListBean.CfdaBean> cfdaBeans ;
    List<ChineseChengPiModel.DataBean.GroupListBean.YzcbBean> yzcbBeans ;
    List<ChineseChengPiModel.DataBean.GroupListBean.CbbaBean> Cbbbeans ;
    @Override
    protected Chinese_DetilPresenter createPresenter() {
        return new Chinese_DetilPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zhongguo_chengpi_detail);
        list=new ArrayList<>();
        modellist=new ArrayList<>();
        bcsUsaBeans = new ArrayList<>();
        bcsWhoBeans =new ArrayList<>();
        cfdaBeans = new ArrayList<>();
        yzcbBeans =new ArrayList<>();
        Cbbbeans=new ArrayList<>();
        // Views are bound before initInfo because init_view(ll) and the later text updates need
        // the bound fields.
        ButterKnife.bind(this);
        initInfo();
        initLRecy();
        // initPop and mPopDataBase run after initInfo has registered the right-image and title
        // listeners. That order works because those listeners read pop and mPopDataBase only when
        // clicked.
        initPop();
        mPopDataBase();
    }

    private void initInfo(){
        showBackLable();
        init_view(ll);
        setOnStateListener(this);
        href=getIntent().getStringExtra("href");
        fda_database_id=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");
        // Starts the two-step load; the record request follows from onLoadData02 once the config
        // arrives.
        mvpPresenter.instrumentinstrument(href);
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showAsDropDown(v,0,0);
            }
        });
        setTitle(getIntent().getStringExtra("title"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase.show();
            }
        });
    }
    @Override
    public void finish() {
        // Without a "to_main" extra, the default of false keeps normal finishing. With it, every
        // activity tracked by App is removed and MainAct starts with "mTag" set to true, and
        // super.finish is not called here.
        if (!getIntent().getBooleanExtra("to_main",false)){
            super.finish();
        }else {
            App.app.removeALLActivity_();
            Intent intent=new Intent(this, MainAct.class);
            intent.putExtra("mTag",true);
            startActivity(intent);
        }
    }
    private void mPopDataBase(){
        PopDataBase popDataBase=new PopDataBase();
        mPopDataBase=popDataBase.mPopDataBase(this);
    }
    public void initPop() {
        // Each of the three menu rows starts its screen from the application context and then
        // dismisses the popup.
        View customView = View.inflate(this, R.layout.layout_drap_list, null);
        //处理popWindow 显示内容
        customView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        customView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        customView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        //创建popWindow
        pop=new CustomPopWindow.PopupWindowBuilder(this)
                .setView(customView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.8f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    // Dismissing the menu triggers no further action.
                    @Override
                    public void onDismiss() {

                    }
                })
                .create();
    }
    private void initLRecy(){
        // The adapter is wrapped in an LRecyclerViewAdapter and separated by white dividers of
        // height_6. Pull-to-refresh, load-more and nested scrolling are all disabled on the list.
        adapter=new AdapterFDADataBaseDetail(getApplicationContext(),1);
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.white)
                .build();
        rcylist.addItemDecoration(divider);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        rcylist.setNestedScrollingEnabled(false);
    }

    /**
     * The three state callbacks map onto pageStateManager: hiding the loader shows content, null
     * shows the empty page, and a network error shows the error page.
     */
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

    ChineseChengPiModel chineseChengPiModel;

    @Override
    public void onLoadData(JSONObject model) {
        // These lookups throw JSONException when data.GroupList is missing or not an object.
        // The method then stops with the title fields unchanged.
        Gson gson=new Gson();try {
            JSONObject chinese=model.getJSONObject("data").getJSONObject("GroupList");
            JSONObject   data=chinese.optJSONObject("list");

        // Gson maps the whole response again into ChineseChengPiModel, which is kept in a field of
        // the activity.
        chineseChengPiModel=gson.fromJson(model.toString(),ChineseChengPiModel.class);
            // Each level of data, GroupList and title is checked before use. If any of them is
            // null, the three text views keep their current text and tvProvince keeps its current
            // visibility.
            if(chineseChengPiModel.getData()!=null&&chineseChengPiModel.getData().getGroupList()!=null&&chineseChengPiModel.getData().getGroupList().getTitle()!=null){
                tvName.setText(chineseChengPiModel.getData().getGroupList().getTitle().getName());
                tvProvince.setText(chineseChengPiModel.getData().getGroupList().getTitle().getJixing());
                tvProvince.setVisibility(View.VISIBLE);
                tvApplno.setText(chineseChengPiModel.getData().getGroupList().getTitle().getCname());
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadData02(InstrumentDataBaseModel model ) {
        // A null getInfoconf adds nothing. Each config response appends its entries
        // again.
        if (model.getData().getInfoconf()!=null){
            list.addAll(model.getData().getInfoconf());
        }
        // The record is requested only after a config response arrives, even when infoconf was
        // null.
        mvpPresenter.instrumentdetilsDB(href,fda_database_id);
    }

    @Override
    public void onClickEmpty() {

    }

    @Override
    public void onClickErr() {

    }
}
