/*
 * Pairs the search screen's view, which receives a loaded NavDBModel, with a presenter that starts
 * a keyword search.
 */
package com.valderel.android.ui.regist_database.regist_database_search;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.NavDBModel;

public interface DataBaseSearchDate {
    interface View extends IBaseView<Presenter> {
        void onLoadData(NavDBModel data);

    }


    interface Presenter {
        void ondata(String  keyword);


    }
}
