/*
 * Declares the contract between the detail presenter and its view. The presenter fetches a table
 * config by dbname and a record by dbname and id. The view receives the config as a model and the
 * record as a raw JSONObject.
 */
package com.valderel.android.ui.fda_database.fda_database_detail;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;

import org.json.JSONObject;

public class Chinese_DetilDate {
    interface Presenter{
        void instrumentdetilsDB(String dbname,String id);
        void instrumentinstrument(String dbname);
    }
    interface View extends IBaseView<Presenter> {
        void onLoadData(JSONObject model);
        void onLoadData02(InstrumentDataBaseModel model);
    }
}
