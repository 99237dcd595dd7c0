/*
 * Shows one database table as a paged list that can be filtered and sorted, and acts as the View
 * for InstrumentDataBaseListPresenter. onCreate binds views, reads the intent extras, wires the
 * popups and buttons, and sets up the list so that pull-to-refresh and load-more both call the
 * presenter's onListData. It then hands the intent to the presenter, which reports back through
 * the View overrides: configuration and permissions, sort options, filter options, pages of rows,
 * and the empty, error, limit and no-permission states. The permission flags hasrss and
 * analyzePermiss start at 2, meaning the configuration has not arrived yet, and clicks that depend
 * on them show a "please wait" toast until onConfigView sets them.
 */
package com.valderel.android.ui.danbiao_databse.common_db_list

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.valderel.android.R
import com.valderel.android.adapter.AdapterAnkoDBList
import com.valderel.android.adapter.AdapterIRankResutl
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.fragment.mine.FeedBackListAct
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean
import com.valderel.android.pop.PerssionPopControl
import com.valderel.android.pop.PopDataBase
import com.valderel.android.pop.PopRightFuc
import com.valderel.android.pop.PopScrennFunc
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.ui.clinictrial_visualization.ClinicTrialVisualizationAct
import com.valderel.android.ui.collect_instruction.CollectionInstructionListAct
import com.valderel.android.ui.danbiao_databse.drugxiaoshou_keshihua.XiaoShoukeshihuaAct
import com.valderel.android.ui.danbiao_databse.terminal.TerminalVisualizationAct
import com.valderel.android.ui.db_export.RegistDBOutFileActivity
import com.valderel.android.ui.feedback.AffimAct
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeConfirmationAct
import com.valderel.android.util.PopISLoginShow
import com.valderel.android.util.PutcheckUtil
import com.valderel.android.util.StringUtils
import com.valderel.android.wight.CoustomLoad
import com.valderel.android.wight.CoustomRefresh
import com.valderel.android.wight.ShadowLayout02
import com.valderel.android.wight.popwindow.PopWindow

import java.io.Serializable

import org.json.JSONObject

/**
 * Implements PageStateManagerClick so taps on the empty and error pages built by DBProession can
 * reach onClickEmpty and onClickErr.
 */
