/*
 * Collects an email, a username and a password typed twice, checks them locally, and passes valid
 * input to RegisterPresenter. The presenter reports back through the RegisterContract.View methods
 * implemented here. Validation errors and presenter messages share one tip TextView, and a failing
 * field gets an error background. The activity is also the TextWatcher for all four inputs, so
 * typing in any field clears the tip and restores the focused field's normal background. A
 * successful registration shows a toast and closes the screen, returning to whatever opened it.
 */
package com.valderel.android.pages.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.datasource.exceptions.ErrorMessage;
import com.valderel.android.utils.StringUtil;
import com.valderel.android.view.CleanableEditText;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements TextWatcher,RegisterContract.View {
    private android.widget.TextView tipTv;
    private android.widget.TextView enterTv;

    private CleanableEditText emailEt,usernameEt,pass1Et,pass2Et;
    private android.widget.TextView protocolTv;
    private RegisterPresenter mPresenter;

    /**
     * Starts this screen for a caller without that caller building the Intent itself.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the bar installed by setSupportActionBar on the line above,
        // so these two lines must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The presenter keeps this activity as its view and creates its Handler here, on the
        // thread running onCreate.
        mPresenter = new RegisterPresenter(this);
        initViews();
    }

    private void initViews() {

        enterTv = (TextView) findViewById(R.id.tv_enter_register);
        emailEt = (CleanableEditText) findViewById(R.id.et_email_register);
        usernameEt = (CleanableEditText) findViewById(R.id.et_user_name_register);
        pass1Et =(CleanableEditText) findViewById(R.id.et_pass1_register);
        pass2Et = (CleanableEditText) findViewById(R.id.et_pass2_register);
        tipTv = (TextView) findViewById(R.id.tv_tip_register);
        protocolTv = (TextView) findViewById(R.id.user_protocol);

        emailEt.addTextChangedListener(this);
        usernameEt.addTextChangedListener(this);
        pass1Et.addTextChangedListener(this);
        pass2Et.addTextChangedListener(this);

        // The agreement sentence is parsed as HTML so its anchor becomes a link span, and
        // LinkMovementMethod is needed for taps on that span to be delivered.
        protocolTv.setText(Html.fromHtml("注册即代表同意<a href=\"user_policy\">示例网用户协议</a>"));
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        StringUtil.setTextViewSpanns(protocolTv);

        enterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });

    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message shows at a
     * time. For example, a valid email with username "a b" reports the space rule and never
     * reaches the password checks. The presenter is called only when every check passes.
     */
    private void register(){
        String email = emailEt.getText().toString();
        String username = usernameEt.getText().toString();
        String pass1 = pass1Et.getText().toString();
        String pass2 = pass2Et.getText().toString();
        if(!StringUtil.isEmail(email)){
            showMessage(getString(R.string.email_format_error));
            emailEt.setBackgroundResource(R.drawable.error_edit_bg);
        }else if(StringUtil.isEmpty(username)){
            showMessage(getString(R.string.user_name_empty_error));
        }else if(!StringUtil.isEmail(username) && username.contains(" ")){
            showMessage("用户名中不能包含空格");
            usernameEt.setBackgroundResource(R.drawable.error_edit_bg);
        }else if(!StringUtil.isAbove6(pass1)){
            showMessage("密码长度过短");
            pass1Et.setBackgroundResource(R.drawable.error_edit_bg);
        }else if(!pass1.equals(pass2)){
            showMessage("两次密码不一致");
            pass2Et.setBackgroundResource(R.drawable.error_edit_bg);
        }else{
            mPresenter.register(username, email, pass1);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The reset targets whichever EditText has focus, normally the one being typed in.
        // Deleting a field down to empty leaves the tip and background unchanged.
        if(s.length()>0 && getCurrentFocus() instanceof EditText){
            ((EditText)getCurrentFocus()).setBackgroundResource(R.drawable.common_edit_bg);
            tipTv.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void setLoading(boolean active) {
        // The progress dialog is inherited from BaseActivity; while it is null, loading changes
        // are ignored.
        if(dialog !=null){
            dialog.setMessage(getString(R.string.register_on_going));
            if(active){
                dialog.show();
            }else{
                dialog.dismiss();
            }
        }

    }

    @Override
    public void showMessage(String message) {
        if(tipTv!= null)
            tipTv.setText(message);
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity, so callers get a context not
        // tied to this screen's lifetime.
        return getApplicationContext();
    }

    @Override
    public void openLogin(String message) {
        // Called on registration success. The toast stays visible after finish closes the screen.
        showToastMessage(message);
        finish();
    }

    @Override
    public void onError(ErrorMessage message) {

    }
}
