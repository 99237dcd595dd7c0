/*
 * Defines the login action, which takes a request parameter map, and the view callbacks that
 * LoginPresenter uses for progress, messages, context and navigation.
 */
package com.valderel.android.pages.login;

import android.content.Context;

import com.valderel.android.pages.BaseView;

import java.util.Map;

public interface LoginContract{
    public interface Action {
        void login(Map<String, String> params);
    }

    public interface View extends BaseView {
        void showToast(String message);

        void showMessage(String message);

        Context getContext();

        void openHome();

        void hideLoading();

        void setProgress(boolean active);

        void openRegister();
    }
}
