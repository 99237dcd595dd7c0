/*
 * Drives the subscription-condition screen. Each public method starts one request from apiStores
 * through addSubscription, and its callback passes the result to the view. The two list loads post
 * the inherited runnable 50 ms after start and remove it on either outcome, so it runs only when a
 * reply takes longer than that. Deletion keeps its own runnable2, which shows tipLoadDialog after
 * 100 ms; the task is removed and the dialog dismissed when the call ends. Failures all branch the
 * same way: a permission code goes to noPression, code 11028 shows the empty state, and any other
 * code shows the network error when offline or the empty state otherwise.
 */
package com.valderel.android.ui.subscribe_core.subscribe_condition

import android.app.Activity
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.SubscriBeTitle
import com.valderel.android.modle.SubscribeStatusModel
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.retrofit.TipApiCallback
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeDBListModel
import com.valderel.android.util.NetWorkUtil
import com.valderel.android.util.ToastUtils
import com.valderel.android.wight.load.TipLoadDialog

class SubscribeConditionPresenter(private val view: SubscribeConditionDate.View,
                                  activity: Activity?) : BasePresenter<SubscribeStatusModel>(), SubscribeConditionDate.Presenter {

    /**
     * Built once in init from the given activity. Only the delete flow shows it and dismisses it.
     */
    private val tipLoadDialog: TipLoadDialog?

    init {
        attachView() //完成view 和 model的绑定
        tipLoadDialog = TipLoadDialog(activity)
    }

    /**
     * Requests one page for dbname with a fixed page size of "10". A successful reply whose code
     * resultCodeStatus rejects still ends in the empty state, not the data.
     */
    override fun onLoadWhere(dbname: String?, page: Int) {

        addSubscription(apiStores.onLoadWhere(dbname, page, "10"), object : TipApiCallback<SubscribeConditionModel>() {
            public override fun onSuccess(model: SubscribeConditionModel?) {
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                if (resultCodeStatus(model?.code!!)) {
                    view.onLoadData(model)
                } else {
                    view.onShowNull()
                }
            }

            override fun onStart() {
                super.onStart()
                handler.postDelayed(runnable, 50)

            }

            public override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                if (isPerssion(baseModel?.code!!)) view.noPression(baseModel) else {
                    // Example: a non-permission failure with code 11028 shows the empty state even
                    // while offline. Any other code with no connection shows the network error.
                    if (baseModel?.code!! == 11028) {
                        view.onShowNull()
                    } else {
                        if (!NetWorkUtil.isNetworkConnected(App.app))
                            view.onShowNetError() else view.onShowNull()
                    }
                }
            }

        })

    }

    /**
     * Deletes the subscription given by id. The view gets the response code paired with the same
     * id, and the server message is toasted on success. On failure the message passed to onFailure
     * is toasted.
     */
    override fun onLoadDelRssWhere(id: String?) {
        addSubscription(apiStores.onLoadDelRssWhere(id), object : ApiCallback<BaseModel>() {
            override fun onSuccess(model: BaseModel?) {
                if (runnable2 != null) handler.removeCallbacks(runnable2)
                if (tipLoadDialog != null) tipLoadDialog?.dismiss()
                view.onHideLoading()
                view.onCancleDBSubState(model?.code!!, id)
                ToastUtils.showLong(App.app, model.msg)
            }

            override fun onStart() {
                super.onStart()
                // Stored in a field so that onSuccess and onFailure can remove it. If the reply
                // arrives within 100 ms, the progress dialog never appears.
                runnable2 = Runnable { tipLoadDialog!!.setMsgAndType("正在取消", 5).show() }
                handler.postDelayed(runnable2!!, 100)
            }

            override fun onFailure(msg: String) {
                if (runnable2 != null) handler.removeCallbacks(runnable2)
                if (tipLoadDialog != null) tipLoadDialog?.dismiss()
                view.onHideLoading()
                ToastUtils.showLong(App.app, msg)
            }

        })

    }

    /**
     * Follows the same flow as onLoadWhere, but filters by keywords and sends no page argument.
     */
    override fun onloadwRssWhere(dbname: String?, keywords: String?) {
        addSubscription(apiStores.onLoadRssWhere(dbname, keywords), object : TipApiCallback<SubscribeConditionModel>() {
            public override fun onSuccess(model: SubscribeConditionModel?) {
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                if (resultCodeStatus(model?.code!!)) {
                    view.onLoadData(model)
                } else {
                    view.onShowNull()
                }
            }

            override fun onStart() {
                super.onStart()
                handler.postDelayed(runnable, 50)

            }

            public override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                if (isPerssion(baseModel?.code!!)) view.noPression(baseModel) else {
                    if (baseModel?.code!! == 11028) view.onShowNull() else {
                        if (!NetWorkUtil.isNetworkConnected(App.app))
                            view.onShowNetError() else view.onShowNull()
                    }
                }
            }

        })

    }

    /**
     * Loads the category titles. Only a non-null model with code 200 reaches onLoadData02, and any
     * other successful reply leaves the view unchanged. Nothing is posted on start.
     */
    override fun onloadwherecat() {
        addSubscription(apiStores.onsubscribe(), object : TipApiCallback<SubscriBeTitle>() {
            public override fun onSuccess(model: SubscriBeTitle?) {
                if (null != model && model.code == 200) {
                    view.onLoadData02(model)
                }
            }

            override fun onStart() {
                super.onStart()
            }

            public override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                if (isPerssion(baseModel?.code!!)) view.noPression(baseModel) else {
                    if (baseModel?.code!! == 11028) view.onShowNull() else {
                        if (!NetWorkUtil.isNetworkConnected(App.app))
                            view.onShowNetError() else view.onShowNull()
                    }
                }
            }

        })

    }

    /**
     * Requests the database list with the fixed argument "1" and hands the model's data, possibly
     * null, straight to onLoadDBList. No code check is made on success.
     */
    fun getDBList() {
        addSubscription(apiStores.getSubscribeDBList("1"), object : TipApiCallback<SubscribeDBListModel>() {
            public override fun onSuccess(model: SubscribeDBListModel?) {
                view.onHideLoading()
                view.onLoadDBList(model?.data)
            }

            public override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                if (isPerssion(baseModel?.code!!)) view.noPression(baseModel) else {
                    if (baseModel?.code!! == 11028) view.onShowNull() else {
                        if (!NetWorkUtil.isNetworkConnected(App.app))
                            view.onShowNetError() else view.onShowNull()
                    }
                }
            }

        })

    }

    /**
     * Holds the pending dialog task of the latest delete request. It is null until the first
     * delete starts and is replaced each time a new one starts.
     */
    private var runnable2: Runnable? = null

}
