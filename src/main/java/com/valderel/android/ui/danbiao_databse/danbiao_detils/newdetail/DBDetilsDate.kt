/*
 * Defines the contract between a detail screen's presenter and its view. The presenter takes the
 * launching Intent, loads a record by id and type, and handles empty loads and add-one actions by
 * index. The view, tied to that presenter through IBaseView, receives detail and picture model
 * lists, extension items, share text, a title, labels, comments and maintenance text.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils.newdetail

import android.content.Intent

import com.valderel.android.base.IBaseView
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel

interface DBDetilsDate {



    interface Presenter {
        fun initData(getmintent: Intent)
        fun onConfigView()
        fun onLoadDBDetail(me_id: String?, type: String?)
        fun emptyLoad()
        fun onAddOne(mdxid: Int)

    }

    interface  View : IBaseView<DBDetilsDate.Presenter>{
        fun onLoadData(model: java.util.ArrayList<InstrumentDataBaseDetilsModel02>?)
        fun onPicLoadData(model: java.util.ArrayList<InstrumentDataBaseDetilsModel02>?)
        fun onExtendsData(extendListModel:List<ExtendListModel>)
        fun onShareTitle(share_title: String, share_description: String)

        fun onPression()
        fun setContentTitle(title: String,model:Int)
        fun setLabesArrayList(labe: String)
        fun setCommt(commt: String,model:Int)
        fun setMaintain(maintainText: String,model:Int)

    }
}
