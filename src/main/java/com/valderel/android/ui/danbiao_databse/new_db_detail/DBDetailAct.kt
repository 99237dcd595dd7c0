/*
 * Shows the detail page for one database record, with the table chosen by the "href" intent extra.
 * onCreate reads the extras into fields, wires the subscribe icon and the title-bar actions, then
 * adds a DBDetailFragment and, for some tables, a hidden timeline fragment to the same container;
 * the radio group switches between them with hide/show. Public methods such as setHeadData,
 * setPressionHasRss, dlcgAction and setNoPression update the header, the subscribe state and the
 * dlcg popup after loading. The click handlers read the shared fields hasrss, configView,
 * selectedIndex and mDBDetailFragment when they run, not when they are registered.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.ButterKnife
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDlcgItem
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.DBDetailDailiangcaigouModel
import com.valderel.android.pop.PerssionPopControl
import com.valderel.android.pop.PopDataBase
import com.valderel.android.pop.PopRightFuc
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.DBDetailFragment
import com.valderel.android.ui.danbiao_databse.new_db_detail.dbtimelin.DBTimeLineFragment
import com.valderel.android.ui.danbiao_databse.new_db_detail.regist_db_timeline.RegistDBTimeLineFragment
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeConfirmationAct
import com.valderel.android.util.LogUtil
import com.valderel.android.util.RoundBackgroundColorSpan
import com.valderel.android.util.StringUtils
import com.valderel.android.wight.LabelsView
import com.valderel.android.wight.popwindow.PopWindow

/**
 * 单表详情页面,根据href来判断具体是哪个表
 */
class DBDetailAct : BaseActivity<DBDetailActPresenter>() {
    /**
     * 表名
     */
    private var href: String? = null
    /**
     *  side标签的当前href
     */
    private var href_title: String? = null
    /**
     * 表名注释
     */
    private var dbtitle: String? = null
    /**
     * 栏目id
     */
    private var detail_id: String? = null
    /**
     * 权限弹窗控制器
     */
    private var perssionPopControl: PerssionPopControl? = null
    /**
     * 订阅状态  0没有订阅权限，2为数据还在加载中，其他可订阅
     */
    private var hasrss = 2//默认为不可订阅的
    /**
     * Read from the "shoulihao" extra and passed to the subscription screen only when href is
     * "zhuce".
     */
    private var shoulihao: String? = null
    /**
     * 微信分享的标题
     */
    var share_title = "示例医药APP"
    /**
     * 微信分享的描述
     */
    var share_description = "专业便捷易用的移动医药数据查询工具"

    /**
     * 详情国内细分
     */
    private var detail_country: Int? = null
    /**
     * Read from the "type" extra; it is only forwarded in the detail fragment's arguments.
     */
    private var type: String? = null
    /**
     * initInfo overwrites the "-1" start value with the extra, or with "" when the extra is
     * absent, so later code never sees null.
     */
    private var commonId: String? = "-1"
    /**
     * Its label becomes "试验详情" or "药品详情", depending on which timeline fragment initView adds.
     */
    @JvmField
    @BindView(R.id.tab_detail)
    var tabDetail: RadioButton? = null
    /**
     * Hosts both the detail fragment and the optional timeline fragment; initInfo clears its
     * padding when the tab bar is hidden.
     */
    @JvmField
    @BindView(R.id.realtabcontent)
    var realtabcontent: FrameLayout? = null
    /**
     * The whole header block; setNoPression hides it.
     */
    @JvmField
    @BindView(R.id.detils_relate)
    var rlDetilsRelate: RelativeLayout? = null
    @JvmField
    @BindView(R.id.tv_detils_title)
    var tvDetilsTitle: TextView? = null
    @JvmField
    @BindView(R.id.tv_detils_comment)
    var tvDetilsComment: TextView? = null
    @JvmField
    @BindView(R.id.tv_maintain)
    var tvMaintain: TextView? = null
    /**
     * Filled with the texts that setHeadData collects from modeltyle "3" items.
     */
    @JvmField
    @BindView(R.id.label_province)
    var labelProvince: LabelsView? = null

    /**
     * Assigned in initView, which onCreate runs after initSubs; the subscribe click and the dlcg
     * item listener read it only when they fire, so neither may fire before initView has run.
     */
    private lateinit var mDBDetailFragment: DBDetailFragment

