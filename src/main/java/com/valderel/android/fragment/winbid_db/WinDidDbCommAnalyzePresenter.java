/*
 * Drives a company-analysis screen: each method sends one API request through addSubscription and
 * turns the reply into calls on the view. onMostNum is the entry point. When its list of top
 * winning companies is non-empty, it shows the list and then sends four more requests for the
 * first company, one per chart, each answered through its own view callback. Failures follow a
 * shared ladder: a permission code goes to noPression, code 11028 (where handled) goes to the
 * empty state, and otherwise a network check picks the network-error or empty view. The first_into
 * flag and the inherited handler and runnable are shared by these callbacks, most of which cancel
 * the pending runnable when a reply arrives.
 */
package com.valderel.android.fragment.winbid_db;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.WinDidDbDurgAnalyzeMostNumModel;
import com.valderel.android.modle.WindidDbYpfxQiYeModel;
import com.valderel.android.retrofit.TipApiCallback;
import com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua.ZhongBiaoKSHModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinDidDbCommAnalyzePresenter extends BasePresenter implements WinDidDbCommAnalyzeDate.Presenter {
    private WinDidDbCommAnalyzeDate.View view;
    /**
     * Set to true once the company-analysis request starts and never reset in this class; while it
     * is false, the start of onMostNum posts the runnable with a 50 ms delay.
     */
    private boolean first_into=false;//是否已开始请求企业分析
    public WinDidDbCommAnalyzePresenter(WinDidDbCommAnalyzeDate.View view) {
        this.view = view;
        attachView();
    }


    /**
     * 请求configview
     */
    @Override
    public void onConfigView(String columncode) {
        addSubscription(apiStores.configView(columncode),new TipApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {//200
                // The raw reply is handed to the view unparsed.
                view.onConfigView(model);
            }
            @Override
            public void onFailure(BaseModel model) {
                // Cancels the pending delayed runnable before choosing an error view; this request
                // has no 11028 branch, so any failure without a permission code is decided by
                // connectivity alone.
                handler.removeCallbacks(runnable);
                if(isPerssion(model.getCode()))
                    view.noPression(model);
                else {
                    if (!NetWorkUtil.isNetworkConnected(App.app))
                        view.onShowNetError();
                    else
                        view.onShowNull();
                }
            }
        });
    }




    /**
     * 请求中标最多的企业
     * 如果code == 200 请求第一位企业的分析数据
     */
    @Override
    public void onMostNum(HashMap<String, String> params) {
        addSubscription(apiStores.mostnum(params),new TipApiCallback<WinDidDbDurgAnalyzeMostNumModel>() {
            @Override
            public void onSuccess(WinDidDbDurgAnalyzeMostNumModel model) {//200
                handler.removeCallbacks(runnable);
                // Requires code 200 and a non-empty guifanqiyezhongbiao list; anything else,
                // including a null model, shows the empty state and sends no follow-up requests.
                if(model!=null&&model.getCode()==200&&model.getData().getGuifanqiyezhongbiao()!=null&&model.getData().getGuifanqiyezhongbiao().size()>0) {
                    view.onMostNum(model);
                    // Entry 0 is the default selection: its analysis goes out with isNeedList
                    // false, so no time tag is sent, and one params map holding only name feeds
                    // both the pie and the time chart.
                    onYpfxQiYefx(model.getData().getGuifanqiyezhongbiao().get(0).getKey(),false);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("name", model.getData().getGuifanqiyezhongbiao().get(0).getKey());
                    onYpfxQiYepz(params);//企业分析饼状图
                    onYpfxQiYetime(params);//企业分析时间图
                    onYpfxQiYeHot(model.getData().getGuifanqiyezhongbiao().get(0).getKey());
                }else
                    view.onShowNull();
            }

            @Override
            protected void onStart() {
                super.onStart();
                // The flag is read when the subscription starts, so a repeat onMostNum after the
                // company analysis has begun skips the delayed runnable.
                if(!first_into)//只在第一次进入时延迟执行
                    handler.postDelayed(runnable,50);
            }

            @Override
            public void onFailure(BaseModel model) {
                handler.removeCallbacks(runnable);
                if(isPerssion(model.getCode()))
                    view.noPression(model);
                else {
                    // Code 11028 is shown as empty without checking the network; the chart
                    // requests below use the same branch.
                    if(model.getCode()==11028)
                        view.onShowNull();
                    else {
                        if (!NetWorkUtil.isNetworkConnected(App.app))
                            view.onShowNetError();
                        else
                            view.onShowNull();
                    }
                }
            }
        });
    }

    /**
     * 规范企业分析  默认第一位
     */
    @Override
    public void onYpfxQiYefx(String name,boolean isNeedList) {
        String time="";
        // The tag stays empty for the default load; a list tap with name "A" sends "qiye=企业分析,A".
        if(isNeedList)//说明用户点击 列表
            time="qiye=企业分析,"+name;
        addSubscription(apiStores.onYpfxQiYefx(name,time),new TipApiCallback<WindidDbYpfxQiYeModel>() {
            @Override
            public void onSuccess(WindidDbYpfxQiYeModel model) {//200
                // Loading is hidden on every success, but the view only gets data when the code is
                // 200 and data is present.
                view.onHideLoading();
                if(model!=null&&model.getData()!=null&&model.getCode()==200)
                    view.onLoadData(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Marks that the company analysis has begun, which stops later onMostNum starts
                // from posting the delayed runnable.
                first_into=true;
            }

            @Override
            public void onFailure(BaseModel model) {
                handler.removeCallbacks(runnable);
                if(isPerssion(model.getCode()))
                    view.noPression(model);
                else {
                    if(model.getCode()==11028)
                        view.onShowNull();
                    else {
                        if (!NetWorkUtil.isNetworkConnected(App.app))
                            view.onShowNetError();
                        else
                            view.onShowNull();
                    }
                }
            }
        });
    }

    /**
     * 多类别企业分析    按value从大到小排序
     */
    @Override
    public void onYpfxQiYepz(final HashMap<String, String> params) {
        addSubscription(apiStores.onYpfxQiYepz(params),new TipApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                handler.removeCallbacks(runnable);
                try {
                    // The Gson object is parsed again with org.json; if data or guifanname is
                    // missing, getJSONObject or getJSONArray throws, and the catch loads an empty
                    // legend with null values.
                    JSONObject jsonObject=new JSONObject(model.toString());
                    // Code 4111 counts as no data: the chart gets the company name with an empty
                    // legend and null values.
                    if(model==null||jsonObject.getInt("code")==4111||jsonObject.getJSONObject("data")==null){
                        view.onLoadData(params.get("name"),new ArrayList<String>(),null);
                    }else{
                        JSONArray jsonArray=jsonObject.getJSONObject("data").getJSONArray("guifanname");
                        // An empty array sends nothing to the view, yet loading is still hidden
                        // below.
                        if(jsonArray!=null&&jsonArray.length()>0){
                            ArrayList<String> listleg=new ArrayList<>();
                            ArrayList<String> listlegpeo=new ArrayList<>();
                            List<JSONObject> list = new ArrayList<JSONObject>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                list.add(jsonArray.getJSONObject(i));
                            }

                            // Sorts by value from largest to smallest; a missing or non-numeric
                            // value counts as 0, and the stable sort keeps server order for ties.
                            // Example: values 3, missing, 7 give the order 7, 3, missing.
                            Collections.sort(list, new Comparator<JSONObject>() {
                                private String KEY_NAME="value";
                                @Override
                                public int compare(JSONObject a, JSONObject b) {
                                    Double valA = 0.0;
                                    Double valB = 0.0;

                                    try {
                                        valA = a.getDouble(KEY_NAME);
                                    }
                                    catch (JSONException e) {
                                        //取不到的值按0处理
                                    }

                                    try {
                                        valB = b.getDouble(KEY_NAME);
                                    }
                                    catch (JSONException e) {
                                        //取不到的值按0处理
                                    }

                                    // Comparing b to a, not a to b, is what puts the largest value
                                    // first.
                                    return valB.compareTo(valA);
                                }
                            });

                            // Builds two parallel lists in sorted order: key as the legend label,
                            // and first.value as a string, or null when it is zero or below, so
                            // every label keeps a matching slot.
                            for(int i=0;i<list.size();i++){
                                listleg.add(list.get(i).getString("key"));
                                if(list.get(i).getJSONObject("first").getDouble("value")>0)
                                    listlegpeo.add(list.get(i).getJSONObject("first").getString("value"));
                                else
                                    listlegpeo.add(null);
                            }
                            view.onLoadData(params.get("name"),listleg,listlegpeo);
                        }
                        view.onHideLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onLoadData(params.get("name"),new ArrayList<String>(),null);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(BaseModel model) {
                handler.removeCallbacks(runnable);
                if(isPerssion(model.getCode()))
                    view.noPression(model);
                else {
                    if(model.getCode()==11028)
                        view.onShowNull();
                    else {
                        if (!NetWorkUtil.isNetworkConnected(App.app))
                            view.onShowNetError();
                        else
                            view.onShowNull();
                    }
                }
            }
        });
    }

    /**
     * Loads the time chart for the name in params: each year bucket's key becomes an x label and
     * its doc_count the value.
     */
    @Override
    public void onYpfxQiYetime(final HashMap<String, String> params) {
        addSubscription(apiStores.onYpfxQiYetime(params),new TipApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {//200
                handler.removeCallbacks(runnable);
                try {
                    JSONObject jsonObject=new JSONObject(model.toString());
                    if(model==null||jsonObject.getInt("code")==4111||jsonObject.getJSONObject("data")==null){
                        view.onLoadData1(params.get("name"),new ArrayList<>(),null);
                    }else{
                        // Year buckets keep server order, unlike the sorted pie data.
                        JSONArray jsonArray=jsonObject.getJSONObject("data").getJSONArray("year");
                        if(jsonArray!=null&&jsonArray.length()>0){
                            ArrayList<String> listyear=new ArrayList<>();
                            ArrayList<String> listtagetjin=new ArrayList<>();
                            for(int i=0;i<jsonArray.length();i++){
                                listyear.add(jsonArray.getJSONObject(i).getString("key"));
                                // doc_count is kept as a string when positive and null otherwise,
                                // so both lists stay the same length; buckets k1:4 and k2:0 give
                                // keys [k1, k2] and values ["4", null].
                                if(jsonArray.getJSONObject(i).getDouble("doc_count")>0)
                                    listtagetjin.add(jsonArray.getJSONObject(i).getString("doc_count"));
                                else
                                    listtagetjin.add(null);
                            }
                            view.onLoadData1(params.get("name"),listyear,listtagetjin);
                        }
                        view.onHideLoading();
                    }
                } catch (JSONException e) {
                    view.onLoadData1(params.get("name"),new ArrayList<>(),null);
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(BaseModel model) {
                handler.removeCallbacks(runnable);
                if(isPerssion(model.getCode()))
                    view.noPression(model);
                else {
                    if(model.getCode()==11028)
                        view.onShowNull();
                    else {
                        if (!NetWorkUtil.isNetworkConnected(App.app))
                            view.onShowNetError();
                        else
                            view.onShowNull();
                    }
                }
            }
        });
    }

    /**
     *  企业热销 散点图
     */
    @Override
    public void onYpfxQiYeHot(String name) {
        addSubscription(apiStores.onYpfxQiYeHot(name),new TipApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {//200
                handler.removeCallbacks(runnable);
                try {
                    JSONObject jsonObject=new JSONObject(model.toString());
                    if(model==null||jsonObject.getInt("code")==4111||jsonObject.getJSONObject("data")==null){
                        view.onLoadData(name,new ArrayList(),new ArrayList<>(),null);
                    }else{
                        // The first field is read as a string and parsed by JsonUtils as a list of
                        // FirstsBean; an empty string skips the chart but still hides loading
                        // below.
                        String xiangxiecom=jsonObject.getJSONObject("data").getString("first");
                        if(xiangxiecom!=null&&!xiangxiecom.equals("")){
                            try {
                                List<ZhongBiaoKSHModel.DataBean.FirstsBean> firstsBeanList= JsonUtils.jsonToArray(xiangxiecom,ZhongBiaoKSHModel.DataBean.FirstsBean.class);
                                ArrayList<String> strList=new ArrayList<>();
                                //时间集合
                                ArrayList<String> strList1=new ArrayList<>();
                                ArrayList<Integer[]> point=new ArrayList<>();
                                // strList holds one name per entry, so its index is the entry's y
                                // position; strList1 gathers every bucket key across all entries,
                                // repeats included.
                                for (int i=0;i<firstsBeanList.size();i++){
                                    //获取规范名称集合
                                    strList.add(firstsBeanList.get(i).getKey());
                                    for (int j=0;j<firstsBeanList.get(i).getYear().getBuckets().size();j++){
                                        //获取时间集合
                                        strList1.add(firstsBeanList.get(i).getYear().getBuckets().get(j).getKey());
                                    }
                                }
                                // Removing repeats through a HashSet loses their order, so the
                                // keys are then sorted as strings to give a fixed time axis.
                                HashSet h1 = new HashSet(strList1);
                                strList1.clear();
                                strList1.addAll(h1);
                                Collections.sort(strList1);

                                // Each point is {name index, time index, yearcount value}.
                                // Example: entry A with buckets t1:5 and t2:3, and entry B with
                                // t2:2, give axis [t1, t2] and points {0,0,5}, {0,1,3}, {1,1,2}; a
                                // time with no bucket for an entry yields no point.
                                for (int i=0;i<strList.size();i++){
                                    for (int j=0;j<strList1.size();j++){
                                        for (int k=0;k<firstsBeanList.get(i).getYear().getBuckets().size();k++){
                                            if(strList1.get(j).equals(firstsBeanList.get(i).getYear().getBuckets().get(k).getKey())){
                                                point.add(new Integer[]{i,j,firstsBeanList.get(i).getYear().getBuckets().get(k).getYearcount().getValue()});
                                            }
                                        }
                                    }

                                }
                                view.onLoadData(name,strList,strList1,point);
                            } catch (JsonUtils.JsonException e) {
                                e.printStackTrace();
                                // If the inner list fails to parse, the view gets empty axes and
                                // null points, and loading is still hidden afterwards.
                                view.onLoadData(name,new ArrayList(),new ArrayList<>(),null);

                            }

                        }
                        view.onHideLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onLoadData(name,new ArrayList(),new ArrayList<>(),null);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(BaseModel model) {
                handler.removeCallbacks(runnable);
                if(isPerssion(model.getCode()))
                    view.noPression(model);
                else {
                    if(model.getCode()==11028)
                        view.onShowNull();
                    else {
                        if (!NetWorkUtil.isNetworkConnected(App.app))
                            view.onShowNetError();
                        else
                            view.onShowNull();
                    }
                }
            }
        });
    }
}
