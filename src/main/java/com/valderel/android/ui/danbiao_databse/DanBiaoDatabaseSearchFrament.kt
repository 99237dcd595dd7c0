/*
 * Builds a database search form and turns its filled rows into a query for a result list screen.
 * On view creation the presenter is asked for the form rows of the database named by the href
 * argument, and onLoadData fills the form adapter and records how many leading rows are basic
 * fields. Typing in a form row asks the presenter for hints, which onloadtishi shows in a second
 * list; tapping a hint writes it into row 1 of the form. The search button walks every row, puts
 * basic fields straight into a map and joins advanced fields into one words string. It then opens
 * a result activity chosen by href, while reset clears the form and loads it again.
 */
package com.valderel.android.ui.danbiao_databse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.interfaces.OnItemClickListener
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.wuxiaolong.androidutils.library.LogUtil
import com.valderel.android.AdapterHotSeachTi
import com.valderel.android.R
import com.valderel.android.adapter.AdapterSearchDataBase
import com.valderel.android.base.App
import com.valderel.android.base.BaseFragment
import com.valderel.android.fragment.tender_database.DataBaseSearchPresent
import com.valderel.android.fragment.tender_database.DataBaseSearchView
import com.valderel.android.modle.OnsearchTiBean
import com.valderel.android.modle.SearchDataBaseModel
import com.valderel.android.modle.SearchDataBaseModel.DataBean
import com.valderel.android.ui.baojianshipin_database.baojianshipin_list.BaoJianShiPingDBListAct
import com.valderel.android.ui.danbiao_databse.danbiao_list.InstrumentListAct
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseList
import com.valderel.android.util.LogUtils
import com.valderel.android.wight.NestRecyclerView

import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.JvmField

/**
 * Acts as the presenter's view: the presenter pushes form rows, hint lists and page states into it
 * through the callbacks below, and taps on the empty or error page go back to the presenter as
 * reloads.
 */
class DanBiaoDatabaseSearchFrament : BaseFragment<DataBaseSearchPresent>(), DataBaseSearchView.View, BaseFragment.OnStateListener {
    /**
     * Last form model from the presenter. The hint listener in initRecNormal reads its normal
     * list, which only has rows once onLoadData has stored a model here.
     */
    internal var model: SearchDataBaseModel = SearchDataBaseModel()
    /**
     * Database key from the fragment arguments. It selects which form the presenter loads, is sent
     * with every hint request and picks the result activity in onViewClicked; the value
     * fdaproducts also changes how one advanced row is sent.
     */
    internal var href: String? = null
    internal var title: String? = null
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var adapter: com.valderel.android.adapter.AdapterSearchDataBase? = null
    internal var adapter02: com.valderel.android.AdapterHotSeachTi? = null
    /**
     * Hints from the latest onloadtishi call. The hint click handler indexes it by the tapped
     * position, so it must hold the same list that adapter02 shows.
     */
    private var stringList: MutableList<String>? = null
    private var type: String? = null

    /**
     * Shows the search form rows, backed by adapter wrapped in mLRecyclerViewAdapter.
     */
    @BindView(R.id.rec_search)
    @JvmField
    var recSearch: LRecyclerView? = null
    /**
     * Drop-down list of hints for the row being typed in. onloadtishi shows it, and a search, a
     * reset or a hint tap hides it.
     */
    @BindView(R.id.rcylist)
    @JvmField
    var rcylist: LRecyclerView? = null
    /**
     * Number of leading rows in adapter's list that are basic fields, as reported by the
     * presenter. In onViewClicked rows below this index go into the map under one key each, and
     * rows from this index on go into the combined words string. Example: with 3 basic rows and 5
     * rows in all, indices 0 to 2 are basic and 3 to 4 are advanced.
     */
    private var base_sear_num: Int = 0
    /**
     * Hands this fragment to the presenter so its results arrive through the callbacks below.
     */
    override fun createPresenter(): DataBaseSearchPresent {
        return DataBaseSearchPresent(this)
    }

