/*
 * Shows a search form whose fields are loaded by the presenter for the database named in the
 * "href" argument, offers typing hints for a field, and on search turns the filled fields into a
 * map of query limits that it hands to a result list activity. onCreateView inflates and binds the
 * layout once and sets formNeedsLoad, then onViewCreated reads the arguments and asks the
 * presenter for the form. The presenter answers through onLoadData, which stores the model and the
 * split index base_sear_num. When the adapter reports typing, the row's tip box is kept and a hint
 * request is sent; the answer comes back through onloadtishi into setAlist. The model,
 * base_sear_num, the adapter's tishipos and the captured tip box are shared between these
 * callbacks and the search click.
 */
package com.valderel.android.fragment.danbiao_database

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RelativeLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.wuxiaolong.androidutils.library.LogUtil
import com.valderel.android.R
import com.valderel.android.adapter.AdapterDBSearchTip
import com.valderel.android.adapter.AdapterHotSeachTi
import com.valderel.android.adapter.AdapterSearchDataBase
import com.valderel.android.base.App
import com.valderel.android.base.BaseFragment
import com.valderel.android.modle.OnsearchTiBean
import com.valderel.android.modle.SearchDataBaseModel
import com.valderel.android.ui.baojianshipin_database.BaoJianShiPingDBListAct
import com.valderel.android.ui.danbiao_databse.danbiao_list.InstrumentListAct
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseList
import com.valderel.android.util.LogUtils
import com.valderel.android.wight.NestRecyclerView
import com.valderel.android.wight.ShadowLayout02

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import kotlin.jvm.JvmField

class DanBiaoDatabaseSearchFrament : BaseFragment<DataBaseSearchPresent>(), DataBaseSearchView.View, BaseFragment.OnStateListener {

    @BindView(R.id.rec_search)
    @JvmField
    var recSearch: LRecyclerView? = null
    @BindView(R.id.sl_layout)
    @JvmField
    var sl_layout: ShadowLayout02? = null
    var y1: Float = 0.toFloat()
    var y2: Float = 0.toFloat()

    /**
     * Starts as an empty model and is replaced on each onLoadData; the hint listener reads data
     * and normal from it with !!, so it relies on the form having loaded before anyone types.
     */
    internal var model = SearchDataBaseModel()

    internal var href: String? = null
    internal var title: String? = null
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var adapter: AdapterSearchDataBase? = null
    internal var adapter02: AdapterHotSeachTi? = null
    /**
     * Split index for the search click: rows before it become their own keys in the limit map,
     * rows from it onward are joined into the single "words" value. It is set by onLoadData and
     * reset to 0 by the reset button.
     */
    private var base_sear_num: Int = 0
    private var type: String? = null
    /**
     * Set only when onCreateView inflates a new layout, so the form request in onViewCreated runs
     * once per inflation and not again when the cached view is reused.
     */
    private var formNeedsLoad = false

    override fun createPresenter(): DataBaseSearchPresent {
        return DataBaseSearchPresent(this)
    }

    /**
     * The arguments are read with !!, so the fragment must be created with a Bundle; "href" is
     * also read with !! for every form request. ongetvip runs on every call, unlike the form
     * request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        href = arguments!!.getString("href")
        title = arguments!!.getString("title")
        type = arguments!!.getString("type")
        if (formNeedsLoad) {
            formNeedsLoad = false
            mvpPresenter.OnSearchDB(href!!)
        }
        mvpPresenter.ongetvip()
    }

    /**
     * The inflated layout is kept in view and returned again on later calls, so binding, adapter
     * setup and the state listener are done only the first time.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_regits_db_sear, container, false)
            ButterKnife.bind(this, view)
            init_view(recSearch)
            setOnStateListener(this)
            initRecNormal()
            formNeedsLoad = true
        }
        return view
    }

    /**
     * Called by the presenter with the form rows; when normal is null the model is still replaced
     * but the visible rows, split index and tips stay as they were. Old hints are cleared before
     * the new rows are shown so no tip box keeps text from the previous form.
     */
    override fun onLoadData(model: SearchDataBaseModel, base_sear_num: Int) {
        this.model = model
        if (model.data!!.normal != null) {
            this.base_sear_num = base_sear_num
            // The same split index is passed to the adapter as pos, so the adapter and the search
            // click use one value.
            adapter!!.pos = base_sear_num
            setAlist(null)
            adapter!!.setDataList(model.data!!.normal)
        }
    }

