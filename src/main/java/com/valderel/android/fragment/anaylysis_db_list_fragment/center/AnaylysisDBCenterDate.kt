/*
 * Declares the contract between a center analysis panel and its presenter. The presenter takes
 * string maps, a parameter with a first-entry flag, a parameter with a year, and an href. The view
 * gets text, top rows, chart models, a year list and a no-permission model.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.center

import com.google.gson.JsonObject
import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.AnaylysisEchartsModel
import com.valderel.android.modle.AnaylysisTopHorizonetal
import com.valderel.android.modle.BaseModel

import java.util.ArrayList
import java.util.HashMap

interface AnaylysisDBCenterDate {
    interface Presenter {
        fun onPqfMostView(map: HashMap<String, String>?)

        fun onVisualizationBaseInfo(parameter: String?, isFristIn: Boolean)

        fun onVisualizationView(parameter: String?, year: String?)

        fun onConfigView(href: String)
    }

    interface View : IBaseView<Presenter> {
        fun setMostData(content: String)
        fun onTopData(array: ArrayList<AnaylysisTopHorizonetal>?)
        fun onEcharts(model: ArrayList<AnaylysisEchartsModel>)
        fun onYearData(rqLists: ArrayList<String>?)
        fun noPression(noPerssionBean: BaseModel?)
        /**
         * Unlike the list contract, configuration reaches this view as an untyped Gson JsonObject
         * rather than a ConfigViewModel.
         */
        fun onConfigView(data: JsonObject?)
    }


}
