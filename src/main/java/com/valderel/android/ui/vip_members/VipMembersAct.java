/*
 * Shows the VIP purchase screen: the signed-in user's VIP status, a fixed grid of privileges and a
 * list of plans. onCreate binds views, fills the header from App.app's user info and builds both
 * lists. It then asks VipMembersPresenter for pay info, which arrives in onOrderDetailResult and
 * fills the plan list. The fields dataBean, hot_pos and vip_grade carry that data and the user's
 * grade to the click handlers, which open privilege, order or help screens. A RESULT_OK from a
 * screen started for a result closes this one, going to MainAct first when the guide-ad flag is
 * set.
 */
package com.valderel.android.ui.vip_members;

import com.valderel.android.ui.order_core.vip_combo.OrderPayInfoModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterVipFuc;
import com.valderel.android.adapter.AdapterVipType;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.VipFucModel;
import com.valderel.android.ui.help.HelpDetail_Act;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.order_core.vip_combo.AuthorityIntroduced_Act;
import com.valderel.android.ui.pay_order.creat_order.OrderCreatAct;

import java.util.ArrayList;

/**
 * Implements VipMembersDate.View, so the presenter reports data, empty, network-error and
 * loading-done states back through the callbacks below.
 */
public class VipMembersAct extends BaseActivity implements VipMembersDate.View {
    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    @BindView(R.id.iv_head)
    BGAImageView ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_vip_grade)
    TextView tvVipGrade;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;
    @BindView(R.id.rec_vip_fuc)
    LRecyclerView recVipFuc;
    @BindView(R.id.rec_list)
    LRecyclerView recList;
    /**
     * Plan adapter; stays empty until onOrderDetailResult gives it the server list, and its
     * positions match the "pos" extra sent to OrderCreatAct.
     */
    private AdapterVipType mAdapterVipType;
    private AdapterVipFuc mAdapterVipFuc;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Index of the hot plan in the plan list; it stays 0 until a result marks one as hot, and the
     * hot-plan banner and privilege screen both use it.
     */
    private int hot_pos = 0;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_pay_on)
    TextView tvPayOn;
    /**
     * Pay info from the last presenter result; it is null before the first result arrives, so most
     * click paths check it first.
     */
    private OrderPayInfoModel.DataBean dataBean;
    /**
     * Copied from the user info in initInfo; grade 3 blocks every purchase path with a toast.
     */
    private int vip_grade;
    @BindView(R.id.comm_back_lable)
    ImageView commBackLable;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    // Set when opened from the guide ad; leaving then returns to the main screen
    private boolean guide_ad_go =false;

    /**
     * Returns a new VipMembersPresenter, typed as BasePresenter.
     */
    @NonNull
    public BasePresenter createPresenter_2() {
        return createPresenter();
    }

    /**
     * The casts of mvpPresenter to VipMembersPresenter in this class depend on this method
     * building a presenter of that type.
     */
    @NonNull
    public VipMembersPresenter createPresenter() {
        return new VipMembersPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_vip_members);
        // Must run before init_view, initInfo and the list setup, since all of them use views
        // injected here.
        ButterKnife.bind(this);
        init_view(ll_vip);
        initInfo();
        initGradFuc();
        initRec();
        setWhiteToolbar();
        ((VipMembersPresenter) mvpPresenter).onPayInfo();
    }


    private void initInfo() {
        setTitle(getResources().getString(R.string.buymembers));
        showBackLable();
        // Keeps the hot-plan banner unclickable until onOrderDetailResult finds a plan with is_hot
        // == 1.
        rl.setEnabled(false);
        guide_ad_go = getIntent().getBooleanExtra("guide_ad_go",false);
        // An "adid" of 0, also the default when the extra is absent, means no ad id, so only
        // nonzero ids reach isupid.
        if(getIntent().getIntExtra("adid",0) !=0 ) {
            ((VipMembersPresenter) mvpPresenter).isupid(getIntent().getIntExtra("adid",0));
        }
        // Replaces the back label's click so that leaving a screen opened from the guide ad lands
        // on MainAct instead of just closing.
        if(guide_ad_go) {
            commBackLable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VipMembersAct.this, MainAct.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
        // Both the error and the empty page retry the same way, by asking the presenter for pay
        // info again.
        setOnStateListener(new OnStateListener() {
            @Override
            public void onClickErr() {
                ((VipMembersPresenter) mvpPresenter).onPayInfo();
            }

            @Override
            public void onClickEmpty() {
                ((VipMembersPresenter) mvpPresenter).onPayInfo();
            }
        });
        commRightLable.setVisibility(View.VISIBLE);
        commRightLable.setText("帮助");
        // Each header field checks for a null user and, for strings, an empty value on its own, so
        // any field that fails its check keeps its layout default.
        if (App.app.getUserInfo() != null && App.app.getUserInfo().getHead_img() != null && !App.app.getUserInfo().getHead_img().equals("")) {
            Picasso.with(this).load(App.app.getUserInfo().getHead_img()).into(ivHead);
        }
        if (App.app.getUserInfo() != null && App.app.getUserInfo().getUsername() != null && !App.app.getUserInfo().getUsername().equals("")) {
            tvNickName.setText(App.app.getUserInfo().getUsername());
        }
        if (App.app.getUserInfo() != null) {
            vip_grade = App.app.getUserInfo().getVip_grade();
        }
        if (App.app.getUserInfo() != null && App.app.getUserInfo().getGrade_name_ture() != null) {
            tvVipGrade.setText(App.app.getUserInfo().getGrade_name_ture());
        }
        // is_vip 0 shows the not-opened text; is_vip 1 shows the expiry prefix plus endtime, or
        // the not-opened text if endtime is missing; any other value leaves the text unchanged.
        if (App.app.getUserInfo() != null && App.app.getUserInfo().getIs_vip() == 0) {
            tvVipDate.setText("暂未开通VIP");
        } else if (App.app.getUserInfo() != null && App.app.getUserInfo().getIs_vip() == 1) {
            if (App.app.getUserInfo() != null && App.app.getUserInfo().getEndtime() != null && !App.app.getUserInfo().getEndtime().equals("")) {
                tvVipDate.setText(new StringBuffer("会员有效期至：").append(App.app.getUserInfo().getEndtime()));
            } else {
                tvVipDate.setText("暂未开通VIP");
            }
        }
        if (App.app.getUserInfo() != null && App.app.getUserInfo().getGrade_image() != null && !App.app.getUserInfo().getGrade_image().equals("")) {
            Picasso.with(this).load(App.app.getUserInfo().getGrade_image()).into(ivVip);
        }

    }

    private void initGradFuc() {
        // Three columns, so the six fixed privileges below lay out as two rows.
        GridLayoutManager mVerticalLinearLayoutManager = new GridLayoutManager(this, 3);
        recVipFuc.setLayoutManager(mVerticalLinearLayoutManager);
        // Built locally and not loaded from the server: each entry pairs a display label with an
        // icon resource name.
        ArrayList<VipFucModel> mfuc = new ArrayList<>();
        //原研单位
        mfuc.add(new VipFucModel("原研单位", "icon_units_pay"));
        //中标精准分析
        mfuc.add(new VipFucModel("中标精准分析", "icon_winthebidarea"));
        //药品中标价格
        mfuc.add(new VipFucModel("药品中标价格", "icon_drugbiddprice"));
        //作用靶点
        mfuc.add(new VipFucModel("作用靶点", "icon_target_pay"));
        //全球畅销药品数据
        mfuc.add(new VipFucModel("全球畅销药品数据", "icon_original_sales_pay"));
        //生物药品销量
        mfuc.add(new VipFucModel("生物药品销量", "icon_drug_sales_pay"));
        mAdapterVipFuc = new AdapterVipFuc(this);
        mAdapterVipFuc.setDataList(mfuc);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapterVipFuc);
        // Any cell opens the same privilege screen as the "more" link, with request code 17;
        // before pay info loads, a tap only logs the event.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("VIP会员购买页面", "更多特权");
                getFirebaseAnalytics().logEvent("支付模块", bundle);
                if (dataBean != null && dataBean.getAccess_primary() != null) {
                    Intent intent = new Intent(getApplicationContext(), AuthorityIntroduced_Act.class);
                    intent.putExtra("base_info", dataBean.getAccess_primary());
                    intent.putExtra("hot_pos", hot_pos);
                    startActivityForResult(intent,17);

                }
            }
        });
        recVipFuc.setAdapter(mLRecyclerViewAdapter);
        recVipFuc.setPullRefreshEnabled(false);
        recVipFuc.setLoadMoreEnabled(false);
    }

    private void initRec() {
        DividerDecoration mDD = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_15)
                .setColorResource(R.color.transparent)
                .build();
        recList.addItemDecoration(mDD);
        LinearLayoutManager mVerticalLinearLayoutManager = new LinearLayoutManager(this);
        recList.setLayoutManager(mVerticalLinearLayoutManager);
        mAdapterVipType = new AdapterVipType(this);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapterVipType);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's data directly; the event label joins "套餐_",
                // buy_type and unit, so buy_type 12 with unit "M" logs "套餐_12M".
                OrderPayInfoModel.DataBean.ListBean mListBean = mAdapterVipType.getDataList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("VIP会员购买页面", new StringBuffer("套餐_").append(mListBean.getBuy_type()).append(mListBean.getUnit()).toString());
                getFirebaseAnalytics().logEvent("支付模块", bundle);
                // Checked after logging, so a grade-3 user's tap is still recorded before the
                // toast stops the purchase.
                if (vip_grade == 3) {
                    toastShow("您当前是高级VIP，您将无法购买VIP会员");
                    return;
                }

                Intent intent = new Intent(VipMembersAct.this, OrderCreatAct.class);
                intent.putExtra("pos", position);
                intent.putExtra("base_info", dataBean.getAccess_primary());
                // Started without a request code, so this path never reaches onActivityResult and
                // this screen stays open behind the order screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        recList.setAdapter(mLRecyclerViewAdapter);
        recList.setPullRefreshEnabled(false);
        recList.setLoadMoreEnabled(false);
    }


    @Override
    public void onShowMessage(String message) {

    }

    @Override
    public void onOrderDetailResult(OrderPayInfoModel info) {
        // Stored even when null, which later sends click handlers to their fallback branches.
        dataBean = info.getData();
        if (dataBean != null && dataBean.getAccess_primary() != null && dataBean.getAccess_primary().getList() != null) {
            mAdapterVipType.setDataList(dataBean.getAccess_primary().getList());
            mAdapterVipType.notifyDataSetChanged();
            // Every plan is scanned and each hot one overwrites hot_pos, so the last wins: hot
            // plans at 1 and 3 leave hot_pos = 3. With none, the banner stays disabled and hot_pos
            // keeps its old value.
            for (int i = 0; i < mAdapterVipType.getDataList().size(); i++) {
                if (mAdapterVipType.getDataList().get(i).getIs_hot() == 1) {
                    hot_pos = i;
                    rl.setEnabled(true);
                    tvPayOn.setVisibility(View.VISIBLE);
                    if (mAdapterVipType.getDataList().get(i).getHot_introduction() != null) {
                        tvHot.setText(mAdapterVipType.getDataList().get(i).getHot_introduction());
                    }
                }
            }
        }
    }

    @Override
    public void onHideLoading() {
        // Switches the page-state manager from loading to the real content.
        pageStateManager.showContent();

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
     * One handler for the four clickable views; each branch logs an analytics event before acting.
     */
    @OnClick({R.id.comm_right_lable, R.id.tv_more, R.id.rl, R.id.tv_pay_problem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_right_lable:
                Bundle bundleR = new Bundle();
                bundleR.putString("VIP会员购买页面", "帮助");
                getFirebaseAnalytics().logEvent("支付模块", bundleR);
                // With pay info loaded, the help article id comes from the server's help_url;
                // otherwise the fixed id "78" is sent.
                if (dataBean != null && dataBean.getAccess_primary() != null) {
                    Intent intentR = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intentR.putExtra("art_id", String.valueOf(dataBean.getAccess_primary().getHelp_url()));
                    intentR.putExtra("title", "支付问题");
                    startActivity(intentR);
                } else {
                    Intent intent = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intent.putExtra("art_id", "78");
                    intent.putExtra("title", "支付问题");
                    startActivity(intent);
                }
                break;
            case R.id.tv_more:
                Bundle bundle = new Bundle();
                bundle.putString("VIP会员购买页面", "更多特权");
                getFirebaseAnalytics().logEvent("支付模块", bundle);
                // Same target and request code 17 as a tap on a privilege cell, so the result
                // handling below covers both.
                if (dataBean != null && dataBean.getAccess_primary() != null) {
                    Intent intent = new Intent(getApplicationContext(), AuthorityIntroduced_Act.class);
                    intent.putExtra("base_info", dataBean.getAccess_primary());
                    intent.putExtra("hot_pos", hot_pos);
                    startActivityForResult(intent,17);
                }
                break;
            case R.id.rl:
                Bundle bundle1 = new Bundle();
                // Logs under its own key, the hot-plan label, using the plan at hot_pos; the
                // banner is only enabled once such a plan exists.
                bundle1.putString("热门推荐套餐", new StringBuffer("套餐_").append(dataBean.getAccess_primary().getList().get(hot_pos).getBuy_type()).append(dataBean.getAccess_primary().getList().get(hot_pos).getUnit()).toString());
                getFirebaseAnalytics().logEvent("支付模块", bundle1);
                if (vip_grade == 3) {
                    toastShow("您当前是高级VIP，您将无法购买VIP会员");
                    return;
                }
                // Unlike a plan-list tap, this starts the order screen for a result, so a
                // successful order closes this screen too.
                if (dataBean != null && dataBean.getAccess_primary() != null) {
                    Intent intent = new Intent(getApplicationContext(), OrderCreatAct.class);
                    intent.putExtra("base_info", dataBean.getAccess_primary());
                    intent.putExtra("pos", hot_pos);
                    startActivityForResult(intent,17);
                }
                break;
            case R.id.tv_pay_problem:
                Bundle bundle2 = new Bundle();
                bundle2.putString("VIP会员购买页面", "购买VIP会员常见问题");
                getFirebaseAnalytics().logEvent("支付模块", bundle2);
                // Uses the same help-article choice as the help label: server help_url if loaded,
                // otherwise "78".
                if (dataBean != null && dataBean.getAccess_primary() != null) {
                    Intent intent2 = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intent2.putExtra("art_id", String.valueOf(dataBean.getAccess_primary().getHelp_url()));
                    intent2.putExtra("title", "支付问题");
                    startActivity(intent2);
                } else {
                    Intent intent = new Intent(getApplicationContext(), HelpDetail_Act.class);
                    intent.putExtra("art_id", "78");
                    intent.putExtra("title", "支付问题");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so RESULT_OK from either screen started with code 17 ends
        // this screen.
        if (resultCode == Activity.RESULT_OK) {
            if(guide_ad_go) {
                Intent intent = new Intent(this, MainAct.class);
                startActivity(intent);
            }
                finish();
            }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the guide-ad flag set goes to MainAct first; a plain back just finishes; other
        // keys go to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK&&guide_ad_go) {
            Intent intent = new Intent(this, MainAct.class);
            startActivity(intent);
            finish();
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
