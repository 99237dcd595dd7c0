/*
 * Runs a paged instrument list screen. It reads request parameters from the launching intent and
 * gets the screen configuration from the intent or from the server. It then fetches list pages and
 * passes rows, sortable columns and second-level filter groups to the view. All requests share
 * hashMap as their query parameters and href as their target, while page and adsize track
 * pagination and how many ads have been spliced in. initData must run first, and the configuration
 * is applied before the first list load because it can strip order and filter parameters. The sort
 * and filter helpers only rewrite parameters and reset paging; they send no request themselves.
 */
package com.valderel.android.ui.danbiao_databse.common_db_list


import com.valderel.android.ui.danbiao_databse.danbiao_list.InstrumentDataBaseListModel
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
import com.valderel.android.util.NetWorkUtil
import com.valderel.android.util.PutcheckUtil
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class InstrumentDataBaseListPresenter(private var view: InstrumentDataBaseListDate.View) : BasePresenter<InstrumentDataBaseListModel>(), InstrumentDataBaseListDate.Presenter {
    /**
     * Current page number: 1 for a fresh load and incremented for each load-more.
     */
    private var page: Int = 0
    /**
     * Sort string taken from the incoming parameters and used only to pre-mark a sort column in
     * initSortData.
     */
    private var order: String? = null
    /**
     * Query parameters sent with both the list request and the second-option request.
     */
    var hashMap: HashMap<String, String>? = null
    var configViewModel: ConfigViewModel? = null

    var href: String? = null
    var filterBeaList: java.util.ArrayList<ConfigViewModel.DataBean.FilterBea>? = null
    /**
     * Count of ads spliced into the rows so far, across loaded pages; reset when page 1 is built
     * or sort/filter changes.
     */
    private var adsize: Int = 0

    init {
        page = 1
        attachView()
    }

    /**
     * Filter keys preselected by the caller; cleared after the first second-level filter response
     * has been matched against them.
     */
    private var filter_list: java.util.ArrayList<String>? = null
    override fun initData(intent: Intent?) {
        if (intent != null)
            intent.getSerializableExtra("configViewModel")?.let { configViewModel = it as ConfigViewModel }
        if (intent != null)
            intent.getSerializableExtra("data")?.let { hashMap = it as HashMap<String, String> }
        if (hashMap == null)
            hashMap = HashMap()


        if (intent != null)
            intent.getSerializableExtra("filter_list")?.let { filter_list = it as java.util.ArrayList<String> }



        href = intent?.getStringExtra("href")

        // Only for the "kuozhan" source: each key=value pair after "?" in kuozhan_href becomes its
        // own request parameter. The whole query string is also kept under "searchfourth". Any
        // parsing failure is swallowed, leaving the parameters gathered so far.
        if (intent != null && intent.getStringExtra("isfrom") != null && intent.getStringExtra("isfrom") == "kuozhan") {
            //筛选的，直接跟上条件   同步到 url
            val kuozhan_href = intent.getStringExtra("kuozhan_href")
            try {


                if (kuozhan_href!!.indexOf("?") < kuozhan_href.length - 1) {
                    val href = kuozhan_href.substring(kuozhan_href.indexOf("?") + 1)
                    //href=pageSize=50&isYpq=1
                    val array = href.split("&".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (i in array.indices) {
                        val ar = array[i].split("=".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                        // A pair with no value after "=" is stored with an empty value.
                        hashMap?.put(ar[0], ar.getOrElse(1) { "" })
                    }

                    //跟上固定的href
                    hashMap?.put("searchfourth", kuozhan_href.substring(kuozhan_href.indexOf("?") + 1))
                }
            } catch (e: Exception) {

            }


        }

        // Read after the kuozhan pairs are merged, so an order coming from kuozhan_href also marks
        // a sort column.
        order = hashMap?.get("order")
        // Page size 15 is also the page length that dealListData assumes when offsetting ad
        // positions.
        hashMap?.put("pageSize", "15")
        hashMap?.put("page", "1")
        // With a configuration passed in, the list loads right away; otherwise the configuration
        // is fetched first, and its success path runs the same three steps.
        if (configViewModel != null) {
            initConfigData(configViewModel)
            initSortData( configViewModel)
            onListData(true)
        } else {
            onConfigView()
        }
    }


    /**
     * Reads the configuration's no-rules to build tab_data and the filter type, and drops
     * parameters the rules forbid. For example, common ruleints 2 and 3 give tab_data "2|3|" and
     * remove both "order" and "filter_condition".
     */
    fun initConfigData(configViewModel: ConfigViewModel?) {
        filterBeaList = configViewModel?.data?.filter as java.util.ArrayList<ConfigViewModel.DataBean.FilterBea>?

        var filter_type = 2
        var tab_data = ""
        if (configViewModel?.data?.norules != null) {
            if (configViewModel?.data?.norules?.common != null && configViewModel?.data?.norules?.common!!.size > 0) {
                val sb = StringBuilder()
                for (i in 0 until configViewModel?.data?.norules?.common!!.size) {
                    sb.append(configViewModel.data?.norules?.common?.get(i)?.ruleint?.toString())
                    sb.append("|")

                    // A ruleint containing "3" disables filtering, so any carried-over condition
                    // is cleared both here and in PutcheckUtil.
                    if (configViewModel.data?.norules?.common?.get(i)?.ruleint.toString().contains("3")) {
                        if (hashMap != null) {
                            hashMap?.remove("filter_condition")
                            PutcheckUtil.setFilterCondition("")
                        }
                    }
                    // This removes only the request parameter; the order field read in initData
                    // keeps its value.
                    if (configViewModel.data?.norules?.common?.get(i)?.ruleint.toString().contains("2")) {
                        hashMap?.remove("order")
                    }
                }

                tab_data = sb.toString()

            }

            // filter_type ends as 0 when any exclusive rule has action "visualization", else 1;
            // its starting 2 is never passed on.
            if (configViewModel?.data?.norules?.exclusive != null && configViewModel?.data?.norules?.exclusive!!.size > 0) {
                for (i in 0 until configViewModel?.data?.norules?.exclusive!!.size) {
                    //单个设备
                    if (configViewModel.data?.norules?.exclusive?.get(i)?.action == "visualization")
                        filter_type = 0
                }
            }

        }

        if (filter_type != 0)
            filter_type = 1

        view.onConfigView(configViewModel, tab_data, filter_type)
    }

    override fun onConfigView() {
        addSubscription(apiStores.configView(href), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(respone: JsonObject) {
                try {
                    configViewModel = JsonUtils.jsonToObject(respone.toString(), ConfigViewModel::class.java)
                    if (configViewModel?.code == 200) {


                        initConfigData(configViewModel)

                        initSortData( configViewModel)
                        onListData(true)
                    } else {
                        view.onShowNull()
                    }
                } catch (e: JsonUtils.JsonException) {
                    e.printStackTrace()
                }
            }


            override fun onFailure(baseModel: BaseModel) {


                // handler and runnable come from the base presenter; removing the callback keeps a
                // runnable posted by the list request's onStart from firing after the failure.
                handler.removeCallbacks(runnable)

                // Failure routing, also used by the list request: permission codes first, then
                // list-limit codes, then network state decides between the net-error and empty
                // views.
                if (isPerssion(baseModel.code!!)) {
                    view.noPression(baseModel)
                } else if (isListLimit(baseModel.code)) {
                    view.onListLimit(baseModel)
                } else {


                    if (!NetWorkUtil.isNetworkConnected(App.app))
                        view.onShowNetError()
                    else
                        view.onShowNull()

                }


            }
        })
    }


    /**
     * has_data true restarts at page 1 and false loads the next page. The page number is written
     * into hashMap before the request.
     */
    override fun onListData(has_data: Boolean) {
        if (has_data)
            page = 1
        else
            page++
        hashMap?.put("page", page.toString() + "")

        addSubscription(apiStores.instrument(href, hashMap), object : TipApiCallback<JsonObject>() {

            override fun onSuccess(respone: JsonObject) {
                handler.removeCallbacks(runnable)

                view.onHideLoading()
                onResultLoadList(respone.asJsonObject)
            }

            override fun onStart() {
                super.onStart()
                // is_into is cleared after the first start, so the delayed runnable is posted only
                // for the first request.
                if (is_into) {
                    handler.postDelayed(runnable, 50)
                }
                is_into = false
            }

            override fun onFailure(baseModel: BaseModel) {
                handler.removeCallbacks(runnable)
                // A failed load-more rolls page back, so a retry asks for the same page again.
                if (!has_data) {
                    page--
                }
                if (isPerssion(baseModel.code!!)) {
                    view.noPression(baseModel)
                } else if (isListLimit(baseModel.code)) {
                    view.onListLimit(baseModel)
                } else {


                    if (!NetWorkUtil.isNetworkConnected(App.app))
                        view.onShowNetError()
                    else {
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
     * Any JSONException from a missing key escapes to the caller.
     */
    @Throws(Exception::class)
    private fun onResultLoadList(respone: JsonObject) {
        var datas = ArrayList<JSONObject>()

        //处理数据

        val jsonObject = JSONObject(respone.toString())
        if (jsonObject.getInt("code") == 200) {

            val datajson = jsonObject.getJSONObject("data")
            val listJson = datajson.getJSONObject("List")
            // The second-level filter groups are requested only on the first page, and only when
            // the configuration's secondoption is 1.
            if (page == 1) {
                if (configViewModel?.data?.baseconf?.secondoption == 1)
                    onSecondOption()
            }

            datas = dealListData(listJson)

            if (datas.size > 0) {
                view.onLoadListData(datas, page, listJson.getInt("count"), adsize)
            } else {

                // An empty first page shows the empty view. An empty later page still goes to
                // onLoadListData, with an empty list and the reported count.
                if (page == 1)
                    view.onShowNull()
                else if (page != 1)
                    view.onLoadListData(datas, page, listJson.getInt("count"), adsize)
            }


        } else {
            if (page == 1)
                view.onShowNull()
            else if (page != 1)
                view.onLoadListData(datas, page, jsonObject.getInt("count"), adsize)
        }

    }


    private fun onSecondOption() {


        // Falls back to an empty map when no parameters exist.
        val map: HashMap<String, String> = hashMap ?: HashMap()
        addSubscription(apiStores.onSecondOption(href, map), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(model: JsonObject) {
                dealScrennLogic(model)


            }

            override fun onFailure(baseModel: BaseModel) {

            }
        })
    }


    /**
     * 二级筛选
     */
    private fun dealScrennLogic(model: JsonObject?) {
        // Any exception while parsing the response is swallowed, and the view is left unchanged.
        try {


            val jsonObject = JSONObject(model.toString())
            if (jsonObject.getInt("code") == 200) {
                if (jsonObject.has("data")) {
                    val List = dealScrennData(jsonObject.getJSONObject("data"))
                    // Cleared here so the caller's preselected filters are matched only against
                    // the first filter response.
                    filter_list = null
                    if (List.size > 0) {
                        view.onLoadScrennListData(List)
                    } else {

                        // An empty result reaches the view as null, not as an empty list.
                        view.onLoadScrennListData(null)
                    }


                }
            }

        } catch (e: Exception) {
            e.toString()
        }

    }

    /**
     * Builds one filter group for each configured filter whose field appears in the response, in
     * configuration order. Filters absent from the response are skipped, and a JSONException skips
     * only that filter.
     */
    private fun dealScrennData(groupJson: JSONObject): ArrayList<ScrennListBean> {

        val list = java.util.ArrayList<ScrennListBean>()
        configViewModel?.data?.filter?.forEach {
            try {
                val bean = ScrennListBean()
                bean.cname = it.label
                bean.name = it.name

                if (groupJson.has(it.field)) {
                    bean.drupMenu = JsonUtils.jsonToArray(groupJson.getString(it.field), ScrennListBean.DrupMenuBean::class.java)

                    // 已选中的筛选项按 name+key 匹配，记下对应的 cname+label
                    filter_list?.forEach { filter ->
                        if (filter.indexOf(bean.name) != -1) {
                            bean.drupMenu.forEach { nowDrup ->
                                if (filter == StringBuffer(bean.name).append(nowDrup.key).toString()) {
                                    // A preselected entry matches when it equals name followed by
                                    // the option key. For example, name "brand" with key "12"
                                    // matches "brand12", and the text saved is the group's cname
                                    // followed by the option label.
                                    PutcheckUtil.save(StringBuffer(bean.cname).append(nowDrup.label).toString())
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
        return list
    }


    /*
     * 添加关注
     */
    fun onAddOne(id: String, type: Int) {

        // type 1 follows the id and appends ",id" to the stored "hrefs" string; any other type
        // unfollows and removes the id through StringUtils.removeEntry.
        if (type == 1) {
            addSubscription(apiStores.onAddOne(id), object : ApiCallback<BaseModel>() {
                override fun onSuccess(respone: BaseModel) {
                    view.showToas(respone?.msg)
                    SharePrenceHelper.setInfo("hrefs", StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(id).toString())

                }

                override fun onFailure(msg: String) {
                    view.showToas(msg)
                }
            })
        } else {

            addSubscription(apiStores.onCancelFavdb(id), object : ApiCallback<BaseModel>() {
                override fun onSuccess(respone: BaseModel) {
                    view.showToas(respone?.msg)

                    var hrefs = SharePrenceHelper.getStringData("hrefs")
                    SharePrenceHelper.setInfo("hrefs", StringUtils.removeEntry(hrefs, id))
                }

                override fun onFailure(msg: String) {
                    view.showToas(msg)
                }
            })
        }


    }


    /**
     * Copies each row of "res" with an empty ad_img, which marks it as a normal row, then splices
     * in the app's list ads that are live for the current page.
     */
    @Throws(JSONException::class)
    private fun dealListData(data: JSONObject): ArrayList<JSONObject> {

        var list = java.util.ArrayList<JSONObject>()

        val items: JSONArray = data.getJSONArray("res")
        val num: Int = items.length()
        var i: Int = 0
        while (i < num) {

            val jsonObject = items.getJSONObject(i)
            jsonObject.put("ad_img", "")
            list.add(jsonObject)

            i++
        }


        var adlist = App.app.adDataBean?.dbListAd
        if (items.length() > 0 && adlist != null) {
            //广告数据处理


            var page_size = 0
            // page_size is the number of rows before this page, assuming 15 per page. On page 1 it
            // stays 0, and the ad count starts again from zero.
            if (page > 1) {
                page_size = (page - 1) * 15
            } else {
                adsize = 0
            }
            val now = System.currentTimeMillis() / 1000;
            for (mp in adlist.indices) {
                var jsonObject = adlist[mp] as ADModel.DataBean.BannerAdBean

                // An ad is spliced in at place_id - page_size when place_id falls strictly between
                // page_size and page_size + items.length(). For example, on page 2 page_size is
                // 15, so with 15 rows a place_id of 17 goes to index 2. The index counts ads
                // already inserted in this loop. The ad must also be live: start_time < now <
                // end_time, in epoch seconds.
                if (items.length() + page_size > jsonObject.place_id && page_size < jsonObject.place_id && jsonObject.place_id != 0 && jsonObject.start_time < now && jsonObject.end_time > now) {
                    val jsonObject2 = JSONObject();
                    jsonObject2.put("ad_img", jsonObject.androidcontent);
                    // ad_pos records the ad's index in the ad list, not its position among the
                    // rows.
                    jsonObject2.put("ad_pos", mp);
                    adsize++
                    list.add(jsonObject.place_id - page_size, jsonObject2);


                } else if (items.length() + page_size > 2 && items.length() + page_size < jsonObject.place_id && mp == 0 && jsonObject.start_time < now && jsonObject.end_time > now) {

                    // Fallback for the first ad only. If its place_id lies beyond every row loaded
                    // so far and more than two rows exist, it is appended at the end. For example,
                    // on page 1 with 10 rows and place_id 20, it goes at index 10.
                    val jsonObject2 = JSONObject();
                    adsize++
                    jsonObject2.put("ad_img", jsonObject.androidcontent);
                    jsonObject2.put("ad_pos", mp);
                    list.add(list.size, jsonObject2);


                }


            }


        }


        return list
    }


    /**
     * 初始化时设置数据
     */
    fun initSortData( configViewModel: ConfigViewModel?) {
        // Collects only columns whose order flag is "1", meaning sortable ones. A column is
        // pre-checked when the incoming order string contains its field; it gets "asc" when that
        // string contains "asc" and "desc" otherwise.
        val datas = ArrayList<ConfigViewModel.DataBean.TableconfBean>()
        configViewModel?.data?.tableconf?.forEach {
            if (it.order == 1.toString()) {
                if (order != null) {
                    if (order!!.indexOf(it.field) != -1) {
                        if (order!!.indexOf("asc") != -1) {
                            it.isIscheck = true
                            it.checkstr = "asc"
                        } else {
                            it.isIscheck = true
                            it.checkstr = "desc"
                        }
                    }
                }
                datas.add(it)

            }

        }

        view.initSortData(datas)

    }


    /**
     * 排序数据
     *
     * @param orderstr 排序
     * @param cancel   取消排序
     */
    fun onSortListLoad(orderstr: String?, cancel: Boolean) {
        // A null or empty orderstr removes the sort, and cancel removes it even when a value was
        // given.
        if (orderstr != null && orderstr != "")
            hashMap?.put("order", orderstr)
        else
            hashMap?.remove("order")


        if (cancel)
            hashMap?.remove("order")
        adsize = 0

        // Resets paging and the ad count only; the list must be requested again separately.
        page = 1
        hashMap?.put("page", "1")


    }

    /**
     * 筛选上次点击,本次值
     *
     * @param orderstr
     * @param datas
     * @param lastpos
     * @param pos
     * @return
     */
    fun onSortDataDeal(orderstr: String?, datas: java.util.ArrayList<ConfigViewModel.DataBean.TableconfBean>, lastpos: Int, pos: Int, cancel: Boolean): java.util.ArrayList<ConfigViewModel.DataBean.TableconfBean> {

        // lastpos and pos must be valid indices. When they are equal, the column is cleared first
        // and then set again below.
        datas[lastpos].isIscheck = false
        datas[lastpos].checkstr = ""


        // A null orderstr counts as ascending and leaves the column checked. Text containing
        // neither "asc" nor "desc" keeps the previous checkstr, while an empty orderstr or cancel
        // unchecks it.
        if (orderstr == null || orderstr.contains("asc")) {
            datas[pos].checkstr = "asc"
        } else if (orderstr.contains("desc")) {
            datas[pos].checkstr = "desc"
        }


        if (orderstr == "" || cancel)
            datas[pos].isIscheck = false
        else
            datas[pos].isIscheck = true
        return datas
    }


    /**
     * null removes the filter condition, and any other value replaces it. The "page" parameter
     * becomes "1", but the page field is left for onListData(true) to reset.
     */
    fun setFilterData(filterCondition: String?) {
        adsize = 0
        if (filterCondition == null)
            hashMap?.remove("filter_condition")

        else hashMap?.put("filter_condition", filterCondition)

        hashMap?.put("page", "1")


    }


    /**
     * @param has_datas 根据条件
     */
    override fun emptyLoad(has_datas: Boolean) {
        // has_datas is ignored. The reload refetches the configuration if it never arrived, else
        // reloads page 1.
        if (configViewModel == null) {
            onConfigView()
        } else {
            onListData(true)
        }
    }

    /**
     * Sends the given text to the crash-info endpoint; the outcome is ignored either way.
     */
    fun uploadInfo(str: String) {
        addSubscription(apiStores.uploadCrashInfo(str), object : ApiCallback<JsonObject>() {
            override fun onSuccess(respone: JsonObject) {

            }

            override fun onFailure(msg: String) {

            }
        })
    }


}
