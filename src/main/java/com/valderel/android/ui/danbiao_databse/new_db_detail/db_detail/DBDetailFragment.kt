/*
 * Renders the detail page of one database record from the fragment's arguments (href, title,
 * commonId) and a presenter that calls back into the view methods here. onCreateView binds the
 * views, then initInfo sets up the banner ad and the loading page, initTabScroll builds the tabs,
 * and initIntentData builds the list adapters; only afterwards does onViewCreated ask the
 * presenter to load. The href value picks which adapters exist, so callbacks aimed at an adapter
 * that was never built do nothing. Instruction sections are laid out as anchor views, and
 * tabNumMap, isScroll and lastPos keep the tab strip and the scroll position in step. The retry
 * callbacks reload either the config or only the detail, depending on whether a config list is
 * held.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife

import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDBDetailSpecialMessage
import com.valderel.android.adapter.AdapterDrugHC
import com.valderel.android.adapter.AdapterSuperInstruce
import com.valderel.android.adapter.DBDetailAdapter
import com.valderel.android.adapter.DBDetailDailiangcaigouAdapter
import com.valderel.android.adapter.base.MultiItemEntity
import com.valderel.android.base.App
import com.valderel.android.base.BaseAdIntent
import com.valderel.android.base.mvp.BaseFragment
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.DBDetailDailiangcaigouModel
import com.valderel.android.modle.DBDetailSpecialMessage
import com.valderel.android.modle.TimeLinModel
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.ui.baojianshipin_database.BaoJianShiPingDBListAct
import com.valderel.android.ui.danbiao_databse.common_db_list.InstrumentListAct
import com.valderel.android.ui.danbiao_databse.new_db_detail.AnchorView2
import com.valderel.android.ui.danbiao_databse.new_db_detail.DBDetailAct
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import com.valderel.android.ui.intelligent_analysis_db.IntelligentAnaylysisDBListAct
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseListAct
import com.valderel.android.util.DensityUtil
import com.valderel.android.wight.CustomScrollView
import com.valderel.android.wight.LabelsView

import org.json.JSONObject

/**
 * Acts as the presenter's view and as the click target of the page-state manager's empty and error
 * pages; most of its methods run only after the presenter has delivered data.
 */
class DBDetailFragment : BaseFragment<DBDetilsPresenter>(), DBDetilsDate.View, PageStateManagerClick {

    @JvmField
    @BindView(R.id.tablayout)
    var tabLayout: TabLayout? = null

    @JvmField
    @BindView(R.id.rcylist_detail)
    var rcylist: LRecyclerView? = null


    @JvmField
    @BindView(R.id.rcylist_ywfzk)
    var rcylistYWFZK: LRecyclerView? = null

    @JvmField
    @BindView(R.id.ll_content)
    var llContent: LinearLayout? = null

    @JvmField
    @BindView(R.id.nested)
    var nested: CustomScrollView? = null
    @JvmField
    @BindView(R.id.tv_label)
    var tvLabel: TextView? = null

    @JvmField
    @BindView(R.id.ll_text_des)
    var llTextDes: LinearLayout? = null

    @JvmField
    @BindView(R.id.text_des)
    var tvTextDes: TextView? = null

    @JvmField
    @BindView(R.id.rcylist_special_field)
    var rcylistSpecialField: LRecyclerView? = null

    @JvmField
    @BindView(R.id.rcylist_dlcg)
    var rcylistDlcg: LRecyclerView? = null

    @JvmField
    @BindView(R.id.tv_dlcg)
    var tvDilcg: TextView? = null

    @JvmField
    @BindView(R.id.dlcg_line)
    var dlcgLine: TextView? = null

    @JvmField
    @BindView(R.id.labels)
    var labels: LabelsView? = null

    @JvmField
    @BindView(R.id.iv_advertising)
    var ivAdvertising: ImageView? = null

    @JvmField
    @BindView(R.id.relate_img)
    var relateImg: RelativeLayout? = null

    @JvmField
    @BindView(R.id.iv_close)
    var ivClose: ImageView? = null

