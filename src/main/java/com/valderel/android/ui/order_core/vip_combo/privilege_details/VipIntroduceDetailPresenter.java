/*
 * Fetches VIP introduction info for the privilege-detail screen through the base presenter's
 * addSubscription and delivers it to the view given at construction.
 */
package com.valderel.android.ui.order_core.vip_combo.privilege_details;

import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.VipIntroduceInfoModel;
import com.valderel.android.retrofit.ApiCallback;

public class VipIntroduceDetailPresenter extends BasePresenter implements VipIntroduceDetailDate.Presenter {

    private VipIntroduceDetailDate.View  view;
    public VipIntroduceDetailPresenter(VipIntroduceDetailDate.View view) {
        this.view = view;
        attachView();
    }
    @Override
    public void onVipIntroduceInfo() {
        addSubscription(apiStores.vipIntroduceInfo(), new ApiCallback<VipIntroduceInfoModel>()      {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(VipIntroduceInfoModel  model) {
                view.onHideLoading();
                view.onVipIntroduceInfo(model);
            }

            // Unlike the members presenter, any failure goes straight to the network-error state
            // with no toast and no connectivity check, and msg is not shown.
            @Override
            public void onFailure(String msg) {
                view.onShowNetError();
            }
        });
    }
}
