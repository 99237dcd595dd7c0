/*
 * Shows a paged feed of subscription updates for one chosen database, with a dropdown for picking
 * that database. onCreate sets up both lists and asks the presenter for the database list.
 * onLoadDBList fills the dropdown, picks a default and passes it to changeDBList, which either
 * shows a permission tip or requests page 1 of the feed. onLoadData then fills or extends the main
 * list. The shared selectedDbItem and page fields drive every reload path: pull-refresh,
 * load-more, retry and return from a detail screen.
 */
package com.valderel.android.ui.subscribe_core.subscribe_status

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.valderel.android.R
import com.valderel.android.adapter.AdapterSubscribeDB
import com.valderel.android.adapter.AdapterSubscribeDbList
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.SubscribeStatusModel
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.ui.danbiao_databse.new_db_detail.DBDetailAct
import com.valderel.android.ui.subscribe_core.resgist_shuoli.ResgistShuoLiChangeAct
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeDBListModel

import kotlin.properties.Delegates

class SubscribeStatusAct : BaseActivity<SubscribeStatusPresenter>(), SubscribeStatusDate.View, PageStateManagerClick, View.OnTouchListener {


    @JvmField
    @BindView(R.id.rec_list)
    var recList: LRecyclerView? = null

    @JvmField
    @BindView(R.id.dbList)
    var dbListView: LRecyclerView? = null

    @JvmField
    @BindView(R.id.header_view)
    var headerView: LinearLayout? = null

    @JvmField
    @BindView(R.id.tv_db_choice)
    var tvDbChoice: TextView? = null

    var dbList:SubscribeDBListModel.Data?=null

    /**
     * Assigning this shows or hides the header with the database picker. The observer runs only on
     * assignment, not for the initial false, so initInfo sets it explicitly. Retry handlers read
     * it to tell whether the database list has loaded.
     */
    private var isShowHeaderView by Delegates.observable(false) { _, _, newValue ->  if (newValue) { headerView?.visibility = View.VISIBLE } else { headerView?.visibility = View.GONE }}

    private var mDbPerossPageState: DBProession? = null
    private var adapter: AdapterSubscribeDB? = null
    private var dbListAdapter:AdapterSubscribeDbList?=null
    /**
     * The hrefs compared against selectedDbItem.href pick the default database and decide where a
     * feed item click navigates.
     */
    private var zhaobiaoHref="zhaobiaoxinxi"
    private var zhuceHref="zhuce"

    private var selectedDbItem: SubscribeDBListModel.Data.Rssdblist? = null

    /**
     * 1-based page of the feed that was last requested. Load-more bumps it before requesting, and
     * onLoadData rolls it back on failure.
     */
    private var page = 1
    private val pageSize = 10

    private var detail_id: String? = null//详情id

    private var msg_readid: String? = null//记录id


    override fun createPresenter(): SubscribeStatusPresenter {
        return SubscribeStatusPresenter(this)
    }

    /**
     * On success, page 1 replaces the list and later pages append. Paging is switched on here
     * because initLRecy starts with it disabled. No-more is set once the adapter holds exactly
     * model.data.count items, for example 10 + 10 + 5 = 25 with count 25.
     */
    override fun onLoadData(model: SubscribeStatusModel?) {

        if(model!=null && model.code==200 && model.data.res!=null && model.data.res.isNotEmpty()){

            recList?.setPullRefreshEnabled(true)
            recList?.setLoadMoreEnabled(true)
            recList?.refreshComplete(model.data.res.size)

            if (page == 1) {
                adapter?.dataList = model.data.res
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.addAll(model.data.res)
                adapter?.notifyDataSetChanged()
            }

            if (adapter?.dataList?.size == model.data.count) {
                recList?.setNoMore(true)
            }
        }else{
            // A failed later page is rolled back, so the next load-more asks for the same page
            // again: a failed page 3 leaves page at 2, and load-more requests 3 once more.
            if (page > 1) page--
            recList?.refreshComplete(0)
            recList?.setNoMore(false)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_subscribe_status01)
        // Binding must come before the init calls, because they read the bound views. The database
        // list is requested last, once the adapters exist to receive it.
        ButterKnife.bind(this@SubscribeStatusAct)
        initLRecy()
        initdbListLRecy()
        initInfo()
        mvpPresenter?.getDBList()

    }

    /**
     * The first database is selected, then replaced by the last entry whose href equals
     * zhaobiaoHref, if any. On an empty list, selectedDbItem keeps its earlier value, so the feed
     * loads only if a selection already existed.
     */
    override fun onLoadDBList(model: SubscribeDBListModel?) {
        dbList=model?.data

        val dblistSize=dbList?.rssdblist?.size?:0
        if(dblistSize!=0){
            dbListAdapter?.dataList=dbList?.rssdblist
            dbListAdapter?.notifyDataSetChanged()
            selectedDbItem=dbList?.rssdblist?.get(0)
            isShowHeaderView=true
        }else{
            isShowHeaderView=false
            pageStateManager.showEmpty()
        }




       for(db in dbList?.rssdblist.orEmpty()){
           if(db.href==zhaobiaoHref){
               selectedDbItem=db
           }
       }

        if(selectedDbItem!=null){
            changeDBList(selectedDbItem!!)
        }

    }


