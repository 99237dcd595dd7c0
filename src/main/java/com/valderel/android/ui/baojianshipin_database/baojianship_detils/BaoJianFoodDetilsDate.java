/*
 * Contract between the detail screen and its presenter: the view receives the record JSON and the
 * field configuration, and the presenter issues the two matching requests.
 */
package com.valderel.android.ui.baojianshipin_database.baojianship_detils;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;

import org.json.JSONObject;

public interface BaoJianFoodDetilsDate {
    interface View extends IBaseView<Presenter> {
        void onLoadData(JSONObject model);

        void onLoadData02(InstrumentDataBaseModel model);

    }

    interface Presenter {
        void onBaojianDetils(String url, String id);

        void onBaojianDetils02(String url);
    }
}
