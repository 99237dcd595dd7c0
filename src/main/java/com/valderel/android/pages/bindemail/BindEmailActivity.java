/*
 * Lets the current user bind an email address. On start it shows the stored email in masked form.
 * It checks the typed address locally and then passes it to BindEmailPresenter for the server
 * call. The presenter answers through showMessage, loadBindedEmail and updateEmail. updateEmail
 * re-reads the input field when the reply arrives, so what gets saved is whatever the field holds
 * at that moment.
 */
package com.valderel.android.pages.bindemail;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.bean.User;
import com.valderel.android.utils.StringUtil;
import com.valderel.android.view.CleanableEditText;

import java.util.HashMap;
import java.util.Map;

public class BindEmailActivity extends BaseActivity implements View.OnClickListener,
TextWatcher,BindEmailContract.View{

    private CleanableEditText modifyEt;
    private TextView tipsTv;
    private TextView bindedTv;
    /**
     * Created in onCreate with this activity as its view. All server work and the stored-email
     * lookup go through it.
     */
    private BindEmailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_email_and_phone);
        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        modifyEt= (CleanableEditText) findViewById(R.id.et_modify_email_and_phone);
        TextView enterTv= (TextView) findViewById(R.id.tv_enter_modify);
        tipsTv= (TextView) findViewById(R.id.tv_tips);
        bindedTv= (TextView) findViewById(R.id.tv_binded_email);
        enterTv.setOnClickListener(this);
        modifyEt.setHint(getResources().getString(R.string.modify_email_hint));
        modifyEt.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        modifyEt.addTextChangedListener(this);

        //init the presenter
        mPresenter = new BindEmailPresenter(this);
        // The presenter calls loadBindedEmail right away, but only when the current user has a
        // non-null email. Otherwise the bound-email line stays as the layout defines it.
        mPresenter.getBindedEmail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_enter_modify:
                commitEmail();
                break;
            default:
                break;
        }
    }

    /**
     * An address that fails StringUtil.isEmail turns the field red and writes a tip, with no
     * request sent. A valid one is sent under the key "email" while the progress dialog is shown.
     * showMessage closes that dialog when the reply comes back.
     */
    private void commitEmail() {
        String data=modifyEt.getText().toString();
        if(!StringUtil.isEmail(data)){
            modifyEt.setBackgroundResource(R.drawable.error_edit_bg);
            tipsTv.setText("请填入正确的邮箱");
        }else{
            Map<String,String> params=new HashMap<>();
            params.put("email",data);
            dialog.setMessage("正在绑定");
            dialog.show();
            mPresenter.bindEmail(params);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text in the focused field removes the error background set by commitEmail
        // and clears the tip.
        if(s.length()>0&&getCurrentFocus() instanceof EditText){
            ((EditText)getCurrentFocus()).setBackgroundResource(R.drawable.common_edit_bg);
            tipsTv.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void showMessage(String message, boolean isToast) {
        // Every reply path from the presenter comes through here, so this is where the progress
        // dialog is closed.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        // The toast path is the success path, so it also closes the screen. Inline messages keep
        // the user on the screen to retry.
        if(isToast){
            showToastMessage(message);
            finish();
        }else{
            tipsTv.setText(message);
        }
    }

    @Override
    public void loadBindedEmail(String email) {
        int index=email.indexOf("@");
        String targetEmail=email;
        if(index>-1){
            String mailProvider=email.substring(index,email.length());
            String mailUserName=email.substring(0,index);
            StringBuilder builder=new StringBuilder();
            if(mailUserName.length()>=4){
                mailUserName=mailUserName.substring(0,4);
            }
            targetEmail=builder.append(mailUserName).append("*****").append(mailProvider).toString();
        }
        bindedTv.setText("已绑定邮箱: "+targetEmail);
        bindedTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateEmail() {
        User user=User.currentUser();
        user.email=modifyEt.getText().toString();
        user.save();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
