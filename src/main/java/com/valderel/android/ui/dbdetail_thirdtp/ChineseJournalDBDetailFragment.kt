/*
 * Shows one record of a detail database as a header, a name/value list, extension labels and four
 * fixed sub-tables. onCreateView binds the views, reads href, detail_id, title and a field list
 * from the arguments, and builds the five lists; onViewCreated then asks the presenter for the
 * page config. The config arrives in onConfig, which replaces the field list and requests the
 * record by href and detail_id. The record arrives as JSON in onLoadData, which fills the adapters
 * and pushes header values to the host activity. The retry callbacks request the config again or
 * only the record, depending on whether a field list is held.
 */
package com.valderel.android.ui.dbdetail_thirdtp

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDuoBiao01
import com.valderel.android.adapter.AdapterNewInstrumentDetils
import com.valderel.android.base.App
import com.valderel.android.base.BaseAdIntent
import com.valderel.android.base.BaseFragment
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.TimeLinModel
import com.valderel.android.ui.baojianshipin_database.BaoJianShiPingDBListAct
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02
import com.valderel.android.ui.danbiao_databse.danbiao_list.InstrumentListAct
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DuoBiaoDetilsModel02
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody.DuoBiaoPeiZhiModel
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import com.valderel.android.ui.intelligent_analysis_db.IntelligentAnaylysisDBListAct
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseListAct
import com.valderel.android.ui.vip_members.VipMembersAct
import com.valderel.android.util.DanweiUtils
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.RoundBackgroundColorSpan
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils
import com.valderel.android.wight.LabelsView

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * 中文期刊详情 fragment
 */
class ChineseJournalDBDetailFragment : BaseFragment<ChineseJournalDataBaseDetilsPresenter>(), ChineseJournalDataBaseDetilsDate.View, BaseFragment.OnStateListener {

    /**
     * Restored by onCollectStatus when a collect request answers with a status other than 200.
     */
    private var checkBox: CheckBox? = null
    var gson: Gson = Gson()
    /**
     * Name/value list for the "jbxx" rows, filled from modellist by onLoadData.
     */
    @BindView(R.id.instrument_detil_rcylist)
    @JvmField
    var rcylist: LRecyclerView? = null
    @BindView(R.id.nested)
    @JvmField
    internal var nested: NestedScrollView? = null
    /**
     * Sub-tables for "sbzxx", "zyyjzxx" and "jgxx", each inside a container (ll01..ll03) that
     * stays hidden until its section has rows.
     */
    @BindView(R.id.rcylist_01)
    @JvmField
    var rcylist01: LRecyclerView? = null
    @BindView(R.id.rcylist_02)
    @JvmField
    var rcylist02: LRecyclerView? = null
    @BindView(R.id.rcylist_03)
    @JvmField
    var rcylist03: LRecyclerView? = null
    /**
     * Sub-table for "lcsyxx", inside the container ll.
     */
    @BindView(R.id.rcylist)
    @JvmField
    var rcylist0: LRecyclerView? = null
    /**
     * Extension labels built from "extendList"; their container ll_ex is shown only when at least
     * one entry parses.
     */
    @BindView(R.id.labels)
    @JvmField
    var labels: LabelsView? = null
    @BindView(R.id.ll_ex) @JvmField var ll_ex: LinearLayout? = null
    @BindView(R.id.ll) @JvmField var ll: LinearLayout? = null
    @BindView(R.id.ll_01) @JvmField var ll01: LinearLayout? = null
    @BindView(R.id.ll_02) @JvmField var ll02: LinearLayout? = null
    @BindView(R.id.ll_03) @JvmField var ll03: LinearLayout? = null
    @BindView(R.id.iv_advertising)
    @JvmField
    var ivAdvertising: ImageView? = null
    /**
     * Stub inflated by onpression to show the prompt for users without permission.
     */
    @BindView(R.id.viewstub_test)
    @JvmField
    internal var viewstubTest: ViewStub? = null
    @BindView(R.id.relate_img)
    @JvmField
    internal var relateImg: RelativeLayout? = null
    /**
     * Stub holding the loading indicator, shown by showloading02 and hidden by hideloading02.
     */
    @BindView(R.id.viewstub_load)
    @JvmField
    internal var viewstubLoad: ViewStub? = null
    @BindView(R.id.iv_close)
    @JvmField
    var ivClose: ImageView? = null
    /**
     * Database key sent with every config and record request, and compared with "ypzl" and "ypxs"
     * in onLoadData.
     */
    private var href: String? = null
    private var dbtitle: String? = null
    private var detail_id: String? = null
    /**
     * All five adapters are assigned in initLRecy, which runs from onCreateView, so onLoadData
     * must not run before the view is created.
     */
    lateinit var adapterNew: AdapterNewInstrumentDetils//名称相关
    lateinit var adapter0: AdapterDuoBiao01
    lateinit var adapter01: AdapterDuoBiao01
    lateinit var adapter02: AdapterDuoBiao01
    lateinit var adapter03: AdapterDuoBiao01
    internal var screenWidth: Int = 0
    /**
     * Field configuration that drives onLoadData. It first comes from the "data" argument and is
     * then replaced in onConfig; while it is null, a retry asks for the config again.
     */
    internal var list: List<ConfigViewModel.DataBean.InfoconfBean>? = ArrayList()//配置model
    //扩展信息
    internal var extendListModelList: MutableList<ExtendListModel> = ArrayList()
    /**
     * Rows for the name/value list, cleared at the start of each onLoadData and handed to
     * adapterNew.
     */
    internal var modellist: MutableList<InstrumentDataBaseDetilsModel02> = ArrayList()//名称分享model
    /**
     * Column config for the section being parsed, reassigned four times in onLoadData, one time
     * per sub-table.
     */
    internal var otherBeanList: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.OtherDataBean> = ArrayList()

