/*
 * Declares the contract for the personal-info screen: the presenter saves field maps and fetches
 * positions, and the view receives messages, position lists and the saved user record.
 */
package com.valderel.android.ui.set;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

import java.util.HashMap;
import java.util.List;

public interface UserDataDate {
    interface View extends IBaseView<Presenter> {
        void onShowMessage(String msg);//提示

        void onPosition(List<String> list);//职位

        void onUserSave(UserInfoModel obj);//保存用户信息


    }


    interface Presenter {
        void onUserSave(HashMap<String,String> hashMap);
        void onPosition();
    }
}
