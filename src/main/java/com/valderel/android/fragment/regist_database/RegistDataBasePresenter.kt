/*
 * Drives a paged, filterable, sortable list screen: it takes a screen config from the arguments or
 * requests it with "zhuce", turns its rules into view settings and sortable columns, then requests
 * list pages using the query held in hashMap. Each response is parsed into JSON rows, active
 * banner ads are inserted at their absolute positions, and the view receives the rows, page, total
 * count and running ad count. With the first page a second request may load filter menus, whose
 * options are matched against preselected filters from the arguments. Sort and filter setters only
 * edit hashMap and reset paging, so the next onListData call applies them. Favorite toggles keep a
 * comma-joined id list in shared preferences.
 */
package com.valderel.android.fragment.regist_database

import android.os.Bundle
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
import com.valderel.android.util.NetWorkUtil
import com.valderel.android.util.PutcheckUtil
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils
import org.json.JSONException
import org.json.JSONObject

class RegistDataBasePresenter(private val view: RegistDataBaseDate.View) : BasePresenter<String>(), RegistDataBaseDate.Presenter {
    /**
     * Query parameters sent with every list request; never null once initData has run, and it also
     * carries listname after the filter menu request has run.
     */
    var hashMap: HashMap<String, String>? = null
    private var order: String? = null
    /**
     * Current page, counted from 1; pageSize is fixed at 15, and dealListData relies on that size
     * to compute the ad offset.
     */
    private var page = 1
    /**
     * Path passed to the list request, and also sent as listname to the filter menu request when
     * set.
     */
    var href: String? = null
    var configViewModel: ConfigViewModel? = null
    var filterBeaList: ArrayList<ConfigViewModel.DataBean.FilterBea>? = null
    var filterStr: String? = null
    /**
     * Preselected filter entries, each a filter name followed by an option key; set to null after
     * the first filter menu response, so they are applied only once.
     */
    private var filter_list: ArrayList<String>? = null
    /**
     * Number of ads inserted so far, summed over loaded pages; reset on page 1, on a sort change
     * and on a filter change.
     */
    private var adsize = 0

    init {
        attachView()
    }

    override fun initData(arguments: Bundle?) {
        if (arguments != null) {
            val configViewModel1 = arguments.getSerializable("configViewModel")
            if (configViewModel1 != null) {
                configViewModel = configViewModel1 as ConfigViewModel
            }
        }
        if (arguments != null) {
            val data = arguments.getSerializable("data")
            if (data != null) {
                hashMap = data as HashMap<String, String>?
            }
        }
        if (hashMap == null) {
            hashMap = HashMap()
        }
        if (arguments != null) {
            val filters = arguments.getSerializable("filter_list")
            if (filters != null) {
                filter_list = filters as ArrayList<String>
            }
        }
        if (arguments != null) {
            // For kuozhan, each key=value pair of kuozhan_href's query is merged into hashMap and
            // overrides bundled values with the same key. Example: "x?a=1&b=2" adds a=1, b=2 and
            // searchfourth="a=1&b=2".
            if (arguments.getString("isfrom") == "kuozhan") {
                val href = arguments.getString("kuozhan_href")
                try {
                    // Without a "?", indexOf returns -1 and the whole href is parsed as the query;
                    // a "?" as the last character skips parsing. A null href, or an empty pair
                    // such as one from "&&", throws, and the catch ends parsing but keeps the
                    // pairs already merged.
                    if (href!!.indexOf("?") < href.length - 1) {
                        val query = href.substring(href.indexOf("?") + 1)
                        val arr = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (str in arr) {
                            val s = str.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            // A pair with no value after "=" is stored with an empty value.
                            hashMap?.put(s[0], s.getOrElse(1) { "" })
                        }
                        hashMap?.put("searchfourth", href.substring(href.indexOf("?") + 1))
                    }
                } catch (e: Exception) {
                    // a malformed query string is ignored
                }
            }
        }
        // order is read after the href query is merged, so an order coming from kuozhan_href also
        // marks a sort column in initSortData.
        order = hashMap?.get("order")
        // The paging parameters are set after the merge, so values from the arguments or the href
        // cannot override them.
        hashMap?.put("pageSize", "15")
        hashMap?.put("page", "1")
        // With a bundled config the list loads at once; otherwise the config request runs first
        // and starts the same three steps when it succeeds.
        if (configViewModel != null) {
            initConfigData(configViewModel)
            initSortData(configViewModel)
            onListData(true)
        } else {
            onConfigView("zhuce")
        }
    }

