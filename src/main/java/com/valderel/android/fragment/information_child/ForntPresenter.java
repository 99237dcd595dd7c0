package com.valderel.android.fragment.information_child;

import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.NewsModel;
import com.valderel.android.retrofit.ApiCallback;

public class ForntPresenter extends BasePresenter implements ForntDate.Presenter {
    private ForntDate.View view;

    public ForntPresenter(ForntDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onNewsList(final String page, String cid) {
        // Requests 10 items per page, with page and cid passed as strings.
        addSubscription(apiStores.loadNewsList(cid, "10", page), new ApiCallback<NewsModel>() {
            @Override
            public void onSuccess(NewsModel model) {
                view.onHideLoading();
                // Only a data-less first page counts as empty. A data-less later page still goes
                // to onNewsList, which ends the load and steps the page back.
                if (model.getData() == null && Integer.parseInt(page) == 1) {
                    view.onShowNull();
                } else {
                    view.onNewsList(model);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                // page must be a numeric string or parseInt throws. Failure on page 1 shows the
                // error state, while later pages hide loading and keep the items already shown;
                // an empty model lets the view end the load-more and step the page back.
                if (Integer.parseInt(page) == 1) {
                    view.onShowNetError();
                } else {
                    view.onHideLoading();
                    view.onNewsList(new NewsModel());
                }
            }
        });
    }

    @Override
    public void getAdList() {
        addSubscription(apiStores.getAdList(), new ApiCallback<ADModel>() {
            @Override
            public void onSuccess(ADModel model) {
                view.onHideLoading();
                if (model.getData() != null) {
                    view.onAppList(model);
                } else {
                    // Missing data is still passed on, as a new ADModel, so onAppList runs its
                    // check and can hide the banner.
                    view.onAppList(new ADModel());
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                // An ad-list failure shows the error state for the whole page, even if news has
                // loaded.
                view.onShowNetError();
            }
        });
    }

}
