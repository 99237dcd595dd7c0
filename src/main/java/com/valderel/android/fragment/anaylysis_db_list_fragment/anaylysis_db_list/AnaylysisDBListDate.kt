/*
 * Declares the contract between an analysis list screen and its presenter. The presenter takes the
 * screen's Bundle, a has-data flag and a sort flag. The view receives configuration with a
 * permission int, paged JSON rows, sort columns, a collect-state tag and screen filter lists.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.anaylysis_db_list

import android.os.Bundle

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean

import java.util.ArrayList

import org.json.JSONObject

interface AnaylysisDBListDate {

    interface Presenter {
        fun initData(bundle: Bundle?)

        /**
         * 请求空状态
         */
        fun emptyLoad(hasDatas: Boolean)

        fun onConfigView()

        fun onListData(sort: Boolean)
    }

    /**
     * The view is typed to this contract's Presenter through IBaseView, so an implementation pairs
     * only with a presenter of this interface.
     */
    interface View : IBaseView<Presenter> {
        fun showToas(msg: String?)

        fun noProessionTip(model: BaseModel?)

        fun onConfigView(
            data: ConfigViewModel?,
            get_template_collect: String?,
            analyze_permis: Int
        )

        fun onListLimit(noPerssionBean: BaseModel?)

        /**
         * Rows arrive as raw JSONObject entries together with the page, count and adsize integers.
         */
        fun onLoadListData(arrayList: ArrayList<JSONObject>, page: Int, count: Int, adsize: Int)

        /**
         * 排序
         */
        fun initSortData(sortList: ArrayList<ConfigViewModel.DataBean.TableconfBean>?)

        /**
         * 监听是否是收藏状态
         */
        fun onCollectStatus(tag: Int)

        /**
         * 筛选数据
         */
        fun onLoadScrennListData(array: ArrayList<ScrennListBean>?)
    }
}
