/*
 * Shows one section of a drug record as a paged list with pull-to-refresh. The intent extras
 * choose the section, the presenter fetches its rows, and the rows come back through getdata. Each
 * response row becomes a DBDetailSpecialMessage. Its two summary columns come from
 * onCombinationContent, and its detail items are copies of a field configuration stored as JSON in
 * preferences under the href section's detailConfig. onCombinationTop gives the header labels for
 * the same key, so the id extra must name a key that both switch statements handle. One parameter
 * map is updated by init, load-more and refresh before each presenter call, while the page-state
 * manager from DBProession switches between the loading, content, empty, error and
 * permission-denied views.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.special_message_dbdetail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife

import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.interfaces.ILoadMoreFooter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDBDetailSpecialMessage
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.DBDetailSpecialMessage
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.wight.CoustomLoad
import com.valderel.android.wight.CoustomRefresh

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Serves as the presenter's View and as the click target for the page-state views. It reads the
 * id, specialWord, title, href and commonId string extras; any extra that is missing stays null.
 */
class YaoWuDetilsAct : BaseActivity<YaoWudetilsPresenter>(), YaoWuDetilsDate.View, PageStateManagerClick {
    /**
     * Presenter callback that ends loading by showing the list content.
     */
    override fun onHideLoading() {
        pageStateManager.showContent()

    }

    /**
     * Shows the empty-state view, whose taps are handled by onClickEmpty.
     */
    override fun onShowNull() {
        pageStateManager.showEmpty()
    }

    /**
     * Shows the error view, whose taps are handled by onClickErr.
     */
    override fun onShowNetError() {
        pageStateManager.showError()
    }

    /**
     * Header label that shows the section's left column title once a page with rows arrives.
     */
    @JvmField
    @BindView(R.id.tv_label)
    var tvLabel: TextView? = null
    /**
     * Header label that shows the section's center column title, set together with tvLabel.
     */
    @JvmField
    @BindView(R.id.tv_label1)
    var tvLabel1: TextView? = null
    /**
     * Holds the rows. When it is not bound, init builds no DBProession and the page-state manager
     * stays null.
     */
    @JvmField
    @BindView(R.id.rec_result)
    var recResultList: LRecyclerView? = null
    @JvmField
    @BindView(R.id.lin_title)
    var linTitle: LinearLayout? = null


