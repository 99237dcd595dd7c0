/*
 * Declares the contract between a screen and its presenter: the presenter takes request parameter
 * maps and a list of filter definitions, and answers through the view with a loaded model, a
 * filter list, or the onpression callback.
 */
package com.valderel.android.ui.danbiao_databse.drugxiaoshou_keshihua;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.ConfigViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XiaoShouDate {


    interface View extends IBaseView<Presenter> {
        void getkeshihuadata(XiaoShouModel rankingModel);

        void onScrennList(ArrayList phoneList);

        void onpression();
    }

    interface Presenter {

        void xiaoshoukeshihua(HashMap<String, String> map);

        void onSecondOption(HashMap<String, String> map);

        void setFilterBean(List<ConfigViewModel.DataBean.FilterBea> filterBeaList);

    }
}
