/*
 * Hosts the app's main screen: four tabs whose fragments share one container, are created on first
 * use, and are afterwards hidden and shown rather than replaced. onCreate tints the status bar,
 * installs a launcher shortcut once, posts a delayed rate-app check, opens the home tab, checks
 * for an update and requests a promotion. A Handler carries two timed messages, one clearing the
 * double-back exit flag and one running the rate-app check. onResume and onPause pair up: the
 * first refreshes the badge and registers for push notifications, and the second unregisters,
 * closes the review dialog and cancels the promotion request.
 */
package com.valderel.android.pages.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.AppManager;
import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.activity.TestActivity;
import com.valderel.android.activity.WelcomActivity;
import com.valderel.android.bean.Promotion;
import com.valderel.android.bean.User;
import com.valderel.android.pages.home.hometab.HomeFragment;
import com.valderel.android.pages.home.promotion.Contract;
import com.valderel.android.pages.home.promotion.PromotionActivity;
import com.valderel.android.pages.home.promotion.PromotionPresenter;
import com.valderel.android.pop.OpenReviewDialog;
import com.valderel.android.receiver.JPushMessageReceiver;
import com.valderel.android.utils.IntentUtils;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.PreferenceUtils;
import com.valderel.android.utils.SystemBarTintManager;
import com.valderel.android.utils.VersionUtils;

import im.fir.sdk.FIR;

import org.joda.time.DateTime;

import rx.Subscription;

public class HomeActivity extends BaseActivity implements JPushMessageReceiver.OnNotificationReceived{
    private TextView homeTv, dataTv, newsTv, meTv;
    private FragmentManager mFragmentManager;
    private HomeFragment homeFragment;
    private NewsHolderFragment newsFragment;
    private MeFragment meFragment;
    private DataFragment dataFragment;
    /**
     * True for three seconds after the first back press; a second press inside that window exits.
     */
    private boolean exitFlag = false;
    /**
     * Message code for the delayed rate-app check; 1001 is the code that clears exitFlag.
     */
    public static final int OPEN_REVIEW = 1002;
    /**
     * Count of quick successive touches and the time of the last one, with 0 meaning no streak is
     * running.
     */
    private int touchCount = 0;
    private long touchInterval = 0;
    private OpenReviewDialog openReviewDialog;
    private PromotionPresenter mPromotionPresenter;
    /**
     * The pending promotion request, kept so onPause can cancel it.
     */
    private Subscription subscription;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    exitFlag = false;
                    break;
                case OPEN_REVIEW:
                    processReview();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        refreshBadge();
        JPushMessageReceiver.addNotificationReceivedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getSwipeBackLayout().setEnableGesture(false);

