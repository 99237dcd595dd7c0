/*
 * Declares the two sides of the news search screen: the presenter takes a map of query parameters,
 * and the view receives either a result model or a message.
 */
package com.valderel.android.fragment.search_news;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.SearchwordsModel;

import java.util.HashMap;

public interface SearchNewsDate {

    interface View extends IBaseView<Presenter> {
        void onShowMessage(String message);

        void onSearchWords(SearchwordsModel date);
    }

    interface Presenter {

        void onSearchWords(HashMap<String, String> map);

    }
}
