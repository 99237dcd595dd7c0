/*
 * Turns one detail-page response into calls on a DBDetilsDate.View, using the page key href to
 * choose per-page rules. onDbDetailDeal checks the response code and, on 200, runs three passes in
 * a fixed order over the "data" object: the main record split into header and content rows, then
 * the list sections named by a cached per-href config, then the extendList entries. The first pass
 * may store specialWord, and the second pass copies it onto collapsed section rows, so the first
 * pass must run before the second. Config beans passed in are changed in place, so callers see the
 * filled detail_value, label, urllabel and jump_id on their own objects afterwards.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.product

import android.util.Log

import com.google.gson.JsonObject
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.DBDetailSpecialMessage
import com.valderel.android.retrofit.Columns
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.DBDetailDataDealAction
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.DBDetilsDate
import com.valderel.android.util.DanweiUtils
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.LogUtil
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * One instance holds href and specialWord across calls, so a specialWord found in one response
 * stays set for later responses unless a later pass overwrites it.
 */
class DBDetailDataDealReport : DBDetailDataDealAction {

    /**
     * Receives every result of this class: onShowNull for a non-200 code, onLoadData for the main
     * record, onDBDetailSpecialField for sections and onDBDetailExtendList for extra entries.
     */
    var view: DBDetilsDate.View
    /**
     * Page key compared with literals such as "report", "ndc", "ypzl", "qixie", "yaopinzhongbiao"
     * and "orangebook", and also used as the top-level key into the cached "duobiao" config in
     * onCommonDealSpecialField.
     */
    var href: String
    /**
     * Set during onDBDEtailDealCommon from the "productndc" row on "ndc" pages or a matching
     * header row on "report" pages, and read in onCombinationInfoconfs when a section is collapsed
     * to one row.
     */
    private var specialWord: String? = ""

    //构造方法
    constructor(view: DBDetilsDate.View, href: String) {
        this.view = view
        this.href = href
    }

