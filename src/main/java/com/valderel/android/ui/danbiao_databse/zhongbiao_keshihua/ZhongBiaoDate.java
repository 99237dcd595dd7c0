/*
 * Pairs a presenter contract with a view contract. The presenter takes string-keyed parameter maps
 * for three requests. The view receives results as a JsonObject, a list of ScrennListBean, a
 * ZhongBiaoKSHModel, or a callback with no data.
 */
package com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean;

import java.util.ArrayList;
import java.util.HashMap;

public class ZhongBiaoDate {

   interface Presenter {
        void tongjishihua(HashMap<String, String> map);

       void onSecondOption(HashMap<String, String> secondMap);

       void ZhongBiaokeshihua           (HashMap<String,String> map);
    }


    interface View extends IBaseView<Presenter> {

        void gettongjidata(JsonObject jsonObject);

        void onScrennList(ArrayList<ScrennListBean> secondList);

        /**
         * This callback carries no data, unlike the view's other callbacks.
         */
        void onpression();


        void getkeshihuadata(ZhongBiaoKSHModel secondList);


    }
}