    private fun initInfo() {
        setTitle("订阅动态")
        showBackLable()
        isShowHeaderView=false
        // The empty, error and permission states are drawn over recList. If recList is not bound,
        // no page state holder is created.
        mDbPerossPageState=recList?.let { DBProession(this@SubscribeStatusAct, it, "暂无订阅动态", "1005", this) }
        pageStateManager = mDbPerossPageState?.pageStateManager
        val emptyView = pageStateManager?.stateLayout?.emptyView
        val tv_empty_state = emptyView?.findViewById<TextView>(R.id.tv_empty_state)
        tv_empty_state?.text = "暂无订阅动态"
    }


    /**
     * Tapping the header label toggles the dropdown between shown and hidden.
     */
    @OnClick(R.id.tv_db_choice)
    fun onViewClicked(view:View){
        when(view.id){
           R.id.tv_db_choice->{
               dbListView?.run {
                   if(visibility==View.VISIBLE){
                       visibility=View.GONE
                   }else{
                       visibility=View.VISIBLE
                   }
               }
           }
        }

    }

    /**
     * The label always shows the chosen name. Rule 1 and rule 2 go to noPression with codes 11049
     * and 11048 and the item's tips. Any other rule clears the feed and loads page 1, but only
     * when href is non-null.
     */
    private fun changeDBList(item: SubscribeDBListModel.Data.Rssdblist){
        val model=BaseModel()
        findViewById<TextView>(R.id.tv_db_choice).text=item.dbname
        if(item.rule==1){
            model.code=11049
            model.msg=item.tips
            noPression(model)
        }else if(item.rule==2){
            model.code=11048
            model.msg=item.tips
            noPression(model)
        }else{
            if(item.href!=null){
                adapter?.clear()
                adapter?.notifyDataSetChanged()

                page=1
                recList?.setNoMore(false)
                pageStateManager.showLoading()
                mvpPresenter?.onLoadRss(item.href,page,pageSize)
            }

        }
    }

    private fun initdbListLRecy() {
        // The dropdown has no paging. Its touch listener lets a tap on it close it.
        dbListAdapter = AdapterSubscribeDbList(applicationContext)

        dbListView?.layoutManager = LinearLayoutManager(applicationContext)
        val decoration1 = DividerDecoration.Builder(applicationContext).setHeight(R.dimen.height_0_5).setColorResource(R.color.c_e5).build() //添加分割线
        dbListView?.addItemDecoration(decoration1)
        val recyclerViewAdapter = LRecyclerViewAdapter(dbListAdapter)
        dbListView?.adapter = recyclerViewAdapter
        //禁止刷新
        dbListView?.setPullRefreshEnabled(false)
        //禁止加载更多
        dbListView?.setLoadMoreEnabled(false)
        dbListAdapter?.notifyDataSetChanged()
        dbListView?.setOnTouchListener(this@SubscribeStatusAct)



        // Picking a database hides the dropdown and reloads the feed for it.
        recyclerViewAdapter.setOnItemClickListener{_, position ->
            dbListView?.visibility=View.GONE
            val item=dbListAdapter?.dataList?.get(position)
            if(item!=null){
                selectedDbItem=item
                changeDBList(item)
            }


        }

    }


