/*
 * Shows a record's timeline as a read-only list, acting as the view for
 * ChineseJournalDataBaseDetilsPresenter. Once the views are bound, it reads the record id from its
 * arguments and asks the presenter for the timeline. The presenter then calls back with the
 * result, or with the loading, empty, error or no-permission state. The empty and error pages
 * retry the same request, and the no-permission state replaces the list with an inflated stub that
 * opens the VIP page.
 */
package com.valderel.android.ui.dbdetail_thirdtp

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDataBaseTiem
import com.valderel.android.base.BaseFragment
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.TimeLinModel
import com.valderel.android.ui.vip_members.VipMembersAct

import kotlin.jvm.JvmField

import org.json.JSONObject

class DBTimeFragment : BaseFragment<ChineseJournalDataBaseDetilsPresenter>(), ChineseJournalDataBaseDetilsDate.View, BaseFragment.OnStateListener {

    @BindView(R.id.rcylist)
    @JvmField
    var rcylist: LRecyclerView? = null
    @BindView(R.id.nested)
    @JvmField
    var nested: NestedScrollView? = null
    private var adapter: AdapterDataBaseTiem? = null
    @BindView(R.id.viewstub_test)
    @JvmField
    var viewstubTest: ViewStub? = null
    /**
     * Record id from the "me_id" argument. Every timeline request, retries included, passes this
     * value.
     */
    private var shoulihao: String? = null

    /**
     * Title argument, used as the analytics event name when the VIP button is tapped.
     */
    private var dbtitle: String = ""

    /**
     * Retries the timeline from the empty page with the same id; onClickErr below does the same
     * from the error page.
     */
    override fun onClickEmpty() {
        (mvpPresenter as ChineseJournalDataBaseDetilsPresenter).timeline(shoulihao)
    }

    override fun onClickErr() {
        (mvpPresenter as ChineseJournalDataBaseDetilsPresenter).timeline(shoulihao)
    }

    override fun createPresenter(): ChineseJournalDataBaseDetilsPresenter {
        return ChineseJournalDataBaseDetilsPresenter(this, getActivity())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated only once and reused on later calls
        if (view == null) {
            view = inflater.inflate(R.layout.layout_list02, container, false)
        }
        ButterKnife.bind(this, view)

        init_view(nested)
        // Registers this fragment so that onClickEmpty and onClickErr receive taps on the empty
        // and error pages.
        setOnStateListener(this)
        initLRecy()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shoulihao = arguments?.getString("me_id")
        // The arguments must carry a "title" string. Without one, the non-null assertion throws
        // before the timeline request is made.
        dbtitle = arguments?.getString("title")!!
        (mvpPresenter as ChineseJournalDataBaseDetilsPresenter).timeline(shoulihao)

    }


    private fun initLRecy() {
        adapter = AdapterDataBaseTiem(getActivity())

        rcylist!!.layoutManager = LinearLayoutManager(getActivity())

        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)

        rcylist!!.adapter = mLRecyclerViewAdapter
        // Pull to refresh and load more are both turned off, so the list only ever shows a single
        // result set.
        rcylist!!.setPullRefreshEnabled(false)
        rcylist!!.setLoadMoreEnabled(false)
    }


    override fun onTimeLineResult(dataBean: List<TimeLinModel.DataBean>?) {
        // A null or empty result leaves the adapter's current rows as they are; the empty page
        // appears only through onShowNull.
        if (dataBean != null && dataBean.size > 0) {
            adapter!!.setDataList(dataBean)
            adapter!!.notifyDataSetChanged()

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

    override fun onCollectStatus(status: Int) {

    }

    override fun onConfig(model: ConfigViewModel?) {
    }


    override fun onLoadData(model: JSONObject?) {
    }


    override fun onpression() {
        rcylist!!.setVisibility(View.GONE)
        // ViewStub.inflate works only once. A later call throws because the stub has left the
        // layout, and the catch then makes the already inflated view visible again.
        try {
            // Inflate the "no permission" stub and link its button to the VIP purchase page
            viewstubTest!!.inflate().findViewById<TextView>(R.id.tv_nopression_state).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val bundle1 = Bundle()
                    bundle1.putString("详情页", "立即购买VIP会员")
                    mFirebaseAnalytics.logEvent(dbtitle, bundle1)
                    var intent: Intent = Intent(getActivity(), VipMembersAct::class.java)
                    startActivity(intent)
                }

            })
            viewstubTest!!.visibility = View.VISIBLE
        } catch (e: Exception) {
            viewstubTest!!.visibility = View.VISIBLE
        }


    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

}
