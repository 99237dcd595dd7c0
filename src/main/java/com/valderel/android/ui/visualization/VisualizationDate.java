package com.valderel.android.ui.visualization;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

/**
 * Contract for the visualization screen. The presenter loads data for a category, and the view
 * receives the parsed user info model.
 */
public interface VisualizationDate {
    interface  View extends IBaseView<VisualizationDate.Presenter> {
        public void onLoadData(UserInfoModel resultResponse);
    }
    interface Presenter {
        public void doLoadData(String category);
    }
}
