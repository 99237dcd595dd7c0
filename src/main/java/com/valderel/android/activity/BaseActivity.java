/*
 * Base for the app's screens. In onCreate each instance registers with AppManager, and in
 * onDestroy it unregisters. It also gets a progress dialog, a tinted status bar, and a state
 * layout that is looked up lazily to show loading, tip and error states. It overrides starting and
 * finishing to add slide transitions by direction, hides the soft keyboard when a touch lands
 * outside the focused text field, suppresses repeated toasts, and opens search on a quick double
 * press of the menu key. Subclasses customise it through the hooks getIntentParamsKey, refresh and
 * needTintSystemBar.
 */
package com.valderel.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.valderel.android.base.App;
import com.valderel.android.AppManager;
import com.valderel.android.R;
import com.valderel.android.pages.login.LoginActivity;
import com.valderel.android.pages.register.RegisterActivity;
import com.valderel.android.pages.search.SearchActivity;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.SystemBarTintManager;
import com.valderel.android.view.StateLayout;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 抽象的activiy父类，便于做页面自定义风格的设置与对activity的管理<br>
 * 所有activity需要继承该类
 */
public abstract class BaseActivity extends SwipeBackActivity {

    /**
     * Made in onCreate; onPause dismisses it if it is showing, so it is not left on screen once
     * the activity is paused.
     */
    protected ProgressDialog dialog;
    protected App app;

    /**
     * Legacy loading views looked up by id in initLoadingViews; any of them stays null if the
     * current content has no such id.
     */
    private ProgressBar progressBar;
    private TextView loadingTipsTv;
    private LinearLayout loadingRootRL;
    private Button loadingFeedbackBtn;
    private Button loadingPublishBtn;
    private LinearLayout loadingButtonsLL;

    /**
     * Found and cached on first use by isSateLayoutNull, not in onCreate.
     */
    private StateLayout mStateLayout;

    /**
     * Counts menu presses until doubleClickHandler checks them 300 ms after each press.
     */
    private int menuCount = 0;
    private boolean isNeedDismissEdit = true;