    /**
     * Defaults, overwritten by onConfig only when the config supplies non-empty values.
     */
    var share_title = "示例应用APP"
    var share_description = "专业便捷易用的移动医药数据查询工具"

    /**
     * mvpPresenter is cast back to this type before each request in this class.
     */
    override fun createPresenter(): ChineseJournalDataBaseDetilsPresenter {
        return ChineseJournalDataBaseDetilsPresenter(this, activity)
    }

    /**
     * Order matters: binding must come before initInfo and initLRecy touch the views, and
     * initIntentData must set href before onViewCreated starts the config request.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When view is already set, the inflated layout is reused; ButterKnife.bind still runs
        // each time.
        if (view == null) {
            view = inflater.inflate(R.layout.act_instrument_detils_type, container, false)
        }
        ButterKnife.bind(this, view)
        init_view(rcylist)
        initInfo()//展示广告数据

        setOnStateListener(this)
        initIntentData()//初始化主页数据
        // The indicator stays up until onLoadData hides it.
        showloading02()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mvpPresenter as ChineseJournalDataBaseDetilsPresenter).configView(href)//配置加载
    }

    //初始化主页数据
    private fun initIntentData() {
        // Requires arguments; if they are missing, the !! throws here. A missing key leaves the
        // matching field null.
        href = arguments!!.getString("href")
        detail_id = arguments!!.getString("detail_id")
        dbtitle = arguments!!.getString("title")
        // The safe cast yields null when the "data" extra is absent or is not an ArrayList, so
        // list may be null until onConfig sets it.
        list = arguments!!.getSerializable("data") as? ArrayList<ConfigViewModel.DataBean.InfoconfBean>
        // Runs after the arguments are read because the adapters are built with dbtitle.
        initLRecy()//初始化列表
    }

    //展示广告数据
    private fun initInfo() {
        //广告数据
        if (App.app.adDataBean == null ||App.app.adDataBean.dbDetailAd == null || App.app.adDataBean.dbDetailAd.size <= 0) {
            ivAdvertising!!.visibility = View.GONE
            ivClose!!.visibility = View.GONE
        } else {
            // Loads the first ad image and falls back to a default drawable on error.
            Picasso.with(activity).load(App.app.adDataBean.dbDetailAd[0].androidcontent).error(R.drawable.icon_default_whit).into(ivAdvertising)
            val map = HashMap<String, String>()
            map.put("ad_id", App.app.adDataBean.dbDetailAd[0].adid.toString())
            map.put("adp_id", App.app.adDataBean.dbDetailAd[0].ac_id.toString())
            map.put("uid", App.app.getUserInfo().uid)
            map.put("client", "Android")
            // Milliseconds are divided down to whole seconds, so 98765432 ms becomes "98765".
            map.put("access_time", (System.currentTimeMillis() / 1000).toString())
            // Appends one impression record per view creation to the shared statistics list on
            // App.
            App.app.adStatisticsModel.bgl.add(map)
        }
        // Close hides the image and the button together for this view only; onClickEmpty and
        // onClickErr can show them again.
        ivClose!!.setOnClickListener {
            ivAdvertising!!.visibility = View.GONE
            ivClose!!.visibility = View.GONE
        }
        // The handler reads dbDetailAd[0] when tapped; when there is no ad, the image is GONE and
        // cannot be tapped.
        ivAdvertising!!.setOnClickListener { BaseAdIntent.goAdInent(activity, "db", App.app.adDataBean.dbDetailAd[0]) }
    }

    //初始化列表
    private fun initLRecy() {
        // Adapter for the name/value rows; onLoadData also gives it href.
        adapterNew = AdapterNewInstrumentDetils(activity, dbtitle)
        rcylist!!.layoutManager = LinearLayoutManager(activity)//名称部分
        val divider = DividerDecoration.Builder(activity).setHeight(R.dimen.height_4).setColorResource(R.color.white).build()
        rcylist!!.addItemDecoration(divider)
        var mLRecyclerViewAdapter = LRecyclerViewAdapter(adapterNew)
        rcylist!!.adapter = mLRecyclerViewAdapter
        rcylist!!.setPullRefreshEnabled(false)
        rcylist!!.setLoadMoreEnabled(false)
        // Turning off nested scrolling on each list lets the outer NestedScrollView scroll the
        // whole page as one.
        rcylist!!.isNestedScrollingEnabled=false//去除滑动阻尼
        //多表数据设置
        adapter0 = AdapterDuoBiao01(activity, dbtitle, false)
        rcylist0!!.layoutManager = LinearLayoutManager(activity)
        val divider00 = DividerDecoration.Builder(activity).setHeight(R.dimen.height_4).setColorResource(R.color.white).build()
        rcylist0!!.addItemDecoration(divider00)
        var mLRecyclerViewAdapter00 = LRecyclerViewAdapter(adapter0)
        rcylist0!!.adapter = mLRecyclerViewAdapter00
        rcylist0!!.setPullRefreshEnabled(false)
        rcylist0!!.setLoadMoreEnabled(false)
        rcylist0!!.isNestedScrollingEnabled=false//去除滑动阻尼
        adapter01 = AdapterDuoBiao01(activity, dbtitle, false)
        rcylist01!!.layoutManager = LinearLayoutManager(activity)
        val divider2 = DividerDecoration.Builder(activity).setHeight(R.dimen.height_6).setColorResource(R.color.white).build()
        rcylist01!!.addItemDecoration(divider2)
        var mLRecyclerViewAdapter1 = LRecyclerViewAdapter(adapter01)
        rcylist01!!.adapter = mLRecyclerViewAdapter1
        rcylist01!!.setPullRefreshEnabled(false)
        rcylist01!!.setLoadMoreEnabled(false)
        rcylist01!!.isNestedScrollingEnabled=false//去除滑动阻尼
        adapter02 = AdapterDuoBiao01(activity, dbtitle, false)
        rcylist02!!.layoutManager = LinearLayoutManager(activity)
        val divider3 = DividerDecoration.Builder(activity).setHeight(R.dimen.height_6).setColorResource(R.color.white).build()
        rcylist02!!.addItemDecoration(divider3)
        var mLRecyclerViewAdapter2 = LRecyclerViewAdapter(adapter02)
        rcylist02!!.adapter = mLRecyclerViewAdapter2
        rcylist02!!.setPullRefreshEnabled(false)
        rcylist02!!.setLoadMoreEnabled(false)
        rcylist02!!.isNestedScrollingEnabled=false//去除滑动阻尼
        adapter03 = AdapterDuoBiao01(activity, dbtitle, false)
        rcylist03!!.layoutManager = LinearLayoutManager(activity)
        val divider4 = DividerDecoration.Builder(activity).setHeight(R.dimen.height_6).setColorResource(R.color.white).build()
        rcylist03!!.addItemDecoration(divider4)
        var mLRecyclerViewAdapter3 = LRecyclerViewAdapter(adapter03)
        rcylist03!!.adapter = mLRecyclerViewAdapter3
        rcylist03!!.setPullRefreshEnabled(false)
        rcylist03!!.setLoadMoreEnabled(false)
        rcylist03!!.isNestedScrollingEnabled=false//去除滑动阻尼
    }

    //data处理
    override fun onLoadData(model: JSONObject) {
        try {
            // A missing "data" or "jbxx" object throws a JSONException that skips the whole first
            // pass; the extension labels and sub-tables are still processed.
            val jsonObjectmodel: JSONObject = model.getJSONObject("data").getJSONObject("jbxx")
            val labesArrayList = ArrayList<String>()
            modellist.clear()

            // With a null or empty field list, no rows are built and only the hide at the end of
            // the pass runs.
            if (list != null && list!!.size > 0) {
                for (i in list!!.indices) {
                    val fa_name = list!![i].label
                    var value1 = ""
                    try {
                        // A field absent from jbxx gives an empty value rather than an error.
                        if (jsonObjectmodel.has(list!![i].field)) {
                            value1 = jsonObjectmodel.getString(list!![i].field)
                        }

                        var modeltyle = list!![i].modeltyle
                        // Entries without modeltyle become list rows. A null href also passes this
                        // check, because only an empty href is excluded.
                        if (modeltyle == null && href != "") {
                            val modellist02 = InstrumentDataBaseDetilsModel02()
                            modellist02.setField(list!![i].field)
                            modellist02.setKey(fa_name)
                            if (!fa_name.equals("null")) {
                                modellist02.setVaule(fa_name)
                            } else {
                                modellist02.setVaule("")
                            }
                            modellist02.setVaule(value1)
                            // rule 1 sets isneed on the row; in the header branch below, the same
                            // rule shows "查看" instead of the value.
                            if (list!![i].rule == 1) {
                                modellist02.setIsneed(true)
                            }
                            if (list!![i].urlsep != null) {
                                modellist02.setFengefu(list!![i].urlsep)
                            }
                            // A urllabel replaces the link text. A JSON link value below can
                            // overwrite it again with "source".
                            if (list!![i].urllabel != null) {//替代url链接名称
                                modellist02.setUrlname(list!![i].urllabel)
                            }
                            // A url of "1" means the value is itself JSON. For example,
                            // {"down":"a.pdf","source":"S"} gives the value "a.pdf" and the link
                            // name "S". An empty object "{}" becomes "". Text that is not JSON
                            // makes the parse throw, and the catch leaves value1 as it is.
                            if (list!![i].url != null && list!![i].url == "1") {//item含有链接
                                modellist02.setUrl(list!![i].url)
                                if (value1 == "{}") {
                                    value1 = ""
                                    modellist02.setVaule(value1)
                                }
                                //特殊数据格式，解析后加入信息
                                try {
                                    var jsonObject = JSONObject(value1)
                                    modellist02.setVaule(jsonObject.getString("down"))
                                    modellist02.setUrlname(jsonObject.getString("source"))
                                } catch (e1: Exception) {
                                }
                            } else {
                                // Any other non-null url is stored as given, without parsing the
                                // value.
                                if (list!![i].url != null) {
                                    modellist02.setUrl(list!![i].url)
                                }
                            }

                            if (list!![i].uri != null) {//一般有有附件地址字段
                                modellist02.setUri(list!![i].uri)
                            }
                            // The file address is uri plus the jbxx value named by parameter; for
                            // example, uri "/files/" and a value of "42" give "/files/42". If that
                            // key is missing, getString throws and the per-entry catch drops the
                            // whole row.
                            if (list!![i].parameter != null) {//有参数字段，附件id
                                if (list!![i].uri != null) {
                                    modellist02.setFileurl(list!![i].uri + jsonObjectmodel.getString(list!![i].parameter))//附件地址
                                } else {
                                    modellist02.setFileurl(jsonObjectmodel.getString(list!![i].parameter))//附件地址
                                }
                            }
                            // Every strtype other than "4" is stored as the row's marker. For "4",
                            // the next block also stores value1 as the image address.
                            if (list!![i].strtype != null) {//自定义标记位
                                if (list!![i].strtype != "4") {
                                    modellist02.setRxtext(list!![i].strtype)
                                }
                            }
                            if (list!![i].strtype != null && list!![i].strtype == "4") {//自定义数据格式
                                modellist02.setRxtext(list!![i].strtype)
                                modellist02.setImgurl(value1)//加载图片
                            }
                            // A row is added only after every setter above has succeeded.
                            modellist.add(modellist02)
                        } else {
                            // Entries with a modeltyle feed the activity header: "1" sets the
                            // title, "2" the content line, "3" collects labels, "4" and "5" set
                            // the money line. Any other value only refreshes the labels. The label
                            // list is sent to the activity after each of these entries, so it
                            // grows as the loop runs.
                            when (modeltyle) {
                                "1" -> {
                                    //名称通用名
                                    if (list!![i].rule == 1) {
                                        (activity as ChineseJournalDataBaseDetils).setTitleHead("查看", 1)
                                    } else {
                                        (activity as ChineseJournalDataBaseDetils).setTitleHead(value1, 0)
                                    }
                                }
                                "2" -> {
                                    // A rule of 1 shows "查看" with flag 1 in place of the value; an
                                    // empty value leaves the content line unset.
                                    if (list!![i].rule == 1) {
                                        (activity as ChineseJournalDataBaseDetils).setContentHead(SpannableString("查看"), 1)
                                    } else {
                                        if (value1 != "") {
                                            // Only the manufacturer field of "ypzl" can carry the
                                            // counterfeit badge, and only when jbxx has "fake"
                                            // equal to "假冒".
                                            if (href == "ypzl" && list!![i].field == "manufacturer") {
                                                // optString gives "" when "fake" is absent.
                                                if (jsonObjectmodel.optString("fake") != null && jsonObjectmodel.optString("fake") == "假冒") {
                                                    // For value1 "ABC", the text is "ABC 被假冒 ", 8
                                                    // characters. Characters 0 to 3 get the c_33 colour,
                                                    // and characters 3 to 8 get the rounded badge span.
                                                    val text = value1 + " 被假冒 "
                                                    val spaStr = SpannableString(text)
                                                    val color = resources.getColor(R.color.c_33)
                                                    spaStr.setSpan(ForegroundColorSpan(color), 0, value1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                                    val bgColor = resources.getColor(R.color.white)
                                                    val txColot = resources.getColor(R.color.c_52)
                                                    val span = RoundBackgroundColorSpan(30, 5, 25, bgColor, txColot)
                                                    spaStr.setSpan(span, value1.length, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                                    (activity as ChineseJournalDataBaseDetils).setContentHead(spaStr, 0)
                                                } else {
                                                    (activity as ChineseJournalDataBaseDetils).setContentHead(SpannableString(value1), 0)
                                                }
                                            } else {
                                                (activity as ChineseJournalDataBaseDetils).setContentHead(SpannableString(value1), 0)
                                            }

                                        }
                                    }
                                }
                                "3" -> {
                                    // With data_content, the label comes from StringUtils.strSplit
                                    // and is dropped when the result is empty. Without
                                    // data_content, value1 is added as it is, even when it is
                                    // empty.
                                    if (list!![i].data_content != null && list!![i].data_content != "") {
                                        var labtype = StringUtils.strSplit(list!![i].data_content, value1)
                                        if (labtype != "") {
                                            labesArrayList.add(labtype)
                                        }
                                    } else {
                                        labesArrayList.add(value1)
                                    }
                                }
                                "4" -> {
                                    if (list!![i].rule == 1) {
                                        (activity as ChineseJournalDataBaseDetils).setMoney("查看", 1)
                                    } else {
                                        if (value1 != "") {
                                            // Prefixes the currency sign, so "12.5" is shown as
                                            // "￥12.5".
                                            var value = "￥" + value1
                                            (activity as ChineseJournalDataBaseDetils).setMoney(value, 0)
                                        }
                                    }
                                }
                                "5" -> {
                                    // Same as "4" except there is no currency prefix. For "ypxs",
                                    // the value first goes through DanweiUtils.moneyTransition,
                                    // and a null result leaves the money line unset.
                                    if (list!![i].rule == 1) {
                                        (activity as ChineseJournalDataBaseDetils).setMoney("查看", 1)
                                    } else {
                                        if (value1 != "") {
                                            var value: String?
                                            if (href == "ypxs") {
                                                value = DanweiUtils.moneyTransition(value1)
                                            } else {
                                                value = value1
                                            }
                                            if (value != null) {
                                                (activity as ChineseJournalDataBaseDetils).setMoney(value, 0)
                                            }
                                        }
                                    }
                                }
                            }
                            (activity as ChineseJournalDataBaseDetils).setLabes(labesArrayList)
                        }
                    } catch (e: Exception) {
                        // A failure is caught per entry, so one bad field drops only that entry
                        // and the loop goes on with the next.
                        e.printStackTrace()
                    }

                }

                //更新列表
                if (modellist.size > 0) {
                    // The content area and the image row are shown only when at least one row was
                    // built.
                    hideloading02()
                    nested!!.visibility = View.VISIBLE
                    // href is passed to the adapter right after the rows.
                    adapterNew!!.setDataList(modellist)
                    adapterNew.href = href
                    relateImg!!.visibility = View.VISIBLE
                }

            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Runs whether or not the first pass succeeded, so the indicator never stays up after a
        // response.
        hideloading02()

        try {
            // Each entry is mapped with Gson. Any failure leaves the labels container hidden, but
            // entries added before the failure stay in extendListModelList.
            var arrayExtendList = model.getJSONObject("data").getJSONArray("extendList")
            extendListModelList.clear()
            if (arrayExtendList != null && arrayExtendList.length() > 0) {
                for (i in 0 until arrayExtendList!!.length()) {
                    val obj = arrayExtendList!!.getJSONObject(i)
                    var model: ExtendListModel = gson.fromJson(obj.toString(), ExtendListModel::class.java)
                    extendListModelList.add(model)
                }
            }
            if (extendListModelList.size > 0) {
                ll_ex!!.visibility = View.VISIBLE
                // Label text joins the database key and the title, so dbename "zhuce" with title
                // "T" shows "zhuce.T".
                labels!!.setLabels(extendListModelList) { _, _, label -> label.dbename + "." + label.title }
            }
        } catch (e: Exception) {
            e.toString()
        }


        // The click position indexes extendListModelList, so labels and list must come from the
        // same parse.
        labels!!.setOnLabelClickListener(object : LabelsView.OnLabelClickListener {
            override fun onLabelClick(label: TextView, data: Any, position: Int) {
                // Sent as the "data" extra in every branch and never filled.
                val hashMap = HashMap<String, Any>()
                var kuozhanModel = extendListModelList!!.get(position)
                //google analytics
                var bundle = Bundle()
                // Logs an analytics event named after dbtitle, carrying the clicked label's text.
                bundle.putString("详情页", "扩展信息_" + label.text.toString())
                mFirebaseAnalytics.logEvent(dbtitle.toString(), bundle)
                // Routes by database key. Every branch passes href, commonId, a title (falling
                // back to label when title is null or empty), isfrom "kuozhan" and
                // FLAG_ACTIVITY_NEW_TASK.
                when (kuozhanModel.dbename) {
                    "pqf" -> {
                        //智能分析数据库
                        val intent = Intent(activity, IntelligentAnaylysisDBListAct::class.java)
                        intent.putExtra("data", hashMap);
                        intent.putExtra("href", kuozhanModel.dbename);
                        intent.putExtra("commonId", kuozhanModel.commonId);
                        if (kuozhanModel.title != null && kuozhanModel.title != "") {
                            intent.putExtra("title", kuozhanModel.title);
                        } else {
                            intent.putExtra("title", kuozhanModel.label);
                        }
                        intent.putExtra("isfrom", "kuozhan");//是否为扩展 判断
                        intent.putExtra("kuozhan_href", kuozhanModel.href);
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // This branch and "report"/"qxzhuce" send the fixed type "2"; the
                        // "yaopinzhongbiao" and default branches send sign instead.
                        intent.putExtra("type", "2");
                        startActivity(intent)
                    }
                    "yaopinzhongbiao" -> {
                        //智能分析数据库
                        val intent = Intent(activity, IntelligentAnaylysisDBListAct::class.java)
                        intent.putExtra("data", hashMap)
                        intent.putExtra("href", kuozhanModel.dbename)
                        intent.putExtra("commonId", kuozhanModel.commonId)
                        if (kuozhanModel.title != null && kuozhanModel.title != "") {
                            intent.putExtra("title", kuozhanModel.title)
                        } else {
                            intent.putExtra("title", kuozhanModel.label)
                        }
                        intent.putExtra("kuozhan_href", kuozhanModel.href)
                        intent.putExtra("isfrom", "kuozhan")//是否为扩展 判断
                        intent.putExtra("type", kuozhanModel.sign.toString())
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // Only this branch starts for a result, with request code 17.
                        startActivityForResult(intent, 17)
                    }
                    "report", "qxzhuce" -> {
                        val intent = Intent(activity, BaoJianShiPingDBListAct::class.java)
                        intent.putExtra("data", hashMap)
                        intent.putExtra("href", kuozhanModel.dbename)
                        intent.putExtra("commonId", kuozhanModel.commonId)
                        if (kuozhanModel.title != null && kuozhanModel.title != "") {
                            intent.putExtra("title", kuozhanModel.title)
                        } else {
                            intent.putExtra("title", kuozhanModel.label)
                        }
                        intent.putExtra("isfrom", "kuozhan")//是否为扩展 判断
                        intent.putExtra("kuozhan_href", kuozhanModel.href)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("type", "2")
                        startActivity(intent)
                    }
                    "zhuce" -> {
                        //注册数据库
                        val intent = Intent(activity, RegistDataBaseListAct::class.java)//注册信息数据库
                        intent.putExtra("data", hashMap)
                        intent.putExtra("href", kuozhanModel.dbename)
                        intent.putExtra("commonId", kuozhanModel.commonId)
                        if (kuozhanModel.title != null && kuozhanModel.title != "") {
                            intent.putExtra("title", kuozhanModel.title)
                        } else {
                            intent.putExtra("title", kuozhanModel.label)
                        }
                        // The path segment is removed before passing kuozhan_href. For example,
                        // "/zhuce/qiyegroup/123" becomes "/123", and "/zhuce/456" becomes "/456".
                        if (kuozhanModel.href.indexOf("zhuce/qiyegroup") != -1) {
                            val newStr = kuozhanModel.href.replace("/zhuce/qiyegroup", "")
                            intent.putExtra("kuozhan_href", StringBuffer(newStr).toString())
                        } else if (kuozhanModel.href.indexOf("zhuce/namegroup") != -1) {
                            val newStr = kuozhanModel.href.replace("/zhuce/namegroup", "")
                            intent.putExtra("kuozhan_href", newStr)
                        } else {
                            val newStr = kuozhanModel.href.replace("/zhuce", "")
                            intent.putExtra("kuozhan_href", newStr)
                        }
                        intent.putExtra("isfrom", "kuozhan")//是否为扩展 判断
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                    else -> {
                        //多表数据
                        val intent = Intent(activity, InstrumentListAct::class.java)
                        intent.putExtra("data", hashMap)
                        intent.putExtra("href", kuozhanModel.dbename)
                        intent.putExtra("commonId", kuozhanModel.commonId)
                        if (kuozhanModel.title != null && kuozhanModel.title != "") {
                            intent.putExtra("title", kuozhanModel.title)
                        } else {
                            intent.putExtra("title", kuozhanModel.label)
                        }
                        intent.putExtra("kuozhan_href", kuozhanModel.href)
                        intent.putExtra("isfrom", "kuozhan")//是否为扩展 判断
                        intent.putExtra("type", kuozhanModel.sign.toString())
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }
            }
        })

        //获取配置
        var commtModelist = ArrayList<DuoBiaoDetilsModel02>()
        // Column config for the four sub-tables is read from the stored "duobiao" JSON under
        // linchuangshiyan.detailConfig. These lines are outside any try, so a missing or malformed
        // entry throws out of onLoadData.
        val string = SharePrenceHelper.getStringData("duobiao")
        var json_fullAll = JSONObject(string)
        var json_group = json_fullAll.getJSONObject("linchuangshiyan")
        var json_detailConfig = json_group.getJSONObject("detailConfig")
        var jsonString = json_detailConfig.getString("lcsyxx")
        otherBeanList = JsonUtils.jsonToArray(jsonString, DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.OtherDataBean::class.java)
        try {
            // Each element becomes one sub-table row, with a name and a second value taken from
            // two fixed keys per section. Here those keys are "sort" and "phase".
            var arrayInfo = model.getJSONObject("data").getJSONArray("lcsyxx")
            for (i in 0 until arrayInfo!!.length()) {

                val obj = arrayInfo!!.getJSONObject(i)
                // This local shadows the parameter model only inside the loop, so later sections
                // still read the response.
                var model = DuoBiaoDetilsModel02()
                if (obj!!.has("sort")) {//项目名称查看，无查看
                    model.name=obj.getString("sort")
                    model.isName_isneed=false
                } else {
                    // A missing key shows "查看", sets the matching isneed flag, and records the key
                    // in key_name. If both keys are missing, key_name ends up as the second one.
                    model.name="查看"
                    model.key_name="sort"
                    model.isName_isneed=true
                }
                if (obj!!.has("phase")) {//研究阶段查看，无查看
                    model.drup=obj.getString("phase")
                    model.isDrup_isneed=false
                } else {
                    model.drup="查看"
                    model.key_name="phase"
                    model.isDrup_isneed=true
                }
                // One cell per configured column, in config order.
                var commtModelist02 = ArrayList<InstrumentDataBaseDetilsModel02>()//02的 list
                try {
                    for (x in otherBeanList!!.indices) {
                        var fa_name2: String?
                        fa_name2 = otherBeanList!![x].label
                        try {
                            var modellist02 = InstrumentDataBaseDetilsModel02()
                            // Android's org.json returns a JSON null as the text "null", which
                            // becomes an empty cell below. A missing key throws instead and falls
                            // into the catch, which adds a "查看" cell with isneed set.
                            var labtype = obj.getString(otherBeanList!!.get(x).field)
                            modellist02.setField(otherBeanList!![x].field)
                            modellist02.setKey(fa_name2)
                            if (labtype != "null") {//为空无查看
                                modellist02.setVaule(labtype)
                            } else {
                                modellist02.setVaule("")
                            }
                            commtModelist02.add(modellist02)
                        } catch (e: Exception) {
                            var labtype2 = "查看"
                            var modellist02 = InstrumentDataBaseDetilsModel02()
                            modellist02.setField(otherBeanList!![x].field)
                            modellist02.setKey(fa_name2)
                            modellist02.setVaule(labtype2)
                            modellist02.setIsneed(true)
                            commtModelist02.add(modellist02)
                        }
                        // Reassigns the same list object on each pass; if the column config is
                        // empty, model.list is never set.
                        model.list = commtModelist02
                    }
                } catch (e: Exception) {
                    e.toString()
                }
                commtModelist.add(model)
            }
        } catch (e: Exception) {
            e.toString()
        }
        // The container and adapter are touched only when at least one row parsed.
        if (commtModelist.size>0) {
            ll!!.visibility = View.VISIBLE
            adapter0.setType("lcsyxx")
            adapter0!!.setDataList(commtModelist)
        }

        // The same list is emptied and reused for the next section.
        commtModelist.clear()//重置
        // Same process for "sbzxx", using "company" and "source" as the two fixed keys.
        var jsonString2 = json_detailConfig.getString("sbzxx")
        otherBeanList = JsonUtils.jsonToArray(jsonString2, DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.OtherDataBean::class.java)
        try {
            var arrayInfo = model.getJSONObject("data").getJSONArray("sbzxx")
            for (i in 0 until arrayInfo!!.length()) {
                val obj = arrayInfo!!.getJSONObject(i)
                var model = DuoBiaoDetilsModel02()
                if (obj!!.has("company")) {
                    model.name=obj.getString("company")
                    model.isName_isneed=false
                } else {
                    model.name="查看"
                    model.key_name="company"
                    model.isName_isneed=true
                }
                if (obj!!.has("source")) {
                    model.drup=obj.getString("source")
                    model.isDrup_isneed=false
                } else {
                    model.drup="查看"
                    model.key_name="source"
                    model.isDrup_isneed=true
                }
                var commtModelist02 = ArrayList<InstrumentDataBaseDetilsModel02>()//02的 list
                try {
                    for (x in otherBeanList!!.indices) {
                        var fa_name2: String?
                        fa_name2 = otherBeanList!![x].label
                        try {
                            var modellist02 = InstrumentDataBaseDetilsModel02()
                            var labtype = obj.getString(otherBeanList!!.get(x).field)
                            modellist02.setField(otherBeanList!![x].field)
                            modellist02.setKey(fa_name2)
                            if (labtype != "null") {//为空无查看
                                modellist02.setVaule(labtype)
                            } else {
                                modellist02.setVaule("")
                            }
                            commtModelist02.add(modellist02)
                        } catch (e: Exception) {
                            var labtype2 = "查看"
                            var modellist02 = InstrumentDataBaseDetilsModel02()
                            modellist02.setField(otherBeanList!![x].field)
                            modellist02.setKey(fa_name2)
                            modellist02.setVaule(labtype2)
                            modellist02.setIsneed(true)
                            commtModelist02.add(modellist02)
                        }
                        model.list = commtModelist02
                    }
                } catch (e: Exception) {
                    e.toString()
                }
                commtModelist.add(model)
            }
        } catch (e: Exception) {
            e.toString()
        }
        if (commtModelist.size>0) {
            ll01!!.visibility = View.VISIBLE
            adapter01.setType("sbzxx")
            adapter01!!.setDataList(commtModelist)
        }


        commtModelist.clear()//重置
        // Same process for "zyyjzxx", using "institutes" and "researcher".
        var jsonString3 = json_detailConfig.getString("zyyjzxx")
        otherBeanList = JsonUtils.jsonToArray(jsonString3, DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.OtherDataBean::class.java)
        try {
            var arrayInfo = model.getJSONObject("data").getJSONArray("zyyjzxx")
            for (i in 0 until arrayInfo!!.length()) {
                val obj = arrayInfo!!.getJSONObject(i)
                var model = DuoBiaoDetilsModel02()
                if (obj!!.has("institutes")) {
                    model.name=obj.getString("institutes")
                    model.isName_isneed=false
                } else {
                    model.name="查看"
                    model.key_name="institutes"
                    model.isName_isneed=true
                }
                if (obj!!.has("researcher")) {
                    model.drup=obj.getString("researcher")
                    model.isDrup_isneed=false
                } else {
                    model.drup="查看"
                    model.key_name="researcher"
                    model.isDrup_isneed=true
                }
                var commtModelist02 = ArrayList<InstrumentDataBaseDetilsModel02>()//02的 list
                try {
                    for (x in otherBeanList!!.indices) {
                        var fa_name2: String?
                        fa_name2 = otherBeanList!![x].label
                        try {
                            var modellist02 = InstrumentDataBaseDetilsModel02()
                            var labtype = obj.getString(otherBeanList!!.get(x).field)
                            modellist02.setField(otherBeanList!![x].field)
                            modellist02.setKey(fa_name2)
                            if (labtype != "null") {//为空无查看
                                modellist02.setVaule(labtype)
                            } else {
                                modellist02.setVaule("")
                            }
                            commtModelist02.add(modellist02)
                        } catch (e: Exception) {
                            var labtype2 = "查看"
                            var modellist02 = InstrumentDataBaseDetilsModel02()
                            modellist02.setField(otherBeanList!![x].field)
                            modellist02.setKey(fa_name2)
                            modellist02.setVaule(labtype2)
                            modellist02.setIsneed(true)
                            commtModelist02.add(modellist02)
                        }
                        model.list = commtModelist02
                    }
                } catch (e: Exception) {
                    e.toString()
                }
                commtModelist.add(model)
            }
        } catch (e: Exception) {
            e.toString()
        }
        if (commtModelist.size>0) {
            ll02!!.visibility = View.VISIBLE
            adapter02.setType("zyyjzxx")
            adapter02!!.setDataList(commtModelist)
        }

        commtModelist.clear()//重置
        // Same process for "jgxx", using "jgmc" and "zyyjz".
        var jsonString4 = json_detailConfig.getString("jgxx")
        otherBeanList = JsonUtils.jsonToArray(jsonString4, DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.OtherDataBean::class.java)
        try {
            var arrayInfo = model.getJSONObject("data").getJSONArray("jgxx")
            for (i in 0 until arrayInfo!!.length()) {
                val obj = arrayInfo!!.getJSONObject(i)
                var model = DuoBiaoDetilsModel02()
                if (obj!!.has("jgmc")) {
                    model.name=obj.getString("jgmc")
                    model.isName_isneed=false
                } else {
                    model.name="查看"
                    model.key_name="jgmc"
                    model.isName_isneed=true
                }
                if (obj!!.has("zyyjz")) {
                    model.drup=obj.getString("zyyjz")
                    model.isDrup_isneed=false
                } else {
                    model.drup="查看"
                    model.key_name="zyyjz"
                    model.isDrup_isneed=true
                }
                var commtModelist02 = ArrayList<InstrumentDataBaseDetilsModel02>()//02的 list
                try {
                    for (x in otherBeanList!!.indices) {
                        var fa_name2: String?
                        fa_name2 = otherBeanList!![x].label
                        try {
                            var modellist02 = InstrumentDataBaseDetilsModel02()
                            var labtype = obj.getString(otherBeanList!!.get(x).field)
                            modellist02.setField(otherBeanList!![x].field)
                            modellist02.setKey(fa_name2)
                            if (labtype != "null") {//为空无查看
                                modellist02.setVaule(labtype)
                            } else {
                                modellist02.setVaule("")
                            }
                            commtModelist02.add(modellist02)
                        } catch (e: Exception) {
                            var labtype2 = "查看"
                            var modellist02 = InstrumentDataBaseDetilsModel02()
                            modellist02.setField(otherBeanList!![x].field)
                            modellist02.setKey(fa_name2)
                            modellist02.setVaule(labtype2)
                            modellist02.setIsneed(true)
                            commtModelist02.add(modellist02)
                        }
                        model.list = commtModelist02
                    }
                } catch (e: Exception) {
                    e.toString()
                }
                commtModelist.add(model)
            }
        } catch (e: Exception) {
            e.toString()
        }
        if (commtModelist.size>0) {
            ll03!!.visibility = View.VISIBLE
            adapter03.setType("jgxx")
            adapter03!!.setDataList(commtModelist)
        }


    }


    /**
     * The server config replaces any field list from the arguments before the record is requested.
     * onLoadData therefore uses these fields for the request made here.
     */
    override fun onConfig(model: ConfigViewModel) {
        list = model.data.infoconf
        (mvpPresenter as ChineseJournalDataBaseDetilsPresenter).instrumentdetilsDB(href, detail_id)
        // Share text is overwritten only by non-null, non-empty values.
        if (model.data.baseconf.share_title != null && model.data.baseconf.share_title != "") {
            share_title = model.data.baseconf.share_title
        }
        if (model.data.baseconf.share_description != null && model.data.baseconf.share_description != "") {
            share_description = model.data.baseconf.share_description
        }
    }

