/*
 * Search start screen that keeps a current category key in type, chosen from the eight-entry
 * typeids array through a dropdown popup. Each selection updates the title, the search hint, type
 * and position together, then asks the presenter for hot terms and search history for that type.
 * The presenter answers through the View callbacks: onLoadData or onloadnull for hot terms,
 * onhistroydata or onhistroynull1 for history, and deltedate after history is cleared. Tapping a
 * hot or history label, or the search box, opens ComprehensiveSearchReultAct with the current type
 * details as extras.
 */
package com.valderel.android.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import butterknife.BindView
import butterknife.OnClick
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.JsonObject
import com.valderel.android.R
import com.valderel.android.adapter.AdapterString
import com.valderel.android.base.mvp.BaseFragment
import com.valderel.android.fragment.common_db.ZhongHeSeachPresenter
import com.valderel.android.fragment.common_db.ZhongHeSearchDate
import com.valderel.android.fragment.common_db.ZhongHeSearchModel
import com.valderel.android.modle.HostryModel
import com.valderel.android.ui.comprehensive_search_result.ComprehensiveSearchReultAct
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.wight.CustomPopWindow
import com.valderel.android.wight.LabelsView
import java.util.Arrays

/**
 * A simple [Fragment] subclass.
 */
class ComprehensiveFragment : BaseFragment<ZhongHeSeachPresenter>(), ZhongHeSearchDate.View {

        /**
         * These views stay null until ButterKnife.bind runs in onCreateView, so every !! access
         * below assumes the view has already been created.
         */
        @BindView(R.id._compre_liner)
        @JvmField var _compre_liner: LinearLayout? = null
        @BindView(R.id.labels)
        @JvmField var labels: LabelsView? = null
        @BindView(R.id.labels_search_histroy)
        @JvmField var labelsSearchHistroy: LabelsView? = null
        @BindView(R.id.delte_hostry)
        @JvmField var delteHostry: ImageView? = null
        @BindView(R.id.hotsearch_tv)
        @JvmField var tvHotSearch: TextView? = null

        @BindView(R.id.liner_compre)
        @JvmField var linerCompre: LinearLayout? = null
        @BindView(R.id.iv_arrow)
        @JvmField var ivArrow: ImageView? = null
        @BindView(R.id.tv_home_search)
        @JvmField var tvHomeSearch: TextView? = null
        @BindView(R.id.compre_title)
        @JvmField var compreTitle: TextView? = null
        @BindView(R.id.text_hosty)
        @JvmField var textHosty: TextView? = null
        @BindView(R.id.text_hot)
        @JvmField var textHot: TextView? = null

        private var pop: CustomPopWindow? = null
        /**
         * Category keys sent to the presenter and passed as the type extra. Index i matches the
         * display label str[i], so both arrays must keep the same order and length.
         */
        private val typeids = arrayOf("drug", "company", "targets", "devices", "disease",
                "chinesemedicine", "food", "cosmetic")
        /**
         * Index of the selected category. It starts at 0 so that it matches the initial type,
         * typeids[0].
         */
        private var position: Int = 0
        private val str = arrayOf("药品", "企业", "靶点", "器械", "疾病", "中药材", "食品", "化妆品")
        /**
         * Starts on the first key so that the first loads in onViewCreated have a category before
         * any popup choice.
         */
        private var type = typeids[0]

        protected override fun createPresenter(): ZhongHeSeachPresenter {
                return ZhongHeSeachPresenter(this)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
                // An existing view is reused instead of inflated again. Binding and listener setup
                // still run on every call.
                if (view == null) {
                        view = inflater.inflate(R.layout.fragment_comprehensive, container, false)
                }
                ButterKnife.bind(this, view)
                init_view(_compre_liner)
                initInfo()
                return view
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // The first hot-term and history requests run only after the views are bound,
                // using the default type.
                mvpPresenter.onSearch(type)
                mvpPresenter.onhistroy(type)
        }

