/*
 * Shows a database list screen with extra analysis tabs, chosen by the "href" extra, next to the
 * main list. onCreate binds views, then initInfo reads the intent extras and creates the
 * PopRightFuc menu. It builds the screen at once if a ConfigViewModel came in the intent;
 * otherwise it asks the presenter, and onConfigView builds it later. initView makes the fragments
 * and initFragmentTab adds them all to one container, hidden except the list, with tab clicks
 * switching which one shows. The list fragment's data reaches the menu through the public setters
 * and listener callbacks, and PopRightFuc must exist before any of them run.
 */
package com.valderel.android.ui.intelligent_analysis_db

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.valderel.android.R
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.fragment.anaylysis_db_list_fragment.anaylysis_db_list.AnaylysisDBListFragment
import com.valderel.android.fragment.anaylysis_db_list_fragment.center.AnaylysisDBCenterFragment
import com.valderel.android.fragment.anaylysis_db_list_fragment.right.AnaylysisDBRightFragment
import com.valderel.android.fragment.dailiangcaigou.BatchAnalysisFragment
import com.valderel.android.fragment.dailiangcaigou.EnterpriseFragment
import com.valderel.android.fragment.dailiangcaigou.VarietyAnalysisFragment
import com.valderel.android.fragment.winbid_db.WinDidDbCommAnalyzeFragment
import com.valderel.android.fragment.winbid_db.WinDidDbDurgAnalyzeFragment
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.pop.PopDataBase
import com.valderel.android.pop.PopRightFuc
import com.valderel.android.ui.db_export.RegistDBOutFileActivity
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.util.DensityUtil
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.PutcheckUtil
import com.valderel.android.util.StringUtils

/**
 * Acts as the presenter's View; the presenter reports config loading through onConfigView and the
 * page-state callbacks near the end of the class.
 */
class IntelligentAnaylysisDBListAct : BaseActivity<IntelligentAnaylysisDBListPresenter>(), IntelligentAnaylysisDBListDate.View {

    @BindView(R.id.tablayout)
    @JvmField
    var tablayout: TabLayout? = null
    /**
     * Comes either from the "configViewModel" intent extra or from the JSON parsed in
     * onConfigView; if it is still null in initInfo, a remote load starts.
     */
    private var configViewModel: ConfigViewModel? = null

    @BindView(R.id.container)
    lateinit var container: LinearLayout

    private var fragmentManager: FragmentManager? = null
    /**
     * Assigned in initInfo during onCreate, so onResume and the fragment callbacks can use it only
     * after onCreate has run.
     */
    private lateinit var mPopRightFuc: PopRightFuc
    /**
     * Picks which analysis fragments initView creates and how onSaveFilter and onActivityResult
     * route their data; it is also the key sent to the presenter when loading config.
     */
    private var href: String? = null
    /**
     * Filled from the "allhref" extra; when non-null it changes the shared link built in
     * getShareDBData.
     */
    private var href_title: String? = null
    /**
     * Only the fragments that match the current href are created; the others stay null, and every
     * call to them uses ?. so it does nothing.
     */
    private var mAnaylysisDBListFragment: AnaylysisDBListFragment? = null
    private var mAnaylysisDBCenterFragment: AnaylysisDBCenterFragment? = null
    private var mAnaylysisDBRightFragment: AnaylysisDBRightFragment? = null
    private var batchAnalysisFragment: BatchAnalysisFragment? = null
    private var varietyAnalysisFragment: VarietyAnalysisFragment? = null
    private var enterpriseFragment: EnterpriseFragment? = null
    private var winDidDbDurgAnalyzeFragment: WinDidDbDurgAnalyzeFragment? = null
    private var winDidDbCommAnalyzeFragment: WinDidDbCommAnalyzeFragment? = null
    @JvmField
    @BindView(R.id.comm_title)
    var commTitle: TextView? = null
    @JvmField
    @BindView(R.id.comm_history_lable)
    var commHistoryLable: ImageView? = null
    private var dbtitle: String? = null
    /**
     * The "-1" default does not survive onCreate: initInfo overwrites it with the "commonId"
     * extra, which can be null.
     */
    private var commonId: String? = "-1"
    override fun createPresenter(): IntelligentAnaylysisDBListPresenter {
        return IntelligentAnaylysisDBListPresenter(this)
    }

