package com.valderel.android.ui.subscribe;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

/**
 * Contract for the subscribe screen. Its Presenter declares no methods.
 */
public interface SubscribeDate
{
    interface View extends IBaseView<Presenter>
    {
        void onLoadData(UserInfoModel homeData);
    }
    interface Presenter
    {

    }
}
