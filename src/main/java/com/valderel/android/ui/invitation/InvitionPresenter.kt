/*
 * Loads invitation data and rankings for the invitation view through four API requests that share
 * one callback pattern. onStart posts the base handler's runnable after 50 ms. onSuccess removes
 * it, hides loading, and checks resultCodeStatus before passing fields to the view. A rejected
 * code is shown as a toast of the server message, and a transport failure calls onShowNetError.
 * The list requests also call onShowNull when the returned list is null or empty.
 */
package com.valderel.android.ui.invitation

import android.widget.Toast
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.InviterRankModel
import com.valderel.android.modle.InvitionModel
import com.valderel.android.modle.InvitionRankModel
import com.valderel.android.retrofit.NOApiCallback
import com.valderel.android.util.ToastUtils

class InvitionPresenter(view: InvitionDate.View) : BasePresenter<Any>(), InvitionDate.Presenter {

    /**
     * Set once from the constructor. Most callbacks dereference it with !!, so it must stay
     * non-null while any request is in flight.
     */
    private var view: InvitionDate.View? = null

    init {
        attachView()
        this.view = view
    }

    override fun onInviter() {
        addSubscription(apiStores.onInviter("1","1000"), object : NOApiCallback<InvitionModel>() {

            override fun onStart() {
                super.onStart()
                // The runnable only runs if no response arrives within 50 ms, because onSuccess
                // removes it.
                handler.postDelayed(runnable, 50)
            }

            override fun onSuccess(model: InvitionModel) {
                handler.removeCallbacks(runnable)
                // Called whether or not the delayed runnable ever ran.
                view!!.onHideLoading()
                if (resultCodeStatus(model.code)) {
                    // res must already be a java.util.ArrayList or null, since as is a cast and
                    // not a conversion.
                    view!!.onLoadInvitionList(model.data?.res as java.util.ArrayList<InvitionModel.DataBean.ResBean>?)
                    // The summary callback is skipped entirely when vip_daystr is null, even if
                    // gift_points or count are present.
                    model.data?.base?.gift?.vip_daystr?.let {
                        view!!.onLoadInvitionMessage(it,model.data?.base?.gift?.gift_points.toString(),model.data?.count.toString())
                    }
                    view!!.onLoadInvitionImgList(model.data?.base?.yaoqing_img as MutableList<String>?, model.data?.base?.invite_code, model.data?.base?.help_id.toString())
                    // The view first receives the list, then the empty state for a null or
                    // zero-size res.
                    if (model.data?.res == null||model.data?.res?.size == 0){
                        view?.onShowNull()
                    }
                } else {
                    // A rejected code only toasts; neither onShowNull nor onShowNetError is
                    // called. App.app must be non-null.
                    ToastUtils.show(App.app!!, model.msg, Toast.LENGTH_LONG)
                }
            }

            override fun onFailure(msg: String) {
                // The failure message is dropped here, while the exchange presenter toasts it.
                view!!.onShowNetError()
            }
        })
    }

    override fun inviterPercentage() {
        addSubscription(apiStores.inviterPercentage(), object : NOApiCallback<InvitionRankModel>() {

            override fun onStart() {
                super.onStart()
                handler.postDelayed(runnable, 50)
            }

            override fun onSuccess(model: InvitionRankModel) {
                handler.removeCallbacks(runnable)
                view!!.onHideLoading()
                if (resultCodeStatus(model.code)) {
                    // onLoadRank is skipped when top is null, while percentage may still be passed
                    // as null.
                    model.data?.top?.let {
                        view!!.onLoadRank(it, model.data?.percentage)
                    }
                } else {
                    ToastUtils.show(App.app!!, model.msg, Toast.LENGTH_LONG)
                }
            }

            override fun onFailure(msg: String) {
                view!!.onShowNetError()
            }
        })
    }

    /**
     * Shares its handling with onInviterTotal; only the endpoint differs.
     */
    override fun onInviterMonth() {
        addSubscription(apiStores.onInviterMonth(), object : NOApiCallback<InviterRankModel>() {

            override fun onStart() {
                super.onStart()
                handler.postDelayed(runnable, 50)
            }

            override fun onSuccess(model: InviterRankModel) {
                handler.removeCallbacks(runnable)
                view!!.onHideLoading()
                if (resultCodeStatus(model.code)) {
                    view!!.onLoadRankList(model.data?.res as java.util.ArrayList<InviterRankModel.DataBean.ResBean>?)
                    // A null owner also makes this chain null, so the own-entry callback is
                    // skipped rather than given null.
                    if (model.data?.owner?.username != null){
                        view!!.onLoadInvitionOwn(model.data?.owner)
                    }
                    if (model.data?.res == null||model.data?.res?.size == 0){
                        view?.onShowNull()
                    }
                } else {
                    ToastUtils.show(App.app!!, model.msg, Toast.LENGTH_LONG)
                }
            }

            override fun onFailure(msg: String) {
                view!!.onShowNetError()
            }
        })
    }

    /**
     * Requests the overall ranking and handles it the same way as the monthly one.
     */
    override fun onInviterTotal() {
        addSubscription(apiStores.getInviterTotal(), object : NOApiCallback<InviterRankModel>() {

            override fun onStart() {
                super.onStart()
                handler.postDelayed(runnable, 50)
            }

            override fun onSuccess(model: InviterRankModel) {
                handler.removeCallbacks(runnable)
                view!!.onHideLoading()
                if (resultCodeStatus(model.code)) {
                    view!!.onLoadRankList(model.data?.res as java.util.ArrayList<InviterRankModel.DataBean.ResBean>?)
                    if (model.data?.owner?.username != null){
                        view!!.onLoadInvitionOwn(model.data?.owner)
                    }
                    if (model.data == null || model.data?.res == null||model.data?.res?.size == 0){
                        view?.onShowNull()
                    }
                } else {
                    ToastUtils.show(App.app!!, model.msg, Toast.LENGTH_LONG)
                }
            }

            override fun onFailure(msg: String) {
                view!!.onShowNetError()
            }
        })
    }

}
