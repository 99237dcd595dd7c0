/*
 * Declares the contracts of one list screen: the presenter loads by dbname or by id with query
 * parameters, and answers through the view's load callbacks or noproession.
 */
package com.valderel.android.ui.baojianshipin_database.baojianshipin_list;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel;

import java.util.ArrayList;
import java.util.HashMap;

public interface BaoJianShiPinDataBaseDate {
    interface View extends IBaseView<Presenter> {
        /**
         * scrennListBeen is null whenever the presenter could not build filter menus.
         */
        void onLoadData(BaoJianShiPinDataBaseModel demoModel, ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> scrennListBeen);

        void onLoadData02(InstrumentDataBaseModel demoModel);

        void onLoadData04(BaoJianShiPinDataBaseModel demoModel);

        void noproession();
    }

    interface Presenter {
        void instrumentinstrument02(String dbname);
        void ondataduobiao(String id, HashMap<String, String> params);

    }
}
