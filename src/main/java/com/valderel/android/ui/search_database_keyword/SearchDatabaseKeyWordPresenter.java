/*
 * Loads keyword search data through the base class's API stores and reports back to the view. A
 * delayed runnable is posted when the request starts and removed on success or failure. It
 * therefore only runs if the response takes longer than 100 ms.
 */
package com.valderel.android.ui.search_database_keyword;

import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.ToastUtils;

public class SearchDatabaseKeyWordPresenter extends BasePresenter<SearchDatabaseKeyWordModel> implements SearchDatabaseKeyWordDate.Presenter {
    private SearchDatabaseKeyWordDate.View view;

    /**
     * Package-private, so only classes in this package, such as the activity, can create it.
     */
    SearchDatabaseKeyWordPresenter(SearchDatabaseKeyWordDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void doLoadData(String data) {
        addSubscription(apiStores.loadDataByRetrofitRxJava(data),
                new ApiCallback<UserInfoModel>() {
                    @Override
                    public void onSuccess(UserInfoModel model) {
                        view.onHideLoading();
                        // Removing the pending runnable here cancels it when the reply arrives
                        // before the 100 ms delay ends.
                        handler.removeCallbacks(runnable);
                        view.onLoadData(model);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        //延时操作
                        handler.postDelayed(runnable, 100);

                    }

                    @Override
                    public void onFailure(String msg) {
                        // The failure message is shown as a long toast on the application context,
                        // and no model reaches the view.
                        ToastUtils.showLong(App.AppContext, msg);
                        view.onHideLoading();
                        handler.removeCallbacks(runnable);
                    }
                });


    }
}