    /**
     * The Gson object is turned into text and parsed again as org.json. A JSONException from any
     * of the three passes is only printed, so a pass that throws skips the passes after it while
     * view calls already made remain.
     */
    override fun onDbDetailDeal(
        respone: JsonObject,
        list: List<ConfigViewModel.DataBean.InfoconfBean>
    ) {
        try {
            val root = JSONObject(respone.toString())
            val code = root.getInt("code")
            if (code == 200) {
                // Throws JSONException, caught below, if "data" or the Columns.DBDetail object is
                // missing, in which case the view gets no call at all.
                val jsonObjectModel = root.getJSONObject("data").getJSONObject(Columns.DBDetail)
                // Must run first, because it sets specialWord, which the next call attaches to
                // collapsed section rows.
                onDBDEtailDealCommon(jsonObjectModel, list)
                // Reads the whole "data" object and not just the record, because section keys sit
                // beside the record object.
                onCommonDealSpecialField(root.getJSONObject("data"))
                extendList(root.getJSONObject("data"))
            } else {
                // Only a non-200 code leads here; a code of 200 with a bad body ends in the catch
                // instead and leaves the view untouched.
                view.onShowNull()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * 药品注册的详情页面，进行common处理数据
     */
    fun onDBDEtailDealCommon(
        jsonObjectmodel: JSONObject,
        list: List<ConfigViewModel.DataBean.InfoconfBean>
    ) {
        // Walks the config list in order and mutates each bean. A bean with a non-null modeltyle
        // goes to headerList and every other bean goes to contentList, so both lists keep config
        // order. Beans whose field is absent from the record are still added, carrying whatever
        // detail_value they already had.
        var headerList: ArrayList<ConfigViewModel.DataBean.InfoconfBean> = ArrayList()
        var contentList: ArrayList<ConfigViewModel.DataBean.InfoconfBean> = ArrayList()
        // With an empty config list the loop is skipped, but onLoadData still receives two empty
        // lists and the raw record.
        if (list.size > 0)
            for (index in list.indices) {
                val detailBean = list[index]
                // getString turns numbers and booleans into text and JSON null into the text
                // "null".
                if (jsonObjectmodel.has(detailBean.field)) {
                    var value = jsonObjectmodel.getString(detailBean.field)
                    // When data_content is set, the raw value is passed through
                    // StringUtils.strSplit; an empty result brings back the raw value, so the row
                    // is never blanked by this mapping.
                    if (detailBean.data_content != null && detailBean.data_content!!.isNotEmpty()) {
                        value = StringUtils.strSplit(detailBean.data_content, value)
                        if (value.isEmpty()) {
                            value = jsonObjectmodel.getString(detailBean.field)
                        }
                    }

                    //按千分位转换金额
                    if (detailBean.thousands == 1) {
                        try {
                            var trasitionValue =
                                DanweiUtils.moneyTransition(value)
                            if (trasitionValue != null && trasitionValue != "") {
                                value = trasitionValue
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    // Stored before the page-specific rules below, which can overwrite it.
                    detailBean.detail_value = value

                    if (href == "report") {
                        // On "report" pages the "atc" row ignores its own field value and shows
                        // the "atc_cate_arr" array instead; if that array is absent the row
                        // becomes empty.
                        if (detailBean.field == "atc") { //唯一需要特殊处理的

                            var atc_cate_arr = jsonObjectmodel.optJSONArray("atc_cate_arr")
                            val stringBuffer = StringBuffer()
                            if (atc_cate_arr != null) {
                                // Joins the items with newlines, with no separator after the last
                                // one; for example ["A","B","C"] becomes "A\nB\nC".
                                for (index in 0 until atc_cate_arr.length()) {
                                    stringBuffer.append(atc_cate_arr.get(index))
                                    if (index != atc_cate_arr.length() - 1) {
                                        stringBuffer.append("\n")
                                    }
                                }
                                detailBean.detail_value = stringBuffer.toString()
                            } else {
                                detailBean.detail_value = ""
                            }

                        }
                    }
                }

                //获取搜索的词汇
                if (detailBean.field.equals("productndc") && href == "ndc") {
                    specialWord = detailBean.detail_value
                }

                /*
                 * 如果有列表样式，直接进行列表转换展示。
                 */
                if (detailBean.modeltyle != null) {
                    // Only on "ypzl" pages, and only for the manufacturer header row, is the extra
                    // "fake" key read.
                    if (href == "ypzl") {
                        if (detailBean.field.equals("manufacturer")) {
                            // Only the manufacturer row on the ypzl page looks at "fake".
                            // An absent key reads as "". A match appends a fixed suffix to the
                            // shown value.
                            val jsonStr = jsonObjectmodel.optString("fake")
                            if (jsonStr != null && jsonStr == "假冒") {
                                var maunfactory = StringBuffer(detailBean.detail_value)
                                    .append("被假冒")
                                    .toString()
                                detailBean.detail_value = maunfactory
                            }
                        }
                    }

                    //获取搜索的词汇
                    if (href == "report" && detailBean.modeltyle == "2" && detailBean.rule == 0) {
                        specialWord = detailBean.detail_value
                    }

                    //获取搜索的词汇
                    if (href == "ndc" && detailBean.field.equals("productndc")) {
                        specialWord = detailBean.detail_value
                    }
                    // Header rows are added after every page-specific change, so the view sees the
                    // final detail_value.
                    headerList.add(detailBean)

                } else {
                    /*
                    *  文字类型的显示
                    */
                    if (detailBean.url != null && detailBean.url == "1") {

                        // An empty JSON object means no file, so it is shown as an empty value.
                        if (detailBean.detail_value == "{}") {
                            detailBean.detail_value = ""
                        }

                        // The next four checks replace the configured label for certain fields on
                        // "qixie" pages; they change only the label, not the value.
                        if (href == "qixie" && detailBean.field == "xhgg") {
                            detailBean.label = "型号规格"
                        }

                        if (href == "qixie" && detailBean.field.equals("jgzc")) {
                            detailBean.label = "结构及组成/主要组成成分"
                        }

                        if (href == "qixie" && detailBean.field.equals("syfw")) {
                            detailBean.label = "适用范围/预期用途"
                        }
                        if (href == "qixie" && detailBean.field.equals("tj")) {
                            detailBean.label = "产品储存条件及有效期"
                        }
                        //文件的情况还{"down":"","source":""}
                        if (detailBean.detail_value != null
                            && (detailBean.detail_value!!.indexOf("source") != -1 || detailBean.detail_value!!.indexOf(
                                "down"
                            ) != -1)

                        ) {
                            try {
                                var detailObject = JSONObject(detailBean.detail_value)
                                // The "url" row on "yaopinzhongbiao" pages always gets the fixed
                                // label "查看" and ignores "source", but it still takes "down" as
                                // its value.
                                if (href == "yaopinzhongbiao" && detailBean.field.equals("url")) {
                                    detailBean.urllabel = "查看"
                                } else {
                                    if (detailObject.has("source"))
                                        detailBean.urllabel = detailObject?.getString("source")

                                }

                                if (detailObject.has("down"))
                                    detailBean.detail_value = detailObject.getString("down")
                            } catch (ex: Exception) {

                            }
                        }
                    }
                    //碰到“来源文件”这一项
                    if ("来源文件" == detailBean.label) {
                        detailBean.jump_id = jsonObjectmodel.getString("jump_id")
                    }
                    contentList.add(detailBean)
                }
            }
        // Called exactly once per pass unless an exception escapes first; the raw record goes
        // along so the view can read keys that no config row names.
        view.onLoadData(headerList, contentList, jsonObjectmodel)
    }


    /*
       药品注册的公共资源处理。
    */
    fun onCommonDealSpecialField(jsonObjectmodel: JSONObject) {
        // Builds the section list as a flat sequence: for each section with rows, a header message
        // from onCombinationTop is followed by its item messages from onCombinationInfoconfs. The
        // view is called only when at least one message was made.
        var dbDetailConfigPro: JSONObject
        var zhiliao = SharePrenceHelper.getStringData("duobiao")
        // Reads a cached JSON string; text that is not a JSON object, or a config without this
        // href or without "detailConfig", throws JSONException up to onDbDetailDeal, which skips
        // extendList as well.
        var zhiliaoDatas = JSONObject(zhiliao)
        dbDetailConfigPro =
            zhiliaoDatas.getJSONObject(this.href).getJSONObject("detailConfig")

        var specialBeans = ArrayList<DBDetailSpecialMessage>()
        // Sections appear in the order that the config object's keys iterate, not in the order of
        // the response.
        val strings = dbDetailConfigPro.keys()

        while (strings.hasNext()) {
            /*
            * 通过必要的条件筛选，得出最终特殊化资源的数据集合
            * 然后将它传入到view当中，进行指定的渲染操作
            */
            var key = strings.next()
            // Each config key counts only if the response has a non-null value for it; "detail"
            // and "title" are never treated as sections.
            if (jsonObjectmodel.has(key) && !jsonObjectmodel.isNull(key)
                && key != "detail" && key != "title"
            ) {

                // The config value for a section key is a JSON array of row templates, turned into
                // InfoconfBean objects and reused as templates for every item row.
                var filedBeans = JsonUtils.jsonToArray(
                    dbDetailConfigPro.getString(key),
                    ConfigViewModel.DataBean.InfoconfBean::class.java
                )

                var combinationBean = onCombinationTop(key)

                var itemsCount = 0
                var array: JSONArray? = null

                // An empty string means a section with no data, so it adds neither a header nor
                // rows.
                if (jsonObjectmodel.getString(key) == "") {
                    continue
                }

                //防止json的格式不一致
                val mvalue = JSONTokener(jsonObjectmodel.getString(key)).nextValue()
                // A bare array keeps itemsCount at 0, so its title gets no count and
                // onCombinationInfoconfs lists every element.
                if (mvalue is JSONArray) {
                    array = jsonObjectmodel.getJSONArray(key)
                    if (array != null && array.length() > 0) {
                        specialBeans.add(combinationBean)
                    }

                } else {
                    // Any value that is neither an array nor an object, such as a number or plain
                    // text, makes getJSONObject throw, which stops all later sections.
                    val jsonObjectSpecficle = jsonObjectmodel.getJSONObject(key)
                    // Two object shapes are accepted: {"List":{"res":[...],"count":n}} and
                    // {"res":[...],"count":n}. An object with neither key leaves array null, so
                    // the section adds nothing.
                    if (jsonObjectSpecficle.has("List")) {
                        val jsonObjectList = jsonObjectSpecficle.optJSONObject("List")
                        if (jsonObjectList != null) {
                            array = jsonObjectList.optJSONArray("res")
                            itemsCount = jsonObjectList.optInt("count")
                        }
                        // A count above 1 adds it to the title; for example "临床试验" with count 5
                        // becomes "临床试验（  5  )". A null title, which an unknown key gives, stays
                        // null.
                        if (itemsCount > 1) {
                            combinationBean.titleText =
                                combinationBean.titleText?.let { title ->
                                    StringBuffer(title).append("（  ").append(itemsCount).append(
                                        "  )"
                                    )
                                        .toString()
                                }
                        }

                        // The header is added only when there is at least one item, so sections
                        // with no items vanish from the list.
                        if (array != null && array.length() > 0) {
                            specialBeans.add(combinationBean)
                        }

                    } else if (jsonObjectSpecficle.has("res")) {
                        array = jsonObjectSpecficle.optJSONArray("res")
                        itemsCount = jsonObjectSpecficle.optInt("count")
                        if (itemsCount > 1) {
                            combinationBean.titleText =
                                combinationBean.titleText?.let { title ->
                                    StringBuffer(title).append("（  ").append(itemsCount).append(
                                        "  )"
                                    ).toString()
                                }
                        }

                        if (array != null && array.length() > 0) {
                            specialBeans.add(combinationBean)
                        }
                    }
                }

                // The items get the title after any count suffix is added. An empty array still
                // reaches onCombinationInfoconfs, which then returns an empty list.
                var specialList: ArrayList<DBDetailSpecialMessage>? = null
                if (array != null) {
                    specialList = onCombinationInfoconfs(
                        array,
                        key,
                        filedBeans,
                        itemsCount,
                        combinationBean.titleText
                    )
                }
                if (specialList != null) {
                    specialBeans.addAll(specialList)
                }
            }
        }

        if (specialBeans.size > 0) {
            view.onDBDetailSpecialField(specialBeans)
        }
    }


    /**
     * Makes one message per array element, each carrying its own copies of the row templates
     * filled from that element. When num, the count from the server rather than the array length,
     * is above 1, only the first element is kept and marked with more = 1 and specialWord. For
     * example a count of 5 with 5 elements gives one row, and a count of 0 or 1 gives one row per
     * element.
     */
    fun onCombinationInfoconfs(
        jsonArray: JSONArray,
        key: String,
        arrayInfos: List<ConfigViewModel.DataBean.InfoconfBean>,
        num: Int,
        titleText: String?
    ): ArrayList<DBDetailSpecialMessage> {

        var beansList = ArrayList<DBDetailSpecialMessage>()

        if (jsonArray.length() > 0) {

            for (index in 0 until jsonArray.length()) {

                // Throws JSONException if an element is not an object; this ends the whole section
                // pass in the caller's catch.
                var jsonObject = jsonArray.getJSONObject(index)

                var detailSpecialItem =
                    onCombinationContent(key, jsonObject)

                // Each item carries the section title, including any count suffix, so the view can
                // link rows to their header.
                detailSpecialItem.titleText = titleText

                LogUtil.e("leftText---->" + detailSpecialItem.leftText + "---num-->" + num)

                detailSpecialItem.datailBean =
                    ArrayList<ConfigViewModel.DataBean.InfoconfBean>()

                // Copies each template by a JSON round trip, because the same template list serves
                // every element; changing a template directly would carry one row's values into
                // the next.
                for (indx in arrayInfos.indices) {
                    //深拷贝模型
                    val bean = JsonUtils.jsonToObject(
                        JsonUtils.objectToJson(arrayInfos[indx]),
                        ConfigViewModel.DataBean.InfoconfBean::class.java
                    )

                    if (jsonObject.has(bean.field)) {
                        var value: String
                        // This field joins two values from the element; for example "A" and "B"
                        // give "AB". A missing "zhuceleixing" makes getString throw.
                        if (bean.field == "yaopinleixing_1") {
                            value = jsonObject.getString(bean.field) + jsonObject.getString("zhuceleixing")
                        } else
                            value = jsonObject.getString(bean.field)

                        // getString turns JSON null into the text "null", so this maps it to an
                        // empty value.
                        if (value != "null") {
                            bean.detail_value = value
                        } else {
                            bean.detail_value = ""
                        }

                        //Strtype==0 代表单项，为 2 代表文件列表下载

                        //它的本质是做url的跳转
                        if (bean.strtype == "0") {

                            if (bean.url == "1") {
                                if (bean.detail_value != null && bean.detail_value != "") {
                                    if (href == "orangebook") {
                                        bean.detail_value =
                                            "http://files.example/" + bean.detail_value
                                    } else {
                                        bean.detail_value =
                                            "https:" + bean.detail_value + " "
                                    }

                                    bean.urllabel = "下载"
                                } else {
                                    bean.urllabel = ""
                                }
                            } else {
                                if (bean.detail_value == "null") {
                                    bean.detail_value = ""
                                }
                            }

                        } else if (bean.strtype == "2") {
                            if (href == "report") {
                                try {
                                    val mvalue =
                                        JSONTokener(bean.detail_value).nextValue()
                                    if (mvalue is JSONArray) {
                                        var mArray = JSONArray(bean.detail_value)
                                        if (mArray.length() > 0) {
                                            var fileValue = mArray.get(0)
                                            if (fileValue == "") {
                                                bean.detail_value = fileValue as String?
                                                bean.urllabel = ""
                                            } else {
                                                bean.detail_value =
                                                    "http:$fileValue"
                                                bean.urllabel = "下载"
                                            }
                                        }
                                    } else {

                                        // A value that is not an array gets "http:" in front
                                        // unless it already contains "http:" or "https:"; an empty
                                        // value gets empty labels.
                                        if (bean.detail_value == "") {
                                            bean.detail_value = ""
                                            bean.urllabel = ""
                                        } else {
                                            if (!bean.detail_value!!.contains("http:") &&
                                                !bean.detail_value!!.contains("https:")
                                            ) {
                                                bean.detail_value =
                                                    "http:" + bean.detail_value
                                            } else {
                                                bean.detail_value =
                                                    bean.detail_value
                                            }
                                            bean.urllabel = "下载"
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A parse failure is only logged, so the row keeps the value
                                    // it had before this block.
                                    Log.d("TAG", "onCombinationInfoconfs: " + bean.detail_value)
                                }
                            }
                        } else {
                            // Only strtype "1" gets here, since "0" and "2" are handled above. It
                            // prefixes the raw value read from the element with the fixed
                            // file-host prefix and labels it "点击查看".
                            if (bean.strtype == "0" || bean.strtype == "1") {
                                bean.detail_value = "http://files.example/" + value
                                bean.urllabel = "点击查看"
                            }
                        }
                    } else {
                        //没有这个字段需要约定的接口需要解析
                        if (bean.field.equals("spjl")) {
                            bean.rule = 2
                            bean.tips = "该功能为电脑端VIP权限，APP会员暂无法使用"
                        } else {
                            bean.rule = 1
                            bean.tips = "开通VIP会员，立享海量数据和更多权限"
                        }
                    }
                    detailSpecialItem.datailBean?.add(bean)
                }

                // The section key lets the view tell which section an item belongs to.
                detailSpecialItem.key = key
                //当数据条符合条件时，返回该条数据
                if (num > 1) {
                    detailSpecialItem.more = 1
                    detailSpecialItem.specialWord = specialWord
                    beansList.add(detailSpecialItem)
                    break
                }
                beansList.add(detailSpecialItem)
            }

        }

        return beansList
    }

    //组合里面的item组建
    private fun onCombinationTop(key: String): DBDetailSpecialMessage {
        // Builds the header message for a section, with type 0, a title and two column captions. A
        // key not listed here leaves all three texts unset, so a count suffix is skipped and the
        // items carry a null title.
        val specialMessage = DBDetailSpecialMessage()
        specialMessage.type = 0
        when (key) {
            "zhucelist" -> {
                specialMessage.titleText = "中国注册申报"
                specialMessage.leftText = "受理号"
                specialMessage.centerText = "药品名称"
            }
            "lcsyxx" -> {
                specialMessage.titleText = "临床试验信息"
                specialMessage.leftText = "试验分类"
                specialMessage.centerText = "试验分期"
            }
            "sspzeu" -> {
                specialMessage.titleText = "上市批准_欧盟"
                specialMessage.leftText = "药品名称"
                specialMessage.centerText = "上市许可持有人"
            }
            "sspzjp" -> {
                specialMessage.titleText = "上市批准_日本"
                specialMessage.leftText = "商标名"
                specialMessage.centerText = "申请公司"
            }
            "sspzus" -> {
                specialMessage.titleText = "上市批准_美国"
                specialMessage.leftText = "商标名"
                specialMessage.centerText = "申请机构"
            }
            "drugstandard" -> {
                specialMessage.titleText = "药品标准"
                specialMessage.leftText = "药品名称"
                specialMessage.centerText = "药品来源"
            }
            "bcs_usa" -> {
                specialMessage.titleText = "BCS分类（美国）"
                specialMessage.leftText = "药品名称"
                specialMessage.centerText = "BCS分类"
            }
            "bcs_who" -> {
                specialMessage.titleText = "BCS分类（WHO）"
                specialMessage.leftText = "药品名称"
                specialMessage.centerText = "BCS分类"
            }
            "guigeshuomingList" -> {
                specialMessage.titleText = "包装规格"
                specialMessage.leftText = "NDC包装代码"
                specialMessage.centerText = "包装描述"
            }
            "cfda" -> {
                specialMessage.titleText = "NMPA公布参比制剂"
                specialMessage.leftText = "药品通用名"
                specialMessage.centerText = "规格"
            }
            "jgxx" -> {
                specialMessage.titleText = "各参加机构信息"
                specialMessage.leftText = "机构名称"
                specialMessage.centerText = "主要研究者"
            }

            "lssp" -> {
                specialMessage.titleText = "原始申请或者临时审批"
                specialMessage.leftText = "提交类型"
                specialMessage.centerText = "提交状态日期"
            }
            "pjfb" -> {
                specialMessage.titleText = "批件发布"
                specialMessage.leftText = "批件发布时间"
                specialMessage.centerText = "审批结论"
            }
            "pjyj" -> {
                specialMessage.titleText = "批件邮寄"
                specialMessage.leftText = "邮寄地址"
                specialMessage.centerText = "EMS编号"
            }
            "ypxx" -> {
                specialMessage.titleText = "与该申请号相关的药品信息"
                specialMessage.leftText = "剂型/给药途径"
                specialMessage.centerText = "规格/剂量"
            }
            "yzcb" -> {
                specialMessage.titleText = "示例推荐参比"
                specialMessage.leftText = "药品名称"
                specialMessage.centerText = "商标名"
            }
            "sbzxx" -> {
                specialMessage.titleText = "申办者信息"
                specialMessage.leftText = "申办者单位"
                specialMessage.centerText = "经费来源"
            }
            "zyyjzxx" -> {
                specialMessage.titleText = "主要研究者信息"
                specialMessage.leftText = "研究者单位名称"
                specialMessage.centerText = "研究者姓名"
            }
            "instruct" -> {
                specialMessage.titleText = "药品说明书"
                specialMessage.leftText = "药品名称"
                specialMessage.centerText = "来源"
            }
            "sspzchina" -> {
                specialMessage.titleText = "上市批准_中国"
                specialMessage.leftText = "药品名称"
                specialMessage.centerText = "生产厂商"
            }
            "yaopinzhongbiao" -> {
                specialMessage.titleText = "中标信息"
                specialMessage.leftText = "药品名称"
                specialMessage.centerText = "生产企业"
            }
            "clinicallist" -> {
                specialMessage.titleText = "临床试验"
                specialMessage.leftText = "注册题目"
                specialMessage.centerText = "研究阶段"

            }
            "sspzcountries" -> {
                specialMessage.titleText = "主要上市国家/地区"
                specialMessage.leftText = "国家名"
                specialMessage.centerText = "商标名"
            }
        }
        return specialMessage
    }

    //组合里面的content内容组建
    private fun onCombinationContent(key: String, jsonObject: JSONObject): DBDetailSpecialMessage {

        // Fills the two column cells of one item from two fields of the element, chosen by the
        // section key. A missing field shows "查看" and sets that side's perssion to 1 to mark it
        // locked. An unknown key returns a message with no texts set.
        val specialMessage = DBDetailSpecialMessage()
        when (key) {
            "zhucelist" -> {
                if (jsonObject.has("shoulihao")) {
                    // getString turns JSON null into the text "null" and numbers into text, so
                    // those show as-is in the cell.
                    specialMessage.leftText = (jsonObject.getString("shoulihao"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("name")) {
                    specialMessage.centerText = (jsonObject.getString("name"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }
            "lcsyxx" -> {
                if (jsonObject.has("sort")) {
                    specialMessage.leftText = (jsonObject.getString("sort"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("phase")) {
                    specialMessage.centerText = (jsonObject.getString("phase"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion =(1)
                }
            }

            "sspzeu" -> {
                if (jsonObject.has("product")) {
                    specialMessage.leftText = (jsonObject.getString("product"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("holder")) {
                    specialMessage.centerText = (jsonObject.getString("holder"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion =(1)
                }
            }

            "sspzjp" -> {

                if (jsonObject.has("bandname")) {
                    specialMessage.leftText = (jsonObject.getString("bandname"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("company")) {
                    specialMessage.centerText = (jsonObject.getString("company"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }
            "sspzus" -> {
                if (jsonObject.has("drugname")) {
                    specialMessage.leftText = (jsonObject.getString("drugname"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("sqjg")) {
                    specialMessage.centerText = (jsonObject.getString("sqjg"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }
            "drugstandard" -> {
                if (jsonObject.has("name")) {
                    specialMessage.leftText = (jsonObject.getString("name"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("source")) {
                    specialMessage.centerText = (jsonObject.getString("source"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }
            "bcs_usa" -> {
                if (jsonObject.has("name")) {
                    specialMessage.leftText = (jsonObject.getString("name"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("bcs")) {
                    specialMessage.centerText = (jsonObject.getString("bcs"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }
            "bcs_who" -> {
                if (jsonObject.has("drug")) {
                    specialMessage.leftText = (jsonObject.getString("drug"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("bcs")) {
                    specialMessage.centerText = (jsonObject.getString("bcs"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }
            "guigeshuomingList" -> {

                if (jsonObject.has("ndcpackagecode")) {
                    specialMessage.leftText = (jsonObject.getString("ndcpackagecode"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("packagedescription")) {
                    specialMessage.centerText = (jsonObject.getString("packagedescription"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }
            "cfda" -> {

                if (jsonObject.has("name")) {
                    specialMessage.leftText = (jsonObject.getString("name"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("strength")) {
                    specialMessage.centerText = (jsonObject.getString("strength"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }
            "jgxx" -> {

                if (jsonObject.has("jgmc")) {
                    specialMessage.leftText = (jsonObject.getString("jgmc"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("zyyjz")) {
                    specialMessage.centerText = (jsonObject.getString("zyyjz"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }
            "lssp" -> {
                if (jsonObject.has("submissiontype")) {
                    specialMessage.leftText = (jsonObject.getString("submissiontype"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("submissionstatusdate")) {
                    specialMessage.centerText = (jsonObject.getString("submissionstatusdate"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }

            "pjfb" -> {
                if (jsonObject.has("pjfbsj")) {
                    specialMessage.leftText = (jsonObject.getString("pjfbsj"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("spjl")) {
                    specialMessage.centerText = (jsonObject.getString("spjl"))
                } else {
                    // Unlike the other cases, a missing "spjl" field here shows the text "spjl"
                    // instead of "查看", though it is still marked locked.
                    specialMessage.centerText = "spjl"
                    specialMessage.centerPerssion = (1)
                }
            }

            "pjyj" -> {
                if (jsonObject.has("yjdz")) {
                    specialMessage.leftText = (jsonObject.getString("yjdz"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("ems")) {
                    specialMessage.centerText = (jsonObject.getString("ems"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }

            "ypxx" -> {

                if (jsonObject.has("form")) {
                    specialMessage.leftText = (jsonObject.getString("form"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("strength")) {
                    specialMessage.centerText = (jsonObject.getString("strength"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }

            "yzcb" -> {

                if (jsonObject.has("name")) {
                    specialMessage.leftText = (jsonObject.getString("name"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("tradename")) {
                    specialMessage.centerText = (jsonObject.getString("tradename"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }


            "sbzxx" -> {
                if (jsonObject.has("company")) {
                    specialMessage.leftText = (jsonObject.getString("company"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("source")) {
                    specialMessage.centerText = (jsonObject.getString("source"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }

            "zyyjzxx" -> {
                if (jsonObject.has("institutes")) {
                    specialMessage.leftText = (jsonObject.getString("institutes"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("researcher")) {
                    specialMessage.centerText = (jsonObject.getString("researcher"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }

            "instruct" -> {

                if (jsonObject.has("name")) {
                    specialMessage.leftText = (jsonObject.getString("name"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("source")) {
                    specialMessage.centerText = (jsonObject.getString("source"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }

            "sspzchina" -> {

                if (jsonObject.has("name")) {
                    specialMessage.leftText = (jsonObject.getString("name"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("shengchanqiye")) {
                    specialMessage.centerText = (jsonObject.getString("shengchanqiye"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }
            "yaopinzhongbiao" -> {

                if (jsonObject.has("name")) {
                    specialMessage.leftText = (jsonObject.getString("name"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("shengchanqiye")) {
                    specialMessage.centerText = (jsonObject.getString("shengchanqiye"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }

            "clinicallist" -> {
                if (jsonObject.has("title")) {
                    specialMessage.leftText = (jsonObject.getString("title"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("phases")) {
                    specialMessage.centerText = (jsonObject.getString("phases"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }
            "sspzcountries" -> {
                if (jsonObject.has("cname")) {
                    specialMessage.leftText = (jsonObject.getString("cname"))
                } else {
                    specialMessage.leftText = ("查看")
                    specialMessage.leftPerssion = (1)
                }

                if (jsonObject.has("sbm")) {
                    specialMessage.centerText = (jsonObject.getString("sbm"))
                } else {
                    specialMessage.centerText = ("查看")
                    specialMessage.centerPerssion = (1)
                }
            }
        }
        return specialMessage
    }

    fun extendList(jsonObject: JSONObject) {
        // Created outside the try so that the catch can pass along the entries mapped before a
        // failure.
        var mList = ArrayList<ExtendListModel>()
        try {
            // The view is only called when "extendList" exists, and it is then called even with an
            // empty list. An exception delivers the entries mapped before it.
            if (jsonObject.has("extendList")) {
                // A value that is not an array makes getJSONArray throw, and the catch then
                // delivers an empty list.
                var extendList = jsonObject.getJSONArray("extendList")
                if (extendList != null && extendList.length() > 0) {
                    for (i in 0 until extendList.length()) {
                        // Each element is turned into text and mapped by JsonUtils into an
                        // ExtendListModel; an element that is not an object throws at
                        // getJSONObject.
                        var extendModel = JsonUtils.jsonToObject(
                            extendList!!.getJSONObject(i).toString(),
                            ExtendListModel::class.java
                        )
                        mList.add(extendModel)
                    }
                }
                view.onDBDetailExtendList(mList)
            }

        } catch (e: Exception) {
            e.toString()
            // The view receives whatever mList holds at the point of failure, possibly nothing.
            view.onDBDetailExtendList(mList)
        }
    }
}
