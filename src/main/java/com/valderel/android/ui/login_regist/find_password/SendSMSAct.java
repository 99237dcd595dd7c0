/*
 * Screen with the find-password SMS layout, its title and a back label. It builds a
 * FindPassWordPresenter with itself as the view. Each callback from FindPassWordDate.View has an
 * empty body here, so presenter results leave the screen unchanged. initInfo runs after
 * setContentView in onCreate.
 */
package com.valderel.android.ui.login_regist.find_password;

import android.os.Bundle;

import com.valderel.android.R;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.modle.BaseModel;

public class SendSMSAct extends BaseActivity<FindPassWordPresenter> implements FindPassWordDate.View{
    @Override
    protected FindPassWordPresenter createPresenter() {
        return new FindPassWordPresenter(this);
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
    public void onCode(String code) {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void onShowMessage(String msg) {

    }

    @Override
    public void onFindPassWrodResult(BaseModel model) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_find_password_sms);
        initInfo();
    }

    private void initInfo() {
        setTitle("更多验证方式");
        showBackLable();


    }
}
