/*
 * Runs a search screen that shows two databases as tabs and turns a tab's filled-in form into a
 * query for the next screen. initData splits the href argument into two database names. For each
 * name, configView fetches settings, and only its success starts OnSearchDB or OnSearchDB02, whose
 * fields onHighDataJoint orders as normal rows, then advanced rows after a separator. Values
 * carried in the arguments prefill the matching tab once, are sent on at once by onSearchDataDeal,
 * and are then reset by clearShareData. Autocomplete, VIP refresh and saving or removing a
 * database are separate requests.
 */
package com.valderel.android.fragment.health_insurance

import android.content.Context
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

class HealthSearchPresent(private val view: HealthDataBaseSearchView.View) : BasePresenter<SearchDataBaseModel>(), HealthDataBaseSearchView.Presenter {
    /**
     * Raw argument in the form "name1:key1,name2:key2", which initData splits into the two
     * database names and the two labels for the view. Example: "a:X,b:Y" gives href01 "a", href02
     * "b" and the labels "X" and "Y".
     */
    var href: String? = null
    /**
     * Database name for tab 1. It stays null unless href splits into exactly two comma-separated
     * parts, and while it is null no settings or form request is made for this tab.
     */
    var href01: String? = null
    /**
     * Database name for tab 2, filled by the same split as href01. It is compared with
     * current_href to decide whether this tab receives the carried-over values.
     */
    var href02: String? = null
    /**
     * Read from the arguments and only passed on to goIntent.
     */
    var title: String? = null
    /**
     * Read from the "href02" argument. onSearchDataDeal calls goIntent only when this value and
     * the tab's database name are both non-null.
     */
    private var href_title: String? = null
    /**
     * Read from the "type" argument and passed unchanged to goIntent. It is separate from the Int
     * tab numbers that the other methods take.
     */
    private var type: String? = null
    private var label: String? = null
    /**
     * Search values carried in from the previous screen, keyed by field name, by field name plus
     * "_eq", or by "words" for advanced fields. dataPrimaryFillShare reads it once, for the tab
     * named by current_href, and clearShareData then sets it to null.
     */
    private var mLimitsMap: HashMap<String, String>? = null
    /**
     * Taken out of the carried map in initData and put back into the query map by onSearchDataDeal
     * while it is non-null. clearShareData resets it after the first prefill.
     */
    private var order: String? = null
    private var filter_condition: String? = null
    /**
     * searchwords and comprehensive are read from the carried map, which keeps those entries.
     * onSearchDataDeal forwards them until clearShareData nulls them.
     */
    private var searchwords: String? = null
    private var comprehensive: String? = null
    /**
     * Database name that the carried values belong to. Only the tab whose name equals it is
     * prefilled and sent on automatically.
     */
    private var current_href: String? = null
    /**
     * Count of leading rows in tab 1's form list that hold normal fields, header row included, as
     * computed by onHighDataJoint. Rows from this index on are the separator and the advanced
     * fields. Example: three normal fields give 4, so index 4 is the separator.
     */
    private var base_sear_num: Int = 0
    /**
     * The same count for tab 2.
     */
    private var base_sear_num02: Int = 0
    /**
     * Tab 1 settings stored by dealConfigData. While it is null, emptyLoad reloads the settings
     * instead of the form. onSearchDataDeal passes it to goIntent.
     */
    private var configViewModel: ConfigViewModel? = null
    private var configViewModel2: ConfigViewModel? = null
    /**
     * Becomes false when tab 1's settings list the advanced search entry among the blocked items,
     * and onHighDataJoint then leaves the advanced fields out of the form. permissionSearch2 does
     * the same for tab 2.
     */
    private var permissionSearch = true
    private var permissionSearch2 = true
    /**
     * Filter list from the "filter_list" argument. It is passed to goIntent and emptied by
     * clearShareData.
     */
    private var arrayListFilter = ArrayList<String>()

    init {
        attachView()
    }

    /**
     * Reads the arguments, splits href into the two tabs and starts the settings request for each
     * tab that has a name. The bundle and its "href" entry must be non-null, and each comma part
     * needs text after its ":" or the [1] index throws. Example: "a:X,b:Y" gives parts "a:X" and
     * "b:Y", so href01 is "a" with label "X" and href02 is "b" with label "Y". A value with one
     * part or with three parts leaves both names and both labels null.
     */
    override fun initData(arguments: Bundle?) {
        //这里判断是从哪个主页点进来的 如果搜索条件不为空那么就显示搜索条件的哪一项
        var progress_key: String? = null
        var progress_key2: String? = null
        title = arguments?.getString("title")
        href = arguments!!.getString("href")
        href_title = arguments.getString("href02")
        type = arguments.getString("type")
        label = arguments.getString("label")
        val serializable = arguments.getSerializable("data")
        if (serializable != null) {
            mLimitsMap = serializable as HashMap<String, String>
        }
        // order and filter_condition are removed from the map so that the field matching in
        // dataPrimaryFillShare does not see them. They are sent on separately.
        order = mLimitsMap?.get("order")
        mLimitsMap?.remove("order")
        filter_condition = mLimitsMap?.get("filter_condition")
        mLimitsMap?.remove("filter_condition")
        searchwords = mLimitsMap?.get("searchwords")
        comprehensive = mLimitsMap?.get("comprehensive")
        val array = arguments.getSerializable("filter_list")
        if (array != null) {
            arrayListFilter = array as java.util.ArrayList<String>
        }
        current_href = arguments.getString("current_href")
        // dropLastWhile removes trailing empty parts, so "a:X,b:Y," still counts as two parts.
        val size = href!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (size.size == 2) {
            progress_key = size[0]
            progress_key2 = size[1]
            val str1 = progress_key.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            href01 = str1[0]
            progress_key = str1[1]
            val str2 = progress_key2.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            href02 = str2[0]
            progress_key2 = str2[1]
        }
        // The last argument is true when the carried values belong to tab 2. progress_key and
        // progress_key2 stay null when href does not have two parts.
        view.onRadioText(current_href, progress_key, progress_key2, current_href == href02)
        // Each tab's settings request is separate, and only its own success starts that tab's form
        // request, so the two tabs load independently of each other.
        href01?.let {
            configView(it, 1)
        }

        href02?.let {
            configView(it, 2)
        }
    }

