/*
 * Pairs the VIP members presenter contract, which loads payment info and sends an index, with the
 * view contract that shows the result.
 */
package com.valderel.android.ui.order_core.vip_combo;

import com.valderel.android.base.mvp.IBaseView;

public class VipMembersDate {

    interface Presenter {

        void onPayInfo();

        void isupid(int index);
    }


    public interface View extends IBaseView<Presenter> {

        void onShowMessage(String message);

        void onOrderDetailResult(OrderPayInfoModel model);
    }

}
