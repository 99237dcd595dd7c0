/*
 * Declares the contract between the order-detail screen and its presenter. The Presenter fetches,
 * deletes or cancels an order by id, and the View receives the detail record, a result code for a
 * delete or cancel, or a message to show.
 */
package com.valderel.android.ui.pay_order.order.order_detail;

import com.valderel.android.ui.order_core.order.order_detail.OrderDetailModel;

import com.valderel.android.base.IBaseView;
import com.valderel.android.fragment.pay_order.OrderDate;

public class OrderDetailDate {
    interface View extends IBaseView<OrderDate.Presenter> {
        void onDel(int code);
        void onCancel(int code);

        void onOrderDetailResult(OrderDetailModel.DataBean.ResBean res);
        void onShowMessage(String message);
    }

    interface Presenter {
        void getOrderInfo(String orderId);
        void delOrder(String orderId);
        void orderCancel(String orderId);
    }
}
