/*
 * Drives a database-record detail screen. initData reads the launch Bundle, builds a deal object
 * from href, and then either uses a config passed in or fetches one with configView. Once a config
 * is held, onLoadDeaitl picks one of five detail requests by href, type and country. Each success
 * hands the JSON and a config list to the deal object, removes the pending runnable from handler
 * and hides loading. Failures go through dealErrorLogic. initData must run first, because every
 * later call reads the fields it fills.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail

import android.app.Activity
import android.os.Bundle
import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.TimeLinModel
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.retrofit.TipApiCallback
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.factory.DBDetailDealFactory
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.NetWorkUtil
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.ToastUtils
import com.valderel.android.wight.load.TipLoadDialog

/**
 * The view is stored before attachView runs, and the TipLoadDialog is built on the given activity
 * for the favourite flow.
 */
class DBDetilsPresenter(view: DBDetilsDate.View, activity: Activity) : BasePresenter<Any>(), DBDetilsDate.Presenter {


    var view: DBDetilsDate.View
    private var params: Bundle? = null
    var configData: ConfigViewModel.DataBean? = null
    private var href: String? = null
    /**
     * Starts as "", but initData overwrites it with getString, which yields null when the key is
     * absent.
     */
    private var detail_id: String? = ""
    private var type: String? = null
    private var msg_readid: String? = null
    /**
     * After initData this is 0 unless the Bundle said otherwise, and only the value 2 changes
     * which request onLoadDeaitl sends.
     */
    private var country: Int? = 0
    private var deal: DBDetailDataDealAction? = null
    /**
     * Holds the delayed dialog show from onAddOne, so it can be removed once the request finishes.
     */
    internal var runnable2: Runnable? = null //正常时间定时器
    internal val tipLoadDialog: TipLoadDialog

    init {
        this.view = view
        attachView()
        tipLoadDialog = TipLoadDialog(activity)
    }

    override fun initData(arguments: Bundle?) {
        params = arguments
        // as? yields null when the entry is missing or of another type, and that sends initData
        // down the configView fetch path.
        configData = arguments?.getSerializable("configView") as? ConfigViewModel.DataBean
        href = arguments?.getString("href")
        // A missing key gives "1", and "1" selects the instrumentdeitls request in onLoadDeaitl.
        type = arguments?.getString("type", "1")
        msg_readid = arguments?.getString("msg_readid", "")
        country = arguments?.getInt("detail_country", 0)
        detail_id = arguments?.getString("detail_id")
        val factory = DBDetailDealFactory()
        // When href is null, deal stays null, so every success handler skips processing but still
        // hides loading.
        deal = href?.let { factory.creatProduct(view, it) }
        if (configData != null) {
            view.onConfig(configData)
            onLoadDeaitl()
        } else {
            // href doubles as the database name for the config request.
            configView(href)
        }
    }

