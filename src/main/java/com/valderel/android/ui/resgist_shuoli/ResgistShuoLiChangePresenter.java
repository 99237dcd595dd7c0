/*
 * Runs the two network requests of the registration record screen through addSubscription and
 * routes each outcome to a view callback. onLoadZhuCeShouLi delivers the record, or the empty or
 * error state. instrumentinstrument fetches a database configuration by name, checks its code and
 * content, and then passes it on or shows the empty state. Every success and failure callback
 * first cancels the runnable posted on handler.
 */
package com.valderel.android.ui.resgist_shuoli;

import com.valderel.android.ui.subscribe_core.resgist_shuoli.ResgistShuoLiChangeModel;

import com.google.gson.JsonObject;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResgistShuoLiChangePresenter extends BasePresenter<ResgistShuoLiChangeModel> implements ResgistShuoLiChangeDate.Presenter {
    private ResgistShuoLiChangeDate.View view;

    /**
     * Stores the view that every response callback reports to, then calls attachView.
     */
    ResgistShuoLiChangePresenter(ResgistShuoLiChangeDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onLoadZhuCeShouLi(String id, String msg_readid) {
        addSubscription(apiStores.onLoadZhuCeShouLi(id, msg_readid), new ApiCallback<ResgistShuoLiChangeModel>() {
            @Override
            public void onSuccess(ResgistShuoLiChangeModel model) {
                handler.removeCallbacks(runnable);
                // resultCodeStatus judges the response code; any code it rejects shows the empty
                // state instead of the record.
                if (resultCodeStatus(model.getCode())) {
                    view.onHideLoading();
                    view.onLoadData(model);
                } else {
                    view.onShowNull();
                }
            }
            @Override
            protected void onStart() {
                super.onStart();
                // Posts runnable 50 ms after the request starts; the success and failure callbacks
                // remove it, so it runs only when the response takes longer than that.
                handler.postDelayed(runnable, 50);
            }
            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                view.onShowNetError();
            }
        });
    }
    @Override
    public void instrumentinstrument(String dbname) {
        addSubscription(apiStores.instrument02(dbname), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                handler.removeCallbacks(runnable);
                try {
                    // The raw response is parsed again with org.json only to read "code"; a
                    // missing or non-numeric code throws JSONException, which is only printed, so
                    // the view is left unchanged.
                    JSONObject jsonObject = new JSONObject(respone.toString());
                    if (jsonObject.getInt("code")==200){
                        try {
                            InstrumentDataBaseModel model=JsonUtils.jsonToObject(respone.toString(),InstrumentDataBaseModel.class);
                            // Both data and its tableconf must be present; otherwise, or when the
                            // JSON cannot be mapped to the model, the empty state is shown.
                            if (model.getData()!=null&&model.getData().getTableconf()!=null){
                                view.onLoadData02(model);
                            }else {
                                view.onShowNull();
                            }
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                            view.onShowNull();
                        }
                    }else{
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                view.onShowNull();
            }
        });
    }
}
