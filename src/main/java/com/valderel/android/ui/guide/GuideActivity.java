/*
 * Acts as the launch screen and decides which screen the app opens next. On the first run it
 * builds a four-image swipe guide. On later runs it reads shared preferences for privacy consent,
 * stored user info and a forced-update flag. It then shows a cached splash ad (image or video,
 * with a five-second skip countdown), routes a deep link by its query parameters, opens the
 * position chooser once per user, or goes to the main screen. Most branches start another activity
 * and finish this one. The Handler field and the pager's touch listener share isContinue and
 * currentImgIndex to drive page auto-advance.
 */
package com.valderel.android.ui.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dyhdyh.support.countdowntimer.CountDownTimerSupport;
import com.dyhdyh.support.countdowntimer.OnCountDownTimerListener;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.ADModel;
import com.valderel.android.ui.login_regist.login.Login_Act;
import com.valderel.android.ui.login_regist.regist.Regist_Act;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.main.TempMainAct;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailAct;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.android.ui.position_choose.PositionChooseAct;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.SHA;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class GuideActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewPager mViewPager;
    /**
     * One view per entry of imgIdArray, built by viewpager_go; the pager adapter hands out these
     * same views instead of creating new ones.
     */
    private ImageView[] imageviews;
    private int[] imgIdArray;

    private TextView mIntoMain;
    private RelativeLayout frame;
    private LinearLayout privacy_ll;

    /**
     * Whether the guide pager keeps auto-advancing: viewpager_go and a touch-down or move clear
     * it, and a touch-up sets it again.
     */
    private boolean isContinue = true;
    /**
     * Last page index reported by onPageSelected; the handler advances from this value and each
     * queued message copies it into arg1.
     */
    private int currentImgIndex = 0;
    /**
     * Set once the user leaves through the ad, so the countdown's onFinish and the video's
     * completion listener do not also open the main screen.
     */
    private boolean to_other = false;

    private ImageView adImg;
    private ViewStub viewstubTest;
    private TextView tvSkip;

    private CountDownTimerSupport mTimer;
    /**
     * Each message moves the pager one page past currentImgIndex and, while isContinue holds,
     * queues the next message 3000 ms later, so paging runs as a chain of delayed messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops any other queued message with the same what code, so a second chain cannot run
            // alongside this one.
            handler.removeMessages(msg.what);
            mViewPager.setCurrentItem(currentImgIndex + 1);
            if (isContinue) {
                Message message = Message.obtain();
                message.arg1 = currentImgIndex;
                handler.sendMessageDelayed(message, 3000);
            }

        }
    };
    /**
     * Ad parsed in initData from the cached "ad_message" JSON; adIntent passes it to the main
     * screen and the video touch handler reads its link.
     */
    private ADModel.DataBean.BannerAdBean bannerAdBean;
    private RelativeLayout rlLayout;

    /**
     * Found inside the inflated ad stub, so it stays null unless iniAdView ran; onStop checks for
     * that.
     */
    private VideoView videoview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so it applies to the inflated
        // layout.
        setTheme(R.style.AppBaseTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guide);
        frame = (RelativeLayout) findViewById(R.id.frame);
        privacy_ll = (LinearLayout) findViewById(R.id.privacy);
        // init and showPrivacy switch the visibility of frame and privacy_ll, so both are bound
        // before init runs.
        init();
    }

    /**
     * Masking screenLayout keeps only the size bits; the size constants rise from small to xlarge,
     * so this is true for LARGE and XLARGE screens.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 展示隐私声明
     */
    private void showPrivacy() {
        // The privacy layout replaces the guide frame on screen.
        privacy_ll.setVisibility(View.VISIBLE);
        frame.setVisibility(View.GONE);
        // Once consent has been saved, the button opens registration and finishes; without consent
        // it shows the privacy layout and the agreement dialog again.
        findViewById(R.id.tv_konw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharePrenceHelper.getBooleanData("privacy_is_shows")) {
                    toRegister();
                    finish();
                } else {
                    showPrivacy();
                }
            }
        });
        // The confirm button stores the consent flag and starts third-party setup; any other
        // clicked view opens TempMainAct. Neither branch finishes this activity.
        new AgreementDialog(GuideActivity.this).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_comfir) {
                    SharePrenceHelper.setInfo("privacy_is_shows", true);
                    App.app.initThirdPart();
                } else {
                    toTempMain();
                }
            }
        }).show();
    }

    private void init() {
        // Any deep-link scheme and data on this intent decide the logged-in routing further down.
        Intent intent = getIntent();
        String ver_name = RxDeviceTool.getVerName(GuideActivity.this);
        // First run: "not_first" is unset. The current time stored in "time" is later read by
        // initData for the ad frequency check.
        if (!SharePrenceHelper.getBooleanData("not_first")) {
            privacy_ll.setVisibility(View.GONE);
            frame.setVisibility(View.VISIBLE);
            SharePrenceHelper.setInfo("scale", 1);
            SharePrenceHelper.setInfo("time", System.currentTimeMillis());
            SharePrenceHelper.setInfo("not_first", true);
            // The order matters: initGuide fills imgIdArray and finds the pager, viewpager_go
            // builds imageviews from that array, and initPage sets the adapter that reads
            // imageviews.
            initGuide();
            viewpager_go();
            initPage();
        } else {
            // A returning user without saved consent gets the privacy screen, and nothing else
            // runs on this launch.
            if (!SharePrenceHelper.getBooleanData("privacy_is_shows")) {
                showPrivacy();
                return;
            }
            // Without the mobile-binding flag, the stored user is cleared before the login checks
            // below.
            if (!SharePrenceHelper.getBooleanData("is_bind_mobile")) {
                App.app.setUserInfo(null);
            }
            // Treated as logged out when UserInfo is null or empty, is_force is empty, or is_force
            // is "1" and the version name with its dots removed is at most 2900. For example,
            // "2.9.0" becomes 290, which passes.
            if ((null == SharePrenceHelper.getStringData("UserInfo")) || (SharePrenceHelper.getStringData("UserInfo").equals("")) || (SharePrenceHelper.getStringData("is_force").isEmpty()) || ((SharePrenceHelper.getStringData("is_force").equals("1")) && (Integer.valueOf(ver_name.replaceAll("\\.", "")).intValue() <= 2900)))
            {
                // Only a launch that came through a link scheme records this analytics event.
                if (intent.getScheme() != null) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("短信", "短信_Android未登录", "1009", "短信");
                }
                App.app.setUserInfo(null);
                // iniAdView must run before initData, because initData uses the videoview, adImg
                // and mTimer that it creates.
                iniAdView();
                initData();
            } else {//非第一次安装

                // Logged-in user: deep links are handled first, and each handler returns before
                // the ad and position checks.
                Uri uri = intent.getData();
                if (intent.getScheme() != null) {
                    // A "yaozhapp" link carrying a type parameter goes to noteShareOrder;
                    // otherwise a jump_position parameter goes to webShareGo.
                    if (uri != null && uri.getQueryParameter("type") != null && intent.getScheme().equals("yaozhapp")) {
                        noteShareOrder(uri);
                        return;
                    }
                    if (uri.getQueryParameter("jump_position") != null) {
                        webShareGo(uri);
                        return;
                    }
                }

                // has_ad of 1 shows the cached ad if there is one; otherwise the flow falls
                // through to the same position check used when there is no ad.
                if (App.app.getUserInfo().getHas_ad() == 1) {
                    //有广告
                    if (SharePrenceHelper.getStringData("ad_message") != null) {
                        iniAdView();
                        initData();
                    }else{
                        // The key is the uid with "choosepostion_ed" appended, e.g. uid "42" gives
                        // "42choosepostion_ed", so the chooser is tracked per account.
                        String positionEd=new StringBuffer(App.app.getUserInfo().getUid()).append("choosepostion_ed").toString();
                        // The chooser opens only if it was never shown for this uid and the
                        // profile position is null or empty. The flag is saved before starting it,
                        // so it does not open again on the next launch.
                        if(!SharePrenceHelper.getBooleanData(positionEd)&&(App.app.getUserInfo().getPosition()==null||App.app.getUserInfo().getPosition().equals(""))){
                            SharePrenceHelper.setInfo(positionEd,true);
                            //定位页拉起定位
                            Intent i_position_choose=new Intent(this,PositionChooseAct.class);
                            startActivity(i_position_choose);
                            finish();
                        }else{
                            toMain();
                            finish();
                        }
                    }
                } else {
                    //无广告进入主页
                    String positionEd=new StringBuffer(App.app.getUserInfo().getUid()).append("choosepostion_ed").toString();
                    if(!SharePrenceHelper.getBooleanData(positionEd)&&(App.app.getUserInfo().getPosition()==null||App.app.getUserInfo().getPosition().equals(""))){
                        SharePrenceHelper.setInfo(positionEd,true);
                        //定位页拉起定位
                        Intent i_position_choose=new Intent(this,PositionChooseAct.class);
                        startActivity(i_position_choose);
                        finish();
                    }else{
                        toMain();
                        finish();
                    }
                }
            }
        }
    }

    /**
     * 根据链接参数跳转订单详情或会员页
     */
    private void noteShareOrder(Uri uri) {
        // type "1" opens the main screen, "2" needs order_no and sign to open the order detail,
        // "3" and "4" need a valid sign to open the VIP page, and any other value opens the main
        // screen.
        LogUtil.e("uri--->" + uri.getQuery());
        if (uri.getQueryParameter("type").equals("1")) {
            startActivity(new Intent(this, MainAct.class));
            finish();
        } else if (uri.getQueryParameter("type").equals("2")) {
            if (uri.getQueryParameter("order_no") != null && uri.getQueryParameter("sign") != null) {
                // With no uid, "0" is used, so the expected sign for such a user is md5 applied
                // twice to "0".
                String uid = "0";
                if (App.app.getUserInfo().getUid() != null && !App.app.getUserInfo().getUid().equals("")) {
                    uid = App.app.getUserInfo().getUid();
                }
                // The link's sign must equal md5 of md5 of the uid; a missing or different sign
                // falls back to the main screen.
                String ss = SHA.md5(SHA.md5(uid));
                String uri_ss = uri.getQueryParameter("sign");
                if (uri_ss != null && ss != null && ss.equals(uri_ss)) {
                    Intent i = new Intent(this, OrderDetailAct.class);
                    // The guide_ad_go extra tells the opened screen it was reached from here.
                    i.putExtra("guide_ad_go", true);
                    i.putExtra("order_no", uri.getQueryParameter("order_no"));
                    startActivity(i);
                } else {
                    startActivity(new Intent(this, MainAct.class));
                }
                finish();
            } else {
                startActivity(new Intent(this, MainAct.class));
                finish();
            }
        } else if (uri.getQueryParameter("type").equals("3") || uri.getQueryParameter("type").equals("4")) {
            String uid = "0";
            if (App.app.getUserInfo().getUid() != null && !App.app.getUserInfo().getUid().equals("")) {
                uid = App.app.getUserInfo().getUid();
            }
            String ss = SHA.md5(SHA.md5(uid));
            String uri_ss = uri.getQueryParameter("sign");
            if (uri_ss != null && ss != null && ss.equals(uri_ss)) {
                if (uri.getQueryParameter("type").equals("3")) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("短信", "短信_即将到期_Android已登录", "1009", "短信");
                } else {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("短信", "短信_已过期_Android已登录", "1009", "短信");
                }
                Intent i = new Intent(this, VipMembersAct.class);
                i.putExtra("guide_ad_go", true);
                startActivity(i);
                finish();
            } else {
                startActivity(new Intent(this, MainAct.class));
                finish();
            }
        } else {
            startActivity(new Intent(this, MainAct.class));
            finish();
        }
    }

    /**
     * Every jump_position value opens MainAct with extras and finishes: "1" adds type "new", "5"
     * passes the split query as "web_share", "6" passes mid, and any other value passes href and
     * the split query as "db_hasmap".
     */
    private void webShareGo(Uri uri) {
        Intent i;
        switch (uri.getQueryParameter("jump_position")) {
            case "1":
                i = new Intent(this, MainAct.class);
                i.putExtra("type", "new");
                i.putExtra("jump_position", uri.getQueryParameter("jump_position"));
                startActivity(i);
                finish();
                break;
            case "5":
                i = new Intent(this, MainAct.class);
                i.putExtra("jump_position", uri.getQueryParameter("jump_position"));
                LogUtil.e("jump_position-->" + uri.getQueryParameter("jump_position"));
                String query5 = uri.getQuery();//获取参数
                // The query is split on "&" into raw name=value pieces; e.g.
                // "jump_position=5&id=3" gives ["jump_position=5", "id=3"].
                String[] strs5 = query5.split("&");
                ArrayList<String> db5 = new ArrayList<>();
                for (int j = 0; j < strs5.length; j++) {
                    db5.add(strs5[j]);
                    LogUtil.e("strs-->" + strs5[j]);
                }
                i.putExtra("web_share", db5);
                startActivityForResult(i, 17);
                finish();
                break;
            case "6":
                i = new Intent(this, MainAct.class);
                i.putExtra("jump_position", uri.getQueryParameter("jump_position"));
                i.putExtra("mid", uri.getQueryParameter("mid"));
                startActivityForResult(i, 17);
                finish();
                break;
            default:
                i = new Intent(this, MainAct.class);
                i.putExtra("href", uri.getQueryParameter("href"));
                i.putExtra("jump_position", uri.getQueryParameter("jump_position"));
                String query = uri.getQuery();//获取参数
                String[] strs = query.split("&");
                LogUtil.e("query-->" + query);
                ArrayList<String> db = new ArrayList<>();
                for (int j = 0; j < strs.length; j++) {
                    db.add(strs[j]);
                    LogUtil.e("strs-->" + strs[j]);

                }
                i.putExtra("db_hasmap", db);
                startActivityForResult(i, 17);
                finish();
                break;
        }

    }

    /**
     * Hides the guide frame, inflates the ad layout from the ViewStub, wires its click targets and
     * builds the skip countdown. A ViewStub can be inflated only once, so this runs at most once
     * per activity.
     */
    private void iniAdView() {
        frame = (RelativeLayout) findViewById(R.id.frame);
        frame.setVisibility(View.GONE);
        viewstubTest = (ViewStub) findViewById(R.id.viewstub_test);
        View inflate = viewstubTest.inflate();
        tvSkip = (TextView) inflate.findViewById(R.id.tv_skip);
        rlLayout = (RelativeLayout) inflate.findViewById(R.id.rl_layout);
        rlLayout.setOnClickListener(this);
        adImg = (ImageView) inflate.findViewById(R.id.ad_img);
        adImg.setOnClickListener(this);
        videoview = (VideoView) inflate.findViewById(R.id.videoview);
        viewstubTest.setVisibility(View.VISIBLE);
        // Counts down five seconds, ticking once per second. Each tick shows count and then
        // decrements it, so the label reads 5, 4, 3 and so on. onFinish opens the main screen
        // unless to_other was set.
        mTimer = new CountDownTimerSupport(5 * 1000, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSkip.setText(new StringBuffer("跳  过 ").append(count).toString());
                count--;
            }

            @Override
            public void onFinish() {
                if (!to_other) {
                    toMain();
                    finish();
                }
            }
        });
    }

    /**
     * Seconds shown on the skip label; it starts at 5 and is never reset.
     */
    int count = 5;

    private void initGuide() {
        mViewPager = (ViewPager) findViewById(R.id.guidepage_viewpager);
        mIntoMain = (TextView) findViewById(R.id.activity_guidepage_intomain);
        mIntoMain.setOnClickListener(this);
        // Four guide images; their count sets the page count and the last-page index checked in
        // onPageSelected.
        imgIdArray = new int[]{R.drawable.uoko_guide_background_1, R.drawable.uoko_guide_background_2,
                R.drawable.uoko_guide_background_3, R.drawable.uoko_guide_background_4};
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The enter button, visible only on the last guide page, leads to the privacy flow
            // rather than straight to the main screen.
            case R.id.activity_guidepage_intomain:

                showPrivacy();
                break;
            // The skip area ends the ad at once and goes to the main screen.
            case R.id.rl_layout:
                toMain();
                finish();
                break;
            // Tapping the ad image opens the ad's target through adIntent.
            case R.id.ad_img://跳转

                adIntent();

                break;
        }
    }

    private void gotoLogin() {
        // Uses the application context and closes this screen after starting login.
        startActivity(new Intent(getApplicationContext(), Login_Act.class));
        finish();
    }


    /**
     * 初始化Viewpager页面
     */
    public void viewpager_go() {
        // Clearing isContinue here means initPage queues no first auto-advance; paging starts only
        // after a touch ends.
        isContinue = false;
        imageviews = new ImageView[imgIdArray.length];
        for (int i = 0; i < imageviews.length; i++) {
            ImageView imageview = new ImageView(getApplicationContext());
            // Picasso loads each drawable into its view asynchronously, so the views can be added
            // to the pager before their images appear.
            Picasso.with(getApplicationContext()).load(imgIdArray[i]).into(imageview);
            imageviews[i] = imageview;
        }
    }

    private void adIntent() {
        // to_other is set and the timer stopped first, so the countdown finish cannot also open
        // the main screen; disabling adImg blocks repeated taps.
        to_other = true;
        if (mTimer != null && mTimer.isStart())
            mTimer.stop();
        adImg.setEnabled(false);
        try {
            Intent intent = new Intent(GuideActivity.this, MainAct.class);
            // The main screen receives the banner bean and has_url to open the ad's content; if
            // starting it throws, the plain main screen opens instead.
            intent.putExtra("ad_banner", bannerAdBean);
            intent.putExtra("has_url", true);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            toMain();
            finish();
        }
    }

    private void initPage() {
        // The adapter has to be set before setCurrentItem, which needs the page count.
        mViewPager.setAdapter(new MyPagerAdapter());
        mViewPager.setCurrentItem(currentImgIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentImgIndex = position;
                // With four images, the enter button shows only at index 3.
                if (position == imgIdArray.length - 1) {
                    mIntoMain.setVisibility(View.VISIBLE);
                } else {
                    mIntoMain.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Touch-down and move stop auto-advance; touch-up restarts it with a 3000 ms delay.
        // Returning false leaves the swipe itself to the pager.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Message msg = handler.obtainMessage();
                        // obtainMessage gives a message whose what is 0, the same as the chain's
                        // Message.obtain messages, so any pending advance is removed.
                        handler.removeMessages(msg.what);
                        isContinue = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isContinue = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        isContinue = true;
                        if (isContinue) {
                            Message message = Message.obtain();
                            message.arg1 = currentImgIndex;
                            handler.sendMessageDelayed(message, 3000);
                        }
                        break;
                }
                return false;
            }
        });
        if (isContinue) {
            Message message = Message.obtain();
            message.arg1 = currentImgIndex;
            handler.sendMessageDelayed(message, 3000);
        }
    }


    /**
     * One page per guide image, reusing the views built in viewpager_go; the modulo keeps any
     * position inside the array.
     */
    class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgIdArray.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its view, so identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(imageviews[position
                    % imageviews.length]);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // addView throws when the view already has a parent; the catch stops that from
            // crashing, and the view is still returned as the page key.
            try {
                ((ViewPager) container).addView(imageviews[position
                        % imageviews.length], 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return imageviews[position % imageviews.length];
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // The null check covers launches that never inflated the ad layout.
        if (videoview != null) {
            videoview.stopPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        //在Activity或Fragment的onDestroy中回收
        if (mTimer != null)
            mTimer.stop();
        // Pending auto-advance messages are cleared so the handler does not touch the pager after
        // destruction.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initData() {
        // The current time in milliseconds; it is divided by 1000 for the ad's start and end times
        // and stored in "time" when the ad shows.
        long l = System.currentTimeMillis();
        long time = SharePrenceHelper.getLongData("time");
        try {
            this.bannerAdBean = JsonUtils.jsonToObject(SharePrenceHelper.getStringData("ad_message"), ADModel.DataBean.BannerAdBean.class);
            long distanceTime = TimeUtil.getDistanceTime(l, time);
            // Shows the ad only if it parsed, its frequency is "2" (or "1" with more than 24*60 =
            // 1440 of getDistanceTime's units since "time", or time 0), and the current second
            // lies between start and end. E.g. start 1000, end 2000, now 1500 s qualifies.
            if (bannerAdBean == null ||
                    !((bannerAdBean.getFrequency().equals("2") || ((bannerAdBean.getFrequency().equals("1") && (distanceTime > 24 * 60 || time == 0))))
                            && bannerAdBean.getStart_time() < l / 1000 && bannerAdBean.getEnd_time() > l / 1000)) {
                toMain();
                finish();
            } else {
                //展示广告
                SharePrenceHelper.setInfo("time", l);
                LogUtil.e("==============111>>");
                LogUtil.e(SharePrenceHelper.getStringData("videopath"));
                LogUtil.e("" + SharePrenceHelper.getStringData("guide_img"));
                LogUtil.e("" + bannerAdBean.getType());
                // A type 4 ad with a cached path plays video. The local file is used if it has
                // bytes, otherwise the ad's content URL. File.length gives 0 for a missing file,
                // so that case streams.
                if (bannerAdBean.getType() == 4 && SharePrenceHelper.getStringData("videopath") != null) {
                    File file = new File(SharePrenceHelper.getStringData("videopath"));
                    if (file.length() > 0) {
                        videoview.setVideoPath(file.getPath());
                    } else {
                        //加载网络视频
                        videoview.setVideoURI(Uri.parse(bannerAdBean.getAndroidcontent()));
                    }
                    videoview.setVisibility(View.VISIBLE);
                    videoview.start();
                    // Impression report; any exception is swallowed so reporting cannot stop the
                    // ad from playing.
                    try {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("ad_id", String.valueOf(bannerAdBean.getAdid()));
                        params.put("adp_id", String.valueOf(bannerAdBean.getAc_id()));
                        params.put("uid", App.app.getUserInfo().getUid());
                        params.put("client", "Android");
                        params.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                        App.app.adStatisticsModel.addBgl(params);
                    } catch (Exception e) {
                    }
                    // The five-second countdown runs alongside the video; its finish and the
                    // video's completion both open the main screen unless to_other is set.
                    mTimer.start();
                    videoview.requestFocus();
                    videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // The duration in milliseconds is rounded up to seconds, e.g. 1200 ms
                            // gives 2; a result of 0 skips straight to the main screen.
                            int ceil = (int) Math.ceil(mp.getDuration() / 1000.0);
                            if (ceil == 0) {
                                toMain();
                                finish();
                            }
                        }
                    });
                    videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (!to_other) {
                                toMain();
                                finish();
                            }
                        }
                    });

                    videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                        @Override
                        public boolean onError(MediaPlayer mp, int arg1, int arg2) {
                            toMain();
                            finish();
                            return false;
                        }
                    });
                    // Any touch on the video counts as a tap: a non-empty link opens it through
                    // adIntent, otherwise the main screen opens, and either way this activity
                    // finishes.
                    videoview.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            to_other = true;
                            if (!bannerAdBean.getLink().isEmpty()) {
                                adIntent();
                            } else {
                                toMain();
                            }
                            finish();
                            return false;
                        }
                    });
                } else {
                    // An image ad needs a non-empty cached "guide_img" file path; without one the
                    // main screen opens.
                    if (SharePrenceHelper.getStringData("guide_img") != null && !SharePrenceHelper.getStringData("guide_img").equals("")) {
                        adImg.setVisibility(View.VISIBLE);
                        // The impression is reported only with a user present and at least one
                        // non-zero ad id.
                        if (App.app.getUserInfo() != null && (bannerAdBean.getAdid() != 0 || bannerAdBean.getAc_id() != 0)) {
                            try {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("ad_id", String.valueOf(bannerAdBean.getAdid()));
                                params.put("adp_id", String.valueOf(bannerAdBean.getAc_id()));
                                params.put("uid", App.app.getUserInfo().getUid());
                                params.put("client", "Android");
                                params.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                                App.app.adStatisticsModel.addBgl(params);
                            } catch (Exception e) {
                            }
                        }
                        // The image is loaded from the local file, and the countdown starts after
                        // that load is requested.
                        Picasso.with(getApplicationContext()).load(new File(SharePrenceHelper.getStringData("guide_img"))).into(adImg);

                        mTimer.start();
                    } else {
                        toMain();
                        finish();
                    }
                }
            }
        } catch (JsonUtils.JsonException e) {
            toMain();
            finish();
        }
    }

    /**
     * go to main
     */
    private void toMain() {
        // Only starts the main screen; each caller calls finish itself when this screen should
        // close.
        startActivity(new Intent(this, MainAct.class));
    }

    /**
     * go to temp
     */
    private void toTempMain() {
        // Opens TempMainAct without finishing this activity.
        startActivity(new Intent(this, TempMainAct.class));
    }

    /**
     * go to register
     */
    private void toRegister() {
        Intent regist = new Intent(GuideActivity.this, Regist_Act.class);
        // fromGuide tells the registration screen it was opened from this flow.
        regist.putExtra("fromGuide", true);
        startActivity(regist);
    }
}
