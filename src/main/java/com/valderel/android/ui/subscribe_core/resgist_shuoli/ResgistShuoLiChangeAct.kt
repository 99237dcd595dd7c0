/*
 * Loads a single record for the ids passed in the launching intent and shows it. onCreate puts the
 * page into its loading state, reads the "id" and "msg_readid" extras and asks the presenter to
 * load them. The presenter then calls onHideLoading plus onLoadData on success, or onShowNull,
 * onShowNetError or noPression otherwise. onLoadData fills the header labels and builds three
 * ResgistShuoLiStatusFragment tabs from the first two history entries. The empty and error retry
 * clicks resend the same request with the stored ids.
 */
package com.valderel.android.ui.subscribe_core.resgist_shuoli

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import butterknife.BindView
import butterknife.ButterKnife

import com.valderel.android.R
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.base.mvp.BaseActivity.OnStateListener
import com.valderel.android.fragment.resgist_shuo_li.ResgistShuoLiStatusFragment
import com.valderel.android.modle.BaseModel
import com.valderel.android.proession.DBProession
import com.valderel.android.proession.PageStateManagerClick
import com.valderel.android.ui.danbiao_databse.new_db_detail.DBDetailAct

class ResgistShuoLiChangeAct : BaseActivity<ResgistShuoLiChangePresenter?>(), ResgistShuoLiChangeDate.View, OnStateListener, PageStateManagerClick {
    @JvmField
    @BindView(R.id.viewstub_test)
    var viewstubTest: ViewStub? = null

    @JvmField
    @BindView(R.id.tv_deatil)
    var tvDeatil: TextView? = null

    @JvmField
    @BindView(R.id.ll_layout)
    var llLayout: LinearLayout? = null

    @JvmField
    @BindView(R.id.tv_shoulihao)
    var tvShoulihao: TextView? = null

    @JvmField
    @BindView(R.id.tv_name)
    var tvName: TextView? = null

    @JvmField
    @BindView(R.id.tv_addtime)
    var tvAddtime: TextView? = null

    @JvmField
    @BindView(R.id.tv_company)
    var tvCompany: TextView? = null

    @JvmField
    @BindView(R.id.tab_rg_menu)
    var tabRgMenu: RadioGroup? = null
    /**
     * Read from the launching intent in onCreate and kept so the retry handlers can resend the
     * identical request.
     */
    private var msg_readid: String? = null
    private var id: String? = null
    private var fragmentManager: FragmentManager? = null
    private var transaction: FragmentTransaction? = null
    /**
     * Last successful response; initClick reads its history list, so this must be set before
     * initClick runs.
     */
    private var model: ResgistShuoLiChangeModel? = null
    /**
     * Wraps the page-state layout; its pageStateManager becomes the activity's, and noPression
     * passes the failure model to it.
     */
    private var mDbPerossPageState: DBProession? = null

    override fun createPresenter(): ResgistShuoLiChangePresenter {
        return ResgistShuoLiChangePresenter(this)
    }

