/*
 * Contract for the bind-phone screen: the presenter requests a code for a phone number and submits
 * number plus code, with results returned through onCode and onRegist.
 */
package com.valderel.android.ui.accountsafe.bind_phone;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;

/**
 * 绑定手机
 */
public interface BindPhoneDate {

    interface View extends IBaseView<Presenter> {
        void onRegist(BaseModel model);
        void onShowMessage(String info);
        void onCode(String json);

    }

    interface Presenter {
        void onBindEmail(String phone, String accessToken, String code);

        void onGetCode(String phone, String accessToken);
    }
}
