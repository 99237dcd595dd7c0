/*
 * Declares the presenter and view contract for an instrument database list. It matches the other
 * list contract except that rows arrive as a non-null list of raw JSONObject values, not typed
 * beans, and the filter callback declares no exception.
 */
package com.valderel.android.ui.danbiao_databse.common_db_list

import android.content.Intent

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean

import java.util.ArrayList

import org.json.JSONObject


interface InstrumentDataBaseListDate {

    interface Presenter {

        fun initData(intent: Intent?)

        fun onConfigView()

        fun onListData(isPullDown: Boolean)

        fun emptyLoad(has_datas: Boolean)
    }
    interface View : IBaseView<Presenter> {

        fun showToas(message: String?)

        fun onConfigView(model: ConfigViewModel?, quanxian: String?, analyzePermiss: Int)

        /**
         * The list is not nullable, so the presenter must pass a list even when a page has no
         * rows, for example an empty ArrayList.
         */
        fun onLoadListData(arrayList: ArrayList<JSONObject>, page: Int, count: Int, adsize: Int)

        fun onLoadScrennListData(array: ArrayList<ScrennListBean>?): Unit

        fun initSortData(arrayList: java.util.ArrayList<ConfigViewModel.DataBean.TableconfBean>?)

        fun onListLimit(baseModel: BaseModel?)

        fun noPression(baseModel: BaseModel?)

        fun onCollectStatus(status: Int)
    }
}
