/*
 * Shows the registration database as three tabbed list fragments in a ViewPager, each browsing the
 * same data by a different key. The tabs are built on the first onResume, and each fragment gets
 * its arguments copied from this Activity's intent extras. Callers supply subscription state,
 * export settings and config through setExportPermissAndRss, and the subscribe button and the
 * top-right PopRightFuc menu read that state later. The menu asks this class for a share link
 * built from the current tab's filter map. Its export, collect and analyze actions go to the first
 * fragment.
 */
package com.valderel.android.ui.regist_database.regist_database_list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import com.valderel.android.R
import com.valderel.android.adapter.ViewPFAdapter
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.fragment.regist_database.RegistCompanyDataBaseListFragment
import com.valderel.android.fragment.regist_database.RegistDataBaseListFragment
import com.valderel.android.fragment.regist_database.RegistGroupNameDataBaseListFragment
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.pop.PerssionPopControl
import com.valderel.android.pop.PopDataBase
import com.valderel.android.pop.PopRightFuc
import com.valderel.android.ui.db_export.RegistDBOutFileActivity
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeConfirmationAct
import com.valderel.android.util.StringUtils
import java.io.Serializable

/**
 * The presenter type is generic, but createPresenter returns null, so this Activity never has a
 * presenter.
 */
class RegistDataBaseListAct<E : BasePresenter<*>?> : BaseActivity<E>() {
    @JvmField
    @BindView(R.id.tab_layout)
    var tab_layout: TabLayout? = null

    @JvmField
    @BindView(R.id.viewpager)
    var viewpager: ViewPager? = null

    @JvmField
    @BindView(R.id.iv_subscribe)
    var iv_subscribe: ImageView? = null
    /**
     * Holds the tab fragments in tab order (index 0 to 2), matching the titles list that initTab
     * passes to the adapter.
     */
    private val mFragments = ArrayList<Fragment>()
    private var dbtitle: String? = null
    /**
     * initInfo replaces this with the "commonId" extra, which is null when that extra is missing.
     */
    private var commonId: String? = "-1"
    private var href: String? = null
    private var mPopRightFuc: PopRightFuc? = null
    private var perssionPopControl: PerssionPopControl? = null
    /**
     * Kept so that shareDBData, onDbOutFile and the menu callbacks can read each fragment's filter
     * map and counts. All three are set by initTab and cleared in onDestroy.
     */
    private var fragment: RegistDataBaseListFragment? = null
    private var fragment1: RegistGroupNameDataBaseListFragment? = null
    private var fragment2: RegistCompanyDataBaseListFragment? = null

    /**
     * Subscription state: 0 = no permission, 2 = still loading, otherwise subscribable.
     */
    private var hasrss = 2
    /**
     * Null until setExportPermissAndRss runs. While it is null, the subscribe click with hasrss 0
     * shows no popup.
     */
    private var configViewModel: ConfigViewModel? = null