    @JvmField
    @BindView(R.id.ll_ex)
    var llEx: LinearLayout? = null

    /**
     * Index of the tab the indicator was last moved to by scrolling, so setScrollPos can skip
     * repeated moves.
     */
    private var lastPos: Int = 0
    /**
     * True only after the user touches the scroll view, and reset when a tab is tapped, so the
     * programmatic scroll that a tab tap starts does not move the indicator again.
     */
    private var isScroll: Boolean = false
    /**
     * Maps a tab id (tabnum minus one) to the dataList index of the first anchor in that tab's
     * group; filled by onLoadDataInstructWord and read while scrolling.
     */
    var tabNumMap = HashMap<Int, Int>()
    /**
     * Tab labels; their count also bounds the tab-id loop in the scroll callback.
     */
    private var tabTxt = arrayOf("说明书", "药智信息")
    private var mDBDetailAdapter: DBDetailAdapter? = null
    private var mAdapterDrugHC: AdapterDrugHC? = null
    private var mDBDetailGAdapterGysxx: DBDetailAdapter? = null
    private var mAdapterSuperInstruce: AdapterSuperInstruce? = null
    private var mAdapterDlcg: DBDetailDailiangcaigouAdapter? = null
    private var mAdapterSpecialField: AdapterDBDetailSpecialMessage? = null
    private var mDbPerossPageState: DBProession? = null

    /**
     * Record id from the arguments; both initInfo and initIntentData read it, and an absent value
     * becomes an empty string.
     */
    private var commonId: String? = null

    private var dbtitle: String? = null

    private var href: String? = null

    /**
     * Instruction items shown as anchor views; its tabnum values link each item to a tab.
     */
    var dataList: ArrayList<ConfigViewModel.DataBean.InfoconfBean>? = null

    /**
     * Items last handed to the main detail adapter by onLoadData.
     */
    var detailDataList: ArrayList<ConfigViewModel.DataBean.InfoconfBean>? = null

    /**
     * Pipe-joined actions of the exclusive rules, built by detailJson and passed on only when not
     * empty.
     */
    private var exclusive: String? = ""

    /**
     * Exclusive rules from the config; replaced by onConfig and may become null there.
     */
    private var exclusiveList: List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>? = ArrayList()

    /**
     * The layout is inflated only when no view exists yet. Binding and the three init steps run
     * before the view is returned, so the adapters already exist when onViewCreated starts the
     * presenter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_detail_list, container, false)
        }
        ButterKnife.bind(this, view)
        initInfo()
        initTabScroll()
        initIntentData()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts loading only after onCreateView has built the adapters, because the presenter's
        // callbacks write into them.
        mvpPresenter.initData(arguments)
    }

    override fun createPresenter(): DBDetilsPresenter {
        // Needs the host activity; the presenter is built from it directly.
        return DBDetilsPresenter(this, activity!!)
    }

    /**
     * Sets up the banner ad and the page-state manager, then shows the loading page until a data
     * callback replaces it.
     */
    private fun initInfo() {
        //获取当前时间
        val time = System.currentTimeMillis() / 1000
        // The first ad entry is shown only while the current time in seconds lies strictly inside
        // its window; with start 100 and end 200, time 150 shows it, while 100 or 200 hides it.
        if (App.app.adDataBean != null && App.app.adDataBean.dbDetailAd != null
            && App.app.adDataBean.dbDetailAd.size > 0 && App.app.adDataBean.dbDetailAd[0].start_time < time
            && App.app.adDataBean.dbDetailAd[0].end_time > time
        ) {
            Picasso.with(activity).load(App.app.adDataBean.dbDetailAd[0].androidcontent).error(R.drawable.icon_default_whit).into(
                ivAdvertising
            )
            // An impression is reported each time the ad is shown, carrying the ad ids, the user
            // id, the client name and the access time in seconds.
            var mapRequst = HashMap<String, String>()
            mapRequst.put("ad_id", App.app.adDataBean.dbDetailAd[0].adid.toString())
            mapRequst.put("adp_id", App.app.adDataBean.dbDetailAd[0].ac_id.toString())
            var uid = App.app.userInfo.uid
            mapRequst.put("uid", uid)
            mapRequst.put("client", "Android")
            mapRequst.put("access_time", (System.currentTimeMillis() / 1000).toString())
            App.app.adStatisticsModel.addBgl(mapRequst)
            relateImg?.visibility = View.VISIBLE
        } else {
            relateImg?.visibility = View.GONE
            ivAdvertising?.visibility = View.GONE
            ivClose?.visibility = View.GONE
        }

        // Closing hides the image and the close button but leaves relateImg visible.
        ivClose?.setOnClickListener {
            ivAdvertising?.visibility = View.GONE
            ivClose?.visibility = View.GONE
        }

        ivAdvertising?.setOnClickListener {
            // Opens the target of the first ad entry, with a tracking label built from the record
            // title.
            BaseAdIntent.goAdInent(activity, "db", App.app.adDataBean.dbDetailAd[0], "APP_" + dbtitle + "_详情_广告")
        }

        // initIntentData runs after this, so the id is read here for the page states.
        commonId = arguments?.getString("commonId") ?: ""
        // The page-state helper is built only when both the scroll view and the activity are
        // present; otherwise pageStateManager stays null and every page-state call below does
        // nothing.
        mDbPerossPageState = nested?.let {
            activity?.let { it1 ->
                DBProession(
                    it1,
                    it,
                    nulltitle,
                    commonId,
                    this
                )
            }
        }
        pageStateManager =  mDbPerossPageState?.pageStateManager
        //显示Loading加载页面
        pageStateManager?.showLoading()

    }


