/*
 * Pairs the two presenter requests, the paged list query and the href rule query, with the view
 * callbacks that receive their results.
 */
package com.valderel.android.ui.quanqiu_database.quanqiu_list;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;

import java.util.HashMap;

public interface QuanQiuListDate {
    interface Presenter {

        void quanqiudata(HashMap<String, String> hashMap);
        void instrumentinstrument02(String s);
    }

    interface View extends IBaseView<Presenter> {
        void onLoadData(QuanQiuListModel model);
        void onLoadData02(InstrumentDataBaseModel model);
    }
}