    /**
     * Reads the arguments and starts the form load, whose answer comes back through onLoadData.
     * The arguments must exist and hold href, since either one missing throws at a !! before any
     * request is sent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        href = arguments!!.getString("href")
        title = arguments!!.getString("title")
        type = arguments!!.getString("type")
        mvpPresenter.OnSearchDB(href!!)
        mvpPresenter.ongetvip()
    }

    /**
     * Inflates the layout only while no view is kept yet, so a recreated view reuses the same
     * root. Binding has to come before the setup calls because initRecNormal and initRecPrompt
     * dereference the bound lists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_regits_db_sear, container, false)
        }
        ButterKnife.bind(this, view!!)
        init_view(recSearch)
        // Registers this fragment so taps on the empty and error pages come back through
        // onClickEmpty and onClickErr.
        setOnStateListener(this)
        initRecNormal()
        initRecPrompt()
        return view
    }

    /**
     * Called by the presenter with the form rows. model is always replaced, but the rows and
     * base_sear_num change only when normal is non-null; otherwise the old form stays on screen.
     */
    override fun onLoadData(model: SearchDataBaseModel, base_sear_num: Int) {
        this.model = model
        if (model.data!!.normal != null) {
            this.base_sear_num = base_sear_num
            adapter!!.pos = base_sear_num
            adapter!!.setDataList(model.data!!.normal)
        }
    }

    /**
     * Shows the hints returned for a typed value. stringList and adapter02 are both filled from
     * model.data, so a tapped position points at the same hint in each.
     */
    override fun onloadtishi(model: OnsearchTiBean) {
        stringList = ArrayList()
        stringList = model.data
        // Old hint rows are dropped and the list is made visible before the result code is
        // checked, so a failed reply still opens the list and then marks it as having no more
        // items.
        adapter02!!.clear()
        rcylist!!.removeAllViews()
        adapter02!!.setDataList(model.data)
        rcylist!!.setVisibility(View.VISIBLE)
        // A reply counts as hits only with code 200 and at least one hint. refreshComplete gets
        // the hint count, so 4 hints give refreshComplete(4); any other reply closes the list with
        // zero items.
        if (model.code == 200 && model.data.size > 0) {
            rcylist!!.refreshComplete(model.data.size)
            adapter02!!.setDataList(model.data)
            adapter02!!.notifyDataSetChanged()
        } else {
            rcylist!!.refreshComplete(0)
            rcylist!!.setNoMore(true)
        }
    }

    /**
     * Sets up the form list. Pull-to-refresh and load-more are off because the rows only change
     * through onLoadData or reset.
     */
    private fun initRecNormal() {
        // The adapter takes both the application context and the host activity, so the fragment
        // must be attached when this runs.
        adapter = AdapterSearchDataBase(activity!!.getApplicationContext(), activity!! as Activity)
        recSearch!!.setLayoutManager(LinearLayoutManager(context))
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        recSearch!!.setAdapter(mLRecyclerViewAdapter)
        recSearch!!.setPullRefreshEnabled(false)
        recSearch!!.setLoadMoreEnabled(false)

        // Called by the adapter when a value is typed into a form row. Hints are always requested
        // with the search_hint key of row 1, whichever row fired, so the normal list needs at
        // least two rows. The request map holds one pair, search_hint to the typed value, and
        // value!! throws if the adapter passes null.
        adapter!!.onlistenrwater = object : AdapterSearchDataBase.Onlistenrwater { override fun onlistenwater(value: String?, key: String?, recommendRecycler: NestRecyclerView?, tishiScroll: RelativeLayout?) {
            if (model.data!!.normal != null) {
                if ((model.data!!.normal!![1] as DataBean.NormalBean).search_hint != null) {
                    val hashMap = HashMap<String, String>()
                    hashMap.put((model.data!!.normal!![1] as DataBean.NormalBean).search_hint!!, value!!)
                    mvpPresenter.onsearchtishi(href!!, hashMap)
                }
            }

        } }
    }

