/*
 * Shows a paged, filterable and sortable list of records from one database, which is chosen
 * through intent extras, and offers export, sharing and visual-analysis entry points. The activity
 * is the View side of a presenter. onCreate reads the extras, builds the popups and the page-state
 * manager, wires the list, and only then calls initData(intent). The presenter answers through
 * onConfigView, initSortData, onLoadScrennListData, onLoadListData and the empty, error,
 * permission and limit callbacks. Those callbacks fill shared fields (allnum, outdata,
 * commPermiss, analyzePermiss, arraySortList) that the click handlers read later. The filter and
 * sort popups both hand new criteria to the presenter and then reload from the first page with
 * onListData(true).
 */
package com.valderel.android.ui.baojianshipin_database

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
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
import com.valderel.android.adapter.AdapterDuoBiaolist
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
import com.valderel.android.ui.danbiao_databse.drugxiaoshou_keshihua.XiaoShoukeshihuaAct
import com.valderel.android.ui.danbiao_databse.new_db_detail.DBDetailAct
import com.valderel.android.ui.db_export.RegistDBOutFileActivity
import com.valderel.android.ui.feedback.AffimAct
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.LogUtil
import com.valderel.android.util.PopISLoginShow
import com.valderel.android.util.PutcheckUtil
import com.valderel.android.util.StringUtils
import com.valderel.android.wight.CoustomLoad
import com.valderel.android.wight.CoustomRefresh
import com.valderel.android.wight.ShadowLayout02
import com.valderel.android.wight.popwindow.PopWindow

