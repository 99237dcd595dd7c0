/*
 * Sends the list screen's requests through addSubscription and routes each result to the view.
 * Both searches read the map's page entry, and only on page 1 does a null or failed response show
 * the empty page. Each callback cancels the shared runnable, which onStart posts with a 500 ms
 * delay only while is_into is true. The database lookup parses raw JSON into
 * InstrumentDataBaseModel.
 */
package com.valderel.android.ui.martindale_database.martindale_list;

import com.google.gson.JsonObject;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.MartindalePrepDataBaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.util.JsonUtils;

import java.util.HashMap;

public class MartindaleDataBasePresenter extends BasePresenter<MartindaleDataBaseModel> implements MartindaleDataBaseDate.Presenter {
    private MartindaleDataBaseDate.View view;
    /**
     * Last parsed database info, replaced on each successful instrumentinstrument02 response.
     */
    InstrumentDataBaseModel model;

    public MartindaleDataBasePresenter(MartindaleDataBaseDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void OnMartindaleSearch(final HashMap<String, String> map) {
        addSubscription(apiStores.OnMartindaleSearch(map), new NOApiCallback<MartindaleDataBaseModel>() {
            @Override
            public void onSuccess(MartindaleDataBaseModel respone) {
                // Cancels the delayed runnable if it has not run yet.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // The map must hold a numeric page entry, or parseInt throws. On later pages null
                // data still reaches onLoadData, which returns early.
                if (respone.getData() == null && Integer.parseInt(map.get("page").toString()) == 1) {
                    view.onShowNull();
                } else {
                    view.onLoadData(respone);
                }

            }

            @Override
            protected void onStart() {
                super.onStart();
                // Only the first request posts the runnable; clearing is_into keeps paging and
                // refresh requests from posting it again.
                if (is_into) {
                    handler.postDelayed(runnable, 500);
                }
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // A failed later page gets no view callback here.
                if (Integer.parseInt(map.get("page").toString()) == 1) {
                    view.onHideLoading();
                    view.onShowNull();
                }
            }
        });
    }

    @Override
    public void OnMartindalePrepSearch(final HashMap<String, String> map) {
        addSubscription(apiStores.OnMartindalePrepSearch(map), new ApiCallback<MartindalePrepDataBaseModel>() {
            @Override
            public void onSuccess(MartindalePrepDataBaseModel respone) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                if (respone.getData() == null && Integer.parseInt(map.get("page").toString()) == 1) {
                    view.onShowNull();
                } else {
                    view.onLoadData(respone);
                }

            }

            @Override
            protected void onStart() {
                super.onStart();
                if (is_into) {
                    handler.postDelayed(runnable, 500);
                }
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                if (Integer.parseInt(map.get("page").toString()) == 1) {
                    view.onHideLoading();
                    view.onShowNull();
                }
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
                    // Only a response with data and a tableconf section reaches onLoadData02;
                    // anything else shows the empty page, even when the search has rows.
                    model = JsonUtils.jsonToObject(respone.toString(), InstrumentDataBaseModel.class);
                    if (model.getData() != null && model.getData().getTableconf() != null) {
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
                view.onHideLoading();
                view.onShowNull();
                handler.removeCallbacks(runnable);
            }
        });
    }
}
