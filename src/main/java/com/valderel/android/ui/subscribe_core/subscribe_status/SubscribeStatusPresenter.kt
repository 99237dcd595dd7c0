/*
 * Fetches data for the subscription status screen through apiStores, registering each request with
 * addSubscription and a TipApiCallback. Successful results go to the view after onHideLoading.
 * Every failure path checks for a permission code first, then code 11028, which shows the empty
 * view. Any other failure shows the network error view when offline and the empty view otherwise.
 * Only onLoadZhuce schedules the inherited runnable 50 ms after the request starts and cancels it
 * when a response arrives.
 */
package com.valderel.android.ui.subscribe_core.subscribe_status

import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.SubscribeStatusModel
import com.valderel.android.retrofit.TipApiCallback
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeDBListModel
import com.valderel.android.util.NetWorkUtil

class SubscribeStatusPresenter(private val view: SubscribeStatusDate.View) : BasePresenter<SubscribeStatusModel>(), SubscribeStatusDate.Presenter {

    init {
        // Runs once at construction, before the view can call any load method.
        attachView()
    }


    override fun onLoadZhuce(id: String?, page: Int, pageSize: String?) {
        // Page is sent as an Int and pageSize as a String, exactly as the activity passes them.
        addSubscription(apiStores.onLoadZhuce(id, page, pageSize), object : TipApiCallback<SubscribeStatusModel>() {
            override fun onSuccess(data: SubscribeStatusModel?) {
                // Content is shown before onLoadData runs, so an empty page displays an empty
                // content list rather than the empty view.
                view.onHideLoading()
                handler.removeCallbacks(runnable)
                view.onLoadData(data)
            }

            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                // Order matters: a permission code wins over code 11028 and over the network
                // check.
                if (baseModel?.code?.let { isPerssion(it) }!!) {//判断是否有权限
                    view.noPression(baseModel)
                } else if (baseModel.code == 11028) {
                    view.onShowNull()
                } else {
                    // An offline failure shows the error view, whose retry reloads page 1; an
                    // online failure shows the empty view.
                    if (!NetWorkUtil.isNetworkConnected(App.app))//无网络
                        view.onShowNetError()
                    else
                        view.onShowNull()
                }
            }

            override fun onStart() {
                super.onStart()
                // The runnable fires only if neither onSuccess nor onFailure removes it within 50
                // ms.
                handler.postDelayed(runnable, 50)
            }
        })
    }

    override fun getDBList() {
        // The list type is fixed to "1", and no delayed runnable is used here.
        addSubscription(apiStores.getSubscribeDBList("1"), object : TipApiCallback<SubscribeDBListModel>() {
            override fun onSuccess(data: SubscribeDBListModel?) {
                view.onHideLoading()
                view.onLoadDBList(data)
            }

            override fun onFailure(baseModel: BaseModel?) {
                if (baseModel?.code?.let { isPerssion(it) }!!) {//判断是否有权限
                    view.noPression(baseModel)
                } else if (baseModel.code == 11028) {
                    view.onShowNull()
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app))//无网络
                        view.onShowNetError()
                    else
                        view.onShowNull()
                }
            }

        })
    }


    /**
     * Unlike onLoadZhuce, pageSize is an Int here; results reach the same onLoadData without any
     * delayed runnable.
     */
    override fun onLoadRss(dbname: String, page: Int, pageSize: Int) {
        addSubscription(apiStores.onLoadRss(dbname, page, pageSize), object : TipApiCallback<SubscribeStatusModel>() {
            override fun onSuccess(data: SubscribeStatusModel?) {
                view.onHideLoading()
                view.onLoadData(data)
            }

            override fun onFailure(baseModel: BaseModel?) {
                if (baseModel?.code?.let { isPerssion(it) }!!) {//判断是否有权限
                    view.noPression(baseModel)
                } else if (baseModel.code == 11028) {
                    view.onShowNull()
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app))//无网络
                        view.onShowNetError()
                    else
                        view.onShowNull()
                }
            }

            override fun onStart() {
                super.onStart()
            }
        })
    }
}
