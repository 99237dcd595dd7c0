/*
 * Shows a detail screen for one database record, filled in by DBDetailsPresenter through the View
 * callbacks. onCreate binds the views, reads the intent extras, adds three fixed tabs and wires
 * the listeners, then hands the intent to the presenter. The presenter can then call onLoadData,
 * which stacks one AnchorView per record in llContent and records where each tab group starts, or
 * onPicLoadData, which shows records in a list instead. Tapping a tab scrolls llContent to its
 * group, and a scroll started by a finger moves the tab indicator back; the isScroll flag keeps
 * these two paths from triggering each other. A bottom view built by initBottomLayout holds an ad
 * slot and extension labels that open other list screens.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils.newdetail

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.squareup.picasso.Picasso
import com.tencent.stat.StatService
import com.valderel.android.R
import com.valderel.android.adapter.AdapterNewInstrumentDetils
import com.valderel.android.base.App
import com.valderel.android.base.BaseActivity
import com.valderel.android.base.BaseAdIntent
import com.valderel.android.base.PopDataBase
import com.valderel.android.pop.PopRightFuc
import com.valderel.android.base.PopVipShow
import com.valderel.android.ui.baojianshipin_database.BaoJianShiPingDBListAct
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02
import com.valderel.android.ui.danbiao_databse.danbiao_list.InstrumentListAct
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import com.valderel.android.ui.intelligent_analysis_db.IntelligentAnaylysisDBListAct
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseListAct
import com.valderel.android.ui.vip_members.VipMembersAct
import com.valderel.android.util.StringUtils
import com.valderel.android.wight.CustomScrollView
import com.valderel.android.wight.LabelsView

import java.util.ArrayList
import java.util.HashMap
import java.util.Properties

import kotlin.jvm.JvmField

/**
 * 说明书新版详情
 * 字模板实现方式
 *
 */

class InstructDetilsAct : BaseActivity<DBDetailsPresenter>(), DBDetilsDate.View, BaseActivity.OnStateListener {

    @BindView(R.id.tablayout)
    @JvmField
    var tabLayout: TabLayout? = null

    @BindView(R.id.ll_layout)
    @JvmField
    var llLayout: LinearLayout? = null

    @BindView(R.id.tv_detils_title)
    @JvmField
    var tvDetilsTitle: TextView? = null

    @BindView(R.id.tv_detils_comment)
    @JvmField
    var tvDetilsComment: TextView? = null

    @BindView(R.id.tv_maintain)
    @JvmField
    var tvMaintain: TextView? = null

    @BindView(R.id.label_province)
    @JvmField
    var labelProvince: LabelsView? = null

    @BindView(R.id.labels)
    @JvmField
    var labels: LabelsView? = null

    var llExtensionBb: LinearLayout? = null

    var labelsExtensionBb: LabelsView? = null

    @BindView(R.id.rcylist_detial)
    @JvmField
    var rcylistDetial: LRecyclerView? = null

    @BindView(R.id.ll_content)
    @JvmField
    var llContent: LinearLayout? = null

    @BindView(R.id.viewstub_test)
    @JvmField
    var viewstubTest: ViewStub? = null

    @BindView(R.id.rl_detils_relate)
    @JvmField
    var rlDetilsRelate: RelativeLayout? = null

    @BindView(R.id.scrollView)
    @JvmField
    var scrollView: CustomScrollView? = null

    /**
     * Replaced in initInfo by the intent's commonId extra, and passed to the popup and to the VIP
     * event tracking.
     */
    private var commonId: String? = "-1"
    /**
     * Index of the tab last set by scrolling; setScrollPos compares against it so the indicator
     * only moves when the section changes.
     */
    private var lastPos: Int = 0
    private lateinit var adapterInstruct: AdapterNewInstrumentDetils//新的适配器默认图片字模样式
    /**
     * Set true on ACTION_DOWN in the scroll view and false when a tab is selected; scroll changes
     * update the tab only while it is true.
     */
    private var isScroll = false
    /**
     * Child indices in llContent where a new tabnum group starts, filled by onLoadData; for
     * example, tabnums 1,1,2,3,3 give 0,2,3. Position i in this list belongs to tab i.
     */
    var tabNumList: ArrayList<Int> = arrayListOf()
        set(value) {
            field = value
        } // 各个tab标签的下标记录

