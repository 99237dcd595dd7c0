/*
 * Declares the contract between a database search screen and its presenter: the view receives
 * search results with their page number plus a hint bean, and the presenter runs ongetvip, a text
 * search, and a hint request keyed by bianma with extra params.
 */
package com.valderel.android.fragment.danbiao_database;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.OnsearchTiBean;
import com.valderel.android.modle.SearchDataBaseModel;

import java.util.HashMap;

public class DataBaseSearchView {
    public interface View extends IBaseView<Presenter> {
        void onLoadData(SearchDataBaseModel data, int page);

        void onloadtishi(OnsearchTiBean onsearchTiBean);
    }

    interface Presenter {
        void ongetvip();

        /**
         * 药品数据库 搜搜
         *
         * @param text
         */
        void OnSearchDB(String text);

        void onsearchtishi(String bianma, HashMap<String, String> params);
    }


}
