/*
 * Builds and drives an advanced database-search form in a RecyclerView, where each NormalBean
 * row's itemType picks a layout registered in init and most types are bound by onBindItemHolder
 * through one bind method per type. The bind methods write what the user enters back into the row
 * beans (tableName, ischeck, startnum/endnum, time_satart/time_end with startdate/enddate), so
 * dataList itself holds the search criteria. Text rows call Onlistenrwater to request tips into a
 * nested tip list, and tishipos with isTipSearch decide which row a chosen tip goes to and keep
 * that write from starting a new request. Dropdown rows open pop-up lists; when href is
 * "terminal", entries whose rule in permissMap is nonzero open a permission pop instead of being
 * selected, so setPermissionSearch should run before binding. The top-level classes at the end
 * repeat the text watcher, selector listener and focus logic as standalone objects.
 */
package com.valderel.android.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.suke.widget.SwitchButton
import com.valderel.android.R
import com.valderel.android.adapter.base.BaseMultiAdapter
import com.valderel.android.adapter.base.SuperViewHolder
import com.valderel.android.base.App
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.SearchDataBaseModel
import com.valderel.android.pop.PerssionPopControl
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.util.DensityUtil
import com.valderel.android.util.LogUtils
import com.valderel.android.util.ToastUtils
import com.valderel.android.wight.ClearEditText
import com.valderel.android.wight.NestRecyclerView
import com.valderel.android.wight.multilevel_drop.BottomDialog
import com.valderel.android.wight.multilevel_drop.SelectedListener
import com.valderel.android.wight.multilevel_drop.Selector
import com.valderel.android.wight.popwindow.PopWindow

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import com.valderel.android.modle.SearchDataBaseModel.DataBean.NormalBean
import com.valderel.android.modle.SearchDataBaseModel.DataBean.NormalBean.ValueBean
import kotlin.jvm.internal.Ref

/**
 * The primary constructor needs a context that is an Activity, because the activity field casts
 * it. dbtitle and commonId go only into the analytics label and the PerssionPopControl instances.
 */
class AdapterSearchDataBase(context: Context, dbtitle: String, commonId: String?) : BaseMultiAdapter<SearchDataBaseModel.DataBean.NormalBean>(context) {
    /**
     * An unchecked cast: a non-Activity context throws ClassCastException when the adapter is
     * built. This is why the secondary constructor passes the activity ahead of the plain context.
     */
    private var activity: Activity? = context as Activity
    /**
     * The last time picker built by any initpicker variant. The Finish and Clear buttons in each
     * picker layout read this field rather than a local, so they act on whichever picker was built
     * most recently.
     */
    private var pvCustomTime: TimePickerView? = null
    private var dbtitle: String
    /**
     * While false, tapping the advanced-search row opens the permission pop. While true, that
     * row's image is hidden and the tap only logs the event and checks login.
     */
    private var permissionSearch = false
    private var commonId: String?
    private var permissArrayList: List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>? = null
    /**
     * Filled by setPermissionSearch and read by both dropdown pop-ups, which look up a tapped
     * entry's label as the key.
     */
    private var permissMap: Map<String, List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>>? = null
    var pos = 0
    /**
     * Lazily created for single rules coming from dropdown entries. It is kept apart from
     * perssionPopControl, which shows the common rule list.
     */
    private var perssionPopControl1: PerssionPopControl? = null
    private var perssionPopControl: PerssionPopControl? = null
    private var configViewModel: ConfigViewModel? = null
    /**
     * Must be set before text is typed into a row that has a search_hint, because textClick
     * dereferences it with !!.
     */
    var onlistenrwater: Onlistenrwater? = null
    /**
     * Must be set before a voice button is tapped; the click handler dereferences it with !! and
     * passes the row position.
     */
    var onListenRecord: OnListenRecord? = null
    private var href: String? = null
    /**
     * Set to true only for the duration of tipClick, so the setText done there lands in
     * textClick's second branch.
     */
    private var isTipSearch = false
    /**
     * Shared by every advanced-search row. It logs an analytics event whose label includes
     * dbtitle, then sends logged-out users to login. A logged-in user sees the permission pop with
     * the common rules only when permissionSearch is false; otherwise nothing more happens.
     */
    var onClickListener = View.OnClickListener {
        AnalyticsStaticInnerSingleton.getInstance()
                .addMatomoAnalytics("button", "APP_" + dbtitle + "_搜索页_高级搜索", "")
        if (!LoginUtil.isLogin()) {
            LoginUtil.checkLogin(activity)
            return@OnClickListener
        }

        if (!permissionSearch) {
            // A null permissArrayList becomes an empty list, so the pop still opens, with no
            // entries.
            initPerssionPop("1", 0, (permissArrayList ?: ArrayList<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>()) as ArrayList<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>)
        }
    }

    /**
     * Stores the permission flag, config and href, and derives both rule collections from the
     * config. Example: list entries {action "index", field "A"}, {action "index", field "A"} and
     * {action "x", field "B"} give {"A": [both entries]}; "B" is dropped. A null config leaves
     * both collections null.
     */
    fun setPermissionSearch(permissionSearch: Boolean, configViewModel: ConfigViewModel?, href: String?) {
        this.configViewModel = configViewModel
        this.permissionSearch = permissionSearch
        permissArrayList = configViewModel?.data?.norules?.common
        this.href = href
        permissMap = configViewModel?.data?.norules?.list?.filter { "index" == it.action }?.groupBy { it.field  }
    }

