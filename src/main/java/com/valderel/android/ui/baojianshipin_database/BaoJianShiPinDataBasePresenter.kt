/*
 * Loads a filterable, sortable, paged record list. Setup comes from intent extras or, failing
 * that, from a config request. Every list request sends the shared hashMap of query parameters.
 * Sorting and filter calls change that map and reset page and adsize, and the next onListData call
 * sends the change. Each list response becomes rows for the view. Configured banner ads are
 * inserted at absolute positions across pages. On the first page a second request may fetch the
 * filter options. Failures are sent to the view as permission, limit, network-error or empty
 * states.
 */
package com.valderel.android.ui.baojianshipin_database

import android.content.Intent

import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.ADModel
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.retrofit.TipApiCallback
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.LogUtil
import com.valderel.android.util.NetWorkUtil
import com.valderel.android.util.PutcheckUtil
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils

import org.json.JSONException
import org.json.JSONObject

class BaoJianShiPinDataBasePresenter(internal var view: BaoJianShiPinDataBaseDate.View) : BasePresenter<BaoJianShiPinDataBaseModel>(), BaoJianShiPinDataBaseDate.Presenter {
    /**
     * Current page number, starting at 1. onListData increments it before a load-more request and
     * decrements it again if that request fails, so a retry asks for the same page.
     */
    private var page: Int = 1
    var href: String? = null
    /**
     * Query parameters for the list and filter-option requests. The sort and filter methods edit
     * this map in place, so the next request picks up their changes.
     */
    var hashMap: HashMap<String, String>? = null
    private var filter_list: ArrayList<String>? = null
    var configViewModel: ConfigViewModel? = null
    var filterBeaList: ArrayList<ConfigViewModel.DataBean.FilterBea>? = null
    private var order: String? = null
    /**
     * Running count of ad rows inserted into the list, sent with each page to the view. It is
     * reset on page 1 and whenever the sort or filter changes.
     */
    private var adsize: Int = 0

    init {
        attachView()
    }

    /**
     * Reads the extras in a fixed order, so that the kuozhan pairs are merged on top of the "data"
     * map. It then fixes the paging parameters and either uses the passed config at once or
     * requests it.
     */
    override fun initData(intent: Intent?) {
        if (intent != null) {
            val configViewModel_ = intent.getSerializableExtra("configViewModel")
            if (configViewModel_ != null)
                configViewModel = configViewModel_ as ConfigViewModel
        }

        if (intent != null) {
            val obj = intent.getSerializableExtra("data")
            if (obj != null)
                hashMap = obj as HashMap<String, String>
        }

        if (hashMap == null)
            hashMap = HashMap()

        if (intent != null) {
            val obj2 = intent.getSerializableExtra("filter_list")
            if (obj2 != null) {
                filter_list = obj2 as ArrayList<String>
            }
        }

        href = intent?.getStringExtra("href")

        // Splits the text after "?" into key=value pairs. For "a=1&b=2" the map gets a→1 and b→2,
        // and "searchfourth" gets the whole "a=1&b=2". With no "?" at all, indexOf gives -1 and
        // the whole string is parsed. A trailing "?" skips parsing. Any exception, such as a
        // missing kuozhan_href, is ignored and the map is left as it is.
        if (intent != null && intent?.getStringExtra("isfrom") == "kuozhan") {
            val kuozhanHref = intent?.getStringExtra("kuozhan_href")
            try {
                if (kuozhanHref!!.indexOf("?") < kuozhanHref.length - 1) {
                    val data = kuozhanHref.substring(kuozhanHref.indexOf("?") + 1)
                    val xinxis = "&".toRegex().split(data).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (i in xinxis.indices) {

                        val xing = "=".toRegex().split(xinxis[i]).dropLastWhile { it.isEmpty() }.toTypedArray()

                        // A pair with no value after "=" is stored with an empty value.
                        hashMap!![xing[0]] = xing.getOrElse(1) { "" }

                    }
                    val maps = kuozhanHref.substring(kuozhanHref.indexOf("?") + 1)
                    hashMap!!["searchfourth"] = maps
                }
            } catch (e: Exception) {

            }

        }

        // order is read after the kuozhan pairs are merged, so initSortData sees an order passed
        // in "data" or in kuozhan_href.
        order = hashMap!!["order"]
        // Page size 15 matches the ad offset (page - 1) * 15 used in dealListData.
        hashMap!!["pageSize"] = "15"
        hashMap!!["page"] = "1"

        if (configViewModel != null) {
            initConfigData(configViewModel)
            initSortData(configViewModel)
            onListData(true)
        } else {
            onConfigView()
        }

    }


