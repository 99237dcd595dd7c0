/*
 * Defines the search screen's contract: the presenter loads hot words and runs keyword searches
 * from a parameter map, and the view receives both results plus an error callback.
 */
package com.valderel.android.ui.news_search;

import com.valderel.android.ui.new_core.news_search.NewSearchModel;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.SearchwordsModel;

import java.util.HashMap;

public interface NewSearchDate {
    interface Presenter {
        void onHotsearchLists();

        void onSearchWords(HashMap<String, String> data);
    }

    interface View extends IBaseView<Presenter> {
        void onHotsearchCata(NewSearchModel data);

        void onSearchWords(SearchwordsModel searchwords);

        void onerror();
    }

}
