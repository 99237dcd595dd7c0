/*
 * Contract pairing the drug detail presenter's two fetch calls, each by record id, with the view
 * callback that receives the loaded detail model.
 */
package com.valderel.android.ui.drug_database.drug_database_detail;

import com.valderel.android.base.IBaseView;

public interface DrugDataBase_DetailDate {
    public interface Presenter {

        public void onDetailDB(String id);
        public void onJkDetailDB(String id);
    }

    public interface View extends IBaseView<Presenter> {

        public void onLoadData(DrugDataBase_DetailModel model);

    }
}
