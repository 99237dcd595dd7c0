/*
 * Runs the network calls behind the detail screens. yaowuhc fetches detail JSON and passes it to
 * the view when resultCodeStatus accepts its "code". Otherwise it shows the empty state. onAddOne
 * either adds or cancels a collected id, depending on isCollect. On success it keeps a
 * comma-joined list of collected ids under the "hrefs" preference in step with the server. Both
 * collect branches share runnable2 and the inherited handler, so the submitting dialog appears
 * only if a request is still running after 500 ms. It is cancelled or dismissed when the request
 * ends.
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

public class DrugHcPresenter extends BasePresenter<DuoBiaoDetilModel>
        implements DrugHcDate.Presenter {

    public DrugHcDate.View view;

    public DrugHcPresenter(DrugHcDate.View view, Activity activity) {
        this.view = view;
        attachView();
        // Built once per presenter and reused by every collect request.
        tipLoadDialog = new TipLoadDialog(activity);

    }

    private TipLoadDialog tipLoadDialog;


    @Override
    public void yaowuhc(String url , String name) {
        // 药品详情的http请求
        addSubscription(apiStores.duobiaodeitls(url,name, null), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                // Loading is hidden before parsing, so it goes away even when the code is rejected
                // or the JSON cannot be parsed.
                view.onHideLoading();
                try {
                    // The Gson tree is written out with String.valueOf and reparsed as org.json,
                    // because the view takes a JSONObject. A missing "code" throws JSONException,
                    // which is only logged, so the view gets neither data nor the empty state.
                    JSONObject jsonObject = new JSONObject(String.valueOf(model));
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
            public void onFailure(final String msg) {
                // The failure message is compared as a code. "11016" goes to onpression and leaves
                // loading shown with no empty state; every other message hides loading and shows
                // the empty state.
                if (msg.equals("11016")) {
                    view.onpression();
                } else {
                    view.onHideLoading();
                    view.onShowNull();
                }
            }
        });

    }

    /**
     * Pending delayed show of the submitting dialog. Both collect branches share it, so whichever
     * callback ends a request removes the one currently posted.
     */
    private Runnable runnable2;

    @Override
    public void onAddOne(final String id, int isCollect) {
        // 1 adds the id to the collection; any other value, including the 2 the view sends,
        // cancels it.
        if (isCollect == 1) {
            addSubscription(apiStores.onAddOne(id), new ApiCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel respone) {
                    ToastUtils.showLong(App.app, respone.getMsg());
                    // Appends "," plus the id to the stored string, so "a,b" with id "c" becomes
                    // "a,b,c". It does not check whether the id is already present.
                    SharePrenceHelper.setInfo("hrefs", new StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(id).toString());
                    //避免还没延迟完毕就提交了，会导致loadingdialog一直不消失
                    handler.removeCallbacks(runnable2);
                    if (tipLoadDialog != null) {
                        tipLoadDialog.dismiss();
                    }
                }

                @Override
                protected void onStart() {
                    super.onStart();
                    // Drops any runnable still pending from an earlier request before replacing
                    // it, so the older one cannot show the dialog during this request.
                    handler.removeCallbacks(runnable2);
                    // The dialog shows only if the request is still running 500 ms after start, so
                    // quick responses never flash it.
                    runnable2 = new Runnable() {
                        @Override
                        public void run() {
                            tipLoadDialog.setMsgAndType("正在提交中", 5).show();
                        }
                    };
                    //设置500毫秒的时间延迟
                    handler.postDelayed(runnable2, 500);

                }

                @Override
                public void onFailure(final String msg) {
                    ToastUtils.showLong(App.app, msg);
                    //避免还没延迟完毕就提交了，会导致loadingdialog一直不消失
                    handler.removeCallbacks(runnable2);
                    // Any non-200 status makes the view undo the checkbox toggle the user already
                    // made; 1006 is the value used for failures.
                    view.onCollectStatus(1006);
                    if (tipLoadDialog != null) {
                        tipLoadDialog.dismiss();
                    }
                }
            });
        } else {
            addSubscription(apiStores.onCancelFavdb(id), new ApiCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel respone) {
                    ToastUtils.showLong(App.app, respone.getMsg());
                    // Removes the whole id entry only. For example, "a,b,c" without "b" becomes
                    // "a,c".
                    SharePrenceHelper.setInfo("hrefs", StringUtils.removeEntry(SharePrenceHelper.getStringData("hrefs"), id));
                    //避免还没延迟完毕就提交了，会导致loadingdialog一直不消失
                    handler.removeCallbacks(runnable2);
                    if (tipLoadDialog != null) {
                        tipLoadDialog.dismiss();
                    }
                }

                @Override
                protected void onStart() {
                    super.onStart();
                    // Same delayed-dialog pattern as the add branch, sharing the same runnable2
                    // field.
                    handler.removeCallbacks(runnable2);
                    runnable2 = new Runnable() {
                        @Override
                        public void run() {
                            tipLoadDialog.setMsgAndType("正在提交中", 5).show();
                        }
                    };
                    //设置500毫秒的时间延迟
                    handler.postDelayed(runnable2, 500);

                }

                @Override
                public void onFailure(final String msg) {
                    ToastUtils.showLong(App.app, msg);
                    //避免还没延迟完毕就提交了，会导致loadingdialog一直不消失
                    handler.removeCallbacks(runnable2);
                    // A failed cancel also reports 1006, so the view puts the checkbox back to
                    // checked.
                    view.onCollectStatus(1006);
                    if (tipLoadDialog != null) {
                        tipLoadDialog.dismiss();
                    }
                }
            });

        }
    }



}
