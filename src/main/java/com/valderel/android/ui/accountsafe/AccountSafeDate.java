/*
 * Pairs a presenter that loads account data with an access token and a view that receives the
 * resulting UserInfoModel.
 */
package com.valderel.android.ui.accountsafe;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

public interface AccountSafeDate {

    interface Presenter {

        void doLoadData(String accesstoken);
    }

    interface View extends IBaseView<Presenter> {
        void onLoadData(UserInfoModel userInfoModel);

    }

}
