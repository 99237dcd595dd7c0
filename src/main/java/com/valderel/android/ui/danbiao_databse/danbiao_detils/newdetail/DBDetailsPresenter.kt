/*
 * Loads and prepares the data for one database detail screen and hands the display-ready pieces to
 * the view. A display configuration (ConfigViewModel.DataBean) comes from the launching Intent or,
 * failing that, from the configView call, and only once it is set does the detail request run. The
 * configuration's infoconf list decides which fields of the response's "jbxx" object become header
 * items (those with a modeltyle) and which become labelled rows. The numeric type returned by
 * detailMesDeal picks between the plain list (onLoadData) and the dated attachment layout
 * (onPicLoadData), and any "extendList" is forwarded separately. onAddOne also keeps a
 * comma-joined "hrefs" preference in step with the favourite calls.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils.newdetail

import android.content.Intent

import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.base.BasePresenter
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.NetWorkUtil
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils
import com.valderel.android.util.TimeUtil
import com.valderel.android.util.ToastUtils

import org.json.JSONException
import org.json.JSONObject

import java.util.ArrayList

/**
 * Presenter for the detail view; the view is held for the presenter's life and every result or
 * error is pushed to it.
 */
class DBDetailsPresenter(var view: DBDetilsDate.View) : BasePresenter<Any>(), DBDetilsDate.Presenter {
    /**
     * Retry entry: if the configuration never arrived, the whole chain restarts from onConfigView;
     * otherwise only the detail request is repeated with the stored href and detail_id.
     */
    override fun emptyLoad() {
        if (configViewModel == null) {
            onConfigView()
        } else {
            onLoadDBDetail(href, detail_id)
        }
    }


    /**
     * Null until set from the Intent or by a successful configView response; detailMesDeal reads
     * its infoconf list, so the detail request is only started after this is assigned.
     */
    var configViewModel: ConfigViewModel.DataBean? = null

    /**
     * href and detail_id are stored before either branch so that both onConfigView and
     * onLoadDBDetail can use them.
     */
    override fun initData(intent: Intent) {
        intent.getSerializableExtra("configViewModel")?.let {
            configViewModel = it as ConfigViewModel.DataBean
        }
        href = intent.getStringExtra("href")
        detail_id = intent.getStringExtra("detail_id")
        // A configuration passed in the Intent skips the configView round trip; the share title
        // and description are only sent when both are present.
        if (configViewModel != null) {
            configViewModel?.getBaseconf()?.getShare_title()?.let { title ->
                configViewModel?.getBaseconf()?.getShare_description()?.let { description ->
                    view.onShareTitle(title, description)
                }
            }
            onLoadDBDetail(href, detail_id)
        } else {
            onConfigView()
        }
    }

