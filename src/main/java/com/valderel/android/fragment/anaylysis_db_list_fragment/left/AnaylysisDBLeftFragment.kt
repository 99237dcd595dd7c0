/*
 * Shows the left analysis pane: a paged grid of top figures with a radio-group page indicator, and
 * a vertical list of chart items, both filled by AnaylysisDBLeftPrsenter through the View
 * callbacks. onCreateView binds views and reads the arguments before onViewCreated runs, so
 * noPerssionBean is already set when onViewCreated chooses between asking the presenter to load
 * and showing the permission template. Page-state callbacks route to the pageStateManager taken
 * from DBProession, and retry clicks re-request base info with no map. Saving a chart renders its
 * web view into a screen-sized bitmap that is passed to PhotoUtils.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.left

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bigkoo.pickerview.view.OptionsPickerView
import com.valderel.android.R
import com.valderel.android.adapter.AnaylysisDBEchartsList
import com.valderel.android.adapter.AnaylysisDBTopHorizonetalList
import com.valderel.android.base.mvp.BaseFragment
import com.valderel.android.modle.AnaylysisEchartsModel
import com.valderel.android.modle.AnaylysisTopHorizonetal
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.ui.analysis_db.AnaylysisDBAct
import com.valderel.android.ui.danbiao_databse.preview.DataBaseTempView
import com.valderel.android.util.PhotoUtils
import com.valderel.android.web.EChartsWebView03
import com.valderel.android.wight.pagelayoutmanager.PagerGridLayoutManager
import com.valderel.android.wight.pagelayoutmanager.PagerGridSnapHelper
import com.valderel.android.wight.recyclerxulc.SpaceItemDecoration

import java.util.ArrayList
import java.util.HashMap

class AnaylysisDBLeftFragment : BaseFragment<AnaylysisDBLeftPrsenter>(), AnaylysisDBLeftDate.View,
    AnaylysisDBEchartsList.OnSaveClickListener, PageStateManagerClick {

    /**
     * Screen size in pixels, filled in initInfo and used as the width and height of the saved
     * chart bitmap.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var dbtitle: String? = null
    @JvmField
    @BindView(R.id.recycler)
    var recycler: RecyclerView? = null
    @JvmField
    @BindView(R.id.rg_indicator)
    var rgIndicator: RadioGroup? = null
    private var mAnaylysisDbTophorizonetalAdapter: AnaylysisDBTopHorizonetalList? = null
    private var mAnaylysisDbRcharstAdapter: AnaylysisDBEchartsList? = null
    private var pvYearOptions: OptionsPickerView<String>? = null
    private var mDbPerossPageState: DBProession? = null
    /**
     * Read from the "visualization" argument; when it is non-null, onViewCreated shows the
     * permission template instead of asking the presenter to load.
     */
    private var noPerssionBean: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean? = null
    private var commonId: String? = null

    @JvmField
    @BindView(R.id.ll)
    var ll: LinearLayout? = null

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
    var scrollView: NestedScrollView? = null;

    override fun createPresenter(): AnaylysisDBLeftPrsenter {
        return AnaylysisDBLeftPrsenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // noPerssionBean was set by initInfo during onCreateView, which runs before this callback.
        if (null == noPerssionBean) {
            mvpPresenter.onLoadData(arguments)
        } else {
            tempView!!.showTempView(
                activity,
                noPerssionBean!!.tips,
                noPerssionBean!!.rule,
                R.drawable.pdf_znfx,
                commonId
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only when view is null, but binding and the three init steps still run on every
        // call.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_anaylysis_db, container, false)
        }
        // Binding must come before the init calls, since they read the @BindView fields.
        ButterKnife.bind(this, view)
        initInfo()
        initRec()
        initRecEcharts()
        return view
    }

    private fun initInfo() {
        val dm = DisplayMetrics()
        // activity!! throws if the fragment is not attached at this point.
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
        dbtitle = arguments?.getString("title")
        commonId = arguments?.getString("commonId")
        noPerssionBean =
            (arguments?.getSerializable("visualization")) as? ConfigViewModel.DataBean.NorulesBean.NoPerssionBean
        tvCondition?.visibility = View.GONE
        ll?.visibility = View.GONE
        // Without a scroll view or an activity there is no DBProession, so pageStateManager
        // becomes null and every page-state call below is skipped.
        mDbPerossPageState = if (scrollView == null || activity == null)
            null
        else
            DBProession(activity!!, scrollView!!, getNulltitle(), commonId, this)
        pageStateManager = mDbPerossPageState?.pageStateManager
        // Loading is shown only when data will be requested; with a permission bean, the template
        // is shown instead.
        if (null == noPerssionBean)
            pageStateManager?.showLoading()
    }

    private fun initRec() {
        val layoutManager = PagerGridLayoutManager(1, 3, 1)
        layoutManager.setPageListener(object : PagerGridLayoutManager.PageListener {
            override fun onPageSizeChanged(pageSize: Int) {}

            // Keeps the radio indicator in step with the snapped page; if the group has no child
            // at pageIndex, the elvis return leaves the current check unchanged.
            override fun onPageSelect(pageIndex: Int) {
                if (rgIndicator?.childCount == 0) return
                rgIndicator?.check(rgIndicator?.getChildAt(pageIndex)?.id ?: return)
            }
        })
        recycler?.layoutManager = layoutManager
        val snapHelper = PagerGridSnapHelper()
        snapHelper.attachToRecyclerView(recycler)
        mAnaylysisDbTophorizonetalAdapter = if (context == null) null else AnaylysisDBTopHorizonetalList(context!!)
        recycler?.adapter = mAnaylysisDbTophorizonetalAdapter
        // Each indicator button scrolls to item i * 3, treating three items as one page; the third
        // button (i = 2), for example, scrolls to item 6.
        for (i in 0 until (rgIndicator?.childCount ?: 0)) {
            rgIndicator?.getChildAt(i)?.setOnClickListener({
                recycler?.smoothScrollToPosition(i * 3)
            })
        }
    }

    private fun initRecEcharts() {
        // The chart adapter needs the "title" argument; without it the adapter stays null, and
        // onEcharts then shows nothing.
        mAnaylysisDbRcharstAdapter = if (context == null || recEcharts == null || dbtitle == null)
            null
        else
            AnaylysisDBEchartsList(context!!, recEcharts!!, dbtitle!!, "智能分析", commonId.toString())
        mAnaylysisDbRcharstAdapter?.setClickLisenter(this)
        mAnaylysisDbRcharstAdapter?.name = arguments?.getString("name")
        val layoutManager = LinearLayoutManager(context)
        recEcharts?.addItemDecoration(SpaceItemDecoration())
        recEcharts?.layoutManager = layoutManager
        recEcharts?.adapter = mAnaylysisDbRcharstAdapter
    }

    /**
     * The tip is set only for a non-null model, but the permission-denied state is shown either
     * way; the 1 is passed through to DBProession as is.
     */
    override fun noProessionTip(baseModel: BaseModel?) {
        baseModel?.let {
            mDbPerossPageState?.setNoPessionTip(baseModel, dbtitle, 1)
        }
        pageStateManager?.showPermissionDenied()
    }

    override fun onTopData(array: ArrayList<AnaylysisTopHorizonetal>?) {
        mAnaylysisDbTophorizonetalAdapter?.setDataList(array)
        mAnaylysisDbTophorizonetalAdapter?.notifyDataSetChanged()
    }

    /**
     * Resets lastpos to 0 and clears the adapter before the new list is set and the list is
     * redrawn.
     */
    override fun onEcharts(arrayList: ArrayList<AnaylysisEchartsModel>?) {
        mAnaylysisDbRcharstAdapter?.lastpos = 0
        mAnaylysisDbRcharstAdapter?.clear()
        mAnaylysisDbRcharstAdapter?.setDataList(arrayList)
        mAnaylysisDbRcharstAdapter?.notifyDataSetChanged()
    }

    @OnClick(R.id.tv_condition)
    fun onViewClicked(view: View) {
        if (view.id == R.id.tv_condition) pvYearOptions?.show()
    }

    /**
     * Called through the chart adapter's save listener; nothing is written when the web view is
     * null.
     */
    override fun save(web: EChartsWebView03?) {
        val bitmap = if (web == null) null else canvasBitmap(web)
        if (bitmap != null)
            PhotoUtils.savaImage(context, bitmap)
    }

    /**
     * Draws the web view into an RGB_565 bitmap the size of the screen; on any exception, a blank
     * bitmap of the same size is returned, so save gets a non-null result.
     */
    private fun canvasBitmap(webView: EChartsWebView03): Bitmap {
        try {
            val bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)      //创建一个空白的bitmap并设置给画布canvas
            val foreground = Paint()
            canvas.drawBitmap(bitmap, screenWidth.toFloat(), screenHeight.toFloat(), foreground)  //把bitmap画在画布上，大小和当前屏幕一直
            webView.draw(canvas)
            return bitmap
        } catch (e: Exception) {
            return Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565)
        }

    }

    override fun onSreenReslut(arraySreenList: ArrayList<ScrennListBean>) {
        // Empty lists are ignored; the cast assumes the host activity is an AnaylysisDBAct and
        // throws a ClassCastException otherwise.
        if (arraySreenList.size > 0) (activity as AnaylysisDBAct<*>).initSrceenData(arraySreenList)
    }

    /**
     * Empty-state and error retries both re-request base info with a null map.
     */
    override fun onClickEmpty() {
        mvpPresenter.onVisualizationBaseInfo(null)
    }

    override fun onClickErr() {
        mvpPresenter.onVisualizationBaseInfo(null)
    }

    /**
     * These three callbacks map page-state events straight onto pageStateManager; each does
     * nothing when pageStateManager is null.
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
     * Lets the host apply a new filter; the map goes unchanged to the presenter's freshScreen.
     */
    fun setFilter(hashMap: HashMap<String, String>?) {
        mvpPresenter.freshScreen(hashMap)
    }
}
