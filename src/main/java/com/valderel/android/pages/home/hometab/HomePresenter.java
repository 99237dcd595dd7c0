/*
 * Acts as both the home tab's presenter and its remote data source, rooted at the API base URL
 * given to the superclass. Each action sends a request through mAPIService with the platform name
 * and the current user's access token, and hands success and failure actions to subscribe.
 */
package com.valderel.android.pages.home.hometab;

import com.valderel.android.bean.HomeAd;
import com.valderel.android.bean.Result;
import com.valderel.android.bean.User;
import com.valderel.android.datasource.remote.BaseRemoteDataSource;
import com.valderel.android.datasource.utils.HttpFailureAction;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class HomePresenter extends BaseRemoteDataSource implements Contract.Action {

    Contract.View mView;

    public HomePresenter(Contract.View view) {
        super("https://db.drugdata.example/api/index.php/");
        mView = view;
    }

    @Override
    public Subscription adList() {
        // On success the result's data list goes straight to the view. Failures go to
        // HttpFailureAction, and the view is not called.
        return subscribe(mAPIService.homeAdList("Android", User.currentUser().access_token,1), new Action1<Result<List<HomeAd>>>() {
            @Override
            public void call(Result<List<HomeAd>> listResult) {
                mView.loadAdList(listResult.data);
            }
        }, new HttpFailureAction());
    }

    @Override
    public void onAdClick(String id) {
        // Reports an ad click. The reply is ignored and the Subscription is not returned to the
        // caller.
        subscribe(mAPIService.onAdClick("Android",User.currentUser().access_token, id), new Action1<Result<String>>() {
            @Override
            public void call(Result<String> stringResult) {

            }
        }, new HttpFailureAction());

    }
}
