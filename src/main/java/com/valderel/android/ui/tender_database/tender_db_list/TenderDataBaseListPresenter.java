/*
 * Fetches tender-database data through the API and passes parsed models to the view.
 * instrumentinstrument01 loads the table structure and stores it in the shared model field.
 * OnTenderDB later reads that field's filter list and pairs each filter with its option array from
 * the response's GroupList. The structure request must therefore have succeeded before a list
 * response with GroupList arrives. OnRank calls the same structure endpoint but keeps its result
 * local. Every success path cancels the pending loading runnable inherited from the base
 * presenter.
 */
package com.valderel.android.ui.tender_database.tender_db_list;

import com.google.gson.JsonObject;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel;
import com.valderel.android.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TenderDataBaseListPresenter extends BasePresenter<TenderDataBaseListModel> implements TenderDataBaseListDate.Presenter {
    private TenderDataBaseListDate.View view;
    /**
     * Assigned only in instrumentinstrument01. It must be non-null by the time OnTenderDB handles
     * a response that contains GroupList.
     */
    public InstrumentDataBaseModel model;
    public TenderDataBaseListPresenter(TenderDataBaseListDate.View view) {
        this.view = view;
        attachView();
    }

    /**
     * 中标数据库列表
     * @param params
     */
    @Override
    public void OnTenderDB(final HashMap<String, String> params) {
        // params must hold a numeric "page" entry. Both callbacks parse it to decide whether an
        // empty result means the list is empty.
        addSubscription(apiStores.OnTenderDB(params), new NOApiCallback<JsonObject>() {

            @Override
            public void onSuccess(JsonObject res) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                try {
                    TenderDataBaseListModel modelregist = JsonUtils.jsonToObject(res.toString(), TenderDataBaseListModel.class);
                    // Missing data on page 1 shows the empty state. On later pages it falls
                    // through: for example, page 3 with no data gives a null GroupList and calls
                    // onLoadData with a null list.
                    if (modelregist.getData() == null && Integer.parseInt(params.get("page").toString()) == 1){
                        view.onShowNull();
                    } else {
                        // Parsed a second time with org.json so that GroupList can be looked up by
                        // field names that come from the stored structure.
                        JSONObject data_json = new JSONObject(res.toString()).optJSONObject("data");
                        JSONObject group_json = data_json == null ? null : data_json.optJSONObject("GroupList");
                        ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> list = null;
                        if (group_json != null ){
                            list = new ArrayList<RegistDataBaseModel.DataBean.ScrennListBean>();
                            // Builds one screen-list entry per filter, in filter order. The label
                            // becomes cname, name is copied, and the option array is looked up in
                            // GroupList by the filter's field.
                            for (InstrumentDataBaseModel.DataBean.FilterBea bea : model.getData().getFilter()){
                                RegistDataBaseModel.DataBean.ScrennListBean list_primary_bean = new RegistDataBaseModel.DataBean.ScrennListBean();
                                list_primary_bean.setCname(bea.getLabel());
                                list_primary_bean.setName(bea.getName());
                                try {
                                    // getString throws JSONException when GroupList lacks the
                                    // field, and only that filter is skipped, so the list can be
                                    // shorter than the filter list. A JsonUtils failure here is
                                    // caught by the outer handler instead, which ends the callback
                                    // without calling the view.
                                    String fiele = group_json.getString(bea.getField());
                                    ArrayList<RegistDataBaseModel.DataBean.ScrennListBean.DrupMenuBean> drupmeme = new ArrayList<>(JsonUtils.jsonToArray(fiele, RegistDataBaseModel.DataBean.ScrennListBean.DrupMenuBean.class));
                                    list_primary_bean.setDrupMenu(drupmeme);
                                    list.add(list_primary_bean);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Whether data is present or not, the view gets the model here, alongside
                        // the possibly null list.
                        view.onLoadData(modelregist, list);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }

            // The delayed loading runnable is posted only while is_into is true. is_into is
            // cleared on every start, so later pages load without it.
            @Override
            protected void onStart() {
                super.onStart();
                if (is_into) {
                    handler.postDelayed(runnable, 500);
                }
                is_into = false;
            }

            // Shows the empty state only on page 1. Failures on later pages leave the view
            // unchanged and do not hide loading.
            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                int page = Integer.parseInt(params.get("page"));
                if (page==1){
                    view.onShowNull();
                }
            }
        });
    }


    /**
     * 获取结构详情
     * @param code
     */
    @Override
    public void instrumentinstrument01(String code){
        // The parsed result replaces the shared model even when it lacks tableconf, so OnTenderDB
        // then works from that result.
        addSubscription(apiStores.instrument02(code), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                handler.removeCallbacks(runnable);
                try {
                    model = JsonUtils.jsonToObject(respone.toString(),InstrumentDataBaseModel.class);
                    // The view gets the structure only when both data and tableconf are present.
                    // Otherwise it shows the empty state.
                    if ((model.getData()!=null) && (model.getData().getTableconf()!=null)){
                        view.onLoadData02(model);
                    }else{
                        view.onShowNull();
                    }
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String msg) {

            }
        });
    }
    /**
     * 更新排行
     * @param codetype
     */
    @Override
    public void OnRank(String codetype){
        // Same endpoint as instrumentinstrument01, but the parsed model stays local, so the
        // structure OnTenderDB relies on is unchanged. Loading is hidden before parsing, and the
        // result reaches the view through OnRank.
        addSubscription(apiStores.instrument02(codetype), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                try {
                    InstrumentDataBaseModel model = JsonUtils.jsonToObject(respone.toString(),InstrumentDataBaseModel.class);
                    if ((model.getData()!=null) && (model.getData().getTableconf()!=null)){
                        view.OnRank(model);
                    }else{
                        view.onShowNull();
                    }
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