    /**
     * Holders are marked not recyclable, so a view is never handed to another position while its
     * listeners still capture this position.
     */
    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        val data = dataList[position]
        // Mapping used here: 1 text, 2 single choice, 3 date range, 4 advanced-search row, 5 year
        // range, 6 number range, 7 year-month range, 8 cascading selector, 9 multiple choice. Type
        // 0 has a layout in init but no branch, so its view stays as inflated.
        when (data.itemType) {
            TYPE_LEVEL_ZERO -> {
                bindLevel0Item(holder, position, data)
            }
            TYPE_LEVEL_ONE -> {
                bindLevel1Item(holder, position, data)
            }
            TYPE_LEVEL_THREE -> {
                bindLevel2Item(holder, position, data)
            }
            TYPE_LEVEL_FIVE -> {
                bindLevel3Item(holder, position, data)
            }
            TYPE_LEVEL_SIX -> {
                bindLevel4Item(holder, position, data)
            }
            TYPE_LEVEL_SEVEN -> {
                bindLevel5Item(holder, position, data)
            }
            TYPE_LEVEL_TEXT -> {
                bindLevel6Item(holder)
            }
            TYPE_LEVEL_EIHT -> {
                bindLevel7Item(holder, position, data)
            }
            TYPE_LEVEL_NINE -> {
                bindLevel8Item(holder, position, data)
            }
        }

    }

    /**
     * Binds a free-text row. It restores tableName into the edit box, shows the voice button and
     * the accurate switch as the bean says, and routes every edit into textClick. It also tracks
     * focus for tishipos and installs a fresh tip adapter on every bind.
     */
    private fun bindLevel0Item(holder: SuperViewHolder, position: Int, data: SearchDataBaseModel.DataBean.NormalBean) {
        val databaseLiner = holder.getView(R.id.database_liner) as LinearLayout
        val tishiScroll = holder.getView(R.id.tishi_scroll) as RelativeLayout
        val tishiRecycler = holder.getView(R.id.tishi_recycler) as NestRecyclerView
        val tvName = holder.getView(R.id.tv_name) as TextView
        val editText = holder.getView(R.id.edit_text) as ClearEditText
        val tvText = holder.getView(R.id.tv_text) as TextView
        val swipe = holder.getView(R.id.swipe) as SwitchButton
        val recVoice = holder.getView(R.id.rec_voice) as ImageView
        // The watcher for this bind is added only further down, so restoring the text here does
        // not call textClick from it.
        editText.setText(dataList[position].tableName)
        val tableName = dataList[position].tableName
        // Puts the cursor after the restored text; null or empty text is skipped.
        if (tableName != null && tableName != "") {
            editText.setSelection(tableName.length)
        }
        // The voice button shows only when voice_search is exactly "1"; null or any other value
        // hides it.
        if (data.voice_search != null && data.voice_search == "1") {
            recVoice.visibility = View.VISIBLE
        } else {
            recVoice.visibility = View.GONE
        }
        //点击录音
        recVoice.setOnClickListener { onListenRecord!!.onstart(position) }
        if (!TextUtils.isEmpty(data.placeholder)) {
            editText.hint = data.placeholder
        }
        tvName.text = data.label
        // data and dataList[position] are the same bean here, so the switch listener updates one
        // object through both names.
        swipe.isChecked = data.ischeck == 1
        swipe.setOnCheckedChangeListener { _, it ->
            if (it) {
                dataList[position].accurate = "精确搜索"
                data.ischeck = 1
            } else {
                data.ischeck = 0

                dataList[position].accurate = "正常搜索"
            }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                textClick(position, editText, s, tishiScroll, tishiRecycler)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Losing focus empties and hides the tips. Gaining focus moves the cursor to the end and
        // records this row in tishipos, which tipClick uses to choose the row that receives a
        // tapped tip.
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                (tishiRecycler.adapter as AdapterDBSearchTip).dataList.clear()
                (tishiRecycler.adapter as AdapterDBSearchTip).notifyDataSetChanged()
                tishiScroll.visibility = View.GONE
            } else {
                editText.setSelection(editText.text.toString().length)
                tishipos = position
            }
        }
        // A null accurate hides the switch and its label and enables the clear button. The exact
        // value tested next shows them and disables clearing.
        if (data.accurate == null) {
            tvText.visibility = View.GONE
            swipe.visibility = View.GONE
            editText.setClearFunc(true)
        } else if (data.accurate == "精确") {
            tvText.visibility = View.VISIBLE
            swipe.visibility = View.VISIBLE
            editText.setClearFunc(false)
        }
        // tishipos starts at 0, so this hides the panel only if a caller has set it to -1.
        if (tishipos == -1) {
            tishiScroll.visibility = View.GONE
        }

        //提示
        val mAdapter = AdapterDBSearchTip(mContext)
        // A new AdapterDBSearchTip is made on every bind, so tips shown before a rebind are
        // discarded.
        tishiRecycler.layoutManager = LinearLayoutManager(mContext)
        tishiRecycler.adapter = mAdapter
        // Inside this lambda, position is the tapped tip's index in the tip list and shadows the
        // row position; the row comes from tishipos instead.
        mAdapter.setOnItemActionListener { view, position -> tipClick(tishiScroll, mAdapter, position, tishiRecycler, editText) }
    }

    /**
     * Called on every edit of a text row. Typing "abc" into a row with a non-empty search_hint
     * stores "abc" in tableName and asks onlistenrwater for tips, keyed by the row's name.
     * Clearing the box stores "" and hides the tips. For text over 50 characters, setText
     * re-enters this method synchronously with the first 50, which stores them and may request
     * tips before this outer call does the same.
     */
    internal fun textClick(position: Int, editText: ClearEditText, charSequence: CharSequence, tishiScroll: RelativeLayout, tishiRecycler: NestRecyclerView) {
        // Text set from a tip or unchanged text only stores the value and hides the tips
        if (!isTipSearch && (dataList[position].tableName === "" || dataList[position].tableName != charSequence.toString())) {
            // search lives in the companion object, so every adapter instance shares the last text
            // typed.
            search = charSequence.toString()
            if (search.length > 0) {
                // Example: pasting 60 characters shows a toast, keeps characters 0–49 and writes
                // them back into the box.
                if (charSequence.length > 50) {
                    ToastUtils.showLong(App.app, "为提高查询效率和准确率，只查询前50字的内容")
                    search = charSequence.toString().substring(0, 50)
                    editText.setText(search)
                }
                dataList[position].tableName = search
                // Tips are requested only when the row has a non-empty search_hint; otherwise the
                // text is just stored.
                if (dataList[position].search_hint == null || dataList[position].search_hint == "" || search == "") {
                } else onlistenrwater!!.onlistenwater(search, dataList[position].name, tishiRecycler, tishiScroll)
            } else {
                dataList[position].tableName = ""
                (tishiRecycler.adapter as AdapterDBSearchTip).dataList.clear()
                (tishiRecycler.adapter as AdapterDBSearchTip).notifyDataSetChanged()
                tishiScroll.visibility = View.GONE
            }
        } else {
            dataList[position].tableName = charSequence.toString()
            (tishiRecycler.adapter as AdapterDBSearchTip).dataList.clear()
            (tishiRecycler.adapter as AdapterDBSearchTip).notifyDataSetChanged()
            tishiScroll.visibility = View.GONE
        }
    }

    /**
     * Index of the text row that last gained focus, set here and by handleFocusChange. tipClick
     * writes the chosen tip into dataList at this index.
     */
    var tishipos = 0

    /** The older screens' form (a context and their activity): no database title, no common id. */
    constructor(context: Context?, activity: Activity?) : this(activity ?: context!!, "", null)

    /**
     * Handles a tapped tip. isTipSearch is raised so that setText below only stores the text and
     * clears tips in textClick, rather than requesting tips for the chosen text. The keyboard and
     * the panel are hidden first.
     */
    private fun tipClick(tishiScroll: RelativeLayout, mAdapter: AdapterDBSearchTip, position: Int, tishiRecycler: NestRecyclerView, editText: ClearEditText) {
        isTipSearch = true
        LogUtils.hideSoftInput(activity)
        tishiScroll.visibility = View.GONE
        // Guards against a tap index past the current tip list, which can already have been
        // cleared; in that case nothing is written.
        if (mAdapter.dataList.size > position) {
            // The tip list items are expected to be Strings; any other type makes this cast throw.
            val item = mAdapter.dataList[position] as String
            dataList[tishipos].tableName = item
            editText.setText(item)
            editText.setSelection(editText.text.length)
        }
        (tishiRecycler.adapter as AdapterDBSearchTip).dataList.clear()
        isTipSearch = false
    }

    /**
     * Binds a single-choice row. If tableName is set, the label of the option whose value equals
     * it is shown; for example, options {A,"1"} and {B,"2"} with tableName "2" show B. When
     * several options match, the last one wins. A non-empty tableName requires value to be
     * non-null because of the !!.
     */
    private fun bindLevel1Item(holder: SuperViewHolder, position: Int, data: SearchDataBaseModel.DataBean.NormalBean) {
        val tvName = holder.getView(R.id.tv_name) as TextView
        val tvDrop = holder.getView(R.id.tv_drop) as TextView
        tvName.text = data.label
        if (data.tableName != null && data.tableName != "") {
            val value = data.value!!
            for (b in value) {
                if (b.value == data.tableName) {
                    tvDrop.text = b.label
                }
            }
        }
        if (data.placeholder != null) {
            tvDrop.hint = data.placeholder
        }
        // With no option list, the dropdown gets no click handler and cannot open.
        if (data.value != null) {
            tvDrop.setOnClickListener { //单项选择
                initOptionsPickerView(tvDrop, data.value, position) }
        }
    }

    /**
     * Binds a multiple-choice row. Unlike the single-choice row, the shown text is not rebuilt
     * from tableName here. The pop-up opens only when the option list has at least one entry.
     */
    private fun bindLevel8Item(holder: SuperViewHolder, position: Int, data: SearchDataBaseModel.DataBean.NormalBean) {
        val tvName = holder.getView(R.id.tv_name) as TextView
        val tvDrop = holder.getView(R.id.tv_drop) as TextView
        tvName.text = data.label

        if (data.placeholder != null) {
            tvDrop.hint = data.placeholder
        }
        if (data.value != null && data.value!!.size > 0) {
            tvDrop.setOnClickListener { //多项选择
                initMultipleSelect(tvDrop, data.value!!, position) }
        }
    }

    /**
     * Shows the options in a pop-up list that stays open while entries are toggled. Index 0 acts
     * as a reset entry that clears every choice and closes the window. Any other tap toggles that
     * entry's selected flag, rebuilds the row's text and value through setMultiSelect, and
     * refreshes the checks.
     */
    private fun initMultipleSelect(tvDrop: TextView, dropMenuBean: List<SearchDataBaseModel.DataBean.NormalBean.ValueBean>, position: Int) {
        val recyclerViewItemView = View.inflate(mContext, R.layout.layout_list03, null)
        val itemDecoration: DividerDecoration = DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef)
                .build()
        val rcyList = recyclerViewItemView.findViewById<View>(R.id.rcylist) as LRecyclerView
        rcyList.addItemDecoration(itemDecoration)
        rcyList.layoutManager = LinearLayoutManager(mContext)
        //适配器
        val adapterStringDurp = AdapterMultipleSelect(mContext, href, permissMap)
        //包装适配器
        val lRecyclerAdapter = LRecyclerViewAdapter(adapterStringDurp)
        //赋值
        adapterStringDurp.setDataList(dropMenuBean)
        adapterStringDurp.notifyDataSetChanged()
        //设置适配器
        rcyList.adapter = lRecyclerAdapter
        rcyList.setPullRefreshEnabled(false)
        rcyList.setLoadMoreEnabled(false)

        //创建popupWindow对象
        val window = PopWindow(activity)
        window.setStyle(PopWindow.PopWindowStyle.PopUp)
        window.addContentView(recyclerViewItemView)
        window.mIsMargin(false)
        window.setIsShowCircleBackground(false)
        window.isMatch()
        // The list shows at most six 40dp rows and scrolls beyond that: 3 entries give 120dp, and
        // 10 entries give 240dp.
        if (dropMenuBean.size > 6) {
            val layoutParams = recyclerViewItemView.layoutParams
            layoutParams.height = DensityUtil.dp2px(mContext, 40f) * 6
            recyclerViewItemView.layoutParams = layoutParams
        } else {
            val layoutParams = recyclerViewItemView.layoutParams
            layoutParams.height = DensityUtil.dp2px(mContext, 40f) * dropMenuBean.size
            recyclerViewItemView.layoutParams = layoutParams
        }
        //列表item点击事件
        lRecyclerAdapter.setOnItemClickListener { view, position1 ->
            if (position1 == 0) {
                // Tapping the first entry resets the whole selection rather than toggling that
                // entry.
                setMultiSelect(tvDrop, dropMenuBean, position, true)
                window.dismiss()
            } else {
                // In "terminal" mode, the first rule listed under the entry's label decides
                // access. A blocked tap opens the permission pop for a logged-in user or the login
                // flow otherwise, and leaves the selection untouched.
                if (href == "terminal") {
                    // 加权限
                    val rule = permissMap?.get(dropMenuBean[position1].label ?: "")?.first()
                    // This test passes when there is no rule (null != false) or the rule is 0
                    // (true != false). Any other rule value yields false and falls through to the
                    // blocking branch.
                    if (rule?.let { it.rule == 0 } != false) {
                    } else {
                        if (LoginUtil.isLogin()) {
                            showPermissionPop(rule)
                        } else {
                            LoginUtil.checkLogin(activity)
                        }
                        return@setOnItemClickListener
                    }
                }
                // The flag lives on the option bean itself, so toggles persist in the row's value
                // list across pop-ups.
                dropMenuBean[position1].selected = !dropMenuBean[position1].selected
                setMultiSelect(tvDrop, dropMenuBean, position, false)
                adapterStringDurp.notifyDataSetChanged()
            }
        }
        window.show()
    }

    /**
     * Writes the current selection into the row. Reset blanks the text, sets tableName to null and
     * ischeck to 0, and deselects all options. Otherwise the selected entries are joined: values
     * with 'Ღ' and labels with '，'. Example: A/"1" and C/"3" selected, B/"2" not, gives text
     * "A，C", tableName "1Ღ3" and ischeck 1. With nothing selected, both become "" but ischeck is
     * still 1.
     */
    private fun setMultiSelect(tvDrop: TextView, dropMenuBean: List<SearchDataBaseModel.DataBean.NormalBean.ValueBean>, position: Int, isReset: Boolean) {
        if (isReset) {
            tvDrop.text = ""
            dataList[position].tableName = null
            dataList[position].ischeck = 0
            for (b in dropMenuBean) {
                b.selected = false
            }
        } else {
            var selectText = ""
            var selectValue = ""
            dropMenuBean.forEach {
                if (it.selected) {
                    selectValue = if (selectValue != "") {
                        selectValue + 'Ღ' + it.value

                    } else {
                        it.value ?: ""
                    }
                    selectText = if (selectText != "") {
                        selectText + '，' + it.label
                    } else {
                        it.label ?: ""
                    }
                }
            }
            tvDrop.text = selectText
            dataList[position].ischeck = 1
            dataList[position].tableName = selectValue
        }
    }

    /**
     * 单项选择框
     */
    fun initOptionsPickerView(tvDrop: TextView, dropMenuBean: List<SearchDataBaseModel.DataBean.NormalBean.ValueBean>?, position: Int) {
        // Single-choice pop-up: the options' labels are listed and any tap closes the window.
        // Index 0 clears the row (text "", tableName null, ischeck 0). Other entries, once past
        // the "terminal" permission check, show their label, set ischeck 1 and store the option's
        // value as a string, or "" when the value is null.
        val recyclerViewItemView = View.inflate(mContext, R.layout.layout_list03, null)
        val itemDecoration: DividerDecoration = DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef)
                .build()
        val rcyList = recyclerViewItemView.findViewById<View>(R.id.rcylist) as LRecyclerView
        rcyList.addItemDecoration(itemDecoration)
        rcyList.layoutManager = LinearLayoutManager(mContext)
        //筛选数据
        val list = ArrayList<@JvmSuppressWildcards String?>()
        // The caller opens this only when the option list is non-null; null labels are kept as
        // null entries in the list.
        for (bean in dropMenuBean!!) {
            list.add(bean.label)
        }
        //适配器
        val adapterStringDurp = AdapterStringDurp(mContext, href, permissMap)
        //包装适配器
        val lRecyclerAdapter = LRecyclerViewAdapter(adapterStringDurp)
        //赋值
        adapterStringDurp.setDataList(list)
        adapterStringDurp.notifyDataSetChanged()
        //设置适配器
        rcyList.adapter = lRecyclerAdapter
        rcyList.setPullRefreshEnabled(false)
        rcyList.setLoadMoreEnabled(false)

        //创建popupWindow对象
        val window = PopWindow(activity)
        window.setStyle(PopWindow.PopWindowStyle.PopUp)
        window.addContentView(recyclerViewItemView)
        window.mIsMargin(false)
        window.setIsShowCircleBackground(false)
        window.isMatch()
        // Same height rule as the multiple-choice pop-up: 40dp per row, capped at six rows.
        if (list.size > 6) {
            val layoutParams = recyclerViewItemView.layoutParams
            layoutParams.height = DensityUtil.dp2px(mContext, 40f) * 6
            recyclerViewItemView.layoutParams = layoutParams
        } else {
            val layoutParams = recyclerViewItemView.layoutParams
            layoutParams.height = DensityUtil.dp2px(mContext, 40f) * list.size
            recyclerViewItemView.layoutParams = layoutParams
        }
        //列表item点击事件
        lRecyclerAdapter.setOnItemClickListener { view, position1 ->
            window.dismiss()
            // The window closes before the tap is handled, so a tap that the permission check
            // blocks also closes it.
            if (position1 == 0) {
                tvDrop.text = ""
                dataList[position].tableName = null
                dataList[position].ischeck = 0
            } else {
                // Same rule check as in initMultipleSelect: no rule or rule 0 lets the choice
                // through; anything else opens the pop or the login flow and returns.
                if (href == "terminal") {
                    // 加权限
                    val rule = permissMap?.get(dropMenuBean[position1].label ?: "")?.first()
                    if (rule?.let { it.rule == 0 } != false) {
                    } else {
                        if (LoginUtil.isLogin()) {
                            showPermissionPop(rule)
                        } else {
                            LoginUtil.checkLogin(activity)
                        }
                        return@setOnItemClickListener
                    }
                }
                // list and dropMenuBean share indexes, so the shown label and the stored value
                // come from the same option.
                tvDrop.text = list[position1]
                dataList[position].ischeck = 1
                if (dropMenuBean.get(position1).value == null) {
                    dataList[position].tableName = ""
                } else {
                    dataList[position].tableName = dropMenuBean.get(position1).value.toString()
                }
            }
        }
        window.show()
    }

    /**
     * Binds a day-precision date range. Each tap builds a new picker through initpicker, with type
     * 1 for the start field and 2 for the end field. The stored strings are shown on bind.
     * selectedDate is created once per bind and shared by both taps; initpicker may move it, so a
     * later tap can open on a date set by an earlier one.
     */
    private fun bindLevel2Item(holder: SuperViewHolder, position: Int, data: SearchDataBaseModel.DataBean.NormalBean) {
        val tvName = holder.getView(R.id.tv_name) as TextView
        val tvStart = holder.getView(R.id.tv_start) as TextView
        val tvEnd = holder.getView(R.id.tv_end) as TextView
        tvName.text = data.label


        val selectedDate = Calendar.getInstance()
        // time_satart holds the digits-only form written by getTime02, so a rebound row shows
        // yyyyMMdd, while a fresh pick shows the dashed yyyy-MM-dd from getTime.
        if (data.time_satart != null && data.time_satart != "") {
            tvStart.text = data.time_satart
        }
        if (data.time_end != null && data.time_end != "") {
            tvEnd.text = data.time_end
        }
        tvStart.setOnClickListener {
            pvCustomTime = initpicker(selectedDate, tvStart, position, 1)
            pvCustomTime!!.show(tvStart)
        }
        tvEnd.setOnClickListener {
            pvCustomTime = initpicker(selectedDate, tvEnd, position, 2)
            pvCustomTime!!.show(tvEnd)
        }
    }

    /**
     * Binds a year-only range through initpicker02, which stores and shows the same year string,
     * so the restored text matches a fresh pick.
     */
    private fun bindLevel3Item(holder: SuperViewHolder, position: Int, data: SearchDataBaseModel.DataBean.NormalBean) {
        val tvName = holder.getView(R.id.tv_name) as TextView
        val tvStart = holder.getView(R.id.tv_start) as TextView
        val tvEnd = holder.getView(R.id.tv_end) as TextView
        tvName.text = data.label
        if (data.time_satart != null && data.time_satart != "") {
            tvStart.text = data.time_satart
        }
        if (data.time_end != null && data.time_end != "") {
            tvEnd.text = data.time_end
        }

        //时间选择器
        val selectedDate = Calendar.getInstance()
        tvStart.setOnClickListener {
            pvCustomTime = initpicker02(selectedDate, tvStart, position, 1)
            pvCustomTime!!.show(tvStart)
        }
        tvEnd.setOnClickListener {
            pvCustomTime = initpicker02(selectedDate, tvEnd, position, 2)
            pvCustomTime!!.show(tvEnd)
        }
    }

    /**
     * Binds a numeric range made of two EditTexts. Each field keeps its current TextWatcher in its
     * tag, so the previous watcher is removed before a new one is added and only one watcher
     * writes into the bean at a time. Start edits store into startnum and end edits into endnum
     * through onNumEnd.
     */
    private fun bindLevel4Item(holder: SuperViewHolder, position: Int, data: SearchDataBaseModel.DataBean.NormalBean) {
        val databaseLiner = holder.getView(R.id.database_liner) as LinearLayout
        val tvName = holder.getView(R.id.tv_name) as TextView
        val tvStart = holder.getView(R.id.tv_start) as EditText
        val tvEnd = holder.getView(R.id.tv_end) as EditText
        tvName.text = data.label
        if (data.placeholder != null) {
            tvStart.hint = data.placeholder
            tvEnd.hint = data.placeholder
        }


        // Focus listeners are cleared and later replaced with no-op listeners, so focus changes
        // have no effect on these fields.
        tvStart.onFocusChangeListener = null
        //移除上一个绑定的监听
        if (tvStart.tag != null && tvStart.tag is TextWatcher) {
            tvStart.removeTextChangedListener(tvStart.tag as TextWatcher)
        }
        //创建监听者
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // More than 9 characters replaces the text with 999999999, stores it and shows a
                // toast. Example: typing a tenth digit after 123456789 leaves 999999999. The
                // setText re-enters this watcher with 9 characters, which stores the same value
                // again. Empty text stores null.
                if (s.length > 0) {
                    if (s.length > 9) {
                        tvStart.setText("999999999")
                        dataList[position].startnum = "999999999"
                        ToastUtils.showShort(mContext, "最大输入区间999999999")
                    } else {
                        dataList[position].startnum = s.toString()
                    }
                } else {
                    dataList[position].startnum = null
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
        //绑定监听者
        tvStart.addTextChangedListener(watcher)
        //将创建的监听者赋到当前正在显示的EditText内。
        tvStart.tag = watcher

        //监听
        tvStart.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }


        tvEnd.onFocusChangeListener = null
        //移除上一个绑定的监听
        if (tvEnd.tag != null && tvEnd.tag is TextWatcher) {
            tvEnd.removeTextChangedListener(tvEnd.tag as TextWatcher)
        }
        if (tvEnd.tag != null && tvEnd.tag is TextWatcher) {
            tvEnd.removeTextChangedListener(tvEnd.tag as TextWatcher)
        }
        // The end text is restored after the old watcher is gone and before the new one is added,
        // so restoring it does not write back into endnum.
        tvEnd.setText(dataList[position].endnum)
        val endWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onNumEnd(s, tvEnd, position)
            }

            override fun afterTextChanged(s: Editable) {}
        }
        tvEnd.addTextChangedListener(endWatcher)
        tvEnd.tag = endWatcher
        //监听
        tvEnd.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }
    }

    /**
     * Applies the start field's rule to endnum: null when empty, the text when 1–9 characters, and
     * 999999999 with a toast when longer.
     */
    private fun onNumEnd(s: CharSequence, tvEnd: EditText, position: Int) {
        if (s.length > 0) {
            if (s.length > 9) {
                tvEnd.setText("999999999")
                dataList[position].endnum = "999999999"
                ToastUtils.showShort(mContext, "最大输入区间999999999")
            } else {
                dataList[position].endnum = s.toString()
            }
        } else {
            dataList[position].endnum = null
        }
    }

    /**
     * Binds a year-month range through initpicker03. The restored text is the digits-only yyyyMM
     * form, while a fresh pick shows yyyy-MM.
     */
    private fun bindLevel5Item(holder: SuperViewHolder, position: Int, data: SearchDataBaseModel.DataBean.NormalBean) {
        val tvName = holder.getView(R.id.tv_name) as TextView
        val tvStart = holder.getView(R.id.tv_start) as TextView
        val tvEnd = holder.getView(R.id.tv_end) as TextView
        tvName.text = data.label

        //时间选择器
        val selectedDate = Calendar.getInstance() //这是弹出时间选择器的时候需要选择的时间
        if (data.time_satart != null && data.time_satart != "") {
            tvStart.text = data.time_satart
        }
        if (data.time_end != null && data.time_end != "") {
            tvEnd.text = data.time_end
        }
        tvStart.setOnClickListener {
            pvCustomTime = initpicker03(selectedDate, tvStart, position, 1)
            pvCustomTime!!.show(tvStart)
        }
        tvEnd.setOnClickListener {
            pvCustomTime = initpicker03(selectedDate, tvEnd, position, 2)
            pvCustomTime!!.show(tvEnd)
        }
    }

    /**
     * Binds the advanced-search row, whose tap runs the shared onClickListener. The image is
     * hidden when search is permitted.
     */
    private fun bindLevel6Item(holder: SuperViewHolder) {
        val ll = holder.getView(R.id.ll) as LinearLayout
        val img = holder.getView(R.id.img) as ImageView
        ll.setOnClickListener(onClickListener)
        if (permissionSearch) {
            img.visibility = View.GONE
        }
    }

    /**
     * Binds a cascading selector row that shows tableName and opens a BottomDialog built from the
     * row bean. An empty selection clears the text, sets the bean's value list to null and sets
     * tableName to "". Otherwise the last character of the selector's text is dropped, and the
     * result is both shown and stored as tableName.
     */
    private fun bindLevel7Item(holder: SuperViewHolder, position: Int, data: SearchDataBaseModel.DataBean.NormalBean) {
        val tvName = holder.getView(R.id.tv_name) as TextView
        val tvDrop = holder.getView(R.id.tv_drop) as TextView
        tvName.text = data.label
        if (data.tableName != null) {
            tvDrop.text = data.tableName
        }
        if (data.placeholder != null) {
            tvDrop.hint = data.placeholder
        }
        if (data.value != null) {
            tvDrop.setOnClickListener {
                // Captured by the selection listener, which dismisses it once a choice or a clear
                // arrives.
                var dialog = BottomDialog(activity)
                //从接口获取的数据
                val selector = Selector(activity, data)
                //设置选中监听
                selector.setSelectedListener(object : SelectedListener {
                    override fun onSelected(pos1: IntArray, text: StringBuilder) {
                        if (text.isEmpty()) {
                            tvDrop.text = ""
                            data.value = null
                            dataList[position].tableName = ""
                        } else {
                            tvDrop.text = text.deleteCharAt(text.length - 1).toString()
                            dataList[position].tableName = tvDrop.text.toString()
                        }
                        dialog.dismiss()
                    }

                    override fun onCancel() {}
                    override fun onWheeled(index: Int, item: String?) {}
                })

                //初始化
                dialog.init(activity, selector)
                dialog.show()
            }
        }
    }

    /**
     * Builds a day picker for the start field (type 1) or end field (type 2), bounded by the other
     * side when known. Opening the end picker with startdate set uses startdate as the lower bound
     * and opens on enddate if present. Opening the start picker with enddate set uses enddate as
     * the upper bound and opens on startdate if present. Missing bounds fall back to fixed
     * calendar limits.
     */
    private fun initpicker(selectedDate: Calendar, text: TextView, pos: Int, type: Int): TimePickerView {
        //开始时间和结束时间
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // The Date objects kept beside the strings are what later pickers read to bound each
        // other.
        val startdate = dataList?.get(pos)?.startdate
        val enddate = dataList?.get(pos)?.enddate
        if (startdate != null && type == 2) {
            if (enddate != null) {
                selectedDate.setTime(enddate)
            }
            startDate.setTime(startdate)
        } else {
            if (enddate != null && type == 2) selectedDate.setTime(enddate)
            startDate.set(1970, 1, 23)
        }
        if (enddate != null && type == 1) {
            if (startdate != null) {
                selectedDate.setTime(startdate)
            }
            endDate.setTime(enddate)
        } else {
            if (startdate != null && type == 1) {
                selectedDate.setTime(startdate)
            }
            endDate.set(2077, 2, 28)
        }
        // Assigned to the field before build returns, so the Finish and Clear buttons, which read
        // pvCustomTime, act on this picker.
        pvCustomTime = TimePickerBuilder(activity) { date, v ->
            text.text = getTime(date)
            // The shown text uses the dashed format, while the bean keeps the digits-only form
            // from getTime02 plus the raw Date.
            if (type == 1) {
                dataList?.get(pos)?.time_satart = getTime02(date)
                dataList?.get(pos)?.startdate = date
            } else {
                dataList?.get(pos)?.time_end = getTime02(date)
                dataList?.get(pos)?.enddate = date
            }
        }
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.time_item) { v ->
                    val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                    val iv_cancel = v.findViewById<TextView>(R.id.iv_cancel)
                    tvFinish.setOnClickListener {
                        // returnData hands the wheel's current date to the selection callback
                        // above, which writes the row, before the picker closes.
                        pvCustomTime!!.returnData()
                        pvCustomTime!!.dismiss()
                    }
                    // Clear empties the field and nulls both the string and the Date for this
                    // side, which also removes it as a bound for the other picker.
                    iv_cancel.setOnClickListener {
                        pvCustomTime!!.dismiss()
                        text.text = null
                        if (type == 1) {
                            dataList?.get(pos)?.time_satart = null
                            dataList?.get(pos)?.startdate = null
                        } else {
                            dataList?.get(pos)?.time_end = null
                            dataList?.get(pos)?.enddate = null
                        }
                    }
                }
                .setLineSpacingMultiplier(2.3f)
                .setContentTextSize(14)
                .setSubCalSize(15)
                .setCancelText("清除")
                .setSubmitColor(mContext.resources.getColor(R.color.c_33))
                .setCancelColor(mContext.resources.getColor(R.color.c_99))
                .setTitleSize(15)
                .isDialog(false)
                .build()
        return pvCustomTime!!
    }

    /**
     * Same bounding rules as initpicker, but only the year wheel is shown. The year string is both
     * displayed and stored, with the full Date kept for bounding.
     */
    private fun initpicker02(selectedDate: Calendar, text: TextView, pos: Int, type: Int): TimePickerView {
        //开始时间和结束时间
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val startdate = dataList?.get(pos)?.startdate
        val enddate = dataList?.get(pos)?.enddate
        if (startdate != null && type == 2) {
            if (enddate != null) {
                selectedDate.setTime(enddate)
            }
            startDate.setTime(startdate)
        } else {
            if (enddate != null && type == 2) selectedDate.setTime(enddate)
            startDate.set(1970, 1, 23)
        }
        if (enddate != null && type == 1) {
            if (startdate != null) {
                selectedDate.setTime(startdate)
            }
            endDate.setTime(enddate)
        } else {
            if (startdate != null && type == 1) {
                selectedDate.setTime(startdate)
            }
            endDate.set(2077, 2, 28)
        }
        pvCustomTime = TimePickerBuilder(activity) { date, v ->
            val c = Calendar.getInstance()
            c.setTime(date)
            // The year is read through a Calendar in the default time zone.
            val year = c[Calendar.YEAR]
            text.text = year.toString()
            if (type == 1) {
                dataList?.get(pos)?.time_satart = year.toString()
                dataList?.get(pos)?.startdate = date
            } else {
                dataList?.get(pos)?.time_end = year.toString()
                dataList?.get(pos)?.enddate = date
            }
        }
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.time_item) { v ->
                    val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                    val iv_cancel = v.findViewById<TextView>(R.id.iv_cancel)
                    tvFinish.setOnClickListener {
                        pvCustomTime!!.returnData()
                        pvCustomTime!!.dismiss()
                    }
                    iv_cancel.setOnClickListener {
                        pvCustomTime!!.dismiss()
                        text.text = null
                        if (type == 1) {
                            dataList?.get(pos)?.time_satart = null
                            dataList?.get(pos)?.startdate = null
                        } else {
                            dataList?.get(pos)?.time_end = null
                            dataList?.get(pos)?.enddate = null
                        }
                    }
                }
                .setType(booleanArrayOf(true, false, false, false, false, false))
                .setLineSpacingMultiplier(2.3f)
                .setContentTextSize(14)
                .setSubCalSize(15)
                .setCancelText("清除")
                .setSubmitColor(mContext.resources.getColor(R.color.c_33))
                .setCancelColor(mContext.resources.getColor(R.color.c_99))
                .setTitleSize(15)
                .isDialog(false)
                .build()
        return pvCustomTime!!
    }

    /**
     * Same bounding rules as initpicker, with year and month wheels. It shows yyyy-MM and stores
     * the digits-only yyyyMM from getTime04.
     */
    private fun initpicker03(selectedDate: Calendar, text: TextView, pos: Int, type: Int): TimePickerView {
        //开始时间和结束时间
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val startdate = dataList?.get(pos)?.startdate
        val enddate = dataList?.get(pos)?.enddate
        if (startdate != null && type == 2) {
            if (enddate != null) {
                selectedDate.setTime(enddate)
            }
            startDate.setTime(startdate)
        } else {
            if (enddate != null && type == 2) selectedDate.setTime(enddate)
            startDate.set(1970, 1, 23)
        }
        if (enddate != null && type == 1) {
            if (startdate != null) {
                selectedDate.setTime(startdate)
            }
            endDate.setTime(enddate)
        } else {
            if (startdate != null && type == 1) {
                selectedDate.setTime(startdate)
            }
            endDate.set(2077, 2, 28)
        }
        pvCustomTime = TimePickerBuilder(activity) { date, v ->
            text.text = getTime03(date)
            if (type == 1) {
                dataList?.get(pos)?.time_satart = getTime04(date)
                dataList?.get(pos)?.startdate = date
            } else {
                dataList?.get(pos)?.time_end = getTime04(date)
                dataList?.get(pos)?.enddate = date
            }
        }.setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.time_item) { v ->
                    val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                    val iv_cancel = v.findViewById<TextView>(R.id.iv_cancel)
                    tvFinish.setOnClickListener {
                        pvCustomTime!!.returnData()
                        pvCustomTime!!.dismiss()
                    }
                    iv_cancel.setOnClickListener {
                        pvCustomTime!!.dismiss()
                        text.text = null
                        if (type == 1) {
                            dataList?.get(pos)?.time_satart = null
                            dataList?.get(pos)?.startdate = null
                        } else {
                            dataList?.get(pos)?.time_end = null
                            dataList?.get(pos)?.enddate = null
                        }
                    }
                }
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setLineSpacingMultiplier(2.3f)
                .setContentTextSize(14)
                .setSubCalSize(15)
                .setCancelText("清除")
                .setSubmitColor(mContext.resources.getColor(R.color.c_33))
                .setCancelColor(mContext.resources.getColor(R.color.c_99))
                .setTitleSize(15)
                .isDialog(false)
                .build()
        return pvCustomTime!!
    }

    /**
     * 获取时间
     */
    private fun getTime(date: Date): String
    {
        // Formats with the default locale and time zone, for display.
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    /**
     * Strips every non-digit from the dashed date, so yyyy-MM-dd becomes an eight-digit yyyyMMdd
     * string for the bean.
     */
    private fun getTime02(date: Date): String
    {
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyy-MM-dd")
        return Pattern.compile("[^0-9]").matcher(format.format(date)).replaceAll("").trim { it <= ' ' }
    }

    /**
     * Month-precision display form, yyyy-MM.
     */
    private fun getTime03(date: Date): String {
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyy-MM")
        return format.format(date)
    }

    /**
     * Month-precision bean form: yyyy-MM with non-digits removed gives six digits, yyyyMM.
     */
    private fun getTime04(date: Date): String {
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyy-MM")
        return Pattern.compile("[^0-9]").matcher(format.format(date)).replaceAll("").trim { it <= ' ' }
    }

    /**
     * Shows one rule from a dropdown entry. A null rule does nothing. The pop control is made
     * once, on first use, and only when an activity is present; otherwise nothing is shown.
     */
    fun showPermissionPop(rule: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean?) {
        if (rule == null) return
        if (perssionPopControl1 == null) {
            if (activity == null) {
                perssionPopControl1 = null
            } else {
                perssionPopControl1 = PerssionPopControl(activity!!, dbtitle, commonId.toString(), 1)
            }
        }
        perssionPopControl1?.show("mPermiss", rule)
    }

    /**
     * Shows a list of rules, used by the advanced-search row. It has its own lazily created pop
     * control, separate from the single-rule one.
     */
    fun initPerssionPop(mPermiss: String?, type: Int, array: ArrayList<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>) {
        if (perssionPopControl == null) {
            if (activity == null) {
                perssionPopControl = null
            } else {
                perssionPopControl = PerssionPopControl(activity!!, dbtitle, commonId.toString(), 1)
            }
        }
        perssionPopControl?.show(mPermiss, type, array as ArrayList<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean?>)
    }

    /**
     * Exposes the base adapter's context so the standalone number watcher can show its toast.
     */
    fun getMContext(): Context = mContext

    /**
     * Receives the typed text, the row's name as the key, and the row's tip list and panel,
     * whenever textClick asks for tips.
     */
    interface Onlistenrwater {
        fun onlistenwater(search: String?, key: String?, recommendRecycler: NestRecyclerView?, tishiScroll: RelativeLayout?)
    }

    /**
     * Receives the row position when that row's voice button is tapped.
     */
    interface OnListenRecord {
        fun onstart(pos: Int)
    }

    /**
     * Item-type codes matching each row bean's itemType; the register calls in init pair each code
     * with its layout.
     */
    companion object {
        private const val TYPE_LEVEL_ZERO = 1 //输入框
        private const val TYPE_LEVEL_ONE = 2 //单项选择框
        private const val TYPE_LEVEL_THREE = 3 //时间选择区间
        private const val TYPE_LEVEL_FIVE = 5
        private const val TYPE_LEVEL_TEXT = 4 //TextView

        private const val TYPE_LEVEL_SIX = 6 //数字选择 数字选择区间

        private const val TYPE_LEVEL_SEVEN = 7
        private const val TYPE_LEVEL_EIHT = 8
        private const val TYPE_LEVEL_NORMAL = 0
        private const val TYPE_LEVEL_NINE = 9
        /**
         * Shared by all adapter instances because it lives in the companion object.
         */
        private var search = ""

        // Focus change of a row's edit box (AdapterSearchDataBaseFocusChangeListener): as in bindLevel0Item.
        @JvmStatic
        fun handleFocusChange(tishiRecycler: NestRecyclerView, tishiScroll: RelativeLayout, editText: ClearEditText,
                              base: AdapterSearchDataBase, position: Int, view: View, hasFocus: Boolean) {
            // base is passed in because tishipos belongs to the adapter instance, while this
            // function lives in the companion object.
            if (!hasFocus) {
                (tishiRecycler.adapter as AdapterDBSearchTip).dataList.clear()
                (tishiRecycler.adapter as AdapterDBSearchTip).notifyDataSetChanged()
                tishiScroll.visibility = View.GONE
            } else {
                editText.setSelection(editText.text.toString().length)
                base.tishipos = position
            }
        }
    }

    /**
     * Runs after the property initializers. Types 3, 5 and 7 share the range layout, and types 2,
     * 8 and 9 share the dropdown layout; their bind methods differ only in behavior.
     */
    init {
        this.dbtitle = dbtitle
        this.commonId = commonId.toString()
        addItemType(TYPE_LEVEL_NORMAL, R.layout.item_search_norml)
        addItemType(TYPE_LEVEL_ZERO, R.layout.item_search_database)
        addItemType(TYPE_LEVEL_ONE, R.layout.item_search_database_lv1)
        addItemType(TYPE_LEVEL_THREE, R.layout.item_search_database_lv3)
        addItemType(TYPE_LEVEL_TEXT, R.layout.item_search_database_txt)
        addItemType(TYPE_LEVEL_FIVE, R.layout.item_search_database_lv3)
        addItemType(TYPE_LEVEL_SIX, R.layout.item_search_database_lv6)
        addItemType(TYPE_LEVEL_SEVEN, R.layout.item_search_database_lv3)
        addItemType(TYPE_LEVEL_EIHT, R.layout.item_search_database_lv1)
        addItemType(TYPE_LEVEL_NINE, R.layout.item_search_database_lv1)
    }
}

