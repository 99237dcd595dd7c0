/*
 * Fetches hot searches and search history and deletes history through apiStores, reporting each
 * result to the bound ZhongHeSearchDate.View. Each call registers its request with
 * addSubscription. The two fetches post the inherited runnable on the inherited handler when the
 * request starts, and remove it when the request succeeds or fails. The runnable therefore runs
 * only for a request still pending after the delay. Fetch results whose data is null never reach
 * the view.
 */
package com.valderel.android.fragment.common_db

import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.HostryModel
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.retrofit.NOApiCallback
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.ToastUtils

class ZhongHeSeachPresenter(view: ZhongHeSearchDate.View) : BasePresenter<ZhongHeSearchModel>(), ZhongHeSearchDate.Presenter {
    internal var view: ZhongHeSearchDate.View = view

    init {
        attachView()
    }


    override fun onSearch(type: String) {
        addSubscription(apiStores.hotsearch(type), object : ApiCallback<ZhongHeSearchModel>() {
            override fun onSuccess(model: ZhongHeSearchModel) {
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                if (model.data!=null) {
                    view.onLoadData(model)
                }

            }

            override fun onStart() {
                super.onStart()
                // Hot searches wait 50 ms before the runnable fires, history waits 500 ms; a reply
                // that arrives sooner cancels it through removeCallbacks.
                handler.postDelayed(runnable,50)
            }

            // On failure the view gets onhistroynull rather than onHideLoading.
            override fun onFailure(msg: String) {
                view.onhistroynull()
                handler.removeCallbacks(runnable)
            }
        })
    }


    override fun onhistroy(tyep: String) {
        addSubscription(apiStores.histroydata(tyep), object : NOApiCallback<HostryModel>() {
            override fun onSuccess(model: HostryModel) {
                val emptyModel =  JsonUtils.jsonToObject("{\"data\":[],\"code\":200,\"msg\":\"成功\"}", HostryModel::class.java)
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                if (model.data!=null)
                view.onhistroydata(model)
            }
            override fun onStart() {
                super.onStart()
                handler.postDelayed(runnable,500)
            }

            // A failed history fetch reports through onhistroynull1, which is separate from the
            // hot-search failure path.
            override fun onFailure(msg: String) {
                view.onhistroynull1()
                handler.removeCallbacks(runnable)
            }
        })
    }

    override fun delteonhistryo(type: String) {
        addSubscription(apiStores.deltehistroy(type), object : ApiCallback<JsonObject>() {
            // Success is judged by the code inside the body: the JSON is parsed into BaseModel,
            // and the view gets the raw object only when resultCodeStatus accepts that code. A
            // parse error is printed and dropped.
            override fun onSuccess(jsonObject: JsonObject) {
                try {
                    val basemodel = JsonUtils.jsonToObject<BaseModel>(jsonObject.toString(),BaseModel::class.java)
                    if (resultCodeStatus(basemodel.code)) {
                        view.deltedate(jsonObject)
                    }
                } catch (e: JsonUtils.JsonException) {
                    e.printStackTrace()
                }
            }

            // Request failures only show the message as a short toast; the view is not told.
            override fun onFailure(msg: String) {
                ToastUtils.showShort(App.app, msg)
            }
        })
    }




}