    /**
     * Reads the arguments and defaults missing title and id to empty strings before initLRecy,
     * whose adapter constructors need non-null values.
     */
    private fun initIntentData() {
        href = arguments?.getString("href")
        dbtitle = arguments?.getString("title")
        commonId = arguments?.getString("commonId")
        if (commonId == null) commonId = ""
        if (dbtitle == null) dbtitle = ""
        initLRecy()

    }

    /**
     * Adds one tab per label, then gives each tab the tab_item custom view; only the first tab's
     * text starts selected, because the first tab is the initial one.
     */
    private fun initTabScroll() {
        for (name in tabTxt) {
            tabLayout?.addTab(tabLayout?.newTab()?.setText(name)!!)
        }
        repeat(tabTxt.size) {
            var itemTabLayout = tabLayout?.getTabAt(it)!!
            itemTabLayout.setCustomView(R.layout.tab_item)
            if (it == 0) {
                itemTabLayout.customView?.findViewById<TextView>(R.id.tab_text)?.isSelected = true
            }
            (itemTabLayout.customView?.findViewById<View>(R.id.tab_text) as TextView).text = tabTxt[it]
        }
    }

    /**
     * Moves the tab indicator without selecting the tab, so onTabSelected is not fired and no
     * programmatic scroll follows.
     */
    private fun setScrollPos(newPos: Int) {
        if (lastPos != newPos) {
            tabLayout?.setScrollPosition(newPos, 0f, true)
        }
        lastPos = newPos
    }

