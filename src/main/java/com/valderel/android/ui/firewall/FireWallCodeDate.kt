/*
 * Declares empty contracts pairing the firewall view with its presenter.
 */
package com.valderel.android.ui.firewall

import com.valderel.android.base.mvp.IBaseView

interface FireWallCodeDate {

    interface Presenter {

    }

    interface View : IBaseView<Presenter> {


    }
}
