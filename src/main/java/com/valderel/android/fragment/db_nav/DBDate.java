/*
 * Pairs a navigation-data request, taking a loading flag, with a view callback that receives
 * NavDBModel.
 */
package com.valderel.android.fragment.db_nav;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.NavDBModel;

public interface DBDate {
    interface Presenter {
        void onNavDB(boolean isshowload);
    }

    interface View extends IBaseView {
        void onNavDB(NavDBModel model);
    }
}
