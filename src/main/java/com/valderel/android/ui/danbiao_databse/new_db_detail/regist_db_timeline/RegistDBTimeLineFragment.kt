/*
 * Shows the timeline list for one record whose detail_id, commonId and display config come in
 * through the fragment arguments. onCreateView binds the views, reads the arguments, shows the
 * loading state and sets up the list, and it has to finish before onViewCreated uses detail_id to
 * ask the presenter for the timeline. The presenter answers through the View callbacks, which fill
 * the list or switch the page state. Taps on the empty page or the error page send the same
 * request again. A permission failure instead loads bundled asset data and may overlay the cover
 * view, depending on the config rules.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.regist_db_timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.valderel.android.R
import com.valderel.android.adapter.AdapterRegistDataBaseTiem
import com.valderel.android.base.mvp.BaseFragment
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.RegistDataBaseTimeModel
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.ui.danbiao_databse.preview.DataBaseCoverView
import com.valderel.android.util.LogUtil

import java.io.BufferedReader
import java.io.InputStreamReader

import org.json.JSONObject

class RegistDBTimeLineFragment
    : BaseFragment<RegistDBDetailPresenter>(),
        RegistDBDetailDate.View,
        PageStateManagerClick {

    @JvmField
    @BindView(R.id.rcylist)
    var rcylist: LRecyclerView? = null
    @BindView(R.id.ll)
    lateinit var ll: LinearLayout

    @JvmField
    @BindView(R.id.nested)
    var nested: NestedScrollView? = null
    private var adapter: AdapterRegistDataBaseTiem? = null
    private var mDbPerossPageState: DBProession? = null //页面过渡控件
    @JvmField
    @BindView(R.id.temp_view)
    var tempView: DataBaseCoverView? = null
    private var detail_id: String? = null
    private var configView: ConfigViewModel.DataBean? = null
    private var commonId:String?=null
    @BindView(R.id.viewstub_test)
    lateinit var viewstubTest: ViewStub



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mvpPresenter?.onTimeLine(detail_id)
    }

    override fun createPresenter(): RegistDBDetailPresenter {
        return RegistDBDetailPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation happens only while view is still null, so a later call reuses the same root,
        // but binding, argument reading and list setup still run again each time.
        if (null == view) {
            view = inflater.inflate(R.layout.layout_list04, container, false)
        }

        ButterKnife.bind(this, view)
        initInfo()
        initLRecy()
        return view
    }

    private fun initInfo() {
        // All three arguments are read only when detail_id is present; otherwise detail_id,
        // commonId and configView stay null, and onTimeLine is later called with a null id.
        if (arguments != null && arguments!!.getString("detail_id") != null) {
            this.configView = (if (arguments != null) arguments!!.getSerializable("configView") else null) as? ConfigViewModel.DataBean
            this.detail_id = if (arguments != null) arguments!!.getString("detail_id") else null
            this.commonId= if (arguments != null) arguments!!.getString("commonId") else null
            // When detail_id is present, a missing commonId is replaced so that a non-null value
            // reaches DBProession and the cover view.
            if (commonId==null){
                commonId=""
            }
        }
        val nestedView = nested
        val ac = if (nestedView != null) activity else null
        // The page state controller exists only when the scroll view was bound and the fragment
        // has an activity; if not, pageStateManager stays null and no loading state is shown.
        mDbPerossPageState = if (nestedView != null && ac != null) DBProession(ac, nestedView, nulltitle, commonId, this) else null
        pageStateManager = if (mDbPerossPageState != null) mDbPerossPageState!!.pageStateManager else null
        if (pageStateManager != null) {
            pageStateManager!!.showLoading()
        }
    }

    private fun initLRecy() {
        adapter = AdapterRegistDataBaseTiem(activity)
        rcylist?.layoutManager = LinearLayoutManager(
                activity?.applicationContext)
        val recyAdapter = LRecyclerViewAdapter(adapter)
        rcylist?.adapter = recyAdapter
        // Pull-to-refresh and load-more are both off, so the list changes only through onLoadData.
        rcylist?.setPullRefreshEnabled(false)
        rcylist?.setLoadMoreEnabled(false)
    }

    // Replaces the adapter's whole list with the new data. When isShowTip is set, any existing
    // footer is removed first, so repeated loads keep at most one footer.
    override fun onLoadData(model: ArrayList<RegistDataBaseTimeModel.DataBean.Res>?, isShowTip: Boolean) {
        adapter?.setDataList(model)
        if (isShowTip) {
            val mlambdaAdapter = rcylist?.adapter as LRecyclerViewAdapter
            mlambdaAdapter.removeFooterView()
            val footerView = LayoutInflater.from(context).inflate(R.layout.database_time_footer, rcylist, false)
            // The footer is inflated against the list without attaching to it, and its width is
            // then forced to span the full list.
            val footerViewParamsLayoutParams = footerView.layoutParams as RecyclerView.LayoutParams
            footerViewParamsLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            footerView.layoutParams = footerViewParamsLayoutParams
            mlambdaAdapter.addFooterView(footerView)
        }
    }

    // On a permission failure, data.json is read from the assets line by line and joined with no
    // separators. Its zhuce object is turned into a string and parsed again, and the zhuce_time
    // value is passed as a string to the presenter's onTimeLineDataDeal.
    override fun noPression(baseModel: BaseModel?) {
        val inputStreamReader = InputStreamReader(resources.assets.open("data.json"))
        val bufr = BufferedReader(inputStreamReader)
        var line: String? = ""
        val builder = StringBuilder()
        while (true) {
            line = bufr.readLine()
            if (line == null) break
            builder.append(line)
        }
        bufr.close()

        val obj = JSONObject(builder.toString())
        LogUtil.e(obj.get("zhuce").toString())
        val data = JSONObject(obj.get("zhuce").toString()).get("zhuce_time").toString()
        createPresenter().onTimeLineDataDeal(data)

        // Each exclusive rule whose action is timeline and whose rule is 1 or 2 shows the cover
        // view with that rule's tips. If several rules match, showTempView is called once for each
        // match, in list order.
        if (configView?.norules?.exclusive != null && configView?.norules?.exclusive!!.size > 0) {
            for (i in configView?.norules?.exclusive!!) {
                if (i.action == "timeline" && (i.rule == 1 || i.rule == 2)) {
                    tempView!!.showTempView(activity, i.tips, i.rule,commonId)
                }
            }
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

    // Empty-page and error-page taps both repeat the original timeline request with the same
    // detail_id.
    override fun onClickEmpty() {
        mvpPresenter?.onTimeLine(detail_id)
    }

    override fun onClickErr() {
        mvpPresenter?.onTimeLine(detail_id)
    }

}
