/*
 * Declares the contract between the detail screen and its presenter: two load requests by id and
 * one callback that delivers the resulting model.
 */
package com.valderel.android.ui.martindale_database.martindale_detail;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.drug_database.drug_database_detail.DrugDataBase_DetailModel;

public interface MaetindaleDataBase_DetailDate {
    interface View extends IBaseView<Presenter> {
        void onLoadData(DrugDataBase_DetailModel model);
    }

    interface Presenter {
       void onMartindaleZJDetailDB(String id);
       void onDetailDB(String id);
    }
}
