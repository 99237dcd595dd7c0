/*
 * Loads the "zhuce" configuration through the API and passes the outcome to its view. The
 * constructor stores the view and attaches itself. The success callback parses the JSON, then
 * sends either the model or null, with an error toast, to onConfigView. Network failures reach the
 * view only while a connection is present.
 */
package com.valderel.android.ui.subscribe_core.subscribe

import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.SubscribeModel
import com.valderel.android.retrofit.NOApiCallback
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.NetWorkUtil

class SubscribePresenter : BasePresenter<SubscribeModel>, SubscribeDate.Presenter {

    private val view: SubscribeDate.View

    /**
     * Holds the most recently parsed response, even when its code is not 200.
     */
    var configViewModel: ConfigViewModel? = null


    constructor(view: SubscribeDate.View) {
        this.view = view
        this.attachView()
    }

    override fun configView() {
        addSubscription(apiStores.configView("zhuce"), object : NOApiCallback<JsonObject>() {
            override fun onSuccess(jsonObject: JsonObject) {
                try {
                    configViewModel = JsonUtils.jsonToObject(jsonObject.toString(), ConfigViewModel::class.java)
                    // Only code 200 with non-null data reaches the view as a model; for example,
                    // code 500 or missing data shows the toast and sends null.
                    if (configViewModel?.code == 200 && configViewModel?.data != null) {
                        view.onConfigView(configViewModel)
                    } else {
                        view.showToast("权限请求错误，请重新进入页面")
                        view.onConfigView(null)
                    }
                } catch (e: JsonUtils.JsonException) {
                    // A parse failure is logged, then shows a toast and passes null.
                    e.printStackTrace()
                    view.showToast("权限请求错误，请重新进入页面")
                    view.onConfigView(null)
                }

            }

            override fun onStart() {
                super.onStart()
            }

            // When the device is offline the failure is silent: no toast and no onConfigView call.
            override fun onFailure(msg: String) {
                if (NetWorkUtil.isNetworkConnected(App.app)) {
                    view.showToast("权限请求错误，请重新进入页面")
                    view.onConfigView(null)
                }
            }
        })
    }
}
