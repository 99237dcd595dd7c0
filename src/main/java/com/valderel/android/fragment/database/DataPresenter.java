/*
 * Fetches the navigation database list and reports the outcome to a DBDate.View. On success it
 * hides loading, then calls onNavDB when the data is non-null or onShowNull otherwise; on failure
 * it shows the message as a long toast and calls onShowNetError.
 */
package com.valderel.android.fragment.database;

import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.NavDBModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.ToastUtils;

public class DataPresenter extends BasePresenter implements DBDate.Presenter {
    private DBDate.View view;
    public DataPresenter(DBDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onNavDB(final boolean onload) {
        addSubscription(apiStores.getNav(), new ApiCallback<NavDBModel>() {
            @Override
            public void onSuccess(NavDBModel model) {
                if (onload) {
                    handler.removeCallbacks(runnable);
                }
                view.onHideLoading();
                if (model.getData() != null) {
                    view.onNavDB(model);
                } else {
                    view.onShowNull();
                }
            }
            @Override
            protected void onStart() {
                super.onStart();
                if (onload) {
                    // With onload set, runnable is posted 50 ms after the request starts and
                    // removed on success or failure, so it only runs when the response takes
                    // longer than 50 ms.
                    handler.postDelayed(runnable, 50);
                }
            }
            @Override
            public void onFailure(String msg) {
                if (onload) {
                    handler.removeCallbacks(runnable);
                }
                ToastUtils.showLong(App.app, msg);
                view.onShowNetError();
            }
        });
    }
}
