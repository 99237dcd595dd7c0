/*
 * Defines the calls between the news detail screen and its presenter: Action loads an article and
 * toggles a favourite, and View shows the results.
 */
package com.valderel.android.pages.newsdetail;

import android.content.Context;

import com.valderel.android.bean.NewsDetail;

public interface NewsDetailContract {

    interface Action {

        void getNewsDetail(String url);

        void collect(String id);
    }

    interface View {

        void loadNews(NewsDetail data, String baseUrl);

        void showCollectResult(boolean collected);

        void showMessage(String message);

        void showToast(String message);

        Context getContext();
    }
}
