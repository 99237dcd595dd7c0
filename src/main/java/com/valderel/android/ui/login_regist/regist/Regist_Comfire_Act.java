/*
 * Second registration step: shows the account from the intent extras, locked so it cannot be
 * edited, and collects a password and its repeat. It then sends the account, the carried-over code
 * and the MD5 of the password to RegistPresenter. The presenter answers through the
 * RegistDate.View callbacks here: the loading callbacks toggle the confirm button and spinner, and
 * onRegist moves on to PositionChooseAct when the code is 200. A layout listener shrinks the logo
 * when the keyboard opens and restores it when the keyboard closes, and a touch away from the
 * focused field hides the keyboard. Two visibility flags are shared by the click handler and the
 * text watchers, so each eye icon keeps matching whether its password is shown.
 */
package com.valderel.android.ui.login_regist.regist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.ui.position_choose.PositionChooseAct;
import com.valderel.android.util.EditTextUtilKt;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.util.RxAnimationUtils;
import com.valderel.android.util.SHA;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.web.CommonWebAct;

import org.json.JSONException;
import org.json.JSONObject;

public class Regist_Comfire_Act extends BaseActivity<RegistPresenter> implements RegistDate.View {

    @BindView(R.id.tv_user_know)
    TextView tvUserKnow;
    @BindView(R.id.cb_user_konw)
    CheckBox cbUserKonw;


    @Override
    protected RegistPresenter createPresenter() {
        // Passes this activity as the view, so presenter results come back through the callbacks
        // in this class.
        return new RegistPresenter(this);
    }

    @Override
    public void verifyCodeSuccess() {

    }

