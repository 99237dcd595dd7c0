/*
 * Drives a terminal-detail screen by sending API requests through addSubscription and passing
 * results to the view it was built with. onAddOne either adds or cancels an id depending on type,
 * and on success it updates the comma-separated "hrefs" preference to match. getTerminalDetail
 * passes JSON text to the view, and getTerminalYears passes a TerminalYearModel. The add and
 * cancel callbacks share runnable2 and tipLoadDialog: onStart posts a delayed task that shows the
 * dialog, and each completion removes that task and dismisses the dialog, so a reply within 300 ms
 * never shows it.
 */
package com.valderel.android.ui.danbiao_databse.terminal.detail

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.TerminalYearModel
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.retrofit.TipApiCallback
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils
import com.valderel.android.util.ToastUtils
import com.valderel.android.wight.load.TipLoadDialog

class TerminalDetailPresenter(var view: TerminalDetailDate.View,
                              var activity: Activity)
    : BasePresenter<Any>(), TerminalDetailDate.Presenter {
    var model: ConfigViewModel? = null
    /**
     * The pending show-dialog task for the latest onAddOne request; it is kept so a later start,
     * success or failure can remove it from the handler before it runs.
     */
    var runnable2: Runnable? = null
    val tipLoadDialog: TipLoadDialog?

    init {
        attachView()
        tipLoadDialog = TipLoadDialog(activity)
    }

    /**
     * Gives the numeric "type" attached to every getTerminalDetail result, e.g. "sale" gives 1; an
     * action not in the map gets -1.
     */
    var typeMap = mapOf<String, Int>("brand" to 0, "sale" to 1, "brand_market_share" to 2)

    /**
     * Only type 1 adds; any other value, such as 0 or 2, takes the cancel path.
     */
    override fun onAddOne(id: String?, type: Int) {
        if (type == 1) {
            addSubscription(apiStores.onAddOne(id), object : ApiCallback<BaseModel?>() {
                override fun onSuccess(respone: BaseModel?) {
                    ToastUtils.showLong(App.app, respone?.msg)
                    // Appends ",id" to the stored list, e.g. "a" with id "b" becomes "a,b"; the
                    // cancel branch removes the entry again.
                    SharePrenceHelper.setInfo("hrefs", StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(id).toString())
                    runnable2?.let { handler.removeCallbacks(it) }
                    tipLoadDialog?.dismiss()
                }

                override fun onStart() {
                    super.onStart()
                    // Removing the previous task first stops an earlier request's delayed dialog
                    // from appearing.
                    runnable2?.let { handler.removeCallbacks(it) }
                    runnable2 = Runnable { tipLoadDialog!!.setMsgAndType("正在提交中", 5).show() }
                    handler.postDelayed(runnable2!!, 300)
                }

                override fun onFailure(msg: String) {
                    ToastUtils.showLong(App.app, msg)
                    runnable2?.let { handler.removeCallbacks(it) }
                    tipLoadDialog?.dismiss()
                }
            })
        } else {
            addSubscription(apiStores.onCancelFavdb(id), object : ApiCallback<BaseModel>() {
                override fun onSuccess(respone: BaseModel?) {
                    ToastUtils.showLong(App.app, respone?.msg)
                    val item = id?.let {
                        // Removes the whole id entry only, e.g. "a,b,c" without "b" becomes "a,c".
                        StringUtils.removeEntry(SharePrenceHelper.getStringData("hrefs"), it)
                    }
                    // If id is null, item is null, and that null is what gets stored.
                    SharePrenceHelper.setInfo("hrefs", item)
                    runnable2?.let { handler.removeCallbacks(it) }
                    tipLoadDialog?.dismiss()
                }

                override fun onStart() {
                    super.onStart()
                    runnable2?.let { handler.removeCallbacks(it) }
                    runnable2 = Runnable { tipLoadDialog!!.setMsgAndType("正在提交中", 5).show() }
                    handler.postDelayed(runnable2!!, 300)
                }

                override fun onFailure(msg: String) {
                    ToastUtils.showLong(App.app, msg)
                    runnable2?.let { handler.removeCallbacks(it) }
                    tipLoadDialog?.dismiss()
                }
            })

        }
    }

    override fun getTerminalDetail(action: String, drug_name: String?, standard_ent_name: String?, analy_year: String?) {
        addSubscription(apiStores.getTerminalDetail(action, drug_name, standard_ent_name, analy_year), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(respone: JsonObject?) {
                respone?.let {
                    val intt = typeMap.get(action)
                    // Both the success and failure paths attach this type, using -1 when the
                    // action is missing from typeMap.
                    it.addProperty("type", intt ?: -1)
                    view.onData(Gson().toJson(it))
                }
            }

            override fun onFailure(baseModel: BaseModel?) {
                // A null baseModel sends nothing to the view, just as a null response does on
                // success.
                baseModel?.let { it ->
                    val map = HashMap<String, Any>()
                    map["msg"] = it.msg ?: ""
                    // The code goes out as a string, while type stays an integer in the JSON.
                    map["code"] = it.code.toString()
                    typeMap.get(action)?.let {
                        map["type"] = it
                    } ?: map.put("type", -1)
                    view.onData(Gson().toJson(map))
                }
            }
        })
    }

    override fun getTerminalYears(drug_name: String?) {
        addSubscription(apiStores.terminalDeatilYears(drug_name), object : TipApiCallback<TerminalYearModel>() {
            override fun onSuccess(respone: TerminalYearModel?) {
                view.onTerminalYears(respone)
            }

            override fun onFailure(baseModel: BaseModel?) {
                // A failure still reaches onTerminalYears as an empty model whose code is the
                // failure code, or 0 when no model came back.
                val model = TerminalYearModel()
                model.code = baseModel?.code ?: 0
                view.onTerminalYears(model)
            }
        })
    }
}
