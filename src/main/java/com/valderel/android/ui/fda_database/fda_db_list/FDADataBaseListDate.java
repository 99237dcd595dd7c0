/*
 * Contract pairing the list screen's view callbacks with the presenter requests that feed them.
 */
package com.valderel.android.ui.fda_database.fda_db_list;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;

import java.util.HashMap;

public interface FDADataBaseListDate {
    interface View extends IBaseView<Presenter> {
        /**
         * 获取当前请求的数据
         */
        public void onLoadData(FDADataBaseListModel model);
        /**
         * Receives the instrument response whose common rules become quanxian.
         */
        public void onLoadData02(InstrumentDataBaseModel model);

    }
    interface Presenter{
        /**
         * 获取列表每页数据
         * @param mapoptions     请求参数
         */
        public void OnFdaDrugDB(HashMap<String, String> mapoptions);

        /**
         * Requests that response for the given href.
         */
        public void instrumentinstrument02(String keywdbname);
    }
}
