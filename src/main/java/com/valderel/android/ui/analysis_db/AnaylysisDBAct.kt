/*
 * Hosts three analysis fragments under one tab bar and a shared filter popup. onCreate reads the
 * launching intent into fields: title, id, the serializable "data" map, a filter list and an
 * optional "visualization" bean. initView then adds all three fragments to R.id.realtabcontent in
 * one transaction, showing the first and hiding the rest, and a tab listener swaps which one is
 * visible. The screen-filter list arrives separately through initSrceenData. Tapping the right
 * label opens initPopSrceen, which writes or removes "filter_condition" in the shared hashMap and
 * passes that same map to all three fragments.
 */
package com.valderel.android.ui.analysis_db

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.tabs.TabLayout
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDataBaseKeySrceenResutl
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.fragment.anaylysis_db_list_fragment.center.AnaylysisDBCenterFragment
import com.valderel.android.fragment.anaylysis_db_list_fragment.left.AnaylysisDBLeftFragment
import com.valderel.android.fragment.anaylysis_db_list_fragment.right.AnaylysisDBRightFragment
import com.valderel.android.modle.ConfigViewModel.DataBean.NorulesBean.NoPerssionBean
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean
import com.valderel.android.util.PutcheckUtil
import com.valderel.android.wight.popwindow.PopWindow

class AnaylysisDBAct<E : BasePresenter<*>> : BaseActivity<E>() {
    private var dbtitle: String? = null
    private var commonId: String? = null
    private var mAnaylysisDBLeftFragment: AnaylysisDBLeftFragment? = null
    private var mAnaylysisDBCenterFragment: AnaylysisDBCenterFragment? = null
    private var mAnaylysisDBRightFragment: AnaylysisDBRightFragment? = null
    private var fragmentManager: FragmentManager? = null
    private var adapter: AdapterDataBaseKeySrceenResutl? = null
    /**
     * Starts empty and is replaced only by initSrceenData; the filter popup opens only while it
     * holds at least one item.
     */
    private var arraySreenList = java.util.ArrayList<ScrennListBean>()
    private var href: String? = null
    /**
     * The intent's "data" map, read in initInfo. The popup edits this one object and hands the
     * same reference to every fragment's setFilter, so all three see the same condition.
     */
    private var hashMap: HashMap<String, String>? = null
    /**
     * The "filter_condition" value present at launch, kept so onDestroy can write it back to
     * PutcheckUtil.
     */
    private var filterStr: String? = null
    /**
     * The "filterArray" extra from launch, also written back to PutcheckUtil in onDestroy.
     */
    private var filterlist: ArrayList<String>? = null
    /**
     * When present, the filter label is never made visible, and the bean is forwarded to each
     * fragment under "visualization".
     */
    private var noPerssionBean: NoPerssionBean? = null


    @JvmField
    @BindView(R.id.comm_title)
    var commTitle: TextView? = null

    @JvmField
    @BindView(R.id.tablayout)
    var tablayout: TabLayout? = null

    @JvmField
    @BindView(R.id.comm_right_lable)
    var commRightyLable: TextView? = null

