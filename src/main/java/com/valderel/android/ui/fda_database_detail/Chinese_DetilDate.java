package com.valderel.android.ui.fda_database_detail;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;

import org.json.JSONObject;

/**
 * Contract between the detail screen and its presenter. onCollectStatus gets 1006 when a favourite
 * request fails.
 */
public class Chinese_DetilDate {
    interface Presenter{

        void instrumentdetilsDB(String candidates,String arrid);

        void instrumentinstrument(String dbname);

        void onAddOne(String href, int flag);
    }





    interface View extends IBaseView<Presenter> {
        void onLoadData(JSONObject model);
        void onLoadData02(InstrumentDataBaseModel model);

        void onCollectStatus(int msg);
    }

}
