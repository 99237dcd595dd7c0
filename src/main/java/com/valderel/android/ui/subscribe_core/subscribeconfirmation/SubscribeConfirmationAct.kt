/*
 * Builds a screen for creating or editing a subscription: the user picks a database from a list
 * the presenter fetches, then fills in either a keyword (with a category and live suggestions) or
 * a region, chooses how to be notified, and submits. onCreate binds the views, reads the intent
 * through init, shows loading and requests the list. loadDBList stores that list, picks the
 * default item and reruns init, and changeDBList then shows the matching form rows or a permission
 * page, depending on the item's rule. Typing in the keyword box sends suggestion requests through
 * textWatcher, and their answers arrive in onLoadData(SubscribeConfirmationModel). Commit
 * validates the input, addwhere builds the request map, and onLoadData(BaseModel) closes the
 * screen with RESULT_OK on code 200. selectedDbItem, category_type and hint are the state that the
 * picker, the watcher and the submission share.
 */
package com.valderel.android.ui.subscribe_core.subscribeconfirmation

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.valderel.android.R
import com.valderel.android.adapter.AdapterHotSeachTi
import com.valderel.android.adapter.AdapterSubscribeDbList
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.util.LogUtil
import com.valderel.android.util.StringUtils
import com.valderel.android.wight.ShadowLayout02

import kotlin.properties.Delegates

class SubscribeConfirmationAct : BaseActivity<SubscribeConfirmationPresenter>(), SubscribeConfirmationDate.View, PageStateManagerClick, View.OnTouchListener {


    @JvmField
    @BindView(R.id.comm_back_lable)
    var commBackLable: ImageView? = null

    @JvmField
    @BindView(R.id.comm_left_lable)
    var commLeftLable: TextView? = null

    @JvmField
    @BindView(R.id.comm_right_lable)
    var commRightLable: TextView? = null

    @JvmField
    @BindView(R.id.comm_history_lable)
    var commHistoryLable: ImageView? = null

    @JvmField
    @BindView(R.id.comm_title)
    var commTitle: TextView? = null

    @JvmField
    @BindView(R.id.shadow_layout)
    var shadowLayout: LinearLayout? = null

    @JvmField
    @BindView(R.id.sl_circle)
    var slCircle: ShadowLayout02? = null

    @JvmField
    @BindView(R.id.tv_db_choice)
    var tvDbChoice: TextView? = null

    @JvmField
    @BindView(R.id.tv_commit)
    var tvCommit: TextView? = null

    @JvmField
    @BindView(R.id.dbList)
    var dbListView: LRecyclerView? = null

    @JvmField
    @BindView(R.id.subscribe_content)
    var subscribeContent: LinearLayout? = null

    @JvmField
    @BindView(R.id.content)
    var content: LinearLayout? = null


    @JvmField
    @BindView(R.id.tv_classification)
    var tvClassification: TextView? = null

    @JvmField
    @BindView(R.id.tv_location)
    var tvLocation: TextView? = null

    @JvmField
    @BindView(R.id.rec_prompt_list)
    var recPromptList: com.github.jdsjlzx.recyclerview.LRecyclerView? = null

    @JvmField
    @BindView(R.id.ed_send_type)
    var edSendType: EditText? = null

    @JvmField
    @BindView(R.id.view_keyword)
    var viewKeyword: LinearLayout? = null

    @JvmField
    @BindView(R.id.view_type)
    var viewType: LinearLayout? = null

    @JvmField
    @BindView(R.id.view_location)
    var viewLocation: LinearLayout? = null

    @JvmField
    @BindView(R.id.cb_subscribe_type)
    var cbSubscribeType: CheckBox? = null

    @JvmField
    @BindView(R.id.cb_emial)
    var cbEmial: CheckBox? = null

    @JvmField
    @BindView(R.id.email_edit)
    var emailEdit: EditText? = null

    @JvmField
    @BindView(R.id.cb_sysmessage)
    var cbSysmessage: CheckBox? = null

