/*
 * Defines the contract for a list screen. The presenter reads the Intent, fetches view
 * configuration and list data, and handles empty loads. The view, tied to it through IBaseView,
 * receives the configuration with its order key, TableconfBean entries for sorting, ScrennListBean
 * entries, collect status, messages, a no-permission signal, and rows as JSONObject items with
 * adpage, aditem and adsize values.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_list

import android.content.Intent

import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean

import java.util.ArrayList

import org.json.JSONObject

interface InstrumentDataBaseListDate {

    interface View : com.valderel.android.base.IBaseView<Presenter> {
        fun onConfigView(configViewModel: ConfigViewModel?, orderkey: String?,configview:Int)
        fun initSortData(arrayList: java.util.ArrayList<ConfigViewModel.DataBean.TableconfBean>?)

        fun onLoadScrennListData(array: ArrayList<ScrennListBean>?)

        fun onCollectStatus(status: Int)
        fun showToas(msg: String?)

        fun noPression()

        fun onLoadListData(arrayList: ArrayList<JSONObject>, adpage: Int, aditem: Int, adsize: Int)

    }

    interface Presenter {
        fun initData(intent: Intent?)
        fun onConfigView()
        fun onListData(loadmore: Boolean)
        fun emptyLoad(has_datas: Boolean)
    }
}
