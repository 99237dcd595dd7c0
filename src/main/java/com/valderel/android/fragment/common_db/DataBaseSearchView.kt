/*
 * Groups the presenter and view contracts of a database search screen inside an otherwise empty
 * class. The presenter receives the screen's argument Bundle and drives searches, hint lookups,
 * VIP and config loads. The view shows loading, results with a search count, hints, config with a
 * search-permission flag, a no-permission notice and toasts.
 */
package com.valderel.android.fragment.common_db

import android.os.Bundle

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.OnsearchTiBean
import com.valderel.android.modle.SearchDataBaseModel

import java.util.ArrayList
import java.util.HashMap

class DataBaseSearchView {

    interface Presenter {
        // 初始化 传递进来的数据
        fun initData(arguments:Bundle?)

        fun onAddOne(name: String, type: Int)

        fun OnSearchDB()

        fun emptyLoad()

        fun ongetvip()

        fun onsearchtishi(hasMap:HashMap<String,String>)

        fun configView()
    }

    interface View : IBaseView<Presenter> {

        fun onShowLoad()


        fun noPression(baseModel: BaseModel?)


        /**
         * 加载更新数据
         */
        fun onLoadData(model: SearchDataBaseModel, base_sear_num: Int)


        fun onloadtishi(date:OnsearchTiBean?)


        fun onConfigView(configViewModel: ConfigViewModel?, permissionSearch:Boolean)

        /**
         * Hands the view every value needed to open a follow-up screen: href, limits map, title,
         * type, label, zhuceIndex, config, the is_atc flag and a filter list.
         */
        fun goIntent(href:String?,mLimitsMap:HashMap<String,String>?,title:String?,type:String?,label:String?,zhuceIndex:String?,configViewModel:ConfigViewModel?,is_atc:Boolean,arrayListFilter: ArrayList<String>?)




        fun showToast(msg: String?)
    }
}
