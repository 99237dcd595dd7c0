/*
 * Contract for the avatar screen: the view adds a data callback and a load-indicator callback to
 * IBaseView, and the presenter side declares nothing.
 */
package com.valderel.android.ui.head_img;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

public interface HeadImgDate {
    interface View extends IBaseView<Presenter> {
        void onLoadData(UserInfoModel model);

        void onShowLoad();
    }

    interface Presenter {
    }
}