class BaoJianShiPingDBListAct : BaseActivity<BaoJianShiPinDataBasePresenter>(), PageStateManagerClick,
    BaoJianShiPinDataBaseDate.View {
    @BindView(R.id.viewstub_test)
    @JvmField
    var viewstubTest: ViewStub? = null
    @BindView(R.id.tv_screen)
    @JvmField
    var tvScreen: TextView? = null
    @BindView(R.id.tv_rank)
    @JvmField
    var tvRank: TextView? = null


    @BindView(R.id.tv_analyze)
    @JvmField
    var tvAnalyze: TextView? = null
    @BindView(R.id.tv_export)
    @JvmField
    var tvExport: TextView? = null
    @BindView(R.id.tv_count)
    @JvmField
    var tvCount: TextView? = null
    @BindView(R.id.tv_log)
    @JvmField
    var tvLog: TextView? = null
    @BindView(R.id.rec_result_list)
    @JvmField
    var recResultList: LRecyclerView? = null
    @BindView(R.id.rl_list)
    @JvmField
    var rl_list: RelativeLayout? = null
    /**
     * Hidden by onShowNetError when the list is empty, and made visible again by both retry
     * callbacks, onClickEmpty and onClickErr.
     */
    @BindView(R.id.shadow_layout)
    @JvmField
    var shadow_layout: ShadowLayout02? = null
    /**
     * 数据是否允许导出
     */
    private var outdata: Int = 0
    /**
     * 是否提供导出功能 0 否 1 是
     */
    private var isout: Int = 0
    /**
     * Filter popup. It is filled by onLoadScrennListData, and its listener pushes the chosen
     * condition into the presenter and reloads.
     */
    private var mPopScrennFunc: PopScrennFunc? = null
    /**
     * Top-right menu popup. onConfigView feeds it the export flag, the export configuration, the
     * permissions and the share texts, and the listener set in initClick routes its actions back
     * here.
     */
    private var mPopRightFuc: PopRightFuc? = null
    /**
     * Owns the pageStateManager that switches between the loading, content, empty, network-error
     * and permission-denied states. It exists only when recResultList was bound.
     */
    private var mDbPerossPageState: DBProession? = null
    /**
     * 权限列表
     */
    private var commPermiss: String? = null
    /**
     * 分析权限
     */
    private var analyzePermiss = 2

    /**
     * 默认没有表名
     */
    private var dbtitle: String? = null
    /**
     * 数据库唯一标识
     */
    private var href: String? = null
    /**
     * Read from the "allhref" extra. When it is present, getShareDBData uses it in place of href.
     */
    private var href_title: String? = null
    /**
     * 类型
     */
    private var type: String? = null
    /**
     * 获得到的数据总数
     */
    private var allnum = 0
    /**
     * 默认数据库id
     */
    private var commonId: String? = "-1"

    /**
     * Sort options for the rank popup. initSortData sets this to an empty list rather than null,
     * and each sort pick replaces it with the list returned by the presenter's onSortDataDeal.
     */
    private var arraySortList: java.util.ArrayList<ConfigViewModel.DataBean.TableconfBean>? = null
    /**
     * Created in initRecResult only when a title extra is present.
     */
    private var adapter: AdapterDuoBiaolist? = null
    /**
     * Passes this activity as the presenter's View, so every presenter result arrives through the
     * overrides below.
     */
    override fun createPresenter(): BaoJianShiPinDataBasePresenter {
        return BaoJianShiPinDataBasePresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_baojianfood_list)
        // Must run before the init methods, because they dereference the bound views, some with
        // !!.
        ButterKnife.bind(this)

        // initInfo comes first because initClick and initRecResult read href, dbtitle and
        // mPopRightFuc, which it sets.
        initInfo()
        initClick()
        initRecResult()
        // The presenter starts last, so that its callbacks find the adapter, the popups and the
        // page state already in place.
        mvpPresenter.initData(intent)
    }

    private fun initInfo() {
        href_title = intent.getStringExtra("allhref")
        type = intent.getStringExtra("type")
        href = intent.getStringExtra("href")

        // commonId starts as "-1" but is overwritten here, and becomes null when the extra is
        // absent.
        commonId = intent?.getStringExtra("commonId")
        dbtitle = intent?.getStringExtra("title")
        // The menu receives the same commonId, and a page label that it attaches to its statistics
        // events.
        mPopRightFuc = PopRightFuc(this, href, href_title, dbtitle).apply {
            this.commonId = this@BaoJianShiPingDBListAct.commonId
            mStatisticPageStr = "列表页"
        }
        mPopScrennFunc = PopScrennFunc(this).apply {
            mPopClickListener = object : PopScrennFunc.OnPopFilterClickListener {
                // A new filter replaces the presenter's filter data, then requests the first page
                // again (true) and shows the loading state until the presenter answers.
                override fun filterConditionSearch(filterCondition: String?) {
                    mvpPresenter.setFilterData(filterCondition)
                    mvpPresenter.onListData(true)
                    pageStateManager?.showLoading()
                }
            }
        }
        // This activity is passed as the PageStateManagerClick, so taps on the empty or error page
        // come back as onClickEmpty and onClickErr.
        mDbPerossPageState = recResultList?.let { DBProession(this, it, getNulltitle(), commonId, this) }
        pageStateManager = mDbPerossPageState?.pageStateManager

        // Loading stays on screen until a presenter callback switches the state.
        pageStateManager?.showLoading()
    }

    /**
     * 初始化操作
     */
    private fun initClick() {
        showBackLable()
        // The analysis button starts visible only for these two href values. onConfigView may
        // later move analysis into the right-hand menu instead.
        if (href == "ypxs" || href == "linchuangshiyan") {
            tvAnalyze!!.visibility = View.VISIBLE
        }
        // Tapping the title logs a statistics event and opens the database navigation popup.
        setTitle(dbtitle, 1) {
            mPopRightFuc?.upLoadingStatistics("数据库导航快捷入口")
            mPopDataBase()
        }
        // The menu is anchored to the tapped icon view.
        setRightImg(R.drawable.icon_bullets){ mview->
            mPopRightFuc?.upLoadingStatistics("右上角入口")
            mPopRightFuc?.show(mview)
        }
        // Menu actions are routed into this activity. Collect goes to the presenter's onAddOne,
        // the share link is built by getShareDBData, and export and analysis reuse the same paths
        // as the bottom buttons.
        mPopRightFuc?.mOnPopRightLabelClickLis = object  : PopRightFuc.OnPopRightLabelClickListener{
            override fun onCollect(id: String,type:Int) {
                mvpPresenter.onAddOne(id,type)
            }
            override fun onUrl(): String {
                return getShareDBData()
            }
            override fun onDBOutFile() {
                onDbOutFile()
            }
            override fun onAnalyze() {
                analyze()
            }

        }
    }

    /**
     * 导出数据，数据未加载完成时提示稍等
     */
    private fun onDbOutFile() {
        // allnum is only set in onLoadListData and outdata only in onConfigView, so a zero in
        // either blocks export with a wait toast.
        if ( allnum==0 || outdata==0){
            toastShow("数据还在请求中，请稍等")
            return
        }

        // Hands the export screen the presenter's current filter map and config, together with the
        // total count and the exportable count.
        startActivity(Intent(applicationContext, RegistDBOutFileActivity::class.java)
                .putExtra("hashMap", mvpPresenter.hashMap).putExtra("title", dbtitle).putExtra("url", href)
                .putExtra("commonId", commonId).putExtra("num", allnum).putExtra("outnum", outdata)
                .putExtra("configViewModel",mvpPresenter.configViewModel))
    }
    /**
     * Builds a fresh navigation popup on each tap.
     */
    private fun mPopDataBase(){
       val mPopDataBase = PopDataBase()
        mPopDataBase.mPopDataBase(this)
    }
    override fun onResume() {
        super.onResume()
        // Starts the App timer, which is paired with App.app.OnPause in onPause. The collect state
        // in the menu is refreshed on every resume.
        App.app.starTime(this)
        mPopRightFuc?.collectDB()
    }


    /**
     * 处理分享字段拼接
     *
     */
    private fun getShareDBData(): String {
        // Copies the presenter's parameter map into a String-to-String map, stringifying each key
        // and value, and then adds the database identity fields on top.
        val newMap = HashMap<String, String>()
        val hashMap = mvpPresenter.hashMap
        if(hashMap!=null){
            for ( key in hashMap.keys) {
              newMap[key.toString()]= hashMap[key].toString()
            }
        }

        // This throws if the intent had no "href". When href_title is present, it replaces href in
        // the link and the original href moves into valderelAppConfig as side_current_href.
        newMap["href"] = href!!
        if (href_title != null) {
            newMap["valderelAppConfig"] = StringBuffer("side_current_href=").append(href).toString()
            newMap["href"] = href_title!!
        }

        // Every share link carries jump_position set to "3", whatever filters are active.
        newMap["jump_position"]="3"
        LogUtil.e("toString----"+StringUtils.buildMap(newMap))
        // The query string produced by StringUtils.buildMap from newMap is appended after "?" on
        // the fixed open-app address.
        val url_share = StringBuffer("https://db.medsite.example/mobileapp/openApp").append("?")
                .append(StringUtils.buildMap(newMap))
                .toString()
        LogUtil.e("url_share----"+url_share)
        return url_share
    }

    /**
     * 设置滚动列表 监听
     */
    private fun initRecResult() {
        val decoration = DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_10)
                .setColorResource(R.color.c_ef)
                .build()
        // The list uses 10-dimen dividers, a custom refresh header and a custom load-more footer.
        recResultList!!.addItemDecoration(decoration)
        recResultList!!.setRefreshHeader(CoustomRefresh(applicationContext) as IRefreshHeader)//自定义刷新头部
        recResultList!!.layoutManager = LinearLayoutManager(this)
        adapter = dbtitle?.let { AdapterDuoBiaolist(this, commonId.toString(), it) }
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        //列表顶部间隔
        val divider = View(this)
        divider.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.between_mppd_6).toInt())
        divider.setBackgroundColor(resources.getColor(R.color.c_ef))
        mLRecyclerViewAdapter.addHeaderView(divider)
        recResultList!!.adapter = mLRecyclerViewAdapter
        recResultList!!.setLoadMoreFooter((CoustomLoad(applicationContext)) as ILoadMoreFooter?, true)
        // Load-more asks the presenter for the next page (false). Pull-to-refresh first clears the
        // no-more flag and then requests page one (true).
        recResultList!!.setOnLoadMoreListener {
            mvpPresenter.onListData(false)
        }
        recResultList!!.setOnRefreshListener {
            recResultList!!.setNoMore(false)
            mvpPresenter.onListData(true)
        }
        // The analytics event is sent before the login check, so taps from logged-out users are
        // counted too. Those users are sent to login instead of the detail screen.
        mLRecyclerViewAdapter.setOnItemClickListener { _, position ->
            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "点击列表", commonId,dbtitle.toString())

            if (!LoginUtil.isLogin()) {
                LoginUtil.checkLogin(this)
                return@setOnItemClickListener
            }
            // The detail screen gets the database name and href from the presenter's loaded
            // config, plus the id and country of the tapped row.
            startActivity(Intent(this, DBDetailAct::class.java)
                    .putExtra("href",mvpPresenter.configViewModel?.data?.baseconf?.dbename)
                    .putExtra("allhref",mvpPresenter.configViewModel?.data?.baseconf?.only_href)
                    .putExtra("commonId", commonId)
                    .putExtra("type", type).putExtra("title", dbtitle)
                    .putExtra("configView", mvpPresenter.configViewModel?.data!!)
                    .putExtra("detail_id", adapter?.dataList?.get(position)?.id)
                    .putExtra("detail_country",adapter!!.dataList[position]?.country)
            )
        }
    }

    /**
     * 初使化 排序
     */
    fun initPopRank(view: View) {
        // Builds a new drop-down list under the tapped view on every call. Refresh and load-more
        // are disabled on it because it only shows arraySortList.
        val popView = View.inflate(this, R.layout.layout_list, null)
        val context = baseContext
        val adapter = AdapterIRankResutl(context)
        val mRcyList = popView.findViewById<LRecyclerView>(R.id.rcylist)
        mRcyList.layoutManager = LinearLayoutManager(context)
        mRcyList.addItemDecoration(DividerDecoration.Builder(context).setHeight(R.dimen.height_0_5).setColorResource(R.color.c_ef).build())
        mRcyList.adapter = LRecyclerViewAdapter(adapter)
        mRcyList.setPullRefreshEnabled(false)
        mRcyList.setLoadMoreEnabled(false)
        val mPopWindow = PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(popView)
                .setIsShowCircleBackground(false)
                .show(view)
        // lastpos remembers the previously picked index. Example: lastpos=2 and the user picks
        // index 2 ascending, so onSortListLoad gets true and the label goes back to the default
        // text. Picking index 3 instead passes false, shows item 3's label and sets lastpos=3.
        // Either way the list reloads from page one.
        adapter.setOnClickPos { positionlast, value, isAscending ->
            mPopWindow.dismiss()
            arraySortList = arraySortList?.let { mvpPresenter.onSortDataDeal(value, it, lastpos, positionlast, isAscending) }
            mvpPresenter.onSortListLoad(value, lastpos == positionlast && isAscending)
            mvpPresenter.onListData(true)
            tvRank?.text = adapter.getDataList()[positionlast].label//显示label
            if (lastpos == positionlast && isAscending) {
                tvRank?.text = "排序"
            }
            lastpos = positionlast
            adapter.notifyDataSetChanged()
        }
        // Data is set after the listener, so the popup opens already showing the current sort
        // options.
        adapter.setDataList(arraySortList)


    }


    /**
     * 设置列表  初始化操作 设置LOG 权限等
     *
     * @param configViewModel
     */
    override fun onConfigView(configViewModel: ConfigViewModel?, commPermiss: String?, analyzePermiss: Int) {
        // Both export flags are stored. outdata gates onDbOutFile and is also passed to the menu,
        // while isout decides whether the export button appears.
        outdata = configViewModel?.data?.outdata!!
        mPopRightFuc?.outdata = outdata

        isout = configViewModel.data?.baseconf?.outdata!!
        this.analyzePermiss = analyzePermiss
        this.commPermiss = commPermiss
        val log = configViewModel.data?.baseconf?.log
        // A missing or blank log value clears the text, so a previous value never stays on screen.
        if (log != null && log != "") {
            tvLog?.text = log
        } else {
            tvLog?.text = ""
        }
        //设置导出权限
        mPopRightFuc?.arrayList = configViewModel.data?.outconf
        // The permission list and the share texts only overwrite the menu's values when the config
        // actually provides them.
        if (null != commPermiss)
          mPopRightFuc?.commPermiss = commPermiss
        val shareTitle = configViewModel.data?.baseconf?.share_title
        if (null != shareTitle && shareTitle != "")
          mPopRightFuc?.mShareTitle = shareTitle
        val shareDescription = configViewModel.data?.baseconf?.share_description
        if (null != shareDescription && shareDescription != "")
           mPopRightFuc?.mShareDescription = shareDescription
        //处理筛选
        tvScreen?.visibility = if (configViewModel.data.baseconf.secondoption == 1) View.VISIBLE else View.GONE
        // For "ypxs" and "linchuangshiyan", analysis moves into the menu only when export is on,
        // secondoption is 1 and tableconf is non-empty. Example: isout=1, secondoption=1, three
        // tableconf entries, so the button is hidden and the menu shows analysis. In every other
        // case the button shows and the menu hides it.
        if (isout==1){
            tvExport?.visibility = View.VISIBLE
            val list = if (configViewModel.data?.baseconf?.secondoption == 1) configViewModel.data?.tableconf else null
            if (list != null && list.isNotEmpty()) {
                if (href == "ypxs" || href == "linchuangshiyan") {
                    tvAnalyze?.visibility = View.GONE
                    mPopRightFuc?.isShowAnalyze = true
                }
            } else {
                if (href == "ypxs" || href == "linchuangshiyan") {
                    tvAnalyze?.visibility = View.VISIBLE
                    mPopRightFuc?.isShowAnalyze = false
                }
            }
        }else{
            tvExport?.visibility = View.GONE
            if (href == "ypxs" || href == "linchuangshiyan") {
                tvAnalyze?.visibility = View.VISIBLE
                mPopRightFuc?.isShowAnalyze = false
            }
        }

        // The adapter receives the config's norules list, which it uses alongside the row data.
        adapter?.setListBeanList(configViewModel.data.norules.list)

    }

    /**
     * The sort button shows only for a non-empty list. arraySortList is then normalized to an
     * empty list, so later code never sees null after this call.
     */
    override fun initSortData(data: ArrayList<ConfigViewModel.DataBean.TableconfBean>?) {
        //显示排序按钮
        if (data != null && data.size > 0) {
            tvRank?.visibility = View.VISIBLE
        } else {
            tvRank?.visibility = View.GONE
        }
        this.arraySortList = data
        if (null == arraySortList) {
            arraySortList = ArrayList()
        }
        setOutWightShowPosition()
    }

    private fun setOutWightShowPosition() {

    }


    /**
     * 加载筛选数据
     *
     * @param array
     */
    @Throws(JsonUtils.JsonException::class)
    override fun onLoadScrennListData(array: ArrayList<ScrennListBean>?) {
        // Logging converts the array to JSON, which is where the declared JsonException can come
        // from. The data then backs the filter popup, and the tv_screen click checks that it is
        // non-empty.
        LogUtil.e("value_array-->" + JsonUtils.arrayToJson(array))
        //设置筛选数据
        mPopScrennFunc?.setScrennData(array)
    }

    /**
     * 列表数据显示
     *
     * @param list
     * @param allnum
     */
    override fun onLoadListData(list: ArrayList<BaoJianShiPinDataBaseModel.DataBean.ListBean.ResBean?>?, pos: Int, allnum: Int, allads: Int) {
        // The count label always shows the server total, not the number of rows loaded.
        tvCount?.text = StringBuffer("共").append(allnum).append("条").toString()
        this.allnum = allnum
        // Page 1 replaces the rows and any other page appends them.
        if (pos == 1) {
            adapter?.setDataList(list)
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.addAll(list)
            adapter?.notifyDataSetChanged()
        }

        // The end of the list is reached when the loaded rows equal allnum plus allads. Example:
        // allnum=48 and allads=2 means 50 loaded rows turns on no-more. With no adapter the sizes
        // never match, so the else branch runs.
        if (adapter?.dataList?.size == allnum + allads) {
            recResultList?.refreshComplete(0)
            recResultList?.setNoMore(true)
        } else {
            recResultList?.setNoMore(false)
            list?.let { recResultList?.refreshComplete(it.size) }
        }
    }

    /**
     * Picks one of three empty cases from the loaded rows and the presenter's filter_condition.
     */
    override fun onShowNull() {
        val tv= pageStateManager?.stateLayout?.emptyView?.findViewById<TextView>(R.id.tv_empty_state)
        val iv= pageStateManager?.stateLayout?.emptyView?.findViewById<ImageView>(R.id.iv_empty_state)
        // Rows already loaded plus an active filter means the filter matched nothing. The empty
        // page asks for fewer conditions, its text and image reopen the filter popup, and the list
        // is hidden.
        if (adapter?.dataList!=null&& adapter!!.dataList.size>0&&mvpPresenter.hashMap?.get("filter_condition")!=null){
            tv?.text="哇哦，没有搜到结果，尝试减少条件"
            tv?.setOnClickListener {
                mPopScrennFunc?.show()
            }
            iv?.setOnClickListener {
                mPopScrennFunc?.show()
            }
            tvCount?.text = "共0条"
            pageStateManager?.showEmpty()
            recResultList?.visibility=View.GONE
        }else{
            if (adapter!!.dataList==null || adapter!!.dataList.size==0){
                tvCount?.text = "共0条"
                val msg="暂无搜索结果，反馈给我们"
                val mStyleBuilder = SpannableStringBuilder(msg)
                // The three spans cover the 12-character message as 0–7 and 9–12 in grey, with 7–9
                // in the main color.
                mStyleBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.c_99)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                mStyleBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.maintain_color)), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                mStyleBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.c_99)), 9, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv?.text = mStyleBuilder
                tv?.setOnClickListener {
                    // Admins (is_admin == 1) are sent to the feedback list, and everyone else to
                    // the feedback form. The image repeats the same choice.
                    if (App.app.userInfo.is_admin == 1) {
                         startActivity(Intent(applicationContext, FeedBackListAct::class.java))
                    } else {
                         AffimAct.start(applicationContext)
                    }
                }
                iv?.setOnClickListener {
                    if (App.app.userInfo.is_admin == 1) {
                       startActivity(Intent(applicationContext, FeedBackListAct::class.java))
                    } else {
                      AffimAct.start(applicationContext)
                    }
                }
                pageStateManager?.showEmpty()
            }else{
                // Rows exist and no filter is active, so this is treated as an empty page during
                // paging: refreshing stops and the content stays.
                recResultList!!.refreshComplete(0)
                // With more than 13 rows, the list scrolls to size minus 12. For example, 20 rows
                // scroll to position 8.
                if (adapter!!.dataList.size > 13) {
                    recResultList?.scrollToPosition(adapter!!.dataList.size - 12)
                }
            }
        }

    }

    /**
     * Every bottom button requires login first, before any permission check.
     */
    @OnClick(R.id.tv_rank, R.id.tv_screen, R.id.tv_analyze,R.id.tv_export)
    fun onViewClicked(view: View) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.checkLogin(this)
            return
        }
        when (view.id) {
            R.id.tv_export -> {
                mPopRightFuc?.click_export(commPermiss, outdata)
            }
            //排序
            R.id.tv_rank -> {
                mPopRightFuc?.upLoadingStatistics("排序")
                if (App.app.userInfo!=null){
                    // commPermiss is searched as text. A "2" anywhere replaces sorting with the
                    // common no-permission popup, and a "3" does the same for filtering, so "2,3"
                    // blocks both.
                    if (commPermiss != null && commPermiss!!.indexOf("2") != -1) {
                        // 普通权限弹窗
                        val norules = mvpPresenter.configViewModel?.data?.norules

                        norules?.common?.let { initPerssionPop("2", 0, it) }

                    } else {
                        // Although initSortData never leaves the list null, an empty list still
                        // gives the no-data toast.
                        if (arraySortList == null || arraySortList!!.size == 0) {
                            toastShow("暂时还没有数据！")
                        } else {
                            initPopRank(view)
                        }

                    }
                }else{
                    PopISLoginShow.showpop(this)
                }
            }

            //筛选
            R.id.tv_screen -> {
                mPopRightFuc?.upLoadingStatistics("筛选")
                if (null!=App.app.userInfo){
                    if (commPermiss != null && commPermiss!!.indexOf("3") != -1) {
                        val norules = mvpPresenter.configViewModel?.data?.norules

                        norules?.common?.let { initPerssionPop("3", 0, it) }
                    } else {
                        // The filter popup opens only after onLoadScrennListData has given it a
                        // non-empty list.
                        if(mPopScrennFunc?.getScrennData()!=null && mPopScrennFunc?.getScrennData()!!.size !=0){
                            mPopScrennFunc?.show()
                        }else{
                            toastShow("暂时还没有数据！")
                        }
                    }
                }else{
                    PopISLoginShow.showpop(this)
                }


            }
            //数据分析
            R.id.tv_analyze -> analyze()
        }
    }

    /**
     * 数据分析
     */
    fun analyze() {
        // analyzePermiss is 2 until the presenter reports, which gives a wait toast. A value of 0
        // opens the exclusive no-permission popup, and any other value tries to open a
        // visualization.
        if (null!=App.app.userInfo){

        mPopRightFuc?.upLoadingStatistics("可视化")
        if (analyzePermiss == 0) {
            val norules = mvpPresenter.configViewModel?.data?.norules
            norules?.exclusive?.let { initPerssionPop("visualization", 1, it) }
        } else {
            if (analyzePermiss == 2) {
                toastShow("数据还在加载中，请稍等")
            } else {

                 // Analysis proceeds when a filter is active or loaded rows exist. An active
                 // filter with no content on screen stops with a toast, because there is nothing
                 // to analyze.
                 if (mvpPresenter.hashMap?.get("filter_condition") != null || adapter?.dataList?.size!=0 ) {
                     if (mvpPresenter.hashMap?.get("filter_condition")!=null && !pageStateManager?.stateLayout?.isContentShowing!!){
                         toastShow("当前没有数据，请更换筛选条件后在进行数据分析")
                         return
                     }
                     // Nothing opens when the presenter has no filterBeaList, or when href is
                     // neither of the two supported values.
                     val filterList = mvpPresenter?.filterBeaList
                     filterList?.apply {
                         if (href == "ypxs") {
                             // The visualization screen receives the original intent's "data" and
                             // "is_atc" extras, the presenter's filter list and PutcheckUtil's
                             // current list, which onDestroy clears.
                             startActivity(Intent(applicationContext, XiaoShoukeshihuaAct::class.java)
                                     .putExtra("data", intent.getSerializableExtra("data"))
                                     .putExtra("is_atc", intent.getBooleanExtra("is_atc", false))
                                     .putExtra("title", title)
                                     .putExtra("commonId", commonId)
                                     .putExtra("filter", mvpPresenter?.filterBeaList)
                                     .putExtra("filterArray", PutcheckUtil.getList()))
                         } else if (href == "linchuangshiyan") {
                             startActivity(Intent(applicationContext, ClinicTrialVisualizationAct::class.java)
                                     .putExtra("data", intent.getSerializableExtra("data"))
                                     .putExtra("commonId", commonId)
                                     .putExtra("title", title)
                                     .putExtra("is_atc", intent.getBooleanExtra("is_atc", false))
                                     .putExtra("filter", mvpPresenter?.filterBeaList)
                                     .putExtra("filterArray", PutcheckUtil.getList()))
                         }
                     }
                } else {
                    toastShow("数据还在加载中，请稍等")
                }

            }
        }
        }else{
            PopISLoginShow.showpop(this)
        }
    }

    override fun onShowNetError() {

        // Refreshing stops and the list scrolls back in the same way as onShowNull. Only an empty
        // list turns into the full network-error page, while loaded rows stay visible with a
        // toast.
        recResultList!!.refreshComplete(0)
        if (adapter!!.dataList.size > 13) {
            recResultList?.scrollToPosition(adapter!!.dataList.size-12 )
        }
        if (adapter!!.dataList.size == 0) {
            shadow_layout!!.visibility = View.GONE
            pageStateManager?.showNetError()
        } else {
            pageStateManager?.showContent()
            toastShow("当前网络不佳，请刷新")
        }

    }

    override fun onCollectStatus(status: Int) {

    }

    override fun onPause() {
        super.onPause()
        // Paired with App.app.starTime in onResume.
        App.app.OnPause()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears PutcheckUtil's shared list, so the selections passed to analysis as "filterArray"
        // do not carry over once this screen is destroyed.
        PutcheckUtil.delteall()
    }

    /**
     * Retry from the empty page. It restores the shadow layout, shows loading, and tells emptyLoad
     * whether rows are already loaded.
     */
    override fun onClickEmpty() {
        shadow_layout?.visibility = View.VISIBLE
        pageStateManager?.showLoading()
        mvpPresenter.emptyLoad(adapter!!.dataList.size > 0)
    }

    /**
     * Retry from the error page, which does the same work as onClickEmpty.
     */
    override fun onClickErr() {
        shadow_layout?.visibility = View.VISIBLE
        pageStateManager?.showLoading()
        mvpPresenter.emptyLoad(adapter!!.dataList.size > 0)
    }

    override fun noPression(base: BaseModel?) {
        // The tip text needs the server response, but the permission-denied page is shown even
        // without one.
        if (base != null) {
            mDbPerossPageState?.setNoPessionTip(base, dbtitle,2)
        }

        pageStateManager?.showPermissionDenied()
    }

    override fun onListLimit(base: BaseModel?) {
        // Paging is stopped by setting no-more, completing the refresh and scrolling back. no-more
        // is then reset to false, so a later load-more can still fire.
        recResultList?.setNoMore(true)
        recResultList?.refreshComplete(0)
        if (adapter!!.dataList.size > 13) {
            recResultList?.scrollToPosition(adapter!!.dataList.size - 12)
        }
        recResultList?.setNoMore(false)
        // Code 11052 shows the server message in the permission popup. Code 11051 sends logged-out
        // users to login with that message, and any other code only resets the list.
        if (base?.code == 11052) {
            base.msg?.let { initPerssionPop(it) }
        } else if (base?.code == 11051) {  //是否登录,未登录跳转登录
            if (!LoginUtil.isLogin()) {
                LoginUtil.checkLogin(this, base.msg)
                return
            }
        }
    }


    override fun showToas(msg: String?) {
        toastShow(msg)
    }

    /**
     * Stops the refresh animation and switches the page state to content.
     */
    override fun onHideLoading() {
        recResultList?.refreshComplete(0)
        pageStateManager?.showContent()
    }


    /**
     * Both overloads share one lazily created PerssionPopControl, so repeated taps reuse it
     * instead of building a new one each time.
     */
    fun initPerssionPop(mPermiss: String?, type: Int, array: MutableList<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>) {
        if (perssionPopControl == null)
            perssionPopControl = PerssionPopControl(this, dbtitle, commonId.toString(), 1)

        perssionPopControl?.show(mPermiss, type, array as ArrayList<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean?>)
    }



    /**
     * Shows a plain server message, used for the 11052 list-limit response.
     */
    fun initPerssionPop(msg: String) {
        if (perssionPopControl == null)
            perssionPopControl = PerssionPopControl(this, dbtitle, commonId.toString(), 1)

        perssionPopControl?.show(msg)
    }


    private var perssionPopControl: PerssionPopControl? = null





    /**
     * 标记最后一次点击的位置
     */
    private var lastpos: Int = 0


}
