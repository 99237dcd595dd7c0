/*
 * Runs the password recovery screen: the user enters a mobile number or email, requests a
 * verification code, then submits the code with a new password through FindPassWordPresenter,
 * which answers through the View callbacks. The type field selects the hint, the validation rules
 * and the code endpoint, and the change_way link flips it. A successful code request starts a 60
 * second countdown that keeps the get-code button disabled. A successful reset finishes the
 * activity, and in mobile mode it returns the number. Touch handling hides the keyboard on taps
 * away from the focused field, and a layout change larger than a quarter of the screen animates
 * the header for the keyboard.
 */
package com.valderel.android.ui.login_regist.find_password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.gyf.barlibrary.ImmersionBar;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.CodeModel;
import com.valderel.android.pop.PopContractVipShow;
import com.valderel.android.pop.PopOutLogin;
import com.valderel.android.util.CountdownTask;
import com.valderel.android.util.EditTextUtilKt;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.RxAnimationUtils;
import com.valderel.android.util.SHA;
import com.valderel.android.util.StringUtils;

public class FindPassWord_Act extends BaseActivity<FindPassWordPresenter> implements FindPassWordDate.View {
    @BindView(R.id.comm_back_lable)
    ImageView commBackLable;
    @BindView(R.id.iv_loge)
    ImageView iv_loge;
    @BindView(R.id.comm_title)
    TextView comm_title;

