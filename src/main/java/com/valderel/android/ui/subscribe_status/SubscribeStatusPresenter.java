/*
 * Performs the network requests for both subscription screens through BasePresenter's
 * addSubscription and apiStores, and reports each outcome to the one view passed at construction.
 * The list loads post the shared handler runnable 50 ms after they start, and every callback
 * removes it again, so a reply within 50 ms keeps it from running. The views are then switched to
 * content, empty or error. Failures differ: onLoadZhuce shows the error page, while onLoadRss and
 * instrumentinstrument show the empty page.
 */
package com.valderel.android.ui.subscribe_status;

import com.valderel.android.modle.SubscribeStatusModel;

import com.google.gson.JsonObject;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeStatusPresenter extends BasePresenter<SubscribeStatusModel> implements SubscribeStatusDate.Presenter {
    private SubscribeStatusDate.View view;

    SubscribeStatusPresenter(SubscribeStatusDate.View view) {
        this.view = view;
        // The view is stored before attachView runs.
        attachView();
    }

    //二级列表
    @Override
    public void onLoadZhuce(String id) {
        addSubscription(apiStores.onLoadZhuce(id), new ApiCallback<SubscribeStatusModel>() {
            @Override
            public void onSuccess(SubscribeStatusModel model) {
                // The page is switched to content before the model is delivered, so the view's
                // onLoadData can still switch it to empty.
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                view.onLoadData(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Both list loads post the runnable 50 ms after start; the success and failure
                // callbacks cancel it.
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                view.onShowNetError();
                handler.removeCallbacks(runnable);
            }

        });
    }

    //订阅列表
    @Override
    public void onLoadRss() {
        addSubscription(apiStores.onLoadRss(), new ApiCallback<SubscribeStatusModel>() {
            @Override
            public void onSuccess(SubscribeStatusModel model) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                view.onLoadData(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                // A failed top-level load shows the empty page rather than the error page, so a
                // retry comes through the empty view's click.
                view.onShowNull();
                handler.removeCallbacks(runnable);
            }
        });
    }

    @Override
    public void instrumentinstrument(String dbname) {
        // This call has no onStart override and posts nothing. removeCallbacks here only cancels a
        // runnable still pending from a list load.
        addSubscription(apiStores.instrument02(dbname), new ApiCallback<JsonObject>() {

            @Override
            public void onSuccess(JsonObject model) {
                handler.removeCallbacks(runnable);
                try {
                    // The Gson JsonObject is reparsed with org.json just to read "code", and only
                    // 200 continues. A missing or non-integer code throws JSONException, which is
                    // printed, and the view is left unchanged.
                    if (new JSONObject(model.toString()).getInt("code") == 200) {
                        try {
                            InstrumentDataBaseModel date = JsonUtils.jsonToObject(model.toString(), InstrumentDataBaseModel.class);
                            // Both data and tableconf must be present; otherwise the reply is
                            // treated like a failure and the empty page is shown.
                            if (date.getData() != null && date.getData().getTableconf() != null) {
                                view.onLoadData02(date);
                            } else {
                                view.onShowNull();//没有值就当没成功
                            }
                        } catch (JsonUtils.JsonException e) {
                            // A conversion failure is only printed, and the view is not updated.
                            e.printStackTrace();
                        }
                    } else {
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // Content is shown first and then replaced by the empty page, so the final visible
                // state is empty.
                view.onHideLoading();
                view.onShowNull();
            }
        });
    }
}
