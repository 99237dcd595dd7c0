/*
 * Fetches one drug record's detail from one of two endpoints and reports to the view: success
 * shows content and then passes the model to onLoadData, while failure shows a toast and the
 * network error state. Neither callback schedules the inherited runnable in onStart, so
 * removeCallbacks finds nothing that this class posted.
 */
package com.valderel.android.ui.drug_database.drug_database_detail;

import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.ToastUtils;

public class DrugDataBase_DetailPresenter extends BasePresenter<DrugDataBase_DetailModel>
        implements DrugDataBase_DetailDate.Presenter {

    private DrugDataBase_DetailDate.View view;

    public DrugDataBase_DetailPresenter(DrugDataBase_DetailDate.View view) {
        this.view = view;
        attachView();
    }
    @Override
    public void onDetailDB(String pzwh) {
        addSubscription(apiStores.onDetailDB(pzwh), new ApiCallback<DrugDataBase_DetailModel>() {
            @Override
            public void onSuccess(DrugDataBase_DetailModel model) {
               // onHideLoading runs before onLoadData, so the page is already in its content state
               // when the list is filled.
               view.onHideLoading();
               handler.removeCallbacks(runnable);
              view.onLoadData(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.AppContext, msg);
                handler.removeCallbacks(runnable);
               // The error state lets the activity's onClickErr resend this same request.
               view.onShowNetError();
            }
        });
    }


    @Override
    public void onJkDetailDB(String id){
        // Same flow as onDetailDB, but against the onjkDetailDB endpoint; the activity uses it
        // when type is not 1.
        addSubscription(apiStores.onjkDetailDB(id), new ApiCallback<DrugDataBase_DetailModel>() {
            @Override
            public void onSuccess(DrugDataBase_DetailModel model) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                view.onLoadData(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.AppContext, msg);
                handler.removeCallbacks(runnable);
                view.onShowNetError();
            }
        });

    }
}
