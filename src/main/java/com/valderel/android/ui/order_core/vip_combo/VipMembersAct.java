/*
 * Shows the VIP membership purchase screen for a logged-in user: a profile header filled from the
 * app's cached user info, a fixed three-item feature grid, and a package list loaded by the
 * presenter. Purchases are routed to OrderCreatAct. onCreate either defers to the login check or
 * runs init, which sets up the views and asks the presenter for pay info. The presenter answers
 * through onOrderDetailResult, which stores dataBean and hot_pos for the click handlers to read
 * later. A goods_id extra keeps the loading view up and, if that package is found, jumps straight
 * to ordering it. A guide_ad_go extra makes back, the back label and a successful result return to
 * MainAct instead of only closing.
 */
package com.valderel.android.ui.order_core.vip_combo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterVipFuc;
import com.valderel.android.adapter.AdapterVipType;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.VipFucModel;
import com.valderel.android.ui.help.HelpDetail_Act;
import com.valderel.android.ui.login_regist.login.LoginUtil;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.order_core.creat_order.OrderCreatAct;
import com.valderel.android.web.CommonWebAct;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View for VipMembersPresenter: createPresenter hands this activity to the presenter,
 * and results come back through the VipMembersDate.View callbacks implemented below.
 */
public class VipMembersAct extends BaseActivity<VipMembersPresenter> implements VipMembersDate.View{


