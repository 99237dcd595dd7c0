/*
 * Drives an analysis page with three parts: a paged horizontal strip of summary items with a
 * radio-group page indicator, a vertical list of chart web views, and a year picker next to a
 * search field. onCreateView binds the views and reads the fragment arguments before onViewCreated
 * runs, so onViewCreated already knows whether a no-permission bean arrived and can choose between
 * asking the presenter for data and showing the template view. The presenter answers through
 * onTopData, onEcharts, onYearData, setMostData and onConfigView, which fill the adapters and
 * controls. The current search text and the selected year are shared state reused by every reload
 * and retry.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.center

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.JsonObject
import com.valderel.android.R
import com.valderel.android.adapter.AnaylysisDBEchartsList
import com.valderel.android.adapter.AnaylysisDBTopHorizonetalList
import com.valderel.android.base.mvp.BaseFragment
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.AnaylysisEchartsModel
import com.valderel.android.modle.AnaylysisTopHorizonetal
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.ui.danbiao_databse.preview.DataBaseTempView
import com.valderel.android.ui.intelligent_analysis_db.AnalySisDbSearchAct
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.PhotoUtils
import com.valderel.android.web.EChartsWebView03
import com.valderel.android.wight.pagelayoutmanager.PagerGridLayoutManager
import com.valderel.android.wight.pagelayoutmanager.PagerGridSnapHelper

class AnaylysisDBCenterFragment : BaseFragment<AnaylysisDBCenterPresenter>(), AnaylysisDBCenterDate.View, AnaylysisDBEchartsList.OnSaveClickListener, PageStateManagerClick {
    @JvmField
    @BindView(R.id.recycler)
    var recycler: androidx.recyclerview.widget.RecyclerView? = null

    @JvmField
    @BindView(R.id.rec_echarts)
    var recEcharts: androidx.recyclerview.widget.RecyclerView? = null

    @JvmField
    @BindView(R.id.scrollView)
    var scrollView: androidx.core.widget.NestedScrollView? = null


    @JvmField
    @BindView(R.id.rg_indicator)
    var rgIndicator: RadioGroup?=null

    @JvmField
    @BindView(R.id.tv_condition)
    var tvCondition: TextView? = null

    @JvmField
    @BindView(R.id.tv_home_search)
    var tvHomeSearch: TextView? = null

    @JvmField
    @BindView(R.id.temp_view)
    var tempView: DataBaseTempView?  = null

    private var mAnaylysisDbTophorizonetalAdapter: AnaylysisDBTopHorizonetalList? = null
    private var mAnaylysisDbRcharstAdapter: AnaylysisDBEchartsList? = null
    private var dbtitle: String?=null
    private var href: String?=null
    private var commonId: String?=null
    private var noPerssionBean: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean? = null
    /**
     * Built only once the presenter delivers the year list, so tapping the condition label before
     * then shows nothing.
     */
    private var pvYearOptions: OptionsPickerView<String>?=null //年份选择器

    /**
     * Selected issue year; null means all years, and the retry handlers resend it so a retry
     * repeats the last filter.
     */
    private var year:String?=null

    /**
     * Screen size read in initInfo and used as the size of the chart snapshot bitmap.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    private var mDbPerossPageState: DBProession?=null
    override fun createPresenter(): AnaylysisDBCenterPresenter {
        return AnaylysisDBCenterPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val argument = arguments
        // A permission bean from the arguments means the page shows only the template view and
        // asks the presenter for nothing.
        if (noPerssionBean==null){
            if (argument!=null&&argument.getSerializable("data")!=null){
                val data = argument.getSerializable("data")
                // Any map under "data" is handed on as the initial filter; without one the
                // presenter gets null.
                val  map = data as HashMap<String, String>
                mvpPresenter.onPqfMostView(map)
            }else{
                mvpPresenter.onPqfMostView(null )
            }
            href?.let {
                mvpPresenter.onConfigView(it)
            }
        }else{
            tempView!!.showTempView(activity, noPerssionBean!!.tips, noPerssionBean!!.rule, R.drawable.pdf_jpfx, commonId)
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses an already inflated view when one exists, and binds and initialises it again each
        // time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_anaylysis_db, container, false)
        }
        //绑定到butterknife
        ButterKnife.bind(this, view!!)
        initInfo()
        initRec()
        initRecEcharts()
        return view
    }


    private fun initInfo() {
        //获取手机屏幕宽高
        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
        val bundle = arguments
        dbtitle = bundle?.getString("title").toString()
        href = bundle?.getString("href").toString()
        commonId = bundle?.getString("commonId").toString()
        // A bean of any other type becomes null through the safe cast, which the later checks
        // treat as having permission.
        noPerssionBean= bundle?.getSerializable("visualization")  as? ConfigViewModel.DataBean.NorulesBean.NoPerssionBean

        tvCondition?.text="签发年份:全部年份"
        // Opens the search screen with request code 17, passing the current search text so it can
        // start from it.
        tvHomeSearch?.setOnClickListener {
            val bundle = Intent(activity, AnalySisDbSearchAct::class.java)
            bundle.putExtra("type", "drug_pfd")
            bundle.putExtra("href", href)
            bundle.putExtra("search", tvHomeSearch?.text.toString())
            startActivityForResult(bundle, 17)
        }
         mDbPerossPageState=scrollView?.let { activity?.let { it1 -> DBProession(it1, it, nulltitle, commonId,this ) } }
        // The loading state is only started when the page will actually load data.
        if (noPerssionBean==null) {
            pageStateManager = mDbPerossPageState?.pageStateManager
            pageStateManager?.showLoading()
        }

    }
    private fun initRec() {
        val layoutManager = PagerGridLayoutManager(1, 3, 1)
        layoutManager.setPageListener(object : PagerGridLayoutManager.PageListener {
            override fun onPageSizeChanged(pageSize: Int) {

            }

            override fun onPageSelect(pageIndex: Int) {
                // With no indicator buttons there is nothing to check, and getChildAt returns null
                // for a page index past the last button, so the check is skipped.
                if (rgIndicator?.childCount == 0) return
                rgIndicator?.getChildAt(pageIndex)?.id?.let { rgIndicator?.check(it) }//check当前indicator
            }
        })
        recycler?.layoutManager = layoutManager
        val snapHelper = PagerGridSnapHelper()
        snapHelper.attachToRecyclerView(recycler)
        mAnaylysisDbTophorizonetalAdapter = context?.let { AnaylysisDBTopHorizonetalList(it) }
        recycler?.adapter= mAnaylysisDbTophorizonetalAdapter
        val count = rgIndicator?.childCount ?: 0
        // Indicator button i scrolls to item 3 * i, matching the 3 passed to the layout manager;
        // button 2, for example, scrolls to position 6.
        for (i in 0 until count) {
            val view = rgIndicator?.getChildAt(i)
            view?.setOnClickListener { view1 -> recycler?.smoothScrollToPosition(3 * i) }
        }

    }
    private fun initRecEcharts() {
        // The adapter is only created when context, the chart list and the title are all non-null;
        // otherwise the later adapter calls do nothing.
        mAnaylysisDbRcharstAdapter = context?.let {recEcharts?.let { it1 -> dbtitle?.let { it2 -> AnaylysisDBEchartsList(it, it1, it2, "检品分析" ,commonId.toString()) } } }
        // Registers this fragment as the save listener so a chart's save action ends in save
        // below.
        mAnaylysisDbRcharstAdapter?.click=this
        mAnaylysisDbRcharstAdapter?.name = arguments?.getString("name")
        recEcharts?.addItemDecoration(com.valderel.android.wight.recyclerxulc.SpaceItemDecoration())
        recEcharts?.layoutManager=   androidx.recyclerview.widget.LinearLayoutManager(context)
        recEcharts?.adapter=mAnaylysisDbRcharstAdapter



    }


    /**
     * 时间选择器
     */
    private fun initChooseYear(list: ArrayList<String>?) {//条件选择器

        pvYearOptions = com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
            tvCondition?.text = "签发年份：" + list?.get(options1)
            // Entry 0 is treated as "all years": the year is cleared and the charts are requested
            // with no year, while any other index sends that entry, so picking index 2 of ["all",
            // "2021", "2020"] requests "2020".
            if (options1 == 0) {
                year = null
                mvpPresenter.onVisualizationView(tvHomeSearch?.text.toString(), null)
            } else {
                year =   list?.get(options1)
                mvpPresenter.onVisualizationView(tvHomeSearch?.text.toString(), list?.get(options1))
            }
        }.build()
        pvYearOptions?.setPicker(list)

    }

    override fun onTopData(list: java.util.ArrayList<AnaylysisTopHorizonetal>?) {
        mAnaylysisDbTophorizonetalAdapter?.setDataList(list)
        mAnaylysisDbTophorizonetalAdapter?.notifyDataSetChanged()
    }

    override fun onEcharts(list: java.util.ArrayList<AnaylysisEchartsModel>) {
        // Resets the adapter's position marker before the new chart list replaces the old one.
        mAnaylysisDbRcharstAdapter?.lastpos=0
        mAnaylysisDbRcharstAdapter?.setDataList(list)
        mAnaylysisDbRcharstAdapter?.notifyDataSetChanged()
    }

    @OnClick(R.id.tv_condition)
     fun onViewClicked(view: View) {
        if (view.id == R.id.tv_condition) {
            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("检品分析", "签发年份", commonId, dbtitle)
            // Logs the tap to analytics before opening the picker.
            pvYearOptions?.show()
        }
    }

    override fun onYearData(list: java.util.ArrayList<String>?) {
        initChooseYear(list)
    }

    override fun setMostData(data: String) {
        tvHomeSearch?.text=data
    }

    /**
     * Ignores null and empty names; a real name resets the year filter and its label, then reloads
     * both the summary info and the charts for the new search text.
     */
    fun setName(name: String?) {
        if (name != null) {
            if (name!=""){
                year=null
                tvHomeSearch?.text = name
                tvCondition?.text = "签发年份:全部年份"
                mvpPresenter.onVisualizationBaseInfo(tvHomeSearch?.text.toString(),true)
                mvpPresenter.onVisualizationView(tvHomeSearch?.text.toString(), null)

            }

        }
    }

    fun setFilter(hashMap: HashMap<String, String>?) {
        mvpPresenter.onPqfMostView(hashMap)
    }

    override fun save(webView: EChartsWebView03?) {
         // Snapshot of the chart web view saved to the device through PhotoUtils; a null web view
         // saves nothing.
         val canvasBitmap = webView?.let { canvasBitmap(it) }
        if (canvasBitmap!=null)
            PhotoUtils.savaImage(context, canvasBitmap)
    }
    /**
     * Draws the web view onto a screen-sized RGB_565 bitmap with no alpha channel; if anything
     * throws, a blank bitmap of the same size is returned, so the caller always gets an image.
     */
    private fun canvasBitmap(web: EChartsWebView03): Bitmap {
        try {
            val mBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565)
            //调用WebView控件的扑捉新的图片
            val mCavas = Canvas(mBitmap)
            val mPaint = Paint()
            mCavas.drawBitmap(mBitmap, screenWidth.toFloat(), screenHeight.toFloat(), mPaint)
            web.draw(mCavas)
            return mBitmap
        } catch (e: Exception) {
            val mBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565)

            return mBitmap
        }

    }

    override fun noPression(data: BaseModel?) {
        // The tip is only filled in when the server model is present, but the permission-denied
        // state is shown either way.
        data?.let { mDbPerossPageState?.setNoPessionTip(it,dbtitle,1) }
        pageStateManager?.showPermissionDenied()
    }

    override fun onHideLoading() {
        pageStateManager?.showContent()
    }

    override fun onShowNull() {
        pageStateManager?.showEmpty()

    }

    override fun onShowNetError() {
        pageStateManager?.showNetError()
    }

    override fun onClickEmpty() {
        // Only the parts still empty are reloaded; a null data list compares unequal to 0, so that
        // part is not requested again.
        if (mAnaylysisDbRcharstAdapter?.dataList?.size==0){
            pageStateManager?.showLoading()
            // Retries with the current search text and year, repeating the last query.
            mvpPresenter.onVisualizationView(tvHomeSearch?.text.toString(), year)
        }

        if (mAnaylysisDbTophorizonetalAdapter?.dataList?.size==0)
            mvpPresenter.onVisualizationBaseInfo(tvHomeSearch?.text.toString(), false)
        // The config is fetched again only when no permission bean came in the arguments.
        if (noPerssionBean==null)
            href?.let { mvpPresenter.onConfigView(it) }
    }

    /**
     * Same retry path as onClickEmpty, used when the page is showing a network error.
     */
    override fun onClickErr() {

        if (mAnaylysisDbRcharstAdapter?.dataList?.size==0){
            pageStateManager?.showLoading()
            mvpPresenter.onVisualizationView(tvHomeSearch?.text.toString(), year)

        }
        if (mAnaylysisDbTophorizonetalAdapter?.dataList?.size==0) mvpPresenter.onVisualizationBaseInfo(tvHomeSearch?.text.toString(), false)
        if (noPerssionBean==null)
            href?.let { mvpPresenter.onConfigView(it) }
    }

    /**
     * Parses the config JSON and looks for an exclusive rule whose action is "visualization"; if
     * several match, the last one wins, and any exception during parsing leaves the page
     * unchanged.
     */
    override fun onConfigView(date: JsonObject?) {
        try {
            val configViewModel = JsonUtils.jsonToObject(date.toString(), ConfigViewModel::class.java)
            // Local variable that shadows the field, so a rule found here shows the template but
            // does not change the field the retry handlers check.
            var noPerssionBean: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean? = null
            if (configViewModel.data != null) {
                if (configViewModel.data.norules != null) {
                    if (configViewModel.data.norules.exclusive != null) {
                        for (bean in configViewModel.data.norules.exclusive) {
                            if (bean.action != null) {
                                if (bean.action == "visualization") {
                                    noPerssionBean = bean
                                }
                            }
                        }
                    }
                }
            }
            // Only a matching rule replaces the page with the template view; without one the
            // charts stay as they are.
            if (noPerssionBean != null) {
                tempView?.showTempView(activity, noPerssionBean.tips, noPerssionBean.rule, R.drawable.pdf_jpfx, commonId)

            }
        } catch (e: Exception) {
        }
    }

}
