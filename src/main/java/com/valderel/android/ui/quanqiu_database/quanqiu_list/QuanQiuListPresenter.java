/*
 * Runs the two network requests for the list screen and turns their outcomes into view calls. A
 * successful list response passes through onHideLoading first, then goes to onShowNull or
 * onLoadData depending on data and page; the rule response is parsed from raw JSON before it
 * reaches onLoadData02. A delayed runnable is posted on the first list request and removed once a
 * response arrives.
 */
package com.valderel.android.ui.quanqiu_database.quanqiu_list;

import com.google.gson.JsonObject;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.util.JsonUtils;

import java.util.HashMap;

public class QuanQiuListPresenter extends BasePresenter<QuanQiuListModel> implements QuanQiuListDate.Presenter {
    QuanQiuListDate.View view;

    public QuanQiuListPresenter(QuanQiuListDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void quanqiudata(final HashMap<String, String> map) {
        addSubscription(apiStores.quanqiu(map), new NOApiCallback<QuanQiuListModel>() {
            @Override
            public void onSuccess(QuanQiuListModel model) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // Only a first page without data counts as empty; a later page without data still
                // reaches onLoadData, which just ends the footer. The page is read from the shared
                // map when the response arrives.
                if (model.getData()==null&& Integer.parseInt(map.get("page").toString())==1){
                    view.onShowNull();
                }else {
                    view.onLoadData(model);
                }

            }

            @Override
            protected void onStart() {
                super.onStart();
                // The runnable is posted 500 ms later only while is_into is true, and is_into is
                // cleared here, so later requests from this presenter never post it.
                if (is_into) {
                    handler.postDelayed(runnable, 500);
                }
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                // A failed later page makes no call on the view.
                if (Integer.parseInt(map.get("page").toString())==1) {
                    view.onShowNull();
                }
            }
        });
    }

    @Override
    public void instrumentinstrument02(String s) {
        addSubscription(apiStores.instrument02(s), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                handler.removeCallbacks(runnable);
                try {
                    InstrumentDataBaseModel model = JsonUtils.jsonToObject(respone.toString(), InstrumentDataBaseModel.class);
                    // A response without data or tableconf is treated as empty, although the
                    // activity only reads norules from it.
                    if (model.getData()!=null&&model.getData().getTableconf()!=null) {
                        view.onLoadData02(model);
                    }else {
                        view.onShowNull();
                    }
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                    view.onHideLoading();
                    view.onShowNull();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onHideLoading();
                view.onShowNull();
                handler.removeCallbacks(runnable);
            }
        });
    }

}