    override fun onConfigView() {
        addSubscription(apiStores.configView(href), object : ApiCallback<JsonObject>() {

            override fun onSuccess(respone: JsonObject) {
                // Cleared before parsing so a later detail request's onStart treats the inherited
                // runnable as not started.
                is_runnable = false
                try {
                    val model = JsonUtils.jsonToObject(respone.toString(), ConfigViewModel::class.java)
                    // A parsed model with any code other than 200 is shown as an empty result; a
                    // JsonException is only printed, so the view gets no callback in that case.
                    if (model != null && model.code == 200) {
                        configViewModel = model.data
                        configViewModel?.getBaseconf()?.getShare_title()?.let { title ->
                            configViewModel?.getBaseconf()?.getShare_description()?.let { description ->
                                view.onShareTitle(title, description)
                            }
                        }
                        onLoadDBDetail(href, detail_id)
                    } else {
                        view.onShowNull()
                    }
                } catch (e: JsonUtils.JsonException) {
                    e.printStackTrace()
                }
            }

            override fun onStart() {
                super.onStart()
                // Set before running the runnable so the detail request that follows on success
                // does not run it a second time.
                is_runnable = true
                runnable.run()
            }

            override fun onFailure(msg: String) {
                is_runnable = false
                // No connection shows the network error view; a failure while connected hides
                // loading and shows the empty state instead.
                if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError()
                } else {
                    view.onHideLoading()
                    view.onShowNull()
                }
            }
        })

    }

    var href: String? = null
    var detail_id: String? = null
    /**
     * True only between the start of the configView call and its success or failure; read by
     * onLoadDBDetail.onStart.
     */
    var is_runnable: Boolean = false
    override fun onLoadDBDetail(id: String?, id02: String?) {
        addSubscription(apiStores.instrumentdeitls(id, id02), object : ApiCallback<JsonObject>() {

            override fun onSuccess(respone: JsonObject) {
                // The inherited runnable is removed from the handler on both success and failure,
                // whichever request started it.
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                try {
                    val jsonObject = JSONObject(respone.toString())
                    val code = jsonObject.getInt("code")
                    // resultCodeStatus comes from BasePresenter; the "data" object must exist as
                    // well, or the empty view is shown.
                    if (resultCodeStatus(code) && jsonObject.has("data")) {
                        // detailMesDeal returns 1 or 0; for 0 the view gets no onLoadData and the
                        // attachment layout is built instead.
                        val type = detailMesDeal(jsonObject.getJSONObject("data"))
                        //详情类型不为1时按附件类型展示
                        if (type != 1) {
                            detailMesDealPicType(jsonObject.getJSONObject("data"))
                        }
                        //扩展药品
                        extendDBDeal(jsonObject.getJSONObject("data"))
                    } else {
                        view.onShowNull()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onStart() {
                super.onStart()
                if (!is_runnable) {
                    runnable.run()
                }
            }

            override fun onFailure(msg: String) {
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                // The failure message "11016" is routed to onPression; any other message shows the
                // empty state.
                if (msg == "11016") {
                    view.onPression()
                } else {
                    view.onShowNull()
                }
            }
        })
    }

    /**
     * An argument of 1 adds a favourite; any other value cancels it, and each path updates the
     * local "hrefs" list on success only.
     */
    override fun onAddOne(i: Int) {
        if (i == 1) {
            addSubscription(apiStores.onAddOne(href), object : ApiCallback<BaseModel>() {

                override fun onSuccess(respone: BaseModel) {
                    ToastUtils.showLong(App.app, respone.msg)
                    // The href is appended after a comma, so a stored "a" becomes "a,b" when "b"
                    // is added.
                    SharePrenceHelper.setInfo("hrefs",
                            StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(href).toString())
                }

                override fun onFailure(msg: String) {
                    ToastUtils.showLong(App.app, msg)
                }
            })
        } else {
            addSubscription(apiStores.onCancelFavdb(href), object : ApiCallback<BaseModel>() {

                override fun onSuccess(respone: BaseModel) {
                    ToastUtils.showLong(App.app, respone.msg)
                    val stringData = SharePrenceHelper.getStringData("hrefs")
                    // Removing "a" from ",a,b" gives ",b"; only whole entries are removed. The
                    // href!! throws when href is null.
                    SharePrenceHelper.setInfo("hrefs", StringUtils.removeEntry(stringData, href!!))
                }

                override fun onFailure(msg: String) {
                    ToastUtils.showLong(App.app, msg)
                }
            })
        }
    }

    /**
     * Builds the row list from infoconf in configuration order: first the combined name row, then
     * one row per field present in "jbxx" that has no modeltyle and is not one of the three name
     * fields.
     */
    private fun detailMesDeal(jsonObjectModel: JSONObject): Int {
        var detailtype = 1
        val jsonObject = jsonObjectModel.getJSONObject("jbxx")
        val list = configViewModel?.getInfoconf()
        val valueList = ArrayList<InstrumentDataBaseDetilsModel02>()
        // With a null or empty infoconf, the empty list is still sent to the view and 1 is
        // returned.
        if (list != null && list!!.size > 0) {
            var itemData: InstrumentDataBaseDetilsModel02? = null
            itemData = dealContentDataSpecial(jsonObject, list as ArrayList<ConfigViewModel.DataBean.InfoconfBean>)
            valueList.add(itemData)
            for (i in list.indices) {
                val item = list[i]
                // The has check protects the later getString calls, which throw for a missing key.
                if (jsonObject.has(item!!.getField())) {
                    if (item!!.getModeltyle() != null) {
                        val type = dealTopData(item, jsonObject)
                        // Only a 0 from dealTopData is kept; any other return leaves detailtype at
                        // 1.
                        if (type == 0) {
                            detailtype = type
                        }
                    } else {
                        if (item!!.getField() == "chinesename" || item!!.getField() == "englishname" || item!!.getField() == "shangpinname") {

                        } else {
                            itemData = dealContentData(item, jsonObject)
                            valueList.add(itemData!!)
                        }
                    }

                }
            }
        }
        if (detailtype == 1) {
            view.onLoadData(valueList)
        }
        return detailtype
    }

    fun onLoadData(model: JSONObject) {
        try {
            model.getJSONObject("data").getJSONObject("jbxx").getString("downcheck")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Orders the ";"-separated entries with a bubble sort, larger TimeUtil.strString2Date result
     * first, and appends ";" after each. If b's parsed value is greater than a's, "a;b" becomes
     * "b;a;"; input without ";" comes back unchanged, with no trailing ";".
     */
    fun date(str: String): String {
        val s: String

        val dd = str.split(";").toTypedArray()
        if (dd.size > 1) {
            val sb = StringBuffer()
            for (i in 0 until dd.size - 1) {
                for (j in 0 until dd.size - 1 - i) {
                    if (TimeUtil.strString2Date(dd[j]) < TimeUtil.strString2Date(dd[j + 1])) {
                        val temp = dd[j]
                        dd[j] = dd[j + 1]
                        dd[j + 1] = temp
                    }
                }
            }
            for (a in dd) {
                sb.append(a)
                sb.append(";")
            }
            s = sb.toString()
        } else {
            s = str
        }
        return s
    }

    /**
     * Always sends exactly three rows, in the order hezhunri, xiugairi, down; a missing key or the
     * text "null" gives a row with an empty value rather than dropping it.
     */
    private fun detailMesDealPicType(jsonObjectModel: JSONObject) {

        //基本信息
        var jsonObject: JSONObject? = null
        val jbxx = jsonObjectModel.getJSONObject("jbxx")
        jsonObject = jbxx

        val valueList = ArrayList<InstrumentDataBaseDetilsModel02>()
        // The checks against the text "null" cover JSON nulls, which org.json's getString returns
        // as that text.
        if (jsonObject.has("hezhunri") && jsonObject.getString("hezhunri") != null && jsonObject.getString("hezhunri") != "null") {
            var hezhunri = jsonObject.getString("hezhunri")

            hezhunri = date(hezhunri)

            val model = InstrumentDataBaseDetilsModel02()
            model.field = "hezhunri"
            model.key = "\u6838\u51c6\u65e5\u671f"
            if  (hezhunri.toString() != "null") {
                model.vaule = hezhunri.toString()
            } else {
                model.vaule = ""
            }
            valueList.add(model)
        } else {
            val model = InstrumentDataBaseDetilsModel02()
            model.field = "hezhunri"
            model.key = "\u6838\u51c6\u65e5\u671f"
            model.vaule = ""
            valueList.add(model)
        }
        if (jsonObject.has("xiugairi") && jsonObject.getString("xiugairi") != null && jsonObject.getString("xiugairi") != "null") {

            var xiugairi = jsonObject.getString("xiugairi")

            xiugairi = date(xiugairi)

            val model = InstrumentDataBaseDetilsModel02()
            model.field = "xiugairi"
            model.key = "\u4fee\u8ba2\u65e5\u671f"
            if  (xiugairi.toString() != "null") {
                model.vaule = xiugairi.toString()
            } else {
                model.vaule = ""
            }
            valueList.add(model)
        } else {
            val model = InstrumentDataBaseDetilsModel02()
            model.field = "xiugairi"
            model.key = "\u4fee\u8ba2\u65e5\u671f"
            model.vaule = ""
            valueList.add(model)
        }
        // Only the down check also rejects an empty string, so an empty attachment gets the empty
        // row rather than a bare base address.
        if (jsonObject.has("down") && jsonObject.getString("down") != null && jsonObject.getString("down") != "" && jsonObject.getString("down") != "null") {

            var down = jsonObject.getString("down")

            down = date(down)
            val model = InstrumentDataBaseDetilsModel02()
            model.field = "down"
            model.key = "\u9644\u4ef6"
            model.urlname = "\u70b9\u51fb\u67e5\u770b"
            // The attachment value is the fixed base address followed by the down value; url is
            // set to "1" in both branches.
            model.vaule = StringBuffer("http://docs.example/instruct/").append(down).toString()
            model.url = "1"
            valueList.add(model)
        } else {
            val model = InstrumentDataBaseDetilsModel02()
            model.field = "down"
            model.key = "\u9644\u4ef6"
            model.url = "1"
            model.urlname = ""
            model.vaule = ""
            valueList.add(model)
        }

        view.onPicLoadData(valueList)
    }


    /**
     * Sends one header value to the view according to modeltyle ("1" title, "2" remark, "3"
     * labels, "4" and "5" setMaintain); other modeltyle values send nothing. A rule of 1 shows a
     * fixed text instead of the field value. Returns 1 unless a "3" item on "xiangqing" with
     * data_content holds an integer.
     */
    private fun dealTopData(item: ConfigViewModel.DataBean.InfoconfBean, jsonObject: JSONObject): Int {
        var detailtype = 1
        // getString throws when the field is missing; detailMesDeal only calls this after a has
        // check.
        var `val` = jsonObject.getString(item.getField())
        if (item.getModeltyle() != null) {
            when (item.getModeltyle()) {
                "1" -> if (item.getRule() == 1) {
                    view.setContentTitle("\u67e5\u770b", item!!.getRule())
                } else {
                    view.setContentTitle(`val`, item!!.getRule())
                }
                "2" -> //2为备注
                    if (item.getRule() == 1) {
                        view.setCommt("\u67e5\u770b", item!!.getRule())
                    } else {
                        view.setCommt(`val`, item!!.getRule())
                    }
                "3"
                -> if (item.getData_content() != null && item.getData_content() != "") {
                    //展示数据
                    val label = StringUtils.strSplit(item.getData_content(), `val`)
                    if (label != "") {
                        view.setLabesArrayList(label)
                    }
                    if (item.getField() == "xiangqing") {
                        if (jsonObject.has(item!!.getField())) {
                            // The integer in "xiangqing" becomes the return value, so a 0 here
                            // switches the screen to the attachment layout.
                            detailtype = jsonObject.getInt(item!!.getField())
                        }
                    }
                } else {
                    view.setLabesArrayList(`val`)
                }
                "4" -> if (item.getRule() == 1) {
                    view.setMaintain("\u67e5\u770b", item.getRule())
                } else {
                    if (`val` == null) {
                    } else {
                        if (`val` != "") {
                            // Modeltyle "4" adds a one-character prefix to the value; "5" sends it
                            // as it is, and both skip empty values.
                            view.setMaintain("\uffe5" + `val`, item!!.getRule())
                        }
                    }
                }
                "5" -> if (item.getRule() == 1) {
                    view.setMaintain("\u67e5\u770b", item!!.getRule())
                } else {
                    if (`val` == null) return detailtype
                    if (`val` != "") {
                        view.setMaintain(`val`, item!!.getRule())
                    }
                }
                else -> {
                }
            }
        }

        return detailtype
    }

    /**
     * Any exception while reading gives a row with the label and an empty value; tabnum is only
     * set on the normal path.
     */
    private fun dealContentData(item: ConfigViewModel.DataBean.InfoconfBean, jsonObject: JSONObject): InstrumentDataBaseDetilsModel02 {
        val fa_name = item.getLabel()
        val model = InstrumentDataBaseDetilsModel02()
        try {
            val `val` = jsonObject.getString(item.getField())
            model.field = item.getField()
            model.key = fa_name
            if (`val`.toString() != "null") {
                model.vaule = `val`.toString()

            } else {
                model.vaule = ""
            }
            model.tabnum = item.getTabnum()
            return model
        } catch (e: Exception) {
            model.field = item.getField()
            model.key = fa_name
            model.vaule = ""
            return model
        }

    }

    /**
     * 商品名称基本信息内容获取数据亦要显示
     */
    private fun dealContentDataSpecial(jsonObject: JSONObject, list: ArrayList<ConfigViewModel.DataBean.InfoconfBean>?): InstrumentDataBaseDetilsModel02 {
        val model = InstrumentDataBaseDetilsModel02()
        model.vaule = ""
        // The list must not be null; detailMesDeal only calls this after checking that it is
        // non-empty.
        for (i in list!!.indices) {
            val item = list[i]
            val fa_name = item!!.getLabel()
            val value_primary = model.vaule
            if (item!!.getModeltyle() == null) {
                if (item!!.getField() == "chinesename" || item!!.getField() == "englishname" || item!!.getField() == "shangpinname") {
                    // A name field missing from "jbxx" still adds its label with no value, but
                    // then field, key and tabnum are not updated.
                    if (jsonObject.has(item!!.getField())) {
                        val `val` = jsonObject.getString(item!!.getField())
                        model.field = item!!.getField()
                        if (`val` != null && `val`.toString() != "null") {
                            model.vaule = StringBuffer("<div>").append(value_primary).append(fa_name).append(":").append(`val`.toString()).append("</div>").toString()
                        } else {
                            model.vaule = StringBuffer("<div>").append(value_primary).append(fa_name).append(":").append("</div>").toString()
                        }
                        model.key = "\u836f\u54c1\u540d\u79f0"
                        model.tabnum = item!!.getTabnum()
                    } else {
                        model.vaule = StringBuffer("<div>").append(value_primary).append(fa_name).append(":").append("</div>").toString()
                    }

                }


            }
        }
        return model
    }


    /**
     * Reads "extendList" as a string and parses it into ExtendListModel items; an empty list sends
     * nothing, and any exception, including a missing key, is swallowed.
     */
    private fun extendDBDeal(jsonObjectmodel: JSONObject) {
        var extendStr: String? = null
        try {
            extendStr = jsonObjectmodel.getString("extendList")
            val extendListModel = JsonUtils.jsonToArray<ExtendListModel>(extendStr, ExtendListModel::class.java)
            if (extendListModel.size > 0) {
                view.onExtendsData(extendListModel)
            }
        } catch (e: Exception) {
            e.toString()
        }

    }

    /**
     * attachView runs at construction, before initData or any request can use the view.
     */
    init {
        attachView()
    }
}
