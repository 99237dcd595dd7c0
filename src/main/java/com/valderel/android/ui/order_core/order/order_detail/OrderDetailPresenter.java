/*
 * Handles the API calls for one order screen: load, delete and cancel. Each public method queues a
 * request through addSubscription with an NOApiCallback. The callback's onStart shows the shared
 * TipLoadDialog, and its onSuccess or onFailure dismisses the dialog and reports to the view. The
 * view and the dialog are set once in the constructor and used by every callback. A success code
 * from resultCodeStatus decides whether the view gets data or a success signal; otherwise it gets
 * null or a message.
 */
package com.valderel.android.ui.order_core.order.order_detail;

import android.app.Activity;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.fragment.pay_order.OrderModel;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.NetWorkUtil;
import com.valderel.android.wight.load.TipLoadDialog;

public class OrderDetailPresenter extends BasePresenter<OrderModel> implements OrderDetailDate.Presenter {
    private OrderDetailDate.View view;
    private TipLoadDialog tipLoadDialog;
    /**
     * attachView runs before the view and dialog are stored; the dialog is built on the passed
     * Activity so it appears over that screen.
     */
    public OrderDetailPresenter(OrderDetailDate.View view, Activity activity){
        attachView();
        this.view=view;
        tipLoadDialog = new TipLoadDialog(activity);

    }

    @Override
    public void getOrderInfo(String id) {

        addSubscription(apiStores.getOrderInfo(id), new NOApiCallback<OrderDetailModel>() {

            @Override
            public void onSuccess(OrderDetailModel model) {
                try {
                    // The callback waits one second before it dismisses the dialog and hides the
                    // loading state, so the dialog stays visible that long after the reply
                    // arrives.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                tipLoadDialog.dismiss();
                view.onHideLoading();
                // A failing code still reaches onOrderDetailResult, as null, so the view has to
                // treat null as "no order" rather than waiting for an error callback.
                if (resultCodeStatus(model.getCode())){

                    view.onOrderDetailResult(model.getData().getRes());
                }else {
                    view.onOrderDetailResult(null);
                }

            }

            @Override
            protected void onStart() {
                super.onStart();
                // is_into is cleared after the first start, so only the first request shows the
                // fetch text; every later request on this presenter, such as a refresh, shows the
                // update text.
                if (is_into) {
                    tipLoadDialog.setMsgAndType("订单获取", 5).show();
                } else {
                    tipLoadDialog.setMsgAndType("订单更新", 5).show();
                }
                is_into=false;

            }



            @Override
            public void onFailure(String error) {
                // When offline, this shows the network error view and dismisses the dialog after a
                // one-second pause. When online, the error text is shown and the dialog dismissed.
                if (!NetWorkUtil.isNetworkConnected(App.app.getApplicationContext())) {
                    view.onShowNetError();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    tipLoadDialog.dismiss();
                } else {
                    tipLoadDialog.dismiss();
                    view.onShowMessage(error);
                }

            }

        });


    }

    @Override
    public void delOrder(String id) {
        addSubscription(apiStores.delOrder(id), new NOApiCallback<BaseModel>() {

            @Override
            public void onSuccess(BaseModel model) {
                tipLoadDialog.dismiss();
                // The server message is shown for both success and failure codes, but onDel(200)
                // is sent only when the code passes resultCodeStatus.
                view.onShowMessage(model.getMsg());
                if (resultCodeStatus(model.getCode())){

                    view.onDel(200);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                tipLoadDialog.setMsgAndType("删除订单中 ",5).show();

            }



            @Override
            public void onFailure(String error) {
                tipLoadDialog.dismiss();
                view.onShowMessage(error);
            }

        });
    }

    @Override
    public void orderCancel(String id) {
        addSubscription(apiStores.orderCancel(id), new NOApiCallback<BaseModel>() {

            @Override
            public void onSuccess(BaseModel model) {
                tipLoadDialog.dismiss();
                // Unlike delOrder, a failing code does not show the server message; a fixed retry
                // text is shown instead.
                if (resultCodeStatus(model.getCode())) {
                    view.onCancel(200);
                }else {
                    view.onShowMessage("取消失败，请重试");
                }

            }

            @Override
            protected void onStart() {
                super.onStart();
                tipLoadDialog.setMsgAndType("订单取消中 ",5).show();
            }



            @Override
            public void onFailure(String error) {
                tipLoadDialog.dismiss();
                view.onShowMessage(error);
            }

        });
    }
}