    /**
     * Applies the config's rules before the first list request. norules gets one "n|" per common
     * rule, so rules 2 and 3 give "2|3|". A rule whose text contains 3 clears the filter
     * condition, and one containing 2 drops the order parameter.
     */
    fun initConfigData(model: ConfigViewModel?) {
        filterBeaList = model?.getData()?.getFilter() as ArrayList<ConfigViewModel.DataBean.FilterBea>?

        //处理通用规则
        var norules = ""
        if (model?.getData()?.getNorules() != null) {
            if (model?.getData()?.getNorules()?.getCommon() != null) {
                val commons = model?.getData()?.getNorules()?.getCommon()
                val size = commons!!.size
                if (size > 0) {
                    val sb = StringBuilder()
                    for (i in 0 until size) {
                        val common = commons[i]
                        // A null rule gives the text "null", which matches neither check below.
                        val type = common?.getRuleint().toString()
                        sb.append(type).append("|")
                        if (type.contains("3")) {
                            if (hashMap != null) {
                                // Both the request map and the condition stored by PutcheckUtil
                                // are cleared.
                                hashMap!!.remove("filter_condition")
                                PutcheckUtil.setFilterCondition("")
                            }
                        }
                        if (type.contains("2")) {
                            if (hashMap != null) {
                                hashMap!!.remove("order")
                            }
                        }
                    }
                    norules = sb.toString()
                }
            }
        }

        //处理排他规则
        // 0 when the action is listed among the exclusive rules, otherwise 1
        var isRss_config = 2
        var isVisuail_config = 2
        val exclusives = model?.getData()?.getNorules()?.getExclusive()

        val count = exclusives?.size ?: 0
        for (i in 0 until count) {
            val exclusive = exclusives!![i]
            if (exclusive?.getAction() == "rss") {
                isRss_config = 0
            }
            if (exclusive?.getAction() == "visualization") {
                isVisuail_config = 0
            }
        }
        if (isVisuail_config != 0) {
            isVisuail_config = 1
        }
        if (isRss_config != 0) {
            isRss_config = 1
        }

        view!!.onConfigView(model, norules, isVisuail_config, isRss_config)
    }

    /**
     * 请求配置数据
     */
    fun onConfigView(hrefStr: String) {
        // Fetches the screen config by name; initData and emptyLoad both pass "zhuce".
        addSubscription(apiStores!!.configView(hrefStr), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(respone: JsonObject) {

                try {
                    // Replaces any config held before, so the filter menus and sort columns are
                    // built from the latest response.
                    configViewModel = JsonUtils.jsonToObject(respone.toString(), ConfigViewModel::class.java)

                    // A parsed model with any code other than 200 shows the empty state. A parse
                    // error is only printed and leaves the view unchanged.
                    if (configViewModel != null && configViewModel!!.getCode() == 200) {
                        initConfigData(configViewModel)
                        initSortData(configViewModel)
                        onListData(true)
                    } else {
                        view.onShowNull()
                    }
                } catch (e: JsonUtils.JsonException) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(baseModel: BaseModel?) {
                dealErrorLogic(baseModel)
            }
        })
    }

