/*
 * Pairs the keyword search view and presenter: the presenter loads from a string and the view
 * receives a UserInfoModel.
 */
package com.valderel.android.ui.search_database_keyword;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

public interface SearchDatabaseKeyWordDate {
    interface View extends IBaseView<Presenter> {
        //展示数据
        void onLoadData(UserInfoModel data);
    }

    interface Presenter {
        //执行加载方式
        void doLoadData(String data);
    }

}
