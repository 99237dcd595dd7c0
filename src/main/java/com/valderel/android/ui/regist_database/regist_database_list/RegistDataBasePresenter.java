/*
 * Loads table configurations and runs three kinds of paged searches, passing every result or error
 * state to the view. The three instrumentinstrument methods call the same endpoint but store the
 * result in different slots: 01 fills model, 02 fills model2 and 03 fills model3. The search
 * methods then build their filter menus from the matching slot: OnRegistDataSearch uses model,
 * OnNameRegistDataSearch uses model2 and OnCompanyRegistDataBase uses model3. A search therefore
 * needs its configuration call to have succeeded first, or its filter list comes out empty.
 * Loading is shown by posting the inherited runnable on the inherited handler and removing it
 * again when a response arrives.
 */
package com.valderel.android.ui.regist_database.regist_database_list;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.RegistDataCompanyBaseModel;
import com.valderel.android.modle.RegistDataNameBaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.NetWorkUtil;
import com.valderel.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the contract's Presenter interface on top of BasePresenter, which supplies apiStores,
 * handler, runnable, is_into and addSubscription.
 */
public class RegistDataBasePresenter extends BasePresenter<RegistDataBaseModel> implements RegistDataBaseDate.Presenter {

    /**
     * Receives every success, empty, error and permission outcome from all the callbacks below.
     */
    private RegistDataBaseDate.View view;
    /**
     * Used only to check network connectivity when a request fails.
     */
    private Activity activity;

    public RegistDataBasePresenter(RegistDataBaseDate.View view, Activity activity) {
        this.view = view;
        this.activity = activity;
        // Runs after both fields are assigned, so the inherited attach step already has the view
        // and activity set.
        attachView();
    }

    /**
     * Set by a 200 response in instrumentinstrument01 and read as the filter source by
     * OnRegistDataSearch; it stays null until that call succeeds.
     */
    public InstrumentDataBaseModel model;
    /**
     * Same role as model, but written by instrumentinstrument02 and read by
     * OnNameRegistDataSearch.
     */
    public InstrumentDataBaseModel model2;
    /**
     * Same role as model, but written by instrumentinstrument03 and read by
     * OnCompanyRegistDataBase.
     */
    public InstrumentDataBaseModel model3;


    /**
     * Fetches the configuration for dbname into model and shows it through onLoadData02 when it
     * contains a table configuration.
     */
    @Override
      public void instrumentinstrument01(String dbname){
        addSubscription(apiStores.instrument02(dbname), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                try {
                    // The Gson tree is turned back into text so that org.json can read "code". A
                    // missing or non-integer code throws JSONException, which the outer catch only
                    // prints, so the view gets no callback at all.
                    int state = new JSONObject(respone.toString()).getInt("code");
                    if (state==200){
                        try {
                            // The field is assigned before the tableconf check. A response whose
                            // data has no tableconf still replaces model, and OnRegistDataSearch
                            // later reads its filters, because that method checks only getData().
                            model = JsonUtils.jsonToObject(respone.toString(), InstrumentDataBaseModel.class);
                            if(model.getData()!=null&&model.getData().getTableconf()!=null) {
                                view.onLoadData02(model);
                            }else{
                                view.onShowNull();
                            }
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        }
                    }else {
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            protected void onStart() {
                super.onStart();
                // Posts the loading runnable after 1 ms. onFailure removes it again, but onSuccess
                // here does not.
                handler.postDelayed(runnable, 1);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // A failure message of "11016" goes straight to nopression. Any other message is
                // split by connectivity: no network shows the network-error state, otherwise the
                // empty state.
                if (msg.equals("11016")) {
                    view.nopression();
                } else {
                    if (!NetWorkUtil.isNetworkConnected(activity)) {
                        view.onShowNetError();
                    } else {
                        // Of the three configuration loaders, only this one shows the server
                        // message as a toast before the empty state.
                        ToastUtils.showLong(App.app,msg);
                        view.onHideLoading();
                        view.onShowNull();
                    }
                }
            }
        });
    }




    /**
     * Same flow as instrumentinstrument01, with the same endpoint, but the result goes to model2,
     * and the non-network failure path shows no toast.
     */
    @Override
    public void instrumentinstrument02(String dbname) {
        addSubscription(apiStores.instrument02(dbname), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                try {
                    int state = new JSONObject(respone.toString()).getInt("code");
                    if (state==200) {
                        try {
                            // As in the first loader, model2 is replaced even when tableconf is
                            // missing, so OnNameRegistDataSearch may read filters from such a
                            // response.
                            model2 = JsonUtils.jsonToObject(respone.toString(), InstrumentDataBaseModel.class);
                            if(model2.getData()!=null&&model2.getData().getTableconf()!=null) {
                                view.onLoadData02(model2);
                            }else{
                                view.onShowNull();
                            }
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        }
                    }else {
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 1);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                if (msg.equals("11016")) {
                    view.nopression();
                } else {
                    if (!NetWorkUtil.isNetworkConnected(activity)) {
                        view.onShowNetError();
                    } else {
                        view.onHideLoading();
                        view.onShowNull();
                    }
                }
            }
        });
    }





