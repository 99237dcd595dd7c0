/*
 * Links the news list screen with its presenter. The presenter reads the page number and endpoint
 * from the view, then returns articles and header items together with a base URL that is passed on
 * to the adapters.
 */
package com.valderel.android.pages.news;

import com.valderel.android.bean.News;
import com.valderel.android.bean.NewsHeader;

import java.util.ArrayList;

/**
 * 新闻资讯
 */
public interface NewsContract {

    interface View {
        void setProgressIndicator(boolean active);

        int currentPage();

        void loadNews(ArrayList<News> news, String baseUrl);

        void loadNewsHeader(ArrayList<NewsHeader> newsHeaders, String baseUrl);

        void hideLoading();

        String loadUrl();


    }

    interface Action {
        void getNewsHeader(boolean isFirst);

        void getNews(boolean isFirst);
    }

}
