/*
 * Pairs a view receiving a NavDBModel with a presenter whose onNavDB takes a boolean; the view is
 * typed to InforMationDate.Presenter, not this Presenter.
 */
package com.valderel.android.fragment.database;

import com.valderel.android.base.IBaseView;
import com.valderel.android.fragment.information.InforMationDate;
import com.valderel.android.modle.NavDBModel;

public interface DBDate {
    interface View extends IBaseView<InforMationDate.Presenter> {
        //药品数据库
        void onNavDB(NavDBModel data);

    }

    interface Presenter {
        /**
         *首页分类列表
         * @param d
         */
        void onNavDB(boolean d);
    }
}
