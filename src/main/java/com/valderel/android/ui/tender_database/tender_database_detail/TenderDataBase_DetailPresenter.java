/*
 * Sends the tender detail request and routes the outcome to the view: a response with code 200
 * goes to onLoadData, any other code to the empty page, a failed call to the error page. A delayed
 * runnable posted when the call starts is removed on both success and failure, so it never runs if
 * the answer arrives within 50 ms.
 */
package com.valderel.android.ui.tender_database.tender_database_detail;

import com.google.gson.JsonObject;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class TenderDataBase_DetailPresenter extends BasePresenter<TenderDataBase_DetailModel> implements TenderDataBase_DetailDate.Presenter {
    private TenderDataBase_DetailDate.View view;

    /**
     * attachView is called as soon as the view is stored.
     */
    public TenderDataBase_DetailPresenter(TenderDataBase_DetailDate.View view) {
        this.view = view;
        attachView();

    }

    @Override
    public void OnTenderDB(String tender_database_id) {
        addSubscription(apiStores.OnTenderDBDetail(tender_database_id), new ApiCallback<JsonObject>() {

            @Override
            public void onSuccess(JsonObject model) {
                // The content page is shown before the code is checked, so a non-200 answer
                // briefly shows content, then switches to empty.
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                try {
                    // Converts the Gson object to org.json through its string form, because the
                    // view parses org.json.
                    JSONObject jsonObject = new JSONObject(model + "");
                    if (jsonObject.getInt("code") == 200) {
                        view.onLoadData(jsonObject);

                    } else {
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    // A missing or non-numeric "code" ends here, leaving the content page shown
                    // without data.
                    e.printStackTrace();
                }


            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 50);

            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                view.onShowNetError();
            }

        });

    }
}
