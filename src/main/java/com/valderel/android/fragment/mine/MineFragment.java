package com.valderel.android.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.gyf.barlibrary.ImmersionBar;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseAdIntent;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.event.OutLoginEvent;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.ADModel;
import com.valderel.android.ui.collect_instruction.CollectionInstructionListAct;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.intergral_core.integral.IntegralAct;
import com.valderel.android.ui.invitation.InvitionAct;
import com.valderel.android.ui.login_regist.login.LoginUtil;
import com.valderel.android.ui.login_regist.login.Login_Act;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.message.MessageAct;
import com.valderel.android.ui.new_core.collection.CollectionAct;
import com.valderel.android.ui.order_core.order.OrderAct;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.android.ui.set.SetAct;
import com.valderel.android.ui.set.UserDataAct;
import com.valderel.android.ui.subscribe_core.subscribe.SubscribeAct;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.PopISLoginShow;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;

import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends BaseFragment<MinePresenter> implements MineData.View {

    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.comments_num)
    TextView commentsNum;
    @BindView(R.id.cb_signed)
    CheckBox cbSigned;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    BGAImageView ivHead;
    @BindView(R.id.demo_text)
    TextView demoText;
    @BindView(R.id.comments_num1)
    TextView commentsNum1;
    @BindView(R.id.comments_num2)
    TextView commentsNum2;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_login)
    TextView tv_login;


    private PopWindow pop;
    private String newVersion;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the toolbar account for the immersive status bar drawn by ImmersionBar. This runs
        // after the view exists, so the toolbar field is already bound.
        ImmersionBar.setTitleBar(getActivity(), toolbar);

    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across onCreateView calls and inflated only once. If it is still
        // attached to an old parent, it is detached first, because a View can have only one parent
        // and returning an attached view makes the framework throw IllegalStateException.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_mine, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        // Binding runs on every call so the fields point at the reused view. initInfo must come
        // after it because it writes to bound views.
        ButterKnife.bind(this, view);
        initInfo();
        return view;
    }

    /**
     * Delivered through the EventBus subscription. Only type "4" reloads member data; a null event
     * and every other type are ignored.
     */
    @Subscriber
    private void go(OutLoginEvent event) {
        if (event == null) return;
        if (event.type.equals("4")) {
            mvpPresenter.onMember();
        }

    }

    /**
     * One handler serves every listed id. Most entries require a login: when LoginUtil.isLogin is
     * false, checkLogin is called and the method returns without navigating. Some entries log
     * analytics before that check and some only after it.
     */
    @OnClick({R.id.cb_signed, R.id.instruction_rl, R.id.tv_feedback, R.id.mess_ralete1, R.id.tv_collection, R.id.mess_ralete2, R.id.tv_vip, R.id.mess_ralete3, R.id.tv_invitation, R.id.tv_help, R.id.mess_ralete, R.id.iv_head, R.id.tv_integral_core, R.id.iv_advertising})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.cb_signed:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的", "我的_每日签到", "1005", "我的");
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_我的_每日签到", "");
                // There are two gates. The login flag may be set while the cached user info is
                // still null, and in that case the login popup is shown instead of signing in.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(getActivity());
                    return;
                }
                if (App.app.getUserInfo() != null) {
                    mvpPresenter.setSignin();
                } else {
                    PopISLoginShow.showpop(getActivity());
                }

                break;
            case R.id.instruction_rl:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的", "我的_点击征集说明书", "1005", "我的");
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_我的_征集说明书", "");
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(getActivity());
                    return;
                }
                intent = new Intent(getActivity(), CollectionInstructionListAct.class);
                getContext().startActivity(intent);
                break;

            case R.id.tv_feedback:              //在线咨询
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(getActivity());
                    return;
                }
                if (App.app.getUserInfo() != null) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的", "我的_在线咨询", "1005", "我的");
                    AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_我的_在线咨询", "");
                    AffimAct.start(getActivity().getApplicationContext());
                } else {
                    PopISLoginShow.showpop(getActivity());
                }
                break;

            case R.id.mess_ralete3:
                //设置
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的", "我的_设置", "1005", "我的");
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_我的_设置", "");
                intent = new Intent(getContext(), SetAct.class);
                // newVersion holds the value last received in onAppSettingVersionTip. It stays
                // null until that callback has run.
                intent.putExtra("newVersion", newVersion);
                startActivity(intent);
                break;

            case R.id.tv_help:
                //帮助
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的", "我的_帮助中心", "1005", "我的");
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_我的_帮助中心", "");
                startActivity(new Intent(getContext(), HelpeAct.class));
                break;

            case R.id.mess_ralete2:
                //我的订阅
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的", "我的_我的订阅", "1005", "我的");
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_我的_我的订阅", "");
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(getActivity());
                    return;
                }
                intent = new Intent(getContext(), SubscribeAct.class);
                // The unread subscription count comes from the cached user info, which onMember
                // keeps current.
                intent.putExtra("count", App.app.getUserInfo().getUnread_rss());
                startActivity(intent);

                break;

            case R.id.mess_ralete1:
                //我的订单
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的", "我的_我的订单", "1005", "我的");
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_我的_我的订单", "");
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(getActivity());
                    return;
                }
                intent = new Intent(getContext(), OrderAct.class);
                // Request code 18 is also used for the VIP screen in the tv_vip case.
                startActivityForResult(intent, 18);

                break;

            case R.id.mess_ralete:
                //我的消息
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的", "我的_我的消息", "1005", "我的");
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_我的_我的消息", "");
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(getActivity());
                    return;
                }
                if (LoginUtil.isLogin()) {
                    startActivity(new Intent(getContext(), MessageAct.class));
                } else {
                    PopISLoginShow.showpop(getActivity());
                }
                break;

            case R.id.tv_collection:
                //收藏
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的", "我的_我的收藏", "1005", "我的");
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_我的_我的收藏", "");
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(getActivity());
                    return;
                }
                if (App.app.getUserInfo() != null) {
                    startActivity(new Intent(getContext(), CollectionAct.class));
                } else {
                    PopISLoginShow.showpop(getActivity());
                }


                break;
            case R.id.tv_integral_core:
                //积分中心
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的", "我的_积分中心", "1005", "我的");
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_我的_积分中心", "");
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(getActivity());
                    return;
                }
                // Request code 24 is used only for the integral screen.
                startActivityForResult(new Intent(getContext(), IntegralAct.class), 24);
                break;
            case R.id.tv_vip:
                //vip

                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(getActivity());
                    return;
                }
                if (App.app.getUserInfo() != null) {
                    // The event name is built from the tag text the user currently sees. For
                    // example, a tag reading "VIP" logs "我的_VIP_bt". Nothing is logged while the
                    // tag is empty.
                    if (!tvVip.getText().toString().isEmpty()) {

                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的", "我的_" + tvVip.getText().toString()
                                + "_bt", "1005", "我的");
                    }

                    Intent intent2 = new Intent(getActivity(), VipMembersAct.class);
                    startActivityForResult(intent2, 18);
                } else {
                    PopISLoginShow.showpop(getActivity());
                }

                break;
            case R.id.tv_invitation://我的邀请
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的", "我的_我的邀请", "1005", "我的");
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_我的_我的邀请", "");
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(getActivity());
                    return;
                }
                Intent intent1 = new Intent(getActivity(), InvitionAct.class);
                getContext().startActivity(intent1);
                break;

            case R.id.iv_head:

                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(getActivity());
                    return;
                }
                if (App.app.getUserInfo() != null) {
                    startActivity(new Intent(getActivity(), UserDataAct.class));
                } else {
                    PopISLoginShow.showpop(getActivity());
                }

                break;
            case R.id.iv_advertising:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的", "我的_广告_购买页面", "1005", "我的");
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(getActivity());
                    return;
                }
                // Only the first member ad is used. Nothing happens when the member data or its ad
                // list is null or empty.
                if (App.app.getMemberData() != null && App.app.getMemberData().getMemberAd() != null && App.app.getMemberData().getMemberAd().size() > 0) {
                    BaseAdIntent.goAdInent(getContext(), "db", App.app.getMemberData().getMemberAd().get(0), "我的_广告_购买页面");
                }
                break;
        }
    }

    /**
     * 个人会员数据信息
     */
    @Override
    public void onMember(UserInfoModel userInfoModel, int unreadTotal) {
        // The presenter can call back after the fragment is detached. This guard keeps it from
        // touching views, resources or a null context.
        if (!isAdded())
            return;
        llUserInfo.setVisibility(View.VISIBLE);
        tv_login.setVisibility(View.GONE);
        // Unread badges are clamped: 150 shows "99+", 42 shows "42", and 0 hides the badge. A
        // negative value matches no branch and leaves the badge as it was.
        if (unreadTotal > 99) {
            commentsNum.setText("99+");
            commentsNum.setVisibility(View.VISIBLE);
        } else if (unreadTotal <= 99 && unreadTotal > 0) {
            commentsNum.setText("" + unreadTotal);
            commentsNum.setVisibility(View.VISIBLE);
        } else if (unreadTotal == 0) {
            commentsNum.setVisibility(View.GONE);
        }
        // The head image is reset to the default first, so an empty URL never leaves the previous
        // user's picture showing. Picasso shows the same default while the image loads.
        ivHead.setImageResource(R.drawable.icon_user_header);
        if (userInfoModel.getData().getUserinfo().getHead_img() != null && !userInfoModel.getData().getUserinfo().getHead_img().equals("")) {
            Picasso.with(getContext())
                    .load(userInfoModel.getData().getUserinfo().getHead_img())
                    .placeholder(R.drawable.icon_user_header)
                    .into(ivHead);
        }
        // Order badge, using the same 99+ clamp as above.
        int unread_order = userInfoModel.getData().getUserinfo().getUnread_order();
        if (unread_order > 99) {
            commentsNum1.setText(new StringBuffer("99").append("+").toString());
            commentsNum1.setVisibility(View.VISIBLE);
        } else if (unread_order <= 99 && unread_order > 0) {
            commentsNum1.setText(String.valueOf(unread_order));
            commentsNum1.setVisibility(View.VISIBLE);
        } else if (unread_order == 0) {
            commentsNum1.setVisibility(View.GONE);
        }
        // Subscription badge, using the same 99+ clamp as above.
        int unread_rss = userInfoModel.getData().getUserinfo().getUnread_rss();
        if (unread_rss > 99) {
            commentsNum2.setText(new StringBuffer("99").append("+").toString());
            commentsNum2.setVisibility(View.VISIBLE);
        } else if (unread_rss <= 99 && unread_rss > 0) {
            commentsNum2.setText(String.valueOf(unread_rss));
            commentsNum2.setVisibility(View.VISIBLE);
        } else if (unread_rss == 0) {
            commentsNum2.setVisibility(View.GONE);
        }

        // The three counts are forwarded to the hosting activity, which must be a MainAct for this
        // cast to succeed.
        if (getActivity() != null && ((MainAct) getActivity()) != null) {
            ((MainAct) getActivity()).setUnreadNum(unread_order, unread_rss, unreadTotal);
        }
        tvName.setText(userInfoModel.getData().getUserinfo().getUsername());
        // The cached user info is replaced with the fresh model. The sign-in state, subscription
        // count, head image and name read later all come from it.
        App.app.setUserInfo(null);
        App.app.setUserInfo(userInfoModel);
        //判断是否是VIP
        if (userInfoModel.getData().getUserinfo().getIs_vip() == 0) {
            tvTime.setVisibility(View.GONE);
        } else if (userInfoModel.getData().getUserinfo().getIs_vip() == 1) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(new StringBuffer("会员有效期：").append(userInfoModel.getData().getUserinfo().getStarttime()).append(" 至 ").append(userInfoModel.getData().getUserinfo().getEndtime()));
        }
        imgVip.setVisibility(View.VISIBLE);

        // The "vip_img" preference caches the grade image URL so initInfo can show it before this
        // response arrives. The image is reloaded only when the URL differs from the cached one.
        // An empty or null URL clears the cache and hides the icon.
        if (userInfoModel.getData().getUserinfo().getGrade_image() != null && !userInfoModel.getData().getUserinfo().getGrade_image().equals("")) {
            if (SharePrenceHelper.getStringData("vip_img") != null && !SharePrenceHelper.getStringData("vip_img").equals("")) {
                if (!SharePrenceHelper.getStringData("vip_img").equals(userInfoModel.getData().getUserinfo().getGrade_image())) {
                    SharePrenceHelper.setInfo("vip_img", userInfoModel.getData().getUserinfo().getGrade_image());
                    Picasso.with(getContext()).load(userInfoModel.getData().getUserinfo().getGrade_image()).into(imgVip);
                }
            } else {
                Picasso.with(getContext()).load(userInfoModel.getData().getUserinfo().getGrade_image()).into(imgVip);
                SharePrenceHelper.setInfo("vip_img", userInfoModel.getData().getUserinfo().getGrade_image());
            }
        } else {
            SharePrenceHelper.setInfo("vip_img", "");
            imgVip.setVisibility(View.GONE);
        }
        //grade_name==null 的情况
        if (userInfoModel.getData().getUserinfo().getGrade_name() != null) {
            if (userInfoModel.getData().getUserinfo().getGrade_name().equals("")) {
                tvVip.setVisibility(View.GONE);
            } else if (userInfoModel.getData().getUserinfo().getGrade_name().equals("内部专用")) {
                tvVip.setTextColor(getResources().getColor(R.color.maintain_color));
                tvVip.setBackgroundColor(getResources().getColor(R.color.pop_bg_translucent));
                tvVip.setVisibility(View.VISIBLE);
                tvVip.setEnabled(false);
            } else {
                tvVip.setVisibility(View.VISIBLE);
                tvVip.setTextColor(getResources().getColor(R.color.white));
                tvVip.setBackground(getResources().getDrawable(R.drawable.maintain_corner_shape_red));
            }
            tvVip.setText(userInfoModel.getData().getUserinfo().getGrade_name());
        } else {
            tvVip.setVisibility(View.GONE);
        }

        // Only is_signin 1 changes the checkbox, locking it as signed in. Other values leave its
        // current state alone.
        if (userInfoModel.getData().getUserinfo().getIs_signin() == 1) {
            cbSigned.setChecked(false);
            cbSigned.setEnabled(false);
            cbSigned.setText("已签到");
        }
    }

    /**
     * 签到回调
     */
    @Override
    public void onSignin(int throbs, int user_floor) {
        // A new popup is built for each sign-in. throbs picks the image for 1, 2, 3, 5, 8 or 10
        // points; any other value keeps the layout's own image.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pop_alert_integral, null);
        ImageView ivIntegral = (ImageView) inflate.findViewById(R.id.iv_integral);
        pop = new PopWindow.Builder(getActivity())
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(inflate)
                .create();
        switch (throbs) {
            case 5:
                ivIntegral.setImageResource(R.drawable.icon_points_five);
                break;
            case 1:
                ivIntegral.setImageResource(R.drawable.icon_points_one);
                break;
            case 2:
                ivIntegral.setImageResource(R.drawable.icon_points_tow);
                break;
            case 3:
                ivIntegral.setImageResource(R.drawable.icon_points_thire);
                break;
            case 8:
                ivIntegral.setImageResource(R.drawable.icon_points_eight);
                break;
            case 10:
                ivIntegral.setImageResource(R.drawable.icon_points_ten);
                break;
        }
        //更新UI布局
        cbSigned.setChecked(false);
        cbSigned.setEnabled(false);
        cbSigned.setText("已签到");
        pop.show();
        // The popup closes itself after 1000 ms. The Handler is bound to the looper of the thread
        // that delivers this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pop.dismiss();
            }
        }, 1000);
        // The cached user is marked as signed in, so onResume and updata keep the checkbox locked
        // without another request.
        App.app.getUserInfo().setIs_signin(1);
    }


    /**
     * 获取广告
     */
    @Override
    public void onAppList(ADModel user) {
        // Time is in seconds, matching the ad start and end times. The ad shows only strictly
        // inside the window: with start 1000 and end 2000, a time of 1500 shows it, while 1000 or
        // 2000 hides it.
        long time = System.currentTimeMillis() / 1000;
        if (App.app.getAdDataBean() != null && App.app.getAdDataBean().getMemberAd() != null && App.app.getAdDataBean().getMemberAd().size() > 0 && App.app.getAdDataBean().getMemberAd().get(0).getStart_time() < time && App.app.getAdDataBean().getMemberAd().get(0).getEnd_time() > time) {
            // The image loads only when its URL is non-empty, but the view is made visible either
            // way.
            if (App.app.getAdDataBean().getMemberAd().get(0).getAndroidcontent() != null && !App.app.getAdDataBean().getMemberAd().get(0).getAndroidcontent().equals("")) {
                Picasso.with(getContext())
                        .load(App.app.getAdDataBean().getMemberAd().get(0).getAndroidcontent())
                        .into(ivAdvertising);
            }
            ivAdvertising.setVisibility(View.VISIBLE);
        } else {
            ivAdvertising.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowMessage(String message) {

    }

    @Override
    public void onAppSettingVersionTip(String enable) {
        // An empty-text QBadgeView bound to tvSet draws a red dot on the settings entry. Each call
        // creates and binds a new badge view. The value is kept for SetAct.
        LogUtil.e("----onAppSettingVersionTip");
        (new QBadgeView(getContext())).setBadgeTextColor(getActivity().getResources().getColor(R.color.white))
                .setBadgeBackgroundColor(getActivity().getResources().getColor(R.color.colorRedBg))
                .setBadgePadding(4.0f, true)
                .setShowShadow(false)
                .setBadgeText("")
                .setBadgeTextSize(10.0f, true)
                .bindTarget(tvSet);
        newVersion = enable;
    }

    /**
     * 初始化数据
     */
    private void initInfo() {

        // The user block is only ever shown here, never hidden. onResume handles the logged-out
        // layout.
        if (LoginUtil.isLogin()) {
            llUserInfo.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
        }
        if (App.app != null && App.app.getUserInfo() != null && App.app.getUserInfo().getUsername() != null) {
            tvName.setText(App.app.getUserInfo().getUsername());
        }
        imgVip.setVisibility(View.VISIBLE);
        // The grade icon cached by onMember is shown at once, before member data is fetched again.
        if (SharePrenceHelper.getStringData("vip_img") != null && !SharePrenceHelper.getStringData("vip_img").equals("")) {

            Picasso.with(getContext()).load(SharePrenceHelper.getStringData("vip_img")).into(imgVip);
        }
        long time = System.currentTimeMillis() / 1000;
        // Here the ad needs cached user info as well as an active first ad. Each time it is shown,
        // one impression is queued through addBgl with the ad ids, the uid when known, the client
        // and access_time in seconds.
        if (App.app.getUserInfo() != null && App.app.getAdDataBean() != null && App.app.getAdDataBean().getMemberAd() != null && App.app.getAdDataBean().getMemberAd().size() > 0 && App.app.getAdDataBean().getMemberAd().get(0).getStart_time() < time && App.app.getAdDataBean().getMemberAd().get(0).getEnd_time() > time) {
            Picasso.with(getContext())
                    .load(App.app.getAdDataBean().getMemberAd().get(0).getAndroidcontent())
                    .into(ivAdvertising);
            ivAdvertising.setVisibility(View.VISIBLE);

            HashMap<String, String> params = new HashMap<>();
            params.put("ad_id", String.valueOf(App.app.getMemberData().getMemberAd().get(0).getAdid()));
            params.put("adp_id", String.valueOf(App.app.getMemberData().getMemberAd().get(0).getAc_id()));
            if (App.app.getUserInfo() != null) {
                params.put("uid", App.app.getUserInfo().getUid());
            }
            params.put("client", "Android");
            params.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));

            App.app.adStatisticsModel.addBgl(params);
        } else {
            ivAdvertising.setVisibility(View.GONE);
        }
        demoText.setVisibility(View.GONE);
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

    public void updata() {
        if (LoginUtil.isLogin()) {
            llUserInfo.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
        }
        long time = System.currentTimeMillis() / 1000;
        // Same display window as onAppList. This path queues an impression without first checking
        // for user info.
        if (App.app.getAdDataBean() != null && App.app.getAdDataBean().getMemberAd() != null && App.app.getAdDataBean().getMemberAd().size() > 0 && App.app.getAdDataBean().getMemberAd().get(0).getStart_time() < time && App.app.getAdDataBean().getMemberAd().get(0).getEnd_time() > time) {
            Picasso.with(getContext())
                    .load(App.app.getAdDataBean().getMemberAd().get(0).getAndroidcontent())
                    .into(ivAdvertising);


            HashMap<String, String> params = new HashMap<>();
            params.put("ad_id", String.valueOf(App.app.getMemberData().getMemberAd().get(0).getAdid()));
            params.put("adp_id", String.valueOf(App.app.getMemberData().getMemberAd().get(0).getAc_id()));
            params.put("uid", App.app.getUserInfo().getUid());
            params.put("client", "Android");
            params.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
            LogUtil.e("size-->" + App.app.adStatisticsModel.getBgl().size());
            App.app.adStatisticsModel.addBgl(params);
            ivAdvertising.setVisibility(View.VISIBLE);
        } else {
            ivAdvertising.setVisibility(View.GONE);
        }
        // When logged in, member data is requested again and the sign-in state, head image and
        // name are repainted from the cached info. The early return ends the method.
        if (LoginUtil.isLogin()) {
            mvpPresenter.onMember();
            if (App.app.getUserInfo().getIs_signin() == 1) {
                cbSigned.setChecked(false);
                cbSigned.setEnabled(false);
                cbSigned.setText("已签到");
            }
            ivHead.setImageResource(R.drawable.icon_user_header);
            if (App.app.getUserInfo().getHead_img() != null && !App.app.getUserInfo().getHead_img().isEmpty()) {
                Picasso.with(getContext())
                        .load(App.app.getUserInfo().getHead_img())
                        .placeholder(R.drawable.icon_user_header)
                        .into(ivHead);
            }
            if (App.app.getUserInfo().getUsername() != null && !App.app.getUserInfo().getUsername().isEmpty()) {

                tvName.setText(App.app.getUserInfo().getUsername());
            }

            return;
        }


    }

    @Override
    public void onResume() {

        super.onResume();

        // Ads are requested only when no member ad is cached yet.
        if (App.app.getMemberData() == null || App.app.getMemberData().getMemberAd() == null || App.app.getMemberData().getMemberAd().size() == 0) {
            mvpPresenter.getAdList();
        }

        //数据初始化
        ivHead.setImageResource(R.drawable.icon_user_header);

        //已经登录状态
        if (LoginUtil.isLogin()) {
            llUserInfo.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
            // Head and name are repainted here only when the cached user has already signed in.
            // Otherwise they wait for onMember.
            if (App.app.getUserInfo().getIs_signin() == 1) {
                cbSigned.setChecked(false);
                cbSigned.setEnabled(false);
                cbSigned.setText("已签到");
                if (App.app.getUserInfo().getHead_img() != null && !App.app.getUserInfo().getHead_img().isEmpty()) {
                    Picasso.with(getContext())
                            .load(App.app.getUserInfo().getHead_img())
                            .placeholder(R.drawable.icon_user_header)
                            .into(ivHead);
                }
                if (App.app.getUserInfo().getUsername() != null && !App.app.getUserInfo().getUsername().isEmpty()) {

                    tvName.setText(App.app.getUserInfo().getUsername());
                }

            }

            // Requests fresh member data on every resume so the unread badges stay current.
            mvpPresenter.onMember();   //进页面刷新红点数目
            mvpPresenter.Appsetting();
        } else {  //退出登录状态
            llUserInfo.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);

            // The listener is set again on each logged-out resume, replacing the previous one.
            tv_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), Login_Act.class);
                    getActivity().startActivity(intent);
                }
            });

        }
    }

}
