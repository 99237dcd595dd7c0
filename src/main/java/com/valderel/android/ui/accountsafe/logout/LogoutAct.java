/*
 * Shows the account-cancellation notice, lets the user tick an agreement, then sends them to the
 * next cancellation screen. ButterKnife binds the views in onCreate before initInfo restyles the
 * notice, so the fields are non-null by then. The agreement view's selected state is the consent
 * flag, and the intent's "isExists" extra picks the next screen; no presenter is used.
 */
package com.valderel.android.ui.accountsafe.logout;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.util.ToastUtils;

public class LogoutAct extends BaseActivity {

    @BindView(R.id.text)
    TextView textView;

    @BindView(R.id.tv_agreement)
    TextView agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logout_layout);
        ButterKnife.bind(this);
        initInfo();
    }

    private void initInfo() {
        setTitle("注销账号");
        showBackLable();
        // The layout's notice text is wrapped so spans can be added. The text must be at least 28
        // characters long, because setSpan throws when its start is past the end.
        SpannableString spannableString = new SpannableString(textView.getText());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_33));
        StyleSpan sizeSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(colorSpan, 28, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan, 28, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No network calls are made here, so there is no presenter.
        return null;
    }

    @OnClick({R.id.tv_logout, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                if (!agreement.isSelected()) {
                    ToastUtils.showShort(this, "请阅读并同意账号注销须知");
                    return;
                }

                // A true "isExists" extra goes straight to LogoutSuccessAct; false or a missing
                // extra (the default is false) goes to LogoutVerificationAct.
                Intent intent = getIntent().getBooleanExtra("isExists", false) ? new Intent(this, LogoutSuccessAct.class) : new Intent(this, LogoutVerificationAct.class);
                startActivity(intent);
                break;
            case R.id.tv_agreement:
                // Flips the consent flag, then swaps the start drawable so the icon shows the new
                // state.
                agreement.setSelected(!agreement.isSelected());
                if (agreement.isSelected())
                    agreement.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_check_maintain, 0, 0, 0);
                else
                    agreement.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_check_gray, 0, 0, 0);
                break;

        }
    }
}
