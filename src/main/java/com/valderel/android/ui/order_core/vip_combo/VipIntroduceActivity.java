/*
 * Shows a privilege-detail screen: onCreate binds the views, builds a page state manager that
 * starts on loading, and asks the presenter for data. The presenter answers through the View
 * callbacks. onVipIntroduceInfo keeps the first data entry and collects its non-empty list titles,
 * and only then does initInfo/sjktqInit build the pager, its adapter and custom tabs.
 * onHideLoading, onShowNull and onShowNetError switch the state manager between content, empty and
 * error pages, and the retry clicks on the error pages repeat the same presenter request.
 */
package com.valderel.android.ui.order_core.vip_combo;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.modle.VipIntroduceInfoModel;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.ui.order_core.vip_combo.privilege_details.BigMidleTwoSmallSideTransformer;
import com.valderel.android.ui.order_core.vip_combo.privilege_details.VipIntroduceDetailAdapter;
import com.valderel.android.ui.order_core.vip_combo.privilege_details.VipIntroduceDetailDate;
import com.valderel.android.ui.order_core.vip_combo.privilege_details.VipIntroduceDetailPresenter;
import com.valderel.android.util.NetWorkUtil;
import com.valderel.android.wight.state.StateListener;
import com.valderel.android.wight.state.StateManager;

import java.util.ArrayList;

public class VipIntroduceActivity extends BaseActivity<VipIntroduceDetailPresenter> implements VipIntroduceDetailDate.View{

    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    @BindView(R.id.tv_zstq)
    TextView tv_zstq;
    @BindView(R.id.view_pager_sjktq)
    ViewPager view_pager_sjktq;
    @BindView(R.id.vp_parent_sjktq)
    LinearLayout sjktq_linearLayout;
    @BindView(R.id.tab_layout_sjktq)
    TabLayout sjktq_tabLayout;
    @BindView(R.id.ll_sjktq)
    LinearLayout ll_sjktq;
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    @BindView(R.id.open_vip)
    TextView open_vip;

    /**
     * Tab titles built in onVipIntroduceInfo from the non-empty list titles; null until data
     * arrives, and sjktqInit reads it for both the adapter and the tab texts.
     */
    ArrayList<String> sjktq_titles;
    VipIntroduceDetailAdapter vipIntroduceDetailAdapter;

    /**
     * First entry of the response data, handed whole to the adapter.
     */
    VipIntroduceInfoModel.Data sjktqModel;

