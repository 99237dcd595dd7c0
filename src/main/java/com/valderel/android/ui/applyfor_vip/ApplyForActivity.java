/*
 * First step of a three-screen trial application. It collects the applicant's name, mobile and
 * email, shows the logged-in account, and sets viptype from the PC checkbox. A valid submit sends
 * these as extras to ApplyForTowActivity with request code 17, and that screen forwards them to
 * ApplyForThreeActivity for sending. When a later screen returns RESULT_OK this screen finishes
 * too, so the whole chain closes after a successful submission. If the stored vip_trial_status is
 * "2" on entry, an alert closes the screen instead.
 */
package com.valderel.android.ui.applyfor_vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.wight.popwindow.PopWindow;

public class ApplyForActivity extends BaseActivity {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.cb_pc)
    CheckBox cbPc;
    @BindView(R.id.cb_app)
    CheckBox cbApp;

    //3 pc  2  移动
    private String viptype = "2";


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_applyfor_vip);
        ButterKnife.bind(this);
        initInfo();
    }

    private void initInfo() {
        setTitle("试用申请");
        showBackLable();
        // Checked before the form is wired, so a user who already applied sees the alert at once;
        // the form is still set up behind it.
        isshow();
        // Toggling the PC box switches viptype between "3" (checked) and "2" (unchecked). cbApp
        // has no listener here, so its state never changes viptype, and viptype stays "2" unless
        // cbPc is checked.
        cbPc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viptype = "3";
                } else {
                    viptype = "2";
                }
            }
        });

        // The account label is filled only when the stored username is non-empty. Its text is
        // later sent as the "name" extra, while the typed name goes as "surname".
        if (App.app.getUserInfo().getUsername() != null && !TextUtils.isEmpty(App.app.getUserInfo().getUsername())) {
            tvAccount.setText(App.app.getUserInfo().getUsername());
        }
        // The email is prefilled from the user info but stays editable and is still validated on
        // submit.
        if (App.app.getUserInfo().getEmail() != null && !TextUtils.isEmpty(App.app.getUserInfo().getEmail())) {
            editEmail.setText(App.app.getUserInfo().getEmail());
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {

        // Checks run in order: name, phone empty, phone format, email empty, email format. The
        // first failure shows a toast and nothing is sent.
        if (editName.getText().toString().isEmpty())
            toastShow("姓名不能为空");
        else if (editPhone.getText().toString().isEmpty())
            toastShow("手机号不能为空");
        else {
            // The phone format check covers only length and first character. An 11-character value
            // starting with "1" passes; a 10-character value, or one starting with "2", is
            // rejected.
            if (editPhone.getText().toString().length() != 11 || !editPhone.getText().toString().startsWith("1")) {
                toastShow("手机号格式不正确");
                return;

            }
            if (editEmail.getText().toString().isEmpty())
                toastShow("邮箱不能为空");
            else {
                if (!StringUtils.isEmail(editEmail.getText().toString())) {
                    toastShow("邮箱格式不正确");
                } else {
                    Intent intent = new Intent(getApplicationContext(), ApplyForTowActivity.class);
                    intent.putExtra("name", tvAccount.getText().toString());
                    intent.putExtra("surname", editName.getText().toString());
                    intent.putExtra("mobile", editPhone.getText().toString());
                    intent.putExtra("email", editEmail.getText().toString());
                    intent.putExtra("viptype", viptype);
                    // Request code 17 is not checked in onActivityResult, so any RESULT_OK from
                    // the next screen closes this one.
                    startActivityForResult(intent, 17);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK here means the final screen submitted. Passing it to this screen's caller and
        // finishing unwinds the form.
        if (Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void isshow() {
        // vip_trial_status is set to "2" by ApplyForThreeActivity after a successful submit. Here
        // it triggers an alert with the cancel button hidden, whose confirm button closes the
        // screen.
        if (SharePrenceHelper.getStringData("vip_trial_status").equals("2")) {
            final View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
            final PopWindow popWindow = new PopWindow.Builder(this)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setView(view)
                    .setCancel(false)
                    .setIsShowCircleBackground(true)
                    .create();
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
            ((TextView) view.findViewById(R.id.tv_content)).setText("您今天已经申请过了噢");
            tv_comfir.setText("好");
            tv_cancel.setVisibility(View.GONE);
            tv_comfir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    finish();
                }
            });
            popWindow.show();
        }
    }


}
