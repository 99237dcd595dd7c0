/*
 * Declares the contract between a detail screen and its presenter: each Presenter call starts a
 * request for an nid, and the View gets the parsed result through a matching callback.
 */
package com.valderel.android.ui.regist_database.database_detail;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.RegistDataBaseTimeModel;

import java.util.ArrayList;

import org.json.JSONObject;

public interface RegistDBDetailDate {


    interface View extends IBaseView<Presenter> {

        void onLoadData(JSONObject data);

        void nopression();

        /**
         * Overload of the JSONObject form; the argument type decides which result arrives.
         */
        void onLoadData(ArrayList<RegistDataBaseTimeModel.DataBean> timeModelArrayList);

        void onConfigView(ConfigViewModel configViewModel);

    }

    interface Presenter {

        void onRead(String nid,String type);

        void onTimeLine(String nid);

        void onConfigView(String nid);

    }

}