    /**
     * type is the tab number, 1 or 2. It is passed through to dealConfigData and to every view
     * callback, so the view knows which tab to update.
     */
    override fun configView(dbname: String, type: Int) {

        apiStores.configView(dbname).let { addSubscription(it, object : TipApiCallback<JsonObject>() {
            override fun onSuccess(respone: JsonObject) {
                dealConfigData(respone, type)
            }

            override fun onStart() {
                super.onStart()
            }

            // A failure first removes the handler callback held by the base presenter, then picks
            // one view state. A permission code gives noPression and code 11028 gives the empty
            // state. Any other code gives the network error state when there is no connection and
            // the empty state otherwise.
            override fun onFailure(baseModel: BaseModel) {
                handler.removeCallbacks(runnable)
                when {
                    isPerssion(baseModel.code) -> view.noPression(baseModel, type)
                    baseModel.code == 11028 -> view.onShowNull(type)
                    else -> if (!NetWorkUtil.isNetworkConnected(App.app as Context)) {
                        view.onShowNetError(type)
                    } else {
                        view.onShowNull(type)
                    }
                }
            }
        }) }
    }


    /**
     * Parses the settings response and accepts it only when code is 200 and data and tableconf are
     * present. The loop does not stop early, so the flag is false when any blocked entry is named
     * "高级搜索". The settings and the flag are stored for the tab before its form request starts,
     * because the form response reads the flag in onHighDataJoint and the settings in
     * onSearchDataDeal. A rejected response shows a toast and reports null settings. A parse
     * exception is only printed, and the view gets no callback.
     */
    fun dealConfigData(respone: JsonObject?, type: Int) {
        try {
            val mConfigViewModel = JsonUtils.jsonToObject(respone?.toString(), ConfigViewModel::class.java)
            if (mConfigViewModel.code == 200 && mConfigViewModel.data != null && mConfigViewModel.data.tableconf != null) {
                //不可搜索项
                var permissionSearchs = true
                for (i in 0 until mConfigViewModel.data.norules.common.size) {
                    if (mConfigViewModel.data.norules.common.get(i)?.name == "高级搜索") {
                        permissionSearchs = false
                    }
                }
                when (type) {
                    1 -> {
                        configViewModel = mConfigViewModel
                        this.permissionSearch = permissionSearchs
                        OnSearchDB()
                    }
                    else -> {
                        configViewModel2 = mConfigViewModel
                        this.permissionSearch2 = permissionSearchs
                        OnSearchDB02()
                    }
                }
                view.onConfigView(mConfigViewModel, type, permissionSearchs)
            } else {
                view.showToast("权限请求错误，请重新进入页面")
                view.onConfigView(null, type, permissionSearch)
            }
        } catch (e: JsonUtils.JsonException) {
            e.printStackTrace()
        }

    }

