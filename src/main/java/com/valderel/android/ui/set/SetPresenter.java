/*
 * Sends the settings screen's requests to the server and routes each reply back. Each method hands
 * one `apiStores` call to `addSubscription` together with a callback. That callback either updates
 * the app-wide user info on `App.app`, passes data to the `SetDate.View`, or shows the error
 * message as a toast. Only `onUserSave` and `OnUserRead` check for code 200 before acting; the
 * logout request ignores both outcomes.
 */
package com.valderel.android.ui.set;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.ToastUtils;

import java.util.HashMap;

public class SetPresenter extends BasePresenter<BaseModel> implements SetDate.Presenter{
    /**
     * Set once in the constructor; every callback below that touches the view uses it without a
     * null check.
     */
    private SetDate.View view;

    SetPresenter(SetDate.View view, Activity activity) {
        this.view = view;
        attachView();
    }

    //基本信息提交
    @Override
    public void onUserSave(HashMap<String, String> info) {
        // On success, loading is hidden whatever the code. Only a 200 reply copies the two flags,
        // autoload and use-flows, into the cached user info on `App.app`; other fields of the
        // reply are not copied.
        addSubscription(apiStores.onUserSave(info), new ApiCallback<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel model) {
                view.onHideLoading();
                if (model.getCode() == 200) {
                    App.app.getUserInfo().setIs_autoload(model.getData().getUserinfo().getIs_autoload());
                    App.app.getUserInfo().setIs_useflows(model.getData().getUserinfo().getIs_useflows());
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                // Hiding the loading indicator here as well means it is dismissed on both outcomes
                // of the save.
                ToastUtils.showLong(App.app, msg);
                view.onHideLoading();

            }
        });
    }
    @Override
    public void OnUserRead() {
        addSubscription(apiStores.OnUserRead(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                try {
                    // The reply is kept as a raw `JsonObject` so the view receives the whole
                    // payload. It is parsed into `BaseModel` only to read its code; a parse error
                    // is printed and the view is not called.
                    BaseModel baseModel = JsonUtils.jsonToObject(model.toString(), BaseModel.class);
                    if (baseModel.getCode() == 200) {
                        view.OnUserRead(model);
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
            }
        });
    }

    @Override
    public void OnLoginOut(String type) {
        // The type string is passed unchanged, and both handlers are empty, so logout gives the
        // caller no result either way.
        addSubscription(apiStores.setLinginOut(type), new NOApiCallback<BaseModel>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(BaseModel model) {
            }
        });
    }
    //精彩app分享增加积分
    @Override
    public void onSharescore() {
        // The model goes to the view whatever its code, so the view decides how to treat a non-200
        // reply.
        addSubscription(apiStores.setSharescore("shareapp"), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                view.onShareStatue(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app, msg);

            }
        });
    }

    @Override
    public void onSetSpecialPushSwitch(int on) {
        // The switch value is sent as given; success leaves the screen unchanged, while failure
        // shows the message.
        addSubscription(apiStores.setSpecialPushSwitch(on), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {

            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app, msg);

            }
        });
    }

}
