/*
 * Defines the contract between the terminal detail presenter and its view. The presenter fetches
 * detail data by action, the list of years and collection adds, and the view receives the raw
 * detail text and the year model.
 */
package com.valderel.android.ui.danbiao_databse.terminal.detail

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.TerminalYearModel

interface TerminalDetailDate {
    interface Presenter {
        /**
         * brand     品牌，厂家
        sale     销量
        brand_market_share    市场占比
         */
        fun getTerminalDetail(action: String, drug_name: String?, standard_ent_name: String?, analy_year: String?)

        fun getTerminalYears(drug_name: String?)

        fun onAddOne(id: String?, type: Int)
    }

    interface View : IBaseView<Presenter> {
        fun onData(data: String)
        fun onTerminalYears(model: TerminalYearModel?)
    }
}
