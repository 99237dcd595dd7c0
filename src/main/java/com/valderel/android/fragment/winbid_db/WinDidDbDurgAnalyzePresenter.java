/*
 * Loads and reshapes the data behind a drug-analysis screen and hands it to a view. onMostNum
 * fetches a list whose first entry's key feeds onYpfxfilter, which builds up to two filter groups
 * for the view and stores one of them in shared preferences. The onYpfxTime, onYpfxCom,
 * onYpfxFirst and onYpfxArea methods each fetch one data set and flatten it into parallel string
 * lists or index triples. The shared first_into flag decides whether starting onMostNum posts the
 * base class's delayed runnable, and most callbacks cancel that runnable. Failures are sorted by
 * the same cascade: permission, code 11028, no network, then an empty result.
 */
package com.valderel.android.fragment.winbid_db;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.FilterListBean;
import com.valderel.android.modle.WinDidDbDurgAnalyzeModel;
import com.valderel.android.modle.WinDidDbDurgAnalyzeMostNumModel;
import com.valderel.android.modle.WindidDbYpfxfilterModel;
import com.valderel.android.retrofit.TipApiCallback;
import com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua.ZhongBiaoKSHModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.NetWorkUtil;
import com.valderel.android.util.SharePrenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every result, empty state and error ends in a call on the single view handed to the constructor;
 * no reshaped data is kept on the presenter.
 */
public class WinDidDbDurgAnalyzePresenter extends BasePresenter implements WinDidDbDurgAnalyzeDate.Presenter {

    /**
     * Read when onMostNum starts and reset to false when onYpfxtj starts; while it is false,
     * starting onMostNum schedules the runnable.
     */
    private boolean first_into = false;
    /**
     * Receives every callback below, so it must stay valid for as long as a request can still
     * finish.
     */
    private WinDidDbDurgAnalyzeDate.View view;


    /**
     * The view is stored before attachView runs, and attachView is called only from here.
     */
    public WinDidDbDurgAnalyzePresenter(WinDidDbDurgAnalyzeDate.View view) {
        this.view = view;
        attachView();
    }