/**
 * Standalone form of the text watcher in bindLevel0Item: each change is forwarded to textClick on
 * base, which is why textClick is internal rather than private.
 */
class AdapterSearchDataBaseBindLevel0ItemTextWatcher(
    base: AdapterSearchDataBase,
    position: Int,
    edittext: ClearEditText,
    tishi_scroll: RelativeLayout,
    tishi_recycler: NestRecyclerView
) : TextWatcher {
    private val base: AdapterSearchDataBase
    private val position: Int
    private val edittext: ClearEditText
    private val tishi_scroll: RelativeLayout
    private val tishi_recycler: NestRecyclerView
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * The watcher's own position is passed on, so textClick updates the row this watcher was made
     * for.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        base.textClick(position, edittext, s, tishi_scroll, tishi_recycler)
    }

    override fun afterTextChanged(s: Editable) {

    }

    init {
        this.base = base
        this.position = position
        this.edittext = edittext
        this.tishi_scroll = tishi_scroll
        this.tishi_recycler = tishi_recycler
    }
}

/**
 * Standalone form of the start-field watcher in bindLevel4Item. It applies the same 9-character
 * cap to startnum, reading the bean through base.dataList and the toast context through
 * getMContext.
 */
class AdapterSearchDataBaseBindLevel4ItemTextWatcher(
    private val tv_start: EditText,
    private val base: AdapterSearchDataBase,
    private val position: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length > 0) {
            if (s.length > 9) {
                // setText re-enters this watcher with the 9-character value, which stores it again
                // through the else branch.
                tv_start.setText("999999999")
                (base.dataList[position] as NormalBean).startnum = "999999999"
                ToastUtils.showShort(base.getMContext(), "最大输入区间999999999")
            } else {
                (base.dataList[position] as NormalBean).startnum = s.toString()
            }
        } else {
            (base.dataList[position] as NormalBean).startnum = null
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

}