    /**
     * 订阅按钮
     */
    @JvmField
    @BindView(R.id.iv_subscribe)
    var iv_subscribe: ImageView? = null
    /**
     * 右上角弹窗
     */
    private var mPopRightFuc: PopRightFuc? = null
    override fun createPresenter(): DBDetailActPresenter {
        return DBDetailActPresenter(this)
    }

    /**
     * Starts as the "configView" extra when that extra has the right type, then setHeadData
     * replaces it (possibly with null). Its norules decide the permission popup and the
     * subscribe-button enabling.
     */
    private var configView: ConfigViewModel.DataBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_db_detail)
        // Binding has to follow setContentView so the views exist, and it has to precede initInfo
        // because initInfo already dereferences tabRgMenu.
        ButterKnife.bind(this)
        initInfo()
        initSubs()
        initClickLister()
        initView()
    }

    /**
     * Active only for "zhuce" and "zhaobiaoxinxi". The click branches on hasrss as it is at click
     * time: 0 opens the "rss" permission popup when configView has norules, 2 shows a toast, and
     * any other value opens SubscribeConfirmationAct.
     */
    private fun initSubs() {
        if (href == "zhuce" || href == "zhaobiaoxinxi") {
            // Defaults to 2 when the extra is missing; setPressionHasRss can change it later.
            hasrss = intent.getIntExtra("hasrss", 2)
            iv_subscribe?.setVisibility(View.VISIBLE)
            iv_subscribe?.setOnClickListener {
                //订阅到底有没有权限问题
                LogUtil.e("hasrss-->$hasrss")
                // Both analytics events are recorded before the hasrss check, so they are sent
                // even when the subscription cannot proceed.
                AnalyticsStaticInnerSingleton.getInstance()
                    .addAnalytics("详情页", "点击订阅", commonId, dbtitle)
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_" + dbtitle + "_详情页_订阅", detail_id ?: "")
                when (hasrss) {
                    0 ->
                        if (configView != null && configView!!.norules != null) {
                            initPerssionPop("rss", 1, configView!!.norules)
                        }
                    2 -> toastShow("数据还在加载中，请重新进入当前页面，添加订阅")
                    else -> {
                        // For example, if the fragment's list holds field "first" with value
                        // "Beijing", area becomes "Beijing". It stays "" when the list is null or
                        // empty or has no "first" entry, and only the first match is used.
                        var area: String? = ""
                        val intent = Intent(this@DBDetailAct, SubscribeConfirmationAct::class.java)
                        intent.putExtra("db_name", href)
                        // title here is the Activity's own title property, not the dbtitle field.
                        intent.putExtra("name", title)
                        if(href == "zhuce"){
                            intent.putExtra("shoulihao", shoulihao)
                        }else if(href == "zhaobiaoxinxi"){
                            mDBDetailFragment.detailDataList?.let {
                                if(it.isNotEmpty()){
                                    for (i in it) {
                                        if (i.field == "first") {
                                            area = i.detail_value
                                            break
                                        }
                                    }
                                }
                            }
                            intent.putExtra("area", area)
                        }
                        startActivity(intent)
                    }
                }
            }
        }
    }
    internal var art_id: Int = 0
    /**
     * Only for "dailiangcaigounew": the subscribe icon becomes a list button. Each click inflates
     * a fresh popup that lists arrayList and gives the adapter the currently stored selectedIndex.
     * Picking an item scrolls the detail fragment, closes the popup and stores the index.
     */
    fun dlcgAction(arrayList: List<DBDetailDailiangcaigouModel>) {
        if (href == "dailiangcaigounew") {
            iv_subscribe?.setVisibility(View.VISIBLE)
            iv_subscribe?.setImageResource(R.drawable.dlcg_img)
            iv_subscribe?.setOnClickListener(View.OnClickListener {
                val detail_pop = View.inflate(this@DBDetailAct, R.layout.detail_dlcg_pop, null)
                val recyListADDpop = detail_pop.findViewById<LRecyclerView>(R.id.rec_list)
                val img_close = detail_pop.findViewById<ImageView>(R.id.img_close)
                val tv_title = detail_pop.findViewById<TextView>(R.id.tv_title)
                // arrayList must be non-empty when the icon is tapped, because the popup title
                // comes from its first entry.
                tv_title.setText(arrayList[0].name)
                recyListADDpop.addItemDecoration(
                    DividerDecoration.Builder(detail_pop.context)
                        .setHeight(R.dimen.height_0_5).setColorResource(R.color.c_ef_ff).build()
                )
                val adapter = AdapterDlcgItem(this@DBDetailAct, selectedIndex)
                val linearLayoutManager = LinearLayoutManager(detail_pop.context)
                recyListADDpop.setLayoutManager(linearLayoutManager)
                val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
                recyListADDpop.setAdapter(lRecyclerViewAdapter)
                // The full list is set at once, so pull-to-refresh and load-more stay off.
                recyListADDpop.setPullRefreshEnabled(false)
                recyListADDpop.setLoadMoreEnabled(false)
                adapter.setDataList(arrayList)
                adapter.notifyDataSetChanged()
                val popWindow = PopWindow.Builder(this@DBDetailAct)
                    .setStyle(PopWindow.PopWindowStyle.PopUp).setView(detail_pop).setIsShowCircleBackground(false).create()
                popWindow.isMatch()
                popWindow.mIsUpShadow(true)
                popWindow.show()
                // The scroll target is the height of the row at the chosen index times the index,
                // plus the list's top. For example, 120 px rows, index 3 and top 400 give
                // scrollTo(0, 760). If that row is not laid out, childAt is null and nothing
                // scrolls, but the popup still closes and the index is still stored.
                adapter.itemListener = AdapterDlcgItem.IAdapterDlcgItemListener { selectedIndex ->
                    val childAt = mDBDetailFragment.rcylistDlcg?.getChildAt(selectedIndex)
                    val top = mDBDetailFragment.rcylistDlcg?.top ?: 0
                    val height = childAt?.let { it.height * selectedIndex + top }
                    if (height != null) {
                        mDBDetailFragment.nested?.scrollTo(0, height)
                    }
                    popWindow.dismiss()
                    // The lambda parameter shadows the field, so the qualified name is needed to
                    // store the choice for the next popup.
                    this@DBDetailAct.selectedIndex = selectedIndex
                }
                img_close.setOnClickListener { popWindow.dismiss() }
            })
        }
    }

    private fun initInfo() {
        href = intent.getStringExtra("href")
        href_title = intent.getStringExtra("allhref")
        // The type check leaves configView null when the extra is missing or is some other
        // Serializable.
        val serializableExtra = intent.getSerializableExtra("configView")
        if (serializableExtra != null && serializableExtra is ConfigViewModel.DataBean) {
            configView = serializableExtra
        }
        // Defaults to 0, so detail_country is never null afterwards and initView always forwards
        // it.
        detail_country = intent.getIntExtra("detail_country", 0)
        detail_id = intent.getStringExtra("detail_id")
        type = intent.getStringExtra("type")
        dbtitle = intent.getStringExtra("title")
        commonId = intent?.getStringExtra("commonId")
        shoulihao = intent?.getStringExtra("shoulihao")
        if (commonId == null) {
            commonId = ""
        }
        // The popup is built before commonId is normalized below, so commonId, mId and the page
        // string are assigned to it afterwards.
        mPopRightFuc = PopRightFuc(this, href, href_title, dbtitle)
        mPopRightFuc!!.commonId = commonId
        mPopRightFuc?.mId = detail_id
        mPopRightFuc?.mStatisticPageStr = "详情页"

        // The "down" extra defaults to true; when it is false for "linchuangshiyan", the tab bar
        // is removed. initView uses the same test to skip the timeline fragment.
        if (href == "linchuangshiyan" && !intent.getBooleanExtra("down", true)) {
            tabRgMenu!!.setVisibility(View.GONE)
            realtabcontent!!.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * The title click opens the database navigation popup and the right icon opens the PopRightFuc
     * menu. The menu listener supplies the share URL and forwards collect actions to the
     * presenter; onAnalyze and onDBOutFile do nothing here.
     */
    fun initClickLister() {
        showBackLable()
        setTitle(dbtitle, 2) { //左边跳到选择数据库界面
            mPopRightFuc?.upLoadingStatistics("数据库导航快捷入口")
            mPopDataBase()
        }
        setRightImg(R.drawable.icon_bullets) { iv ->
            mPopRightFuc?.upLoadingStatistics("右上角入口")
            mPopRightFuc?.show(iv)
        }
        mPopRightFuc?.mOnPopRightLabelClickLis = (object : PopRightFuc.OnPopRightLabelClickListener {
            override fun onUrl(): String {
                // A getter, so the URL reflects the field values at the moment the menu asks for
                // it.
                return shareDBData
            }

            override fun onCollect(id: String, type: Int) {
                mvpPresenter?.onAddOne(id, type)
            }

            override fun onAnalyze() {}
            override fun onDBOutFile() {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Paired with App.app.OnPause in onPause, so each visible period starts and ends with a
        // call.
        App.app.starTime(this)
    }

    override fun onPause() {
        super.onPause()
        App.app.OnPause()
    }

    private fun mPopDataBase() {
        PopDataBase().mPopDataBase(this)
    }

    @JvmField
    @BindView(R.id.tab_rg_menu)
    var tabRgMenu: RadioGroup? = null
    private var fragmentManager: FragmentManager? = null
    private var timeFragment: Fragment? = null
    /**
     * Slot 0 holds the detail fragment's arguments and slot 1 the timeline fragment's; initView
     * replaces both with fresh bundles.
     */
    private val bundles = Array(2) { Bundle() }
    /**
     * Everything goes into one transaction that is committed once. Later tab changes use hide/show
     * instead of replace, so both fragment instances and their views survive switching.
     */
    private fun initView() {
        fragmentManager = getSupportFragmentManager()
        val transaction = fragmentManager!!.beginTransaction()
        mDBDetailFragment = DBDetailFragment()
        bundles[0] = Bundle()
        bundles[0]!!.putString("detail_id", detail_id)
        bundles[0]!!.putString("href", href)
        // Taken straight from the intent rather than from configView; at this point both come from
        // the same extra.
        bundles[0]!!.putSerializable("configView", intent.getSerializableExtra("configView"))
        bundles[0]!!.putString("title", dbtitle)
        bundles[0]!!.putString("commonId", commonId)
        bundles[0]!!.putString("type", type)
        bundles[0]!!.putString("msg_readid", intent.getStringExtra("msg_readid"))
        // The dlcg_* extras are forwarded only for this table.
        if (href == "dailiangcaigounew") {
            bundles[0]!!.putString("dlcg_name", intent.getStringExtra("dlcg_name"))
            bundles[0]!!.putString("dlcg_guige", intent.getStringExtra("dlcg_guige"))
            bundles[0]!!.putString("dlcg_baozhuanguige", intent.getStringExtra("dlcg_baozhuanguige"))
            bundles[0]!!.putString("dlcg_packaging", intent.getStringExtra("dlcg_packaging"))
            bundles[0]!!.putString("dlcg_feiyong", intent.getStringExtra("dlcg_feiyong"))
            bundles[0]!!.putString("dlcg_shengchanqiye", intent.getStringExtra("dlcg_shengchanqiye"))
            bundles[0]!!.putString("dlcg_type", intent.getStringExtra("dlcg_type"))
        }
        detail_country?.let { bundles[0]!!.putInt("detail_country", it) }
        mDBDetailFragment.setArguments(bundles[0])
        transaction.add(R.id.realtabcontent, mDBDetailFragment)

        //判断是否有时间轴
        if (href == "linchuangshiyan" && intent.getBooleanExtra("down", true)) {
            // The "linchuangshiyan" timeline gets me_id, commonId and the raw title extra.
            timeFragment = DBTimeLineFragment()
            bundles[1] = Bundle()
            bundles[1]!!.putString("me_id", intent.getStringExtra("me_id"))
            bundles[1]!!.putString("commonId", commonId)
            bundles[1]!!.putString("title", intent.getStringExtra("title"))
            timeFragment!!.setArguments(bundles[1])
            tabDetail?.setText("试验详情")
            transaction.add(R.id.realtabcontent, timeFragment!!)
            // The timeline is added hidden, so the detail page is what appears first.
            transaction.hide(timeFragment!!)
            transaction.show(mDBDetailFragment)
            tabRgMenu?.setVisibility(View.VISIBLE)
        } else if (href == "zhuce") {
            //对于注册的时间轴的fragment;对于不同的时间轴传不同的参数
            timeFragment = RegistDBTimeLineFragment()
            tabDetail?.setText("药品详情")
            bundles[1] = Bundle()
            // Unlike the other timeline, the registration timeline also receives configView and
            // detail_id.
            bundles[1]!!.putSerializable("configView", configView)
            bundles[1]!!.putString("detail_id", detail_id)
            bundles[1]!!.putString("commonId", commonId)
            bundles[1]!!.putString("title", dbtitle)
            timeFragment!!.setArguments(bundles[1])
            transaction.add(R.id.realtabcontent, timeFragment!!)
            transaction.hide(timeFragment!!)
            transaction.show(mDBDetailFragment)
            tabRgMenu?.setVisibility(View.VISIBLE)
        }
        transaction.commit()
        // The listener is registered even when no timeline fragment exists; in that case choosing
        // tab_time only hides the detail fragment.
        tabRgMenu!!.setOnCheckedChangeListener { radioGroup, checkId ->
            val transaction1 = fragmentManager!!.beginTransaction()
            when (checkId) {
                R.id.tab_detail -> {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("详情页", "药品详情", commonId, dbtitle)
                    if (timeFragment != null) {
                        transaction1.hide(timeFragment!!)
                    }
                    transaction1.show(mDBDetailFragment)
                    transaction1.commit()
                }
                R.id.tab_time -> {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("详情页", "时光轴", commonId, dbtitle)
                    transaction1.hide(mDBDetailFragment)
                    if (timeFragment != null) {
                        transaction1.show(timeFragment!!)
                    }
                    transaction1.commit()
                }
            }
            // The subscribe button's enabled state is re-evaluated after every tab change.
            showHiddenSubscribe(checkId)
        }
    }

    /**
     * For "zhuce" only. The button is first re-enabled, then disabled if any exclusive norule has
     * action "timeline" with rule 1 or 2 while the time tab is checked and hasrss is 0 or 2. For
     * example, rule 2, tab_time and hasrss 0 disable it, and switching back to tab_detail enables
     * it again.
     */
    fun showHiddenSubscribe(checkedId: Int?) {
        if (href == "zhuce") {//对于注册的时间轴传递
            iv_subscribe?.setEnabled(true)
            configView?.norules?.let {
                val exclusive = it.exclusive
                exclusive?.let {
                    for (exclusiveBean in it) {
                        if (exclusiveBean.action == "timeline" && exclusiveBean.rule == 1) {
                            //专属1
                            if (checkedId != null && checkedId == R.id.tab_time) {
                                if (hasrss == 0 || hasrss == 2) {
                                    iv_subscribe?.setEnabled(false)
                                }
                            }
                        } else {
                            if (exclusiveBean.action == "timeline" && exclusiveBean?.rule == 2) {
                                if (checkedId != null && checkedId == R.id.tab_time) {
                                    if (hasrss == 0 || hasrss == 2) {
                                        iv_subscribe?.setEnabled(false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The view is made visible on every call. An empty value with empty_handel "2" hides it. Rule
     * 0 shows the value, or nodata_content when the value is empty and empty_handel is "3". Any
     * other rule, or a null item, shows "查看" and opens the permission popup on click.
     */
    fun setTitleHead(item: ConfigViewModel.DataBean.InfoconfBean?) {
        tvDetilsTitle?.setVisibility(View.VISIBLE)
        if (item?.detail_value.isNullOrEmpty()) {
            item?.let {
                if (it.empty_handel == "2") {//值为空且empty_handel为2的时候，就直接隐藏掉
                    tvDetilsTitle?.setVisibility(View.GONE)
                    return
                }
            }
        }
        if (item != null && item.rule == 0) {
            if (item.detail_value.isNullOrEmpty()) {
                if (item != null && item.empty_handel == "3" && item!!.nodata_content != null) {
                    tvDetilsTitle?.setText(item!!.nodata_content)
                    return
                }
            }
            // With rule 0, an empty value and no "3" placeholder, the title is set to that empty
            // or null value.
            tvDetilsTitle!!.setText(item!!.detail_value)
        } else {
            tvDetilsTitle?.setText("查看")
            onviewclistenr(tvDetilsTitle, item)
        }
    }

    /**
     * Follows the same visibility, rule and placeholder steps as setTitleHead, with one
     * difference: under rule 0 an empty value without a placeholder leaves the previous text in
     * place.
     */
    fun setContentHead(item: ConfigViewModel.DataBean.InfoconfBean?) {
        tvDetilsComment?.setVisibility(View.VISIBLE)
        if (item?.detail_value.isNullOrEmpty()) {
            item?.let {
                if (it.empty_handel == "2") {//值为空且empty_handel为2的时候，就直接隐藏掉
                    tvDetilsComment?.setVisibility(View.GONE)
                    return
                }
            }
        }
        if (item != null && item.rule == 0) {
            if (item.detail_value.isNullOrEmpty()) {
                if (item != null && item.empty_handel == "3" && item!!.nodata_content != null) {
                    tvDetilsComment?.setText(item!!.nodata_content)
                    return
                }
            }
            val value = item.detail_value
            if (value != null && value != "") {
                // Only for "ypzl" manufacturer values containing "被假冒": the last three characters
                // get a rounded badge and the rest is colored c_33. For example, a 10-character
                // value is colored over 0–7 and badged over 7–10. A value shorter than three
                // characters would give a negative span end.
                if (href == "ypzl" && item.field.equals("manufacturer") && value.contains("被假冒")) {
                    val ss = SpannableString(value)
                    ss.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.c_33)),
                        0,
                        value.length - 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ss.setSpan(
                        RoundBackgroundColorSpan(
                            30,
                            5,
                            25,
                            resources.getColor(R.color.white),
                            resources.getColor(R.color.c_52)
                        ),
                        value.length - 3, value.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    tvDetilsComment?.setText(ss)
                } else {
                    tvDetilsComment?.setText(value)
                }
                tvDetilsComment?.setVisibility(View.VISIBLE)
            }
        } else {
            tvDetilsComment?.setText("查看")
            onviewclistenr(tvDetilsComment, item)
            tvDetilsComment!!.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Any rule other than 0, or a null item, shows the item's label in maintain_color and opens
     * the permission popup on click. Rule 0 shows the placeholder, "￥" plus the value for
     * modeltyle "4" (so "12.5" becomes "￥12.5"), or the plain value for "5".
     */
    fun setMoney(item: ConfigViewModel.DataBean.InfoconfBean?) {
        tvMaintain?.setVisibility(View.VISIBLE)//默认展示
        if (item?.detail_value.isNullOrEmpty()) {
            item?.let {
                if (it.empty_handel == "2") {//值为空且empty_handel为2的时候，就直接隐藏掉
                    tvMaintain?.setVisibility(View.GONE)
                    return
                }
            }
        }
        // A null item also lands here: isNullOrEmpty is true for it, but the let block is skipped,
        // so the label shown is null.
        if (item == null || item.rule != 0) {
            tvMaintain?.setVisibility(View.VISIBLE)
            tvMaintain?.setText(item?.label)
            tvMaintain?.setTextColor(resources.getColor(R.color.maintain_color))
            onviewclistenr(tvMaintain, item)
        } else {
            if (item.detail_value.isNullOrEmpty()) {
                if (item != null && item.empty_handel == "3" && item!!.nodata_content != null) {
                    tvMaintain?.setText(item!!.nodata_content)
                    return
                }
            }
            // The color is set before the value check, so it changes even when the text stays as
            // it was.
            tvMaintain?.setTextColor(resources.getColor(R.color.c_66))
            val value = item!!.detail_value
            if (value != null && value != "") {
                tvMaintain?.setVisibility(View.VISIBLE)
                if (item.modeltyle == "4") {
                    tvMaintain?.setVisibility(View.VISIBLE)
                    tvMaintain?.setText("￥$value")
                } else if (item.modeltyle == "5") {
                    tvMaintain?.setText("$value")
                }
            }
        }
    }

    /**
     * An empty list leaves the labels view as it was; it is not hidden.
     */
    fun setLabes(labesArrayList: ArrayList<String>) {
        if (labesArrayList.size > 0) {
            labelProvince?.setLabels(labesArrayList)
            labelProvince?.setVisibility(View.VISIBLE)
        }
    }

    private fun onviewclistenr(view: View?, item: ConfigViewModel.DataBean.InfoconfBean?) {
        // Each call replaces any earlier click listener on the view, so the latest item wins.
        view?.setOnClickListener(View.OnClickListener { view -> initPerssionPop(item) })
    }

    /**
     * Both overloads create a single PerssionPopControl lazily and reuse it.
     */
    private fun initPerssionPop(item: ConfigViewModel.DataBean.InfoconfBean?) {
        if (perssionPopControl == null) {
            perssionPopControl = PerssionPopControl(this, dbtitle, commonId.toString(), 2)

        }
        perssionPopControl?.show(item)
    }

    fun initPerssionPop(
        mPermiss: String?,
        type: Int,
        configViewModel: ConfigViewModel.DataBean.NorulesBean
    ) {
        if (perssionPopControl == null) {
            perssionPopControl = PerssionPopControl(this, dbtitle, commonId.toString(), 2)
        }
        perssionPopControl?.show(mPermiss, type, configViewModel.exclusive as ArrayList<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean?>)
    }

    /**
     * -1 means no dlcg item has been chosen yet; the popup listener updates it and the next
     * popup's adapter receives it.
     */
    private var selectedIndex: Int = -1
    /**
     * Replaces configView and sends each item by modeltyle: "1" to the title, "2" to the content,
     * "4" or "5" to setMoney, and "3" into the label list. Later items of the same type overwrite
     * earlier ones. For example, "3" items "A" and "" with empty_handel "3" and placeholder "B"
     * give the labels ["A", "B"].
     */
    fun setHeadData(
        arrayHead: ArrayList<ConfigViewModel.DataBean.InfoconfBean>,
        configData: ConfigViewModel.DataBean?
    ) {
        val labesArrayList = ArrayList<String>()
        this.configView = configData
        for (i in arrayHead.indices) {
            val str = arrayHead[i].detail_value
            if (arrayHead[i]?.modeltyle != null || href == "") {
                when (arrayHead[i]?.modeltyle) {
                    "1" -> {
                        setTitleHead(arrayHead[i])
                    }
                    "2" -> {
                        setContentHead(arrayHead[i])
                    }
                    "3" -> if (str != null && str != "") {
                        labesArrayList.add(str)
                    } else {
                        if ("3" == arrayHead[i]?.empty_handel && arrayHead[i].nodata_content != null && arrayHead[i].nodata_content != "") {
                            labesArrayList.add(arrayHead[i].nodata_content)
                        }
                    }
                    "4", "5" -> setMoney(arrayHead[i])
                }//中间图标
            }
        }
        // Labels are applied once, after every item has been seen.
        setLabes(labesArrayList)
    }

    fun setShareDescription(share_titlen: String) {
        share_description = share_titlen
    }

    fun setShareTitle(share_descriptio: String) {
        share_title = share_descriptio
    }

    /**
     * Hides the entire header block, including the labels.
     */
    fun setNoPression() {
        rlDetilsRelate?.setVisibility(View.GONE)
    }
    
    /**
     * Only stores the value: the subscribe click reads it when tapped, and the button enabling
     * changes on the next tab switch.
     */
    fun setPressionHasRss(hasrss: Int) {
        this.hasrss = hasrss
    }
    
    /**
     * Builds the share URL's query from a HashMap, so parameter order is not fixed. A null field
     * becomes the text "null", and detail_country is at least "0".
     */
    private val shareDBData: String
        private get() {
            val params: MutableMap<String, String> = HashMap()
            params["jump_position"] = "4"
            params["detail_country"] = detail_country.toString()
            params["detail_id"] = detail_id.toString()
            params["href"] = href.toString()
            // When a side href exists, it becomes the href parameter and the table name moves into
            // valderelAppConfig. For example, href "zhuce" gives side_current_href=zhuce.
            if (href_title != null) {
                val valderelAppConfig =
                    StringBuffer("side_current_href=").append(href)
                        .toString()
                params["href"] = href_title.toString()
                params["valderelAppConfig"] = valderelAppConfig
            }
            return StringBuffer("https://db.app.example/mobileapp/openApp")
                .append("?").append(StringUtils.buildMap(params)).toString()
        }
}
