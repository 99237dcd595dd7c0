/*
 * Pairs OrderFragment with OrderPresenter: the presenter fetches or deletes orders and answers
 * through these view callbacks.
 */
package com.valderel.android.fragment.pay_order;

import com.valderel.android.base.mvp.IBaseView;

public interface OrderDate {
    interface View extends IBaseView<OrderDate.Presenter> {
         void onShowMessage(String msg);
         void onOrderResult(OrderModel model);//订单列表返回结果
         void onDel(int pos);//删除订单
    }


    interface Presenter{
         void getOrder(String status, int page);//订单列表
         void delOrder(String order_no,int post);//删除订单
    }
}
