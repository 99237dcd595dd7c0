/*
 * Declares the contract between a view and its presenter: presenter methods start requests, and
 * view methods receive the results, with onLoadData overloaded so that each result type reaches
 * its own handler.
 */
package com.valderel.android.ui.subscribe_core.subscribeconfirmation

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import java.util.HashMap

interface SubscribeConfirmationDate {
    interface View:IBaseView<Presenter> {
        fun loadDBList(model: SubscribeDBListModel?)
        fun onLoadData(model: SubscribeConfirmationModel?)
        fun onLoadData(model: BaseModel?)
        fun noPression(baseModel: BaseModel?)
        fun onConfigView(configView: ConfigViewModel?)
    }

    interface Presenter {
        fun getDBList()
        fun addwhere(hashMap: HashMap<String, String>)
        fun OnZhuCeInput(hashMap: HashMap<String, String>)
        fun configView()
    }
}
