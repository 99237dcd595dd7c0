/*
 * Runs the registration screen's server calls and turns each reply into view callbacks. Every
 * request goes through addSubscription with an ApiCallback. For onRegist and verifyCode, onStart
 * shows the loading state and the success and failure branches hide it. A verified code's reply
 * carries an access token, which onMember uses to fetch the user's profile; the profile is stored
 * on App.app before the view is told. Requesting a code takes two round trips: the server time is
 * fetched and signed with a random string, then sent with the number to a second endpoint whose
 * encrypted reply is decrypted for the view.
 */
package com.valderel.android.ui.login_regist.regist;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.JsonUtils;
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

/**
 * All callbacks report through this one view reference, which is set once in the constructor.
 */
public class RegistPresenter extends BasePresenter<RegistModel> implements RegistDate.Presenter {

    private RegistDate.View view;

    RegistPresenter(RegistDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onRegist(String mobile, String password, String code) {
        // Sends the mobile number, password and code, plus the device manufacturer and the
        // first-install time and channel held on App.app. A reply missing code, data or msg throws
        // JSONException, which is only printed, so in that case the view gets no message after
        // loading is hidden.
        addSubscription(apiStores.loadRegist(mobile, password, code,
                RxDeviceTool.getBuildMANUFACTURER(),App.app.firstInstallApkTime,App.app.channel), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                // Cancels any pending runnable on the shared handler, the same one onGetCode
                // posts, before the loading state is cleared.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                try {
                    // The Gson JsonObject is re-parsed through its string form as an org.json
                    // JSONObject, so the typed getInt and getJSONObject lookups can be used.
                    JSONObject jsonObject = new JSONObject(model.toString());
                    int code = jsonObject.getInt("code");
                    if (resultCodeStatus(code)){
                        // On an accepted code the token is handed to onMember first and the
                        // success toast follows; otherwise the server's msg is shown.
                        onMember(jsonObject.getJSONObject("data").getString("accessToken"));
                        view.onShowMessage("注册成功");
                    }else {
                        view.onShowMessage(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(String msg) {
                view.onShowMessage(msg);
                view.onHideLoading();

            }

            @Override
            protected void onStart() {
                super.onStart();
                view.onShowLoading();
            }
        });
    }

    @Override
    public void onGetCode(String mobile) {

        // Step one only fetches the server's time; the code request itself is sent from onSuccess
        // once that time is known.
        addSubscription(apiStores.loadPostmobilecode(),
                new ApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject model) {

                        HashMap<String, Object> params = new HashMap<>();
                        // A fresh random string is drawn for each attempt and signed together with
                        // the server time, so the signature differs on every request.
                        String randomString = SHA.getRandomString();
                        try {
                            JSONObject jsonObject = new JSONObject(model.toString());
                            // Both data and data.time must be present; otherwise nothing is sent
                            // and the send-failed message is shown.
                            if (jsonObject.has("data")&&jsonObject.getJSONObject("data").has("time")){
                                String timestamp =jsonObject.getJSONObject("data").getString("time");
                                String Signature = SHA.arithmetic(timestamp,randomString);
                                params.put("timeStamp", timestamp);//时间戳
                                params.put("randStr", randomString);//随机数
                                params.put("signature", Signature);//签名
                                params.put("client", "Android");//请求来自Android app
                                params.put("version", RxDeviceTool.getAppVersionName(App.app));//Android app版本号
                                params.put("mobile",mobile);
                                params.put("type","1");
                                // This signed request goes out through OkHttpUtils instead of
                                // apiStores, so it is not passed through addSubscription.
                                OkHttpUtils
                                        .get()
                                        .url("https://api.example/" + "user/postmobilecode")
                                        .params(StringUtils.transform(params))
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Response response, Exception e, int id) {
                                                // Network or HTTP errors show the message, cancel
                                                // the pending runnable and restore the button
                                                // through onShowNull.
                                                view.onShowMessage("验证码发送失败，请重试！");
                                                view.onHideLoading();
                                                handler.removeCallbacks(runnable);
                                                view.onShowNull();
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {

                                                // The reply body is decrypted and passed on as JSON
                                                // text; the view parses code and msg from it.
                                                String  code = SHA.decrypt(response);
                                                LogUtil.e("response:"+code);
                                                handler.removeCallbacks(runnable);
                                                view.onHideLoading();
                                                view.onCode(code);
                                            }
                                        });
                            }else {
                                view.onShowMessage("验证码发送失败，请重试！");
                                view.onHideLoading();
                                handler.removeCallbacks(runnable);
                            }
                        } catch (JSONException e) {
                            // A malformed time reply ends the same way as a missing one: message,
                            // loading hidden, runnable cancelled.
                            e.printStackTrace();
                            view.onShowMessage("验证码发送失败，请重试！");
                            view.onHideLoading();
                            handler.removeCallbacks(runnable);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        view.onShowMessage(msg);
                        view.onHideLoading();
                        handler.removeCallbacks(runnable);
                        view.onShowNull();
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // This call does not show loading in onStart. Instead it posts the shared
                        // runnable with a 50 ms delay, and each outcome path above removes it,
                        // whether the time request, the parsing or the code request succeeds or
                        // fails.
                        handler.postDelayed(runnable, 50);
                    }
                });
    }


    @Override
    public void onUserKown() {
        // Fetches the notice document. The view is called only when the reply's code is exactly
        // 200, which is compared directly rather than through resultCodeStatus. Other codes and
        // parse errors produce no message, and this call shows no loading state.
        addSubscription(apiStores.OnUserRead(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                try {
                    BaseModel baseModel = JsonUtils.jsonToObject(model.toString(), BaseModel.class);
                    if (baseModel.getCode() == 200) {
                        view.onUserKonw(model);
                    }
                }catch (JsonUtils.JsonException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onShowMessage(msg);
            }

            @Override
            protected void onStart() {
                super.onStart();
            }
        });

    }

    @Override
    public void verifyCode(String account, String code) {
        // Sends the account and code with the fixed type argument "1"; the register button calls
        // this method, and registration continues from here through onMember.
        addSubscription(apiStores.verifyCode(account,code,"1"), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                // The view moves on only when the response code is accepted. The same check
                // decides whether member info is fetched.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(model.toString());
                    int code = jsonObject.getInt("code");
                    if (resultCodeStatus(code)){
                        view.verifyCodeSuccess();
                        // verifyCodeSuccess runs before the profile fetch starts, so the next
                        // screen opens without waiting on onMember.
                        onMember(jsonObject.getJSONObject("data").getString("accessToken"));
                    }else {
                        view.onShowMessage(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onShowMessage(msg);
                view.onHideLoading();

            }

            @Override
            protected void onStart() {
                super.onStart();
                view.onShowLoading();
            }

        });
    }

    /**
     * Fetches the profile for an access token. On an accepted code the model is stored with
     * App.app.setUserInfo before view.onRegist, so the stored user is in place when the view
     * reacts. Success does not hide loading here because both callers already hid it before
     * calling; only the failure paths hide it again.
     */
    void onMember(String token) {
        addSubscription(apiStores.onMember(token),
                new ApiCallback<UserInfoModel>() {
                    @Override
                    public void onSuccess(UserInfoModel model) {
                        if (resultCodeStatus(model.getCode())) {
                            App.app.setUserInfo(model);
                            view.onRegist(model);
                        } else {
                            view.onHideLoading();
                            view.onShowMessage(model.getMsg());
                        }

                    }
                    @Override
                    public void onFailure(String msg) {
                        view.onHideLoading();
                        view.onShowMessage(msg);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }
                });
    }


}
