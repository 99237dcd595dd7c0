/*
 * Pairs the privilege-detail presenter contract, which requests VIP introduction info, with the
 * view contract that receives the loaded model.
 */
package com.valderel.android.ui.order_core.vip_combo.privilege_details;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.VipIntroduceInfoModel;

public class VipIntroduceDetailDate {

    interface Presenter {

        void onVipIntroduceInfo();


    }

    //界面效果,调用接口，等调用界面需要实现的。
    public interface View extends IBaseView<Presenter> {

        void onVipIntroduceInfo(VipIntroduceInfoModel model);
    }
}
