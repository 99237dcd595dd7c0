/*
 * Drives the registration screen. It checks the mobile number, the code and the agreement
 * checkbox, asks the presenter to send or verify a code, and reacts to the presenter's callbacks.
 * A successful code send starts a 60-second countdown on the get-code button, and a verified code
 * opens Regist_Comfire_Act with the number and code. The register button's label and a loading
 * indicator track each request's progress. Layout changes of rlLogin are watched so the logo and
 * form shrink while the soft keyboard is up, and taps outside a focused EditText hide the
 * keyboard.
 */
package com.valderel.android.ui.login_regist.regist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.modle.CodeModel;
import com.valderel.android.pop.PopContractVipShow;
import com.valderel.android.pop.PopOutLogin;
import com.valderel.android.ui.login_regist.login.Login_Act;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.util.CountdownTask;
import com.valderel.android.util.EditTextUtilKt;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.RxAnimationUtils;
import com.valderel.android.web.CommonWebAct;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Regist_Act extends BaseActivity<RegistPresenter> implements RegistDate.View {
    @BindView(R.id.iv_loge)
    ImageView ivLoge;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_account_icon)
    ImageView editAccountIcon;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.edit_account)
    AppCompatEditText editAccount;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_login_background)
    ImageView ivLoginBackground;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.indicator_view)
    AVLoadingIndicatorView indicatorView;
    @BindView(R.id.comm_back_lable)
    ImageView commBackLable;
    @BindView(R.id.comm_jump)
    TextView commJump;
    @BindView(R.id.comm_title)
    TextView commTitle;
    @BindView(R.id.tv_user_know)
    TextView tvUserKnow;
    /**
     * Must be checked before a code can be requested or verified.
     */
    @BindView(R.id.cb_user_konw)
    CheckBox cbUserKonw;
    @BindView(R.id.ll_logo_info)
    LinearLayout llLogoInfo;

    @Override
    protected RegistPresenter createPresenter() {
        return new RegistPresenter(this);
    }

    /**
     * Re-enables the register button and restores its label, undoing onShowLoading; onShowNull and
     * onShowNetError do the same.
     */
    @Override
    public void onHideLoading() {
        tvRegister.setEnabled(true);
        indicatorView.smoothToHide();
        tvRegister.setText("确定");
    }

    @Override
    public void onRegist(UserInfoModel userinfo) {
    }


    @Override
    public void onShowLoading() {
        // The button stays disabled while the indicator spins, so it cannot be submitted a second
        // time until a hide callback re-enables it.
        tvRegister.setEnabled(false);
        indicatorView.smoothToShow();
        tvRegister.setText("");
    }

    @Override
    public void onShowNull() {
        indicatorView.smoothToHide();
        tvRegister.setEnabled(true);
        tvRegister.setText("确定");

    }

    @Override
    public void onShowNetError() {
        tvRegister.setEnabled(true);
        indicatorView.smoothToHide();
        tvRegister.setText("确定");
    }

    @Override
    public void onShowMessage(String msg) {
        toastShow(msg);
    }

    private CountdownTask countdownTask;

    /**
     * Receives the decrypted code-send reply as JSON text. The get-code button is re-enabled
     * first, and on code 200 the countdown starts at 60 and disables it again on each tick.
     * Otherwise the login popup is shown only when msg equals the already-registered text. The
     * server's msg is toasted in every parsed case, and a parse failure is only printed.
     */
    @Override
    public void onCode(String code) {
        tvGetcode.setEnabled(true);
        try {
            CodeModel codeModel =  JsonUtils.jsonToObject(code,CodeModel.class);
            if (codeModel.getCode() == 200){
                countdownTask.start(60);
            }else {
                if (codeModel.getMsg().equals("手机号已注册")) {
                    // Skips the popup while the activity is finishing, because the dialog would
                    // attach to a closing window.
                    if (!Regist_Act.this.isFinishing()) {
                        new PopOutLogin().initOtherLoginPop(Regist_Act.this, "该手机号已被注册", "您已注册过" + editAccount.getText().toString() + "手机账号， 可以直接用该手机号登录。", "去登录")
                                .show();
                    }

                }
            }

            toastShow(codeModel.getMsg());
        }catch (JsonUtils.JsonException e){
            e.printStackTrace();
        }
    }

    /**
     * Opens data.href from the notice reply in CommonWebAct with the right label hidden; if the
     * reply lacks data or href, the error is printed and nothing opens.
     */
    @Override
    public void onUserKonw(JsonObject jsonObject) {
        try {
            JSONObject jsonObjects = new JSONObject(jsonObject.toString()).getJSONObject("data");
            Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
            intent.putExtra("url", jsonObjects.getString("href"));
            intent.putExtra("title", "隐私保护政策");
            intent.putExtra("show_rightlael", false);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * ButterKnife.bind must follow setContentView, and initInfo uses the bound rlLogin. initTime
     * must run before any onCode callback, since onCode calls countdownTask.start without a null
     * check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().navigationBarWithKitkatEnable(true).keyboardEnable(true).init();
        setContentView(R.layout.act_regist_b);
        ButterKnife.bind(this);
        initInfo();
        initTime();
        indicatorView.setIndicatorId(0);
        indicatorView.setIndicatorColor(getResources().getColor(R.color.white));
        fromGuide = getIntent().getBooleanExtra("fromGuide", false);
        // With the fromGuide extra, the back icon is replaced by commJump. commJump clears the
        // task and starts MainAct, so back cannot return to any earlier screen.
        if (fromGuide) {
            commBackLable.setVisibility(View.GONE);
            commJump.setVisibility(View.VISIBLE);
            commJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Regist_Act.this, MainAct.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            });

        } else {
            showBackLable();
        }

        EditTextUtilKt.disableCopy(editAccount);
    }

    /**
     * 键盘适配
     */
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起高度

    /**
     * keyHeight is a quarter of the screen height. A drop in rlLogin's bottom by more than that
     * counts as the keyboard opening, and a rise as it closing. Example: heightPixels 2000 gives
     * keyHeight 500, so bottom going from 2000 to 1200 (drop 800) zooms in, and rising back by 800
     * zooms out. Zero bottoms, as on first layout, are ignored.
     */
    private void initInfo() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        keyHeight = screenHeight / 4;
        rlLogin.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                    RxAnimationUtils.zoomIn(ivLoge, 0.6f, ivLoge.getHeight() / 2 + 15);
                    RxAnimationUtils.zoomIn(llEdit, 1.0f, llEdit.getHeight() / 2);
                    RxAnimationUtils.zoomIn(ivLoginBackground, 1.0f, ivLoginBackground.getHeight() / 2);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    RxAnimationUtils.zoomOut(ivLoge, 0.6f);
                    RxAnimationUtils.zoomOut(llEdit, 1.0f);
                    RxAnimationUtils.zoomOut(ivLoginBackground, 1.0f);
                }
            }
        });
    }

    /**
     * Only ACTION_DOWN checks the keyboard, and the event is still dispatched normally afterwards.
     * Other actions go to the window first and fall back to onTouchEvent when the window does not
     * consume them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();             /*隐藏软键盘*/
            if (isShouldHideInput(v, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // v is non-null here because isShouldHideInput returns false for a null view.
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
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
     * 设置哪些区域不能进行软键盘的隐藏，如EditText，Button等控件.
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left
                    && event.getX() < right
                    && event.getY() > (top - 140)
                    && event.getY() < (bottom + 140));
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer touch tvGetcode after destruction; the
        // overridden stop also resets the button.
        if (countdownTask != null) {
            countdownTask.stop();
        }
        super.onDestroy();
    }

    /**
     * A tick of -1 resets the button to its get-code label and enables it. Any other value shows
     * the remaining seconds, such as "42s", and keeps the button disabled. stop applies the same
     * reset after the base stop.
     */
    private void initTime() {
        countdownTask = new CountdownTask() {

            @Override
            protected void timeChange(long num) {
                if (num == -1) {
                    tvGetcode.setText("获取验证码");
                    tvGetcode.setEnabled(true);
                } else {
                    tvGetcode.setText(num + "s");
                    tvGetcode.setEnabled(false);
                }
            }

            @Override
            public void stop() {
                super.stop();
                tvGetcode.setEnabled(true);
                tvGetcode.setText("获取验证码");
            }
        };
    }

    private boolean fromGuide;

    /**
     * Register and get-code both require a non-empty number of exactly 11 characters and a checked
     * agreement box, and register also requires a code. Each failed check toasts and returns
     * before the presenter is called. Register goes to verifyCode rather than onRegist, with the
     * number and code trimmed.
     */
    @OnClick({R.id.tv_register, R.id.tv_login, R.id.tv_getcode, R.id.tv_contact_customer, R.id.tv_user_know,R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                if (TextUtils.isEmpty(editAccount.getText())) {
                    toastShow("请输入手机号");
                    return;
                }
                // requireNonNull cannot throw here, because TextUtils.isEmpty already returned
                // true for a null text.
                if (Objects.requireNonNull(editAccount.getText()).length() != 11) {
                    toastShow("手机号格式不对");
                    return;
                }

                if (TextUtils.isEmpty(editCode.getText())) {
                    toastShow("请输入验证码");
                    return;
                }
                if (!cbUserKonw.isChecked()) {
                    toastShow("请阅读并同意《用户协议》和《隐私保护政策》");
                    return;
                }

                mvpPresenter.verifyCode(editAccount.getText().toString().trim(), editCode.getText().toString().trim());
                break;

            case R.id.tv_login:
                startActivity(new Intent(this, Login_Act.class));
                break;
            case R.id.tv_getcode:
                if (TextUtils.isEmpty(editAccount.getText())) {
                    toastShow("请输入手机号");
                    return;
                }

                if (Objects.requireNonNull(editAccount.getText()).length() != 11) {
                    toastShow("手机号格式不对");
                    return;
                }

                if (!cbUserKonw.isChecked()) {
                    toastShow("请阅读并同意《用户协议》和《隐私保护政策》");
                    return;
                }

                mvpPresenter.onGetCode(editAccount.getText().toString());
                break;
            case R.id.tv_contact_customer:
                PopContractVipShow.showcall(this, "10000000000");
                break;
            // Both document links open CommonWebAct directly with fixed URLs; only the agreement
            // link passes show_rightlael false.
            case R.id.tv_user_know:
                Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
                intent.putExtra("url", "https://api.example/publicmsg/systemDocument?id=1");
                intent.putExtra("title", "隐私保护政策");
                startActivity(intent);
                break;
            case R.id.tv_user_agreement:
                Intent agreement = new Intent(getApplicationContext(), CommonWebAct.class);
                agreement.putExtra("url", "https://api.example/publicmsg/systemDocument?id=2");
                agreement.putExtra("title", "用户协议");
                agreement.putExtra("show_rightlael",false);
                startActivity(agreement);
                break;
        }
    }

    @Override
    public void verifyCodeSuccess() {
        Intent intent = new Intent(getApplicationContext(), Regist_Comfire_Act.class);
        intent.putExtra("code",editCode.getText().toString());
        intent.putExtra("account",editAccount.getText().toString());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
}
