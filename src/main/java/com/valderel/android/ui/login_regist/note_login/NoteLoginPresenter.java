/*
 * Drives the phone-code login screen by issuing requests through the inherited addSubscription and
 * apiStores and reporting outcomes to the view given at construction. Sending a code takes two
 * requests: the first fetches a server time, which is signed together with a random string, and a
 * second GET carries that signature and the phone number, then hands the decrypted reply to the
 * view. A successful phone login passes the returned accessToken into onMember, which stores the
 * user info on App.app before the view is told. onGetCode and onNoteLogin post the inherited
 * runnable 50 ms after starting and remove it on every outcome they handle.
 */
package com.valderel.android.ui.login_regist.note_login;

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
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.valderel.android.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state beyond the view; each method builds a fresh callback per call.
 */
public class NoteLoginPresenter extends BasePresenter<BaseModel> implements NoteLoginDate.Presenter {
    private NoteLoginDate.View view;

    /**
     * Package-private, so only code in this package can create the presenter; the view is assigned
     * before attachView runs.
     */
    NoteLoginPresenter(NoteLoginDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onGetCode(final String account) {
        addSubscription(apiStores.loadPostmobilecode(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                HashMap<String, Object> values = new HashMap<>();
                // The same random string goes out as randStr and into the signature, so the two
                // must stay paired.
                String rand_str = SHA.getRandomString();
                JSONObject timejson = null;
                try {
                    timejson = new JSONObject(model.toString());
                    // A reply without data or data.time takes the else branch and is reported like
                    // any other send failure.
                    if (timejson.has("data") && timejson.getJSONObject("data").has("time")) {
                        String time_create = timejson.getJSONObject("data").getString("time");
                        String signature = SHA.arithmetic(time_create, rand_str);
                        values.put("timeStamp", time_create);
                        values.put("randStr", rand_str);
                        values.put("signature", signature);
                        values.put("client", "Android");
                        values.put("version", RxDeviceTool.getAppVersionName(App.app));
                        values.put("mobile", account);
                        values.put("type", "2");
                        // The map is turned into query parameters by StringUtils.transform and
                        // sent to the user/postmobilecode path.
                        OkHttpUtils.get().url(new StringBuffer("https://api.example/").append("user/postmobilecode").toString()).
                                params(StringUtils.transform(values)).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Response response, Exception e, int id) {
                                view.onShowMessage("验证码发送失败，请重试！");
                                view.onHideLoading();
                                // Every failure path does the same four steps: message, hide
                                // loading, remove the runnable and call onShowNull.
                                handler.removeCallbacks(runnable);
                                view.onShowNull();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // 对结果解密
                                String data = SHA.decrypt(response);
                                LogUtil.e("response:" + data);
                                handler.removeCallbacks(runnable);
                                view.onHideLoading();
                                view.onCode(data);
                            }
                        });
                    } else {
                        view.onShowMessage("验证码发送失败，请重试！");
                        handler.removeCallbacks(runnable);
                        view.onHideLoading();
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    // A malformed time reply is handled exactly like a missing time.
                    e.printStackTrace();
                    handler.removeCallbacks(runnable);
                    view.onShowMessage("验证码发送失败，请重试！");
                    view.onHideLoading();
                    view.onShowNull();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // The runnable is posted 50 ms after start; each outcome of both requests removes
                // it.
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                // Failure of the first, time-fetching request.
                view.onShowMessage(msg);
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                view.onShowNull();
            }
        });
    }

    @Override
    public void onUserKown() {
        addSubscription(apiStores.OnUserRead(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                try {
                    // The model is parsed only to read its code; the view receives the original
                    // JsonObject.
                    BaseModel baseModel = JsonUtils.jsonToObject(model.toString(), BaseModel.class);
                    // Other codes and parse errors give the view nothing at all.
                    if (baseModel.getCode() == 200) {
                        view.onUserKonw(model);
                    }
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                view.onShowMessage(msg);
            }
        });
    }

    @Override
    public void onNoteLogin(String phone, String code) {
        // Sends phone and code together with the rid, manufacturer, first install time and channel
        // held on App.app.
        addSubscription(apiStores.phoneLogin(phone, code, App.app.rid, RxDeviceTool.getBuildMANUFACTURER(),
                App.app.firstInstallApkTime, App.app.channel), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                // Loading is cleared before parsing, so a JSONException leaves the screen with
                // loading hidden and no message.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(model.toString());
                    // A passing code chains straight into onMember with the accessToken and
                    // isBindMobile set to true.
                    if (resultCodeStatus(jsonObject.getInt("code"))) {
                        // 拿到token
                        onMember(jsonObject.getJSONObject("data").getString("accessToken"), true);
                    } else {
                        view.onHideLoading();
                        view.onShowMessage(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Shows loading first, then posts the runnable with the same 50 ms delay as
                // onGetCode.
                view.onShowLoading();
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
     * 获取用户信息
     */
    @Override
    public void onMember(final String account, final boolean isBindMobile) {
        // The flag is saved before the request, so it persists even if the member request fails.
        SharePrenceHelper.setInfo("is_bind_mobile", isBindMobile);
        // When reached from onNoteLogin, account holds the accessToken rather than an account
        // name.
        addSubscription(apiStores.onMember(account), new ApiCallback<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel model) {
                // Codes other than 200 hide loading and show the server message.
                if (resultCodeStatus(model.getCode())) {
                    // User info is stored before the view callbacks so they can already read it
                    // from App.app.
                    App.app.setUserInfo(model);
                    // The view is notified before the success message is shown.
                    view.onFindPassWrodResult();
                    view.onShowMessage("登录成功");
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
                view.onShowMessage(msg);
                view.onHideLoading();
            }
        });
    }

    /**
     * 第三方账号登录
     */
    @Override
    public void thirdtopage(String uid, String picture, String account) {
        // Sends uid, picture and account with the same device data as phone login; the reply is
        // not checked here.
        addSubscription(apiStores.loadLoginThired(uid, picture, account, RxDeviceTool.getBuildMANUFACTURER(),
                App.app.firstInstallApkTime, App.app.channel), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // The view gets the raw JSON as a string and must parse it itself.
                view.onLoginThire(model.toString());
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Shows loading but posts no runnable, while onSuccess still removes it.
                view.onShowLoading();
            }

            @Override
            public void onFailure(String msg) {
                // Failures appear as a long toast through App.app instead of view.onShowMessage.
                ToastUtils.showLong(App.app, msg);
                view.onHideLoading();
            }
        });
    }

}
