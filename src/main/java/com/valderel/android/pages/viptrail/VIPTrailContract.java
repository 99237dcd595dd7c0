/*
 * Links the trial form to its presenter: the view shows messages, the presenter submits and
 * checks.
 */
package com.valderel.android.pages.viptrail;

import android.content.Context;

import java.util.Map;

public interface VIPTrailContract {
    interface View{
        Context getContext();
        void showToast(String message);
        void showMessage(String message,boolean cancelable);
    }
    interface Action{
        void commit(Map<String, String> params);
        void checkCommitExpire();
    }
}