    /**
     * ButterKnife must bind before initInfo, which touches commRightyLable. initInfo must run
     * before initView, which reads commonId, dbtitle and noPerssionBean into the fragment
     * arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_intelligent_analysis_db_list)
        ButterKnife.bind(this)
        initInfo()
        initView()
    }

    private fun initInfo() {
        showBackLable()
        if (null != intent) {
            dbtitle = intent.getStringExtra("title")
            commonId = intent.getStringExtra("commonId")
            if (intent != null) {
                // An absent extra gives null, and filterStr stays null. This is a plain cast, not
                // as?, so an extra of another type throws here.
                hashMap = intent.getSerializableExtra("data") as HashMap<String, String>?
                if (hashMap != null) {
                    filterStr = hashMap!!["filter_condition"]
                }
            }
            if (getIntent() != null) {
                filterlist = getIntent().getSerializableExtra("filterArray") as ArrayList<String>?
            }
            // The safe cast turns a missing or differently typed extra into null, which the rest
            // of the class treats as "no bean".
            noPerssionBean = intent.getSerializableExtra("visualization") as? NoPerssionBean
        }
        AnalyticsStaticInnerSingleton.getInstance()
            .addAnalytics("列表页分析内", "智能分析", commonId, dbtitle.toString())
        href = intent.getStringExtra("href")
        setTitle("智能分析")
        if (noPerssionBean == null) {
            val tinyDrawable =
                resources.getDrawable(R.drawable.icon_screen02)
            // setCompoundDrawables draws nothing unless the drawable already has bounds, so its
            // intrinsic size is set first.
            tinyDrawable.setBounds(0, 0, tinyDrawable.minimumWidth, tinyDrawable.minimumHeight)
            if (null != commRightyLable) {
                commRightyLable!!.setCompoundDrawables(tinyDrawable, null, null, null)
            }
            if (null != commRightyLable) {
                commRightyLable!!.visibility = View.VISIBLE
            }
            if (null != commRightyLable) {
                commRightyLable!!.text = "筛选"
            }
        }
    }

    private fun initView() {
        if (null != tablayout) {
            // Tabs are added in a fixed order, giving positions 0, 1 and 2, which onTabSelected
            // maps to the left, center and right fragments.
            val aurora = tablayout!!.newTab()
            if (null != aurora) {
                aurora.setText("智能分析")?.let { tablayout!!.addTab(it) }
            }
        }
        if (null != tablayout) {
            val count = tablayout!!.newTab()
            if (null != count) {
                count.setText("检品分析")?.let { tablayout!!.addTab(it) }
            }
        }
        if (null != tablayout) {
            val insurance = tablayout!!.newTab()
            if (null != insurance) {
                insurance.setText("企业分析")?.let { tablayout!!.addTab(it) }
            }
        }
        fragmentManager = supportFragmentManager
        val transaction = fragmentManager!!.beginTransaction()
        // Removes any of the three fragment types already held by the manager, such as ones
        // restored after recreation, so the adds below do not stack duplicates in the container.
        fragmentManager!!.fragments.filter { it is AnaylysisDBLeftFragment || it is AnaylysisDBCenterFragment || it is AnaylysisDBRightFragment }
            .forEach { transaction.remove(it) }
        mAnaylysisDBLeftFragment = AnaylysisDBLeftFragment()
        val bundleleft = Bundle()
        // Each fragment gets the raw "data" extra from the intent, not the hashMap field. Only the
        // left fragment also receives "filter".
        bundleleft.putSerializable("data", intent.getSerializableExtra("data"))
        bundleleft.putSerializable("filter", intent.getSerializableExtra("filter"))
        bundleleft.putString("commonId", commonId)
        bundleleft.putSerializable("title", dbtitle)
        bundleleft.putString("name", "智能分析")

        if (null != noPerssionBean) {
            bundleleft.putSerializable("visualization", noPerssionBean)
        }
        mAnaylysisDBLeftFragment!!.setArguments(bundleleft)
        transaction.add(
            R.id.realtabcontent,
            mAnaylysisDBLeftFragment as Fragment
        )
        mAnaylysisDBCenterFragment = AnaylysisDBCenterFragment()
        val bundlecenter = Bundle()
        bundlecenter.putSerializable("data", intent.getSerializableExtra("data"))
        bundlecenter.putSerializable("title", dbtitle)
        bundlecenter.putString("commonId", commonId)
        bundlecenter.putString("name", "检品分析")
        if (null != noPerssionBean) {
            bundlecenter.putSerializable("visualization", noPerssionBean)
        }
        mAnaylysisDBCenterFragment!!.setArguments(bundlecenter)
        transaction.add(
            R.id.realtabcontent,
            mAnaylysisDBCenterFragment as Fragment
        )
        mAnaylysisDBRightFragment = AnaylysisDBRightFragment()
        val bundlerigth = Bundle()
        bundlerigth.putSerializable("data", intent.getSerializableExtra("data"))
        bundlerigth.putSerializable("title", dbtitle)
        bundlerigth.putString("commonId", commonId)
        bundlerigth.putString("name", "企业分析")
        if (null != noPerssionBean) {
            bundlerigth.putSerializable("visualization", noPerssionBean)
        }
        mAnaylysisDBRightFragment!!.setArguments(bundlerigth)
        transaction.add(
            R.id.realtabcontent,
            mAnaylysisDBRightFragment as Fragment
        )


        // All three share one container; hiding instead of replacing keeps each fragment alive
        // across tab switches. Showing the left one matches tab 0, which is selected at start.
        transaction.hide(mAnaylysisDBRightFragment as Fragment)
        transaction.hide(mAnaylysisDBCenterFragment as Fragment)
        transaction.show(mAnaylysisDBLeftFragment as Fragment)
        transaction.commit()


        if (null != tablayout) {
            tablayout!!.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Each selection opens its own transaction. Every branch hides two fragments,
                    // shows one and commits.
                    val manager = fragmentManager
                    val transaction = manager?.beginTransaction()
                    when (tab.position) {
                        0 -> {
                            //智能分析


                            AnalyticsStaticInnerSingleton.getInstance()
                                .addAnalytics("列表页分析内", "智能分析", commonId, dbtitle.toString())
                            // The filter label comes back on tab 0 only when there is no bean.
                            // Tabs 1 and 2 always hide it, so the popup can be reached only from
                            // the first tab.
                            if (null == noPerssionBean) {
                                if (null != commRightyLable) {
                                    commRightyLable!!.setVisibility(View.VISIBLE)
                                }
                            }
                            if (null != commTitle) {
                                commTitle!!.setText("智能分析")
                            }
                            if (null != transaction) {
                                transaction.hide(mAnaylysisDBCenterFragment as Fragment)
                            }
                            if (null != transaction) {
                                transaction.hide(mAnaylysisDBRightFragment as Fragment)
                            }
                            if (null != transaction) {
                                transaction.show(mAnaylysisDBLeftFragment as Fragment)
                            }

                            if (null != transaction) {
                                transaction.commit()
                            }

                        }
                        1 -> {
                            //检品分析

                            AnalyticsStaticInnerSingleton.getInstance()
                                .addAnalytics("列表页分析内", "检品分析", commonId, dbtitle.toString())
                            if (null != commRightyLable) {
                                commRightyLable!!.setVisibility(View.GONE)
                            }
                            if (null != commTitle) {
                                commTitle!!.setText("检品分析")
                            }
                            if (null != transaction) {
                                transaction.hide(mAnaylysisDBLeftFragment as Fragment)
                            }
                            if (null != transaction) {
                                transaction.hide(mAnaylysisDBRightFragment as Fragment)
                            }
                            if (null != transaction) {
                                transaction.show(mAnaylysisDBCenterFragment as Fragment)
                            }
                            if (null != transaction) {
                                transaction.commit()
                            }

                        }
                        2 -> {
                            //企业分析
                            AnalyticsStaticInnerSingleton.getInstance()
                                .addAnalytics("列表页分析内", "企业分析", commonId, dbtitle.toString())
                            if (null != commRightyLable) {
                                commRightyLable!!.setVisibility(View.GONE)
                            }
                            if (null != commTitle) {
                                commTitle!!.setText("企业分析")
                            }
                            if (null != transaction) {
                                transaction.hide(mAnaylysisDBLeftFragment as Fragment)
                            }
                            if (null != transaction) {
                                transaction.hide(mAnaylysisDBCenterFragment as Fragment)
                            }
                            if (null != transaction) {
                                transaction.show(mAnaylysisDBRightFragment as Fragment)
                            }
                            if (null != transaction) {
                                transaction.commit()
                            }

                        }
                    }
                }

                // Reselecting the current tab does nothing, so it neither logs analytics again nor
                // touches the transaction.
                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {

                }
            })
        }


    }


    /**
     * Always logs the tap. Before initSrceenData supplies a non-empty list, the tap does nothing
     * else.
     */
    @OnClick(R.id.comm_right_lable)
    fun onViewClicked(view: View) {
        when (view.getId()) {
            R.id.comm_right_lable -> {
                AnalyticsStaticInnerSingleton.getInstance()
                    .addAnalytics("智能分析", "筛选", commonId, dbtitle.toString())
                if (arraySreenList != null && arraySreenList!!.size > 0) {
                    initPopSrceen(arraySreenList)
                }
            }
        }
    }

