/*
 * Lets the user search their subscription conditions for the database named in the "dbname" extra,
 * list the matches and cancel one of them. Typing schedules a search 800 ms later, which runs only
 * if the text has not changed by then; the keyboard search action runs one at once. Each search
 * goes through the presenter's onloadwRssWhere, and the results return through the View callbacks,
 * which fill the list or switch the page state. After a cancellation succeeds, or a started
 * activity returns RESULT_OK, the activity sets RESULT_OK and repeats the search with the current
 * text.
 */
package com.valderel.android.ui.subscribe_core.subscribe_condition

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.valderel.android.R
import com.valderel.android.adapter.AdapterSubscribeCondition
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.SubscriBeTitle
import com.valderel.android.proession.DBProession
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeDBListModel
import com.valderel.android.util.LogUtils
import com.valderel.android.wight.popwindow.PopWindow

/**
 * Describe  订阅条件搜索
 */
class SubscribeCnditionSearchAct : BaseActivity<SubscribeConditionPresenter>(), SubscribeConditionDate.View {


    @BindView(R.id.rcylist_where)
    lateinit var rcylistWhere: LRecyclerView
    private lateinit var adapter: AdapterSubscribeCondition


    private lateinit var mLRecyclerViewAdapter: LRecyclerViewAdapter

    @BindView(R.id.header_view)
    lateinit var headerView: RelativeLayout


    /**
     * Database name read from the launching intent in info() and sent with every search request.
     */
    private var dbname: String? = null
    private var popWindow: PopWindow? = null
    /**
     * Id of the condition whose delete button was tapped last; the confirm button of the shared
     * popup reads it, so each tap must overwrite it before the popup opens.
     */
    private var id: String? = null
    /**
     * Page-state helper built over layoutRoot; it supplies pageStateManager and the
     * permission-denied tip used by noPression.
     */
    private var mDbPerossPageState: DBProession? = null

    @BindView(R.id.edit_searchwords)
    lateinit var editSearchWords: EditText

    @BindView(R.id.layout_root)
    lateinit var layoutRoot: LinearLayout
    private var isChange: Boolean = false
    override fun createPresenter(): SubscribeConditionPresenter {
        return SubscribeConditionPresenter(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_subscribe_condition_search)
        ButterKnife.bind(this)
        title = "订阅条件搜索"
        // info() must run before initLRecy and before any callback, because it sets dbname, the
        // text listeners and pageStateManager, which the later code reads.
        info()
        showBackLable()
        initLRecy()

    }

    private fun info() {
        this.dbname = intent.getStringExtra("dbname")
        editSearchWords.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The latest text is stored before the message is queued; handleMessage compares
                // against this value, so only the last message of a burst of typing matches it.
                this@SubscribeCnditionSearchAct.search = s.toString()
                // Clearing the field sends no request, and because search becomes empty, no
                // pending message (whose text is non-empty) can match any more, so clearing also
                // cancels a scheduled search.
                if (s.isEmpty()) {
                    editSearchWords.hint = "请输入订阅关键词"


                } else {
                    // Debounce: the search runs only if the text is unchanged when the message arrives
                    val message = Message.obtain()
                    message.what = searchWhat
                    message.obj = s.toString()
                    mHandler.sendMessageDelayed(message, 800)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
        // The keyboard search button skips the delay and searches at once with a loading
        // indicator, even when the text is empty.
        editSearchWords.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                LogUtils.hideSoftInput(this)
                showLoading()

                mvpPresenter!!.onloadwRssWhere(dbname, editSearchWords.text.toString())
                true
            } else {
                false
            }
        }