    /**
     * Empty by choice; the timeline result is ignored on this page.
     */
    override fun onTimeLineResult(dataBean: List<TimeLinModel.DataBean>?) {
        //如果要详情页面出时间线在这里处理
    }

    /**
     * A status other than 200 flips the checkbox back; if checkBox is null, nothing happens.
     */
    override fun onCollectStatus(status: Int) {
        if (status != 200) {
            if (checkBox?.isChecked == true)
                checkBox?.setChecked(false)
            else
                checkBox?.setChecked(true)
        }
    }

    /**
     * Switches the page state to content; the local indicator is handled separately by
     * hideloading02.
     */
    override fun onHideLoading() {
        pageStateManager.showContent()
    }

    /**
     * Retry from the empty page: restores the ad if one exists, then reloads. If a field list is
     * held, only the record is fetched again; otherwise the config is fetched first.
     */
    override fun onClickEmpty() {
        //广告数据
        if (App.app.adDataBean == null ||App.app.adDataBean.dbDetailAd == null || App.app.adDataBean.dbDetailAd.size <= 0) {
            ivAdvertising!!.visibility = View.GONE
            ivClose!!.visibility = View.GONE
        } else {
            ivAdvertising!!.visibility = View.VISIBLE
            ivClose!!.visibility = View.VISIBLE
        }
        if (list == null) {
            (mvpPresenter!! as ChineseJournalDataBaseDetilsPresenter).configView(href)//配置加载
        } else {
            (mvpPresenter!! as ChineseJournalDataBaseDetilsPresenter).instrumentdetilsDB(href, detail_id)
        }

    }

