/*
 * Sends two requests through the inherited apiStores and passes each result to the view:
 * xiaoshoukeshihua delivers an XiaoShouModel, and onSecondOption turns a raw JSON response into
 * filter lists. setFilterBean must run before an onSecondOption response arrives, because
 * srceenfilter walks that stored list to decide which data keys to read. Both paths share the
 * inherited handler, runnable and is_into: the first onSecondOption start posts the runnable, and
 * either xiaoshoukeshihua callback cancels it. A failure message of 11016 goes to onpression and
 * any other failure to onShowNull.
 */
package com.valderel.android.ui.danbiao_databse.drugxiaoshou_keshihua;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoShouPresenter extends BasePresenter<XiaoShouModel> implements XiaoShouDate.Presenter {
    private XiaoShouDate.View view;
    /**
     * Filter definitions from setFilterBean; each entry's field names a key in the response data,
     * and its label and name are copied onto the bean built for it.
     */
    private List<ConfigViewModel.DataBean.FilterBea> filterBeaList;

    public XiaoShouPresenter(XiaoShouDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void xiaoshoukeshihua(HashMap<String, String> map) {
        addSubscription(apiStores.xiaoshoushihua(map), new ApiCallback<XiaoShouModel>() {
            @Override
            public void onSuccess(XiaoShouModel model) {
                // Removes any pending post of the shared runnable, such as the one the first
                // onSecondOption schedules, before hiding the loading state.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                if (model.getCode() == 200) {
                    view.getkeshihuadata(model);
                } else {
                    view.onShowNull();
                }

            }

            @Override
            public void onFailure(String msg) {

                handler.removeCallbacks(runnable);
                view.onHideLoading();
                if (msg != null && msg.equals("11016")) {
                    view.onpression();
                } else {
                    view.onShowNull();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }
        });


    }

    @Override
    public void onSecondOption(HashMap<String, String> map) {
        addSubscription(apiStores.onXiaoSecondOption(map), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                view.onHideLoading();
                try {
                    JSONObject object = new JSONObject(jsonObject.toString());
                    // On a non-200 code, or on a parse error swallowed below, loading is hidden
                    // and the view gets no other callback.
                    if (object.getInt("code") == 200) {
                        srceenfilter(object);
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // is_into is cleared right after the check, so only the first onSecondOption
                // request while it is true posts the runnable, 10 ms later.
                if (is_into) {
                    handler.postDelayed(runnable, 10);
                }
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                view.onHideLoading();
                if (msg != null && msg.equals("11016")) {
                    view.onpression();
                } else {
                    view.onShowNull();
                }
            }
        });
    }


    @Override
    public void setFilterBean(List<ConfigViewModel.DataBean.FilterBea> filterBeaList) {
        this.filterBeaList = filterBeaList;
    }


    /**
     * Builds one ScrennListBean per filter whose field exists in data. For example, filters with
     * fields a and b against data holding only a give one bean; getString throws for b, and the
     * inner catch skips that filter. If filterBeaList or data is missing, the outer catch swallows
     * the error and an empty list returns.
     */
    public ArrayList<ScrennListBean> srceenfilter(JSONObject jsonObject) {
        ArrayList<ScrennListBean> phoneList = new ArrayList<>();
        try {
            JSONObject dataJson = jsonObject.getJSONObject("data");
            for (ConfigViewModel.DataBean.FilterBea filterBea : filterBeaList) {
                try {
                    ScrennListBean bean = new ScrennListBean();
                    bean.setCname(filterBea.getLabel());
                    bean.setName(filterBea.getName());
                    String listStr = dataJson.getString(filterBea.getField());
                    if (null != listStr) {
                        bean.setDrupMenu(JsonUtils.jsonToArray(listStr, ScrennListBean.DrupMenuBean.class));
                        phoneList.add(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The view hears about the list only when at least one filter matched; an empty result
            // sends no callback.
            if (phoneList.size() > 0) {
                view.onScrennList(phoneList);
            }
        } catch (Exception e) {
            e.toString();
        }
        return phoneList;
    }
}
