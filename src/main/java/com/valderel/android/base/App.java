package com.valderel.android.base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.ADStatisticsModel;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.receiver.CoustomUmengNotificationClick;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.ChannelUtils;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import cn.jpush.android.api.JPushInterface;

import im.fir.sdk.FIR;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

/**
 * The application: the logged-in user (kept under "UserInfo" in SharePrenceHelper), the ads the
 * server sent, the ad statistics buffer, the push and install data sent with logins and orders,
 * the list of open activities, and the reading-time points: the time spent on database screens
 * (starTime/OnPause, motion "searchtime") and on news screens (starInformationTime/
 * OnInformationPause, motion "readtime") counts down the "read_db_time" / "read_new_time" that the
 * home screen's actionTime sets, and each countdown that ends is reported to the server.
 */
public class App extends Application {
    public static App app;
    public static Context AppContext;

    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    private static final String MATOMO_URL = "https://matomo.example/matomo.php";
    /**
     * One reward per 5 minutes, at most 30 minutes (1800 s) a day for each of the two kinds.
     */
    private static final int POINT_SECONDS = 300;
    private static final int DAY_MAX_SECONDS = 1800;

    /**
     * Push registration id, sent with logins.
     */
    public String rid = "";
    public String channel;
    public String firstInstallApkTime;
    /**
     * False while requests cannot reach the server.
     */
    public boolean isNetworkConnecte = true;
    public ADStatisticsModel adStatisticsModel;

    private UserInfoModel.DataBean.UserinfoBean userInfo;
    private ADModel.DataBean adDataBean;
    private ADModel.DataBean memberData;
    private Tracker tracker;
    private final List<Activity> activities = new ArrayList<>();
    private int startedActivities;

