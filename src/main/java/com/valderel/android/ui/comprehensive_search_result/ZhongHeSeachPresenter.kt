/*
 * Loads hot searches and search history by type and deletes history for the comprehensive search
 * screen. Each call goes through addSubscription. Hot search and history post the base loading
 * runnable when they start, after 50 ms and 500 ms, and remove it when they finish. Delete posts
 * no runnable and passes the server's raw JsonObject to the view only when resultCodeStatus
 * accepts the code.
 */
package com.valderel.android.ui.comprehensive_search_result


import com.valderel.android.fragment.common_db.ZhongHeSearchModel
import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.base.BasePresenter
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.HostryModel
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.retrofit.NOApiCallback
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.ToastUtils

class ZhongHeSeachPresenter(view: ZhongHeSearchDate.View) : BasePresenter<ZhongHeSearchModel>(), ZhongHeSearchDate.Presenter {

    internal var view: ZhongHeSearchDate.View

    init {
        this.view = view
        attachView()
    }

    override fun onSearch(type: String) {

        addSubscription(apiStores.hotsearch(type), object : ApiCallback<ZhongHeSearchModel>() {
            override fun onSuccess(model: ZhongHeSearchModel) {
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                // A reply with null data shows the empty state, while a request failure calls
                // onloadnull, so the view can tell the two apart.
                if (model.getData() !== null) {
                    view.onLoadData(model)

                } else {
                    view.onShowNull()
                }
            }

            override fun onStart() {
                super.onStart()
                handler.postDelayed(runnable, 50)
            }

            override fun onFailure(msg: String) {
                ToastUtils.showLong(App.app, msg)
                handler.removeCallbacks(runnable)

                view.onloadnull()
            }
        })
    }

    override fun onhistroy(tyep: String) {
        addSubscription(apiStores.histroydata(tyep), object : NOApiCallback<HostryModel>() {
            override fun onSuccess(model: HostryModel) {
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                // For history, null data only hides loading and sends nothing to the view.
                if (model.getData() !== null) {
                    view.onhistroydata(model)
                }
            }

            override fun onStart() {
                super.onStart()
                // The 500 ms delay means history shows loading only if the reply takes longer than
                // that.
                handler.postDelayed(runnable, 500)
            }

            override fun onFailure(msg: String) {
                view.onhistroynull()
                handler.removeCallbacks(runnable)

            }
        })

    }

    override fun delteonhistryo(type: String) {
        addSubscription(apiStores.deltehistroy(type), object : ApiCallback<JsonObject>() {
            override fun onSuccess(jsonObject: JsonObject) {
                try {
                    // The reply is parsed as BaseModel only to read its code, and the view still
                    // gets the unparsed JsonObject.
                    val baseModel = JsonUtils.jsonToObject(jsonObject.toString(), BaseModel::class.java)
                    if (resultCodeStatus(baseModel.getCode())) {
                        view.deltedate(jsonObject)
                    }
                } catch (e: JsonUtils.JsonException) {
                    // If parsing fails, the view gets no callback.
                    e.printStackTrace()
                }

            }

            override fun onFailure(msg: String) {
                ToastUtils.showShort(App.app, msg)

            }
        })
    }

}
