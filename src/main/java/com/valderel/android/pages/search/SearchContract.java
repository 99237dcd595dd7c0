/*
 * Declares the two sides of the search screen. View is what the presenter calls to show loading,
 * results, suggestions, history and errors; Action is what the screen calls to search, fetch
 * suggestions, and read or change the stored history.
 */
package com.valderel.android.pages.search;

import android.content.Context;

import com.valderel.android.bean.HomeSearchBean;

import java.util.ArrayList;
import java.util.List;

public interface SearchContract {
    interface View{
        void setLoadingActive(boolean active);
        void loadSearchResults(List<HomeSearchBean> list);
        Context getContext();
        void noResultFount();
        String getKeyword();
        void loadAutoComplete(String[] autoComplete);
        void showError(String message);
        void loadHistory(ArrayList<String> list);
    }
    interface Action {
        void search(String url, String keyword);
        void getAutoComplete(CharSequence kerword, int type);
        void addSearchHistory(String keyword);
        void getSearchHistory();
        void deleteSearchHistory();

    }
}
