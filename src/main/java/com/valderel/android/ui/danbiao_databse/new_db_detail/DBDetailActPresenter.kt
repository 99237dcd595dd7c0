/*
 * Presenter that sends either a favourite-add or a favourite-cancel request for one id and hands
 * the response to a callback class. Both callbacks share its tipLoadDialog, handler and runnable2
 * to show and hide a delayed loading dialog.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail

import android.app.Activity
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.wight.load.TipLoadDialog

class DBDetailActPresenter(activity: Activity): BasePresenter<Any>(), DBDetailActDate.Presenter {
    val tipLoadDialog: TipLoadDialog?
    var runnable2:Runnable?=null
    var model: ConfigViewModel?=null
    init {
        attachView()
        tipLoadDialog = TipLoadDialog(activity)
    }
    override fun onAddOne(id: String?, type: Int) {

        // Only type 1 adds; any other value, including 0, cancels.
        if(type ==1){
            //收藏该数据库
            addSubscription(apiStores.onAddOne(id),DBDetailActPresenterAddOneCallback(id,this))
        }else{
            //取消收藏该数据库
            addSubscription(apiStores.onCancelFavdb(id),DBDetailActPresenterCancelCallback(id,this))
        }
    }
}
