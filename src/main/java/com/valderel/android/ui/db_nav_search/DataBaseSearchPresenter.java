/*
 * Runs a search for the given key and passes the NavDBModel to the view, or shows the empty state
 * or the network error state. The inherited runnable is posted 50 ms after the request starts and
 * removed when a reply or a failure arrives.
 */
package com.valderel.android.ui.db_nav_search;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.NavDBModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.Columns;
import com.valderel.android.util.ToastUtils;

public class DataBaseSearchPresenter extends BasePresenter implements DataBaseSearchDate.Presenter {



    private DataBaseSearchDate.View view;

    public DataBaseSearchPresenter(DataBaseSearchDate.View view) {

        this.view = view;
        attachView();
    }

    @Override
    public void ondata(String searchkey) {
        addSubscription(apiStores.datbasesearch(searchkey), new ApiCallback<NavDBModel>() {
            @Override
            public void onSuccess(NavDBModel model) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // A reply whose data is null counts as empty, not as an error.
                if (model.getData()!=null){
                    view.onLoadData(model);
                }else{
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
                // Null messages and messages equal to Columns.Crawler get no toast, but every
                // failure still ends in onShowNetError.
                if (msg != null&&!msg.equals(Columns.Crawler)){
                    ToastUtils.showLong(App.app,msg);
                }

                handler.removeCallbacks(runnable);
                view.onHideLoading();
                view.onShowNetError();
            }
        });

    }


}
