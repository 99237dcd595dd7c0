/*
 * Pairs the policy screen's view callbacks with the presenter action that loads it.
 */
package com.valderel.android.pages.userpolicy;

import android.content.Context;

public interface UserPolicyContract {
    interface View{
        Context getContext();
        void loadResult(String result);
    }

    interface Action{
        void getPolicy();
    }
}