    /**
     * The order of these titles fixes tab positions 0 to 2, which the scroll callback matches
     * against tabNumList indices.
     */
    private var tabTxt: Array<String> = arrayOf("基本信息", "说明书详情", "说明书日期")

    /**
     * 初始化实现
     */
    override fun createPresenter(): DBDetailsPresenter {
        return DBDetailsPresenter(this)
    }

    private var mPopRightFuc: PopRightFuc? = null

    private var model: ArrayList<InstrumentDataBaseDetilsModel02>? = null
    private var dbtitle: String? = null

    /**
     * Order matters: fields must be bound before use, and initInfo must run before
     * initClickLister, which reads dbtitle and mPopRightFuc. Tabs are added before the tab
     * listener is registered, so a selection made while adding them does not run the scroll
     * handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_shuomingdetils)
        ButterKnife.bind(this)
        init_view(findViewById(R.id.ll_layout))
        initInfo()
        initTabScroll()
        initClickLister()
        setOnStateListener(this)
    }

    private fun initInfo() {
        dbtitle = intent.getStringExtra("title")
        commonId = intent?.getStringExtra("commonId")
        mPopRightFuc = PopRightFuc(
                this,
                getFirebaseAnalytics(),
                intent?.getStringExtra("href"),
                null,
                dbtitle
        )
        mPopRightFuc?.commonId = commonId
        mPopRightFuc?.mStatisticPageStr = "详情页"
        // The presenter reads its own parameters from the intent and later answers through the
        // View callbacks below.
        mvpPresenter?.initData(intent)
    }

    private fun initClickLister() {
        showBackLable()
        // Tapping the title logs the entry and opens the database navigation popup.
        setTitle(dbtitle, 2) {
            mPopRightFuc?.upLoadingStatistics("数据库导航快捷入口")
            mPopDataBase()
        }
        setRightImg(R.drawable.icon_bullets) {//右上角弹框
            mPopRightFuc?.upLoadingStatistics("右上角入口")
            mPopRightFuc?.show(it)
        }

        //TabLayout标签滑动监听
        tabLayout?.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // 设置是否滑动，根据点击还是滑动来确定
                        isScroll = false
                        // Tab 0 scrolls to the first child. Any other tab looks for the first
                        // record whose tabnum minus 1 equals the position, so tab 1 finds the
                        // first record with tabnum 2. Record index and child index are the same
                        // because onLoadData adds one view per record in order. If nothing
                        // matches, the tab position itself is used as the child index.
                        var pos = tab.position
                        if (pos != 0) {
                            for (j in model!!.indices) {
                                if ((pos == (model?.get(j)?.tabnum!!) - 1)) {
                                    pos = j
                                    break
                                }
                            }
                        }
                        // The child's top is its offset inside llContent, so smoothScrollTo brings
                        // that section to the top of the scroll view.
                        val top = llContent?.getChildAt(pos)?.top!!
                        scrollView?.smoothScrollTo(0, top) //两个参数依次是 x y
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                    override fun onTabReselected(tab: TabLayout.Tab) {}
                }
        )
        // scrollView 滑动监听
        // 防止手势滚动跟tab滚动触发的监听回掉有冲突
        scrollView?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) { // 手指按下
                isScroll = true
            }
            false
        }
        //滑动回调
        scrollView?.setCallbacks(object : CustomScrollView.Callbacks {
            // Smooth scrolls started by a tab tap leave isScroll false, so they do not move the
            // indicator away from the tapped tab during the animation.
            override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
                if (isScroll) {
                    // The labelled run lets return@label leave the loop at the first match.
                    run label@{
                        // Walks the tabs from last to first and picks the last section whose top
                        // the scroll position has passed. The 5 px slack selects a section
                        // slightly before its top reaches the edge. Tabs without an entry in
                        // tabNumList are skipped.
                        for (i in tabTxt.indices.reversed()) {
                            if (i < tabNumList.size && y > (llContent?.getChildAt(tabNumList[i])?.top!!) - 5) {
                                setScrollPos(i)
                                return@label
                            }
                        }
                    }
                }
            }
        })

        // onUrl supplies the share link, onDBOutFile does nothing, and onCollect passes the
        // collect type to the presenter.
        mPopRightFuc?.mOnPopRightLabelClickLis = object : PopRightFuc.OnPopRightLabelClickListener {
            override fun onUrl(): String {
                return getShareDBData()
            }

            override fun onDBOutFile() {
            }

            override fun onCollect(id: String, type: Int) {
                mvpPresenter?.onAddOne(type)

            }
        }

    }

    /**
     * The first pass adds the tabs. The second pass gives each tab the tab_item layout and copies
     * its title into tab_text. It also marks the first tab's text selected so it looks highlighted
     * before any selection event.
     */
    private fun initTabScroll() {
        for (i in tabTxt.indices) {
            tabLayout?.addTab(tabLayout?.newTab()?.setText(tabTxt[i])!!)
        }
        for (i in tabTxt.indices) {
            val tab = tabLayout?.getTabAt(i)!!
            tab.setCustomView(R.layout.tab_item)
            // 初始化选中第一个标签
            if (i == 0) {
                tab.customView?.findViewById<TextView>(R.id.tab_text)?.isSelected = true
            }
            val tabText = tab.customView
                    ?.findViewById<View>(R.id.tab_text) as TextView
            tabText.text = tabTxt[i]
        }
    }