    /**
     * Links tabs and scrolling in both directions. Called from onLoadDataInstructWord once the
     * anchors and tabNumMap exist.
     */
    private fun initClickLister() {
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Clears the touch flag so the scroll started below does not feed back into
                // setScrollPos.
                isScroll = false
                var tabPosition = tab.position
                // Tab 0 scrolls to child 0. For another tab, the first dataList item whose tabnum
                // minus one equals the tab position gives the child index; with tabnums [1,1,2],
                // tab 1 maps to index 2.
                if (tabPosition != 0) {
                    for (it in dataList?.indices!!) {
                        if (tabPosition == dataList?.get(it)?.tabnum!! - 1) {
                            tabPosition = it
                            break
                        }
                    }
                }
                // Scrolls to that child's top plus 35 pixels.
                var pos = llContent?.getChildAt(tabPosition)?.top
                nested?.smoothScrollTo(
                    0,
                    pos!! + 35

                )
            }
        })

        // Any touch marks the coming scroll as user-driven; returning false leaves the scroll
        // view's own touch handling intact.
        nested?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                isScroll = true
            }
            false
        }

        nested?.setCallbacks(object : CustomScrollView.Callbacks {
            // Checks tab ids from the last one down, and the first group whose start child's top
            // lies above y wins. With tops 0 and 800, y 900 picks tab 1 and y 500 picks tab 0.
            override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
                if (isScroll) {
                    for (id in (tabTxt.size - 1) downTo 0) {
                        var num = tabNumMap[id]
                        if (num != null && llContent?.visibility == View.VISIBLE && y > llContent?.getChildAt(num)?.top!!) {
                            setScrollPos(id)
                            break
                        }
                    }
                }
            }

        })
    }


    /**
     * Joins the action of each exclusive rule with a trailing pipe, so actions a and b give
     * "a|b|", and hands the rules and the string to the special-field adapter. An empty or null
     * list leaves the previous string in place.
     */
    private fun detailJson() {
        if (exclusiveList != null) {
            if (exclusiveList!!.size > 0) {
                val buff = StringBuilder()
                var i = 0
                while (i < exclusiveList!!.size) {
                    buff.append(exclusiveList?.get(i)?.action + "")
                    buff.append("|")
                    i++
                }
                exclusive = buff.toString()
            }
        }
        mAdapterSpecialField?.exclusiveList = exclusiveList
        // The string goes to the adapter only when not empty, so with no rules the adapter's own
        // exclusive value is kept.
        if (exclusive != null && exclusive != "") {
            mAdapterSpecialField?.exclusive = exclusive
        }
    }


    /**
     * Config items from onConfig. The retry handlers treat null as "config not loaded" and request
     * it again.
     */
    internal var list: List<ConfigViewModel.DataBean.InfoconfBean>? = ArrayList()

    /**
     * Builds the lists. The main list uses the instruction adapter for "unlabeleduse" and the
     * detail adapter otherwise; the drug list is always built; the third list depends on href.
     */
    private fun initLRecy() {
        val divider = DividerDecoration.Builder(activity)
            .setHeight(R.dimen.height_4)
            .setColorResource(R.color.white)
            .build()
        // All lists share one white divider.
        rcylist?.run {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(divider)
        }
        val detailAdapter = if (href == "unlabeleduse") {
            mAdapterSuperInstruce = AdapterSuperInstruce(activity, dbtitle, commonId)
            LRecyclerViewAdapter(mAdapterSuperInstruce)
        } else {
            // Left null if the id or title is null; initIntentData defaults both, so this normally
            // builds.
            mDBDetailAdapter = if (commonId != null && dbtitle != null) DBDetailAdapter(activity, commonId!!, dbtitle!!) else null
            mDBDetailAdapter?.href = href
            LRecyclerViewAdapter(mDBDetailAdapter)
        }
        // Pull refresh, load more and nested scrolling are switched off, so each list shows its
        // full content inside the outer scroll view instead of scrolling by itself.
        rcylist?.run {
            adapter = detailAdapter
            setPullRefreshEnabled(false)
            setLoadMoreEnabled(false)
            isNestedScrollingEnabled = false
        }

        mAdapterDrugHC = if (commonId != null && dbtitle != null) AdapterDrugHC(activity!!, commonId!!, dbtitle!!) else null
        mAdapterDrugHC?.href = href
        rcylistYWFZK?.run {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(divider)
            adapter = LRecyclerViewAdapter(mAdapterDrugHC)
            setPullRefreshEnabled(false)
            setLoadMoreEnabled(false)
            isNestedScrollingEnabled = false
        }
        // Exactly one of the three extra adapters is created. "biaozhundb" reuses the
        // special-field list with a second detail adapter, "dailiangcaigounew" uses the purchase
        // list, and any other href uses the special-message adapter.
        if (href == "biaozhundb") {
            mDBDetailGAdapterGysxx = if (commonId != null && dbtitle != null) DBDetailAdapter(activity, commonId!!, dbtitle!!) else null
            mDBDetailGAdapterGysxx?.href = href
            rcylistSpecialField?.run {
                layoutManager = LinearLayoutManager(activity)
                addItemDecoration(divider)
                adapter = LRecyclerViewAdapter(mDBDetailGAdapterGysxx)
                setPullRefreshEnabled(false)
                setLoadMoreEnabled(false)
                isNestedScrollingEnabled = false
            }
        } else if (href == "dailiangcaigounew") {
            mAdapterDlcg = if (commonId != null && dbtitle != null) DBDetailDailiangcaigouAdapter(activity, commonId!!, dbtitle!!) else null
            mAdapterDlcg?.href = href
            rcylistDlcg?.run {
                layoutManager = LinearLayoutManager(activity)
                addItemDecoration(divider)
                adapter = LRecyclerViewAdapter(mAdapterDlcg)
                setPullRefreshEnabled(false)
                setLoadMoreEnabled(false)
                isNestedScrollingEnabled = false
            }
        } else {
            mAdapterSpecialField = if (commonId != null && dbtitle != null) AdapterDBDetailSpecialMessage(
                activity,
                commonId!!,
                dbtitle!!,
                false
            ) else
                null
            mAdapterSpecialField?.href = href
            rcylistSpecialField?.run {
                layoutManager = LinearLayoutManager(activity)
                addItemDecoration(divider)
                adapter = LRecyclerViewAdapter(mAdapterSpecialField)
                setPullRefreshEnabled(false)
                setLoadMoreEnabled(false)
                isNestedScrollingEnabled = false
            }
        }
    }

    /**
     * Works out the subscription flag, the share text and the exclusive rules from the config
     * before the detail arrives.
     */
    override fun onConfig(model: ConfigViewModel.DataBean?) {
        list = model?.infoconf
        var hasRss: Int
        // Starts at 1 and drops to 0 if any exclusive rule has action "rss"; the activity receives
        // the result.
        hasRss = 1
        if (model?.norules != null) {
            if (model?.norules?.exclusive != null) {
                var bean: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean?
                if (model?.norules?.exclusive?.size!! > 0) {
                    val exclusives = model?.norules?.exclusive
                    for (i in 0 until model?.norules?.exclusive?.size!!) {
                        bean = exclusives?.get(i)
                        if (bean?.action == "rss") {
                            hasRss = 0
                        }
                    }
                }
            }
        }
        (activity as DBDetailAct?)?.setPressionHasRss(hasRss)
        model?.baseconf?.share_title?.let {
            (activity as DBDetailAct?)?.setShareTitle(it)
        }
        model?.baseconf?.share_description?.let {
            (activity as DBDetailAct?)?.setShareDescription(it)
        }
        // Stored before detailJson, which reads it to build the pipe string.
        exclusiveList = model?.norules?.exclusive
        detailJson()
    }

    /**
     * Sends the header items to the activity, then fills the main detail adapter with the items
     * and the raw JSON. In "unlabeleduse" mode that adapter is null, so only the header and the
     * list's visibility change.
     */
    override fun onLoadData(
        arrayHead: ArrayList<ConfigViewModel.DataBean.InfoconfBean>,
        arrayItem: ArrayList<ConfigViewModel.DataBean.InfoconfBean>,
        jsonObject: JSONObject?
    ) {
        (activity as DBDetailAct).setHeadData(arrayHead, mvpPresenter.configData)
        detailDataList = arrayItem
        mDBDetailAdapter?.originData = jsonObject
        mDBDetailAdapter?.setDataList(arrayItem as MutableCollection<MultiItemEntity>)
        mDBDetailAdapter?.notifyDataSetChanged()
        rcylist?.visibility = View.VISIBLE
    }


    /**
     * Fills the second detail adapter, which exists only for "biaozhundb", and shows its label and
     * list.
     */
    override fun onLoadDataGysxx(arrayItem: List<ConfigViewModel.DataBean.InfoconfBean>) {
        mDBDetailGAdapterGysxx?.setDataList(arrayItem)
        mDBDetailGAdapterGysxx?.notifyDataSetChanged()
        tvLabel?.visibility = View.VISIBLE
        rcylistSpecialField?.visibility = View.VISIBLE
    }

    override fun onLabelList(labesArrayList: ArrayList<String>) {
        (activity as DBDetailAct).setLabes(labesArrayList)
    }

    /**
     * Builds the anchored instruction layout. Each item becomes an AnchorView2 added to llContent
     * in order, with a divider inserted before a group's first item unless that item is the first
     * or the last.
     */
    override fun onLoadDataInstructWord(
        arrayHead: ArrayList<ConfigViewModel.DataBean.InfoconfBean>,
        arrayItem: ArrayList<ConfigViewModel.DataBean.InfoconfBean>,
        otcTip: String
    ) {
        (activity as DBDetailAct).setHeadData(arrayHead, mvpPresenter.configData)
        // The tip row is shown only for text that is not blank; otherwise it keeps its layout
        // visibility.
        if (otcTip.isNotBlank()) {
            llTextDes?.visibility = View.VISIBLE
            tvTextDes?.text = otcTip
        }
        dataList = arrayItem

        // tabnum of the previous item; a new group starts when it changes
        var tabnum = -1
        dataList?.indices!!.forEach {
            var view = AnchorView2(activity, dataList?.get(it), commonId)
            // A new group starts when the item's tabnum differs from the previous one; with
            // tabnums [1,1,2,2] the map becomes {0→0, 1→2}, and one divider is added before item
            // 2.
            if (!(dataList?.get(it)!= null && dataList?.get(it)?.tabnum!= null && tabnum == dataList?.get(it)?.tabnum!!)) {
                tabnum = dataList?.get(it)?.tabnum!!
                // Each group start is stored under its tab id, one less than its tabnum. The scroll
                // callback later reads this map by tab id to find the child whose top marks that tab.
                tabNumMap.put(tabnum - 1, it)
                //画分割线
                if (it != 0 && it != (dataList!!.size - 1)) {
                    val view = View(context)
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dp2px(context, 1f)
                    )
                    lp.leftMargin = DensityUtil.dp2px(context, 15f)
                    lp.rightMargin = DensityUtil.dp2px(context, 15f)
                    lp.topMargin = DensityUtil.dp2px(context, 15f)
                    lp.bottomMargin = DensityUtil.dp2px(context, 5f)
                    view.layoutParams = lp
                    view.setBackgroundColor(resources.getColor(R.color.c_e5))
                    llContent?.addView(view)
                }

            }
            llContent?.addView(view)
        }
        tabLayout?.visibility = View.VISIBLE
        llContent?.visibility = View.VISIBLE
        // Listeners are attached only now, because the tab and scroll handlers read dataList,
        // tabNumMap and llContent's children.
        initClickLister()
    }

    /*特有字段*/
    override fun onDBDetailSpecialField(arrayList: ArrayList<DBDetailSpecialMessage>) {
        // Does nothing unless the special-message adapter was built, meaning href was neither
        // "biaozhundb" nor "dailiangcaigounew".
        mAdapterSpecialField?.setDataList(arrayList)
        mAdapterSpecialField?.notifyDataSetChanged()

    }

    /**
     * Shows the extension labels only when there is at least one entry; each label reads as the
     * label followed by its count, so label X with count 3 shows "X(3)".
     */
    override fun onDBDetailExtendList(arrayList: List<ExtendListModel>) {
        if (arrayList.size > 0) {
            labels?.setLabels(arrayList) { _, position, data ->
                data?.label + "(" + data?.count + ")"
            }
            // A click logs an analytics event with the label text, then opens a list screen chosen
            // by the entry's dbename.
            labels?.setOnLabelClickListener { view, data, position ->
                var map = HashMap<String, String>()
                val bean = arrayList[position]
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("详情页", StringBuffer("扩展信息_").append(view.text).toString(), commonId, dbtitle)

                // Every branch sends the same core extras: an empty map under "data", href set to
                // dbename, commonId, the title (falling back to the label when null or empty),
                // kuozhan_href, and isfrom "kuozhan". It also sets FLAG_ACTIVITY_NEW_TASK. The
                // branches differ only in the target screen and in "type".
                when (bean.dbename) {
                    "zhuce" -> {
                        val intent = Intent(activity, RegistDataBaseListAct::class.java)
                        intent.putExtra("data", map)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("href", bean.dbename)
                        intent.putExtra("commonId", bean.commonId)
                        if (bean.title != null && bean.title != "") {
                            intent.putExtra("title", bean.title)
                        } else {
                            intent.putExtra("title", bean.label)
                        }
                        // Whichever substring matches, kuozhan_href receives bean.href unchanged.
                        if (bean.href.indexOf("zhuce/qiyegroup") != -1) {
                            intent.putExtra("kuozhan_href", bean.href)
                        } else if (bean.href.indexOf("zhuce/namegroup") != -1) {
                            intent.putExtra("kuozhan_href", bean.href)
                        } else {
                            intent.putExtra("kuozhan_href", bean.href)
                        }
                        intent.putExtra("isfrom", "kuozhan")
                        startActivity(intent)
                    }
                    "qxzhuce", "report" -> {
                        val intent = Intent(activity, BaoJianShiPingDBListAct::class.java)
                        intent.putExtra("data", map)
                        intent.putExtra("href", bean.dbename)
                        intent.putExtra("commonId", bean.commonId)
                        if (bean.title != null && bean.title != "") {
                            intent.putExtra("title", bean.title)
                        } else {
                            intent.putExtra("title", bean.label)
                        }
                        intent.putExtra("isfrom", "kuozhan")
                        intent.putExtra("kuozhan_href", bean.href)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // These two entry kinds always pass type "2"; the other list screens get
                        // the entry's sign.
                        intent.putExtra("type", "2")
                        startActivity(intent)
                    }
                    "pqf", "yaopinzhongbiao", "dailiangcaigounew" -> {
                        val intent =
                            Intent(activity, IntelligentAnaylysisDBListAct::class.java)
                        intent.putExtra("data", map)
                        intent.putExtra("href", bean.dbename)
                        intent.putExtra("commonId", bean.commonId)
                        if (bean.title != null && bean.title != "") {
                            intent.putExtra("title", bean.title)
                        } else {
                            intent.putExtra("title", bean.label)
                        }
                        intent.putExtra("kuozhan_href", bean.href)
                        intent.putExtra("isfrom", "kuozhan")
                        intent.putExtra("type", bean.sign.toString())
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                    else -> {
                        val intent = Intent(
                            activity,
                            InstrumentListAct::class.java
                        )
                        intent.putExtra("data", map)
                        intent.putExtra("href", bean.dbename)
                        intent.putExtra("commonId", bean.commonId)
                        if (bean.title != null && bean.title != "") {
                            intent.putExtra("title", bean.title)
                        } else {
                            intent.putExtra("title", bean.label)
                        }
                        intent.putExtra("kuozhan_href", bean.href)
                        intent.putExtra("isfrom", "kuozhan")
                        intent.putExtra("type", "" + bean.sign)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }

            }
            llEx?.visibility = View.VISIBLE
        }
    }

    /**
     * An empty list returns at once, so the purchase title, list and line keep their layout
     * visibility. Otherwise the data also goes to the activity.
     */
    override fun onDBDetailPurchaseVolumeList(arrayList: List<DBDetailDailiangcaigouModel>) {
        if (arrayList.size == 0) {
            return
        }
        (activity as DBDetailAct).dlcgAction(arrayList)
        tvDilcg?.visibility = View.VISIBLE
        rcylistDlcg?.visibility = View.VISIBLE
        dlcgLine?.visibility = View.VISIBLE
        // mAdapterDlcg exists only for "dailiangcaigounew"; for other pages the sections are shown
        // but their adapter is null.
        mAdapterDlcg?.setDataList(arrayList)
        mAdapterDlcg?.notifyDataSetChanged()
    }

    /**
     * Shows the drug list and refills its adapter, which initLRecy always builds.
     */
    override fun onLoadDataDrugSynthe(arrayList: ArrayList<MultiItemEntity>) {
        rcylistYWFZK?.visibility = View.VISIBLE
        mAdapterDrugHC?.setDataList(arrayList)
        mAdapterDrugHC?.notifyDataSetChanged()
    }

    /**
     * Every item is collapsed and then item 0 is expanded, so only the first section starts open.
     * Only the "unlabeleduse" page has this adapter; elsewhere the non-null assertion on its list
     * is reached with a null adapter.
     */
    override fun onDealDrugSuperInstru(arrayList: ArrayList<MultiItemEntity>) {
        rcylist?.visibility = View.VISIBLE
        mAdapterSuperInstruce?.setDataList(arrayList)
        mAdapterSuperInstruce?.dataList?.indices!!.forEach {
            mAdapterSuperInstruce?.collapse(it, false)
        }
        mAdapterSuperInstruce?.expand(0, true)
        mAdapterSuperInstruce?.notifyDataSetChanged()
    }

    override fun onCollectStatus(status: Int) {}

    override fun onTimeLineResult(dataBean: List<TimeLinModel.DataBean>?) {
    }


    /**
     * Tells the activity that access is denied, sets the tip text from the response when one is
     * given, and shows the permission page.
     */
    override fun noPression(baseModel: BaseModel?) {
        (activity as DBDetailAct?)?.setNoPression()
        baseModel?.let {
            mDbPerossPageState?.setNoPessionTip(
                it,
                dbtitle,
                1
            )
        }
        pageStateManager?.showPermissionDenied()
    }

    override fun onHideLoading() {
        pageStateManager?.showContent()
    }

    /**
     * Retry from the empty page. The ad visibility is checked again against the current time,
     * because onShowNull hid it. With no config list the config is requested again for href;
     * otherwise only the detail is reloaded.
     */
    override fun onClickEmpty() {
        val time = System.currentTimeMillis() / 1000
        if (App.app.adDataBean != null && App.app.adDataBean.dbDetailAd != null
            && App.app.adDataBean.dbDetailAd.size > 0 && App.app.adDataBean.dbDetailAd[0].start_time < time
            && App.app.adDataBean.dbDetailAd[0].end_time > time
        ) {
            ivAdvertising?.visibility = View.VISIBLE
            ivClose?.visibility = View.VISIBLE
        } else {
            ivAdvertising?.visibility = View.GONE
            ivClose?.visibility = View.GONE
        }
        if (list == null) {
            mvpPresenter?.configView(href)
        } else {
            mvpPresenter.onLoadDeaitl()
        }
    }

    /**
     * Same retry logic as onClickEmpty, started from the error page.
     */
    override fun onClickErr() {
        val time = System.currentTimeMillis() / 1000
        if (App.app.adDataBean != null && App.app.adDataBean.dbDetailAd != null &&
            App.app.adDataBean.dbDetailAd.size > 0 && App.app.adDataBean.dbDetailAd[0].start_time < time &&
            App.app.adDataBean.dbDetailAd[0].end_time > time
        ) {
            ivAdvertising?.visibility = View.VISIBLE
            ivClose?.visibility = View.VISIBLE
        } else {
            ivAdvertising?.visibility = View.GONE
            ivClose?.visibility = View.GONE
        }
        if (list == null) {
            mvpPresenter?.configView(href)
        } else {
            mvpPresenter.onLoadDeaitl()
        }
    }

    /**
     * Hides the ad and its close button before showing the empty page; a retry decides whether to
     * show them again.
     */
    override fun onShowNull() {
        ivAdvertising?.visibility = View.GONE
        ivClose?.visibility = View.GONE
        pageStateManager?.showEmpty()
    }

    /**
     * Hides the ad the same way before showing the error page.
     */
    override fun onShowNetError() {
        ivAdvertising?.visibility = View.GONE
        ivClose?.visibility = View.GONE
        pageStateManager?.showError()
    }
}
