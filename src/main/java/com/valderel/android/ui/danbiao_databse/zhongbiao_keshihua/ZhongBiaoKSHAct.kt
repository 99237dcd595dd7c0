/*
 * Shows a procurement-award analysis screen with three fragments in one container, switched by a
 * three-tab bar, and passes each fragment the query map, title and id taken from the launching
 * intent. If the intent carries no access-restriction object, the activity asks the presenter for
 * summary counts and for second-level filter options. The counts become header indicators for the
 * first fragment, and the filter options feed a popup. Applying the popup writes
 * "filter_condition" into the shared query map, repeats both presenter requests and pushes the map
 * to all three fragments. When the activity is destroyed, PutcheckUtil is reset to the filter
 * values the activity was launched with.
 */
package com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDataBaseKeySrceenResutl
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.fragment.winbid_db.WinDidDbCommAnalyzeFragment
import com.valderel.android.fragment.winbid_db.WinDidDbDurgAnalyzeFragment
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.KeShiHuaHeadModel
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.PutcheckUtil
import com.valderel.android.wight.popwindow.PopWindow

/**
 * Receives presenter callbacks through ZhongBiaoDate.View; gettongjidata, onScrennList and
 * onShowNull are the ones that do work.
 */
class ZhongBiaoKSHAct : BaseActivity<ZhongBiaoKSHPresenter?>(), ZhongBiaoDate.View {
    @JvmField
    @BindView(R.id.comm_right_lable)
    var commRightLable: TextView? = null

