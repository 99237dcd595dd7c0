/*
 * Runs the network calls for the database detail screens and turns each response into one View
 * callback. Each request goes through addSubscription with an ApiCallback. onSuccess parses the
 * body and checks it, then calls the view with data or an empty state. onFailure shows a toast,
 * reports the 11016 signal, or shows an empty state. Favouriting also keeps a comma-separated
 * "hrefs" list in SharePrenceHelper in step with the server. A loading dialog appears only when a
 * submission takes longer than 300 ms. The inherited handler and runnable are cancelled on most
 * responses, and runnable2 belongs to the favourite calls.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class InstrumentDataBaseDetilsPresenter extends BasePresenter<InstrumentDataBaseDetilsModel>
        implements  InstrumentDataBaseDetilsDate.Presenter{
    /**
     * Holds the last successfully parsed result of instrumentinstrument02. It is overwritten on
     * each success.
     */
    InstrumentDataBaseModel model;
    public InstrumentDataBaseDetilsDate.View view;
    /**
     * Created once per presenter with the activity, and shown only through runnable2.
     */
    private  TipLoadDialog tipLoadDialog;
    public InstrumentDataBaseDetilsPresenter(InstrumentDataBaseDetilsDate.View view, Activity activity) {
        this.view=view;
        // attachView runs before any request method can be called on this presenter.
        attachView();
        tipLoadDialog=new TipLoadDialog(activity);
    }
    @Override
    public void instrumentdetilsDB(String id, String id02) {
        addSubscription(apiStores.instrumentdeitls(id,id02), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                try {
                    // The Gson tree is turned into an org.json object through its string form,
                    // because the view takes a JSONObject.
                    JSONObject jsonObject = new JSONObject(String.valueOf(model));
                    int code = jsonObject.getInt("code");
                    // Only a code that resultCodeStatus accepts reaches onLoadData, and any other
                    // code gives the empty state.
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
                view.onShowNull();
                ToastUtils.showLong(App.app,msg);
            }
        });
    }

    @Override
    public void instrumentinstrument02(String dbname) {
        addSubscription(apiStores.instrument02(dbname), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                handler.removeCallbacks(runnable);
                try {
                    model= JsonUtils.jsonToObject(respone.toString(),InstrumentDataBaseModel.class);
                    // Both levels must be present. For example, a body whose data has a null
                    // tableconf goes to onShowNull.
                    if(model.getData()!=null&&model.getData().getTableconf()!=null) {
                        view.onLoadData02(model);
                    }else {
                        view.onShowNull();
                    }
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // The 11016 message goes to onpression and leaves the loading state to the view.
                // Any other failure hides loading and shows the empty state.
                if(msg.equals("11016")){
                    view.onpression();
                }else {
                    view.onHideLoading();
                    view.onShowNull();
                }

            }
        });
    }

    @Override
    public void onAddOne(final String id, int type) {
        // Only type 1 adds a favourite, and any other value takes the cancel branch.
        if(type==1) {
            addSubscription(apiStores.onAddOne(id), new ApiCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel respone) {
                    ToastUtils.showLong(App.app, respone.getMsg());
                    // Appends the id to the stored list. For example, "3,7" with id 9 becomes
                    // "3,7,9". A repeated add appends the id again.
                    SharePrenceHelper.setInfo("hrefs", new StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(id).toString());
                    // Cancels the pending dialog in case the reply came within 300 ms. dismiss
                    // covers the case where the dialog is already showing.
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
                    handler.postDelayed(runnable2, 300);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.showLong(App.app, msg);
                    handler.removeCallbacks(runnable2);
                    // On failure the view gets the fixed value 1006 through its collect-status
                    // callback. The stored "hrefs" list is left unchanged.
                    view.onCollectStatus(1006);
                    if (tipLoadDialog != null) {
                        tipLoadDialog.dismiss();
                    }
                }
            });
        }else {
            addSubscription(apiStores.onCancelFavdb(id), new ApiCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel respone) {
                    ToastUtils.showLong(App.app, respone.getMsg());
                    // Removes the whole id entry only, e.g. "3,7,9" without 7 becomes "3,9" and
                    // "17" stays.
                    SharePrenceHelper.setInfo("hrefs", StringUtils.removeEntry(SharePrenceHelper.getStringData("hrefs"), id));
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
                    handler.postDelayed(runnable2, 300);
                }
                @Override
                public void onFailure(String msg) {
                    ToastUtils.showLong(App.app, msg);
                    handler.removeCallbacks(runnable2);
                    // Same as the add branch: on failure the stored list stays as it was.
                    view.onCollectStatus(1006);
                    if (tipLoadDialog != null) {
                        tipLoadDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Shared by both branches. Each onStart removes the earlier post before it replaces it.
     */
    private Runnable  runnable2;

    /** The field config of a database (config/view), for the newer detail screens. */
    @Override
    public void configView(String dbname) {
        // Uses the same endpoint as instrumentinstrument02 but parses it as ConfigViewModel. It
        // checks only data, and it does not cancel the inherited runnable.
        addSubscription(apiStores.instrument02(dbname), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                try {
                    ConfigViewModel config = JsonUtils.jsonToObject(respone.toString(), ConfigViewModel.class);
                    if (config.getData() != null) {
                        view.onConfig(config);
                    } else {
                        view.onShowNull();
                    }
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                // The constant comes first, so a null message takes the else branch instead of
                // throwing.
                if ("11016".equals(msg)) {
                    view.onpression();
                } else {
                    view.onHideLoading();
                    view.onShowNull();
                }
            }
        });
    }

    /** A record of a multi-table database: the same detail request. */
    @Override
    public void duobiaodetilsDB(String id, String id02) {
        instrumentdetilsDB(id, id02);
    }

    /** A record of the imported-drug variant (country 2): the same detail request. */
    @Override
    public void duobiaodetilsDB02(String id, String id02) {
        instrumentdetilsDB(id, id02);
    }
}