        mDbPerossPageState = layoutRoot?.let {
            DBProession(this, it, null, "1005", null)
        }
        pageStateManager = mDbPerossPageState?.pageStateManager
        // Relies on pageStateManager being set just above; the empty-state text is changed once
        // here and reused for every empty result.
        pageStateManager!!.stateLayout.emptyView.findViewById<TextView>(R.id.tv_empty_state).text =
                "暂无搜索结果"
        val model = BaseModel()
        val intExtra = intent.getIntExtra("rule", 0)
        val stringExtra = intent.getStringExtra("tips")
        // The "rule" extra picks the page mode: 1 and 2 each pass a model with its own code and
        // the "tips" text to noPression, which hides the header and shows the permission-denied
        // state; any other value, including the default 0, shows the header.
        when (intExtra) {
            1 -> {
                model.code = 11049
                model.msg = stringExtra
                noPression(model)
            }
            2 -> {
                model.code = 11048
                model.msg = stringExtra
                noPression(model)
            }
            else -> {
                headerView.visibility = View.VISIBLE
            }
        }

    }

    /**
     * searchWhat and search are property initializers, so they are set when the activity is
     * constructed, before onCreate calls info().
     */
    private val searchWhat = 1
    private var search = ""
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == searchWhat) {
                // The request uses the field's current text rather than msg.obj; both are equal
                // once the check passes.
                if (msg.obj.toString() == search) {
                    mvpPresenter!!.onloadwRssWhere(dbname, editSearchWords.text.toString())


                }
            }
        }
    }

    private fun initLRecy() {
        adapter = AdapterSubscribeCondition(applicationContext, this)

        rcylistWhere.layoutManager = LinearLayoutManager(applicationContext)
        val dividerDecoration = DividerDecoration.Builder(applicationContext)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .build()
        rcylistWhere.addItemDecoration(dividerDecoration)
        mLRecyclerViewAdapter = LRecyclerViewAdapter( adapter)
        rcylistWhere.adapter = mLRecyclerViewAdapter


        rcylistWhere.setPullRefreshEnabled(false)
        rcylistWhere.setLoadMoreEnabled(false)
        // The popup is built on the first tap and reused afterwards; only the id field changes
        // between taps.
        adapter.setOnClickDelRssWhere {
            id = it
            if (popWindow == null) {
                initPop()
                popWindow!!.show()
            } else {
                popWindow!!.show()
            }

        }

    }

    private fun initPop() {
        val view = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null)
        popWindow = PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create()
        val textView = view.findViewById<TextView>(R.id.tv_title)
        val tv_content = view.findViewById<TextView>(R.id.tv_content)
        tv_content.text = "是否取消订阅"
        tv_content.textSize = 14f
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tv_comfir = view.findViewById<TextView>(R.id.tv_comfir)
        tv_comfir.text = "确定"
        tv_cancel.setOnClickListener {
            popWindow?.dismiss()
        }
        tv_comfir.setOnClickListener {
            // Sends the delete for the stored id; the outcome comes back through
            // onCancleDBSubState.
            mvpPresenter!!.onLoadDelRssWhere(id)
            popWindow?.dismiss()

        }
    }

    /**
     * A missing data or res is treated as no results: the list is emptied, the empty state is
     * shown and layoutRoot is hidden. Otherwise the old rows are cleared and replaced by res, and
     * both adapters are notified.
     */
    override fun onLoadData(model: SubscribeConditionModel) {
        if (model.data == null || model.data?.res == null) {
            adapter.getDataList().clear()
            adapter.notifyDataSetChanged()
            pageStateManager.showEmpty()
            layoutRoot.visibility = View.GONE
        } else {
            adapter.getDataList().clear()
            adapter.notifyDataSetChanged()
            adapter.setDataList(model.data?.res)
            adapter.notifyDataSetChanged()
            mLRecyclerViewAdapter.notifyDataSetChanged()
            // refreshComplete receives the number of rows just loaded, for example 5 for five
            // results.
            rcylistWhere.refreshComplete(model.data?.res?.size!!)
            layoutRoot.visibility = View.VISIBLE

        }
    }

    override fun onLoadData02(subscriBeTitle: SubscriBeTitle?) {

    }

    override fun onLoadDBList(data: SubscribeDBListModel.Data?) {

    }

    /**
     * Only code 200 counts as success: the caller gets RESULT_OK and the list is reloaded with the
     * current search text; other codes change nothing.
     */
    override fun onCancleDBSubState(code: Int, id: String?) {
        if (code == 200) {
            setResult(Activity.RESULT_OK)
            mvpPresenter!!.onloadwRssWhere(dbname, editSearchWords.text.toString())
        }

    }

    override fun onHideLoading() {
        pageStateManager.showContent()
    }

    override fun onShowNull() {
        layoutRoot.visibility = View.GONE
        pageStateManager.showEmpty()
    }

    override fun onShowNetError() {
        pageStateManager.showNetError()
    }

    @OnClick(R.id.imv_back)
    fun onViewClicked() {
        finish()
    }

    /**
     * A RESULT_OK from a started activity is passed on to this activity's caller and triggers a
     * fresh search, so the list reflects the change.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            mvpPresenter!!.onloadwRssWhere(dbname, editSearchWords.text.toString())
        }
    }

    /**
     * The tip is set only when a model is given, but the header is hidden and the
     * permission-denied state is shown in every case.
     */
    override fun noPression(baseModel: BaseModel?) {
        headerView.visibility = View.GONE
        if (baseModel != null) {
            mDbPerossPageState?.setNoPessionTip(baseModel, "订阅", 3)
        }
        pageStateManager?.showPermissionDenied()
    }
}
