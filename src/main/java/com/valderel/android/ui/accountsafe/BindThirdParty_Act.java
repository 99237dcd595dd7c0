// Stands in for the missing third-party binding screen that AccountSafeAct starts (written from its caller).
package com.valderel.android.ui.accountsafe;

import android.os.Bundle;

import com.valderel.android.R;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.BasePresenter;

/**
 * 绑定第三方
 */
public class BindThirdParty_Act extends BaseActivity {

    @Override
    public BasePresenter createPresenter_2() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bind_third_party);
        setTitle("绑定第三方");
        showBackLable();
    }
}
