/*
 * Shows a paged, pull-to-refresh list of records that a presenter fetches, plus filter, sort and
 * analysis buttons gated by login and permission values. onCreateView binds the views and builds
 * the adapter and the page-state manager, and only then does onViewCreated give the presenter its
 * href and the fragment arguments so loading starts. The presenter reports back through the View
 * callbacks here: configuration, sort options, filter options, list pages, and empty, error or
 * limit states. The current filter condition is shared through PutcheckUtil: the filter popup
 * writes it, a fragment becoming visible reads it, and onDestroy clears it.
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
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDataBaseRegistCompanyResutl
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
import com.valderel.android.util.PopISLoginShow
import com.valderel.android.util.PutcheckUtil
import com.valderel.android.wight.CoustomLoad
import com.valderel.android.wight.CoustomRefresh
import com.valderel.android.wight.ShadowLayout02
import com.valderel.android.wight.popwindow.PopWindow

import java.io.Serializable

import org.json.JSONObject

class RegistCompanyDataBaseListFragment : BaseFragment<RegistDataBasePresenter>(), RegistDataBaseDate.View, PageStateManagerClick {
    override fun createPresenter(): RegistDataBasePresenter = RegistDataBasePresenter(this)

    /**
     * Runs after onCreateView, so the adapter, list and page-state manager already exist when the
     * presenter's first results arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mvpPresenter.href = "zhuce/qiyegroup"
        mvpPresenter.initData(this.arguments)
    }

    @BindView(R.id.viewstub_test)
    @JvmField
    var viewstubTest: ViewStub? = null
    @BindView(R.id.temp_view)
    @JvmField
    var tempView: DataBaseTempView? = null

    private var adapter: AdapterDataBaseRegistCompanyResutl? = null
    @BindView(R.id.rec_result_list)
    @JvmField
    var recResultList: LRecyclerView? = null
    private var mDbPerossPageState: DBProession? = null

    @BindView(R.id.shadow_layout)
    @JvmField
    var shadow_layout: ShadowLayout02? = null
    @BindView(R.id.tv_count)
    @JvmField
    var tvCount: TextView? = null
    @BindView(R.id.tv_analyze)
    @JvmField
    var tvAnalyze: TextView? = null
    @BindView(R.id.tv_rank)
    @JvmField
    var tvRank: TextView? = null
    @BindView(R.id.tv_screen)
    @JvmField
    var tvScreen: TextView? = null
    @BindView(R.id.tv_log)
    @JvmField
    var tvLog: TextView? = null
    @BindView(R.id.rl_list)
    @JvmField
    var rl_list: RelativeLayout? = null
    @BindView(R.id.rl_layout)
    @JvmField
    var rlLayout: RelativeLayout? = null


    var dbtitle: String? = null
    var type: String? = null
    private var commonId: String? = null
    private var mPopScrennFunc: PopScrennFunc? = null

    /**
     * Follows the codes checked in onViewClicked: 0 opens the permission popup, 2 means the
     * configuration has not arrived yet, and any other value allows analysis. Starting at 2 keeps
     * the analysis button in the "still loading" state until onConfigView runs.
     */
    private var analyzePermiss: Int = 2
    private var arraySortList: ArrayList<ConfigViewModel.DataBean.TableconfBean>? = null
    /**
     * Position of the sort option last picked in the sort popup; comparing it with a new pick
     * tells whether the same option was tapped again.
     */
    private var lastpos: Int = 0
    var commPermiss: String? = null
    var hassrss: Int? = 2
    var is_atc: Boolean? = false


    /**
     * An already inflated view is reused, but ButterKnife binds again on every call. nulltitle is
     * set before initInfo because DBProession takes it when constructed. initRecResult runs after
     * initInfo because the adapter is built from commonId and dbtitle read from the arguments.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_database_list, container, false)
        }
        ButterKnife.bind(this, view!!)
        this.nulltitle = "暂无搜索结果，反馈给我们"
        initInfo()
        initRecResult()
        return view
    }

    private fun initInfo() {
        dbtitle = this.arguments?.getString("title")
        is_atc = this.arguments?.getBoolean("is_atc", false)
        type = this.arguments?.getString("type")
        commonId = this.arguments?.getString("commonId")
        // The filter popup's callback shows loading, stores the condition in PutcheckUtil first,
        // passes it to the presenter, and then reloads from the first page (true).
        mPopScrennFunc = activity?.let { PopScrennFunc(it) }
        mPopScrennFunc?.mPopClickListener = object : PopScrennFunc.OnPopFilterClickListener {
            override fun filterConditionSearch(filterCondition: String?) {
                pageStateManager?.showLoading()
                PutcheckUtil.setFilterCondition(filterCondition)
                mvpPresenter.setFilterData(filterCondition)
                mvpPresenter.onListData(true)
            }
        }
        // DBProession, and through it pageStateManager, is created only when both the list and the
        // activity exist; otherwise pageStateManager stays null and every page-state call below
        // does nothing.
        mDbPerossPageState = recResultList?.let { list -> activity?.let { DBProession(it, list, this.nulltitle, commonId, this) } }
        pageStateManager = mDbPerossPageState?.pageStateManager

        pageStateManager?.showLoading()
    }

    /**
     * When the fragment becomes visible and PutcheckUtil holds a non-empty condition different
     * from the presenter's filterStr, that condition is applied and the list refreshed. For
     * example, a condition set in another screen sharing PutcheckUtil is picked up here, while an
     * unchanged one triggers no reload.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser
                && mvpPresenter != null
                && mvpPresenter.hashMap != null
                && PutcheckUtil.getFilterCondition() != mvpPresenter?.filterStr
                && PutcheckUtil.getFilterCondition() != null
                && PutcheckUtil.getFilterCondition() != ""
        ) {
            mvpPresenter.setFilterData(PutcheckUtil.getFilterCondition())
            recResultList?.refresh()
        }
    }


    /**
     * Wires the list: a divider decoration, custom refresh header and load-more footer, and a
     * header view that works as a spacer. Load-more asks the presenter for the next page (false);
     * pull-to-refresh clears the no-more flag and reloads from the first page (true).
     */
    private fun initRecResult() {
        val mDividerDecoration = DividerDecoration.Builder(activity!!)
                .setHeight(R.dimen.height_6).setColorResource(R.color.c_ef).build()
        recResultList!!.addItemDecoration(mDividerDecoration)
        // A null commonId or dbtitle is passed as the text "null", because toString on a null
        // String yields that text.
        adapter = AdapterDataBaseRegistCompanyResutl(activity!!, commonId.toString(), dbtitle.toString())
        recResultList!!.setRefreshHeader(CoustomRefresh(activity))
        recResultList!!.layoutManager = LinearLayoutManager(activity)
        val adapterWrapper = LRecyclerViewAdapter(adapter)
        // A blank header of between_mppd_6 height in the c_ef colour, so the first row starts
        // below a gap.
        val headView = View(activity)
        val layoutparam = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.between_mppd_6).toInt())
        headView.layoutParams = layoutparam
        headView.setBackgroundColor(resources.getColor(R.color.c_ef))
        adapterWrapper.addHeaderView(headView)
        recResultList!!.adapter = adapterWrapper
        recResultList!!.setLoadMoreFooter(CoustomLoad(activity), true)
        recResultList!!.setOnLoadMoreListener {
            mvpPresenter.onListData(false)
        }
        recResultList!!.setOnRefreshListener {
            recResultList!!.setNoMore(false)
            mvpPresenter.onListData(true)
        }
    }

    /**
     * Page 1 replaces the adapter's data and later pages are appended. The loaded count in the
     * title reads, for example, "共25条" when count is 25.
     */
    override fun onLoadListData(arrayList: ArrayList<JSONObject>, page: Int, count: Int, adsize: Int) {
        tvCount?.text = StringBuffer("共").append(count).append("条").toString()
        if (page == 1) {
            adapter?.dataList = arrayList
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.addAll(arrayList)
            adapter?.notifyDataSetChanged()
        }
        // All rows are loaded once the adapter's total equals count plus adsize. For example, with
        // count 40 and adsize 2 the footer switches to no-more when the list holds 42 items;
        // otherwise refreshComplete gets this page's size so load-more stays available.
        val isALL = adapter?.dataList?.size == count + adsize
        if (isALL) {
            recResultList?.refreshComplete(0)
            recResultList?.setNoMore(true)
        } else {
            recResultList?.setNoMore(false)
            recResultList?.refreshComplete(arrayList.size)
        }
    }

    /**
     * Builds a dropdown of sort options under the tapped button, with refresh and load-more turned
     * off. The options come from arraySortList.
     */
    fun initPopRank(view: View) {
        val rankView = View.inflate(activity, R.layout.layout_list, null)
        val adapter = AdapterIRankResutl(context)
        val recyclerview = rankView.findViewById<com.github.jdsjlzx.recyclerview.LRecyclerView>(R.id.rcylist)
        recyclerview.setLayoutManager(LinearLayoutManager(context))
        recyclerview.addItemDecoration(DividerDecoration.Builder(context!!)
                .setHeight(R.dimen.height_0_5).setColorResource(R.color.c_ef).build())
        recyclerview.adapter = LRecyclerViewAdapter(adapter)
        recyclerview.setPullRefreshEnabled(false)
        recyclerview.setLoadMoreEnabled(false)
        val pop = PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(rankView)
// 设置弹窗内容点击区域是否变成半透明显示
                .setIsShowCircleBackground(false)
                .show(view)
        // A tap closes the popup, lets the presenter rework the option list and sort state, and
        // reloads from the first page. The button takes the chosen option's label, but tapping the
        // same position again with isReCheacked resets it to "排序". For example, with lastpos 3,
        // picking 3 again with isReCheacked true resets the label, and onSortListLoad gets true.
        adapter.setOnClickPos { pos, abl, isReCheacked ->
            pop.dismiss()
            arraySortList = arraySortList?.let { mvpPresenter.onSortDataDeal(abl, it, lastpos, pos, isReCheacked) }
            mvpPresenter.onSortListLoad(abl, lastpos == pos && isReCheacked)
            mvpPresenter.onListData(true)
            tvRank?.text = (adapter.dataList[pos] as ConfigViewModel.DataBean.TableconfBean).label
            if (lastpos == pos && isReCheacked) {
                tvRank?.text = "排序"
            }
            lastpos = pos
            adapter.notifyDataSetChanged()
        }
        adapter.dataList = arraySortList

    }


    /**
     * Stores the permission values from the presenter's configuration, gives the adapter the
     * norules list, and shows the filter button only when baseconf.secondoption is 1.
     */
    override fun onConfigView(configViewModel: ConfigViewModel?, quanxian: String?, analyzePermiss: Int, harrss: Int) {
        this.analyzePermiss = analyzePermiss
        commPermiss = quanxian
        hassrss = harrss
        tvLog?.text = if (configViewModel?.data?.baseconf?.log == null && configViewModel?.data?.baseconf?.log != "") {
            ""
        } else {
            configViewModel?.data?.baseconf?.log
        }
        adapter?.listBeanList = configViewModel?.data?.norules?.list
        val scrennbool = configViewModel?.data?.baseconf?.secondoption == 1
        if (scrennbool) {
            tvScreen?.visibility = View.VISIBLE
        } else {
            tvScreen?.visibility = View.GONE
        }
        // Scans the exclusive rules for action "qiyegroup". The last match wins, and its tips and
        // rule are shown in tempView; with no match, tempView is left as it was.
        var companyrule: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean? = null
        var list: List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>? = configViewModel?.data?.norules?.exclusive
        if (list != null) {
            list = configViewModel?.data?.norules?.exclusive
            for (bean in list!!) {
                if (bean.action != null && bean.action == "qiyegroup") {
                    companyrule = bean
                }
            }
        }
        if (companyrule != null) {
            tempView?.showTempView(activity, companyrule.tips, companyrule.rule, R.drawable.zc_ypmc, commonId)
        }
    }

    /**
     * After this call arraySortList is never null: a null input becomes an empty list. The sort
     * button is visible only when there is at least one option.
     */
    override fun initSortData(arrayList: ArrayList<ConfigViewModel.DataBean.TableconfBean>?) {
        if (arrayList != null && arrayList.size > 0) {
            tvRank?.visibility = View.VISIBLE
        } else {
            tvRank?.visibility = View.GONE
        }
        arraySortList = arrayList
        if (arrayList == null) {
            arraySortList = ArrayList()
        }
    }

    /**
     * Hands the filter options to the popup; the filter button checks them before opening it.
     */
    override fun onLoadScrennListData(array: ArrayList<ScrennListBean>?) {
        mPopScrennFunc?.setScrennData(array)
    }

    /**
     * Handles three cases. If rows exist and the presenter's map has a filter_condition, the empty
     * page asks the user to loosen the filter, and tapping it reopens the filter popup. Otherwise,
     * if rows exist, this only ends the refresh. With no rows, the feedback empty page is shown.
     */
    override fun onShowNull() {
        val textView = pageStateManager?.stateLayout?.emptyView?.findViewById<TextView>(R.id.tv_empty_state)
        val emptyImg = pageStateManager?.stateLayout?.emptyView?.findViewById<ImageView>(R.id.iv_empty_state)
        if (adapter?.dataList != null && adapter?.dataList?.size!! > 0) {
            val map = mvpPresenter.hashMap
            if (map?.get("filter_condition") != null) {
                textView?.text = "哇哦，没有搜到结果，尝试减少条件"
                textView?.setOnClickListener {
                    mPopScrennFunc?.show()
                }
                emptyImg?.setOnClickListener {
                    mPopScrennFunc?.show()
                }
                tvCount?.text = "共0条"
                pageStateManager?.showEmpty()
                recResultList?.visibility = View.GONE
                return
            }
        }
        if (adapter?.dataList != null && adapter?.dataList?.size != 0) {
            recResultList!!.refreshComplete(0)
            // With more than 13 rows, the list scrolls to size minus 12. For example, 20 rows
            // scroll to position 8.
            if (adapter?.dataList?.size!! > 13) {
                val lastPosition = adapter?.dataList?.size!! - 12
                recResultList?.scrollToPosition(lastPosition)
            }
            return
        }
        tvCount?.text = "共0条"
        // The colour spans use fixed offsets on nulltitle: 0–7 in c_99, 7–9 in maintain_color, and
        // 9 to the end in c_99. They match the text set in onCreateView, so changing that text
        // means changing these offsets.
        val spanText = SpannableStringBuilder(nulltitle)
        spanText.setSpan(ForegroundColorSpan(resources.getColor(R.color.c_99)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(ForegroundColorSpan(resources.getColor(R.color.maintain_color)), 7, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(ForegroundColorSpan(resources.getColor(R.color.c_99)), 9, nulltitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView?.text = spanText
        textView?.setOnClickListener {
            // Users whose is_admin is 1 open FeedBackListAct; everyone else goes to
            // AffimAct.start. The same choice is repeated for the empty-state image.
            if (App.app.getUserInfo().is_admin == 1) {
                startActivity(Intent(context, FeedBackListAct::class.java))
            } else {
                AffimAct.start(context)
            }
        }
        emptyImg?.setOnClickListener {
            if (App.app.getUserInfo().is_admin == 1) {
                startActivity(Intent(context, FeedBackListAct::class.java))
            } else {
                AffimAct.start(context)
            }
        }
        pageStateManager?.showEmpty()
    }


    /**
     * Each button first logs two analytics events, then requires getUserInfo to be non-null; a
     * user without it gets the login popup.
     */
    @OnClick(R.id.tv_analyze, R.id.tv_rank, R.id.tv_screen)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_screen -> {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "筛选", commonId, dbtitle)
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_${dbtitle}_列表页_筛选", "")

                if (App.app.getUserInfo() != null) {
                    // indexOf looks for the character anywhere in commPermiss. For example, a
                    // value of "13" blocks the filter just as "3" does. A blocked user sees the
                    // host's popup built from the common rules, and only when the host is a
                    // RegistDataBaseListAct.
                    if (commPermiss != null && commPermiss!!.indexOf("3") != -1) {
                        val noPerssionBeans: List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>? =
                                mvpPresenter.configViewModel?.data?.norules?.common
                        if (noPerssionBeans != null) {
                            (activity as? RegistDataBaseListAct<*>)?.initPerssionPop("3", 0, noPerssionBeans)
                        }
                        return
                    }
                    // The filter popup opens only after onLoadScrennListData has delivered a
                    // non-empty list; until then the user sees a toast.
                    if (mPopScrennFunc?.getScrennData() == null || mPopScrennFunc?.getScrennData()?.size == 0) {
                        toastShow("数据正在加载中，请稍等")
                        return
                    } else {
                        mPopScrennFunc?.show()
                    }
                } else {
                    PopISLoginShow.showpop(activity)
                }
            }
            R.id.tv_rank -> {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "排序", commonId, dbtitle)
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_${dbtitle}_列表页_排序", "")

                if (App.app.getUserInfo() != null) {
                    if (commPermiss != null && commPermiss!!.indexOf("2") != -1) {
                        val noPerssionBeans: List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>? =
                                mvpPresenter.configViewModel?.data?.norules?.common
                        if (noPerssionBeans != null) {
                            (activity as? RegistDataBaseListAct<*>)?.initPerssionPop("2", 0, noPerssionBeans)
                        }
                        return
                    }

                    // arraySortList is null or empty until initSortData supplies options, so the
                    // sort popup cannot open with nothing in it.
                    if (arraySortList == null || arraySortList?.size == 0) {
                        toastShow("暂时还没有数据！")
                        return
                    }
                    initPopRank(view)
                } else {
                    PopISLoginShow.showpop(activity)
                }
            }
            R.id.tv_analyze -> {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "智能分析", commonId, dbtitle)
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_${dbtitle}_列表页_智能分析", "")

                if (App.app.getUserInfo() != null) {

                    // Analysis is refused while the page-state layout is not showing content and a
                    // filter condition exists in PutcheckUtil.
                    if (!pageStateManager?.stateLayout?.isContentShowing()!! && PutcheckUtil.getFilterCondition() != null) {
                        toastShow("当前没有数据，请更换筛选条件后在进行数据分析")
                        return
                    }

                    if (analyzePermiss == 0) {
                        val noPerssionBeans = mvpPresenter.configViewModel?.data?.norules?.exclusive
                        if (noPerssionBeans != null) {
                            (activity as? RegistDataBaseListAct<*>)?.initPerssionPop("visualization", 1, noPerssionBeans)
                        }
                    } else if (analyzePermiss == 2) {
                        toastShow("数据还在加载中，请稍等")
                    } else {
                        // Launching needs the presenter's filterBeaList. The intent carries the
                        // presenter's request map, the filter beans, PutcheckUtil's list,
                        // commonId, is_atc and the title. It also carries the last exclusive rule
                        // with action "visualization", when there is one.
                        if (mvpPresenter.filterBeaList != null) {
                            var keshihua: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean? = null
                            var clashihua: List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>? = mvpPresenter.configViewModel?.data?.norules?.exclusive
                            if (clashihua != null) {
                                clashihua = mvpPresenter.configViewModel?.data?.norules?.exclusive
                                for (bean in clashihua!!) {
                                    if (bean.action != null && bean.action == "visualization") {
                                        keshihua = bean
                                    }
                                }
                            }
                            val intent = Intent(activity, RegistKeShiHuaAct::class.java)
                            intent.putExtra("data", mvpPresenter.hashMap as Serializable?)
                            intent.putExtra("filter", mvpPresenter.filterBeaList as Serializable?)
                            intent.putExtra("filterArray", PutcheckUtil.list as Serializable?)
                            intent.putExtra("commonId", commonId)
                            intent.putExtra("is_atc", is_atc as Serializable?)
                            intent.putExtra("title", dbtitle)
                            if (keshihua != null) {
                                intent.putExtra("visualization", keshihua)
                            }
                            startActivity(intent)
                        }
                    }
                } else {
                    PopISLoginShow.showpop(activity)
                }
            }
        }

    }

    /**
     * Ends any refresh animation and switches the page state back to content.
     */
    override fun onHideLoading() {
        recResultList?.refreshComplete(0)
        pageStateManager?.showContent()
    }

    /**
     * With no rows, the shadow layout is hidden and the network-error page is shown. Rows already
     * loaded stay on screen, and a toast asks the user to refresh.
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
     * Retrying from the empty page shows the shadow layout again and the loading state. emptyLoad
     * is told whether rows already exist.
     */
    override fun onClickEmpty() {
        shadow_layout!!.visibility = View.VISIBLE
        pageStateManager?.showLoading()
        mvpPresenter.emptyLoad(adapter?.dataList?.size!! > 0 || false)
    }

    override fun onClickErr() {
        shadow_layout!!.visibility = View.VISIBLE
        pageStateManager?.showLoading()
        mvpPresenter.emptyLoad(adapter?.dataList?.size!! > 0 || false)
    }

    /**
     * Clears PutcheckUtil's shared state and filter condition, so a later screen using it starts
     * with no filter from this list.
     */
    override fun onDestroy() {
        super.onDestroy()
        PutcheckUtil.delteall()
        PutcheckUtil.setFilterCondition("")
    }

    override fun onCollectStatus(status: Int) {

    }

    fun getHashMap(): HashMap<String, String>? {
        return mvpPresenter.hashMap
    }

    /** Read by the older host RegistDataBaseList for its export: the restricted features ("4": export), the count shown, the export quota, 1 when export is on. */
    fun getQuanxian(): String? = commPermiss
    /**
     * Takes only the digits of the count text and parses them. For example, "共25条" gives 25. Text
     * with no digits, or no count view, gives 0.
     */
    fun getAllnum(): Int = tvCount?.text?.toString()?.filter { it.isDigit() }?.toIntOrNull() ?: 0
    fun getOutdata(): Int = mvpPresenter.configViewModel?.data?.outdata ?: 0
    /**
     * Returns 1 only when baseconf.outdata is exactly 1; any other value, or a missing
     * configuration, gives 0.
     */
    fun getIsout(): Int = if (mvpPresenter.configViewModel?.data?.baseconf?.outdata == 1) 1 else 0

    /**
     * Shows the permission-denied page. When a model is given, DBProession first fills in its tip
     * using dbtitle.
     */
    override fun noPression(baseModel: BaseModel?) {
        pageStateManager?.showContent()
        shadow_layout?.visibility = View.GONE
        if (baseModel != null) {
            mDbPerossPageState?.setNoPessionTip(baseModel, dbtitle, 1)
        }
        pageStateManager?.showPermissionDenied()
    }

    /**
     * Ends loading when the presenter reports a limit. A list longer than 13 rows scrolls back to
     * size minus 12. The model's msg, when present, goes to the host activity's permission popup.
     */
    override fun onListLimit(baseModel: BaseModel?) {
        recResultList?.setNoMore(true)
        recResultList?.refreshComplete(0)
        if (adapter?.dataList?.size!! > 13) {
            recResultList?.scrollToPosition(adapter?.dataList?.size!! - 12)
        }
        recResultList?.setNoMore(false)
        if (baseModel != null && baseModel.msg != null) {
            (activity as? RegistDataBaseListAct<*>)?.initPerssionPop(baseModel.msg)
        }
    }

    override fun showToas(message: String?) {
        toastShow(message)
    }
}
