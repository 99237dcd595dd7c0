/*
 * Ends the cancellation flow. Both the back label and the confirm button open MainAct and finish
 * this activity, so this screen is not returned to. No presenter is used.
 */
package com.valderel.android.ui.accountsafe.logout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.util.LogUtils;

public class LogoutSuccessAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_logout_success);
        ButterKnife.bind(this);
        initInfo();
    }

    private void initInfo() {
        setTitle("注销账号");
        showBackLable();
    }

    @Override
    public void showBackLable() {
        // Replaces the inherited back behaviour: it hides the keyboard from the back view, starts
        // MainAct, finishes this screen, then makes the label visible.
        ImageView back = findViewById(R.id.comm_back_lable);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.hidenKeyboars(back);
                Intent intent = new Intent(LogoutSuccessAct.this, MainAct.class);
                startActivity(intent);
                finish();
            }
        });
        back.setVisibility(View.VISIBLE);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No network calls are made, so there is no presenter.
        return null;
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Gives the same result as the back label, without hiding the keyboard.
                startActivity(new Intent(this, MainAct.class));
                finish();
                break;
        }
    }
}
