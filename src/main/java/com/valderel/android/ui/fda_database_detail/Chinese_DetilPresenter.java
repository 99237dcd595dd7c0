/*
 * Runs the detail screen's network calls and hands the results to the view. A screen first calls
 * instrumentinstrument, whose parsed table configuration reaches view.onLoadData02. The activity
 * then calls instrumentdetilsDB for the record itself, which arrives as raw JSON in
 * view.onLoadData. onAddOne adds or cancels a favourite, mirrors the change in the comma-separated
 * "hrefs" preference, and delays a progress dialog through the shared runnable2 field. Every
 * failure path ends in view.onShowNull or, for favourites, in view.onCollectStatus(1006).
 */
package com.valderel.android.ui.fda_database_detail;

import com.valderel.android.ui.fda_database.fda_database_detail.ChineseChengPiModel;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class Chinese_DetilPresenter extends BasePresenter<ChineseChengPiModel> implements Chinese_DetilDate.Presenter {
    public Chinese_DetilDate.View view;
    /**
     * Holds the table configuration from the last successful instrumentinstrument parse; each
     * success replaces it.
     */
    InstrumentDataBaseModel model;
    /**
     * Built from the activity in the constructor, and shown only by the delayed runnable2 task.
     */
    private TipLoadDialog tipLoadDialog;

    public Chinese_DetilPresenter(Chinese_DetilDate.View view, Activity activity) {
        this.view = view;
        attachView();
        tipLoadDialog = new TipLoadDialog(activity);
    }

    @Override
    public void instrumentdetilsDB(String href, String arid) {
            // The JsonObject is parsed again with org.json so the integer "code" can be checked
            // before the whole object is passed on.
            addSubscription(apiStores.instrumentdeitls(href,arid), new ApiCallback<JsonObject>() {

                @Override
                public void onSuccess(JsonObject model) {
                    view.onHideLoading();
                    handler.removeCallbacks(runnable);
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(model));

                        int code = jsonObject.getInt("code");

                        // A code that the base resultCodeStatus accepts delivers the JSON. Any
                        // other code shows the empty state, and so does a missing or non-integer
                        // code, which makes getInt throw JSONException.
                        if (resultCodeStatus(code)) {
                            view.onLoadData(jsonObject);
                        }
                        else view.onShowNull();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.onShowNull();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    view.onShowNull();
                    ToastUtils.showLong(App.app,msg);
                }
            });

    }
    @Override
    public void instrumentinstrument(String dbname) {
            // The activity passes its href as dbname. The result reaches onLoadData02 only when
            // both data and tableconf are present, so the view can rely on getData() being
            // non-null.
            addSubscription(apiStores.instrument02(dbname), new ApiCallback<JsonObject>() {

                @Override
                public void onSuccess(JsonObject model) {
                    // On success the loading state is not hidden here; it stays up until the
                    // chained instrumentdetilsDB response calls onHideLoading.
                    handler.removeCallbacks(runnable);

                    try {
                        Chinese_DetilPresenter.this.model = JsonUtils.jsonToObject(model.toString(), InstrumentDataBaseModel.class);
                        if (Chinese_DetilPresenter.this.model.getData() != null && Chinese_DetilPresenter.this.model.getData().getTableconf() != null) {
                            view.onLoadData02(Chinese_DetilPresenter.this.model);
                        } else view.onShowNull();

                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                        view.onHideLoading();
                        view.onShowNull();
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

    /**
     * Pending dialog-show task shared by the add and cancel branches, so a new request's onStart
     * cancels any show still pending from the previous request.
     */
    private Runnable runnable2;

    @Override
    public void onAddOne(String href, int flag) {

        // flag 1 adds the favourite; any other value cancels it.
        if (flag == 1) {
            addSubscription(apiStores.onAddOne(href), new ApiCallback<BaseModel>() {

                @Override
                public void onSuccess(BaseModel model) {
                    ToastUtils.showLong(App.app, model.getMsg());
                    // Appends a comma and the href to the stored list, e.g. "a" becomes "a,b"
                    // after adding "b".
                    SharePrenceHelper.setInfo("hrefs", new StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(href).toString());
                    // Removing the delayed task keeps the dialog from appearing when the response
                    // beats the delay; dismiss closes it if it has already been shown.
                    handler.removeCallbacks(runnable2);
                    if (tipLoadDialog != null) {
                        tipLoadDialog.dismiss();
                    }
                }

                @Override
                protected void onStart() {
                    super.onStart();
                    handler.removeCallbacks(runnable2);
                    runnable2 = new Runnable() {
                        @Override
                        public void run() {
                            tipLoadDialog.setMsgAndType("正在提交中", 5).show();
                        }
                    };
                    // The dialog appears only if the request is still running after 300 ms; the
                    // cancel branch waits 500 ms instead.
                    handler.postDelayed(runnable2, 300);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.showLong(App.app, msg);
                    handler.removeCallbacks(runnable2);
                    // 1006 is not 200, so the view flips its checkbox back to the state it had
                    // before the click.
                    view.onCollectStatus(1006);
                    if (tipLoadDialog != null) {
                        tipLoadDialog.dismiss();
                    }
                }
            });
        } else {
            addSubscription(apiStores.onCancelFavdb(href), new ApiCallback<BaseModel>() {

                @Override
                public void onSuccess(BaseModel model) {
                    ToastUtils.showLong(App.app, model.getMsg());
                    // Removes the whole href entry only: removing "b" from "a,b,c" gives "a,c".
                    SharePrenceHelper.setInfo("hrefs", StringUtils.removeEntry(SharePrenceHelper.getStringData("hrefs"), href));
                    handler.removeCallbacks(runnable2);
                    if (tipLoadDialog != null) {
                        tipLoadDialog.dismiss();
                    }
                }

                @Override
                protected void onStart() {
                    super.onStart();
                    handler.removeCallbacks(runnable2);
                    runnable2 = new Runnable() {
                        @Override
                        public void run() {
                            tipLoadDialog.setMsgAndType("正在提交中", 5).show();
                        }
                    };
                    handler.postDelayed(runnable2, 500);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.showLong(App.app, msg);
                    handler.removeCallbacks(runnable2);
                    view.onCollectStatus(1006);
                    if (tipLoadDialog != null) {
                        tipLoadDialog.dismiss();
                    }
                }
            });
        }
    }
}
