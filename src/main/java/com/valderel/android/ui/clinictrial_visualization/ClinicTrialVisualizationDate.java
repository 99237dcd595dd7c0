/*
 * Declares the Presenter and View contract for the clinical trial visualization screen. The
 * presenter exposes loading, per-chart data handling with a width and a ViewBean, and
 * onSecondOption. The view receives header lists, chart results (width, url, strings and type),
 * onpression, and screen lists.
 */
package com.valderel.android.ui.clinictrial_visualization;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.ClincTrialVisualizationModel;
import com.valderel.android.modle.KeShiHuaHeadModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean;

import java.util.ArrayList;

public interface ClinicTrialVisualizationDate {
  interface Presenter{
    void onClincTrialVisualization();
    void onWebDataDeaDataDeal(int width,ClincTrialVisualizationModel.DataBean.ViewBean bean);
    void onSecondOption();
  }
  interface View extends IBaseView {
    void onClincTrialVisResult(ArrayList<KeShiHuaHeadModel> list);
    void onWebDataDealResult(int width,String url,String s,String def,int type);
    void onpression();
    void onScrennList(ArrayList<ScrennListBean> list);
  }
}
