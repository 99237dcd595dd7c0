/*
 * Contract pairing the points screen view, which receives a UserInfoModel through onLoadData, with
 * a presenter that declares no operations.
 */
package com.valderel.android.ui.points_for;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

public interface PointsForDate {

    interface View extends IBaseView<PointsForDate.Presenter> {
        /**
         * 加载数据
         * @param model
         */
        void onLoadData(UserInfoModel model);
    }

    interface Presenter {
    }


}
