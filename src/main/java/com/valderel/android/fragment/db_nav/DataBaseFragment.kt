/*
 * Shows a two-level database navigation screen: a list of top-level labels and, beside it, the
 * entries of whichever label is checked. Data comes either from a JSON copy cached by
 * SharePrenceHelper under "data_guide" or from DataPresenter, which answers through onNavDB. That
 * callback adds pinyin spellings to each entry, caches the model again and builds both lists. The
 * fields model and pos hold the current data and the checked top-level index, and initRecResult
 * must run before initcomment, whose click handler reads adapterTile. If the network fails, the
 * cached copy is shown again when it parses.
 */
package com.valderel.android.fragment.db_nav

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.promeg.pinyinhelper.Pinyin
import com.gyf.barlibrary.ImmersionBar
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDataNavComment
import com.valderel.android.adapter.AdapterTile
import com.valderel.android.base.mvp.BaseFragment
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.NavDBModel
import com.valderel.android.ui.danbiao_databse.CommonDBSearchBaseAct
import com.valderel.android.ui.db_nav_search.DataBaseSearchAct
import com.valderel.android.ui.health_search.HealthInsuranceDataBaseAct
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.LogUtil
import com.valderel.android.util.SharePrenceHelper

class DataBaseFragment : BaseFragment<DataPresenter>(), DBDate.View, BaseFragment.OnStateListener {
    @JvmField
    @BindView(R.id.ll)
    var ll: LinearLayout? = null
    @JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null
    @JvmField
    @BindView(R.id.recy_title)
    var recResultList: LRecyclerView? = null
    @JvmField
    @BindView(R.id.recy_comment)
    var recyComment: LRecyclerView? = null
    private var adapterTile: AdapterTile? = null
    private var adapterComment: AdapterDataNavComment? = null
    private var model: NavDBModel? = null
    /**
     * Index of the top-level item whose isChecked is true; the click handler uses it to clear the
     * old flag before moving it.
     */
    private var pos = 0
    private var label: String? = null
    /**
     * Runs after onCreateView, so the views are bound and the state listener is set before init
     * fills the lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.setTitleBar(activity, toolbar)
        init()
    }

    override fun createPresenter(): DataPresenter {
        return DataPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only when no view is held yet, so a held view is reused and bound again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_data_base, container, false)
        }
        ButterKnife.bind(this, view!!)
        initInfo()
        return view
    }

    private fun initInfo() {
        setTitle("数据库导航")
        init_view(ll)
        setOnStateListener(this)
    }

    /**
     * When the cache parses and has at least one top-level item, the lists are built from it at
     * once and the presenter is still asked for fresh data with false; every other case asks with
     * true. A JsonException is only printed and makes no presenter call.
     */
    private fun init() {
        try {
            if (SharePrenceHelper.getStringData("data_guide") != null) {
                model = JsonUtils.jsonToObject(SharePrenceHelper.getStringData("data_guide"), NavDBModel::class.java)
                if (model != null) {
                    if (model!!.data != null && model!!.data.size > 0) {
                        model!!.data[0].isChecked = true
                        initRecResult()
                        mvpPresenter.onNavDB(false)
                    } else {
                        mvpPresenter.onNavDB(true)
                    }
                } else {
                    mvpPresenter.onNavDB(true)
                }
            } else {
                mvpPresenter.onNavDB(true)
            }
        } catch (e: JsonUtils.JsonException) {
            e.printStackTrace()
        }
    }

