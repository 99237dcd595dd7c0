/*
 * Issues the detail screen's network requests and turns their results into view callbacks. The two
 * load methods share one path: the response arrives as a Gson JsonObject, is re-parsed into an
 * org.json JSONObject, its code key is checked with resultCodeStatus, and the view gets either the
 * whole object or its empty state. onAddOne sends one of two requests by type, shows a progress
 * dialog if the request runs past 300 ms, and on success updates the comma-separated hrefs
 * preference. runnable2 and tipLoadDialog are shared by both branches of onAddOne.
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class DuoBiaoDetilPresenter extends BasePresenter<DuoBiaoDetilModel> implements
        DuoBiaoDetilDate.Presenter{
    public DuoBiaoDetilDate.View view;
    private TipLoadDialog tipLoadDialog;
    /**
     * The Activity is used only to build tipLoadDialog, which the onAddOne callbacks show and
     * dismiss; the load methods report progress through view instead.
     */
    public DuoBiaoDetilPresenter(DuoBiaoDetilDate.View view, Activity activity) {
        this.view = view;
        attachView();
        tipLoadDialog = new TipLoadDialog(activity);

    }

    @Override
    public void duobiaodetilsDB(String id, String id02) {
        // The third argument is always null here; re-parsing String.valueOf(model) gives the
        // org.json object that onLoadData takes.
        addSubscription(apiStores.duobiaodeitls(id, id02, null), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                view.onHideLoading();
                // Cancels any pending post of runnable so its delayed work cannot run after this
                // response has been handled.
                handler.removeCallbacks(runnable);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(String.valueOf(model));
                    int code = jsonObject.getInt("code");
                    // A code that fails resultCodeStatus shows the empty state; a JSONException,
                    // such as a missing code key, is only printed, leaving loading hidden with
                    // neither data nor empty state shown.
                    if (resultCodeStatus(code)) {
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
                handler.removeCallbacks(runnable);
                // Failure message 11016 goes to onpression and, unlike every other failure, does
                // not hide loading or show the empty state here.
                if (msg.equals("11016")) {
                    view.onpression();
                } else {
                    view.onHideLoading();
                    view.onShowNull();

                }
            }
        });
    }

    @Override
    public void duobiaodetilsDB02(String id, String id02) {
        // Same flow as duobiaodetilsDB, differing only in calling duobiaodeitls02.
        addSubscription(apiStores.duobiaodeitls02(id, id02, null), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(String.valueOf(model));
                    int code = jsonObject.getInt("code");
                    if (resultCodeStatus(code)) {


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
                handler.removeCallbacks(runnable);
                if (msg.equals("11016")) {
                    view.onpression();
                } else {
                    view.onHideLoading();
                    view.onShowNull();

                }
            }
        });
    }

    @Override
    public void onAddOne(final String id, int type) {
        // Only type 1 calls onAddOne; every other value, including 0 or negatives, calls
        // onCancelFavdb.
        if (type == 1) {
            addSubscription(apiStores.onAddOne(id), new ApiCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel respone) {
                    ToastUtils.showLong(App.app, respone.getMsg());
                    String hrefs = SharePrenceHelper.getStringData("hrefs");
                    // Appends a comma and the id without a duplicate check: with hrefs "a,b" and
                    // id "c" the result is "a,b,c", and adding "c" again gives "a,b,c,c".
                    SharePrenceHelper.setInfo("hrefs", new StringBuffer(hrefs).append(",").append(id).toString());
                    handler.removeCallbacks(runnable2);
                    if (tipLoadDialog != null) tipLoadDialog.dismiss();
                }

                @Override
                protected void onStart() {
                    super.onStart();
                    handler.removeCallbacks(runnable2);
                    runnable2 = new Runnable() {
                        @Override
                        public void run() {
                            tipLoadDialog.setMsgAndType("正在提交中", 5)
                                    .show();
                        }
                    };
                    // The dialog appears only if no result arrives within 300 ms; a faster
                    // onSuccess or onFailure removes runnable2 first, so quick requests never
                    // flash it.
                    handler.postDelayed(runnable2, 300);
                }

                @Override
                public void onFailure(String msg) {

                    ToastUtils.showLong(App.app, msg);
                    handler.removeCallbacks(runnable2);
                    // Both branches report 1006 to the view on failure and leave hrefs untouched.
                    view.onCollectStatus(1006);
                    if (tipLoadDialog != null) tipLoadDialog.dismiss();
                }
            });
        } else {
            // Mirrors the type 1 branch step for step, except that success removes id from hrefs
            // instead of appending it.
            addSubscription(apiStores.onCancelFavdb(id), new ApiCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel respone) {
                    ToastUtils.showLong(App.app, respone.getMsg());
                    String hrefs = SharePrenceHelper.getStringData("hrefs");
                    // Removes the whole id entry only, so "a,b,c" without "b" becomes "a,c".
                    SharePrenceHelper.setInfo("hrefs", StringUtils.removeEntry(hrefs, id));
                    handler.removeCallbacks(runnable2);
                    if (tipLoadDialog != null) tipLoadDialog.dismiss();
                }

                @Override
                protected void onStart() {
                    super.onStart();
                    handler.removeCallbacks(runnable2);
                    runnable2 = new Runnable() {
                        @Override
                        public void run() {
                            tipLoadDialog.setMsgAndType("正在提交中", 5)
                                    .show();
                        }
                    };
                    handler.postDelayed(runnable2, 300);
                }

                @Override
                public void onFailure(String msg) {

                    ToastUtils.showLong(App.app, msg);
                    handler.removeCallbacks(runnable2);
                    view.onCollectStatus(1006);
                    if (tipLoadDialog != null) tipLoadDialog.dismiss();
                }
            });
        }
    }

    /**
     * Reassigned in every onStart and shared by both onAddOne branches and by back-to-back calls,
     * so each new request cancels the dialog post of the one before.
     */
    private Runnable runnable2;

}