    /**
     * Builds a fresh view, adapter and PopWindow on every call, replacing the adapter field.
     * Nothing touches the filter until the user presses search, presses back after clearing, or
     * dismisses after clearing.
     */
    fun initPopSrceen(arrayList: ArrayList<ScrennListBean>) {
        // Set once the filter list has been cleared and not yet applied
        var ischcek = false
        val view =
            View.inflate(this, R.layout.pop_srceen, null)
        val ivBacklable =
            view.findViewById<View>(R.id.comm_back_lable) as ImageView
        val tvTitle = view.findViewById<View>(R.id.comm_title) as TextView
        ivBacklable.visibility = View.VISIBLE
        tvTitle.text = "二次筛选"
        val rec = view.findViewById<View>(R.id.rec_list) as RecyclerView
        val clear = view.findViewById<View>(R.id.tv_clear) as TextView
        val search = view.findViewById<View>(R.id.tv_search) as TextView
        adapter =
            AdapterDataBaseKeySrceenResutl(this)
        rec.layoutManager =
            LinearLayoutManager(view.context)
        rec.adapter = adapter
        // When opened from onViewClicked this is the arraySreenList instance itself, so Duppos
        // changes made here persist into the next opening.
        adapter?.setDataList(arrayList)
        // Clearing resets the adapter, PutcheckUtil and each item's Duppos, then rebinds the list.
        // It leaves hashMap alone: whether the cleared state gets applied is decided later by
        // ischcek.
        clear.setOnClickListener {
            rec.removeAllViews()
            adapter?.clear()
            PutcheckUtil.delteall()
            for (i in 0 until arrayList.size) {
                arrayList[i].setDuppos(null)
            }
            adapter?.setDataList(arrayList)
            adapter?.notifyDataSetChanged()
            ischcek = true
        }

        var popWindow: PopWindow? =
            PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopUp).setView(view)
                .setIsShowCircleBackground(false).create()
        popWindow?.mIsUpShadow(true)
        // Applies whatever the adapter now reports. For example, a non-null string "x" sets
        // filter_condition to "x", and null removes the key. If there was no "data" extra, hashMap
        // is null, both edits do nothing and the fragments receive null.
        search.setOnClickListener {
            if (adapter?.getString() != null) {
                hashMap?.put("filter_condition", adapter?.getString()!!)
            } else {
                hashMap?.remove("filter_condition")
            }
            mAnaylysisDBLeftFragment?.setFilter(hashMap)
            mAnaylysisDBCenterFragment?.setFilter(hashMap)
            mAnaylysisDBRightFragment?.setFilter(hashMap)
            ischcek = false
            popWindow?.dismiss()
        }