    @JvmField
    @BindView(R.id.tablayout)
    var tablayout: TabLayout? = null
    private var zhongBiaoKSHAnalysis: ZhongBiaoKSHAnalysis? = null
    private var winDidDbCommAnalyzeFragment: WinDidDbCommAnalyzeFragment? = null
    private var winDidDbDurgAnalyzeFragment: WinDidDbDurgAnalyzeFragment? = null
    /**
     * Filter options last delivered by the presenter; onScrennList replaces the whole list, and
     * clearing only resets each item's duppos.
     */
    private var arraySreenList: ArrayList<ScrennListBean> = ArrayList()
    private var adapter02: AdapterDataBaseKeySrceenResutl? = null
    private var popWindow: PopWindow? = null
    /**
     * Set to true by the popup's clear button and back to false by its search button. Back or
     * dismiss re-queries only while it is still true, meaning the user cleared but never searched.
     */
    private var ischcek = false
    private var fragmentManager: FragmentManager? = null
    /**
     * Query parameters from the intent's "data" extra. The popup mutates this same instance and
     * hands it to the presenter and to each fragment's setFilter.
     */
    private var hashMap: HashMap<String?,String?>? = null
    /**
     * Non-null only when the "visualization" extra has this type. When set, no presenter requests
     * are made and the filter label is not configured.
     */
    private var noPerssionBean: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean? = null
    private var filterBeaList:List<ConfigViewModel.DataBean.FilterBea>? = null
    private var commonId: String? = null
    /**
     * Snapshot of the launch-time filter_condition, taken before the popup can change the map, and
     * restored in onDestroy.
     */
    private var filterStr: String? = null
    private var filterlist:ArrayList<String>? = null
    private var dbtitle: String? = ""
    /**
     * initInfo must run before initView, because initView reads hashMap, dbtitle, commonId and
     * noPerssionBean. The requests come last, so the first fragment already exists when the counts
     * arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_zhongbiaokeshihua)
        ButterKnife.bind(this)
        initInfo()
        initView()
        if (noPerssionBean == null){
            mvpPresenter!!.tongjishihua(hashMap)
            mvpPresenter!!.onSecondOption(hashMap)
        }

    }
    private fun initInfo() {
        val intent = intent
        if (intent != null) {
            // The casts to non-null types throw if "data", "filter" or "filterArray" is missing,
            // so callers must always supply them.
            hashMap = intent.getSerializableExtra("data") as HashMap<String?, String?>
            dbtitle = intent.getStringExtra("title")
            commonId = intent.getStringExtra("commonId")
            filterBeaList = intent.getSerializableExtra("filter") as List<ConfigViewModel.DataBean.FilterBea>
            filterlist = intent.getSerializableExtra("filterArray") as ArrayList<String>
            filterStr = hashMap!!.get("filter_condition")
            val visualization = intent.getSerializableExtra("visualization")
            // An absent extra, or one of any other type, leaves the screen in unrestricted mode.
            noPerssionBean = if (visualization is ConfigViewModel.DataBean.NorulesBean.NoPerssionBean) {
                visualization
            } else {
                null
            }
            if (noPerssionBean == null){
                // The presenter gets the filter definitions only in unrestricted mode; in
                // restricted mode it is never called from this activity.
                mvpPresenter!!.setFilterBeaList(filterBeaList)
            }
        }
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页分析内", "智能分析", commonId, dbtitle)
        setTitle("智能分析")
        showBackLable()
        if (noPerssionBean == null){
            // The label is made visible only when the filter list is non-empty. Otherwise it keeps
            // its layout visibility, even though its text and icon are still set.
            if (filterBeaList != null) {
                if (filterBeaList!!.size > 0) commRightLable!!.visibility = View.VISIBLE
            }
            commRightLable!!.text = "筛选"
            val drawable = resources.getDrawable(R.drawable.icon_screen02)
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized
            // to its intrinsic minimum here.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            commRightLable!!.setCompoundDrawables(drawable, null, null, null)
        }

    }
    /**
     * Tab order matters: positions 0, 1 and 2 in the listener below map to the analysis, drug and
     * company fragments.
     */
    private fun initView() {
        tablayout!!.addTab(tablayout!!.newTab().setText("智能分析"))
        tablayout!!.addTab(tablayout!!.newTab().setText("药品分析"))
        tablayout!!.addTab(tablayout!!.newTab().setText("企业分析"))
        fragmentManager = supportFragmentManager
        // All three fragments are added once and then only hidden or shown, so each one keeps its
        // state and data across tab switches.
        val transaction = fragmentManager!!.beginTransaction()
        zhongBiaoKSHAnalysis = ZhongBiaoKSHAnalysis()
        val bundle = Bundle()
        val bundle1 = Bundle()
        bundle1.putSerializable("data", hashMap)
        bundle1.putSerializable("title", dbtitle)
        bundle1.putSerializable("commonId", commonId)
        if (noPerssionBean != null) {
            bundle1.putSerializable("visualization", noPerssionBean)
        }
        // Only the first fragment receives "is_atc", defaulting to false when the intent lacks it.
        bundle1.putBoolean("is_atc", intent.getBooleanExtra("is_atc", false))
        zhongBiaoKSHAnalysis?.setArguments(bundle1)
        transaction.add(R.id.realtabcontent, zhongBiaoKSHAnalysis!!)
        winDidDbDurgAnalyzeFragment = WinDidDbDurgAnalyzeFragment()
        val bundle2 = Bundle()
        bundle2.putSerializable("data", hashMap)
        bundle2.putSerializable("title", dbtitle)
        bundle2.putSerializable("commonId", commonId)
        if (noPerssionBean != null) {
            bundle2.putSerializable("visualization", noPerssionBean)
        }
        winDidDbDurgAnalyzeFragment?.setArguments(bundle2)
        transaction.add(R.id.realtabcontent, winDidDbDurgAnalyzeFragment!!)
        winDidDbCommAnalyzeFragment = WinDidDbCommAnalyzeFragment()
        val bundle3 = Bundle()
        bundle3.putSerializable("data", hashMap)
        bundle3.putSerializable("title", dbtitle)
        bundle3.putSerializable("commonId", commonId)
        if (noPerssionBean != null) {
            bundle3.putSerializable("visualization", noPerssionBean)
        }
        winDidDbCommAnalyzeFragment?.setArguments(bundle3)
        transaction.add(R.id.realtabcontent, winDidDbCommAnalyzeFragment!!)
        //隐藏其他fragment
        transaction.hide(winDidDbDurgAnalyzeFragment!!)
        transaction.hide(winDidDbCommAnalyzeFragment!!)
        //显示第一个fragment
        transaction.show(zhongBiaoKSHAnalysis!!)
        transaction.commit()
        if (tablayout != null) {
            tablayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) { //每个选项卡选中之后会回调这个方法
                    // A new transaction is started on every selection, because a
                    // FragmentTransaction can be committed only once.
                    val transaction = fragmentManager!!.beginTransaction()
                    when (tab.position) {
                        0 -> {
                            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页内", "智能分析", commonId, dbtitle)
                            // On returning to tab 0 the filter label reappears under the same rule
                            // as at startup; tabs 1 and 2 always hide it.
                            if (noPerssionBean == null){
                                if (filterBeaList != null) {
                                    if (filterBeaList!!.size > 0) commRightLable!!.visibility = View.VISIBLE
                                }
                            }
                            setTitle("智能分析", -1)
                            transaction.hide(winDidDbCommAnalyzeFragment!!)
                            transaction.hide(winDidDbDurgAnalyzeFragment!!)
                            transaction.show(zhongBiaoKSHAnalysis!!)
                            transaction.commit()
                        }
                        1 -> {
                            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页内", "药品分析", commonId, dbtitle)
                            commRightLable!!.visibility = View.GONE
                            setTitle("药品-精准分析", -1)
                            transaction.hide(winDidDbCommAnalyzeFragment!!)
                            transaction.hide(zhongBiaoKSHAnalysis!!)
                            transaction.show(winDidDbDurgAnalyzeFragment!!)
                            transaction.commit()
                            // The drug chart is refreshed on every switch to this tab, not only
                            // the first.
                            winDidDbDurgAnalyzeFragment!!.notifyEchart() //刷新图表
                        }
                        2 -> {
                            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页内", "企业分析", commonId, dbtitle)
                            commRightLable!!.visibility = View.GONE
                            setTitle("企业-精准分析", -1)
                            transaction.hide(zhongBiaoKSHAnalysis!!)
                            transaction.hide(winDidDbDurgAnalyzeFragment!!)
                            transaction.show(winDidDbCommAnalyzeFragment!!)
                            transaction.commit()
                            winDidDbCommAnalyzeFragment!!.notifyEchart() //刷新图表
                        }
                        else -> {}
                    }
                }

                // Reselecting the current tab does nothing, so tapping it again neither refreshes
                // nor re-shows anything.
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }
    override fun getkeshihuadata(model: ZhongBiaoKSHModel) {
    }

