/*
 * Defines the contract between the tender-database search screen and its presenter.
 */
package com.valderel.android.fragment.tender_database;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.OnsearchTiBean;
import com.valderel.android.modle.SearchDataBaseModel;
import com.valderel.android.ui.tender_database.tender_db_list.TenderDataBaseListDate;

import java.util.HashMap;

public class DataBaseSearchView {
    interface Presenter {

        void OnSearchDB(String href);

        void onsearchtishi(String href,  HashMap<String,String> map);

        void ongetvip();
    }

    public interface View extends IBaseView<TenderDataBaseListDate.Presenter> {

        /**
         * base_sear_num is how many leading entries of the model's normal list the fragment sends
         * as separate keys; entries after them are joined into "words".
         */
        void onLoadData(SearchDataBaseModel model, int base_sear_num);

        void onloadtishi(OnsearchTiBean model);
    }

}
