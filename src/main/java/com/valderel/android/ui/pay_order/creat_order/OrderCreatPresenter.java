/*
 * Runs the three order-screen network calls: creating an order, fetching order details, and
 * requesting pay data. Each call goes through the inherited addSubscription with an NOApiCallback
 * and reports back through the OrderCreateDate.View callbacks. All three share one TipLoadDialog.
 * createOrder and pay show it in onStart and dismiss it when the call ends. getOrderInfo instead
 * posts runnable2 on the inherited handler with a 100 ms delay and cancels it when the call ends,
 * so the dialog appears only for slower requests.
 */
package com.valderel.android.ui.pay_order.creat_order;

import com.valderel.android.ui.order_core.creat_order.CreateOrderModel;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.fragment.pay_order.OrderModel;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailModel;
import com.valderel.android.wight.load.TipLoadDialog;

public class OrderCreatPresenter extends BasePresenter<OrderModel> implements OrderCreateDate.Presenter {
    private OrderCreateDate.View view;
    /**
     * One dialog is shared by all three requests, so overlapping calls show and dismiss the same
     * instance.
     */
    private TipLoadDialog tipLoadDialog;
    private Runnable runnable2;


    public OrderCreatPresenter(OrderCreateDate.View view, Activity context) {
        // attachView runs before the fields are set, so the presenter is attached before any
        // request can start.
        super.attachView();
        this.view = view;
        tipLoadDialog = new TipLoadDialog(context);
        // shown with a short delay so quick queries don't flash the loading dialog
        runnable2 = new Runnable() {
            @Override
            public void run() {
                tipLoadDialog.setMsgAndType("查询中 ", 5).show();
            }
        };
    }

    @Override
    public void onCreateOrder(String id) {
        // Sends the id together with App.app.channel; on success the dialog is dismissed before
        // the model reaches the view.
        addSubscription(
                apiStores.onCreateOrder(id,App.app.channel),
                new NOApiCallback<CreateOrderModel>() {

                    @Override
                    public void onSuccess(CreateOrderModel model) {
                        tipLoadDialog.dismiss();
                        view.onPayResult(model);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipLoadDialog.setMsgAndType("生成订单中", 5)
                                .show();

                    }

                    @Override
                    public void onFailure(String msg) {
                        view.onShowMessage(msg);
                        tipLoadDialog.dismiss();

                    }

                });
    }

    @Override
    public void getOrderInfo(String id) {
        addSubscription(
                apiStores.getOrderInfo(id),
                new NOApiCallback<OrderDetailModel>() {

                    @Override
                    public void onSuccess(OrderDetailModel model) {
                        // Cancels the delayed show, so a response under 100 ms never shows the
                        // dialog; the isShowing check covers the case where it never appeared.
                        handler.removeCallbacks(runnable2);
                        if(tipLoadDialog.isShowing()){
                            tipLoadDialog.dismiss();
                        }
                        // The response counts as a success only when resultCodeStatus accepts its
                        // code; otherwise the view gets onShowNetError rather than a message.
                        if (resultCodeStatus(model.getCode())) {
                            view.onOrderDetailResult(model.getData().getRes());
                        }else{
                            view.onShowNetError();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // With the delay at 100 ms, a response arriving at 60 ms leaves nothing
                        // shown, while one at 300 ms shows the dialog for about 200 ms.
                        handler.postDelayed(runnable2,100);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the dialog is hidden and the message goes to the view.
                        handler.removeCallbacks(runnable2);
                        if(tipLoadDialog.isShowing()){
                            tipLoadDialog.dismiss();
                        }
                        view.onShowMessage(msg);
                    }

                });
    }

    @Override
    public void onWxTopay(String payType,String orderNum) {
        addSubscription(
                apiStores.wxTopay(payType,orderNum),
                new NOApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject model) {
                        tipLoadDialog.dismiss();
                        // The JSON response is passed to the view as its string form.
                        view.onPayData(model.toString());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipLoadDialog.setMsgAndType("支付中", 5).show();

                    }

                    @Override
                    public void onFailure(String msg) {
                        tipLoadDialog.dismiss();
                        view.onShowMessage(msg);
                        // On failure the view also gets onPayData with an empty string, so that
                        // callback must handle an empty payload.
                        view.onPayData("");
                    }

                });
    }
}
