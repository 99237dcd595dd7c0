/*
 * Runs two API calls through addSubscription and reports results to RegistKeShiDate.View.
 * OnRegistDatakeshihua removes the queued runnable, hides loading, then hands over the raw
 * JsonObject on code 200 or shows the empty state. onSecondOption turns the response's "data"
 * object into filter lists through srceenfilter, which reads filterBeaList, so setFilterBeaList
 * must be called before that response arrives. For both calls, a failure message of "11016" calls
 * onpression.
 */
package com.valderel.android.ui.regist_database.regist_keshihua;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.KeShiHuaModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class KeShiHuaPresenter extends BasePresenter<KeShiHuaModel> implements RegistKeShiDate.Presenter {
    private RegistKeShiDate.View view;
    /**
     * 漏斗
     */
    private List<ConfigViewModel.DataBean.FilterBea> filterBeaList;

    public void setFilterBeaList(List<ConfigViewModel.DataBean.FilterBea> filterBeaList) {
        this.filterBeaList = filterBeaList;
    }

    public KeShiHuaPresenter(RegistKeShiDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void OnRegistDatakeshihua(HashMap<String, String> param) {
        addSubscription(apiStores.zhucekeshihua(param), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject response) {
                // Removes the runnable from handler if still queued, then hides loading, on both
                // success and failure.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // A missing or non-integer code throws and is swallowed, leaving loading
                    // hidden and nothing shown.
                    String code = jsonObject.getInt("code") + "";
                    if (code.equals("200")) {
                        view.getkeshihuadata(response);
                    } else {
                        view.onShowNull();
                    }
                } catch (Exception e) {
                    String error = e.toString();
                }
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // "11016" has its own view callback; null or any other message gets the empty
                // state.
                if (msg != null && msg.equals("11016")) {
                    view.onpression();
                } else {
                    view.onShowNull();
                }
            }
        });
    }

    @Override
    public void onSecondOption(HashMap<String, String> param) {
        addSubscription(apiStores.onSecondOptionZhuce(param), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject response) {
                try {
                    JSONObject json = new JSONObject(response.toString());
                    String code = json.getInt("code") + "";
                    if (code.equals("200")) {
                        // Only a non-empty result reaches the view, so an empty list causes no
                        // view call.
                        ArrayList<ScrennListBean> scrennListBeans = srceenfilter(json);
                        if (scrennListBeans!=null&&scrennListBeans.size()!=0){
                            view.onScrennList(scrennListBeans);
                        }
                    }
                } catch (Exception e) {
                    String error = e.toString();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Same failure mapping as the first call, but loading is not hidden here.
                if (msg != null && msg.equals("11016")) {
                    view.onpression();
                } else {
                    view.onShowNull();
                }
            }
        });
    }

    /**
     * Walks filterBeaList in order, building one bean per filter whose field exists in "data".
     * Example: filters on "city" and "age" with data holding only "city" give one bean. A null
     * list or absent "data" is caught, and the beans built so far are returned.
     */
    public ArrayList<ScrennListBean> srceenfilter(JSONObject json) {
        ArrayList<ScrennListBean> listBeans = new ArrayList<>();
        try {
            JSONObject jsonObject = json.getJSONObject("data");
            for (ConfigViewModel.DataBean.FilterBea FilterBea : filterBeaList) {
                ScrennListBean scrennListBean = new ScrennListBean();
                scrennListBean.setCname(FilterBea.getLabel());
                scrennListBean.setName(FilterBea.getName());
                if (jsonObject.has(FilterBea.getField())) {
                    // The field holds a JSON array; its text is re-parsed into DrupMenuBean items.
                    String arrayJson = jsonObject.getString(FilterBea.getField());
                    List<ScrennListBean.DrupMenuBean> drupMenuBeanList = JsonUtils.jsonToArray(arrayJson, ScrennListBean.DrupMenuBean.class);
                    scrennListBean.setDrupMenu(drupMenuBeanList);
                    listBeans.add(scrennListBean);
                }
            }
        } catch (Exception e) {
            String error = e.toString();
        }
        return listBeans;
    }
}
