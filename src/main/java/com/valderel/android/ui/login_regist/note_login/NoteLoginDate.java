/*
 * Pairs a presenter contract for requesting a code, onUserKown data, phone-and-code login, member
 * data and third-party login with a view contract that receives each result, messages and a
 * loading call.
 */
package com.valderel.android.ui.login_regist.note_login;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.IBaseView;

public interface NoteLoginDate {
    interface Presenter {
        void onGetCode(String type);

        void onUserKown();

        void onNoteLogin(String phone, String code);

        void onMember(String account, boolean isBindMobile);

        void thirdtopage(String uid, String picture, String account);
    }

    interface View extends IBaseView<Presenter> {

        void onCode(String result);

        void onUserKonw(JsonObject object);

        void onShowMessage(String message);

        void onFindPassWrodResult();

        void onLoginThire(String result);

        void onShowLoading();
    }
}