    /**
     * Intent extra "from"; any non-empty value hides the open_vip button.
     */
    String from = "";
    @Override
    protected VipIntroduceDetailPresenter createPresenter() {
        return new VipIntroduceDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_vip_introduce);
        // Binding must happen before any annotated field is used, e.g. commRightLable below and
        // rl_container in initStatus.
        ButterKnife.bind(this);
        setTitle("特权详情");
        showBackLable();
        setWhiteToolbar();
        commRightLable.setVisibility(View.VISIBLE);
        commRightLable.setText("在线咨询");
        // The state manager is built and switched to loading before the request is sent, so the
        // presenter callbacks find it ready.
        initStatus();
        mvpPresenter.onVipIntroduceInfo();
        from = getIntent().getStringExtra("from");
        if (from != null && !from.equals("")){
            open_vip.setVisibility(View.GONE);
        }

    }

    private void initStatus() {
        // The text is 11 characters long: characters 0–5 get c_99 and 6–10 get maintain_color, so
        // the two spans below cover it exactly once.
        SpannableStringBuilder builder = new SpannableStringBuilder("网络不给力，请刷新试试");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.c_99));
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(getResources().getColor(R.color.maintain_color));
        builder.setSpan(redSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(whiteSpan, 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only rl_container is swapped with the state layouts; both error variants share the
        // styled text and retry by re-issuing the presenter request.
        pageStateManager = StateManager.builder(this)
                .setContent(rl_container)
                .setLoadingView(R.layout.pager_load_aku)
                .setEmptyView(R.layout.pager_empty_aku)
                .setEmptyText("请求失败，请重稍后再试！")
                .setErrorView(R.layout.pager_error_aku)
                .setErrorText(builder)
                .setErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mvpPresenter.onVipIntroduceInfo();
                    }
                })
                .setNetErrorView(R.layout.pager_net_error_aku)
                .setNetErrorText(builder)
                .setNetErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mvpPresenter.onVipIntroduceInfo();
                    }
                })
                .build();
        pageStateManager.showLoading();
    }

    /**
     * Both bound views route here; open_vip only closes this screen.
     */
    @OnClick({R.id.comm_right_lable, R.id.open_vip})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.comm_right_lable) {
            AffimAct.start(getApplicationContext());
        }  else if (view.getId() == R.id.open_vip) {
           finish();
        }
    }


    public void initInfo() {

        sjktqInit();


    }

    /**
     * Needs sjktq_titles and sjktqModel to be set, so it runs only from onVipIntroduceInfo after
     * at least one title was found.
     */
    public void sjktqInit(){
        // The pager container is 88% of the display width, truncated: a 1080-px display gives 950.
        int itemWidth = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.88);


        setLayoutWidth(sjktq_linearLayout, itemWidth);
        view_pager_sjktq.setPageTransformer(true, new BigMidleTwoSmallSideTransformer());
        vipIntroduceDetailAdapter = new VipIntroduceDetailAdapter(getSupportFragmentManager(), sjktq_titles,2,sjktqModel);
        view_pager_sjktq.setAdapter(vipIntroduceDetailAdapter);
        // Keeps two pages on each side of the current one attached, so up to five pages stay
        // created while swiping.
        view_pager_sjktq.setOffscreenPageLimit(2);

        sjktq_tabLayout.setupWithViewPager(view_pager_sjktq);
        // setupWithViewPager has just created one tab per adapter page; each gets the custom
        // layout, and tab i takes title i.
        for (int i = 0; i < sjktq_tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = sjktq_tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.vip_introduce_detail_tablayout_item);
            if (tab.getCustomView() != null) {
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                tabTextView.setText(sjktq_titles.get(i));
                // The listener below is registered only after this loop, so the initial selection
                // is styled by hand here.
                if (i == 0) {
                    tabTextView.getPaint();
                    tabTextView.setTextColor(Color.parseColor("#ff2e1e00"));
                    tabTextView.setBackgroundResource(R.drawable.vip_tablayout_item_selected);
                }
            }
        }

        // A selected tab gets the selected drawable and dark text, an unselected one goes back to
        // the normal drawable and light text; reselecting changes nothing.
        sjktq_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (null != tab) {
                    if (null != tab.getCustomView()) {
                        TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                        tabTextView.getPaint();
                        tabTextView.setBackgroundResource(R.drawable.vip_tablayout_item_selected);
                        tabTextView.setTextColor(Color.parseColor("#ff2e1e00"));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null != tab) {
                    if (null != tab.getCustomView()) {
                        TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                        tabTextView.getPaint();
                        tabTextView.setBackgroundResource(R.drawable.vip_tablayout_item_normal);
                        tabTextView.setTextColor(Color.parseColor("#ffe6ba68"));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Jumps to page 0 without animation, so the pager matches the hand-styled first tab.
        view_pager_sjktq.setCurrentItem(0, false);
    }

    /**
     * Sets the width through the LayoutParams subclass that matches the parent type; a parent of
     * any other type leaves the view unchanged.
     */
    public static void setLayoutWidth(View view, int cardViewWidth) {
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParam.width = cardViewWidth;
            view.setLayoutParams(layoutParam);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParam.width = cardViewWidth;
            view.setLayoutParams(layoutParam);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParam.width = cardViewWidth;
            view.setLayoutParams(layoutParam);
            view.requestLayout();
        }
    }

    @Override
    public void onVipIntroduceInfo(VipIntroduceInfoModel data) {
        // Only the first data entry is used; a null response or an empty data list leaves the
        // screen as it is.
        if (data !=null&& data.getData().size()>=1){
            sjktqModel = data.getData().get(0);
            tv_zstq.setText(sjktqModel.getTitle());
            sjktq_titles = new ArrayList<>();
            for (VipIntroduceInfoModel.Data.Lists title : sjktqModel.getLists()) {
                String t = title.getTitle();
                // Null or empty titles are skipped, so sjktq_titles may be shorter than
                // getLists().
                if (t !=null && !t.equals("")){
                    sjktq_titles.add(title.getTitle());
                }

            }
            // With no usable titles the pager is never built.
            if (sjktq_titles.size() == 0){
               return;
            }
            initInfo();
        }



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
        // Without a connection the net-error page shows; with one, the failure is shown as the
        // empty page.
        if (!NetWorkUtil.isNetworkConnected(this)) {
            pageStateManager.showNetError();
        } else {
            pageStateManager.showEmpty();
        }
    }
}
