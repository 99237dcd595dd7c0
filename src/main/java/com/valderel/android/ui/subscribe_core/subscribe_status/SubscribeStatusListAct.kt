/*
 * Shows a paged list of subscription status entries for the id passed in the launching intent,
 * fetching pages of 10 through the presenter's onLoadZhuce. Pull-to-refresh, retry taps and
 * returning results reset the shared page counter to 1, and load-more increments it. onLoadData
 * then either replaces or appends rows depending on that counter. Tapping a row opens one of two
 * detail screens, and the page state manager switches between loading, content, empty, error and
 * permission-denied views as the presenter reports back.
 */
package com.valderel.android.ui.subscribe_core.subscribe_status

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewStub
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife

import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.wuxiaolong.androidutils.library.LogUtil
import com.valderel.android.R
import com.valderel.android.adapter.AdapterSubscribeSecDB
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.SubscribeStatusModel
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.ui.danbiao_databse.new_db_detail.DBDetailAct
import com.valderel.android.ui.subscribe_core.resgist_shuoli.ResgistShuoLiChangeAct
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeDBListModel
import com.valderel.android.wight.ShadowLayout02

class SubscribeStatusListAct : BaseActivity<SubscribeStatusPresenter>(), SubscribeStatusDate.View, PageStateManagerClick {
    @BindView(R.id.tv_name)
    @JvmField
    var tv_name: TextView? = null

    @BindView(R.id.shadow_layout)
    @JvmField
    var shadowLayout: ShadowLayout02? = null

    @BindView(R.id.rec_list)
    @JvmField
    var recList: LRecyclerView? = null

    @BindView(R.id.viewstub_test)
    @JvmField
    var viewstubTest: ViewStub? = null

    @BindView(R.id.relate_layout)
    @JvmField
    var relateLayout: RelativeLayout? = null
    private var adapter: AdapterSubscribeSecDB? = null
    var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    /**
     * One-based page index that every request sends; onLoadData replaces the list only when it is
     * 1 and appends otherwise.
     */
    private var page = 1
    private val pageSize: String? = "10"

    /**
     * Built around recList; supplies pageStateManager and the permission tip used in noPression.
     */
    private var mDbPerossPageState: DBProession? = null

    private var id: String? = null
    private var detail_id: String? = null
    /**
     * Filled on a row tap just before the detail screen is started.
     */
    private var msg_readid: String? = null

    override fun createPresenter(): SubscribeStatusPresenter {
        return SubscribeStatusPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_subscribe_status)
        ButterKnife.bind(this)

        // Both init steps run before id is read, but the listeners read the id field when they
        // fire, so they still see the value set below.
        initInfo()
        initLRecy()

        id = intent.getStringExtra("id")
        tv_name?.text = intent.getStringExtra("name")

