/*
 * Turns four search-related requests into view updates: each method hands an apiStores call and an
 * ApiCallback to the inherited addSubscription, and the callback forwards the parsed model or the
 * failure to the view. The inherited handler and runnable are shared by all four requests. onStart
 * schedules runnable after a short delay, and success or failure removes it, so it runs only when
 * a reply takes longer than that delay. Replies reach the view through overloads of onLoadData or
 * through onLoadDatatishi, and each request picks its own page state on failure.
 */
package com.valderel.android.ui.database;

import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.ComperhensiveModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.modle.HotSearchTishiModel;
import com.valderel.android.fragment.common_db.ZhongHeSearchModel;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.ToastUtils;

public class ComprehensiveSearchPresenter extends BasePresenter<ComprehensiveSearchModel>
        implements ComprehensiveSearchDate.Presenter {
    private ComprehensiveSearchDate.View view;

    /**
     * The view is stored first because every callback below reads this field, so it must be set
     * before any request is made.
     */
    ComprehensiveSearchPresenter(ComprehensiveSearchDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onSearchComprehensiveWords(String pzwh, String content) {
        // The third argument is always the fixed string "1"; only the two caller values vary.
        addSubscription(apiStores.onSearchComprehensiveWords(pzwh, content, "1"), new ApiCallback<ComperhensiveModel>() {
            @Override
            public void onSuccess(ComperhensiveModel model) {
                // Removing runnable cancels it if fewer than 100 ms have passed since onStart;
                // after that it has already run and the removal does nothing.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                view.onLoadData(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 100);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.AppContext, msg);
                handler.removeCallbacks(runnable);
                // A failure here shows the empty page state, not the network error state that
                // onSearch uses.
                view.onShowNull();
            }
        });
    }

    @Override
    public void hotsearchtishi(String keyword, String type) {
        addSubscription(apiStores.hotsearchtishi(keyword, type), new ApiCallback<HotSearchTishiModel>() {
            @Override
            public void onSuccess(HotSearchTishiModel model) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                view.onLoadDatatishi(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 100);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.AppContext, msg);
                // Failure makes no page state call, so the view keeps whatever state it showed
                // before the request.
                handler.removeCallbacks(runnable);
            }
        });
    }

    @Override
    public void doLoadData(String url) {
        addSubscription(apiStores.loadDataByRetrofitRxJava(url), new ApiCallback<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel model) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                view.onLoadData(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
                // This request waits only 11 ms before runnable runs, so runnable fires for almost
                // any network round trip.
                handler.postDelayed(runnable, 11);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.AppContext, msg);
                view.onHideLoading();
                handler.removeCallbacks(runnable);
            }
        });
    }

    @Override
    public void onSearch(String keyword) {
        addSubscription(apiStores.hotsearch(keyword), new ApiCallback<ZhongHeSearchModel>() {
            @Override
            public void onSuccess(ZhongHeSearchModel model) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // A reply whose data is null counts as no results and shows the empty state; any
                // non-null data, even an empty collection, goes to onLoadData.
                if (model.getData() != null) {
                    view.onLoadData(model);
                } else {
                    view.onShowNull();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 100);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.AppContext, msg);
                handler.removeCallbacks(runnable);
                // Failure here shows the network error state, from which the view can offer a
                // retry.
                view.onShowNetError();
            }
        });
    }
}
