/*
 * Shows a paged, filterable and sortable list of database rows in a Fragment, with buttons for
 * analysis and export, and passes its results to the host activity. onCreateView binds the views,
 * reads the arguments, builds the filter popup and the page-state wrapper, and sets up the
 * recycler view. onViewCreated then asks the presenter to load. The presenter calls back through
 * the View methods: onConfigView sets which buttons show, initSortData stores the sort options,
 * onLoadListData fills the adapter, and onShowNull, onShowNetError and onListLimit handle empty,
 * error and limit results. Several paths cast the host to IntelligentAnaylysisDBListAct, so the
 * fragment must be hosted by that activity.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.anaylysis_db_list

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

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
import com.valderel.android.base.mvp.BaseFragment
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.fragment.mine.FeedBackListAct
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.ConfigViewModel.DataBean.NorulesBean.NoPerssionBean
import com.valderel.android.modle.ConfigViewModel.DataBean.TableconfBean
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean
import com.valderel.android.pop.PerssionPopControl
import com.valderel.android.pop.PopScrennFunc
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.ui.analysis_db.AnaylysisDBAct
import com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua.ZhongBiaoKSHAct
import com.valderel.android.ui.feedback.AffimAct
import com.valderel.android.ui.intelligent_analysis_db.IntelligentAnaylysisDBListAct
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.util.PopISLoginShow
import com.valderel.android.util.PutcheckUtil
import com.valderel.android.wight.CoustomLoad
import com.valderel.android.wight.CoustomRefresh
import com.valderel.android.wight.ShadowLayout02
import com.valderel.android.wight.popwindow.PopWindow

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

/**
 * The empty and error pages report retry taps through PageStateManagerClick, which leads to
 * onClickEmpty and onClickErr.
 */
class AnaylysisDBListFragment : BaseFragment<AnaylysisDBListPresenter>(), AnaylysisDBListDate.View, PageStateManagerClick {
    @JvmField
    @BindView(R.id.tv_screen)
    var tvScreen: TextView? = null
    @JvmField
    @BindView(R.id.tv_rank)
    var tvRank: TextView? = null
    @JvmField
    @BindView(R.id.tv_analyze)
    var tvAnalyze: TextView? = null
    @JvmField
    @BindView(R.id.tv_export)
    var tvExport: TextView? = null
    @JvmField
    @BindView(R.id.tv_log)
    var tvLog: TextView? = null
    @JvmField
    @BindView(R.id.rec_result_list)
    var recResultList: LRecyclerView? = null
    @JvmField
    @BindView(R.id.shadow_layout)
    var shadow_layout: ShadowLayout02? = null
    @JvmField
    @BindView(R.id.rl_list)
    var rl_list: RelativeLayout? = null
    @JvmField
    @BindView(R.id.tv_count)
    var tvCount: TextView? = null
    /**
     * Holds the total row count from the last onLoadListData, and the export data value from the
     * config.
     */
    var allnum = 0
    var outdata = 0
    /**
     * Index of the sort option picked last. It is compared with the next pick to tell a repeat tap
     * from a new choice.
     */
    private var lastpos = 0
    /**
     * Holds the sort options set by initSortData, which stores an empty list instead of null.
     */
    private var arraySortList: ArrayList<TableconfBean>? = null
    private var adapter: AdapterAnkoDBList? = null
    private var commonId: String? = "-1"
    /**
     * Stays -1 until onConfigView runs. Only the value 1 makes the export button visible.
     */
    private var isout = -1
    var type: String? = null
    private var mPopScrennFunc: PopScrennFunc? = null
    var is_atc: Boolean? = false
    var configView: ConfigViewModel? = null
    private var perssionPopControl: PerssionPopControl? = null
    private var commPermiss: String? = null
    /**
     * analyze() treats 2 as still loading, and this starts as 2. A value of 0 opens the
     * visualization permission popup. Any other value lets analysis go ahead.
     */
    private var analyzePermiss = 2
    private var mDbPerossPageState: DBProession? = null
    var dbtitle: String? = null
    /**
     * Exposes the presenter's request parameters, which include "filter_condition" once a filter
     * is applied.
     */
    fun getHashMap(): HashMap<String?, String?>? {
        return mvpPresenter.hashMap
    }