    private final Handler timeHandler = new Handler(Looper.getMainLooper());
    private final Countdown dbTime = new Countdown("searchtime", "read_db_time", "intergral_db", "read_start_time");
    private final Countdown newsTime = new Countdown("readtime", "read_new_time", "intergral_new", "readnew_start_time");

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        AppContext = getApplicationContext();
        MyCrashHandler.register();
        registerActivityLifecycleCallbacks(new ActivityList());
        channel = ChannelUtils.getChannel(this);
        try {
            firstInstallApkTime = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime / 1000);
        } catch (PackageManager.NameNotFoundException e) {
            firstInstallApkTime = "";
        }
        try {
            adStatisticsModel = JsonUtils.jsonToObject(SharePrenceHelper.getStringData("ad_data_statis"), ADStatisticsModel.class);
        } catch (JsonUtils.JsonException e) {
            adStatisticsModel = null;
        }
        if (adStatisticsModel == null) {
            adStatisticsModel = new ADStatisticsModel();
        }
        initImageLoader();
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(ApiClient.HOST).build());
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            initDownloadPath();
        }
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            initBugHD();
        }
        // The analytics and push services start only once the user has accepted the privacy terms.
        if (SharePrenceHelper.getBooleanData("privacy_is_shows")) {
            initThirdPart();
        }
    }

    public static Context getContext() {
        return AppContext;
    }

    public static App getInstance() {
        return app;
    }

    /**
     * Starts the push services, after the privacy terms are accepted.
     */
    public void initThirdPart() {
        UMConfigure.init(this, UMENG_APPKEY, channel, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                rid = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        PushAgent.getInstance(this).setNotificationClickHandler(new CoustomUmengNotificationClick());
        JPushInterface.init(this);
        if (isLogin()) {
            getTracker().setUserId(getUserInfo().getUid());
        }
    }

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = TrackerBuilder.createDefault(MATOMO_URL, 1).build(Matomo.getInstance(this));
        }
        return tracker;
    }

    /**
     * The logged-in user; a user with no uid and no access token when nobody is logged in. Request
     * threads read it too (ApiClient), so a read never reloads a user that setUserInfo is clearing.
     */
    public synchronized UserInfoModel.DataBean.UserinfoBean getUserInfo() {
        if (userInfo == null) {
            try {
                UserInfoModel model = JsonUtils.jsonToObject(SharePrenceHelper.getStringData("UserInfo"), UserInfoModel.class);
                if (model != null && model.getData() != null) {
                    userInfo = model.getData().getUserinfo();
                }
            } catch (JsonUtils.JsonException e) {
                userInfo = null;
            }
            if (userInfo == null) {
                userInfo = new UserInfoModel.DataBean.UserinfoBean();
            }
        }
        return userInfo;
    }

    /**
     * Keeps the user of a login or member reply; null logs out.
     */
    public synchronized void setUserInfo(UserInfoModel model) {
        userInfo = null;
        String json = "";
        if (model != null && model.getData() != null && model.getData().getUserinfo() != null) {
            try {
                json = JsonUtils.objectToJson(model);
            } catch (JsonUtils.JsonException e) {
                json = "";
            }
            userInfo = model.getData().getUserinfo();
        }
        SharePrenceHelper.setInfo("UserInfo", json);
    }

    private boolean isLogin() {
        String token = getUserInfo().getAccesstoken();
        return token != null && !token.isEmpty();
    }

    /**
     * After a login: the ads depend on the user, so they are fetched again, and the tracker
     * follows the new user.
     */
    public void reLogin() {
        adDataBean = null;
        memberData = null;
        getTracker().setUserId(getUserInfo().getUid());
    }

    public ADModel.DataBean getAdDataBean() {
        return adDataBean;
    }

    /**
     * Takes the ads of data that are not database ads (news, member, banner...).
     */
    public void setAdDataBean(ADModel.DataBean data) {
        mergeAds(data, false);
    }

    /**
     * Takes the database ads of data (dbListAd, dbDetailAd).
     */
    public void setAdDataBean2(ADModel.DataBean data) {
        mergeAds(data, true);
    }

    private void mergeAds(ADModel.DataBean data, boolean dbAds) {
        Gson gson = new Gson();
        JsonObject merged = adDataBean == null ? new JsonObject() : gson.toJsonTree(adDataBean).getAsJsonObject();
        for (String key : new ArrayList<>(merged.keySet())) {
            if (key.startsWith("db") == dbAds) {
                merged.remove(key);
            }
        }
        if (data != null) {
            for (Map.Entry<String, JsonElement> entry : gson.toJsonTree(data).getAsJsonObject().entrySet()) {
                if (entry.getKey().startsWith("db") == dbAds) {
                    merged.add(entry.getKey(), entry.getValue());
                }
            }
        }
        adDataBean = gson.fromJson(merged, ADModel.DataBean.class);
    }

    public ADModel.DataBean getMemberData() {
        return memberData;
    }

    public void setMemberData(ADModel.DataBean memberData) {
        this.memberData = memberData;
    }

    /**
     * When the update check last ran.
     */
    public void setUpdate(String time) {
        SharePrenceHelper.setInfo("update_time", time);
    }

    /**
     * Forgets the last use, so the two-days-running prompt starts over (at logout).
     */
    public void resetLuanchTime() {
        SharePrenceHelper.setInfo("last_luanch_time", null);
    }

    public void removeALLActivity_() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * A database screen comes to the front.
     */
    public void starTime(Context context) {
        dbTime.start();
    }

    public void OnPause() {
        dbTime.pause();
    }

    /**
     * A news screen comes to the front.
     */
    public void starInformationTime(Context context) {
        newsTime.start();
    }

    public void OnInformationPause() {
        newsTime.pause();
    }

    /**
     * Stops both countdowns (at logout).
     */
    public void OnStop() {
        dbTime.pause();
        newsTime.pause();
    }

    /**
     * One reading-time countdown of the logged-in user, in milliseconds left under timeKey.
     * Reaching 0 reports motion, adds 300 s to the seconds credited today (doneKey) and, below the
     * day's 1800 s, starts the next 5 minutes.
     */
    private class Countdown implements Runnable {
        final String motion;
        final String timeKey;
        final String doneKey;
        final String startKey;
        long startedAt;

        Countdown(String motion, String timeKey, String doneKey, String startKey) {
            this.motion = motion;
            this.timeKey = timeKey;
            this.doneKey = doneKey;
            this.startKey = startKey;
        }

        void start() {
            pause();
            long left = SharePrenceHelper.getIntData(timeKey);
            if (left > 0 && isLogin()) {
                startedAt = SystemClock.elapsedRealtime();
                timeHandler.postDelayed(this, left);
            }
        }

        void pause() {
            if (startedAt == 0) {
                return;
            }
            timeHandler.removeCallbacks(this);
            long left = SharePrenceHelper.getIntData(timeKey) - (SystemClock.elapsedRealtime() - startedAt);
            startedAt = 0;
            if (left > 0) {
                SharePrenceHelper.setInfo(timeKey, (int) left);
            } else {
                finish();
            }
        }

        @Override
        public void run() {
            startedAt = 0;
            finish();
            start();
        }

        private void finish() {
            int done = SharePrenceHelper.getIntData(doneKey) + POINT_SECONDS;
            SharePrenceHelper.setInfo(doneKey, done);
            SharePrenceHelper.setInfo(timeKey, done < DAY_MAX_SECONDS ? POINT_SECONDS * 1000 : 0);
            SharePrenceHelper.setInfo(startKey, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            ApiClient.retrofit().create(ApiStores.class).setSharescore(motion)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NOApiCallback<BaseModel>() {
                        @Override
                        public void onSuccess(BaseModel model) {
                            if (model.getCode() == 200) {
                                ToastUtils.showShort(App.this, model.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                        }
                    });
        }
    }

    /**
     * Keeps the open activities, and the time the app was last used by a logged-in user
     * ("last_luanch_time", read by the home screen to see two days of use in a row).
     */
    private class ActivityList implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
            if (startedActivities == 0 && isLogin()) {
                SharePrenceHelper.setInfo("last_luanch_time", System.currentTimeMillis());
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }

    // The older screens (activity/, pages/) read what follows.

    /**
     * Crash reports, once the phone-state permission is granted.
     */
    public void initBugHD() {
        FIR.init(this);
    }

    /**
     * The folders of Config for downloads, offline databases and caches, once storage may be
     * written.
     */
    public void initDownloadPath() {
        File root = getExternalCacheDir();
        if (root != null) {
            for (String dir : new String[]{"/valderel/download/", "/valderel/db/", "/valderel/images/", "/valderel/cache/"}) {
                new File(root + dir).mkdirs();
            }
        }
    }

    public void initImageLoader() {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public void setCollect(String key, boolean collect) {
        SharePrenceHelper.setInfo("collect_" + key, collect);
    }

    public boolean isCollect(String key) {
        return SharePrenceHelper.getBooleanData("collect_" + key);
    }

    /**
     * A feedback reply came by push and is not read yet.
     */
    public void setReply() {
        SharePrenceHelper.setInfo("feedback_reply", true);
    }

    public void clearReply() {
        SharePrenceHelper.setInfo("feedback_reply", false);
    }

    public boolean getReply() {
        return SharePrenceHelper.getBooleanData("feedback_reply");
    }

    /**
     * How many subscribed drugs changed, by push.
     */
    public void setSubscribeCount(int count) {
        SharePrenceHelper.setInfo("subscribe_count", count);
    }

    public int getSubscribeCount() {
        return SharePrenceHelper.getIntData("subscribe_count");
    }

    public boolean needNotification() {
        return getReply() || getSubscribeCount() > 0;
    }
}
