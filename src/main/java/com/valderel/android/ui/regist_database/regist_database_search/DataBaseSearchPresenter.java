/*
 * Runs a database search for a name and routes the reply to the view: a NavDBModel with data goes
 * to onLoadData, one without data goes to onShowNull, and a failure shows a toast and then
 * onShowNetError.
 */
package com.valderel.android.ui.regist_database.regist_database_search;

import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.NavDBModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.ToastUtils;

public class DataBaseSearchPresenter extends BasePresenter implements DataBaseSearchDate.Presenter {
    private DataBaseSearchDate.View view;

    public DataBaseSearchPresenter(DataBaseSearchDate.View view) {
        this.view = view;
        attachView();
    }


    @Override
    public void ondata(String dnname) {
        addSubscription(apiStores.datbasesearch(dnname), new ApiCallback<NavDBModel>() {
            @Override
            public void onSuccess(NavDBModel data) {
                // The runnable is removed on both outcomes, so it only runs if the reply takes
                // longer than the 50 ms delay posted in onStart.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                if (data.getData() != null) {
                    view.onLoadData(data);
                } else {
                    view.onShowNull();

                }

            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app, msg);
                handler.removeCallbacks(runnable);
                view.onShowNetError();
            }
        });
    }


}
