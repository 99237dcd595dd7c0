/*
 * Settings screen that shows the app version and cache size, mirrors the user's stored flags into
 * three switches, and sends switch changes to the presenter. One ButterKnife handler routes clicks
 * to web documents, sub-screens, an XUpdate check (parsed synchronously by the inner
 * CustomUpdateParser), cache clearing behind a confirm popup, or logout. onCreate must build both
 * popups before any click or presenter callback calls show() on them. initInfo opens the SQLite
 * helper, and onDestroy closes it. The presenter reports back through onShareStatue, OnUserRead
 * and onHideLoading.
 */
package com.valderel.android.ui.set;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.udesk.UdeskSDKManager;

import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.UpdateModel;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.ui.accountsafe.AccountSafeAct;
import com.valderel.android.ui.login_regist.login.LoginUtil;
import com.valderel.android.ui.login_regist.login.Login_Act;
import com.valderel.android.util.DataCleanManager;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.PopISLoginShow;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.web.CommonWebAct;
import com.valderel.android.wight.db.RecordSQLiteOpenHelper;
import com.valderel.android.wight.popwindow.PopWindow;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetAct extends BaseActivity<SetPresenter> implements SetDate.View {
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    @BindView(R.id.swipe_push)
    SwitchButton swipePush;
    @BindView(R.id.swipe_autoload)
    SwitchButton swipeAutoload;
    @BindView(R.id.swipe_useflows)
    SwitchButton swipeUseflows;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    /**
     * Writable handle to the record database; deleteData reassigns it and closes it after emptying
     * the files table.
     */
    private SQLiteDatabase db;
    private RecordSQLiteOpenHelper helper;
    /**
     * popWindow is the points alert shown after a successful share; popCleanWindow is the
     * cache-clear confirmation.
     */
    private PopWindow popWindow, popCleanWindow;


    @Override
    protected SetPresenter createPresenter() {
        return new SetPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_set);
        // Binding must come before initInfo, which writes to the bound TextViews and switches.
        ButterKnife.bind(this);
        showIntegral();
        initInfo();
        // Builds popCleanWindow; the tv_clear click calls show() on it, so it must exist before
        // the screen is interactive.
        clearDataClean();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume so that coming back from the login screen updates the label; the
        // tv_quit click compares against this exact logout text to pick its branch.
        if (LoginUtil.isLogin()) {
            tvQuit.setText("退出登录");
        } else {
            tvQuit.setText("登录");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where helper was never created.
        if (helper != null) {
            helper.close();
        }
    }

    private void initInfo() {
        setTitle("设置");
        showBackLable();
        helper = new RecordSQLiteOpenHelper(this);
        db = helper.getWritableDatabase();
        // A caller may pass a newer version name under newVersion; if present it is shown
        // highlighted, otherwise the installed version name is shown in a muted colour.
        String newV = getIntent().getStringExtra("newVersion");
        if (newV != null) {
            tvVersion.setTextColor(getResources().getColor(R.color.c_52));
            tvVersion.setText(new StringBuffer("新版本：").append(newV).toString());
        } else {
            tvVersion.setTextColor(getResources().getColor(R.color.c_99));
            tvVersion.setText(new StringBuffer("当前版本：").append(RxDeviceTool.getAppVersionName(App.app)).toString());
        }
        // If DataCleanManager fails, the exception is only printed and the label keeps its
        // laid-out text.
        try {
            tv_clear.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Switches start unchecked and are checked only when the stored flag equals 1, so any
        // other value or a null user leaves them off. These calls run before the listeners are
        // attached, so restoring state sends nothing to the server.
        if (App.app.getUserInfo() != null) {
            if (App.app.getUserInfo().getIs_useflows() == 1) {
                swipeUseflows.setChecked(true);
            }
        }
        if (App.app.getUserInfo() != null) {
            if (App.app.getUserInfo().getIs_autoload() == 1) {
                swipeAutoload.setChecked(true);
            }
        }

        // Each toggle records an analytics event, then sends accesstoken plus is_useflows as "1"
        // or "0" through onUserSave. With no user info it shows the login popup instead and leaves
        // the switch in its new position.
        swipeUseflows.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("设置", "使用流量下载文件", "1005", "我的");
                if (App.app.getUserInfo() != null) {
                    HashMap<String, String> HashMap = new HashMap<>();
                    HashMap.put("accesstoken", App.app.getUserInfo().getAccesstoken());
                    if (isChecked) {
                        HashMap.put("is_useflows", "1");

                    } else {
                        HashMap.put("is_useflows", "0");
                    }
                    mvpPresenter.onUserSave(HashMap);
                } else {
                    PopISLoginShow.showpop(SetAct.this);
                }
            }
        });
        // Same flow as the mobile-data switch, but it sends the is_autoload key.
        swipeAutoload.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("设置", "非Wi-Fi情况下不加载图片", "1005", "我的");
                if (App.app.getUserInfo() != null) {
                    HashMap<String, String> HashMap = new HashMap<>();
                    HashMap.put("accesstoken", App.app.getUserInfo().getAccesstoken());
                    if (isChecked) {
                        HashMap.put("is_autoload", "1");

                    } else {
                        HashMap.put("is_autoload", "0");
                    }
                    mvpPresenter.onUserSave(HashMap);
                } else {
                    PopISLoginShow.showpop(SetAct.this);
                }
            }
        });
        // Only the values 0 and 1 set the push switch; any other value or a null user leaves it as
        // laid out. This runs before the listener is attached, so it triggers no request.
        if (App.app.getUserInfo() != null && App.app.getUserInfo().getSpecial_push_switch() == 0) {
            swipePush.setChecked(false);
        } else if (App.app.getUserInfo() != null && App.app.getUserInfo().getSpecial_push_switch() == 1) {
            swipePush.setChecked(true);
        }

        swipePush.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Unlike the other two switches, this one checks login first and returns early, so
                // logged-out users record no analytics event; the presenter receives 1 or 0 from
                // isChecked.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(SetAct.this);
                    return;
                }
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("设置", "个性化推荐", "1005", "我的");
                if (App.app.getUserInfo() != null) {
                    mvpPresenter.onSetSpecialPushSwitch(isChecked ? 1 : 0);
                } else {
                    PopISLoginShow.showpop(SetAct.this);
                }
            }
        });
    }

    /**
     * Prebuilds the points alert with a fixed image; onShareStatue shows it and then dismisses it.
     */
    private void showIntegral() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_integral, null);
        ImageView iv_integral = (ImageView) view.findViewById(R.id.iv_integral);
        iv_integral.setImageResource(R.drawable.icon_points_tow);
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert).setView(view)
                .create();

    }


    /**
     * Empty callbacks passed to deleteOauth during logout, whose results need no handling.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {}

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {}
    };
    /**
     * Only a completed share calls onSharescore; start, error and cancel do nothing, so failed or
     * cancelled shares send no request.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            mvpPresenter.onSharescore();

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Every listed view id lands here; an id without a case does nothing.
     */
    @OnClick({R.id.tv_clear, R.id.tv_quit, R.id.tv_agreement, R.id.tv_user_use, R.id.tv_account_safe, R.id.tv_user_agreement, R.id.tv_about_us, R.id.mess_ralete, R.id.tv_user_message, R.id.tv_textsize, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mess_ralete:

                // XUpdate requests the "Appsetting" url and passes the response to
                // CustomUpdateParser, which decides whether an update is offered.
                XUpdate.newBuild(this)
                        .updateUrl("Appsetting")
                        .supportBackgroundUpdate(true)
                        .promptThemeColor(getResources().getColor(R.color.maintain_color))
                        .updateParser(new CustomUpdateParser())
                        .update();
                break;
            case R.id.tv_about_us:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("设置", "关于我们", "1005", "我的");
                startActivity(new Intent(getApplicationContext(), AboutUs_Act.class));
                break;
            case R.id.tv_account_safe:
                // Logged-out users are sent to login through checkLogin with no analytics
                // recorded; a logged-in state with no cached user info falls back to the login
                // popup.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(this);
                    return;
                }
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("设置", "账户安全", "1005", "我的");
                if (App.app.getUserInfo() != null) {
                    startActivity(new Intent(getApplicationContext(), AccountSafeAct.class));
                } else {
                    PopISLoginShow.showpop(SetAct.this);
                }
                break;
            case R.id.tv_agreement:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("设置", "会员协议", "1005", "我的");
                Intent agreementIntent = new Intent(getApplicationContext(), CommonWebAct.class);
                // CommonWebAct receives the document address and page title as the url and title
                // extras.
                agreementIntent.putExtra("url", "https://appapi.company.example/publicmsg/systemDocument?id=3");
                agreementIntent.putExtra("title", "会员协议");
                startActivity(agreementIntent);
                break;
            case R.id.tv_clear:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("设置", "清除缓存", "1005", "我的");
                // popCleanWindow was built in onCreate by clearDataClean.
                popCleanWindow.show();
                break;
            case R.id.tv_privacy:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("设置", "隐私设置", "1005", "我的");
                startActivity(new Intent(getApplicationContext(), PrivacySetActivity.class));
                break;
            case R.id.tv_quit:
                // The label set in onResume decides the branch: the logout text means log out,
                // anything else opens the login screen.
                if (tvQuit.getText().toString().equals("退出登录")) {
                    // Pending API calls are cancelled first. The access token is read for
                    // OnLoginOut before setUserInfo(null) clears the user, so that call must stay
                    // above the clearing line.
                    ApiClient.cancelAll();
                    App.app.getTracker().setUserId("");
                    MobclickAgent.onProfileSignOff();
                    mvpPresenter.OnLoginOut(App.app.getUserInfo().getAccesstoken());
                    SharePrenceHelper.setInfo("is_bind_mobile", false);
                    App.app.setUserInfo(null);
                    App.app.resetLuanchTime();
                    App.app.OnStop();
                    // The Udesk logout and notification clearing run inside a catch-all, so any
                    // exception there is ignored and logout continues.
                    try {
                        UdeskSDKManager.getInstance().logoutUdesk();
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();
                    } catch (Exception e) {
                    }
                    // Disabled to block repeat taps; onHideLoading enables it again.
                    tvQuit.setEnabled(false);
                    // Resets per-user cached keys so the next account does not inherit them.
                    SharePrenceHelper.setInfo("intergral_new", null);
                    SharePrenceHelper.setInfo("intergral_db", null);
                    SharePrenceHelper.setInfo("read_new_time", null);
                    SharePrenceHelper.setInfo("read_db_time", null);
                    SharePrenceHelper.setInfo("srcoing_status", 0);
                    SharePrenceHelper.setInfo("srcoing_time", 0L);
                    SharePrenceHelper.setInfo("brand_en", false);
                    // Removes stored third-party authorisations for WeChat, QQ and Sina; results
                    // go to the empty umAuthListener.
                    UMShareAPI.get(SetAct.this).deleteOauth(SetAct.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                    UMShareAPI.get(SetAct.this).deleteOauth(SetAct.this, SHARE_MEDIA.QQ, umAuthListener);
                    UMShareAPI.get(SetAct.this).deleteOauth(SetAct.this, SHARE_MEDIA.SINA, umAuthListener);
                    finish();
                } else {
                    startActivity(new Intent(App.app, Login_Act.class));
                }
                // Recorded on both branches, whether logging out or opening login.
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_设置_退出登录", "");
                break;
            case R.id.tv_textsize:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("设置", "字体大小", "1005", "我的");
                startActivity(new Intent(App.app, TextSizeSet.class));
                break;
            case R.id.tv_user_agreement:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("设置", "用户协议", "1005", "我的");
                Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
                intent.putExtra("url", "https://appapi.company.example/publicmsg/systemDocument?id=2");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_user_message:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(this);
                    return;
                }
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("设置", "个人资料", "1005", "我的");
                if (App.app.getUserInfo() != null) {
                    startActivity(new Intent(getApplicationContext(), UserDataAct.class));
                } else {
                    PopISLoginShow.showpop(SetAct.this);
                }
                break;
            case R.id.tv_user_use:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("设置", "隐私保护政策", "1005", "我的");
                Intent intent1 = new Intent(getApplicationContext(), CommonWebAct.class);
                intent1.putExtra("url", "https://appapi.company.example/publicmsg/systemDocument?id=1");
                intent1.putExtra("title", "隐私保护政策");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Builds the cache confirm popup. Cancel only dismisses it. Confirm clears the caches on the
     * main thread while a loading tip is showing, then shows a done tip one second later.
     */
    private void clearDataClean() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
        popCleanWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert).setView(view).setIsShowCircleBackground(true)
                .create();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText("是否删除当前缓存，包括预览文件！");
        tvContent.setTextSize(14);

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_comfir);

        tvConfirm.setText("确定");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCleanWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipLoadDialog.setMsgAndType("清楚缓存中", 5).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed runnable can fire after the activity has finished, so the
                        // done tip is skipped in that case instead of being shown on a dead
                        // window.
                        if (!isFinishing() && !isDestroyed()) {
                            tipLoadDialog.setMsgAndType("缓存已清除", 2).show();
                        }
                    }
                }, 1000);
                // RichText caches are recycled, app caches cleared and the files table emptied
                // before the size label is recomputed, so the label shows the size after clearing.
                RichText.recycle();
                DataCleanManager.clearAllCache(getApplicationContext());
                deleteData();
                try {
                    tv_clear.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popCleanWindow.dismiss();
            }
        });
    }

    /**
     * Synchronous parser for XUpdate: isAsyncParser returns false, so XUpdate uses the
     * one-argument parseJson, and the callback variant is left empty.
     */
    public class CustomUpdateParser implements IUpdateParser {

        @Override
        public UpdateEntity parseJson(String json) {
            UpdateEntity updateEntity = new UpdateEntity();
            // Stores the time of this check in App before parsing, so it is recorded even when
            // parsing fails.
            App.app.setUpdate(String.valueOf(System.currentTimeMillis()));

            try {
                UpdateModel updateModel = JsonUtils.jsonToObject(json, UpdateModel.class);
                String oldVersion = updateModel.getData().getVersion_no();

                // Versions are compared numerically segment by segment
                String curVersion = RxDeviceTool.getAppVersionName(getApplicationContext());
                String updateVersion = oldVersion;
                // A result of 0 or more means the installed version is the same or newer. For
                // example, installed 2.3.0 against server 2.3.0 reports no update and shows the
                // up-to-date toast.
                if (RxDeviceTool.compareVersion(curVersion, updateVersion) >= 0) {
                    ToastUtils.showLong(getApplicationContext(), "当前已是最新版");
                    updateEntity.setHasUpdate(false);
                    updateEntity.setVersionName(updateModel.getData().getVersion_no());
                } else {
                    updateEntity.setHasUpdate(true);

                    // A missing storage permission only triggers a warning toast; the entity is
                    // still filled in and marked as an update.
                    int result = getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.valderel.android");
                    boolean permission = (result == PackageManager.PERMISSION_GRANTED);
                    if (!permission) {
                        toastShow("您当前存储权限没有授予，请到手机设置内开启权限");
                    }
                    updateEntity.setDownloadUrl(updateModel.getData().getDownload_url());
                    updateEntity.setUpdateContent(updateModel.getData().getDesc());
                    updateEntity.setIsAutoInstall(true);
                    updateEntity.getDownLoadEntity().setShowNotification(true);
                    updateEntity.setVersionName(updateModel.getData().getVersion_no());
                    // is_force equal to 1 marks the update as forced; any other value leaves it
                    // optional.
                    if (updateModel.getData().getIs_force() == 1) {
                        updateEntity.setForce(true);
                    } else {
                        updateEntity.setForce(false);
                    }
                }
            } catch (JsonUtils.JsonException e) {
                e.printStackTrace();
                // A parse failure returns an entity marked with no update instead of passing the
                // exception on.
                updateEntity.setHasUpdate(false);
            }
            return updateEntity;

        }

        @Override
        public void parseJson(String json, IUpdateParseCallback callback) throws Exception {

        }

        @Override
        public boolean isAsyncParser() {
            return false;
        }

    }

    private void deleteData() {
        // Reopens the database each time because the close below leaves db unusable until the next
        // call.
        db = helper.getWritableDatabase();
        // Removes every row from the files table.
        db.execSQL("delete from files");
        db.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs activity results forwarded to it to finish its login and share flows.
        UMShareAPI.get(SetAct.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void OnUserRead(JsonObject jsonObject) {
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
            JSONObject data = jsonObject1.getJSONObject("data");
            Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
            intent.putExtra("url", data.getString("href"));
            intent.putExtra("title", "隐私保护政策");
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShareStatue(BaseModel s) {
        // Code 200 shows the points popup and dismisses it after 2000 ms; any other code shows the
        // server's message as a toast.
        if (s.getCode() == 200) {
            popWindow.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popWindow.dismiss();
                }
            }, 2000);
        } else {
            ToastUtils.showLong(App.app, s.getMsg());
        }
    }

    @Override
    public void onHideLoading() {
        // Enables the logout button again after it was disabled when logout started.
        tvQuit.setEnabled(true);
    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void onShowNull() {

    }
}