    /**
     * When the presenter reports an empty result, every selection is wiped and the popup is
     * rebuilt. If there are no options, nothing happens.
     */
    override fun onShowNull() {
        if (arraySreenList.size > 0) {
            for (i in arraySreenList.indices) {
                arraySreenList[i].duppos = null
            }
            PutcheckUtil.delteall()
            initPopSrceen()
        }
    }

    /**
     * Parses the response into ZhongBiaoTongJiModel and builds up to eight indicators in a fixed
     * order. The first seven need only count_all; the price entry also needs count_feiyong. For
     * example, count_all present with count_feiyong null gives seven entries, and count_all null
     * gives an empty list.
     */
    override fun gettongjidata(jsonObject: JsonObject) {
        val list = ArrayList<KeShiHuaHeadModel>()
        try {
            val count = JsonUtils.jsonToObject(jsonObject.toString(), ZhongBiaoTongJiModel::class.java)
            val count_all = count.data.count_all
            if (count_all != null) {
                val keShiHuaHeadModel = KeShiHuaHeadModel()
                keShiHuaHeadModel.type = "count"
                keShiHuaHeadModel.name = "中标数量"
                keShiHuaHeadModel.num = count_all.count.toString()
                list.add(keShiHuaHeadModel)
            }
            if (count_all != null) {
                val keShiHuaHeadModel = KeShiHuaHeadModel()
                keShiHuaHeadModel.type = "count_name"
                keShiHuaHeadModel.name = "中标品种"
                keShiHuaHeadModel.num = count_all.count_name.toString()
                list.add(keShiHuaHeadModel)
            }
            if (count_all != null) {
                val keShiHuaHeadModel = KeShiHuaHeadModel()
                keShiHuaHeadModel.type = "count_jixing"
                keShiHuaHeadModel.name = "剂型"
                keShiHuaHeadModel.num = count_all.count_jixing.toString()
                list.add(keShiHuaHeadModel)
            }
            if (count_all != null) {
                val keShiHuaHeadModel = KeShiHuaHeadModel()
                keShiHuaHeadModel.type = "count_yppg"
                keShiHuaHeadModel.name = "药品品规"
                keShiHuaHeadModel.num = count_all.count_yppg.toString()
                list.add(keShiHuaHeadModel)
            }
            if (count_all != null) {
                val keShiHuaHeadModel = KeShiHuaHeadModel()
                keShiHuaHeadModel.type = "count_qiye"
                keShiHuaHeadModel.name = "中标企业"
                keShiHuaHeadModel.num = count_all.count_qiye.toString()
                list.add(keShiHuaHeadModel)
            }
            if (count_all != null) {
                val keShiHuaHeadModel = KeShiHuaHeadModel()
                keShiHuaHeadModel.type = "count_year"
                keShiHuaHeadModel.name = "发布年份"
                keShiHuaHeadModel.num = count_all.count_year.toString()
                list.add(keShiHuaHeadModel)
            }
            if (count_all != null) {
                val keShiHuaHeadModel = KeShiHuaHeadModel()
                keShiHuaHeadModel.type = "count_first"
                keShiHuaHeadModel.name = "中标地区"
                keShiHuaHeadModel.num = count_all.count_first.toString()
                list.add(keShiHuaHeadModel)
            }
            if (count_all != null && count_all.count_feiyong != null) {
                val keShiHuaHeadModel = KeShiHuaHeadModel()
                keShiHuaHeadModel.type = "count_feiyong"
                keShiHuaHeadModel.name = "中标价格"
                keShiHuaHeadModel.num = count_all.count_feiyong.toString()
                list.add(keShiHuaHeadModel)
            }
            // The list is passed on even when it is empty. Only JsonUtils.JsonException is caught
            // here.
            zhongBiaoKSHAnalysis!!.grouprgIndicator(list)
        } catch (e: JsonUtils.JsonException) {
            e.printStackTrace()
        }
    }

