/*
 * Loads a clinical-trial visualization screen from two API requests that share one parameter map,
 * and hands the results to the view. The first response becomes six header summary cards, built by
 * grouprgIndicator, and eight chart data sets, built by onWebDataDeaDataDeal for types 0 to 7. The
 * second response becomes filter menus: srceenfilter matches each configured filter definition to
 * a key in the response data. setFilterCondition changes the shared map and sends both requests
 * again, so both always use the same filter.
 */
package com.valderel.android.ui.clinictrial_visualization;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.ClincTrialVisualizationModel;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.KeShiHuaHeadModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ClinicTrialVisualizationPresenter  extends BasePresenter implements ClinicTrialVisualizationDate.Presenter{
    /**
     * Request parameters sent by both API calls. When the constructor gets a non-null map, this
     * field is that same map object, so the removals in the constructor and later filter changes
     * also show in the caller's map.
     */
    private HashMap<String,String>hashMap;
    private ClinicTrialVisualizationDate.View view;
    /**
     * The filter_condition value as it was at construction. setFilterCondition changes the map but
     * never this field.
     */
    private String filterStr;
    /**
     * Filter definitions for the menu list. Each entry's field must be a key in the second
     * response's data object, and its label and name are copied into the menu bean.
     */
    private List<ConfigViewModel.DataBean.FilterBea> filterBeaList;
    /**
     * Assigned only when the constructor receives a non-null map. Otherwise it stays null until
     * setFilterlist is called.
     */
    private ArrayList<String>filterlist;
    public ClinicTrialVisualizationPresenter(ClinicTrialVisualizationDate.View view, HashMap<String, String> stringHashMap, List<ConfigViewModel.DataBean.FilterBea> filterBeaList, ArrayList<String> filterlist) {
        super();
        attachView();
        this.view=view;
        if(stringHashMap!=null){
            hashMap=stringHashMap;
            // Paging keys are dropped, so neither request forwards page or pageSize from the map
            // it was given.
            hashMap.remove("page");
            hashMap.remove("pageSize");
            filterStr=hashMap.get("filter_condition");
            this.filterlist=filterlist;
        }else
            hashMap=new HashMap<>();
        // A null list becomes an empty one. srceenfilter then loops zero times and returns an
        // empty list instead of throwing.
        if(filterBeaList!=null){
            this.filterBeaList=filterBeaList;
        }else
            this.filterBeaList=new ArrayList<>();
    }

    @Override
    public void onClincTrialVisualization() {
        // Sends the shared map to the visualization endpoint. On success, the header cards go to
        // the view first and the charts follow.
        addSubscription(apiStores.onClincTrialVisualization(hashMap), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                view.onHideLoading();
                try {
                    JSONObject jsonObject=new JSONObject(model.toString());
                    // Only a response code of 200 counts as data. Any other code shows the empty
                    // state, even though the request itself succeeded.
                    if(jsonObject.getInt("code") == 200){
                        ClincTrialVisualizationModel.DataBean dataBean = JsonUtils.jsonToObject(jsonObject.getString("data"), ClincTrialVisualizationModel.DataBean.class);
                        view.onClincTrialVisResult(grouprgIndicator(dataBean.getAggs()));
                        if(dataBean!=null){
                            // Each chart index from 0 to 7 reads the same view bean. Each call
                            // reports to the view on its own, so the view receives eight
                            // onWebDataDealResult callbacks in index order.
                            onWebDataDeaDataDeal(0,dataBean.getView());
                            onWebDataDeaDataDeal(1,dataBean.getView());
                            onWebDataDeaDataDeal(2,dataBean.getView());
                            onWebDataDeaDataDeal(3,dataBean.getView());
                            onWebDataDeaDataDeal(4,dataBean.getView());
                            onWebDataDeaDataDeal(5,dataBean.getView());
                            onWebDataDeaDataDeal(6,dataBean.getView());
                            onWebDataDeaDataDeal(7,dataBean.getView());
                        }
                    }else {
                        view.onShowNull();
                    }
                }catch (Exception e){
                    // Any parse or mapping error stops the remaining chart calls without telling
                    // the view. Loading was already hidden above.
                    e.toString();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // If the inherited is_into flag is set, posts the inherited runnable after 10 ms.
                // Clearing the flag means later starts skip the post unless something sets it
                // again.
                if(is_into)
                    handler.postDelayed(runnable, 10);
                is_into=false;
            }

            @Override
            public void onFailure(String msg) {
                view.onHideLoading();
                // A failure message exactly equal to "11016" goes to onpression. Any other
                // message, including null, shows the empty state.
                if(msg != null && msg.equals("11016")) {
                    view.onpression();
                }else {
                    view.onShowNull();
                }
            }
        });
    }

    @Override
    public void onSecondOption() {
        // Sends the same shared map to the second endpoint to fetch the option data behind the
        // filter menus.
        addSubscription(apiStores.onSecondClinicOption(hashMap), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                view.onHideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(model.toString());
                    if(jsonObject.getInt("code") == 200){
                        ArrayList<ScrennListBean> arrayList=srceenfilter(jsonObject);
                        // A null or empty menu list sends nothing to the view, and no empty state
                        // is shown for it either.
                        if(arrayList!=null&&arrayList.size()!=0){
                            view.onScrennList(arrayList);
                        }
                    }
                }catch (Exception e){
                    e.toString();
                }
            }
            @Override
            protected void onStart() {
                super.onStart();
                if(is_into)
                    handler.postDelayed(runnable, 10);
                is_into=false;
            }

            @Override
            public void onFailure(String msg) {
                view.onHideLoading();
                if(msg!=null && msg.equals("11016")) {
                    view.onpression();
                }else {
                    view.onShowNull();
                }
            }
        });
    }

    /**
     * Builds one menu bean per filter definition whose field exists in the response's data object.
     * The field's value is parsed as a JSON array of menu items. Beans keep the order of
     * filterBeaList.
     */
    public ArrayList<ScrennListBean> srceenfilter(JSONObject jsonObject){
        ArrayList<ScrennListBean>arrayList=new ArrayList<>();
        try {
            JSONObject JsonObject1=jsonObject.getJSONObject("data");
            for (ConfigViewModel.DataBean.FilterBea bean:filterBeaList) {
                // The try sits inside the loop, so a missing key only skips that one filter,
                // because getString throws JSONException. For example, with definitions for fields
                // a and b and data holding only b, the result has one bean, for b.
                try {
                    ScrennListBean screenBean=new ScrennListBean();
                    screenBean.setCname(bean.getLabel());
                    screenBean.setName(bean.getName());
                    String data=JsonObject1.getString(bean.getField());
                    if(null!=data){
                        screenBean.setDrupMenu(JsonUtils.jsonToArray(data, ScrennListBean.DrupMenuBean.class));
                        arrayList.add(screenBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.toString();
        }
        return arrayList;
    }

    @Override
    public void onWebDataDeaDataDeal(int webType, ClincTrialVisualizationModel.DataBean.ViewBean bean) {
        // names and values grow together, one entry per item. Scores is filled only for types 4 to
        // 7, so types 0 to 3 report an empty string for it.
        ArrayList<String>names=new ArrayList<String>();
        ArrayList<String>values=new ArrayList<String>();
        ArrayList<String>Scores=new ArrayList<String>();
        if(bean!=null) {
            // An unknown type or a null bean leaves all three lists empty. The view is still
            // called below with empty data and the flag 0.
            switch (webType) {
                case 0:
                    if(bean.getViews_djqs()!=null) {
                        for (int i=0;bean.getViews_djqs().size()>i;i++ ){
                            ClincTrialVisualizationModel.DataBean.ViewBean.ViewsDjqsBean viewsDjqsBean=bean.getViews_djqs().get(i);
                            names.add(viewsDjqsBean.getYear());
                            values.add(String.valueOf(viewsDjqsBean.getCount()));
                        }
                    }
                    break;
                case 1:
                    if(bean.getViews_sbzdw()!=null) {
                        // Types 1, 2 and 3 read their lists back to front. A source list [A, B, C]
                        // gives names C, B, A, with values in the same reversed order.
                        for (int i=bean.getViews_sbzdw().size()-1;i>=0;i--) {
                            ClincTrialVisualizationModel.DataBean.ViewBean.ViewsSbzdwBean viewsSbzdwBean = bean.getViews_sbzdw().get(i);
                            names.add(viewsSbzdwBean.getQiyemingcheng());
                            values.add(String.valueOf(viewsSbzdwBean.getCount()));
                        }
                    }
                    break;
                case 2:
                    if(bean.getViews_syjg()!=null) {
                        for (int i=bean.getViews_syjg().size()-1;i>=0;i--) {
                            ClincTrialVisualizationModel.DataBean.ViewBean.ViewsSyjgBean viewsSyjgBean = bean.getViews_syjg().get(i);
                            names.add(viewsSyjgBean.getInstitutes_guifan());
                            values.add(String.valueOf(viewsSyjgBean.getCount()));
                        }
                    }
                    break;
                case 3:
                    if(bean.getViews_ypph()!=null) {
                        for (int i=bean.getViews_ypph().size()-1;i>=0;i--) {
                            ClincTrialVisualizationModel.DataBean.ViewBean.ViewsYpphBean viewsSbzdwBean = bean.getViews_ypph().get(i);
                            names.add(viewsSbzdwBean.getName_guifan());
                            values.add(String.valueOf(viewsSbzdwBean.getCount()));
                        }
                    }
                    break;
                case 4:
                    if(bean.getViews_yplx()!=null) {
                        for (int i=0;bean.getViews_yplx().size()>i;i++) {
                            ClincTrialVisualizationModel.DataBean.ViewBean.ViewsYplxBean viewsSbzdwBean = bean.getViews_yplx().get(i);
                            values.add(String.valueOf(viewsSbzdwBean.getCount()));
                            names.add(viewsSbzdwBean.getType());
                            // Each score entry is a script-style object literal with the name in
                            // single quotes. For example, type X with count 5 gives
                            // {name:'X',value:5}.
                            Scores.add(new StringBuffer("{name:'").append(viewsSbzdwBean.getType()).append("',value:").append(viewsSbzdwBean.getCount()+"}").toString());
                        }
                    }
                    break;
                case 5:
                    if(bean.getViews_syzt()!=null) {
                        for (int i=0;bean.getViews_syzt().size()>i;i++) {
                            ClincTrialVisualizationModel.DataBean.ViewBean.ViewsSyztBean viewsSbzdwBean = bean.getViews_syzt().get(i);
                            values.add(String.valueOf(viewsSbzdwBean.getCount()));
                            names.add(viewsSbzdwBean.getMe_statusint());
                            Scores.add(new StringBuffer("{name:'").append(viewsSbzdwBean.getMe_statusint()).append("',value:").append(viewsSbzdwBean.getCount()+"}").toString());
                        }
                    }
                    break;
                case 6:
                    if(bean.getViews_syfl()!=null) {
                        for (int i=0;bean.getViews_syfl().size()>i;i++) {
                            ClincTrialVisualizationModel.DataBean.ViewBean.ViewsSyflBean viewsSbzdwBean = bean.getViews_syfl().get(i);
                            values.add(String.valueOf(viewsSbzdwBean.getCount()));
                            names.add(viewsSbzdwBean.getSort());
                            Scores.add(new StringBuffer("{name:'").append(viewsSbzdwBean.getSort()).append("',value:").append(viewsSbzdwBean.getCount()+"}").toString());
                        }
                    }
                    break;
                case 7:
                    if(bean.getViews_syfq()!=null) {
                        for (int i=0;bean.getViews_syfq().size()>i;i++) {
                            ClincTrialVisualizationModel.DataBean.ViewBean.ViewsSyfqBean viewsSbzdwBean = bean.getViews_syfq().get(i);
                            values.add(String.valueOf(viewsSbzdwBean.getCount()));
                            names.add(viewsSbzdwBean.getPhase());
                            Scores.add(new StringBuffer("{name:'").append(viewsSbzdwBean.getPhase()).append("',value:").append(viewsSbzdwBean.getCount()+"}").toString());
                        }
                    }
                    break;
            }
        }
        try {
            // Reports names as a JSON array, and values and scores as comma-joined strings. For
            // example, names 2019 and 2020 with counts 3 and 5 give a two-element array, "3,5",
            // and the final flag 1. The flag is 1 only when there are more than one name,
            // otherwise 0. A JSON conversion error is only printed, and the view is not called.
            this.view.onWebDataDealResult(webType,JsonUtils.arrayToJson(names),StringUtils.join(values,","), StringUtils.join(Scores,","),names.size()>1?1:0);
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds six header cards in a fixed order from the aggregate bean. Each card has a label, a
     * main number and optional secondary lines. A null bean returns an empty list.
     */
    public ArrayList<KeShiHuaHeadModel>  grouprgIndicator(ClincTrialVisualizationModel.DataBean.AggsBean aggsBean){
        ArrayList<KeShiHuaHeadModel>arrayList=new ArrayList<>();
        if(aggsBean!=null){
            KeShiHuaHeadModel registenum=new KeShiHuaHeadModel();
            registenum.setName("登记数量");
            registenum.setNum(String.valueOf(aggsBean.getMe_id_zj()));
            // The secondary line is added only when the phase count is non-null. The main number
            // is always set, with String.valueOf turning a null into the text "null".
            if(aggsBean.getPhase_zj()!=null)
                registenum.setNum2(new StringBuffer("3期临床"+aggsBean.getPhase_zj()+" 个").toString());
            arrayList.add(registenum);
            KeShiHuaHeadModel applyer=new KeShiHuaHeadModel();
            // Only the applicant card and the medicine card get the type "shenbaonum". The other
            // four cards leave type unset.
            applyer.setType("shenbaonum");
            applyer.setName("申办者单位");
            applyer.setNum(String.valueOf(aggsBean.getQiyemingcheng_zj()));
            if(aggsBean.getMost_qiyemingcheng_name()!=null&&!aggsBean.getMost_qiyemingcheng_name().equals("")){
                // Names longer than 12 characters are cut to their first 12 and followed by an
                // ellipsis before the suffix. A 15-character name keeps 12 characters plus "..."
                // and the suffix, while a 12-character name is kept whole.
                if(aggsBean.getMost_qiyemingcheng_name().length() > 12){
                    applyer.setNum2(new StringBuffer(aggsBean.getMost_qiyemingcheng_name().substring(0,12)).append("...最多").toString());
                }else{
                    applyer.setNum2(new StringBuffer(aggsBean.getMost_qiyemingcheng_name()).append("最多").toString());
                }
                // The third line shows the count that belongs to the named top entry. It is
                // skipped together with the second line when the name is null or empty.
                applyer.setNum3(new StringBuffer("共 ").append(aggsBean.getMost_qiyemingcheng()+" 个").toString());
            }
            arrayList.add(applyer);
            KeShiHuaHeadModel quite_medicine=new KeShiHuaHeadModel();
            quite_medicine.setType("shenbaonum");
            quite_medicine.setName("药品");
            quite_medicine.setNum(String.valueOf(aggsBean.getName_guifan_zj()));
            if(aggsBean.getMost_type_name() != null && !aggsBean.getMost_type_name().equals("")){
                quite_medicine.setNum2(new StringBuffer(aggsBean.getMost_type_name()).append("最多").toString());
                quite_medicine.setNum3(new StringBuffer("共 ").append(aggsBean.getMost_type()+"个").toString());
            }
            arrayList.add(quite_medicine);
            KeShiHuaHeadModel instit=new KeShiHuaHeadModel();
            instit.setName("试验机构");
            instit.setNum(String.valueOf(aggsBean.getInstitutes_guifan_zj()));
            if(aggsBean.getMost_institutes_guifan_name()!=null&&!aggsBean.getMost_institutes_guifan_name().equals("")){
                instit.setNum2(new StringBuffer(aggsBean.getMost_institutes_guifan_name()).append("最多").toString());
                instit.setNum3(new StringBuffer("共 ").append(aggsBean.getMost_institutes_guifan()+" 个").toString());
            }
            arrayList.add(instit);
            KeShiHuaHeadModel finsh_sum=new KeShiHuaHeadModel();
            finsh_sum.setName("已完成");
            finsh_sum.setNum(String.valueOf(aggsBean.getMe_status_zj()));
            if(aggsBean.getMe_status_phase_zj()!=null)
                finsh_sum.setNum2(new StringBuffer("3期临床完成").append(aggsBean.getMe_status_phase_zj()).append(" 个").toString());
            arrayList.add(finsh_sum);
            KeShiHuaHeadModel medicine_sum=new KeShiHuaHeadModel();
            medicine_sum.setName("一致性评价品种");
            // The last card has only a label and a main number, with no secondary lines.
            medicine_sum.setNum(String.valueOf(aggsBean.getYzx_zj()));
            arrayList.add(medicine_sum);
        }
        return arrayList;
    }

    /**
     * A non-null string sets filter_condition in the shared map, and null removes the key, so the
     * next requests send no filter. Both requests are then sent again with the updated map, each
     * with its own loading and failure handling.
     */
    public void setFilterCondition(String string){
        if(string!=null){
            hashMap.put("filter_condition",string);
        }else {
            hashMap.remove("filter_condition");
        }
        onClincTrialVisualization();
        onSecondOption();
    }

    /**
     * Returns the filter captured at construction, which may differ from the one currently in the
     * map after setFilterCondition.
     */
    public String getFilterStr() {
        return filterStr;
    }

    /**
     * May return null when the constructor got a null map and setFilterlist was never called.
     */
    public ArrayList<String> getFilterlist() {
        return filterlist;
    }

    /**
     * Replaces the list reference only. It sends no request and does not touch the parameter map.
     */
    public void setFilterlist(ArrayList<String> filterlist) {
        this.filterlist = filterlist;
    }
}
