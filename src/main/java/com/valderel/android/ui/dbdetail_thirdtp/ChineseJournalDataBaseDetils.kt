/*
 * Shows the detail screen for one database entry: a header with title, comment, price and labels
 * above two child fragments that share one container and are switched by a radio group. onCreate
 * binds the views, then reads intent extras into fields, wires the title and top-right actions to
 * a PopRightFuc helper, and finally adds or reuses the fragments. The public header setters fill
 * those views after creation, and with rule 1 they make the tapped view open the PopVipShow popup.
 * The share link built from href, allhref and detail_id reaches the popup helper through its
 * listener's onUrl.
 */
package com.valderel.android.ui.dbdetail_thirdtp

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.valderel.android.R
import com.valderel.android.base.App
import com.valderel.android.base.BaseActivity
import com.valderel.android.base.PopDataBase
import com.valderel.android.pop.PopRightFuc
import com.valderel.android.base.PopVipShow
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.TimeLinModel
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsDate
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsPresenter
import com.valderel.android.util.LogUtil
import com.valderel.android.util.StringUtils
import com.valderel.android.wight.LabelsView
import kotlin.jvm.JvmField
import org.json.JSONObject
import android.support.v4.app.FragmentManager

/**
 * 中文期刊
 */
class ChineseJournalDataBaseDetils : BaseActivity<InstrumentDataBaseDetilsPresenter>(), InstrumentDataBaseDetilsDate.View {


    private var href: String? = null
    /**
     * Holds the "allhref" extra; when it is non-null it replaces href as the shared href in
     * getShareDBData.
     */
    private var href_title: String? = null
    private var detail_id: String? = null
    private var dbtitle: String? = null
    private var type: String? = null
    @BindView(R.id.tv_detils_title)
    @JvmField
    var tvDetilsTitle: TextView? = null
    @BindView(R.id.tv_detils_comment)
    @JvmField
    var tvDetilsComment: TextView? = null
    @BindView(R.id.tv_money)
    @JvmField
    var tvMoney: TextView? = null
    @BindView(R.id.label_province)
    @JvmField
    var labelProvince: LabelsView? = null
    @BindView(R.id.realtabcontent)
    @JvmField
    var realtabcontent: FrameLayout? = null
    @BindView(R.id.tab_rg_menu)
    @JvmField
    var tabRgMenu: RadioGroup? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Assigned in initView; the tab listener uses it, so no tab switch can happen before initView
     * runs.
     */
    private lateinit var mDanbiaoDbFragment: ChineseJournalDBDetailFragment//详情
    private var mPopRightFuc: PopRightFuc? = null//收藏
    internal var art_id: Int = 0

    /**
     * The "-1" default lasts only until initInfo, which overwrites it with the extra and so leaves
     * it null when "commonId" is missing.
     */
    private var commonId: String? = "-1"

    /**
     * Index 0 holds the detail fragment's arguments and index 1 the time fragment's; initView
     * replaces both Bundles before use.
     */
    private val bundles = arrayOfNulls<Bundle>(2)

    init {
        for (i in 0..1) {
            bundles[i] = Bundle()
        }
    }

    override fun createPresenter(): InstrumentDataBaseDetilsPresenter {
        return InstrumentDataBaseDetilsPresenter(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_dbdetail_thirdtp)
        // Binding must come before initInfo, which dereferences the bound views with !! and would
        // throw on a null view.
        ButterKnife.bind(this)

        // Order matters: initClickLister needs dbtitle and the mPopRightFuc created in initInfo;
        // in reverse, the safe call would skip setting the label listener without any error.
        initInfo()
        initClickLister()
        initView()
    }