    /**
     * Created in initRecResult only when both commonId and dbtitle are present. Every use is
     * null-checked, so a missing extra leaves the list without rows instead of failing.
     */
    private var mAdapterSpecialField: AdapterDBDetailSpecialMessage? = null
    /**
     * Current page, starting at 1. Load-more pre-increments it and refresh resets it, and each
     * change is copied into hashMap as text before a request.
     */
    private var page = 1
    /**
     * Request parameters passed to the presenter: ylbm from specialWord when present, pageSize
     * fixed at 15, and page.
     */
    private val hashMap = HashMap<String, String>()
    private var dbtitle: String? = ""
    /**
     * Used both as the request id for the presenter and as the section key that picks the config
     * entry, the header labels and the row columns. getdata ignores responses while it is null.
     */
    private var id: String? = null
    private var commonId: String? = null
    private var specialWord: String? = null
    /**
     * Names the detailConfig section read from preferences and switches source rules. report
     * starts with getdata and reworks type 2 values, and orangebook changes the type 0 link
     * prefix.
     */
    private var href: String? = null
    /**
     * Provides the page-state manager and shows the permission tip in noPression.
     */
    private var mDbPerossPageState: DBProession? = null
    override fun createPresenter(): YaoWudetilsPresenter? {
        return YaoWudetilsPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_yaowudetils)
        ButterKnife.bind(this)
        showBackLable()
        init()
        // initRecResult needs href, which only init reads from the intent, so init must run first.
        // Without an href extra the list gets no adapter, divider or listeners.
        href?.let { initRecResult(it) }
    }

    private fun init() {
        id = intent.getStringExtra("id")
        specialWord = intent.getStringExtra("specialWord")
        dbtitle = intent.getStringExtra("title")
        href = intent.getStringExtra("href")
        commonId = intent.getStringExtra("commonId")
        specialWord?.let { hashMap["ylbm"] = it }
        hashMap["pageSize"] = "15"
        hashMap["page"] = page.toString() + ""
        // The first request depends on the source: report goes through getdata with the full map,
        // and any other source goes through guigeshuoming with only specialWord. Later load-more
        // and refresh always call getdata.
        if (href == "report") {
            mvpPresenter!!.getdata(id, hashMap)
        } else mvpPresenter!!.guigeshuoming(specialWord)
        setTitle(dbtitle, 2)
        // DBProession needs the list view as its host, so nothing is built when recResultList is
        // not bound.
        mDbPerossPageState = recResultList?.let {
            DBProession(
                this as Context, it as View,
                getNulltitle(),
                commonId,
                this as PageStateManagerClick
            )
        }
        // The manager is assigned after the first request has been issued above. showLoading then
        // covers the list until a presenter callback changes the state.
        pageStateManager = mDbPerossPageState?.pageStateManager
        pageStateManager?.showLoading()

    }


    /**
     * Sets up the list: divider, refresh header, the section adapter, the load-more footer, and
     * two listeners that both reuse hashMap and id.
     */
    private fun initRecResult(href: String) {
        val decoration = DividerDecoration.Builder(this)
            .setHeight(R.dimen.height_0_5)
            .setColorResource(R.color.c_ef)
            .build()
        recResultList?.addItemDecoration(decoration)
        val llm = LinearLayoutManager(this)
        recResultList?.setLayoutManager(llm)
        recResultList?.setRefreshHeader(CoustomRefresh(applicationContext))
        mAdapterSpecialField = commonId?.let { common ->
            dbtitle?.let { title -> AdapterDBDetailSpecialMessage(this, common, title, false) }
        }
        mAdapterSpecialField?.href = href
        // LRecyclerViewAdapter wraps the section adapter so the list can add its refresh header
        // and load-more footer.
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(mAdapterSpecialField)
        recResultList?.setAdapter(mLRecyclerViewAdapter)
        val footerView = CoustomLoad(applicationContext)
        recResultList?.setLoadMoreFooter(footerView as ILoadMoreFooter?, true)
        recResultList?.setLoadMoreEnabled(true)
        // Pre-increment, so the first load-more asks for page 2, then 3, and so on. Only refresh
        // ever brings page back to 1.
        recResultList?.setOnLoadMoreListener { hashMap["page"] = (++page).toString() + ""
            mvpPresenter?.getdata(id, hashMap)
        }
        // Refresh starts again from page 1, empties the adapter and clears the list's no-more
        // state so load-more can run again.
        recResultList!!.setOnRefreshListener {
            page = 1
            hashMap["page"] = page.toString() + ""
            mvpPresenter?.getdata(id, hashMap)
            mAdapterSpecialField?.clear()
            recResultList?.setNoMore(false)
        }
    }


    /**
     * Presenter callback that uses id as the section key, so a null id drops the response.
     */
    override fun getdata(jsonObject: JSONObject) {
        id?.let { onCommonDealSpecialField(jsonObject, it) }
    }


    /**
     * Turns one response into list rows. It loads the field config for key from preferences, sets
     * the header labels from onCombinationTop, converts the rows with onCombinationInfoconfs, and
     * hands the result to the adapter.
     */
    fun onCommonDealSpecialField(jsonObjectmodel: JSONObject, key: String
    ) {
        val infoconfs: List<ConfigViewModel.DataBean.InfoconfBean>
        val dbDetailSpecialMessages = ArrayList<DBDetailSpecialMessage>()
        // Preferences hold a JSON object keyed by href; its detailConfig object maps each key to
        // the JSON text of a field config array. org.json get calls throw JSONException when any
        // level is missing, and nothing here catches it.
        var obj = JSONObject(SharePrenceHelper.getStringData("duobiao"))
            .getJSONObject(href)
            .getJSONObject("detailConfig")
        infoconfs = JsonUtils.jsonToArray(obj.getString(key), ConfigViewModel.DataBean.InfoconfBean::class.java)
        // Only the titleText, leftText and centerText of this header message are used below.
        val message = onCombinationTop(key)
        var arrayConfigInfos: JSONArray? = null
        // Responses come in two shapes: rows under List.res, or rows directly under res. When the
        // first lookup fails the second is tried, and if that also fails the exception leaves this
        // method.
        try {
            arrayConfigInfos = jsonObjectmodel.getJSONObject("List").getJSONArray("res")
        } catch (e: Exception) {
            e.toString()
            arrayConfigInfos = jsonObjectmodel.getJSONArray("res")
        }
        // Labels are set only when this page has rows, so an empty page keeps any labels already
        // shown.
        if (arrayConfigInfos!!.length() > 0) {
            if (tvLabel != null) tvLabel!!.setText(message.leftText)
            if (tvLabel1 != null) tvLabel1!!.setText(message.centerText)
        }

        val dataList = onCombinationInfoconfs(arrayConfigInfos, key, message.titleText, infoconfs)

        dbDetailSpecialMessages.addAll(dataList)
        // An empty page leaves the adapter untouched.
        if (dbDetailSpecialMessages.size > 0) {
            if (mAdapterSpecialField != null) mAdapterSpecialField!!.setDataList(dbDetailSpecialMessages)
            if (mAdapterSpecialField != null) mAdapterSpecialField!!.notifyDataSetChanged()
        }

    }




    /**
     * Builds one message per response row. Each message holds the row's two summary columns, the
     * section title and key, and one detail item per config entry, in config order. Entries whose
     * field is missing from the row are still added, but get a rule and a tip instead of a value.
     * arrayConfigInfos must be non-null, since its size is forced with !!.
     */
    fun onCombinationInfoconfs(jsonArray: JSONArray, key: String, titleText: String?, arrayConfigInfos: List<ConfigViewModel.DataBean.InfoconfBean>?
    ): ArrayList<DBDetailSpecialMessage> {
        var configInfo: JSONObject
        val dataList = ArrayList<DBDetailSpecialMessage>()
        // An empty array gives an empty list, which onCommonDealSpecialField then ignores.
        for (i in 0 until jsonArray.length()) {
            configInfo = jsonArray.getJSONObject(i)
            val message = onCombinationContent(key, configInfo)
            message.titleText = titleText
            message.datailBean = ArrayList()
            for (j in 0 until arrayConfigInfos?.size!!) {
                // Round-trips the config entry through JSON to get a fresh InfoconfBean for each
                // row. Setting detail_value, urllabel, rule or tips therefore never changes the
                // shared config list or an earlier row.
                val item = JsonUtils.jsonToObject(JsonUtils.objectToJson(arrayConfigInfos[j]), ConfigViewModel.DataBean.InfoconfBean::class.java)
                if (configInfo.has(item.field)) {
                    var value = ""//保存值
                    // This field joins two row values, so yaopinleixing_1 = A and zhuceleixing = B
                    // give AB. getString throws if zhuceleixing is missing.
                    if (item.field == "yaopinleixing_1") {
                        value = configInfo.getString(item.field) + configInfo.getString("zhuceleixing")
                    } else value = configInfo.getString(item.field)

                    // org.json returns the text null for a JSON null, and that is stored as an
                    // empty value.
                    if (value != "null") item.detail_value = value
                    else item.detail_value = ""

                    // strtype chooses the display. 0 is plain text, or a link when url is 1. 2 is
                    // reworked below for report. 1 is always a link. Any other strtype keeps the
                    // plain value.
                    if (item.strtype == "0") {
                        if (item.url == "1") {
                            // A non-empty link value is prefixed by source. orangebook gets a
                            // fixed host prefix, and any other source gets https: in front plus
                            // one trailing space, so a value v becomes https:v followed by a
                            // space. An empty value gets an empty label, so no link is offered.
                            if (item.detail_value != null && item.detail_value != "") {
                                if (href == "orangebook") {
                                    item.detail_value = "http://docs.example/" + item.detail_value
                                } else
                                    item.detail_value = "https:" + item.detail_value + " "
                                item.urllabel = "下载"
                            } else
                                item.urllabel = ""
                        } else {
                            if (item.detail_value.equals("null")) item.detail_value = ""
                        }
                    } else if (item.strtype == "2") {
                        // Type 2 is reworked only for a non-empty value from the report source. A
                        // JSON array text uses its first element as the link, and an empty first
                        // element clears the label. Any other text keeps its value and gets the 查看
                        // label. An empty array leaves the item unchanged.
                        if (href == "report" && !item.detail_value.isNullOrEmpty()) {
                            val obj = JSONTokener(item.detail_value).nextValue()
                            if (obj is JSONArray) {
                                val urlArray = JSONArray(item.detail_value)
                                if (urlArray.length() > 0) {
                                    val url = urlArray.get(0)
                                    if (url == "") {
                                        item.detail_value = url as String
                                        item.urllabel = ""
                                    } else {
                                        item.detail_value = "https:$url"
                                        item.urllabel = "下载"
                                    }
                                }
                            } else item.urllabel = "查看"
                        }
                    } else if (item.strtype == "1") {
                        // Always a link, built from the fixed prefix and the raw row value, with
                        // the 点击查看 label.
                        item.detail_value = "http://docs.example/" + value
                        item.urllabel = "点击查看"
                    }

                } else if (item.field.equals("spjl")) {
                    item.rule = 2
                    item.tips = "该功能为电脑端VIP权限，APP会员暂无法使用"
                } else {
                    item.rule = 1
                    item.tips = "开通VIP会员，立享海量数据和更多权限"
                }
                message.datailBean?.add(item)
            }
            // All row messages from one call share the same key and titleText.
            message.key = key
            dataList.add(message)
        }

        return dataList
    }

    /**
     * Builds the type 0 header message for a section: its title and the labels of its two summary
     * columns. Keys not listed leave all three texts null. Some sections share labels; for
     * example, bcs_usa and bcs_who both show 药品名称 and BCS分类, yet onCombinationContent reads name
     * for one and drug for the other.
     */
    private fun onCombinationTop(key: String): DBDetailSpecialMessage {
        val message = DBDetailSpecialMessage()
        message.type = 0
        when (key) {
            "zhucelist" -> {
                message.titleText = "中国注册申报"
                message.leftText = "受理号"
                message.centerText = "药品名称"
            }
            "lcsyxx" -> {
                message.titleText = "临床试验信息"
                message.leftText = "试验分类"
                message.centerText = "试验分期"
            }
            "sspzeu" -> {
                message.titleText = "上市批准_欧盟"
                message.leftText = "药品名称"
                message.centerText = "上市许可持有人"
            }
            "sspzjp" -> {
                message.titleText = "上市批准_日本"
                message.leftText = "商标名"
                message.centerText = "申请公司"
            }
            "sspzus" -> {
                message.titleText = "上市批准_美国"
                message.leftText = "商标名"
                message.centerText = "申请机构"
            }
            "drugstandard" -> {
                message.titleText = "药品标准"
                message.leftText = "药品名称"
                message.centerText = "药品来源"
            }
            "bcs_usa" -> {
                message.titleText = "BCS分类（美国）"
                message.leftText = "药品名称"
                message.centerText = "BCS分类"
            }
            "bcs_who" -> {
                message.titleText = "BCS分类（WHO）"
                message.leftText = "药品名称"
                message.centerText = "BCS分类"
            }
            "guigeshuomingList" -> {
                message.titleText = "包装规格"
                message.leftText = "NDC包装代码"
                message.centerText = "包装描述"
            }
            "cfda" -> {
                message.titleText = "NMPA公布参比制剂"
                message.leftText = "药品通用名"
                message.centerText = "规格"
            }
            "jgxx" -> {
                message.titleText = "各参加机构信息"
                message.leftText = "机构名称"
                message.centerText = "主要研究者"
            }
            "lssp" -> {
                message.titleText = "原始申请或者临时审批"
                message.leftText = "提交类型"
                message.centerText = "提交状态日期"
            }
            "pjfb" -> {
                message.titleText = "批件发布"
                message.leftText = "批件发布时间"
                message.centerText = "审批结论"
            }
            "pjyj" -> {
                message.titleText = "批件邮寄"
                message.leftText = "邮寄地址"
                message.centerText = "EMS编号"
            }
            "ypxx" -> {
                message.titleText = "与该申请号相关的药品信息"
                message.leftText = "剂型/给药途径"
                message.centerText = "规格/剂量"
            }
            "yzcb" -> {
                message.titleText = "示例推荐参比"
                message.leftText = "药品名称"
                message.centerText = "商标名"
            }
            "sbzxx" -> {
                message.titleText = "申办者信息"
                message.leftText = "申办者单位"
                message.centerText = "经费来源"
            }
            "zyyjzxx" -> {
                message.titleText = "主要研究者信息"
                message.leftText = "研究者单位名称"
                message.centerText = "研究者姓名"
            }
            "instruct" -> {
                message.titleText = "药品说明书"
                message.leftText = "药品名称"
                message.centerText = "来源"
            }
            "sspzchina" -> {
                message.titleText = "上市批准_中国"
                message.leftText = "药品名称"
                message.centerText = "生产厂商"
            }
            "yaopinzhongbiao" -> {
                message.titleText = "中标信息"
                message.leftText = "药品名称"
                message.centerText = "生产企业"
            }
            "clinicallist" -> { message.titleText = "临床试验"
                message.leftText = "注册题目"
                message.centerText = "研究阶段"

            }
            "sspzcountries"->{
                message.titleText = "主要上市国家/地区"
                message.leftText = "国家名"
                message.centerText = "商标名"
            }
        }
        return message
    }

    /**
     * Fills the two summary columns of one row from the pair of fields its key names. Most missing
     * fields show 查看 and set the matching Perssion flag to 1. For example, a zhucelist row with
     * name X and no shoulihao gives left 查看 with leftPerssion 1 and center X. A field holding JSON
     * null comes through as the text null. An unknown key returns a message with both texts unset.
     */
    private fun onCombinationContent(key: String, jsonObject: JSONObject): DBDetailSpecialMessage {
        val message = DBDetailSpecialMessage()
        when (key) {
            "zhucelist" -> {
                if (jsonObject.has("shoulihao"))
                    message.leftText = jsonObject.getString("shoulihao")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("name"))
                    message.centerText = jsonObject.getString("name")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "lcsyxx" -> {
                if (jsonObject.has("sort"))
                    message.leftText = jsonObject.getString("sort")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("phase"))
                    message.centerText = jsonObject.getString("phase")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "sspzeu" -> {
                if (jsonObject.has("product"))
                    message.leftText = jsonObject.getString("product")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("holder"))
                    message.centerText = jsonObject.getString("holder")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "sspzjp" -> {
                if (jsonObject.has("bandname"))
                    message.leftText = jsonObject.getString("bandname")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("company"))
                    message.centerText = jsonObject.getString("company")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "sspzus" -> {
                if (jsonObject.has("drugname"))
                    message.leftText = jsonObject.getString("drugname")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("sqjg"))
                    message.centerText = jsonObject.getString("sqjg")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "drugstandard" -> {
                if (jsonObject.has("name"))
                    message.leftText = jsonObject.getString("name")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("source"))
                    message.centerText = jsonObject.getString("source")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "bcs_usa" -> {
                if (jsonObject.has("name"))
                    message.leftText = jsonObject.getString("name")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("bcs"))
                    message.centerText = jsonObject.getString("bcs")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "bcs_who" -> {
                if (jsonObject.has("drug"))
                    message.leftText = jsonObject.getString("drug")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("bcs"))
                    message.centerText = jsonObject.getString("bcs")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "guigeshuomingList" -> {
                if (jsonObject.has("ndcpackagecode"))
                    message.leftText = jsonObject.getString("ndcpackagecode")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("packagedescription"))
                    message.centerText = jsonObject.getString("packagedescription")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "cfda" -> {
                if (jsonObject.has("name"))
                    message.leftText = jsonObject.getString("name")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("strength"))
                    message.centerText = jsonObject.getString("strength")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "jgxx" -> {
                if (jsonObject.has("jgmc"))
                    message.leftText = jsonObject.getString("jgmc")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("zyyjz"))
                    message.centerText = jsonObject.getString("zyyjz")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "lssp" -> {
                if (jsonObject.has("submissiontype"))
                    message.leftText = jsonObject.getString("submissiontype")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("submissionstatusdate"))
                    message.centerText = jsonObject.getString("submissionstatusdate")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "pjfb" -> {
                if (jsonObject.has("pjfbsj"))
                    message.leftText = jsonObject.getString("pjfbsj")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("spjl"))
                    message.centerText = jsonObject.getString("spjl")
                else {
                    message.centerText = "spjl"
                    message.centerPerssion = 1
                }
            }
            "pjyj" -> {
                if (jsonObject.has("yjdz"))
                    message.leftText = jsonObject.getString("yjdz")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("ems"))
                    message.centerText = jsonObject.getString("ems")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "ypxx" -> {
                if (jsonObject.has("form"))
                    message.leftText = jsonObject.getString("form")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("strength"))
                    message.centerText = jsonObject.getString("strength")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "yzcb" -> {
                if (jsonObject.has("name"))
                    message.leftText = jsonObject.getString("name")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("tradename"))
                    message.centerText = jsonObject.getString("tradename")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "sbzxx" -> {
                if (jsonObject.has("company"))
                    message.leftText = jsonObject.getString("company")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("source"))
                    message.centerText = jsonObject.getString("source")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "zyyjzxx" -> {
                if (jsonObject.has("institutes"))
                    message.leftText = jsonObject.getString("institutes")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("researcher"))
                    message.centerText = jsonObject.getString("researcher")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "instruct" -> {
                if (jsonObject.has("name"))
                    message.leftText = jsonObject.getString("name")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("source"))
                    message.centerText = jsonObject.getString("source")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "sspzchina" -> {
                if (jsonObject.has("name"))
                    message.leftText = jsonObject.getString("name")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("shengchanqiye"))
                    message.centerText = jsonObject.getString("shengchanqiye")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "yaopinzhongbiao"->{
                if (jsonObject.has("name"))
                    message.leftText = jsonObject.getString("name")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("shengchanqiye"))
                    message.centerText = jsonObject.getString("shengchanqiye")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "clinicallist"->{
                if (jsonObject.has("title"))
                    message.leftText = jsonObject.getString("title")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("phases"))
                    message.centerText = jsonObject.getString("phases")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
            "sspzcountries"->{
                if (jsonObject.has("cname"))
                    message.leftText = jsonObject.getString("cname")
                else {
                    message.leftText = "查看"
                    message.leftPerssion = 1
                }
                if (jsonObject.has("sbm"))
                    message.centerText = jsonObject.getString("sbm")
                else {
                    message.centerText = "查看"
                    message.centerPerssion = 1
                }
            }
        }
        return message
    }

    /**
     * Always shows the permission-denied view. The model is passed on for the tip only when it is
     * present, so a null model still switches the view but sets no tip.
     */
    override fun noPression(baseModel: BaseModel?) {
        if (baseModel != null)
            mDbPerossPageState?.setNoPessionTip(
                baseModel,
                dbtitle,
                1
            )
        pageStateManager?.showPermissionDenied()
    }

    /**
     * A tap on the empty view clears the rows and the no-more state. No new request is sent here.
     */
    override fun onClickEmpty() {
        if (mAdapterSpecialField != null) mAdapterSpecialField!!.clear()
        recResultList?.setNoMore(false)
    }

    /**
     * A tap on the error view is handled the same way as onClickEmpty: rows and the no-more state
     * are cleared, and no request is sent.
     */
    override fun onClickErr() {
        if (mAdapterSpecialField != null) mAdapterSpecialField!!.clear()
        recResultList?.setNoMore(false)
    }


}
