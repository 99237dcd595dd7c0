/*
 * Shows a paged, filterable and sortable list of registration records for one database group
 * inside a host list activity, using an MVP presenter that fetches pages and calls back through
 * the View methods. The fragment builds the page-state layer, the filter popup and the list in
 * onCreateView, and onViewCreated then starts the presenter with the fragment arguments. The
 * presenter first reports configuration and permissions through onConfigView, initSortData and
 * onLoadScrennListData, and then delivers pages through onLoadListData. The active filter is also
 * kept in PutcheckUtil: the filter popup writes it, setUserVisibleHint reads it back when the
 * fragment becomes visible, and onDestroy clears it.
 */
package com.valderel.android.fragment.regist_database

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.interfaces.ILoadMoreFooter
import com.github.jdsjlzx.interfaces.IRefreshHeader
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDataBaseRegistNameResutl
import com.valderel.android.adapter.AdapterIRankResutl
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseFragment
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.fragment.mine.FeedBackListAct
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean
import com.valderel.android.pop.PopScrennFunc
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.ui.danbiao_databse.preview.DataBaseTempView
import com.valderel.android.ui.feedback.AffimAct
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseListAct
import com.valderel.android.ui.regist_database.regist_keshihua.RegistKeShiHuaAct
import com.valderel.android.util.LogUtil
import com.valderel.android.util.PopISLoginShow
import com.valderel.android.util.PutcheckUtil
import com.valderel.android.wight.CoustomLoad
import com.valderel.android.wight.CoustomRefresh
import com.valderel.android.wight.ShadowLayout02
import com.valderel.android.wight.popwindow.PopWindow
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject

