/*
 * Shows the subscription conditions saved for one chosen database, with a dropdown to switch
 * databases and a footer that loads more rows. onCreate binds the views, builds both lists and the
 * empty-state layout, then asks the presenter for the database list. onLoadDBList picks a default
 * database and changeDBList either shows a permission tip or resets paging and requests page 1,
 * whose rows arrive in onLoadData. The shared `page` counter decides whether a result replaces the
 * list (1) or is appended (above 1). Deleting goes through a confirmation popup, then the
 * presenter, then onCancleDBSubState, which drops the row.
 */
package com.valderel.android.ui.subscribe_core.subscribe_condition

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.valderel.android.R
import com.valderel.android.adapter.AdapterSubscribeCondition
import com.valderel.android.adapter.AdapterSubscribeDbList
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.SubscriBeTitle
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeConfirmationAct
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeDBListModel
import com.valderel.android.wight.CoustomLoad
import com.valderel.android.wight.popwindow.PopWindow
import kotlin.properties.Delegates

/**
 * Acts as the presenter's view, receives retry taps from the page-state layout through
 * PageStateManagerClick, and listens for touches on the database dropdown so a plain tap closes
 * it.
 */
class SubscribeConditionAct : BaseActivity<SubscribeConditionPresenter>(), SubscribeConditionDate.View, PageStateManagerClick, View.OnTouchListener {

    @JvmField
    @BindView(R.id.subscribe_content)
    var subscribeContent : FrameLayout? = null
    @JvmField
    @BindView(R.id.rcylist_where)
    var rcylistWhere: LRecyclerView? = null
    @JvmField
    @BindView(R.id.tv_db_choice)
    var tvDbChoice: TextView? = null
    @JvmField
    @BindView(R.id.dbList)
    var dbListView: LRecyclerView? = null
    @JvmField
    @BindView(R.id.header_view)
    var headerView: LinearLayout? = null


    internal var dbNameEm: TextView? = null


    var arrayList: List<String> = ArrayList<String>()
    /**
     * Current page of the condition list; load-more increments it, and switching databases, a
     * RESULT_OK return, or deleting the last row resets it to 1.
     */
    private var page = 1
    var Model: SubscriBeTitle? = null
    private var adapter: AdapterSubscribeCondition? = null
    private var dbListAdapter:AdapterSubscribeDbList? = null
    /**
     * Id of the condition whose delete button was tapped, kept until the popup's confirm button
     * passes it to the presenter.
     */
    private var id_2: String? = null
    /**
     * Confirmation popup, built on the first delete tap and reused afterwards.
     */
    private var popWindow: PopWindow? = null
    /**
     * Wraps contentLayout with empty, error and permission states; initNullTip hands its
     * pageStateManager to the base class field used everywhere below.
     */
    private var mDbPerossPageState: DBProession? = null

    var dbList:SubscribeDBListModel.Data? = null


    @JvmField
    @BindView(R.id.line_view)
    var lineView: View? = null
    @JvmField
    @BindView(R.id.condition_content)
    var contentLayout:LinearLayout?=null
    @JvmField
    @BindView(R.id.layout_root)
    var layoutRoot:LinearLayout?=null

    /**
     * Database whose conditions are shown; its href goes with every onLoadWhere call and to the
     * search and add screens.
     */
    private var selectedDbItem: SubscribeDBListModel.Data.Rssdblist? = null
    var pop : PopWindow? = null

    var scrollX:Float = 0.toFloat()//滚动时的X轴坐标
    var scrollY:Float= 0.toFloat()//滚动时的Y轴坐标


