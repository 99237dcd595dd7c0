/*
 * Declares the contract between KeShiHuaPresenter and its screen. Presenter takes string-keyed
 * parameters for the two requests, and View receives the raw data, the built filter lists, and the
 * "11016" failure signal.
 */
package com.valderel.android.ui.regist_database.regist_keshihua;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean;

import java.util.ArrayList;
import java.util.HashMap;

public class RegistKeShiDate {
    interface View extends IBaseView<Presenter> {
        void getkeshihuadata(JsonObject dataBean);

        /**
         * KeShiHuaPresenter calls this only with a non-empty list.
         */
        void onScrennList(ArrayList<ScrennListBean> scrennListBeanList);

        /**
         * Called when a request fails with message "11016".
         */
        void onpression();

    }

    interface Presenter {
        void  OnRegistDatakeshihua(HashMap<String, String> param);

        void onSecondOption(HashMap<String, String> param);

    }
}
