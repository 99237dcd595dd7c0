/*
 * Runs the login requests for a LoginDate.View and reports the outcomes back to it. A password
 * login sends the credentials along with device maker, first-install time and channel, reads the
 * access token and bind flag from the reply, then chains into onMember, which fetches the member
 * profile, stores it in App.app and passes it to onLogin. Third-party login hands the raw reply
 * JSON to onLoginThire, and onUserKown passes its reply to onUserKnow only when the code is 200.
 */
package com.valderel.android.ui.login_regist.login;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginDate> implements LoginDate.Presenter{
    private LoginDate.View view;
    /**
     * Package-private, so only code in this package can create it; the view is stored before
     * attachView() is called.
     */
    LoginPresenter(LoginDate.View view)
    {
        this.view=view;
        attachView();
    }
    @Override
    public void login(final String name, String pwd, String device_id) {
        addSubscription(apiStores.loadLogin(name,pwd, device_id, RxDeviceTool.getBuildMANUFACTURER(), App.app.firstInstallApkTime, App.app.channel), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                try {
                    // Reparses the Gson tree as org.json so that a missing code, data or
                    // accessToken key throws JSONException and falls into the catch below with a
                    // generic error.
                    JSONObject object = new JSONObject(model.toString());
                    if (resultCodeStatus(object.getInt("code"))) {
                        // The bind flag defaults to false when data has no is_bind_mobile key.
                        boolean isBindMobile = false;
                        if(object.getJSONObject("data").has("is_bind_mobile")){
                           isBindMobile = object.getJSONObject("data").getBoolean("is_bind_mobile");
                        }
                        // The loading indicator stays visible here; onMember continues the same
                        // login and hides it only on its failure paths.
                        onMember(object.getJSONObject("data").getString("accessToken"),isBindMobile);
                    } else {
                        view.onHideLoading();
                        view.onShowMessage(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    view.onHideLoading();
                    view.onShowMessage("登录失败、数据异常");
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

    @Override
    public void thirdtopage(String password, String login_type,String access_token) {
        addSubscription(apiStores.loadLoginThired(password,login_type,access_token, RxDeviceTool.getBuildMANUFACTURER(), App.app.firstInstallApkTime, App.app.channel), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                // Cancels the pending runnable on handler before the reply is passed on as a
                // string.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                view.onLoginThire(model.toString());
            }

            @Override
            protected void onStart() {
                super.onStart();
                view.onShowLoading();
            }

            @Override
            public void onFailure(String msg) {
                // Failures here show a long toast on the application context instead of calling
                // view.onShowMessage.
                ToastUtils.showLong(App.app,msg);
                view.onHideLoading();
            }
        });
    }

    @Override
    public void onMember(String accessToken,boolean isBindMobile) {
        // Saved before the request is made, so the flag is stored even if fetching the profile
        // fails.
        SharePrenceHelper.setInfo("is_bind_mobile",isBindMobile);
        addSubscription(apiStores.onMember(accessToken), new ApiCallback<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel model) {
                // Any code other than 200 hides loading and shows the server message.
                if (resultCodeStatus(model.getCode())) {
                    // The user info is stored in App.app before the view is told, so isLogin()
                    // already returns true inside onLogin when the profile carries a non-empty
                    // access token.
                    App.app.setUserInfo(model);
                    view.onLogin(model);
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

    @Override
    public void onUserKown() {
        addSubscription(apiStores.OnUserRead(),  new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                try {
                    BaseModel baseModel = JsonUtils.jsonToObject(model.toString(),BaseModel.class);
                    // A reply with any other code, or one that fails to parse, produces no view
                    // callback; no loading indicator is shown for this request.
                    if (baseModel.getCode() ==200) {
                        view.onUserKnow(model);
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
}