    /**
     * Builds intent_code from the ruleint of every norules.common entry, each followed by "|".
     * With ruleints 3 and 2 this gives "3|2|". It also drops request parameters those rules
     * disallow: a ruleint containing "3" removes filter_condition and clears the stored filter
     * condition, and one containing "2" removes order.
     */
    fun initConfigData(configViewModel: ConfigViewModel?) {

        filterBeaList = configViewModel?.data?.filter as ArrayList<ConfigViewModel.DataBean.FilterBea>?

        var intent_code = "";

        var isVisualization = 2

        if (configViewModel?.data?.norules != null) {
            if (configViewModel?.data?.norules?.common != null) {
                val size = configViewModel?.data?.norules?.common?.size
                if (size!! > 0) {
                    val sb = StringBuilder()

                    for (i in 0 until size) {//遍历所有的子类权限
                        val common = configViewModel?.data?.norules?.common?.get(i)
                        sb.append(common?.ruleint.toString())
                        sb.append("|")
                        if (common?.ruleint.toString().contains("3")) {
                            if (hashMap != null) {
                                hashMap?.remove("filter_condition")
                                PutcheckUtil.setFilterCondition("")
                            }
                        }
                        if (common?.ruleint.toString().contains("2")) {
                            if (hashMap != null) {
                                hashMap?.remove("order")
                            }
                        }
                    }
                    intent_code = sb.toString()
                }

            }
        }

        // isSpecial stays 1 unless some exclusive rule has action "visualization", in which case 0
        // is passed to the view.
        var isSpecial = 1
        val exclusive = configViewModel?.data?.norules?.exclusive
        // A missing norules or exclusive list means there is nothing to check here.
        val size2 = exclusive?.size ?: 0
        var i = 0
        while (i < size2) {
            if (exclusive?.get(i)?.action == "visualization") {
                isVisualization = 0
            }
            ++i
        }


        if (isVisualization == 0) {
            isSpecial = isVisualization
        }
        view.onConfigView(configViewModel, intent_code, isSpecial)
    }


