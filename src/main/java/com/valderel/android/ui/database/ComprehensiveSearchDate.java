/*
 * Declares the contract between the search screen and its presenter: the presenter takes a type
 * string and keywords, and the view gets each response model through an overloaded onLoadData or
 * through onLoadDatatishi.
 */
package com.valderel.android.ui.database;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.ComperhensiveModel;
import com.valderel.android.modle.HotSearchTishiModel;
import com.valderel.android.fragment.common_db.ZhongHeSearchModel;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

public interface ComprehensiveSearchDate {
    interface View extends IBaseView<Presenter> {
        void onLoadData(ComperhensiveModel m);
        void onLoadData(UserInfoModel m);
        void onLoadData(ZhongHeSearchModel m);

        void onLoadDatatishi(HotSearchTishiModel m);
    }

    interface Presenter {
        void doLoadData(String s);

        /**
         * The activity calls this with the current type to load the hot-word labels.
         */
        void onSearch(String s);

       void  hotsearchtishi(String type, String key);

        void onSearchComprehensiveWords( String type,String words);
    }
}
