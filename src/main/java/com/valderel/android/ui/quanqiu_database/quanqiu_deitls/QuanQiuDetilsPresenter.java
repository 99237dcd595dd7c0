/*
 * Loads one detail record through apiStores and passes the result to the view. A success body is
 * parsed twice: first into an org.json object to read "code", then into QuanQiuDetilsModel. Code
 * 200 delivers the data, any other code shows the empty state, and any parse error or transport
 * failure shows the error state.
 */
package com.valderel.android.ui.quanqiu_database.quanqiu_deitls;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class QuanQiuDetilsPresenter extends BasePresenter<QuanQiuDetilsModel> implements QuanQiuDeitlsDate.Presenter {

    QuanQiuDeitlsDate.View view;

    public QuanQiuDetilsPresenter(QuanQiuDeitlsDate.View view) {
        this.view = view;
        // The view must be assigned before attachView runs.
        attachView();
    }

    @Override
    public void quanqiudata(String href, String id) {
        addSubscription(apiStores.instrumentdeitls(href, id), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                view.onHideLoading();
                // handler and runnable come from BasePresenter. Removing the callbacks here
                // happens on every success, before the body is parsed.
                handler.removeCallbacks(runnable);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(model));
                    try {
                        // The model is mapped before "code" is checked, so a body that fails to
                        // map shows the error state even when its code is not 200.
                        QuanQiuDetilsModel quanQiuDetilsModel = JsonUtils.jsonToObject(jsonObject.toString(), QuanQiuDetilsModel.class);
                        // A missing or non-integer "code" throws JSONException, which the outer
                        // catch turns into the error state.
                        if (jsonObject.getInt("code") == 200) {
                            view.onLoadData(quanQiuDetilsModel);
                        } else {
                            view.onShowNull();
                        }
                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                        view.onShowNetError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onShowNetError();
                }
            }
            @Override
            public void onFailure(String msg) {
                // Besides the error state, the failure message is shown as a long toast using the
                // application context.
                view.onShowNetError();
                ToastUtils.showLong(App.AppContext, msg);
            }
        });
    }

}
