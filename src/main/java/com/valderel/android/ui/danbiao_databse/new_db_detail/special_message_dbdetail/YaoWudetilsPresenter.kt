/*
 * Presenter that sends two requests through addSubscription and handles their replies in the same
 * way. On success it hides loading and cancels the pending handler runnable. A code of 200 then
 * passes the data object to view.getdata; any other code, or a parse error, shows the empty page.
 * On failure it cancels the runnable and chooses between the permission callback, the empty page
 * and the network error page.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.special_message_dbdetail

import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.BaseModel
import com.valderel.android.retrofit.TipApiCallback
import com.valderel.android.util.NetWorkUtil

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class YaoWudetilsPresenter(private val view: YaoWuDetilsDate.View) : BasePresenter<BaseModel>(), YaoWuDetilsDate.Presenter {
    /**
     * The presenter is attached during construction, before either request method can be called.
     */
    init {
        this.attachView()

    }
    override fun getdata(id: String?, hashMap: HashMap<String, String>) {

        this.addSubscription(this.apiStores.getyaowudata(id,hashMap), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(respone: JsonObject?) {
                // Loading is hidden and the pending runnable is cancelled before parsing, so a
                // malformed body shows the empty page and never leaves the spinner showing.
                view.onHideLoading()
                handler.removeCallbacks(runnable)

                try {
                    val obj = JSONObject(respone.toString())
                    // getInt throws when code is missing or is not a number; the catch below turns
                    // that into the empty page.
                    if (obj.getInt("code") == 200) {

                        // getJSONObject throws when data is absent or is not an object, and that
                        // case also ends in the empty page.
                        view.getdata(obj.getJSONObject("data"))

                    } else {
                        view.onShowNull()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view.onShowNull()
                }

            }

            // Failure does not call onHideLoading; the page leaves loading through the empty,
            // error or permission callbacks.
            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)

                // When isPerssion accepts the code, the permission callback runs, and the view
                // handles that case on its own.
                if (isPerssion(baseModel?.code!!)) {
                    view.noPression(baseModel)
                } else {


                    // Code 11028 is checked before connectivity, so it shows the empty page even
                    // while the device is offline.
                    if (baseModel?.code!! == 11028) {
                        view.onShowNull()
                    } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                        view.onShowNetError()
                    } else {
                        view.onShowNull()
                    }
                }
            }
        })

    }



    /**
     * The reply goes to the same view.getdata as getdata's reply does, so the view cannot tell
     * which request produced the data it receives.
     */
    override fun guigeshuoming(id: String?) {
        this.addSubscription(this.apiStores.guigeshuoming(id), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(respone: JsonObject?) {
                view.onHideLoading()
                handler.removeCallbacks(runnable)

                try {
                    val obj = JSONObject(respone.toString())
                    if (obj.getInt("code") == 200) {

                        view.getdata(obj.getJSONObject("data"))

                    } else {
                        view.onShowNull()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view.onShowNull()
                }

            }

            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)

                if (isPerssion(baseModel?.code!!)) {
                    view.noPression(baseModel)
                } else {


                    if (baseModel?.code!! == 11028) {
                        view.onShowNull()
                    } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                        view.onShowNetError()
                    } else {
                        view.onShowNull()
                    }
                }
            }
        })
    }
}
