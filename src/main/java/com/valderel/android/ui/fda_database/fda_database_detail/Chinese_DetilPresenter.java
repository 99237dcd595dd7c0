/*
 * Fetches a database's table config and then one record from it, passing each result to the view.
 * The view calls instrumentinstrument first and calls instrumentdetilsDB from onLoadData02, so the
 * record request depends on the config succeeding. The parsed config is kept in the model field.
 * Neither callback overrides onStart, so here only removeCallbacks touches the base handler's
 * runnable.
 */
package com.valderel.android.ui.fda_database.fda_database_detail;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Chinese_DetilPresenter extends  BasePresenter<ChineseChengPiModel> implements Chinese_DetilDate.Presenter{

    public  Chinese_DetilDate.View view;
    /**
     * Holds the last config parsed by instrumentinstrument; it keeps its previous value when
     * parsing fails.
     */
    InstrumentDataBaseModel model;

    public Chinese_DetilPresenter(Chinese_DetilDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void instrumentdetilsDB(String dbname, String id) {
        addSubscription(apiStores.instrumentdeitls(dbname,id), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                try {
                    // Re-parses the Gson object with org.json so the view gets a JSONObject. A
                    // missing "code" field throws, and the empty state is shown.
                    JSONObject jsonObject=new JSONObject(String.valueOf(model));
                    int code=jsonObject.getInt("code");
                    // resultCodeStatus from the base presenter decides whether the "code" value
                    // counts as success; any other code shows the empty state.
                    if(resultCodeStatus(code)){
                        view.onLoadData(jsonObject);
                        return;
                    }
                    view.onShowNull();
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onShowNull();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure shows the empty state and a long toast with the error message.
                view.onShowNull();
                ToastUtils.showLong(App.AppContext,msg);
            }
        });
    }
    @Override
    public void instrumentinstrument(String dbname) {
        addSubscription(apiStores.instrument02(dbname), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                handler.removeCallbacks(runnable);
                try {
                    model= JsonUtils.jsonToObject(respone.toString(),InstrumentDataBaseModel.class);
                    // Both data and its tableconf must be present. If either is null, the empty
                    // state is shown and the chain stops, so no record request follows.
                    if(model.getData()==null||model.getData().getTableconf()==null){
                        view.onShowNull();
                        return;
                    }
                    view.onLoadData02(model);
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
}
