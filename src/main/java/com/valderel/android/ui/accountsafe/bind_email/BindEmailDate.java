/*
 * Contract for the bind-email screen: the presenter requests a code, binds the address and reloads
 * the member, and each outcome comes back through the matching view method.
 */
package com.valderel.android.ui.accountsafe.bind_email;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;

/**
 * 绑定邮箱
 */
public interface BindEmailDate {

    interface View extends IBaseView<Presenter> {
        void onBindEmail(BaseModel model);
        void onShowMessage(String info);
        void onCode(String json);

        void onMember(String email);
    }

    interface Presenter {
        void onBindEmail(String email, String code);

        void onGetCode(String email);

        void onMember();
    }
}
