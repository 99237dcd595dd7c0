/*
 * Pairs the presenter's registration action with the view callbacks it drives; Action.register
 * takes the username, email and password in that order.
 */
package com.valderel.android.pages.register;

import android.content.Context;

import com.valderel.android.pages.BaseView;

public interface RegisterContract{

    public interface Action{
        void register(String name,String email,String value);
    }

    public interface View extends BaseView{
        void setLoading(boolean active);
        void showMessage(String message);
        Context getContext();
        void openLogin(String message);
    }

}