    @BindView(R.id.comm_back_lable)
    ImageView commBackLable;
    @BindView(R.id.comm_title)
    TextView commTitle;
    @BindView(R.id.edit_account)
    AppCompatEditText editAccount;
    @BindView(R.id.edit_password)
    AppCompatEditText editPassword;
    @BindView(R.id.visible_img)
    ImageView visibleImg;
    @BindView(R.id.edit_password_repeat)
    AppCompatEditText editPasswordRepeat;
    @BindView(R.id.visible_img_repeat)
    ImageView visibleImgRepeat;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.edit_account_icon)
    ImageView editAccountIcon;
    @BindView(R.id.iv_loge)
    ImageView ivLoge;
    @BindView(R.id.ll_logo_info)
    LinearLayout llLogoInfo;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.iv_login_background)
    ImageView ivLoginBackground;
    @BindView(R.id.rl_register)
    RelativeLayout rlRegist;
    @BindView(R.id.indicator_view)
    AVLoadingIndicatorView indicatorView;


    /**
     * Set once in initInfo from the display height in pixels; only used to derive keyHeight.
     */
    private int screenHeight = 0;
    /**
     * A quarter of the screen height; a jump in rlRegist's bottom edge larger than this counts as
     * the keyboard opening or closing.
     */
    private int keyHeight = 0;
    /**
     * Verification code read from the "code" intent extra and forwarded unchanged to the presenter
     * on register.
     */
    private String code;

    @Override
    public void onCode(String s) {

    }

    /**
     * Ends a request by undoing onShowLoading, so the button can be pressed again; onShowNull and
     * onShowNetError do the same reset.
     */
    @Override
    public void onHideLoading() {
        tvRegister.setEnabled(true);
        indicatorView.smoothToHide();
        tvRegister.setText("确定");
    }

    @Override
    public void onShowLoading() {
        // Disabling the button blocks a second submit while a request is pending, and the label is
        // blanked while the spinner shows.
        tvRegister.setEnabled(false);
        indicatorView.smoothToShow();
        tvRegister.setText("");
    }

    @Override
    public void onShowNull() {
        tvRegister.setEnabled(true);
        indicatorView.smoothToHide();
        tvRegister.setText("确定");
    }

    @Override
    public void onShowNetError() {
        tvRegister.setEnabled(true);
        indicatorView.smoothToHide();
        tvRegister.setText("确定");
    }

    @Override
    public void onShowMessage(String message) {
        toastShow(message);
    }

    @Override
    public void onUserKonw(JsonObject user) {
        try {
            JSONObject jsonObject = new JSONObject(user.toString());
            JSONObject object = jsonObject.getJSONObject("data");
            Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
            intent.putExtra("url", object.getString("href"));
            intent.putExtra("title", "隐私保护政策");
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRegist(UserInfoModel user) {
        // Only result code 200 moves on; any other code leaves the user on this screen.
        if (user.getCode() == 200) {
            // The key is the current user's uid followed by a fixed suffix, so the flag is stored
            // per user; this relies on App.app already holding the new user's info.
            SharePrenceHelper.setInfo(new StringBuffer(App.app.getUserInfo().getUid()).append("choosepostion_ed").toString(), true);//是否选择了职位
            startActivity(new Intent(Regist_Comfire_Act.this, PositionChooseAct.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView. keyboardEnable lets the layout resize for the soft keyboard,
        // and the layout-change listener in initInfo reads that resize.
        ImmersionBar.with(this).transparentStatusBar().navigationBarWithKitkatEnable(true).keyboardEnable(true).init();
        setContentView(R.layout.act_regsit_comfire_b);
        // Must run before initInfo, which uses the bound views.
        ButterKnife.bind(this);
        initInfo();
        EditTextUtilKt.disableCopy(editAccount);
        EditTextUtilKt.disableCopy(editPassword);
        EditTextUtilKt.disableCopy(editPasswordRepeat);
    }

    private void initInfo() {
        showBackLable();

        //初始化加载指示器
        indicatorView.setIndicatorId(0);
        indicatorView.setIndicatorColor(getResources().getColor(R.color.white));

        // Reads both extras once. The account field is then disabled, so the number submitted is
        // always the one passed in.
        code = getIntent().getStringExtra("code");
        editAccount.setText(getIntent().getStringExtra("account"));
        editAccount.setEnabled(false);
        //获取屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        // Example: on a 1920 px tall screen keyHeight is 480, so the bottom edge has to move by
        // more than 480 px.
        keyHeight = screenHeight / 4;
        rlRegist.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {


                // Example: oldBottom 1800 and bottom 1000 gives a shrink of 800, which is more
                // than 480, so the views zoom in. The zero checks skip layouts where either bottom
                // is still 0, such as the first pass.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                    // The logo is scaled to 0.6 while the form and background keep scale 1.0; the
                    // zoomOut branch restores them with the same factors.
                    RxAnimationUtils.zoomIn(ivLoge, 0.6f, ivLoge.getHeight() / 2 + 15);
                    RxAnimationUtils.zoomIn(contentLayout, 1.0f, contentLayout.getHeight() / 2);
                    RxAnimationUtils.zoomIn(ivLoginBackground, 1.0f, ivLoginBackground.getHeight() / 2);


                } else if ((oldBottom != 0) && (bottom != 0) && (bottom - oldBottom > keyHeight)) {
                    RxAnimationUtils.zoomOut(ivLoge, 0.6f);
                    RxAnimationUtils.zoomOut(contentLayout, 1.0f);
                    RxAnimationUtils.zoomOut(ivLoginBackground, 1.0f);

                }
            }
        });

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While the field has text, the icon shows the eye that matches isVisible; when
                // the field is empty it falls back to the plain password icon.
                if (!TextUtils.isEmpty(editPassword.getText()) && editPassword.getText().length() > 0) {
                    if (isVisible) {
                        visibleImg.setImageDrawable(getResources().getDrawable(R.drawable.open_eye));
                    } else {
                        visibleImg.setImageDrawable(getResources().getDrawable(R.drawable.close_eye));
                    }
                } else {
                    visibleImg.setImageDrawable(getResources().getDrawable(R.drawable.login_password_icon));
                }
            }
        });
        // Same icon logic for the repeat field, driven by isVisibleRepeat.
        editPasswordRepeat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(editPasswordRepeat.getText()) && editPasswordRepeat.getText().length() > 0) {
                    if (isVisibleRepeat) {
                        visibleImgRepeat.setImageDrawable(getResources().getDrawable(R.drawable.open_eye));
                    } else {
                        visibleImgRepeat.setImageDrawable(getResources().getDrawable(R.drawable.close_eye));
                    }
                } else {
                    visibleImgRepeat.setImageDrawable(getResources().getDrawable(R.drawable.login_password_icon));
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden if the touch falls outside the focused EditText,
        // and the event is still dispatched normally. Other actions go to the window first and
        // fall back to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Example: a 1000x120 field at left 40 and top 600 counts a touch as inside when x is
        // between 40 and 1040 and y is between 460 and 860. Each vertical edge gets a 140 px
        // margin.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top - 140 && event.getY() < bottom + 140);
        }
        return false;
    }

    @OnClick({R.id.comm_back_lable, R.id.visible_img, R.id.visible_img_repeat, R.id.tv_register, R.id.tv_login, R.id.tv_user_know, R.id.tv_user_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement://用户协议
                Intent user_agreement = new Intent(getApplicationContext(), CommonWebAct.class);
                user_agreement.putExtra("url", "https://api.vendor.example/publicmsg/systemDocument?id=2");
                user_agreement.putExtra("title", "用户协议");
                startActivity(user_agreement);
                break;
            case R.id.tv_user_know://隐私政策

                Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
                intent.putExtra("url", "https://api.vendor.example/publicmsg/systemDocument?id=1");
                intent.putExtra("title", "隐私保护政策");
                startActivity(intent);
                break;
            case R.id.tv_register: {//注册
                // Checks run in this order, and the first one that fails shows a toast and stops
                // the submit.
                if (editAccount.getText().toString().trim().equals("")) {
                    toastShow("请输入手机号");
                    return;
                }
                // Needs exactly 11 characters, counted without trimming; this check does not test
                // whether they are digits.
                if (editAccount.getText().toString().length() != 11) {
                    toastShow("手机号格式不对");
                    return;
                }
                // The password must pass StringUtils.isLetterOrDigit and be 6 to 16 characters
                // long; for example "abc12", with 5 characters, is rejected here.
                if (!StringUtils.isLetterOrDigit(editPassword.getText().toString()) || editPassword.getText().toString().length() < 6 || editPassword.getText().toString().length() > 16) {//密码格式不符合
                    toastShow("请输入6-16个字的密码，必须包含小写字母、数字、不能和用户名相同");
                    return;
                }
                if (editPassword.getText().toString().equals("")) {
                    toastShow("请设置登录密码");
                    return;
                }
                if (editPasswordRepeat.getText().toString().equals("")) {
                    toastShow("请再次输入登录密码");
                    return;
                }
                // The two entries must match exactly, case included.
                if (!editPassword.getText().toString().equals(editPasswordRepeat.getText().toString())) {
                    toastShow("两次密码不一致");
                    return;
                }
                // The agreement checkbox must be ticked before any request is sent.
                if (!cbUserKonw.isChecked()) {
                    toastShow("请阅读并同意《用户协议》和《隐私保护政策》");
                    return;
                }
                // A repeat press within 2000 ms shows a toast and sends nothing.
                if (FalseClickListener.INSTANCE.isFastDoubleClick(R.id.tv_find_password, 2000L)) {
                    toastShow("请不要重复点击登录！");
                    break;
                }

                // The password is sent as its SHA.md5 hash, never as plain text, together with the
                // code from the intent.
                mvpPresenter.onRegist(editAccount.getText().toString(), code, SHA.md5(editPassword.getText().toString()));
                break;
            }
            // Both "login" and back only finish this activity, returning to whatever screen is
            // beneath it.
            case R.id.tv_login://去登录
                finish();
                break;
            case R.id.comm_back_lable://返回
                finish();
                break;

            case R.id.visible_img://密码可见不可见
                // PasswordTransformationMethod masks the text and HideReturnsTransformationMethod
                // shows it in plain form. The flag flips here, and the text watcher reads the same
                // flag to choose the icon.
                if (isVisible) {//可见
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isVisible = false;
                    visibleImg.setImageDrawable(getResources().getDrawable(R.drawable.close_eye));
                } else {

                    isVisible = true;
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    visibleImg.setImageDrawable(getResources().getDrawable(R.drawable.open_eye));
                }
                break;

            case R.id.visible_img_repeat:
                // Same toggle for the repeat field, using its own flag and icon.
                if (isVisibleRepeat) {//可见
                    editPasswordRepeat.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isVisibleRepeat = false;
                    visibleImgRepeat.setImageDrawable(getResources().getDrawable(R.drawable.close_eye));
                } else {

                    isVisibleRepeat = true;
                    editPasswordRepeat.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    visibleImgRepeat.setImageDrawable(getResources().getDrawable(R.drawable.open_eye));
                }
                break;
        }
    }

    /**
     * Both flags start false, so the first tap on an eye icon shows that password.
     */
    private boolean isVisible = false;
    private boolean isVisibleRepeat = false;

}