class InstrumentListAct : BaseActivity<InstrumentDataBaseListPresenter>(), InstrumentDataBaseListDate.View,
    PageStateManagerClick {

    /**
     * Hidden when a network error leaves the list empty and when access is denied. The retry
     * handlers show it again.
     */
    @JvmField
    @BindView(R.id.shadow_layout)
    var shadowLayout: ShadowLayout02? = null
    @JvmField
    @BindView(R.id.rl_list)
    var rl_list: RelativeLayout? = null
    @JvmField
    @BindView(R.id.rec_result_list)
    var recResultList: LRecyclerView? = null
    @JvmField
    @BindView(R.id.tv_count)
    var tvCount: TextView? = null
    @JvmField
    @BindView(R.id.tv_log)
    var tvLog: TextView? = null
    @JvmField
    @BindView(R.id.tv_export)
    var tvExport: TextView? = null
    @JvmField
    @BindView(R.id.tv_analyze)
    var tvAnalyze: TextView? = null
    @JvmField
    @BindView(R.id.tv_rank)
    var tvRank: TextView? = null
    @JvmField
    @BindView(R.id.tv_screen)
    var tvScreen: TextView? = null
    @JvmField
    @BindView(R.id.iv_subscribe)
    var iv_subscribe: ImageView? = null
    @JvmField
    @BindView(R.id.viewstub_test)
    var viewstubTest: ViewStub? = null
    /**
     * Made visible only when href is "instruct". Tapping it opens the instruction collection list,
     * but only for a logged-in user.
     */
    @JvmField
    @BindView(R.id.instruction_card)
    var instruction_card_view: CardView? = null

    /**
     * Passes this activity to the presenter as its View, so the presenter's results come back
     * through the override methods below.
     */
    override fun createPresenter(): InstrumentDataBaseListPresenter {
        return InstrumentDataBaseListPresenter(this)
    }

    private var adapter: AdapterAnkoDBList? = null
    private var mPopRightFuc: PopRightFuc? = null
    private var mPopScrennFunc: PopScrennFunc? = null


    /**
     * Export limit taken from the configuration's data.outdata. It stays 0 until onConfigView
     * runs, and onDbOutFile refuses to export while it is 0.
     */
    private var outdata = 0
    /**
     * Set from baseconf.outdata. A value of 1 shows the export button, and any other value hides
     * it.
     */
    private var isout = 0
    /**
     * Database key from the "href" extra. It decides which extra buttons appear and which
     * visualization screen analyze() opens.
     */
    private var href: String? = null
    /**
     * Read from the "allhref" extra. When it is present, the share link points at it instead of
     * href.
     */
    private var href_title: String? = null
    private var dbtitle: String? = null//表格名
    /**
     * Read from the "is_atc" boolean extra, which defaults to false. analyze() forwards it only to
     * the sales visualization.
     */
    private var is_act: Boolean? = null
    private var type: String? = null
    /**
     * 2 means the configuration has not loaded yet, and 0 means access is denied, which opens the
     * permission popup. Any other value lets analyze() go on.
     */
    private var analyzePermiss = 2//可视化是否有权限
    /**
     * A string of blocked feature codes. If it contains "2", sorting is blocked; if it contains
     * "3", filtering is blocked. For example, "23" blocks both.
     */
    private var commPermiss: String? = null//共用权限
    /**
     * initInfo overwrites this with the "commonId" extra, which is null when the extra is absent.
     */
    private var commonId: String? = "-1"//表格解析id
    /**
     * Total row count from the latest page load. onDbOutFile needs it to be nonzero.
     */
    private var allnum: Int = 0//总数
    /**
     * Index of the sort option chosen last. Choosing the same index again with isnegtive set
     * clears the sort label.
     */
    private var lastpos: Int = 0
    /**
     * Filled by initSortData, then replaced after each sort choice by the list the presenter's
     * onSortDataDeal returns.
     */
    private var arraySortList: ArrayList<ConfigViewModel.DataBean.TableconfBean>? = null
    /**
     * Created on first use by either initPerssionPop overload and then reused.
     */
    private var perssionPopControl: PerssionPopControl? = null
    /**
     * Three states. It is 2 before the configuration arrives, 0 when an exclusive no-permission
     * rule has the action "rss", and 1 otherwise.
     */
    private var hasrss: Int = 2//是否有数据订阅权限


    /**
     * The order matters. Views must be bound before initInfo, because initInfo builds DBProession
     * around recResultList. The adapter is created before initData, so it exists before the
     * presenter can deliver rows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_instrumentlist)
        ButterKnife.bind(this)
        initInfo()//获取页面传递的值
        initClick()//界面点击事件处理

        initRecResult()//初始化列表

        mvpPresenter.initData(intent)
    }

    /**
     * Reads the extras, creates the right-corner and filter popups, and wraps the list in
     * DBProession, which supplies pageStateManager. The page starts in the loading state.
     */
    private fun initInfo() {
        href_title = intent.getStringExtra("allhref")

        type = intent.getStringExtra("type")
        href = intent.getStringExtra("href")
        commonId = intent?.getStringExtra("commonId")
        dbtitle = intent?.getStringExtra("title")
        is_act = intent.getBooleanExtra("is_atc", false)
        // PopRightFuc gets href, href_title and dbtitle at construction. commonId is assigned
        // afterwards.
        mPopRightFuc = PopRightFuc(this, href, href_title, dbtitle)
        mPopRightFuc!!.commonId=(commonId)
        mPopRightFuc?.mStatisticPageStr = ("列表页")
        mPopScrennFunc = PopScrennFunc(this)
        this.nulltitle = "暂无搜索结果，反馈给我们"
        //权限页面状态
        mDbPerossPageState =
            recResultList?.let { DBProession(this, it, this.nulltitle ,commonId,this@InstrumentListAct) }
        //页面状态
        pageStateManager = mDbPerossPageState?.pageStateManager

        pageStateManager?.showLoading()
    }

    /**
     * Sets up the parts of the UI that depend on href, the title and right-corner actions, and the
     * listeners of both popups.
     */
    private fun initClick() {
        showBackLable()
        if (href == "instruct") {
            instruction_card_view?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.checkLogin(this@InstrumentListAct)
                        return@setOnClickListener
                    }
                    startActivity(Intent(this@InstrumentListAct, CollectionInstructionListAct::class.java))
                    AnalyticsStaticInnerSingleton.getInstance()
                        .addAnalytics("列表","点击征集说明书",commonId,dbtitle)
                    AnalyticsStaticInnerSingleton.getInstance()
                        .addMatomoAnalytics("button","APP_药品说明书_征集说明书","");
                }
            }
        }
        // Here the analyze button is shown for three keys. onConfigView may later change it for
        // "ypxs" and "linchuangshiyan", but never for "terminal".
        if (href == "ypxs" || href == "linchuangshiyan" || href == "terminal") {
            tvAnalyze!!.visibility = View.VISIBLE
        }
        // Tapping the title records a statistic and opens the database navigation popup.
        setTitle(dbtitle, 1) {
            mPopRightFuc?.upLoadingStatistics("数据库导航快捷入口")
            mPopDataBase()
        }
        setRightImg(
            R.drawable.icon_bullets
        ) { v ->
            mPopRightFuc?.upLoadingStatistics("右上角入口")
            mPopRightFuc?.show(v)
        }
        this.nulltitle = "暂无搜索结果，反馈给我们"
        // The right popup asks for its share URL through onUrl, so the link is built when
        // requested, from the presenter's hashMap at that moment.
        mPopRightFuc?.mOnPopRightLabelClickLis = (object : PopRightFuc.OnPopRightLabelClickListener {
            override fun onUrl(): String {
                return shareDBData
            }

            override fun onDBOutFile() {
                this@InstrumentListAct.onDbOutFile()
            }

            override fun onCollect(id: String, type: Int) {
                mvpPresenter.onAddOne(id,type)
            }

            override fun onAnalyze() {
                this@InstrumentListAct.analyze()
            }


        })

        // A filter choice is stored on the presenter, and then the list reloads from the first
        // page (true) while the loading state is shown.
        mPopScrennFunc?.mPopClickListener = (object : PopScrennFunc.OnPopFilterClickListener {
            override fun filterConditionSearch(filterCondition: String?) {
                mvpPresenter.filterData = (filterCondition)
                mvpPresenter.onListData(true)
                pageStateManager.showLoading()
            }
        })
        // The subscribe icon exists only for "zhaobiaoxinxi". A click records analytics and then
        // branches on hasrss.
        if (href == "zhaobiaoxinxi") {
            iv_subscribe?.visibility = View.VISIBLE

            iv_subscribe!!.setOnClickListener {
                AnalyticsStaticInnerSingleton.getInstance()
                    .addAnalytics("列表页","点击订阅",commonId,dbtitle)
                AnalyticsStaticInnerSingleton.getInstance()
                    .addMatomoAnalytics("button","APP_"+dbtitle+"_列表页_订阅","");
                // If hasrss is 0, the exclusive no-permission rules are shown with type 1 and
                // action "rss". If it is 2, the configuration is still pending. Any other value
                // opens subscription confirmation with a fixed database name.
                if (hasrss == 0) {
                    mvpPresenter.configViewModel?.data?.norules?.exclusive?.let { initPerssionPop("rss", 1, it) }
                } else if (hasrss == 2) {
                    toastShow("数据还在加载中，请稍等")
                } else {
                    var intent_db = Intent(this@InstrumentListAct, SubscribeConfirmationAct::class.java)
                    intent_db.putExtra("db_name", "zhaobiaoxinxi")
                    intent_db.putExtra("name", "药品招标信息数据库")
                    startActivity(intent_db)
                }
            }

        } else {
            iv_subscribe?.visibility = View.GONE
        }

    }

    @OnClick(
        R.id.tv_export,
        R.id.tv_rank,
        R.id.tv_analyze,
        R.id.tv_screen
    )
    /**
     * All four bottom buttons require login. A user who is not logged in is sent to
     * LoginUtil.checkLogin, and nothing else runs.
     */
    fun onViewClicked(view: View) {

        if (!LoginUtil.isLogin()) {
            LoginUtil.checkLogin(this)
            return
        }
        when (view.id) {
            R.id.tv_analyze -> analyze()
            R.id.tv_export -> {
                AnalyticsStaticInnerSingleton.getInstance()
                    .addMatomoAnalytics("button", "APP_"+dbtitle+"_列表页_导出", "");

                mPopRightFuc?.click_export(commPermiss, outdata)
            }

            R.id.tv_rank -> {

                mPopRightFuc?.upLoadingStatistics("排序")


                // Sort checks run in this order: no user info shows the login popup; commPermiss
                // containing "2" shows the common no-permission rules with type 0; an empty option
                // list shows a toast. Only after these does the rank dropdown open.
                if (App.app.userInfo != null) {
                    if (commPermiss != null && commPermiss!!.indexOf("2") != -1) {
                        mvpPresenter.configViewModel?.data?.norules?.common?.let { initPerssionPop("2", 0, it) }
                        return
                    }
                } else {
                    PopISLoginShow.showpop(this)
                    return
                }
                if (arraySortList == null || arraySortList!!.isEmpty()) {
                    toastShow("暂时还没有数据！")
                    return
                }
                initPopRank(view)
            }
            R.id.tv_screen -> {
                mPopRightFuc?.upLoadingStatistics("筛选")

                if (App.app.userInfo != null) {
                    // Same order as sorting, but the code "3" blocks filtering, and the filter
                    // popup needs screen data loaded by onLoadScrennListData.
                    if (commPermiss != null && commPermiss!!.indexOf("3") != -1) {
                        mvpPresenter.configViewModel?.data?.norules?.common?.let { initPerssionPop("3", 0, it) }
                        return
                    }
                } else {
                    PopISLoginShow.showpop(this)
                    return
                }
                if (mPopScrennFunc?.getScrennData() == null || mPopScrennFunc?.getScrennData()!!.size <= 0) {
                    toastShow("暂时还没有数据！")
                    return
                }
                mPopScrennFunc?.show()
            }
        }
    }

    /**
     * 导出到手机
     */
    private fun onDbOutFile() {
        // Both values come from the presenter's callbacks: allnum from onLoadListData and outdata
        // from onConfigView. If either is still 0, the export screen is not opened.
        if (allnum == 0 || outdata == 0) {

            toastShow("数据还在请求中，请稍等")
            return
        }
        val outIntent = Intent(
            applicationContext,
            RegistDBOutFileActivity::class.java
        )
        // The presenter's current query map and configuration are passed as Serializable, so the
        // export screen sees the same filters and limits as this list.
        outIntent.putExtra("hashMap", mvpPresenter.hashMap as Serializable?)
        outIntent.putExtra("title", dbtitle)
        outIntent.putExtra("url", href)
        outIntent.putExtra("num", allnum)
        outIntent.putExtra("commonId", commonId)
        outIntent.putExtra("configViewModel", mvpPresenter.configViewModel as Serializable?)
        outIntent.putExtra("outnum", outdata)
        startActivity(outIntent)
    }

    /**
     * 数据库导航弹窗
     */
    private fun mPopDataBase() {
        val dataBase = PopDataBase()
        dataBase.mPopDataBase(this)
    }


    /**
     * App.app.starTime here pairs with App.app.OnPause in onPause. The favourite state is
     * refreshed through mPopRightFuc each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        App.app.starTime(this)
        mPopRightFuc?.collectDB()
    }


    /**
     * 获取分享的相关参数
     */
    private val shareDBData: String
        /**
         * Copies the presenter's query map into the link parameters, then sets href and
         * jump_position "3". For example, with href "ypxs" and href_title "abc", the link carries
         * href=abc and valderelAppConfig=side_current_href=ypxs. href must be non-null here, or !!
         * throws.
         */
        private get() {
            val params = HashMap<String, String?>()
            val hashMap = mvpPresenter.hashMap
            if (hashMap != null) {
                for ((key, value) in hashMap) {
                    params[key] = value

                }
            }
            params["href"] = href!!
            if (href_title != null) {
                val config = StringBuffer()
                config.append("side_current_href=").append(href)
                // When href_title is present, the share link points at it. The list's own href is
                // then carried as side_current_href inside valderelAppConfig.
                params["href"] = href_title!!
                params["valderelAppConfig"] = config.toString()
            }
            params["jump_position"] = "3"
            val shareDBData = StringBuffer("https://share.example/mobileapp/openApp")
            shareDBData.append("?").append(StringUtils.buildMap(params))
            return shareDBData.toString()
        }

    /**
     * Pull-to-refresh reloads from the first page (true), and load-more asks for the next page
     * (false).
     */
    private fun initRecResult() {
        val dividerDecoration = DividerDecoration.Builder(this)
            .setHeight(R.dimen.height_3)
            .setColorResource(R.color.c_ef)
            .build()
        recResultList!!.addItemDecoration(dividerDecoration)
        recResultList!!.setLayoutManager(LinearLayoutManager(this))
        recResultList!!.setRefreshHeader(CoustomRefresh(applicationContext))
        adapter = AdapterAnkoDBList(this)
        // This uses the commonId read in initInfo, so initInfo must run before this method.
        adapter?.commonId = commonId
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        recResultList!!.setAdapter(
            lRecyclerViewAdapter
        )
        val coustomLoad = CoustomLoad(applicationContext)
        recResultList!!.setLoadMoreFooter(coustomLoad, true)
        recResultList!!.setLoadMoreEnabled(true)
        recResultList!!.setOnLoadMoreListener {
            mvpPresenter.onListData(false)
        }
        recResultList!!.setOnRefreshListener {
            mvpPresenter.onListData(true)
            // Clears the no-more flag so load-more works again after the fresh first page.
            recResultList!!.setNoMore(false)
        }
    }

    /**
     * Builds a dropdown of sort options under the tapped view, with its own list and with refresh
     * and load-more turned off.
     */
    @SuppressLint("InflateParams")
    fun initPopRank(view: View) {
        val child = View.inflate(this, R.layout.layout_list, null)
        val adapter = AdapterIRankResutl(baseContext)
        val recyclerView = child.findViewById<LRecyclerView>(R.id.rcylist)
        recyclerView.layoutManager = LinearLayoutManager(baseContext)
        recyclerView.addItemDecoration(
            DividerDecoration.Builder(baseContext)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef)
                .build()
        )
        recyclerView.adapter = LRecyclerViewAdapter(adapter)
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadMoreEnabled(false)
        val popWindow = PopWindow.Builder(this)
            .setStyle(PopWindow.PopWindowStyle.PopDown)
            .setView(child)
            .setIsShowCircleBackground(false)
            .show(view)
        adapter.setOnClickPos { pos, name, isnegtive ->
            popWindow.dismiss()
            // The presenter rebuilds the option list from the previous index, the new index and
            // the direction. lastpos still holds the previous choice here because it is updated
            // only later in this listener.
            arraySortList = arraySortList?.let { mvpPresenter.onSortDataDeal(name, it,lastpos ,pos, isnegtive) }
            // The flag is true only when the same option is chosen again with isnegtive set. For
            // example, if lastpos is 1 and pos is 1 with isnegtive true, the flag is true and the
            // label reverts to the plain sort text.
            mvpPresenter.onSortListLoad(name, lastpos == pos && isnegtive)
            mvpPresenter.onListData(true)
            // The label is read from the dropdown adapter's list at the chosen index.
            tvRank?.text = adapter.dataList[pos].label
            if (lastpos == pos && isnegtive) {
                tvRank?.text = "排序"
            }
            //保存一份当前点击项
            lastpos = pos
            adapter.notifyDataSetChanged()
        }
        adapter.setDataList(arraySortList)
    }

    /**
     * Applies the configuration delivered by the presenter: export limits, permissions, log text,
     * share text, and button visibility.
     */
    override fun onConfigView(
        configViewModel: ConfigViewModel?,
        commPermiss: String?,
        analyzePermiss: Int
    ) {

        adapter?.baseModel = configViewModel?.data
        adapter?.dbtitle = dbtitle
        adapter?.type = type
        // The configuration and its data must be non-null, or !! throws here.
        outdata = configViewModel?.data?.outdata!!
        mPopRightFuc?.outdata=(outdata)
        isout = configViewModel?.data?.baseconf?.outdata!!
        //权限处理
        for (i in 0 until (configViewModel?.data?.norules?.exclusive?.size ?: 0)) {
            //包含数据订阅权限
            if (configViewModel?.data?.norules?.exclusive?.get(i)?.action == "rss") {
                // An "rss" entry among the exclusive no-permission rules marks subscription as not
                // allowed.
                hasrss = 0
            }
        }
        // Any value that is not 0, including the initial 2, becomes 1, so after this method hasrss
        // is never 2.
        if (hasrss != 0) {
            hasrss = 1
        }
        this.analyzePermiss = analyzePermiss
        this.commPermiss = commPermiss
        val log = configViewModel?.data?.baseconf?.log
        // A null or empty log clears the text view.
        if (log != null && log != "") {
            tvLog?.text = log
        }else{

            tvLog?.text=""
        }
        mPopRightFuc?.arrayList=(configViewModel?.data?.outconf)
        if (commPermiss != null) {
            mPopRightFuc?.commPermiss=(commPermiss)
        }
        val share_title = configViewModel?.data?.baseconf?.share_title
        if (share_title != null && share_title != "") {
            mPopRightFuc?.mShareTitle=(share_title)
        }

        val share_description = configViewModel?.data?.baseconf?.share_description
        if (share_description != null && share_description != "") {
            mPopRightFuc?.mShareDescription=(share_description)
        }
        // Example for "ypxs": if isout is 1, secondoption is 1 and tableconf is non-empty, the
        // analyze button is hidden and analysis moves into the right popup (isShowAnalyze true).
        // Every other combination shows the button and removes it from the popup.
        if (isout == 1) {
            tvExport?.visibility = View.VISIBLE
            if (configViewModel?.data?.baseconf?.secondoption == 1 && configViewModel!!.data.tableconf != null
                && configViewModel.data.tableconf?.size!! > 0
            ) {
                if (href == "ypxs" || href == "linchuangshiyan") {
                    tvAnalyze?.visibility = View.GONE
                    mPopRightFuc?.isShowAnalyze = true //可视化
                }
            } else {
                if (href == "ypxs" || href == "linchuangshiyan") {
                    tvAnalyze?.visibility = View.VISIBLE
                    mPopRightFuc?.isShowAnalyze = false //可视化
                }
            }
        } else {
            tvExport?.visibility = View.GONE
            if (href == "ypxs" || href == "linchuangshiyan") {
                tvAnalyze?.visibility = View.VISIBLE
                mPopRightFuc?.isShowAnalyze = false //可视化
            }
        }
        // The filter button appears only when secondoption is 1. configViewModel must be non-null
        // here.
        if (configViewModel!!.data.baseconf.secondoption == 1) {
            tvScreen?.visibility = View.VISIBLE
        } else {
            tvScreen?.visibility = View.GONE
        }
    }

    /**
     * The rank button is shown only when options exist. A null list is stored as an empty list, so
     * the rank click then shows the "no data" toast instead of failing.
     */
    override fun initSortData(arrayList: ArrayList<ConfigViewModel.DataBean.TableconfBean>?) {
        if (arrayList != null && arrayList.size > 0) {
            tvRank?.visibility = View.VISIBLE
        } else {
            tvRank?.visibility = View.GONE
        }
        arraySortList = arrayList ?: ArrayList()
    }

    override fun onLoadScrennListData(array: ArrayList<ScrennListBean>?) {
        mPopScrennFunc?.setScrennData(array)
    }

    /**
     * Page 1 replaces the rows, and later pages are appended. The header always shows the server's
     * total count.
     */
    override fun onLoadListData(arrayList: ArrayList<JSONObject>, page: Int, count: Int,adsize: Int) {
        tvCount?.text = "共${(count)}条"
        allnum = count
        if (page == 1) {
            adapter?.setDataList(arrayList)
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.addAll(arrayList)
            adapter?.notifyDataSetChanged()
        }

        // Loading ends when the adapter holds count plus adsize rows. For example, with count 45
        // and adsize 2, once 47 rows are held no more pages are requested. Otherwise the footer is
        // told how many rows this page added.
        if (adapter?.dataList != null && adapter?.dataList?.size==(count+adsize)) {
            recResultList?.refreshComplete(0)
            recResultList?.setNoMore(true)
        } else {
            recResultList?.setNoMore(false)
            recResultList?.refreshComplete(arrayList.size)
        }
    }

    /**
     * Handles three cases. Rows exist and a filter is active: the empty page suggests loosening
     * the filter. The list is empty: the feedback prompt is shown. Rows exist with no filter:
     * refreshing stops.
     */
    override fun onShowNull() {
        val errtext = pageStateManager.stateLayout.emptyView.findViewById<TextView>(R.id.tv_empty_state)
        val icon = pageStateManager.stateLayout.emptyView.findViewById<ImageView>(R.id.iv_empty_state)
        if (adapter?.dataList != null && adapter?.dataList?.size!! > 0) {
            // Both the text and the icon reopen the filter popup, and the list is hidden behind
            // the empty page.
            if (mvpPresenter.hashMap?.get("filter_condition") != null) {
                errtext.text = "哇哦，没有搜到结果，尝试减少条件"
                tvCount?.text = "共0条"
                errtext.setOnClickListener(View.OnClickListener { v: View? ->
                    mPopScrennFunc?.show()
                })
                icon.setOnClickListener { v: View? -> mPopScrennFunc?.show() }
                pageStateManager.showEmpty()
                recResultList?.visibility = View.GONE
                return
            }
        }
        if (adapter!!.dataList == null || adapter!!.dataList!!.size == 0) {
            tvCount?.text = "共0条"
            val style = SpannableStringBuilder(nulltitle)

            // With the text set in initInfo, indices 0 to 7 cover the six characters and the comma
            // before the word for feedback, 7 to 9 cover that two-character word in
            // maintain_color, and 9 to the end covers the rest.
            style.setSpan(
                ForegroundColorSpan(
                    resources.getColor(R.color.c_99)
                ),
                0,
                7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            style.setSpan(
                ForegroundColorSpan(
                    resources.getColor(R.color.maintain_color)
                ),
                7,
                9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            style.setSpan(
                ForegroundColorSpan(
                    resources.getColor(R.color.c_99)
                ),
                9,
                nulltitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            errtext.text = style
            errtext.setOnClickListener {
                // Users with is_admin equal to 1 go to the feedback list, and all other users go
                // to AffimAct.
                if (App.app.userInfo.is_admin==1) {
                    val userAct = Intent(applicationContext, FeedBackListAct::class.java)
                    startActivity(userAct)

                } else {

                    AffimAct.start(applicationContext)
                }
            }
            icon.setOnClickListener {
                if (App.app.userInfo.is_admin==1) {
                    val userAct = Intent(applicationContext, FeedBackListAct::class.java)
                    startActivity(userAct)

                } else {

                    AffimAct.start(applicationContext)
                }
            }
            pageStateManager.showEmpty()
        } else {
            recResultList!!.refreshComplete(0)
            // With more than 13 rows, the list jumps to size minus 12. For example, with 20 rows
            // it scrolls to position 8. onShowNetError and onListLimit use the same rule.
            if (adapter?.dataList?.size!! > 13) recResultList?.scrollToPosition(adapter?.dataList?.size!! - 12)
        }
    }

    /**
     * 可视化分析入口
     */
    fun analyze() {
        if (App.app.userInfo != null) {
            mPopRightFuc?.upLoadingStatistics("可视化")

            if (analyzePermiss == 0) {
                mvpPresenter.configViewModel?.data?.norules?.exclusive?.let {
                    initPerssionPop(
                        "visualization",
                        1,
                        it
                    )
                }

                return
            } else if (analyzePermiss == 2) {
                toastShow("数据还在加载中，请稍等")
                return
            }
            if (mvpPresenter.hashMap?.get("filter_condition") == null) {
                // A null dataList makes this condition false, so only a loaded but empty list
                // triggers the wait toast.
                if (adapter?.dataList != null && adapter?.dataList?.isEmpty()!!) {
                    toastShow("数据还在加载中，请稍等")
                    return
                }
            }
            if (mvpPresenter.hashMap?.get("filter_condition") != null && !pageStateManager.stateLayout.isContentShowing()
            ) {
                toastShow("当前没有数据，请更换筛选条件后在进行数据分析")
                return;
            }
            if (mvpPresenter.filterBeaList != null) {
                if (href == "ypxs") {
                    val analyze = Intent(
                        applicationContext,
                        XiaoShoukeshihuaAct::class.java
                    )
                    // The "data" extra from this screen's own intent is forwarded unchanged. title
                    // here is the activity's title property, not dbtitle.
                    analyze.putExtra("data", intent.getSerializableExtra("data"))
                    analyze.putExtra("commonId", commonId)
                    analyze.putExtra("is_atc", is_act as Serializable?)
                    analyze.putExtra("title", title)
                    analyze.putExtra("filter", mvpPresenter.filterBeaList as Serializable?)
                    analyze.putExtra("filterArray", PutcheckUtil.getList() as Serializable?)
                    startActivity(analyze)
                    return
                }
            }
            if (mvpPresenter.filterBeaList != null) {
                if (href == "linchuangshiyan") {
                    val analyze = Intent(
                        applicationContext,
                        ClinicTrialVisualizationAct::class.java
                    )
                    analyze.putExtra("data", intent.getSerializableExtra("data"))
                    analyze.putExtra("title", title)
                    analyze.putExtra("commonId", commonId)
                    // This branch reads "is_atc" from the intent again instead of using is_act.
                    // The terminal branch passes neither.
                    analyze.putExtra("is_atc", intent.getBooleanExtra("is_atc", false))
                    analyze.putExtra("filter", mvpPresenter.filterBeaList as Serializable?)
                    analyze.putExtra("filterArray", PutcheckUtil.getList() as Serializable?)
                    startActivity(analyze)
                    return
                }
            }
            if (mvpPresenter.filterBeaList != null) {
                if (href == "terminal") {
                    val analyze = Intent(
                        applicationContext,
                        TerminalVisualizationAct::class.java
                    )
                    analyze.putExtra("data", intent.getSerializableExtra("data"))
                    analyze.putExtra("title", title)
                    analyze.putExtra("commonId", commonId)
                    analyze.putExtra("filter", mvpPresenter.filterBeaList as Serializable?)
                    analyze.putExtra("filterArray", PutcheckUtil.getList() as Serializable?)
                    startActivity(analyze)
                    return
                }
            }
        } else {
            PopISLoginShow.showpop(this)
            return
        }
    }

    /**
     * Casts the rules to ArrayList, so the list passed in must actually be an ArrayList, or the
     * cast throws.
     */
    fun initPerssionPop(
        mPermiss: String?,
        type: Int,
        array: List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>
    ) {
        if (perssionPopControl == null) {
            perssionPopControl = PerssionPopControl(this, dbtitle, commonId.toString(), 1)
        }
        perssionPopControl?.show(
            mPermiss,
            type,
            array as ArrayList<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean?>
        )
    }

    /**
     * Shares the same lazily created control instance with the overload above and shows a plain
     * message.
     */
    fun initPerssionPop(msg: String) {
        if (perssionPopControl == null) {
            perssionPopControl = PerssionPopControl(this, dbtitle, commonId.toString(), 1)
        }
        perssionPopControl?.show(msg)
    }

    /**
     * dataList must be non-null here. With no rows, the full network-error page replaces the list.
     * With rows, the content stays and only a toast appears.
     */
    override fun onShowNetError() {
        recResultList!!.refreshComplete(0)
        if (adapter?.dataList?.size!! > 13) recResultList?.scrollToPosition(adapter?.dataList?.size!! - 12)
        if (adapter!!.dataList!!.size == 0) {
            shadowLayout!!.visibility = View.GONE
            pageStateManager.showNetError()
        } else {
            pageStateManager.showContent()
            toastShow("当前网络不佳，请刷新")
        }
    }

    override fun onPause() {
        super.onPause()
        App.app.OnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears PutcheckUtil, the same source analyze() reads for the "filterArray" extra.
        PutcheckUtil.delteall()
    }

    /**
     * Retry from the empty page. It shows loading again and tells the presenter whether rows are
     * already present.
     */
    override fun onClickEmpty() {
        shadowLayout!!.visibility = View.VISIBLE
        pageStateManager.showLoading()
        var pageSize: Int = adapter!!.dataList!!.size
        mvpPresenter.emptyLoad(pageSize > 0)
    }

    /**
     * Same retry as onClickEmpty, for the network-error page.
     */
    override fun onClickErr() {
        shadowLayout!!.visibility = View.VISIBLE
        pageStateManager.showLoading()
        var pageSize: Int = adapter!!.dataList!!.size
        mvpPresenter.emptyLoad(pageSize > 0)
    }

    private var mDbPerossPageState: DBProession? = null

    /**
     * The permission-denied page is always shown, but its tip is filled in only when a model is
     * supplied.
     */
    override fun noPression(baseModel: BaseModel?) {
        shadowLayout?.visibility = View.GONE

        if (baseModel != null)
        mDbPerossPageState?.setNoPessionTip(baseModel, dbtitle,1)
        pageStateManager?.showPermissionDenied()
    }


    override fun onCollectStatus(status: Int) {

    }

    /**
     * Switches the state layout back to the list content.
     */
    override fun onHideLoading() {
        pageStateManager.showContent()
    }

    /**
     * Stops the footer and applies the same scroll rule as onShowNull. Code 11052 shows the server
     * message in the permission popup, and 11051 asks a user who is not logged in to log in with
     * that message. Other codes only reset the list state.
     */
    override fun onListLimit(baseModel: BaseModel?) {
        recResultList?.setNoMore(true)
        recResultList?.refreshComplete(0)
        if (adapter?.dataList?.size!! > 13) recResultList?.scrollToPosition(adapter?.dataList?.size!! - 12)
        recResultList?.setNoMore(false)
        if (baseModel!=null&&baseModel.code == 11052) {
            if (baseModel.msg != null) {
                initPerssionPop(baseModel.msg)
            }
        }else if(baseModel!=null&&baseModel.code == 11051){
            if (!LoginUtil.isLogin()) {
                LoginUtil.checkLogin(this,baseModel.msg)
            }
        }

    }


    /**
     * Lets the presenter show a toast through this activity.
     */
    override fun showToas(message: String?) {
        toastShow(message)
    }

    /**
     * Forwards the text to the presenter's uploadInfo.
     */
    fun uploadCrashInfo(info: String) {

        mvpPresenter.uploadInfo(info)
    }


}