    /**
     * 数据初始化
     */
    private fun initInfo() {
        href = intent.getStringExtra("href")
        href_title = intent.getStringExtra("allhref")
        detail_id = intent.getStringExtra("detail_id")
        dbtitle = intent.getStringExtra("title")
        type = intent.getStringExtra("type")
        this.commonId = intent?.getStringExtra("commonId");
        // The title first shows the "me_id" extra; setTitleHead can replace it later.
        tvDetilsTitle!!.text = intent.getStringExtra("me_id")

        mPopRightFuc = PopRightFuc(this, getFirebaseAnalytics(), href, href_title, dbtitle)
        mPopRightFuc?.commonId = commonId;
        mPopRightFuc?.mStatisticPageStr = "详情页"
        // The comment view starts hidden when there is no "name" extra; setContentHead makes it
        // visible again.
        if (intent.getStringExtra("name") == null) {
            tvDetilsComment!!.visibility = View.GONE

        } else {
            tvDetilsComment!!.text = intent.getStringExtra("name")
        }
        // "down" defaults to true, so only an explicit false hides the tab bar and removes the
        // container padding.
        if (!intent.getBooleanExtra("down", true)) {
            tabRgMenu!!.visibility = View.GONE
            realtabcontent!!.setPadding(0, 0, 0, 0)
        }

    }

