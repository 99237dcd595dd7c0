/*
 * Sends the two network requests of the password recovery screen and reports their progress and
 * outcome to the view given to the constructor. A code request takes two steps. A first API call
 * returns a server time. That time is combined with a random string by SHA.arithmetic into a
 * signature and sent with the account as GET parameters to a mobile or email code endpoint chosen
 * by type. The decrypted reply goes to View.onCode. A reset is a single API call whose BaseModel
 * goes to onFindPassWrodResult. Both flows show loading in onStart, and every failure path shows a
 * message and then hides loading.
 */
package com.valderel.android.ui.login_regist.find_password;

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
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPassWordPresenter extends BasePresenter<BaseModel> implements FindPassWordDate.Presenter {
    private FindPassWordDate.View view;

    /**
     * Keeps the view for all later callbacks and then calls attachView.
     */
    FindPassWordPresenter(FindPassWordDate.View view) {
        this.view = view;
        attachView();
    }


    /**
     * A type of 1 picks the mobile endpoint and sends phone under mobile. Any other type picks the
     * email endpoint and sends the same argument under email.
     */
    @Override
    public void onGetCode(String phone,int type) {
        addSubscription(apiStores.loadPostmobilecode(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                HashMap<String, Object> param = new HashMap<>();
                // One random string per request. It is sent as randStr and is also an input to the
                // signature, so both must use this same value.
                String rand = SHA.getRandomString();
                try {
                    JSONObject jsonObject = new JSONObject(model.toString());
                    // A reply without data.time cannot be signed, so it is handled as a failed
                    // send.
                    if (jsonObject.has("data") && jsonObject.getJSONObject("data").has("time")) {
                        String time = jsonObject.getJSONObject("data").getString("time");
                        String signature = SHA.arithmetic(time, rand);
                        param.put("timeStamp", time);
                        param.put("randStr", rand);
                        param.put("signature", signature);
                        param.put("client", "Android");
                        param.put("version", RxDeviceTool.getAppVersionName(App.app));
                        String mUrl;
                        if(type==1){
                             mUrl="user/postmobilecode";
                            param.put("type", "5");
                            param.put("mobile", phone);
                        }else {
                             mUrl="user/postemailcode";
                            param.put("type", "7");
                            param.put("email", phone);
                        }
                        GetBuilder putBuilder = OkHttpUtils.get().url(new StringBuffer("https://appapi.example/").append(mUrl).toString());
                        // StringUtils.transform converts the map into the form params() takes
                        // before the request executes asynchronously.
                        putBuilder.params(StringUtils.transform(param)).build().execute(new StringCallback() {

                            @Override
                            public void onError(Call call, Response response, Exception e, int i) {
                                view.onShowMessage("验证码发送失败，请重试！");
                                view.onHideLoading();
                                view.onShowNull();
                            }

                            @Override
                            public void onResponse(String response, int i) {
                                // The body passes through SHA.decrypt first, so onCode receives
                                // the decrypted text and not the raw response.
                                String jiemi = SHA.decrypt(response);
                                LogUtil.e("response:"+jiemi);
                                view.onHideLoading();
                                view.onShowNull();
                                view.onCode(jiemi);
                            }
                        });

                    } else {
                        view.onShowMessage("验证码发送失败，请重试！");
                        view.onHideLoading();
                        view.onShowNull();
                    }
                } catch (JSONException e) {
                    // A malformed first reply gets the same message and loading reset as the other
                    // failure paths.
                    e.printStackTrace();
                    view.onShowMessage("验证码发送失败，请重试！");
                    view.onHideLoading();
                    view.onShowNull();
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
                view.onShowNull();
            }


        });
    }

    @Override
    public void onFindPassWord(String phone,String username, String code, String password,int type) {
        // phone and username are forwarded as given. The activity passes the account text for
        // both, together with a password it has already hashed.
        addSubscription(apiStores.loadForgetPwd(phone,username, code, password,type), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                view.onHideLoading();
                view.onFindPassWrodResult(model);
                // The server message is shown whatever the result code, after the view has handled
                // the result.
                view.onShowMessage(model.getMsg());
            }

            @Override
            protected void onStart() {
                super.onStart();
                view.onShowLoading();
            }

            @Override
            public void onFailure(String msg) {
                view.onHideLoading();
                view.onShowNull();
                view.onShowMessage(msg);
            }


        });


    }
}
