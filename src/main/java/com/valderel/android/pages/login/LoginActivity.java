/*
 * Runs the login screen. It collects the username and password, enables the enter button only
 * while both fields hold text, rejects empty input, and builds the request map that LoginPresenter
 * sends. The presenter reports back through the LoginContract.View methods here: progress appears
 * in the inherited dialog, error text appears in the tip view, and the home screen opens on
 * success. Links lead to password recovery, with the typed username prefilled, and to
 * registration. Back exits the app through AppManager instead of returning to an earlier screen.
 */
package com.valderel.android.pages.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.AppManager;
import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.datasource.exceptions.ErrorMessage;
import com.valderel.android.pages.findpass.FindPassActivity;
import com.valderel.android.pages.home.HomeActivity;
import com.valderel.android.pages.register.RegisterActivity;
import com.valderel.android.utils.DeviceInfoManager;
import com.valderel.android.utils.StringUtil;
import com.valderel.android.view.CleanableEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,
        TextWatcher, LoginContract.View {
    private TextView enterTv;
    private TextView forgotTv;
    private TextView registerTv;
    private CleanableEditText userEt;
    private CleanableEditText passEt;
    private String username;
    private String pass;
    private TextView tipTv;

    private LoginPresenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置状态栏
        setTheme(R.style.whitestatus);
        // setTheme has to run before super.onCreate and setContentView, or the theme is not
        // applied to the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The swipe-back gesture is turned off, so this screen cannot be dismissed by swiping.
        getSwipeBackLayout().setEnableGesture(false);


        //获取控件
        enterTv = (TextView) findViewById(R.id.tv_enter_login);
        forgotTv = (TextView) findViewById(R.id.tv_forgot_login);
        registerTv = (TextView) findViewById(R.id.tv_register_login);
        userEt = (CleanableEditText) findViewById(R.id.et_user_login);
        passEt = (CleanableEditText) findViewById(R.id.et_pass_login);
        tipTv = (TextView) findViewById(R.id.tv_tip_login);
        //添加监听
        userEt.addTextChangedListener(this);
        passEt.addTextChangedListener(this);
        forgotTv.setOnClickListener(this);
        registerTv.setOnClickListener(this);
        enterTv.setOnClickListener(this);


        passEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking for ACTION_DOWN makes one Enter press start a single login attempt
                // instead of one for the press and one for the release.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    login();
                }
                // Returning false lets the key event carry on to the field's default handling.
                return false;
            }
        });

        // The presenter is created only after the views are bound, because it calls back into the
        // view methods here.
        mLoginPresenter = new LoginPresenter(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //登陆
            case R.id.tv_enter_login:
                login();
                break;
            //找回密码
            case R.id.tv_forgot_login:
                // The text currently in the username field is handed to the recovery screen.
                FindPassActivity.start(this, userEt.getText().toString());

                break;
            //注册
            case R.id.tv_register_login:
                startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * Validation stops at the first empty field: that field gets the error background and the tip
     * view shows the reason, so no request is sent.
     */
    private void login() {
        username = userEt.getText().toString();
        pass = passEt.getText().toString();

        if (StringUtil.isEmpty(username)) {
            userEt.setBackgroundResource(R.drawable.error_edit_bg);
            showMessage(getString(R.string.username_can_not_be_null));
            return;
        }

        if (StringUtil.isEmpty(pass)) {
            passEt.setBackgroundResource(R.drawable.error_edit_bg);
            showMessage(getString(R.string.pass_can_not_be_null));
            return;
        }


        // The presenter may add access_token to this same map before sending it.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("pwd", pass);
        params.put("client_id","YOUR_CLIENT_ID");
        params.put("appname", "db_android_client");
        // The model value is Build.MODEL, a space, and whatever DeviceInfoManager returns for the
        // SDK level.
        params.put("model", Build.MODEL + " " + DeviceInfoManager.getVersionCode(android.os.Build.VERSION.SDK_INT));

        mLoginPresenter.login(params);


    }
    @Override
    public void onBackPressed() {
        // Back leaves the app entirely, because this screen has nothing behind it to return to.
        AppManager.exit();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit of either field. The button is enabled only when both fields have at
        // least one character, so user 'a' with an empty password leaves it disabled.
        if(userEt.getText().toString().length()>=1&&passEt.getText().toString().length()>=1) {
            enterTv.setEnabled(true);
        }else{
            enterTv.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void showToast(String message) {
        showToastMessage(message);
    }

    @Override
    public void showMessage(String message) {
        // The null check covers calls made before onCreate has bound tipTv.
        if (tipTv != null) {
            tipTv.setText(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setProgress(boolean active) {
        // The message is set on every call, including the call that hides the dialog.
        dialog.setMessage(getString(R.string.logining));
        if(active){
            dialog.show();
        }else{
            dialog.dismiss();
        }
    }

    //登录成功，打开首页
    @Override
    public void openHome() {
        HomeActivity.start(LoginActivity.this);
        finish();
    }

    @Override
    public void hideLoading() {
        // Unlike setProgress, this checks that the dialog exists before dismissing it.
        if(dialog != null) {
            dialog.dismiss();
        }
    }


    @Override
    public void openRegister() {
        RegisterActivity.open(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onError(ErrorMessage message) {
        // Errors from BaseView go through the inherited showTips, not through the tipTv used by
        // showMessage.
        showTips(message.getMessage(getContext()));
    }
}
