/*
 * Screen where a user who signed in through a third party binds that login either to a phone
 * number alone or to an existing account plus a phone number. The radio group switches commit_type
 * and shows or hides the account and password rows. Get-code and commit clicks validate the form
 * and call the presenter. Presenter callbacks drive the get-code button, whose 60 s countdown
 * lives in countdownTask, and a successful bind ends by routing to the position chooser or to the
 * main screen.
 */
package com.valderel.android.ui.login_regist.bindthirdlogin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.modle.CodeModel;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.position_choose.PositionChooseAct;
import com.valderel.android.util.CountdownTask;
import com.valderel.android.util.EditTextUtilKt;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.SHA;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.wight.edit.PasswordEditText;

/**
 * 绑定三方登录信息
 */
public class BindThirdLogin_Act extends BaseActivity<BindThirdLoginPresenter> implements BindThirdLoginDate.View {

    /**
     * Its listener in initInfo keeps commit_type and the visibility of the account and password
     * rows in step with the checked tab.
     */
    @BindView(R.id.radio_choose)
    RadioGroup radio_choose;
    @BindView(R.id.line_account)
    LinearLayout lineAccount;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.line_password)
    LinearLayout linePassword;
    @BindView(R.id.edit_password)
    PasswordEditText editPassword;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.iv_load)
    ImageView iv_load;

    @BindView(R.id.tips_tv)
    TextView tvTips;

    /**
     * Both come from the launching intent's extras and are passed unchanged to either bind call.
     */
    private String openid;
    private String type;
    /**
     * Also picks the code type sent with onGetCode: "3" for phone mode, "4" for account mode.
     */
    private int commit_type = 1;//1与手机号关联，2与账号关联

    @Override
    protected BindThirdLoginPresenter createPresenter() {
        return new BindThirdLoginPresenter(this);
    }

    @Override
    public void onCode(String codeJson) {
        // The button is re-enabled first, so a reply that fails to parse still leaves it usable; a
        // 200 reply then starts the countdown, which disables it while ticking.
        tvGetcode.setEnabled(true);
        try {
            CodeModel model = JsonUtils.jsonToObject(codeJson, CodeModel.class);
            toastShow(model.getMsg());
            if (model.getCode() == 200)
                countdownTask.start(60);
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created by initTime during onCreate and stopped in onDestroy; it is null until initTime
     * runs.
     */
    private CountdownTask countdownTask;

    private void initTime() {
        countdownTask = new CountdownTask() {
            @Override
            protected void timeChange(long time) {
                // -1 is the finished tick and restores the label; any other value, e.g. 42, shows
                // "42s" and keeps the button disabled.
                if (time == -1) {
                    tvGetcode.setText("获取验证码");
                    tvGetcode.setEnabled(true);
                } else {
                    tvGetcode.setText(time + "s");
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
    public void onShowMessage(String message) {
        toastShow(message);
    }

    @Override
    public void onFindPassWrodResult(UserInfoModel userInfo) {
        // The profile is stored again here even though onMember already stored it, so getUserInfo
        // below reads this same model.
        App.app.setUserInfo(userInfo);
        String positionKey = new StringBuffer(App.app.getUserInfo().getUid()).append("choosepostion_ed").toString();
        //用户之前未选择过职位信息
        if (!SharePrenceHelper.getBooleanData(positionKey) && (App.app.getUserInfo().getPosition() == null || App.app.getUserInfo().getPosition().equals(""))) {
            SharePrenceHelper.setInfo(positionKey, true);
            startActivity(new Intent(this, PositionChooseAct.class));//进入职位选择
            BindThirdLogin_Act.this.finish();
        } else {
            Intent mainIntent = new Intent(getApplicationContext(), MainAct.class);
            // NEW_TASK with CLEAR_TASK drops every existing activity, so pressing back on the main
            // screen does not return to the login screens.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            finish();
        }

    }

    @Override
    public void onHideLoading() {
        // Loading and content states are both handled by the inherited pageStateManager.
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        // Called by the presenter after a failed code request, so the user can ask for a code
        // again.
        tvGetcode.setEnabled(true);
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bind_thirdparty_login);
        // Views must be bound before initInfo, which reads the intent and wires the radio group
        // and tip text.
        ButterKnife.bind(this);
        initInfo();
        initTime();
        EditTextUtilKt.disableCopy(editAccount);
        EditTextUtilKt.disableCopy(editPassword);
        EditTextUtilKt.disableCopy(editPhone);
    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown before the activity is torn down.
        if (countdownTask != null) {
            countdownTask.stop();
        }
        super.onDestroy();
    }

    private void initInfo() {
        setTitle("绑定账号信息");
        showBackLable();
        init_view(iv_load);
        // An absent extra leaves openid or type null, and that null is sent as is.
        openid = this.getIntent().getStringExtra("openid");
        type = this.getIntent().getStringExtra("type");
        radio_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tab_bind_phone:
                        commit_type = 1;
                        lineAccount.setVisibility(View.GONE);
                        linePassword.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        break;
                    case R.id.tab_bind_account:
                        commit_type = 2;
                        lineAccount.setVisibility(View.VISIBLE);
                        linePassword.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // The leading spaces indent the text; the first of them is replaced by the R.drawable.laba
        // bitmap through the ImageSpan on range 0 to 1.
        SpannableString spanableInfo2 = new SpannableString("     根据《中华人民共和国网络安全法》要求，使用发布、即时通讯等互联网服务需要进行身份信息验证。为保障您的账号安全和使用体验，建议您尽快完成手机号绑定验证，感谢您的支持和理解。");
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.laba);
        ImageSpan span = new ImageSpan(this, icon);
        spanableInfo2.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spanableInfo2);
    }

    @OnClick({R.id.tv_getcode, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:
                // Only emptiness is checked before a code is requested; the 11-digit length check
                // happens at commit.
                if (editPhone.getText().toString().equals("")) {
                    toastShow("请输入手机号");
                    return;
                }
                // The button stays disabled until onCode or onShowNull re-enables it, which blocks
                // repeat taps while the request runs.
                tvGetcode.setEnabled(false);
                if (commit_type == 1) {
                    mvpPresenter.onGetCode(editPhone.getText().toString(), "3");
                } else if (commit_type == 2) {
                    mvpPresenter.onGetCode(editPhone.getText().toString(), "4");
                }
                break;
            case R.id.tv_commit:
                String phone = editPhone.getText().toString();
                String code = editCode.getText().toString();
                if (editPhone.getText().toString().equals("")) {
                    toastShow("请输入手机号");
                    return;
                }
                // Any length other than 11 is refused, e.g. a 10-digit "1380013800" stops here.
                if (editPhone.getText().toString().length() != 11) {
                    toastShow("手机号长度不正确");
                    return;
                }
                if (editCode.getText().toString().isEmpty()) {
                    toastShow("请获取验证码");
                    return;
                }
                if (code.isEmpty()) {
                    toastShow("请输入验证码");
                    return;
                }
                if (commit_type == 1) {
                    // A second tap within 2000 ms on the same key is refused; both bind modes
                    // share the R.id.tv_find_password key.
                    if (FalseClickListener.INSTANCE.isFastDoubleClick(R.id.tv_find_password, 2000)) {
                        toastShow("请不要重复点击登录！");
                    } else {
                        mvpPresenter.thirdbindmobile(phone, code, openid, type, App.app.rid);
                    }
                } else if (commit_type == 2) {
                    // Account fields are read only in account mode, where their rows are visible.
                    String account = editAccount.getText().toString();
                    String password = editPassword.getText().toString();
                    if (account.isEmpty()) {
                        toastShow("请输入账户");
                        return;
                    }
                    // The password must pass StringUtils.isLetterOrDigit and is MD5-hashed with
                    // SHA.md5 before it leaves the activity.
                    if (!StringUtils.isLetterOrDigit(password)) {
                        toastShow("请输入正确的密码");
                        return;
                    }
                    if (FalseClickListener.INSTANCE.isFastDoubleClick(R.id.tv_find_password, 2000)) {
                        toastShow("请不要重复点击登录！");
                    } else {
                        mvpPresenter.thirdbindaccount(account, SHA.md5(password), phone, code, openid, type, App.app.rid);
                    }
                }
                break;
        }
    }
}