    /**
     * Retry from the error page; behaves the same as onClickEmpty.
     */
    override fun onClickErr() {
        //广告数据
        if (App.app.adDataBean == null  ||App.app.adDataBean.dbDetailAd == null || App.app.adDataBean.dbDetailAd.size <= 0) {
            ivAdvertising!!.visibility = View.GONE
            ivClose!!.visibility = View.GONE
        } else {
            ivAdvertising!!.visibility = View.VISIBLE
            ivClose!!.visibility = View.VISIBLE
        }
        if (list == null) {
            (mvpPresenter!! as ChineseJournalDataBaseDetilsPresenter).configView(href)//配置加载
        } else {
            (mvpPresenter!! as ChineseJournalDataBaseDetilsPresenter).instrumentdetilsDB(href, detail_id)
        }
    }

    /**
     * The ad is hidden together with the switch to the empty state.
     */
    override fun onShowNull() {
        ivAdvertising!!.visibility = View.GONE
        ivClose!!.visibility = View.GONE
        pageStateManager.showEmpty()
    }

    /**
     * The ad is hidden together with the switch to the error state.
     */
    override fun onShowNetError() {
        ivAdvertising!!.visibility = View.GONE
        ivClose!!.visibility = View.GONE
        pageStateManager.showError()
    }

