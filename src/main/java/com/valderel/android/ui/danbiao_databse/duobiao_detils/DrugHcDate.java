/*
 * Contract for a detail screen: the presenter loads data by url and name and adds or removes a
 * collected id, and the view receives the results.
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import com.valderel.android.base.IBaseView;

import org.json.JSONObject;

public class DrugHcDate {
    public interface View extends IBaseView<Presenter> {
        void onLoadData(JSONObject model);
        void onpression();
        void onCollectStatus(int status);
    }

    interface Presenter {
        void yaowuhc(String url , String name);
        void onAddOne(String id, int isCollect);
    }
}
