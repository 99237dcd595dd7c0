/*
 * Pairs the registration screen's View callbacks with its Presenter requests. The presenter takes
 * the mobile number, password and code, and reports code verification, registration, the code-send
 * reply and the user-notice data back through the matching View methods.
 */
package com.valderel.android.ui.login_regist.regist;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

public interface RegistDate {
    interface View extends IBaseView<Presenter> {

        void verifyCodeSuccess();

        /**
         * 注册成功
         */
        void onRegist(UserInfoModel userinfo);

        void onShowMessage(String msg);

        /**
         * 显示正在加载
         */
        void onShowLoading();

        void onCode(String code);


        void onUserKonw(JsonObject jsonObject);
    }

    interface Presenter {

        void verifyCode(String mobile,String code);

        void onRegist(String mobile, String password,String code);

        void onGetCode(String mobile);


        void onUserKown();


    }

}