    /**
     * Hides the name list and shows the prompt for users without permission; tapping it logs an
     * event and opens the VIP screen.
     */
    override fun onpression() {
        rcylist!!.visibility = View.GONE
        try {
            try {
                // A ViewStub can be inflated only once; on a later call, inflate throws and the
                // catch only shows the view inflated before.
                val tv_nopression_state = viewstubTest!!.inflate().findViewById<View>(R.id.tv_nopression_state) as TextView
                tv_nopression_state.setOnClickListener {
                    //google analytics
                    var bundle = Bundle()
                    bundle.putString("详情页", "立即购买VIP会员")
                    // The event is logged only when dbtitle is non-null.
                    dbtitle?.let { title -> mFirebaseAnalytics.logEvent(title, bundle) }
                    val intent = Intent(activity, VipMembersAct::class.java)
                    startActivity(intent)
                }
                viewstubTest!!.visibility = View.VISIBLE
            } catch (e: Exception) {
                viewstubTest!!.visibility = View.VISIBLE
            }

        } finally {
        }

    }

    /**
     * Inflates the indicator on the first call; on later calls, inflate throws and the catch only
     * makes the inflated view visible again.
     */
    fun showloading02() {
        try {
            try {
                val probar = viewstubLoad!!.inflate().findViewById<View>(R.id.indicator_view) as AVLoadingIndicatorView
                // Sets the indicator to id 0.
                probar.setIndicatorId(0)
                viewstubLoad!!.setVisibility(View.VISIBLE)
            } catch (e: Exception) {
                viewstubLoad!!.setVisibility(View.VISIBLE)
            }

        } finally {
        }

    }

    /**
     * Before the stub has been inflated, setting it GONE only hides the stub and does not inflate
     * it.
     */
    fun hideloading02() {
        viewstubLoad!!.setVisibility(View.GONE)
    }

    /**
     * Only calls the superclass; this class releases nothing here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
