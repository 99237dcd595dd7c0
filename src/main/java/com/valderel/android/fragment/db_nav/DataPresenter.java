/*
 * Fetches navigation data via apiStores.getNav() and routes the result to a DBDate.View. A model
 * with data goes to onNavDB, a null data field goes to onShowNull, and a failure goes to
 * onShowNetError after an optional toast.
 */
package com.valderel.android.fragment.db_nav;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.NavDBModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.Columns;
import com.valderel.android.util.ToastUtils;

public class DataPresenter extends BasePresenter implements DBDate.Presenter {

    private DBDate.View view;

    public DataPresenter(DBDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onNavDB(boolean isshowload) {
        // When isshowload is true, the runnable is posted 50 ms after start and removed on success
        // or failure. A reply that arrives within 50 ms therefore never lets it run.
        addSubscription(apiStores.getNav(), new ApiCallback<NavDBModel>() {

            @Override
            protected void onStart() {
                super.onStart();
                if (isshowload) {
                    handler.postDelayed(runnable, 50);
                }

            }

            @Override
            public void onSuccess(NavDBModel model) {
                if (isshowload) {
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
            public void onFailure(String msg) {
                if (isshowload) {
                    handler.removeCallbacks(runnable);
                }
                // A null message, or one equal to Columns.Crawler, is not toasted; the net-error
                // state is shown either way.
                if (null != msg && !msg.equals(Columns.Crawler)) {
                    ToastUtils.showLong(App.app, msg);
                }
                view.onShowNetError();
            }
        });
    }
}