    /**
     * Delegates.observable runs on every assignment, so setting false again still hides the
     * header; the retry handlers also read it to tell whether the database list has loaded.
     */
    private var isShowHeaderView : Boolean
    by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            if (headerView != null) headerView!!.visibility = View.VISIBLE
          if(lineView!=null)  lineView!!.visibility = View.VISIBLE

        } else {
            if (headerView != null)headerView!!.visibility = View.GONE
            if(lineView!=null)lineView!!.visibility = View.GONE
        }
    }

    override fun createPresenter(): SubscribeConditionPresenter? {
        return SubscribeConditionPresenter(this, this)
    }

    /**
     * Href preferred as the default database in onLoadDBList over the first item in the list.
     */
    private var zhaobiaoHref = "zhaobiaoxinxi"

    private var zhuceHref = "zhuce"

    override fun onHideLoading() {
        pageStateManager.showContent()
    }

    override fun onShowNull() {
        pageStateManager.showEmpty()
    }

    override fun onShowNetError() {
        pageStateManager.showError()
    }

    /**
     * A null data or res hides the list and shows the empty state; otherwise page 1 replaces the
     * rows and later pages append, and refreshComplete gets the number of rows just received.
     */
    override fun onLoadData(bean: SubscribeConditionModel) {
        if(bean!!.data == null || bean.data.res == null){
            subscribeContent?.visibility = View.GONE
            pageStateManager.showEmpty()
        }else{
            subscribeContent?.visibility = View.VISIBLE
            if (page == 1) {
                adapter!!.dataList = bean.data.res
                adapter!!.notifyDataSetChanged()
                rcylistWhere!!.refreshComplete(bean.data.res.size)
            } else {
                adapter!!.addAll(bean.data.res)
                adapter!!.notifyDataSetChanged()
                rcylistWhere!!.refreshComplete(bean.data.res.size)
            }
            // Load-more stops when a page comes back empty or the rows held reach the server count.
            if (bean.data.res.isEmpty() || bean.data.count <= adapter!!.dataList.size) {
                // For example, with a count of 25 and pages of 10 rows, the third page brings the
                // adapter to 25 rows, 25 <= 25, so the footer stops offering more.
                rcylistWhere!!.setNoMore(true)
            } else {
                rcylistWhere!!.setNoMore(false)
            }
        }
    }

    /**
     * On code 200 it removes the first row whose id, as a string, equals s, and stops looping
     * right after the removal so iteration never continues over the changed list; other codes
     * change nothing.
     */
    override fun onCancleDBSubState(code: Int, s: String?) {
        if (code == 200) {
            for (bean in adapter!!.dataList) {
                if (s != null && bean.id.toString() == s) {
                    adapter!!.dataList!!.remove(bean)
                    adapter!!.notifyDataSetChanged()
                    break
                }
            }
            // A null adapter or list counts as not empty, so no reload is made for it.
            val isAdapterEmpty: Boolean = adapter?.dataList?.size?.let { it == 0 } ?: false
            // Once the last row is gone, page 1 is requested again so the server's answer decides
            // whether the empty state appears.
            if (isAdapterEmpty && selectedDbItem != null) {
                page = 1
                mvpPresenter?.onLoadWhere(selectedDbItem!!.href, page)
            }
        }
    }

    override fun onLoadData02(subscriBeTitle: SubscriBeTitle?) {
    }



    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Views must be bound before the init calls, and getDBList runs last so its callback finds
        // both adapters and pageStateManager already set.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_subscribe_condition)
        ButterKnife.bind(this)
        initInfo()
        initdbListLRecy()
        initLRecy()
        initNullTip()
        mvpPresenter?.getDBList()
    }

    private fun initInfo() {
        setTitle("订阅条件")
        showBackLable()
        // Hides the header and line until a non-empty database list arrives.
        isShowHeaderView = false
    }


    /**
     * Builds the database dropdown with refresh and load-more off; this activity's onTouch hides
     * it after a plain tap.
     */
    private fun initdbListLRecy() {
        //db列表 dbList
        dbListAdapter = AdapterSubscribeDbList( applicationContext)
        dbListView?.layoutManager = LinearLayoutManager(applicationContext)
        val dividerDecoration = DividerDecoration.Builder(applicationContext)
            .setHeight(R.dimen.height_0_5)
            .setColorResource(R.color.c_e5)
            .build()
        dbListView?.addItemDecoration(dividerDecoration)
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(dbListAdapter)
        dbListView?.adapter = mLRecyclerViewAdapter
        dbListView?.setPullRefreshEnabled(false)
        dbListView?.setLoadMoreEnabled(false)
        dbListAdapter?.notifyDataSetChanged()

        dbListView?.setOnTouchListener (this)

        mLRecyclerViewAdapter.setOnItemClickListener { view, position ->
            val rssdblist = dbListAdapter?.getDataList()?.get(position)
            if (rssdblist != null) {
                // changeDBList sends selectedDbItem's href, not its argument's, so the tapped row
                // must be stored first.
                selectedDbItem = rssdblist
                changeDBList(rssdblist)
            }
            dbListView?.visibility = View.GONE
        }
    }

    private fun initLRecy() {

        // The search screen gets the selected database's href, tips and rule; it shares request
        // code 17 with the add screen, and onActivityResult does not check the code.
        setRightImg(R.drawable.rectangle) {
            val intent = Intent(this@SubscribeConditionAct, SubscribeCnditionSearchAct::class.java)
            intent.putExtra("dbname", selectedDbItem?.href)
            intent.putExtra("tips", selectedDbItem?.tips)
            intent.putExtra("rule", selectedDbItem?.rule)
            startActivityForResult(intent, 17)
        }
        adapter = AdapterSubscribeCondition(applicationContext, this)
        rcylistWhere!!.setLayoutManager(LinearLayoutManager(applicationContext))
        val dividerDecoration = DividerDecoration.Builder(applicationContext)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .build()
        rcylistWhere!!.addItemDecoration(dividerDecoration)
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        rcylistWhere!!.setAdapter(mLRecyclerViewAdapter)

        val loadMoreFoot = CoustomLoad(this)
        loadMoreFoot.setHintBackgroundColor(R.color.white)

        rcylistWhere!!.setLoadMoreFooter(loadMoreFoot, true)
        rcylistWhere!!.setPullRefreshEnabled(false)
        // The page is incremented before the request, so onLoadData sees a page above 1 and
        // appends.
        rcylistWhere!!.setOnLoadMoreListener {
            page++
            mvpPresenter!!.onLoadWhere(selectedDbItem?.href,page)
        }


        adapter!!.notifyDataSetChanged()
        // A delete tap only records the id and opens the popup; the request waits for
        // confirmation.
        adapter!!.setOnClickDelRssWhere { id ->
            id_2 = id
            if (popWindow == null) {
                initPop()
                popWindow!!.show()
            } else {
                popWindow!!.show()
            }
        }
    }









    /**
     * The empty view's add button opens the confirmation screen with the current picker text, the
     * selected href and the "addwhere" extra read from this activity's own intent.
     */
    private fun initNullTip() {
        val tipView = LayoutInflater.from(applicationContext).inflate(R.layout.pager_empty_aku2, null)
        tipView.findViewById<TextView>(R.id.tv_add).setOnClickListener {
            val intent = Intent(this@SubscribeConditionAct, SubscribeConfirmationAct::class.java)
            val exIntent = this@SubscribeConditionAct.intent
            val where = exIntent.getStringExtra("addwhere")
            intent.putExtra("name", tvDbChoice?.text)
            intent.putExtra("db_name", selectedDbItem?.href)
            intent.putExtra("addwhere", where)
            startActivityForResult(intent, 17)
        }
        // DBProession is only built when contentLayout was bound; its pageStateManager then
        // replaces the base one.
        mDbPerossPageState = contentLayout?.let { DBProession(this, it, "您还没有订阅任何数据噢", "1005", this , tipView) }


        pageStateManager = mDbPerossPageState?.pageStateManager
        var emptyView = pageStateManager.stateLayout.emptyView
        emptyView.findViewById<TextView>(R.id.tv_empty_state).text = "您还没有订阅任何数据噢"


    }


    /**
     * Confirming sends id_2 to the presenter and closes the popup, and the reply arrives in
     * onCancleDBSubState; cancelling only closes it.
     */
    private fun initPop() {
        val mPopView = LayoutInflater.from(this@SubscribeConditionAct).inflate(R.layout.pop_alert_tip, null)
        popWindow = PopWindow.Builder(this@SubscribeConditionAct)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(mPopView)
                .setIsShowCircleBackground(true)
                .create()
        val tvContent = mPopView.findViewById<View>(R.id.tv_content) as TextView
        tvContent.text = "是否取消订阅"
        tvContent.textSize = 14f
        val tvCancel = mPopView.findViewById<View>(R.id.tv_cancel) as TextView
        val tvConfirmation = mPopView.findViewById<View>(R.id.tv_comfir) as TextView
        tvConfirmation.text = "确定"
        tvCancel.setOnClickListener { if (popWindow != null) popWindow!!.dismiss() }
        tvConfirmation.setOnClickListener {
            run {
                if (mvpPresenter != null) {
                    mvpPresenter!!.onLoadDelRssWhere(id_2)
                }
                if (popWindow != null) popWindow!!.dismiss()
            }
        }
    }



    @OnClick(R.id.tv_db_choice)
    fun onViewClicked(view: View) {
        // The text view toggles the database dropdown between shown and gone.
        when (view.id) {
            R.id.tv_db_choice -> {
                if (dbListView != null && dbListView!!.visibility == View.VISIBLE) {
                    dbListView!!.visibility = View.GONE
                } else {
                    dbListView?.visibility = View.VISIBLE
                }
            }
        }
    }


    override fun onLoadDBList(data: SubscribeDBListModel.Data?) {
        dbList = data
        // True when the list is null or empty, because the elvis operator binds tighter than ==.
        var isBigData = dbList?.rssdblist?.size ?: 0 == 0



        if (!isBigData) {
            dbListAdapter?.setDataList(dbList?.rssdblist)
            dbListAdapter?.notifyDataSetChanged()
            // The first database is the default, and the loop below replaces it with any item
            // whose href equals zhaobiaoHref; with several matches the last one wins.
            selectedDbItem = dbList?.rssdblist?.get(0) //选中数组第一项
            isShowHeaderView = true
        } else {
            isShowHeaderView = false
            pageStateManager.showEmpty()
        }

        dbList?.rssdblist?.forEach {
            if (it.href == zhaobiaoHref) selectedDbItem = it
        }


        selectedDbItem?.let {
            changeDBList(it)
        }
    }


    /**
     * The picker text always shows the item's dbname; rule 1 or 2 shows the permission state with
     * code 11049 or 11048 and the item's tips, and any other rule with a non-null href clears the
     * list, shows loading and requests page 1.
     */
    private fun changeDBList(item: SubscribeDBListModel.Data.Rssdblist) {
        var baseModel = BaseModel()
        findViewById<TextView>(R.id.tv_db_choice).setText(item.dbname)
        if (item.rule == 1) {
            baseModel.code = 11049
            baseModel.msg = item.tips
            noPression(baseModel)
        } else if (item.rule == 2) {
            baseModel.code = 11048
            baseModel.msg = item.tips
            noPression(baseModel)
        } else {
            if (item.href != null) {
                if(adapter != null) adapter!!.clear()
                if(adapter != null) adapter!!.notifyDataSetChanged()
                pageStateManager?.showLoading()
                page = 1
                mvpPresenter?.onLoadWhere(selectedDbItem?.href,page)
            }
        }
    }





    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK reloads page 1 and clears a previous no-more flag, which would otherwise
        // keep load-more blocked for the refreshed list.
        if (resultCode == Activity.RESULT_OK) {
            page = 1
            mvpPresenter!!.onLoadWhere(selectedDbItem?.href,page)
            rcylistWhere!!.setNoMore(false)
        }
    }

    /**
     * A null model skips setting the tip text, but the permission-denied state is still shown.
     */
    override fun noPression(baseModel: BaseModel?) {
        if (baseModel !=null) {
            mDbPerossPageState?.setNoPessionTip(baseModel,"订阅",3)
        }
        pageStateManager?.showPermissionDenied()
    }

    /**
     * With the header shown the database list has loaded, so only the conditions are retried, and
     * only while on page 1; otherwise the database list is fetched again.
     */
    override fun onClickEmpty() {
        if(isShowHeaderView){
            if (page == 1) mvpPresenter?.onLoadWhere(selectedDbItem?.href,page)
        }else{
            mvpPresenter?.getDBList()
        }
    }
    /**
     * Same retry rule as onClickEmpty, used when the error state is tapped.
     */
    override fun onClickErr() {
        if(isShowHeaderView){
            if (page == 1) mvpPresenter?.onLoadWhere(selectedDbItem?.href,page)
        }else{
            mvpPresenter?.getDBList()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    //点击隐藏掉数据库列表
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false below leaves scrolling and item clicks to the list itself; this listener
        // only watches.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            //如果是按下的话,记录x,y轴的坐标,用作松开的时候判断是不是点击类型
            scrollX = event.x
            scrollY = event.y
        }
        if (event?.action == MotionEvent.ACTION_UP && v?.id != 0) {
            //滚动隐藏这种事件就会被判断为点击事件,所以加上点击间距判断排除掉了
            if (Math.abs(scrollX - event.x) <= 5 && Math.abs(scrollY - event.y) <= 5)
                dbListView?.visibility = View.GONE
        }
        return false
    }
}
