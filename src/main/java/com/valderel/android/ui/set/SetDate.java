/*
 * Contract between the settings screen and its presenter: requests for logout, share points, flag
 * saves, the document read and the push switch go one way, and the results come back through the
 * View.
 */
package com.valderel.android.ui.set;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;

import java.util.HashMap;

public interface SetDate {
    interface View extends IBaseView<UserDataDate.Presenter> {

        void OnUserRead(JsonObject s);

        void onShareStatue(BaseModel s);
    }

    interface Presenter {

        void OnLoginOut(String mToken);

        void onSharescore();

        /**
         * SetAct passes accesstoken plus one flag key whose value is "1" or "0".
         */
        void onUserSave(HashMap<String, String> map);


        void OnUserRead();

        void onSetSpecialPushSwitch(int isChecked);
    }

}