    /**
     * The popup is built only for a non-empty list. An empty list leaves any popup built earlier
     * in place.
     */
    override fun onScrennList(arraySreenList: ArrayList<ScrennListBean>) {
        this.arraySreenList = arraySreenList
        if (arraySreenList.size > 0) {
            initPopSrceen()
        }
    }

    /**
     * Shows the popup only when there are options and initPopSrceen has already built it.
     */
    @OnClick(R.id.comm_right_lable)
    fun onViewClicked(view: View) {
        if (view.id == R.id.comm_right_lable) {
            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("智能分析", "筛选", commonId, dbtitle)
            if (arraySreenList != null) {
                if (arraySreenList.size > 0) {
                    if (popWindow != null) popWindow!!.show()
                }
            }
        }
    }

    /**
     * Builds a new popup and adapter on every call. Both are bound to the current arraySreenList,
     * whose items' duppos fields hold the selections.
     */
    fun initPopSrceen() {
        val view = View.inflate(this, R.layout.pop_srceen, null)
        val comm_back_lable = view.findViewById<ImageView>(R.id.comm_back_lable)
        val textView = view.findViewById<TextView>(R.id.comm_title)
        comm_back_lable.visibility = View.VISIBLE
        textView.text = "二次筛选"
        val rec_list = view.findViewById<View>(R.id.rec_list) as RecyclerView
        val tv_clear = view.findViewById<TextView>(R.id.tv_clear)
        val tv_search = view.findViewById<TextView>(R.id.tv_search)
        adapter02 = AdapterDataBaseKeySrceenResutl(this)
        rec_list.layoutManager = LinearLayoutManager(view.context)
        rec_list.adapter = adapter02
        adapter02!!.setDataList(arraySreenList)
        // Clearing wipes the item selections and PutcheckUtil but does not re-query. It only marks
        // the state so that back or dismiss can apply the unfiltered query.
        tv_clear.setOnClickListener {
            rec_list.removeAllViews()
            adapter02!!.clear()
            PutcheckUtil.delteall()
            for (i in arraySreenList.indices) {
                arraySreenList[i].duppos = null
            }
            adapter02!!.setDataList(arraySreenList)
            adapter02!!.notifyDataSetChanged()
            ischcek = true
        }
        popWindow = PopWindow.Builder(this)
            .setStyle(PopWindow.PopWindowStyle.PopUp)
            .setView(view)
            .setIsShowCircleBackground(false)
            .create()
        popWindow!!.mIsUpShadow(true)
        // adapter02.string is the built filter expression. When it is null the key is removed
        // entirely, so the query runs unfiltered.
        tv_search.setOnClickListener {
            if (adapter02!!.string != null) {
                hashMap!!["filter_condition"] = adapter02!!.string
            } else {
                hashMap!!.remove("filter_condition")
            }
            // Both presenter requests are repeated and all three fragments get the same map,
            // keeping the counts, the options and every tab on one filter.
            mvpPresenter!!.tongjishihua(hashMap)
            mvpPresenter!!.onSecondOption(hashMap)
            zhongBiaoKSHAnalysis!!.setFilter(hashMap)
            winDidDbDurgAnalyzeFragment!!.setFilter(hashMap)
            winDidDbCommAnalyzeFragment!!.setFilter(hashMap)
            popWindow!!.dismiss()
            // Resetting the flag stops a later back or dismiss from re-applying the unfiltered
            // query.
            ischcek = false
        }
        // Closing through back after a clear, with no filter expression left, applies the
        // unfiltered query before dismissing. Any other case just closes.
        comm_back_lable.setOnClickListener {
            if (ischcek) {
                if (adapter02!!.string == null) {
                    hashMap!!.remove("filter_condition")
                    mvpPresenter!!.tongjishihua(hashMap)
                    mvpPresenter!!.onSecondOption(hashMap)
                    zhongBiaoKSHAnalysis!!.setFilter(hashMap)
                    winDidDbDurgAnalyzeFragment!!.setFilter(hashMap)
                    winDidDbCommAnalyzeFragment!!.setFilter(hashMap)
                }
            }
            popWindow!!.dismiss()
        }
        // The dismiss callback repeats the back-button rule, so closing the popup by any other
        // route still applies a pending clear.
        popWindow!!.setPopisdiss {
            if (ischcek) {
                if (adapter02!!.string == null) {
                    hashMap!!.remove("filter_condition")
                    mvpPresenter!!.tongjishihua(hashMap)
                    mvpPresenter!!.onSecondOption(hashMap)
                    zhongBiaoKSHAnalysis!!.setFilter(hashMap)
                    winDidDbDurgAnalyzeFragment!!.setFilter(hashMap)
                    winDidDbCommAnalyzeFragment!!.setFilter(hashMap)
                }
            }
        }
    }