    @BindView(R.id.comm_back_lable)
    ImageView commBackLable;
    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    @BindView(R.id.indicator_view)
    AVLoadingIndicatorView indicatorView;
    @BindView(R.id.rec_list)
    LRecyclerView recList;
    @BindView(R.id.rec_vip_fuc)
    LRecyclerView recVipFuc;
    @BindView(R.id.pc_title)
    TextView pc_title;
    @BindView(R.id.pc_content)
    TextView pc_content;
    @BindView(R.id.pc_type)
    LinearLayout pc_type;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;
    @BindView(R.id.content)
    NestedScrollView content;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_pay_on)
    TextView tvPayOn;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_head)
    BGAImageView ivHead;
    @BindView(R.id.tv_vip_grade)
    TextView tvVipGrade;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;

    private AdapterVipType mAdapterVipType;
    private AdapterVipFuc mAdapterVipFuc;

    /**
     * Holds the last pay-info response. It stays null until onOrderDetailResult runs, which is why
     * the help and pay-problem clicks fall back to a fixed article id.
     */
    private OrderPayInfoModel.DataBean dataBean;


    /**
     * Index into the package list of the item with is_hot equal to 1. It stays 0 when no item is
     * hot, but rl then stays disabled, so the hot banner cannot trigger an order with it.
     */
    private int hot_pos=0;
    /**
     * Package id passed in by the caller. Empty or "0" means show the list normally; any other
     * value asks the screen to open that package's order directly once data arrives.
     */
    private String goods_id;
    /**
     * True when the screen was opened from the ad guide. Back navigation and a successful purchase
     * then start MainAct before closing.
     */
    private boolean guide_ad_go=false;
    public static final int HUAWEI_LOGIN =6666;
    @Override
    protected VipMembersPresenter createPresenter() {
        return new VipMembersPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_vip_members);
        ButterKnife.bind(this);
        // When not logged in, the callback finishes this activity whatever state it reports, so
        // init never runs on this instance and the bound views stay unfilled.
        if (!LoginUtil.isLogin())
            LoginUtil.checkLoginWithBlock(this, new LoginUtil.LoginCallback() {
                @Override
                public void onClickState(Boolean state) {
                    finish();
                }
            });
        else init();
    }

    private void init() {
        goods_id=getIntent().getStringExtra("goods_id");
        // For example, goods_id "0" or a missing extra shows the content at once, while "12" shows
        // the loading spinner until onOrderDetailResult decides whether to jump to ordering.
        if(TextUtils.isEmpty(goods_id)||goods_id.equals("0")) {
            content.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }else {
            indicatorView.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
            content.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
        init_view(ll_vip);
        initInfo();
        initGradFuc();
        initRec();

        setWhiteToolbar();
        // The request is sent last because its result writes into mAdapterVipType, which initRec
        // must have created first.
        mvpPresenter.onPayInfo();
    }

    /**
     * vip基础信息
     */
    private void initInfo() {
        setTitle(getResources().getString(R.string.buymembers));
        showBackLable();
        // Stays disabled until onOrderDetailResult finds a hot package; this keeps the rl click
        // handler from reading a list that is not loaded.
        rl.setEnabled(false);
        guide_ad_go=getIntent().getBooleanExtra("guide_ad_go",false);
        // A nonzero adid extra is reported to the presenter; 0 is the default and means no ad id
        // was given.
        if(getIntent().getIntExtra("adid",0)!=0)
            mvpPresenter.isupid(getIntent().getIntExtra("adid",0));
        if(guide_ad_go){
            // Replaces the back label's click behaviour for ad-guide entries so it opens MainAct
            // and closes this screen, matching onKeyDown.
            commBackLable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(VipMembersAct.this, MainAct.class);
                    startActivity(intent);
                    finish();
                }
            });
        }

        // Tapping the empty or error page state simply re-sends the same pay-info request.
        setOnStateListener(new OnStateListener() {
            @Override
            public void onClickEmpty() {
                mvpPresenter.onPayInfo();
            }

            @Override
            public void onClickErr() {
                mvpPresenter.onPayInfo();
            }
        });
        commRightLable.setVisibility(View.VISIBLE);
        commRightLable.setText("帮助");

        // Each header field is set only when the cached user value is present and non-empty;
        // otherwise the layout's defaults and the placeholder head image remain.
        if(App.app.getUserInfo()!=null&&App.app.getUserInfo().getHead_img()!=null&&!App.app.getUserInfo().getHead_img().equals(""))
            Picasso.with(this).load(App.app.getUserInfo().getHead_img())
                .placeholder(R.drawable.icon_user_header).into(ivHead);
        if(App.app.getUserInfo()!=null&&App.app.getUserInfo().getUsername()!=null&&!App.app.getUserInfo().getUsername().equals(""))
            tvNickName.setText(App.app.getUserInfo().getUsername());
        if(App.app.getUserInfo()!=null&&App.app.getUserInfo().getGrade_name_ture()!=null)
            tvVipGrade.setText(App.app.getUserInfo().getGrade_name_ture());
        // is_vip 0 shows the not-yet-opened text. is_vip 1 with an endtime shows the
        // validity-until text followed by that endtime, and without one falls back to the
        // not-opened text. Any other value leaves the text unchanged.
        if(App.app.getUserInfo()!=null&&App.app.getUserInfo().getIs_vip()==0)
            tvVipDate.setText("暂未开通VIP");
        else if(App.app.getUserInfo().getIs_vip()==1){
            if(App.app.getUserInfo()!=null&&App.app.getUserInfo().getEndtime()!=null&&!App.app.getUserInfo().getEndtime().equals(""))
                tvVipDate.setText(new StringBuffer("会员有效期至：").append(App.app.getUserInfo().getEndtime()));
            else tvVipDate.setText("暂未开通VIP");
        }
        if(App.app.getUserInfo().getGrade_image()!=null&&!App.app.getUserInfo().getGrade_image().equals(""))
            Picasso.with(this).load(App.app.getUserInfo().getGrade_image()).into(ivVip);
    }

    /**
     * vip功能
     */
    private void initGradFuc() {
        // Three columns, so the three fixed feature entries below fill exactly one row; taps on
        // them do nothing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        recVipFuc.setLayoutManager(gridLayoutManager);
        List<VipFucModel> list=new ArrayList<>();
        list.add(new VipFucModel("药品中标价格","icon_drugbiddprice"));
        list.add(new VipFucModel("中标智能分析","icon_winn_smart"));
        list.add(new VipFucModel("药品说明书","icon_ypsms"));
        mAdapterVipFuc = new AdapterVipFuc(this);
        mAdapterVipFuc.setDataList(list);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapterVipFuc);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        recVipFuc.setAdapter(lRecyclerViewAdapter);
        // Both lists hold a fixed amount of data, so the library's pull-to-refresh and load-more
        // are turned off.
        recVipFuc.setPullRefreshEnabled(false);
        recVipFuc.setLoadMoreEnabled(false);
    }

    /**
     * 会员列表
     */
    private void initRec() {
        //添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_15).setColorResource(R.color.transparent).build();
        // A transparent divider of height_15 only adds vertical spacing between package cards.
        recList.addItemDecoration(divider);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recList.setLayoutManager(layoutManager);

        mAdapterVipType = new AdapterVipType(this);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapterVipType);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's data list directly, the same list
                // onOrderDetailResult filled from access_primary.
                OrderPayInfoModel.DataBean.ListBean mListBean = mAdapterVipType.getDataList().get(position);
                // Each tap logs two analytics events: one naming the package as "套餐_" plus
                // buy_type plus unit, then the generic open-now event.
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "VIP会员购买页面",
                    new StringBuffer("套餐_").append(mListBean.getBuy_type()).append(mListBean.getUnit()).toString(),
                    "1006",
                    "支付模块");
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "VIP会员购买页面",
                    "立即开通",
                    "1006",
                    "支付模块");
                //tips_info的level为1时只提示，不下单
                if(mListBean!=null&&mListBean.getTips_info()!=null&&mListBean.getTips_info().getLevel()==1){
                    toastShow(mListBean.getTips_info().getTips());
                }else{
                    // OrderCreatAct gets the whole access_primary plus the tapped position and
                    // picks the package itself. Unlike the rl path, this is not started for a
                    // result, so this screen stays open after the order.
                    Intent intent = new Intent(VipMembersAct.this, OrderCreatAct.class);
                    intent.putExtra("pos", position);
                    intent.putExtra("base_info", dataBean.getAccess_primary());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        recList.setAdapter(lRecyclerViewAdapter);
        recList.setPullRefreshEnabled(false);
        recList.setLoadMoreEnabled(false);
    }



    /**
     * vip数据获取成功
     * @param infoModel
     */
    @Override
    public void onOrderDetailResult(OrderPayInfoModel infoModel) {
        // Stored before the null checks so the click handlers see the newest response even when
        // its list is missing.
        dataBean=infoModel.getData();
        if(dataBean!=null&&dataBean.getAccess_primary()!=null&&dataBean.getAccess_primary().getList()!=null){
            mAdapterVipType.setDataList(dataBean.getAccess_primary().getList());
            mAdapterVipType.notifyDataSetChanged();
            // The loop does not break, so with several hot items the last one wins. For example,
            // hot flags at indexes 1 and 3 give hot_pos 3, and tvHot shows item 3's introduction.
            for(int i=0;i<mAdapterVipType.getDataList().size();i++){
                if(mAdapterVipType.getDataList().get(i).getIs_hot()==1){
                    hot_pos=i;
                    rl.setEnabled(true);
                    tvPayOn.setVisibility(View.VISIBLE);
                    if(mAdapterVipType.getDataList().get(i).getHot_introduction()!=null)
                        tvHot.setText(mAdapterVipType.getDataList().get(i).getHot_introduction());
                }
            }

            // Only runs when a real goods_id was passed; the loading view is still showing at this
            // point from init.
            if(!TextUtils.isEmpty(goods_id)&&!goods_id.equals("0")){
                boolean gold_vip_ispop=false;
                for(int i=0;i<dataBean.getAccess_primary().getList().size();i++){
                    // Ids are compared as strings. For example, a numeric id 12 becomes "12" and
                    // matches a goods_id extra of "12".
                    String id=String.valueOf(dataBean.getAccess_primary().getList().get(i).getId());
                    if(goods_id.equals(id)) {
                        gold_vip_ispop=true;
                        // The tips check reads the matched item (as the list click does). If it is level 1, the tip is
                        // shown, the list is revealed, and the return also skips the pc_info setup
                        // below.
                        if(dataBean.getAccess_primary().getList() != null
                            && dataBean.getAccess_primary().getList().size() > i
                            && dataBean.getAccess_primary().getList().get(i).getTips_info() != null
                            && dataBean.getAccess_primary().getList().get(i).getTips_info().getLevel() == 1){
                            toastShow(dataBean.getAccess_primary().getList().get(i).getTips_info().getTips());
                            loadingView.setVisibility(View.GONE);
                            content.setVisibility(View.VISIBLE);
                            return;
                        }
                        // A matching package without a level-1 tip opens its order and closes this
                        // screen, so the loading view is never hidden here.
                        Intent intent = new Intent(VipMembersAct.this, OrderCreatAct.class);
                        intent.putExtra("pos", i);
                        intent.putExtra("base_info", dataBean.getAccess_primary());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                        break;
                    }
                }
                // No package matched goods_id, so the screen falls back to showing the normal
                // list.
                if(!gold_vip_ispop){
                    loadingView.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                }
            }
        }

        // Runs whether or not the list was present. The trial block appears only when pc_info has
        // non-empty info text; otherwise it is hidden.
        if(dataBean!=null&&dataBean.getAccess_primary()!=null&&dataBean.getAccess_primary().getPc_info()!=null&&
                !TextUtils.isEmpty(dataBean.getAccess_primary().getPc_info().getInfo())){
            pc_type.setVisibility(View.VISIBLE);
            pc_title.setText(dataBean.getAccess_primary().getPc_info().getTitle());
            pc_content.setText(dataBean.getAccess_primary().getPc_info().getInfo());
            // Opens the fixed trial-application web page in CommonWebAct with its own title.
            pc_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //申请试用页面
                    Intent intent=new Intent(VipMembersAct.this, CommonWebAct.class);
                    intent.putExtra("url","https://vip.company.example/introducemobile?tryout=1&ga_name=vip_mobile_h5&ga_source=vip&type=1");
                    intent.putExtra("title","申请试用");
                    startActivity(intent);
                }
            });
        }else pc_type.setVisibility(View.GONE);
    }

    @Override
    public void onHideLoading() {
        // Page states are delegated to the base activity's pageStateManager; its empty and error
        // states trigger the retry listener set in initInfo.
        pageStateManager.showContent();
    }

    @Override
    public void onShowMessage(String s) {

    }

    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showNetError();
    }




    /**
     * One handler serves the more-privileges link, the hot banner, the help label and the
     * pay-problem link, and each case logs its own analytics event first.
     */
    @OnClick({R.id.tv_more, R.id.rl, R.id.comm_right_lable, R.id.tv_pay_problem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more://更多特权
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "VIP会员购买页面",
                    "更多特权",
                    "1006",
                    "支付模块");
                // Started for result with request code 17, so a RESULT_OK from the intro screen
                // also closes this screen through onActivityResult.
                if(dataBean!=null&&dataBean.getAccess_primary()!=null){
                    Intent intent = new Intent(getApplicationContext(), VipIntroduceActivity.class);
                    startActivityForResult(intent, 17);
                }
                break;
            case R.id.rl:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "热门推荐套餐",
                    new StringBuffer("套餐_").append(dataBean.getAccess_primary().getList().get(hot_pos).getBuy_type()).append(dataBean.getAccess_primary().getList().get(hot_pos).getUnit()).toString(),
                    "1006",
                    "支付模块");
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "VIP会员购买页面",
                    "立即开通",
                    "1006",
                    "支付模块");
                // Same rule as the list click: a level-1 tip on the hot package is only shown, and
                // the return skips ordering. Both analytics events have already been logged by
                // then.
                if (dataBean.getAccess_primary().getList().size()>hot_pos&&dataBean.getAccess_primary().getList().get(hot_pos).getTips_info() != null&&dataBean.getAccess_primary().getList().get(hot_pos).getTips_info().getLevel() == 1){
                    toastShow(dataBean.getAccess_primary().getList().get(hot_pos).getTips_info().getTips());
                    return;
                }

                if (dataBean != null && dataBean.getAccess_primary() != null){
                    // Started for result with code 17, so a successful order returns RESULT_OK and
                    // closes this screen, going to MainAct first for ad-guide entries.
                    Intent intent = new Intent(getApplicationContext(), OrderCreatAct.class);
                    intent.putExtra("base_info", dataBean.getAccess_primary());
                    intent.putExtra("pos",hot_pos);
                    startActivityForResult(intent, 17);
                }
                break;
            case R.id.comm_right_lable://帮助
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                "VIP会员购买页面",
                "帮助",
                "1006",
                "支付模块");
                // help_url from the response is passed as the article id; before data arrives the
                // fixed article "78" is used instead.
                if(dataBean!=null&&dataBean.getAccess_primary()!=null){
                    Intent intent = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intent.putExtra("art_id", String.valueOf(dataBean.getAccess_primary().getHelp_url()));
                    intent.putExtra("title", "支付问题");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intent.putExtra("art_id", "78");
                    intent.putExtra("title","支付问题");
                    startActivity(intent);
                }
                break;
            case R.id.tv_pay_problem://支付问题
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                "VIP会员购买页面",
                "购买VIP会员常见问题",
                "1006",
                "支付模块");
                // Same article choice as the help label: the response's help_url when loaded,
                // otherwise "78".
                if(dataBean!=null&&dataBean.getAccess_primary()!=null){
                    Intent intent = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intent.putExtra("art_id", String.valueOf(dataBean.getAccess_primary().getHelp_url()));
                    intent.putExtra("title", "支付问题");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intent.putExtra("art_id", "78");
                    intent.putExtra("title","支付问题");
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * 页面返回结果回调，成功时关闭本页
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request with RESULT_OK closes this screen. The request code is not checked, so both
        // the intro and order screens trigger it.
        if (resultCode == RESULT_OK){
            if(guide_ad_go){
                Intent intent=new Intent(this, MainAct.class);
                startActivity(intent);
            }
            finish();
        }
    }


    /**
     * 按键回调
     *
     * @param keyCode 键id
     * @param event   event
     * @return 是否处理按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键：从广告引导进入时回到主页
        if (keyCode == KeyEvent.KEYCODE_BACK && guide_ad_go) {
            Intent intent=new Intent(this, MainAct.class);
            startActivity(intent);
            finish();
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
