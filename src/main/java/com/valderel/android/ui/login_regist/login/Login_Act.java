/*
 * Runs an account-and-password sign-in screen that also offers QQ, WeChat and Weibo sign-in
 * through the UMeng share SDK. The login button checks the fields, hashes the password with
 * SHA.md5 and passes it to LoginPresenter, which answers through the LoginDate.View callbacks that
 * reset the button and the spinner. Third-party sign-in runs from showThirdLoginPop through
 * mShareAPI.getPlatformInfo to umAuthListener, which sets the shared fields type and openid before
 * calling thirdtopage; onLoginThire later reads those fields. The "privacy_is_shows" preference,
 * set by the agreement dialog in onResume, together with isAgreePrivacy decides whether leaving
 * the screen opens MainAct. onActivityResult finishes phone binding and forwards every other
 * result to the share SDK.
 */
package com.valderel.android.ui.login_regist.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.valderel.android.ui.accountsafe.bind_phone.BindPhone_Act;
import com.valderel.android.ui.guide.AgreementDialog;
import com.valderel.android.ui.login_regist.bindthirdlogin.BindThirdLogin_Act;
import com.valderel.android.ui.login_regist.find_password.FindPassWord_Act;
import com.valderel.android.ui.login_regist.note_login.NoteLogin_Act;
import com.valderel.android.ui.login_regist.regist.Regist_Act;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.position_choose.PositionChooseAct;
import com.valderel.android.util.EditTextUtilKt;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.util.RxAnimationUtils;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.SHA;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.web.CommonWebAct;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号密码登录
 */
public class Login_Act extends BaseActivity<LoginPresenter> implements LoginDate.View {
    @BindView(R.id.ll_logo_info)
    LinearLayout llLogoInfo;

    @BindView(R.id.edit_account)
    EditText editAccount;

    @BindView(R.id.tip_img)
    ImageView tip_img;

    @BindView(R.id.edit_password)
    EditText editPassword;

    @BindView(R.id.visible_img)
    ImageView visibleImg;

    @BindView(R.id.cb_user_konw)
    CheckBox cbUserKonw;

