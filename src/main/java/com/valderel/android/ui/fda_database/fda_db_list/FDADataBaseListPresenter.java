/*
 * Sends two kinds of requests through apiStores: a page of rows from OnFdaDrugDB driven by a
 * parameter map, and a table configuration for a database name from instrument02. Each request
 * goes through addSubscription with a callback that turns the result into view calls: show data,
 * show the empty page, or hide loading. The OnFdaDrugDB callback's onStart posts the shared
 * runnable only while is_into is set and then clears it. Both outcomes of each request remove that
 * runnable.
 */
package com.valderel.android.ui.fda_database.fda_db_list;

import com.google.gson.JsonObject;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.util.JsonUtils;

import java.util.HashMap;

public class FDADataBaseListPresenter extends BasePresenter<FDADataBaseListModel> implements FDADataBaseListDate.Presenter {
    private FDADataBaseListDate.View view;

    public FDADataBaseListPresenter(FDADataBaseListDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void OnFdaDrugDB(final HashMap<String, String> map) {
        addSubscription(apiStores.OnFdaDrugDB(map), new NOApiCallback<FDADataBaseListModel>() {
            @Override
            public void onSuccess(FDADataBaseListModel model) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                // Rows are shown when both data and list are present, or whenever the page is not
                // "1". So a later page with a null list still goes to onLoadData, and only the
                // first page falls back to the empty page. The page is matched as a string, so
                // "01" does not count as the first page.
                if ((model.getData() != null && model.getData().getList() != null)||!(map.get("page")).equals("1")) {

                    view.onLoadData(model);

                } else {

                    view.onShowNull();

                }
            }
            @Override
            protected void onStart() {
                super.onStart();
                // Only the first request started after is_into was set schedules the runnable, 500
                // ms later. Clearing the flag stops later pages from scheduling it again.
                if (is_into) {
                    handler.postDelayed(runnable, 500);
                }
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                // A failed first page shows the empty page. A failed later page only hides
                // loading.
                if ((map.get("page")).equals("1")) {
                    view.onShowNull();

                }
            }

        });
    }


    @Override
    public void instrumentinstrument02(final String dbname) {
        addSubscription(apiStores.instrument02(dbname), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                handler.removeCallbacks(runnable);
                // The JsonObject is read again as text into InstrumentDataBaseModel. A parse
                // error, a null data part or a null table configuration all end on the empty page.
                try {
                    InstrumentDataBaseModel list_model = JsonUtils.jsonToObject(respone.toString(), InstrumentDataBaseModel.class);

                    if (list_model.getData() != null&&list_model.getData().getTableconf() != null) {

                        view.onLoadData02(list_model);

                    } else {
                        view.onShowNull();
                    }
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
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
