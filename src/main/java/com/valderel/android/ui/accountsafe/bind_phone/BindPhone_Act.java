/*
 * Screen where the user binds a phone number with a verification code, reusing the email layout
 * with the hints and icons swapped in initInfo. Taps are checked for an empty field and an
 * 11-character number before reaching BindPhonePresenter, which answers through onCode and
 * onRegist. A 200 code reply starts a countdown from 60 on the get-code button. A 200 bind reply
 * saves the number in App.app's user info and returns a masked copy as the "phone" extra. The
 * screen finishes after every reply the presenter passes to onRegist.
 */
package com.valderel.android.ui.accountsafe.bind_phone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.CodeModel;
import com.valderel.android.util.CountdownTask;
import com.valderel.android.util.JsonUtils;

public class BindPhone_Act extends BaseActivity<BindPhonePresenter> implements BindPhoneDate.View {
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.edit_code)
    EditText edit_code;
    private CountdownTask countdownTask;
    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this, this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bind_email);
        ButterKnife.bind(this);
        initInfo();
        initTime();
    }
    @Override
    protected void onDestroy() {
        countdownTask.stop();
        super.onDestroy();
    }
    private void initInfo(){
        setTitle("绑定手机");
        showBackLable();
        editAccount.setHint("请输入手机号");
        Drawable drawable= getResources().getDrawable(R.drawable.account_mobile);
        // setCompoundDrawables draws only within bounds that are already set, so the bounds are
        // set to the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        editAccount.setCompoundDrawables(drawable, null, null, null);


        edit_code.setHint("请输入验证码");
        Drawable drawable2= getResources().getDrawable(R.drawable.account_code);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        edit_code.setCompoundDrawables(drawable2, null, null, null);
    }
    private void initTime(){
        countdownTask=new CountdownTask() {
            @Override
            protected void timeChange(long time) {
                // -1 ends the countdown and restores the label; e.g. 30 shows "30秒" with the
                // button disabled.
                if (time==-1){
                    tvGetcode.setText("获取验证码");
                    tvGetcode.setEnabled(true);
                }else {
                    tvGetcode.setText(time+"秒");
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
    @Override
    public void onRegist(BaseModel model) {
        // Other codes set no result but still finish, so the caller gets the default cancelled
        // result.
        if (model.getCode()==200){
            Intent intent=new Intent();
            String s = editAccount.getText().toString();
            // Masks the middle four digits, e.g. 12345678901 becomes 123****8901; substring(7,11)
            // relies on the 11-character check made before the request.
            intent.putExtra("phone",new StringBuffer(s.substring(0,3)).append("****").append(s.substring(7,11)).toString());
            // The stored number keeps every digit; only the extra is masked.
            App.app.getUserInfo().setPhone(editAccount.getText().toString());
            setResult(Activity.RESULT_OK,intent);
        }
        finish();
    }

    @Override
    public void onShowMessage(String info) {
        toastShow(info);
    }

    @Override
    public void onCode(String json) {
        // Turned back on before parsing, so a reply that is not 200 or cannot be parsed still
        // leaves the button usable; on 200 the countdown takes it over and locks it.
        tvGetcode.setEnabled(true);
        try {
            CodeModel codeModel = JsonUtils.jsonToObject(json, CodeModel.class);
            toastShow(codeModel.getMsg());
            if (codeModel.getCode()==200){
                countdownTask.start(60);
            }
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        // Shows the page's empty state; failed code requests on this screen go to onShowNetError
        // instead.
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        // Called when the code request fails, undoing the disable done in onViewClicked.
        tvGetcode.setEnabled(true);
    }

    @OnClick({R.id.tv_commit, R.id.tv_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (editAccount.getText().toString().isEmpty()) {
                    toastShow("请输入手机号");
                } else if (editAccount.getText().toString().length()!=11) {
                    toastShow("手机号格式不正确");
                } else if (edit_code.getText().toString().isEmpty()) {
                    toastShow("请输入验证码");
                } else {
                    mvpPresenter.onBindEmail(editAccount.getText().toString(), App.app.getUserInfo().getAccesstoken(),edit_code.getText().toString());
                }
                break;
            case R.id.tv_getcode:
                if (editAccount.getText().toString().isEmpty()) {
                    toastShow("请输入手机号");
                } else if (editAccount.getText().toString().length()!=11) {
                    toastShow("手机号格式不正确");
                } else {
                    // Disabled before the request to block repeat taps; onCode or onShowNetError
                    // enables it again.
                    tvGetcode.setEnabled(false);
                    mvpPresenter.onGetCode(editAccount.getText().toString(), App.app.getUserInfo().getAccesstoken());
                }
                break;
        }
    }
}
