/*
 * Contract between the registration record screen and its presenter: the presenter loads either
 * the record or a database configuration and hands each result to the view.
 */
package com.valderel.android.ui.resgist_shuoli;

import com.valderel.android.ui.subscribe_core.resgist_shuoli.ResgistShuoLiChangeModel;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;

public interface ResgistShuoLiChangeDate {
    interface View extends IBaseView<Presenter> {
        /**
         * 加载数据
         */
        void onLoadData(ResgistShuoLiChangeModel model);

        /**
         * Receives the database configuration used to open the detail screen.
         */
        void onLoadData02(InstrumentDataBaseModel model);

    }

    interface Presenter {
        void onLoadZhuCeShouLi(String id, String msg_readid);
        void instrumentinstrument(String dbname);

    }
}