    private fun initLRecy() {
        // Pull-refresh and load-more start disabled, so an empty or unloaded feed cannot trigger
        // paging. onLoadData enables them after the first non-empty result.
        adapter = AdapterSubscribeDB(applicationContext)
        recList?.layoutManager = LinearLayoutManager(applicationContext)
        val decoration = DividerDecoration.Builder(applicationContext).setHeight(R.dimen.height_0_5).setColorResource(R.color.c_e5).build() //添加分割线
        recList?.addItemDecoration(decoration)
        val recyclerViewAdapter = LRecyclerViewAdapter(adapter)
        recList?.adapter = recyclerViewAdapter
        //禁止刷新
        recList?.setPullRefreshEnabled(false)
        //禁止加载更多
        recList?.setLoadMoreEnabled(false)
        adapter?.notifyDataSetChanged()

        // Refresh resets to page 1. onLoadData then replaces the list rather than appending to it.
        recList?.setOnRefreshListener {
            if (selectedDbItem != null) {
                page = 1
                mvpPresenter?.onLoadRss(selectedDbItem!!.href, page, pageSize)
                recList?.setNoMore(false)
            }
        }

        recList?.setOnLoadMoreListener {
            if (selectedDbItem != null) {
                page++
                mvpPresenter?.onLoadRss(selectedDbItem!!.href, page, pageSize)
            }
        }

        // Where a click goes depends on the selected database's href. Clicks on feed items of any
        // other database do nothing.
        recyclerViewAdapter.setOnItemClickListener { _, position ->
            val item = adapter?.dataList?.get(position)
            // The record's infoid is sent as detail_id and its id as msg_readid. Request code 17
            // makes the feed reload when that screen returns.
            if (selectedDbItem?.href==zhaobiaoHref) {
                val detailId = item?.infoid.toString()
                val readId = item?.id.toString()
                val intent = Intent(applicationContext, DBDetailAct::class.java)
                intent.putExtra("href", this.selectedDbItem?.href)
                intent.putExtra("commonId", selectedDbItem?.commonId)
                intent.putExtra("type", selectedDbItem?.type)
                intent.putExtra("title", this.selectedDbItem?.dbname)
                intent.putExtra("detail_id", detailId)//: 详情id
                intent.putExtra("msg_readid", readId)//记录id
                startActivityForResult(intent, 17)
            } else if(selectedDbItem?.href==zhuceHref){
                 //注册数据库

                val type=adapter?.dataList?.get(position)?.field
                // Items of field shoulihao open a detail screen unless their type_title is the
                // change label. Other fields open SubscribeStatusListAct.
                if(type=="shoulihao"){
                    if(adapter?.dataList?.get(position)?.type_title!="受理号变化"){
                        // Stored in fields only in this branch. The screen starts without a
                        // result, so returning from it does not reload the feed.
                        detail_id = adapter?.dataList?.get(position)?.infoid.toString()
                        msg_readid = adapter?.dataList?.get(position)?.id.toString()
                        val intent = Intent(applicationContext, DBDetailAct::class.java)
                        intent.putExtra("detail_id", detail_id)//: 详情id
                        intent.putExtra("href", this.selectedDbItem?.href)
                        intent.putExtra("title", this.selectedDbItem?.title)
                        intent.putExtra("msg_readid", msg_readid)//记录id
                        intent.putExtra("hasrss", 1)
                        startActivity(intent)
                    }else{
                        // Here "id" carries the item's id and "msg_readid" carries its infoid.
                        var intent=Intent(applicationContext,ResgistShuoLiChangeAct::class.java)
                        intent.putExtra("id", adapter?.dataList?.get(position)?.id.toString())
                        intent.putExtra("msg_readid", adapter?.dataList?.get(position)?.infoid.toString())
                        startActivityForResult(intent, 17)
                    }
                }else{
                    val intent = Intent(applicationContext, SubscribeStatusListAct::class.java)
                    intent.putExtra("id", adapter?.dataList?.get(position)?.id.toString())
                    intent.putExtra("name", adapter?.dataList?.get(position)?.title)
                    startActivityForResult(intent, 17)
                }

            }
        }
    }


    /**
     * Page 1 is requested for any request code or result code, and the page field is reset to 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // No clearing is needed, because a page 1 result replaces the adapter data in onLoadData.
        if (selectedDbItem?.href!= null) {
            page = 1
            recList?.setNoMore(false)
            mvpPresenter?.onLoadRss(selectedDbItem!!.href, page, pageSize)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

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
     * A visible header means the database list has loaded, so a retry reloads the feed. It does so
     * only when page is 1; otherwise it does nothing. A hidden header means the retry fetches the
     * database list again.
     */
    override fun onClickEmpty() {
         if(isShowHeaderView){
             if (page == 1) {
                 mvpPresenter?.onLoadRss(selectedDbItem!!.href, page, pageSize)
             }
         }else{
             mvpPresenter?.getDBList()
         }

    }

    /**
     * Uses the same retry rule as onClickEmpty, triggered from the error view.
     */
    override fun onClickErr() {
         if(isShowHeaderView){
             if (page == 1) {
                 mvpPresenter?.onLoadRss(selectedDbItem!!.href, page, pageSize)
             }
         }else{
             mvpPresenter?.getDBList()
         }
    }

    /**
     * The tip is set only for a non-null model. The permission-denied state is shown in both
     * cases.
     */
    override fun noPression(baseModel: BaseModel?) {
        if (baseModel != null) {
            mDbPerossPageState?.setNoPessionTip(baseModel, "订阅", 3)
        }
        pageStateManager?.showPermissionDenied()
    }

    /**
     * Coordinates of the last ACTION_DOWN on the dropdown, used to tell a tap from a drag.
     */
    var scrollX=0f
    var scrollY=0f

    /**
     * A tap counts as movement of at most 5 pixels on each axis between down and up. For example,
     * down at (100, 40) and up at (103, 44) counts as a tap.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            scrollX=event.x
            scrollY=event.y
        }

        if (event != null && event.action == MotionEvent.ACTION_UP) {

            // a tap (not a drag) outside a view with id 0 closes the database list
            if(v?.id!=0 && Math.abs(scrollX-event.x) <= 5&&Math.abs(scrollY-event.y)<=5){
                dbListView?.visibility=View.GONE
            }
        }
        // Returning false leaves the event unconsumed, so the dropdown still scrolls and delivers
        // item clicks.
        return false
    }
}
