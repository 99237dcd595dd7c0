/*
 * Runs the three cancellation requests for a LogoutDate.View and reports each outcome back to it.
 * Getting a code takes two steps. A first call returns a server time, which is signed with a fresh
 * random string and sent with the mobile number as a GET through OkHttpUtils; the decrypted reply
 * then goes to view.onCode. The code request posts handler's runnable when it starts and removes
 * it on every outcome. The logout call passes the code and reason, and the state call turns
 * is_exists into a boolean.
 */
package com.valderel.android.ui.accountsafe.logout;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.SHA;
import com.valderel.android.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutPresenter extends BasePresenter<BaseModel> implements LogoutDate.Presenter{

    private LogoutDate.View view;

    public LogoutPresenter(LogoutDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onGetCode(String mobile) {
        addSubscription(apiStores.loadPostmobilecode(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                HashMap<String, Object> map = new HashMap<>();
                // A new random string is made for each request; it feeds the signature and is also
                // sent as randStr beside it.
                String randStr = SHA.getRandomString();
                try {
                    JSONObject jsonObject = new JSONObject(model.toString());
                    // Only a reply shaped like {"data":{"time":...}} continues. A missing data or
                    // time falls to the else branch, which shows the same failure message.
                    if (jsonObject.has("data") && jsonObject.getJSONObject("data").has("time")) {
                        String timeStamp = jsonObject.getJSONObject("data").getString("time");
                        String signature = SHA.arithmetic(timeStamp, randStr);
                        map.put("timeStamp", timeStamp);
                        map.put("randStr", randStr);
                        map.put("signature", signature);
                        map.put("client", "Android");
                        map.put("version", RxDeviceTool.getAppVersionName(App.app));
                        map.put("mobile", mobile);
                        map.put("type", "25");
                        // The URL is the fixed base plus "user/postmobilecode", and
                        // StringUtils.transform turns the map into string params.
                        OkHttpUtils.get().url(new StringBuffer("https://appapi.example/").append("user/postmobilecode").toString())
                                .params(StringUtils.transform(map))
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Response response, Exception e, int id) {
                                        view.onShowMessage("验证码发送失败，请重试！");
                                        view.onHideLoading();
                                        handler.removeCallbacks(runnable);
                                        view.onShowNull();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        // The body is decrypted before it is logged and before the
                                        // view sees it, so onCode gets the plain text.
                                        String msg = SHA.decrypt(response);
                                        LogUtil.e("response:" + msg);
                                        handler.removeCallbacks(runnable);
                                        view.onHideLoading();
                                        view.onCode(msg);
                                    }
                                });
                    } else {
                        view.onShowMessage("验证码发送失败，请重试！");
                        handler.removeCallbacks(runnable);
                        view.onHideLoading();
                        view.onShowNull();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed first reply ends like the other failures: the runnable is
                    // removed, the message is shown, loading is hidden and onShowNull is called.
                    handler.removeCallbacks(runnable);
                    view.onShowMessage("验证码发送失败，请重试！");
                    view.onHideLoading();
                    view.onShowNull();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // The runnable runs 50 ms after start unless an outcome removes it first;
                // removeCallbacks does nothing once it has already run.
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                view.onShowMessage(msg);
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                view.onShowNull();
            }
        });
    }

    @Override
    public void onLogout(String code, String reason) {
        addSubscription(apiStores.logout(code, reason), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                // onLogout is called only for code 200, while the message is shown for every
                // decoded reply, 200 included.
                if(model.getCode() == 200){
                    view.onLogout();
                }
                view.onShowMessage(model.getMsg());
            }

            @Override
            protected void onStart() {
                // Unlike the state query, no loading is shown at start, and only the failure path
                // calls onHideLoading.
                super.onStart();

            }

            @Override
            public void onFailure(String msg) {
                view.onShowMessage(msg);
                view.onHideLoading();
            }
        });
    }

    @Override
    public void onLogoutState() {
        addSubscription(apiStores.logoutState(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                // Loading is hidden first, so every reply that reaches onSuccess ends with it
                // hidden.
                view.onHideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(model.toString());
                    String msg = jsonObject.optString("msg");
                    // optInt and optString give 0 and "" for absent keys, so a reply without a
                    // code shows its msg, which may be empty.
                    int code = jsonObject.optInt("code");
                    if(code == 200){
                        // A code-200 reply without a data object throws here and is reported as
                        // "未知错误". An absent is_exists reads as 0.
                        JSONObject data = jsonObject.getJSONObject("data");
                        int is_exists = data.optInt("is_exists");
                        // For example, is_exists 1 gives true, while 0, 2 or an absent value gives
                        // false.
                        view.onLogoutState( is_exists == 1);
                    }
                    else view.onShowMessage(msg);
                } catch (Exception e) {
                    view.onShowMessage("未知错误");
                    view.onHideLoading();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                view.onShowLoading();
            }

            @Override
            public void onFailure(String msg) {
                view.onShowMessage(msg);
                view.onHideLoading();
            }
        });
    }
}
