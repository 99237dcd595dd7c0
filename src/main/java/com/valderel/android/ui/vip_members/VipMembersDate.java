/*
 * Contract pairing the VIP members screen's presenter, which requests payment info and sends an
 * id, with its view, which receives messages and the OrderPayInfoModel result.
 */
package com.valderel.android.ui.vip_members;

import com.valderel.android.ui.order_core.vip_combo.OrderPayInfoModel;

import com.valderel.android.base.IBaseView;

public class VipMembersDate {
    interface Presenter {
        /**
         * 支付信息
         */
        public void onPayInfo();

        public void isupid(int id);
    }

    public interface View extends IBaseView<Presenter> {
        void onShowMessage(String msg);

        void onOrderDetailResult(OrderPayInfoModel userinfo);
    }
}
