/*
 * Declares the contract for order details: View receives messages, the order bean and delete or
 * cancel outcomes, and Presenter offers fetch, delete and cancel calls keyed by order number.
 */
package com.valderel.android.ui.order_core.order.order_detail;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.fragment.pay_order.OrderDate;

public class OrderDetailDate {

    interface View extends IBaseView<OrderDate.Presenter> {
        void onShowMessage(String msg);

        void onOrderDetailResult(OrderDetailModel.DataBean.ResBean pageResult);

        void onDel(int good);
        void onCancel(int good);

    }

    interface Presenter {
        void getOrderInfo(String order_no);
        void delOrder(String order_no);
        void orderCancel(String order_no);

    }
}