    /**
     * A new adapter is built on each call. Wrapping it in LRecyclerViewAdapter lets the bottom
     * view be attached as a footer. Pull-to-refresh and nested scrolling are turned off for this
     * list.
     */
    private fun initLRecy() {
        adapterInstruct = AdapterNewInstrumentDetils(this, dbtitle)
        rcylistDetial!!.layoutManager = LinearLayoutManager(applicationContext)
        val divider = DividerDecoration.Builder(applicationContext)
                .setHeight(R.dimen.height_4).setColorResource(R.color.white).build()
        //添加分割线。可添加多个
        rcylistDetial!!.addItemDecoration(divider)
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapterInstruct)
        val ll = initBottomLayout()
        mLRecyclerViewAdapter.addFooterView(ll)
        //设置适配器
        rcylistDetial?.adapter = mLRecyclerViewAdapter

        rcylistDetial?.setPullRefreshEnabled(false)
        rcylistDetial?.setNestedScrollingEnabled(false)
    }

    /**
     * setScrollPosition with true moves the indicator and updates the selected text without
     * dispatching onTabSelected, so isScroll is left unchanged.
     */
    private fun setScrollPos(newPos: Int) {
        if (lastPos != newPos) {
            tabLayout?.setScrollPosition(newPos, 0f, true)
        }
        lastPos = newPos
    }

    var ivAdvertising: ImageView? = null
    var ivClose: ImageView? = null
    var labesArrayList: ArrayList<String>? = null
    /**
     * Each call inflates a new bottom view and points llExtensionBb, labelsExtensionBb,
     * ivAdvertising and ivClose at it. Later calls such as onExtendsData and onClickEmpty
     * therefore act on the copy inflated last. onLoadData and initLRecy each call this.
     */
    fun initBottomLayout(): View {
        val view = LayoutInflater.from(this)
                .inflate(R.layout.layout_dbdetail_bottom, null)
        llExtensionBb = view.findViewById(R.id.ll_extension_db)
        labelsExtensionBb = view.findViewById(R.id.labels_extension_db)



        ivAdvertising = view.findViewById(R.id.iv_advertising)
        ivClose = view.findViewById(R.id.iv_close)

        // The ad is shown only when the app-wide ad data has at least one dbDetailAd entry, and
        // only the first entry is used. access_time is in whole seconds; for example, 12,345 ms
        // becomes "12".
        if (App.app.adDataBean != null && App.app.adDataBean.dbDetailAd != null && App.app.adDataBean.dbDetailAd.size > 0) {
            //广告存在
            Picasso.with(this).load(App.app.adDataBean.dbDetailAd[0].androidcontent).error(R.drawable.icon_default_whit).into(ivAdvertising)

            var map = hashMapOf<String, Any>()
            map["ad_id"] = "" + App.app.adDataBean.dbDetailAd[0].adid
            map["adp_id"] = "" + App.app.adDataBean.dbDetailAd[0].ac_id
            map["uid"] = App.app.userInfo.uid
            map["client"] = "Android"
            map["access_time"] = "" + (System.currentTimeMillis() / 1000)

            // Adds one impression record to the shared ad statistics list on each inflation that
            // shows the ad.
            App.app.adStatisticsModel.bgl.add(map)
            ivAdvertising!!.visibility = View.VISIBLE
            ivClose!!.visibility = View.VISIBLE
        } else {

            ivAdvertising!!.visibility = View.GONE
            ivClose!!.visibility = View.GONE
        }


        // Set whether or not the ad is visible; it opens the first dbDetailAd entry.
        ivAdvertising!!.setOnClickListener {
            BaseAdIntent.goAdInent(applicationContext, "db", App.app.adDataBean.dbDetailAd[0])
        }

        // Closing hides the ad and close button in this copy of the bottom view only.
        ivClose!!.setOnClickListener {
            ivAdvertising!!.visibility = View.GONE
            ivClose!!.visibility = View.GONE

        }



        // Logs an analytics event named after dbtitle, then chooses the target list screen by the
        // label's dbename. The extras added after the when block are common to every branch.
        labelsExtensionBb!!.setOnLabelClickListener { label, data, position ->
            val map = HashMap<String, Any>()
            val model = data as ExtendListModel
            val bundle = Bundle()
            bundle.putString("详情页", "扩展信息" + "_" + label.text)
            getFirebaseAnalytics().logEvent(this@InstructDetilsAct.dbtitle.toString(), bundle)

            var intent: Intent
            when (model.dbename) {
                "zhuce" -> {
                    intent = Intent(this@InstructDetilsAct, RegistDataBaseListAct::class.java)
                    // The checks run in this order: qiyegroup, then namegroup, then plain zhuce,
                    // and each strips its prefix from href. For example, "/zhuce/qiyegroup/abc"
                    // becomes "/abc", and "/zhuce/abc" also becomes "/abc".
                    if (model.href.indexOf("zhuce/qiyegroup", 0, false) != -1) {
                        intent.putExtra("kuozhan_href", StringBuffer(model.href.replace("/zhuce/qiyegroup", "", false)).toString())
                    } else if (model.href.indexOf("zhuce/namegroup", 0, false) != -1) {
                        intent.putExtra("kuozhan_href", model.href.replace("/zhuce/namegroup", "", false))
                    } else {
                        intent.putExtra("kuozhan_href", model.href.replace("/zhuce", "", false))
                    }
                }
                "yaopinzhongbiao", "pqf" -> {
                    intent = Intent(this@InstructDetilsAct, IntelligentAnaylysisDBListAct::class.java)
                    intent.putExtra("kuozhan_href", model.href)
                    intent.putExtra("type", "" + model.sign)
                }

                "qxzhuce", "report" -> {
                    intent = Intent(this@InstructDetilsAct, BaoJianShiPingDBListAct::class.java)
                    intent.putExtra("kuozhan_href", model.href)
                    // These two database kinds always send type "2" instead of the label's sign.
                    intent.putExtra("type", "" + 2)

                }

                else -> {
                    intent = Intent(this@InstructDetilsAct, InstrumentListAct::class.java)
                    intent.putExtra("kuozhan_href", model.href)
                    intent.putExtra("type", "" + model.sign)
                }
            }
            intent.putExtra("data", map)
            intent.putExtra("href", model.dbename)
            intent.putExtra("commonId", model.commonId)
            // Falls back to the label text when the title is null or empty.
            if (model.title == null || model.title == "") {
                intent.putExtra("title", model.label)
            } else {
                intent.putExtra("title", model.title)
            }
            intent.putExtra("isfrom", "kuozhan")
            // The flag lets the screen be started in a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            startActivity(intent)

        }
        return view
    }

    //动态数据 标题
    override fun onShareTitle(share_title: String, share_description: String) {
        mPopRightFuc?.mShareTitle = share_title
        mPopRightFuc?.mShareDescription = share_description
    }

    //动态数据 显示内容部分
    override fun onLoadData(model: ArrayList<InstrumentDataBaseDetilsModel02>?) {
        // Kept so a tab tap can map a tab position to a record index.
        this.model = model
        // Starts at -1 so the first record always opens a group and index 0 is recorded.
        var tabNum = -1
        for (i in model?.indices!!) {
            val anchorView = AnchorView(this, model[i])
            if (tabNum != model[i].tabnum) {
                tabNum = model[i].tabnum
                tabNumList.add(i)
            }
            llContent?.addView(anchorView)
        }
        // The bottom view goes in as the last child, after all record views, so it does not shift
        // the record indices.
        val ll = initBottomLayout()
        llContent?.addView(ll)
        // The tabs appear only once there are sections to scroll to.
        tabLayout?.visibility = View.VISIBLE
    }

    /**
     * Shows the records in the list, with the bottom view as its footer, and hides the stacked
     * content. It does not set the model field or tabNumList.
     */
    override fun onPicLoadData(model: ArrayList<InstrumentDataBaseDetilsModel02>?) {
        rcylistDetial?.visibility = View.VISIBLE
        initLRecy()
        adapterInstruct.setDataList(model)
        adapterInstruct.notifyDataSetChanged()
        llContent?.visibility = View.GONE
    }


    /**
     * Hides the related area and shows the no-permission stub. ViewStub.inflate works only once,
     * and a second call throws. The catch then just sets the stub visible, and once inflated that
     * visibility applies to the inflated view, so repeated calls still show it.
     */
    override fun onPression() {
        rlDetilsRelate!!.visibility = View.GONE
        try {
            viewstubTest!!.inflate().findViewById<TextView>(R.id.tv_nopression_state)
                    .setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("详情页", "立即购买VIP会员")
                        // Logs the purchase tap to both analytics services before opening the VIP
                        // screen.
                        getFirebaseAnalytics().logEvent(dbtitle!!, bundle)

                        val prop = Properties()
                        prop.setProperty("详情页", "立即购买VIP会员")
                        StatService.trackCustomKVEvent(this, commonId, prop)
                        startActivity(Intent(applicationContext, VipMembersAct::class.java))
                    }
            viewstubTest!!.visibility = View.VISIBLE
        } catch (ex: Exception) {
            viewstubTest!!.visibility = View.VISIBLE
        } finally {
        }
    }

    /**
     * An empty title leaves the view's text and visibility unchanged. A rule of 1 makes the view
     * open the VIP popup when tapped. setCommt and setMaintain follow the same pattern.
     */
    override fun setContentTitle(contenttitle: String, rule: Int) {
        if (!contenttitle.equals("")) {
            tvDetilsTitle!!.text = contenttitle
            tvDetilsTitle?.visibility = View.VISIBLE

        }
        if (rule == 1)
            onviewclistenr(tvDetilsTitle!!)
    }

    override fun setCommt(commt: String, rule: Int) {
        if (!commt.equals("")) {
            tvDetilsComment!!.text = commt
            tvDetilsComment?.visibility = View.VISIBLE

        }

        if (rule == 1)
            onviewclistenr(tvDetilsComment!!)
    }

    override fun setMaintain(maintainText: String, rule: Int) {
        if (!maintainText.equals("")) {
            tvMaintain!!.text = maintainText
            tvMaintain?.visibility = View.VISIBLE

        }
        if (rule == 1)
            onviewclistenr(tvMaintain!!)
    }

    /**
     * Builds the label list one entry per call and passes the whole list to labelProvince each
     * time, so duplicates are kept.
     */
    override fun setLabesArrayList(labe: String) {
        if (labesArrayList == null) {
            labesArrayList = ArrayList()
        }
        labesArrayList?.add(labe)
        if (labesArrayList != null && labesArrayList!!.size > 0) {
            labelProvince?.setLabels(labesArrayList)
            labelProvince?.visibility = View.VISIBLE
        }
    }

    override fun onExtendsData(extendListModel: List<ExtendListModel>) {
        // Each label reads as "label(count)"; for example, label X with count 3 shows "X(3)". Only
        // the bottom view inflated last receives them.
        labelsExtensionBb!!.setLabels(extendListModel, LabelsView.LabelTextProvider { tv, position, data -> data.label + "(" + data.count + ")" })
        llExtensionBb?.visibility = View.VISIBLE
    }


    override fun onHideLoading() {
        pageStateManager.showContent()
    }

    /**
     * onClickEmpty and onClickErr restore the ad to match the current ad data, then ask the
     * presenter to load again.
     */
    override fun onClickEmpty() {
        if (App.app.adDataBean != null && App.app.adDataBean.dbDetailAd != null && App.app.adDataBean.dbDetailAd.size > 0) {
            //广告存在
            ivAdvertising?.visibility = View.VISIBLE
            ivClose?.visibility = View.VISIBLE
        } else {

            ivAdvertising?.visibility = View.GONE
            ivClose?.visibility = View.GONE
        }
        mvpPresenter?.emptyLoad()
    }

    override fun onClickErr() {
        if (App.app.adDataBean != null && App.app.adDataBean.dbDetailAd != null && App.app.adDataBean.dbDetailAd.size > 0) {
            //广告存在
            ivAdvertising?.visibility = View.VISIBLE
            ivClose?.visibility = View.VISIBLE
        } else {

            ivAdvertising?.visibility = View.GONE
            ivClose?.visibility = View.GONE
        }
        mvpPresenter?.emptyLoad()
    }

    /**
     * The empty and error states hide the ad slot before switching the page state.
     */
    override fun onShowNull() {
        ivAdvertising?.visibility = View.GONE
        ivClose?.visibility = View.GONE
        pageStateManager.showEmpty()
    }

    override fun onShowNetError() {
        ivAdvertising?.visibility = View.GONE
        ivClose?.visibility = View.GONE
        pageStateManager.showError()
    }

    private fun mPopDataBase() {
        var popDataBase = PopDataBase()
        popDataBase.mPopDataBase(this)
    }

    /**
     * Tapping the view opens the VIP popup with all of its optional arguments null.
     */
    private fun onviewclistenr(view: View) {
        view.setOnClickListener { PopVipShow.popshow(this, null, null, null, null, null) }
    }

    /**
     * 需要分享数据库的内容
     */
    private fun getShareDBData(): String {
        // jump_position is always "4". detail_id and href come from the presenter and may be null.
        // StringUtils.buildMap turns the map into the query string appended after "?".
        var hashMapShare = HashMap<String, String?>()
        hashMapShare["jump_position"] = "4"
        hashMapShare["detail_id"] = (mvpPresenter as DBDetailsPresenter?)?.detail_id
        hashMapShare["href"] = (mvpPresenter as DBDetailsPresenter?)?.href
        var db_url_share = StringBuffer("https://db.pharmadata.example/mobileapp/openApp").append("?")
                .append(StringUtils.buildMap(hashMapShare))
        return db_url_share.toString()
    }

    override fun onResume() {
        super.onResume()
        // Starts the app-level timing for this screen; onPause calls the matching App.OnPause.
        App.app.starTime(this)
    }

    override fun onPause() {
        super.onPause()
        App.app.OnPause()
    }
}