    // Share link for the currently selected tab, carrying its filter parameters
    private val shareDBData: String
        /**
         * Rebuilt on every read, so the menu's onUrl always gets the filters of the tab showing at
         * that moment.
         */
        private get() {
            val urlMap = HashMap<String?, Any?>()
            var valderelAppConfig = ""
            // Copies the filter map of the fragment under the current tab, with keys and values
            // turned into strings. An index outside 0–2 adds no filters and leaves valderelAppConfig
            // empty.
            when (viewpager!!.currentItem) {
                0 -> {
                    // The !! operators throw if initTab has not created the fragment yet or if
                    // getHashMap returns null.
                    for ((key, value) in fragment!!.getHashMap()!!) {
                        urlMap[key.toString()] = value.toString()
                    }
                    valderelAppConfig = "zhuceIndex=0"
                }
                1 -> {
                    for ((key, value) in fragment1!!.getHashMap()!!) {
                        urlMap[key.toString()] = value.toString()
                    }
                    valderelAppConfig = "zhuceIndex=1"
                }
                2 -> {
                    for ((key, value) in fragment2!!.getHashMap()!!) {
                        urlMap[key.toString()] = value.toString()
                    }
                    valderelAppConfig = "zhuceIndex=2"
                }
                else -> {
                }
            }
            // Example: on tab 1 with the filter {type=2}, the map becomes type=2, jump_position=3,
            // href, dbtitle and valderelAppConfig=zhuceIndex=1. A null href or dbtitle becomes the
            // text "null" through the string template. StringUtils.buildMap turns the map into the
            // text after "?".
            urlMap["jump_position"] = "3"
            urlMap["href"] = "$href"
            urlMap["dbtitle"] = "$dbtitle"
            urlMap["valderelAppConfig"] = valderelAppConfig
            return StringBuffer("https://db.site.example/mobileapp/openApp").append("?")
                    .append(StringUtils.buildMap(urlMap)).toString()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_regist_database_list)
        ButterKnife.bind(this)
        initInfo()
        // The subscribe button only gets a listener when href is exactly "zhuce". For any other
        // database, tapping it does nothing.
        if (href == "zhuce") {
            iv_subscribe!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // A user who is not logged in is sent to the login check, and nothing is
                    // logged or opened.
                    if (!LoginUtil.isLogin()!!) {
                        LoginUtil.checkLogin(this@RegistDataBaseListAct)
                        return
                    }
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "点击订阅", commonId, dbtitle)
                    AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_" + dbtitle + "_列表页_订阅", "")
                    // Branches on the value set by setExportPermissAndRss. 0 shows the
                    // no-permission popup, 2 shows a toast to wait, and any other value opens
                    // subscription confirmation.
                    if (hasrss == 0) {
                        // With no config yet, or no exclusive list in it, the no-permission case
                        // does nothing.
                        val exclusive = configViewModel?.getData()?.getNorules()?.exclusive
                        if (exclusive != null) {
                            initPerssionPop("rss", 1, exclusive)
                        }
                    } else if (hasrss == 2) {
                        toastShow("数据还在加载中，请稍等")
                    } else {
                        // "name" gets the Activity's title property, not dbtitle.
                        val intent = Intent(this@RegistDataBaseListAct, SubscribeConfirmationAct::class.java)
                        intent.putExtra("db_name", "zhuce")
                        intent.putExtra("name", title)
                        startActivity(intent)
                    }
                }
            })
        }
    }

    /**
     * Must run before initTab, which copies href, dbtitle and commonId into every fragment's
     * arguments.
     */
    private fun initInfo() {
        showBackLable()
        dbtitle = intent.getStringExtra("title")
        commonId = intent.getStringExtra("commonId")
        href = intent.getStringExtra("href")
        // Inside apply, this is the PopRightFuc, so the labelled this@RegistDataBaseListAct is
        // needed to read the Activity's commonId.
        mPopRightFuc = PopRightFuc(this, href, null, dbtitle).apply { this.commonId = this@RegistDataBaseListAct.commonId }
        mPopRightFuc?.mStatisticPageStr = "列表页"
        // Collect and analyze always go to the first fragment, whatever tab is showing. They do
        // nothing while that fragment is null.
        mPopRightFuc?.mOnPopRightLabelClickLis = (object : PopRightFuc.OnPopRightLabelClickListener {
            override fun onUrl(): String {
                return shareDBData
            }

            override fun onDBOutFile() {
                onDbOutFile()
            }

            override fun onCollect(id: String, type: Int) {
                fragment?.onAddOne(id, type)
            }

            override fun onAnalyze() {
                fragment?.analyze()
            }
        })
        // Logs the entry point, then shows the menu anchored to the tapped view.
        setRightImg(R.drawable.icon_bullets) { v ->
            mPopRightFuc?.upLoadingStatistics("右上角入口")
            mPopRightFuc?.show(v)
        }
        // Tapping the title opens the database navigation popup and logs that entry point.
        setTitle(dbtitle, 1) { v ->
            mPopDataBase()
            mPopRightFuc?.upLoadingStatistics("数据库导航快捷入口")
        }
    }

    /**
     * Reads the map and counts from the first fragment only, even when another tab is showing.
     */
    private fun onDbOutFile() {
        val map = fragment?.getHashMap()
        val allnum = fragment?.allnum
        val outdata = fragment?.outdata
        // Goes on unless either count equals 0. For example, allnum 120 with outdata 0 shows the
        // toast instead.
        if (allnum != 0 && outdata != 0) {
            val intent = Intent(applicationContext, RegistDBOutFileActivity::class.java)
            // The Serializable casts choose the matching putExtra overload. A value that is not
            // Serializable at runtime would throw ClassCastException.
            intent.putExtra("hashMap", map as Serializable?)
            intent.putExtra("title", dbtitle)
            intent.putExtra("commonId", commonId)
            intent.putExtra("url", href)
            intent.putExtra("num", allnum as Serializable?)
            intent.putExtra("outnum", outdata as Serializable?)
            intent.putExtra("configViewModel", configViewModel as Serializable?)
            startActivity(intent)
        } else {
            toastShow("数据还在请求中，请稍等")
        }
    }

    /**
     * Builds the three fragments with identical argument bundles, then wires the adapter, the page
     * and tab listeners, and the starting tab.
     */
    private fun initTab() {
        mFragments.clear()
        val titles = ArrayList<String>()
        titles.add("按受理号浏览")
        titles.add("按药品名称浏览")
        titles.add("按企业名称浏览")
        val intent = intent
        // Each bundle carries data, filter_list, href, title, commonId and is_atc. isfrom and
        // kuozhan_href are added only when isfrom equals "kuozhan".
        fragment = RegistDataBaseListFragment()
        val bundle = Bundle()
        bundle.putSerializable("data", intent.getSerializableExtra("data"))
        bundle.putSerializable("filter_list", intent.getSerializableExtra("filter_list"))
        bundle.putString("href", href)
        bundle.putString("title", dbtitle)
        bundle.putString("commonId", commonId)
        bundle.putBoolean("is_atc", intent.getBooleanExtra("is_atc", false))
        if (intent.getStringExtra("isfrom") != null && intent.getStringExtra("isfrom") == "kuozhan") {
            bundle.putString("isfrom", intent.getStringExtra("isfrom"))
            bundle.putString("kuozhan_href", intent.getStringExtra("kuozhan_href"))
        }
        fragment?.setArguments(bundle)
        mFragments.add(fragment!!)
        fragment1 = RegistGroupNameDataBaseListFragment()
        val bundle1 = Bundle()
        bundle1.putSerializable("data", intent.getSerializableExtra("data"))
        bundle1.putSerializable("filter_list", intent.getSerializableExtra("filter_list"))
        bundle1.putString("href", href)
        bundle1.putString("title", dbtitle)
        bundle1.putString("commonId", commonId)
        bundle1.putBoolean("is_atc", intent.getBooleanExtra("is_atc", false))
        if (intent.getStringExtra("isfrom") != null && intent.getStringExtra("isfrom") == "kuozhan") {
            bundle1.putString("isfrom", intent.getStringExtra("isfrom"))
            bundle1.putString("kuozhan_href", intent.getStringExtra("kuozhan_href"))
        }
        fragment1!!.setArguments(bundle1)
        mFragments.add(fragment1!!)
        fragment2 = RegistCompanyDataBaseListFragment()
        val bundle2 = Bundle()
        bundle2.putSerializable("data", intent.getSerializableExtra("data"))
        bundle2.putSerializable("filter_list", intent.getSerializableExtra("filter_list"))
        bundle2.putString("href", href)
        bundle2.putString("title", dbtitle)
        bundle2.putString("commonId", commonId)
        bundle2.putBoolean("is_atc", intent.getBooleanExtra("is_atc", false))
        if (intent.getStringExtra("isfrom") != null && intent.getStringExtra("isfrom") == "kuozhan") {
            bundle2.putString("isfrom", intent.getStringExtra("isfrom"))
            bundle2.putString("kuozhan_href", intent.getStringExtra("kuozhan_href"))
        }
        fragment2!!.setArguments(bundle2)
        mFragments.add(fragment2!!)
        // The adapter pairs titles and fragments by index, so both lists must keep the same order
        // and length.
        val adapter = ViewPFAdapter(supportFragmentManager, titles, mFragments)
        // Keeps the other pages alive while switching tabs, so their fragments are not rebuilt.
        viewpager?.setOffscreenPageLimit(3)
        viewpager?.setAdapter(adapter)
        viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Tabs 1 and 2 need login. If the user is not logged in, the block given to
            // checkLoginWithBlock moves back to tab 0, and no analytics event is sent for that
            // selection.
            override fun onPageSelected(position: Int) {
                when (position) {
                    1 -> {
                        if (!LoginUtil.isLogin()!!) {
                            LoginUtil.checkLoginWithBlock(this@RegistDataBaseListAct) {
                                viewpager?.setCurrentItem(0)
                            }
                            return
                        }
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "按药品名称", commonId, dbtitle)
                    }
                    2 -> {
                        if (!LoginUtil.isLogin()!!) {
                            LoginUtil.checkLoginWithBlock(this@RegistDataBaseListAct) {
                                viewpager?.setCurrentItem(0)
                            }
                            return
                        }
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "按企业名称", commonId, dbtitle)
                    }
                    0 -> AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "按受理号", commonId, dbtitle)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Tab labels come from the adapter's titles. The added tab listener's callbacks are all
        // empty.
        tab_layout!!.setupWithViewPager(viewpager)
        tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Picks the starting tab from the "zhuceIndex" extra. The page listener is already
        // attached, so moving to tab 1 or 2 here also runs the login check. Any other value leaves
        // the pager on page 0.
        when (intent.getStringExtra("zhuceIndex")) {
            "0" -> {
                viewpager?.currentItem = 0
            }
            "1" -> {
                viewpager?.currentItem = 1
            }
            "2" -> {
                viewpager?.currentItem = 2
            }
            else -> {
            }
        }
    }

    /**
     * Creates one PerssionPopControl on first use and shares it with the message overload below.
     * The cast needs the passed list to be an ArrayList at runtime.
     */
    fun initPerssionPop(mPermiss: String?, type: Int, array: List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>) {
        if (perssionPopControl == null) {
            perssionPopControl = PerssionPopControl(this, dbtitle, "" + commonId, 1)
        }
        perssionPopControl?.show(mPermiss, type, array as ArrayList<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean?>)
    }

    fun initPerssionPop(msg: String) {
        if (perssionPopControl == null) {
            perssionPopControl = PerssionPopControl(this, dbtitle, "" + commonId, 1)
        }
        perssionPopControl?.show(msg)
    }

    private fun mPopDataBase() {
        PopDataBase().mPopDataBase(this)
    }

    /**
     * Until this is called, hasrss stays 2 (loading) and configViewModel stays null. A null
     * commPermiss keeps the menu's previous value.
     */
    fun setExportPermissAndRss(isShowAnalyze: Boolean, rss: Int, commPermiss: String?, mShareTitle: String?,
                               mShareDescription: String?, configViewModel: ConfigViewModel) {
        mPopRightFuc?.isShowAnalyze = isShowAnalyze
        // Throws if the first fragment exists but its outdata is still null.
        fragment?.let { mPopRightFuc?.outdata = it.outdata!! }
        if (commPermiss != null) {
            mPopRightFuc?.commPermiss = commPermiss
        }
        mPopRightFuc?.arrayList = configViewModel.getData()?.getOutconf()
        mPopRightFuc?.mShareTitle = mShareTitle ?: ""
        mPopRightFuc?.mShareDescription = mShareDescription ?: ""
        hasrss = rss
        this.configViewModel = configViewModel
    }

    /**
     * Passes straight to the menu's export handler with the given permission and count.
     */
    fun export(commPermiss: String?, outdata: Int?) {
        mPopRightFuc?.click_export(commPermiss, outdata)
    }

    /**
     * Drops the fragment references before the Activity is torn down.
     */
    override fun onDestroy() {
        fragment = null
        fragment1 = null
        fragment2 = null
        super.onDestroy()
    }

    /**
     * Tabs are built only when the tab layout has none, so only the first resume after creation
     * builds them. setScrollPosition then moves the indicator to the page chosen by zhuceIndex.
     */
    override fun onResume() {
        super.onResume()
        App.app.starTime(this)
        if (tab_layout!!.tabCount == 0) {
            initTab()
            tab_layout!!.setScrollPosition(viewpager?.currentItem ?: 0, 0f, true)
        }
        // Runs on every resume, not only the first.
        mPopRightFuc?.collectDB()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with App.app.starTime in onResume.
        App.app.OnPause()
    }

    /**
     * Returning null means this Activity has no presenter.
     */
    override fun createPresenter(): E? {
        return null
    }
}
