/*
 * Runs the network requests behind the view's contract and turns each reply into one view
 * callback. Every request goes through addSubscription with its own callback object. The three
 * loading requests first remove runnable from the shared handler, hide loading on success, and on
 * failure route the code through one shared nested check. onAddOne instead schedules a submitting
 * dialog 300 ms ahead, cancels it when the reply arrives, and keeps the comma-joined "hrefs"
 * preference in step with the id.
 */
package com.valderel.android.ui.dbdetail_thirdtp

import android.app.Activity
import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.TimeLinModel
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.retrofit.TipApiCallback
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.NetWorkUtil
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils
import com.valderel.android.util.ToastUtils
import com.valderel.android.wight.load.TipLoadDialog
import org.json.JSONException
import org.json.JSONObject

class DBTimeLinePresenter//必须调用父类的构造方法
    (view: DBTimeLineDate.View, context: Activity?) : BasePresenter<Any?>(), DBTimeLineDate.Presenter {
    var view: DBTimeLineDate.View = view
    private val tipLoadDialog: TipLoadDialog?
    private var model: ConfigViewModel? = null

    // Passes an empty third argument and, when resultCodeStatus accepts the code, hands the whole
    // JSON reply to onLoadData.
    override fun instrumentdetilsDB(id: String?, id02: String?) {
        addSubscription(apiStores.instrumentdeitls(id, id02, ""), object : TipApiCallback<JsonObject?>() {
            override fun onSuccess(model: JsonObject?) {
                // Removing runnable comes first in every outcome, success or failure, of the three
                // loading requests.
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                try {
                    // Re-parses the Gson tree through its string form; a missing or non-integer
                    // code throws JSONException, which is only printed, so the view gets no
                    // callback.
                    val obj = JSONObject(model.toString())
                    val code = obj.getInt("code")
                    if (resultCodeStatus(code)) {
                        view.onLoadData(obj)
                    } else {
                        view.onShowNull()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // A code accepted by isPerssion goes to noPression; 11028 always goes to onShowNull,
            // even offline; any other code shows the network error when offline and onShowNull
            // otherwise.
            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                if (isPerssion(baseModel?.code!!)) {
                    view.noPression(baseModel)
                } else {
                    if (baseModel?.code!! != 11028) {
                        if (!NetWorkUtil.isNetworkConnected(App.app)) {
                            view.onShowNetError()
                        } else {
                            view.onShowNull()
                        }
                    } else {
                        view.onShowNull()
                    }
                }
            }
        })
    }

    // The pending dialog task of the latest onAddOne request, kept so any of its callbacks can
    // cancel it by reference.
    var runnable2: Runnable? = null

    /**
     * 加载数据库配置
     */
    override fun configView(dbname: String?) {
        addSubscription(apiStores.configView(dbname), object : TipApiCallback<JsonObject?>() {
            public override fun onSuccess(respone: JsonObject?) {
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                try {
                    model = JsonUtils.jsonToObject(respone.toString(), ConfigViewModel::class.java)
                    // Only a reply with both data and its tableconf present reaches onConfig.
                    if (model?.getData() != null && model?.getData()?.getTableconf() != null) {
                        view.onConfig(model)
                    } else {
                        view.onShowNull()
                    }
                } catch (e: JsonUtils.JsonException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                if (isPerssion(baseModel?.code!!)) {
                    view.noPression(baseModel)
                } else {
                    if (baseModel?.code!! != 11028) {
                        if (!NetWorkUtil.isNetworkConnected(App.app)) {
                            view.onShowNetError()
                        } else {
                            view.onShowNull()
                        }
                    } else {
                        view.onShowNull()
                    }
                }
            }
        })
    }


    override fun timeline(shoulihao: String?) {
        addSubscription(apiStores.timeline(shoulihao), object : TipApiCallback<TimeLinModel?>() {
            public override fun onSuccess(model: TimeLinModel?) {
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                // The reply already arrives as TimeLinModel, so its data list goes straight to
                // onTimeLineResult when the code is accepted.
                if (resultCodeStatus(model?.code!!)) {
                    view.onTimeLineResult(model.data)
                } else {
                    view.onShowNull()
                }
            }

            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                if (isPerssion(baseModel?.code!!)) {
                    view.noPression(baseModel)
                } else {
                    if (baseModel?.code!! != 11028) {
                        if (!NetWorkUtil.isNetworkConnected(App.app)) {
                            view.onShowNetError()
                        } else {
                            view.onShowNull()
                        }
                    } else {
                        view.onShowNull()
                    }
                }
            }
        })
    }

    // type 1 adds id through onAddOne; any other value cancels through onCancelFavdb. Both
    // branches share runnable2 and the dialog.
    override fun onAddOne(id: String?, type: Int) {
        if (type == 1) {
            addSubscription(apiStores.onAddOne(id), object : ApiCallback<BaseModel?>() {
                override fun onSuccess(respone: BaseModel?) {
                    ToastUtils.showLong(App.app, respone?.msg)
                    // Appends a comma and id, e.g. "a,b" with id "c" becomes "a,b,c"; nothing
                    // stops the same id being appended twice.
                    SharePrenceHelper.setInfo("hrefs", StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(id).toString())
                    // Cancels the dialog task if the reply beat the 300 ms delay, and dismisses
                    // the dialog if it was already shown.
                    runnable2?.let { handler.removeCallbacks(it) }
                    tipLoadDialog?.dismiss()
                }

                override fun onStart() {
                    super.onStart()
                    // Any earlier pending task is removed first, so only one dialog task waits at
                    // a time; a reply within 300 ms means the dialog never appears.
                    runnable2?.let { handler.removeCallbacks(it) }
                    runnable2 = Runnable { tipLoadDialog!!.setMsgAndType("正在提交中", 5).show() }
                    handler.postDelayed(runnable2!!, 300);
                }

                override fun onFailure(msg: String) {
                    ToastUtils.showLong(App.app, msg)
                    runnable2?.let { handler.removeCallbacks(it) }
                    // Only failure reports a status to the view; the success path makes no
                    // onCollectStatus call.
                    view.onCollectStatus(1006)
                    tipLoadDialog?.dismiss()
                }
            })
        } else {
            // Same dialog flow as the add branch, but success removes id from "hrefs" instead of
            // appending it.
            addSubscription(apiStores.onCancelFavdb(id), object : ApiCallback<BaseModel?>() {
                override fun onSuccess(respone: BaseModel?) {
                    ToastUtils.showLong(App.app, respone?.msg)
                    val stringData = SharePrenceHelper.getStringData("hrefs")
                    // Example: "a,b,c" with id "b" becomes "a,c"; only whole entries are removed.
                    SharePrenceHelper.setInfo("hrefs", StringUtils.removeEntry(stringData, id!!))
                    runnable2?.let { handler.removeCallbacks(it) }
                    tipLoadDialog?.dismiss()
                }

                override fun onStart() {
                    super.onStart()
                    runnable2?.let { handler.removeCallbacks(it) }
                    runnable2 = Runnable { tipLoadDialog!!.setMsgAndType("正在提交中", 5).show() }
                    handler.postDelayed(runnable2!!, 300);
                }

                override fun onFailure(msg: String) {
                    ToastUtils.showLong(App.app, msg)
                    runnable2?.let { handler.removeCallbacks(it) }
                    view.onCollectStatus(1006)
                    tipLoadDialog?.dismiss()
                }
            })
        }
    }

    // attachView runs before the dialog exists; context may be null and is passed to TipLoadDialog
    // as given.
    init {
        attachView()
        tipLoadDialog = TipLoadDialog(context)
    }
}
