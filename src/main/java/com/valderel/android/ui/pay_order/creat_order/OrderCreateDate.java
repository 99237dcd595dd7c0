/*
 * Declares the contract between the order-creation screen and its presenter. View receives order
 * details, messages, the created-order model and pay data. Presenter offers order creation, order
 * lookup and pay-data requests. Both interfaces are package-private.
 */
package com.valderel.android.ui.pay_order.creat_order;

import com.valderel.android.ui.order_core.creat_order.CreateOrderModel;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailModel;

public class OrderCreateDate {
    interface View extends IBaseView<Presenter> {
        void onOrderDetailResult(OrderDetailModel.DataBean.ResBean monthlyPayModel);

        void onShowMessage(String msg);

        void onPayResult(CreateOrderModel monthlyPayModel);
        void onPayData(String objectModel);
    }

    interface Presenter {

        /**
         * OrderCreatPresenter forwards this argument as the id for the create-order request.
         */
        void onCreateOrder(String payType);

        void getOrderInfo(String id);

        void onWxTopay(String payType,String orderNum);
    }
}
