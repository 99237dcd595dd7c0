/*
 * Handles the cancel-favourite response with the same delayed loading-dialog steps as the add
 * callback, using the presenter's shared runnable2 and tipLoadDialog. On success it removes the id
 * from the "hrefs" preference string. On failure it only shows the message and hides the dialog.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail

import com.valderel.android.base.App
import com.valderel.android.modle.BaseModel
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils
import com.valderel.android.util.ToastUtils

class DBDetailActPresenterCancelCallback(private val id:String?, private val presenter: DBDetailActPresenter): ApiCallback<BaseModel>() {
    override fun onSuccess(respone: BaseModel?) {
        ToastUtils.showLong(App.app, respone?.msg)
        // Removes the whole id entry from the "hrefs" list, e.g. "a,b,c" without "b" becomes
        // "a,c". A null id passes null.
        SharePrenceHelper.setInfo("hrefs", id?.let {
            StringUtils.removeEntry(SharePrenceHelper.getStringData("hrefs"), it)
        })

        presenter.runnable2?.let {
            presenter.handler.removeCallbacks(it)
        }
        presenter.tipLoadDialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Removes a runnable left by an earlier request, including one set by the add callback,
        // because both callbacks use the same field.
        presenter.runnable2?.let {
            presenter.handler.removeCallbacks(it)
        }
        presenter.runnable2 = Runnable {
            presenter.tipLoadDialog!!
                .setMsgAndType("正在提交中", 5)
                .show()
        }
        // The dialog shows only if no response arrives within 300 ms, because onSuccess and
        // onFailure remove this runnable before it can run.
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
