/*
 * Binds a third-party login to a phone number or to an existing account. A code request takes two
 * steps: a time stamp is fetched through apiStores, then a signed GET is sent with OkHttpUtils,
 * and its decrypted reply goes to view.onCode. Each binding call returns an accessToken, which
 * onMember exchanges for the user profile before handing it to the view. Every request except
 * onMember posts the inherited runnable on handler 50 ms after it starts, and each completion path
 * removes it again and hides the loading state.
 */
package com.valderel.android.ui.login_regist.bindthirdlogin;

import com.app.hubert.guide.util.LogUtil;
import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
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

public class BindThirdLoginPresenter extends BasePresenter<BaseModel> implements BindThirdLoginDate.Presenter {
    /**
     * Callback target for all results; it is assigned once in the constructor and used from every
     * request callback.
     */
    private BindThirdLoginDate.View view;

    /**
     * Package-private; the activity creates it in createPresenter and passes itself as the view,
     * which is stored before attachView runs.
     */
    BindThirdLoginPresenter(BindThirdLoginDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onGetCode(String account, String type) {
        // The first request only supplies the server time that the signed code request needs; the
        // phone number is not sent until the second request.
        this.addSubscription(apiStores.loadPostmobilecode(),
                new ApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject model) {
                        final HashMap<String, Object> params = new HashMap<>();
                        // Random value that, together with the server time, feeds SHA.arithmetic
                        // to build the signature.
                        String rand = SHA.getRandomString();//随机值
                        try {
                            JSONObject json = new JSONObject(model.toString());
                            // Without data.time no signature can be built, so the code request is
                            // dropped and a failure message is shown.
                            if (json.has("data") && json.getJSONObject("data").has("time")) {
                                String stamp = json.getJSONObject("data").getString("time");
                                String sign = SHA.arithmetic(stamp, rand);
                                params.put("timeStamp", stamp);
                                params.put("randStr", rand);
                                params.put("signature", sign);
                                params.put("client", "Android");
                                params.put("version", RxDeviceTool.getAppVersionName(App.app));
                                params.put("mobile", account);
                                // type is "3" in phone mode and "4" in account mode, as chosen by
                                // the activity.
                                params.put("type", type);
                                String url = new StringBuffer("https://api.example/").append("user/postmobilecode").toString();
                                // This second request goes through OkHttpUtils rather than
                                // apiStores and addSubscription, so its result arrives in the
                                // StringCallback below.
                                OkHttpUtils.get()
                                        .url(url)
                                        .params(StringUtils.transform(params))
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Response response, Exception e, int id) {
                                                // onShowNull lets the activity re-enable the
                                                // get-code button, which it disabled before calling
                                                // onGetCode.
                                                view.onShowMessage("验证码发送失败，请重试！");
                                                view.onHideLoading();
                                                handler.removeCallbacks(runnable);
                                                view.onShowNull();
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                // The reply body is decrypted before it is logged
                                                // and before the view parses it as CodeModel JSON.
                                                response = SHA.decrypt(response);
                                                LogUtil.e("response:" + response);
                                                // Cancels the runnable posted 50 ms after the first
                                                // request started, in case it has not run yet.
                                                handler.removeCallbacks(runnable);
                                                view.onHideLoading();
                                                view.onCode(response);

                                            }
                                        });
                            } else {
                                view.onShowMessage("验证码发送失败，请重试！");
                                view.onHideLoading();
                                handler.removeCallbacks(runnable);
                            }

                        } catch (JSONException e) {
                            // A malformed first reply is reported to the user the same way as a
                            // failed send.
                            e.printStackTrace();
                            view.onShowMessage("验证码发送失败，请重试！");
                            view.onHideLoading();
                            handler.removeCallbacks(runnable);
                        }

                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Delays the inherited runnable by 50 ms; each completion path removes it,
                        // so if a reply arrives within 50 ms the runnable never runs.
                        handler.postDelayed(runnable, 50);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Shows ApiCallback's failure text and re-enables the get-code button
                        // through onShowNull.
                        view.onShowMessage(msg);
                        view.onHideLoading();
                        handler.removeCallbacks(runnable);
                        view.onShowNull();
                    }
                });
    }


    @Override
    public void thirdbindmobile(String phone, String code, String openid, String type, String rid) {
        // Besides the form values, the request carries the device manufacturer and the app's
        // first-install time and channel held on App.app.
        addSubscription(apiStores.thirdbindmobile(phone, code, openid, type, rid,
                RxDeviceTool.getBuildMANUFACTURER(), App.app.firstInstallApkTime, App.app.channel),
                new ApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject model) {
                        // Loading is hidden before the reply is checked, so the follow-up onMember
                        // call runs without the loading state.
                        view.onHideLoading();
                        handler.removeCallbacks(runnable);
                        try {
                            JSONObject json = new JSONObject(model.toString());
                            // resultCodeStatus from the base presenter decides success from the
                            // numeric code; on success, data.accessToken is exchanged for the
                            // profile in onMember.
                            if (resultCodeStatus(json.getInt("code"))) {
                                String accessToken = json.getJSONObject("data").getString("accessToken");
                                onMember(accessToken);
                            } else {
                                view.onShowMessage(json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A missing code, data or accessToken field ends here with only a
                            // stack trace, and the view gets no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        handler.postDelayed(runnable, 50);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.onShowMessage(msg);
                        view.onHideLoading();
                        handler.removeCallbacks(runnable);
                    }
                });
    }

    @Override
    public void thirdbindaccount(String account, String password, String phone, String code, String openid, String type, String rid) {
        // Same flow as thirdbindmobile, with the existing account and password added; the activity
        // passes the password already MD5-hashed.
        addSubscription(apiStores.thirdbindaccount(account, password, phone, code, openid, type, rid,
                RxDeviceTool.getBuildMANUFACTURER(), App.app.firstInstallApkTime, App.app.channel),
                new ApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject model) {
                        view.onHideLoading();
                        handler.removeCallbacks(runnable);
                        try {
                            JSONObject json = new JSONObject(model.toString());
                            if (resultCodeStatus(json.getInt("code"))) {
                                String accessToken = json.getJSONObject("data").getString("accessToken");
                                onMember(accessToken);
                            } else {
                                view.onShowMessage(json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        handler.postDelayed(runnable, 50);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.onShowMessage(msg);
                        view.onHideLoading();
                        handler.removeCallbacks(runnable);
                    }
                });
    }

    /**
     * Fetches the user profile for the token. On success the profile is stored on App.app before
     * the view navigates; otherwise loading is hidden and the message is shown.
     */
    void onMember(String accessToken) {
        this.addSubscription(apiStores.onMember(accessToken),
                new ApiCallback<UserInfoModel>() {
                    @Override
                    public void onSuccess(UserInfoModel model) {
                        // The model's own code is checked, so a successful response can still
                        // carry a refused result.
                        if (resultCodeStatus(model.getCode())) {
                            App.app.setUserInfo(model);
                            view.onFindPassWrodResult(model);
                        } else {
                            view.onHideLoading();
                            view.onShowMessage(model.getMsg());
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.onHideLoading();
                        view.onShowMessage(msg);
                    }
                });
    }
}
