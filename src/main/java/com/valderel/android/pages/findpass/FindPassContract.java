/*
 * Pairs the callbacks the activity implements with the actions the presenter performs. Requests
 * flow from the View into Action, and their results come back as calls on View.
 */
package com.valderel.android.pages.findpass;

import com.valderel.android.pages.BaseView;

public class FindPassContract {

    interface View extends BaseView {

        void updateSuccess();

        void gotoPageTwo(String[] displays, String[] values);

        void onPhoneCodeSuccess(String phone);

        void onEmailCodeSuccess(String email);

        void showLoading(String message);

        void updateUsername(String username);

        void dialogError(String message);
    }

    interface Action {

        void getVerityType(String username);

        void getPhoneCode(String mobile);

        void getEmailCode(String email);

        void updatePassword(String s, int type, String contact, String code, String pass1, String pass2);

        void onPause();
    }
}
