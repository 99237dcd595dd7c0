/*
 * Loads order pages and deletes orders through apiStores, passing results to the OrderDate.View it
 * is built with. getOrder uses the base presenter's runnable and is_into flag for a delayed
 * first-load indicator, while delOrder posts the runnable2 created once in the constructor 50 ms
 * after start and removes it when the response arrives.
 */
package com.valderel.android.fragment.pay_order;

import android.app.Activity;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class OrderPresenter    extends BasePresenter<OrderModel> implements OrderDate.Presenter{
    private OrderDate.View view;
    private TipLoadDialog tipLoadDialog;
    private Runnable runnable2;


    public OrderPresenter(OrderDate.View view, Activity activity) {
        attachView();
        this.view = view;
        tipLoadDialog = new TipLoadDialog(activity);
        // Created once and shared by every delOrder call, so each call's callbacks cancel the same
        // pending dialog.
        runnable2 = new Runnable() {
            @Override
            public void run() {
                tipLoadDialog.setMsgAndType("删除订单中。。 ", 5).show();
            }
        };
    }

    @Override
    public void getOrder(final String status, final int page) {
         addSubscription(apiStores.getOrder(status,page), new NOApiCallback<OrderModel>() {
            @Override
            public void onSuccess(OrderModel model) {
                // Loading is hidden before the code is checked; a failing code shows the empty
                // state only when page 1 has no rows, and otherwise nothing reaches the view.
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                if (resultCodeStatus(model.getCode())) {
                    view.onOrderResult(model);
                } else {
                    if (model.getData() == null || model.getData().getRes() == null || model.getData().getRes().size() == 0) {
                        if (page == 1) {
                            view.onShowNull();
                        }

                    }
                }



            }
            @Override
            protected void onStart() {
                super.onStart();
                // The base runnable is scheduled, 100 ms out, only on the first request after
                // is_into is set.
                if (is_into){
                    handler.postDelayed(runnable,100);
                }
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // Each failure is passed to onShowNetError, which reads the fragment's own page to
                // decide how to recover.
                view.onShowNetError();

            }
        });
    }

    @Override
    public void delOrder(String order_no, final int pos) {
         addSubscription(apiStores.delOrder(order_no), new NOApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                handler.removeCallbacks(runnable2);
                if (tipLoadDialog.isShowing()){
                    tipLoadDialog.dismiss();
                }
                // The server message is shown whatever the code, but the row is removed only on a
                // success code, at the pos captured when delete was requested.
                view.onShowMessage(model.getMsg());
                if (resultCodeStatus(model.getCode())){
                    view.onDel(pos);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable2,50);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable2);
                if (tipLoadDialog!=null){
                    tipLoadDialog.dismiss();
                }
                ToastUtils.showLong(App.app,msg);
            }
        });
    }
}