class RegistGroupNameDataBaseListFragment : BaseFragment<RegistDataBasePresenter>(),
    RegistDataBaseDate.View, PageStateManagerClick {

    override fun onCollectStatus(status: Int) {
    }

    override fun createPresenter(): RegistDataBasePresenter {
        return RegistDataBasePresenter(this)
    }

    @JvmField
    @BindView(R.id.viewstub_test)
    var viewstubTest: ViewStub? = null
    @JvmField
    @BindView(R.id.rl_layout)
    var rlLayout: RelativeLayout? = null
    @JvmField
    @BindView(R.id.tv_log)
    var tvLog: TextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must have its path and arguments before its first request; initData
        // receives the same Bundle that initInfo already read.
        mvpPresenter.href = "zhuce/namegroup"
        mvpPresenter.initData(arguments)
    }

    @JvmField
    @BindView(R.id.temp_view)
    var tempView: DataBaseTempView? = null
    /**
     * Holds the restricted-feature codes that onConfigView receives; a "2" blocks sorting and a
     * "3" blocks filtering with a permission popup instead.
     */
    var commPermiss: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The inflated view is kept in the base-class field, so a recreated view hierarchy reuses
        // it rather than inflating a second layout.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_database_list, container, false)
        }
        // Binding must come before initInfo and initRecResult, because both read recResultList,
        // which stays null until ButterKnife fills it.
        ButterKnife.bind(this, view!!)
        // This text is also the empty-state message, and onShowNull colours it by fixed character
        // ranges, so changing it means changing those offsets too.
        nulltitle = "暂无搜索结果，反馈给我们"
        initInfo()
        initRecResult()
        return view

    }

    /**
     * Holds the "共N条" total that onLoadListData writes and getAllnum parses back into a number.
     */
    @JvmField
    @BindView(R.id.tv_count)
    var tvCount: TextView? = null

    var type: String? = null
    private var commonId: String? = null
    var dbtitle: String? = null
    private fun initInfo() {
        dbtitle = arguments?.getString("title")
        is_atc = arguments?.getBoolean("is_atc", false)
        type = arguments?.getString("type")
        commonId = arguments?.getString("commonId")
        // The filter popup needs a live activity; if the fragment is detached the popup stays null
        // and every later call on it does nothing.
        mPopScrennFunc = activity?.let { PopScrennFunc(it) }
        mPopScrennFunc?.mPopClickListener = (object : PopScrennFunc.OnPopFilterClickListener {
            override fun filterConditionSearch(filterCondition: String?) {
                //点击筛选过滤条件
                pageStateManager?.showLoading()
                // The condition is stored in PutcheckUtil first, so that setUserVisibleHint can
                // later compare the presenter's filter with it, and is then passed to the
                // presenter before a first-page reload.
                PutcheckUtil.setFilterCondition(filterCondition)
                mvpPresenter.setFilterData(filterCondition)
                mvpPresenter.onListData(true)

            }

        })
        val list = recResultList
        val act = activity
        // The page-state helper is built only when both the list and the activity exist; otherwise
        // pageStateManager stays null and the null-guarded state calls below are skipped.
        mDbPerossPageState = if (list != null && act != null) {
            DBProession(act, list, nulltitle, commonId, this)
        } else {
            null
        }
        pageStateManager = mDbPerossPageState?.pageStateManager
        pageStateManager?.showLoading()


    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // When the fragment becomes visible, it picks up a filter chosen elsewhere and stored in
        // PutcheckUtil, but only once the presenter has its request map.
        if (isVisibleToUser && mvpPresenter != null && mvpPresenter.hashMap != null) {
            LogUtil.e("fragment2---" + mvpPresenter?.filterStr + "--fragment2---" + PutcheckUtil.getFilterCondition())
            val condition = PutcheckUtil.getFilterCondition()
            if (mvpPresenter?.filterStr != condition) {
                // An empty or null stored condition never triggers a reload, so the empty string
                // that onDestroy stores counts as "no filter".
                if (condition != null && condition != "") {
                    mvpPresenter.setFilterData(PutcheckUtil.getFilterCondition())


                    // refresh() puts the list into its refresh state, so the refresh listener set
                    // in initRecResult reloads page one with the new filter.
                    recResultList?.refresh()
                }
            }
        }
    }

    private fun initRecResult() {

        // Uses activity!!, so this must only run while the fragment is attached, which holds
        // during onCreateView.
        val divider = DividerDecoration.Builder(activity!!)
            .setHeight(R.dimen.height_6).setColorResource(R.color.c_ef)
            .build()
        recResultList!!.addItemDecoration(divider)
        adapter = AdapterDataBaseRegistNameResutl(
            activity,
            commonId.toString(),
            dbtitle.toString()
        )
        recResultList!!.setRefreshHeader(CoustomRefresh(activity) as IRefreshHeader)
        recResultList!!.setLayoutManager(LinearLayoutManager(activity))
        // Wrapping the adapter lets a header be added; the header is a plain View of
        // between_mppd_6 height in c_ef that acts as a top spacer.
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        val view = View(activity)
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.between_mppd_6).toInt()
        )
        view.layoutParams = lp
        view.setBackgroundColor(resources.getColor(R.color.c_ef))
        lRecyclerViewAdapter.addHeaderView(view)
        recResultList!!.setAdapter(lRecyclerViewAdapter)

        recResultList!!.setLoadMoreFooter(CoustomLoad(activity) as ILoadMoreFooter, true)
        // Load-more asks the presenter for the next page (false), while pull-to-refresh below asks
        // for page one (true).
        recResultList!!.setOnLoadMoreListener {

            //网络请求数据
            mvpPresenter.onListData(false)

        }
        recResultList!!.setOnRefreshListener {

            //网络请求数据
            recResultList!!.setNoMore(false)

            mvpPresenter.onListData(true)

        }


    }

    /**
     * The value 2 makes the analyze button answer "still loading" until onConfigView replaces it.
     */
    private var analyzePermiss = 2
    private var adapter: AdapterDataBaseRegistNameResutl? = null
    @JvmField
    @BindView(R.id.rec_result_list)
    var recResultList: com.github.jdsjlzx.recyclerview.LRecyclerView? = null


    /**
     * Receives one page of rows; count is the server total and adsize is the number of extra rows
     * counted toward the full list length.
     */
    override fun onLoadListData(
        arrayList: ArrayList<JSONObject>,
        page: Int,
        count: Int,
        adsize: Int
    ) {


        pageStateManager?.showContent()

        // For count 25 this gives "共25条".
        tvCount?.text = StringBuffer("共").append(count).append("条").toString()
        // Page 1 replaces the adapter rows and any later page appends to them.
        if (page == 1) {
            adapter?.setDataList(arrayList)
            adapter?.notifyDataSetChanged()
        } else {

            adapter?.addAll(arrayList)
            adapter?.notifyDataSetChanged()
        }


        // The list is complete when the adapter holds count + adsize rows: for count 30 and adsize
        // 2, 32 rows sets "no more". Otherwise refreshComplete gets the page size so the footer
        // can load more.
        if (adapter?.dataList?.size == count + adsize) {
            recResultList?.refreshComplete(0)
            recResultList?.setNoMore(true)
        } else {
            recResultList?.setNoMore(false)
            recResultList?.refreshComplete(arrayList.size)

        }

    }

    /**
     * Index of the sort option picked last, used to tell a repeat tap on the same option from a
     * new choice.
     */
    private var lastpos: Int = 0

    /**
     * Sort options from initSortData; never null after that call, because null is replaced with an
     * empty list.
     */
    private var arraySortList: ArrayList<ConfigViewModel.DataBean.TableconfBean>? = null
    @JvmField
    @BindView(R.id.tv_rank)
    var tvRank: TextView? = null
    @JvmField
    @BindView(R.id.shadow_layout)
    var shadow_layout: ShadowLayout02? = null

    @JvmField
    @BindView(R.id.tv_screen)
    var tvScreen: TextView? = null
    @JvmField
    @BindView(R.id.tv_analyze)
    var tvAnalyze: TextView? = null
    private var mPopScrennFunc: PopScrennFunc? = null

    @JvmField
    @BindView(R.id.rl_list)
    var rl_list: RelativeLayout? = null
    @OnClick(R.id.tv_analyze, R.id.tv_rank, R.id.tv_screen)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_analyze -> {
                // Each of the three buttons logs the click to two analytics back ends before
                // checking login and permissions.
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "智能分析", commonId, dbtitle)
                AnalyticsStaticInnerSingleton.getInstance()
                    .addMatomoAnalytics("button", "APP_" + dbtitle + "_列表页_智能分析", "");

                if (App.app.userInfo != null) {
                    val contentShowing: Boolean? = pageStateManager?.stateLayout?.isContentShowing
                    // If the content is not showing and a filter is set, analysis is refused.
                    // contentShowing is forced non-null, so a missing page state throws here.
                    if (!contentShowing!! && PutcheckUtil.getFilterCondition() != null) {
                        toastShow("当前没有数据，请更换筛选条件后在进行数据分析")
                        return
                    }
                    if (analyzePermiss == 2) {
                        toastShow("数据还在加载中，请稍等")
                    } else {
                        if (mvpPresenter.filterBeaList != null) {
                            // The loop keeps the last exclusive rule whose action is
                            // "visualization"; it is passed to the analysis screen only when one
                            // is found.
                            var mdr: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean? = null
                            mvpPresenter.configViewModel?.data?.norules?.exclusive?.forEach {
                                if (it.action != null) {
                                    if (it.action == "visualization") {
                                        mdr = it
                                    }
                                }
                            }
                            // The analysis screen gets the presenter's request map, its filter
                            // beans, the shared PutcheckUtil list and this fragment's identifiers,
                            // all as Serializable extras.
                            startActivity(Intent(getActivity(), RegistKeShiHuaAct::class.java).apply {
                                putExtra("data", mvpPresenter.hashMap as Serializable?)
                                putExtra("filter", mvpPresenter.filterBeaList as Serializable?)
                                putExtra("filterArray", PutcheckUtil.list as Serializable?)
                                putExtra("commonId", commonId)
                                putExtra("is_atc", is_atc as Serializable?)
                                putExtra("title", dbtitle)
                                if (mdr != null) {
                                    putExtra("visualization", mdr as Serializable)
                                }
                            })
                        }
                    }
                } else {
                    PopISLoginShow.showpop( activity)
                }
            }
            R.id.tv_rank -> {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "排序", commonId, dbtitle)

                AnalyticsStaticInnerSingleton.getInstance()
                    .addMatomoAnalytics("button", "APP_" + dbtitle + "_列表页_排序", "");
                if (App.app.userInfo != null) {
                    if (commPermiss != null) {
                        // With code "2" the host activity shows the permission popup. The safe
                        // cast means that under a different host nothing appears, yet the return
                        // still skips the sort popup.
                        if (commPermiss!!.contains("2")) {
                            mvpPresenter.configViewModel?.data?.norules?.common?.let {
                                (getActivity() as? RegistDataBaseListAct<*>)?.initPerssionPop("2", 0, it)
                            }
                            return
                        }
                    }
                    if (arraySortList == null || arraySortList!!.size == 0) {
                        toastShow("暂时还没有数据！")
                    } else {

                        initPopRank(view)
                    }
                } else {
                    PopISLoginShow.showpop( activity)
                }
            }
            R.id.tv_screen -> {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "筛选", commonId, dbtitle)
                AnalyticsStaticInnerSingleton.getInstance()
                    .addMatomoAnalytics("button", "APP_" + dbtitle + "_列表页_筛选", "")
                if (App.app.userInfo != null) {
                    // Code "3" blocks the filter the same way; otherwise the popup opens only when
                    // onLoadScrennListData has supplied filter data.
                    if (commPermiss != null && commPermiss!!.contains("3")) {
                        mvpPresenter.configViewModel?.data?.norules?.common?.let {
                            (getActivity() as? RegistDataBaseListAct<*>)?.initPerssionPop("3", 0, it)
                        }
                    } else {
                        val scrennData = mPopScrennFunc?.getScrennData()
                        if (scrennData == null || scrennData.size == 0) {
                            toastShow("暂时还没有数据！")
                        } else {
                            mPopScrennFunc?.show()
                        }
                    }
                } else {
                    PopISLoginShow.showpop( activity)
                }
            }
        }
    }

    var hassrss: Int? = 2
    var is_atc: Boolean? = false

    /**
     * Builds a drop-down with the sort options, anchored under the tapped view; pull-to-refresh
     * and load-more are turned off because the list is static.
     */
    fun initPopRank(view: View) {

        var contentView = View.inflate(activity, R.layout.layout_list, null)
        val resutl =
            AdapterIRankResutl(
                context
            )
        val rcylist = contentView.findViewById<LRecyclerView>(R.id.rcylist)
        rcylist.setLayoutManager(LinearLayoutManager(context))
        val divider1 = DividerDecoration.Builder(context!!)
            .setHeight(R.dimen.height_0_5).setColorResource(R.color.c_ef)
            .build()
        rcylist.addItemDecoration(divider1)
        rcylist.setAdapter(LRecyclerViewAdapter(resutl))
        rcylist.setPullRefreshEnabled(false)
        rcylist.setLoadMoreEnabled(false)
        val popWindow = PopWindow.Builder(activity)
            .setStyle(PopWindow.PopWindowStyle.PopDown)
            .setView(
                contentView
            )
            .setIsShowCircleBackground(false)
            .show(view)
        resutl.setOnClickPos { pos, sort, reverse ->
            popWindow.dismiss()
            // The presenter rebuilds the option list from the old and new positions and the
            // reverse flag. lastpos must still hold the previous choice here, so it is updated
            // only at the end.
            arraySortList =
                arraySortList?.let { mvpPresenter.onSortDataDeal(sort, it, lastpos, pos, reverse) }
            // The second argument is true only when the same option is tapped again with reverse
            // set, which is also when the label goes back to "排序". Example: lastpos 2, pos 2,
            // reverse true resets it; pos 3 shows option 3's label.
            mvpPresenter.onSortListLoad(sort, lastpos == pos && reverse)
            mvpPresenter.onListData(true)
            tvRank?.text =
                (resutl.dataList.get(pos) as ConfigViewModel.DataBean.TableconfBean).label
            if (lastpos == pos && reverse) {
                tvRank?.text = "排序"

            }
            lastpos = pos
            resutl.notifyDataSetChanged()
        }
        // The data is set after the click handler is attached; the handler reads resutl.dataList
        // at tap time.
        resutl.setDataList(arraySortList)

    }


    /**
     * Stores the permission state that the click handlers use: analyzePermiss for analysis,
     * quanxian as commPermiss, and harrss as hassrss.
     */
    override fun onConfigView(
        configViewModel: ConfigViewModel?,
        quanxian: String?,
        analyzePermiss: Int,
        harrss: Int

    ) {
        this.analyzePermiss = analyzePermiss
        commPermiss = quanxian
        hassrss = harrss
        var mdr: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean? = null
        if (configViewModel?.data?.baseconf?.log != null && configViewModel?.data?.baseconf?.log != "") {
            tvLog?.text = configViewModel?.data?.baseconf?.log
        } else {
            tvLog?.text = ""
        }
        // The filter button is shown only when secondoption is 1.
        if (configViewModel?.data?.baseconf?.secondoption == 1) {
            tvScreen?.visibility = View.VISIBLE

        } else {
            tvScreen?.visibility = View.GONE
        }
        adapter?.listBeanList = configViewModel?.data?.norules?.list
        // As with "visualization" above, the last exclusive rule whose action is "namegroup" wins;
        // when one exists its tips and rule are shown in the template view.
        configViewModel?.data?.norules?.exclusive?.forEach {
            if (it.action != null) {
                if (it.action == "namegroup") {
                    mdr = it
                }
            }
        }
        mdr?.let {
            tempView?.showTempView(
                activity,
                it.tips,
                it.rule,
                R.drawable.zc_qymc,
                commonId
            )
        }

    }

    /**
     * The sort button is visible only for a non-empty option list, which matches the "no data"
     * toast in onViewClicked.
     */
    override fun initSortData(arrayList: ArrayList<ConfigViewModel.DataBean.TableconfBean>?) {


        if (arrayList != null && arrayList.size > 0) {
            tvRank?.visibility = View.VISIBLE
        } else {
            tvRank?.visibility = View.GONE
        }
        arraySortList = arrayList
        if (arraySortList == null) {
            arraySortList = ArrayList<ConfigViewModel.DataBean.TableconfBean>()
        }

    }

    override fun onLoadScrennListData(array: ArrayList<ScrennListBean>?) {

        mPopScrennFunc?.setScrennData(array);

    }

    private var mDbPerossPageState: DBProession? = null
    /**
     * Handles an empty response in three ways: a filtered query with rows already loaded, an end
     * of paging with rows present, or a truly empty list.
     */
    override fun onShowNull() {
        val tvEmpty =
            pageStateManager.stateLayout.emptyView.findViewById<TextView>(R.id.tv_empty_state)
        val imgEmpty = pageStateManager.stateLayout.emptyView.findViewById<ImageView>(R.id.iv_empty_state)
        // The filtered-empty case hides the list, shows "共0条", and makes both empty-state views
        // reopen the filter popup.
        if ((adapter?.dataList?.size ?: 0) > 0 && mvpPresenter?.hashMap?.get("filter_condition") != null) {

            tvEmpty?.text = "哇哦，没有搜到结果，尝试减少条件"
            tvEmpty?.setOnClickListener { mPopScrennFunc?.show() }
            imgEmpty.setOnClickListener { mPopScrennFunc?.show() }

            pageStateManager?.showEmpty()


            recResultList?.visibility = View.GONE
            tvCount?.text = "共0条"

        } else {
            val dataList = adapter?.dataList
            if (dataList != null && dataList.size != 0) {
                recResultList!!.refreshComplete(0)
                val mosq = dataList.size


                // With more than 13 rows the list scrolls near its end, for example 20 rows
                // scrolls to position 8.
                if (mosq > 13) {
                    val i = mosq - 12
                    recResultList?.scrollToPosition(i)
                }
                return
            }

            tvCount?.text = "共0条"

            val ssb: SpannableStringBuilder

            ssb = SpannableStringBuilder(nulltitle)
            // The spans assume the fixed nulltitle: characters 0–7 are grey, 7–9 (the
            // two-character "反馈") use the main colour, and the rest are grey again.
            ssb.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.c_99)),
                0,
                7,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.maintain_color)),
                7,
                9,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            ssb.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.c_99)),
                9,
                nulltitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvEmpty?.text = ssb

            tvEmpty?.setOnClickListener {
                // Tapping opens the feedback list for admins (is_admin 1) and the feedback form
                // for everyone else; the image below does the same.
                if (App.app.userInfo.is_admin == 1) {
                    startActivity(Intent(getContext(), FeedBackListAct::class.java))
                } else {
                    AffimAct.start(getContext())
                }
            }
            imgEmpty.setOnClickListener {
                if (App.app.userInfo.is_admin == 1) {
                    startActivity(Intent(getContext(), FeedBackListAct::class.java))
                } else {
                    AffimAct.start(getContext())
                }
            }
            pageStateManager?.showEmpty()


        }
    }

    fun getHashMap(): HashMap<String, String>? {
        return mvpPresenter.hashMap
    }

    /** Read by the older host RegistDataBaseList for its export: the restricted features ("4": export), the count shown, the export quota, 1 when export is on. */
    fun getQuanxian(): String? = commPermiss
    /**
     * Recovers the total by keeping only the digits of the count label, so "共25条" gives 25; an
     * empty or missing label gives 0.
     */
    fun getAllnum(): Int = tvCount?.text?.toString()?.filter { it.isDigit() }?.toIntOrNull() ?: 0
    /**
     * Returns 0 when no configuration has arrived yet.
     */
    fun getOutdata(): Int = mvpPresenter.configViewModel?.data?.outdata ?: 0
    /**
     * Any value of baseconf.outdata other than 1, including a missing one, returns 0.
     */
    fun getIsout(): Int = if (mvpPresenter.configViewModel?.data?.baseconf?.outdata == 1) 1 else 0




    override fun showToas(message: String?) {
        toastShow(message)
    }

    /**
     * Ends any pull or load animation and switches the state layer back to content.
     */
    override fun onHideLoading() {
        recResultList?.refreshComplete(0)
        pageStateManager?.showContent()
    }

    /**
     * With no rows loaded, the whole page shows the network-error state and the shadow layout is
     * hidden; with rows present, the list is kept and only a toast appears.
     */
    override fun onShowNetError() {

        if (adapter!!.dataList.size == 0) {
            shadow_layout!!.visibility = View.GONE
            pageStateManager?.showNetError()

        } else {
            pageStateManager?.showContent()
            recResultList!!.refreshComplete(0)
            toastShow("当前网络不佳，请刷新")
        }

    }

    /**
     * The shadow hidden by the error and permission states is shown again, and the presenter is
     * told whether rows already exist so it can choose how to reload.
     */
    override fun onClickEmpty() {
        shadow_layout!!.visibility = View.VISIBLE
        pageStateManager?.showLoading()
        mvpPresenter.emptyLoad(adapter?.dataList?.size!! > 0)
    }

    override fun onClickErr() {
        shadow_layout!!.visibility = View.VISIBLE
        pageStateManager?.showLoading()
        mvpPresenter.emptyLoad(adapter?.dataList?.size!! > 0)
    }


    /**
     * The tip is filled from the server model only when one is given; the permission-denied state
     * is shown either way.
     */
    override fun noPression(baseModel: BaseModel?) {
        shadow_layout?.visibility = View.GONE
        if (baseModel != null) {
            mDbPerossPageState?.setNoPessionTip(baseModel, dbtitle, 1);
        }
        pageStateManager?.showPermissionDenied()
    }

    /**
     * Ends the current load and scrolls near the end exactly as onShowNull does, then re-enables
     * load-more; the host activity shows the server's limit message if there is one.
     */
    override fun onListLimit(baseModel: BaseModel?) {

        recResultList?.setNoMore(true);

        var mosq = 0
        recResultList?.refreshComplete(0)
        mosq = adapter?.dataList?.size!!
        if (mosq > 13) {
            val i = mosq - 12
            recResultList?.scrollToPosition(i)
        }
        recResultList?.setNoMore(false);

        if (baseModel != null && baseModel.msg != null) {

            (getActivity() as? RegistDataBaseListAct<*>)?.initPerssionPop(baseModel.msg)
        }

    }

    /**
     * Clears the shared filter list and condition, so that a later fragment reading PutcheckUtil
     * starts without this fragment's filter.
     */
    override fun onDestroy() {
        super.onDestroy()
        PutcheckUtil.delteall()
        PutcheckUtil.setFilterCondition("")
    }
}