        // Applies the filter only after a clear with no new selection, by removing the condition.
        // Otherwise it just closes, and the filter applied earlier stays in effect.
        ivBacklable.setOnClickListener {

            if (ischcek) {
                if (null == adapter?.getString()) {
                    hashMap?.remove("filter_condition")
                    mAnaylysisDBLeftFragment?.setFilter(hashMap)
                    mAnaylysisDBCenterFragment?.setFilter(hashMap)
                    mAnaylysisDBRightFragment?.setFilter(hashMap)

                }
            }
            ischcek = false
            popWindow?.dismiss()

        }
        // Same rule as the back button, for dismissals that bypass it. Search sets ischcek false
        // before dismissing, and so does back, so this does not apply the filter twice.
        popWindow?.setPopisdiss {
            if (ischcek) {
                if (null == adapter?.getString()) {
                    hashMap?.remove("filter_condition")
                    mAnaylysisDBLeftFragment?.setFilter(hashMap)
                    mAnaylysisDBCenterFragment?.setFilter(hashMap)
                    mAnaylysisDBRightFragment?.setFilter(hashMap)

                }
            }
        }
        // All listeners are attached before show, so the dismiss rule is in place for any way the
        // popup closes.
        popWindow?.show()
    }


    /**
     * Stores the caller's list by reference, not a copy. It is used the next time the filter label
     * is tapped.
     */
    fun initSrceenData(arrayList: ArrayList<ScrennListBean>) {
        arraySreenList = arrayList
    }

    override fun onResume() {
        super.onResume()
        // Paired with App.app.OnPause in onPause, so the two calls bracket the time this screen is
        // in the foreground.
        App.app.starTime(this)
    }

    /**
     * PutcheckUtil.delteall runs first, and only then are the launch-time condition and list
     * written back, each only if it was present. Reversing the order would wipe what was just
     * restored.
     */
    override fun onDestroy() {
        super.onDestroy()
        PutcheckUtil.delteall()
        if (filterStr != null) {
            PutcheckUtil.setFilterCondition(filterStr!!)
        }
        if (filterlist != null) {
            PutcheckUtil.setList(filterlist!!)
        }
    }

    override fun onPause() {
        super.onPause()
        App.app.OnPause()
    }

    /**
     * Only an OK result carrying a non-null "type" is handled. "drug_pfd" goes to the center
     * fragment and any other type to the right one; the left fragment is never renamed here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("type") != null) {
            if (data.getStringExtra("type") == "drug_pfd") {
                mAnaylysisDBCenterFragment?.setName(data.getStringExtra("name"))
            } else {
                mAnaylysisDBRightFragment?.setName(data.getStringExtra("name"))
            }
        }
    }

    /**
     * No presenter is created, so this activity works without one.
     */
    override fun createPresenter(): E? {
        return null
    }
}