    override fun createPresenter(): AnaylysisDBListPresenter {
        return AnaylysisDBListPresenter(this)
    }

    /**
     * Loading starts only after onCreateView has bound the views and built the adapter, so
     * presenter callbacks can find them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mvpPresenter.initData(arguments)
    }

    /**
     * Inflates the layout only when there is no view yet. nulltitle is set before initInfo because
     * initInfo hands it to DBProession as the empty-page title.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_database_list, container, false)
        }
        ButterKnife.bind(this, view!!)
        nulltitle = "暂无搜索结果，反馈给我们"
        initInfo()
        initRecResult()
        return view
    }

    private fun initInfo() {
        val args = arguments
        dbtitle = args?.getString("title")
        is_atc = args?.getBoolean("is_atc", false)
        type = args?.getString("type")
        commonId = args?.getString("commonId")
        // The filter popup needs an activity. Without one it stays null, and filter taps and
        // filter data are ignored.
        mPopScrennFunc = if (activity != null) PopScrennFunc(activity!!) else null
        if (mPopScrennFunc != null) {
            mPopScrennFunc!!.mPopClickListener = (object : PopScrennFunc.OnPopFilterClickListener {
                // Shows the loading page, stores the filter in the presenter, passes the updated
                // parameters to the host activity to save, then reloads from the first page.
                override fun filterConditionSearch(filterCondition: String?) {
                    if (pageStateManager != null) pageStateManager!!.showLoading()
                    mvpPresenter.setFilterData(filterCondition)
                    (activity as IntelligentAnaylysisDBListAct).onSaveFilter(mvpPresenter.hashMap as HashMap<String, String>?)
                    mvpPresenter.onListData(true)
                }
            })
        }
        // DBProession wraps the recycler view with loading, empty, error and permission pages and
        // supplies pageStateManager. Taps on those pages come back here through this.
        mDbPerossPageState = if (recResultList != null && activity != null) DBProession(activity!!, recResultList!!, nulltitle, commonId, this) else null
        pageStateManager = if (mDbPerossPageState != null) mDbPerossPageState!!.pageStateManager else null
        if (pageStateManager != null) pageStateManager!!.showLoading()
    }

    /**
     * The adapter is wrapped in an LRecyclerViewAdapter so the list gets a pull-to-refresh header
     * and a load-more footer.
     */
    private fun initRecResult() {
        val divider = DividerDecoration.Builder(context!!)
                .setHeight(R.dimen.height_3)
                .setColorResource(R.color.c_ef)
                .build()
        recResultList?.addItemDecoration(divider)
        recResultList?.layoutManager = LinearLayoutManager(context)
        recResultList?.setRefreshHeader(CoustomRefresh(context))
        adapter = AdapterAnkoDBList(activity!!)
        // commonId is given to the adapter before any rows arrive.
        adapter!!.commonId = commonId
        recResultList?.adapter = LRecyclerViewAdapter(adapter!!)
        recResultList?.setLoadMoreFooter(CoustomLoad(context), true)
        recResultList?.setLoadMoreEnabled(true)
        // Load-more asks for the next page with onListData(false).
        recResultList?.setOnLoadMoreListener { mvpPresenter.onListData(false) }
        recResultList?.setOnRefreshListener {
            // Refresh clears the no-more flag so the footer can load again, then reloads the first
            // page.
            recResultList?.setNoMore(false)
            mvpPresenter.onListData(true)
        }

    }