    override fun configView(dbname: String?) {
        addSubscription(apiStores.configView(dbname), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(respone: JsonObject?) {
                onConfigDeal(respone)
            }

            override fun onFailure(baseModel: BaseModel?) {
                dealErrorLogic(baseModel)
            }
        })
    }

    fun onConfigDeal(respone: JsonObject?) {
        try {
            // A null response becomes the text "null" here before parsing.
            val model = JsonUtils.jsonToObject(respone.toString(), ConfigViewModel::class.java)
            // The config is accepted only when both data and tableconf are present; otherwise the
            // empty view is shown.
            if (model?.data != null && model.data.tableconf != null) {
                configData = model.data
                view.onConfig(configData)

                onLoadDeaitl()
                return
            }
            handler.removeCallbacks(runnable)
            view.onShowNull()
        } catch (e: JsonUtils.JsonException) {
            handler.removeCallbacks(runnable)
            view.onHideLoading()
            view.onShowNull()
            e.printStackTrace()
        }

    }

    fun onLoadDeaitl() {
        // The href values are checked before type, so href "zhuce" with type "2" still goes to
        // onDbDetailLoadZhuce.
        if (href == "zhuce") {
            onDbDetailLoadZhuce(detail_id, msg_readid)
        } else if (href == "dailiangcaigounew") {
            onDbDetailLoadDailiangcaigou()
        } else if (type == "1") {
            href?.let { onDbDetailLoad(it, detail_id, msg_readid) }
        } else {
            // For example, country 2 goes to onDbDetailLoad3, while 0 or null goes to
            // onDbDetailLoad2.
            if (country == null || country != 2) {
                onDbDetailLoad2(href, detail_id, msg_readid)
            } else {
                onDbDetailLoad3(href, detail_id, msg_readid)
            }
        }
    }

    fun onDbDetailLoadDailiangcaigou() {
        // Each value below defaults to "" when its key is missing, and is null when the Bundle
        // itself is null.
        val params2 = params
        val name = params2?.getString("dlcg_name", "")//名称
        val guige = params2?.getString("dlcg_guige", "")//规格
        val baozhuanguige = params2?.getString("dlcg_baozhuanguige", "")//包装规格
        val packaging = params2?.getString("dlcg_packaging", "")
        val priseid = params2?.getString("dlcg_feiyong", "")//费用ID
        val corpid = params2?.getString("dlcg_shengchanqiye", "")//生产企业ID
        // This local type shadows the type field and is sent as the price-type query value.
        val type = params2?.getString("dlcg_type", "")//规格价格 类型

        addSubscription(apiStores.dailiangcaigouDeitls(href, name, guige, baozhuanguige, packaging, priseid, corpid, type), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(model: JsonObject?) {
                if (model != null && deal != null)
                    deal!!.onDbDetailDeal(model, configData?.infoconf as ArrayList<ConfigViewModel.DataBean.InfoconfBean>)
                handler.removeCallbacks(runnable)
                view.onHideLoading()
            }

            override fun onFailure(baseModel: BaseModel?) {
                dealErrorLogic(baseModel)
            }
        })
    }


    /**
     * initData passes detail_id as read.
     */
    fun onDbDetailLoadZhuce(read: String?, msg_readid: String?) {

        addSubscription(apiStores.OnRead(read, msg_readid), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(model: JsonObject?) {
                if (model != null && deal != null) {
                    deal!!.onDbDetailDeal(model, configData?.infoconf as ArrayList<ConfigViewModel.DataBean.InfoconfBean>)
                }
                handler.removeCallbacks(runnable)
                view.onHideLoading()
            }

            // The runnable is posted after 50 ms only while is_into is true, and clearing the flag
            // keeps later calls from posting it again.
            override fun onStart() {
                super.onStart()
                if (is_into) {
                    handler.postDelayed(runnable, 50)
                }
                is_into = false
            }

            override fun onFailure(baseModel: BaseModel?) {
                dealErrorLogic(baseModel)
            }
        })
    }


    override fun onDbDetailLoad(href: String?, id02: String?, msg_readid: String?) {
        addSubscription(apiStores.instrumentdeitls(href, id02, msg_readid), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(model: JsonObject?) {
                // Unlike the other loaders, this path checks that infoconf is non-null before
                // handing it over.
                if (model != null && configData != null && configData!!.infoconf != null && deal != null) {
                    deal!!.onDbDetailDeal(model, configData!!.infoconf)
                }
                handler.removeCallbacks(runnable)
                view.onHideLoading()
            }

            override fun onFailure(baseModel: BaseModel?) {
                dealErrorLogic(baseModel)
            }
        })
    }


    override fun onDbDetailLoad2(href: String?, id02: String?, msg_readid: String?) {

        addSubscription(apiStores.duobiaodeitls(href, id02, msg_readid), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(model: JsonObject?) {
                if (model != null && deal != null) {
                    deal!!.onDbDetailDeal(model, configData?.infoconf as ArrayList<ConfigViewModel.DataBean.InfoconfBean>)
                }
                handler.removeCallbacks(runnable)
                view.onHideLoading()
            }

            override fun onFailure(baseModel: BaseModel?) {
                dealErrorLogic(baseModel)
            }
        })
    }


    override fun onDbDetailLoad3(href: String?, id02: String?, msg_readid: String?) {
        addSubscription(apiStores.duobiaodeitls02(href, id02, msg_readid), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(model: JsonObject?) {
                if (model != null && deal != null) {
                    // This is the only loader that passes jkinfoconf instead of infoconf.
                    deal!!.onDbDetailDeal(model, configData?.jkinfoconf as ArrayList<ConfigViewModel.DataBean.InfoconfBean>)
                }
                handler.removeCallbacks(runnable)
                view.onHideLoading()
            }

            override fun onFailure(baseModel: BaseModel?) {
                dealErrorLogic(baseModel)
            }
        })
    }


    override fun timeline(shoulihao: String?) {
        addSubscription(apiStores.timeline(shoulihao), object : TipApiCallback<TimeLinModel>() {
            override fun onSuccess(model: TimeLinModel?) {
                // Loading is hidden before the code is checked, so both outcomes leave the spinner
                // off.
                handler.removeCallbacks(runnable)
                view.onHideLoading()

                // resultCodeStatus decides success, which delivers data; any other code shows the
                // empty view.
                if (resultCodeStatus(model?.code!!)) {//成功
                    view.onTimeLineResult(model!!.data)
                } else {
                    view.onShowNull()
                }
            }

            override fun onFailure(baseModel: BaseModel?) {
                dealErrorLogic(baseModel)
            }
        })
    }


    override fun onAddOne(id: String?, type: Int) {//数据收藏

        // Only a type of 1 selects "addone", and every other value selects "cancelone", which is
        // passed to onFavdb as the path part.
        var url_str: String? = ""
        if (type == 1) {
            url_str = "addone"
        } else {
            url_str = "cancelone"
        }

        addSubscription(apiStores.onFavdb(url_str, id), object : ApiCallback<BaseModel>() {


            override fun onSuccess(respone: BaseModel?) {
                ToastUtils.showLong(App.app, respone?.msg)

                // Appends a comma and the id to the stored "hrefs" text on both add and cancel, so
                // a stored "a" with id "7" becomes "a,7".
                SharePrenceHelper.setInfo("hrefs", StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(id).toString())
                runnable2?.let { handler.removeCallbacks(it) }
                tipLoadDialog.dismiss()
            }

            override fun onStart() {
                super.onStart()
                // Any earlier pending show is removed first, so at most one is queued. The dialog
                // appears only if the request is still running after 300 ms.
                runnable2?.let { handler.removeCallbacks(it) }
                runnable2 = Runnable { tipLoadDialog.setMsgAndType("正在提交中", 5).show() }
                handler.postDelayed(runnable2!!, 300)
            }

            override fun onFailure(msg: String) {
                ToastUtils.showLong(App.app, msg)

                // The queued show is removed before dismissing, so the dialog cannot appear after
                // the failure.
                runnable2?.let { handler.removeCallbacks(it) }
                // On failure the view receives status 1006.
                view.onCollectStatus(1006)
                tipLoadDialog.dismiss()
            }
        })
    }


    /**
     * Stops the pending runnable and then picks the view state: a permission code gives
     * noPression, and otherwise the network state chooses between the network-error view and the
     * empty view.
     */
    private fun dealErrorLogic(baseModel: BaseModel?) {
        handler.removeCallbacks(runnable)
        if (isPerssion(baseModel?.code!!)) {
            view.noPression(baseModel)
        } else {
            if (!NetWorkUtil.isNetworkConnected(App.app)) {
                view.onShowNetError()
            } else {
                view.onShowNull()
            }
        }
    }

}
