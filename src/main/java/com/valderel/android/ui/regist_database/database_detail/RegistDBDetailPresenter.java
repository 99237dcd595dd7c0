/*
 * Fetches three kinds of data for a record's detail screen and passes each to the view: a config
 * check, a read result and a timeline. Every request goes through the inherited addSubscription,
 * and its success and failure callbacks update the view. The shared is_into flag links the calls:
 * a failed config or timeline request, or a rejected config, sets it, and the next onRead or
 * onTimeLine start posts the inherited runnable only when it is set. Timeline entries are parsed
 * twice, once into model objects and once as raw JSON, so each entry gets an itemtype and
 * pingshenMin entries also get a list of status maps.
 */
package com.valderel.android.ui.regist_database.database_detail;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.RegistDataBaseTimeModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RegistDBDetailPresenter extends BasePresenter implements RegistDBDetailDate.Presenter {

    /**
     * Receives every result and is set once in the constructor.
     */
    private RegistDBDetailDate.View view;


    public RegistDBDetailPresenter(RegistDBDetailDate.View view) {
        this.view = view;
        // Called only after view is assigned.
        attachView();
    }

    @Override
    public void onConfigView(String nid) {

        // A config response counts as usable only with code 200, non-null data and a non-null
        // tableconf.
        addSubscription(apiStores.configView(nid), new NOApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {

                try {
                    ConfigViewModel timeModel = JsonUtils.jsonToObject(result.toString(), ConfigViewModel.class);
                    // Any one failed check sets is_into, so the next onRead or onTimeLine start
                    // posts the runnable again, and it shows a toast plus the empty view.
                    if (timeModel.getCode() != 200 || timeModel.getData() == null||timeModel.getData().getTableconf()==null) {
                        is_into = true;
                        ToastUtils.showLong(App.app, "权限请求错误，请重新进入页面");
                        view.onShowNull();
                    } else {
                        is_into = false;
                        view.onConfigView(timeModel);
                    }
                } catch (JsonUtils.JsonException e) {
                    // A parse error is only logged; is_into stays false from onStart and the view
                    // gets no callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Unlike onRead and onTimeLine, this start posts the runnable every time, whatever
                // is_into holds, and then clears is_into.
                handler.postDelayed(runnable,50);
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                // Setting is_into here lets the next onRead or onTimeLine start post the runnable.
                is_into = true;
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                // Only the exact message "11016" goes to nopression; any other message, including
                // an empty one, shows the empty view. msg is the receiver of equals, so it must
                // not be null.
                if (msg.equals("11016")){
                    view.nopression();
                }else {
                    view.onShowNull();
                }
            }
        });

    }


    @Override
    public void onRead(String nid,String type) {

        addSubscription(apiStores.OnRead(nid,type), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                // Drops the runnable posted with a 50 ms delay in onStart if it is still pending.
                handler.removeCallbacks(runnable);
                view.onHideLoading();

                try {
                    // String.valueOf yields the Gson tree's JSON text, which org.json parses again
                    // to read code.
                    JSONObject data = new JSONObject(String.valueOf(model));
                    // Only code 200 passes the whole object on. A missing code throws
                    // JSONException, which is only logged, so the view gets neither data nor the
                    // empty state.
                    if (data.getInt("code") == 200) {
                        view.onLoadData(data);
                    } else {
                        //没数据
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // The runnable is posted only if an earlier failure left is_into set. The flag is
                // cleared either way, so one failure leads to at most one post.
                if (is_into)
                    handler.postDelayed(runnable,50);
                is_into=false;

            }

            @Override
            public void onFailure(String msg) {

                // Unlike the other two failure handlers, this one leaves is_into unchanged.
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                if (msg.equals("11016")){
                    view.nopression();
                }else {
                    view.onShowNull();
                }
            }
        });

    }

    @Override
    public void onTimeLine(String nid) {

        // Builds the timeline list: each entry gets an itemtype from 0 to 3, and pingshenMin
        // entries also get their status maps before the whole list goes to onLoadData.
        addSubscription(apiStores.OnTimeLine(nid), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                JsonObject respone = model;
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // Holds the same DataBean references as timeModel.getData(), so the setItemtype
                // and setData calls below show up in the list given to the view.
                ArrayList<RegistDataBaseTimeModel.DataBean> arrayList = new ArrayList<>();
                // A missing key or a non-object element throws and aborts the whole list.
                // onLoadData is then not called, and the view shows the empty state.
                try {
                    RegistDataBaseTimeModel timeModel = JsonUtils.jsonToObject(respone.toString(), RegistDataBaseTimeModel.class);
                    // A response without data shows the empty view and stops. An empty list passes
                    // through and reaches onLoadData with no entries.
                    if (timeModel.getData() == null) {
                        view.onShowNull();
                        return;
                    }
                    arrayList.addAll(timeModel.getData());
                    // The raw array gives key access to append.zhuanye. It is read at the same
                    // index i as the model list, so both must keep the same order and length.
                    JSONObject jsonObject1 = new JSONObject(respone.toString());
                    JSONArray jsonArray = jsonObject1.getJSONArray("data");

                    for (int i = 0; i < timeModel.getData().size(); i++) {
                        RegistDataBaseTimeModel.DataBean dataBean =timeModel.getData().get(i);
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Entries named pingshenMin become itemtype 3 and carry one map per usable
                        // key, in the fixed order linchuang, yaoliduli, tongji, yaoxue.
                        if (dataBean.getName().equals("pingshenMin")) {
                            ArrayList<Map<String, String>> zhuanyeMapArrayList = new ArrayList<>();
                            // Both append and zhuanye must be objects; otherwise getJSONObject
                            // throws and the whole list ends in the empty view.
                            JSONObject zhuanyeronghe = jsonObject.getJSONObject("append").getJSONObject("zhuanye");
                            // A key that is missing or reads as an empty string adds no map.
                            // getString returns a nested object as its JSON text, and JSONTokener
                            // turns it back into a JSONObject; a plain string or number stays a
                            // non-object.
                            if (zhuanyeronghe.has("linchuang") && !zhuanyeronghe.getString("linchuang").equals("")) {
                                Object zhuanyeobject = new JSONTokener(zhuanyeronghe.getString("linchuang")).nextValue();
                                HashMap<String, String> zhuanyemap = new HashMap<>();
                                zhuanyemap.put("name", "临床专业");
                                if (zhuanyeobject instanceof JSONObject) {
                                    JSONObject jsonObject2 = (JSONObject) zhuanyeobject;
                                    // Each stage key fills its own slot: daishenpin goes to
                                    // status1, zaishenpin to status2 and wanchengshenpin to
                                    // status3. For example {"zaishenpin":{"label":"A","date":"D"}}
                                    // gives name plus status2 "A\nD".
                                    if (jsonObject2.has("daishenpin")) {
                                        zhuanyemap.put("status1", assembly(jsonObject2.getJSONObject("daishenpin")));
                                    }
                                    if (jsonObject2.has("zaishenpin")) {
                                        zhuanyemap.put("status2", assembly(jsonObject2.getJSONObject("zaishenpin")));
                                    }

                                    if (jsonObject2.has("wanchengshenpin")) {
                                        zhuanyemap.put("status3", assembly(jsonObject2.getJSONObject("wanchengshenpin")));
                                    }
                                    // Only when none of the three stage keys exists does status1
                                    // fall back to the sibling zhuanyemax, or to "" if that is
                                    // absent too.
                                    if (!jsonObject2.has("daishenpin") && !jsonObject2.has("wanchengshenpin") && !jsonObject2.has("zaishenpin")) {
                                        if (zhuanyeronghe.has("zhuanyemax")) {
                                            zhuanyemap.put("status1", assembly(zhuanyeronghe.getJSONObject("zhuanyemax")));
                                        } else {
                                            zhuanyemap.put("status1", "");
                                        }
                                    }
                                } else if (zhuanyeronghe.has("zhuanyemax")) {
                                    zhuanyemap.put("status1", assembly(zhuanyeronghe.getJSONObject("zhuanyemax")));
                                }
                                zhuanyeMapArrayList.add(zhuanyemap);
                            }

                            // Same steps as the linchuang block, for yaoliduli with its own
                            // display name; its map follows linchuang's in the list.
                            if (zhuanyeronghe.has("yaoliduli") && !zhuanyeronghe.getString("yaoliduli").equals("")) {
                                Object zhuanyeobject = new JSONTokener(zhuanyeronghe.getString("yaoliduli")).nextValue();
                                HashMap<String, String> zhuanyemap = new HashMap<>();
                                zhuanyemap.put("name", "药理毒理专业");
                                if (zhuanyeobject instanceof JSONObject) {
                                    JSONObject jsonObject2 = (JSONObject) zhuanyeobject;
                                    if (jsonObject2.has("daishenpin")) {
                                        zhuanyemap.put("status1", assembly(jsonObject2.getJSONObject("daishenpin")));
                                    }
                                    if (jsonObject2.has("zaishenpin")) {
                                        zhuanyemap.put("status2", assembly(jsonObject2.getJSONObject("zaishenpin")));
                                    }

                                    if (jsonObject2.has("wanchengshenpin")) {
                                        zhuanyemap.put("status3", assembly(jsonObject2.getJSONObject("wanchengshenpin")));
                                    }
                                    if (!jsonObject2.has("daishenpin") && !jsonObject2.has("wanchengshenpin") && !jsonObject2.has("zaishenpin")) {
                                        if (zhuanyeronghe.has("zhuanyemax")) {
                                            zhuanyemap.put("status1", assembly(zhuanyeronghe.getJSONObject("zhuanyemax")));
                                        } else {
                                            zhuanyemap.put("status1", "");
                                        }
                                    }
                                } else if (zhuanyeronghe.has("zhuanyemax")) {
                                    zhuanyemap.put("status1", assembly(zhuanyeronghe.getJSONObject("zhuanyemax")));
                                }
                                zhuanyeMapArrayList.add(zhuanyemap);
                            }

                            // Same steps again for tongji, placed third in the list.
                            if (zhuanyeronghe.has("tongji") && !zhuanyeronghe.getString("tongji").equals("")) {
                                Object zhuanyeobject = new JSONTokener(zhuanyeronghe.getString("tongji")).nextValue();
                                HashMap<String, String> zhuanyemap = new HashMap<>();
                                zhuanyemap.put("name", "统计专业");
                                if (zhuanyeobject instanceof JSONObject) {
                                    JSONObject jsonObject2 = (JSONObject) zhuanyeobject;
                                    if (jsonObject2.has("daishenpin")) {
                                        zhuanyemap.put("status1", assembly(jsonObject2.getJSONObject("daishenpin")));
                                    }
                                    if (jsonObject2.has("zaishenpin")) {
                                        zhuanyemap.put("status2", assembly(jsonObject2.getJSONObject("zaishenpin")));
                                    }

                                    if (jsonObject2.has("wanchengshenpin")) {
                                        zhuanyemap.put("status3", assembly(jsonObject2.getJSONObject("wanchengshenpin")));
                                    }
                                    if (!jsonObject2.has("daishenpin") && !jsonObject2.has("wanchengshenpin") && !jsonObject2.has("zaishenpin")) {
                                        if (zhuanyeronghe.has("zhuanyemax")) {
                                            zhuanyemap.put("status1", assembly(zhuanyeronghe.getJSONObject("zhuanyemax")));
                                        } else {
                                            zhuanyemap.put("status1", "");
                                        }
                                    }
                                } else if (zhuanyeronghe.has("zhuanyemax")) {
                                    zhuanyemap.put("status1", assembly(zhuanyeronghe.getJSONObject("zhuanyemax")));
                                }
                                zhuanyeMapArrayList.add(zhuanyemap);
                            }

                            // Same steps for yaoxue, always last in the list.
                            if (zhuanyeronghe.has("yaoxue") && !zhuanyeronghe.getString("yaoxue").equals("")) {
                                Object zhuanyeobject = new JSONTokener(zhuanyeronghe.getString("yaoxue")).nextValue();
                                HashMap<String, String> zhuanyemap = new HashMap<>();
                                zhuanyemap.put("name", "药学专业");
                                if (zhuanyeobject instanceof JSONObject) {
                                    JSONObject jsonObject2 = (JSONObject) zhuanyeobject;
                                    if (jsonObject2.has("daishenpin")) {
                                        zhuanyemap.put("status1", assembly(jsonObject2.getJSONObject("daishenpin")));
                                    }
                                    if (jsonObject2.has("zaishenpin")) {
                                        zhuanyemap.put("status2", assembly(jsonObject2.getJSONObject("zaishenpin")));
                                    }

                                    if (jsonObject2.has("wanchengshenpin")) {
                                        zhuanyemap.put("status3", assembly(jsonObject2.getJSONObject("wanchengshenpin")));
                                    }
                                    if (!jsonObject2.has("daishenpin") && !jsonObject2.has("wanchengshenpin") && !jsonObject2.has("zaishenpin")) {
                                        if (zhuanyeronghe.has("zhuanyemax")) {
                                            zhuanyemap.put("status1", assembly(zhuanyeronghe.getJSONObject("zhuanyemax")));
                                        } else {
                                            zhuanyemap.put("status1", "");
                                        }
                                    }
                                } else if (zhuanyeronghe.has("zhuanyemax")) {
                                    zhuanyemap.put("status1", assembly(zhuanyeronghe.getJSONObject("zhuanyemax")));
                                }
                                zhuanyeMapArrayList.add(zhuanyemap);
                            }

                            // The list is attached only when append was mapped into the model.
                            // With a null append it is built but not stored, and itemtype 3 is
                            // still set.
                            if (dataBean.getAppend()!=null){
                                dataBean.getAppend().setData(zhuanyeMapArrayList);
                            }
                            dataBean.setItemtype(3);
                        } else {

                            // A non-null xinbao, or a name of buchongmin or xinbaomin, gives
                            // itemtype 2. This is checked before the menu, so these entries never
                            // reach getDrupMenu.
                            if (dataBean.getXinbao() != null ||dataBean.getName().equals("buchongmin")||dataBean.getName().equals("xinbaomin")) {
                                dataBean.setItemtype(2);
                            } else {

                                // Remaining entries read getDrupMenu(), which must be non-null
                                // here. A node_type of exactly "parent" gives 0, and a null or any
                                // other node_type gives 1.
                                if (dataBean.getDrupMenu().getNode_type()!=null&&dataBean.getDrupMenu().getNode_type().equals("parent")) {
                                    dataBean.setItemtype(0);
                                } else {
                                    dataBean.setItemtype(1);
                                }
                            }
                        }
                    }
                    // Reached only when every entry was classified without an exception; the list
                    // holds the entries in response order.
                    view.onLoadData(arrayList);
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                    // Both parse failures end in the empty view, unlike onRead, where a JSON error
                    // is only logged.
                    view.onShowNull();
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onShowNull();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Same is_into rule as onRead's start: post only after an earlier failure, then
                // clear the flag.
                if (is_into)
                    handler.postDelayed(runnable,50);
                is_into=false;
            }

            @Override
            public void onFailure(String msg) {
                view.onHideLoading();
                // Sets is_into so the next onRead or onTimeLine start posts the runnable again.
                is_into=true;
                handler.removeCallbacks(runnable);
                if (msg.equals("11016")){
                    view.nopression();
                }else {
                    view.onShowNull();
                }
            }
        });

    }

    // Joins "label" and the optional "date" with a line break; "" if "label" is missing.
    private String assembly(JSONObject jsonObject) {

        // label is appended first, so the line break is added even with no date: {"label":"L"}
        // gives "L\n" and {"label":"L","date":"D"} gives "L\nD". On an exception the partial
        // buffer is discarded.
        StringBuffer stringBuffer = new StringBuffer();
        try {
            stringBuffer.append(jsonObject.getString("label"));
            stringBuffer.append("\n");
            if (jsonObject.has("date")) {
                stringBuffer.append(jsonObject.getString("date"));
            }
            return stringBuffer.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

}
