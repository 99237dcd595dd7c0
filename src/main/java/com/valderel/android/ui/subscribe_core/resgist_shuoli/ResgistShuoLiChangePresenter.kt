/*
 * Fetches one record through apiStores and routes the outcome to the view. A success whose code
 * resultCodeStatus accepts shows content with the data, and any other success shows the empty
 * state. Failures go to the permission, empty or network-error state. The base presenter's
 * runnable is posted 50 ms after the request starts and removed on either outcome, so it runs only
 * if the response is slower than that.
 */
package com.valderel.android.ui.subscribe_core.resgist_shuoli

import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.BaseModel
import com.valderel.android.retrofit.TipApiCallback
import com.valderel.android.util.NetWorkUtil

class ResgistShuoLiChangePresenter(private val view: ResgistShuoLiChangeDate.View) : BasePresenter<ResgistShuoLiChangeModel?>(), ResgistShuoLiChangeDate.Presenter {
    init {
        attachView()
    }

    override fun onLoadZhuCeShouLi(id: String?, msg_readid: String?) {
        addSubscription(apiStores.onLoadZhuCeShouLi(id, msg_readid), object : TipApiCallback<ResgistShuoLiChangeModel?>() {
            override fun onSuccess(model: ResgistShuoLiChangeModel?) {
                handler.removeCallbacks(runnable)
                if (resultCodeStatus(model!!.code!!)) {
                    view.onHideLoading()
                    view.onLoadData(model)
                }else {
                    view.onShowNull()
                }
            }

            override fun onStart() {
                super.onStart()
                handler.postDelayed(runnable, 50)
            }

            // Permission codes are checked first. Code 11028, and any other failure while the
            // network is connected, shows the empty state; only a failure with no network shows
            // the error state.
            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                if (isPerssion(baseModel!!.code!!)) {
                    view.noPression(baseModel)
                } else {
                    if (baseModel?.code == 11028) {
                        view.onShowNull()
                    } else {
                        if (!NetWorkUtil.isNetworkConnected(App.app)) { //没有连接网络
                            view.onShowNetError()
                        } else {
                            view.onShowNull()
                        }
                    }
                }
            }
        })
    }

}
