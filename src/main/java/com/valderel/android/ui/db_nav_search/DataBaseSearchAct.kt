/*
 * Shows a list of database navigation entries and filters it locally as the user types. Each text
 * change runs compareSpell against the guide JSON stored under "data_guide" and passes the result
 * to the adapter, which is wrapped in an LRecyclerViewAdapter. The presenter can also push a whole
 * NavDBModel through onLoadData, and its loading, empty and error callbacks switch the page state.
 * The EventBus registration made while setting up is released in onDestroy.
 */
package com.valderel.android.ui.db_nav_search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife

import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.valderel.android.R
import com.valderel.android.adapter.AdapterdatabaseSearch
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.modle.NavDBModel
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.LogUtils
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.ToastUtils
import com.valderel.android.wight.edit.ClearEditText

import java.util.Timer
import java.util.TimerTask

import org.simple.eventbus.EventBus

class DataBaseSearchAct : BaseActivity<DataBaseSearchPresenter>(), DataBaseSearchDate.View {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_database_search)
        // Binding has to come before initdata, because initdata dereferences editSearch and
        // recResultList with !!.
        ButterKnife.bind(this)

        initdata()
        // initRecResult creates the adapter, so until it runs every adapter?. call in textWatcher
        // does nothing.
        initRecResult()
    }

    override fun createPresenter(): DataBaseSearchPresenter {
        return DataBaseSearchPresenter(this)
    }

    @JvmField
    @BindView(R.id.rec_result_list)
    var recResultList: LRecyclerView? = null
    @JvmField
    @BindView(R.id.edit_search)
    var editSearch: ClearEditText? = null

    private fun initdata() {
        EventBus.getDefault().register(this)
        this.setTitle("\u6570\u636e\u5e93\u5bfc\u822a")
        init_view(recResultList)
        // With pull-to-refresh off, the list changes only through textWatcher or onLoadData.
        recResultList!!.setPullRefreshEnabled(false)
        showBackLable()

        editSearch!!.addTextChangedListener(textWatcher)
        editSearch!!.setOnTouchListener(View.OnTouchListener { v, event ->
            editSearch!!.setSelection(editSearch!!.length()) // move the cursor to the end
            // Returning false lets the touch continue to the EditText's normal handling after the
            // cursor is moved.
            false
        })
        editSearch!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query shows a toast and consumes the action. Otherwise the action only
                // hides the keyboard, since textWatcher has already filtered the list. Other
                // actions return false and keep their default handling.
                if (editSearch!!.getText().toString() == "") {
                    toastShow("\u641c\u7d22\u5173\u952e\u5b57\u4e0d\u80fd\u4e3a\u7a7a")
                    return@setOnEditorActionListener true
                }
                LogUtils.hideSoftInput(this)
                return@setOnEditorActionListener true
            }
            false
        }

        // The task fires once, 1000 ms after setup, on the Timer's own thread, and asks the input
        // method manager to open the keyboard for editSearch.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // show the soft keyboard automatically
                val inputManager = editSearch!!.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(editSearch, 0)
            }
        }, 1000)
    }

    var adapter: AdapterdatabaseSearch? = null

    /**
     * Filters the saved database guide by the search text, matching pinyin for English input
     */
    private fun compareSpell(condition: String):  MutableCollection<NavDBModel.DataBean> {
        // stringBuffer holds the upper-cased query: "bj" becomes "BJ". It is then matched
        // case-sensitively against nameSpell and strSepllFirst.
        val stringBuffer = StringBuffer()
        val dateMovieLists = ArrayList<NavDBModel.DataBean>()
        for (i in condition.indices) {
            stringBuffer.append(Character.toUpperCase(condition[i]).toString())
        }
        // Any exception during reading, parsing or looping is printed, and the entries collected
        // so far are returned, so the result may be empty or partial.
        try {
            val res = SharePrenceHelper.getStringData("data_guide")
            val movie = JsonUtils.jsonToObject(res, NavDBModel::class.java)
            val data = movie.data
            // Each category gets a fresh DataBean with a single GroupListBean. Only the first
            // groupList of the source category is searched.
            for (i in 0 until data?.size!!) {
                val dataBean1 = NavDBModel.DataBean()
                dataBean1.selected_icon = data[i].getSelected_icon()
                dataBean1.groupList = ArrayList()
                val groupListBean = NavDBModel.DataBean.GroupListBean()
                groupListBean.group= ArrayList()
                groupListBean.label = data[i].getLabel()
                for (j in 0 until data[i].groupList[0].group.size) {
                    val dateMovie = data[i].groupList[0].group[j]
                    // A query that is not English is matched as a substring of the title, and
                    // entries without a title are skipped.
                    if (!isEnglish(condition)) { // not English: match the title
                        if (dateMovie.title == null) continue
                        val tag = dateMovie.title
                        if (tag.indexOf(condition) != -1) {
                            groupListBean.group.add(dateMovie)
                        }

                    } else {// English: match the full or initial pinyin
                        // An entry is kept when the upper-cased query occurs in nameSpell or in
                        // strSepllFirst. An empty query counts as English and indexOf("") is 0, so
                        // it keeps every entry that has either field set.
                        if (!(dateMovie.nameSpell!=null && dateMovie.nameSpell.indexOf(stringBuffer.toString()) !=-1) &&
                            !(dateMovie.strSepllFirst != null&&dateMovie.strSepllFirst.indexOf(stringBuffer.toString()) != -1)) {
                            continue
                        }
                        groupListBean.group.add(dateMovie)
                    }
                }
                // Categories with no matching entry are dropped from the result.
                if (groupListBean.group.size > 0) {
                    dataBean1.groupList.add(groupListBean)
                    dataBean1.label = data[i].getLabel()
                    dataBean1.side_href = data[i].getSide_href()
                    dataBean1.pid = data[i].getPid()
                    dataBean1.type = data[i].getType()
                    dateMovieLists.add(dataBean1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return dateMovieLists
    }

    /**
     * Whether the string is English, i.e. every character is a single UTF-8 byte
     */
    fun isEnglish(charaString: String): Boolean {
        // A character outside ASCII takes two or more bytes, so the byte count exceeds the length.
        // "abc" gives 3 == 3 and is true. Digits, spaces and the empty string also count as
        // English.
        return charaString.toByteArray().size == charaString.length
    }

    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // Only the first 50 characters are filtered. The field itself is not shortened, so
            // every further keystroke past 50 shows the toast again.
            if (s.length > 50) {
                ToastUtils.showLong(App.app, "\u4e3a\u63d0\u9ad8\u67e5\u8be2\u6548\u7387\u548c\u51c6\u786e\u7387\uff0c\u53ea\u67e5\u8be2\u524d50\u5b57\u7684\u5185\u5bb9")
                adapter?.setDataList(compareSpell(s.toString().substring(0, 50)))
            } else {
                adapter?.setDataList(compareSpell(s.toString()))
            }
        }

    }

    private fun initRecResult() {
        val mDivider = DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef_ff)
                .build()
        recResultList?.addItemDecoration(mDivider)
        recResultList?.setLayoutManager(LinearLayoutManager(this))
        // The adapter kept in the adapter field receives setDataList calls, while the
        // LRecyclerViewAdapter wrapper is what the list displays.
        adapter = AdapterdatabaseSearch(this)
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        recResultList?.setAdapter(mLRecyclerViewAdapter)
        recResultList?.setLoadMoreEnabled(false)
    }

    override fun onLoadData(model: NavDBModel) {
        // The presenter's full model replaces whatever filtered list is currently shown.
        adapter?.setDataList(model.getData())
    }

    var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null

    override fun onHideLoading() {
        pageStateManager.showContent()
    }

    override fun onShowNull() {
        pageStateManager.showEmpty()
    }

    override fun onShowNetError() {
        // A network error shows the content state rather than a separate error page.
        pageStateManager.showContent()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy ends the EventBus registration made in initdata.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