    /**
     * Fetches the config for href. On code 200 it runs the same config, sort and first-page steps
     * as initData. Any other code, or a parse error, shows the empty view. If the request fails
     * while offline, the network-error view is shown instead.
     */
    override fun onConfigView() {
        addSubscription(
                apiStores.configView(href),
                object : ApiCallback<JsonObject>() {
                    override fun onSuccess(respone: JsonObject) {
                        try {
                            configViewModel = JsonUtils.jsonToObject(respone.toString(), ConfigViewModel::class.java)
                            if (configViewModel != null && configViewModel!!.code == 200) {

                                initConfigData(configViewModel)
                                initSortData(configViewModel)
                                onListData(true)
                            } else {
                                view.onShowNull()
                            }
                        } catch (e: JsonUtils.JsonException) {
                            e.printStackTrace()
                            view.onHideLoading()
                            view.onShowNull()
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (!NetWorkUtil.isNetworkConnected(App.app)) {
                            view.onShowNetError()
                        } else {
                            view.onHideLoading()
                            view.onShowNull()
                        }

                    }
                }
        )

    }


    /**
     * A refresh resets page to 1, and a load-more moves to the next page. The page is written into
     * hashMap before the request is sent.
     */
    override fun onListData(refresh: Boolean) {
        if (refresh)
            page = 1
        else
            page++
        hashMap?.put("page", page.toString())

        addSubscription(
                apiStores.instrument(href, hashMap),
                object : TipApiCallback<JsonObject>() {
                    override fun onSuccess(respone: JsonObject) {
                        handler.removeCallbacks(runnable)
                        view.onHideLoading()
                        onResultLoadList(respone)
                    }

                    // The delayed runnable is posted only on the first request, while is_into is
                    // not false. The flag is then cleared, so later loads do not post it.
                    // onSuccess and dealErrorLogic remove it again.
                    override fun onStart() {
                        super.onStart()
                        if (is_into !=false)
                            handler.postDelayed(runnable, 50)
                        is_into = false

                    }

                    override fun onFailure(baseModel: BaseModel?) {
                        if (!refresh) {
                            page--
                        }
                        dealErrorLogic(baseModel)
                    }

                }
        )
    }

    /**
     * Parses the list response with org.json. On page 1 it may also start the filter-option
     * request. An empty page 1 shows the empty view. An empty later page still reaches the view
     * with its count, which lets the view end paging. For a non-200 code on a later page, count is
     * read from the top level instead of data.List.
     */
    private fun onResultLoadList(respone: JsonObject) {
        var list = ArrayList<BaoJianShiPinDataBaseModel.DataBean.ListBean.ResBean?>()
        val jsonObject = JSONObject(respone.toString())
        if (jsonObject.getInt("code") == 200) {
            val data = jsonObject.getJSONObject("data")
            val jsonObject_List = data.getJSONObject("List")

            if (page == 1) {
                val is_shaixuan = configViewModel?.data?.baseconf?.secondoption == 1
                if (is_shaixuan)
                    onSecondOption()
            }

            list = dealListData(href, jsonObject_List)

            if (list.size > 0) {
                val total = jsonObject_List.getInt("count")
                view.onLoadListData(list, page, total, adsize)

            } else {
                if (page == 1) {
                    view.onShowNull()
                } else if (page != 1) {
                    val count = jsonObject_List.getInt("count")
                    view.onLoadListData(list, page, count, adsize)
                }
            }
        } else {
            if (page == 1) {
                view.onShowNull()
            } else if (page != 1) {
                val count = jsonObject.getInt("count")
                view.onLoadListData(list, page, count, adsize)
            }
        }
    }

    /**
     * Requests the filter options with the current parameters, or with an empty map if none exist
     * yet. A failure is ignored, so the filter bar is simply not filled.
     */
    private fun onSecondOption() {

        val secodHashMap = hashMap ?: HashMap()

        addSubscription(
                apiStores.onSecondOption(href, secodHashMap),
                object : TipApiCallback<JsonObject>() {
                    override fun onSuccess(model: JsonObject?) {
                        dealScrennLogic(model)
                    }

                    override fun onFailure(baseModel: BaseModel?) {

                    }
                })
    }

    /**
     * On code 200, filter_list is cleared after its first use, so preselected labels are saved
     * only for the first option load. An empty result is passed to the view as null. Every
     * exception is swallowed.
     */
    private fun dealScrennLogic(model: JsonObject?) {
        try {
            var jsonObject = JSONObject(model.toString())
            if (jsonObject.getInt("code") == 200) {
                jsonObject.has("data")
                val beanList = dealScrennData(jsonObject.getJSONObject("data"))

                filter_list = null

                if (beanList.size > 0) {

                    view.onLoadScrennListData(beanList)

                } else {
                    view.onLoadScrennListData(null)
                }

            }
        } catch (e: Exception) {
            e.toString()
        }

    }

    @Throws(JsonUtils.JsonException::class)
    private fun dealScrennData(groupJson: JSONObject?): ArrayList<ScrennListBean> {
        var list = ArrayList<ScrennListBean>()

        if (configViewModel?.data?.filter != null) {
            for (bea in configViewModel?.data?.filter!!) {
                try {
                    val scrennListBean = ScrennListBean()
                    scrennListBean.cname = bea.label
                    scrennListBean.name = bea.name
                    if (groupJson?.has(bea.field)!!) {
                        var value_array = groupJson.getString(bea.field)

                        LogUtil.e("value_array-->$value_array")

                        var jsonArray = JsonUtils.jsonToArray(value_array, ScrennListBean.DrupMenuBean::class.java)
                        scrennListBean.drupMenu = jsonArray

                        if (filter_list != null) {
                            for (s in filter_list!!) {
                                if (s.indexOf(scrennListBean.name) != -1) {
                                    for (drupMenuBean in scrennListBean.drupMenu) {
                                        var sb = StringBuffer(scrennListBean.name).append(drupMenuBean.key)
                                        if (s == sb.toString()) {
                                            var name_label = StringBuffer(scrennListBean.cname).append(drupMenuBean.label)
                                            PutcheckUtil.save(name_label.toString())
                                        }

                                    }
                                }
                            }

                        }
                        list.add(scrennListBean)

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
        return list
    }

    /**
     * type 1 adds a favourite and appends ",id" to the "hrefs" preference. Any other type cancels
     * it. The toast shows the server message on success or the failure message on error.
     */
    fun onAddOne(id: String, type: Int) {
        if (type == 1) {
            addSubscription(
                    apiStores.onAddOne(id),
                    object : ApiCallback<BaseModel>() {
                        override fun onSuccess(respone: BaseModel) {
                            view.showToas(respone.msg)
                            SharePrenceHelper.setInfo("hrefs", StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(id).toString())

                        }

                        override fun onFailure(msg: String) {
                            view.showToas(msg)
                        }
                    }
            )

        } else {
            addSubscription(
                    apiStores.onCancelFavdb(id),
                    object : ApiCallback<BaseModel>() {
                        override fun onSuccess(respone: BaseModel) {
                            view.showToas(respone.msg)
                            // Removing deletes the whole id entry only.
                            SharePrenceHelper.setInfo("hrefs", StringUtils.removeEntry(SharePrenceHelper.getStringData("hrefs"), id))
                        }

                        override fun onFailure(msg: String) {
                            view.showToas(msg)
                        }
                    }
            )

        }

    }

    /**
     * Marks each row dabasetype 1 when href is non-null and lacks "report", and 0 otherwise. Ad
     * rows get dabasetype 12 and carry their index in dbListAd in country. If parsing fails, the
     * rows gathered so far are still returned.
     */
    private fun dealListData(href: String?, jsonObject: JSONObject): ArrayList<BaoJianShiPinDataBaseModel.DataBean.ListBean.ResBean?> {

        val list = ArrayList<BaoJianShiPinDataBaseModel.DataBean.ListBean.ResBean?>()
        try {
            val listBean = JsonUtils.jsonToObject(jsonObject.toString(), BaoJianShiPinDataBaseModel.DataBean.ListBean::class.java)

            if (listBean?.res != null && listBean?.res?.size!! > 0) {
                for (i in 0 until listBean?.res?.size!!) {
                    val resBean = listBean.res[i]

                    if (href?.indexOf("report") == -1 && href != null)
                        resBean.dabasetype = 1
                    else
                        resBean.dabasetype = 0
                    list.add(resBean)
                }

                if (list.size > 0 && App.app.getAdDataBean()?.dbListAd != null) {

                    var nextPageGetindex: Int

                    // Page 1 starts the ad count again, because earlier pages are replaced.
                    if (page > 1) {
                        nextPageGetindex = (page - 1) * 15
                    } else {
                        nextPageGetindex = 0
                        adsize = 0
                    }

                    for (i in 0 until App.app.getAdDataBean()?.dbListAd!!.size) {
                        // Ads from dbListAd are placed by absolute place_id, shifted by an offset
                        // of (page - 1) * 15. Example: on page 3 the offset is 30, so with 15 rows
                        // an ad with place_id 35 passes (45 > 35 and 30 < 35) and is inserted at
                        // index 5. Each insertion grows list.size, so later ads are checked
                        // against the longer list. A place_id of 0 is never placed.
                        if (list.size + nextPageGetindex > (App.app.getAdDataBean()?.dbListAd!!.get(i) as ADModel.DataBean.BannerAdBean).place_id
                                && nextPageGetindex < (App.app.getAdDataBean()?.dbListAd!!.get(i) as ADModel.DataBean.BannerAdBean).place_id
                                && (App.app.getAdDataBean()?.dbListAd!!.get(i) as ADModel.DataBean.BannerAdBean).place_id != 0) {
                            val resBean = BaoJianShiPinDataBaseModel.DataBean.ListBean.ResBean()
                            resBean.dabasetype = 12
                            resBean.href = (App.app.getAdDataBean()?.dbListAd!!.get(i) as ADModel.DataBean.BannerAdBean).androidcontent
                            resBean.country = i
                            adsize++
                            list.add((App.app.getAdDataBean()?.dbListAd!!.get(i) as ADModel.DataBean.BannerAdBean).place_id - nextPageGetindex, resBean)

                        } else if (list.size + nextPageGetindex > 2
                                && list.size + nextPageGetindex < (App.app.getAdDataBean()?.dbListAd!!.get(i) as ADModel.DataBean.BannerAdBean).place_id
                                && i == 0) {//兼容排列在最后一位的广告
                            val resBean = BaoJianShiPinDataBaseModel.DataBean.ListBean.ResBean()
                            resBean.dabasetype = 12
                            resBean.href = (App.app.getAdDataBean()?.dbListAd!!.get(i) as ADModel.DataBean.BannerAdBean).androidcontent
                            resBean.country = i
                            adsize++
                            list.add(list.size, resBean)
                        }
                    }
                }
            }

        } catch (e: JsonUtils.JsonException) {
            e.printStackTrace()
        }

        return list
    }


    /**
     * Hands the view the sortable columns, with the column named in the starting order
     * preselected. The match is a substring test, so an order of "price_asc" checks the column
     * whose field is "price" and gives it "asc".
     */
    fun initSortData(configViewModel: ConfigViewModel?) {
        val list = ArrayList<ConfigViewModel.DataBean.TableconfBean>()

        if (configViewModel?.data?.tableconf != null) {
            for (tableconfBean in configViewModel?.data?.tableconf!!) {
                // Only columns with order "1" are sortable. A column whose field appears in order
                // is marked checked, with "asc" when order contains "asc" and "desc" otherwise.
                if (tableconfBean.order == "1") {
                    if (order != null) {
                        if (order!!.indexOf(tableconfBean.field) != -1) {
                            if (order!!.indexOf("asc") != -1) {
                                tableconfBean.isIscheck = true
                                tableconfBean.checkstr = "asc"
                            } else {
                                tableconfBean.isIscheck = true
                                tableconfBean.checkstr = "desc"
                            }

                        }


                    }
                    list.add(tableconfBean)

                }

            }

        }
        view.initSortData(list)
    }

    /**
     * Updates hashMap only. It sets order to str, or removes it when str is null or empty. cancel
     * always removes it. Ads and paging start again from page 1. No request is sent here.
     */
    fun onSortListLoad(str: String?, cancel: Boolean) {
        if (str != null && str != "") {//现在点击
            hashMap?.put("order", str)
        } else {
            hashMap?.remove("order")
        }


        if (cancel) {//取消排序状态的下载动作(默认排序)
            hashMap?.remove("order")
        }

        adsize = 0

        page = 1
        hashMap?.put("page", page.toString())

    }

    /**
     * Clears the previous column's state and sets the state of the column at pos in the same list,
     * which is then returned. checkstr becomes "asc" when str is null or contains "asc", becomes
     * "desc" when it contains "desc", and is otherwise left as it was. isIscheck is true unless
     * str is empty or cancel is set, so a null str also marks the column checked. An index out of
     * range throws.
     */
    fun onSortDataDeal(str: String?, arrayList: ArrayList<ConfigViewModel.DataBean.TableconfBean>, lastpos: Int, pos: Int, cancel: Boolean): ArrayList<ConfigViewModel.DataBean.TableconfBean> {

        arrayList[lastpos]?.isIscheck = false//取消上一次排序的状态
        arrayList[lastpos]?.checkstr = ""//取消上一次排序的状态


        if (str == null || str.contains("asc")) {
            arrayList[pos]?.checkstr = "asc"//记录当前的排序类型升序
        } else if (str == null || str.contains("desc")) {
            arrayList[pos]?.checkstr = "desc"//记录当前的排序类型降序
        }

        if (str != "" && !cancel) {
            arrayList[pos]?.isIscheck = true//true表示点击上排序   false 表示如常
        } else {//取消排序情况
            arrayList[pos]?.isIscheck = false//true表示点击上排序   false 表示如常
        }

        return arrayList
    }


    /**
     * A null filter removes filter_condition, and any other value replaces it. The page and the ad
     * count return to the start, but no request is sent here.
     */
    fun setFilterData(filter: String?) {
        adsize = 0
        if (filter == null) {
            hashMap?.remove("filter_condition")
        } else {
            hashMap?.put("filter_condition", filter)
        }
        hashMap?.put("page", "1")
    }

    /**
     * A retry from the empty view: it fetches the config if none is loaded yet, or otherwise
     * reloads page 1 when has_datas is set.
     */
    override fun emptyLoad(has_datas: Boolean) {
        if (configViewModel == null) {
            onConfigView()
        } else if (has_datas) {
            onListData(true)
        }
    }


    /**
     * Checks in order: permission codes, then list-limit codes, then connectivity. Code 10014 also
     * shows the server message before the empty view. A null baseModel throws at the code read.
     */
    private fun dealErrorLogic(baseModel: BaseModel?) {

        handler.removeCallbacks(runnable)

        if (isPerssion(baseModel?.code!!)) {
            view.noPression(baseModel)
        } else if (isListLimit(baseModel.code)) {
            view.onListLimit(baseModel)
        } else {
            if (!NetWorkUtil.isNetworkConnected(App.app)) {
                view.onShowNetError()
            } else {
                if (baseModel.code == 10014)
                    view.showToas(baseModel.msg)
                view.onShowNull()
            }
        }

    }


}
