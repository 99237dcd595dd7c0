/*
 * Sends the exchange request through apiStores and addSubscription, then passes the outcome to the
 * view. A success code passes data.mysocre to onLoadData. Another code shows the server's msg, and
 * unreadable JSON or a request failure calls onShowNetError.
 */
package com.valderel.android.ui.integral_conversion;

import android.widget.Toast;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.fragment.intergral.IntegralListModel;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralConversionPresenter extends BasePresenter<IntegralListModel> implements IntegralConversionDate.Presenter {

    private IntegralConversionDate.View view;

    public IntegralConversionPresenter(IntegralConversionDate.View view) {
        // attachView runs before the view reference is stored.
        attachView();
        this.view = view;
    }


    @Override
    public void exchangeScore(int num,String motion) {
        addSubscription(apiStores.exchangeScore(num,motion),
                new NOApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject model) {
                        try {
                            // Converts the Gson object to org.json to read code, data.mysocre and
                            // msg. A missing key throws JSONException, which the catch below turns
                            // into the view's error message.
                            JSONObject jsonObject = new JSONObject(model.toString());
                            if (resultCodeStatus(jsonObject.getInt("code"))) {
                                view.onLoadData(jsonObject.getJSONObject("data").getString("mysocre"));
                            } else {
                                ToastUtils.show(App.app, jsonObject.getString("msg"), Toast.LENGTH_LONG);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.onShowNetError();
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure shows the callback's message and then the view's own error
                        // toast.
                        ToastUtils.showLong(App.app, msg);
                        view.onShowNetError();
                    }
                });
    }

}
