/*
 * Pairs the detail screen's requests with their callbacks. Each Presenter method starts a fetch,
 * and the View gets the reply through an onLoadData overload. onLoadData02 delivers the field
 * config that the other replies depend on.
 */
package com.valderel.android.ui.fda_database.fda_database_detail;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.FDADataBase_DetailPxxAssembleModel;
import com.valderel.android.modle.FDADataBase_DetailSSPModelAssembleModel;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;

import org.json.JSONObject;

/****
 * FDA 数据库 详情
 */
public interface FDADataBase_DetailDate {
    interface Presenter {
        /**
         * href locates the field configuration; the other three requests take the record's applno.
         */
        void instrumentinstrument(String href);

        void OnAppreadDB(String applno);

        void OnYpxxDB(String applno);

        void OnSspDB(String applno);
    }

    interface View extends IBaseView<Presenter> {
        void onLoadData(JSONObject model);

        void onLoadData(FDADataBase_DetailPxxAssembleModel model);

        void onLoadData(FDADataBase_DetailSSPModelAssembleModel model);

        void onLoadData02(InstrumentDataBaseModel model);
    }
}
