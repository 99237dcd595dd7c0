/*
 * Presenter for a database-detail screen: each public method starts a request through
 * addSubscription on the inherited apiStores and turns the callback into calls on the view. The
 * detail, config and timeline requests cancel the inherited handler's pending runnable when they
 * end. They then either deliver data or fall back to view.onShowNull, and the error text "11016"
 * goes to view.onpression for config and timeline. onAddOne adds or removes a favourite and keeps
 * a comma-separated id list under the "hrefs" preference in step with the server. It uses
 * runnable2 so that a submitting dialog shows only when a request takes longer than 300 ms.
 */
package com.valderel.android.ui.dbdetail_thirdtp;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.TimeLinModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ChineseJournalDataBaseDetilsPresenter extends BasePresenter implements ChineseJournalDataBaseDetilsDate.Presenter {
    /**
     * Receiver of every result; set once in the constructor and called from all callbacks without
     * null checks.
     */
    public ChineseJournalDataBaseDetilsDate.View view;
    /**
     * Last parsed config response; each successful parse in configView overwrites it, even when it
     * lacks table config.
     */
    private ConfigViewModel model;
    /**
     * Dialog shown while a favourite change is pending; built once from the activity passed to the
     * constructor and reused by both onAddOne branches.
     */
    private TipLoadDialog tipLoadDialog;
    /**
     * Shared by both favourite branches, so a new request's onStart cancels any dialog post still
     * pending from an earlier one.
     */
    private Runnable runnable2; // 延迟显示提交中弹窗


    public ChineseJournalDataBaseDetilsPresenter(ChineseJournalDataBaseDetilsDate.View view, Activity activity) {
        this.view = view;
        attachView();
        tipLoadDialog = new TipLoadDialog(activity);

    }


    /**
     * 数据库详情
     *
     * @param type
     * @param db_type
     */
    @Override
    public void instrumentdetilsDB(String type, String db_type) {

        addSubscription(apiStores.instrumentdeitls(type, db_type),
                new ApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject object) {
                        // Cancels any pending post of the inherited runnable on the inherited
                        // handler before the result is shown.
                        handler.removeCallbacks(runnable);
                        view.onHideLoading();
                        JSONObject jsonObject;
                        try {
                            // The Gson tree is written back to text and parsed again as an
                            // org.json object, the type that view.onLoadData takes.
                            jsonObject = new JSONObject(String.valueOf(object));
                            int code = jsonObject.getInt("code");
                            // A code accepted by resultCodeStatus passes the whole body, envelope
                            // included, to the view; any other code shows the empty state.
                            if (resultCodeStatus(code)) {
                                view.onLoadData(jsonObject);

                            } else {
                                view.onShowNull();

                            }

                        } catch (JSONException e) {
                            // A body that is not valid JSON or lacks an integer "code" ends here:
                            // loading is already hidden, but the view gets neither data nor the
                            // empty state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure hides loading, shows the empty state and toasts the message from
                        // the callback.
                        view.onHideLoading();
                        view.onShowNull();
                        ToastUtils.showLong(App.app, msg);
                    }
                });

    }

    /**
     * 配置文件接口
     *
     * @param entityType
     */
    @Override
    public void configView(String entityType) {
        addSubscription(apiStores.configView(entityType), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject object) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                try {
                    model = JsonUtils.jsonToObject(object.toString(), ConfigViewModel.class);
                    // Both data and its table config must be present; if either is null, the view
                    // gets the empty state.
                    if (model.getData() != null && model.getData().getTableconf() != null) {
                        view.onConfig(model);
                    } else {
                        view.onShowNull();
                    }

                } catch (JsonUtils.JsonException e) {
                    // A parse failure leaves model unchanged, and the view gets neither the config
                    // nor the empty state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final String error) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                // The exact error text "11016" is handled by view.onpression instead of the empty
                // state.
                if (error.equals("11016")) {
                    view.onpression();
                } else {
                    view.onShowNull();
                }
            }
        });
    }

    @Override
    public void timeline(String entityType) {
        addSubscription(apiStores.timeline(entityType), new NOApiCallback<TimeLinModel>() {
            @Override
            public void onSuccess(TimeLinModel model) {
                // Unlike the detail and config callbacks, success here does not call
                // onHideLoading.
                handler.removeCallbacks(runnable);
                if (resultCodeStatus(model.getCode())) {

                    view.onTimeLineResult(model.getData());
                } else {
                    view.onShowNull();
                }

            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // On "11016" only onpression runs, without onHideLoading; any other message hides
                // loading and shows the empty state.
                if (msg.equals("11016"))
                    view.onpression();
                else {
                    view.onHideLoading();
                    view.onShowNull();
                }
            }
        });

    }

    @Override
    public void onAddOne(final String entityListId, int isCol) {

        // An isCol of 1 adds the favourite; every other value, including 0 or a negative number,
        // cancels it.
        if (isCol == 1) {
            addSubscription(apiStores.onAddOne(entityListId), new ApiCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel model) {
                    ToastUtils.showLong(App.app, model.getMsg());
                    // Appends a comma and the id to the stored list, so "a,b" with id c becomes
                    // "a,b,c"; an id already present is appended again.
                    SharePrenceHelper.setInfo("hrefs", new StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(entityListId).toString());
                    // Removing runnable2 first means a request that returns within 300 ms never
                    // shows the dialog; dismiss then closes it if it did appear.
                    handler.removeCallbacks(runnable2);
                    if (tipLoadDialog != null)
                        tipLoadDialog.dismiss();


                }

                @Override
                public void onStart() {
                    super.onStart();
                    // Any earlier pending post is dropped before runnable2 is replaced, because
                    // removeCallbacks matches the exact instance and the old one could not be
                    // reached afterwards.
                    handler.removeCallbacks(runnable2);
                    runnable2 = new Runnable() {
                        @Override
                        public void run() {
                            tipLoadDialog.setMsgAndType("正在提交中", 5).show();

                        }
                    };
                    // The dialog appears only if the request is still running 300 ms after it
                    // starts.
                    handler.postDelayed(runnable2, 300);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.showLong(App.app, msg);
                    handler.removeCallbacks(runnable2);
                    // Status 1006 goes to the view on any failure, along with the toast.
                    view.onCollectStatus(1006);
                    if (tipLoadDialog != null)
                        tipLoadDialog.dismiss();
                }
            });

        } else {
            // Cancelling follows the add path, with the same delayed dialog and failure handling,
            // but success removes the id from "hrefs" instead of appending it.
            addSubscription(apiStores.onCancelFavdb(entityListId), new ApiCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel model) {
                    // Removing id b from "a,b,c" gives "a,c"; only the whole entry is removed.
                    ToastUtils.showLong(App.app, model.getMsg());
                    // 这里表示收藏过 改为未收藏
                    SharePrenceHelper.setInfo("hrefs", StringUtils.removeEntry(SharePrenceHelper.getStringData("hrefs"), entityListId));


                    handler.removeCallbacks(runnable2);
                    if (tipLoadDialog != null)
                        tipLoadDialog.dismiss();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    handler.removeCallbacks(runnable2);
                    runnable2 = new Runnable() {
                        @Override
                        public void run() {
                            tipLoadDialog.setMsgAndType("正在提交中", 5).show();
                        }
                    };
                    handler.postDelayed(runnable2, 300);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.showLong(App.app, msg);
                    handler.removeCallbacks(runnable2);
                    view.onCollectStatus(1006);
                    if (tipLoadDialog != null)
                        tipLoadDialog.dismiss();
                }
            });
        }
    }

}
