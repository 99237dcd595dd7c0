/*
 * Requests the configuration for the given id from the API and passes the result to the view. On
 * success it hides the loading state and hands over the raw JSON object. On failure, it shows a
 * network error when the device is offline and an empty state otherwise.
 */
package com.valderel.android.ui.intelligent_analysis_db;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.TipApiCallback;
import com.valderel.android.util.NetWorkUtil;

public class IntelligentAnaylysisDBListPresenter extends BasePresenter implements IntelligentAnaylysisDBListDate.Presenter {
    private IntelligentAnaylysisDBListDate.View view;
    public IntelligentAnaylysisDBListPresenter(IntelligentAnaylysisDBListDate.View view) {
        this.view=view;
        attachView();

    }

    @Override
    public void onConfigView(String id) {
        addSubscription(apiStores.configView( id), new TipApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject entity) {
                view.onHideLoading();
                view.onConfigView(entity);
            }

            @Override
            public void onFailure(BaseModel baseModel) {
                // The failure's BaseModel is never read; only the connectivity check against the
                // app context chooses which of the two screens appears.
                if(!NetWorkUtil.isNetworkConnected(App.app)){
                    view.onShowNetError();
                }else{
                    view.onShowNull();
                }
            }
        });
    }
}
