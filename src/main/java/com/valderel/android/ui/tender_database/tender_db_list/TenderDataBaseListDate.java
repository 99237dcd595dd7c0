/*
 * Contract between the tender-database list screen and its presenter. The presenter fetches list
 * pages and the table structure, and the view gets the parsed results through the matching
 * callbacks.
 */
package com.valderel.android.ui.tender_database.tender_db_list;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel;

import java.util.ArrayList;
import java.util.HashMap;

public interface TenderDataBaseListDate {
    interface View extends IBaseView<TenderDataBaseListDate.Presenter> {
        /**
         * Receives one page of results and the filter groups. The list is null when the response
         * carries no GroupList.
         */
        void onLoadData(TenderDataBaseListModel data, ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> scrennListBeen);

        void onLoadData02(InstrumentDataBaseModel data);
        void OnRank(InstrumentDataBaseModel data);
    }

    interface Presenter {
        void OnTenderDB(HashMap<String, String> params);

        void instrumentinstrument01(String dbname);
        void OnRank(String dbname);

    }
}
