/*
 * Shows the account security screen. It fills the phone, email and password rows from the user
 * info held by App.app, opens a sub-screen when a row is tapped, and updates the matching label
 * when that screen returns RESULT_OK. Request codes link each launch to its branch in
 * onActivityResult: 17 for phone and third-party binding, 18 for email and 20 for password.
 */
package com.valderel.android.ui.accountsafe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.ui.accountsafe.bind_email.BindEmail_Act;
import com.valderel.android.ui.accountsafe.bind_phone.BindPhone_Act;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

/**
 * 账户安全
 */

public class AccountSafeAct extends BaseActivity {

    @BindView(R.id.tv_bind_thire_party)
    TextView tvBindThireParty;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_modify_password)
    TextView tvModifyPassword;

    @Override
    public BasePresenter createPresenter_2() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_account_safe);
        // Binding has to run after setContentView, because the views are looked up in the inflated
        // layout, and initInfo needs them to be set.
        ButterKnife.bind(this);
        initInfo();
    }

    private void initInfo() {
        setTitle("账户安全");
        showBackLable();
        UserInfoModel.DataBean.UserinfoBean mUserinfo = App.app.getUserInfo();
        // A has_pwd of 0 means the account has no password yet, so the row offers to set one. Any
        // other value offers to change it.
        if (mUserinfo.getHas_pwd() == 0) {
            tvModifyPassword.setText("设置密码");
        } else {
            tvModifyPassword.setText("修改密码");
        }
        tvName.setText(mUserinfo.getMobile());
        // A null email and an empty email both show the unbound label.
        if (mUserinfo.getEmail() != null && !mUserinfo.getEmail().equals("")) {
            tvEmail.setText(mUserinfo.getEmail());
        } else {
            tvEmail.setText("未绑定");
        }
    }

    @OnClick({R.id.line_phone, R.id.line_bind_thire_party, R.id.line_bind_email, R.id.tv_modify_password})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.line_phone:
                //手机绑定
                intent = new Intent(getApplicationContext(), BindPhone_Act.class);
                startActivityForResult(intent, 17);
                break;
            case R.id.line_bind_thire_party:
                //绑定第三方
                intent = new Intent(getApplicationContext(), BindThirdParty_Act.class);
                // Third-party binding uses the same request code 17 as phone binding, so both
                // results go through the same branch in onActivityResult.
                startActivityForResult(intent, 17);
                break;
            case R.id.line_bind_email:
                //绑定邮箱
                intent = new Intent(getApplicationContext(), BindEmail_Act.class);
                startActivityForResult(intent, 18);
                break;
            case R.id.tv_modify_password:
                //修改密码
                intent = new Intent(getApplicationContext(), Modification_Act.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a back press, leaves every label as it is.
        if (resultCode == RESULT_OK && requestCode == 17) {
            //手机绑定
            try {
                // The catch swallows any exception, such as one from a null data intent, and the
                // label keeps its old text.
                tvName.setText(data.getStringExtra("phone"));
            } catch (Exception e) {
            }
        } else if (resultCode == RESULT_OK && requestCode == 18) {
            //邮箱绑定
            try {
                tvEmail.setText(data.getStringExtra("email"));
            } catch (Exception e) {
            }
        } else if (resultCode == RESULT_OK && requestCode == 20) {
            //密码修改
            tvModifyPassword.setText("修改密码");
        }
    }
}
