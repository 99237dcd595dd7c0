/*
 * Gives MVP screens a shared base: it creates the subclass's presenter and detaches it on destroy,
 * and registers with EventBus to react to forced-logout and verification events. It also offers
 * helpers for the shared title bar, status-bar styling and loading, empty and error page states.
 * The title setters store a page title that feeds Matomo screen tracking and Umeng page timing,
 * both only while the privacy_is_shows preference is true. On every resume the launch intent's
 * data URI may route to the main, order-detail or membership screen and finish this one. Touch
 * dispatch hides the soft keyboard when a tap lands outside the focused EditText.
 */
package com.valderel.android.base.mvp;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.event.OutLoginEvent;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.pop.PopOutLogin;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.ui.firewall.FireWallCodeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailAct;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.SHA;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.autosize.AutoSizeCompat;
import com.valderel.android.wight.autosize.AutoSizeConfig;
import com.valderel.android.wight.load.TipLoadDialog;
import com.valderel.android.wight.popwindow.PopWindow;
import com.valderel.android.wight.state.StateListener;
import com.valderel.android.wight.state.StateManager;

import java.util.ArrayList;

import org.matomo.sdk.extra.TrackHelper;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Subclasses supply their presenter through createPresenter and must use a layout with the shared
 * title-bar ids (comm_title, toolbar, comm_back_lable and the others) before calling the title
 * helpers, since those helpers look views up without null checks.
 */
public abstract class BaseActivity<P extends com.valderel.android.base.BasePresenter> extends AppCompatActivity {
    protected P mvpPresenter;
    /**
     * Receives clicks on the empty and error views built by init_view; while it is null those
     * clicks do nothing.
     */
    private OnStateListener onStateListener;
    /**
     * Stays null until init_view runs, so showLoading and the state-view clicks depend on
     * init_view having been called first.
     */
    public StateManager pageStateManager;
    protected Toolbar toolbar;
    public TipLoadDialog tipLoadDialog;
    // 为 false 时点击输入框以外区域不隐藏键盘
    private boolean is_show = true;
    protected ImmersionBar mImmersionBar;
    /**
     * Created lazily by handleOutLogin on the first type "1" event and reused after that, so only
     * one logout popup instance exists per activity.
     */
    private PopWindow mPopLoginOut;
    private PopWindow mPopLoginOtherOut;
    /**
     * Only stored and returned in this class; nothing here reads it.
     */
    private String nulltitle;

