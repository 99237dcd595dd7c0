/*
 * Declares the contract between the subscription-status screens and the presenter they share. The
 * presenter offers three loads, and each view receives either the list model in onLoadData or the
 * database configuration in onLoadData02.
 */
package com.valderel.android.ui.subscribe_status;

import com.valderel.android.modle.SubscribeStatusModel;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;

public interface SubscribeStatusDate {
    /**
     * The top screen loads with onLoadRss and the second-level screen with onLoadZhuce(id); both
     * open database details through instrumentinstrument("zhuce").
     */
    interface Presenter {
        //获取订阅的数据信息
        void onLoadRss();
        //二级列表
        void onLoadZhuce(String id);
        //获取dbname对应的数据库配置
        void instrumentinstrument(String dbname);
    }

    interface View extends IBaseView<SubscribeStatusDate.Presenter> {
        //获取数据
        void onLoadData(SubscribeStatusModel date);
        void onLoadData02(InstrumentDataBaseModel date);//跳转数据库
    }
}
