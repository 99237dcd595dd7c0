/*
 * Loads data for a category through the API and forwards the resulting user info model to the
 * view. It posts the base presenter's loading runnable while the request runs and shows a toast on
 * failure.
 */
package com.valderel.android.ui.visualization;

import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.ToastUtils;

/**
 * 视觉化
 */

public class VisualizationPresenter extends BasePresenter<VisualizationModel> implements VisualizationDate.Presenter {
    private VisualizationDate.View view;

    VisualizationPresenter(VisualizationDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void doLoadData(String category) {
        addSubscription(apiStores.loadDataByRetrofitRxJava(category), new ApiCallback<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel userInfoModel) {
                // Success and failure both hide loading and cancel the runnable, so neither
                // outcome leaves it pending.
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                view.onLoadData(userInfoModel);
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Posted 11 ms after the request starts. A response that arrives sooner removes it
                // before it runs.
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


}
