/*
 * Screen where the user binds an email address with a verification code. Taps are checked locally,
 * then handed to BindEmailPresenter, whose replies come back through the BindEmailDate.View
 * methods. A 200 code reply starts a countdown from 60 that locks the get-code button, and
 * onDestroy stops it. A 200 bind reply triggers a member reload, and onMember then closes the
 * screen with RESULT_OK and an "email" extra.
 */
package com.valderel.android.ui.accountsafe.bind_email;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.CodeModel;
import com.valderel.android.util.CountdownTask;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.StringUtils;

public class BindEmail_Act extends BaseActivity<BindEmailPresenter> implements BindEmailDate.View, BaseActivity.OnStateListener {

    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    private CountdownTask countdownTask;

    @Override
    protected BindEmailPresenter createPresenter() {
        return new BindEmailPresenter(this, this);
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
        // The overridden stop also resets the button; the null check covers a destroy before
        // initTime ran.
        if (countdownTask != null) {
            countdownTask.stop();
        }
        super.onDestroy();
    }

    private void initInfo() {
        setTitle("绑定邮箱");
        showBackLable();
        init_view(findViewById(R.id.ll_layout));
        // Registers for the retry clicks handled by onClickEmpty and onClickErr, both of which
        // resend the bind with the fields' current text and skip the checks in onViewClicked.
        setOnStateListener(this);
    }

    private void initTime() {
        countdownTask = new CountdownTask() {
            @Override
            protected void timeChange(long time) {
                // -1 restores the label and enables the button; any other value, e.g. 42, shows
                // "42秒" and keeps it disabled.
                if (time == -1) {
                    tvGetcode.setText("获取验证码");
                    tvGetcode.setEnabled(true);
                } else {
                    tvGetcode.setText(time + "秒");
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
    public void onBindEmail(BaseModel model) {
        // Other codes leave the screen open so the user can retry; the presenter already showed
        // the message.
        if (model.getCode() == 200) {
            mvpPresenter.onMember();
        }
    }

    @Override
    public void onShowMessage(String info) {
        toastShow(info);
    }

    @Override
    public void onCode(String json) {
        // Enabled first so that a non-200 reply or a parse failure leaves the button usable; a 200
        // reply then starts the countdown, which disables it again.
        tvGetcode.setEnabled(true);
        try {
            CodeModel codeModel = JsonUtils.jsonToObject(json, CodeModel.class);
            toastShow(codeModel.getMsg());
            if (codeModel.getCode() == 200) {
                countdownTask.start(60);
            }
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMember(String email) {
        // A reloaded email wins; null, from a failed or non-200 reload, falls back to the typed
        // address, and the result is RESULT_OK either way.
        if (email!=null){
            Intent intent=new Intent();
            intent.putExtra("email",email);
            setResult(Activity.RESULT_OK,intent);
        }else {
            Intent intent=new Intent();
            intent.putExtra("email",editAccount.getText().toString());
            setResult(Activity.RESULT_OK,intent);
        }
        finish();
    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        // Reached when the code request fails, so the user can ask again.
        tvGetcode.setEnabled(true);
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    @Override
    public void onClickEmpty() {
        mvpPresenter.onBindEmail(editAccount.getText().toString(), edit_code.getText().toString());
    }

    @Override
    public void onClickErr() {
        mvpPresenter.onBindEmail(editAccount.getText().toString(), edit_code.getText().toString());
    }

    @OnClick({R.id.tv_commit, R.id.tv_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Checks run in this order: empty, then format, then code. Only the first failing
                // check is shown.
                if (editAccount.getText().toString().equals("")) {
                    toastShow("请输入邮箱");
                } else if (!StringUtils.isEmail(editAccount.getText().toString())) {
                    toastShow("邮箱格式不正确");
                } else if (edit_code.getText().toString().isEmpty()) {
                    toastShow("请输入验证码");
                } else {
                    mvpPresenter.onBindEmail(editAccount.getText().toString(), edit_code.getText().toString());
                }
                break;
            case R.id.tv_getcode:
                if (editAccount.getText().toString().equals("")) {
                    toastShow("请输入邮箱");
                } else if (!StringUtils.isEmail(editAccount.getText().toString())) {
                    toastShow("邮箱格式不正确");
                } else {
                    // The button is not disabled here; it stays usable until a 200 reply starts
                    // the countdown.
                    mvpPresenter.onGetCode(editAccount.getText().toString());
                }
                break;
        }
    }
}
