/*
 * Pairs the presenter's request method with the view callback that receives the parsed detail
 * response.
 */
package com.valderel.android.ui.tender_database.tender_database_detail;

import com.valderel.android.base.IBaseView;

import org.json.JSONObject;

public interface TenderDataBase_DetailDate {

    public interface Presenter {
        void OnTenderDB(String tender_database_id);

    }

    public interface View extends IBaseView<Presenter> {
        void onLoadData(JSONObject jsonObject);

    }
}
