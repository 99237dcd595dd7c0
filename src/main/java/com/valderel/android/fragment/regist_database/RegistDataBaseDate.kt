/*
 * Pairs a view contract with a presenter contract for a registration-database list screen. The
 * presenter is started with a Bundle and asked for list data. It answers through the view
 * callbacks with screen configuration, filter lists, sort options, pages of JSON rows, permission
 * or limit responses and the collection status.
 */
package com.valderel.android.fragment.regist_database

import android.os.Bundle
import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean
import java.util.ArrayList
import org.json.JSONObject

/**
 * 注册数据库
 */

interface RegistDataBaseDate {


    interface View : IBaseView<Presenter> {

        /**
         * Receives the screen configuration together with permission values, one passed as a
         * string and two as integers.
         */
        fun onConfigView(configViewModel: ConfigViewModel?, commPermiss: String?, analyzePermiss: Int, hasrss: Int)
        fun showToas(s: String?)
        /*最终加载出数据*/
        fun onLoadListData(lists: ArrayList<JSONObject>, page: Int, count: Int, adsize: Int)
        /*得到筛选列表数据*/
        fun onLoadScrennListData(mScreenListBean: ArrayList<ScrennListBean>?)
        /*设置排序分类数据*/
        fun initSortData(tableconf: ArrayList<ConfigViewModel.DataBean.TableconfBean>?)

        fun noPression(responds: BaseModel?)
        fun onListLimit(baseModel: BaseModel?)
        /**
         * 显示收藏启动还是关闭
         */
        fun onCollectStatus(status: Int)
    }

    interface Presenter {
        fun initData(mBundle: Bundle?)
        fun onListData(b: Boolean)
        /**
         * 检测伪空数据
         */
        fun emptyLoad(hasDatas: Boolean)
    }

}