    /**
     * Hint results from onsearchtishi land in whichever row's tip box was last captured by the
     * typing listener.
     */
    override fun onloadtishi(model: OnsearchTiBean) {
        setAlist(model.data)
    }

    /** The tip box of the row being typed in (the adapter hands it to onlistenwater): shows the hints, or hides it for none. */
    private var tishiRecycler: NestRecyclerView? = null
    /**
     * Container around the captured tip list; setAlist switches its visibility.
     */
    private var tishiScroll: RelativeLayout? = null

    /**
     * Does nothing until a row has handed over its tip box, because the safe call then yields null
     * and the elvis returns. Otherwise the tip list is replaced in place and redrawn.
     */
    private fun setAlist(alist: List<String>?) {
        val tips = tishiRecycler?.adapter as AdapterDBSearchTip? ?: return
        tips.dataList.clear()
        if (alist != null) tips.dataList.addAll(alist)
        tips.notifyDataSetChanged()
        // For example a null or empty list hides the container and a list of two hints shows it;
        // both leave the list refilled first.
        tishiScroll?.visibility = if (alist.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * Wraps the form adapter in an LRecyclerViewAdapter with pull-to-refresh and load-more both
     * off, so the list shows exactly the rows that onLoadData gives it.
     */
    private fun initRecNormal() {
        adapter = AdapterSearchDataBase(activity, activity)
        recSearch!!.layoutManager = LinearLayoutManager(context)
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        recSearch!!.adapter = mLRecyclerViewAdapter
        recSearch!!.setPullRefreshEnabled(false)
        recSearch!!.setLoadMoreEnabled(false)
        adapter!!.onlistenrwater = (object : AdapterSearchDataBase.Onlistenrwater {
            override fun onlistenwater(s: String?, key: String?, recommendRecycler: NestRecyclerView?, tishiScroll: RelativeLayout?) {
                // Both views are stored before any request goes out, so the later onloadtishi
                // answer is drawn into the row that was being typed in.
                tishiRecycler = recommendRecycler
                this@DanBiaoDatabaseSearchFrament.tishiScroll = tishiScroll
                if (model.data!!.normal != null) {
                    // A hint request is sent only when the row at the adapter's tishipos has
                    // search_hint; the request map has one entry, the row name mapped to the typed
                    // text s, which must be non-null.
                    if (model.data!!.normal!![adapter!!.tishipos].search_hint != null) {
                        val hashMap = java.util.HashMap<String, String>()
                        hashMap.put(model.data!!.normal!![adapter!!.tishipos].name!!, s!!)
                        mvpPresenter.onsearchtishi(href!!, hashMap)
                    }
                }
            }
        })
    }

    /**
     * hiding the loading state
     */
    override fun onHideLoading() {
        pageStateManager.showContent()
    }

    /**
     * show the null dasta  state
     */
    override fun onShowNull() {
        pageStateManager.showEmpty()
    }

    /**
     * show the error state
     */
    override fun onShowNetError() {
        pageStateManager.showError()
    }


    @OnClick(R.id.tv_search, R.id.tv_reset)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Reset clears the tips, sets tishipos and base_sear_num back to 0, empties the rows
            // and then asks the presenter for the form again, which calls onLoadData with a fresh
            // split index.
            R.id.tv_reset -> {
                setAlist(null)
                adapter!!.tishipos = 0
                base_sear_num = 0
                adapter!!.clear()

                adapter!!.notifyDataSetChanged()
                recSearch!!.removeAllViews()
                mvpPresenter.OnSearchDB(href!!)
            }
            R.id.tv_search -> {
                // The search builds three things at once: mLimitsMap of separate keys, word for
                // the joined "words" value, and searchname_zh, a readable list of
                // "$name=label,value" segments sent along with the limits.
                LogUtils.hideSoftInput(activity!!)
                val mLimitsMap = HashMap<String?, String?>()
                /**
                 * Fields before base_sear_num are passed as separate limits
                 */
                val searchname_zh = StringBuffer()
                // Example with base_sear_num 1: row 0 of type 1, name "a", label "A", tableName
                // "x", not exact, gives mLimitsMap["a"] = "x" and searchname_zh "$a=A,x".
                for (i in 0 until base_sear_num) {
                    val basicSearchBean = adapter!!.getDataList().get(i)

                    if (basicSearchBean.itemType === 1) {
                        // Rows whose accurate field equals the fixed marker string get an "_eq"
                        // suffix on both the map key and the segment name, so "a" becomes "a_eq".
                        if (basicSearchBean.accurate != null && basicSearchBean.accurate.equals("精确搜索")) {
                            mLimitsMap[StringBuffer(basicSearchBean.name).append("_eq").toString()] = basicSearchBean.tableName

                            searchname_zh.append("$" + basicSearchBean.name).append("_eq").append("=").append(basicSearchBean.label).append(",").append(basicSearchBean.tableName)
                        } else {
                            // A non-exact text row with an empty tableName adds nothing to either
                            // the map or the readable list.
                            if (basicSearchBean.tableName != "") {
                                mLimitsMap[basicSearchBean.name] = basicSearchBean.tableName

                                searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(basicSearchBean.tableName)
                            }
                        }

                    } else if (basicSearchBean.itemType === 2) {
                        if (basicSearchBean.tableName.toString().isNotEmpty()) {

                            // Type 2 rows add their tableName under the row name only when it is
                            // not empty; the cast reads the same row as basicSearchBean.
                            mLimitsMap[(adapter!!.getDataList().get(i) as SearchDataBaseModel.DataBean.NormalBean).name] = basicSearchBean.tableName
                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(basicSearchBean.tableName)
                        }
                    } else if (basicSearchBean.itemType === 3) {
                        // Type 3 rows send a range as "start:end"; a missing side becomes empty,
                        // so only a start of 3 gives "3:" and only an end of 5 gives ":5". With
                        // both sides null the row adds nothing.
                        val stringBuffer = StringBuffer()

                        if (basicSearchBean.time_satart != null && basicSearchBean.time_end != null) {

                            stringBuffer.append(basicSearchBean.time_satart).append(":").append(basicSearchBean.time_end)

                            mLimitsMap[basicSearchBean.name] = stringBuffer.toString()

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(stringBuffer.toString())
                        } else if (basicSearchBean.time_satart != null && basicSearchBean.time_end == null) {
                            stringBuffer.append(basicSearchBean.time_satart).append(":").append("")

                            mLimitsMap[basicSearchBean.name] = stringBuffer.toString()

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(stringBuffer.toString())
                        } else if (basicSearchBean.time_satart == null && basicSearchBean.time_end != null) {
                            stringBuffer.append("").append(":").append(basicSearchBean.time_end)

                            mLimitsMap[basicSearchBean.name] = stringBuffer.toString()

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(stringBuffer.toString())
                        }

                    } else if (basicSearchBean.itemType === 5 || basicSearchBean.itemType === 7) {
                        val stringBuffer = StringBuffer()

                        if (basicSearchBean.time_satart != null && basicSearchBean.time_end != null) {

                            stringBuffer.append(basicSearchBean.time_satart).append(":").append(basicSearchBean.time_end)

                            mLimitsMap[basicSearchBean.name] = stringBuffer.toString()

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(stringBuffer.toString())
                        } else if (basicSearchBean.time_satart != null && basicSearchBean.time_end == null) {
                            stringBuffer.append(basicSearchBean.time_satart).append(":").append("")

                            mLimitsMap[basicSearchBean.name] = stringBuffer.toString()

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(stringBuffer.toString())
                        } else if (basicSearchBean.time_satart == null && basicSearchBean.time_end != null) {
                            stringBuffer.append("").append(":").append(basicSearchBean.time_end)

                            mLimitsMap[basicSearchBean.name] = stringBuffer.toString()

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(stringBuffer.toString())
                        }
                    } else if (basicSearchBean.itemType === 6) {
                        // Type 6 builds the same range from startnum and endnum instead of the
                        // time fields.
                        val stringBuffer = StringBuffer()

                        if (basicSearchBean.startnum != null && basicSearchBean.endnum != null) {

                            stringBuffer.append(basicSearchBean.startnum).append(":").append(basicSearchBean.endnum)

                            mLimitsMap[basicSearchBean.name] = stringBuffer.toString()

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(stringBuffer.toString())
                        } else if (basicSearchBean.startnum != null && basicSearchBean.endnum == null) {
                            stringBuffer.append(basicSearchBean.startnum).append(":").append("")

                            mLimitsMap[basicSearchBean.name] = stringBuffer.toString()

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(stringBuffer.toString())
                        } else if (basicSearchBean.startnum == null && basicSearchBean.endnum != null) {
                            stringBuffer.append("").append(":").append(basicSearchBean.endnum)

                            mLimitsMap[basicSearchBean.name] = stringBuffer.toString()

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(stringBuffer.toString())
                        }
                    }
                }



                /**
                 * Remaining fields are joined into the words query
                 */
                val word = StringBuffer()
                // Rows from the split index onward go into word, each prefixed by "+_and+".
                // Example: row 1 of type 6, name "n", label "N", startnum 3 and no endnum adds
                // "+_and+n=3:" to word and "$n=N,3:" to searchname_zh.
                for (i in base_sear_num until adapter!!.getDataList().size) {
                    val basicSearchBean = adapter!!.getDataList().get(i)

                    if (basicSearchBean.itemType === 1) {
                        if (basicSearchBean.accurate != null && basicSearchBean.accurate.equals("精确搜索")) {
                            word.append("+_and+").append(basicSearchBean.name).append("_eq").append("=").append(basicSearchBean.tableName)
                            searchname_zh.append("$" + basicSearchBean.name).append("_eq").append("=").append(basicSearchBean.label).append(",").append(basicSearchBean.tableName)
                        } else {
                            if (basicSearchBean.tableName != "") {
                                word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.tableName)
                                searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(basicSearchBean.tableName)
                            }
                        }

                    } else if (basicSearchBean.itemType === 2) {
                        // For href "fdaproducts" the row named "zl" is sent as its own key even
                        // though it lies past the split index, so it never enters word.
                        if (href == "fdaproducts" && basicSearchBean.name == "zl") {
                            mLimitsMap[basicSearchBean.name] = basicSearchBean.tableName
                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(basicSearchBean.tableName)
                        } else {
                            if (basicSearchBean.tableName!!.isNotEmpty()) {


                                word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.tableName.toString())

                                searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(basicSearchBean.tableName)
                            }
                        }

                    } else if (basicSearchBean.itemType === 3) {
                        // The range branches here match the first loop but write "name=start:end"
                        // straight into word with the "+_and+" prefix.
                        if (basicSearchBean.time_satart != null && basicSearchBean.time_end != null) {

                            word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.time_satart).append(":").append(basicSearchBean.time_end)

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(basicSearchBean.time_satart).append(":").append(basicSearchBean.time_end)
                        } else if (basicSearchBean.time_satart != null && basicSearchBean.time_end == null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.time_satart).append(":").append("")

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(basicSearchBean.time_satart).append(":").append("")
                        } else if (basicSearchBean.time_satart == null && basicSearchBean.time_end != null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append("").append(":").append(basicSearchBean.time_end)

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append("").append(":").append(basicSearchBean.time_end)
                        }

                    } else if (basicSearchBean.itemType === 5 || basicSearchBean.itemType === 7) {
                        if (basicSearchBean.time_satart != null && basicSearchBean.time_end != null) {

                            word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.time_satart).append(":").append(basicSearchBean.time_end)

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(basicSearchBean.time_satart).append(":").append(basicSearchBean.time_end)
                        } else if (basicSearchBean.time_satart != null && basicSearchBean.time_end == null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.time_satart).append(":").append("")

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(basicSearchBean.time_satart).append(":").append("")
                        } else if (basicSearchBean.time_satart == null && basicSearchBean.time_end != null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append("").append(":").append(basicSearchBean.time_end)

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append("").append(":").append(basicSearchBean.time_end)
                        }
                    } else if (basicSearchBean.itemType === 6) {
                        if (basicSearchBean.startnum != null && basicSearchBean.endnum != null) {

                            word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.startnum).append(":").append(basicSearchBean.endnum)

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(basicSearchBean.startnum).append(":").append(basicSearchBean.endnum)
                        } else if (basicSearchBean.startnum != null && basicSearchBean.endnum == null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append(basicSearchBean.startnum).append(":").append("")

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append(basicSearchBean.startnum).append(":").append("")
                        } else if (basicSearchBean.startnum == null && basicSearchBean.endnum != null) {
                            word.append("+_and+").append(basicSearchBean.name).append("=").append("").append(":").append(basicSearchBean.endnum)

                            searchname_zh.append("$" + basicSearchBean.name).append("=").append(basicSearchBean.label).append(",").append("").append(":").append(basicSearchBean.endnum)
                        }
                    }
                }
                // word is added under "words" only when it is not empty and the user's is_vip is
                // 1; otherwise those rows reach the list screen only through searchname_zh.
                if (!TextUtils.isEmpty(word) && App.app.userInfo.is_vip == 1) {
                    mLimitsMap["words"] = word.toString()
                }
                /**
                 * 把中文url编码
                 */
                if (!TextUtils.isEmpty(searchname_zh)) {

                    try {
                        // substring(1) drops the leading "$" of the first segment so "$" only
                        // separates segments; continuing the examples, "a=A,x$n=N,3:" is
                        // URL-encoded as UTF-8.
                        mLimitsMap["searchname_zh"] = URLEncoder.encode(searchname_zh.toString().substring(1, searchname_zh.toString().length), "UTF-8")
                        // Logs the same unencoded text that was just encoded.
                        LogUtil.i("chenxiao", searchname_zh.toString().substring(1, searchname_zh.toString().length))
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                }
                // href picks the list activity; every branch sends the same three extras, the
                // limit map, href and title, and uses request code 17.
                when (href) {
                    "zhuce" -> {
                        val intent = Intent(activity, RegistDataBaseList::class.java)
                        intent.putExtra("data", mLimitsMap)
                        // Reads href from the arguments again, which is the same value stored in
                        // the href field by onViewCreated.
                        intent.putExtra("href", arguments!!.getString("href"))
                        intent.putExtra("title", title)
                        startActivityForResult(intent, 17)
                        //收起键盘
                        LogUtils.hideSoftInput(activity!!)
                    }
                    "qxzhuce","report"-> {
                        val intent = Intent(activity, BaoJianShiPingDBListAct::class.java)
                        intent.putExtra("data", mLimitsMap)
                        intent.putExtra("href", href)
                        intent.putExtra("title", title)
                        startActivityForResult(intent, 17)
                    }
                    else -> {
                        val intent = Intent(activity, InstrumentListAct::class.java)
                        intent.putExtra("data", mLimitsMap)
                        intent.putExtra("href", href)
                        intent.putExtra("title", title)
                        startActivityForResult(intent, 17)
                    }
                }

            }
        }
    }

    /**
     * Tapping the empty page retries the form request for the same href.
     */
    override fun onClickEmpty() {
        mvpPresenter.OnSearchDB(href!!)
    }

    /**
     * Tapping the error page retries the same form request as the empty page.
     */
    override fun onClickErr() {

        mvpPresenter.OnSearchDB(href!!)
    }
}