        mvpPresenter?.onLoadZhuce(id, page, pageSize)

    }

    private fun initInfo() {
        setTitle("订阅状态")
        showBackLable()
        // Set up front so the caller receives RESULT_OK whenever this screen closes.
        setResult(Activity.RESULT_OK)

        this.mDbPerossPageState = recList?.let { DBProession(this, it, null, "1005", this) }
        this.pageStateManager = mDbPerossPageState?.pageStateManager
        pageStateManager.stateLayout.emptyView.findViewById<TextView>(R.id.tv_empty_state).text = "您还没有订阅任何数据噢"

        // The loading view stays up until the presenter calls onHideLoading or one of the failure
        // callbacks.
        this.pageStateManager?.showLoading()
    }

    private fun initLRecy() {
        //初始化设置
        adapter = AdapterSubscribeSecDB(applicationContext)
        recList?.layoutManager = LinearLayoutManager(applicationContext)
        val decoration = DividerDecoration.Builder(applicationContext)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .build()
        recList?.addItemDecoration(decoration)
        // Clicks go through this wrapper, and the position it passes is used directly as an index
        // into adapter.dataList.
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        recList?.adapter = mLRecyclerViewAdapter
        recList?.setPullRefreshEnabled(true)
        recList?.setLoadMoreEnabled(true)
        adapter?.notifyDataSetChanged()

        //加载更多
        recList?.setOnLoadMoreListener {
            // Incremented before the request, so the first load-more asks for page 2.
            page++
            mvpPresenter?.onLoadZhuce(id, page, pageSize)
            LogUtil.i("lidaming", "lll page=$page")
        }
        //刷新
        recList?.setOnRefreshListener {
            page = 1
            mvpPresenter?.onLoadZhuce(id, page, pageSize)
            LogUtil.i("lidaming", "refre page=$page")
            // Clears the no-more flag so load-more works again after an earlier page had exhausted
            // the list.
            recList?.setNoMore(false)
        }
        //item点击事件
        mLRecyclerViewAdapter?.setOnItemClickListener { view, position ->
            if (adapter?.dataList?.get(position)?.status == 0) {//状态为0时重新加载列表
                page = 1
                mvpPresenter?.onLoadZhuce(id, page, pageSize)
                recList?.setNoMore(false)
            }
            // The row's type_title picks which screen opens; a status-0 row still navigates after
            // triggering the reload above.
            if (adapter?.dataList?.get(position)?.type_title == "受理号变化") {
                val intent = Intent(applicationContext, ResgistShuoLiChangeAct::class.java)
                intent.putExtra("id", adapter?.dataList?.get(position)?.id.toString())
                intent.putExtra("msg_readid", adapter?.dataList?.get(position)?.infoid.toString())
                // Only this screen is started for a result, though onActivityResult does not check
                // the request code.
                startActivityForResult(intent, 17)
            } else {
                // This branch sends infoid as detail_id and id as msg_readid, while the branch
                // above sends id as "id" and infoid as msg_readid.
                detail_id = adapter?.dataList?.get(position)?.infoid.toString()
                msg_readid = adapter?.dataList?.get(position)?.id.toString()
                val intent = Intent(applicationContext, DBDetailAct::class.java)
                intent.putExtra("detail_id", detail_id)
                intent.putExtra("title", "药品注册与受理数据库")
                intent.putExtra("msg_readid", msg_readid)
                intent.putExtra("href", "zhuce")
                intent.putExtra("hasrss", 1)
                startActivity(intent)
            }


        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK return passes OK up to this screen's caller and reloads from page 1.
        if (resultCode == Activity.RESULT_OK) {

            setResult(Activity.RESULT_OK)
            page = 1
            LogUtil.i("lidaming", "走了没")
            mvpPresenter?.onLoadZhuce(id, page, pageSize)
            recList?.setNoMore(false)
        }
    }


    override fun onLoadData(model: SubscribeStatusModel?) {
        // Only a 200 response with a non-empty res list counts as data; anything else falls to the
        // else branch.
        if (model != null && model.code == 200 && model.data.res != null && model.data.res.size != 0) {
            // Ends the refresh or load-more indicator, passing the number of rows received.
            recList?.refreshComplete(model.data.res.size)
            mLRecyclerViewAdapter?.notifyDataSetChanged()

            if (page == 1) {
                adapter?.setDataList(model.data.res)
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.addAll(model.data.res)
                adapter?.notifyDataSetChanged()
            }
            // Paging stops once the loaded rows reach the server's total; for example, with a
            // count of 23, pages of 10, 10 and 3 reach 23 on the third load.
            if (adapter?.dataList?.size == model.data.count) {
                recList?.setNoMore(true)
            }
        } else {
            // An empty or failed page stops the indicator and disables further load-more, so an
            // empty later page ends paging.
            recList?.refreshComplete(0)
            recList?.setNoMore(true)
        }
    }

    /**
     * Left empty; the activity only calls onLoadZhuce, which reports through onLoadData.
     */
    override fun onLoadDBList(model: SubscribeDBListModel?) {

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
     * The tip is set only when a model is given, but the permission-denied view is shown either
     * way.
     */
    override fun noPression(baseModel: BaseModel?) {
        if (baseModel != null)
            mDbPerossPageState?.setNoPessionTip(baseModel, "订阅", 3)
        pageStateManager?.showPermissionDenied()
    }

    /**
     * Retrying from the empty or error view restarts from page 1.
     */
    override fun onClickEmpty() {
        page = 1
        mvpPresenter?.onLoadZhuce(id, page, pageSize)
    }

    override fun onClickErr() {
        page = 1
        mvpPresenter?.onLoadZhuce(id, page, pageSize)
    }

}