    @Override
    public Resources getResources() {
        // This override runs on every resource lookup, so the font clamp and density conversion
        // below are applied again each time, not just once.
        Resources res = super.getResources();
        //固定字体缩放比例，不随系统字体大小变化
        if (res != null && res.getConfiguration().fontScale >= 1.0f) {
            Configuration configuration = res.getConfiguration();
            configuration.fontScale = 0.86f;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        AutoSizeConfig.getInstance().getInitDensity();
        // Rescales the density of these resources with the values 672 and false, after the font
        // clamp has been written into the configuration.
        AutoSizeCompat.autoConvertDensity(res, 672, false);
        return res;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public String getNulltitle() {
        return nulltitle;
    }

    public void setNulltitle(String nulltitle) {
        this.nulltitle = nulltitle;
    }

    protected abstract P createPresenter();

    /**
     * 监听
     *
     * @param onStateListener
     */
    public void setOnStateListener(OnStateListener onStateListener) {
        this.onStateListener = onStateListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.hideSoftInput(this);
        // The presenter is created before super.onCreate, so mvpPresenter is already set while the
        // framework restores state and before any subclass code that runs after super.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy. It is what lets handleOutLogin
        // receive OutLoginEvent posts.
        EventBus.getDefault().register(this);
        //初始化沉浸式;
        mImmersionBar = ImmersionBar.with(this);
        // This is the dialog that hideLoading dismisses.
        tipLoadDialog = new TipLoadDialog(this);
        Log.d("class==> ", getClass().toString());
        int taskID = getTaskId();
        Log.i("onCreate", this.getClass().toString() + "所在的任务的id为: " + taskID);
        String taskAffinity = "";
        try {
            PackageManager packageManager = getPackageManager();
            // Reads the manifest entry of this exact activity class. If lookup fails, taskAffinity
            // stays an empty string and is still logged.
            ActivityInfo activityInfo = packageManager.getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            taskAffinity = activityInfo.taskAffinity;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Log.i("onCreate", this.getClass().toString() + "taskAffinity为: " + taskAffinity);
    }

    @Subscriber
    private void handleOutLogin(OutLoginEvent event) {
        if (event == null) return;
        try {
            switch (event.type) {
                case "1":
                    if (!this.getClass().getName().equals("com.valderel.android.ui.login_regist.login.Login_Act")) {
                        ApiClient.cancelAll();
                        // Whether or not the popup already exists or is showing, every path ends
                        // in show(). The null check only decides whether to build it first.
                        if (mPopLoginOut == null || mPopLoginOut.isShow()) {
                            if (mPopLoginOut == null)
                                mPopLoginOut = new PopOutLogin().initLoginOutPop(this);
                            mPopLoginOut.show();
                        } else {
                            mPopLoginOut.show();
                        }
                    }
                    break;
                case "2":
                    if (!this.getClass().getName().equals("com.valderel.android.ui.login_regist.login.Login_Act")) {
                        ApiClient.cancelAll();
                        if (mPopLoginOtherOut == null || mPopLoginOtherOut.isShow()) {
                            if (mPopLoginOtherOut == null)
                                mPopLoginOtherOut = new PopOutLogin().initOtherLoginOutPop(this);
                            mPopLoginOtherOut.show();
                        } else {
                            mPopLoginOtherOut.show();
                        }
                    }
                    break;
                case "3":
                    //打开防火墙验证页面
                    if (!this.getClass().getName().equals(FireWallCodeAct.class.getName())) {
                        startActivity(new Intent(getApplicationContext(), FireWallCodeAct.class));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载动画
     */
    public void showLoading() {
        // Throws a NullPointerException unless init_view has built pageStateManager.
        pageStateManager.showLoading();
    }


    /**
     * Last title stored by a setTitle overload, including any type suffix. It is used for tracking
     * and for Umeng onPageStart and onPageEnd, and stays null if no setTitle ran.
     */
    private String mStatesTitle;

    public void setTitle(String title) {
        // Styles the status bar against the toolbar first. This also fills the toolbar field that
        // setSpToolbar needs.
        initImmersionBar();

        TextView title_tv = findViewById(R.id.comm_title);
        title_tv.setText(title);
        mStatesTitle = title;
        // A null title is displayed but not tracked.
        if (mStatesTitle != null && SharePrenceHelper.getBooleanData("privacy_is_shows")) {
            //添加纯代码监听
            TrackHelper.track().screen(getClass().getSimpleName())//获取当前类的名称
                    .title(mStatesTitle)//用于传递页面标题到统计后台
                    .with(App.app.getTracker());//需要跟踪的数据服务App成分
        }
    }

    /**
     * type 0是检索页，1是列表页，2是详情页（统计标题后添加这几个字）
     *
     * @param title
     * @param type
     */
    public void setTitle(String title, int type) {
        // Example: setTitle("订单", 1) shows "订单" in the bar but tracks "订单列表页". Any type other than
        // 0, 1 or 2 tracks the raw title.
        initImmersionBar();
        TextView title_tv = findViewById(R.id.comm_title);
        title_tv.setText(title);
        mStatesTitle = title;
        if (type == 0) {
            mStatesTitle = title + "检索页";
        } else if (type == 1) {
            mStatesTitle = title + "列表页";
        } else if (type == 2) {
            mStatesTitle = title + "详情页";
        }
        if (mStatesTitle != null && SharePrenceHelper.getBooleanData("privacy_is_shows")) {
            //添加纯代码监听
            TrackHelper.track().screen(getClass().getSimpleName())//获取当前类的名称
                    .title(mStatesTitle)//用于传递页面标题到统计后台
                    .with(App.app.getTracker());//需要跟踪的数据服务App成分
        }
    }

    /** The older screens' form (base.BaseActivity): a title with the arrow and a click. */
    public void setTitle(String title, View.OnClickListener onClickListener) {
        // Passing -1 selects none of the suffix branches, so the tracked title equals the shown
        // title.
        setTitle(title, -1, onClickListener);
    }

    /**
     * type 0是检索页，1是列表页，2是详情页（统计标题后添加这几个字）
     *
     * @param title
     * @param type
     */
    public void setTitle(String title, int type, View.OnClickListener onClickListener) {
        initImmersionBar();
        TextView title_tv = findViewById(R.id.comm_title);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_litter);
        // setCompoundDrawables draws with the drawable's own bounds, so bounds must be set first
        // or the arrow has zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Puts the arrow on the right-hand side of the title text. The click listener below covers
        // the whole title view, arrow included.
        title_tv.setCompoundDrawables(null, null, drawable, null);
        title_tv.setText(title);
        title_tv.setOnClickListener(onClickListener);
        mStatesTitle = title;
        if (type == 0) {
            mStatesTitle = title + "检索页";
        } else if (type == 1) {
            mStatesTitle = title + "列表页";
        } else if (type == 2) {
            mStatesTitle = title + "详情页";
        }
        if (SharePrenceHelper.getBooleanData("privacy_is_shows")) {
            if (mStatesTitle != null) {
                //添加纯代码监听
                TrackHelper.track().screen(getClass().getSimpleName())//获取当前类的名称
                        .title(mStatesTitle)//用于传递页面标题到统计后台
                        .with(App.app.getTracker());//需要跟踪的数据服务App成分
            }
        }
    }


    protected void initImmersionBar() {
        try {
            // Assigns the protected toolbar field. Any exception during lookup or bar setup is
            // swallowed, so a caller's setTitle goes on regardless.
            toolbar = findViewById(R.id.toolbar);
            mImmersionBar.titleBar(toolbar)
                    .flymeOSStatusBarFontColor(R.color.white)
                    .navigationBarColor(R.color.c_00)
                    .keyboardEnable(true)
                    .navigationBarWithKitkatEnable(false)
                    .init();
        } catch (Exception e) {

        }
    }

    /**
     * 展示返回键
     */
    public void showBackLable() {
        // Hides the keyboard using this view before finishing, so no keyboard is left over the
        // screen that comes back.
        ImageView backlabe = findViewById(R.id.comm_back_lable);
        backlabe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.hidenKeyboars(backlabe);
                finish();
            }
        });
        backlabe.setVisibility(View.VISIBLE);
    }

    /**
     * 通过id设置白色工具条
     */
    public void setWhiteToolbar() {
        //初始化沉浸式;
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarWithKitkatEnable(true).barColor(R.color.white).init();

        TextView comm_right_lable = findViewById(R.id.comm_right_lable);
        TextView comm_title = findViewById(R.id.comm_title);
        ImageView comm_back_lable = findViewById(R.id.comm_back_lable);

        // A local variable that shadows the toolbar field, so calling only this method leaves the
        // field unchanged.
        Toolbar toolbar = findViewById(R.id.toolbar);

        comm_right_lable.setTextColor(getResources().getColor(R.color.c_33));
        comm_title.setTextColor(getResources().getColor(R.color.c_33));
        comm_back_lable.setImageResource(R.drawable.icon_arrow_black);

        toolbar.
                setBackgroundColor(getResources().getColor(R.color.white));
    }

    public void setSpToolbar() {
        ImmersionBar.with(this).
                navigationBarWithKitkatEnable(true).
                barColor(R.color.c_2ef)
                .navigationBarColor(R.color.black)
                .init();
        // Uses the toolbar field, which only initImmersionBar sets, so one of the setTitle
        // overloads must run before this.
        toolbar.setBackgroundColor(getResources().getColor(R.color.c_2ef));
    }

    /**
     * 展示带有图标的返回键
     */
    public void showBackLable(int res) {
        ImageView backlabe = findViewById(R.id.comm_back_lable);
        backlabe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.hidenKeyboars(backlabe);
                finish();
            }
        });

        // Same behaviour as showBackLable() except that the icon is replaced with the given
        // resource.
        backlabe.setImageResource(res);
        backlabe.setVisibility(View.VISIBLE);
    }


