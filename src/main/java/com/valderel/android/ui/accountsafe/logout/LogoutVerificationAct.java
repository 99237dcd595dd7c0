/*
 * Collects a verification code and a cancellation reason and drives LogoutPresenter, which reports
 * back through the LogoutDate.View callbacks here. Asking for a code disables the button and calls
 * the presenter; onCode starts a 60 s countdown that relabels the button each tick, and onDestroy
 * stops it. Submitting needs both fields non-empty, and a successful logout opens
 * LogoutSuccessAct. Only onShowMessage, onCode and onLogout act; the other view callbacks do
 * nothing.
 */
package com.valderel.android.ui.accountsafe.logout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.modle.CodeModel;
import com.valderel.android.util.CountdownTask;
import com.valderel.android.util.JsonUtils;

public class LogoutVerificationAct extends BaseActivity<LogoutPresenter> implements LogoutDate.View {

    @BindView(R.id.phone_num)
    TextView phoneTextView;
    @BindView(R.id.tv_get_code)
    TextView getCodeTextView;
    @BindView(R.id.edit_code)
    EditText editText;
    @BindView(R.id.reason)
    EditText reasonEditText;


    /**
     * Created in initInfo and started by onCode when the code reply is 200.
     */
    private CountdownTask countdownTask;


    @Override
    protected LogoutPresenter createPresenter() {
        return new LogoutPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_logout_verification);
        ButterKnife.bind(this);
        initInfo();
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void onDestroy() {
        // Stopping here also runs the overridden stop, which resets the button label.
        if (countdownTask != null) {
            countdownTask.stop();
        }
        super.onDestroy();
    }

    private void initInfo() {
        setTitle("注销账号");
        showBackLable();
        // Shows getMobile(), while the code request sends getPhone().
        phoneTextView.setText(App.app.getUserInfo().getMobile());
        reasonEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: pasting text that makes 305 characters shows a toast, cuts the text to
                // the first 300 and hides the keyboard. The setText call fires this watcher again,
                // but at 300 the check fails, so it does not loop.
                if (reasonEditText.length() > 300) {
                    toastShow("最多输入300字描述");
                    reasonEditText.setText(reasonEditText.getText().subSequence(0, 300));
                    hideKeyboard(reasonEditText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        countdownTask = new CountdownTask() {
            @Override
            protected void timeChange(long time) {
                // A time of -1 marks the end and restores the plain, enabled label. Any other
                // value is the seconds left; for example, 42 shows "重新获取(42s)".
                if (time == -1) {
                    getCodeTextView.setEnabled(true);
                    getCodeTextView.setText("重新获取");
                } else {
                    getCodeTextView.setText("重新获取" + "(" + time + "s" + ")");
                }

            }

            @Override
            public void stop() {
                // Stopping early, as onDestroy does, leaves the button enabled with the plain
                // label.
                super.stop();
                getCodeTextView.setEnabled(true);
                getCodeTextView.setText("重新获取");
            }
        };
    }

    public void hideKeyboard( View view) {
        InputMethodManager imm = ( InputMethodManager ) getSystemService( Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Returns before the button is disabled, so with no user info or no phone nothing
                // changes.
                if(App.app.getUserInfo() == null || App.app.getUserInfo().getPhone() == null)return;
                // The button is disabled while the request runs; countdownTask or a failed response
                // re-enables it.
                getCodeTextView.setEnabled(false);
                mvpPresenter.onGetCode(App.app.getUserInfo().getPhone()); //已登录可以获取手机号码
                break;
            case R.id.tv_submit:
                // Only emptiness is checked, so a single space counts as input; the code is
                // checked before the reason.
                if(editText.getText().toString().isEmpty()){
                    toastShow("请输入验证码");
                    return;
                }
                if(reasonEditText.getText().toString().isEmpty()){
                    toastShow("请输入注销原因");
                    return;
                }
                // Both values are sent as typed, without trimming.
                mvpPresenter.onLogout(editText.getText().toString(), reasonEditText.getText().toString());
                break;
        }
    }

    @Override
    public void onCode(String response) {
        try {
            CodeModel model = JsonUtils.jsonToObject(response, CodeModel.class);
            // The 60 s countdown starts only on code 200; otherwise the button is enabled again.
            // The message is toasted for every response that parses.
            if (model.getCode() == 200) {
                countdownTask.start(60);
            } else {
                getCodeTextView.setEnabled(true);
            }
            toastShow(model.getMsg());
        } catch (JsonUtils.JsonException e) {
            // An unparseable response is logged, with no toast, and the button is enabled again.
            e.printStackTrace();
            getCodeTextView.setEnabled(true);
        }
    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void onShowMessage(String message) {
        toastShow(message);
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onShowNull() {

    }

    @Override
    public void onLogout() {
        // Opens the success screen without finishing this one.
        startActivity(new Intent(this, LogoutSuccessAct.class));
    }

    @Override
    public void onLogoutState(Boolean isExists) {

    }
}
