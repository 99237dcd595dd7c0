/*
 * Contract between the main screen and its presenter: Presenter lists the requests the screen can
 * trigger, and View lists the callbacks through which parsed results and error messages come back.
 */
package com.valderel.android.fragment.main;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.MainFunctionModel;
import com.valderel.android.modle.UserMainFunctionModel;

import java.util.HashMap;

public interface MainDate {
    interface Presenter{
        void getAdList();
        void onGetAppList();
        void onGetUserAppList();
        void vipisnot();
        void onUpDate(String msg);
        void setScanAds();
        void actionTime();
        void onVipTrial();
        void onBrand();
        void onGetDilog();
        void onDBhelp();
        void updataid(String key_id);
        void onMember();
        void onUserSave(HashMap<String, String> map);
    }

    /**
     * Each callback receives the whole parsed response model, not fields taken out of it, so the
     * screen decides what to read.
     */
    interface View extends IBaseView<Presenter> {
        void onAppList(ADModel adModel);
        void onAppGetList(MainFunctionModel mainFunctionModel);
        void onShowMessage(String error);
        void onUserAppList(UserMainFunctionModel adModel);
    }
}
