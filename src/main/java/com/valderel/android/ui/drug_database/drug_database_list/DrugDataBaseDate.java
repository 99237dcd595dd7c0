/*
 * Ties the drug list screen to its presenter: the view receives result pages and sort or rule
 * settings, which the presenter loads from a filter map or an href.
 */
package com.valderel.android.ui.drug_database.drug_database_list;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;

import java.util.HashMap;

public interface DrugDataBaseDate {
    interface View extends IBaseView<Presenter> {
        void onLoadData(DurgDataBaseModel model);
        void OnRank(InstrumentDataBaseModel model);
    }
    interface Presenter{
        void OncfdaDrugDataBase(HashMap<String, String> hashMap);
        void OnRank( String href);
    }
}
