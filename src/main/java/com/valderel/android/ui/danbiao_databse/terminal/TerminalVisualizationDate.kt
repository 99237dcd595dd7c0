/*
 * Contract between the terminal visualization screen and its presenter: the presenter issues year
 * and analysis requests, and the view receives the results as JSON text or a year model.
 */
package com.valderel.android.ui.danbiao_databse.terminal

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.TerminalYearModel

interface TerminalVisualizationDate {
    interface Presenter {
        fun getTerminalYears()
        fun getTerminalAnalyList(action: String?, timeType: String?, analy_type: String?, analy_year: String?)


    }

    interface View : IBaseView<Presenter> {
        fun onData(data: String)
        fun onTerminalYears(model: TerminalYearModel?)
    }
}
