/*
 * Runs the screen's network requests through addSubscription and passes each result to the view
 * given to the constructor. The constructor attaches the view and builds a loading dialog bound to
 * the given activity. Only addwhere uses that dialog: it shows the dialog after a short delay and
 * cancels or dismisses it on completion through the runnable2 field. The other requests report
 * straight to the view, and configView parses its raw JSON into a ConfigViewModel itself.
 */
package com.valderel.android.ui.subscribe_core.subscribeconfirmation

import android.app.Activity
import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.retrofit.NOApiCallback
import com.valderel.android.retrofit.TipApiCallback
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.NetWorkUtil
import com.valderel.android.util.ToastUtils
import com.valderel.android.wight.load.TipLoadDialog
import java.util.HashMap

class SubscribeConfirmationPresenter (private val view:SubscribeConfirmationDate.View, activity: Activity?):BasePresenter<SubscribeConfirmationModel>(),SubscribeConfirmationDate.Presenter {
    private val tipLoadDialog: TipLoadDialog
    //交互ui执行消息队列
    private var runnable2: Runnable? = null
    init {
        attachView()
        tipLoadDialog= TipLoadDialog(activity)
    }

    override fun getDBList() {
        addSubscription(apiStores.getSubscribeDBList("1"),object :TipApiCallback<SubscribeDBListModel>(){
            override fun onSuccess(model: SubscribeDBListModel?) {
                view.onHideLoading()
                view.loadDBList(model)
            }
            override fun onFailure(baseModel: BaseModel?) {
                // Failures are checked in order: a permission code goes to noPression, then a
                // missing connection shows the network error, and any other failure shows the
                // empty state.
                if (isPerssion(baseModel?.code!!)){
                    view.noPression(baseModel)
                }else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError()
                }else {
                    view.onShowNull()
                }
            }
        })
    }

    override fun addwhere(hashMap: HashMap<String, String>) {
        addSubscription(apiStores.addwhere(hashMap),object :
                ApiCallback<BaseModel>() {
            override fun onSuccess(model: BaseModel?) {
                view.onHideLoading()
                tipLoadDialog?.dismiss()
                // Removing the runnable stops a dialog that has not been shown yet, and the
                // dismiss above closes one that already has.
                runnable2?.let { handler.removeCallbacks(it) }
                view.onLoadData(model)
            }

            override fun onStart() {
                super.onStart()
                runnable2 = Runnable {
                    tipLoadDialog.setMsgAndType("正在添加",5).show()
                }
                // Because of the 200 ms delay, a request that finishes sooner removes the runnable
                // before it runs, so no dialog is shown.
                handler.postDelayed(runnable2!!,200)
            }

            override fun onFailure(msg: String) {
                ToastUtils.showLong(App.app,msg)
                tipLoadDialog?.dismiss()
                runnable2?.let { handler.removeCallbacks(it) }
                tipLoadDialog?.dismiss()
                view.onHideLoading()
            }
        })
    }

    override fun OnZhuCeInput(hashMap: HashMap<String, String>) {
        addSubscription(apiStores.OnZhuCeInput(hashMap),object : NOApiCallback<SubscribeConfirmationModel>(){
            override fun onSuccess(model: SubscribeConfirmationModel?) {
                // This call resolves to the SubscribeConfirmationModel overload of onLoadData,
                // while a successful addwhere goes to the BaseModel overload.
                view.onLoadData(model)
            }

            override fun onStart() {
                super.onStart()

            }

            override fun onFailure(msg: String) {

            }
        })
    }

    override fun configView() {
        addSubscription(apiStores.configView("zhuce"),object :
                NOApiCallback<JsonObject>() {
            override fun onSuccess(respone: JsonObject) {
                try {
                    val model = JsonUtils.jsonToObject(respone.toString(), ConfigViewModel::class.java)
                    // The view gets the model only when it parsed, has code 200 and carries data,
                    // and gets null otherwise. A parse exception is caught, and in that case the
                    // view gets no call at all.
                    if (model != null && model.code == 200 && model.data != null) {
                        view?.onConfigView(model)
                    } else {
                        view?.onConfigView(null)
                    }
                } catch (e: JsonUtils.JsonException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(msg: String) {
                // With a connection, the view gets null, the same as for a bad response. When
                // offline, the view gets no callback.
                if (NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onConfigView(null)
                }
            }

        })
    }
}
