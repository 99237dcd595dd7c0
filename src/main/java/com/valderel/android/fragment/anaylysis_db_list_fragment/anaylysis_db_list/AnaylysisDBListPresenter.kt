/*
 * Runs a paged, sortable, filterable list screen and hands its rows to the view. hashMap holds the
 * request parameters and is shared by every request here: initData builds it from the fragment
 * arguments, the config rules strip keys from it, the sort and filter setters edit it, and
 * onListData sends it. The screen config comes from the arguments or from onConfigView, and
 * initConfigData and initSortData must run on it before the first onListData. Each page that loads
 * is parsed, gets ad rows spliced in, and on page 1 may start a second request that builds the
 * filter menus.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.anaylysis_db_list

import android.os.Bundle
import com.google.gson.JsonObject
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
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

class AnaylysisDBListPresenter(private val view: AnaylysisDBListDate.View) : BasePresenter<String>(), AnaylysisDBListDate.Presenter {

    /**
     * Screen config. It stays null until it comes from the arguments or from a successful
     * onConfigView, and emptyLoad uses that null to decide whether to refetch it.
     */
    var configViewModel: ConfigViewModel? = null
    var filterBeaList: ArrayList<ConfigViewModel.DataBean.FilterBea>? = null
    /**
     * Request parameters for the list and second-option requests. It is non-null once initData has
     * run, so the later ?. calls on it take effect.
     */
    var hashMap: HashMap<String?, String?>? = null

    /**
     * Endpoint key passed to the config, list and second-option requests.
     */
    var href: String? = null


    init {
        attachView()
    }

    /**
     * Builds the parameter map in a fixed order: the arguments' map, then the "kuozhan" query
     * pairs, then the saved order, then paging. After that it either uses the passed config or
     * fetches one.
     */
    override fun initData(arguments: Bundle?) {
        if (arguments != null) {
            if (arguments.getSerializable("configViewModel") != null) {
                configViewModel = arguments.getSerializable("configViewModel") as ConfigViewModel
            }
        }
        if (arguments != null) {
            if (arguments.getSerializable("data") != null) {
                hashMap = arguments.getSerializable("data") as HashMap<String?, String?>
            }
        }
        if (hashMap == null) {
            hashMap = HashMap<String?, String?>()
        }
        if (arguments != null) {
            if (arguments.getSerializable("filter_list") != null) {
                filter_list = arguments.getSerializable("filter_list") as ArrayList<String>
            }
        }
        href = arguments?.getString("href")

        // For example, kuozhan_href "x?a=1&b=" stores a→"1" and b→"", and also stores the whole
        // "a=1&b=" under searchfourth. If "?" is the last character, nothing is merged.
        if (arguments?.getString("isfrom") != null && arguments.getString("isfrom") == "kuozhan") {
            val kuozhan_href = arguments.getString("kuozhan_href")
            try {
                // A missing kuozhan_href throws here, and the empty catch then skips the merge.
                kuozhan_href!!
                // With no "?", indexOf gives -1. The test then passes for any non-empty string,
                // and the whole string is parsed as pairs.
                if (kuozhan_href.indexOf("?") < kuozhan_href.length - 1) {
                    val para = kuozhan_href.substring(kuozhan_href.indexOf("?") + 1)

                    // trailing empty parts are dropped, as with Java's String.split
                    val dataList = para.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (list in dataList) {
                        // A part without "=" is stored with its whole text as the key.
                        val datas = list.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        // A pair with no value after "=" is stored with an empty value.
                        hashMap?.put(datas[0], datas.getOrElse(1) { "" })
                    }
                    val search = kuozhan_href.substring(kuozhan_href.indexOf("?") + 1)
                    hashMap?.put("searchfourth", search)

                }
            } catch (e: Exception) {
            }
        }
        // Read after the kuozhan pairs are merged but before initConfigData runs, so initSortData
        // can mark a sort column from either, even when a norules rule has dropped "order" from
        // the request.
        order = hashMap?.get("order")
        // Page size 15 must match the per-page offset that dealListData uses to place ads.
        hashMap?.put("pageSize", "15")
        hashMap?.put("page", "1")

        if (configViewModel != null) {
            initConfigData(configViewModel)
            initSortData(configViewModel)
            onListData(true)
        } else {
            onConfigView()
        }
    }

    /**
     * Filter keys chosen earlier. dealScrennData matches them once to restore the selected labels,
     * and dealScrennLogic then clears this list.
     */
    private var filter_list: ArrayList<String>? = null

    /**
     * Builds the norules text by appending each common ruleint and "|", so ruleints 3 and 2 give
     * "3|2|". The checks are text "contains", so a ruleint such as 23 would strip both
     * filter_condition and order. If any exclusive action is "visualization", vip_color_type
     * becomes 0; otherwise it stays 1.
     */
    fun initConfigData(configViewModel: ConfigViewModel?) {
        filterBeaList = configViewModel?.data?.filter as ArrayList<ConfigViewModel.DataBean.FilterBea>?
        var gridtype = 2
        var vip_color_type = 1
        var norules = ""

        if (configViewModel?.data?.norules != null) {
            if (configViewModel?.data?.norules?.common != null) {
                if (configViewModel?.data?.norules?.common?.size!! == 0) {
                    norules = ""
                } else {
                    for (index in configViewModel?.data?.norules?.common!!.indices) {
                        norules += configViewModel?.data?.norules?.common?.get(index)?.ruleint.toString() + "|"
                        if (configViewModel?.data?.norules?.common?.get(index)?.ruleint.toString().contains("3")) {
                            if (hashMap != null) {
                                hashMap?.remove("filter_condition")
                                PutcheckUtil.setFilterCondition("")
                            }
                        }
                        if (configViewModel?.data?.norules?.common?.get(index)?.ruleint.toString().contains("2")) {
                            if (hashMap != null) {
                                hashMap?.remove("order")
                            }
                        }
                    }
                }

            }
        }
        // A missing norules or exclusive list means there is nothing to check here.
        for (index in 0 until (configViewModel?.data?.norules?.exclusive?.size ?: 0)) {
            if (configViewModel?.data?.norules?.exclusive?.get(index)?.action == "visualization") {
                gridtype = 0
            }

        }
        if (gridtype == 0) {
            vip_color_type = 0
        }
        view.onConfigView(configViewModel, norules, vip_color_type)

    }

    /**
     * Fetches the config. On code 200 it runs the same three steps as initData; any other code
     * shows the empty view.
     */
    override fun onConfigView() {
        addSubscription(apiStores.configView(href), object : TipApiCallback<JsonObject>() {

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
                }
            }

            override fun onFailure(baseModel: BaseModel?) {
                // Cancels any runnable still pending from a list request's onStart.
                handler.removeCallbacks(runnable)
                // Failures are checked in order: a permission code shows the tip, 11028 shows the
                // empty view, and otherwise the result depends on whether the network is
                // connected.
                if (isPerssion(baseModel?.code!!)) {
                    view.noProessionTip(baseModel)
                } else {
                    if (baseModel?.code!! == 11028) {
                        view.onShowNull()
                    } else {
                        if (!NetWorkUtil.isNetworkConnected(App.app)) {
                            view.onShowNetError()
                        } else {
                            view.onShowNull()
                        }
                    }


                }

            }
        })

    }

    private var page = 1
    private var adsize = 0

    /**
     * A refresh resets to page 1 and a load-more increments the page before sending. onFailure
     * undoes the increment, so a failed load-more retries the same page.
     */
    override fun onListData(refresh: Boolean) {

        if (refresh) {
            page = 1
        } else {
            page++
        }
        hashMap?.put("page", page.toString())
        addSubscription(apiStores.instrument(href, hashMap), object : TipApiCallback<JsonObject>() {


            override fun onSuccess(respone: JsonObject) {
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                onResultLoadList(respone)


            }

            override fun onStart() {
                super.onStart()
                // The runnable is posted 50 ms after the start only while is_into is true. The
                // flag is then cleared, so later loads don't post it again.
                if (is_into) {
                    handler.postDelayed(runnable, 50)
                }
                is_into = false
            }

            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                if (!refresh) {
                    page--
                }

                if (isPerssion(baseModel?.code!!)) {
                    view.noProessionTip(baseModel)
                } else if (isListLimit(baseModel.code)) {
                    view.onListLimit(baseModel)
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app)) {

                        view.onShowNetError()
                    } else {
                        // Code 10014 shows its message and also the empty view.
                        if (baseModel.code == 10014) {
                            view.showToas(baseModel.msg)
                        }
                        view.onShowNull()

                    }
                }
            }

        })

    }

    /**
     * On code 200 it reads data.List, turns its "res" rows into JSON objects with ads added, and
     * passes them with count and adsize to the view.
     */
    private fun onResultLoadList(respone: JsonObject) {



        try {

            val listJson = ArrayList<JSONObject>()
            val jsonObject = JSONObject(respone.toString())


            if (jsonObject.getInt("code") == 200) {

                val data = jsonObject.getJSONObject("data")
                val dataJson = data.getJSONObject("List")
                // Filter menus load only with the first page and only when baseconf.secondoption
                // is 1.
                if (page == 1 && configViewModel?.data?.baseconf != null && configViewModel?.data?.baseconf?.secondoption == 1) {
                    onSecondOption()
                }

                val list = dealListData(dataJson)

                // An empty first page shows the empty view. An empty later page is still passed on
                // with its count, so the view gets the result of that load-more.
                if (list.size > 0) {
                    val count = dataJson.getInt("count")
                    view.onLoadListData(list, page, count, adsize)
                } else {
                    if (page == 1) {
                        view.onShowNull()
                    } else if (page != 1) {

                        val count = dataJson.getInt("count")
                        view.onLoadListData(list, page, count, adsize)
                    }
                }
            } else {
                if (page == 1) {
                    view.onShowNull()
                } else if (page != 1) {
                    // This reads count at the top level. If it is missing, getInt throws and the
                    // catch below shows the empty view.
                    val count = jsonObject.getInt("count")
                    view.onLoadListData(listJson, page, count, adsize)
                }
            }

        } catch (e: Exception) {
            // Any missing key (data, List, res or count) ends here.
            view.onShowNull()
        }


    }

    /**
     * Sends the current list parameters to get the filter menus. A failed request changes nothing.
     */
    private fun onSecondOption() {
        val hashmap = hashMap ?: HashMap<String?, String?>()
        addSubscription(apiStores.onSecondOption(href, hashmap), object : TipApiCallback<JsonObject>() {
            override fun onFailure(baseModel: BaseModel?) {
            }

            override fun onSuccess(model: JsonObject?) {
                dealScrennLogic(model)
            }

        })
    }

    /**
     * Passes the built menus to the view, or null when none matched. filter_list is cleared first,
     * so saved selections are restored only on this first menu load.
     */
    private fun dealScrennLogic(model: JsonObject?) {
        try {
            val jsonObject = JSONObject(model.toString())


            if (jsonObject.getInt("code") == 200) {


                if (jsonObject.has("data")) {
                    val groupJson = jsonObject.getJSONObject("data")
                    val list = dealScrennData(groupJson)
                    filter_list = null
                    if (list.size > 0) {
                        view.onLoadScrennListData(list)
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
     * Makes one menu entry for each config filter whose field is present in data; filters without
     * one are left out. A saved item is matched to name + key. For example, name "area" with key
     * "3" matches "area3", and then cname + label is saved through PutcheckUtil.
     */
    private fun dealScrennData(groupJson: JSONObject?): ArrayList<ScrennListBean> {
        val list = ArrayList<ScrennListBean>()

        if (configViewModel?.data?.filter != null) {
            for (bea in configViewModel?.data?.filter!!) {
                try {
                    val bean = ScrennListBean()
                    bean.cname = bea.label
                    bean.name = bea.name
                    // A null groupJson makes !! throw a NullPointerException, which the
                    // JSONException catch does not handle.
                    if (groupJson?.has(bea.field)!!) {
                        val menuArray = groupJson.getString(bea.field)
                        val drupMenu = JsonUtils.jsonToArray(menuArray, ScrennListBean.DrupMenuBean::class.java)
                        bean.drupMenu = drupMenu

                        if (filter_list != null) {
                            for (item in filter_list!!) {

                                if (item.indexOf(bean.name) != -1) {

                                    for (nowDrup in bean.drupMenu) {
                                        val name = StringBuffer(bean.name).append(nowDrup.key).toString()

                                        if (item == name) {

                                            val cname = StringBuffer(bean.cname).append(nowDrup.label).toString()
                                            PutcheckUtil.save(cname)
                                        }
                                    }
                                }
                            }
                        }
                        list.add(bean)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }


            }
        }


        return list
    }

    /**
     * Type 1 favourites the id and any other type cancels it. On success, the stored "hrefs" value
     * is kept as a comma-joined id list: adding appends "," and the id, and cancelling removes
     * that id through StringUtils.removeEntry.
     */
    fun onAddOne(id: String, type: Int) {
        if (type == 1) {
            addSubscription(apiStores.onAddOne(id), object : ApiCallback<BaseModel>() {


                override fun onSuccess(respone: BaseModel) {
                    view.showToas(respone.msg)
                    SharePrenceHelper.setInfo("hrefs", StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(id).toString())

                }

                override fun onFailure(msg: String) {
                    view.showToas(msg)

                }

            })
        }else{
            addSubscription(apiStores.onCancelFavdb(id), object : ApiCallback<BaseModel>() {


                override fun onSuccess(respone: BaseModel) {
                    view.showToas(respone.msg)
                    val hrefs = SharePrenceHelper.getStringData("hrefs")
                    SharePrenceHelper.setInfo("hrefs", StringUtils.removeEntry(hrefs, id))
                }

                override fun onFailure(msg: String) {
                    view.showToas(msg)

                }
            })
        }


    }

    /**
     * 处理广告的数据
     */
    private fun dealListData(dataJson: JSONObject?): ArrayList<JSONObject> {
        // Each real row gets an empty ad_img value. Rows inserted as ads carry a non-empty ad_img
        // and an ad_pos.
        val list = ArrayList<JSONObject>()
        val alist = dataJson!!.getJSONArray("res")

        val res_length = alist.length()
        for (index in 0..res_length - 1) {
            val json = alist.getJSONObject(index)
            json.put("ad_img", "")
            list.add(json)
        }


        if (alist.length() > 0) {

            if (App.app.adDataBean != null && App.app.adDataBean!!.dbListAd != null) {
                var offset = 0
                // For example, page 2 gives offset 15. An ad with place_id 17 then goes in at list
                // index 2 when the page holds more than 2 rows.
                if (page > 1) {
                    // For example, page 2 gives offset 15. An ad with place_id 17 then goes in at
                    // list index 2 when the page holds more than 2 rows.
                    offset = (page - 1) * 15
                } else {
                    // On page 1, adsize is reset, so it counts the ads added across the pages
                    // loaded since then.
                    adsize = 0
                    offset = 0
                }
                val ct = System.currentTimeMillis() / 1000
                for (ad_index in 0..App.app.adDataBean!!.dbListAd!!.size - 1) {
                    // An ad goes in when its place_id lies strictly between offset and offset plus
                    // the page's row count, is not 0, and the current time falls inside its
                    // start/end window. Each insert shifts the rows after it by one, including ads
                    // inserted later in this loop.
                    if (alist.length() + offset > App.app.adDataBean!!.dbListAd!!.get(ad_index).place_id
                            && offset < App.app.adDataBean!!.dbListAd!!.get(ad_index).place_id
                            && App.app.adDataBean!!.dbListAd!!.get(ad_index).place_id != 0
                            && App.app.adDataBean!!.dbListAd!!.get(ad_index).start_time < ct && App.app.adDataBean!!.dbListAd!!.get(ad_index).end_time > ct) {
                        val json2 = JSONObject()
                        json2.put("ad_img", App.app.adDataBean!!.dbListAd!!.get(ad_index).androidcontent)
                        json2.put("ad_pos", ad_index)
                        adsize = adsize + 1
                        list.add(App.app.adDataBean!!.dbListAd!!.get(ad_index).place_id - offset, json2)
                    } else if (alist.length() + offset > 2
                            && ((alist.length() + offset) < App.app.adDataBean!!.dbListAd!!.get(ad_index).place_id
                                    && ad_index == 0 && App.app.adDataBean!!.dbListAd!!.get(ad_index).start_time < ct && App.app.adDataBean!!.dbListAd!!.get(ad_index).end_time > ct  )) {
                        val json2 = JSONObject()
                        adsize = adsize + 1
                        json2.put("ad_img", App.app.adDataBean!!.dbListAd!!.get(ad_index).androidcontent)
                        json2.put("ad_pos", ad_index)

                        list.add(list.size, json2)
                    }
                }
            }

        }
        return list
    }


    /**
     * Only tableconf columns whose order is "1" become sortable. A column whose field appears in
     * the saved order text is marked checked, as "asc" if that text contains "asc" and otherwise
     * "desc". For example, order "price desc" with field "price" gives a checked "desc".
     */
    fun initSortData(configViewModel: ConfigViewModel?) {
        val sortlist = ArrayList<ConfigViewModel.DataBean.TableconfBean>()
        if (configViewModel?.data?.tableconf != null) {
            for (bean in configViewModel?.data?.tableconf!!) {
                if (bean.order != null && bean.order == "1") {
                    if (order != null) {
                        if (order!!.indexOf(bean.field) != -1) {
                            if (order!!.indexOf("asc") != -1) {
                                bean.isIscheck = true
                                bean.checkstr = ("asc")
                            } else {
                                bean.isIscheck = true
                                bean.checkstr = ("desc")
                            }
                        }
                    }

                    sortlist.add(bean)
                }
            }
        }
        view.initSortData(sortlist)
    }

    private var order: String? = null
    /**
     * Sets or removes "order", and cancel removes it whatever str holds. It resets page and adsize
     * but sends no request itself.
     */
    fun onSortListLoad(str: String?, cancel: Boolean) {

        if (str != null && str != "") {
            hashMap?.put("order", str)
        } else {
            hashMap?.remove("order")
        }
        if (cancel) {
            hashMap?.remove("order")
        }
        adsize = 0
        page = 1
        hashMap?.put("page", "1")

    }

    /**
     * Clears the mark at lastpos, then marks pos. A null str gives "asc" and checked. An empty str
     * leaves pos's checkstr unchanged and unchecked. When lastpos equals pos, the same entry is
     * cleared and then set again.
     */
    fun onSortDataDeal(str: String?, arrayList: ArrayList<ConfigViewModel.DataBean.TableconfBean>, lastpos: Int, pos: Int, cancel: Boolean): ArrayList<ConfigViewModel.DataBean.TableconfBean> {
        arrayList.get(lastpos)?.isIscheck = false
        arrayList.get(lastpos)?.checkstr = ("")
        if ((str == null) || str.contains("asc")) {
            arrayList.get(pos)?.checkstr = ("asc")
        } else if (str.contains("desc")) {
            arrayList.get(pos)?.checkstr = ("desc")
        }
        if (str != "" && !cancel) {
            arrayList.get(pos)?.isIscheck = true
        } else {
            arrayList.get(pos)?.isIscheck = false
        }

        return arrayList
    }

    /**
     * A null filter removes filter_condition, and any other value replaces it. Like the sort
     * setter, this resets paging but sends no request.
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
     * Retry from the empty state: it refetches the config if none loaded, otherwise it reloads
     * page 1 only when has_datas is true.
     */
    override fun emptyLoad(has_datas: Boolean) {
        if (configViewModel == null) {
            onConfigView()
        } else if (has_datas) {
            onListData(true)
        }
    }

}