    /**
     * Same flow as instrumentinstrument02, but the result is stored in model3 for
     * OnCompanyRegistDataBase.
     */
    @Override
    public void instrumentinstrument03(String dbname) {
        addSubscription(apiStores.instrument02(dbname), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                try {
                    int state = new JSONObject(respone.toString()).getInt("code");
                    if (state==200){
                        try {
                            model3 = JsonUtils.jsonToObject(respone.toString(), InstrumentDataBaseModel.class);
                            if(model3.getData()!=null&&model3.getData().getTableconf()!=null) {
                                view.onLoadData02(model3);
                            }else{
                                view.onShowNull();
                            }
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        }
                    }else {
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 1);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                if (msg.equals("11016")) {
                    view.nopression();
                } else {
                    if (!NetWorkUtil.isNetworkConnected(activity)) {
                        view.onShowNetError();
                    } else {
                        view.onHideLoading();
                        view.onShowNull();
                    }
                }
            }
        });


    }


    /**
     * Runs one page of the first search type and sends the parsed model, together with filter
     * menus built from model and the response's GroupList, to onLoadData.
     */
    @Override
    public void OnRegistDataSearch(String id, HashMap<String, String> map) {
        // The map must hold a decimal "page" entry. A missing or non-numeric value throws
        // NumberFormatException here, before any request is sent.
        int page = Integer.parseInt(map.get("page"));
        addSubscription(apiStores.OnRegistDataBase(id, map), new NOApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                // Cancelling the runnable and hiding the loading state first means every parse
                // outcome below, including exceptions, leaves the loading state hidden.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                try {
                    int state = new JSONObject(respone.toString()).getInt("code");
                    if (state==200) {
                        try {
                            RegistDataBaseModel model = JsonUtils.jsonToObject(respone.toString(), RegistDataBaseModel.class);
                            // An empty data object only ends in the empty state on the first page.
                            // For example, page 1 with null data calls onShowNull, while page 3
                            // with null data still reaches onLoadData.
                            if (model.getData() != null || page != 1) {
                                JSONObject Jsonobject = new JSONObject(respone.toString());
                                // optJSONObject yields null when "data" or "GroupList" is absent
                                // or not an object. The response then still goes to the view,
                                // with null filters.
                                JSONObject Jsonobject1 = Jsonobject.optJSONObject("data");
                                JSONObject grouplist = Jsonobject1 == null ? null : Jsonobject1.optJSONObject("GroupList");

                                // Stays null when the response has no GroupList object. It becomes
                                // an empty list when GroupList exists but model or its data is
                                // still null, so the view can receive either null or an empty
                                // list.
                                ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> arrayList = null;
                                if(grouplist != null){
                                    arrayList = new ArrayList<>();
                                    // filter configuration comes from the table loaded by instrumentinstrument01
                                    if(RegistDataBasePresenter.this.model != null && RegistDataBasePresenter.this.model.getData() != null){
                                        // Each filter entry from the stored configuration becomes
                                        // one menu bean, labelled with the entry's label and name
                                        // and filled from the GroupList value under the entry's
                                        // field.
                                        for (InstrumentDataBaseModel.DataBean.FilterBea scrennListBean : RegistDataBasePresenter.this.model.getData().getFilter()) {
                                            try{
                                                RegistDataBaseModel.DataBean.ScrennListBean bean = new RegistDataBaseModel.DataBean.ScrennListBean();
                                                bean.setCname(scrennListBean.getLabel());
                                                bean.setName(scrennListBean.getName());
                                                // For a field "x" with GroupList {"x":[...]},
                                                // getString returns the array's JSON text, which
                                                // jsonToArray then parses into menu items. If the
                                                // field is absent, getString throws JSONException.
                                                String value_array = grouplist.getString(scrennListBean.getField());
                                                List<RegistDataBaseModel.DataBean.ScrennListBean.DrupMenuBean> list = JsonUtils.jsonToArray(value_array,RegistDataBaseModel.DataBean.ScrennListBean.DrupMenuBean.class);
                                                bean.setDrupMenu(list);
                                                arrayList.add(bean);
                                            }catch (JSONException e){
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                // On later pages the model is passed even when its data is null,
                                // so the view must handle a null data object.
                                view.onLoadData(model,arrayList);
                            }else{
                                view.onShowNull();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        }
                    }else {
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            protected void onStart() {
                super.onStart();
                // The 600 ms delayed loading indicator is posted only while the inherited is_into
                // flag is true. Clearing it right after means later searches post nothing until
                // something sets the flag again.
                if (is_into == true) {
                    handler.postDelayed(runnable, 600);
                }
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                if (msg.equals("11016")) {
                    view.nopression();
                } else {
                    // A "11028" failure hides the loading state and calls onLoadData with a null
                    // model and null filters, instead of showing the empty or network-error state.
                    if(msg!=null&&msg.equals("11028")){
                        view.onHideLoading();
                        // The cast picks the onLoadData overload for this search's model type,
                        // since a bare null would not say which overload is meant.
                        view.onLoadData((RegistDataBaseModel) null,null);
                    }else{
                        if (!NetWorkUtil.isNetworkConnected(activity)) {
                            view.onShowNetError();
                        } else  {
                            view.onHideLoading();
                            view.onShowNull();
                        }
                    }
                }
            }
        });
    }

    /**
     * Same paging and filter flow as OnRegistDataSearch, but against the name endpoint, with
     * filters taken from model2.
     */
    @Override
    public void OnNameRegistDataSearch(String id, HashMap<String, String> map) {
        int page = Integer.parseInt(map.get("page"));
        addSubscription(apiStores.OnNameRegistDataBase(id, map), new NOApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                try {
                    // This variant does not read "code" first. Any response that Gson can map goes
                    // straight to the data check, whatever its status code.
                    RegistDataNameBaseModel model = JsonUtils.jsonToObject(respone.toString(), RegistDataNameBaseModel.class);
                    if (model.getData() != null || page != 1) {
                        JSONObject Jsonobject = new JSONObject(respone.toString());
                        JSONObject Jsonobject1 = Jsonobject.optJSONObject("data");
                        JSONObject grouplist = Jsonobject1 == null ? null : Jsonobject1.optJSONObject("GroupList");

                        ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> arrayList = null;
                        if(grouplist != null){
                            arrayList = new ArrayList<>();
                            // If instrumentinstrument02 has not succeeded yet, model2 is null and
                            // a present GroupList yields an empty filter list.
                            if(model2 != null && model2.getData() != null){
                                for (InstrumentDataBaseModel.DataBean.FilterBea scrennListBean : model2.getData().getFilter()) {
                                    try{
                                        RegistDataBaseModel.DataBean.ScrennListBean bean = new RegistDataBaseModel.DataBean.ScrennListBean();
                                        bean.setCname(scrennListBean.getLabel());
                                        bean.setName(scrennListBean.getName());
                                        String value_array = grouplist.getString(scrennListBean.getField());
                                        List<RegistDataBaseModel.DataBean.ScrennListBean.DrupMenuBean> list = JsonUtils.jsonToArray(value_array,RegistDataBaseModel.DataBean.ScrennListBean.DrupMenuBean.class);
                                        bean.setDrupMenu(list);
                                        arrayList.add(bean);
                                    }catch (Exception e){
                                    }
                                }
                            }
                        }

                        view.onLoadData(model,arrayList);
                    }else{
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }


            @Override
            protected void onStart() {
                super.onStart();
                if (is_into == true) {
                    handler.postDelayed(runnable, 600);
                }
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                if (msg.equals("11016")) {
                    view.nopression();
                } else {
                    if(msg!=null&&msg.equals("11028")){
                        view.onHideLoading();
                        // The cast selects the overload for the name model, matching the success
                        // path.
                        view.onLoadData((RegistDataNameBaseModel) null,null);
                    }else{
                        if (!NetWorkUtil.isNetworkConnected(activity)) {
                            view.onShowNetError();
                        } else {
                            view.onHideLoading();
                            view.onShowNull();
                        }
                    }
                }
            }
        });
    }

    /**
     * Same code check, paging rule and filter construction as OnRegistDataSearch, but against the
     * company endpoint, with filters taken from model3.
     */
    @Override
    public void OnCompanyRegistDataBase(String id, HashMap<String, String> map) {
        // As in the other searches, a missing or non-numeric "page" entry fails here, before the
        // subscription is created.
        int page = Integer.parseInt(map.get("page"));
        addSubscription(apiStores.OnCompanyRegistDataBase(id, map), new NOApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                try {
                    int state = new JSONObject(respone.toString()).getInt("code");
                    if (state==200) {
                        try {
                            // Maps to the company model type, which is what the view's matching
                            // onLoadData overload receives.
                            RegistDataCompanyBaseModel model = JsonUtils.jsonToObject(respone.toString(), RegistDataCompanyBaseModel.class);
                            if (model.getData() != null || page != 1) {
                                JSONObject Jsonobject = new JSONObject(respone.toString());
                                JSONObject Jsonobject1 = Jsonobject.optJSONObject("data");
                                JSONObject grouplist = Jsonobject1 == null ? null : Jsonobject1.optJSONObject("GroupList");

                                ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> arrayList = null;
                                if(grouplist != null){
                                    arrayList = new ArrayList<>();
                                    // Reads model3, so instrumentinstrument03 must have succeeded
                                    // earlier for any menus to appear.
                                    if(model3 != null && model3.getData() != null){
                                        for (InstrumentDataBaseModel.DataBean.FilterBea scrennListBean : model3.getData().getFilter()) {
                                            try{
                                                RegistDataBaseModel.DataBean.ScrennListBean bean = new RegistDataBaseModel.DataBean.ScrennListBean();
                                                bean.setCname(scrennListBean.getLabel());
                                                bean.setName(scrennListBean.getName());
                                                String value_array = grouplist.getString(scrennListBean.getField());
                                                List<RegistDataBaseModel.DataBean.ScrennListBean.DrupMenuBean> list = JsonUtils.jsonToArray(value_array,RegistDataBaseModel.DataBean.ScrennListBean.DrupMenuBean.class);
                                                bean.setDrupMenu(list);
                                                arrayList.add(bean);
                                            }catch (Exception e){
                                            }
                                        }
                                    }
                                }
                                view.onLoadData(model,arrayList);
                            }else{
                                view.onShowNull();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        }
                    }else {
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            @Override
            protected void onStart() {
                super.onStart();
                if (is_into == true) {
                    handler.postDelayed(runnable, 600);
                }
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                if (msg.equals("11016")) {
                    view.nopression();
                } else {
                    if(msg!=null&&msg.equals("11028")){
                        view.onHideLoading();
                        // The cast routes the null result to the company overload of onLoadData.
                        view.onLoadData((RegistDataCompanyBaseModel) null,null);
                    }else{
                        if (!NetWorkUtil.isNetworkConnected(activity)) {
                            view.onShowNetError();
                        } else {
                            view.onHideLoading();
                            view.onShowNull();
                        }
                    }
                }
            }
        });
    }



    /**
     * Fetches a table configuration without storing it in any slot and passes it to the view's
     * OnRank when tableconf is present. There is no onStart override here, so this call posts no
     * runnable of its own. It still removes the shared runnable in both paths, which cancels any
     * loading indicator another request has left pending.
     */
    @Override
    public void OnRank(String dbname) {
        addSubscription(apiStores.instrument02(dbname), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                handler.removeCallbacks(runnable);
                // The loading state is hidden before parsing, so a bad code or a parse exception
                // still leaves it hidden.
                view.onHideLoading();
                try {
                    int state = new JSONObject(respone.toString()).getInt("code");
                    if (state==200){
                        try {
                            InstrumentDataBaseModel model = JsonUtils.jsonToObject(respone.toString(), InstrumentDataBaseModel.class);
                            if(model.getData()!=null&&model.getData().getTableconf()!=null) {
                                view.OnRank(model);
                            }else{
                                view.onShowNull();
                            }
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        }
                    }else {
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // Apart from "11016", every failure shows the empty state with no connectivity
                // check, unlike the other methods.
                if (msg.equals("11016")) {
                    view.nopression();
                } else {
                    view.onHideLoading();
                    view.onShowNull();
                }
            }
        });
    }
}
