/*
 * Ties the phone binding screen to its presenter. View holds the callbacks for the stored number,
 * the code request result and the bind result. Action holds the three requests the screen makes.
 */
package com.valderel.android.pages.bindphone;

import android.content.Context;

import java.util.Map;

public interface BindPhoneContract{
    interface View{
        void loadBindedPhone(String phone);
        void loadVerifyResult(String message,boolean success);
        void showMessage(String message,boolean isToast,boolean isFinish);
        void showMessage(String message,boolean isToast);
        void updatePhone();

        Context getContext();
    }
    interface Action{
        void getBindedPhone();
        void getVerifyCode(String phone);
        void bindPhone(Map<String, String> params);
    }
}
