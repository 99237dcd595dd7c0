/*
 * Defines the contract between the subscription-condition screens and their presenter. Presenter
 * holds the requests a screen can make, such as loading conditions, searching by keywords or
 * deleting one by id, and View holds the callbacks through which each result, cancellation status
 * or permission denial is returned.
 */
package com.valderel.android.ui.subscribe_core.subscribe_condition

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.SubscriBeTitle
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeDBListModel

interface SubscribeConditionDate {

     interface View: IBaseView<Presenter> {
        fun onLoadData(model: SubscribeConditionModel)
        fun onLoadData02(subscriBeTitle: SubscriBeTitle?)
        fun onLoadDBList(data: SubscribeDBListModel.Data?)
        fun onCancleDBSubState(code: Int,id: String?)
        fun noPression(baseModel: BaseModel?)
    }

    interface Presenter {
        fun onloadwherecat()
        fun onLoadWhere(dbname: String?, page: Int)
        fun onLoadDelRssWhere(id: String?)
        fun onloadwRssWhere(dbname: String?, keywords: String?)

    }

}
