/*
 * Contract pairing the presenter's exchangeScore request with view callbacks for a completed
 * exchange and the invitation popup.
 */
package com.valderel.android.ui.intergral_core.integral_conversion

import com.valderel.android.base.mvp.IBaseView

class IntegralConversionDate {
    interface Presenter{


        fun exchangeScore(num: Int, motion: String)


    }
    interface View: IBaseView<Presenter> {

        fun onLoadData(mysocre: String)

        fun showInvitation()
    }
}
