/*
 * Defines the contract between the news-search screen and its presenter: the presenter fetches hot
 * words and search results, and the view receives either results or failures.
 */
package com.valderel.android.ui.new_core.news_search;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.SearchwordsModel;

import java.util.HashMap;

public interface NewSearchDate {
    interface View extends IBaseView<Presenter> {
        /**
         * 热门搜索词
         */
        void onHotsearchCata(NewSearchModel model);

        void onSearchWords(SearchwordsModel model);
        void onerror();
    }

    interface Presenter {

        /**
         * 热门搜索词
         */
        void onHotsearchLists();

        /**
         * 查询搜索词
         */
        void onSearchWords(HashMap<String, String> map);
    }
}