    /**
     * 加载列表数据
     */
    override fun onListData(b: Boolean) {
        // true starts over at page 1 and false moves to the next page; the page is written into
        // hashMap before the request is sent.
        if (b) {
            page = 1
        } else {
            page++
        }
        hashMap?.put("page", page.toString())
        addSubscription(apiStores!!.OnRegistDataBase(href, hashMap), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(respone: JsonObject) {
                // The pending runnable is removed before the view is updated, so it cannot run
                // after the data has arrived.
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                onResultLoadList(respone)
            }

            override fun onStart() {
                super.onStart()
                // The runnable is posted with a 50 ms delay only while is_into is set, and the
                // flag is then cleared, so later page loads skip it.
                if (is_into) {
                    handler.postDelayed(runnable, 50)
                }
                is_into = false
            }

            override fun onFailure(baseModel: BaseModel?) {
                // A failed next-page load steps the page back, so a retry asks for the same page
                // again.
                if (!b) {
                    page--
                }
                dealErrorLogic(baseModel)
            }
        })
    }

    /**
     * 解析返回列表
     */
    private fun onResultLoadList(respone: JsonObject) {
        // Stays empty and is only used to report an empty later page when the response code is not
        // 200.
        val list = ArrayList<JSONObject>()
        val jsonObject = JSONObject(respone.toString())
        // A missing code, data or List key throws JSONException, which this method does not catch.
        if (jsonObject.getInt("code") == 200) {
            val jsonObj = jsonObject.getJSONObject("data").getJSONObject("List")

            // Filter menus are requested only with the first page, and only when
            // baseconf.secondoption is 1.
            if (page == 1) {
                val isScrennData = configViewModel?.getData()?.getBaseconf()?.getSecondoption()
                if (isScrennData == 1) {
                    onSecondOption()
                }
            }
            val temp = dealListData(jsonObj)
            if (temp.size > 0) {
                val count = jsonObj.getInt("count")
                view.onLoadListData(temp, page, count,adsize)
            } else {
                // An empty first page shows the empty state. An empty later page is still passed
                // to the view, together with the count.
                if (page == 1) {
                    view.onShowNull()
                } else if (page != 1) {
                    val count = jsonObj.getInt("count")
                    view.onLoadListData(temp, page, count,adsize)
                }
            }
        } else {
            if (page == 1) {
                view.onShowNull()
            } else if (page != 1) {
                // optInt yields 0 when the error response has no count.
                val count = jsonObject.optInt("count")
                view.onLoadListData(list, page, count,adsize)
            }
        }
    }

    /**
     * 加载筛选数据
     */
    private fun onSecondOption() {
        // A non-null map is the same object used for list requests, so listname also stays in
        // later list queries.
        var hashMap = this.hashMap
        if (hashMap == null) {
            hashMap = HashMap()
        }
        val href = this.href
        if (href != null) {
            hashMap["listname"] = href
        }
        addSubscription(apiStores!!.onSecondOption("zhuce", hashMap), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(model: JsonObject?) {
                dealScrennLogic(model)
            }

            override fun onFailure(baseModel: BaseModel?) {}
        })
    }

    /**
     * 解析二次筛选数据
     */
    private fun dealScrennLogic(model: JsonObject?) {
        // Any parse error, or a code other than 200, leaves the menus unchanged.
        try {
            val jsonObject = JSONObject(model.toString())
            if (jsonObject.getInt("code") == 200) {
                if (jsonObject.has("data")) {
                    val jsonObject2 = jsonObject.getJSONObject("data")
                    val temp = dealScrennData(jsonObject2)
                    // Cleared only after dealScrennData has used it, so preselections are saved
                    // only from the first menu response.
                    filter_list = null
                    if (temp.size > 0) {
                        view.onLoadScrennListData(temp)
                    } else {
                        view.onLoadScrennListData(null)
                    }
                }
            }
        } catch (e: Exception) {
            e.toString()
        }

    }

    /**
     * 解析列表数据
     */
    @Throws(JSONException::class)
    private fun dealListData(jsonObject: JSONObject): ArrayList<JSONObject> {
        // Each data row gets an empty ad_img, which sets it apart from ad rows; those carry the
        // image content and ad_pos, the ad's index in dbListAd.
        val list = ArrayList<JSONObject>()
        val resArr = jsonObject.getJSONArray("res")
        for (i in 0 until resArr.length()) {
            val jb = resArr.getJSONObject(i)
            jb.put("ad_img", "")
            list.add(jb)
        }
        if (resArr.length() > 0 && App.app.getAdDataBean() != null && App.app.getAdDataBean().dbListAd != null) {
            var offset = 0
            if (page > 1) {
                // Rows on earlier pages, based on pageSize 15: page 3 gives 30.
                offset = (page - 1) * 15
            } else {
                adsize = 0
            }
            val time = System.currentTimeMillis() / 1000
            val dbListAd = App.app.getAdDataBean().dbListAd
            for (i in dbListAd.indices) {
                val bannerAdBean = dbListAd[i] as ADModel.DataBean.BannerAdBean
                // An ad with a non-zero place_id goes on this page when offset < place_id < offset
                // + rows and the current time in seconds lies strictly between start_time and
                // end_time. Example: page 2 with 15 rows, offset 15 and place_id 20 inserts it at
                // index 5. Ads inserted earlier on the same page shift the later indices.
                if (bannerAdBean.place_id != 0 && resArr.length() + offset > bannerAdBean.place_id && offset < bannerAdBean.place_id && time > bannerAdBean.start_time && time < bannerAdBean.end_time) {
                    val jb = JSONObject()
                    jb.put("ad_img", bannerAdBean.androidcontent)
                    jb.put("ad_pos", i)
                    adsize++
                    list.add(bannerAdBean.place_id - offset, jb)
                }else{
                    // Otherwise, only the first ad is appended at the end, and only when it is
                    // active, more than 2 rows are loaded and its place_id lies beyond all of
                    // them. This repeats on each page until the row total reaches place_id.
                    // Example: 15 rows per page and place_id 40 append it to pages 1 and 2.
                    if (resArr.length() + offset > 2 && i == 0 && time > bannerAdBean.start_time && time < bannerAdBean.end_time && resArr.length() + offset < bannerAdBean.place_id) {
                        val jb = JSONObject()
                        adsize++
                        jb.put("ad_img", bannerAdBean.androidcontent)
                        jb.put("ad_pos", i)
                        list.add(list.size, jb)
                    }
                }
            }

        }
        return list

    }

    /**
     * type 1 adds the item to favorites and any other value removes it. Both show the server
     * message and update the comma-joined "hrefs" ids kept in shared preferences.
     */
    fun onAddOne(id: String, type: Int) {
        if (type == 1) {
            addSubscription(apiStores!!.onAddOne(id), object : ApiCallback<BaseModel>() {
                override fun onSuccess(respone: BaseModel) {
                    view.showToas(respone!!.getMsg())
                    // Appends ",id", so an empty stored value becomes ",id" and adding the same id
                    // twice stores it twice.
                    val info_id = StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(id).toString()
                    SharePrenceHelper.setInfo("hrefs", info_id)
                }

                // A failure only shows the message and leaves the stored ids unchanged.
                override fun onFailure(msg: String) {
                    view.showToas(msg)
                }
            })
        } else {
            addSubscription(apiStores!!.onCancelFavdb(id), object : ApiCallback<BaseModel>() {
                override fun onSuccess(respone: BaseModel) {
                    view.showToas(respone!!.getMsg())
                    var info_id = SharePrenceHelper.getStringData("hrefs")
                    // The entry equal to the id is dropped and any double comma is collapsed.
                    // Example: "a,5,7" without 5 becomes "a,7".
                    info_id = StringUtils.removeEntry(info_id, id)
                    info_id = info_id.replace(",,", ",")
                    SharePrenceHelper.setInfo("hrefs", info_id)
                }

                override fun onFailure(msg: String) {
                    view.showToas(msg)
                }
            })
        }
    }

    /**
     * 解析筛选菜单数据
     */
    @Throws(JsonUtils.JsonException::class)
    private fun dealScrennData(resArr: JSONObject): ArrayList<ScrennListBean> {
        // Builds one menu for each configured filter whose field key exists in the response.
        // Filters missing from the response are skipped, and a JSONException skips just that
        // filter.
        val list = ArrayList<ScrennListBean>()
        if (configViewModel?.getData()?.getFilter() != null) {
            val filterBeas = configViewModel?.getData()?.getFilter()
            for (filterBea in filterBeas!!) {
                try {
                    val scrennListBean = ScrennListBean()
                    scrennListBean.setCname(filterBea.label)
                    scrennListBean.setName(filterBea.name)

                    if (resArr.has(filterBea.field)) {
                        // The field's value is parsed as a JSON array of option beans; a
                        // JsonUtils.JsonException ends the whole method.
                        val drupMenuBeans = JsonUtils.jsonToArray(resArr.getString(filterBea.field), ScrennListBean.DrupMenuBean::class.java)
                        scrennListBean.drupMenu = drupMenuBeans
                        if (filter_list != null) {
                            for (i1 in filter_list!!.indices) {
                                val f_st = filter_list!![i1]
                                // An entry that contains the filter name is compared with the name
                                // plus each option key, and an exact match saves the label text.
                                // Example: name "area" and key "5" match "area5", which saves the
                                // filter label followed by the option label.
                                if (f_st!!.indexOf(scrennListBean.name) != -1) {
                                    for (j in scrennListBean.drupMenu.indices) {
                                        val st = StringBuffer(scrennListBean.name).append(scrennListBean.drupMenu[j]!!.getKey()).toString()
                                        if (f_st == st) {
                                            val st_name = StringBuffer(scrennListBean.cname).append(scrennListBean.drupMenu[j]!!.getLabel()).toString()
                                            PutcheckUtil.save(st_name)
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
     * Sets the check state on the config model's own column beans and passes the sortable ones, in
     * config order, to the view.
     */
    fun initSortData(configViewModel: ConfigViewModel?) {
        val click_ones = java.util.ArrayList<ConfigViewModel.DataBean.TableconfBean>()

        if (configViewModel?.getData()?.getTableconf() != null) {
            val tableconfs = configViewModel?.getData()?.getTableconf()
            for (tableconf in tableconfs!!) {
                // Only columns whose order is "1" are sortable. A column named in the current
                // order string is shown as checked ascending when "asc" appears in it, otherwise
                // as checked descending.
                if (tableconf.getOrder() != null && tableconf.getOrder() == "1") {
                    if (order != null) {
                        if (order!!.indexOf(tableconf.getField()) != -1) {
                            // The "asc" test looks at the whole order string, not only the part
                            // naming this column.
                            if (order!!.indexOf("asc") != -1) {
                                tableconf.setIscheck(true)
                                tableconf.setCheckstr("asc")
                            } else {
                                tableconf.setIscheck(true)
                                tableconf.setCheckstr("desc")
                            }
                        }
                    }
                    click_ones.add(tableconf)
                }
            }
        }

        view.initSortData(click_ones)
    }

    /**
     * 排序加载数据处理
     */
    fun onSortListLoad(str: String?, cancel: Boolean) {
        // A non-empty str sets the order parameter, while null or empty removes it, and cancel
        // removes it in every case. No request is sent here; the next onListData call uses the new
        // order.
        if (str != null && str != "") {
            hashMap?.put("order", str)
        } else {
            hashMap?.remove("order")
        }
        if (cancel) {
            hashMap?.remove("order")
        }
        // Paging and the ad count restart, so the reloaded list starts again from the first row.
        adsize = 0
        page = 1
        hashMap?.put("page", "1")
    }

    /**
     * 排序点击处理数据
     */
    fun onSortDataDeal(str: String?, arrayList: ArrayList<ConfigViewModel.DataBean.TableconfBean>, lastpos: Int, pos: Int, cancel: Boolean): ArrayList<ConfigViewModel.DataBean.TableconfBean> {

        // The previous column is cleared first, so when lastpos equals pos the state set below
        // wins. Both indices must lie inside arrayList.
        arrayList[lastpos]?.setIscheck(false)
        arrayList[lastpos]?.setCheckstr("")

        // null, or any text containing "asc", selects ascending; text containing "desc" selects
        // descending; other text keeps the old direction. Example: "price desc" sets "desc".
        if (str == null || str.indexOf("asc") != -1) {
            arrayList[pos]?.setCheckstr("asc")
        } else if (str.indexOf("desc") != -1) {
            arrayList[pos]?.setCheckstr("desc")
        }
        // The column is checked unless str is empty or cancel is set, so a null str still counts
        // as checked.
        if (str != "" && !cancel) {
            arrayList[pos]?.setIscheck(true)
        } else {
            arrayList[pos]?.setIscheck(false)
        }
        return arrayList
    }

    /**
     * 数据筛选
     */
    fun setFilterData(filter: String?) {
        // A null filter removes filter_condition. The page parameter is set to 1 here, but the
        // page field is only reset by onListData(true).
        filterStr = filter
        adsize = 0
        if (filter == null) {
            hashMap?.remove("filter_condition")
        } else {
            hashMap?.put("filter_condition", filter)
        }
        hashMap?.put("page", "1")
    }

    /**
     * 异常处理
     */
    private fun dealErrorLogic(baseModel: BaseModel?) {

        // The pending runnable is removed first, as on success.
        handler.removeCallbacks(runnable)
        // baseModel must not be null. The checks run in order: permission, list limit, no network,
        // and then the empty state, which for code 10014 also shows the server message.
        if (isPerssion(baseModel!!.getCode())) {
            view.noPression(baseModel)
        } else if (isListLimit(baseModel.getCode())) {
            view.onListLimit(baseModel)
        } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
            view.onShowNetError()
        } else {
            if (baseModel.getCode() == 10014) {
                view.showToas(baseModel.getMsg())
            }
            view.onShowNull()
        }
    }

    /**
     * Retries from the empty state: without a config the config is requested again; with one, the
     * first page reloads only when has_datas is true.
     */
    override fun emptyLoad(has_datas: Boolean) {
        if (configViewModel == null) {
            onConfigView("zhuce")
        } else {
            if (has_datas)
                onListData(true)
        }
    }
}
