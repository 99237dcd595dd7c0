/*
 * Declares the contract for the subscription-status screen: the View receives status models,
 * database lists and permission failures, and the Presenter exposes the loads that the view
 * triggers.
 */
package com.valderel.android.ui.subscribe_core.subscribe_status

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.SubscribeStatusModel
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeDBListModel

interface SubscribeStatusDate {

    interface View : IBaseView<SubscribeStatusDate.Presenter> {
        fun onLoadData(model: SubscribeStatusModel?)
        fun onLoadDBList(model: SubscribeDBListModel?)
        fun noPression(baseModel: BaseModel?)
    }

    interface Presenter {
        fun onLoadRss(dbname: String, page: Int, pageSize: Int)
        /**
         * Here pageSize is a nullable String, while onLoadRss takes it as an Int.
         */
        fun onLoadZhuce(id: String?, page: Int, pageSize: String?)
        fun getDBList()
    }
}
