/*
 * Declares the contract that AnaylysisDBLeftFragment and its presenter share. The presenter loads
 * from the fragment's arguments Bundle and refreshes from string maps. The view receives screen
 * filter lists, a no-permission model, top rows and chart models.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.left

import android.os.Bundle

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.AnaylysisEchartsModel
import com.valderel.android.modle.AnaylysisTopHorizonetal
import com.valderel.android.modle.BaseModel
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean

import java.util.ArrayList
import java.util.HashMap

interface AnaylysisDBLeftDate {

    interface Presenter {
        fun onLoadData(arguments: Bundle?)
        fun onVisualizationBaseInfo(hashMap: HashMap<String, String>?)
        fun freshScreen(hashMap: HashMap<String, String>?)
        fun onSecondOption(params: HashMap<String, String>?)
    }

    interface View : IBaseView<Presenter> {
        /**
         * Takes a non-null list; the fragment forwards it to the activity only when it is
         * non-empty.
         */
        fun onSreenReslut(arraySreenList: ArrayList<ScrennListBean>)
        fun noProessionTip(baseModel: BaseModel?)
        fun onTopData(array: ArrayList<AnaylysisTopHorizonetal>?)
        fun onEcharts(array: ArrayList<AnaylysisEchartsModel>?)
    }

}
