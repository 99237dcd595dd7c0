/*
 * Presenter for a database search screen. initData must run first: it stores the href and the
 * prefilled values that the config and field requests depend on. configView fetches the permission
 * config and, on success, chains into OnSearchDB, which loads the field definitions and merges the
 * normal and high (advanced) fields into one list. When a prefilled limits map came in, OnSearchDB
 * fills the fields from it, jumps to the result list once through goSearchList, and then clears
 * the one-shot values. base_sear_num is shared by onHighDataJoint, dataPrimaryFillShare and
 * goSearchList to mark where the normal section ends. onAddOne keeps a comma-joined list of
 * favourite ids in shared preferences.
 */
package com.valderel.android.fragment.common_db

import android.os.Bundle
import android.text.TextUtils
import com.google.gson.JsonObject
import com.wuxiaolong.androidutils.library.LogUtil
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.OnsearchTiBean
import com.valderel.android.modle.SearchDataBaseModel
import com.valderel.android.modle.SearchDataBaseModel.DataBean.NormalBean
import com.valderel.android.retrofit.ApiCallback
import com.valderel.android.retrofit.NOApiCallback
import com.valderel.android.retrofit.TipApiCallback
import com.valderel.android.ui.login_regist.login.UserInfoModel
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.NetWorkUtil
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils
import com.valderel.android.util.TimeUtil
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Implements the screen's presenter contract and reports every result through view. Requests go
 * through addSubscription on the inherited apiStores.
 */
class DataBaseSearchPresent(private val view: DataBaseSearchView.View) : BasePresenter<String>(), DataBaseSearchView.Presenter {

    /**
     * Prefilled filter values from the "data" argument, keyed by field name, by name + "_eq" for
     * exact matches, and by "words" for the high segment string. It is set to null after the first
     * jump, so the prefill and the automatic jump happen only once.
     */
    var mLimitsMap: HashMap<String, String>? = null
    var href: String? = null
    var title: String? = null
    var order: String? = null
    var filter_condition: String? = null
    var searchwords: String? = null
    var comprehensive: String? = null
    var label: String? = null
    var type: String? = null
    /**
     * Number of leading entries in the merged list that belong to the normal section, header
     * included. Example: 3 normal fields plus a non-empty high list give [normal_text, n1, n2, n3,
     * heigh_text, high...], so this is 4 and the heigh_text marker sits at index 4.
     */
    private var base_sear_num = 0
    // 获取权限
    var permissionSearch = true
    // nameList
    var arrayListFilter = ArrayList<String>()

    /**
     * Passed through to goIntent and cleared after the prefilled jump.
     */
    var zhuceIndex: String? = null

    /**
     * Last parsed config, passed to goIntent; emptyLoad uses null here to decide whether the
     * config must be fetched again.
     */
    var configViewModel: ConfigViewModel? = null

    /**
     * Sent to goIntent as the flag for a checked "atc" field.
     */
    private var is_atc: Boolean = false

    /**
     * The presenter is attached as soon as it is built, so no caller needs an extra call before
     * making requests.
     */
    init {
        attachView()
    }

    /**
     * With null arguments every field stays null and mLimitsMap stays null, so OnSearchDB later
     * loads the fields without jumping. order and filter_condition are taken out of the map so
     * they are not matched against field names; goSearchList adds them back as top-level
     * parameters. searchwords and comprehensive are copied but left in the map.
     */
    override fun initData(arguments: Bundle?) {
        href = arguments?.getString("href")
        title = arguments?.getString("title")
        label = arguments?.getString("label")
        if (arguments?.getSerializable("data") != null) {
            mLimitsMap = arguments.getSerializable("data") as HashMap<String, String>
        }
        order = mLimitsMap?.get("order")
        mLimitsMap?.remove("order")
        filter_condition = mLimitsMap?.get("filter_condition")
        mLimitsMap?.remove("filter_condition")
        searchwords = mLimitsMap?.get("searchwords")
        comprehensive = mLimitsMap?.get("comprehensive")
        if (arguments?.getSerializable("filter_list") != null) {
            arrayListFilter = arguments.getSerializable("filter_list") as ArrayList<String>
        }
        zhuceIndex = arguments?.getString("zhuceIndex")
        type = arguments?.getString("type")
    }

