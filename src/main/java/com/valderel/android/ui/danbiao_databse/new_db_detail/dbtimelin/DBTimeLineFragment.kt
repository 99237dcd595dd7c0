/*
 * Shows a timeline list for the item whose id arrives in the "me_id" argument. onCreateView reads
 * the arguments, builds the page-state helper around the scroll container, shows loading and sets
 * up the list, and then onViewCreated sends the first request to the presenter. The presenter's
 * callbacks fill the adapter or move the shared pageStateManager to content, empty, error or
 * permission-denied. Tapping the empty or error state sends the same request again.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.dbtimelin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import android.support.v4.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife

import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDataBaseTiem
import com.valderel.android.base.mvp.BaseFragment
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.TimeLinModel
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.ui.dbdetail_thirdtp.DBTimeLineDate
import com.valderel.android.ui.dbdetail_thirdtp.DBTimeLinePresenter

import org.json.JSONObject

class DBTimeLineFragment : BaseFragment<DBTimeLinePresenter>(), DBTimeLineDate.View, BaseFragment.OnStateListener,PageStateManagerClick {
    /**
     * Retries with the id stored by initInfo; onClickErr below does the same.
     */
    override fun onClickEmpty() {
        mvpPresenter.timeline(shoulihao)
    }

    override fun onClickErr() {
        mvpPresenter.timeline(shoulihao)
    }

    @BindView(R.id.nested)
    @JvmField
    var nested: NestedScrollView? = null
    @BindView(R.id.rcylist)
    @JvmField
    var rcylist: LRecyclerView? = null
    private var adapter: AdapterDataBaseTiem? = null
    private var shoulihao: String? = null
    private var dbtitle= ""
    private var commonId: String? = null
    override fun createPresenter(): DBTimeLinePresenter {
        // activity!! throws if the presenter is created while the fragment has no host activity.
        return DBTimeLinePresenter(this, activity!!)

    }

    override fun onLoadData(model: JSONObject?) {

    }


    override fun onCollectStatus(status: Int) {

    }

    override fun onConfig(model: ConfigViewModel?) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view is inflated only when none is held yet, but binding, argument reading and list
        // setup run again on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_list02, container, false)
        }
        ButterKnife.bind(this, view)
        initInfo()
        initLRecy()
        return view
    }

    private fun initInfo() {
        shoulihao = arguments?.getString("me_id")
        // The !! makes a missing "title" argument throw a NullPointerException here.
        dbtitle=arguments?.getString("title")!!
        commonId=arguments?.getString("commonId")
        // Must come before the helper below, which receives getNulltitle() when it is built.
        setNulltitle("暂无数据")
        // The page-state helper is only created when the layout and the host activity are both available
        mDbPerossPageState = nested?.let { activity?.let { it1 -> DBProession(it1, it, getNulltitle(), commonId, this) } }
        pageStateManager = mDbPerossPageState?.pageStateManager
        // Loading stays visible until a presenter callback switches the state.
        pageStateManager?.showLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the adapter and page-state helper already exist when results
        // come back.
        mvpPresenter.timeline(shoulihao)

    }

    private fun initLRecy() {
        adapter = AdapterDataBaseTiem(activity)
        rcylist?.layoutManager = LinearLayoutManager(activity)
        var mLrecylerv = LRecyclerViewAdapter(adapter)
        rcylist?.adapter = mLrecylerv
        // With pull-refresh and load-more turned off, the list only shows what one timeline
        // request returns.
        rcylist?.setPullRefreshEnabled(false)
        rcylist?.setLoadMoreEnabled(false)
    }

    override fun onTimeLineResult(dataBean: List<TimeLinModel.DataBean>) {
        // An empty result leaves the adapter as it was; the empty state is shown only through
        // onShowNull.
        if (dataBean != null && dataBean.size > 0) {
            adapter?.setDataList(dataBean)
            adapter?.notifyDataSetChanged()
        }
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

    override fun noPression(baseModel: BaseModel?) {
        // The tip text is set only when a model is given, but the permission-denied state is shown
        // either way.
        if (baseModel!=null){
            mDbPerossPageState?.setNoPessionTip(baseModel,dbtitle,1)
        }
        pageStateManager?.showPermissionDenied()
    }

    /**
     * Stays null if nested or the activity was missing in initInfo, and pageStateManager is then
     * null as well.
     */
    private var mDbPerossPageState: DBProession?=null

}
