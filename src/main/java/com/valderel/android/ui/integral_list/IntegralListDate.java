/*
 * Contract between the score list screen and its presenter. The view asks for a page of a given
 * size. The presenter answers through onLoadData and the base view callbacks.
 */
package com.valderel.android.ui.integral_list;

import com.valderel.android.fragment.intergral.IntegralListModel;

import com.valderel.android.base.IBaseView;

public  interface IntegralListDate {
    /**
     * 逻辑层
     */
    interface Presenter {
        /*****************************积分相关***************************/
        /**
         * 获取积分列表
         */

        void getScoreList(String access_token, int page, String pagesize);
    }


    /**
     * 显示层
     */
    interface View extends IBaseView<Presenter> {

        /*****************************积分相关***************************/
        /**
         * 获取积分列表
         */
        void onLoadData(IntegralListModel model);

    }
}
