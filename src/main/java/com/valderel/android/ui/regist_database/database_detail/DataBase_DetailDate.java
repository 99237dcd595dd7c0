/*
 * Contract for the registration detail screen. The view receives the record detail as JSON, a
 * timeline list and a nopression callback. The presenter reads a record by apply_no and msg_readid
 * and fetches its timeline.
 */
package com.valderel.android.ui.regist_database.database_detail;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.RegistDataBaseTimeModel;

import java.util.ArrayList;

import org.json.JSONObject;

public interface DataBase_DetailDate {

    interface View extends IBaseView<Presenter> {
        /**
         * 加载数据
         * @param model
         */
        void onLoadData(JSONObject model);
        void onLoadData(ArrayList<RegistDataBaseTimeModel.DataBean> data);
        void nopression();

    }

    interface Presenter {


        /**
         * 获取数据
         * @param apply_no
         */
        void onRead(String apply_no, String msg_readid);

        /**
         * 获取时间线
         * @param apply_no
         */
        void onTimeLine(String apply_no);
    }


}
