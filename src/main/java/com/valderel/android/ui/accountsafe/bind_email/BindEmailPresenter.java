/*
 * Runs the three network calls of the bind-email screen and hands each result to the view. Each
 * call goes through addSubscription with a callback that dismisses one shared TipLoadDialog when
 * the request ends, whether it succeeds or fails. The bind and code requests also show that dialog
 * in onStart. A bind reply is shown as a message and passed on; the view then calls onMember,
 * which stores the fresh user info in App.app before reporting the email.
 */
package com.valderel.android.ui.accountsafe.bind_email;

import android.content.Context;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class BindEmailPresenter extends BasePresenter<BaseModel> implements BindEmailDate.Presenter{
    private BindEmailDate.View view;
    private TipLoadDialog tipLoadDialog;

    BindEmailPresenter(BindEmailDate.View view, Context context) {
        this.view = view;
        attachView();
        tipLoadDialog=new TipLoadDialog(context);
    }

    @Override
    public void onBindEmail(String email,String code) {
        addSubscription(apiStores.onBindEmail(email,code), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                tipLoadDialog.dismiss();
                // The server message is shown whatever the code; the view decides from the code
                // whether to go on.
                view.onShowMessage(model.getMsg());
                view.onBindEmail(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
                tipLoadDialog.setMsgAndType("绑定中..",5).show();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app,msg);
                tipLoadDialog.dismiss();
            }
        });
    }

    @Override
    public void onGetCode(String email) {
        addSubscription(apiStores.loadBindPostemailecode(email,"Android"), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                tipLoadDialog.dismiss();
                view.onCode(jsonObject.toString());
            }

            @Override
            protected void onStart() {
                super.onStart();
                tipLoadDialog.setMsgAndType("正在请求中..",5).show();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app,msg);
                tipLoadDialog.dismiss();
                // Lets the view re-enable its get-code button, since no countdown will start.
                view.onShowNull();
            }
        });
    }

    @Override
    public void onMember() {
        // Nothing is shown in onStart, so this reload runs without a loading prompt of its own.
        addSubscription(apiStores.onMember(), new NOApiCallback<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel model) {
                tipLoadDialog.dismiss();
                // Only a 200 reply updates the stored user info; any other code passes null, and
                // the view then falls back to the typed address.
                if (model.getCode() == 200) {
                    App.app.setUserInfo(model);
                    view.onMember(model.getData().getUserinfo().getEmail());
                }else {
                    view.onMember(null);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                tipLoadDialog.dismiss();
                view.onMember(null);
            }
        });
    }
}