    /**
     * Only groupList[0] of each top-level item gets spellings, and each item must have at least
     * one groupList entry. For example, a title whose two characters spell SHU and JU gets
     * nameSpell SHUJU and strSepllFirst SJ.
     */
    override fun onNavDB(Model: NavDBModel) {
        try {
            model = Model
            val length = Model.data.size
            for (i in 0 until length) {
                val num = Model.data[i].groupList[0].group.size
                for (i2 in 0 until num) {
                    val strSepllFirst = StringBuffer()
                    val nameSpells = StringBuffer()
                    val strZh = Model.data[i].groupList[0].group[i2].title
                    for (element in strZh!!) {
                        val strings = Pinyin.toPinyin(element)
                        nameSpells.append(strings)
                        // An empty spelling adds nothing to the initials, so strSepllFirst can be
                        // shorter than the title.
                        if (strings.isNotEmpty()) {
                            val first = strings[0]
                            strSepllFirst.append(first)
                        }
                    }
                    LogUtil.e("strSepllFirst--->$strSepllFirst")
                    Model.data[i].groupList[0].group[i2].nameSpell = nameSpells.toString()
                    Model.data[i].groupList[0].group[i2].strSepllFirst = strSepllFirst.toString()
                }
            }
            // Cached after the spellings are set, so later loads from the cache in init or
            // onShowNetError carry them too.
            SharePrenceHelper.setInfo("data_guide", JsonUtils.objectToJson(Model))
            if (Model.data != null && Model.data.size > 0) {
                Model.data[0].isChecked = true
                initRecResult()
            }
        } catch (e: JsonUtils.JsonException) {
            e.printStackTrace()
        }
    }