    /**
     * Fetches with the given parameters and, on a usable reply, pushes it to the view and then
     * chains onYpfxfilter, so the filter request always follows a successful onMostNum.
     */
    @Override
    public void onMostNum(HashMap<String, String> configView) {

        addSubscription(apiStores.mostnum(configView), new TipApiCallback<WinDidDbDurgAnalyzeMostNumModel>() {
            @Override
            public void onSuccess(WinDidDbDurgAnalyzeMostNumModel model) {
                // The reply counts as usable only with code 200 and at least one guifanname entry;
                // a null model, other code, null data or empty list all show the empty state and
                // skip the filter request.
                if (model != null && model.getCode() == 200 && model.getData() != null && model.getData().getGuifanname() != null && model.getData().getGuifanname().size() > 0) {
                    view.onMostNum(model);
                    // Only the first guifanname entry's key is used, so the filters shown belong
                    // to that entry and not to any other in the list.
                    onYpfxfilter(model.getData().getGuifanname().get(0).getKey());
                } else {
                    view.onShowNull();
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                // Cancels the runnable posted in onStart so it cannot run after the request has
                // already failed.
                handler.removeCallbacks(runnable);
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();// 暂无数据
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // The runnable is posted with a 50 ms delay only while first_into is false; the
                // onSuccess above does not remove it, so it can still fire after a successful
                // reply.
                if (!first_into){
                    handler.postDelayed(runnable, 50);
                }
            }
        });
    }

    /**
     * Builds the filter groups for one key; the list sent to the view can hold zero, one or two
     * groups, guige first and bzguige second, depending on which arrays the reply carries.
     */
    @Override
    public void onYpfxfilter(String key) {
        addSubscription(apiStores.onYpfxfilter(key), new TipApiCallback<WindidDbYpfxfilterModel>() {
            @Override
            public void onSuccess(WindidDbYpfxfilterModel model) {
                if (model != null && model.getData() != null && model.getCode() == 200) {
                    view.onHideLoading();
                    // guige
                    ArrayList<FilterListBean> beanList = new ArrayList<>();
                    // The guige group is added only when that array is present and non-empty;
                    // otherwise the view simply gets no group for it.
                    if (model.getData().getGuige() != null && model.getData().getGuige().size() > 0) {

                        FilterListBean bean = new FilterListBean();
                        bean.setCname("规格（中标价为最小制剂单位的价格）");
                        bean.setName("guige");

                        try {
                            // The items are turned into JSON and back so they become DrupMenuBean
                            // objects, which is the type the filter group holds.
                            bean.setDrupMenu(JsonUtils.jsonToArray(JsonUtils.arrayToJson(model.getData().getGuige()), FilterListBean.DrupMenuBean.class));
                            beanList.add(bean);
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        }
                    }

                    // bzguige
                    if(model.getData().getBzguige()!=null && model.getData().getBzguige().size()>0){
                        // Built the same way as the guige group, but it also gets a leading entry
                        // and is saved for later use.
                        FilterListBean bean = new FilterListBean();
                        bean.setCname("规格（带包装转换比）");
                        bean.setName("bzguige");

                        try {
                            bean.setDrupMenu(JsonUtils.jsonToArray(JsonUtils.arrayToJson(model.getData().getBzguige()), FilterListBean.DrupMenuBean.class));
                            // An extra DrupMenuBean with only its key set is inserted at index 0,
                            // so a reply with three sizes gives a menu of four entries with the
                            // added one first.
                            FilterListBean.DrupMenuBean dru0 =new FilterListBean.DrupMenuBean();
                            dru0.setKey("全部");
                            bean.getDrupMenu().add(0,dru0);
                            beanList.add(bean);

                            // The saved menu includes the inserted first entry, because it is
                            // written after the insertion; it overwrites any earlier value under
                            // the windb_filter key.
                            SharePrenceHelper.setInfo("windb_filter",JsonUtils.arrayToJson(bean.getDrupMenu()));
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        }
                    }

                    // Called even when beanList is empty, so the view must cope with a reply that
                    // carried neither array.
                    view.onLoadDataFilter(model,beanList);
                } else {
                    view.onShowNull();
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                handler.removeCallbacks(runnable);
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();// 暂无数据
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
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

    /**
     * Passes the raw JSON reply straight to the view with no code or content check; only the
     * failure path is handled here.
     */
    @Override
    public void onConfigView(String config) {

        addSubscription(apiStores.configView(config), new TipApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                view.onConfigView(model);
            }

            @Override
            public void onFailure(BaseModel model) {
                // Unlike the other failure handlers, this one has no 11028 branch, so that code
                // falls through to the network check and then the empty state.
                handler.removeCallbacks(runnable);
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }
        });
    }

    /**
     * 第一页
     * @param map
     * @param isFirst  第一次不加参数
     */
    @Override
    public void onYpfxtj(String map, boolean isFirst) {

        // The name stays empty unless isFirst is true, so later calls send only the map.
        String name = "";
        // With isFirst true and map "a=1", the buffer yields "name=药品分析,a=1", and the same map is
        // still sent as the first argument.
        if (isFirst){
            StringBuffer sb = new StringBuffer();
            sb.append("name=药品分析").append(",").append(map);
             name = sb.toString();
        }


        LogUtil.e("name--->"+name);

        // Both strings go to the request; the reply model is checked in onSuccess before the view
        // sees it.
        addSubscription(apiStores.onYpfxtj(map, name), new TipApiCallback<WinDidDbDurgAnalyzeModel>() {
            @Override
            public void onSuccess(WinDidDbDurgAnalyzeModel model) {
                // Only a code 200 reply with data reaches the view; any other success reply shows
                // the empty state.
                handler.removeCallbacks(runnable);
                if (model != null && model.getData() != null && model.getCode() == 200) {
                    view.onHideLoading();
                    view.onLoadData(model);
                } else {
                    view.onShowNull();
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                handler.removeCallbacks(runnable);
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();// 暂无数据
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Starting this request clears first_into before any reply arrives.
                first_into = false;
            }
        });
    }

    /**
     * Fetches yearly figures and turns them into five lists of the same length, one entry per
     * year, sorted by year key, for the view; any failure of shape or parsing still gives the view
     * five empty lists.
     */
    @Override
    public void onYpfxTime(final HashMap<String, String> map) {

        addSubscription(apiStores.onYpfxTime(map), new TipApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                handler.removeCallbacks(runnable);
                try {
                    // The Gson JsonObject is reparsed as an org.json JSONObject so that getInt,
                    // getJSONObject and getJSONArray can be used; any missing field throws
                    // JSONException and lands in the catch below.
                    JSONObject jsonObject = new JSONObject(model.toString());
                    // A reply with code 4111 is treated as empty and the view gets empty lists
                    // rather than the empty-state screen.
                    if (model != null && jsonObject.getInt("code") != 4111 && jsonObject.getJSONObject("data") != null) {
                        // Each element of data.year must be an object with key, percentiles, min,
                        // avg and max; a missing number throws and empties the whole chart.
                        JSONArray data = jsonObject.getJSONObject("data").getJSONArray("year");
                        if (data != null && data.length() > 0) {

                            ArrayList<String> datas = new ArrayList<>();
                            ArrayList<String> datas_percentiles = new ArrayList<>();
                            ArrayList<String> datas_min = new ArrayList<>();
                            ArrayList<String> datas_avg = new ArrayList<>();
                            ArrayList<String> datas_max = new ArrayList<>();
                            List<JSONObject> mJsonObjects = new ArrayList<JSONObject>();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject subObject = data.getJSONObject(i);
                                mJsonObjects.add(subObject);
                            }
                            // 年份排序
                            Collections.sort(mJsonObjects, new Comparator<JSONObject>() {
                                // Keys are compared as strings, so the order is lexical: "2019"
                                // comes before "2020", and equal-length year strings sort the same
                                // as numbers.
                                private String KEY_NAME = "key";

                                @Override
                                public int compare(JSONObject o1, JSONObject o2) {
                                    String valA = new String();
                                    String valB = new String();

                                    try {
                                        valA = (String) o1.get(KEY_NAME);
                                        valB = (String) o2.get(KEY_NAME);
                                    } catch (JSONException e) {
                                    }

                                    return valA.compareTo(valB);
                                }
                            });


                            // One pass fills all five lists at the same index, so position k of
                            // every list describes the same year.
                            for (int k = 0; k < mJsonObjects.size(); k++) {
                                // Only values above zero are kept as text; zero or a negative
                                // number becomes the literal "null". For percentiles 12.5 the list
                                // gets "12.5", for 0.0 it gets "null".
                                if (mJsonObjects.get(k).getDouble("percentiles") > 0) {
                                    datas_percentiles.add(String.valueOf(mJsonObjects.get(k).getDouble("percentiles")));
                                } else {
                                    datas_percentiles.add("null");
                                }
                                if (mJsonObjects.get(k).getDouble("min") > 0) {
                                    datas_min.add(String.valueOf(mJsonObjects.get(k).getDouble("min")));
                                } else {
                                    datas_min.add("null");
                                }
                                if (mJsonObjects.get(k).getDouble("avg") > 0) {
                                    datas_avg.add(String.valueOf(mJsonObjects.get(k).getDouble("avg")));
                                } else {
                                    datas_avg.add("null");
                                }
                                if (mJsonObjects.get(k).getDouble("max") > 0) {
                                    datas_max.add(String.valueOf(mJsonObjects.get(k).getDouble("max")));
                                } else {
                                    datas_max.add("null");
                                }
                                // The year key goes in last but at the same index k as its four
                                // values.
                                datas.add(mJsonObjects.get(k).getString("key"));
                            }
                            // The chart name comes from the request map's name entry, which is
                            // null if the caller left it out.
                            view.onLoadData(map.get("name"), datas, datas_percentiles, datas_min, datas_avg, datas_max);
                        } else {
                            // An empty year array still yields a call with five empty lists, so
                            // the view always gets one onLoadData call per reply.
                            view.onLoadData(map.get("name"), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                        }
                    } else {
                        view.onLoadData(map.get("name"), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onLoadData(map.get("name"), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                handler.removeCallbacks(runnable);
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();// 暂无数据
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    // A failure that is not a permission, 11028 or offline case still clears the
                    // line chart with empty lists instead of showing the empty state.
                    view.onLoadData(map.get("name"), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());//折线图
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Fetches per-company figures, sorts the companies from largest to smallest max, and sends six
     * parallel lists, the five used for yearly data plus first_count, to the view.
     */
    @Override
    public void onYpfxCom(final HashMap<String, String> map) {

        addSubscription(apiStores.onYpfxCom(map), new TipApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                handler.removeCallbacks(runnable);
                try {
                    JSONObject jsonObject = new JSONObject(model.toString());
                    if (model != null && jsonObject.getInt("code") != 4111 && jsonObject.getJSONObject("data") != null) {
                        // The companies come from data.qiye; each needs key, percentiles, min,
                        // avg, max and first_count or the whole reply is dropped to empty lists.
                        JSONArray data = jsonObject.getJSONObject("data").getJSONArray("qiye");
                        if (data != null && data.length() > 0) {
                            ArrayList<String> datas = new ArrayList<>();
                            ArrayList<String> datas_percentiles = new ArrayList<>();
                            ArrayList<String> datas_min = new ArrayList<>();
                            ArrayList<String> datas_avg = new ArrayList<>();
                            ArrayList<String> datas_max = new ArrayList<>();
                            ArrayList<String> datas_first = new ArrayList<>();
                            List<JSONObject> mJsonObjects = new ArrayList<JSONObject>();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject subObject = data.getJSONObject(i);
                                mJsonObjects.add(subObject);
                            }
                            // Collections.sort 对数组中数据进行排序
                            Collections.sort(mJsonObjects, new Comparator<JSONObject>() {
                                // 排序规则：JSONObject 对象中 max值 的大小  （从大到小）
                                private String KEY_NAME = "max";

                                @Override
                                public int compare(JSONObject o1, JSONObject o2) {
                                    // Both values start at zero and stay so only if reading them
                                    // fails.
                                    Double valA = 0.0;
                                    Double valB = 0.0;

                                    try {
                                        valA = o1.getDouble(KEY_NAME);
                                    } catch (JSONException e) {
                                        // When the first object has no max, the pair is reported
                                        // as equal without reading the second.
                                        return 0;
                                    }
                                    try {
                                        valB = o2.getDouble(KEY_NAME);
                                    } catch (JSONException e) {
                                    }

                                    // Arguments are swapped to sort descending: for max values
                                    // 30.0 and 45.5 the 45.5 company comes first.
                                    return valB.compareTo(valA);
                                }
                            });

                            for (int k = 0; k < mJsonObjects.size(); k++) {
                                // Company names go in first here, but still at index k, matching
                                // the values added next.
                                datas.add(mJsonObjects.get(k).getString("key"));
                                if (mJsonObjects.get(k).getDouble("percentiles") > 0) {
                                    datas_percentiles.add(String.valueOf(mJsonObjects.get(k).getDouble("percentiles")));
                                } else {
                                    datas_percentiles.add("null");
                                }
                                if (mJsonObjects.get(k).getDouble("min") > 0) {
                                    datas_min.add(String.valueOf(mJsonObjects.get(k).getDouble("min")));
                                } else {
                                    datas_min.add("null");
                                }
                                if (mJsonObjects.get(k).getDouble("avg") > 0) {
                                    datas_avg.add(String.valueOf(mJsonObjects.get(k).getDouble("avg")));
                                } else {
                                    datas_avg.add("null");
                                }
                                if (mJsonObjects.get(k).getDouble("max") > 0) {
                                    datas_max.add(String.valueOf(mJsonObjects.get(k).getDouble("max")));
                                } else {
                                    datas_max.add("null");
                                }

                                // 首次中标企业数量统计
                                if (mJsonObjects.get(k).getDouble("first_count") > 0) {

                                    // first_count is kept as the raw JSON string and not
                                    // reformatted through a double, so 3 stays "3" and is not
                                    // turned into "3.0".
                                    datas_first.add(mJsonObjects.get(k).getString("first_count"));
                                } else {
                                    datas_first.add("null");
                                }
                            }
                            // This call takes six lists; the empty-case calls below also pass six
                            // so the view sees the same shape every time.
                            view.onLoadData(map.get("name"), datas, datas_percentiles, datas_min, datas_avg, datas_max, datas_first);
                        } else {
                            view.onLoadData(map.get("name"), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                        }
                    } else {
                        view.onLoadData(map.get("name"), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onLoadData(map.get("name"), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                handler.removeCallbacks(runnable);
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();// 暂无数据
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    // Other failures clear the bar chart with six empty lists.
                    view.onLoadData(map.get("name"), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());//条形图
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }
        });

    }

    /**
     * Works like onYpfxCom on the data.first array, with the same descending max sort, but without
     * first_count and delivering through onLoadData2 with five lists.
     */
    @Override
    public void onYpfxFirst(final HashMap<String, String> map) {

        addSubscription(apiStores.onYpfxFirst(map), new TipApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                handler.removeCallbacks(runnable);
                try {
                    JSONObject jsonObject = new JSONObject(model.toString());
                    if (model != null && jsonObject.getInt("code") != 4111 && jsonObject.getJSONObject("data") != null) {
                        // Each entry in data.first needs key, percentiles, min, avg and max; a
                        // missing one throws and sends empty lists.
                        JSONArray data = jsonObject.getJSONObject("data").getJSONArray("first");
                        if (data != null && data.length() > 0) {
                            ArrayList<String> datas = new ArrayList<>();
                            ArrayList<String> datas_percentiles = new ArrayList<>();
                            ArrayList<String> datas_min = new ArrayList<>();
                            ArrayList<String> datas_avg = new ArrayList<>();
                            ArrayList<String> datas_max = new ArrayList<>();

                            List<JSONObject> mJsonObjects = new ArrayList<JSONObject>();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject subObject = data.getJSONObject(i);
                                mJsonObjects.add(subObject);
                            }
                            Collections.sort(mJsonObjects, new Comparator<JSONObject>() {
                                // 排序规则：JSONObject 对象中 max值 的大小  （从大到小）
                                private String KEY_NAME = "max";

                                @Override
                                public int compare(JSONObject o1, JSONObject o2) {
                                    Double valA = 0.0;
                                    Double valB = 0.0;

                                    try {
                                        valA = o1.getDouble(KEY_NAME);
                                    } catch (JSONException e) {
                                        return 0;
                                    }
                                    try {
                                        valB = o2.getDouble(KEY_NAME);
                                    } catch (JSONException e) {
                                    }

                                    return valB.compareTo(valA);
                                }
                            });

                            for (int k = 0; k < mJsonObjects.size(); k++) {
                                datas.add(mJsonObjects.get(k).getString("key"));
                                if (mJsonObjects.get(k).getDouble("percentiles") > 0) {
                                    datas_percentiles.add(String.valueOf(mJsonObjects.get(k).getDouble("percentiles")));
                                } else {
                                    datas_percentiles.add("null");
                                }
                                if (mJsonObjects.get(k).getDouble("min") > 0) {
                                    datas_min.add(String.valueOf(mJsonObjects.get(k).getDouble("min")));
                                } else {
                                    datas_min.add("null");
                                }
                                if (mJsonObjects.get(k).getDouble("avg") > 0) {
                                    datas_avg.add(String.valueOf(mJsonObjects.get(k).getDouble("avg")));
                                } else {
                                    datas_avg.add("null");
                                }
                                if (mJsonObjects.get(k).getDouble("max") > 0) {
                                    datas_max.add(String.valueOf(mJsonObjects.get(k).getDouble("max")));
                                } else {
                                    datas_max.add("null");
                                }
                            }
                            // Results go to onLoadData2, so this data set is routed to a different
                            // view method from the ones filled by onYpfxTime and onYpfxCom.
                            view.onLoadData2(map.get("name"), datas, datas_percentiles, datas_min, datas_avg, datas_max);
                        } else {
                            view.onLoadData2(map.get("name"), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                        }
                    } else {
                        view.onLoadData2(map.get("name"), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onLoadData2(map.get("name"), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                handler.removeCallbacks(runnable);
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();// 暂无数据
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onLoadData2(map.get("name"), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Builds a grid for the view: one row per key, one column per distinct year, and one [row,
     * column, value] triple for each year a key actually has.
     */
    @Override
    public void onYpfxArea(final HashMap<String, String> map) {

        addSubscription(apiStores.onYpfxArea(map), new TipApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                handler.removeCallbacks(runnable);
                try {
                    JSONObject jsonObject = new JSONObject(model.toString());
                    if (model != null && jsonObject.getInt("code") != 4111 && jsonObject.getJSONObject("data") != null) {
                        // getString on an array returns its JSON text, which JsonUtils then parses
                        // into FirstsBean objects.
                        String data = jsonObject.getJSONObject("data").getString("first");
                        if (data != null && !data.equals("")) {
                            try {
                                // A parse failure sends empty row and column lists and a null
                                // triple list, the same as the empty-data cases.
                                List<ZhongBiaoKSHModel.DataBean.FirstsBean> firstsBeans = JsonUtils.jsonToArray(data, ZhongBiaoKSHModel.DataBean.FirstsBean.class);
                                ArrayList<String> ks = new ArrayList<>();// key

                                ArrayList<String> years = new ArrayList<>();// 年份

                                // Collects row keys in reply order and every year bucket key,
                                // duplicates included, across all rows.
                                for (int i = 0; i < firstsBeans.size(); i++) {
                                    ks.add(firstsBeans.get(i).getKey());

                                    for (int j = 0; j < firstsBeans.get(i).getYear().getBuckets().size(); j++) {
                                        years.add(firstsBeans.get(i).getYear().getBuckets().get(j).getKey());
                                    }
                                }
                                // 年份去重
                                HashSet set = new HashSet(years);
                                // Copying the years into a HashSet and back drops duplicates but
                                // loses their order, which the sort below restores.
                                years.clear();
                                years.addAll(set);
                                // Years are sorted as strings, so the column indexes follow
                                // lexical year order.
                                Collections.sort(years);// 年份排序


                                // datas 数据处理
                                ArrayList<Integer[]> mDatas = new ArrayList<>();
                                // Each row is matched against each sorted year. With row A having
                                // years 2019 and 2020, row B only 2020, the columns are [2019,
                                // 2020] and the triples are [0,0,a19], [0,1,a20], [1,1,b20]; B has
                                // no triple for 2019.
                                for (int i = 0; i < ks.size(); i++) {
                                    for (int j1 = 0; j1 < years.size(); j1++) {
                                        for (int j2 = 0; j2 < firstsBeans.get(i).getYear().getBuckets().size(); j2++) {
                                            if (years.get(j1).equals(firstsBeans.get(i).getYear().getBuckets().get(j2).getKey())) {
                                                mDatas.add(new Integer[]{i, j1, firstsBeans.get(i).getYear().getBuckets().get(j2).getQiye().getValue()});
                                            }
                                        }
                                    }
                                }
                                // The view gets the row keys, the sorted years and the triples,
                                // whose first two numbers index into those two lists.
                                view.onLoadData(map.get("name"), ks, years, mDatas);
                            } catch (JsonUtils.JsonException e) {
                                e.printStackTrace();
                                // Unlike the other empty cases in this class, the third argument
                                // here is null, not an empty list, so the view must check for
                                // null.
                                view.onLoadData(map.get("name"), new ArrayList<>(), new ArrayList<>(), null);
                            }

                        } else {
                            view.onLoadData(map.get("name"), new ArrayList<>(), new ArrayList<>(), null);
                        }
                    } else {
                        view.onLoadData(map.get("name"), new ArrayList<>(), new ArrayList<>(), null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onLoadData(map.get("name"), new ArrayList<>(), new ArrayList<>(), null);
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                handler.removeCallbacks(runnable);
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();// 暂无数据
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    // Other failures also clear the grid, again with a null triple list.
                    view.onLoadData(map.get("name"), new ArrayList<>(), new ArrayList<>(), null);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }
        });
    }
}
