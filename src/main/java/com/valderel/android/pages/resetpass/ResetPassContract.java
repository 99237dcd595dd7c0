/*
 * Links the password-change presenter to its view: the action takes the request parameters, and
 * the view reports results and returns to login.
 */
package com.valderel.android.pages.resetpass;

import android.content.Context;

import java.util.Map;

public interface ResetPassContract {

    interface Action {
        void resetPass(Map<String,String> params);//reset password
    }

    interface View {
        void showMessage(String message,boolean isToast);
        Context getContext();
        void openLogin();
    }

}
