/*
 * Contract that pairs a presenter running a search by key with a view that receives the NavDBModel
 * result.
 */
package com.valderel.android.ui.db_nav_search;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.NavDBModel;

public interface DataBaseSearchDate {

    interface Presenter{
        void ondata(String searchkey);
    }


    interface View extends IBaseView<Presenter> {
        void onLoadData(NavDBModel model);
    }
}
