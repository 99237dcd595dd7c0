/*
 * Runs a login screen where the user signs in with an account and a one-time code, or through a
 * third-party platform. The code button asks the presenter for a code, and a successful reply
 * starts a 60-second countdown that keeps the button disabled. The login button passes the account
 * and code to the presenter. The presenter then reports back through the view callbacks, which
 * hide the loading indicator and either finish sign-in or ask the user to bind a phone.
 * Third-party sign-in goes through umAuthListener to thirdtopage and then onLoginThire; type and
 * openid are written in umAuthListener and read later when opening the binding screen.
 */
package com.valderel.android.ui.login_regist.note_login;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView;
import com.google.gson.JsonObject;
import com.gyf.barlibrary.ImmersionBar;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.modle.CodeModel;
import com.valderel.android.pop.PopContractVipShow;
import com.valderel.android.ui.accountsafe.bind_phone.BindPhone_Act;
import com.valderel.android.ui.login_regist.bindthirdlogin.BindThirdLogin_Act;
import com.valderel.android.ui.login_regist.login.BindAccountDialog;
import com.valderel.android.ui.login_regist.login.Login_Act;
import com.valderel.android.ui.login_regist.regist.Regist_Act;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.position_choose.PositionChooseAct;
import com.valderel.android.util.CountdownTask;
import com.valderel.android.util.EditTextUtilKt;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.RxAnimationUtils;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.web.CommonWebAct;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteLogin_Act extends BaseActivity<NoteLoginPresenter> implements NoteLoginDate.View {

    /**
     * Request code for the phone-binding screen; onActivityResult checks it to tell the
     * phone-binding result apart from every other result.
     */
    private static final int bindPhoneRequestCode = 1000;

    @BindView(R.id.iv_loge)
    ImageView ivLoge;
    @BindView(R.id.iv_login_background)
    ImageView ivLoginBackground;
    @BindView(R.id.edit_account)
    AppCompatEditText editAccount;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_regit)
    TextView tvRegit;
    @BindView(R.id.tv_note_login)
    TextView tvNoteLogin;

    @BindView(R.id.tv_user_konw)
    TextView tvUserKonw;

    @BindView(R.id.cb_user_konw)
    CheckBox cbUserKonw;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_logo_info)
    LinearLayout llLogoInfo;
    @BindView(R.id.indicator_view)
    AVLoadingIndicatorView indicatorView;
    @BindView(R.id.re_login)
    LinearLayout reLogin;
    @BindView(R.id.tip_img)
    ImageView tip_img;
    /**
     * Read from the default display in initInfo; only used to derive keyHeight.
     */
    private int screenHeight;
    /**
     * A quarter of the screen height; a layout height change larger than this is treated as the
     * soft keyboard opening or closing.
     */
    private int keyHeight;

    @BindView(R.id.iv_login_qq)
    ImageView ivLoginQq;
    @BindView(R.id.iv_login_sina)
    ImageView ivLoginSina;
    @BindView(R.id.iv_login_weichant)
    ImageView ivLoginWeichant;
    @BindView(R.id.tv_login_thire)
    TextView tvLoginThire;
    @BindView(R.id.comm_title)
    TextView commTitle;

    /**
     * Platform number ("1", "2" or "3") set in umAuthListener.onComplete and later passed to
     * BindThirdLogin_Act.
     */
    private String type;
    /**
     * Third-party user id from the last authorization; stays null if the platform's data map has
     * no matching key.
     */
    private String openid;
    /**
     * Created in initTime during onCreate, so onCode and onDestroy rely on onCreate having run
     * first.
     */
    private CountdownTask countdownTask;
    private UMShareAPI mShareAPI;

    @Override
    protected NoteLoginPresenter createPresenter() {
        return new NoteLoginPresenter(this);
    }

    /**
     * Called with the raw response to a code request. The button is enabled again first, because
     * onViewClicked disabled it before sending the request.
     */
    @Override
    public void onCode(String s) {
        tvGetcode.setEnabled(true);
        try {
            CodeModel codeModel = JsonUtils.jsonToObject(s, CodeModel.class);
            // Only a 200 code starts the countdown; the message is shown in either case. If the
            // JSON cannot be parsed, nothing is shown and the button simply stays enabled.
            if (codeModel.getCode() == 200) {
                countdownTask.start(60);
            }
            toastShow(codeModel.getMsg());
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates tvGetcode once the activity is gone.
        if (countdownTask != null) {
            countdownTask.stop();
        }
        super.onDestroy();
    }

    private void initTime() {
        // Anonymous countdown that drives the code button. A value of -1 marks the end and
        // restores the label and enabled state; any other value shows the remaining seconds, for
        // example 42 becomes "42s", and keeps the button disabled.
        countdownTask = new CountdownTask() {
            @Override
            protected void timeChange(long seconds) {
                if (seconds == -1) {
                    tvGetcode.setText("获取验证码");
                    tvGetcode.setEnabled(true);
                } else {
                    tvGetcode.setText(seconds + "s");
                    tvGetcode.setEnabled(false);
                }
            }

            // Stopping early also restores the button, so onDestroy leaves it usable.
            @Override
            public void stop() {
                super.stop();
                tvGetcode.setEnabled(true);
                tvGetcode.setText("获取验证码");
            }
        };
    }

    @Override
    public void onShowMessage(String message) {
        toastShow(message);
    }

    /**
     * Success path after the presenter finishes. Whether to enter the app depends on the stored
     * "is_bind_mobile" flag; if it is false, a dialog offers the phone-binding screen, whose
     * result comes back in onActivityResult.
     */
    @Override
    public void onFindPassWrodResult() {
        indicatorView.smoothToHide();
        if (SharePrenceHelper.getBooleanData("is_bind_mobile")) {
            loginSucess();
        } else {
            new BindAccountDialog(this).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), BindPhone_Act.class);
                    startActivityForResult(intent, bindPhoneRequestCode);
                }
            }).show();
        }
    }

    /**
     * Completes sign-in: refreshes app state, registers the user id with analytics, then routes
     * either to the one-time position picker or to the main screen.
     */
    private void loginSucess() {
        onShowMessage("登录成功");
        App.app.reLogin();
        MobclickAgent.onProfileSignIn(App.app.getUserInfo().getUid());
        // The per-user flag key is the uid followed by "choosepostion_ed", so each account gets
        // its own first-run marker.
        String choosePositionKey = new StringBuffer(App.app.getUserInfo().getUid()).append("choosepostion_ed").toString();
        //首次展示选择页面
        if (!SharePrenceHelper.getBooleanData(choosePositionKey) && (App.app.getUserInfo().getPosition() == null || App.app.getUserInfo().getPosition().equals(""))) {
            // The flag is set before navigating, so the picker is shown at most once per uid, even
            // if the user leaves it without choosing.
            SharePrenceHelper.setInfo(choosePositionKey, true);
            startActivity(new Intent(this, PositionChooseAct.class));
            finish();
        } else {
            Intent intent = new Intent(getApplicationContext(), MainAct.class);
            // NEW_TASK with CLEAR_TASK clears the back stack, so pressing back from the main
            // screen cannot return to login.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Expects a response shaped like {"data":{"href":...}} and opens that href in the web screen;
     * on a JSON error it only logs and does not navigate.
     */
    @Override
    public void onUserKonw(JsonObject userKonw) {
        try {
            JSONObject object = new JSONObject(userKonw.toString());
            JSONObject data = object.getJSONObject("data");
            Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
            intent.putExtra("url", data.getString("href"));
            intent.putExtra("title", "隐私保护政策");
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHideLoading() {
        tvLogin.setText("登录");
        indicatorView.smoothToHide();
    }

    /**
     * Besides hiding the indicator, this also re-enables the code button, because a code request
     * may have left it disabled.
     */
    @Override
    public void onShowNull() {
        indicatorView.smoothToHide();
        tvLogin.setText("登录");
        tvGetcode.setEnabled(true);
    }

    @Override
    public void onShowNetError() {
        tvLogin.setText("登录");
        indicatorView.smoothToHide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar setup runs before setContentView, and keyboardEnable lets the layout
        // react when the keyboard opens; the listener in initInfo depends on that resizing.
        ImmersionBar.with(this).transparentStatusBar().navigationBarWithKitkatEnable(true).keyboardEnable(true).init();
        setContentView(R.layout.act_note_login_b);
        // Views must be bound before initInfo, because initInfo changes their visibility and
        // layout.
        ButterKnife.bind(this);
        initInfo();
        initTime();
        // The third-party API is configured to require authorization when fetching user info;
        // mShareAPI must be set before any icon is tapped.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.setShareConfig(config);
        // The account field has copying disabled.
        EditTextUtilKt.disableCopy(editAccount);
    }

    private void initInfo() {
        // The share icon is hidden when the matching app is not installed on the device.
        if (WBAPIFactory.createWBAPI(this).isWBAppInstalled()) {
            ivLoginSina.setVisibility(View.VISIBLE);
        } else {
            ivLoginSina.setVisibility(View.GONE);
        }
        showBackLable();
        indicatorView.setIndicatorId(0);
        indicatorView.setIndicatorColor(getResources().getColor(R.color.white));
        Display display = getWindowManager().getDefaultDisplay();
        screenHeight = display.getHeight();
        // For example, a screen height of 2400 gives keyHeight 600.
        keyHeight = screenHeight / 4;
        DisplayMetrics metrics = RxDeviceTool.getDisplayMetrics(this);
        int heightPixels = metrics.heightPixels;
        // Only on screens shorter than 1920 pixels with density exactly 3.0 is the logo resized to
        // a fixed 300x300 with the margins below.
        if (heightPixels < 1920) {
            float density = metrics.density;
            if (density == 3.0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(300, 300);
                layoutParams.bottomMargin = 40;
                layoutParams.topMargin = 60;
                ivLoge.setLayoutParams(layoutParams);
            }
        }
        rlLogin.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Compares the old and new bottom edge of the root layout. For example, with
                // keyHeight 600, a drop from 2400 to 1500 is 900, which is more than 600, so the
                // keyboard is taken as opened and the views are scaled down and moved. Zero
                // values, seen on the first layout pass, are ignored.
                if ((oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight)) {
                    RxAnimationUtils.zoomIn(ivLoge, 0.6f, (ivLoge.getHeight() / 2) + 15);
                    RxAnimationUtils.zoomIn(llEdit, 1f, (llEdit.getHeight() / 2));
                    RxAnimationUtils.zoomIn(ivLoginBackground, 1f, (ivLoginBackground.getHeight() / 2));
                } else if ((oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight)) {
                    RxAnimationUtils.zoomOut(ivLoge, 0.6f);
                    RxAnimationUtils.zoomOut(llEdit, 1f);
                    RxAnimationUtils.zoomOut(ivLoginBackground, 1f);
                }
            }
        });
    }

    /**
     * Single click handler for every button on the screen. Each branch either navigates, opens a
     * web page, starts a third-party login, or validates input before calling the presenter.
     */
    @OnClick({R.id.iv_login_qq, R.id.iv_login_sina, R.id.iv_login_weichant, R.id.tv_getcode, R.id.tv_login, R.id.tv_note_login, R.id.tv_user_konw, R.id.tv_regit, R.id.tv_user_agreement, R.id.tv_contact_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_regit:
                Intent intent = new Intent(getApplicationContext(), Regist_Act.class);
                startActivity(intent);
                break;
            case R.id.iv_login_qq:
                showThirdLoginPop(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_login_sina:
                showThirdLoginPop(SHARE_MEDIA.SINA);
                break;
            case R.id.iv_login_weichant:
                showThirdLoginPop(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_user_konw:
                Intent intent3 = new Intent(getApplicationContext(), CommonWebAct.class);
                intent3.putExtra("url", "https://appapi.example/publicmsg/systemDocument?id=1");
                intent3.putExtra("title", "隐私保护政策");
                startActivity(intent3);
                break;
            case R.id.tv_user_agreement:
                Intent agreement = new Intent(getApplicationContext(), CommonWebAct.class);
                agreement.putExtra("url", "https://appapi.example/publicmsg/systemDocument?id=2");
                agreement.putExtra("title", "用户协议");
                startActivity(agreement);
                break;
            case R.id.tv_contact_customer:
                PopContractVipShow.showcall(this, "10000000000");
                break;
            case R.id.tv_note_login:
                Intent intent2 = new Intent(this, Login_Act.class);

                startActivity(intent2);
                break;
            case R.id.tv_getcode:
                // The code request needs a non-empty account and the agreement checkbox ticked.
                // The button is disabled before the request, and onCode, onShowNull or the
                // countdown enables it again.
                if (editAccount.getText().toString().equals("")) {
                    toastShow("请输入手机号");
                    return;
                }
                if (!cbUserKonw.isChecked()) {
                    toastShow("请阅读并同意《用户协议》和《隐私保护政策》");
                    return;
                }
                tvGetcode.setEnabled(false);
                mvpPresenter.onGetCode(editAccount.getText().toString());
                break;
            case R.id.tv_login:
                // The code typed by the user is sent as the "password" argument of onNoteLogin.
                String username = editAccount.getText().toString();
                String password = editCode.getText().toString();
                if (editAccount.getText().toString().equals("")) {
                    toastShow("请输入手机号/邮箱/用户名");
                } else if (editCode.getText().toString().isEmpty()) {
                    toastShow("请输入验证码");
                } else if (!cbUserKonw.isChecked()) {
                    toastShow("请阅读并同意《用户协议》和《隐私保护政策》");
                } else {
                    // Taps on the login button within 2000 ms of the last one are ignored, so
                    // duplicate login requests are not sent.
                    if (FalseClickListener.INSTANCE.isFastDoubleClick(R.id.tv_login, 2000)) return;
                    mvpPresenter.onNoteLogin(username, password);
                }
                break;

        }
    }

    /**
     * Shows a confirm popup before starting third-party authorization; nothing happens unless the
     * agreement checkbox is ticked.
     */
    private void showThirdLoginPop(SHARE_MEDIA share_media) {
        if (!cbUserKonw.isChecked()) {
            toastShow("请阅读并同意《用户协议》和《隐私保护政策》");
            return;
        }

        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_tip, null);

        PopWindow popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert).setView(convertView).setIsShowCircleBackground(true).create();
        TextView comfir = convertView.findViewById(R.id.tv_comfir);
        TextView cancel = convertView.findViewById(R.id.tv_cancel);

        // Confirming starts the platform login; its outcome arrives asynchronously in
        // umAuthListener.
        comfir.setOnClickListener(v -> {
            mShareAPI.getPlatformInfo(NoteLogin_Act.this, share_media, umAuthListener);
            popWindow.dismiss();
        });

        cancel.setOnClickListener(v -> {
            popWindow.dismiss();
        });

        popWindow.show();
    }

    /**
     * Receives the third-party authorization results and turns them into a thirdtopage call to the
     * presenter.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null data map ends the flow silently, and openid keeps its previous value.
            if (data == null) {
                return;
            }
            // The user id is read from the "uid" key for one platform and from "openid" for the
            // others.
            if (platform.getName().equals("sina")) {
                openid = data.get("uid");
            } else {
                try {
                    openid = data.get("openid");
                } catch (Exception e) {
                    e.toString();
                    ToastUtils.showShort(NoteLogin_Act.this, "未获取到第三方信息，请重新点击登录！");
                }
            }
            // Maps the platform name to the type code expected by the presenter. A name not listed
            // here leaves type unchanged and makes no request.
            switch (platform.getName()) {
                case "qq"://QQ
                    type = "2";
                    mvpPresenter.thirdtopage(openid, "2", App.app.rid);
                    break;
                case "sina"://微博
                    type = "3";
                    mvpPresenter.thirdtopage(openid, "3", App.app.rid);
                    break;
                case "wxsession"://微信
                    type = "1";
                    mvpPresenter.thirdtopage(openid, "1", App.app.rid);
                    break;

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Only errors whose message contains "2008" produce a toast; all other errors are
            // ignored.
            if (t.getLocalizedMessage().contains("2008")) {
                toastShow("没有安装应用");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    /**
     * Handles the third-party login response. Code 200 passes the access token and the bind flag
     * to onMember, and the flag defaults to false when missing. Code 11023 opens
     * BindThirdLogin_Act with the stored type and openid. Any other code does nothing.
     */
    @Override
    public void onLoginThire(String s) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(s.toString());
            if (jsonObject.getInt("code") == 200) {//登录
                boolean is_bind_mobile = false;
                if (jsonObject.getJSONObject("data").has("is_bind_mobile")) {//是否绑定手机号
                    is_bind_mobile = jsonObject.getJSONObject("data").getBoolean("is_bind_mobile");
                }
                mvpPresenter.onMember(jsonObject.getJSONObject("data").getString("accessToken"), is_bind_mobile);
            } else if (jsonObject.getInt("code") == 11023) {
                Intent intent = new Intent(getApplicationContext(), BindThirdLogin_Act.class);
                intent.putExtra("type", type);
                intent.putExtra("openid", openid);
                // The result for request code 17 is handled in the non-binding branch of
                // onActivityResult.
                startActivityForResult(intent, 17);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The button text is cleared so the loading indicator shows in its place; onHideLoading,
     * onShowNull and onShowNetError set the text back.
     */
    @Override
    public void onShowLoading() {
        indicatorView.smoothToShow();
        tvLogin.setText("");
    }

    /**
     * For the phone-binding request, RESULT_OK stores the bind flag and finishes sign-in, while
     * any other result clears the user info, so the user stays logged out.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == bindPhoneRequestCode) {
            if (resultCode == RESULT_OK) {
                SharePrenceHelper.setInfo("is_bind_mobile", true);
                loginSucess();
            } else {
                App.app.setUserInfo(null);
            }
        } else {
            // For any other request, a returned "phone" extra fills the account field. The result
            // is then forwarded to the share API, which needs it to finish third-party
            // authorization.
            if (resultCode == RESULT_OK && data != null) {
                editAccount.setText(data.getStringExtra("phone"));
            }
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }
}
