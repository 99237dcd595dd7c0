/*
 * Sends the search query map through `apiStores.geSearchWords` with `addSubscription`, and reports
 * back to the view. At request start, `runnable` is posted with a 50 ms delay only while `is_into`
 * is true, and the flag is then cleared, so only the first request posts it. Success and failure
 * both cancel that runnable and call `onHideLoading`, and only success passes the model on.
 */
package com.valderel.android.fragment.search_news;

import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.SearchwordsModel;
import com.valderel.android.retrofit.NOApiCallback;

import java.util.HashMap;

public class SearchNewsPresenter extends BasePresenter<SearchwordsModel> implements SearchNewsDate.Presenter {
    private SearchNewsDate.View view;

    /**
     * Package-private, so it is created through the fragment's `createPresenter`. The view is
     * stored before `attachView` is called.
     */
    SearchNewsPresenter(SearchNewsDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onSearchWords(HashMap<String, String> map) {
        addSubscription(apiStores.geSearchWords(map), new NOApiCallback<SearchwordsModel>() {
            @Override
            public void onSuccess(SearchwordsModel date) {
                // Removing the pending runnable first means a fast response cancels the delayed
                // post before it runs.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                view.onSearchWords(date);
            }

            @Override
            protected void onStart() {
                super.onStart();
                // `is_into` is set to false after every start, so later requests, such as paging
                // or refresh, do not post `runnable`.
                if (is_into) {
                    handler.postDelayed(runnable, 50);
                }
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                // A failure hides the loading state but does not call `onSearchWords`, so the list
                // and the refresh indicator are left as they were.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are passed only to the callback's default handling; this override adds
                // nothing.
                super.onError(e);
            }
        });
    }
}