    /**
     * Shows a dropdown under the tapped view that lists arraySortList. Picking an entry re-sorts
     * the options, sends the sort to the presenter, reloads page 1 and relabels the rank button.
     */
    fun initPopRank(view: View) {
        val mView = View.inflate(activity, R.layout.layout_list, null)
        val resutl = AdapterIRankResutl(context)
        val recResult = mView.findViewById<LRecyclerView>(R.id.rcylist)
        recResult.layoutManager = LinearLayoutManager(context)
        recResult.addItemDecoration(DividerDecoration.Builder(context!!)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef)
                .build())
        recResult.adapter = LRecyclerViewAdapter(resutl)
        recResult.setPullRefreshEnabled(false)
        recResult.setLoadMoreEnabled(false)

        val mPopWindow = PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(mView)
                .setIsShowCircleBackground(false)
                .show(view)
        resutl.setOnClickPos { pos: Int, sort: String?, isDesc: Boolean ->
            mPopWindow.dismiss()
            // The presenter gets both the previous and the new index. lastpos must still hold the
            // old index here, so it is updated only at the end of the listener.
            arraySortList = arraySortList?.let { mvpPresenter.onSortDataDeal(sort, it, lastpos, pos, isDesc) }
            // The second argument is true only when the same option is tapped again with isDesc.
            // For example, lastpos 2 and pos 2 with isDesc gives true, and the label falls back to
            // "排序". pos 3 gives false.
            mvpPresenter.onSortListLoad(sort, lastpos == pos && isDesc)
            mvpPresenter.onListData(true)
            tvRank?.text = (resutl.dataList!![pos] as TableconfBean).label
            if (lastpos == pos && isDesc) {
                tvRank?.text = "排序"
            }
            lastpos = pos
            resutl.notifyDataSetChanged()
        }
        // The rows are set after the popup is shown and the listener is attached.
        resutl.setDataList(arraySortList)
    }

    /**
     * Stores the config, passes it to the adapter, and decides which buttons show. Every path
     * calls setPermissSharetitle on the host exactly once, either before the early return or at
     * the end. A null config throws at the outdata read.
     */
    override fun onConfigView(configViewModel: ConfigViewModel?, quanxian: String?, analyzePermiss: Int) {
        this.configView = configViewModel
        adapter?.baseModel = configViewModel?.data
        adapter?.dbtitle = dbtitle
        adapter?.type = type
        outdata = configViewModel!!.data.outdata
        isout = configViewModel.data.baseconf.outdata
        this.analyzePermiss = analyzePermiss
        commPermiss = quanxian
        // Shows the log text from the config, or an empty string when it is missing.
        tvLog?.text = if (configViewModel.data.baseconf.log != null && configViewModel.data.baseconf.log != "") configViewModel.data.baseconf.log else ""
        // The share title and description become null when missing or empty.
        val share_title = if (configViewModel.data.baseconf.share_title != null && configViewModel.data.baseconf.share_title != "") if (configViewModel != null) configViewModel.data.baseconf.share_title else null else null
        val share_description = if (configViewModel.data.baseconf.share_description != null && configViewModel.data.baseconf.share_description != "") if (configViewModel != null) configViewModel.data.baseconf.share_description else null else null
        if (configViewModel.data.baseconf.secondoption == 1) {
            tvScreen?.visibility = View.VISIBLE
        } else {
            tvScreen?.visibility = View.GONE
        }
        // For href "dailiangcaigounew" the analyze button is hidden, and the branches below leave
        // it and the host's analyze flag untouched.
        if (mvpPresenter.href == "dailiangcaigounew") tvAnalyze?.visibility = View.GONE
        if (isout == 1) {
            tvExport?.visibility = View.VISIBLE
            (activity as IntelligentAnaylysisDBListAct).setIsout(1)
            val tableconfBeans = configViewModel.data.tableconf
            // When export is allowed, secondoption is 1 and tableconf is not empty, analysis moves
            // to the host activity (setIsAnalyze(true)) and the local button is hidden.
            if (configViewModel.data.baseconf.secondoption == 1 && tableconfBeans != null && tableconfBeans.size > 0) {
                if (mvpPresenter.href != "dailiangcaigounew") {
                    tvAnalyze?.visibility = View.GONE
                    (activity as IntelligentAnaylysisDBListAct).setIsAnalyze(true)
                }
                (activity as IntelligentAnaylysisDBListAct).setPermissSharetitle(commPermiss, configViewModel, share_title, share_description)
                return
            } else {
                if (mvpPresenter.href != "dailiangcaigounew") {
                    tvAnalyze?.visibility = View.VISIBLE
                    (activity as IntelligentAnaylysisDBListAct).setIsAnalyze(false)
                }
            }
        } else {
            tvExport?.visibility = View.GONE
            (activity as IntelligentAnaylysisDBListAct).setIsout(0)
            if (mvpPresenter.href != "dailiangcaigounew") {
                tvAnalyze?.visibility = View.VISIBLE
                (activity as IntelligentAnaylysisDBListAct).setIsAnalyze(false)
            }
        }
        (activity as IntelligentAnaylysisDBListAct).setPermissSharetitle(commPermiss, configViewModel, share_title, share_description)
    }

    /**
     * The rank button shows only when there is at least one sort option.
     */
    override fun initSortData(arrayList: ArrayList<TableconfBean>?) {
        if (arrayList != null && arrayList.size > 0) {
            tvRank?.visibility = View.VISIBLE
        } else {
            tvRank?.visibility = View.GONE
        }
        arraySortList = arrayList
        if (arrayList == null) arraySortList = ArrayList()
    }

    override fun onLoadScrennListData(array: ArrayList<ScrennListBean>?) {
        if (mPopScrennFunc != null) mPopScrennFunc!!.setScrennData(array)
    }

    /**
     * Page 1 replaces the adapter rows, and later pages are appended.
     */
    override fun onLoadListData(arrayList: ArrayList<JSONObject>, page: Int, count: Int, adsize: Int) {
        tvCount?.text = StringBuffer("共").append(count).append("条").toString()
        allnum = count
        if (page == 1) {
            adapter?.setDataList(arrayList)
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.addAll(arrayList)
            adapter?.notifyDataSetChanged()
        }
        // The list is complete when the adapter holds count rows plus adsize extra items. For
        // example, count 50 and adsize 2 stop loading at 52 items. Otherwise the footer stays
        // active.
        if (adapter?.dataList != null && adapter!!.dataList.size == count + adsize) {
            recResultList?.refreshComplete(0)
            recResultList?.setNoMore(true)
        } else {
            recResultList?.setNoMore(false)
            recResultList?.refreshComplete(arrayList.size)
        }
    }

    /**
     * Hides the shadow layout, fills the permission tip from baseModel when one is given, and
     * switches to the permission-denied page.
     */
    override fun noProessionTip(baseModel: BaseModel?) {
        shadow_layout?.visibility = View.GONE
        if (baseModel != null) mDbPerossPageState?.setNoPessionTip(baseModel, dbtitle, 1)
        if (pageStateManager != null) pageStateManager!!.showPermissionDenied()
    }

    /**
     * Stops the footer, then when there are more than 13 rows scrolls back to count - 12 (20 rows
     * scroll to position 8). After that it re-enables loading. Code 11052 opens the permission
     * popup with the server message, and code 11051 asks a logged-out user to log in.
     */
    public override fun onListLimit(baseModel: BaseModel?) {
        recResultList?.setNoMore(true)
        recResultList?.refreshComplete(0)
        val count = adapter!!.dataList.size
        if (count > 13) {
            recResultList?.scrollToPosition(count - 12)
        }
        recResultList?.setNoMore(false)
        if (baseModel != null && baseModel.code == 11052) {
            if (baseModel.msg != null) initPerssionPop((baseModel.msg)!!)
        } else if (baseModel != null && baseModel.code == 11051 && !LoginUtil.isLogin()) {
            LoginUtil.checkLogin(activity, baseModel.msg)
        }
    }

    /**
     * Both initPerssionPop overloads create one PerssionPopControl lazily and reuse it. With no
     * activity it stays null and nothing is shown.
     */
    fun initPerssionPop(msg: String) {
        if (perssionPopControl == null) perssionPopControl = if (activity != null) PerssionPopControl(activity!!, dbtitle, commonId.toString(), 1) else null
        perssionPopControl?.show(msg)
    }

    /**
     * Handles three cases. If rows exist and a filter is set, it shows a "reduce conditions" empty
     * page whose taps open the filter popup. If rows exist without a filter, it only ends the
     * refresh and scrolls back. If there are no rows, it shows the feedback hint.
     */
    override fun onShowNull() {
        val mNullImg = pageStateManager?.getStateLayout()?.emptyView?.findViewById<TextView>(R.id.tv_empty_state)
        val emptState = pageStateManager?.getStateLayout()?.emptyView?.findViewById<ImageView>(R.id.iv_empty_state)
        if (adapter?.dataList != null && adapter!!.dataList.size > 0 && mvpPresenter.hashMap?.get("filter_condition") != null) {
            mNullImg?.text = "哇哦，没有搜到结果，尝试减少条件"
            mNullImg?.setOnClickListener { mPopScrennFunc?.show() }
            emptState?.setOnClickListener { mPopScrennFunc?.show() }
            pageStateManager?.showEmpty()
            tvCount?.text = "共0条"
            recResultList?.visibility = View.GONE
            return
        }
        if (adapter?.dataList != null && adapter!!.dataList.size != 0) {
            recResultList!!.refreshComplete(0)
            val count = adapter!!.dataList.size
            if (count > 13) {
                recResultList?.scrollToPosition(count - 12)
            }
            return
        }
        tvCount?.text = "共0条"
        val mSpckHint = SpannableStringBuilder("暂无搜索结果，反馈给我们")
        mSpckHint.setSpan(ForegroundColorSpan(resources.getColor(R.color.c_99)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mSpckHint.setSpan(ForegroundColorSpan(resources.getColor(R.color.maintain_color)), 7, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mSpckHint.setSpan(ForegroundColorSpan(resources.getColor(R.color.c_99)), 9, nulltitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mNullImg?.text = mSpckHint
        mNullImg?.setOnClickListener {
            // Admins (is_admin == 1) go to the feedback list. Other users open AffimAct.
            if (App.app.userInfo.is_admin == 1) {
                startActivity(Intent(context, FeedBackListAct::class.java))
            } else {
                AffimAct.start(context)
            }
        }
        emptState?.setOnClickListener {
            if (App.app.userInfo.is_admin == 1) {
                startActivity(Intent(context, FeedBackListAct::class.java))
            } else {
                AffimAct.start(context)
            }
        }
        pageStateManager?.showEmpty()
    }

    /**
     * A logged-out user only gets the login prompt. Filter and sort first check commPermiss: if it
     * contains "3" for filter or "2" for sort, the common no-permission popup is shown instead of
     * the control.
     */
    @OnClick(R.id.tv_screen, R.id.tv_rank, R.id.tv_analyze, R.id.tv_export)
    fun onViewClicked(view: View) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.checkLogin(activity)
            return
        }
        when (view.id) {
            R.id.tv_screen -> {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "筛选", commonId, dbtitle)
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_" + dbtitle + "_列表页_筛选", "")
                if (App.app.userInfo != null) {
                    if (commPermiss != null && commPermiss!!.contains("3")) {
                        mvpPresenter.configViewModel?.data?.norules?.common?.let { initPerssionPop("3", 0, it) }
                    } else {
                        // With no filter data yet, a toast is shown instead of an empty popup.
                        if (mPopScrennFunc?.getScrennData() == null || mPopScrennFunc!!.getScrennData()!!.size == 0) {
                            toastShow("暂时还没有数据！")
                        } else mPopScrennFunc?.show()
                    }
                } else {
                    PopISLoginShow.showpop(activity)
                }
            }
            R.id.tv_rank -> {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "排序", commonId, dbtitle)
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_" + dbtitle + "_列表页_排序", "")
                if (App.app.userInfo != null) {
                    if (commPermiss != null && commPermiss!!.contains("2")) {
                        mvpPresenter.configViewModel?.data?.norules?.common?.let { initPerssionPop("2", 0, it) }
                    } else {
                        if (arraySortList == null || arraySortList!!.size == 0) {
                            toastShow("暂时还没有数据！")
                        } else initPopRank(view)
                    }
                } else {
                    PopISLoginShow.showpop(activity)
                }
            }
            R.id.tv_analyze -> {
                analyze()
            }
            // Export is handled entirely by the host activity.
            R.id.tv_export -> {
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_" + dbtitle + "_列表页_导出", "")
                (activity as IntelligentAnaylysisDBListAct).clickExport()
            }
        }
    }

    /**
     * For hrefs "yaopinzhongbiao" and "pqf" the chart screen opens directly, without the
     * analyzePermiss check, along with the params, filters, PutcheckUtil.list and any
     * "visualization" entry. "yaopinzhongbiao" first needs loaded content and a non-null
     * filterBeaList; otherwise it falls through to the permission path.
     */
    fun analyze() {
        //分析
        if (App.app.userInfo != null) {
            if (mvpPresenter.href == "yaopinzhongbiao") {
                if (mvpPresenter.hashMap?.get("filter_condition") != null && adapter?.dataList?.size == 0) {
                    toastShow("数据还在加载中，请稍等")
                    return
                }
                if (!pageStateManager?.getStateLayout()?.isContentShowing!!) {
                    toastShow("当前没有数据，请更换筛选条件后在进行数据分析")
                    return
                }
                var exclusiveBean: NoPerssionBean? = null
                // If several exclusive entries have action "visualization", the last one wins.
                if (configView?.data?.norules?.exclusive != null) for (bean in configView!!.data.norules.exclusive) {
                    if (bean.action == "visualization") {
                        exclusiveBean = bean
                    }
                }
                if (mvpPresenter.filterBeaList != null) {
                    val intent = Intent(context, ZhongBiaoKSHAct::class.java)
                    intent.putExtra("data", mvpPresenter.hashMap)
                    intent.putExtra("filter", mvpPresenter.filterBeaList)
                    intent.putExtra("filterArray", PutcheckUtil.list)
                    intent.putExtra("is_atc", is_atc)
                    intent.putExtra("commonId", commonId)
                    intent.putExtra("title", dbtitle)
                    if (exclusiveBean != null) intent.putExtra("visualization", exclusiveBean)
                    startActivity(intent)
                    return
                }
            } else {
                if (mvpPresenter.href == "pqf") {
                    var exclusiveBean: NoPerssionBean? = null
                    if (configView?.data?.norules?.exclusive != null) for (bean in configView!!.data.norules.exclusive) {
                        if (bean.action == "visualization") {
                            exclusiveBean = bean
                        }
                    }
                    val intent = Intent(context, AnaylysisDBAct::class.java)
                    intent.putExtra("data", mvpPresenter.hashMap)
                    intent.putExtra("filter", mvpPresenter.filterBeaList)
                    intent.putExtra("commonId", commonId)
                    intent.putExtra("filterArray", PutcheckUtil.list)
                    intent.putExtra("is_atc", is_atc)
                    intent.putExtra("title", dbtitle)
                    if (exclusiveBean != null) intent.putExtra("visualization", exclusiveBean)
                    startActivity(intent)
                    return
                }
            }
            // The general path: 0 opens the visualization permission popup (type 1), 2 means the
            // config has not arrived, and other values check for loaded content before launching.
            // Hrefs other than the two above launch nothing here.
            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "智能分析", commonId, dbtitle)
            if (analyzePermiss == 0) {
                mvpPresenter.configViewModel?.data?.norules?.exclusive?.let { initPerssionPop("visualization", 1, it) }
            } else if (analyzePermiss == 2) {
                toastShow("数据还在加载中，请稍等")
            } else {
                if (mvpPresenter.hashMap?.get("filter_condition") != null && adapter?.dataList?.size == 0) {
                    toastShow("数据还在加载中，请稍等")
                    return
                }
                if (!pageStateManager?.getStateLayout()?.isContentShowing!!) {
                    toastShow("当前没有数据，请更换筛选条件后在进行数据分析")
                    return
                }
                if (mvpPresenter.filterBeaList != null) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "分析", commonId, dbtitle)
                    if (mvpPresenter.href == "yaopinzhongbiao") {
                        val intent = Intent(context, ZhongBiaoKSHAct::class.java)
                        intent.putExtra("data", mvpPresenter.hashMap)
                        intent.putExtra("filter", mvpPresenter.filterBeaList)
                        intent.putExtra("filterArray", PutcheckUtil.list)
                        intent.putExtra("is_atc", is_atc)
                        intent.putExtra("commonId", commonId)
                        intent.putExtra("title", dbtitle)
                        startActivity(intent)
                    } else if (mvpPresenter.href == "pqf") {
                        val intent = Intent(context, AnaylysisDBAct::class.java)
                        intent.putExtra("data", mvpPresenter.hashMap)
                        intent.putExtra("filter", mvpPresenter.filterBeaList)
                        intent.putExtra("commonId", commonId)
                        intent.putExtra("filterArray", PutcheckUtil.list)
                        intent.putExtra("is_atc", is_atc)
                        intent.putExtra("title", dbtitle)
                        startActivity(intent)
                    }
                }
            }
        } else {
            PopISLoginShow.showpop(activity)
        }
    }

    /**
     * The list is cast to ArrayList for PerssionPopControl, so the caller must pass an ArrayList
     * at runtime.
     */
    fun initPerssionPop(mPermiss: String?, type: Int, array: List<NoPerssionBean>) {
        if (perssionPopControl == null) perssionPopControl = if (activity != null) PerssionPopControl(activity!!, dbtitle, commonId.toString(), 1) else null
        perssionPopControl?.show(mPermiss, type, array as ArrayList<NoPerssionBean?>)
    }

    /**
     * Switches the state layout to the content page.
     */
    public override fun onHideLoading() {
        if (pageStateManager != null) pageStateManager!!.showContent()
    }

    /**
     * Ends the refresh and scrolls back as in onListLimit. With no rows it shows the network error
     * page; with rows it keeps the content and shows a toast.
     */
    override fun onShowNetError() {
        recResultList?.refreshComplete(0)
        val count = adapter!!.dataList.size
        if (count > 13) {
            recResultList?.scrollToPosition(count - 12)
        }
        if (adapter != null && adapter!!.dataList != null && adapter!!.dataList.size == 0) {
            shadow_layout?.visibility = View.GONE
            if (pageStateManager != null) pageStateManager!!.showNetError()
        } else {
            if (pageStateManager != null) pageStateManager!!.showContent()
            toastShow("当前网络不佳，请刷新")
        }
    }

    /**
     * Shows the shadow layout again, since noProessionTip and onShowNetError hide it. emptyLoad
     * receives true when rows are already shown.
     */
    override fun onClickEmpty() {
        shadow_layout!!.visibility = View.VISIBLE
        if (pageStateManager != null) pageStateManager!!.showLoading()
        val count = adapter!!.dataList.size
        //刷新或者加载
        mvpPresenter.emptyLoad(count > 0)
    }

    override fun onClickErr() {
        shadow_layout!!.visibility = View.VISIBLE
        if (pageStateManager != null) pageStateManager!!.showLoading()
        val count = adapter!!.dataList.size
        //刷新或者加载
        mvpPresenter.emptyLoad(count > 0)
    }

    /**
     * A null href is ignored, and nothing is sent to the presenter.
     */
    fun onAddOne(dbHref: String?, id: Int) {
        dbHref?.let { mvpPresenter.onAddOne(it, id) }
    }

    /**
     * The collect status is not used in this screen.
     */
    override fun onCollectStatus(status: Int) {}
    /**
     * Shows presenter messages as a toast.
     */
    override fun showToas(message: String?) {
        toastShow(message)
    }
}
