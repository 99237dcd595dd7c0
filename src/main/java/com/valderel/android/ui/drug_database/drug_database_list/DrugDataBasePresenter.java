/*
 * Sends paged list requests and table-config requests to the API through addSubscription and
 * passes each result to the stored view. Both callbacks share the base presenter's handler,
 * runnable and is_into. onStart schedules runnable 500 ms later only while is_into is true, then
 * clears the flag. Success or failure removes any run that is still pending. The list request
 * treats a null data payload as empty only on page 1, so later pages still reach onLoadData.
 */
package com.valderel.android.ui.drug_database.drug_database_list;

import com.google.gson.JsonObject;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.util.JsonUtils;

import java.util.HashMap;

public class DrugDataBasePresenter extends BasePresenter<DurgDataBaseModel> implements DrugDataBaseDate.Presenter  {
    private  DrugDataBaseDate.View view;

    public DrugDataBasePresenter(DrugDataBaseDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void OncfdaDrugDataBase(final HashMap<String, String> map) {
        addSubscription(apiStores.OncfdaDrugDataBase(map),new NOApiCallback<DurgDataBaseModel>(){
            @Override
            public void onSuccess(DurgDataBaseModel model) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                if(model.getData()==null&& Integer.parseInt(map.get("page").toString())==1){
                    view.onShowNull();
                    return;
                }
                view.onLoadData(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
                if(is_into)
                    handler.postDelayed(runnable,500);
                is_into=false;
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // A failed request on page 1 shows the empty state; for page 2 or later the view
                // is left as it is.
                if(Integer.parseInt(map.get("page").toString())==1){
                    view.onShowNull();
                }

            }
        });
    }

    @Override
    public void OnRank(String dbname) {
        addSubscription(apiStores.instrument02(dbname), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                try {
                    InstrumentDataBaseModel model= JsonUtils.jsonToObject(respone.toString(),InstrumentDataBaseModel.class);
                    // A parsed response with a non-null tableconf goes to view.OnRank; a null
                    // tableconf or a parse error both end in the empty state.
                    if(model.getData().getTableconf()!=null){
                        view.OnRank(model);
                        return;
                    }
                    view.onShowNull();
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                    view.onShowNull();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                if(is_into)
                    handler.postDelayed(runnable,500);
                is_into=false;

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
