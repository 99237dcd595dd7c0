/*
 * Defines the view and presenter contracts for the database detail screen. The presenter takes
 * load requests by href, id02 and msg_readid, along with a timeline request by shoulihao, a config
 * request by dbname and a favourite toggle. The view receives the results through typed callbacks:
 * header and item field lists, extend and purchase-volume lists, label strings, config data,
 * timeline entries, collect status and multi-item lists.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail

import android.os.Bundle
import com.valderel.android.adapter.base.MultiItemEntity
import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.DBDetailDailiangcaigouModel
import com.valderel.android.modle.DBDetailSpecialMessage
import com.valderel.android.modle.TimeLinModel
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import org.json.JSONObject

interface DBDetilsDate {
    interface View : IBaseView<Presenter> {
        /**
         * Header and item configurations arrive as separate lists, and the JSON object may be
         * null.
         */
        fun onLoadData(arrayHead: ArrayList<ConfigViewModel.DataBean.InfoconfBean>, arrayItem: ArrayList<ConfigViewModel.DataBean.InfoconfBean>, jsonObject: JSONObject?)
        fun onDBDetailExtendList(arrayList: List<ExtendListModel>)
        fun onDBDetailPurchaseVolumeList(arrayList: List<DBDetailDailiangcaigouModel>)
        fun onDBDetailSpecialField(arrayList: ArrayList<DBDetailSpecialMessage>)
        fun onLabelList(labelList: ArrayList<String>)
        fun onConfig(model: ConfigViewModel.DataBean?)
        fun onTimeLineResult(dataBean: List<TimeLinModel.DataBean>?)
        fun onLoadDataInstructWord(arrayHead: ArrayList<ConfigViewModel.DataBean.InfoconfBean>, arrayItem: ArrayList<ConfigViewModel.DataBean.InfoconfBean>,otcTip:String)
        fun onCollectStatus(status :Int)
        fun noPression(baseModel: BaseModel?)
        fun onLoadDataGysxx(arrayItem: List<ConfigViewModel.DataBean.InfoconfBean>)
        fun onLoadDataDrugSynthe(arrayList:ArrayList<MultiItemEntity>)
        fun onDealDrugSuperInstru(arrayList:ArrayList<MultiItemEntity>)
    }
    interface Presenter {
        fun onDbDetailLoad(href: String?, id02: String?, msg_readid: String?)
        fun initData(arguments: Bundle?)
        fun onDbDetailLoad2(href: String?, id02: String?, msg_readid: String?)
        fun onDbDetailLoad3(href: String?, id02: String?, msg_readid: String?)
        fun timeline(shoulihao: String?)
        fun configView(dbname: String?)
        /**
         * Has the same signature as DBDetailActDate.Presenter.onAddOne, where type 1 adds and any
         * other value cancels.
         */
        fun onAddOne(id: String?, type: Int)
    }
}
