/*
 * Sends the hot-word and search requests through the base presenter's subscription helper and
 * forwards each outcome to the view. Each request posts the inherited runnable 50 ms after it
 * starts and removes it when a success or failure arrives, so a reply within 50 ms cancels it
 * before it runs.
 */
package com.valderel.android.ui.new_core.news_search;

import android.app.Activity;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.SearchwordsModel;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.ToastUtils;

import java.util.HashMap;

public class NewSearchPresenter extends BasePresenter<NewSearchModel> implements NewSearchDate.Presenter {
    private NewSearchDate.View view;
    private Activity activity;

    NewSearchPresenter(NewSearchDate.View view, Activity activity) {
        this.view = view;
        // attachView runs after the view field is set, so the view is already available when it is
        // called.
        attachView();
        this.activity = activity;
    }

    @Override
    public void onHotsearchLists() {
        addSubscription(apiStores.getHotsearchLists(), new NOApiCallback<NewSearchModel>() {
            @Override
            public void onSuccess(NewSearchModel newslists) {
                view.onHotsearchCata(newslists);
                // The hot words are handed over first, and then the loading state ends.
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
                ToastUtils.showLong(App.app, msg);
                view.onShowNull();
                handler.removeCallbacks(runnable);

            }

        });
    }

    @Override
    public void onSearchWords(HashMap<String, String> map) {
        addSubscription(apiStores.geSearchWords(map), new NOApiCallback<SearchwordsModel>() {
            @Override
            public void onSuccess(SearchwordsModel model) {
                handler.removeCallbacks(runnable);
                 view.onHideLoading();
                // Loading is hidden either way, but the view only gets the model when both the
                // data and its news list are present. Otherwise the view stays as it was.
                if (model.getData() == null||model.getData().getRes().getNewsLists()==null){
                    return;
                }
                view.onSearchWords(model);
            }



            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 50);

            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // Failures go through onShowNull, so the view picks the empty or error state from
                // network status.
                view.onShowNull();
            }

        });
    }

}
