/*
 * Shared base for screens: it creates the presenter in onCreate, registers on the EventBus, and
 * sets up the immersion bar and loading dialog. OutLoginEvent messages trigger one of two lazily
 * built logout popups. init_view wraps a content view in a StateManager with loading, empty, error
 * and net-error pages, whose taps show loading and call the OnStateListener. The title helpers
 * style the shared toolbar, and the title set through setTitle(String) is reported to Baidu on
 * resume and pause next to Umeng. Touches outside a focused EditText hide the keyboard unless
 * setIs_show(false) was called.
 */
package com.valderel.android.base;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.valderel.android.R;
import com.valderel.android.event.OutLoginEvent;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;
import com.valderel.android.wight.popwindow.PopWindow;
import com.valderel.android.wight.state.StateListener;
import com.valderel.android.wight.state.StateManager;

import me.jessyan.autosize.AutoSizeCompat;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {


    /**
     * Created in onCreate and released in onDestroy; initImmersionBar reuses it each time a title
     * is set.
     */
    protected ImmersionBar mImmersionBar;
    protected Toolbar toolbar;
    /**
     * Null when createPresenter_2 is not overridden; later uses check for null.
     */
    protected P mvpPresenter;

    public FirebaseAnalytics getFirebaseAnalytics() {
        // Looks up the instance on every call rather than caching it.
        return FirebaseAnalytics.getInstance(this);
    }
    public TipLoadDialog tipLoadDialog;
    /**
     * When false, dispatchTouchEvent no longer hides the keyboard on taps outside the focused
     * EditText.
     */
    private boolean is_show = true;
    /**
     * Built once on the first type "1" event and reused after that.
     */
    private PopWindow mPopLoginOut;
    /**
     * Built once on the first type "2" event and reused after that.
     */
    private PopWindow mPopLoginOtherOut;
    /**
     * Stays null until init_view runs, so showLoading and the state click handlers need init_view
     * first.
     */
    public StateManager pageStateManager;
    private String errortitle;
    private String nulltitle;
    /**
     * Set only by setTitle(String) and used as the page name for Baidu's page start and end calls;
     * it stays null if that overload was never called.
     */
    private String title;
    private OnStateListener onStateListener;

    @Override
    public Resources getResources() {
        // Every resource lookup first runs AutoSizeCompat's density conversion with 672 and false,
        // so callers always get the converted metrics.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 672, false);
        return super.getResources();
    }

    /** Screens that only override createPresenter_2 hand their presenter over through it. */
    @SuppressWarnings("unchecked")
    protected P createPresenter() {
        // Unchecked cast: if a screen's createPresenter_2 returns a presenter not of type P, the
        // failure only shows where mvpPresenter is used as P.
        return (P) createPresenter_2();
    }

    /** The presenter as its base type (some screens override it to hand theirs over). */
    public BasePresenter createPresenter_2() {
        return null;
    }


    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public String getErrortitle() {
        return errortitle;
    }

    public void setErrortitle(String errortitle) {
        this.errortitle = errortitle;
    }

    public String getNulltitle() {
        return nulltitle;
    }

    public void setNulltitle(String nulltitle) {
        this.nulltitle = nulltitle;
    }

    public void setOnStateListener(OnStateListener onStateListener) {
        this.onStateListener = onStateListener;
    }

    public interface OnStateListener {
        void onClickErr();

        void onClickEmpty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏软键盘
        LogUtils.hideSoftInput(this);
        // Runs before super.onCreate, so an override must not depend on anything that
        // super.onCreate or a later setContentView sets up.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
        // Registration is undone in onDestroy; without it the activity would stay subscribed after
        // it is destroyed.
        EventBus.getDefault().register(this);
        mImmersionBar = ImmersionBar.with(this);
        tipLoadDialog = new TipLoadDialog(this);

    }

    @Subscriber
    private void go(OutLoginEvent event) {
        if (event != null) {
            String title = event.type;
            // A type of "1" or "2" picks which popup shows; any other value does nothing, and a
            // null type would throw here.
            if (title.equals("1")) {
                if (mPopLoginOut != null && !mPopLoginOut.isShow()) {
                    mPopLoginOut.show();
                } else {
                    if (mPopLoginOut == null) {
                        mPopLoginOut = new PopOutLogin().initLoginOutPop(this);
                    }
                    mPopLoginOut.show();
                }
            }
            if (title.equals("2")) {
                if (mPopLoginOtherOut != null && !mPopLoginOtherOut.isShow()) {
                    mPopLoginOtherOut.show();
                } else {
                    if (mPopLoginOtherOut == null) {
                        mPopLoginOtherOut = new PopOutLogin().initOtherLoginOutPop(this);
                    }
                    mPopLoginOtherOut.show();
                }
            }
        }
    }

    public void showLoading() {
        // Throws if init_view has not yet built pageStateManager.
        pageStateManager.showLoading();
    }

    /**
     * 通过传入值初始化界面标题
     */
    public void setTitle(String title) {
        // Reapplies the immersion-bar settings first, so the toolbar is set up even when setTitle
        // is the first call after setContentView.
        initImmersionBar();
        TextView tv = (TextView) findViewById(R.id.comm_title);
        tv.setText(title);
        // Saving the title here makes the later onResume/onPause analytics calls use it.
        this.title = title;
    }

    /** The detail screens' form; the style number changes nothing here. */
    public void setTitle(String title, int style) {
        setTitle(title);
    }

    public void setTitle(String title, int style, View.OnClickListener clickListener) {
        // The style argument is dropped; only the title and listener are used.
        setTitle(title, clickListener);
    }

    public void setTitle(String title, View.OnClickListener clickListener) {

        initImmersionBar();
        TextView tv = (TextView) findViewById(R.id.comm_title);
        // Unlike setTitle(String), this form adds a right-hand arrow and a click listener but does
        // not update the saved title.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_litter);
        //设置图片大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws with the bounds set just above; without setBounds the arrow
        // would have no size.
        tv.setCompoundDrawables(null, null, drawable, null);
        tv.setText(title);
        tv.setOnClickListener(clickListener);

    }

    protected void initImmersionBar() {
        // The toolbar is looked up again on each call, so the layout must contain R.id.toolbar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mImmersionBar.titleBar(toolbar)
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarColor(R.color.c_00)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();

    }

    /**
     * 显示返回按钮
     */
    public void showBackLable() {
        ImageView imageView = (ImageView) findViewById(R.id.comm_back_lable);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * 白色工具条 (as base.mvp.BaseActivity.setWhiteToolbar)
     */
    public void setWhiteToolbar() {
        // Uses a new ImmersionBar instance, not mImmersionBar, giving dark status-bar text on a
        // white bar; the label and title then turn c_33 and the back icon black.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarWithKitkatEnable(true).barColor(R.color.white).init();
        ((TextView) findViewById(R.id.comm_right_lable)).setTextColor(getResources().getColor(R.color.c_33));
        ((TextView) findViewById(R.id.comm_title)).setTextColor(getResources().getColor(R.color.c_33));
        ((ImageView) findViewById(R.id.comm_back_lable)).setImageResource(R.drawable.icon_arrow_black);
        findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 显示返回按钮
     */
    public void showBackLable(int src) {
        ImageView imageView = (ImageView) findViewById(R.id.comm_back_lable);
        // Replaces the default back icon with the given drawable before showing it.
        imageView.setImageResource(src);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏标题栏
     */
    public void hideTitle() {
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        rl_title.setVisibility(View.GONE);
    }

    /**
     * 显示标题栏
     */
    public void showTitle() {
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        rl_title.setVisibility(View.VISIBLE);
    }

    /**
     * 设置右侧按钮
     */
    public void setRightLabe(String title) {

        TextView tv = (TextView)

                findViewById(R.id.comm_right_lable);
        tv.setText(title);
        tv.setVisibility(View.VISIBLE);


    }

    /**
     * 设置右侧按钮
     */
    public void setRightImg(Integer imgId, View.OnClickListener click) {
        // Shows the comm_history_lable image as the right-hand button; click handling comes from
        // the listener passed in.
        ImageView iv = (ImageView) findViewById(R.id.comm_history_lable);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(imgId);
        iv.setOnClickListener(click);
    }

    public void back(View view) {
        // Hides the keyboard before finishing; the View parameter lets layouts bind it as an
        // onClick handler.
        LogUtils.hidenKeyboars(this, view);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, detaches the presenter and releases the immersion bar,
        // undoing what onCreate set up.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng and Baidu resume calls here pair with the pause and end calls in onPause.
        MobclickAgent.onResume(this);
        //Baidu.
        StatService.onPageStart(this, title);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, title);
    }

    /**
     * 结束加载
     */
    public void hideLoading() {
        // Closes only the TipLoadDialog; the state manager's loading page stays until the screen
        // switches state.
        tipLoadDialog.dismiss();
    }

    public void toastShow(String mString) {
        // The application context is used, so the toast does not hold this activity.
        ToastUtils.showLong(getApplicationContext(), mString);
    }

    /**
     * Builds the state pages around the given content view; it must run before showLoading or any
     * state tap, and after onCreate if the presenter is to get its runnable.
     */
    protected void init_view(View view) {
        final LayoutInflater inflater = LayoutInflater.from(this);
        View empty = inflater.inflate(R.layout.pager_empty_aku, null);
        ImageView img = empty.findViewById(R.id.iv_empty_state);
        TextView textViewempty = empty.findViewById(R.id.tv_empty_state);
        // With a custom empty title, taps on the empty page open FeedBackAct instead of reloading.
        if (getNulltitle() != null) {
            SpannableStringBuilder style2 = new SpannableStringBuilder(getNulltitle());
            // Colours characters 0–6 grey, 7–8 in maintain_color and 9 to the end grey; e.g. a
            // 12-character title gets grey 0–6, accent 7–8, grey 9–11. A title shorter than 9
            // characters would make setSpan throw.
            style2.setSpan(new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.c_99)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style2.setSpan(new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.maintain_color)), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style2.setSpan(new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.c_99)), 9, getNulltitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textViewempty.setText(style2);
            textViewempty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到意见反馈
                    Intent intent = new Intent(BaseActivity.this, FeedBackAct.class);
                    startActivity(intent);
                }
            });
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到意见反馈
                    Intent intent = new Intent(BaseActivity.this, FeedBackAct.class);
                    startActivity(intent);
                }
            });
        } else {
            // Without a custom title, the layout's own empty text is used: characters 0–6 grey and
            // 7 to the end in maintain_color, so that text needs at least 7 characters.
            SpannableStringBuilder style2 = new SpannableStringBuilder(textViewempty.getText().toString());
            style2.setSpan(new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.c_99)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style2.setSpan(new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.maintain_color)), 7, textViewempty.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textViewempty.setText(style2);
            textViewempty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until setOnStateListener is called; otherwise loading is
                    // shown before onClickEmpty asks the screen to reload.
                    if (onStateListener != null) {
                        pageStateManager.showLoading();
                        onStateListener.onClickEmpty();
                    }
                }
            });
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStateListener != null) {
                        pageStateManager.showLoading();
                        onStateListener.onClickEmpty();
                    }
                }
            });
        }
        final View error = inflater.inflate(R.layout.pager_error_aku, null);
        ImageView img1 = error.findViewById(R.id.iv_error_state);
        TextView tvErrorState = error.findViewById(R.id.tv_error_state);
        SpannableStringBuilder style = new SpannableStringBuilder(tvErrorState.getText().toString());
        // The error text gets grey for characters 0–5 and maintain_color from 6 to the end.
        style.setSpan(new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.c_99)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.maintain_color)), 6, tvErrorState.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvErrorState.setText(style);
        tvErrorState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // As with the empty page, the loading page comes first, then onClickErr, and only
                // when a listener is set.
                if (onStateListener != null) {
                    pageStateManager.showLoading();
                    onStateListener.onClickErr();
                }
            }
        });
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStateListener != null) {
                    pageStateManager.showLoading();
                    onStateListener.onClickErr();
                }
            }
        });
        // The fixed net-error text follows the same split: first 6 characters grey, the rest
        // accent colour.
        SpannableStringBuilder style3 = new SpannableStringBuilder("网络不给力，请刷新试试");
        style3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_99)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintain_color)), 6, "网络不给力，请刷新试试".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pageStateManager = StateManager.builder(this)
                .setContent(view)
                //设置loading 的布局
                .setLoadingView(R.layout.pager_load_aku)
                .setEmptyView(empty)
                .setEmptyImage(R.drawable.icon_message_null)
                //设置错误的布局
                .setErrorView(error)
                .setErrorImage(R.drawable.error_net)
                // 设置没有网络的布局
                .setNetErrorView(R.layout.pager_net_error_aku)
                .setNetErrorImage(R.drawable.error_net)
                .setNetErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The net-error page reuses onClickErr, so screens handle both error kinds
                        // in one callback.
                        if (onStateListener != null) {
                            pageStateManager.showLoading();
                            onStateListener.onClickErr();
                        }
                    }
                })
                .setNetErrorText(style3)
                .build();
        // Lets the presenter switch this screen to its loading page through a runnable, which only
        // exists once a presenter and state manager are both present.
        if (mvpPresenter != null && pageStateManager != null) {
            mvpPresenter.runnable = new Runnable() {
                @Override
                public void run() {
                    pageStateManager.showLoading();
                }
            };
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down the keyboard is hidden if the tap lands outside the focused
        // EditText, then the event goes through normal activity dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev) && is_show) {
                LogUtils.hidenKeyboars(this, v);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // For later events, the window's view tree gets the event first, and onTouchEvent runs
        // only if no view consumed it.
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Stays false when nothing has focus or the focused view is not an EditText, so the
        // keyboard is left alone.
        boolean s = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are exclusive. For example, an EditText at left 40, top 200, size 300×60
            // spans x 40–340 and y 200–260, so a touch at (100, 230) keeps the keyboard, while
            // (100, 300) or exactly x=40 hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                s = false;
            } else {
                s = true;
            }
        }
        return s;
    }

}
