/*
 * Contract for a detail screen whose view callbacks match DrugHcDate.View; its presenter loads
 * details two ways by url and herf and toggles collection.
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import com.valderel.android.base.IBaseView;

import org.json.JSONObject;

public interface DuoBiaoDetilDate {
    interface View extends IBaseView<Presenter> {
        void onLoadData(JSONObject model);
        void onpression();
        void onCollectStatus(int status);
    }

    interface Presenter {
        void duobiaodetilsDB(String url,String herf);
        void duobiaodetilsDB02(String url,String herf);
        void onAddOne(String id, int isCollect);
    }
}
