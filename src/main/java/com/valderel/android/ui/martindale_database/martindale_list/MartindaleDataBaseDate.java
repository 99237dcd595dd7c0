/*
 * Defines the contract between the Martindale result list screen and its presenter. The presenter
 * runs the Martindale search, the preparation search and a per-database lookup, and hands each
 * parsed response back through the matching View callback.
 */
package com.valderel.android.ui.martindale_database.martindale_list;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.MartindalePrepDataBaseModel;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;

import java.util.HashMap;

public interface MartindaleDataBaseDate {
    interface View extends IBaseView<Presenter> {
        void onLoadData(MartindaleDataBaseModel listBean);
        void onLoadData(MartindalePrepDataBaseModel bean);
        void onLoadData02(InstrumentDataBaseModel listBean);
    }

    interface Presenter {
        void OnMartindaleSearch(HashMap<String, String> map);
        void OnMartindalePrepSearch(HashMap<String, String> map);
        void instrumentinstrument02(String dbname);
    }

}
