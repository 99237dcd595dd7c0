/*
 * Shows a paged, filterable and sortable list of records inside a host activity, with
 * RegistDataBasePresenter doing the loading and calling back into this fragment through
 * RegistDataBaseDate.View. onCreateView binds the views, builds the filter popup and the
 * page-state helper, and wires the LRecyclerView: pull-to-refresh asks the presenter for page one,
 * and load-more asks for the next page. onViewCreated then passes the fragment arguments to the
 * presenter. The presenter's callbacks fill the adapter, set button visibility and permission
 * state, and switch the page among loading, content, empty, network-error and permission-denied.
 * The current filter condition is shared with other screens through PutcheckUtil and is cleared in
 * onDestroy.
 */
package com.valderel.android.fragment.regist_database

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import com.valderel.android.adapter.AdapterDataBaseKeyResutl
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
import com.valderel.android.ui.danbiao_databse.new_db_detail.DBDetailAct
import com.valderel.android.ui.feedback.AffimAct
import com.valderel.android.ui.login_regist.login.LoginUtil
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

/**
 * Being the PageStateManagerClick passed to DBProession, it receives taps on the empty and error
 * pages through onClickEmpty and onClickErr.
 */
class RegistDataBaseListFragment : BaseFragment<RegistDataBasePresenter>(), RegistDataBaseDate.View, PageStateManagerClick {

    @BindView(R.id.tv_analyze)
    @JvmField
    var tvAnalyze: TextView? = null

    @BindView(R.id.tv_export)
    @JvmField
    var tvExport: TextView? = null

    @BindView(R.id.rec_result_list)
    @JvmField
    var recResultList: LRecyclerView? = null
    @BindView(R.id.tv_count)
    @JvmField
    var tvCount: TextView? = null
    @BindView(R.id.tv_screen)
    @JvmField
    var tvScreen: TextView? = null

    @BindView(R.id.tv_rank)
    @JvmField
    var tvRank: TextView? = null
    /**
     * The filter popup. It is created in initInfo only when an activity is attached, its options
     * arrive through onLoadScrennListData, and tv_screen opens it only when those options are
     * non-empty.
     */
    private var mPopScrennFunc: PopScrennFunc? = null
    /**
     * Holds the JSONObject rows. onLoadListData, onShowNull, onShowNetError and the empty/error
     * tap handlers all decide what to do from the size of its dataList.
     */
    private var adapter: AdapterDataBaseKeyResutl? = null

    @BindView(R.id.rl_layout)
    @JvmField
    var rlLayout: RelativeLayout? = null

    @BindView(R.id.tv_log)
    @JvmField
    var tvLog: TextView? = null
    @BindView(R.id.rl_list)
    @JvmField
    var rl_list: RelativeLayout? = null

    @BindView(R.id.shadow_layout)
    @JvmField
    var shadow_layout: ShadowLayout02? = null

    @BindView(R.id.viewstub_test)
    @JvmField
    var viewstubTest: ViewStub? = null
    /**
     * Built in initInfo from the list view, nulltitle, commonId and this fragment. It supplies
     * pageStateManager and the no-permission tip used in noPression.
     */
    private var mDbPerossPageState: DBProession? = null
    /**
     * initSortData sets the sort options and never leaves them null. After each pick in the sort
     * popup, the presenter's onSortDataDeal returns the updated list, which replaces this one.
     */
    private var arraySortList: ArrayList<ConfigViewModel.DataBean.TableconfBean>? = null //排序

    /**
     * Returns the presenter's request parameter map. onShowNull checks its "filter_condition" key,
     * and analyze sends the whole map to the next screen.
     */
    fun getHashMap(): HashMap<String, String>? {
        return mvpPresenter.hashMap
    }

    /** Read by the older host RegistDataBaseList: the restricted features ("4": export), "0" when subscribing is restricted, 1 when export is on. */
    fun getQuanxian(): String? = commPermiss
    /**
     * Returns hassrss as text: "2" until onConfigView replaces the initial value, and null if a
     * null was stored.
     */
    fun getAddwhere(): String? = hassrss?.toString()
    /**
     * Reads outdata from the presenter's config, not from the outdata field, so it returns 0 until
     * the config exists and 1 only when the value is exactly 1.
     */
    fun getIsout(): Int = if (mvpPresenter.configViewModel?.data?.baseconf?.outdata == 1) 1 else 0