    /**
     * The three presenter state callbacks map one to one onto the base class page states: content,
     * empty and network error.
     */
    override fun onHideLoading() {
        pageStateManager.showContent()
    }

    override fun onShowNull() {
        pageStateManager.showEmpty()
    }

    override fun onShowNetError() {
        pageStateManager.showNetError()
    }

    /**
     * Handles the search and reset buttons bound by ButterKnife.
     */
    @OnClick(R.id.tv_search, R.id.tv_reset)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_search ->{
                LogUtils.hideSoftInput(activity!!)
                rcylist!!.setVisibility(View.GONE)
                // Query map sent to the result screen as the data extra. Basic rows add one key
                // each, while advanced rows reach it only through the single words key.
                val mLimitsMap = HashMap<String?, String?>()
                // Advanced conditions, joined in the +_and+ form shown below; sent only for VIP
                // users.
                val word = StringBuffer()
                // Display string for every condition, basic and advanced, built from pieces of the
                // form $name=label,value, where exact text fields add _eq to the name. Example:
                // rows a (label A, value x) and b (label B, range 1:5) give $a=A,x$b=B,1:5.
                val searchname_zh = StringBuffer()
                //从普通搜索获得的数据集合
                for (i in 0..base_sear_num - 1) {
                    val basicSearchBean = adapter!!.dataList[i] as DataBean.NormalBean
                    if (basicSearchBean.itemType == 1) {
                        // Text rows: with the exact-search option the map key becomes name_eq, so
                        // the name city gives city_eq. Without it the row is skipped only when its
                        // value is exactly the empty string.
                        if (basicSearchBean.accurate != null && basicSearchBean.accurate == "精确搜索") {
                            mLimitsMap.put(StringBuffer(basicSearchBean.name).append("_eq").toString(), basicSearchBean.tableName)
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("_eq")
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(basicSearchBean.tableName)
                        } else {
                            if (basicSearchBean.tableName != "") {
                                mLimitsMap.put(basicSearchBean.name, basicSearchBean.tableName)
                                searchname_zh.append("$" + basicSearchBean.name)
                                searchname_zh.append("=")
                                searchname_zh.append(basicSearchBean.label)
                                searchname_zh.append(",")
                                searchname_zh.append(basicSearchBean.tableName)
                            }
                        }
                    } else if (basicSearchBean.itemType == 2) {
                        // Type 2 rows are sent only when the text of their value is non-empty.
                        if (!(basicSearchBean.tableName.toString().length == 0)) {
                            mLimitsMap.put((adapter!!.dataList[i] as DataBean.NormalBean).name, basicSearchBean.tableName)
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(basicSearchBean.tableName)
                        }
                    } else if (basicSearchBean.itemType == 3) {
                        // Type 3 rows carry a start and an end and are sent as start:end. A
                        // missing side leaves its slot empty, so a start of 1 alone gives 1: and
                        // an end of 5 alone gives :5; with both sides null the row adds nothing to
                        // the map or to searchname_zh.
                        val stringBuffer = StringBuffer()
                        if (basicSearchBean.time_satart != null && basicSearchBean.time_end != null) {
                            stringBuffer.append(basicSearchBean.time_satart).append(":").append(basicSearchBean.time_end)
                            mLimitsMap.put(basicSearchBean.name, stringBuffer.toString())
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(stringBuffer.toString())
                        } else if (basicSearchBean.time_satart != null && basicSearchBean.time_end == null) {
                            stringBuffer.append(basicSearchBean.time_satart).append(":").append("")
                            mLimitsMap.put(basicSearchBean.name, stringBuffer.toString())
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(stringBuffer.toString())
                        } else if (basicSearchBean.time_satart == null && basicSearchBean.time_end != null) {
                            stringBuffer.append("").append(":").append(basicSearchBean.time_end)
                            mLimitsMap.put(basicSearchBean.name, stringBuffer.toString())
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(stringBuffer.toString())
                        }
                    } else if (basicSearchBean.itemType == 5 || basicSearchBean.itemType == 7) {
                        // Types 5 and 7 follow the same start:end rule as type 3.
                        val stringBuffer = StringBuffer()
                        if (basicSearchBean.time_satart != null && basicSearchBean.time_end != null) {
                            stringBuffer.append(basicSearchBean.time_satart).append(":").append(basicSearchBean.time_end)
                            mLimitsMap.put(basicSearchBean.name, stringBuffer.toString())
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(stringBuffer.toString())
                        } else if (basicSearchBean.time_satart != null && basicSearchBean.time_end == null) {
                            stringBuffer.append(basicSearchBean.time_satart).append(":").append("")
                            mLimitsMap.put(basicSearchBean.name, stringBuffer.toString())
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(stringBuffer.toString())
                        } else if (basicSearchBean.time_satart == null && basicSearchBean.time_end != null) {
                            stringBuffer.append("").append(":").append(basicSearchBean.time_end)
                            mLimitsMap.put(basicSearchBean.name, stringBuffer.toString())
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(stringBuffer.toString())
                        }
                    } else if (basicSearchBean.itemType == 6) {
                        // Type 6 rows use startnum and endnum in the same start:end form, so 10
                        // and 20 give 10:20.
                        val stringBuffer = StringBuffer()
                        if (basicSearchBean.startnum != null && basicSearchBean.endnum != null) {
                            stringBuffer.append(basicSearchBean.startnum).append(":").append(basicSearchBean.endnum)
                            mLimitsMap.put(basicSearchBean.name, stringBuffer.toString())
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(stringBuffer.toString())
                        } else if (basicSearchBean.startnum != null && basicSearchBean.endnum == null) {

                            stringBuffer.append(basicSearchBean.startnum).append(":").append("")
                            mLimitsMap.put(basicSearchBean.name, stringBuffer.toString())
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(stringBuffer.toString())
                        } else if (basicSearchBean.startnum == null && basicSearchBean.endnum != null) {
                            stringBuffer.append("").append(":").append(basicSearchBean.endnum)
                            mLimitsMap.put(basicSearchBean.name, stringBuffer.toString())
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(stringBuffer.toString())
                        }
                    }
                }


                //从高级搜索中获得的搜索词
                for (i in base_sear_num..adapter!!.dataList.size - 1) {
                    val basicSearchBean = adapter!!.dataList[i] as DataBean.NormalBean
                    if (basicSearchBean.itemType == 1) {
                        if (basicSearchBean.accurate != null && basicSearchBean.accurate == "精确搜索") {
                            // Advanced terms are appended as "+_and+name=value", e.g. two rows
                            // give "+_and+a_eq=x+_and+b=1:5". Text rows use the "_eq" key only
                            // when exact match is chosen.
                            word.append("+_and+").append(basicSearchBean.name).append("_eq").append("=").append(basicSearchBean.tableName)
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("_eq")
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(basicSearchBean.tableName)
                        } else {
                            if (basicSearchBean.tableName != "") {
                                word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.tableName)
                                searchname_zh.append("$" + basicSearchBean.name)
                                searchname_zh.append("=")
                                searchname_zh.append(basicSearchBean.label)
                                searchname_zh.append(",")
                                searchname_zh.append(basicSearchBean.tableName)

                            }
                        }

                    } else if (basicSearchBean.itemType == 2) {
                        // For the fdaproducts database the zl field goes straight into the map
                        // under its own key even though it sits among the advanced rows. It is
                        // therefore sent whether or not the user is a VIP.
                        if (href == "fdaproducts" && basicSearchBean.name == "zl") {
                            mLimitsMap.put(basicSearchBean.name, basicSearchBean.tableName)
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(basicSearchBean.tableName)
                        } else {
                            if (!(basicSearchBean.tableName!!.length == 0)) {
                                word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.tableName.toString())
                                searchname_zh.append("$" + basicSearchBean.name)
                                searchname_zh.append("=")
                                searchname_zh.append(basicSearchBean.label)
                                searchname_zh.append(",")
                                searchname_zh.append(basicSearchBean.tableName)
                            }
                        }

                    } else if (basicSearchBean.itemType == 3) {
                        // Open-ended ranges keep the colon, so a row d with only an end of 5 gives
                        // +_and+d=:5 and one with only a start of 1 gives +_and+d=1:.
                        if (basicSearchBean.time_satart != null && basicSearchBean.time_end != null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.time_satart).append(":").append(basicSearchBean.time_end)
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(basicSearchBean.time_satart).append(":").append(basicSearchBean.time_end)
                        } else if (basicSearchBean.time_satart != null && basicSearchBean.time_end == null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.time_satart).append(":")
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(basicSearchBean.time_satart).append(":")
                        } else if (basicSearchBean.time_satart == null && basicSearchBean.time_end != null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append("").append(":").append(basicSearchBean.time_end)
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append("").append(":").append(basicSearchBean.time_end)
                        }
                    } else if (basicSearchBean.itemType == 5 || basicSearchBean.itemType == 7) {
                        if (basicSearchBean.time_satart != null && basicSearchBean.time_end != null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.time_satart).append(":").append(basicSearchBean.time_end)
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(basicSearchBean.time_satart).append(":").append(basicSearchBean.time_end)
                        } else if (basicSearchBean.time_satart != null && basicSearchBean.time_end == null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.time_satart).append(":")
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(basicSearchBean.time_satart).append(":")
                        } else if (basicSearchBean.time_satart == null && basicSearchBean.time_end != null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append("").append(":").append(basicSearchBean.time_end)
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append("").append(":").append(basicSearchBean.time_end)
                        }
                    } else if (basicSearchBean.itemType == 6) {
                        // Numeric ranges use the same pattern, so a row n with startnum 10 and no
                        // endnum gives +_and+n=10:.
                        if (basicSearchBean.startnum != null && basicSearchBean.endnum != null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.startnum).append(":").append(basicSearchBean.endnum)
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(basicSearchBean.startnum).append(":").append(basicSearchBean.endnum)
                        } else if (basicSearchBean.startnum != null && basicSearchBean.endnum == null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.startnum).append(":")
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append(basicSearchBean.startnum).append(":")
                        } else if (basicSearchBean.startnum == null && basicSearchBean.endnum != null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append("").append(":").append(basicSearchBean.endnum)
                            searchname_zh.append("$" + basicSearchBean.name)
                            searchname_zh.append("=")
                            searchname_zh.append(basicSearchBean.label)
                            searchname_zh.append(",")
                            searchname_zh.append("").append(":").append(basicSearchBean.endnum)
                        }
                    }
                }

                // words is added only when it is non-empty and the user info reports is_vip 1.
                // Otherwise the advanced conditions are left out of the query, though they still
                // appear in searchname_zh.
                if (!TextUtils.isEmpty(word)) {
                    if (App.app.getUserInfo().getIs_vip() == 1) {
                        mLimitsMap.put("words", word.toString())
                    }
                }
                if (!TextUtils.isEmpty(searchname_zh)) {
                    try {
                        // substring(1) drops only the leading $ of the first piece, so
                        // $a=A,x$b=B,1:5 becomes a=A,x$b=B,1:5 before UTF-8 URL encoding, and the
                        // later $ signs stay as separators. The check above ensures the string is
                        // non-empty, so index 1 is within range.
                        mLimitsMap.put("searchname_zh", URLEncoder.encode(searchname_zh.toString().substring(1, searchname_zh.toString().length), "UTF-8"))
                        LogUtil.i("janedoe", searchname_zh.toString().substring(1, searchname_zh.toString().length))
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                }
                // Chooses the result screen by href: zhuce opens RegistDataBaseList, report and
                // qxzhuce both open BaoJianShiPingDBListAct, and any other value falls through to
                // InstrumentListAct. Each branch returns right after starting its activity so the
                // fallback is not opened as well.
                when (href) {
                    "zhuce" -> {
                        val tender_List2 = Intent(activity, RegistDataBaseList::class.java)
                        // HashMap implements Serializable, so this cast lets the whole map travel
                        // as a single extra.
                        tender_List2.putExtra("data", mLimitsMap as Serializable)
                        tender_List2.putExtra("href", arguments!!.getString("href"))
                        tender_List2.putExtra("title", title)
                        startActivityForResult(tender_List2, 17)
                        LogUtils.hideSoftInput(activity!!)
                        return
                    }
                    "report" ->{
                        val baoJianShiPingListIntent = Intent(activity, BaoJianShiPingDBListAct::class.java)
                        baoJianShiPingListIntent.putExtra("data", mLimitsMap as Serializable)
                        baoJianShiPingListIntent.putExtra("href", href)
                        baoJianShiPingListIntent.putExtra("title", title)
                        startActivityForResult(baoJianShiPingListIntent, 17)
                        return
                    }
                    "qxzhuce" ->{
                        val baoJianShiPingListIntent = Intent(activity, BaoJianShiPingDBListAct::class.java)
                        baoJianShiPingListIntent.putExtra("data", mLimitsMap as Serializable)
                        baoJianShiPingListIntent.putExtra("href", href)
                        baoJianShiPingListIntent.putExtra("title", title)
                        startActivityForResult(baoJianShiPingListIntent, 17)
                        return
                    }
                }

                val tender_List = Intent(activity, InstrumentListAct::class.java)
                tender_List.putExtra("data", mLimitsMap as Serializable)
                tender_List.putExtra("href", href)
                tender_List.putExtra("title", title)
                // Every result screen here is started with the same request code, 17.
                startActivityForResult(tender_List, 17)
            }
            // Reset empties the form and fetches it again; the refreshed rows come back through
            // onLoadData.
            R.id.tv_reset -> {
                recSearch!!.removeAllViews()
                // base_sear_num goes back to 0 together with the cleared rows. A search tapped
                // before the reload arrives then runs both loops zero times instead of reading
                // basic rows that no longer exist.
                base_sear_num = 0
                adapter!!.clear()
                adapter!!.notifyDataSetChanged()
                mvpPresenter.OnSearchDB(href!!)
                rcylist!!.setVisibility(View.GONE)

            }
        }
    }

    /**
     * Tapping the empty or error page retries the form load with the same href.
     */
    override fun onClickEmpty() {
        mvpPresenter.OnSearchDB(href!!)
    }

    override fun onClickErr() {
        mvpPresenter.OnSearchDB(href!!)

    }


    /**
     * Sets up the hint list with a thin divider between rows and an adapter wrapped in
     * LRecyclerViewAdapter. Refresh and load-more are off because onloadtishi replaces the whole
     * list on every reply.
     */
    private fun initRecPrompt() {
        val divider = DividerDecoration.Builder(context!!)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .build()
        rcylist!!.addItemDecoration(divider)
        adapter02 = AdapterHotSeachTi(activity)
        val mLRecyclerViewAdapter02 = LRecyclerViewAdapter(adapter02)
        rcylist!!.setLayoutManager(LinearLayoutManager(activity))
        rcylist!!.setAdapter(mLRecyclerViewAdapter02)
        rcylist!!.setPullRefreshEnabled(false)
        rcylist!!.setLoadMoreEnabled(false)
        // A tapped hint is written into the value of row 1, the same row whose search_hint drove
        // the request, and only that row is redrawn. The hint list is then hidden and made
        // non-focusable.
        mLRecyclerViewAdapter02.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                LogUtils.hideSoftInput(activity!!)
                rcylist!!.setVisibility(View.GONE)
                (adapter!!.dataList[1] as DataBean.NormalBean).tableName=  stringList!![position]
                adapter!!.notifyItemChanged(1)
                rcylist!!.setFocusable(false)
                rcylist!!.setFocusableInTouchMode(false)
            }
        }

        )
    }


}