    /**
     * Loads tab 1's form fields; onStart shows the loading state and success hides it before
     * parsing. onHighDataJoint reshapes the field list and sets base_sear_num. When carried values
     * exist for this tab, they are written into the rows, and the query is built and handed to
     * goIntent right away. clearShareData then makes sure this happens only on the first load. The
     * view receives the reshaped model, prefilled or not, with the row count. data must be
     * non-null or the !! throws.
     */
    override fun OnSearchDB() {
        addSubscription(apiStores.OnSearchDB(href01), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(respon: JsonObject) {
                view.onHideLoading(1)
                try {
                    val searchViewDBModel = JsonUtils.jsonToObject(respon.toString(), SearchDataBaseModel::class.java)
                    if (searchViewDBModel.data!!.normal != null) {
                        val mSearchDataBaseModel01 = onHighDataJoint(searchViewDBModel, permissionSearch, 1)
                        var model: SearchDataBaseModel? = mSearchDataBaseModel01
                        if (mLimitsMap != null) {
                            if (current_href == href01) {
                                model = dataPrimaryFillShare(mLimitsMap, mSearchDataBaseModel01, base_sear_num)

                                onSearchDataDeal(1, model?.data?.normal)
                                clearShareData()
                            }
                        }

                        view.onLoadData(model, base_sear_num)
                    } else {
                        view.onShowNull(1)
                    }
                } catch (e: JsonUtils.JsonException) {
                    e.printStackTrace()
                }

            }

            override fun onStart() {
                super.onStart()
                view.onShowLoad(1)
            }

            // Same failure mapping as configView, except that no handler callback is removed.
            override fun onFailure(baseModel: BaseModel) {
                when {
                    isPerssion(baseModel.code) -> view.noPression(baseModel, 1)
                    baseModel.code == 11028 -> view.onShowNull(1)
                    else -> if (!NetWorkUtil.isNetworkConnected(App.app as Context)) {
                        view.onShowNetError(1)
                    } else {
                        view.onShowNull(1)
                    }
                }
            }
        })
    }

    /**
     * Reshapes the parsed field list in place and returns the same model. A separator row of type
     * "heigh_text" is appended when there are advanced fields, and a header row of type
     * "normal_text" is inserted at index 0 when there are normal fields. The advanced fields are
     * appended when permission allows. Example: 3 normal and 2 advanced fields with permission
     * give [header, n1, n2, n3, separator, h1, h2] and a count of 4. The count goes to
     * base_sear_num when type is 1 and to base_sear_num02 for any other value.
     */
    private fun onHighDataJoint(searchViewDBModel: SearchDataBaseModel, permissionSearch: Boolean, type: Int): SearchDataBaseModel {
        var count = searchViewDBModel.data!!.normal!!.size

        //添加分割位
        val mNormalMiddle = SearchDataBaseModel.DataBean.NormalBean()
        // The separator is appended before the header is inserted, so it still lands after the
        // last normal field.
        if (searchViewDBModel.data!!.high != null && searchViewDBModel.data!!.high!!.size > 0) {
            mNormalMiddle.type = "heigh_text"
            searchViewDBModel.data!!.normal!!.add(mNormalMiddle)
        }
        val topNormal = SearchDataBaseModel.DataBean.NormalBean()
        // With no normal fields the count stays 0, so every row, separator included, is treated as
        // advanced by onSearchDataDeal.
        if (count > 0) {
            topNormal.type = "normal_text"
            searchViewDBModel.data!!.normal!!.add(0, topNormal)
            count += 1
        }
        //拼接高级搜索
        val mStringBuffer = JsonUtils.arrayToJson(searchViewDBModel.data!!.high)
        if (permissionSearch && mStringBuffer != null) {
            searchViewDBModel.data!!.normal!!.addAll(JsonUtils.jsonToArray(mStringBuffer, SearchDataBaseModel.DataBean.NormalBean::class.java))
        }

        if (type == 1) {
            base_sear_num = count
        } else {
            base_sear_num02 = count
        }
        return searchViewDBModel
    }
    /**
     * Loads tab 2's form fields the same way as OnSearchDB, using href02 and permissionSearch2.
     * The view receives base_sear_num02 as the row count.
     */
    override fun OnSearchDB02() {
        addSubscription(apiStores.OnSearchDB(href02), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(respon: JsonObject) {
                view.onHideLoading(2)
                try {
                    val oneSearchViewDBModel = JsonUtils.jsonToObject(respon.toString(), SearchDataBaseModel::class.java)
                    if (oneSearchViewDBModel.data!!.normal != null) {

                        val mSearchDataBaseModel02 = onHighDataJoint(oneSearchViewDBModel, permissionSearch2, base_sear_num)

                        var model: SearchDataBaseModel? = mSearchDataBaseModel02

                        if (mLimitsMap != null) {
                            if (current_href == href02) {
                                model = dataPrimaryFillShare(mLimitsMap, mSearchDataBaseModel02, base_sear_num02)

                                onSearchDataDeal(2, model?.data?.normal)
                                clearShareData()
                            }
                        }
                        view.onLoadData02(model, base_sear_num02)
                    } else {
                        view.onShowNull(2)
                    }
                } catch (e: JsonUtils.JsonException) {
                    e.printStackTrace()
                }

            }

            override fun onStart() {
                super.onStart()
                view.onShowLoad(2)
            }

            override fun onFailure(baseModel: BaseModel) {
                when {
                    isPerssion(baseModel.code) -> view.noPression(baseModel, 2)
                    baseModel.code == 11028 -> view.onShowNull(2)
                    else -> if (!NetWorkUtil.isNetworkConnected(App.app as Context)) view.onShowNetError(2) else view.onShowNull(2)
                }
            }
        })
    }

    /**
     * 搜索提示(自动补全)
     * @param type
     * @param hasMap
     */
    override fun  onsearchtishi(type: Int, hasMap: HashMap<String,String>) {
        // Requests autocomplete suggestions from the chosen tab's database with the caller's
        // parameters. A failure still calls onloadtishi, with an empty OnsearchTiBean, so the view
        // gets an answer either way.
        val href=
        if (type==1)
            href01
        else
            href02
        addSubscription(apiStores.onsearchtishi(href,hasMap), object : NOApiCallback<OnsearchTiBean>() {
            override fun onSuccess(model: OnsearchTiBean) {
                view.onloadtishi(model)
            }

            override fun onFailure(msg: String) {
                view.onloadtishi(OnsearchTiBean())
            }
        })
    }

    /**
     * 更新VIP
     */
    override fun ongetvip() {
        // Refreshes the user's VIP state. On code 200 it copies is_vip and vip_grade from the
        // response's data object into the user object held by App, wraps that object in a new
        // UserInfoModel and stores it through setUserInfo. A missing key throws JSONException,
        // which is only printed, and request failures are ignored.
        addSubscription(apiStores.ongetvip(), object : NOApiCallback<JsonObject>() {
            override fun onSuccess(model: JsonObject) {
                try {
                    val data=JSONObject(model.toString())
                    if (data.getInt("code")==200){
                        val userInfoModel= UserInfoModel()
                        val userinfo= UserInfoModel.DataBean()
                        val user= App.app.userInfo
                        userInfoModel.data=userinfo
                        user.setIs_vip(data.getJSONObject("data").getInt("is_vip"))
                        user.setVip_grade(data.getJSONObject("data").getInt("vip_grade"))
                        userinfo.userinfo=user
                        userInfoModel.data=userinfo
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

    /**
     * 加入数据库
     */
    override fun onAddOne(id:String,type:Int) {
       // type 1 adds the database to the user's saved list, and any other value removes it. The
       // "hrefs" preference keeps the ids as one comma-joined string and changes only after the
       // server reports success. Adding appends "," plus the id, and removing passes the stored
       // string and the id to StringUtils.removeEntry. Both outcomes show the server's message or
       // the error message.
       if (type==1){
            // 加库
           addSubscription(apiStores.onAddOne(id), object : ApiCallback<BaseModel>() {
               override fun onSuccess(respone: BaseModel) {
                   view.showToast(respone.msg)
                   SharePrenceHelper.setInfo("hrefs",StringBuffer(SharePrenceHelper.getStringData("hrefs")).append(",").append(id).toString())
               }

               override fun onFailure(msg: String) {
                   view.showToast(msg)
               }
           })
        }else{
            addSubscription(apiStores.onCancelFavdb(id), object : ApiCallback<BaseModel>() {
                override fun onSuccess(respone: BaseModel) {
                    view.showToast(respone.msg)
                    var db1=SharePrenceHelper.getStringData("hrefs")
                    SharePrenceHelper.setInfo("hrefs",StringUtils.removeEntry(db1, id))
                }

                override fun onFailure(msg: String) {
                    view.showToast(msg)
                }

            })
        }

    }



    //首页之后逻辑的处理
    fun dataPrimaryFillShare(mLimitsMap: HashMap<String, String>?, mSearchDataBaseModel01: SearchDataBaseModel?, base_sear_num: Int): SearchDataBaseModel? {
        // Writes the carried values into the form rows in two passes and returns the same model.
        // The first pass looks up each row by its name. A type-1 row with no plain entry is looked
        // up under its name plus "_eq", and it gets ischeck 1 whether or not that entry exists.
        // select, text and fullselect rows take the value as tableName, null included.
        if (mSearchDataBaseModel01 != null && mSearchDataBaseModel01.data != null && mSearchDataBaseModel01.data!!.normal != null) {
            for (i in mSearchDataBaseModel01.data!!.normal!!.indices) {
                val mNormalBean = mSearchDataBaseModel01.data!!.normal!![i]
                // count here is the carried string value for the row, not a number.
                var count = if (mLimitsMap != null) mLimitsMap[mNormalBean.name] else null
                if (mNormalBean.getItemType() == 1 && count == null) {
                    if (mLimitsMap != null) {
                        count = mLimitsMap[mNormalBean.name + "_eq"]
                    }
                    mNormalBean.ischeck = 1
                }
                when (mNormalBean.type) {
                    "date_m", "date_y", "date" -> {
                        // Date rows parse each side with TimeUtil.getStrTime2 and keep both the
                        // Date and its reformatted text. Example: "A:B" sets both the start and
                        // the end. "A:" loses its empty trailing part, so only the start is set,
                        // from "A" with the colons removed.
                        val mSizes = count?.split(":")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                        if (mSizes != null) {
                            if (mSizes.size > 1) {
                                mNormalBean.startdate = TimeUtil.getStrTime2(mSizes[0])
                                mNormalBean.time_satart = if (mNormalBean.startdate != null) TimeUtil.getStrTime(mNormalBean.startdate!!.getTime()) else null
                                mNormalBean.enddate = TimeUtil.getStrTime2(mSizes[1])
                                mNormalBean.time_end = if (mNormalBean.enddate != null) TimeUtil.getStrTime(mNormalBean.enddate!!.getTime()) else null
                            } else if (count != null && count != "") {
                                mNormalBean.startdate = TimeUtil.getStrTime2(count.replace(":", ""))
                                mNormalBean.time_satart = if (mNormalBean.startdate != null) TimeUtil.getStrTime(mNormalBean.startdate!!.getTime()) else null
                            }
                        }
                    }
                    "select" -> {
                        try {
                                mNormalBean.tableName = count
                        } catch (ignored: Exception) {
                        }

                    }
                    "numerical_interval" -> {
                        // Numeric ranges are split on ":" with trailing empty parts dropped.
                        // Example: "5:9" gives start "5" and end "9", and "5:" gives ["5"] and
                        // only start "5". ":9" gives ["", "9"], so start becomes the empty string
                        // and end becomes "9".
                        val mSizes = count?.split(":")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                        if (mSizes != null) {
                            if (mSizes.size > 1) {
                                mNormalBean.startnum = mSizes[0]
                                mNormalBean.endnum = mSizes[1]

                            } else if (count != null && count != "") {
                                if (count.substring(0, 1) == ":") {
                                    mNormalBean.endnum = mSizes.getOrNull(1)
                                } else {
                                    mNormalBean.startnum = mSizes[0]
                                }
                            }
                        }
                    }
                    "text", "fullselect" -> mNormalBean.tableName = count
                }
            }
            // The second pass fills advanced fields, whose values travel in the single "words"
            // entry. It runs only when the list is longer than the normal-row count, that is, when
            // separator or advanced rows exist. words has the shape onSearchDataDeal builds, with
            // the leading " _and " making the first piece empty so the check below skips it.
            // Example: " _and h1=abc _and h2=1:5" yields "h1=abc" and "h2=1:5".
            val word = mLimitsMap?.get("words")
            if (word != null) {
                val count = mSearchDataBaseModel01.data!!.normal!!.size
                if (count > base_sear_num) {
                    val mNameStrs = word.split(" _and ")
                    for (j in mNameStrs.indices) {
                        if (mNameStrs[j] != "") {
                            // Each piece must contain "="; an empty value after it is read as "".
                            val mStrs = mNameStrs[j].split("=".toRegex()).toTypedArray()
                            LogUtil.e("--high-->" + mStrs[0] + "--countx1-->" + mStrs[1] + "--nameStrsize-->" + mStrs.size)
                            // Each piece is matched by name, or by name plus "_eq", against every
                            // row in the list, normal rows included, and it fills every row that
                            // matches.
                            for (k in mSearchDataBaseModel01.data!!.normal!!.indices) {
                                val mNormalBean = mSearchDataBaseModel01.data!!.normal!![k]
                                if (mStrs[0] == mNormalBean.name || mStrs[0] == mNormalBean.name + "_eq") {
                                    when (mNormalBean.type) {
                                        "date_m" -> {
                                            // In this pass a date side is set only when it is
                                            // non-empty, so ":B" fills only the end date. A value
                                            // without ":" sets only the start date; date_y and
                                            // date rows below follow the same rules.
                                            val mSizes = mStrs[1].split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                                            if (mSizes.size > 1) {
                                                LogUtil.e("timeArr0--" + mSizes[0])
                                                LogUtil.e("timeArr1--" + mSizes[1])
                                                if (mSizes[0] != "") {
                                                    mNormalBean.startdate = TimeUtil.getStrTime2(mSizes[0])
                                                    mNormalBean.time_satart = if (mNormalBean.startdate != null) TimeUtil.getStrTime(mNormalBean.startdate!!.getTime()) else null
                                                }
                                                if (mSizes[1] != "") {
                                                    mNormalBean.enddate = TimeUtil.getStrTime2(mSizes[1])
                                                    mNormalBean.time_end = if (mNormalBean.enddate != null) TimeUtil.getStrTime(mNormalBean.enddate!!.getTime()) else null
                                                }
                                            } else if (mStrs[1] != "") {
                                                mNormalBean.startdate = TimeUtil.getStrTime2(mStrs[1].replace(":", ""))
                                                mNormalBean.time_satart = if (mNormalBean.startdate != null) TimeUtil.getStrTime(mNormalBean.startdate!!.getTime()) else null
                                            }
                                        }

                                        "date_y" -> {
                                            val mSizes = mStrs[1].split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                                            LogUtil.e("size--" + mSizes.size)
                                            if (mSizes.size > 1) {
                                                LogUtil.e("timeArr0--" + mSizes[0])
                                                LogUtil.e("timeArr1--" + mSizes[1])
                                                if (mSizes[0] != "") {
                                                    mNormalBean.startdate = TimeUtil.getStrTime2(mSizes[0])
                                                    mNormalBean.time_satart = if (mNormalBean.startdate != null) TimeUtil.getStrTime(mNormalBean.startdate!!.getTime()) else null
                                                }
                                                if (mSizes[1] != "") {
                                                    mNormalBean.enddate = TimeUtil.getStrTime2(mSizes[1])
                                                    mNormalBean.time_end = if (mNormalBean.enddate != null) TimeUtil.getStrTime(mNormalBean.enddate!!.getTime()) else null
                                                }
                                            } else if (mStrs[1] != "") {
                                                mNormalBean.startdate = TimeUtil.getStrTime2(mStrs[1].replace(":", ""))
                                                mNormalBean.time_satart = if (mNormalBean.startdate != null) TimeUtil.getStrTime(mNormalBean.startdate!!.getTime()) else null
                                            }
                                        }
                                        "select" -> {
                                            // Unlike the first pass, a select row matched here is
                                            // also marked with ischeck 1.
                                            mNormalBean.tableName = mStrs[1]
                                            mNormalBean.ischeck = 1
                                        }
                                        "numerical_interval" -> {
                                            // In this pass a range fills only when both ends
                                            // remain after trailing empty parts are dropped, so
                                            // "5:" leaves the row unchanged.
                                            val mSizes = mStrs[1].split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                                            if (mSizes.size > 1) {
                                                mNormalBean.startnum = mSizes[0]
                                                mNormalBean.endnum = mSizes[1]
                                            }
                                        }
                                        "date" -> {
                                            val mSizes = mStrs[1].split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                                            LogUtil.e("size--" + mSizes.size)
                                            if (mSizes.size > 1) {
                                                if (mSizes[0] != "") {
                                                    mNormalBean.startdate = TimeUtil.getStrTime2(mSizes[0])
                                                    mNormalBean.time_satart = if (mNormalBean.startdate != null) TimeUtil.getStrTime(mNormalBean.startdate!!.getTime()) else null
                                                }
                                                if (mSizes[1] != "") {
                                                    mNormalBean.enddate = TimeUtil.getStrTime2(mSizes[1])
                                                    mNormalBean.time_end = if (mNormalBean.enddate != null) TimeUtil.getStrTime(mNormalBean.enddate!!.getTime()) else null
                                                }
                                            } else if (mStrs[1] != "") {
                                                mNormalBean.startdate = TimeUtil.getStrTime2(mStrs[1].replace(":", ""))
                                                mNormalBean.time_satart = if (mNormalBean.startdate != null) TimeUtil.getStrTime(mNormalBean.startdate!!.getTime()) else null
                                            }
                                        }
                                        "text" -> mNormalBean.tableName = mStrs[1]
                                        "fullselect" -> mNormalBean.tableName = mStrs[1]
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return mSearchDataBaseModel01
    }

    /**
     * 筛选处理数据
     * @param typeAdapter 1是第一个，2是第二个
     * @param dataList 筛选数据数据
     */
    override fun onSearchDataDeal(typeAdapter : Int, dataList: ArrayList<SearchDataBaseModel.DataBean.NormalBean>?) {
        // Builds the query map for one tab and passes it to goIntent. Rows before the tab's
        // normal-row count each add their own map entry. Rows from that count on are joined into
        // one "words" string of " _and name=value" pieces. dataList must hold at least that many
        // rows, as the list reshaped by onHighDataJoint does. The settings and the count come from
        // this tab's fields, so dealConfigData and onHighDataJoint must have run for the tab
        // first.
        val href :String?
        var configViewModel: ConfigViewModel? = null
        var base_sear_num=0
        if (typeAdapter==1){
            href= href01
            configViewModel=this.configViewModel
            base_sear_num=this.base_sear_num
        } else{
            href= href02
            configViewModel=this.configViewModel2
            base_sear_num=this.base_sear_num02
        }
        val map = HashMap<String, String>()
        val mStringBuffer = StringBuffer()
        var atcs_sel = false
        // With a null or empty list no field values are collected, but filter_condition,
        // searchwords and comprehensive are still added and goIntent still runs.
        if (dataList != null && dataList.size != 0) {

            for (j in 0 until base_sear_num) {
                val mNormalBean = dataList[j]
                // Type-1 rows whose accurate value is "精确搜索" are keyed as name plus "_eq", and the
                // others by plain name. Both kinds also add "$name=label,value" to the display
                // string, with "_eq" after the name when exact. Example: name "a", label "A",
                // value "x", exact give the map entry "a_eq"="x" and the text "$a_eq=A,x".
                if (mNormalBean.getItemType() == 1 && mNormalBean.tableName != null && mNormalBean.tableName != "") {
                    if (mNormalBean.accurate != null && mNormalBean.accurate == "精确搜索") {
                        map.put(mNormalBean.name.toString() + "_eq", mNormalBean.tableName!!)
                        mStringBuffer.append("$")
                        mStringBuffer.append(mNormalBean.name)
                        mStringBuffer.append("_eq")
                        mStringBuffer.append("=")
                        mStringBuffer.append(mNormalBean.label)
                        mStringBuffer.append(",")
                        mStringBuffer.append(mNormalBean.tableName)

                    } else {
                        map.put(mNormalBean.name!!, mNormalBean.tableName!!)
                        mStringBuffer.append("$")
                        mStringBuffer.append(mNormalBean.name)
                        mStringBuffer.append("=")
                        mStringBuffer.append(mNormalBean.label)
                        mStringBuffer.append(",")
                        mStringBuffer.append(mNormalBean.tableName)
                    }

                } else if (mNormalBean.getItemType() == 2) {
                    if (mNormalBean.tableName != null && mNormalBean.tableName != "") {
                        map.put(mNormalBean.name!!, mNormalBean.tableName!!)
                    } else if (mNormalBean.ischeck == 1) {
                        if (mNormalBean.tableName != null && mNormalBean.tableName != "") {
                            map.put(mNormalBean.name!!, mNormalBean.tableName!!)
                        }
                    }

                } else if (mNormalBean.getItemType() == 3) {
                    val mTimeStr02 = StringBuffer()
                    if (mNormalBean.time_satart != null && mNormalBean.time_end != null) {
                        mTimeStr02.append(if (mNormalBean.time_satart != null) mNormalBean.time_satart!!.replace("-", "") else null)
                        mTimeStr02.append(":")
                        mTimeStr02.append(if (mNormalBean.time_end != null) mNormalBean.time_end!!.replace("-", "") else null)
                        map.put(mNormalBean.name!!, mTimeStr02.toString())
                    } else if (mNormalBean.time_satart != null && mNormalBean.time_end == null) {
                        mTimeStr02.append(if (mNormalBean.time_satart != null) mNormalBean.time_satart!!.replace("-", "") else null)
                        mTimeStr02.append(":")
                        map.put(mNormalBean.name!!, mTimeStr02.toString())
                    } else if (mNormalBean.time_satart == null && mNormalBean.time_end != null) {
                        mTimeStr02.append(":")
                        mTimeStr02.append(if (mNormalBean.time_end != null) mNormalBean.time_end!!.replace("-", "") else null)
                        map.put(mNormalBean.name!!, mTimeStr02.toString())
                    }
                } else if (mNormalBean.getItemType() == 5 || mNormalBean.getItemType() == 7) {
                    val mTimeStr02 = StringBuffer()
                    if (mNormalBean.time_satart != null && mNormalBean.time_end != null) {
                        mTimeStr02.append(if (mNormalBean.time_satart != null) mNormalBean.time_satart!!.replace("-", "") else null)
                        mTimeStr02.append(":")
                        mTimeStr02.append(if (mNormalBean.time_end != null) mNormalBean.time_end!!.replace("-", "") else null)
                        map.put(mNormalBean.name!!, mTimeStr02.toString())
                    } else if (mNormalBean.time_satart != null && mNormalBean.time_end == null) {
                        mTimeStr02.append(if (mNormalBean.time_satart != null) mNormalBean.time_satart!!.replace("-", "") else null)
                        mTimeStr02.append(":")
                        map.put(mNormalBean.name!!, mTimeStr02.toString())
                    } else if (mNormalBean.time_satart == null && mNormalBean.time_end != null) {
                        mTimeStr02.append(":")
                        mTimeStr02.append(if (mNormalBean.time_end != null) mNormalBean.time_end!!.replace("-", "") else null)
                        map.put(mNormalBean.name!!, mTimeStr02.toString())
                    }
                } else if (mNormalBean.getItemType() == 6) {
                    // Numeric range rows (type 6) send "start:end" the same way. Example: start
                    // "1" with end "5" gives "1:5", and start alone gives "1:".
                    val count = StringBuffer()
                    if (mNormalBean.startnum != null && mNormalBean.endnum != null) {
                        count.append(mNormalBean.startnum).append(":").append(mNormalBean.endnum)
                        map.put(mNormalBean.name!!, count.toString())
                    } else if (mNormalBean.startnum != null && mNormalBean.endnum == null) {
                        count.append(mNormalBean.startnum).append(":")
                        map.put(mNormalBean.name!!, count.toString())
                    } else if (mNormalBean.startnum == null && mNormalBean.endnum != null) {
                        count.append(":").append(mNormalBean.endnum)
                        map.put(mNormalBean.name!!, count.toString())
                    }
                } else if (mNormalBean.getItemType() == 8) {
                    if (mNormalBean.tableName!=null && mNormalBean.tableName!="") {
                        if (mNormalBean.name!!.contains("atc") && mNormalBean.ischeck == 1) {
                            map.put("atcs_sel", mNormalBean.ischeck.toString())
                            atcs_sel = true
                        }
                        map.put(mNormalBean.name!!, mNormalBean.tableName!!)
                    }

                }
            }
            val stringBuffer = StringBuffer()
            // Advanced rows go into stringBuffer in the same value formats, each piece starting
            // with " _and ", which is what dataPrimaryFillShare splits on when the query is
            // carried back. Type-1 rows here also feed the display string.
            for (i in base_sear_num until dataList.size) {
                val mNormalBean = dataList.get(i)
                if (mNormalBean.getItemType() == 1&&mNormalBean.tableName!=null&&mNormalBean.tableName!="") {
                    if (mNormalBean.accurate != null && mNormalBean.accurate == "精确搜索") {
                        stringBuffer.append(" _and ")
                        stringBuffer.append(mNormalBean.name).append("_eq").append("=").append(mNormalBean.tableName)
                        mStringBuffer.append("$")
                        mStringBuffer.append(mNormalBean.name)
                        mStringBuffer.append("_eq")
                        mStringBuffer.append("=")
                        mStringBuffer.append(mNormalBean.label)
                        mStringBuffer.append(",")
                        mStringBuffer.append(mNormalBean.tableName)

                    } else {
                        stringBuffer.append(" _and ").append(mNormalBean.name).append("=").append(mNormalBean.tableName)
                        mStringBuffer.append("$")
                        mStringBuffer.append(mNormalBean.name)
                        mStringBuffer.append("=")
                        mStringBuffer.append(mNormalBean.label)
                        mStringBuffer.append(",")
                        mStringBuffer.append(mNormalBean.tableName)
                    }

                } else if (mNormalBean.getItemType() == 2) {
                    // For the database "fdaproducts", the type-2 field "zl" is sent as its own map
                    // entry instead of inside words, even when its value is the empty string.
                    if (href == "fdaproducts" && mNormalBean.name == "zl") {
                        mNormalBean.tableName?.let { map.put(mNormalBean.name!!, it) }
                    } else {
                        if (mNormalBean.tableName != null && mNormalBean.tableName != "") {
                            stringBuffer.append(" _and ").append(mNormalBean.name).append("=").append(mNormalBean.tableName.toString())
                        } else if (mNormalBean.tableName == null || mNormalBean.tableName == "") {
                            if (mNormalBean.ischeck == 1) {
                                stringBuffer.append(" _and ").append(mNormalBean.name).append("=").append(mNormalBean.tableName)
                            }
                        }
                    }

                } else if (mNormalBean.getItemType() == 3) {
                    if (mNormalBean.time_satart != null && mNormalBean.time_end != null) {
                        stringBuffer.append(" _and ").append(mNormalBean.name).append("=").append(if (mNormalBean.time_satart != null) mNormalBean.time_satart!!.replace("-", "") else null).append(":").append(if (mNormalBean.time_end != null) mNormalBean.time_end!!.replace("-", "") else null)
                    } else if (mNormalBean.time_satart != null && mNormalBean.time_end == null) {
                        stringBuffer.append(" _and ").append(mNormalBean.name).append("=").append(if (mNormalBean.time_satart != null) mNormalBean.time_satart!!.replace("-", "") else null).append(":")
                    } else if (mNormalBean.time_satart == null && mNormalBean.time_end != null) {
                        stringBuffer.append(" _and ").append(mNormalBean.name).append("=").append(":").append(if (mNormalBean.time_end != null) mNormalBean.time_end!!.replace("-", "") else null)
                    }

                } else if (mNormalBean.getItemType() == 6) {
                    if (mNormalBean.startnum != null && mNormalBean.endnum != null) {
                        stringBuffer.append(" _and ").append(mNormalBean.name).append("=").append(mNormalBean.startnum).append(":").append(mNormalBean.endnum)
                    } else if (mNormalBean.startnum != null && mNormalBean.endnum == null) {
                        stringBuffer.append(" _and ").append(mNormalBean.name).append("=").append(mNormalBean.startnum).append(":")
                    } else if (mNormalBean.startnum == null && mNormalBean.endnum != null) {
                        stringBuffer.append(" _and ").append(mNormalBean.name).append("=").append(":").append(mNormalBean.endnum)
                    }

                } else if (mNormalBean.getItemType() == 5 || mNormalBean.getItemType() == 7) {
                    if (mNormalBean.time_satart != null && mNormalBean.time_end != null) {
                        stringBuffer.append(" _and ").append(mNormalBean.name).append("=").append(if (mNormalBean.time_satart != null) mNormalBean.time_satart!!.replace("-", "") else null).append(":").append(if (mNormalBean.time_end != null) mNormalBean.time_end!!.replace("-", "") else null)
                    } else if (mNormalBean.time_satart != null && mNormalBean.time_end == null) {
                        stringBuffer.append(" _and ").append(mNormalBean.name).append("=").append(if (mNormalBean.time_satart != null) mNormalBean.time_satart!!.replace("-", "") else null).append(":")
                    } else if (mNormalBean.time_satart == null && mNormalBean.time_end != null) {
                        stringBuffer.append(" _and ").append(mNormalBean.name).append("=").append(":").append(if (mNormalBean.time_end != null) mNormalBean.time_end!!.replace("-", "") else null)
                    }

                } else if (mNormalBean.getItemType() == 8) {
                    if (mNormalBean.tableName!=null && mNormalBean.tableName!="") {
                        if (mNormalBean.name!!.contains("atc") && mNormalBean.ischeck == 1) {
                            map.put("atcs_sel", mNormalBean.ischeck.toString())
                            atcs_sel = true
                        }
                        stringBuffer.append(" _and ")
                        stringBuffer.append(mNormalBean.name)
                        stringBuffer.append("=")
                        stringBuffer.append(mNormalBean.tableName.toString())
                    }

                }

            }
            // words is added only when it has content and App holds user info.
            if (!TextUtils.isEmpty(stringBuffer) && App.app.getUserInfo() != null) {
                map.put("words", stringBuffer.toString())
                LogUtil.e("words---->" + stringBuffer.toString())
            }
            if (!TextUtils.isEmpty(mStringBuffer)) {
                try {
                    // substring(1) drops the leading "$" before the text is URL-encoded as UTF-8.
                    // Example: "$a=A,x$b=B,y" becomes "a=A,x$b=B,y".
                    map.put("searchname_zh", URLEncoder.encode(mStringBuffer.toString().substring(1, mStringBuffer.toString().length), "UTF-8"))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

            }
            // order is added only when the list has rows, while the three values below are added
            // in any case.
            if (order != null) {
                map.put("order", order.toString())
            }

        }

        if (filter_condition != null) {
            map.put("filter_condition", filter_condition.toString())
        }
        if (searchwords != null) {
            map.put("searchwords", searchwords.toString())
        }
        if (comprehensive != null) {
            map.put("comprehensive", comprehensive.toString())
        }
        // type and label in the call below are the String fields read from the arguments, not the
        // Int tab number held in typeAdapter.
        val href_title = this.href_title
        if (href_title != null && href != null) {
            view.goIntent(href, href_title, map, title, type, label, configViewModel, atcs_sel, arrayListFilter)
        }

    }

    /**
     * Retries a tab after the view shows its empty state. If that tab's settings never arrived, it
     * requests them again, and their success reloads the form. Otherwise it reloads only the form.
     */
    override fun emptyLoad(type: Int) {
        //如果点击空界面需要重新加载时
        if (type == 1) {
            if (configViewModel == null) {
                if (href01 != null) {
                    configView(href01!!, 1)
                }
            } else {
                if (href01 != null) {
                    OnSearchDB()
                }
            }
        } else {
            if (configViewModel2 == null) {
                if (href02 != null) {
                    configView(href02!!, 2)
                }
            } else {
                if (href02 != null) {
                    OnSearchDB02()
                }
            }
        }
    }
    //清空共享数据
    private fun clearShareData() {

        // Called after a carried-over query has been sent, so the values it resets go out only
        // once and later form loads are not prefilled. The filter list is emptied in place rather
        // than replaced.
        if (arrayListFilter.size > 0) {
            arrayListFilter.clear()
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
}