    /**
     * Text and time of the last toast shown, used by showToastMessage to drop repeats.
     */
    private String lastToastMessage;
    private long lastToastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets AppManager.exit finish this screen; onDestroy removes it again.
        AppManager.addActivity(this);
        app = (App) getApplication();
        dialog = new ProgressDialog(this);
        initSystemBar();
        initLoadingViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.removeActivity(this);
    }

    protected void initToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            if (title != null)
                getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // toolbar is used without a null check, so the layout must contain R.id.toolbar when this
        // runs. A navigation tap goes through finish(), which plays the finish transition.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected void initToolbar() {
        initToolbar(null);
    }

    /**
     * Returns true as soon as one declared key is missing from the launching intent, and false
     * when no keys are declared or all are present.
     */
    protected boolean hasNullExtra() {
        if (getIntentParamsKey() != null) {
            for (String key : getIntentParamsKey()) {
                if (!getIntent().hasExtra(key)) {
                    LogUtil.i("no intent params", key);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Hook where subclasses return the extra names they require; null means none are required.
     */
    protected String[] getIntentParamsKey() {
        return null;
    }

    /**
     * An exception here, such as a cast failure on a view of the wrong type, is printed and
     * swallowed, which leaves the remaining fields null.
     */
    public void initLoadingViews() {
        try {
            loadingRootRL = (LinearLayout) findViewById(R.id.ll_loadding_root);
            loadingTipsTv = (TextView) findViewById(R.id.tv_loading_tips);
            loadingPublishBtn = (Button) findViewById(R.id.btn_loading_publish);
            loadingFeedbackBtn = (Button) findViewById(R.id.btn_loading_feedback);
            loadingButtonsLL = (LinearLayout) findViewById(R.id.ll_loading_buttons);
            progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading() {
        if (isSateLayoutNull())
            return;
        mStateLayout.startLoading();
    }

    /**
     * Besides the check, this does the lazy lookup. On the first call with state_layout present it
     * caches the view, wires retry to refresh() and returns false. It returns true only when there
     * is no state layout, and callers then do nothing.
     */
    private boolean isSateLayoutNull() {
        boolean flag = false;
        if (mStateLayout == null) {
            if (findViewById(R.id.state_layout) != null) {
                mStateLayout = (StateLayout) findViewById(R.id.state_layout);
                mStateLayout.setCallBack(new StateLayout.CallBack() {
                    @Override
                    public void retry() {
                        refresh();
                    }
                });
            } else
                flag = true;
        }
        return flag;
    }


    private void loadComplete() {
        if (isSateLayoutNull())
            return;
        mStateLayout.loadComplete();
    }

    public void showTips(String message, boolean canRetry) {
        if (isSateLayoutNull())
            return;
        mStateLayout.setMessage(message, canRetry);
    }

    public void showTips(String message) {
        showTips(message, true);
    }

    /**
     * Sets the not-found error layout on the state layout, with its two actions calling the
     * listeners with a null view. It also shows the legacy button row when that row exists.
     */
    public void showLoadingButtons(@NonNull String message,
                                   final View.OnClickListener leftListener, final View.OnClickListener rightListener) {
        if (isSateLayoutNull())
            return;
        mStateLayout.setErrorLayout(R.layout.layout_not_found, new StateLayout.Action() {
            @Override
            public void action1() {
                leftListener.onClick(null);
            }

            @Override
            public void action2() {
                rightListener.onClick(null);
            }
        });
        // Only the button row is null-checked; the other legacy views are expected to exist
        // whenever it does.
        if (loadingButtonsLL != null) {
            loadingButtonsLL.setVisibility(View.VISIBLE);
            loadingRootRL.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            loadingTipsTv.setVisibility(View.VISIBLE);
            loadingTipsTv.setText(message);
            loadingFeedbackBtn.setOnClickListener(leftListener);
            loadingPublishBtn.setOnClickListener(rightListener);
        }
    }

    public void showToastMessage(String message) {

        // A toast shows when none has been shown yet, when 10 seconds have passed, or when the
        // text differs. Example: the same text at 0 s and at 4 s shows once; at 12 s it shows
        // again; a different text at 4 s shows at once.
        if (lastToastTime == 0 || System.currentTimeMillis() - lastToastTime >= 10000
                || lastToastMessage == null || !lastToastMessage.equals(message)) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
                    .show();
            lastToastMessage = message;
            lastToastTime = System.currentTimeMillis();
        }

    }

    public void hideLoading() {
        loadComplete();
    }

    /**
     * With animation false, the legacy root view is also hidden outright once the state layout
     * completes.
     */
    public void hideLoading(boolean animation) {
        hideLoading();
        if (animation)
            hideLoading();
        else if (loadingRootRL != null)
            loadingRootRL.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden if the touch falls outside the focused EditText,
        // and normal dispatch then goes on. Other actions go to the window first and then to
        // onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Lets a screen keep the keyboard open when the user touches outside the text field.
     */
    public void setIsNeedDismissEdit(boolean isNeed) {
        isNeedDismissEdit = isNeed;
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the event coordinates with the field's position in the window; the checks are
        // strict, so the edges count as outside. Example: a field at left 100 and top 200, sized
        // 300 by 80, spans x from 100 to 400 and y from 200 to 280. A touch at (250, 240) keeps
        // the keyboard, and one at (250, 300) hides it.
        if (isNeedDismissEdit && v != null && (v instanceof EditText)) {

            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics agent is called here and in onPause, so each span while the screen is in
        // the foreground is paired.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Every plain finish(), including the toolbar back tap, plays the finish animation.
        overridePendingTransition(R.anim.finish_activity_out, R.anim.activity_out);
    }

    /**
     * The direction is ignored, and the screen finishes without overriding the transition.
     */
    public void finish(ACTIVITY_DIRECTION direction) {
        super.finish();
    }

    /**
     * Used by AppManager.exit to close screens without the finish animation.
     */
    public void finishWithNoAnimation() {
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        // A plain startActivity defaults to sliding in from the right.
        startActivity(intent, ACTIVITY_DIRECTION.RIGHT);
    }

    public void startActivity(Intent intent, ACTIVITY_DIRECTION direction) {
        super.startActivity(intent);
        int in = 0, out = 0;
        // Each direction picks its own enter animation. BOTTOM has its own exit animation, while
        // TOP, LEFT and RIGHT share the right-side exit.
        switch (direction) {
            case TOP:
                in = R.anim.activity_in_from_top;
                out = R.anim.start_activity_out_from_right;
                break;
            case BOTTOM:
                in = R.anim.activity_in_from_bottom;
                out = R.anim.start_activity_out_from_bottom;
                break;
            case RIGHT:
                in = R.anim.activity_in_from_right;
                out = R.anim.start_activity_out_from_right;
                break;
            case LEFT:
                in = R.anim.activity_in_from_left;
                out = R.anim.start_activity_out_from_right;
                break;
            default:
                in = R.anim.activity_in_from_right;
                out = R.anim.start_activity_out_from_right;
                break;

        }
        overridePendingTransition(in, out);
    }

    public void startActivityWithNoAnimation(Intent intent) {
        super.startActivity(intent);
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void setText(String name) {
    }

    public void refresh() {
    }

    public int getCompatColor(int resId) {
        return ContextCompat.getColor(this, resId);
    }

    public void initSystemBar() {
        // Tinting needs KITKAT or later, and a subclass can skip it by returning false from
        // needTintSystemBar.
        if (!needTintSystemBar() || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.brand_color);
    }

    public boolean needTintSystemBar() {
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each menu press queues a check 300 ms later. Example: presses at 0 and 200 ms give a
        // count of 2 when the check at 300 ms runs, which opens search and resets the count; the
        // check at 500 ms then sees 0 and does nothing.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            menuCount++;
            doubleClickHandler.sendEmptyMessageDelayed(0, 300);
        }

        return super.onKeyDown(keyCode, event);
    }

    // Double press of the menu key opens the search page
    Handler doubleClickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A lone press is reset. Two or more open search, unless this is a login, register,
            // welcome or search screen.
            if (menuCount == 1) {
                menuCount = 0;
            } else if (menuCount >= 2 && !(BaseActivity.this instanceof LoginActivity)
                    && !(BaseActivity.this instanceof RegisterActivity)
                    && !(BaseActivity.this instanceof WelcomActivity)
                    && !(BaseActivity.this instanceof SearchActivity)) {
                startActivity(new Intent(getApplicationContext(),
                        SearchActivity.class));
                menuCount = 0;
            }
        }
    };


    /**
     * The directions that startActivity(Intent, ACTIVITY_DIRECTION) maps to enter and exit
     * animations.
     */
    public static enum ACTIVITY_DIRECTION {TOP, BOTTOM, LEFT, RIGHT}
}
