/*
 * Pairs the View and Presenter interfaces for the order and payment screen: presenter methods
 * start requests, and view methods receive their results or messages.
 */
package com.valderel.android.ui.order_core.creat_order;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailModel;

public class OrderCreateDate {

    interface View extends IBaseView<Presenter> {
        /**
         * Gets the pay response JSON, or an empty string when the pay request fails.
         */
        void onPayData(String json);

        void onPayResult(CreateOrderModel result);

        void onOrderDetailResult(OrderDetailModel.DataBean.ResBean result);

        void onOrderPayTypeResult(PayTypeModel.DataBean result);

        void onOrderPayTypeError(String result);

        void onShowMessage(String msg);

    }

    interface Presenter {

        void onWxTopay(String order_no, String productid);

        void onCreateOrder(String map);

        void getOrderInfo(String order_no);

        void getOrderPayType();

    }
}