    /**
     * 隐藏标题栏
     */
    public void hideTitle() {
        RelativeLayout rl = findViewById(R.id.rl_title);
        rl.setVisibility(View.GONE);
    }

    /**
     * 显示标题栏
     */
    public void showTitle() {
        RelativeLayout rl = findViewById(R.id.rl_title);
        rl.setVisibility(View.VISIBLE);
    }

    public void setRightLabe(String txt) {
        TextView rl = findViewById(R.id.comm_right_lable);
        rl.setText(txt);
        rl.setVisibility(View.VISIBLE);
    }

    public void setRightLabe(String txt, View.OnClickListener onClickListener) {
        TextView rl = findViewById(R.id.comm_right_lable);
        rl.setText(txt);
        rl.setVisibility(View.VISIBLE);
        rl.setOnClickListener(onClickListener);
    }

    /**
     * img is unboxed by setImageResource, so it must not be null.
     */
    public void setRightImg(Integer img, View.OnClickListener onClickListener) {
        ImageView img_right = findViewById(R.id.img_right);
        img_right.setVisibility(View.VISIBLE);
        img_right.setImageResource(img);
        img_right.setOnClickListener(onClickListener);
    }

    /**
     * 返回
     *
     * @param v
     */
    public void back(View v) {
        // Usable as a click handler from any view; the keyboard is hidden through that view before
        // finishing.
        LogUtils.hidenKeyboars(v);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching a destroyed activity. The presenter is then
        // detached, and the bar is released last.
        EventBus.getDefault().unregister(this);
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    /**
     * 处理通过 yaozhapp 链接或网页分享打开页面时的跳转
     */
    @Override
    protected void onResume() {
        super.onResume();
        //umeng 统计代码段
        if (SharePrenceHelper.getBooleanData("privacy_is_shows")) {
            MobclickAgent.onResume(this);//umeng 统计页面
            MobclickAgent.onPageStart(mStatesTitle);
        }

        // getIntent returns the launch intent, so this routing runs again on each resume for as
        // long as this activity has not finished.
        Intent intent = getIntent();
        Uri uri = intent.getData();

        // Links in the app's own scheme must carry a type parameter. Any other link, or an
        // app-scheme link without a type, falls to the jump_position check.
        if (intent.getScheme() != null) {
            if (intent.getScheme() != null && uri != null && uri.getQueryParameter("type") != null
                    && intent.getScheme().equals("yaozhapp")) {
                if (uri.getQueryParameter("type").equals("1")) {
                    Intent intent1 = new Intent(this, MainAct.class);
                    startActivity(intent1);
                    finish();
                } else if (uri.getQueryParameter("type").equals("2") && uri.getQueryParameter("order_no") != null && uri.getQueryParameter("sign") != null) {
                    //订单详情页面
                    String andid = "0";
                    if (!TextUtils.isEmpty(App.app.getUserInfo().getUid()))
                        andid = App.app.getUserInfo().getUid();
                    // The sign must equal MD5 applied twice to the logged-in uid, or to "0" when
                    // there is no uid. Only an exact match opens the order screen.
                    String checkMD5Uid = SHA.md5(SHA.md5(andid));

                    String linkmd5Sign = uri.getQueryParameter("sign");
                    if (linkmd5Sign != null && checkMD5Uid != null && checkMD5Uid.equals(linkmd5Sign)) {
                        Intent intent1 = new Intent(this, OrderDetailAct.class);
                        intent1.putExtra("guide_ad_go", true);
                        intent1.putExtra("order_no", uri.getQueryParameter("order_no"));
                        startActivity(intent1);
                        finish();
                    } else {
                        Intent intent1 = new Intent(this, MainAct.class);
                        startActivity(intent1);
                    }
                } else if (uri.getQueryParameter("type").equals("3") || uri.getQueryParameter("type").equals("4")) {
                    //短信链接：3 即将到期，4 已过期
                    String andid = "0";
                    if (!TextUtils.isEmpty(App.app.getUserInfo().getUid()))
                        andid = App.app.getUserInfo().getUid();
                    // Same double-MD5 check as type 2. On a match, type 3 and type 4 differ only
                    // in the analytics label logged before the membership screen opens.
                    String checkMD5Uid = SHA.md5(SHA.md5(andid));

                    String linkmd5Sign = uri.getQueryParameter("sign");
                    if (linkmd5Sign != null && checkMD5Uid != null && checkMD5Uid.equals(linkmd5Sign)) {
                        //跳到会员中心
                        if (uri.getQueryParameter("type").equals("3"))
                            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("短信", "短信_即将到期_Android已登录", "1005", "短信");
                        else
                            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("短信", "短信_已过期_Android已登录", "1005", "短信");
                        Intent intent1 = new Intent(this, VipMembersAct.class);
                        intent1.putExtra("guide_ad_go", true);
                        startActivity(intent1);
                        finish();
                    } else {
                        //跳到首页
                        Intent intent1 = new Intent(this, MainAct.class);
                        startActivity(intent1);
                        finish();
                    }
                }
            } else if (uri.getQueryParameter("jump_position") != null) {   //获取网页跳转后的参数
                // The caller has already checked that jump_position is present, so the switch in
                // webShareGo never gets a null value.
                webShareGo(uri);
            }
        }
    }

    //根据网页分享链接的 jump_position 进行跳转
    private void webShareGo(Uri uri) {
        // Every case opens MainAct and finishes this activity. They differ only in which extras
        // carry the link's data.
        String jump_position = uri.getQueryParameter("jump_position"); //跳转类别
        switch (jump_position) {
            case "1":
                Intent mi = new Intent(this, MainAct.class);
                mi.putExtra("type", "new");
                mi.putExtra("jump_position", uri.getQueryParameter("jump_position"));
                startActivity(mi);
                finish();
                break;
            case "5":
                Intent intent = new Intent(this, MainAct.class);
                intent.putExtra("jump_position", uri.getQueryParameter("jump_position"));
                LogUtil.e("jump_position-->" + uri.getQueryParameter("jump_position"));
                // Example: a query of jump_position=5&id=9 becomes ["jump_position=5", "id=9"].
                // These key=value strings are passed whole, under "web_share", for the main screen
                // to parse.
                String[] strs = uri.getQuery().split("&");
                ArrayList<String> data_share = new ArrayList<>();
                for (int i = 0; i < strs.length; i++) {
                    data_share.add(strs[i]);
                    LogUtil.e("strs-->" + strs[i]);
                }
                intent.putExtra("web_share", data_share); //将参数传给首页
                startActivityForResult(intent, 17);
                finish();
                break;
            default:
                Intent intentMain = new Intent(this, MainAct.class);
                intentMain.putExtra("href", uri.getQueryParameter("href"));
                intentMain.putExtra("jump_position", uri.getQueryParameter("jump_position"));
                // Same splitting as case 5, but the list goes under "db_hasmap", together with the
                // link's href.
                String[] str = uri.getQuery().split("&");
                ArrayList<String> data_share11 = new ArrayList<>();
                for (int i = 0; i < str.length; i++) {
                    data_share11.add(str[i]);
                    LogUtil.e("strs-->" + str[i]);
                }
                intentMain.putExtra("db_hasmap", data_share11);
                startActivityForResult(intentMain, 17);
                finish();
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        //umeng 统计代码段
        if (SharePrenceHelper.getBooleanData("privacy_is_shows")) {
            MobclickAgent.onPause(this);//umeng 统计页面
            // Ends the Umeng page that onResume started, under the same preference and with the
            // same title.
            MobclickAgent.onPageEnd(mStatesTitle);
        }
    }


    /**
     * 隐藏加载动画
     */
    public void hideLoading() {
        // Dismisses the dialog created in onCreate. It does not touch pageStateManager, which
        // showLoading uses.
        tipLoadDialog.dismiss();
    }

    /**
     * Toast显示消息
     */
    public void toastShow(String s) {
        ToastUtils.showLong(getApplicationContext(), s);
    }


    /**
     * 数据加载自定义布局
     *
     * @param view
     */
    protected void init_view(View view) {
        // Builds the state views and wraps the content view in a StateManager, then stores the
        // result in pageStateManager. Call it once the content view exists and before showLoading.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.pager_empty_aku, null);
        ImageView iv_empty_state = emptyView.findViewById(R.id.iv_empty_state);
        TextView tv_empty_state = emptyView.findViewById(R.id.tv_empty_state);
        SpannableStringBuilder builder = new SpannableStringBuilder(tv_empty_state.getText().toString());
        //ForegroundColorSpan 为文字前景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.c_99));
        ForegroundColorSpan whileSpan = new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.maintain_color));
        // Colours the first 7 characters of the layout's empty text gray and the rest in the main
        // colour. The text must be at least 7 characters long, or setSpan throws.
        builder.setSpan(redSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(whileSpan, 7, tv_empty_state.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_empty_state.setText(builder);

        View.OnClickListener emptyClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks switch to the loading view and call back only when a listener is set.
                // Without one the empty view stays as it is.
                if (onStateListener != null) {
                    pageStateManager.showLoading();
                    onStateListener.onClickEmpty();
                }
            }
        };

        StateListener.OnClickListener errClick = new StateListener.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onStateListener != null) {
                    pageStateManager.showLoading();
                    onStateListener.onClickErr();
                }
            }
        };
        iv_empty_state.setOnClickListener(emptyClick);
        tv_empty_state.setOnClickListener(emptyClick);
        // The 12-character text splits at index 6: "网络不给力，" is gray and "请刷新试试吧" is in the main
        // colour. The same builder and click handler serve both the error and the net-error views.
        SpannableStringBuilder net_builder = new SpannableStringBuilder("网络不给力，请刷新试试吧");
        ForegroundColorSpan redSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.c_99));
        ForegroundColorSpan whileSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.maintain_color));
        net_builder.setSpan(redSpan1, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        net_builder.setSpan(whileSpan1, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pageStateManager = StateManager.builder(this).setContent(view).setLoadingView(R.layout.pager_load_aku).setEmptyView(emptyView).setErrorView(R.layout.pager_error_aku).setErrorText(net_builder).setErrorOnClickListener(errClick)
                .setNetErrorView(R.layout.pager_net_error_aku).setNetErrorText(net_builder).setNetErrorOnClickListener(errClick)
                .build();
        //供 presenter 显示加载状态
        if (mvpPresenter != null) {
            if (pageStateManager != null) {
                // Hands the presenter a runnable that shows the loading view. It is set only when
                // a presenter exists.
                mvpPresenter.runnable = new Runnable() {
                    @Override
                    public void run() {
                        pageStateManager.showLoading();
                    }
                };
            }
        }

    }

    //点击输入框以外区域时隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden if the focused view is an EditText and the tap is
        // outside it, unless setIs_show(false) was called. Normal dispatch then goes on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev) && is_show) {
                LogUtils.hidenKeyboars(v);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding. A null or other focused view returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The check uses strict bounds in window coordinates. Example: an EditText at (40,
            // 200) of size 300x80 keeps taps with 40<x<340 and 200<y<280, so a tap at x=340 on the
            // edge returns true and hides the keyboard.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Implemented by screens that reload after a tap on the empty view or the error view. Each
     * callback runs after the loading view has been shown.
     */
    public interface OnStateListener {
        void onClickEmpty();

        void onClickErr();
    }

}
