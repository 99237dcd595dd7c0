/*
 * Declares the contract for a drug-analysis screen: View lists the callbacks that carry chart,
 * filter and config data to the screen, and Presenter lists the requests behind them. View is
 * bound to this Presenter type through IBaseView, and most requests take either one string or a
 * HashMap of query parameters.
 */
package com.valderel.android.fragment.winbid_db;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.FilterListBean;
import com.valderel.android.modle.WinDidDbDurgAnalyzeModel;
import com.valderel.android.modle.WinDidDbDurgAnalyzeMostNumModel;
import com.valderel.android.modle.WindidDbYpfxfilterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

interface WinDidDbDurgAnalyzeDate {
    interface View extends IBaseView<Presenter>{
        //最多数据的回调
        void onMostNum(WinDidDbDurgAnalyzeMostNumModel code);
        //进行数据的存储
        void onLoadData(WinDidDbDurgAnalyzeModel jinexixiangModels);
        //进行存储规范 规格 剂型 的数据
        void onLoadData(String columntitle,ArrayList<String> legends,ArrayList<String> xaxis1,ArrayList<String> xaxis2,ArrayList<String> series1,ArrayList<String> series2);
        /**
         * Unlike the six-list overload above, this takes one x-axis list and three series lists.
         */
        void onLoadData2(String columntitle,ArrayList<String> legends,ArrayList<String> xaxis,ArrayList<String> series,ArrayList<String> series1,ArrayList<String> series2);
        //进行存储区域 中标企业的数据
        void onLoadData(String columntitle,ArrayList<String> legends1,ArrayList<String> legends2,ArrayList<String> legends3,ArrayList<String> legends4,ArrayList<String> xaxis1,ArrayList<String> xaxis2);
        //散点图数据  point 为点
        void onLoadData(String arear, List<String> areaxaxis, List<String> arertime, ArrayList<Integer[]> point);
        //筛选条件数据
        void onLoadDataFilter(WindidDbYpfxfilterModel WindidDbYpfxfilterModels, ArrayList<FilterListBean> filterListBeans);
        //config请求的回调
        void onConfigView(JsonObject jsonObject);

        void noPression(BaseModel model);
    }
    interface Presenter{
        //请求configview
        void onConfigView(String columncode);
        //请求最热数据
        void onMostNum(HashMap<String,String> params);
        //第二个参数为 是否需要时间进行加载
        void onYpfxtj(String name,boolean isNeedTime);
        //区域分析
        void onYpfxArea(HashMap<String,String> params);
        /**
         * Takes a parameter map, like the area, specification and time requests around it.
         */
        void onYpfxCom(HashMap<String,String> params);
        //规范分析
        void onYpfxFirst(HashMap<String,String> params);
        //时间分析
        void onYpfxTime(HashMap<String,String> params);
        //筛选条件请求
        void onYpfxfilter(String id);
    }

}