    override fun createPresenter(): RegistDataBasePresenter? {
        return RegistDataBasePresenter(this)
    }

    /**
     * Index of the previously chosen sort option, starting at 0. Choosing the same index again
     * with reverse set sends the reverse flag and resets the button label.
     */
    private var lastpos = 0
    /**
     * Permission string from onConfigView. onViewClicked blocks sorting when it contains "2" and
     * filtering when it contains "3"; for example, "23" blocks both. When it is null, neither
     * check runs.
     */
    var commPermiss: String? = null
    var allnum = 0
    var dbtitle: String? = null
    var type: String? = null
    var outdata = 0
    /**
     * Starts at 2 and is replaced by onConfigView. It is forwarded to the detail screen and to the
     * host activity.
     */
    var hassrss: Int? = 2
    /**
     * analyze treats the initial value 2 as config not yet received; onConfigView overwrites it
     * with ischeck.
     */
    private var analyzePermiss = 2//防止分析按钮没首次拿到权限快点出现下载
    var is_atc: Boolean? = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // href is assigned before initData is called, so anything initData does already sees it.
        mvpPresenter.href = "zhuce"
        mvpPresenter.initData(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only when there is no view yet, so a repeated onCreateView reuses the existing
        // view and only rebinds it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_database_list, container, false)
        }
        ButterKnife.bind(this, view!!)
        // onShowNull colours nulltitle with fixed spans 0–7, 7–9 and 9–end. For this 12-character
        // text, 7–9 picks out characters 7 and 8. Any replacement text needs at least 9
        // characters, or setSpan throws.
        setNulltitle("暂无搜索结果，反馈给我们")
        // initInfo must run first because initRecResult builds the adapter from the commonId and
        // dbtitle that initInfo reads.
        initInfo()
        initRecResult()
        return view!!
    }

    private var commonId: String? = "-1"
    private fun initInfo() {
        val arguments = arguments
        dbtitle = arguments?.getString("title")
        is_atc = arguments?.getBoolean("is_atc", false)
        type = arguments?.getString("type")
        commonId = arguments?.getString("commonId")
        //创建筛选相关
        mPopScrennFunc = activity?.let { PopScrennFunc(it) }
        mPopScrennFunc?.let {
            it.mPopClickListener = object : PopScrennFunc.OnPopFilterClickListener {
                // Shows loading and stores the condition globally in PutcheckUtil, where
                // setUserVisibleHint and analyze read it. It then gives the condition to the
                // presenter and reloads from page one.
                override fun filterConditionSearch(filterCondition: String?) {
                    pageStateManager?.showLoading()
                    PutcheckUtil.setFilterCondition(filterCondition)
                    mvpPresenter.setFilterData(filterCondition)
                    mvpPresenter.onListData(true)
                }
            }
        }
        // Built only when both the list and the activity exist. Otherwise pageStateManager stays
        // null, and every pageStateManager?. call in this class does nothing.
        mDbPerossPageState = recResultList?.let { list ->
            activity?.let {
                DBProession(it, list, nulltitle, commonId, this)
            }
        }
        pageStateManager = mDbPerossPageState?.pageStateManager
        pageStateManager?.showLoading()
    }

    /**
     * When the page becomes visible, this picks up a filter set elsewhere. If the global condition
     * is non-empty and differs from the presenter's filterStr, it applies the condition and calls
     * refresh, which triggers the refresh listener and onListData(true). For example, filterStr
     * "a" and global "b" trigger a reload, while an empty global does nothing. The null checks
     * return early when the presenter or its map is not ready yet.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (!isVisibleToUser) {
            return
        } else if (mvpPresenter == null || mvpPresenter?.hashMap == null) {
            return
        } else {
            LogUtil.e("fragment1---" + mvpPresenter.filterStr + "--fragment1---" + PutcheckUtil.getFilterCondition())

            if (mvpPresenter?.filterStr != PutcheckUtil.getFilterCondition() && PutcheckUtil.getFilterCondition() != null && PutcheckUtil.getFilterCondition() != "") {
                mvpPresenter?.setFilterData(PutcheckUtil.getFilterCondition())
                recResultList?.refresh()
            }
        }
    }

    private fun initRecResult() {
        val dividerDecoration = DividerDecoration.Builder(activity!!)
                .setHeight(R.dimen.height_6)
                .setColorResource(R.color.c_ef)
                .build()
        recResultList?.addItemDecoration(dividerDecoration)
        adapter = AdapterDataBaseKeyResutl(activity, commonId.toString(), dbtitle.toString())
        recResultList?.setRefreshHeader(CoustomRefresh(activity))
        recResultList?.setLayoutManager(LinearLayoutManager(activity))
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        //添加分割线
        val header = View(context)
        val height = resources.getDimension(R.dimen.between_mppd_6)
        header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
        header.setBackgroundColor(resources.getColor(R.color.c_ef))
        lRecyclerViewAdapter.addHeaderView(header)
        recResultList?.adapter = lRecyclerViewAdapter
        recResultList?.setLoadMoreFooter(CoustomLoad(activity), true)
        // Load-more asks for the next page (false). Refresh first clears the no-more flag so that
        // paging works again after an earlier end of list, then asks for page one.
        recResultList?.setOnLoadMoreListener { mvpPresenter.onListData(false) }
        recResultList?.setOnRefreshListener {
            recResultList?.setNoMore(false)
            mvpPresenter.onListData(true)
        }
        // Item taps are logged, and guests are sent to login instead of opening anything. The row
        // at position is sent to DBDetailAct with its ids, the config, and a label list. For
        // example, a row with shenqingleixing_1 "A", yxsp 1 and zdzx 1 gives ["A", "优", "重"].
        lRecyclerViewAdapter.setOnItemClickListener { view, position ->
            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "点击列表", commonId, dbtitle)
            if (!LoginUtil.isLogin()) {
                LoginUtil.checkLogin(activity as Activity?)
                return@setOnItemClickListener
            }
            // JSONObject.getString and getInt throw JSONException when a key is missing, so every
            // row must carry shoulihao, name, id and the label keys read below.
            val jsonObject = adapter?.dataList?.get(position)
            val intent = Intent(activity, DBDetailAct::class.java)
            intent.putExtra("shoulihao", jsonObject?.getString("shoulihao"))
            intent.putExtra("name", jsonObject?.getString("name"))
            intent.putExtra("hasrss", hassrss)
            intent.putExtra("title", dbtitle)
            intent.putExtra("href", "zhuce")
            intent.putExtra("commonId", commonId)
            intent.putExtra("configView", mvpPresenter.configViewModel?.data as Serializable)
            if (mvpPresenter.configViewModel?.data != null) {
                intent.putExtra("infoconf", mvpPresenter.configViewModel?.data?.infoconf as? Serializable)
            }
            val list = ArrayList<String>()
            if (jsonObject?.getString("shenqingleixing_1") != null && jsonObject.getString("shenqingleixing_1") != "") {
                list.add(jsonObject.getString("shenqingleixing_1"))
            }
            if (jsonObject?.getInt("yxsp") == 1) {
                list.add("优")
            }
            if (jsonObject?.getInt("tspz") == 1) {
                list.add("特")
            }
            if (jsonObject?.getInt("zdzx") == 1) {
                list.add("重")
            }
            if (jsonObject?.getInt("yzxpj") == 1) {
                list.add("一")
            }
            intent.putExtra("labe", list)
            intent.putExtra("detail_id", jsonObject?.getString("id"))
            startActivity(intent)
            AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_${dbtitle}_列表页_详情", jsonObject?.getString("id") ?: null)
        }
    }

    /**
     * Page 1 replaces the rows and later pages append. The list reports no more data once the
     * adapter holds count + adsize rows. For example, with count 30 and adsize 2, reaching 32 rows
     * calls refreshComplete(0) and setNoMore(true); otherwise refreshComplete gets this page's
     * size.
     */
    override fun onLoadListData(arrayList: java.util.ArrayList<JSONObject>, page: Int, count: Int, adsize: Int) {
        tvCount?.text = StringBuffer("共").append(count).append("条").toString()

        allnum = count
        if (page == 1) {
            adapter?.setDataList(arrayList)
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.addAll(arrayList)
            adapter?.notifyDataSetChanged()
        }
        val dataList = adapter?.dataList
        if (dataList != null && dataList.size == count + adsize) {
            recResultList?.refreshComplete(0)
            recResultList?.setNoMore(true)
        } else {
            recResultList?.setNoMore(false)
            recResultList?.refreshComplete(arrayList.size)
        }
    }

    /** 排序窗口
     * @param view
     */
    fun initPopRank(view: View) {
        // Builds a non-refreshing, non-paging list of sort options and shows it as a drop-down
        // under the tapped view.
        val recyclerListView = View.inflate(activity, R.layout.layout_list, null)
        val resutl = AdapterIRankResutl(context)
        val rcylist = recyclerListView.findViewById<LRecyclerView>(R.id.rcylist)
        rcylist.layoutManager = LinearLayoutManager(context)
        rcylist.addItemDecoration(DividerDecoration.Builder(context).setHeight(R.dimen.height_0_5).setColorResource(R.color.c_ef).build())
        rcylist.adapter = LRecyclerViewAdapter(resutl)
        rcylist.setPullRefreshEnabled(false)
        rcylist.setLoadMoreEnabled(false)
        val window = PopWindow.Builder(activity as Activity?) //创建PopWindow.Builder
                .setStyle(PopWindow.PopWindowStyle.PopDown)  //创建显示方式
                .setView(recyclerListView)                    //设置需要显示的View
                .setIsShowCircleBackground(false)       //是否显示背景透明度
                .show(view)
        // A pick closes the popup, asks the presenter to reorder the options given the old and new
        // index, sets the sort key and the reverse flag, and reloads page one. The flag is true
        // only when the same index is picked again with reverse. Example: with lastpos 2, picking
        // 2 with reverse sends true and resets the label to "排序"; picking 4 sends false and shows
        // option 4's label.
        resutl.setOnClickPos { pos: Int, sortKey: String, reverse: Boolean ->
            window.dismiss()
            arraySortList = arraySortList?.let { mvpPresenter.onSortDataDeal(sortKey, it, lastpos, pos, reverse) }
            mvpPresenter.onSortListLoad(sortKey, lastpos == pos && reverse)
            mvpPresenter.onListData(true)
            tvRank?.text = (resutl.dataList[pos] as ConfigViewModel.DataBean.TableconfBean).label
            if (lastpos == pos && reverse) {
                tvRank?.text = "排序"
            }
            lastpos = pos
            resutl.notifyDataSetChanged()
        }
        // The options are set after the listener is attached; if arraySortList is null here, the
        // adapter receives null.
        resutl.setDataList(arraySortList)
    }

    /**
     * Stores outdata, ischeck, the permission string and the rss code, then sets the log text and
     * button visibility from baseconf. The filter button shows only when secondoption is 1, and
     * export shows only when outdata is 1. Analyze is hidden, and examineexport is true, only when
     * outdata is 1, secondoption is 1 and tableconf is non-empty.
     */
    override fun onConfigView(configViewModel: ConfigViewModel?, commPermiss: String?, ischeck: Int, hasrss: Int) { //导出权限和rss状态码
        outdata = configViewModel?.data?.outdata!!
        analyzePermiss = ischeck
        this.commPermiss = commPermiss
        this.hassrss = hasrss
        if (configViewModel?.data?.baseconf?.log != null && configViewModel?.data?.baseconf?.log != "") {
            tvLog?.text = configViewModel?.data?.baseconf?.log
        } else {
            tvLog?.text = ""
        }

        if (configViewModel?.data?.baseconf?.secondoption == 1) {
            tvScreen?.visibility = View.VISIBLE
        } else {
            tvScreen?.visibility = View.GONE
        }

        val examineexport: Boolean
        if (configViewModel?.data?.baseconf?.outdata == 1) {
            tvExport?.visibility = View.VISIBLE
            val tableconf = configViewModel?.data?.tableconf
            if (configViewModel?.data?.baseconf?.secondoption == 1 && tableconf != null && tableconf.size > 0) {
                tvAnalyze?.visibility = View.GONE
                examineexport = true
            } else {
                tvAnalyze?.visibility = View.VISIBLE
                examineexport = false
            }
        } else {
            tvExport?.visibility = View.GONE
            tvAnalyze?.visibility = View.VISIBLE
            examineexport = false
        }
        //不管是导出数据那还是智能分析这个页面都会进入，然后后判断
        val hassrss = this.hassrss
        if (configViewModel != null && hassrss != null) {
            (activity as? RegistDataBaseListAct<*>)?.setExportPermissAndRss(
                    examineexport, hassrss, commPermiss, configViewModel.data?.baseconf?.share_title, configViewModel.data?.baseconf?.share_description, configViewModel)
        }
        // Gives the adapter the no-permission rule list from the config.
        adapter?.setListBeanList(configViewModel.data.norules.list)
    }

    override fun initSortData(arrayList: java.util.ArrayList<ConfigViewModel.DataBean.TableconfBean>?) {
        // The sort button is shown only for a non-empty option list. A null list is replaced by an
        // empty one, so initPopRank's caller and the sort popup always get a list after this call.
        if (arrayList != null && arrayList.size > 0) {
            tvRank?.visibility = View.VISIBLE
        } else {
            tvRank?.visibility = View.GONE
        }
        arraySortList = arrayList
        if (arraySortList == null) {
            arraySortList = java.util.ArrayList()
        }
    }

    override fun onCollectStatus(status: Int) {

    }

    //筛选数据
    override fun onLoadScrennListData(array: java.util.ArrayList<ScrennListBean>?) {
        mPopScrennFunc?.setScrennData(array)
    }

    /**
     * Handles three cases. If rows exist and the request map has "filter_condition", it shows a
     * "reduce conditions" empty page whose taps open the filter popup, and hides the list. If
     * there are no rows, it shows the coloured feedback text, whose taps open FeedBackListAct for
     * admins (is_admin == 1) or AffimAct otherwise. If rows exist and no filter is set, it treats
     * the call as the end of a load-more.
     */
    override fun onShowNull() {
        val tv_empty_state = pageStateManager?.getStateLayout()?.emptyView?.findViewById<TextView>(R.id.tv_empty_state)
        val iv_empty_state = pageStateManager?.getStateLayout()?.emptyView?.findViewById<ImageView>(R.id.iv_empty_state)
        if (adapter?.dataList != null && adapter?.dataList!!.size > 0) {
            if (mvpPresenter.hashMap?.get("filter_condition") != null) {
                tv_empty_state?.text = "哇哦，没有搜到结果，尝试减少条件"
                tv_empty_state?.setOnClickListener { mPopScrennFunc?.show() }
                iv_empty_state?.setOnClickListener { mPopScrennFunc?.show() }
                tvCount?.text = "共0条"
                pageStateManager?.showEmpty()
                recResultList?.visibility = View.GONE
                return
            }
        }
        if (adapter?.dataList == null || adapter?.dataList?.size == 0) {
            tvCount?.text = "共0条"
            val ss = SpannableStringBuilder(nulltitle)
            ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.c_99)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.maintain_color)), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.c_99)), 9, nulltitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv_empty_state?.text = ss
            //跳转
            tv_empty_state?.setOnClickListener {
                if (App.app.userInfo.is_admin == 1) {
                    startActivity(Intent(context, FeedBackListAct::class.java))
                } else {
                    AffimAct.start(context)
                }
            }
            iv_empty_state?.setOnClickListener {
                if (App.app.userInfo.is_admin == 1) {
                    startActivity(Intent(context, FeedBackListAct::class.java))
                } else {
                    AffimAct.start(context)
                }
            }

            pageStateManager?.showEmpty()
            return
        } else {
            //底部数据上拉加载中
            recResultList!!.refreshComplete(0)

            val dataList = adapter?.dataList
            // Keeps the last rows in view after load-more stops. With more than 13 rows it scrolls
            // to size − 12; for example, 40 rows scroll to position 28. onShowNetError and
            // onListLimit do the same.
            if (dataList != null && dataList.size > 13) {
                recResultList?.scrollToPosition(dataList.size - 12)
            }
        }
    }

    /**
     * Logs the tap and needs userInfo, otherwise it shows the login popup. The empty first two
     * branches let it proceed when content is showing or no global filter is stored; only a stored
     * filter with nothing showing stops it with a toast.
     */
    fun analyze() {
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "智能分析", commonId, dbtitle)
        if (App.app.userInfo != null) {
            if (pageStateManager!!.stateLayout!!.isContentShowing) { //又数据显示
            } else if (PutcheckUtil.getFilterCondition() == null) {//筛选条件为空
            } else {
                toastShow("当前没有数据，请更换筛选条件后在进行数据分析")
                return
            }

            // While analyzePermiss is still 2 it only shows a wait toast. If the presenter's
            // filterBeaList is null, nothing happens.
            if (analyzePermiss == 2) { //还是初始化
                toastShow("数据还在加载中，请稍等")
            } else if (mvpPresenter.filterBeaList != null) {
                var filter_condition = mvpPresenter.hashMap
                var visualization: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean? = null
                val exclusive = mvpPresenter.configViewModel?.data?.norules?.exclusive
                if (exclusive != null) {
                    // The loop does not stop at a match, so the last exclusive entry whose action
                    // is "visualization" is the one passed on.
                    for (exclusiveBean in exclusive) {
                        if (exclusiveBean?.action != null && exclusiveBean.action == "visualization") {
                            visualization = exclusiveBean
                        }
                    }
                }
                val intent = Intent(activity, RegistKeShiHuaAct::class.java)
                intent.putExtra("data", filter_condition)
                intent.putExtra("filter", mvpPresenter.filterBeaList)
                intent.putExtra("commonId", commonId)
                intent.putExtra("filterArray", PutcheckUtil.list)
                intent.putExtra("is_atc", is_atc)
                intent.putExtra("title", dbtitle)
                if (visualization != null) {
                    intent.putExtra("visualization", visualization) //需要将权限问题传递过去
                }
                startActivity(intent)//数据可视化搭配
            }
        } else {
            //登录
            PopISLoginShow.showpop(activity as Activity?)
        }
    }

    /**
     * Ends any refresh animation before switching to the content page.
     */
    override fun onHideLoading() {
        recResultList?.refreshComplete(0)
        pageStateManager?.showContent()
    }

    /**
     * Stops the refresh and scrolls as in onShowNull. With no rows, it hides shadow_layout and
     * shows the network-error page; with rows, it keeps the content and shows a toast. adapter and
     * its dataList must be non-null here.
     */
    override fun onShowNetError() {
        //网络不佳
        recResultList!!.refreshComplete(0)
        val dataList = adapter?.dataList
        if (dataList != null && dataList.size > 13) {
            recResultList?.scrollToPosition(dataList.size - 12)
        }
        if (adapter!!.dataList!!.size == 0) {
            shadow_layout!!.visibility = View.GONE
            pageStateManager?.showNetError()
        } else {
            pageStateManager?.showContent()
            toastShow("当前网络不佳，请刷新")
        }
    }

    /**
     * Undoes the shadow_layout hiding done by onShowNetError or noPression, shows loading, and
     * tells the presenter whether rows already exist.
     */
    override fun onClickEmpty() {
        shadow_layout?.visibility = View.VISIBLE
        pageStateManager?.showLoading()
        mvpPresenter.emptyLoad(adapter!!.dataList!!.size > 0)
    }

    override fun onClickErr() {
        shadow_layout?.visibility = View.VISIBLE
        pageStateManager?.showLoading()
        mvpPresenter.emptyLoad(adapter!!.dataList!!.size > 0)
    }

    /**
     * All four buttons require login first. Sort and filter then need userInfo and are diverted to
     * the host's permission popup, using norules.common, when commPermiss contains "2" or "3".
     * Otherwise they open their popup, or show a toast when there are no options. Export is passed
     * to the host activity with commPermiss and outdata.
     */
    @OnClick(R.id.tv_rank, R.id.tv_export, R.id.tv_screen, R.id.tv_analyze)
    fun onViewClicked(view: View) {
        if (LoginUtil.isLogin()) {
            when (view.id) {
                R.id.tv_rank -> {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "排序", commonId, dbtitle)
                    AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_${dbtitle}_列表页_排序", "")
                    if (App.app.userInfo != null) {
                        if (commPermiss != null) {
                            if (commPermiss?.indexOf("2") != -1) {
                                val common = mvpPresenter.configViewModel?.data?.norules?.common
                                if (common != null) {
                                    (activity as? RegistDataBaseListAct<*>)?.initPerssionPop("2", 0, common)
                                }
                                return
                            }
                        }
                        if (arraySortList != null && arraySortList?.size ?: 0 > 0) {
                            initPopRank(view)
                        } else {
                            toastShow("暂时还没有数据！")
                        }
                    } else {
                        PopISLoginShow.showpop(activity as Activity?)
                    }
                }
                R.id.tv_export -> {
                    AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_${dbtitle}_列表页_导出", "")
                    (activity as? RegistDataBaseListAct<*>)?.export(commPermiss, outdata)
                }
                R.id.tv_screen -> {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "筛选", commonId, dbtitle)
                    AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_${dbtitle}_列表页_筛选", "")

                    if (App.app.userInfo != null) {   //排序 表示没权限 有值 表示有权限
                        if (commPermiss != null) {
                            if (commPermiss?.indexOf("3") != -1) {
                                val common = mvpPresenter.configViewModel?.data?.norules?.common
                                if (common != null) {
                                    (activity as? RegistDataBaseListAct<*>)?.initPerssionPop("3", 0, common)
                                }
                                return
                            }
                        }

                        if (mPopScrennFunc?.getScrennData() != null && mPopScrennFunc?.getScrennData()?.size != 0) {
                            mPopScrennFunc?.show()
                        } else {
                            toastShow("暂时还没有数据！")
                        }
                    } else {
                        PopISLoginShow.showpop(activity as Activity?)
                    }
                }
                R.id.tv_analyze -> analyze()
            }
        } else {
            LoginUtil.checkLogin(activity as Activity?)
        }
    }

    //无权限
    override fun noPression(baseModel: BaseModel?) {
        shadow_layout?.visibility = View.GONE
        baseModel?.let { mDbPerossPageState?.setNoPessionTip(it, dbtitle, 1) }
        pageStateManager?.showPermissionDenied()
    }

    /**
     * setNoMore(true) followed by setNoMore(false) ends the current load-more and then re-enables
     * paging. Code 11052 opens the host permission popup with the message, and code 11051 prompts
     * login with the message when the user is signed out. Other codes only reset the list.
     */
    override fun onListLimit(baseModel: BaseModel?) {
        recResultList?.setNoMore(true)
        recResultList?.refreshComplete(0)
        val dataList = adapter?.dataList
        if (dataList != null && dataList.size > 13) {
            recResultList?.scrollToPosition(dataList.size - 12)
        }
        recResultList?.setNoMore(false)
        if (baseModel?.code == 11052) {
            val msg = baseModel?.msg
            if (msg != null) {
                (activity as? RegistDataBaseListAct<*>)?.initPerssionPop(msg)
            }
        } else if (baseModel?.code == 11051 && !LoginUtil.isLogin()) {
            LoginUtil.checkLogin(activity as Activity?, baseModel?.msg)
            return
        }
    }

    override fun showToas(message: String?) {
        toastShow(message)
    }

    /**
     * Forwards to the presenter only when dbHref is non-null.
     */
    fun onAddOne(dbHref: String?, addCount: Int) {
        if (dbHref != null) {
            mvpPresenter.onAddOne(dbHref, addCount)
        }
    }

    /**
     * Clears the filter state stored in PutcheckUtil so the next list page does not inherit this
     * page's filter through setUserVisibleHint or analyze.
     */
    override fun onDestroy() {
        super<BaseFragment>.onDestroy()
        PutcheckUtil.delteall()
        PutcheckUtil.setFilterCondition("")
    }
}
