/*
 * Declares the contract between presenter and view for a list screen. The presenter reads its
 * setup from an Intent, then asks for the screen configuration and for list pages. The view gets
 * the results back through callbacks: configuration with permission data, typed list rows with
 * paging counts, filter options, sort columns, limit and no-permission notices, and the collect
 * status.
 */
package com.valderel.android.ui.baojianshipin_database

import android.content.Intent

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean
import com.valderel.android.util.JsonUtils

import java.util.ArrayList


interface BaoJianShiPinDataBaseDate {

    interface Presenter {

        fun initData(intent: Intent?)

        fun onConfigView()

        fun onListData(isPullDown: Boolean)

        fun emptyLoad(has_datas: Boolean)
    }
    interface View : IBaseView<Presenter> {

        fun showToas(message: String?)

        fun onConfigView(model: ConfigViewModel?, quanxian: String?, analyzePermiss: Int)

        fun onLoadListData(arrayList: ArrayList<BaoJianShiPinDataBaseModel.DataBean.ListBean.ResBean?>?, page: Int, count: Int, adsize: Int)

        /**
         * The annotation is there so that Java callers of this method see JsonUtils.JsonException
         * as a declared checked exception; Kotlin callers are not forced to catch it.
         */
        @Throws(JsonUtils.JsonException::class)
        fun onLoadScrennListData(array: ArrayList<ScrennListBean>?): Unit

        fun initSortData(arrayList: java.util.ArrayList<ConfigViewModel.DataBean.TableconfBean>?)

        fun onListLimit(baseModel: BaseModel?)

        fun noPression(baseModel: BaseModel?)

        fun onCollectStatus(status: Int)
    }
}