    fun initClickLister() {
        showBackLable()
        //数据库入口标签
        setTitle(dbtitle, 2) {
            mPopRightFuc?.upLoadingStatistics("数据库导航快捷入口")
            mPopDataBase()
        }
        //右上角入口
        setRightImg(R.drawable.icon_bullets) {
            mPopRightFuc?.upLoadingStatistics("右上角入口")
            mPopRightFuc?.show(it)
        }

        // onUrl supplies the share link built by getShareDBData, and onCollect forwards the id and
        // type to the presenter's onAddOne.
        mPopRightFuc?.mOnPopRightLabelClickLis = object : PopRightFuc.OnPopRightLabelClickListener {
            override fun onDBOutFile() {
            }

            override fun onUrl(): String {
                return getShareDBData()
            }

            /**
             * 收藏
             */
            override fun onCollect(id: String, type: Int) {
                mvpPresenter?.onAddOne(id, type)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with App.app.OnPause in onPause, so each visible period starts with starTime and
        // ends with OnPause.
        App.app.starTime(this)
    }

    override fun onPause() {
        super.onPause()
        App.app.OnPause()
    }


    /**
     * 导航
     */
    private fun mPopDataBase() {
        val popDataBase = PopDataBase()
        popDataBase.mPopDataBase(this)
    }

    override fun onHideLoading() {

    }

    override fun onLoadData(model: JSONObject) {

    }

    override fun onShowNull() {

    }

    override fun onShowNetError() {

    }

    override fun onConfig(model: ConfigViewModel) {

    }

    override fun onpression() {

    }

    override fun onTimeLineResult(dataBean: MutableList<TimeLinModel.DataBean>?) {

    }

    private fun initView() {
        fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        // After recreation, the FragmentManager restores fragments by tag; looking them up first
        // avoids adding a second copy to the same container.
        val restoredDetail = fragmentManager!!.findFragmentByTag("detail") as? ChineseJournalDBDetailFragment
        mDanbiaoDbFragment = restoredDetail ?: ChineseJournalDBDetailFragment()
        bundles[0] = Bundle()
        bundles[0]?.putString("href", href)
        bundles[0]?.putString("detail_id", intent.getStringExtra("detail_id"))
        bundles[0]?.putSerializable("norules", intent.getSerializableExtra("norules"))
        bundles[0]?.putSerializable("data", intent.getSerializableExtra("data"))
        bundles[0]?.putString("title", intent.getStringExtra("title"))
        bundles[0]?.putString("type", intent.getStringExtra("type"))
        // Arguments are set only on a new instance; a restored fragment keeps its saved arguments,
        // and the freshly built bundle goes unused.
        if (restoredDetail == null) {
            mDanbiaoDbFragment.arguments = bundles[0]
            fragmentTransaction.add(R.id.realtabcontent, mDanbiaoDbFragment, "detail")
        }
        val restoredTime = fragmentManager!!.findFragmentByTag("time") as? DBTimeFragment
        val mDataBaseTimeFragment = restoredTime ?: DBTimeFragment()
        bundles[1] = Bundle()
        bundles[1]?.putString("me_id", intent.getStringExtra("me_id"))
        bundles[1]?.putString("title", intent.getStringExtra("title"))
        // The hide/show pair runs only on a fresh add, so the detail tab is shown first; restored
        // fragments keep the visibility the manager saved, and the commit below may then be empty.
        if (restoredTime == null) {
            mDataBaseTimeFragment.arguments = bundles[1]
            fragmentTransaction.add(R.id.realtabcontent, mDataBaseTimeFragment, "time")
            fragmentTransaction.hide(mDataBaseTimeFragment)
            fragmentTransaction.show(mDanbiaoDbFragment)
        }
        fragmentTransaction.commit()
        // Each check change begins its own transaction; it is committed only for tab_detail or
        // tab_time, and the analytics event is skipped when dbtitle is null.
        tabRgMenu!!.setOnCheckedChangeListener { _, checkedId ->
            val fragmentTransaction = fragmentManager!!.beginTransaction()
            //id是一个int类型的变量，表示该组中被选中项控件的Id值
            if (checkedId == R.id.tab_detail) {
                val b = Bundle()
                b.putString("详情页", "药品详情")
                dbtitle?.let {
                    getFirebaseAnalytics().logEvent(it, b)
                }
                fragmentTransaction.hide(mDataBaseTimeFragment)
                fragmentTransaction.show(mDanbiaoDbFragment)
                fragmentTransaction.commit()
            } else if (checkedId == R.id.tab_time) {
                val b = Bundle()
                b.putString("详情页", "时光轴")
                dbtitle?.let {
                    getFirebaseAnalytics().logEvent(it, b)
                }
                fragmentTransaction.hide(mDanbiaoDbFragment)
                fragmentTransaction.show(mDataBaseTimeFragment)
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Builds the parameter map, then appends the query string that StringUtils.buildMap makes from
     * it to a fixed base address.
     */
    private fun getShareDBData(): String {
        val mapShare = java.util.HashMap<String, String>()
        var db_url_share: String
        // toString on a null href or detail_id puts the literal text "null" into the map.
        mapShare["href"] = href.toString()
        // When allhref was passed, it becomes the shared href and the original href rides along in
        // valderelAppConfig. For example href "a" and allhref "b" give href=b and
        // valderelAppConfig=side_current_href=a.
        if (href_title != null) {
            val side_href = StringBuffer("side_current_href=").append(href).toString()
            mapShare["href"] = href_title.toString()
            mapShare["valderelAppConfig"] = side_href
        }
        // The jump position is always "4" for this screen.
        mapShare["jump_position"] = "4"
        mapShare["detail_id"] = detail_id.toString()
        db_url_share = StringBuffer("https://db.pharmadata.example/mobileapp/openApp").append("?").append(StringUtils.buildMap(mapShare)).toString()
        LogUtil.e("url_share----$db_url_share")
        return db_url_share
    }


    /**
     * An empty title leaves the current text (the "me_id" extra) in place; rule 1 makes the title
     * open the popup.
     */
    fun setTitleHead(title: String, rule: Int) {
        if (!title.equals("")) {
            tvDetilsTitle!!.text = title
        }
        if (rule == 1) {
            onviewclistenr(tvDetilsTitle!!)
        }
    }

    /**
     * A non-empty comment also undoes the GONE set in initInfo when the "name" extra was missing.
     */
    fun setContentHead(comment: SpannableString, rule: Int) {
        if (comment.toString() != "") {
            tvDetilsComment!!.text = comment
            tvDetilsComment!!.visibility = View.VISIBLE
        }
        if (rule == 1) {
            onviewclistenr(tvDetilsComment!!)
        }
    }

    /**
     * An empty list changes nothing, so the labels view keeps whatever visibility the layout gave
     * it.
     */
    fun setLabes(labesArrayList: ArrayList<String>) {
        if (labesArrayList.size > 0) {
            labelProvince?.setLabels(labesArrayList)
            labelProvince?.visibility = View.VISIBLE
        }
    }

    /**
     * The empty-string check and the rule 1 popup work the same way as in setTitleHead.
     */
    fun setMoney(money: String, rule: Int) {
        if (!money.equals("")) {
            tvMoney!!.text = money
            tvMoney?.visibility = View.VISIBLE
        }
        if (rule == 1) {
            onviewclistenr(tvMoney!!)
        }
    }

    /**
     * Replaces any earlier click listener on the view; every tap opens PopVipShow with this
     * activity and null for all the other arguments.
     */
    private fun onviewclistenr(view: View) {
        view.setOnClickListener {
            PopVipShow.popshow(this@ChineseJournalDataBaseDetils, null, null, null, null, null)
        }
    }

}