/**
 * Receives the cascading selector's results and writes them into the row and its text view. The
 * dialog sits in a Ref.ObjectRef and is read only at dismiss time, so the dialog can be assigned
 * after this listener is made.
 */
class AdapterSearchDataBaseBindLevel7ItemSelectedListener(
    item: NormalBean,
    tv_drop: TextView,
    dialog: Ref.ObjectRef<BottomDialog?>,
    base: AdapterSearchDataBase,
    position: Int
) : SelectedListener {
    private val item: NormalBean
    private val tv_drop: TextView
    private val dialog: Ref.ObjectRef<BottomDialog?>
    private val base: AdapterSearchDataBase
    private val position  //点击的位置
            : Int

    /**
     * Records the chosen indices on the bean, builds the shown path with " > " and the stored
     * value with '⊙', closes the dialog, and sets ischeck and tableName. Example: labels X and Y
     * with values 1 and 2 show "X > Y" and store "1⊙2". When the row's name contains "atc", the
     * stored value is reset on each step, so only the last value, 2, remains.
     */
    override fun onAddressSelected(
        selectAbles: ArrayList<ValueBean>?,
        selectedI: IntArray?,
        selectIndex: Int,
        is_check: Int
    ) {
        item.selectedIndex = selectedI
        item.selectIndex = selectIndex

        //拼接选中的部分
        var s = ""
        var s1 = ""
        for (i in selectAbles!!.indices) {
            val bean = selectAbles[i]
            // The first element starts both strings; each later one is appended with its
            // separator.
            if (s != "") {
                s = StringBuffer(s).append(" > ").append(bean.label).toString()
                s1 = StringBuffer(s1).append("⊙").append(bean.value).toString()
            } else {
                s = bean.label.toString()
                s1 = bean.value.toString()
            }
            val name = item.name
            // name must be non-null here; the !! throws otherwise.
            if (name!!.contains("atc")) {
                s1 = bean.value.toString()
            }
        }

        tv_drop.text = s
        // The dialog holder must be filled by now; an empty element throws on !!.
        dialog.element!!.dismiss()

        (base.dataList?.get(position))?.ischeck = is_check
        base.dataList?.get(position)?.tableName = s1
    }

    /**
     * Clearing blanks the text and the stored indices and sets selectIndex to -1 and tableName to
     * null, leaving ischeck unchanged.
     */
    override fun onClose() {
        tv_drop.text = ""
        dialog.element!!.dismiss()
        item.selectedIndex = null
        item.selectIndex = -1


        base.dataList?.get(position)?.tableName = null
    }

    init {
        this.item = item
        this.tv_drop = tv_drop
        this.dialog = dialog
        this.base = base
        this.position = position
    }
}

class AdapterSearchDataBaseExternalSyntheticBackport0

/**
 * Standalone focus listener for a text row that forwards to handleFocusChange.
 */
class AdapterSearchDataBaseFocusChangeListener(
    val view: NestRecyclerView,
    val layout: RelativeLayout,

    val text: ClearEditText,
    val base: AdapterSearchDataBase,
    val position: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // this.view is the tip list passed at construction, while the plain view is the view whose
        // focus changed, so both reach handleFocusChange.
        AdapterSearchDataBase.handleFocusChange(this.view, layout, text, base, position, view, hasFocus)
    }
}