    /**
     * ButterKnife.bind must come before initInfo, because initInfo sets up commHistoryLable, and
     * initView later uses tablayout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_intelligent_analysis_db_list)
        ButterKnife.bind(this)
        init_view(container)
        initInfo()
    }

    private fun initInfo() {
        showBackLable()
        dbtitle = intent.getStringExtra("title")
        href = intent.getStringExtra("href")
        href_title = intent.getStringExtra("allhref")
        commonId = intent.getStringExtra("commonId")
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "数据列表", commonId, dbtitle)
        mPopRightFuc = PopRightFuc(this, href, href_title, dbtitle)
        mPopRightFuc.commonId = commonId
        mPopRightFuc.mStatisticPageStr = "列表页"
        commHistoryLable?.visibility = View.VISIBLE
        commHistoryLable?.setImageResource(R.drawable.icon_bullets)
        // The is-check ignores an extra of any other type, which then triggers the remote load
        // below.
        val configViewModelTemp = intent.getSerializableExtra("configViewModel")
        if (configViewModelTemp is ConfigViewModel) configViewModel = configViewModelTemp
        // Without config, the loading state shows and initView/initClickList wait for
        // onConfigView; with config, both run now. In both paths initView runs before
        // initClickList.
        if (configViewModel == null) {
            pageStateManager?.showLoading()
            mvpPresenter.onConfigView(href)
        } else {
            initView()
            initClickList()
        }
    }

    /**
     * The title click opens the database navigation popup and logs that entry point.
     */
    private fun initClickList() {
        setTitle(dbtitle, 1) {
            mPopDataBase()
            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "数据库导航快捷入口", commonId, dbtitle)
        }
        // Links the popup's share, export, collect and analyze actions to this activity and the
        // list fragment; collect and analyze do nothing while the list fragment is null.
        mPopRightFuc.mOnPopRightLabelClickLis = (object : PopRightFuc.OnPopRightLabelClickListener {
            override fun onUrl(): String {
                return getShareDBData()
            }

            override fun onDBOutFile() {
                onDbOutFile()
            }

            override fun onCollect(id: String, type: Int) {
                mAnaylysisDBListFragment?.onAddOne(id, type)
            }

            override fun onAnalyze() {
                mAnaylysisDBListFragment?.analyze()
            }
        })
        // The top-right icon opens the popup anchored to the icon and sends a statistics upload.
        commHistoryLable?.setOnClickListener {
            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "右上角入口", commonId, dbtitle)
            mPopRightFuc.show(it)
            mPopRightFuc.upLoadingStatistics("数据库导航快捷入口")
        }
    }

    /**
     * Blocks export while either count is zero, which is taken to mean the list is still loading.
     * && binds tighter than ||, so the test is (allnum == 0) or (outdata == 0). Example: allnum =
     * 120, outdata = 0 shows the wait toast; allnum = 120, outdata = 50 continues. Null counts
     * pass the check.
     */
    private fun onDbOutFile() {
        val hashMap = mAnaylysisDBListFragment?.getHashMap()
        val allnum = mAnaylysisDBListFragment?.allnum
        val outdata = mAnaylysisDBListFragment?.outdata
        if (allnum != null && allnum == 0 || outdata != null && outdata == 0) {
            toastShow("数据还在请求中，请稍等")
            return
        }
        // Sends the list fragment's current filter map, both counts and its own config to the
        // export screen, so the export uses what the list shows.
        val intent = Intent(applicationContext, RegistDBOutFileActivity::class.java)
        intent.putExtra("hashMap", hashMap)
        intent.putExtra("title", dbtitle)
        intent.putExtra("commonId", commonId)
        intent.putExtra("url", href)
        intent.putExtra("num", allnum)
        intent.putExtra("outnum", outdata)
        intent.putExtra("configViewModel", mAnaylysisDBListFragment?.configView)

        startActivity(intent)
    }

    /**
     * Copies the list fragment's current outdata into the popup so its export entry reflects the
     * latest count.
     */
    fun setIsout(isout: Int) {
        mPopRightFuc.outdata = mAnaylysisDBListFragment?.outdata
    }

    fun setIsAnalyze(isanalyze: Boolean) {
        mPopRightFuc.isShowAnalyze = isanalyze
    }

    /**
     * Share title and description are changed only when the new value is non-null, so earlier
     * values stay otherwise; the export option list is taken from the given config's outconf, or
     * set to null when there is no config.
     */
    fun setPermissSharetitle(commpermiss: String?, configViewModel: ConfigViewModel?, mShareTitle: String?, mShareDescription: String?) {
        mPopRightFuc.commPermiss = commpermiss
        mPopRightFuc.arrayList = configViewModel?.data?.outconf
        mShareTitle?.let { mPopRightFuc.mShareTitle = it }
        mShareDescription?.let { mPopRightFuc.mShareDescription = it }
    }

    /**
     * Stricter than onDbOutFile: outdata must be non-null and non-zero. Example: outdata = null or
     * 0 shows the wait toast, while outdata = 35 calls click_export with the stored permission and
     * 35.
     */
    fun clickExport() {
        val outdata = mAnaylysisDBListFragment?.outdata
        if (outdata != null && outdata != 0) {
            mPopRightFuc.click_export(mPopRightFuc.commPermiss, outdata)
        } else {
            toastShow("数据还在请求中，请稍等")
        }
    }

    /**
     * Builds the share link: the list fragment's filter entries are copied as strings, then href,
     * the optional valderelAppConfig and jump_position are written over any filter keys with the
     * same names, and StringUtils.buildMap turns the map into the query string.
     */
    private fun getShareDBData(): String {
        val stringBuffer: StringBuffer
        val sb = HashMap<String, String>()
        val hashMap = mAnaylysisDBListFragment?.getHashMap()
        val set = hashMap?.entries
        val iterator = set?.iterator()
        if (iterator != null) {
            while (iterator.hasNext()) {
                val element = iterator.next()
                val key = element.key.toString()
                val value = element.value.toString() + ""
                sb[key] = value
            }
        }
        // Written after the filter copy, so it replaces any "href" filter key; href!! throws if
        // the activity was opened without an "href" extra.
        sb["href"] = href!!
        // When an allhref is present, the shared link points at that page, and the current href
        // travels inside valderelAppConfig. For example, href = "pqf" with href_title = "x" gives
        // href=x, valderelAppConfig=side_current_href=pqf and jump_position=3.
        if (null != href_title) {
            stringBuffer = StringBuffer("side_current_href=")
            stringBuffer.append(href)
            sb["href"] = href_title!!
            sb["valderelAppConfig"] = stringBuffer.toString()//这是设置打开指定栏目的url
        }
        // Fixed value that always overwrites any filter key of the same name.
        sb["jump_position"] = "3"//3是数据库
        val url = StringBuffer("https://db.app.example/mobileapp/openApp")
        url.append("?")
        url.append(StringUtils.buildMap(sb))
        return url.toString()
    }

    /**
     * Passes the list fragment most intent extras plus the resolved config, href, commonId and
     * allhref. Any href other than the three cases below adds no tabs and no fragments, and the
     * transaction is never committed.
     */
    private fun initView() {
        fragmentManager = supportFragmentManager
        val transaction = fragmentManager?.beginTransaction()
        mAnaylysisDBListFragment = AnaylysisDBListFragment()
        val bundle = Bundle()
        bundle.putString("type", intent.getStringExtra("type"))
        bundle.putSerializable("configViewModel", configViewModel)
        bundle.putSerializable("kuozhan_href", intent.getStringExtra("kuozhan_href"))
        bundle.putString("href", href)
        bundle.putString("commonId", commonId)
        bundle.putString("allhref", href_title)
        bundle.putSerializable("filter_list", intent.getSerializableExtra("filter_list"))
        bundle.putString("isfrom", intent.getStringExtra("isfrom"))
        bundle.putBoolean("is_atc", intent.getBooleanExtra("is_atc", false))
        bundle.putSerializable("data", intent.getSerializableExtra("data"))
        bundle.putString("title", intent.getStringExtra("title"))
        mAnaylysisDBListFragment!!.setArguments(bundle)
        when (href) {
            "pqf" -> {
                // The indicator is 40dp tall, with c_33 text for unselected tabs and white text
                // for the selected one.
                tablayout?.setSelectedTabIndicatorHeight(DensityUtil.dp2px(this, 40f))
                tablayout?.setTabTextColors(ContextCompat.getColor(this, R.color.c_33), ContextCompat.getColor(this, R.color.white))
                mAnaylysisDBCenterFragment = AnaylysisDBCenterFragment()
                val bundle1 = Bundle()
                bundle1.putSerializable("data", intent.getSerializableExtra("data"))
                bundle1.putSerializable("title", dbtitle)
                bundle1.putString("href", href)
                bundle1.putSerializable("commonId", commonId)
                bundle1.putString("name", "检品分析")
                mAnaylysisDBCenterFragment!!.setArguments(bundle1)
                mAnaylysisDBRightFragment = AnaylysisDBRightFragment()
                val bundle2 = Bundle()
                bundle2.putSerializable("data", intent.getSerializableExtra("data"))
                bundle2.putString("title", dbtitle)
                bundle2.putSerializable("commonId", commonId)
                bundle2.putString("href", href)
                bundle2.putString("name", "企业分析")
                mAnaylysisDBRightFragment!!.setArguments(bundle2)
                // The list plus two analysis tabs; null for the fourth fragment and third title
                // means tab 3 is never added.
                initFragmentTab(transaction, mAnaylysisDBListFragment!!, mAnaylysisDBCenterFragment!!, mAnaylysisDBRightFragment!!, null, "检品分析", "企业分析", null)
            }
            "yaopinzhongbiao" -> {
                tablayout?.setSelectedTabIndicatorHeight(DensityUtil.dp2px(this, 40f))
                tablayout?.setTabTextColors(ContextCompat.getColor(this, R.color.c_33), ContextCompat.getColor(this, R.color.white))
                winDidDbDurgAnalyzeFragment = WinDidDbDurgAnalyzeFragment()
                val bundle1 = Bundle()
                bundle1.putSerializable("data", intent.getSerializableExtra("data"))
                bundle1.putSerializable("title", dbtitle)
                bundle1.putSerializable("commonId", commonId)
                bundle1.putSerializable("href", href)
                winDidDbDurgAnalyzeFragment!!.setArguments(bundle1)
                winDidDbCommAnalyzeFragment = WinDidDbCommAnalyzeFragment()
                val bundle2 = Bundle()
                bundle2.putSerializable("data", intent.getSerializableExtra("data"))
                bundle2.putSerializable("title", dbtitle)
                bundle2.putSerializable("href", href)
                bundle2.putSerializable("commonId", commonId)
                winDidDbCommAnalyzeFragment!!.setArguments(bundle2)
                initFragmentTab(transaction, mAnaylysisDBListFragment!!, winDidDbDurgAnalyzeFragment!!, winDidDbCommAnalyzeFragment!!, null, "药品分析", "企业分析", null)
            }
            "dailiangcaigounew" -> {
                // These three are built through newInstance factories with the config instead of
                // hand-made bundles.
                batchAnalysisFragment = BatchAnalysisFragment.newInstance(href, dbtitle, commonId, configViewModel)
                varietyAnalysisFragment = VarietyAnalysisFragment.newInstance(href, dbtitle, commonId, configViewModel)
                enterpriseFragment = EnterpriseFragment.newInstance(href, dbtitle, commonId, configViewModel)
                // The only layout with four tabs; enterpriseFragment becomes tab 3.
                initFragmentTab(transaction, mAnaylysisDBListFragment!!, batchAnalysisFragment!!, varietyAnalysisFragment!!, enterpriseFragment, "批次分析", "品种分析", "企业分析")
            }
            else -> {
            }
        }
    }

    /**
     * Tab positions are fixed: 0 is the list, 1 shows the center parameter, 2 the right parameter
     * and 3 the optional fourth fragment. The listener is added after the tabs, so the first tab's
     * automatic selection does not call it; the starting view comes from the hide calls in this
     * transaction.
     */
    fun initFragmentTab(transaction: FragmentTransaction?, mAnaylysisDBListFragment: Fragment, mAnaylysisDBCenterFragment: Fragment, mAnaylysisDBRightFragment: Fragment, mFourthFragment: Fragment?, title: String, title2: String, title3: String?) {
        tablayout?.let { it.addTab(it.newTab().setText("数据列表")) }
        tablayout?.let { it.addTab(it.newTab().setText(title)) }
        tablayout?.let { it.addTab(it.newTab().setText(title2)) }
        if (null != title3) {
            tablayout?.let { it.addTab(it.newTab().setText(title3)) }
        }
        // The fourth fragment is added and hidden right away, so tab 3 only has to show it.
        if (null != mFourthFragment) {
            transaction?.add(R.id.realtabcontent, mFourthFragment)
            transaction?.hide(mFourthFragment)
        }
        // All fragments share realtabcontent. The list is added last and is the only one left
        // visible, so the screen opens on tab 0.
        transaction?.add(R.id.realtabcontent, mAnaylysisDBRightFragment)
        transaction?.add(R.id.realtabcontent, mAnaylysisDBCenterFragment)
        transaction?.add(R.id.realtabcontent, mAnaylysisDBListFragment)
        transaction?.hide(mAnaylysisDBRightFragment)
        transaction?.hide(mAnaylysisDBCenterFragment)
        transaction?.commit()
        tablayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Uses the activity's fragmentManager field, set to supportFragmentManager in
                // initView, and starts a new transaction for each selection.
                val fragmentManager = this@IntelligentAnaylysisDBListAct.fragmentManager
                val transaction = fragmentManager?.beginTransaction()
                when (tab.position) {
                    0 -> {
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "数据列表", commonId, dbtitle)
                        commHistoryLable?.visibility = View.VISIBLE
                        commTitle?.text = dbtitle
                        // setCompoundDrawables draws with the drawable's own bounds, so the bounds
                        // are set to its minimum size first; this puts back the dropdown arrow
                        // removed on the other tabs.
                        val drawable: Drawable? = resources.getDrawable(R.drawable.ic_arrow_litter)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        commTitle?.setCompoundDrawables(null, null, drawable, null)
                        commTitle?.isEnabled = true
                        transaction?.hide(mAnaylysisDBCenterFragment)
                        transaction?.hide(mAnaylysisDBRightFragment)
                        transaction?.show(mAnaylysisDBListFragment)
                        if (mFourthFragment != null) transaction?.hide(mFourthFragment)
                        transaction?.commit()
                    }
                    1 -> {
                        // A guest is sent to the login check and returns before the transaction,
                        // so the fragment, title and icon on screen stay as they were.
                        if (!LoginUtil.isLogin()) {
                            LoginUtil.checkLogin(this@IntelligentAnaylysisDBListAct)
                            return
                        }
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", title, commonId, dbtitle)
                        // The analysis tabs hide the history icon and disable the title with its
                        // arrow removed; tab 0 restores all three.
                        commHistoryLable?.visibility = View.GONE
                        commTitle?.text = title
                        commTitle?.setCompoundDrawables(null, null, null, null)
                        commTitle?.isEnabled = false
                        transaction?.hide(mAnaylysisDBListFragment)
                        transaction?.hide(mAnaylysisDBRightFragment)
                        transaction?.show(mAnaylysisDBCenterFragment)
                        if (mFourthFragment != null) transaction?.hide(mFourthFragment)
                        transaction?.commit()
                    }
                    2 -> {
                        if (!LoginUtil.isLogin()) {
                            LoginUtil.checkLogin(this@IntelligentAnaylysisDBListAct)
                            return
                        }
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", title2, commonId, dbtitle)
                        commHistoryLable?.visibility = View.GONE
                        commTitle?.text = title2
                        commTitle?.setCompoundDrawables(null, null, null, null)
                        commTitle?.isEnabled = false
                        transaction?.hide(mAnaylysisDBListFragment)
                        transaction?.hide(mAnaylysisDBCenterFragment)
                        transaction?.show(mAnaylysisDBRightFragment)
                        if (mFourthFragment != null) transaction?.hide(mFourthFragment)
                        transaction?.commit()
                    }
                    3 -> {
                        if (!LoginUtil.isLogin()) {
                            LoginUtil.checkLogin(this@IntelligentAnaylysisDBListAct)
                            return
                        }
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", title3, commonId, dbtitle)
                        commHistoryLable?.visibility = View.GONE
                        commTitle?.text = title3
                        commTitle?.setCompoundDrawables(null, null, null, null)
                        commTitle?.isEnabled = false
                        transaction?.hide(mAnaylysisDBListFragment)
                        transaction?.hide(mAnaylysisDBCenterFragment)
                        transaction?.hide(mAnaylysisDBRightFragment)
                        // The null check matters only for layouts without a fourth fragment, and
                        // those never add tab 3.
                        if (mFourthFragment != null) transaction?.show(mFourthFragment)
                        transaction?.commit()
                    }
                }
            }

            // Reselecting the current tab does nothing, so it does not rerun the login check or
            // log analytics.
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun mPopDataBase() {
        val popDataBase = PopDataBase()
        popDataBase.mPopDataBase(this)
    }

    /**
     * Passes the list's saved filters to the analysis fragments chosen by href; a fragment that
     * initView did not create for this href is skipped by ?..
     */
    fun onSaveFilter(castParams: HashMap<String, String>?) {

        when (href) {
            "pqf" -> {//检品分析
                mAnaylysisDBCenterFragment?.setFilter(castParams)
                mAnaylysisDBRightFragment?.setFilter(castParams)
            }
            "dailiangcaigounew" -> {
                winDidDbDurgAnalyzeFragment?.setFilter(castParams)
                winDidDbCommAnalyzeFragment?.setFilter(castParams)
            }
            "yaopinzhongbiao" -> {//药品中标
                winDidDbDurgAnalyzeFragment?.setFilter(castParams)
                winDidDbCommAnalyzeFragment?.setFilter(castParams)
            }
        }
    }

    /**
     * Runs on every resume, so the popup's collect state is refreshed after returning from other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        App.app.starTime(this)
        mPopRightFuc.collectDB()
    }

    override fun onPause() {
        super.onPause()
        App.app.OnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        PutcheckUtil.delteall()
    }

    /**
     * Needs RESULT_OK and a non-null "type" extra, and sends "name" to one fragment by href and
     * type. For "pqf" and "yaopinzhongbiao", the exact drug type goes to the first analysis
     * fragment and any other type to the second; for "dailiangcaigounew", only the two listed
     * types match. Example: href "pqf" with type "drug_pfd" and name "A" calls setName("A") on the
     * center fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (href) {
            "pqf" -> {
                if (resultCode == RESULT_OK && null != data && null != data.getStringExtra("type") && data.getStringExtra("type") == "drug_pfd") {
                    mAnaylysisDBCenterFragment?.setName(data.getStringExtra("name"))
                } else if (null != data && resultCode == RESULT_OK && null != data.getStringExtra("type")) {
                    mAnaylysisDBRightFragment?.setName(data.getStringExtra("name"))
                }
            }
            "yaopinzhongbiao" -> {
                if (resultCode == RESULT_OK && null != data && null != data.getStringExtra("type") && data.getStringExtra("type") == "drug_yaopinzhongbiao") {
                    winDidDbDurgAnalyzeFragment?.setName(data.getStringExtra("name"))
                } else if (null != data && resultCode == RESULT_OK && null != data.getStringExtra("type")) {
                    winDidDbCommAnalyzeFragment?.setName(data.getStringExtra("name"))
                }
            }
            "dailiangcaigounew" -> {
                if (resultCode == RESULT_OK && null != data && null != data.getStringExtra("type") && data.getStringExtra("type") == "qy_dlcg") {
                    enterpriseFragment?.setName(data.getStringExtra("name"))
                } else if (null != data && resultCode == RESULT_OK && null != data.getStringExtra("type") && data.getStringExtra("type") == "yp_dlcg") {
                    varietyAnalysisFragment?.setName(data.getStringExtra("name"))
                }
            }
        }
    }

    /**
     * Called by the presenter when loading ends, to swap the loading state for the content.
     */
    override fun onHideLoading() {
        pageStateManager?.showContent()
    }

    /**
     * An empty result shows the error page, and a network failure shows the network-error page
     * below.
     */
    override fun onShowNull() {
        pageStateManager?.showError()
    }

    override fun onShowNetError() {
        pageStateManager?.showNetError()
    }

    /**
     * A parse exception is ignored and configViewModel stays null, yet the view and listeners are
     * still built. A null jsonObject becomes the text "null" through Kotlin's nullable toString
     * before parsing.
     */
    override fun onConfigView(jsonObject: JsonObject?) {
        try {
            configViewModel = JsonUtils.jsonToObject(jsonObject.toString(), ConfigViewModel::class.java)
        } catch (e: Exception) {
        }
        initView()
        initClickList()
    }

}
