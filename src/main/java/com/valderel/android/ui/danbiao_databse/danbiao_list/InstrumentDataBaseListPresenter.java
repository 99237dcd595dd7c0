/*
 * Issues requests through apiStores and turns the responses into view callbacks for the instrument
 * list. instrumentinstrument02 parses a configuration holding filter and table settings into the
 * shared model field. OnTenderDB needs that model loaded first: it builds filter menus and
 * attaches table settings to every row from it, and shows the empty state while the model is null.
 * Delayed posts on handler are cancelled when a response arrives, so they run only for slow
 * requests; runnable2 shows the submit dialog. ongetvip refreshes the stored user's membership
 * flags, and onAddOne toggles a collect mark on the server and in the comma-separated "hrefs"
 * preference.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_list;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.NetWorkUtil;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class InstrumentDataBaseListPresenter extends BasePresenter<InstrumentDataBaseListModel> implements InstrumentDataBaseListDate.Presenter {
    /**
     * Every response handler calls into this view without a null check.
     */
    InstrumentDataBaseListDate.View view;
    /**
     * Set only by instrumentinstrument02 and read by OnTenderDB; null until the first
     * configuration response parses.
     */
    InstrumentDataBaseModel model;
    public InstrumentDataBaseListPresenter(InstrumentDataBaseListDate.View view, Activity activity) {
        this.view = view;
        attachView();
        // Built once here and reused by both onAddOne branches.
        tipLoadDialog=new TipLoadDialog(activity);
        this.activity=activity;
    }

    private TipLoadDialog tipLoadDialog;
    @Override
    public void detachView() {
        super.detachView();
        if(runnable!=null){
            handler.removeCallbacks(runnable);
        }
        if(activity!=null)
        {
            activity=null;
        }
        if(tipLoadDialog!=null){
            tipLoadDialog.dismiss();
        }
        onUnSubscribe();
    }

    private Activity activity;


    @Override
    public void OnTenderDB(String url, HashMap<String, String> data) {
        addSubscription(apiStores.instrument(url, data), new NOApiCallback<JsonObject>() {

            @Override
            public void onSuccess(JsonObject respone) {
                // Cancelling here means the delayed runnable fires only if the response took
                // longer than its 50 ms delay.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                JSONObject jsonobject1 = null;
                ArrayList information = new ArrayList();
                ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> screenList = new ArrayList<>();
                try {
                    jsonobject1 = new JSONObject(respone.toString());
                    // Any code other than 200, or a null model, ends in onShowNull without
                    // touching the list.
                    if(jsonobject1.getInt("code")==200){
                        if(model!=null){
                            //1.先判断 filter中是否存在于groupList中的字段  1.如果存在 在将名称和字段 添加到drupmenu中去
                            //2.如果不存在 则直接删除
                            try {
                                // GroupList is first read as a string and parsed with JSONTokener
                                // to check its type; filter menus are built only when it is a JSON
                                // object, so any other shape leaves screenList empty. The
                                // surrounding catch swallows every failure, so the list below
                                // still loads without menus.
                                Object json = new JSONTokener(jsonobject1.getJSONObject("data").getString("GroupList")).nextValue();
                                if (json instanceof JSONObject) {
                                    JSONObject groupList = jsonobject1.getJSONObject("data").getJSONObject("GroupList");
                                    if(model.getData().getFilter()!=null){
                                        // Each filter becomes one screen entry: label to cname,
                                        // name to name, and the GroupList value under its field
                                        // parsed into drop menu items. A field absent from
                                        // GroupList throws in getString, and the inner catch skips
                                        // only that filter; filters with fields x and y against a
                                        // GroupList holding only x give one entry.
                                        for (InstrumentDataBaseModel.DataBean.FilterBea filterBea : model.getData().getFilter()) {
                                            try {
                                                RegistDataBaseModel.DataBean.ScrennListBean listBean = new RegistDataBaseModel.DataBean.ScrennListBean();
                                                listBean.setCname(filterBea.getLabel());
                                                listBean.setName(filterBea.getName());
                                                String value_array = groupList.getString(filterBea.getField());
                                                if(value_array!=null){
                                                    listBean.setDrupMenu(JsonUtils.jsonToArray(value_array, RegistDataBaseModel.DataBean.ScrennListBean.DrupMenuBean.class));
                                                    screenList.add(listBean);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }catch (Exception e){}
                            // List.res is read outside the inner catch, so a missing List or res
                            // falls to the outer JSONException handler and the view gets no
                            // further callback; loading was already hidden above.
                            JSONObject deviceListObject = jsonobject1.getJSONObject("data").getJSONObject("List");
                            JSONArray keywords = deviceListObject.getJSONArray("res");
                            for (int k = 0; keywords.length() > k; k++) {
                                JSONObject jsonObject = keywords.getJSONObject(k);
                                for (int i = 0; i < model.getData().getTableconf().size(); i++) {
                                    // Each row gets the serialized table configuration and an
                                    // empty ad_img string; every pass of the inner loop overwrites
                                    // the same two keys.
                                    jsonObject.put("tableconf", JsonUtils.arrayToJson(model.getData().getTableconf()));
                                    jsonObject.put("ad_img", "");
                                }
                                information.add(jsonObject);
                            }
                            // An empty res array shows the empty state instead of calling
                            // onLoadData.
                            if (keywords.length() > 0 ) {
                                view.onLoadData(information, jsonobject1,screenList);
                            } else {
                                view.onShowNull();
                            }
                        }else{
                            view.onShowNull();
                        }
                    }else {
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
                // is_into is cleared after the first request, so only that request posts the
                // runnable.
                if(is_into){
                    handler.postDelayed(runnable,50);
                }
                is_into=false;
            }
            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // Two message codes are checked before connectivity: "11016" goes to noproession,
                // "11028" hides loading and calls onLoadData with three nulls; otherwise no
                // network shows the net error and anything else the empty state.
                if (msg != null && msg.equals("11016")) {
                    view.noproession();
                } else if(msg!=null&&msg.equals("11028")){
                    view.onHideLoading();
                    view.onLoadData(null,null,null);
                }else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }
        });
    }

    @Override
    public void instrumentinstrument02(String fields) {
        addSubscription(apiStores.instrument02(fields), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                try {
                    // Replaces the shared model on every call, so later OnTenderDB responses use
                    // the latest configuration.
                    model=JsonUtils.jsonToObject(respone.toString(),InstrumentDataBaseModel.class);
                    // The view gets the model only when data and tableconf are both present, since
                    // OnTenderDB calls size() on tableconf.
                    if(model.getData()!=null&&model.getData().getTableconf()!=null){
                        view.onLoadData02(model);
                    }else {
                        view.onShowNull();
                    }
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }
            @Override
            protected void onStart() {
                super.onStart();
                // Posts runnable after 10 ms on every call, unlike OnTenderDB, which posts only on
                // its first request.
                handler.postDelayed(runnable,10);
            }
            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // Offline shows the net error; otherwise loading is hidden before the empty state.
                if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onHideLoading();
                    view.onShowNull();
                }
            }
        });
    }

    @Override
    public void ongetvip() {
        addSubscription(apiStores.ongetvip(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                try {
                    // On code 200 the is_vip and vip_grade values are written into the user object
                    // App.app already holds, which is then wrapped in a new UserInfoModel and
                    // stored back; getUserInfo must return a non-null object here. Any other code
                    // changes nothing.
                    JSONObject jsonobject = new JSONObject(model.toString());
                    if(jsonobject.getInt("code")==200){
                        UserInfoModel userInfoModel=new UserInfoModel();
                        UserInfoModel.DataBean data=new UserInfoModel.DataBean();
                        UserInfoModel.DataBean.UserinfoBean userinfo = App.app.getUserInfo();
                        userInfoModel.setData(data);
                        userinfo.setIs_vip(jsonobject.getJSONObject("data").getInt("is_vip"));
                        userinfo.setVip_grade(jsonobject.getJSONObject("data").getInt("vip_grade"));
                        data.setUserinfo(userinfo);
                        userInfoModel.setData(data);
                        App.app.setUserInfo(userInfoModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String msg) {
                // Failures only show the message as a toast.
                ToastUtils.showLong(App.app,msg);
            }
        });
    }

    @Override
    public void onAddOne(final String id, int collect) {
        // collect equal to 1 adds the mark; any other value cancels it.
        if(collect==1){
            addSubscription(apiStores.onAddOne(id),new ApiCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel respone) {
                    ToastUtils.showLong(App.app,respone.getMsg());
                    // Appends a comma and the id to the stored hrefs string without checking for
                    // duplicates: "a,b" with id c becomes "a,b,c", and adding c again gives
                    // "a,b,c,c".
                    SharePrenceHelper.setInfo("hrefs",new StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(id).toString());
                    handler.removeCallbacks(runnable2);
                    if(tipLoadDialog!=null){
                        tipLoadDialog.dismiss();
                    }
                }
                @Override
                protected void onStart() {
                    super.onStart();
                    handler.removeCallbacks(runnable2);
                    runnable2=new Runnable() {
                        @Override
                        public void run() {
                            tipLoadDialog.setMsgAndType("正在提交中", 5).show();
                        }
                    };
                    // The 300 ms delay keeps the dialog hidden for responses that arrive sooner,
                    // because success and failure both cancel this post.
                    handler.postDelayed(runnable2,300);
                }
                @Override
                public void onFailure(String msg) {
                    ToastUtils.showLong(App.app,msg);
                    handler.removeCallbacks(runnable2);
                    // Both branches report 1006 to onCollectStatus on failure; success sends no
                    // status.
                    view.onCollectStatus(1006);
                    if(tipLoadDialog!=null){
                        tipLoadDialog.dismiss();
                    }
                }
            });
        }else {

            // The cancel path mirrors the add path, except that the id is removed from hrefs
            // instead of appended.
            addSubscription(apiStores.onCancelFavdb(id),new ApiCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel respone) {
                    ToastUtils.showLong(App.app,respone.getMsg());
                    // Removing "c" from "a,c,b" gives "a,b"; only the whole entry is removed.
                    SharePrenceHelper.setInfo("hrefs",StringUtils.removeEntry(SharePrenceHelper.getStringData("hrefs"), id));
                    handler.removeCallbacks(runnable2);
                    if(tipLoadDialog!=null){
                        tipLoadDialog.dismiss();
                    }
                }
                @Override
                protected void onStart() {
                    super.onStart();
                    handler.removeCallbacks(runnable2);
                    runnable2 = new Runnable() {
                        @Override
                        public void run() {
                            tipLoadDialog.setMsgAndType("正在提交中", 5).show();
                        }
                    };
                    handler.postDelayed(runnable2,300);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.showLong(App.app,msg);
                    handler.removeCallbacks(runnable2);
                    view.onCollectStatus(1006);
                    if(tipLoadDialog!=null){
                        tipLoadDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Both branches share this field, and each onStart removes the earlier post before it
     * replaces it.
     */
    private Runnable runnable2;

}
