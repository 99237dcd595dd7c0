/*
 * Declares the contract between the third-party login binding screen and its presenter: the
 * presenter requests an SMS code or submits a phone or account binding, and answers through the
 * view's code, message and logged-in-user callbacks.
 */
package com.valderel.android.ui.login_regist.bindthirdlogin;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

public interface BindThirdLoginDate {
    /**
     * 该文件中代码提供MVP中的View、Presenter接口协议
     */
    interface View extends IBaseView<Presenter> {

        void onCode(String codeJson);

        void onShowMessage(String message);

        void onFindPassWrodResult(UserInfoModel userInfo);
    }

    interface Presenter {
        void onGetCode(String account, String type);

        void thirdbindmobile(String phone, String code, String openid, String type, String rid);

        void thirdbindaccount(String account, String password, String phone, String code, String openid, String type, String rid);
    }
}
