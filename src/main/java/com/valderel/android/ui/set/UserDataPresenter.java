/*
 * Sends profile edits and the position-list request for the personal-info screen through apiStores
 * and passes the results back to the UserDataDate.View. A save shows its loading dialog only if no
 * reply has arrived within 300 ms: onStart posts a delayed Runnable on the shared handler, and
 * both success and failure remove it and dismiss the dialog.
 */
package com.valderel.android.ui.set;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.NetWorkUtil;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDataPresenter extends BasePresenter<BaseModel> implements UserDataDate.Presenter{
    /**
     * The pending dialog-show task of the latest save; each save replaces it, so at most one is
     * queued.
     */
    private Runnable runnable2;//延迟显示进度条
    private UserDataDate.View view;
    private TipLoadDialog tipLoadDialog;//进度条

    UserDataPresenter(UserDataDate.View view, Activity activity){
        this.view = view;
        attachView();
        // Built once from the activity and reused for every save.
        tipLoadDialog = new TipLoadDialog(activity);
    }


    @Override
    public void onUserSave(HashMap<String, String> hashMap) {
        addSubscription(apiStores.onUserSave(hashMap), new ApiCallback<UserInfoModel> (){

            @Override
            public void onSuccess(UserInfoModel model) {
                // Removing the queued show before dismissing matters for a reply under 300 ms,
                // e.g. at 120 ms, where the dialog was never shown and must not appear afterwards.
                handler.removeCallbacks(runnable2);
                if (tipLoadDialog.isShowing()){
                    tipLoadDialog.dismiss();
                }

                view.onHideLoading();
                // Only code 200 reaches the view; any other code only ends the loading state and
                // shows no message.
                if (model.getCode() == 200) {//提交成功

                    view.onShowMessage(model.getMsg());
                    view.onUserSave(model);

                }

            }

            @Override
            public void onFailure(String msg) {
                // With no network, a fixed prompt replaces the server's message.
                if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    ToastUtils.showLong(App.app, "当前没有网络，请打开网络");
                }else {
                    ToastUtils.showLong(App.app, msg);
                }

                handler.removeCallbacks(runnable2);
                if (tipLoadDialog.isShowing()){
                    tipLoadDialog.dismiss();
                }
                view.onHideLoading();
            }

            @Override
            protected void onStart() {
                super.onStart();

                // Clears a still-queued show from an earlier save before scheduling this one.
                handler.removeCallbacks(runnable2);
                runnable2 = new Runnable() {
                    @Override
                    public void run() {
                        tipLoadDialog.setMsgAndType("修改资料中",5).show();
                    }
                };
                handler.postDelayed(runnable2,300);
            }
        });
    }

    @Override
    public void onPosition() {
        addSubscription(apiStores.onPosition(), new ApiCallback<JsonObject>() {

            @Override
            public void onSuccess(JsonObject obj) {
                BaseModel baseModel = null;
                try {
                    // The reply is read twice: into BaseModel for the code, then with org.json for
                    // the "data" array, whose entries are taken as strings, so data ["A","B"]
                    // gives a two-item list.
                    baseModel = JsonUtils.jsonToObject(obj.toString(), BaseModel.class);

                if ( baseModel.getCode() == 200) {//请求成功
                    List<String> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    JSONArray resultArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < resultArray.length(); i++) {
                        list.add(resultArray.getString(i));
                    }
                    view.onPosition(list);
                }else {
                    // A non-200 code, a parse error or a request failure all show the same message
                    // and give the view no list, so the next tap on the position row fetches
                    // again.
                    view.onShowMessage("职位选择出错，请从新进入当前页面选择");
                }
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                    view.onShowMessage("职位选择出错，请从新进入当前页面选择");
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onShowMessage("职位选择出错，请从新进入当前页面选择");
                }

            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                view.onShowMessage("职位选择出错，请从新进入当前页面选择");
            }
        });
    }
}