    override fun onHideLoading() {}
    override fun onShowNetError() {}
    override fun onpression() {}
    override fun createPresenter(): ZhongBiaoKSHPresenter {
        return ZhongBiaoKSHPresenter(this)
    }

    /**
     * Pauses the App-level timer that onResume starts for this activity.
     */
    override fun onPause() {
        super.onPause()
        App.app.OnPause()
    }

    override fun onResume() {
        super.onResume()
        App.app.starTime(this)
    }

    /**
     * Wipes PutcheckUtil, then puts back the filter condition and list captured from the intent.
     * Each is restored only if it was non-null at launch.
     */
    override fun onDestroy() {
        super.onDestroy()
        PutcheckUtil.delteall()
        if (filterStr != null){
            PutcheckUtil.setFilterCondition(filterStr)
        }
        if (filterlist != null){
            PutcheckUtil.setList(filterlist)
        }
    }

    /**
     * Results are routed by their "type" extra and need RESULT_OK. Exactly "drug_yaopinzhongbiao"
     * goes to the drug fragment; any other non-null type goes to the company fragment. For
     * example, a type of "qiye" with name "X" calls setName("X") on the company fragment, while a
     * null type is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("type") != null && data.getStringExtra("type") == "drug_yaopinzhongbiao") {
            if (winDidDbDurgAnalyzeFragment != null) {
                winDidDbDurgAnalyzeFragment!!.setName(data.getStringExtra("name"))
            }
        } else if (data != null && resultCode == RESULT_OK && data.getStringExtra("type") != null) {
            if (winDidDbCommAnalyzeFragment != null) {
                winDidDbCommAnalyzeFragment!!.setName(data.getStringExtra("name"))
            }
        }
    }

}
