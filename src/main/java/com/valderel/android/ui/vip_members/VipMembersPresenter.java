/*
 * Carries out the VIP members contract by starting requests through the inherited apiStores and
 * addSubscription, then reporting the results to the view passed to the constructor. onPayInfo
 * delivers the loaded payment model to the view. On failure it shows a toast, then shows either
 * the network-error state or just hides loading. isupid sends the id and ignores both success and
 * failure. Each public method and callback first checks PatchProxy and returns early when a patch
 * handles the call.
 */
package com.valderel.android.ui.vip_members;

import com.valderel.android.ui.order_core.vip_combo.OrderPayInfoModel;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.NetWorkUtil;
import com.valderel.android.util.ToastUtils;

public class VipMembersPresenter extends BasePresenter implements VipMembersDate.Presenter {
    /**
     * Patch hook for this class's own guards; each anonymous callback declares its own separate
     * hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private VipMembersDate.View view;

    public VipMembersPresenter(VipMembersDate.View View) {
        this.view = View;
        attachView();
    }

    @Override
    public void onPayInfo() {
        // Returns before any request is made when a patch handles this call, so neither callback
        // runs.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5023, new Class[]{}, void.class).isSupported) {
            return;
        }
        addSubscription(apiStores.onPayInfo(),
                new ApiCallback<OrderPayInfoModel>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(OrderPayInfoModel model) {
                        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5025, new Class[]{OrderPayInfoModel.class}, void.class).isSupported) {
                            return;
                        }
                        // Loading is hidden first, then the model is handed to the view to
                        // display.
                        view.onHideLoading();
                        view.onOrderDetailResult(model);
                    }

                    @Override
                    public void onStart() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5026, new Class[]{}, void.class).isSupported) {
                            return;
                        }
                        super.onStart();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5027, new Class[]{String.class}, void.class).isSupported) {
                            return;
                        }
                        // The message is toasted in every failure case; connectivity is then
                        // checked with the app context, showing the network-error state when
                        // offline and otherwise only hiding loading.
                        ToastUtils.showLong(App.app, msg);
                        if (!NetWorkUtil.isNetworkConnected(App.app)) {
                            view.onShowNetError();
                        } else {
                            view.onHideLoading();
                        }
                    }
                });
    }

    @Override
    public void isupid(int id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5024, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Both the success and failure callbacks are empty, so the view is never told the outcome
        // of this request.
        addSubscription(apiStores.upadid(id),
                new NOApiCallback<JsonObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(JsonObject model) {
                    }

                    @Override
                    public void onStart() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5029, new Class[]{}, void.class).isSupported) {
                            return;
                        }
                        super.onStart();
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }


}