    /**
     * Creates new adapters on every call, so a network result arriving after a cached one replaces
     * the lists rather than adding to them.
     */
    private fun initRecResult() {
        recResultList?.layoutManager = LinearLayoutManager(activity)
        adapterTile = AdapterTile(activity)
        val recAdapter = LRecyclerViewAdapter(adapterTile)
        recResultList?.adapter = recAdapter

        recResultList?.setPullRefreshEnabled(false)
        recResultList?.setLoadMoreEnabled(true)
        recAdapter.setOnItemClickListener { view, position ->
            if ((model?.data != null && position < model?.data?.size!!)) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("一级目录", model?.data?.get(position)?.label, "1003", "数据库一级目录")
            }
            // Clicking the item that is already checked does nothing more than the analytics call.
            if (position != pos) {
                model?.data?.get(position)?.isChecked = true
                model?.data?.get(pos)?.isChecked = false
                adapterTile?.notifyDataSetChanged()
                // If the new item has no groupList entry, the entry list is cleared with an empty
                // list instead of keeping the old entries.
                if (model != null && model!!.data?.size!! > position && model?.data?.get(position)?.groupList != null && model!!.data[position].groupList.size != 0 && model!!.data[position].groupList[0] != null) {
                    if (adapterComment != null) {
                        adapterComment!!.setDataList(model?.data?.get(position)?.groupList?.get(0)?.group)
                    }
                } else {
                    val bean = NavDBModel.DataBean.GroupListBean()
                    bean.group = ArrayList()
                    adapterComment?.setDataList(bean.group)
                }
                // Updated only after the old index's flag was cleared above.
                pos = position
            }
        }
        // The new tile adapter starts with the first item checked, so pos is reset to 0 to match
        // it.
        if (model != null && model!!.data != null && model!!.data.size > 0) {
            model!!.data[0].isChecked = true
            pos = 0
            adapterTile!!.setDataList(model!!.data)
        }
        // Must follow the setup above: the entry list's click handler reads adapterTile at pos.
        initcomment()
    }

    /**
     * Assumes model has at least one top-level item with a groupList entry; both callers check the
     * first part before calling.
     */
    private fun initcomment() {
        recyComment?.layoutManager = LinearLayoutManager(activity)
        adapterComment = AdapterDataNavComment(activity)
        val recAdapter = LRecyclerViewAdapter(adapterComment)
        recyComment?.adapter = recAdapter
        recyComment?.setPullRefreshEnabled(false)
        recyComment?.setLoadMoreEnabled(true)
        // Logs the checked top-level label together with the clicked entry's title.
        recAdapter.setOnItemClickListener { view, position ->
            AnalyticsStaticInnerSingleton.getInstance().addAnalytics(adapterTile?.dataList?.get(pos)?.label, adapterComment?.dataList?.get(position)?.title, "1003", "数据库二级目录")
            if (adapterComment?.dataList?.size!! > position) {
                // Entries with a non-empty side_href open HealthInsuranceDataBaseAct and also pass
                // href as allhref; all others open CommonDBSearchBaseAct with href alone.
                if (adapterComment?.dataList?.get(position)?.side_href != null && adapterComment?.dataList?.get(position)?.side_href != "") {
                    val intent = Intent(activity, HealthInsuranceDataBaseAct::class.java)
                    intent.putExtra("href", adapterComment?.dataList?.get(position)?.side_href);
                    intent.putExtra("allhref", adapterComment?.dataList?.get(position)?.href);
                    intent.putExtra("title", adapterComment?.dataList?.get(position)?.title);
                    // A null type becomes the string "null" here, because toString on a nullable
                    // value does not throw.
                    intent.putExtra("type", adapterComment?.dataList?.get(position)?.type.toString() + "");
                    intent.putExtra("label", adapterComment?.dataList?.get(position)?.label)
                    intent.putExtra("commonId", adapterComment?.dataList?.get(position)?.commonId)
                    startActivity(intent)
                } else {
                    val intent = Intent(activity, CommonDBSearchBaseAct::class.java)
                    intent.putExtra("href", adapterComment?.dataList?.get(position)?.href);
                    intent.putExtra("title", adapterComment?.dataList?.get(position)?.title);
                    intent.putExtra("type", adapterComment?.dataList?.get(position)?.type.toString() + "");
                    intent.putExtra("label", adapterComment?.dataList?.get(position)?.label)
                    intent.putExtra("commonId", adapterComment?.dataList?.get(position)?.commonId)
                    startActivity(intent)
                }
            }
        }
        // Shows the first top-level item's entries, matching the item checked in initRecResult.
        if (model!!.data[0].groupList[0].group != null) {
            adapterComment!!.setDataList(model!!.data[0].groupList[0].group)
        }
    }

    override fun onHideLoading() {
        pageStateManager.showContent()
    }

    /**
     * When a model was loaded earlier, from the cache or the network, the content stays visible;
     * only a screen with no data shows the error page.
     */
    override fun onShowNull() {
        if (model != null) {
            pageStateManager.showContent()
        } else {
            pageStateManager.showError()
        }
    }

    /**
     * Falls back to the cache. It shows the content only when the cache parses and has at least
     * one top-level item; an empty string, a parse failure or an empty list shows the network
     * error page.
     */
    override fun onShowNetError() {
        try {
            val br = SharePrenceHelper.getStringData("data_guide")
            if (br != null && br != "") {
                model = JsonUtils.jsonToObject(br, NavDBModel::class.java)
                if (model != null) {
                    if (model!!.data != null && model!!.data.size > 0) {
                        model!!.data[0].isChecked = true
                        initRecResult()
                        pageStateManager.showContent()
                    } else {
                        pageStateManager.showNetError()
                    }
                } else {
                    pageStateManager.showNetError()
                }
            } else {
                pageStateManager.showNetError()
            }
        } catch (e: JsonUtils.JsonException) {
            e.printStackTrace()
            pageStateManager.showNetError()
        }
    }


    /**
     * Opens the search screen; it needs nothing from this fragment's state.
     */
    @OnClick(R.id.tv)
    fun onViewClicked() {
        startActivity(Intent(context, DataBaseSearchAct::class.java))
    }

    /**
     * Retrying from the empty page asks the presenter again with false.
     */
    override fun onClickEmpty() {
        mvpPresenter?.onNavDB(false)
    }

    /**
     * Retrying from the error page asks the presenter again the same way.
     */
    override fun onClickErr() {
        mvpPresenter?.onNavDB(false)
    }
}
