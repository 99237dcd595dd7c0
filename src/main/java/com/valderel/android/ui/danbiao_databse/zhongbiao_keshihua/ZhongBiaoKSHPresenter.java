/*
 * Sends three requests for one chart screen and routes each reply to the view: a typed
 * ZhongBiaoKSHModel for the main chart, raw JSON for statistics, and raw JSON filter options that
 * srceenfilter turns into ScrennListBean rows. A reply passes data on only when its code is 200; a
 * failure message of "11016" goes to onpression, and other failures go to onShowNull.
 * setFilterBeaList must be called before an onSecondOption reply arrives, since srceenfilter reads
 * that list.
 */
package com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua;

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

public class ZhongBiaoKSHPresenter extends BasePresenter<ZhongBiaoKSHModel> implements ZhongBiaoDate.Presenter {

    private ZhongBiaoDate.View view;

    public ZhongBiaoKSHPresenter(ZhongBiaoDate.View view){
        this.view = view;
        attachView();
    }

    /**
     * Filter definitions read by srceenfilter; each entry's field names a key in the reply's data
     * object. This stays null until setFilterBeaList is called.
     */
    private List<ConfigViewModel.DataBean.FilterBea> filterBeaList;

    public void setFilterBeaList(List<ConfigViewModel.DataBean.FilterBea> filterBeaList) {
        this.filterBeaList = filterBeaList;
    }

    @Override
    public void ZhongBiaokeshihua(HashMap<String,String> params){
        addSubscription(apiStores.zhongbiaokeshihua(params), new ApiCallback<ZhongBiaoKSHModel>() {
            @Override
            public void onSuccess(ZhongBiaoKSHModel model) {
                view.onHideLoading();
                // Loading is hidden first; then any code other than 200 shows the empty state.
                if (model.getCode() == 200){
                    view.getkeshihuadata(model);
                }else{
                    view.onShowNull();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onHideLoading();
                // An exact match is needed, so a null message falls through to onShowNull.
                if (msg != null && msg.equals("11016")){
                    view.onpression();
                }else{
                    view.onShowNull();
                }
            }
        });
    }

    @Override
    public void tongjishihua(HashMap<String,String> params){
        addSubscription(apiStores.aggskeshihua(params), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                try {
                    // The Gson tree is reserialised and parsed with org.json so that code can be
                    // read with getInt; a missing or non-numeric code throws and is caught,
                    // leaving the view without a callback.
                    JSONObject jsonObject = new JSONObject(model.toString());
                    if (jsonObject.getInt("code")==200){
                        view.gettongjidata(model);
                    }else{
                        view.onShowNull();
                    }
                }catch (Exception e){
                    e.toString();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (msg != null && msg.equals("11016")){
                    view.onpression();
                }else{
                    view.onShowNull();
                }
            }
        });
    }

    @Override
    public void onSecondOption(HashMap<String,String> params){
        addSubscription(apiStores.onSecondOptionWinDid(params), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                try {
                    JSONObject jsonObject = new JSONObject(model.toString());
                    // A code other than 200 calls nothing on the view here.
                    if (jsonObject.getInt("code")==200){
                        ArrayList<ScrennListBean> arrayList = srceenfilter(jsonObject);
                        view.onScrennList(arrayList);
                    }
                }catch (Exception e){
                    e.toString();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (msg != null && msg.equals("11016")){
                    view.onpression();
                }else{
                    view.onShowNull();
                }
            }
        });
    }


    /**
     * Builds one ScrennListBean per filter whose field is present in the data object, in
     * filterBeaList order. For example, filters with fields a and b against data holding only a
     * give one bean, holding that filter's label and name and the items parsed from a's value.
     */
    public ArrayList<ScrennListBean> srceenfilter(JSONObject jsonObject){
        //数字字典
        ArrayList<ScrennListBean> scrennlist = new ArrayList<>();
        try{
            // A missing data object, or a null filterBeaList that makes the loop throw, is caught
            // by the outer handler, so the list comes back empty.
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");

            for (ConfigViewModel.DataBean.FilterBea Fiterdara : filterBeaList) {
                try{
                    ScrennListBean bean = new ScrennListBean();
                    bean.setCname(Fiterdara.getLabel());
                    bean.setName(Fiterdara.getName());
                    // getString throws JSONException for an absent field; the inner catch then
                    // drops only this filter and the loop continues.
                    String nmuberdirect = jsonObject1.getString(Fiterdara.getField());
                    if (nmuberdirect != null) {
                        List<ScrennListBean.DrupMenuBean> list = JsonUtils.jsonToArray(nmuberdirect, ScrennListBean.DrupMenuBean.class);
                        bean.setDrupMenu(list);
                        scrennlist.add(bean);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.toString();
        }
        return scrennlist;
    }

}
