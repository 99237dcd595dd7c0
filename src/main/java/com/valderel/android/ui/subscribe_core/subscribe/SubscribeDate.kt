/*
 * Contract for the subscription screen: the presenter loads configuration and pushes the result
 * back through the view's onConfigView.
 */
package com.valderel.android.ui.subscribe_core.subscribe

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.ConfigViewModel

interface SubscribeDate {
    interface View : IBaseView<Presenter> {

        /**
         * Receives null whenever loading or parsing fails.
         */
        fun onConfigView(configView: ConfigViewModel?)
        fun showToast(msg: String)

    }

    interface Presenter {
        fun configView()
    }

}
