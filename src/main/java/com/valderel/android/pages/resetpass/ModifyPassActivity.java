/*
 * Lets a signed-in user change their password. It checks that the old password is present and that
 * the new one is long enough and typed the same twice, then sends both to ResetPassPresenter as a
 * parameter map. The inherited progress dialog is shown only after validation passes. It is
 * dismissed by showMessage, which the presenter calls with either a toast or an inline tip. On
 * success the presenter calls openLogin, which logs out and opens the login screen after a short
 * delay.
 */
package com.valderel.android.pages.resetpass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.bean.User;
import com.valderel.android.pages.login.LoginActivity;
import com.valderel.android.utils.StringUtil;
import com.valderel.android.view.CleanableEditText;

import java.util.HashMap;
import java.util.Map;

public class ModifyPassActivity extends BaseActivity implements View.OnClickListener,TextWatcher,ResetPassContract.View{

    private android.widget.TextView enterTv;
    private CleanableEditText originEt,pass1Et,pass2Et;

    private android.widget.TextView tipsTv;
    private ResetPassPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pass);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        enterTv = (TextView) findViewById(R.id.tv_enter_modify_pass);
        tipsTv = (TextView) findViewById(R.id.tv_tips);
        enterTv.setOnClickListener(this);
        originEt = (CleanableEditText) findViewById(R.id.et_original_modify_pass);
        pass1Et = (CleanableEditText) findViewById(R.id.et_pass1_modify_pass);
        pass2Et = (CleanableEditText) findViewById(R.id.et_pass2_modify_pass);

        originEt.addTextChangedListener(this);
        pass1Et.addTextChangedListener(this);
        pass2Et.addTextChangedListener(this);
        mPresenter = new ResetPassPresenter(this);
    }


    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener; any other id falls through
        // with no effect.
        switch (v.getId()) {
            case R.id.tv_enter_modify_pass:
                modifyPass();
                break;
        }
    }

    private void modifyPass() {
        // The message is set before validation, but the dialog is shown only in the final branch,
        // so a rejected form never displays it.
        dialog.setMessage("正在修改");
        String original = originEt.getText().toString();
        String pass1 = pass1Et.getText().toString();
        String pass2 = pass2Et.getText().toString();

        // Checks stop at the first failure. For example, an empty old password is reported even
        // when the new passwords also differ.
        if(StringUtil.isEmpty(original)){
            tipsTv.setText("请输入旧密码");
            originEt.setBackgroundResource(R.drawable.error_edit_bg);
        }else if(!StringUtil.isAbove6(pass1)){
            tipsTv.setText("新密码位数过短");
            pass1Et.setBackgroundResource(R.drawable.error_edit_bg);
        }else if(!pass1.equals(pass2)){
            tipsTv.setText("两次新密码不一致");
            pass2Et.setBackgroundResource(R.drawable.error_edit_bg);
        }else{
            // The presenter forwards this map unchanged as the request parameters.
            Map<String,String> params = new HashMap<>();
            params.put("newpwd",pass1);
            params.put("oldpwd",original);
            dialog.show();
            mPresenter.resetPass(params);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Resets whichever EditText has focus. Emptying a field does not clear the tip.
        if(s.length()>0 && getCurrentFocus() instanceof EditText){
            ((EditText)getCurrentFocus()).setBackgroundResource(R.drawable.common_edit_bg);
            tipsTv.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void openLogin() {
        /**
         * 修改成功，直接调到登录页
         */
        Handler handler = new Handler();
        // For 1000 ms the success toast shows over this screen, and only then does the logout and
        // the login screen start. This activity is not finished here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                User.currentUser().logout();
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            }
        }, 1000);


    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which the presenter passes to RequestManager.
        return this;
    }

    @Override
    public void showMessage(String message,boolean isToast) {
        // Every request result reaches here, so dismissing first ends the progress started in
        // modifyPass before the result is displayed.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        if(isToast){
            showToastMessage(message);
        }else{
            tipsTv.setText(message);
        }

    }


}
