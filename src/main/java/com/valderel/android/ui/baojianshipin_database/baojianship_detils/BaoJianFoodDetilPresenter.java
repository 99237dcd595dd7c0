/*
 * Fetches the detail screen's data in two network steps and passes the results to the view.
 * onBaojianDetils02 loads a field configuration and, when its table config is present, hands the
 * parsed model to onLoadData02. The view then calls onBaojianDetils for the record itself, whose
 * JSON reaches onLoadData only when its code is 200. Both failure paths show a long toast and the
 * view's network-error state.
 */
package com.valderel.android.ui.baojianshipin_database.baojianship_detils;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoJianFoodDetilPresenter extends BasePresenter<BaoJianFoodDetilsModel> implements BaoJianFoodDetilsDate.Presenter {
    BaoJianFoodDetilsDate.View view;
    /**
     * Holds the last parsed configuration response; only onBaojianDetils02 writes it.
     */
    InstrumentDataBaseModel model;

    public BaoJianFoodDetilPresenter(BaoJianFoodDetilsDate.View view) {
        this.view = view;
        attachView();

    }

    @Override
    public void onBaojianDetils(String id, String id02) {

        addSubscription(apiStores.instrumentdeitls(id, id02), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                view.onHideLoading();
                // Cancels the pending runnable on the inherited handler so it does not fire after
                // the response has arrived.
                handler.removeCallbacks(runnable);

                try {
                    // The Gson tree is turned into a string so org.json can read it; a missing or
                    // non-integer code throws and is only logged.
                    JSONObject jsonObject = new JSONObject(String.valueOf(model));
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        view.onLoadData(jsonObject);
                    } else {
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.AppContext, msg);
                view.onShowNetError();

            }
        });
    }


    @Override
    public void onBaojianDetils02(String dbname) {
        addSubscription(apiStores.instrument02(dbname), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                handler.removeCallbacks(runnable);
                try {
                    model = JsonUtils.jsonToObject(respone.toString(), InstrumentDataBaseModel.class);
                    // A response without table config shows the empty state and does not start the
                    // second request.
                    if (model.getData().getTableconf() != null) {
                        view.onLoadData02(model);
                    } else {
                        view.onShowNull();
                    }
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.AppContext, msg);
                view.onShowNetError();
            }
        });
    }

}