    /**
     * Called by the presenter on success, right after onHideLoading; fills the four header labels
     * and then builds the tabs.
     */
    override fun onLoadData(model: ResgistShuoLiChangeModel?) {
        this.model = model
        tvShoulihao!!.text = model?.data?.shoulihao
        tvName!!.text = model?.data?.name
        tvAddtime!!.text = model?.data?.addtime
        tvCompany!!.text = model?.data?.qiyemingcheng
        initClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_subscribe_shoulihao)
        ButterKnife.bind(this)
        initInfo()
        id = intent.getStringExtra("id")
        msg_readid = intent.getStringExtra("msg_readid")
        // Runs after initInfo, so the loading state is already showing when the request's
        // callbacks arrive.
        mvpPresenter!!.onLoadZhuCeShouLi(id, msg_readid)
        tvDeatil!!.setOnClickListener {
            val intent = Intent(applicationContext, DBDetailAct::class.java)
            intent.putExtra("detail_id", msg_readid)
            intent.putExtra("msg_readid", id)
            intent.putExtra("href", "zhuce")
            intent.putExtra("title", "药品注册与受理数据库")
            startActivity(intent)
        }
        setResult(Activity.RESULT_OK)
    }

    /**
     * Adds three fragments to one container in a single transaction, each given "front" from
     * history[0] and "back" from history[1]. The first gets status, the second date and the third
     * jielun. Only the first is shown at the start. Because it reads indices 0 and 1, the response
     * must carry at least two history entries.
     */
    private fun initClick() {
        fragmentManager = supportFragmentManager
        val oneFragment: Fragment = ResgistShuoLiStatusFragment()
        transaction = supportFragmentManager.beginTransaction()
        val statusBundle = Bundle()
        statusBundle.putString("front", model!!.data.history[0].status)
        statusBundle.putString("back", model!!.data.history[1].status)
        oneFragment.arguments = statusBundle
        transaction!!.add(R.id.realtabcontent, oneFragment)
        val twoFragment: Fragment = ResgistShuoLiStatusFragment()
        val timeBundle = Bundle()
        timeBundle.putString("front", model!!.data.history[0].date)
        timeBundle.putString("back", model!!.data.history[1].date)
        twoFragment.arguments = timeBundle
        transaction!!.add(R.id.realtabcontent, twoFragment)
        val threeFragment: Fragment = ResgistShuoLiStatusFragment()
        val conclusionBundle = Bundle()
        conclusionBundle.putString("front", model!!.data.history[0].jielun)
        conclusionBundle.putString("back", model!!.data.history[1].jielun)
        threeFragment.arguments = conclusionBundle
        transaction!!.add(R.id.realtabcontent, threeFragment)
        transaction!!.hide(twoFragment)
        transaction!!.hide(threeFragment)
        transaction!!.show(oneFragment)
        transaction!!.commit()
        // Each check change opens a fresh transaction that hides the other two fragments and shows
        // the one for the checked tab. Hiding keeps the fragment instances alive.
        tabRgMenu!!.setOnCheckedChangeListener { _, checkedId ->
            val transaction = fragmentManager?.beginTransaction()
            when (checkedId) {
                R.id.tab_status -> {
                    transaction?.hide(threeFragment)
                    transaction?.hide(twoFragment)
                    transaction?.show(oneFragment)
                    transaction?.commit()
                }
                R.id.tab_time -> {
                    transaction?.hide(threeFragment)
                    transaction?.hide(oneFragment)
                    transaction?.show(twoFragment)
                    transaction?.commit()
                }
                R.id.tab_conclusion -> {
                    transaction?.hide(twoFragment)
                    transaction?.hide(oneFragment)
                    transaction?.show(threeFragment)
                    transaction?.commit()
                }
                else -> {}
            }
        }
    }

    /**
     * Puts the page into its loading state before any request. DBProession is built only when
     * llLayout was bound, and the empty view's text is replaced with a fixed message.
     */
    private fun initInfo() {
        title = "注册订阅"
        showBackLable()
        setResult(Activity.RESULT_OK)
        mDbPerossPageState = if (llLayout != null) DBProession(this, llLayout!!, null, "1005", this) else null
        pageStateManager = mDbPerossPageState?.pageStateManager
        pageStateManager.stateLayout.emptyView.findViewById<TextView>(R.id.tv_empty_state).text = "您还没有订阅任何数据噢"
        pageStateManager?.showLoading()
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

    /**
     * Both retry hooks resend the request with the ids saved in onCreate.
     */
    override fun onClickEmpty() {
        mvpPresenter!!.onLoadZhuCeShouLi(id, msg_readid)
    }

    override fun onClickErr() {
        mvpPresenter!!.onLoadZhuCeShouLi(id, msg_readid)
    }

    /**
     * The tip is set only when the failure carries a model; the permission-denied state is shown
     * either way.
     */
    override fun noPression(baseModel: BaseModel?) {
        if (baseModel != null) {
            mDbPerossPageState?.setNoPessionTip(baseModel, "订阅", 3)
        }
        pageStateManager?.showPermissionDenied()
    }
}
