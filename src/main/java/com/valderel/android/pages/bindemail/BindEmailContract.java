/*
 * Ties the email binding screen to its presenter. View lists the calls the presenter makes into
 * the screen, and Action lists the requests the screen makes to the presenter.
 */
package com.valderel.android.pages.bindemail;

import android.content.Context;

import java.util.Map;

public interface BindEmailContract {
    interface View{
        void showMessage(String message,boolean isToast);
        void loadBindedEmail(String email);
        void updateEmail();

        Context getContext();
    }

    interface Action{
        void bindEmail(Map<String,String> param);
        void getBindedEmail();
    }
}