    @BindView(R.id.tv_find_password)
    TextView tvFindPassword;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.iv_login_background)
    ImageView ivLoginBackground;
    @BindView(R.id.edit_password)
    AppCompatEditText editPassword;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.indicator_view)
    AVLoadingIndicatorView indicator_view;

    @BindView(R.id.edit_account_icon)
    ImageView accountIcon;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    @BindView(R.id.visible_img)
    ImageView visibleImg;
    @BindView(R.id.change_way)
    TextView changeWay;
    /**
     * Created by initTime during onCreate. onCode and onDestroy depend on it.
     */
    private CountdownTask countdownTask;
    /**
     * True while the password field shows plain text.
     */
    private boolean isvisible = false;
    /**
     * 1 means mobile and any other value means email. It starts in mobile mode and only change_way
     * alters it.
     */
    private int type = 1;

    @Override
    protected FindPassWordPresenter createPresenter() {
        return new FindPassWordPresenter(this);
    }

    @Override
    public void onCode(String msg) {
        indicator_view.smoothToHide();
        tvGetcode.setEnabled(true);
        try {
            CodeModel model = JsonUtils.jsonToObject(msg, CodeModel.class);
            toastShow(model.getMsg());
            if (model.getCode() == 200) {
                countdownTask.start(60);
            } else if (model.getMsg().equals("手机号未注册")) {
                new PopOutLogin().initOtherLoginPop(
                        FindPassWord_Act.this, "该手机号没有注册",
                        new StringBuffer(editAccount.getText().toString()).append("还未注册，是否立即注册？").toString()
                        , "立即注册").show();
            }
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the submit button label while the indicator runs. onHideLoading, onShowNull and
     * onShowNetError put it back.
     */
    @Override
    public void onShowLoading() {
        indicator_view.smoothToShow();
        tvFindPassword.setText("");
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initTime has run.
        if (countdownTask != null) {
            countdownTask.stop();
        }
        super.onDestroy();
    }

    /**
     * timeChange receives the remaining seconds, with -1 marking the end. A positive value such as
     * 59 shows as "59s" with the button disabled. At -1 the original label comes back and the
     * button is enabled again.
     */
    private void initTime() {
        countdownTask = new CountdownTask() {
            @Override
            protected void timeChange(long time) {
                if (time == -1) {
                    tvGetcode.setText("获取验证码");
                    tvGetcode.setEnabled(true);
                } else {
                    tvGetcode.setText(time + "s");
                    tvGetcode.setEnabled(false);
                }
            }

            // Stopping early also restores the label and enables the button, so onDestroy or any
            // other stop never leaves it locked.
            @Override
            public void stop() {
                super.stop();
                tvGetcode.setEnabled(true);
                tvGetcode.setText("获取验证码");
            }
        };
    }

    @Override
    public void onHideLoading() {
        indicator_view.smoothToHide();
        tvFindPassword.setText("确定");
        tvFindPassword.setEnabled(true);
    }

    @Override
    public void onShowNull() {
        indicator_view.smoothToHide();
        tvFindPassword.setText("确定");
        tvFindPassword.setEnabled(true);
    }

    @Override
    public void onShowNetError() {
        indicator_view.smoothToHide();
        tvFindPassword.setText("确定");
        tvFindPassword.setEnabled(true);
    }


    /**
     * Re-enables the get-code button for any message. This is how the presenter's failure paths
     * unlock the button that was disabled on click.
     */
    @Override
    public void onShowMessage(String message) {
        tvGetcode.setEnabled(true);
        toastShow(message);
    }

    /**
     * A result other than 200 only re-enables submit, because the presenter toasts the server
     * message itself. In mobile mode a success returns the number under "phone" with RESULT_OK. In
     * email mode it finishes without setting a result.
     */
    @Override
    public void onFindPassWrodResult(BaseModel baseModel) {
        tvFindPassword.setEnabled(true);
        if (baseModel.getCode() == 200) {
            //忘记密码成功 带回账号
            if (type ==1) {
                Intent intent = new Intent();
                intent.putExtra("phone", editAccount.getText().toString());
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this).transparentStatusBar()
                .navigationBarWithKitkatEnable(true).keyboardEnable(true).init();
        setContentView(R.layout.act_find_password_b);
        // Binding must come before initInfo and initTime, because both touch the bound views.
        ButterKnife.bind(this);
        initInfo();
        initTime();
        EditTextUtilKt.disableCopy(editAccount);
    }

    private void initInfo() {

        comm_title.setText("找回密码");
        showBackLable();
        //加载动画
        indicator_view.setIndicatorId(0);
        indicator_view.setIndicatorColor(getResources().getColor(R.color.white));
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // Any layout shrink larger than this counts as the keyboard. For example, a 1920 px screen
        // gives 480.
        int keyHeight = screenHeight / 4;
        rl_layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // With keyHeight 480, a bottom moving from 1800 to 1000 is a drop of 800, so the
                // views zoom in for an open keyboard. Zero bottoms from a first layout pass are
                // ignored.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {

                    RxAnimationUtils.zoomIn(iv_loge, 0.6f, iv_loge.getHeight() / 2 + 15);
                    RxAnimationUtils.zoomIn(content_layout, 1.0f, content_layout.getHeight() / 2);
                    RxAnimationUtils.zoomIn(ivLoginBackground, 1.0f, ivLoginBackground.getHeight() / 2);


                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {

                    RxAnimationUtils.zoomOut(iv_loge, 0.6f);
                    RxAnimationUtils.zoomOut(content_layout, 1.0f);
                    RxAnimationUtils.zoomOut(ivLoginBackground, 1.0f);
                }
            }
        });
        //通过手机号 或 邮箱
        if (type == 1){
            accountIcon.setImageResource(R.drawable.account_mobile);
            editAccount.setHint("请输入手机号码");
            changeWay.setText("通过邮箱找回");
        }else {
            accountIcon.setImageResource(R.drawable.account_email);
            editAccount.setHint("请输入邮箱");
            changeWay.setText("通过手机号找回");
        }
    }


    @OnClick({R.id.tv_getcode, R.id.tv_find_password, R.id.tv_call, R.id.visible_img, R.id.change_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode://获取验证码
                if (type ==1) {
                    //手机号获取验证码
                    if (!(editAccount.getText().toString().length() == 11)) {
                        toastShow("请输入正确的手机号");
                        return;
                    }
                    // The button stays disabled until onShowMessage or onCode re-enables it, so
                    // repeated taps cannot stack requests.
                    tvGetcode.setEnabled(false);
                    mvpPresenter.onGetCode(editAccount.getText().toString(),type);
                }else {
                    if (editAccount.getText().toString().equals("")){
                        toastShow("请输入邮箱");
                        return;
                    }else if (!StringUtils.isEmail02(editAccount.getText().toString())) {
                        toastShow("邮箱格式不正确");
                        return;
                    }
                    tvGetcode.setEnabled(false);
                    mvpPresenter.onGetCode(editAccount.getText().toString(),type);
                }
                break;

            case R.id.tv_find_password://忘记密码
                // The account text is later sent as both the phone and the username.
                String phone = editAccount.getText().toString();
                String code = editCode.getText().toString();
                String password = editPassword.getText().toString();
                if (type ==1) {
                    if (editAccount.getText().toString().equals("")){
                        toastShow("请输入手机号");
                        return;
                    }else if (!(editAccount.getText().toString().length() == 11)){
                        toastShow("手机号格式不对");
                        return;
                    }
                }else {
                    // In email mode, submitting checks only that the field is not empty.
                    if (editAccount.getText().toString().equals("")){
                        toastShow("请输入邮箱");
                        return;
                    }
                }
                if (editCode.getText().toString().isEmpty()) {
                    toastShow("请输入验证码");
                    return;
                }
                if (password.isEmpty()) {
                    toastShow("请设置登录密码");
                    return;
                }
                // The password must satisfy StringUtils.isLetterOrDigit and be 6 to 16 characters
                // long. For example, "abc12" (5 characters) is rejected on length alone.
                if (!(StringUtils.isLetterOrDigit(password) && password.length() >= 6 && password.length() <= 16)) {
                    toastShow("请输入6-16个字的密码，必须包含小写字母、数字、不能和用户名相同");
                    return;
                }
                // Taps within 2000 ms are throttled under the R.id.tv_login key. Here break leaves
                // the switch with the same effect as return.
                if (FalseClickListener.INSTANCE.isFastDoubleClick(R.id.tv_login, 2000L)) {
                    toastShow("请不要重复点击登录！");
                    break;
                }
                tvFindPassword.setEnabled(false);
                // Only the SHA.md5 form of the password is passed on. Submit stays disabled until
                // a callback re-enables it.
                mvpPresenter.onFindPassWord(phone, phone, code, SHA.md5(password),type);
                break;

            case R.id.tv_call://联系客服
                PopContractVipShow.showcall(FindPassWord_Act.this);
                break;

            case R.id.visible_img:
                if (isvisible) {
                    // Switches between masked and plain text and updates the eye icon to match.
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isvisible = false;
                    visibleImg.setImageDrawable(getResources().getDrawable(R.drawable.hide_password));
                    // Puts the cursor back at the end of the text after the transformation swap.
                    editPassword.setSelection(editPassword.length());
                } else {
                    isvisible = true;
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    visibleImg.setImageDrawable(getResources().getDrawable(R.drawable.show_password));
                    editPassword.setSelection(editPassword.length());
                }
                break;
            case  R.id.change_way:
                // Clears all three fields, so text typed for one mode is never validated under the
                // other. The branches below mirror the setup in initInfo.
                editAccount.setText("");
                editCode.setText("");
                editPassword.setText("");
                if (type ==1){
                    type=2;
                    accountIcon.setImageResource(R.drawable.account_email);
                    editAccount.setHint("请输入邮箱");
                    changeWay.setText("通过手机号找回");
                }else {
                    type=1;
                    accountIcon.setImageResource(R.drawable.account_mobile);
                    editAccount.setHint("请输入手机号码");
                    changeWay.setText("通过邮箱找回");
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    try {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other actions go to the window and fall back to onTouchEvent, which matches the default
        // Activity dispatch for events that are not ACTION_DOWN.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top - 200 && event.getY() < bottom + 200) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