    @BindView(R.id.tv_user_konw)
    TextView tvUserKonw;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.iv_login_background)
    ImageView ivLoginBackground;

    @BindView(R.id.iv_loge)
    ImageView iv_loge;

    @BindView(R.id.rl_login)
    RelativeLayout rl_login;

    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;

    @BindView(R.id.iv_login_sina)
    ImageView iv_sina;
    @BindView(R.id.indicator_view)
    AVLoadingIndicatorView indicator_view;

    /**
     * Set in initInfo to a quarter of the screen height, e.g. 585 px on a 2340 px screen, so only
     * a root-layout bottom change larger than that counts as the keyboard opening or closing.
     */
    private int keyHeight; //判断软键盘弹起或关闭的布局高度变化阀值
    private int screenHeight; //手机的屏幕高度

    /**
     * True while the password shows as plain text; only the visible_img click changes it, and the
     * TextWatcher reads it to pick the eye icon.
     */
    boolean isvisible = false;
    /**
     * Platform code ("1", "2" or "3") set by umAuthListener and sent to BindThirdLogin_Act when
     * the server asks for account binding.
     */
    private String type;
    /**
     * Third-party user id taken from the auth result map; like type, it must be set before
     * onLoginThire runs.
     */
    private String openid;

    private UMShareAPI mShareAPI;

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Becomes true only when the user confirms the agreement dialog in this activity instance, so
     * consent given in an earlier launch leaves it false and back just finishes.
     */
    boolean isAgreePrivacy = false;
    private AgreementDialog agreementDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // The isShowing check stops a second dialog from stacking on the first when the activity
        // resumes again, for example after returning from another app.
        if (!SharePrenceHelper.getBooleanData("privacy_is_shows") && (agreementDialog == null || !agreementDialog.isShowing())) {
            agreementDialog = new AgreementDialog(Login_Act.this).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.tv_comfir) {
                        // Third-party SDK setup through initThirdPart runs only after consent, and
                        // the persisted flag keeps the dialog from returning on later resumes.
                        isAgreePrivacy = true;
                        SharePrenceHelper.setInfo("privacy_is_shows", true);
                        App.app.initThirdPart();
                    } else {
                        // Declining closes the login screen instead of letting it be used without
                        // consent.
                        finish();
                    }
                }
            });
            agreementDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarWithKitkatEnable(true).keyboardEnable(true)
                .init();
        setContentView(R.layout.act_login_b);
        // Binding has to follow setContentView and come before initInfo and initLoad, which use
        // the bound views.
        ButterKnife.bind(this);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.setShareConfig(config);
        SharePrenceHelper.setInfo("ad_data_statis", "");
        initInfo();
        initLoad();
        EditTextUtilKt.disableCopy(editAccount);
        EditTextUtilKt.disableCopy(editPassword);
    }

    private void initInfo() {
        // The Weibo button is shown only when the Weibo app is detected on the device.
        if (WBAPIFactory.createWBAPI(this).isWBAppInstalled()) {
            iv_sina.setVisibility(View.VISIBLE);
        } else {
            iv_sina.setVisibility(View.GONE);
        }
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        //阀值设置为屏幕高度的1/4
        keyHeight = screenHeight / 4;
        DisplayMetrics dm = RxDeviceTool.getDisplayMetrics(this);
        if (dm.heightPixels < 1920) {
            float density = dm.density;
        }
    }

    private void initLoad() {
        indicator_view.setIndicatorId(0);
        indicator_view.setIndicatorColor(getResources().getColor(R.color.white));
        // Both bottoms must be non-zero, which skips the first layout pass. For example, if the
        // bottom drops from 2340 to 1500 (difference 840 > 585), the keyboard is treated as
        // opened; a rise of the same size is treated as closed, and smaller changes do nothing.
        rl_login.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //判断是否是键盘弹起
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                    //软键盘弹起
                    RxAnimationUtils.zoomIn(iv_loge, 0.6f, iv_loge.getHeight() / 2 + 15);
                    // The form and background get scale 1f but still receive half their own height
                    // as the second value, while the logo gets 0.6f and an extra 15.
                    RxAnimationUtils.zoomIn(ll_edit, 1f, ll_edit.getHeight() / 2);
                    RxAnimationUtils.zoomIn(ivLoginBackground, 1f, ivLoginBackground.getHeight() / 2);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    //软键盘关闭
                    RxAnimationUtils.zoomOut(iv_loge, 0.6f);
                    RxAnimationUtils.zoomOut(ll_edit, 1f);
                    RxAnimationUtils.zoomOut(ivLoginBackground, 1f);
                }

            }
        });
        rl_login.getRootView().setBackgroundColor(getResources().getColor(R.color.maintain_color));
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty field always shows the plain password icon, whatever isvisible holds;
                // once text appears, the eye icon follows the current visibility state again.
                if (editPassword.getText().length() > 0) {

                    if (isvisible) {

                        visibleImg.setImageDrawable(getResources().getDrawable(R.drawable.open_eye));
                    } else {
                        visibleImg.setImageDrawable(getResources().getDrawable(R.drawable.close_eye));
                    }
                } else {

                    visibleImg.setImageDrawable(getResources().getDrawable(R.drawable.login_password_icon));
                }
            }
        });

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each finger-down the keyboard is hidden when the touch lands outside the focused
        // input field, and the event is still dispatched normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top - 95) || !(event.getY() < bottom + 95);
        }
        return false;
    }

    @Override
    public void onLogin(UserInfoModel userInfoModel) {
        tvLogin.setEnabled(true);
        indicator_view.smoothToHide();
        tvLogin.setText("登录");
        App.app.getUserInfo().getUid();
        JSONObject property = new JSONObject();
        try {
            property.put("id", userInfoModel.getData().getUserinfo().getUid());
            property.put("name", userInfoModel.getData().getUserinfo().getUsername());
            property.put("vip", userInfoModel.getData().getUserinfo().getGrade_name_ture());
            property.put("email", userInfoModel.getData().getUserinfo().getEmail());
            property.put("tel", userInfoModel.getData().getUserinfo().getPhone());
            property.put("company", userInfoModel.getData().getUserinfo().getComname()); //机构
            property.put("vipEndTime", userInfoModel.getData().getUserinfo().getEndtime()); //vip到期时间

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (SharePrenceHelper.getBooleanData("is_bind_mobile")) {
            loginSucess();
        } else {
            new BindAccountDialog(Login_Act.this).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), BindPhone_Act.class);
                    startActivityForResult(intent, bindPhoneRequestCode);
                }
            }).show();
        }

    }

    /**
     * Shows the success toast, refreshes the app session and records the sign-in for analytics,
     * then chooses the next screen.
     */
    private void loginSucess() {
        onShowMessage("登录成功");
        App.app.reLogin();
        MobclickAgent.onProfileSignIn(App.app.getUserInfo().getUid());

        // The key is the uid followed by "choosepostion_ed", e.g. "42choosepostion_ed" for uid
        // "42". The flag is written before navigating, so a user who has no position is sent to
        // PositionChooseAct only once.
        String key = new StringBuffer(App.app.getUserInfo().getUid()).append("choosepostion_ed").toString();
        boolean alreadyChoose = SharePrenceHelper.getBooleanData(key);
        boolean hasPosition = !(App.app.getUserInfo().getPosition() == null || App.app.getUserInfo().getPosition().equals(""));
        if (!alreadyChoose && !hasPosition) {
            SharePrenceHelper.setInfo(key, true);
            startActivity(new Intent(this, PositionChooseAct.class));
            finish();
            return;
        }

        Intent intent = new Intent(getApplicationContext(), MainAct.class);
        // Clearing the task removes this screen from the back stack, so back from MainAct cannot
        // return to the login form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        tvLogin.setEnabled(true);
        this.finish();
    }

    @Override
    public void onLoginThire(String userInfoModel) {
        try {
            JSONObject jsonObject = new JSONObject(userInfoModel.toString());
            if (jsonObject.getInt("code") == 200) {
                boolean is_bind_mobile = false;
                if(jsonObject.getJSONObject("data").has("is_bind_mobile")){
                    is_bind_mobile = jsonObject.getJSONObject("data").getBoolean("is_bind_mobile");
                }
                mvpPresenter.onMember(jsonObject.getJSONObject("data").getString("accessToken"),is_bind_mobile);
            } else if (jsonObject.getInt("code") == 11023) {
                Intent intent = new Intent(getApplicationContext(), BindThirdLogin_Act.class);
                intent.putExtra("type", type);
                intent.putExtra("openid", openid);
                startActivityForResult(intent, 17);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserKnow(JsonObject jsonObject) {
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
            JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
            Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
            intent.putExtra("url", jsonObject2.getString("href"));
            intent.putExtra("title", "隐私保护政策");
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShowMessage(String msg) {
        toastShow(msg);
    }

    @Override
    public void onShowLoading() {
        // The button text is cleared so the spinner shows alone; the button stays disabled until a
        // later callback enables it again.
        indicator_view.smoothToShow();
        tvLogin.setText("");
    }

    @Override
    public void onHideLoading() {
        // Restores the button exactly as onLogin does, so the user can try again.
        tvLogin.setEnabled(true);
        indicator_view.smoothToHide();
        tvLogin.setText("登录");
    }

    @Override
    public void onShowNull() {
        // An empty result resets the button the same way as a hidden spinner.
        tvLogin.setEnabled(true);
        indicator_view.smoothToHide();
        tvLogin.setText("登录");
    }

    @Override
    public void onShowNetError() {
        // A network error also re-enables the button, so the form never stays locked after a
        // failed request.
        tvLogin.setEnabled(true);
        indicator_view.smoothToHide();
        tvLogin.setText("登录");
    }

    @OnClick(value = {R.id.tv_login, R.id.iv_login_weichant, R.id.visible_img, R.id.tv_user_konw, R.id.iv_login_qq,
            R.id.iv_login_sina, R.id.tv_note_login, R.id.tv_find_password, R.id.tv_user_agreement, R.id.tv_regit, R.id.comm_back_lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_back_lable:
                // The app returns to MainAct only if consent was given in this instance; in every
                // case this screen finishes.
                if (SharePrenceHelper.getBooleanData("privacy_is_shows") && isAgreePrivacy) {
                    Intent intent = new Intent(getApplicationContext(), MainAct.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.iv_login_qq:
                showThirdLoginPop(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_login_weichant:
                showThirdLoginPop(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_login_sina:
                showThirdLoginPop(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_login:
                // The checks run in order: empty account, empty password, unticked agreement, then
                // a second tap on the button within 2000 ms. Each returns with a toast before the
                // button is disabled, so a failed check leaves it clickable.
                if (editAccount.getText().toString().equals("")) {
                    toastShow("请输入手机号/邮箱/用户名");
                    return;
                }
                if (editPassword.getText().toString().equals("")) {

                    toastShow("请输入密码");
                    return;
                }
                if (!cbUserKonw.isChecked()) {
                    toastShow("请阅读并同意《用户协议》和《隐私保护政策》");
                    return;
                }
                if (FalseClickListener.INSTANCE.isFastDoubleClick(R.id.tv_login, 2000)) {
                    toastShow("请不要重复点击！");
                    return;
                }
                // The button stays disabled until a presenter callback or a finished login enables
                // it again, which blocks a second submission while the request runs.
                tvLogin.setEnabled(false);
                // Only the SHA.md5 digest of the password is sent, together with the app's rid
                // value.
                mvpPresenter.login(editAccount.getText().toString(), SHA.md5(editPassword.getText().toString()), App.app.rid);
                break;
            case R.id.visible_img:
                if (isvisible) {
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isvisible = false;
                    visibleImg.setImageDrawable(getResources().getDrawable(R.drawable.close_eye));
                    // After the transformation method changes, the cursor is moved back to the end
                    // of the text in both branches.
                    editPassword.setSelection(editPassword.length());
                } else {
                    isvisible = true;
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    visibleImg.setImageDrawable(getResources().getDrawable(R.drawable.open_eye));
                    editPassword.setSelection(editPassword.length());
                }
                break;
            case R.id.tv_find_password:
                // Password recovery and SMS login share request code 17 with third-party binding;
                // an OK result carrying data puts its "phone" extra into the account field.
                startActivityForResult(new Intent(getApplicationContext(), FindPassWord_Act.class), 17);
                break;
            case R.id.tv_note_login:
                startActivityForResult(new Intent(getApplicationContext(), NoteLogin_Act.class), 17);
                break;
            case R.id.tv_regit:
                startActivity(new Intent(Login_Act.this, Regist_Act.class));
                break;
            case R.id.tv_user_konw:
                // Both document links open fixed server pages in the shared web activity with a
                // local title, unlike onUserKnow, which takes its address from a server response.
                Intent intent1 = new Intent(getApplicationContext(), CommonWebAct.class);
                intent1.putExtra("url", "https://appapi.example/publicmsg/systemDocument?id=1");
                intent1.putExtra("title", "隐私保护政策");
                startActivity(intent1);
                break;
            case R.id.tv_user_agreement:
                Intent intent2 = new Intent(getApplicationContext(), CommonWebAct.class);
                intent2.putExtra("url", "https://appapi.example/publicmsg/systemDocument?id=2");
                intent2.putExtra("title", "用户协议");
                startActivity(intent2);
                break;
        }
    }

    /**
     * The parameter shadows the type field; the field is set later by umAuthListener from the
     * platform name, not from this argument.
     */
    private void showThirdLoginPop(SHARE_MEDIA type) {
        // Third-party sign-in needs the same agreement tick as password login, and the check runs
        // before any popup appears.
        if (!cbUserKonw.isChecked()) {
            toastShow("请阅读并同意《用户协议》和《隐私保护政策》");
            return;
        }

        View popView = LayoutInflater.from(this).inflate(R.layout.pop_tip, null);
        PopWindow popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(popView).setIsShowCircleBackground(true).create();

        TextView tv_comfir = (TextView) popView.findViewById(R.id.tv_comfir);
        TextView tv_cancel = (TextView) popView.findViewById(R.id.tv_cancel);

        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener's callbacks carry the flow on to the presenter; the popup closes on
                // confirm and on cancel alike.
                mShareAPI.getPlatformInfo(Login_Act.this, type, umAuthListener);
                popWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popWindow.dismiss();
            }
        });
        popWindow.show();
    }

    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
            if (data == null) return;

            if (platform.getName().equals("sina")) {
                openid = data.get("uid");
            } else {
                try {
                    openid = data.get("openid");
                } catch (Exception e) {
                    e.toString();
                    ToastUtils.showShort(Login_Act.this, "未获取到第三方信息，请重新点击登录！");
                }
            }

            switch (platform.getName()) {
                case "qq":
                    type = "2";
                    // The presenter's reply comes back through onLoginThire, which reads type and
                    // openid as set here.
                    mvpPresenter.thirdtopage(openid, type, App.app.rid);
                    break;
                case "sina":
                    type = "3";
                    mvpPresenter.thirdtopage(openid, type, App.app.rid);
                    break;
                case "wxsession":
                    type = "1";
                    mvpPresenter.thirdtopage(openid, type, App.app.rid);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Only errors whose message contains "2008" produce a toast; all other failures stay
            // silent.
            if (t.getLocalizedMessage().contains("2008")) {
                toastShow("没有安装应用");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Kept apart from 17 so onActivityResult can tell the phone-binding result from the other
     * screens' results.
     */
    private static final int bindPhoneRequestCode = 1000;

    @Override
    public void onBackPressed() {
        // Mirrors the back label in onViewClicked: the user reaches MainAct only after confirming
        // consent in this instance.
        if (SharePrenceHelper.getBooleanData("privacy_is_shows") && isAgreePrivacy) {
            Intent intent = new Intent(getApplicationContext(), MainAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful bind stores the flag and finishes the login; any other result discards the
        // user info from this login. The early return keeps this result away from the account
        // field and the share SDK.
        if (requestCode == bindPhoneRequestCode) {
            if (resultCode == RESULT_OK) {
                SharePrenceHelper.setInfo("is_bind_mobile", true);
                loginSucess();
            } else {
                App.app.setUserInfo(null);
            }
            return;
        }
        // OK results with data from the other screens fill in the returned account, so the user
        // only has to type the password.
        if (resultCode == RESULT_OK && data != null) {
            editAccount.setText(data.getStringExtra("phone"));//获取返回的账号
        }
        // Forwarding to the share SDK lets a pending third-party authorization reach
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
