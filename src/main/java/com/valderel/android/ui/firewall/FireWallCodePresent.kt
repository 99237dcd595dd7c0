/*
 * Keeps the given view and calls attachView as soon as it is constructed.
 */
package com.valderel.android.ui.firewall

import com.valderel.android.base.mvp.BasePresenter

class FireWallCodePresent(read: FireWallCodeDate.View) : BasePresenter<Any>(), FireWallCodeDate.Presenter {

    private var view: FireWallCodeDate.View = read

    init {
        attachView()
    }

}
