/*
 * Loads news pages and the ad list for a ForntDate.View. Each news request passes the category, a
 * fixed "10" and the page, and the page is parsed as an integer to tell the first page from later
 * ones. The ad list has no paging: null data shows the empty state and any failure the network
 * error state.
 */
package com.valderel.android.fragment.information;

import com.valderel.android.base.BasePresenter;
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
    public void onNewsList(final String page, String cate_id) {
        addSubscription(apiStores.loadNewsList(cate_id, "10", page), new ApiCallback<NewsModel>() {
            @Override
            public void onSuccess(NewsModel model) {

                // Only an empty first page means no news: page "1" with null data calls
                // onShowNull, while page "3" with null data still goes to onNewsList so the view
                // can handle the end of the list. A page string that isn't a number makes parseInt
                // throw here.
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
                // A failed first page switches to the error state. A failed later page ends
                // loading and keeps the items already shown; an empty model lets the view end the
                // load-more and step the page back.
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
                if(model.getData()!=null){
                view.onAppList(model);
                }else{
                view.onShowNull();
                }
            }
            @Override
            protected void onStart() {
                super.onStart();
            }
            @Override
            public void onFailure(String msg) {
                view.onShowNetError();
            }
        });
    }
}
