/*
 * Handles the add-favourite response. onStart schedules a loading dialog 300 ms later, and success
 * or failure removes that pending runnable and dismisses the dialog, so a reply within 300 ms
 * shows no dialog. On success it also appends the id to the comma-joined "hrefs" preference
 * string, e.g. "a,b" with id "c" becomes "a,b,c".
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail

import com.valderel.android.base.App
import com.valderel.android.modle.BaseModel
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.ToastUtils

class DBDetailActPresenterAddOneCallback(private val id:String?, private val presenter:DBDetailActPresenter): ApiCallback<BaseModel?>() {
    override fun onSuccess(respone: BaseModel?) {
        ToastUtils.showLong(App.app,respone?.msg)

        // 更新缓存
        SharePrenceHelper.setInfo("hrefs", StringBuffer(
            SharePrenceHelper.getStringData("hrefs",)).append(",").append(id).toString())

        // Success can arrive before the delayed runnable fires; removing it keeps the dialog from
        // appearing after it has been dismissed.
        presenter.runnable2?.let {
            presenter.handler.removeCallbacks(it)
        }
        presenter.tipLoadDialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        presenter.runnable2?.let {
            presenter.handler.removeCallbacks(it)
        }
        presenter.runnable2 = Runnable {
            presenter.tipLoadDialog!!
                .setMsgAndType("正在提交中", 5)
                .show()
        }
        presenter.handler.postDelayed(presenter.runnable2!!, 300)
    }

    override fun onFailure(msg: String) {
        ToastUtils.showLong(App.app, msg)
        presenter.runnable2?.let {
            presenter.handler.removeCallbacks(it)
        }
        presenter.tipLoadDialog?.dismiss()
    }
}