        private fun initInfo() {
                // type is read when the label is clicked, not when the listener is set, so a
                // category changed later in the popup applies to later clicks.
                labels!!.setOnLabelClickListener { label, data, position ->
                        val intent = Intent(context, ComprehensiveSearchReultAct::class.java)
                        intent.putExtra("type", this@ComprehensiveFragment.type)
                        intent.putExtra("search", label.text)
                        intent.putExtra("typeSource", "2")
                        intent.putExtra("type_name", compreTitle!!.text.toString())
                        startActivity(intent)
                }
                // The extras are the same as in the hot-term listener except typeSource, which is
                // "3" here instead of "2".
                labelsSearchHistroy!!.setOnLabelClickListener { label, data, position ->
                        val intent = Intent(context, ComprehensiveSearchReultAct::class.java)
                        intent.putExtra("type", this@ComprehensiveFragment.type)
                        intent.putExtra("search", label.text)
                        intent.putExtra("typeSource", "3")
                        intent.putExtra("type_name", compreTitle!!.text.toString())
                        startActivity(intent)
                }
        }

        /**
         * Each tap on the category header inflates and shows a new popup listing the str labels.
         * Choosing a row switches the category and reloads both label lists.
         */
        private fun initPop() {
                val rcylist: LRecyclerView
                val view = View.inflate(activity, R.layout.popwinows_list, null)
                rcylist = view.findViewById<LRecyclerView>(R.id.rcylist)
                val adapterString: AdapterString
                adapterString = AdapterString(rcylist.context)
                rcylist.setLayoutManager(LinearLayoutManager(activity))
                adapterString.setDataList(Arrays.asList(*str))
                val lRecyclerViewAdapter = LRecyclerViewAdapter(adapterString)
                rcylist.setAdapter(lRecyclerViewAdapter)
                //禁用下拉刷新功能
                rcylist.setPullRefreshEnabled(false)
                //禁用自动加载更多功能
                rcylist.setLoadMoreEnabled(false)
                // Tapping row 1, for example, sets position to 1, the title to str[1] and type to
                // "company", then refetches hot terms and history for that key.
                lRecyclerViewAdapter.setOnItemClickListener { view, position ->
                        this@ComprehensiveFragment.position = position
                        compreTitle!!.text = str[position]
                        // Several categories share hints: rows 0, 3, 6 and 7 use one hint, and
                        // rows 1 and 5 use another.
                        when (position) {
                                0 -> {
                                        type = typeids[0]
                                        tvHomeSearch!!.hint = "名称或完整受理号/批准文号"
                                }
                                1 -> {
                                        type = typeids[1]
                                        tvHomeSearch!!.hint = "中文名称"
                                }
                                2 -> {
                                        type = typeids[2]

                                        tvHomeSearch!!.hint = "英文简称/全称/别称"
                                }
                                3 -> {
                                        type = typeids[3]
                                        tvHomeSearch!!.hint = "名称或完整受理号/批准文号"
                                }
                                4 -> {
                                        type = typeids[4]
                                        tvHomeSearch!!.hint = "中(英)文名称"
                                }
                                5 -> {
                                        type = typeids[5]
                                        tvHomeSearch!!.hint = "中文名称"
                                }
                                6 -> {
                                        type = typeids[6]
                                        tvHomeSearch!!.hint = "名称或完整受理号/批准文号"
                                }
                                7 -> {
                                        type = typeids[7]
                                        tvHomeSearch!!.hint = "名称或完整受理号/批准文号"
                                }
                        }
                        mvpPresenter.onSearch(type)
                        mvpPresenter.onhistroy(type)
                        // Old history labels are cleared at once, so the previous category's
                        // entries are not shown while the new request is pending. Hot-term labels
                        // are replaced only when the response arrives.
                        labelsSearchHistroy!!.removeAllViews()
                        pop?.dissmiss()
                }
                // The popup is stored in pop so the row listener above can dismiss it. It is shown
                // under the category header, offset 10 pixels down.
                pop = CustomPopWindow.PopupWindowBuilder(activity)
                        .setView(view)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.8f)
                        .setOnDissmissListener { }
                        .create()
                        .showAsDropDown(linerCompre, 0, 10)
        }


        /**
         * One handler serves the three views, dispatched by view id.
         */
        @OnClick(R.id.liner_compre, R.id.tv_home_search, R.id.delte_hostry)
        fun onViewClicked(view: View) {

                when (view.id) {
                        R.id.liner_compre -> initPop()
                        R.id.tv_home_search -> {
                                // Opening the search box passes the selected index as position,
                                // not the type key, along with an empty search string.
                                val intent = Intent(context, ComprehensiveSearchReultAct::class.java)
                                intent.putExtra("position", position)
                                intent.putExtra("search", "")
                                intent.putExtra("type_name", compreTitle!!.text.toString())
                                startActivity(intent)
                        }
                        // This only requests deletion. The history views change in deltedate, once
                        // the presenter reports back.
                        R.id.delte_hostry -> mvpPresenter.delteonhistryo(type)
                }


        }

        /**
         * Hot terms arrived: the tvHotSearch view is hidden, and each returned string becomes one
         * label as it is.
         */
        override fun onLoadData(model: ZhongHeSearchModel) {

                if (tvHotSearch != null) {
                        tvHotSearch!!.visibility = View.GONE
                }
                labels!!.setLabels(model.data, object : LabelsView.LabelTextProvider<String> {
                        override fun getLabelText(view: TextView, position: Int, data: String): CharSequence? {

                                return data
                        }
                })

        }

        /**
         * No hot terms: the textHot placeholder is shown and the hot labels are cleared. Content
         * state is then restored so a loading page does not stay on screen.
         */
        override fun onloadnull() {

                textHot!!.visibility = View.VISIBLE

                labels!!.setLabels(null)
                onHideLoading()
        }

        /**
         * The delete icon appears only when at least one history entry exists. A null or empty
         * list shows the textHosty placeholder but leaves the delete icon and any existing labels
         * as they were.
         */
        override fun onhistroydata(model: HostryModel) {

                if (model.data != null && model.data.size > 0) {
                        delteHostry!!.visibility = View.VISIBLE
                        textHosty!!.visibility = View.GONE
                        labelsSearchHistroy!!.setLabels(model.data, object : LabelsView.LabelTextProvider<String> {
                                override fun getLabelText(view: TextView, position: Int, data: String): CharSequence? {

                                        return data
                                }
                        })
                } else {
                        textHosty!!.visibility = View.VISIBLE
                }

        }

        /**
         * After deletion is confirmed, the history labels and the locally stored "histroy_search"
         * value are cleared, and the placeholder replaces the delete icon.
         */
        override fun deltedate(jsonObject: JsonObject) {
                labelsSearchHistroy!!.removeAllViews()
                SharePrenceHelper.setInfo("histroy_search", "")
                delteHostry!!.visibility = View.GONE
                textHosty!!.visibility = View.VISIBLE
        }

        /**
         * Shows tvHotSearch and clears the hot-term labels, not the history labels, then restores
         * content state.
         */
        override fun onhistroynull() {
                tvHotSearch!!.visibility = View.VISIBLE

                labels!!.setLabels(null)
                onHideLoading()
        }

        /**
         * Empty history: the delete icon is hidden, the placeholder is shown, and the history
         * labels are cleared if the view is bound.
         */
        override fun onhistroynull1() {
                delteHostry!!.visibility = View.GONE
                textHosty!!.visibility = View.VISIBLE
                if (labelsSearchHistroy != null) {
                        labelsSearchHistroy!!.setLabels(null)
                }
                onHideLoading()
        }


        /**
         * Each of these three callbacks only switches the base fragment's page state: content,
         * empty or error.
         */
        override fun onHideLoading() {
                pageStateManager.showContent()
        }

        override fun onShowNull() {
                pageStateManager.showEmpty()
        }

        override fun onShowNetError() {
                pageStateManager.showError()
        }
}
