/*
 * Sends the code and bind requests of the phone screen and routes the replies to the view. Both
 * callbacks post runnable2 100 ms after onStart and remove it when the request ends. As a result,
 * the loading dialog appears only for slower requests and is dismissed either way. A failed code
 * request calls onShowNetError, which this screen uses to re-enable its get-code button.
 */
package com.valderel.android.ui.accountsafe.bind_phone;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class BindPhonePresenter extends BasePresenter<BaseModel> implements BindPhoneDate.Presenter{
    private BindPhoneDate.View view;
    private final TipLoadDialog tipLoadDialog;
    BindPhonePresenter(BindPhoneDate.View view, Activity context) {
        this.view = view;
        attachView();
        tipLoadDialog=new TipLoadDialog(context);
    }

    @Override
    public void onBindEmail(String phone, String accessToken,String code) {
        // The view's onRegist decides from the reply code whether the bind took effect.
        addSubscription(apiStores.OnBindPhone(phone,"Android",code), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                // Removing the runnable first keeps the dialog from appearing after the reply;
                // dismiss closes it if it already showed.
                handler.removeCallbacks(runnable2);
                view.onShowMessage(model.getMsg());
                tipLoadDialog.dismiss();
                view.onRegist(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable2,100);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app,msg);
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
            }
        });
    }

    @Override
    public void onGetCode(String phone,String token) {
        addSubscription(apiStores.loadBindPostmobilecode(phone,"Android"), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
                view.onCode(jsonObject.toString());
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable2,100);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app,msg);
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
                view.onShowNetError();
            }
        });
    }
    /**
     * Field initialisers run before the constructor body; this one only reads tipLoadDialog when
     * it runs, which is after the constructor has set it.
     */
    private final Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            tipLoadDialog.setMsgAndType("玩命加载中",5).show();
        }
    };
}
