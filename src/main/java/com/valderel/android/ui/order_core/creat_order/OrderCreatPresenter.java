/*
 * Presenter for the order and payment flow. It issues four API requests through addSubscription
 * with NOApiCallback handlers and forwards each result to the view. One TipLoadDialog is shared by
 * all requests: order creation and WeChat pay show it on start, and success or failure dismisses
 * it. getOrderInfo shows it only after a 100 ms delay through runnable2, and getOrderPayType never
 * shows it but dismisses it if it is open.
 */
package com.valderel.android.ui.order_core.creat_order;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.fragment.pay_order.OrderModel;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailModel;
import com.valderel.android.wight.load.TipLoadDialog;

public class OrderCreatPresenter extends BasePresenter<OrderModel> implements OrderCreateDate.Presenter {

    /**
     * Receives every request result and error message.
     */
    private OrderCreateDate.View view;
    /**
     * The single loading dialog shared by all requests, tied to the activity passed to the
     * constructor.
     */
    private TipLoadDialog tipLoadDialog;

    public OrderCreatPresenter(OrderCreateDate.View view, Activity activity) {
        attachView();
        this.view = view;
        tipLoadDialog = new TipLoadDialog(activity);
        // Built once here, so getOrderInfo can post and later cancel the same instance.
        runnable2 = new Runnable() {
            @Override
            public void run() {
                tipLoadDialog.setMsgAndType("查询中 ", 5).show();
            }
        };
    }

    @Override
    public void onCreateOrder(String map) {
        // Sends the order string together with App.app.channel. The dialog shows when the request
        // starts, and both outcomes dismiss it before calling the view.
        addSubscription(apiStores.onCreateOrder(map, App.app.channel), new NOApiCallback<CreateOrderModel>() {
            @Override
            public void onSuccess(CreateOrderModel model) {
                tipLoadDialog.dismiss();
                view.onPayResult(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
                tipLoadDialog.setMsgAndType("生成订单中", 5).show();
            }

            @Override
            public void onFailure(String msg) {
                view.onShowMessage(msg);
                tipLoadDialog.dismiss();
            }
        });
    }

    @Override
    public void getOrderInfo(String order_no) {
        addSubscription(apiStores.getOrderInfo(order_no), new
                NOApiCallback<OrderDetailModel>() {
                    @Override
                    public void onSuccess(OrderDetailModel model) {
                        handler.removeCallbacks(runnable2);
                        if (tipLoadDialog.isShowing()) {
                            tipLoadDialog.dismiss();
                        }
                        // resultCodeStatus, inherited from BasePresenter, decides between
                        // delivering the res payload and reporting a network error.
                        if (resultCodeStatus(model.getCode())) {
                            view.onOrderDetailResult(model.getData().getRes());
                        } else {
                            view.onShowNetError();
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // postDelayed counts in milliseconds, so the dialog appears only if no
                        // response comes within 100 ms. Both outcomes remove the pending show, and
                        // the isShowing check closes it if it has already appeared.
                        handler.postDelayed(runnable2, 100);
                    }

                    @Override
                    public void onFailure(String msg) {
                        handler.removeCallbacks(runnable2);
                        if (tipLoadDialog.isShowing()) {
                            tipLoadDialog.dismiss();
                        }
                        view.onShowMessage(msg);
                    }
                });
    }

    @Override
    public void getOrderPayType() {
        // No dialog is shown at start. The isShowing checks only close a dialog left open by
        // another request.
        addSubscription(apiStores.getOrderPaytype(), new
                NOApiCallback<PayTypeModel>() {
                    @Override
                    public void onSuccess(PayTypeModel model) {
                        if (tipLoadDialog.isShowing()) {
                            tipLoadDialog.dismiss();
                        }
                        if (resultCodeStatus(model.getCode())) {
                            view.onOrderPayTypeResult(model.getData());
                        } else {
                            view.onShowNetError();
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (tipLoadDialog.isShowing()) {
                            tipLoadDialog.dismiss();
                        }
                        // The error callback receives an empty string, not msg.
                        view.onOrderPayTypeError("");
                    }
                });
    }


    @Override
    public void onWxTopay(String order_no, String productid) {
        addSubscription(apiStores.wxTopay(order_no, productid), new NOApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                tipLoadDialog.dismiss();
                // The JSON response is passed on serialized as a string.
                view.onPayData(jsonObject.toString());
            }

            @Override
            protected void onStart() {
                super.onStart();
                tipLoadDialog.setMsgAndType("支付中", 5).show();
            }

            @Override
            public void onFailure(String msg) {
                tipLoadDialog.dismiss();
                view.onShowMessage(msg);
                // The view also gets onPayData with an empty string, so it receives a pay callback
                // on failure as well as on success.
                view.onPayData("");
            }
        });
    }

    /**
     * Assigned in the constructor and used only by getOrderInfo.
     */
    private Runnable runnable2;
}
