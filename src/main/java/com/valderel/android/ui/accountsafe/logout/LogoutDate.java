/*
 * Pairs the cancellation view callbacks with the presenter requests: get a code for a mobile
 * number, cancel with a code and a reason, and query the cancellation state.
 */
package com.valderel.android.ui.accountsafe.logout;

import com.valderel.android.base.mvp.IBaseView;

public interface LogoutDate {

    interface View extends IBaseView<Presenter>{

        void onCode(String response);

        void onShowMessage(String message);

        void onLogout();

        void onLogoutState(Boolean isExists);

        void onShowLoading();
    }

    interface Presenter{

        void onGetCode(String mobile);

        void onLogout(String code,String reason);

        void onLogoutState();
    }
}
