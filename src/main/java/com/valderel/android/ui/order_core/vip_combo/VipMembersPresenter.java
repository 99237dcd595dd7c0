/*
 * Loads the VIP payment info for the members screen and sends an index update, each as a
 * subscription registered through the base presenter's addSubscription. Results reach the screen
 * through the VipMembersDate.View passed in at construction. The loading and network-error calls
 * it uses come from IBaseView, since this View declares neither.
 */
package com.valderel.android.ui.order_core.vip_combo;

import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.NetWorkUtil;
import com.valderel.android.util.ToastUtils;

public class VipMembersPresenter extends BasePresenter implements VipMembersDate.Presenter {

    private VipMembersDate.View view;

    public VipMembersPresenter(VipMembersDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onPayInfo() {
        addSubscription(apiStores.onPayInfo(), new ApiCallback<OrderPayInfoModel>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(OrderPayInfoModel model) {
                view.onHideLoading();
                view.onOrderDetailResult(model);
            }

            @Override
            public void onFailure(String msg) {
                // Every failure shows the message as a toast; the connectivity check then decides
                // whether the screen switches to its network-error state or only drops the loading
                // indicator.
                ToastUtils.showLong(App.app,msg);
                if (NetWorkUtil.isNetworkConnected(App.app) == false) {
                    view.onShowNetError();
                } else {
                    view.onHideLoading();
                }

            }
        });
    }

    @Override
    public void isupid(int index) {
        // The JsonObject reply is not used and a failure is only logged, so the view is never told
        // of the outcome.
        addSubscription(apiStores.upadid(index), new NOApiCallback<JsonObject>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.d("");
            }



            @Override
            public void onSuccess(JsonObject m) {

            }

            @Override
            public void onFailure(String msg) {
                Logger.d("");
            }
        });
    }


}
