/*
 * Binds a new phone number to the current user using an SMS code. The user enters a number and
 * asks for a code, which starts a 60-second countdown on the send button, then submits the number
 * together with the code. The presenter answers the code request through loadVerifyResult and the
 * bind through showMessage and updatePhone. Focus and error styling for the number go on the
 * container phoneLL, not on the field. A Handler that reposts to itself every second drives the
 * countdown, and onDestroy clears it.
 */
package com.valderel.android.pages.bindphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.bean.User;
import com.valderel.android.utils.StringUtil;
import com.valderel.android.view.CleanableEditText;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener,
        TextWatcher, BindPhoneContract.View{

    private TextView getCodeTv;
    private TextView enterTv;
    private LinearLayout phoneLL;
    private CleanableEditText phoneEt;
    private CleanableEditText phoneCodeEt;
    /**
     * The number last read from the field by getPhoneCode or commit. updatePhone saves this value,
     * not the field's live text.
     */
    private String phone;
    private String phoneCode;
    private TextView bindedTv;
    private TextView tipsTv;
    /**
     * Seconds left on the resend countdown. loadVerifyResult resets it to 60 each time a code is
     * sent successfully.
     */
    private int timeCount=60;

    private BindPhonePresenter mPresenter;


    public static void start(Context context){
        context.startActivity(new Intent(context,BindPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modi_phone);
        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getCodeTv= (TextView) findViewById(R.id.tv_send_code_bind_phone);
        enterTv= (TextView) findViewById(R.id.tv_enter_bind_phone);
        phoneLL= (LinearLayout) findViewById(R.id.ll_phone_bind_phone);
        getCodeTv.setOnClickListener(this);
        phoneEt= (CleanableEditText) findViewById(R.id.et_phone_bind_phone);
        phoneCodeEt= (CleanableEditText) findViewById(R.id.et_code_bind_phone);
        bindedTv= (TextView) findViewById(R.id.tv_binded_phone);
        tipsTv= (TextView) findViewById(R.id.tv_tips);
        phoneEt.addTextChangedListener(this);
        phoneCodeEt.addTextChangedListener(this);
        enterTv.setOnClickListener(this);
        phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    phoneLL.setBackgroundResource(R.drawable.common_edit_bg_focuesed);
                }else{
                    phoneLL.setBackgroundResource(R.drawable.common_edit_bg);
                }
            }
        });

        mPresenter =new BindPhonePresenter(this);
        // The masked number is shown only when the stored mobile is longer than five characters.
        mPresenter.getBindedPhone();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_send_code_bind_phone:
                getPhoneCode();
                break;
            case R.id.tv_enter_bind_phone:
                commit();
                break;
        }
    }

    /**
     * 获取手机验证码
     */
    public void getPhoneCode() {
        // There are three cases. A number that isn't a valid CN mobile marks the container red. A
        // number equal to the one already bound only gets a tip. Any other number disables the
        // button and requests a code. The button stays unclickable until loadVerifyResult
        // re-enables it or the countdown ends.
        phone=phoneEt.getText().toString();
        if(!StringUtil.isCNMobile(phone)){
            tipsTv.setText("请输入可用的手机号码");
            phoneLL.setBackgroundResource(R.drawable.error_edit_bg);
        }else if(phone.equals(User.currentUser().mobile)){
            tipsTv.setText("该号码与当前绑定号码相同");
        }else{
            getCodeTv.setText("获取中...");
            getCodeTv.setClickable(false);
            mPresenter.getVerifyCode(phone);
        }

    }

    /**
     * 提交绑定请求
     */
    public void commit() {
        // Sends "vcode" and "mobile" exactly as typed. The server decides whether they are valid.
        dialog.setMessage("正在绑定");
        phoneCode=phoneCodeEt.getText().toString();
        phone=phoneEt.getText().toString();
        Map<String,String> params=new HashMap<>();
        params.put("vcode",phoneCode);
        params.put("mobile",phone);
        dialog.show();
        mPresenter.bindPhone(params);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.length()>0&&getCurrentFocus() instanceof EditText){
            final EditText editText= (EditText) getCurrentFocus();
            // The number field has its background on phoneLL, so typing there only restores the
            // focused style on the container. Other fields reset their own background and clear
            // the tip.
            if(editText.getId()==R.id.et_phone_bind_phone){
                phoneLL.setBackgroundResource(R.drawable.common_edit_bg_focuesed);
            }else{
                editText.setBackgroundResource(R.drawable.common_edit_bg);
                tipsTv.setText("");
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Each message counts down one second and posts the next one 1000 ms later. Starting from 60,
     * the first label is "59". Values under ten are zero-padded, so 9 shows as "09". At zero the
     * label goes back to "发送" and the button becomes clickable again.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(timeCount>0){
                timeCount--;
                String time=timeCount+"";
                time=timeCount<10?"0"+timeCount:time;
                getCodeTv.setText(time);
                handler.sendEmptyMessageDelayed(0,1000);
            }else{
                getCodeTv.setText("发送");
                getCodeTv.setClickable(true);
            }

        }
    };

    @Override
    public void loadBindedPhone(String phone) {
        // Keeps the first three and last three characters. "13812345678" becomes "138******678".
        // The presenter only calls this for numbers longer than five characters, so both
        // substrings are in range.
        String target=phone.substring(0,3)+"******"+phone.substring(phone.length()-3,phone.length());
        bindedTv.setText("已绑定手机: "+target);
        bindedTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadVerifyResult(String message, boolean success) {
        if(success){
            showToastMessage(message);
            getCodeTv.setClickable(false);
            // The counter must be reset before the first message, or a second request would
            // continue from where the previous countdown stopped.
            timeCount=60;
            handler.sendEmptyMessage(0);
        }else{
            tipsTv.setText(message);
            getCodeTv.setText("发送");
            getCodeTv.setClickable(true);
        }
    }

    @Override
    public void showMessage(String message, boolean isToast,boolean isFinish) {
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        if(isToast){
            showToastMessage(message);
            // isFinish only matters on the toast path. Inline messages never close the screen.
            if(isFinish){
                finish();
            }
        }else{
            tipsTv.setText(message);
        }
    }

    @Override
    public void showMessage(String message, boolean isToast) {
        // The two-argument form never closes the screen.
        showMessage(message,isToast,false);
    }

    @Override
    public void updatePhone() {
        User user=User.currentUser();
        user.mobile=phone;
        user.save();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown message so the handler doesn't update views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
