/*
 * Sends the search screen's two requests, the hot-word list and the keyword search, and forwards
 * the results to the view. Both requests post the base presenter's shared loading runnable after
 * 50 ms in onStart and remove it when a result or failure arrives. The view gets onShowNull on
 * either failure.
 */
package com.valderel.android.ui.news_search;

import com.valderel.android.ui.new_core.news_search.NewSearchModel;

import android.app.Activity;

import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.SearchwordsModel;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.ToastUtils;

import java.util.HashMap;

public class NewSearchPresenter extends BasePresenter<NewSearchModel> implements NewSearchDate.Presenter {
    private NewSearchDate.View view;
    private Activity activity;


    /**
     * Package-private, so only code in this package, such as the search activity, builds it.
     * attachView runs before any request.
     */
    NewSearchPresenter(NewSearchDate.View view, Activity activity) {
        this.view = view;
        attachView();
        this.activity = activity;
    }

    @Override
    public void onHotsearchLists() {
        addSubscription(apiStores.getHotsearchLists(), new NOApiCallback<NewSearchModel>() {
            @Override
            public void onSuccess(NewSearchModel model) {
                    // The hot words are bound before loading is hidden.
                    view.onHotsearchCata(model);
                view.onHideLoading();
                handler.removeCallbacks(runnable);


            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                // Failure shows a toast and then the null state.
                ToastUtils.showLong(App.app, msg);
                view.onShowNull();
                handler.removeCallbacks(runnable);
            }
        });
    }

    @Override
    public void onSearchWords(HashMap<String, String> data) {
        // The map is passed as given, so the caller's current pageSize, page, cate_id and
        // searchwords make up the query.
        addSubscription(apiStores.geSearchWords(data), new NOApiCallback<SearchwordsModel>() {
            @Override
            public void onSuccess(SearchwordsModel model) {
                handler.removeCallbacks(runnable);

                view.onHideLoading();
                // The view gets onSearchWords only when both data and its news list are non-null.
                // Otherwise loading is hidden and no other callback follows.
                if (model.getData() != null) {
                    if (model.getData().getRes().getNewsLists() != null) {
                        view.onSearchWords(model);
                    }
                }

            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                // Failure gives no toast here, only the null state.
                handler.removeCallbacks(runnable);
                view.onShowNull();
            }
        });
    }


}
