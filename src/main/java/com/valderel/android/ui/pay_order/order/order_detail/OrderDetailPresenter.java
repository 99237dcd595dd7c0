/*
 * Drives the order-detail screen. Each of the three Presenter methods hands one API call for an
 * order id to addSubscription, together with a callback. That callback shows a loading dialog when
 * the call starts, dismisses it when the call ends, and reports the outcome to the view. Which
 * view method gets the result (onOrderDetailResult, onDel, onCancel or onShowMessage) depends on
 * whether resultCodeStatus accepts the response code. All three calls share one TipLoadDialog, so
 * overlapping requests reuse and dismiss the same dialog.
 */
package com.valderel.android.ui.pay_order.order.order_detail;

import com.valderel.android.ui.order_core.order.order_detail.OrderDetailModel;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.fragment.pay_order.OrderModel;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.NetWorkUtil;
import com.valderel.android.wight.load.TipLoadDialog;

public class OrderDetailPresenter extends BasePresenter<OrderModel> implements OrderDetailDate.Presenter {
    /**
     * Patch hook; every entry point and callback here first asks PatchProxy whether a redirect
     * replaces it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderDetailDate.View view;
    /**
     * One dialog is shared by all requests: each onStart sets its message and shows it, and every
     * success and failure path below dismisses it.
     */
    private TipLoadDialog tipLoadDialog;
    /**
     * attachView runs before view is assigned, so this.view is still null during that call; the
     * activity is used only to build the dialog.
     */
    public OrderDetailPresenter(OrderDetailDate.View view, Activity activity){
        super();
        this.attachView();
        this.view = view;
        tipLoadDialog=new TipLoadDialog(activity);

    }
    @Override
    public void getOrderInfo(String orderId) {
        // When a redirect supports this method, it runs instead and no request is made.
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 4476, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addSubscription(apiStores.getOrderInfo(orderId),new NOApiCallback<OrderDetailModel>(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4480, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onStart();
                // is_into picks between two loading messages and is then cleared, so a later
                // onStart that reads the same flag shows the second message.
                if (is_into){
                    tipLoadDialog.setMsgAndType("订单获取",5).show();
                }else {
                    tipLoadDialog.setMsgAndType("订单更新",5).show();
                }
                is_into = false;
            }
            @Override
            public void onSuccess(OrderDetailModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4479, new Class[]{OrderDetailModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // The callback pauses for one second before dismissing, so the loading message
                    // stays up at least that long after the response arrives.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                tipLoadDialog.dismiss();
                view.onHideLoading();
                // A code that resultCodeStatus rejects still reaches the view, but as
                // onOrderDetailResult(null) instead of a detail record.
                if (resultCodeStatus(model.getCode())){
                    view.onOrderDetailResult(model.getData().getRes());
                }else{
                    view.onOrderDetailResult(null);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4481, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Only when there is no network is the network error shown. Either way the dialog
                // is dismissed; otherwise the message goes to the view.
                if(!NetWorkUtil.isNetworkConnected(App.app.getApplicationContext())){
                    view.onShowNetError();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    tipLoadDialog.dismiss();
                    return;
                }
                tipLoadDialog.dismiss();
                view.onShowMessage(msg);
            }
        });
    }

    @Override
    public void delOrder(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 4477, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addSubscription(apiStores.delOrder(orderId),new NOApiCallback<BaseModel>(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4484, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onStart();
                // The same shared dialog is reused with the delete message.
                tipLoadDialog.setMsgAndType("删除订单中 ",5).show();
            }
            @Override
            public void onSuccess(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4483, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                tipLoadDialog.dismiss();
                // The server message is shown whether or not the delete succeeded; onDel(200)
                // follows only when resultCodeStatus accepts the code.
                view.onShowMessage(model.getMsg());
                if (resultCodeStatus(model.getCode())){
                    view.onDel(200);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4485, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Unlike getOrderInfo, there is no network check here, so any failure text goes
                // straight to the view.
                tipLoadDialog.dismiss();
                view.onShowMessage(msg);
            }
        });
    }

    @Override
    public void orderCancel(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 4478, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addSubscription(apiStores.orderCancel(orderId),new NOApiCallback<BaseModel>(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4488, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onStart();
                tipLoadDialog.setMsgAndType("订单取消中 ",5).show();
            }
            @Override
            public void onSuccess(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4487, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                tipLoadDialog.dismiss();
                // Unlike delete, the server message is not shown: an accepted code calls
                // onCancel(200), and any other code shows a fixed retry message.
                if(resultCodeStatus(model.getCode())){
                    view.onCancel(200);
                }else {
                    view.onShowMessage("取消失败，请重试");

                }
            }

            @Override
            public void onFailure(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4489, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // As with delete, the failure text is passed to the view without a network check.
                tipLoadDialog.dismiss();
                view.onShowMessage(msg);
            }
        });
    }
}
