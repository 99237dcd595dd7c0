/*
 * Contract between the mine screen's presenter and its view. onMember, setSignin, getAdList and
 * Appsetting are answered by onMember, onSignin, onAppList and onAppSettingVersionTip, and
 * onShowMessage carries text messages.
 */
package com.valderel.android.fragment.mine;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.ADModel;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

public interface MineData {

    interface Presenter {

        void onMember();//获取个人信息

        void setSignin();

        void getAdList();

        void Appsetting();
    }

    interface View extends IBaseView<Presenter> {


        void onMember(UserInfoModel userInfoModel, int noview);

        void onSignin(int points, int totleDate);

        void onShowMessage(String msg);

        void onAppSettingVersionTip(String versionNo);

        void onAppList(ADModel adModel);
    }
}