        meTv = (TextView) findViewById(R.id.tv_me);
        // Found here because onResume, which always follows onCreate, calls setBadge on it.
        badgeTv = ((TextView) findViewById(R.id.badge));
        mFragmentManager = getSupportFragmentManager();
        initSystemBar();
        installShortCut();
        // The rate-app check runs 300 ms after each creation of this activity.
        handler.sendEmptyMessageDelayed(OPEN_REVIEW, 300);
        homeTv = (TextView) findViewById(R.id.home);
        // Opening the home tab first also fills in the tab views, since clearAllViewState looks up
        // any that are still null.
        switchFragment(homeTv);
        VersionUtils.getInstance(this).checkUpdate();
        checkPromotion();
    }

    private void checkPromotion() {
        if (mPromotionPresenter == null) {
            // The presenter and its view callback are built once and reused on later calls.
            mPromotionPresenter = new PromotionPresenter(new Contract.View() {
                @Override
                public void onPromotionResult(Promotion promotion) {
                    long last = PreferenceUtils.i().getLong("last_show_promotion" + promotion.id);
                    // show each promotion at most once a minute
                    if (System.currentTimeMillis() - last >= 60 * 1000){
                        // The timestamp is written before showing, so a second result within the
                        // minute is dropped even if the first dialog is still open.
                        PreferenceUtils.i().setLong("last_show_promotion" + promotion.id, System.currentTimeMillis());
                        new PromotionActivity(HomeActivity.this, promotion).show();
                    }
                }
            });
        }
        subscription = mPromotionPresenter.getPromotion();
    }

    /**
     * Hides every created fragment and clears all tab highlights, highlights the given view, then
     * shows or creates the fragment its id picks; each show method commits the transaction. An id
     * matching no case leaves the transaction uncommitted, so nothing is hidden.
     */
    public void switchFragment(View view) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        clearAllViewState();
        view.setActivated(true);
        switch (view.getId()) {
            case R.id.home:
                showHome(fragmentTransaction);
                break;
            case R.id.data:
                showData(fragmentTransaction);
                break;
            case R.id.news:
                showNews(fragmentTransaction);
                break;
            case R.id.me:
                // The me tab's view and meTv have different ids, so meTv is highlighted
                // separately.
                meTv.setActivated(true);
                showMe(fragmentTransaction);
                break;
        }
    }

    private void clearAllViewState() {
        // Views are looked up lazily because dataTv and newsTv are not yet assigned when onCreate
        // makes the first switch.
        if (meTv == null) meTv = (TextView) findViewById(R.id.tv_me);
        if (homeTv == null) homeTv = (TextView) findViewById(R.id.home);
        if (dataTv == null) dataTv = (TextView) findViewById(R.id.data);
        if (newsTv == null) newsTv = (TextView) findViewById(R.id.news);
        meTv.setActivated(false);
        homeTv.setActivated(false);
        dataTv.setActivated(false);
        newsTv.setActivated(false);
    }

    /**
     * A fragment is added only the first time; later it is shown again with its state kept,
     * because switching hides it rather than removing it.
     */
    private void showHome(FragmentTransaction fragmentTransaction) {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            fragmentTransaction.add(R.id.fl_fragment_container, homeFragment);
        } else {
            fragmentTransaction.show(homeFragment);
        }
        fragmentTransaction.commit();
    }

    private void showData(FragmentTransaction fragmentTransaction) {
        if (dataFragment == null) {
            dataFragment = new DataFragment();
            fragmentTransaction.add(R.id.fl_fragment_container, dataFragment);
        } else {
            fragmentTransaction.show(dataFragment);
        }
        fragmentTransaction.commit();
    }

    private void showNews(FragmentTransaction fragmentTransaction) {
        if (newsFragment == null) {
            newsFragment = new NewsHolderFragment();
            fragmentTransaction.add(R.id.fl_fragment_container, newsFragment);
        } else {
            fragmentTransaction.show(newsFragment);
        }
        fragmentTransaction.commit();
    }

    private void showMe(FragmentTransaction fragmentTransaction) {
        if (meFragment == null) {
            meFragment = new MeFragment();
            fragmentTransaction.add(R.id.fl_fragment_container, meFragment);
        } else {
            fragmentTransaction.show(meFragment);
        }
        fragmentTransaction.commit();
    }

    // ten quick taps open the test screen for the developer account
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only finger-down events count. Example: ten presses, each under 500 ms after the last,
        // reach count 10 and reset to 0. A press after a 600 ms pause is counted and then zeroed
        // along with the timer, so the next press starts a new streak at 1. Touches consumed by
        // child views never reach here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchCount += 1;
            if (touchInterval == 0) {
                touchInterval = System.currentTimeMillis();
            } else {
                if (System.currentTimeMillis() - touchInterval < 500) {
                    touchInterval = System.currentTimeMillis();
                } else {
                    touchCount = 0;
                    touchInterval = 0;
                }
            }
            if (touchCount == 10) {
                touchCount = 0;
                // Only a signed-in user with this exact username gets the test screen; the count
                // resets either way.
                if (User.currentUser() != null && User.currentUser().username.equals("devtester")) {
                    startActivity(new Intent(this, TestActivity.class));
                }
            }
            LogUtil.i("time", "touchcount:" + touchCount);
        }
        return super.onTouchEvent(event);
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) fragmentTransaction.hide(homeFragment);
        if (newsFragment != null) fragmentTransaction.hide(newsFragment);
        if (meFragment != null) fragmentTransaction.hide(meFragment);
        if (dataFragment != null) fragmentTransaction.hide(dataFragment);
    }

    /**
     * Does nothing once the user has accepted or refused. The first run only records the start
     * time, and later runs compare now with that time plus the delay. Example: postponed at noon,
     * the prompt returns at the first check after noon the next day.
     */
    private void processReview() {
        boolean hasReview = PreferenceUtils.i().getBoolean("Review_confirm");
        boolean nexTime = PreferenceUtils.i().getBoolean("Review_on_next");
        boolean refusal = PreferenceUtils.i().getBoolean("Review_refusal");
        long initTime = PreferenceUtils.i().getLong("Review_init_time");
        if (!refusal && !hasReview) {
            if (initTime == 0) {
                PreferenceUtils.i().setLong("Review_init_time", System.currentTimeMillis());
            } else {
                // ask again one day later if postponed, otherwise one month after first launch
                DateTime dateTime = new DateTime(initTime);
                if (nexTime){
                    dateTime = dateTime.plusDays(1);
                }else {
                    dateTime = dateTime.plusMonths(1);
                }
                if (System.currentTimeMillis() - dateTime.getMillis() > 0){
                    openReview();
                }
            }
        }
    }

    /**
     * The dialog is built once and reused. Postponing also resets the start time to now, so the
     * one-day delay counts from the postponement. Accepting or refusing sets a flag that
     * processReview checks first.
     */
    private void openReview() {
        if (openReviewDialog == null) {
            openReviewDialog = new OpenReviewDialog(this, new OpenReviewDialog.ReviewCallback() {
                @Override
                public void onReview() {
                    IntentUtils.openReview(HomeActivity.this);
                    PreferenceUtils.i().setBoolean("Review_confirm", true);
                }

                @Override
                public void onRefusal() {
                    PreferenceUtils.i().setBoolean("Review_refusal", true);
                }

                @Override
                public void onNext() {
                    PreferenceUtils.i().setBoolean("Review_on_next", true);
                    PreferenceUtils.i().setLong("Review_init_time", System.currentTimeMillis());
                }
            });
        } 
        openReviewDialog.show();
    }

    private void installShortCut() {
        // A stored flag limits the shortcut install to the first launch that reaches this screen.
        if (!PreferenceUtils.i().getBoolean("add_shortcut_to_launcher")){
            IntentUtils.intallShortCut(this, WelcomActivity.class, getString(R.string.app_name), BitmapFactory.decodeResource(getResources(), R.drawable.icon));
            PreferenceUtils.i().setBoolean("add_shortcut_to_launcher", true);
        }
    }

    @Override
    public void initSystemBar() {
        // Status bar tinting is applied only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            SystemBarTintManager manager = new SystemBarTintManager(this);
            manager.setStatusBarTintEnabled(true);
            manager.setStatusBarTintResource(R.color.brand_color);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at t=0 shows the toast and schedules 1001 for t=3000 ms. A press at
        // t=2000 exits the app, and one at t=3500 starts over.
        if (exitFlag) {
            AppManager.exit();
            finish();
        } else {
            exitFlag = true;
            handler.sendEmptyMessageDelayed(1001, 3000);
            showToastMessage(getString(R.string.one_more_press_to_quite));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed so it does not outlive the visible activity. The listener
        // removal mirrors the add in onResume.
        if (openReviewDialog != null && openReviewDialog.isShowing()) openReviewDialog.dismiss();
        JPushMessageReceiver.removeNotificationReceivedListener(this);
        // Cancels the promotion request if it is still running; the promotion is only requested
        // from onCreate.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    private TextView badgeTv;
    /**
     * Called by the push receiver while this activity is registered, which is between onResume and
     * onPause.
     */
    @Override
    public void onNotificationReceive() {
        refreshBadge();
    }

    /**
     * Below Android M the SDK starts directly. From M on it needs READ_PHONE_STATE; if that is not
     * granted, the permission is requested with code 100 and startup waits for
     * onRequestPermissionsResult.
     */
    private void initBugHd() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            FIR.init(app);
        }else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                FIR.init(app);
            }else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the SDK only for request code 100 with the first result granted; a denial leaves
        // it unstarted.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            FIR.init(app);
        }
    }

    /**
     * The me fragment's badge is updated only after that fragment has been created. The activity's
     * own badge follows the app's needNotification() flag.
     */
    private void refreshBadge(){
        if (meFragment != null){
            meFragment.setBadge();
        }
        setBadge();
    }

    private void setBadge() {
        if (app.needNotification()){
            badgeTv.setVisibility(View.VISIBLE);
        }else {
            badgeTv.setVisibility(View.GONE);
        }
    }


}