    /**
     * config 根据权限加载数据
     */
    override fun configView() {
        // Calls onConfigView in either outcome. Only a code 200 response with tableconf present
        // starts OnSearchDB, so the field list is built after permissionSearch is known.
        // configViewModel is assigned before its code is checked, so a non-200 response still
        // leaves it non-null. A JsonException is only printed, and the view is not told.
        addSubscription(apiStores.configView(href), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(respone: JsonObject) {
                try {
                    configViewModel = JsonUtils.jsonToObject(respone.toString(), ConfigViewModel::class.java)
                    val confData = configViewModel?.data
                    if (configViewModel?.code == 200 && confData != null && confData.tableconf != null) {
                        // 处理调用普通search 权限
                        val comm = confData.norules?.common
                        for (t in comm!!) {
                            // Any common rule with this exact name turns off the high fields for
                            // this presenter.
                            if ("高级搜索" == t?.name) {
                                permissionSearch = false
                            }
                        }
                        view.onConfigView(configViewModel, permissionSearch)
                        OnSearchDB()
                    } else {
                        view.showToast("权限请求错误，请重新进入页面")
                        view.onConfigView(null, permissionSearch)
                    }
                } catch (e: JsonUtils.JsonException) {
                    e.printStackTrace()
                }

            }

            // The loader shown here is hidden in OnSearchDB's success path through onHideLoading.
            override fun onStart() {
                super.onStart()
                view.onShowLoad()
            }

            // Pending handler callbacks are removed first. Permission codes go to noPression, and
            // code 11028 goes straight to the empty state. Any other failure shows the network
            // error only when the device has no connection; otherwise it shows the empty state.
            override fun onFailure(baseModel: BaseModel) {
                handler.removeCallbacks(runnable)
                if (isPerssion(baseModel.code)) {
                    view.noPression(baseModel)
                } else if (baseModel.code == 11028) {
                    view.onShowNull()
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
     * 输入关键字提示
     */
    override fun onsearchtishi(hasMap: HashMap<String, String>) {
        // Sends the typed-keyword map for the current href. A failure passes null to onloadtishi,
        // so the view must accept a null suggestion model.
        addSubscription(apiStores.onsearchtishi(href, hasMap), object : NOApiCallback<OnsearchTiBean>() {

            override fun onSuccess(model: OnsearchTiBean) {
                view.onloadtishi(model)
            }

            override fun onFailure(msg: String) {
                view.onloadtishi(null)
            }
        })
    }

    /**
     * 刷新用户vip信息
     */
    override fun ongetvip() {
        // On code 200, is_vip and vip_grade are written into the current App user object, which is
        // then saved again wrapped in a new UserInfoModel. Other codes, parse errors and failures
        // leave the stored user as it was.
        addSubscription(apiStores.ongetvip(), object : NOApiCallback<JsonObject>() {

            override fun onSuccess(model: JsonObject) {
                try {
                    val jsonObject = JSONObject(model.toString())
                    if (jsonObject.getInt("code") == 200) {
                        val userInfoModel = UserInfoModel()
                        val dataBean = UserInfoModel.DataBean()
                        val userinfo = App.app.userInfo
                        userInfoModel.data = dataBean
                        userinfo!!.is_vip = jsonObject.getJSONObject("data").getInt("is_vip")
                        userinfo.vip_grade = jsonObject.getJSONObject("data").getInt("vip_grade")
                        dataBean.userinfo = userinfo
                        userInfoModel.data = dataBean
                        App.app.setUserInfo(userInfoModel)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(msg: String) {

            }
        })
    }

    override fun OnSearchDB() {
        // After parsing, a response with no normal list ends in the empty state. Otherwise the
        // list is merged, and view.onLoadData always receives it together with base_sear_num so
        // the view can tell the sections apart.
        addSubscription(apiStores.OnSearchDB(href), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(respon: JsonObject) {
                var searchModels = JsonUtils.jsonToObject(respon.toString(), SearchDataBaseModel::class.java)
                view.onHideLoading()
                if (searchModels.data?.normal != null) {
                    searchModels = onHighDataJoint(searchModels, permissionSearch)
                    // goSearchList must run before clearShareData, because it reads order,
                    // filter_condition, searchwords, comprehensive, zhuceIndex and
                    // arrayListFilter, which clearShareData then resets. Nulling mLimitsMap is
                    // what stops a later reload from jumping again.
                    if (mLimitsMap != null) {
                        searchModels = dataPrimaryFillShare(mLimitsMap, searchModels, base_sear_num)
                        // 跳入搜索列表页
                        goSearchList(searchModels?.data?.normal)
                        clearShareData()
                    }
                    view.onLoadData(searchModels, base_sear_num)
                } else
                    view.onShowNull()
            }

            override fun onFailure(baseModel: BaseModel) {
                handler.removeCallbacks(runnable)
                if (isPerssion(baseModel.code)) {
                    view.noPression(baseModel)
                } else if (baseModel.code == 11028) {
                    view.onShowNull()
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app))
                        view.onShowNetError()
                    else
                        view.onShowNull()
                }
            }
        })
    }

    /*
     * 高级搜索数据拼接
     */
    private fun onHighDataJoint(model: SearchDataBaseModel?, permissionSearch: Boolean): SearchDataBaseModel? {
        // Reset from the raw normal size on every merge, before the marker and the header are
        // added. This way the appended heigh_text marker ends up exactly at index base_sear_num.
        base_sear_num = model!!.data!!.normal!!.size
        val normalBean = NormalBean()
        if (model.data?.high != null) {
            if (model.data!!.high!!.size > 0) {
                // The marker is appended only when high has at least one entry.
                normalBean.type = "heigh_text"
                model.data!!.normal!!.add(normalBean)
            }
        }

        val heighBean = NormalBean()
        // The header is inserted at index 0 only when there are normal fields. The count grows by
        // one to cover it; with no normal fields the count stays 0 and the marker lands at index
        // 0.
        if (base_sear_num > 0) {
            heighBean.type = "normal_text"
            model.data!!.normal!!.add(0, heighBean)
            base_sear_num += 1
        }

        // The high entries are serialized and parsed back as NormalBean items before they are
        // appended after the marker.
        val jsonStr = JsonUtils.arrayToJson(model.data?.high)
        if (permissionSearch && jsonStr != null)
            model.data?.normal?.addAll(JsonUtils.jsonToArray(jsonStr, SearchDataBaseModel.DataBean.NormalBean::class.java))
        return model
    }

    /*
     * 高级搜索数据拼接
     */
    private fun onHighDataJoint1(model: SearchDataBaseModel.DataBean?, permissionSearch: Boolean): SearchDataBaseModel.DataBean? {
        // Does the same merge as onHighDataJoint, but works on a DataBean directly and also resets
        // base_sear_num.
        base_sear_num = model!!.normal!!.size
        val normalBean = NormalBean()
        if (model.high != null) {
            if (model.high!!.size > 0) {
                normalBean.type = "heigh_text"
                model.normal!!.add(normalBean)
            }
        }


        val heighBean = NormalBean()
        if (base_sear_num > 0) {
            heighBean.type = "normal_text"
            model.normal!!.add(0, heighBean)
            base_sear_num += 1
        }

        val jsonStr = JsonUtils.arrayToJson(model.high)
        if (permissionSearch && jsonStr != null)
            model.normal?.addAll(JsonUtils.jsonToArray(jsonStr, SearchDataBaseModel.DataBean.NormalBean::class.java))
        return model
    }

    /**
     * 添加收藏
     *
     * @param id   传值标示 根据api_href
     * @param type 1 添加关注
     * 2 取消关注
     */
    override fun onAddOne(id: String, type: Int) {
        /**
         * 添加关注
         */
        if (type == 1) {
            // Any type other than 1 takes the cancel branch. On success the id is appended to the
            // "hrefs" preference after a comma, so a stored "a" becomes "a,b" for id b.
            addSubscription(apiStores.onAddOne(id), object : ApiCallback<BaseModel>() {

                override fun onSuccess(respone: BaseModel) {
                    view.showToast(respone.msg)
                    val favhrefs = StringBuffer(SharePrenceHelper.getStringData("hrefs"))
                    favhrefs.append(",")
                    favhrefs.append(id)
                    SharePrenceHelper.setInfo("hrefs", favhrefs.toString())
                }

                // Failures only show the message; the stored "hrefs" list is left unchanged.
                override fun onFailure(msg: String) {
                    view.showToast(msg)
                }
            })
            /**
             * 取消收藏
             */
        } else {
            addSubscription(apiStores.onCancelFavdb(id), object : ApiCallback<BaseModel>() {

                override fun onSuccess(respone: BaseModel) {
                    view.showToast(respone.msg)
                    var favhrefs = SharePrenceHelper.getStringData("hrefs")
                    // Removal drops every whole ','-separated entry equal to id. "a,b,c" minus
                    // "b" gives "a,c"; removing the last id, "a,b" gives "a".
                    favhrefs = StringUtils.removeEntry(favhrefs, id)
                    SharePrenceHelper.setInfo("hrefs", favhrefs)
                }

                override fun onFailure(msg: String) {
                    view.showToast(msg)
                }
            })
        }
    }

    /**
     * 进入搜索列表时,分离集合拼接需要的实体
     */
    fun dataPrimaryFillShare(mLimitsMap: HashMap<String, String>?, baseBeanModel: SearchDataBaseModel?, base_sear_num: Int): SearchDataBaseModel? {
        // Mutates the beans inside baseBeanModel and returns that same model. First, each non-null
        // bean takes its value from mLimitsMap by its name. For itemType 1 with no such entry, it
        // tries name + "_eq" and sets ischeck to 1 even if that key is missing too. text, select
        // and fullselect copy the value into tableName, so a missing key sets it to null. Date and
        // numeric types split "start:end" on ':'.
        if (baseBeanModel?.data?.normal != null) {
            // 数据填充
            // 数据拼接初始查找词
            for (i in baseBeanModel.data!!.normal!!.indices) {
                val bean = baseBeanModel.data!!.normal!![i] ?: continue
                var count: String? = mLimitsMap?.get(bean.name)
                // 精确搜索
                if (bean.itemType == 1 && count == null) {
                    count = mLimitsMap?.get(bean.name + "_eq")
                    bean.ischeck = 1
                }
                if (bean.type != null) {
                    when (bean.type) {
                    // 模糊查找
                        "text" -> bean.tableName = count
                        "date_y" -> {
                            if (count == null)
                                continue
                            // Trailing empty parts are dropped, so "A:B" gives two parts, while
                            // "A:" gives one part and only a start date is set from "A".
                            val timeArr = count.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                            if (timeArr.size > 1) {
                                bean.startdate = TimeUtil.getStrTime2(timeArr[0])
                                bean.time_satart = bean.startdate?.let { TimeUtil.getStrTime(it.time) }
                                bean.enddate = TimeUtil.getStrTime2(timeArr[1])
                                bean.time_end = bean.enddate?.let { TimeUtil.getStrTime(it.time) }
                            } else {
                                if (count != null && count != "") {
                                    bean.startdate = TimeUtil.getStrTime2(count.replace(":", ""))
                                    bean.time_satart = bean.startdate?.let { TimeUtil.getStrTime(it.time) }
                                }
                            }
                        }
                        "date_m" -> {
                            if (count == null)
                                continue
                            val timeArr = count.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (timeArr.size > 1) {
                                bean.startdate = TimeUtil.getStrTime2(timeArr[0])
                                bean.time_satart = bean.startdate?.let { TimeUtil.getStrTime(it.time) }
                                bean.enddate = TimeUtil.getStrTime2(timeArr[1])
                                bean.time_end = bean.enddate?.let { TimeUtil.getStrTime(it.time) }
                            } else {
                                if (count != null && count != "") {
                                    bean.startdate = TimeUtil.getStrTime2(count.replace(":", ""))
                                    bean.time_satart = bean.startdate?.let { TimeUtil.getStrTime(it.time) }
                                }
                            }
                        }
                        "date" -> {
                            if (count == null)
                                continue
                            val timeArr = count.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            LogUtil.e("size--" + timeArr.size)
                            if (timeArr.size > 1) {
                                bean.startdate = TimeUtil.getStrTime2(timeArr[0])
                                bean.time_satart = bean.startdate?.let { TimeUtil.getStrTime(it.time) }
                                bean.enddate = TimeUtil.getStrTime2(timeArr[1])
                                bean.time_end = bean.enddate?.let { TimeUtil.getStrTime(it.time) }
                            } else {
                                if (count != null && count != "") {
                                    bean.startdate = TimeUtil.getStrTime2(count.replace(":", ""))
                                    bean.time_satart = bean.startdate?.let { TimeUtil.getStrTime(it.time) }
                                }
                            }
                        }
                        "numerical_interval" -> {
                            if (count == null)
                                continue
                            // Example: "10:20" sets start 10 and end 20. "10:" splits to ["10"]
                            // and sets only startnum. ":20" splits to ["", "20"], which sets
                            // startnum to "" and endnum to "20".
                            val numArr = count.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (numArr.size > 1) {
                                bean.startnum = numArr[0]
                                bean.endnum = numArr[1]
                            } else {
                                if (numArr.isNotEmpty()) {
                                    when (count.substring(0, 1)) {
                                        ":" -> bean.endnum = numArr[1]
                                        else -> bean.startnum = numArr[0]
                                    }
                                }
                            }
                        }
                        "select", "fullselect" -> try {
                            bean.tableName = count
                        } catch (e: Exception) {
                        }

                    }
                }
            }
            // 拼接high
            val high = mLimitsMap?.get("words")
            if (high != null) {
                // Runs only when the list extends past the normal section. Each segment is
                // name=value, and nameStr[1] is read unconditionally, so a segment needs an
                // '='; an empty value after it is read as "".
                if (baseBeanModel.data!!.normal!!.size > base_sear_num) {
                    // Each segment written by goSearchList begins with " _and ", so the first
                    // piece of the split is empty and is skipped. Example: " _and a=1 _and b_eq=x"
                    // gives "", "a=1" and "b_eq=x".
                    val highs = high.split(" _and ")
                    for (i in highs.indices) {
                        if (highs[i] == "")
                            continue
                        // The regex split on '=' keeps only the text between the first and second
                        // '=' as the value. The value is stored exactly as it appears, with no URL
                        // decoding.
                        val nameStr = highs[i].split("=".toRegex()).toTypedArray()
                        LogUtil.e("--high-->" + nameStr[0] + "--countx1-->" + nameStr[1] + "--nameStrsize-->" + nameStr.size)
                        // Every bean in the list is searched, the normal section included. A
                        // segment named either name or name + "_eq" matches, and every matching
                        // bean is updated.
                        for (n in baseBeanModel.data!!.normal!!.indices) {
                            val bean = baseBeanModel.data!!.normal!![n] ?: continue
                            if (nameStr[0] == bean.name || nameStr[0] == bean.name + "_eq") {
                                if (bean.type != null) {
                                    when (bean.type) {
                                        "select" -> {
                                            bean.tableName = nameStr[1]
                                            bean.ischeck = 1
                                        }
                                        "text" -> bean.tableName = nameStr[1]
                                        "date_y" -> {
                                            val timeArr = nameStr[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                            if (timeArr.size > 1) {
                                                LogUtil.e("timeArr0--" + timeArr[0])
                                                LogUtil.e("timeArr1--" + timeArr[1])
                                                if (timeArr[0] != "") {
                                                    bean.startdate = TimeUtil.getStrTime2(timeArr[0])
                                                    bean.time_satart = bean.startdate?.let { TimeUtil.getStrTime(it.time) }
                                                }
                                                if (timeArr[1] != "") {
                                                    bean.enddate = TimeUtil.getStrTime2(timeArr[1])
                                                    bean.time_end = bean.enddate?.let { TimeUtil.getStrTime(it.time) }
                                                }
                                            } else {
                                                if (nameStr[1] != "") {
                                                    bean.startdate = TimeUtil.getStrTime2(nameStr[1].replace(":", ""))
                                                    bean.time_satart = bean.startdate?.let { TimeUtil.getStrTime(it.time) }
                                                }
                                            }
                                        }
                                        "date_m" -> {
                                            val timeArr = nameStr[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                            if (timeArr.size > 1) {
                                                LogUtil.e("timeArr0--" + timeArr[0])
                                                LogUtil.e("timeArr1--" + timeArr[1])
                                                if (timeArr[0] != "") {
                                                    bean.startdate = TimeUtil.getStrTime2(timeArr[0])
                                                    bean.time_satart = bean.startdate?.let { TimeUtil.getStrTime(it.time) }
                                                }
                                                if (timeArr[1] != "") {
                                                    bean.enddate = TimeUtil.getStrTime2(timeArr[1])
                                                    bean.time_end = bean.enddate?.let { TimeUtil.getStrTime(it.time) }
                                                }
                                            } else {
                                                if (nameStr[1] != "") {
                                                    bean.startdate = TimeUtil.getStrTime2(nameStr[1].replace(":", ""))
                                                    bean.time_satart = bean.startdate?.let { TimeUtil.getStrTime(it.time) }
                                                }
                                            }
                                        }
                                        "date" -> {
                                            val timeArr = nameStr[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                            LogUtil.e("size--" + timeArr.size)
                                            if (timeArr.size > 1) {
                                                if (timeArr[0] != "") {
                                                    bean.startdate = TimeUtil.getStrTime2(timeArr[0])
                                                    bean.time_satart = bean.startdate?.let { TimeUtil.getStrTime(it.time) }
                                                }
                                                if (timeArr[1] != "") {
                                                    bean.enddate = TimeUtil.getStrTime2(timeArr[1])
                                                    bean.time_end = bean.enddate?.let { TimeUtil.getStrTime(it.time) }
                                                }
                                            } else {
                                                if (nameStr[1] != "") {
                                                    bean.startdate = TimeUtil.getStrTime2(nameStr[1].replace(":", ""))
                                                    bean.time_satart = bean.startdate?.let { TimeUtil.getStrTime(it.time) }
                                                }
                                            }
                                        }
                                        "numerical_interval" -> {
                                            // In this branch a numeric range is applied only when
                                            // both parts are present; "10:" leaves startnum and
                                            // endnum unchanged.
                                            val numArr = nameStr[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                            if (numArr.size > 1) {
                                                bean.startnum = numArr[0]
                                                bean.endnum = numArr[1]
                                            }
                                        }
                                        "fullselect" -> bean.tableName = nameStr[1]
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return baseBeanModel
    }

    /**
     * 跳入搜索列表页面
     */
    fun goSearchList(dataList: ArrayList<NormalBean>?) {
        // Builds the parameter map for the result list. Entries from index 0 up to base_sear_num
        // become their own keys. Entries from base_sear_num onward, which are the marker and the
        // high fields, are joined into a single "words" value.
        val limitMap = HashMap<String, String>()
        is_atc = false

        // 根据nomal 和 high 拼接数据 "searchname_zh"
        val buffer = StringBuffer()

        // When dataList is null or shorter than base_sear_num, no field values and no order are
        // sent. Only filter_condition, searchwords and comprehensive go to goIntent.
        if (dataList != null && dataList.size >= base_sear_num) {
            for (i in 0 until base_sear_num) {
                val bean = dataList[i]
                // Text fields are the only ones URL-encoded under their own key, and the only ones
                // that add a "$name=label,value" segment to buffer. If encoding throws, the key is
                // stored with an empty value.
                if (bean.itemType == 1 && bean.tableName != null && bean.tableName != "") {

                    var key = ""
                    try {
                        key = URLEncoder.encode(bean.tableName, "UTF-8")
                    } catch (e: Exception) {
                    }

                    // A field marked exact ("精确搜索") is sent under name + "_eq" instead of its
                    // plain name. dataPrimaryFillShare reads back both forms.
                    if (bean.accurate != null && bean.accurate == "精确搜索") {
                        limitMap.put(bean.name + "_eq", key)
                        buffer.append("$")
                        buffer.append(bean.name)
                        buffer.append("_eq")
                        buffer.append("=")
                        buffer.append(bean.label)
                        buffer.append(",")
                        buffer.append(bean.tableName)
                    } else {
                        limitMap.put(bean.name!!, key)
                        buffer.append("$")
                        buffer.append(bean.name)
                        buffer.append("=")
                        buffer.append(bean.label)
                        buffer.append(",")
                        buffer.append(bean.tableName)
                    }

                } else if (bean.itemType == 2) {
                    if (bean.tableName != null && bean.tableName != "") {
                        try {
                            limitMap.put(bean.name!!, URLEncoder.encode(bean.tableName, "UTF-8"))
                        } catch (e: Exception) {
                        }
                    } else if (bean.ischeck == 1 && bean.tableName != null && bean.tableName != "") {
                        try {
                            limitMap.put(bean.name!!, URLEncoder.encode(bean.tableName, "UTF-8"))
                        } catch (e: Exception) {
                        }
                    }
                } else if (bean.itemType == 3) {
                    // Hyphens are removed from the shown dates and an open end keeps its colon,
                    // giving "start:end", "start:" or ":end". dataPrimaryFillShare splits these
                    // same forms back apart.
                    val date = StringBuffer()
                    if (bean.time_satart != null && bean.time_end != null) {
                        date.append(bean.time_satart!!.replace("-", ""))
                                .append(":")
                        date.append(bean.time_end!!.replace("-", ""))
                        limitMap.put(bean.name!!, date.toString())
                    } else if (bean.time_satart != null && bean.time_end == null) {
                        date.append(bean.time_satart!!.replace("-", ""))
                                .append(":")
                        limitMap.put(bean.name!!, date.toString())
                    } else if (bean.time_satart == null && bean.time_end != null) {
                        date.append(":")
                        date.append(bean.time_end!!.replace("-", ""))
                        limitMap.put(bean.name!!, date.toString())
                    }
                } else if (bean.itemType == 5 || bean.itemType == 7) {
                    val date = StringBuffer()
                    if (bean.time_satart != null && bean.time_end != null) {
                        date.append(bean.time_satart!!.replace("-", ""))
                                .append(":")
                        date.append(bean.time_end!!.replace("-", ""))
                        limitMap.put(bean.name!!, date.toString())
                    } else if (bean.time_satart != null && bean.time_end == null) {
                        date.append(bean.time_satart!!.replace("-", ""))
                                .append(":")
                        limitMap.put(bean.name!!, date.toString())
                    } else if (bean.time_satart == null && bean.time_end != null) {
                        date.append(":")
                        date.append(bean.time_end!!.replace("-", ""))
                        limitMap.put(bean.name!!, date.toString())
                    }
                } else if (bean.itemType == 6) {
                    // Numeric ranges use the same "start:end", "start:" and ":end" forms. An empty
                    // string counts as present, so startnum "" with endnum "20" is sent as ":20".
                    val num = StringBuffer()
                    if (bean.startnum != null && bean.endnum != null) {
                        num.append(bean.startnum).append(":").append(bean.endnum)
                        limitMap.put(bean.name!!, num.toString())
                    } else if (bean.startnum != null && bean.endnum == null) {

                        num.append(bean.startnum).append(":")
                        limitMap.put(bean.name!!, num.toString())
                    } else if (bean.startnum == null && bean.endnum != null) {
                        num.append(":").append(bean.endnum)
                        limitMap.put(bean.name!!, num.toString())
                    }
                } else if (bean.itemType == 8) {
                    if (bean.tableName != null && bean.tableName != "") {
                        // A checked field whose name contains "atc" also adds "atcs_sel" with the
                        // ischeck value "1".
                        if (bean.name!!.contains("atc") && bean.ischeck == 1) {
                            limitMap.put("atcs_sel", bean.ischeck.toString() + "")
                            // is_atc is reset at the start of each jump, so it is true only when
                            // this jump has a checked atc field.
                            is_atc = true
                        }
                        // Type 8 and type 9 values go into the map without URL encoding.
                        limitMap.put(bean.name!!, bean.tableName!!)
                    }
                } else if (bean.itemType == 9) {
                    if (bean.tableName != null && bean.tableName != "") {
                        limitMap.put(bean.name!!, bean.tableName!!)
                    }
                }

            }

            // 高级搜索内的查询数据拼接
            val high_words = StringBuffer()
            // Every high entry that has a value adds " _and name=value" to high_words. That
            // leading separator is why dataPrimaryFillShare skips the first empty piece when it
            // splits.
            for (i in base_sear_num until dataList.size) {
                val bean = dataList[i]
                if (bean.itemType == 1 && bean.tableName != null && bean.tableName != "") {

                    var sk = ""
                    try {
                        sk = URLEncoder.encode(bean.tableName, "UTF-8")
                    } catch (e: Exception) {
                    }

                    if (bean.accurate != null && bean.accurate == "精确搜索") {
                        high_words.append(" _and ")
                                .append(bean.name).append("_eq").append("=").append(sk)
                        buffer.append("$")
                        buffer.append(bean.name)
                        buffer.append("_eq")
                        buffer.append("=")
                        buffer.append(bean.label)
                        buffer.append(",")
                        buffer.append(bean.tableName)
                    } else {
                        high_words.append(" _and ")
                                .append(bean.name).append("=").append(sk)
                        buffer.append("$")
                        buffer.append(bean.name)
                        buffer.append("=")
                        buffer.append(bean.label)
                        buffer.append(",")
                        buffer.append(bean.tableName)
                    }

                } else if (bean.itemType == 2) {
                    // A single case sends its value as a top-level key instead of adding it to
                    // words: href "fdaproducts" with the field named "zl".
                    if (href == "fdaproducts" && bean.name == "zl" && bean.tableName != null && bean.tableName != "") {
                        limitMap.put(bean.name!!, bean.tableName!!)
                    } else if (bean.tableName != null && bean.tableName != "") {
                        high_words.append(" _and ").append(bean.name)
                                .append("=").append(bean.tableName)
                    } else if ((bean.tableName == null || bean.tableName == "")
                            && bean.ischeck == 1) {
                        high_words.append(" _and ").append(bean.name)
                                .append("=").append(bean.tableName)
                    }

                } else if (bean.itemType == 3) {

                    if (bean.time_satart != null && bean.time_end != null) {
                        high_words.append(" _and ").append(bean.name)
                                .append("=").append(bean.time_satart!!.replace("-", ""))
                                .append(":").append(bean.time_end!!.replace("-", ""))
                    } else if (bean.time_satart != null && bean.time_end == null) {
                        high_words.append(" _and ").append(bean.name)
                                .append("=").append(bean.time_satart!!.replace("-", ""))
                                .append(":")
                    } else if (bean.time_satart == null && bean.time_end != null) {
                        high_words.append(" _and ").append(bean.name)
                                .append("=").append(":")
                                .append(bean.time_end!!.replace("-", ""))
                    }

                } else if (bean.itemType == 5 || bean.itemType == 7) {
                    if (bean.time_satart != null && bean.time_end != null) {
                        high_words.append(" _and ").append(bean.name)
                                .append("=").append(bean.time_satart!!.replace("-", ""))
                                .append(":").append(bean.time_end!!.replace("-", ""))
                    } else if (bean.time_satart != null && bean.time_end == null) {
                        high_words.append(" _and ").append(bean.name)
                                .append("=").append(bean.time_satart!!.replace("-", ""))
                                .append(":")
                    } else if (bean.time_satart == null && bean.time_end != null) {
                        high_words.append(" _and ").append(bean.name)
                                .append("=").append(":")
                                .append(bean.time_end!!.replace("-", ""))
                    }

                } else if (bean.itemType == 6) {
                    if (bean.startnum != null && bean.endnum != null) {
                        high_words.append(" _and ").append(bean.name)
                                .append("=").append(bean.startnum)
                                .append(":").append(bean.endnum)
                    } else if (bean.startnum != null && bean.endnum == null) {
                        high_words.append(" _and ").append(bean.name)
                                .append("=").append(bean.startnum)
                                .append(":")
                    } else if (bean.startnum == null && bean.endnum != null) {
                        high_words.append(" _and ").append(bean.name)
                                .append("=").append(":").append(bean.endnum)
                    }
                } else if (bean.itemType == 8) {
                    if (bean.tableName != null && bean.tableName != "") {
                        if (bean.name!!.contains("atc") && bean.ischeck == 1) {
                            limitMap.put("atcs_sel", bean.ischeck.toString() + "")
                            is_atc = true
                        }
                        high_words.append(" _and ").append(bean.name)
                                .append("=").append(bean.tableName)
                    }

                } else if (bean.itemType == 9) {
                    if (bean.tableName != null && bean.tableName != "") {
                        high_words.append(" _and ").append(bean.name)
                                .append("=").append(bean.tableName)
                    }

                }

            }
            // "words" is sent only when at least one high field added a segment and App holds a
            // user.
            if (!TextUtils.isEmpty(high_words)) {
                if (App.app.userInfo != null) {
                    limitMap.put("words", high_words.toString())
                }
            }
            // substring(1) drops the leading '$' before encoding. Example: "$a=L1,x$b_eq=L2,y"
            // becomes "a=L1,x$b_eq=L2,y" and is then URL-encoded as searchname_zh.
            if (!TextUtils.isEmpty(buffer)) {
                try {
                    limitMap.put("searchname_zh", URLEncoder.encode(buffer.toString().substring(1, buffer.toString().length), "UTF-8"))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

            }

            // order is added only inside the size guard, unlike the three values below, which are
            // added even when the guard fails.
            if (order != null) {
                limitMap.put("order", order + "")
            }
        }
        if (filter_condition != null) {
            limitMap.put("filter_condition", filter_condition + "")
        }
        if (searchwords != null) {
            limitMap.put("searchwords", searchwords + "")
        }

        if (comprehensive != null) {
            limitMap.put("comprehensive", comprehensive + "")
        }
        // is_atc is read after both loops, so a checked atc field in either section sets it.
        view.goIntent(href, limitMap, title, type, label, zhuceIndex, configViewModel, is_atc, arrayListFilter)

    }

    /**
     * 清空跳转传值
     */
    private fun clearShareData() {
        // Resets the one-shot values from initData once the prefilled jump has happened. href,
        // title, label, type and configViewModel are kept, so later reloads still work.
        if (arrayListFilter.size > 0) {
            arrayListFilter.clear()
        }
        if (zhuceIndex != null) {
            zhuceIndex = null
        }
        if (order != null) {
            order = null
        }
        if (searchwords != null) {
            searchwords = null
        }
        if (comprehensive != null) {
            comprehensive = null
        }
        if (filter_condition != null) {
            filter_condition = null
        }
        mLimitsMap = null
    }

    /**
     * Retry entry point. The config is fetched again only if no config response has ever been
     * parsed. Otherwise only the fields are reloaded, and with mLimitsMap already cleared no jump
     * happens.
     */
    override fun emptyLoad() {
        if (configViewModel == null)
            configView()
        else
            OnSearchDB()
    }

}
