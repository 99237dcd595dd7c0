/*
 * Declares the contract between a presenter and a view for the right-hand panel of an analysis
 * list. The presenter takes requests as a filter map, a config href, a name and year, or a qiye
 * with a visualization flag. The view receives the results as chart models, year strings, top
 * rows, config JSON and a no-permission notice.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.right

import com.google.gson.JsonObject
import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.AnaylysisEchartsModel
import com.valderel.android.modle.AnaylysisTopHorizonetal
import com.valderel.android.modle.BaseModel

import java.util.ArrayList
import java.util.HashMap

interface AnaylysisDBRightDate {
     interface Presenter {

        fun onPqfMostView(map: HashMap<String, String>?)
        fun onConfigView(href: String?)
        fun onVisualizationView(name: String?, year: String?)
        fun onVisualizationBaseInfo(qiye: String?, isVisualization: Boolean)
    }

    interface View : IBaseView<Presenter> {

        fun setMostData(qiye: String?)

        fun onEcharts(date: ArrayList<AnaylysisEchartsModel>)

        fun onYearData(date: ArrayList<String>?)

        fun noProessionTip(base: BaseModel?)

        fun onTopData(date: ArrayList<AnaylysisTopHorizonetal>?)

        fun onConfigView(date: JsonObject?)

    }
}
