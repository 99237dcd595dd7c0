/*
 * Shows an enterprise analysis screen with a paged summary strip, a vertical list of chart items,
 * a year filter picker and a search field. onCreateView binds the views and runs initInfo, which
 * reads the permission bean, commonId and search name from the arguments, then builds both lists.
 * onViewCreated then either asks the presenter for data and config, or shows the no-permission
 * template view. The presenter answers through the View callbacks, which fill the adapters and
 * switch the page state. The retry callbacks re-request only the parts whose lists are still
 * empty, reusing the stored year and href.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.right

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
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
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
import com.valderel.android.wight.recyclerxulc.SpaceItemDecoration

import java.util.ArrayList
import java.util.HashMap

/**
 *企业分析
 */
class AnaylysisDBRightFragment : BaseFragment<AnaylysisDBRightPrsenter>(), AnaylysisDBRightDate.View,
    AnaylysisDBEchartsList.OnSaveClickListener, PageStateManagerClick {
    /**
     * Adapter for the paged top strip, filled by onTopData; an empty dataList here makes the retry
     * handlers re-request base info.
     */
    private var mAnaylysisDbTophorizonetalAdapter : AnaylysisDBTopHorizonetalList?=null
    /**
     * Adapter for the chart list, filled by onEcharts; it reports save requests back through this
     * fragment's save method.
     */
    private var mAnaylysisDbRcharstAdapter: AnaylysisDBEchartsList? = null
    /**
     * Built only when onYearData delivers the year list, so a tap on tv_condition before then does
     * nothing because of the null-safe show call.
     */
    private var pvYearOptions: OptionsPickerView< String>? = null
    var page = 0
    /**
     * Display size captured in initInfo and used as the bitmap size in canvasBitmap.
     */
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    override fun createPresenter(): AnaylysisDBRightPrsenter {
        return AnaylysisDBRightPrsenter(this)
    }
    /**
     * Runs after onCreateView, so initInfo has already set noPerssionBean from the arguments; when
     * it is non-null no data is requested and only the template view is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        if (noPerssionBean == null) {
            // A serializable "data" argument is passed to the presenter as the filter map; without
            // it the presenter gets a null filter.
            if (bundle != null && bundle.getSerializable("data") != null) {
                val any = bundle.getSerializable("data")
                var map = any as HashMap<String, String>
                mvpPresenter.onPqfMostView(map);
            } else {
                mvpPresenter.onPqfMostView(null);
            }
            // If "title" is missing, dbtitle becomes the text "null", because toString on a null
            // value gives that string.
            dbtitle = arguments?.getString("title").toString()

            // href is kept for the config request, the search intent and both retry handlers.
            href = arguments?.getString("href")
            if (href != null) {
                mvpPresenter.onConfigView(href)
            }
        } else {
            if(tempView!=null){
                tempView!!.showTempView(activity, noPerssionBean!!.tips,noPerssionBean!!.rule, R.drawable.pdf_qyfx,commonId)
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only while view is still null, so later calls reuse the existing view;
        // ButterKnife binding and list setup still run on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_anaylysis_db, container, false)
        }
        ButterKnife.bind(this, view)
        // initInfo must run before initRecEcharts, because it sets commonId, which the chart
        // adapter takes as a string.
        initInfo()
        initRec()
        initRecEcharts()
        return view
    }

    @JvmField
    @BindView(R.id.slide_indicator_point)
    var seekBar: SeekBar? = null

    @JvmField
    @BindView(R.id.rg_indicator)
    var rgIndicator: RadioGroup? = null

    @JvmField
    @BindView(R.id.recycler)
    var recycler: RecyclerView? = null

    @JvmField
    @BindView(R.id.rec_echarts)
    var recEcharts: RecyclerView? = null

    @JvmField
    @BindView(R.id.tv_condition)
    var tvCondition: TextView? = null

    @JvmField
    @BindView(R.id.tv_home_search)
    var tvHomeSearch: TextView? = null

    @JvmField
    @BindView(R.id.temp_view)
    var tempView: DataBaseTempView? = null
    @JvmField
    @BindView(R.id.scrollView)
    var scrollView: NestedScrollView? = null
    private fun initInfo() {
        val dm = DisplayMetrics()
        activity!!.getWindowManager().getDefaultDisplay().getMetrics(dm)
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
        var searchnameZh = arguments?.getString("searchname_zh")
        // The safe cast gives null when the argument is missing or has another type; null means
        // the normal data path is taken.
        noPerssionBean = arguments?.getSerializable("visualization") as? ConfigViewModel.DataBean.NorulesBean.NoPerssionBean

        commonId= arguments?.getString("commonId")
        // Defaults to an empty string so the search intent always carries a non-null searchname_zh
        // extra.
        if (searchnameZh == null) {
            searchnameZh = ""
        }
        tvCondition?.setText("签发年份:全部年份")

            // Opens the search screen with request code 0x11, passing the current search text,
            // href and search name.
            tvHomeSearch?.setOnClickListener {
                var intent: Intent = Intent(activity, AnalySisDbSearchAct::class.java)
                intent.putExtra("type", "company_pfd")
                intent.putExtra("href", href)
                intent.putExtra("searchname_zh",searchnameZh)
                intent.putExtra("search", tvHomeSearch?.text.toString())
                startActivityForResult(intent, 0x11)
            }

        // The page-state helper is created only when both scrollView and activity exist; otherwise
        // mDbPerossPageState and pageStateManager stay null and every page-state call below does
        // nothing.
        mDbPerossPageState = scrollView?.let { view ->
            activity?.let { it1 ->
                DBProession(
                    it1,view,getNulltitle(),commonId,this@AnaylysisDBRightFragment
                )
            }
        }
        pageStateManager = mDbPerossPageState?.pageStateManager

        // The loading state is shown only when data will be requested, which mirrors the branch in
        // onViewCreated.
        if(noPerssionBean==null){
            pageStateManager?.showLoading()
        }
    }

    private fun initRec() {
        val pagerGridLayoutManager = PagerGridLayoutManager(1, 3, 1)
        pagerGridLayoutManager.setPageListener(object : PagerGridLayoutManager.PageListener {
            // Keeps the indicator radio group in step with the current page; if pageIndex has no
            // matching child, nothing is checked.
            override fun onPageSelect(pageIndex: Int) {
                if (rgIndicator?.childCount == 0) {
                    return
                }
                val childAt = rgIndicator?.getChildAt(pageIndex)
                if (childAt != null) {
                    rgIndicator?.check(childAt.id)
                }
            }

            override fun onPageSizeChanged(pageSize: Int) {}
        })
        recycler?.layoutManager=pagerGridLayoutManager
        val pagerGridSnapHelper = PagerGridSnapHelper()
        pagerGridSnapHelper.attachToRecyclerView(recycler)
        mAnaylysisDbTophorizonetalAdapter = context?.let { AnaylysisDBTopHorizonetalList(it) }
        recycler?.adapter=mAnaylysisDbTophorizonetalAdapter

        // Click listeners attach only to the indicator buttons present at this point. Button i
        // scrolls to item i*3, so the third button (i=2) scrolls to position 6.
        val count = rgIndicator?.childCount?:0
        for (i in 0 until count) {
            rgIndicator?.getChildAt(i)?.setOnClickListener { recycler?.smoothScrollToPosition(i * 3) }
        }
    }

    private fun initRecEcharts() {
        // The adapter is created only when both context and recEcharts exist; a missing title is
        // passed as the text "null".
        mAnaylysisDbRcharstAdapter =
            context?.let { ctx ->
                recEcharts?.let {
                    AnaylysisDBEchartsList(
                        ctx,
                        it,
                        arguments?.getString("title").toString(),
                        "企业分析",commonId.toString()
                    )
                }
            }
        mAnaylysisDbRcharstAdapter?.setClickLisenter(this@AnaylysisDBRightFragment)
        mAnaylysisDbRcharstAdapter?.name = arguments?.getString("name")
        val linearLayoutManager = LinearLayoutManager(context)
        recEcharts?.addItemDecoration(SpaceItemDecoration())
        recEcharts?.layoutManager=linearLayoutManager
        recEcharts?.adapter=mAnaylysisDbRcharstAdapter
    }

    private var year:String? = null
    /**
     * Selecting position 0 sends a null year, which is treated as all years. Any other position
     * sends that entry; for example, options1=2 sends arrayList[2]. The choice is stored in year
     * so retries repeat the same filter.
     */
    private fun initChooseYear(arrayList: ArrayList<String>?) {
        pvYearOptions = OptionsPickerBuilder(activity) { options1, option2, options3, v ->

           tvCondition?.text = "签发年份：" + arrayList?.get(options1)

            //返回的分别是三个级别的选中位置
            if(options1==0){
                year = null
                mvpPresenter.onVisualizationView(tvHomeSearch?.text.toString(), null)
            }else{
                year = arrayList?.get(options1)
                mvpPresenter.onVisualizationView(tvHomeSearch?.text.toString(), arrayList?.get(options1))
            }
        }.build()
        pvYearOptions?.setPicker(arrayList as List<String>?)

    }

    private var noPerssionBean: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean?=null

    /**
     * Replaces the strip data and refreshes the whole adapter.
     */
    override fun onTopData(arrayList: ArrayList<AnaylysisTopHorizonetal>?) {

        mAnaylysisDbTophorizonetalAdapter?.setDataList(arrayList)
        mAnaylysisDbTophorizonetalAdapter?.notifyDataSetChanged()
    }

    override fun onEcharts(arrayList: ArrayList<AnaylysisEchartsModel>) {
        // Resets lastpos and clears the old items before the new list is set, so charts from the
        // previous query do not remain.
        mAnaylysisDbRcharstAdapter?.lastpos = 0
         mAnaylysisDbRcharstAdapter?.clear()
        mAnaylysisDbRcharstAdapter?.setDataList(arrayList)
        mAnaylysisDbRcharstAdapter?.notifyDataSetChanged()

    }
    private var commonId:String?=null
private var dbtitle:String? = ""
    /**
     * Logs an analytics event with commonId and dbtitle, then opens the picker if it has been
     * built.
     */
    @OnClick(R.id.tv_condition)
    fun onViewClicked(view: View) {
        if(view.id== R.id.tv_condition){
            AnalyticsStaticInnerSingleton.getInstance()
                .addAnalytics("企业分析", "签发年份", commonId, dbtitle)
            pvYearOptions?.show()
        }
    }

    override fun setMostData(qiye: String?) {
        tvHomeSearch?.text=qiye
    }

    override fun onYearData(arrayList: ArrayList<String>?) {
        initChooseYear(arrayList)
    }

    /**
     * Ignores null or empty names. Otherwise it sets the search text, resets the year filter and
     * its label to all years, then requests base info with the flag true and charts with no year.
     */
    fun setName(name: String?) {
        if (name != null&&name!="") {
            year = null
            tvHomeSearch?.text=name
            tvCondition?.text="签发年份:全部年份"
            mvpPresenter.onVisualizationBaseInfo(tvHomeSearch?.text.toString(),true)
            mvpPresenter.onVisualizationView(tvHomeSearch?.text.toString(), null)
        }
    }
    /**
     * Nothing is saved when web is null.
     */
    override fun save(web: EChartsWebView03?) {
        val bitmap = if (web != null) {
            canvasBitmap(web)
        } else {
            null
        }
        if (bitmap != null) {
            PhotoUtils.savaImage(context, bitmap)
        }
    }

    /**
     * Creates a screen-sized RGB_565 bitmap and has the web view draw itself onto its canvas. If
     * an exception occurs, it returns a blank bitmap of the same size, so the caller always gets a
     * bitmap.
     */
    private fun canvasBitmap(web: EChartsWebView03): Bitmap {
        try {
            val mBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565)
            val canvas = Canvas(mBitmap)
            val paint = Paint()
            canvas.drawBitmap(mBitmap, screenWidth.toFloat(), screenHeight.toFloat(), paint)
            web.draw(canvas)
            return mBitmap
        } catch (e: Exception) {
            val bitmap = Bitmap.createBitmap(
                screenWidth, screenHeight, Bitmap.Config.RGB_565
            )
            return bitmap
        }

    }
    /**
     * Maps the presenter's state callbacks onto the page-state helper; each call does nothing if
     * no helper was created.
     */
    override fun onHideLoading() {
        pageStateManager?.showContent()
    }

    override fun onShowNull() {
        pageStateManager?.showEmpty()
    }

    override fun onShowNetError() {
        pageStateManager?.showNetError()
    }

    /**
     * Retry from the empty page. Charts are re-requested, with loading shown, using the current
     * search text and stored year only if the chart list is empty. Base info is re-requested only
     * if the strip is empty. Config is re-requested only when access is allowed and href is known.
     */
    override fun onClickEmpty() {
        if (mAnaylysisDbRcharstAdapter != null && mAnaylysisDbRcharstAdapter!!.dataList != null && mAnaylysisDbRcharstAdapter!!.dataList.size == 0) {
            pageStateManager?.showLoading()
            mvpPresenter.onVisualizationView(tvHomeSearch?.text.toString(), year)

        }
        if (mAnaylysisDbTophorizonetalAdapter != null && mAnaylysisDbTophorizonetalAdapter!!.dataList != null && mAnaylysisDbTophorizonetalAdapter!!.dataList.size == 0) {
            mvpPresenter.onVisualizationBaseInfo(tvHomeSearch?.text.toString(),false)

        }
        if(noPerssionBean==null&&href!=null){
               mvpPresenter.onConfigView(href)
        }
    }

    /**
     * Retry from the network-error page, with the same conditions as onClickEmpty.
     */
    override fun onClickErr() {
        if (mAnaylysisDbRcharstAdapter != null && mAnaylysisDbRcharstAdapter!!.dataList != null && mAnaylysisDbRcharstAdapter!!.dataList.size == 0) {
            pageStateManager?.showLoading()
            mvpPresenter.onVisualizationView(tvHomeSearch?.text.toString(), year)

        }
        if (mAnaylysisDbTophorizonetalAdapter != null && mAnaylysisDbTophorizonetalAdapter!!.dataList != null && mAnaylysisDbTophorizonetalAdapter!!.dataList.size == 0) {
            mvpPresenter.onVisualizationBaseInfo(tvHomeSearch?.text.toString(),false)

        }
        if (noPerssionBean==null&&href!=null) {
            mvpPresenter.onConfigView(href)
        }

    }
    private var href:String? = null
    private var mDbPerossPageState: DBProession?=null
    /**
     * Passes a non-null model and dbtitle to the helper to build the tip, then shows the
     * permission-denied state even when the model is null.
     */
    override fun noProessionTip(baseModel: BaseModel?) {
        if(baseModel!=null){
            mDbPerossPageState?.setNoPessionTip(baseModel,dbtitle,1)
        }
        pageStateManager?.showPermissionDenied()
    }

    /**
     * Sends a new filter map through the same presenter call that onViewCreated uses for the
     * initial load.
     */
    fun setFilter(hashMap: HashMap<String, String>?) {
        mvpPresenter.onPqfMostView(hashMap)
    }

    /**
     * Parses the config JSON and takes the exclusive entry whose action is "visualization"; if
     * several match, the loop keeps the last one. A match shows the template view with its tips
     * and rule. Any exception during parsing or display is caught and dropped, leaving the screen
     * as it was.
     */
    override fun onConfigView(model: JsonObject?) {
        try {
            val configViewModel = JsonUtils.jsonToObject(model.toString(), ConfigViewModel::class.java)

            var norulesBean: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean? = null
            val exclusive = configViewModel.data?.norules?.exclusive
            if(exclusive!=null&& exclusive?.size!=0) {

                for(items in exclusive){
                    if(items.action!=null&&items.action=="visualization"){
                        norulesBean = items
                    }
                }
            }
            if(norulesBean!=null) {
                tempView?.showTempView(activity, norulesBean.tips,norulesBean.rule, R.drawable.pdf_qyfx,commonId)
            }
        } catch (e: Exception) {
        }

    }
}
