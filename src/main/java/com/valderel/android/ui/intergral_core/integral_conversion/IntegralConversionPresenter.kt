/*
 * Sends a score exchange request with a count and a motion string through the base presenter's
 * subscription helper, then reports the outcome to the view. A successful response is re-read as
 * an org.json object. If resultCodeStatus accepts its code, the "mysocre" string under "data" goes
 * to view.onLoadData; otherwise the server's "msg" is shown as a long toast. JSON errors and
 * transport failures both end in view.onShowNetError, and a failure also toasts its message.
 */
package com.valderel.android.ui.intergral_core.integral_conversion

import android.widget.Toast
import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.retrofit.NOApiCallback
import com.valderel.android.util.ToastUtils
import org.json.JSONException
import org.json.JSONObject

class IntegralConversionPresenter(private val view: IntegralConversionDate.View): BasePresenter<String>(), IntegralConversionDate.Presenter {

    init {
        attachView()
    }

    /**
     * 兑换积分
     */
    override fun exchangeScore(num: Int, motion: String) {

        addSubscription(apiStores.exchangeScore(num,motion), object: NOApiCallback<JsonObject>(){
            // Adds nothing to the base start and posts no loading runnable, unlike the invitation
            // presenter.
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(model: JsonObject) {
                try {
                    // Re-parsing through toString lets the strict org.json getters below throw
                    // JSONException on a missing or mistyped key, which the catch turns into a
                    // network error on the view.
                    val obj = JSONObject(model.toString())
                    val code = obj.getInt("code")
                    if (resultCodeStatus(code)) {
                        val data = obj.getJSONObject("data")
                        view.onLoadData(data.getString("mysocre"))
                    } else {
                        // App.app must be set, or the !! throws before the toast.
                        ToastUtils.show(App.app!!, obj.getString("msg"), Toast.LENGTH_LONG)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view.onShowNetError()
                }
            }

            override fun onFailure(msg: String) {
                ToastUtils.showLong(App.app!!, msg)
                view.onShowNetError()
            }
        })
    }



}
