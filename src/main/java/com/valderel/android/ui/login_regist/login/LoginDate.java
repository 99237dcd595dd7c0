/*
 * Declares the contract between the login screen and its presenter: Presenter methods start
 * network requests, and View methods are the callbacks the presenter uses to report messages,
 * loading state and results.
 */
package com.valderel.android.ui.login_regist.login;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.IBaseView;

public interface LoginDate {
    interface Presenter {
        void login(String name,String pwd,String device_id);
        void onMember(String accessToken,boolean isBindMobile);
        void onUserKown();
        void thirdtopage(String password, String login_type,String access_token);
    }
    interface View extends IBaseView<Presenter> {
        LoginPresenter createPresenter();

        void onShowMessage(String msg);

        void onShowLoading();

        void onLogin(UserInfoModel info);//登录

        void onLoginThire(String info);

        void onUserKnow(JsonObject result);
    }

}