    @JvmField
    @BindView(R.id.rb_1)
    var rb1: RadioButton? = null

    @JvmField
    @BindView(R.id.rb_2)
    var rb2: RadioButton? = null

    @JvmField
    @BindView(R.id.header_view)
    var headerView: LinearLayout? = null

    @JvmField
    @BindView(R.id.line_view)
    var lineView: View? = null


    @JvmField
    @BindView(R.id.rg_send_notice)
    var rgSendNotice: RadioGroup? = null

    @JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.tv_reset)
    var tvReset: TextView? = null

    @JvmField
    @BindView(R.id.rl_title)
    var rlTitle: RelativeLayout? = null

    /**
     * Comes from the "condition_id" extra with a default of 0, so it is never null after init; a
     * non-zero value means an existing subscription is being edited and is sent as "id".
     */
    private var condition_id: Int? = null

    private var dbListAdapter: AdapterSubscribeDbList? = null

    private var mDbPerossPageState: DBProession? = null

    /**
     * The last list response, kept so that init can match dbname against it and the location
     * picker can read its area list.
     */
    private var mSubscribeDBListModel: SubscribeDBListModel? = null

    /**
     * The database the form is built for and whose href goes out as "dbname"; it is set by
     * loadDBList, init and list item clicks.
     */
    private var selectedDbItem: SubscribeDBListModel.Data.Rssdblist? = null

    /**
     * Finger-down coordinates recorded by onTouch, used to tell a tap on the database list from a
     * scroll.
     */
    var scrollX: Float = 0.toFloat()

    var scrollY: Float = 0.toFloat()

    private var dbname: String? = ""

    /**
     * Used when addwhere finds neither notification checkbox ticked, because addwhere then keeps
     * the previous value.
     */
    private var send_type: String = "2"

    private var keywords: String? = ""

    private var send_email: String? = ""

    private var send_notice = 1

    /**
     * Label of the current search category; its position among the picker labels is category_type.
     */
    private var category: String? = "受理号"

    /**
     * Index 0 to 3 that selects the request key (shoulihao, name, qiyemingcheng, zwylbm) in both
     * the watcher and addwhere.
     */
    private var category_type = 0

    /**
     * Options for the category picker; each key is a label and each vaule is text to preset in the
     * keyword box (all empty here). It is only filled when a new subscription is created.
     */
    private var list: List<SubscribeChooseConditionModel> = ArrayList()

    private var adapter: AdapterHotSeachTi? = null

    /**
     * Shows or hides the header and divider on every assignment. Retry callbacks also read it as
     * "the database list has loaded".
     */
    private var isShowHeaderView: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            headerView?.visibility = View.VISIBLE
            lineView?.visibility = View.VISIBLE
        } else {
            headerView?.visibility = View.GONE
            lineView?.visibility = View.GONE
        }
    }

    private var zhaobiaoHref = "zhaobiaoxinxi"

    private var zhuceHref = "zhuce"

    /**
     * Text put into the keyword box without typing (from the intent or a picked suggestion). When
     * the box text equals it, the watcher skips the suggestion request.
     */
    private var hint: String? = null

    override fun createPresenter(): SubscribeConfirmationPresenter {
        return SubscribeConfirmationPresenter(this, this)
    }


    /**
     * Views must be bound before init, because init writes to them. Loading stays visible until
     * the database list callback replaces it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_subscribe_confirmation_b)
        ButterKnife.bind(this)
        init()
        showBackLable()
        initRecPrompt()

        initdbListLRecy()

        // Wraps the subscription content area in a page-state helper whose pageStateManager drives
        // the loading, empty, error and permission views for the rest of the class.
        mDbPerossPageState = subscribeContent?.let { DBProession(this, it, "暂无数据", "1005", this) }
        pageStateManager = mDbPerossPageState?.pageStateManager
        pageStateManager?.stateLayout?.emptyView?.findViewById<TextView>(R.id.tv_empty_state)?.setText("暂无数据")

        pageStateManager?.showLoading()

        isShowHeaderView = false

        initDBList()


    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns quietly when no presenter exists; otherwise the result arrives in loadDBList, or in
     * onShowNull/onShowNetError.
     */
    private fun initDBList() {
        if (mvpPresenter == null) {
            return
        }
        mvpPresenter?.getDBList()

    }


    /**
     * Picks the selected item in three passes, and the last match wins. First it takes the first
     * item, then the last item whose href is zhaobiaoHref, then in init the first item whose href
     * equals dbname. Example: the list is [zhuce, zhaobiaoxinxi] and db_name is "zhuce". The first
     * pass picks zhuce, the second picks zhaobiaoxinxi, and init picks zhuce again.
     */
    override fun loadDBList(model: SubscribeDBListModel?) {
        mSubscribeDBListModel = model
        val rssdblist = model?.data?.rssdblist

        if ((rssdblist?.size ?: 0) != 0) {
            isShowHeaderView = true
            dbListAdapter?.setDataList(rssdblist)
            dbListAdapter?.notifyDataSetChanged()
            selectedDbItem = rssdblist?.get(0)
        } else {
            isShowHeaderView = false
            pageStateManager?.showEmpty()
        }

        rssdblist?.forEach {
            if (it.href == zhaobiaoHref){
                selectedDbItem = it
            }
        }

        // Rerun so that dbname can now be matched against the loaded list. During onCreate the
        // list is still null, so that lookup did nothing.
        init()
    }

    /**
     * Runs twice: once from onCreate before any list exists, and once from loadDBList after it.
     */
    private fun init() {
        condition_id = intent.getIntExtra("condition_id", 0)
        // Edit mode: restores the saved values and disables the category and database selectors,
        // so the subscription's database and category stay as they were.
        if (condition_id != null && condition_id != 0) {
            setTitle("修改订阅")
            tvClassification?.isEnabled = false
            tvDbChoice?.isEnabled = false
            dbname = intent.getStringExtra("condition_dbname")?:""
            keywords = intent.getStringExtra("condition_keywords")?:""
            send_email = intent.getStringExtra("condition_email")?:""
            send_notice = intent.getIntExtra("condition_send_notice",0)
            category = intent.getStringExtra("condition_category")?:""
            // A label that matches none of the four leaves category_type at its previous value.
            if (category == "受理号") {
                category_type = 0
            } else if (category == "药品名称") {
                category_type = 1
            } else if (category == "企业名称") {
                category_type = 2
            } else if (category == "中文活性成分") {
                category_type = 3
            }
            if (send_email?.isNotEmpty() == true) {
                cbEmial?.isChecked = true
                emailEdit?.setText(send_email)

            }


        } else {

            setTitle("新增订阅")
            dbname = intent.getStringExtra("db_name")?:""
            if (dbname == zhuceHref) {
                keywords = intent.getStringExtra("shoulihao")?:""
            }else if (dbname == zhaobiaoHref){
                keywords = intent.getStringExtra("area")?:""
            }

            list = ArrayList()
            val first = SubscribeChooseConditionModel()
            first.key = "受理号"
            first.vaule = ""
            (list as ArrayList<SubscribeChooseConditionModel>).add(first)
            val second = SubscribeChooseConditionModel()
            second.key = "药品名称"
            second.vaule = ""
            (list as ArrayList<SubscribeChooseConditionModel>).add(second)
            val three = SubscribeChooseConditionModel()
            three.key = "企业名称"
            three.vaule = ""
            (list as ArrayList<SubscribeChooseConditionModel>).add(three)
            val four = SubscribeChooseConditionModel()
            four.key = "中文活性成分"
            four.vaule = ""
            (list as ArrayList<SubscribeChooseConditionModel>).add(four)

        }

        if (dbname?.isNotEmpty() == true) {
            val rssdblist = mSubscribeDBListModel?.data?.rssdblist
            if (rssdblist != null) {
                for (index in mSubscribeDBListModel?.data?.rssdblist!!) {
                    if (index.href == dbname) {
                        selectedDbItem = index
                        break
                    }
                }
            }
        }
        // New subscriptions keep send_notice at 1, so rb1 starts checked. In edit mode a missing
        // extra reads as 0, which leaves rb1 unchecked.
        rb1?.isChecked = send_notice == 1

        tvClassification?.text = category


        // hint is set before setText. On the second init the watcher from the first run is already
        // attached, so it sees text equal to hint and does not fire a suggestion request for the
        // preset keyword.
        if (selectedDbItem?.href == zhaobiaoHref) {
            tvLocation?.text = keywords
        } else if (selectedDbItem?.href == zhuceHref) {
            hint = keywords
            edSendType?.setText(keywords)
        }




        // Ticking email fills the box with the user's stored address when one exists; unticking
        // clears the box.
        cbEmial!!.setOnCheckedChangeListener { _, b ->
            if (b) {
                if (App.app.userInfo != null && App.app.userInfo.email != null && App.app.userInfo.email != "") {
                    emailEdit!!.setText(App.app.userInfo.email)
                }
            } else {
                emailEdit!!.setText("")
            }

        }
        edSendType?.addTextChangedListener(textWatcher)


        // Applies the selected item's layout or permission state; nothing happens while no item is
        // selected.
        selectedDbItem?.let { changeDBList(it) }
    }

    /**
     * Suggestion lookup: any non-empty text that differs from hint is sent, keyed by
     * category_type, to the presenter's OnZhuCeInput. Empty text, or text equal to hint, hides the
     * suggestion list.
     */
    var textWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            LogUtil.i("onTextChanged" , s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            if (s.length > 0) {
                val map2 = HashMap<String, String>()
                when (category_type) {
                    // If category_type is outside 0 to 3, the map stays empty and is still sent.
                    0 -> map2["shoulihao"] = edSendType!!.text.toString()
                    1 -> map2["name"] = edSendType!!.text.toString()
                    2 -> map2["qiyemingcheng"] = edSendType!!.text.toString()
                    3 -> map2["zwylbm"] = edSendType!!.text.toString()
                }
                if (hint != null && hint == edSendType!!.text.toString()) {
                    recPromptList?.visibility = View.GONE
                    return
                }
                mvpPresenter!!.OnZhuCeInput(map2)
            } else {
                recPromptList?.visibility = View.GONE
            }
        }
    }

    /**
     * Checks in this order: the keyword must be present for the zhuce database, the region must be
     * present for zhaobiao, and an address must be given when email is ticked. The first failure
     * shows a toast and stops.
     */
    private fun addwhere() {
        //---------------------------------------- 非空判断 ----------------------------------
        if (edSendType!!.text.toString() == "") {
            if (selectedDbItem?.href == zhuceHref) {
                toastShow("请输入关键词")
                return
            }
        }
        if (selectedDbItem?.href == zhaobiaoHref) {
            if (tvLocation?.text.toString() == null) {
                toastShow("所在地区不能为空")
                return
            } else if (tvLocation?.text.toString().isEmpty()) {
                toastShow("所在地区不能为空")
                return
            }
        }
        if (cbEmial!!.isChecked && emailEdit!!.text.toString().length == 0) {
            toastShow("选择邮寄发送过后，邮寄地址不能为空")
            return

        }

        //----------------------------------------  正式执行--------------------------------------------------

        val map = HashMap<String, String>()

        // Only one key is added, chosen by category_type for zhuce or "area" for zhaobiao. Other
        // databases send no search term.
        if (selectedDbItem?.href == zhuceHref) {
            when (category_type) {
                0 -> map["shoulihao"] = edSendType!!.text.toString()
                1 -> map["name"] = edSendType!!.text.toString()
                2 -> map["qiyemingcheng"] = edSendType!!.text.toString()
                3 -> map["zwylbm"] = edSendType!!.text.toString()
            }
        } else if (selectedDbItem?.href == zhaobiaoHref) {
            if (!TextUtils.isEmpty(tvLocation?.text.toString())) {
                map["area"] = tvLocation?.text.toString()
            }
        }

        // A local value that hides the field of the same name; it stays empty unless email is
        // ticked.
        var send_email = ""

        if (cbEmial!!.isChecked && cbSysmessage!!.isChecked) {
            send_type = "1"
            send_email = emailEdit!!.text.toString()
        } else if (!cbEmial!!.isChecked && cbSysmessage!!.isChecked) {
            send_type = "2"
        } else if (cbEmial!!.isChecked && !cbSysmessage!!.isChecked) {
            send_type = "3"
            send_email = emailEdit!!.text.toString()

        }

        send_notice = if (rb1!!.isChecked) {
            1
        } else {
            2
        }

        // Only edit mode sends "id", which lets the presenter tell an update from a new
        // subscription.
        if (condition_id != null && condition_id != 0) {
            map["id"] = condition_id.toString()
        }
        map["accesstoken"] = App.app.userInfo.accesstoken

        map["dbname"] = selectedDbItem?.href ?: ""

        map["send_type"] = send_type

        map["subscribe_type"] = "1"

        map["send_notice"] = send_notice.toString()

        if (!TextUtils.isEmpty(send_email)) {
            map["send_email"] = send_email
        }
        // The reply arrives in onLoadData(BaseModel).
        mvpPresenter?.addwhere(map)
    }

    /**
     * rule 1 and rule 2 are routed to the permission page with codes 11049 and 11048 and the
     * item's tips, and the form stays hidden. Any other rule shows the form. A null href keeps the
     * form hidden, and hrefs other than the two known ones leave row visibility as it was.
     */
    private fun changeDBList(item: SubscribeDBListModel.Data.Rssdblist) {
        val model = BaseModel()

        val tvDbChoice = findViewById<TextView>(R.id.tv_db_choice)
        tvDbChoice.text = item.dbname
        content?.visibility = View.GONE
        if (item.rule == 1) {
            model.code = 11049
            model.msg = item.tips
            noPression(model)
        } else if (item.rule == 2) {
            model.code = 11048
            model.msg = item.tips
            noPression(model)
        } else {
            pageStateManager?.showContent()
            if (item.href != null) {
                content?.visibility = View.VISIBLE
                // The keyword, category and email rows are shown; the region row is hidden.
                if (item.href == zhuceHref) {
                    // 注册备案
                    keywords = ""
                    viewKeyword?.visibility = View.VISIBLE
                    viewType?.visibility = View.VISIBLE
                    viewLocation?.visibility = View.GONE
                    emailEdit?.visibility = View.VISIBLE
                    cbEmial?.visibility = View.VISIBLE
                } else if (item.href == zhaobiaoHref) {
                    //招标信息
                    keywords = ""
                    viewKeyword?.visibility = View.GONE
                    viewType?.visibility = View.GONE
                    viewLocation?.visibility = View.VISIBLE
                    emailEdit?.visibility = View.GONE
                    cbEmial?.visibility = View.GONE

                }

            }
        }
    }

    /**
     * The database drop-down has pull-to-refresh and load-more turned off. Its touch listener is
     * this activity, which collapses the list on a tap, and an item click selects the database,
     * rebuilds the form and collapses the list.
     */
    private fun initdbListLRecy() {

        dbListAdapter = AdapterSubscribeDbList(this.applicationContext)

        // 设置LinearLayoutManager
        dbListView?.layoutManager = LinearLayoutManager(this.applicationContext)

        val divider = DividerDecoration.Builder(this.applicationContext)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .build()
        dbListView?.addItemDecoration(divider)

        val lRecyclerViewAdapter = LRecyclerViewAdapter(dbListAdapter)
        dbListView?.adapter = lRecyclerViewAdapter
        dbListView?.setPullRefreshEnabled(false)
        dbListView?.setLoadMoreEnabled(false)
        dbListAdapter?.notifyDataSetChanged()

        dbListView?.setOnTouchListener(this)

        lRecyclerViewAdapter.setOnItemClickListener { view, position ->
            val model = dbListAdapter?.dataList?.get(position)
            if (model != null) {
                selectedDbItem = model
                changeDBList(model)
            }
            dbListView?.visibility = View.GONE
        }
    }


    /**
     * Builds a new picker on each call from the labels in dropMenuBean, preselecting
     * category_type.
     */
    fun initOptionsPickerView(tv_drop: TextView?, dropMenuBean: List<SubscribeChooseConditionModel>?): OptionsPickerView<*> {


        //条件选择器
        var items = arrayListOf<String>()
        for (obj in dropMenuBean!!) {
            items.add(obj.key)
        }

        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, _, _, _ ->
            tv_drop!!.text = items[options1]

            // The picked index becomes category_type directly, so the picker order must match the
            // key order in textWatcher and addwhere.
            category_type = options1

            // The watcher is detached while the box is changed, so that switching category does
            // not send a suggestion request. With an empty vaule only the placeholder changes to
            // "请输入" plus the label, and the typed text stays.
            edSendType!!.removeTextChangedListener(textWatcher)
            if (dropMenuBean[options1].vaule != ""){
                edSendType!!.setText(dropMenuBean[options1].vaule)
                edSendType!!.addTextChangedListener(textWatcher)
            }else{
                edSendType!!.hint = "请输入" +  items[options1]
                edSendType!!.addTextChangedListener(textWatcher)
            }

        })
            .setLineSpacingMultiplier(2.3f)
            .setContentTextSize(14)
            .setSubCalSize(15)//确定和取消文字大小
            .setSubmitColor(resources.getColor(R.color.c_33))//确定按钮文字颜色
            .setCancelColor(resources.getColor(R.color.c_99))//取消按钮文字颜色
            .build<Any>()

        pvOptions.setPicker(items)//条件选择器
        pvOptions.setSelectOptions(category_type)
        return pvOptions
    }

    @OnClick(value = [R.id.tv_classification,R.id.tv_commit,R.id.tv_db_choice,R.id.tv_location,R.id.tv_reset])
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_classification -> {
                val initOptionsPickerView = initOptionsPickerView(tvClassification, list)
               initOptionsPickerView.show(tvClassification)
            }
            // Rejects a ticked email whose trimmed address is empty or fails
            // StringUtils.isEmail02; addwhere then runs its own checks.
            R.id.tv_commit -> {

                if (cbEmial!!.isChecked && "" == emailEdit!!.text.toString().trim()) {
                    toastShow("请输入邮箱")
                    return
                }

                if (cbEmial!!.isChecked && !StringUtils.isEmail02(emailEdit!!.text.toString().trim())) {
                    toastShow("邮箱格式不正确")
                    return
                }

                addwhere()
            }
            // Toggles the database drop-down; a tap on it or an item choice closes it again.
            R.id.tv_db_choice -> {

                if(dbListView != null && dbListView?.visibility == View.VISIBLE){
                    dbListView?.visibility = View.GONE
                }else{
                    dbListView?.visibility = View.VISIBLE
                }

            }
            // Offers the area list from the last database response; the picker is empty if no
            // response has arrived yet. The choice is written to tvLocation, which addwhere sends
            // as "area".
            R.id.tv_location -> {

                var item = mutableListOf<String>()
                if (mSubscribeDBListModel != null) {
                    mSubscribeDBListModel?.data?.area!!.forEach {
                        item.add(it)
                    }
                }

                val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, _, _, _ ->
                    tvLocation!!.text = item[options1]
                })
                        .setLineSpacingMultiplier(2.3f)
                        .setContentTextSize(14)
                        .setSubCalSize(15)//确定和取消文字大小
                        .setSubmitColor(resources.getColor(R.color.c_33))//确定按钮文字颜色
                        .setCancelColor(resources.getColor(R.color.c_99))//取消按钮文字颜色
                        .build<Any>()

                pvOptions.setPicker(item)//条件选择器
                pvOptions.show()
            }
            R.id.tv_reset -> {
                finish()
            }
        }

    }



    /**
     * When a suggestion is clicked, hint is set before the text, so the watcher treats the new
     * text as already resolved and sends no new request. The cursor moves to the end and the list
     * closes.
     */
    private fun initRecPrompt() {
        val divider = DividerDecoration.Builder(this.applicationContext)
            .setHeight(R.dimen.height_0_5)
            .setColorResource(R.color.c_ef)
            .build()
        recPromptList!!.addItemDecoration(divider)
        adapter = AdapterHotSeachTi(this.applicationContext)
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        recPromptList!!.setLayoutManager(LinearLayoutManager(this))
        lRecyclerViewAdapter.setOnItemClickListener { view, position ->
            hint = adapter!!.dataList[position].trim()
            edSendType!!.setText(adapter!!.dataList[position].trim())
            edSendType!!.setSelection(edSendType!!.length())
            recPromptList!!.visibility = View.GONE
        }
        recPromptList!!.adapter = lRecyclerViewAdapter
        recPromptList!!.setPullRefreshEnabled(false)
        recPromptList!!.setLoadMoreEnabled(false)
    }

    /**
     * The reply to addwhere. Its message is always toasted, and only code 200 returns RESULT_OK
     * and closes the screen.
     */
    override fun onLoadData(model: BaseModel?) {
        toastShow(model?.msg)
        if (model?.code == 200) {
            setResult(Activity.RESULT_OK)
            finish()
        }

    }

    /**
     * Shows suggestions only for code 200 with a non-empty list; otherwise the list keeps its
     * current visibility.
     */
    override fun onLoadData(model: SubscribeConfirmationModel?) {
        if (model != null && model.code == 200 && model.data != null && model.data.size > 0) {
            recPromptList?.visibility = View.VISIBLE
            adapter?.setDataList(model.data)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onHideLoading() {
        pageStateManager?.showContent()
    }

    override fun onShowNull() {
        pageStateManager?.showEmpty()
    }

    override fun onShowNetError() {
        pageStateManager?.showError()
    }

    /**
     * The tip text is set only when a model is given, but the permission page is shown either way.
     */
    override fun noPression(baseModel: BaseModel?) {

        if (baseModel != null) {
            mDbPerossPageState?.setNoPessionTip(baseModel, "订阅", 3)
        }
        pageStateManager?.showPermissionDenied()
    }

    /**
     * Retrying reloads the database list only while it has not been shown yet.
     */
    override fun onClickEmpty() {
        if (!isShowHeaderView) {
            initDBList()
        }
    }

    override fun onClickErr() {
        if (!isShowHeaderView) {
            initDBList()
        }
    }

    override fun onConfigView(configView: ConfigViewModel?) {

    }

    /**
     * A press and release that moves 5 pixels or less on both axes counts as a tap and collapses
     * the database list. Example: down (100,200), up (103,198) gives 3 and 2, so the list closes;
     * up (100,220) gives 20, so it stays open. Returning false lets the list still scroll and
     * handle item clicks.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            //当手指按下的时候
            scrollX = event.x
            scrollY = event.y

        }

        if (event != null && event.action == MotionEvent.ACTION_UP) {
            // Views with an id of 0 are ignored on release.
            if (v != null && v.id == 0) {
                return false
            }
            //当手指离开的时候
            val moveX = event.x
            val moveY = event.y

            val moveX2 = Math.abs(scrollX - moveX)
            val moveY2 = Math.abs(scrollY - moveY)

            if (moveX2 <= 5 && moveY2 <= 5) {
                dbListView?.visibility = View.GONE
            }
        }
        return false
    }
}
