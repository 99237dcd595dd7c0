/*
 * Drives a detail screen by sending two requests through the inherited subscription helper and
 * turning their JSON replies into calls on the view. onRead hands the parsed reply on when its
 * code is 200. onTimeLine parses its reply twice, once into model beans and once as raw JSON,
 * gives each timeline entry an item type, and builds per-specialty status rows for the pingshenMin
 * entry. Both requests share the inherited handler, runnable and is_into flag. A start while
 * is_into is set schedules the runnable 50 ms ahead, and each success or failure cancels it before
 * hiding the loading state.
 */
package com.valderel.android.ui.regist_database.database_detail;

import com.google.gson.JsonObject;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.RegistDataBaseTimeModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DataBase_DetailPresenter extends BasePresenter<DataBase_DetailModel> implements DataBase_DetailDate.Presenter {
    /**
     * Receiver of every result; it is set in the constructor and used by all callbacks, so it must
     * not be null.
     */
    private DataBase_DetailDate.View view;

    public DataBase_DetailPresenter(DataBase_DetailDate.View view) {
        this.view=view;
        // The view field is assigned first, so it is already set when attachView runs.
        attachView();
    }

    /**
     * Sends the read and msg_readid arguments unchanged, then reports the reply to the view as a
     * whole JSON object rather than as a parsed model.
     */
    @Override
    public void onRead(String read, String msg_readid) {
        addSubscription(apiStores.OnRead(read, msg_readid), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                // Cancels the runnable scheduled in onStart if it has not run yet, so a fast reply
                // never lets it fire after loading is hidden.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                try {
                    // The Gson tree is turned into text and reparsed as an org.json object,
                    // because the view's onLoadData takes that type.
                    JSONObject jsonObject=new JSONObject(String.valueOf(model));
                    int code=jsonObject.getInt("code");
                    // Only code 200 reaches onLoadData; any other code, including a missing
                    // success flag, shows the empty state.
                    if (code==200){
                        view.onLoadData(jsonObject);
                    }else {
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    // A parse error is only logged: loading is already hidden, but the view gets
                    // neither onLoadData nor onShowNull.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Only the first request started while is_into is true schedules the delayed
                // runnable; clearing the flag below stops later requests from scheduling it again.
                if (is_into){
                    handler.postDelayed(runnable,50);
                }
                is_into=false;
            }

            // Mirrors onSuccess by hiding loading and cancelling the pending runnable before
            // picking which view method to call.
            @Override
            public void onFailure(String msg) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                // The exact message "11016" routes to nopression; every other message, an empty
                // one included, routes to onShowNull.
                if (msg.equals("11016")){
                    view.nopression();
                }else {
                    view.onShowNull();
                }
            }
        });
    }

    /**
     * Fetches the timeline for the given id, then classifies each entry for the view's list.
     */
    @Override
    public void onTimeLine(String id) {
        addSubscription(apiStores.OnTimeLine(id), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // Holds the same bean objects as model.getData(), so item types and buchong data
                // set in the loop below appear in the list sent to the view.
                ArrayList<RegistDataBaseTimeModel.DataBean> list_data=new ArrayList<>();
                try {
                    // A first typed parse gives the beans; the reply is parsed again below as raw
                    // JSON to reach nested fields the beans do not expose.
                    RegistDataBaseTimeModel model= JsonUtils.jsonToObject(respone.toString(),RegistDataBaseTimeModel.class);
                    if (model.getData()!=null){
                        list_data.addAll(model.getData());
                        JSONObject jsonObject=null;
                        // Entry i of this raw array is read alongside bean i, so the two parses
                        // must list the data entries in the same order.
                        JSONArray json_array=new JSONObject(respone.toString()).getJSONArray("data");
                        for (int i=0;i<model.getData().size();i++){
                            RegistDataBaseTimeModel.DataBean dataBean=model.getData().get(i);
                            jsonObject=json_array.getJSONObject(i);
                            // pingshenMin is tested first, so it gets type 3 even when it also has
                            // xinbao.
                            if (dataBean.getName().equals("pingshenMin")){
                                ArrayList<Map<String,String>> list_s=new ArrayList<>();
                                // From here on, jsonObject is the zhuanye object. If buchong or
                                // zhuanye is missing, getJSONObject throws, and the whole timeline
                                // falls to onShowNull.
                                jsonObject=jsonObject.getJSONObject("buchong").getJSONObject("zhuanye");
                                // Each specialty key holds text that is tokenised again. A missing
                                // key or an empty string adds no row, so list_s can end up with
                                // zero to four maps.
                                if (jsonObject.has("linchuang")&&!jsonObject.getString("linchuang").equals("")){
                                    // The tokener turns the stored text back into a value. An
                                    // object gives per-stage labels; any other value, such as a
                                    // plain string, takes the else branch.
                                    Object linc = new JSONTokener(jsonObject.getString("linchuang")).nextValue();
                                    Map<String,String> map=new HashMap<>();
                                    map.put("name","临床专业");
                                    if (linc instanceof JSONObject){
                                        JSONObject o= (JSONObject) linc;
                                        // Each stage found fills its own slot: daishenpin fills
                                        // status1, zaishenpin fills status2 and wanchengshenpin
                                        // fills status3. A stage that is absent leaves its key out
                                        // of the map.
                                        if (o.has("daishenpin")){
                                            map.put("status1",assembly(o.getJSONObject("daishenpin")));
                                        }
                                        if (o.has("zaishenpin")){
                                            map.put("status2",assembly(o.getJSONObject("zaishenpin")));
                                        }
                                        if (o.has("wanchengshenpin")){
                                            map.put("status3",assembly(o.getJSONObject("wanchengshenpin")));
                                        }
                                        /**
                                         * 没有二级状态
                                         */
                                        if (!o.has("daishenpin")&&!o.has("wanchengshenpin")&&!o.has("zaishenpin")){
                                            /**
                                             * 最大补充
                                             */
                                            if (jsonObject.has("zhuanyemax")){
                                                // Used only when the object has none of the three
                                                // stages. The shared zhuanyemax label then fills
                                                // status1, and when it is absent too, status1
                                                // becomes an empty string.
                                                map.put("status1",assembly(jsonObject.getJSONObject("zhuanyemax")));
                                            }else {
                                                map.put("status1","");
                                            }
                                        }
                                    }else{
                                        // For a value that is not an object, status1 comes from
                                        // zhuanyemax when present; otherwise the row carries only
                                        // its name.
                                        if (jsonObject.has("zhuanyemax")){
                                            map.put("status1",assembly(jsonObject.getJSONObject("zhuanyemax")));
                                        }
                                    }
                                    // Rows are added in the fixed order linchuang, yaoliduli,
                                    // tongji, yaoxue, whatever order the keys have in the reply.
                                    list_s.add(map);
                                }
                                // Same row logic as the linchuang block, read from the same
                                // zhuanye object and the same zhuanyemax fallback.
                                if (jsonObject.has("yaoliduli")&&!jsonObject.getString("yaoliduli").equals("")){
                                    Object linc = new JSONTokener(jsonObject.getString("yaoliduli")).nextValue();
                                    Map<String,String> map=new HashMap<>();
                                    map.put("name","药理毒理专业");
                                    if (linc instanceof JSONObject){
                                        JSONObject o= (JSONObject) linc;
                                        if (o.has("daishenpin")){
                                            map.put("status1",assembly(o.getJSONObject("daishenpin")));
                                        }
                                        if (o.has("zaishenpin")){
                                            map.put("status2",assembly(o.getJSONObject("zaishenpin")));
                                        }
                                        if (o.has("wanchengshenpin")){
                                            map.put("status3",assembly(o.getJSONObject("wanchengshenpin")));
                                        }
                                        /**
                                         * 没有二级状态
                                         */
                                        if (!o.has("daishenpin")&&!o.has("wanchengshenpin")&&!o.has("zaishenpin")){
                                            /**
                                             * 最大补充
                                             */
                                            if (jsonObject.has("zhuanyemax")){
                                                map.put("status1",assembly(jsonObject.getJSONObject("zhuanyemax")));
                                            }else {
                                                map.put("status1","");
                                            }
                                        }
                                    }else{
                                        if (jsonObject.has("zhuanyemax")){
                                            map.put("status1",assembly(jsonObject.getJSONObject("zhuanyemax")));
                                        }
                                    }
                                    list_s.add(map);
                                }
                                // Same row logic again, for the tongji key.
                                if (jsonObject.has("tongji")&&!jsonObject.getString("tongji").equals("")){
                                    Object linc = new JSONTokener(jsonObject.getString("tongji")).nextValue();
                                    Map<String,String> map=new HashMap<>();
                                    map.put("name","统计专业");
                                    if (linc instanceof JSONObject){
                                        JSONObject o= (JSONObject) linc;
                                        if (o.has("daishenpin")){
                                            map.put("status1",assembly(o.getJSONObject("daishenpin")));
                                        }
                                        if (o.has("zaishenpin")){
                                            map.put("status2",assembly(o.getJSONObject("zaishenpin")));
                                        }
                                        if (o.has("wanchengshenpin")){
                                            map.put("status3",assembly(o.getJSONObject("wanchengshenpin")));
                                        }
                                        /**
                                         * 没有二级状态
                                         */
                                        if (!o.has("daishenpin")&&!o.has("wanchengshenpin")&&!o.has("zaishenpin")){
                                            /**
                                             * 最大补充
                                             */
                                            if (jsonObject.has("zhuanyemax")){
                                                map.put("status1",assembly(jsonObject.getJSONObject("zhuanyemax")));
                                            }else {
                                                map.put("status1","");
                                            }
                                        }
                                    }else{
                                        if (jsonObject.has("zhuanyemax")){
                                            map.put("status1",assembly(jsonObject.getJSONObject("zhuanyemax")));
                                        }
                                    }
                                    list_s.add(map);
                                }
                                // Same row logic again, for the yaoxue key.
                                if (jsonObject.has("yaoxue")&&!jsonObject.getString("yaoxue").equals("")){
                                    Object linc = new JSONTokener(jsonObject.getString("yaoxue")).nextValue();
                                    Map<String,String> map=new HashMap<>();
                                    map.put("name","药学专业");
                                    if (linc instanceof JSONObject){
                                        JSONObject o= (JSONObject) linc;
                                        if (o.has("daishenpin")){
                                            map.put("status1",assembly(o.getJSONObject("daishenpin")));
                                        }
                                        if (o.has("zaishenpin")){
                                            map.put("status2",assembly(o.getJSONObject("zaishenpin")));
                                        }
                                        if (o.has("wanchengshenpin")){
                                            map.put("status3",assembly(o.getJSONObject("wanchengshenpin")));
                                        }
                                        /**
                                         * 没有二级状态
                                         */
                                        if (!o.has("daishenpin")&&!o.has("wanchengshenpin")&&!o.has("zaishenpin")){
                                            /**
                                             * 最大补充
                                             */
                                            if (jsonObject.has("zhuanyemax")){
                                                map.put("status1",assembly(jsonObject.getJSONObject("zhuanyemax")));
                                            }else {
                                                map.put("status1","");
                                            }
                                        }
                                    }else{
                                        if (jsonObject.has("zhuanyemax")){
                                            map.put("status1",assembly(jsonObject.getJSONObject("zhuanyemax")));
                                        }
                                    }
                                    list_s.add(map);
                                }
                                // When the bean has no buchong object, the rows built above are
                                // dropped, but the entry still becomes type 3.
                                if (dataBean.getBuchong()!=null){
                                    dataBean.getBuchong().setData(list_s);
                                }
                                dataBean.setItemtype(3);
                            }else if (dataBean.getXinbao()!=null||dataBean.getName().equals("buchongmin")){
                                dataBean.setItemtype(2);
                            }else if (dataBean.getName().equals("shouli")||dataBean.getName().equals("chengbanriqi")||dataBean.getName().equals("cfda_zaishenpin")){
                                dataBean.setItemtype(0);
                            }else {
                                dataBean.setItemtype(1);
                            }
                        }
                        // Sent even when data is an empty array, so an empty list reaches
                        // onLoadData instead of onShowNull.
                        view.onLoadData(list_data);
                    }else {
                        // A reply whose data field is absent or null shows the empty state.
                        view.onShowNull();
                    }
                } catch (JsonUtils.JsonException e) {
                    // Errors from either parse are logged, and the view shows the empty state.
                    e.printStackTrace();
                    view.onShowNull();
                } catch (JSONException e) {
                    // Covers errors from the raw JSON reads, such as a data array shorter than the
                    // bean list or a malformed specialty value.
                    e.printStackTrace();
                    view.onShowNull();
                }

            }

            // Shares the is_into flag with onRead, so whichever request starts first after the
            // flag is set schedules the runnable.
            @Override
            protected void onStart() {
                super.onStart();
                if (is_into){
                    handler.postDelayed(runnable,50);
                }
                is_into=false;
            }

            // Same failure handling as onRead, including the "11016" check.
            @Override
            public void onFailure(String msg) {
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

    /**
     * Builds a two-line cell text: the label, a newline, then the date if present. For example,
     * label "A" with date "B" gives "A\nB", and label "A" alone gives "A\n".
     */
    private String assembly(JSONObject o) {
        String s1="";
        StringBuffer stringBuffer=new StringBuffer();
        try {
            stringBuffer.append(o.getString("label")).append("\n");
            if (o.has("date")){
                stringBuffer.append(o.getString("date"));
            }
            // s1 is set only after both appends succeed, so a missing label makes the method
            // return an empty string instead of a partial text.
            s1=stringBuffer.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return s1;
    }
}
