/*
 * Builds and handles a drop-down menu for a data screen, offering home, analysis, share, collect,
 * feedback and help actions. The host creates the class with its Activity and entry keys, sets
 * flags and listeners, then calls show, which builds the popup on first use. Each tap goes through
 * onClick, which checks login for the gated actions, records the tap with upLoadingStatistics,
 * then starts an Activity or hands off to a host listener. Collection state is read from the
 * stored "hrefs" string and can be re-synced with collectDB, while click_export chooses between a
 * VIP export popup, the host's export callback and an email-binding prompt.
 */
package com.valderel.android.pop

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.valderel.android.R
import com.valderel.android.base.App
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.DBHelpModel
import com.valderel.android.ui.accountsafe.bind_email.BindEmail_Act
import com.valderel.android.ui.feedback.AffimAct
import com.valderel.android.ui.help.HelpDetail_Act
import com.valderel.android.ui.help.HelpeAct
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.ui.main.MainAct
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils
import com.valderel.android.wight.CustomPopWindow
import com.valderel.android.wight.popwindow.PopWindow

/**
 * href and href_title are the keys for collection and help lookup; dbtitle labels analytics
 * events, share content and the help screen title.
 */
class PopRightFuc(private var context: Activity, var href: String?, var href_title: String?
                  , var dbtitle: String?
) : View.OnClickListener {
    var commPermiss: String? = null
    var outdata: Int? = 0
    /**
     * Read on every show to decide whether the analysis item is visible; isShowShare does the same
     * for the share item.
     */
    var isShowAnalyze = false
    private var mPopRight: CustomPopWindow? = null
    var tvAnalyticsTitleRight: TextView? = null
    var tvShare: TextView? = null
    var mOnPopRightLabelClickLis: OnPopRightLabelClickListener? = null
    private var mOutFilePop: PopOutFile? = null  //数据导出弹框

    private var checkBox: CheckBox? = null
    var mOnPopRightLabelShareFucClickLis: OnPopRightLabelShareFucClickListener? = null
    private var mPopUpWindow: PopShareDB? = null
    /**
     * Passed as the last argument to the Matomo event; null is sent as an empty string.
     */
    var mId: String? = null
    /**
     * Cached help JSON; once it holds a value, goHelp skips the lookup.
     */
    private var json: String? = null
    /**
     * Help article id; 0 means no article has been resolved, which sends goHelp to the lookup or
     * the general help list.
     */
    private var art_id: Int? = 0
    var mShareTitle = "药智数据APP"
    var mShareDescription = "专业便捷易用的移动医药数据查询工具"
    /**
     * Page name used in both analytics calls.
     */
    var mStatisticPageStr = "搜索页"
    var commonId: String? = null
    var isShowShare = true
    private var checkEmialDialog: PopWindow? = null
    /**
     * Table configuration handed to PopOutFile; it is cast to ArrayList when the export popup is
     * first built.
     */
    var arrayList: List<ConfigViewModel.DataBean.TableconfBean>? = null

    /** The detail screens also pass their analytics instance. */
    constructor(context: Activity, firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics?, href: String?, href_title: String?, dbtitle: String?) : this(context, href, href_title, dbtitle)

    interface OnPopRightLabelShareFucClickListener {
        fun onShareDb()
    }

    /**
     * Host callbacks: onUrl supplies the link for the built-in share popup, onCollect receives the
     * key with 1 to collect or 0 to remove, and onDBOutFile runs the export once an email is
     * bound. onAnalyze has an empty default so hosts may leave it out.
     */
    interface OnPopRightLabelClickListener {
        fun onAnalyze() {}
        fun onDBOutFile()
        fun onUrl(): String
        fun onCollect(url: String, type: Int)
    }

    /**
     * Inflates the menu layout, presets the collection checkbox from stored state and routes every
     * item to onClick. The share item is made visible here, but show sets its final visibility.
     */
    private fun initPop() {
        val view = View.inflate(context, R.layout.layout_drap_list, null)
        tvAnalyticsTitleRight = view.findViewById(R.id.tv_fenxi)
        tvShare = view.findViewById(R.id.tv_share)
        tvShare?.visibility = View.VISIBLE
        checkBox = view.findViewById(R.id.cb_collection)
        if (href_title != null && href_title != "") {
            // Collection state is a whole-entry search of the comma-separated "hrefs" string. A
            // non-empty href_title is the key; otherwise href is used.
            if (StringUtils.hasEntry(SharePrenceHelper.getStringData("hrefs"), href_title!!)) {
                checkBox?.isChecked = true
            }
        } else {
            if (href != null && StringUtils.hasEntry(SharePrenceHelper.getStringData("hrefs"), href!!)) {
                checkBox?.isChecked = true
            }
        }
        view.findViewById<View>(R.id.tv_main).setOnClickListener(this)
        tvAnalyticsTitleRight?.setOnClickListener(this)
        tvShare?.setOnClickListener(this)
        checkBox?.setOnClickListener(this)
        view.findViewById<View>(R.id.tv_feedback).setOnClickListener(this)
        view.findViewById<View>(R.id.tv_help).setOnClickListener(this)
        // The background dims to alpha 0.8 while the menu is open; the dismiss listener does
        // nothing.
        mPopRight = CustomPopWindow.PopupWindowBuilder(context)
                .setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.8f)
                .setOnDissmissListener { }
                .create()
    }

    /**
     * Builds the popup on the first call only, then reapplies both visibility flags each time so
     * changes between calls take effect, and anchors the menu below v with no offset.
     */
    fun show(v: View) {
        if (mPopRight == null) {
            initPop()
        }
        if (isShowAnalyze) {
            tvAnalyticsTitleRight?.visibility = View.VISIBLE
        } else {
            tvAnalyticsTitleRight?.visibility = View.GONE
        }
        if (isShowShare) {
            tvShare?.visibility = View.VISIBLE
        } else {
            tvShare?.visibility = View.GONE
        }
        if (mPopRight != null) {
            mPopRight!!.showAsDropDown(v, 0, 0)
        }
    }

    /**
     * The view id picks the action. Analysis, feedback, share and collect require login: when
     * logged out, checkLogin runs and the early return leaves the menu open, while every other
     * path falls through to the dismiss at the end.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_main -> {
                upLoadingStatistics("首页")
                var intent = Intent(context, MainAct::class.java)
                context.startActivity(intent)
            }
            R.id.tv_fenxi
            -> {
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(context)
                    return
                }
                upLoadingStatistics("分析")
                if (mOnPopRightLabelClickLis != null) {
                    mOnPopRightLabelClickLis!!.onAnalyze()
                }
            }
            R.id.tv_feedback -> {
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(context)
                    return
                }
                upLoadingStatistics("咨询")
                AffimAct.start(context)
            }
            R.id.tv_help -> {
                upLoadingStatistics("帮助")
                goHelp()
            }
            R.id.tv_share -> {
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(context)
                    return
                }
                upLoadingStatistics("分享")
                // A host share listener replaces the built-in share popup entirely.
                if (mOnPopRightLabelShareFucClickLis != null) {
                    mOnPopRightLabelShareFucClickLis!!.onShareDb()
                } else {
                    // Created on the first share tap and reused afterwards, so later changes to
                    // mShareTitle, mShareDescription or commonId do not reach it.
                    if (mPopUpWindow == null) {
                        mPopUpWindow = PopShareDB(context, mShareTitle, mShareDescription, dbtitle, "列表页", commonId)
                    }
                    // The URL comes from the label listener when one is set; otherwise null is
                    // passed.
                    mPopUpWindow?.show(if (mOnPopRightLabelClickLis != null) mOnPopRightLabelClickLis!!.onUrl() else null)
                }
            }
            R.id.cb_collection -> {
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(context)
                    return
                }
                upLoadingStatistics("收藏")
                // Same key choice as initPop: a non-empty href_title wins over href.
                var hrefTpm = href
                if (href_title != null && href_title != "") {
                    hrefTpm = href_title
                }
                // The click has already toggled the box, so isChecked is the new state: checked
                // sends 1 and unchecked sends 0. With no key or no listener nothing is sent and
                // the box keeps its toggled state.
                if (checkBox?.isChecked!!) {
                    if (hrefTpm != null && mOnPopRightLabelClickLis != null) {
                        mOnPopRightLabelClickLis!!.onCollect(hrefTpm, 1)
                    }
                } else {
                    if (hrefTpm != null && mOnPopRightLabelClickLis != null) {
                        mOnPopRightLabelClickLis!!.onCollect(hrefTpm, 0)
                    }
                }
            }
        }
        if (mPopRight != null) {
            mPopRight!!.dissmiss()
        }
    }


    /**
     * Sets the checkbox to whether the key (href_title if non-empty, else href) is an entry of the
     * stored hrefs string; a null key unchecks it. Before the popup is built checkBox is null and
     * nothing changes.
     */
    fun collectDB() {
        var hrefTpm = href
        if (href_title != null && href_title != "") {
            hrefTpm = href_title
        }
        checkBox?.isEnabled = false
        checkBox?.isChecked =
                hrefTpm != null && StringUtils.hasEntry(SharePrenceHelper.getStringData("hrefs"), hrefTpm)
        checkBox?.isEnabled = true
    }


    /**
     * 统计上传 用户操作。
     */
    fun upLoadingStatistics(eventMethod: String) {
        // Sends the tap to two sinks. The Matomo name joins a prefix, dbtitle, page and event with
        // underscores: dbtitle "X", page 搜索页 and event 分享 give APP_X_搜索页_分享.
        AnalyticsStaticInnerSingleton.getInstance()
                .addAnalytics(this.mStatisticPageStr, eventMethod,commonId, dbtitle)
        //同步matomo统计
        val matomoReqParams = "APP_" + dbtitle + "_" + mStatisticPageStr + "_" + eventMethod
        AnalyticsStaticInnerSingleton.getInstance()
                .addMatomoAnalytics("button", matomoReqParams, mId ?: "")
    }

    /**
     * The parameters, not the same-named fields, decide the branch. A permission string containing
     * "4" anywhere, for example "1,4", opens the VIP export popup; otherwise a bound email runs
     * the host's export callback, and a null or empty email shows the bind-email prompt, built
     * once and reused.
     */
    fun click_export(commPermiss: String?, outdata: Int?) {
        if (commPermiss != null && commPermiss.indexOf("4") != -1) {
            initPerssionShow(outdata)
        } else {
            if (App.app.getUserInfo().email != null && App.app.getUserInfo().email != "") {
                if (mOnPopRightLabelClickLis != null) {
                    mOnPopRightLabelClickLis!!.onDBOutFile()
                }
            } else {
                if (checkEmialDialog == null) {
                    checkEmialDialog = initTipEemailPop()
                }
                checkEmialDialog!!.show()

            }
        }
    }

    /**
     * 初始化数据导出弹窗。
     */
    fun initPerssionShow(outdata: Int?) {
        if (mOutFilePop == null) {
            // Built once, so outdata from the first call stays in the popup and later calls only
            // show it again.
            mOutFilePop = PopOutFile(context, false, 0, outdata, arrayList as ArrayList<ConfigViewModel.DataBean.TableconfBean>)
            //回调函数
            mOutFilePop?.exportClick = object : PopOutFile.onExportClick {
                // Choosing export leads to the VIP purchase screen and closes the popup; cancel
                // only records the event.
                override fun export(dataList: List<ConfigViewModel.DataBean.TableconfBean>) {
                    upLoadingStatistics("导出_购买VIP")
                    val intent = Intent(context, VipMembersAct::class.java)
                    context.startActivity(intent)
                    mOutFilePop?.dismiss()
                }

                override fun extportCancel() {
                    upLoadingStatistics("导出_咨询客服")
                }
            }
        }
        if (mOutFilePop != null) {
            mOutFilePop?.show()
        }
    }


    /**
     * 邮箱确认弹窗,简易弹窗
     *
     */
    private fun initTipEemailPop(): PopWindow {
        val inflate = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null)
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
        val tvContent = inflate.findViewById<TextView>(R.id.tv_content)
        tvContent.setPadding(10, 0, 10, 0)
        val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = inflate.findViewById<TextView>(R.id.tv_comfir)
        tvContent.textSize = 14f
        tvCancel.text = "取消"
        tvConfirm.text = "去绑定邮箱"
        tvTitle.text = "提示"
        tvContent.text = "你还未绑定邮箱！"
        val mPop = PopWindow.Builder(context).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setIsShowCircleBackground(true)
                .setView(inflate).create()
        tvCancel.setOnClickListener { mPop.dismiss() }
        // The bind screen is started for a result, so the outcome returns to the hosting
        // Activity's onActivityResult with request code 17.
        tvConfirm.setOnClickListener {
            mPop.dismiss();
            val intent = Intent(context, BindEmail_Act::class.java)
            context.startActivityForResult(intent, 17)
        }
        return mPop
    }


    /**
     * Resolves which help screen to open. A known article id (non-zero, or null) opens its detail
     * page at once. Otherwise, while json is still null, the stored dbhelp JSON is searched for
     * the entry whose dbename equals href: a match opens its detail page, and no match or any
     * exception opens the general help list. Once json holds a value, later calls with no id go
     * straight to the list.
     */
    private fun goHelp() {
        if (art_id == null || art_id != 0) {
            val intent = Intent(context, HelpDetail_Act::class.java)
            intent.putExtra("art_id", art_id.toString())
            intent.putExtra("title", dbtitle)
            context.startActivity(intent)
            return
        }
        if (json == null) {
            try {
                json = SharePrenceHelper.getStringData("dbhelp")
                val object_six = JsonUtils.jsonToObject(json, DBHelpModel::class.java)
                val length = object_six!!.data.res.size
                // When several entries share the dbename, the last one's art_id wins.
                for (i in 0 until length) {
                    if (href != null && href == object_six.data.res[i].dbename) {
                        art_id = object_six.data.res[i].art_id
                    }
                }
                if (art_id == null || art_id != 0) {
                    val intent = Intent(context, HelpDetail_Act::class.java)
                    intent.putExtra("art_id", art_id.toString())
                    intent.putExtra("title", dbtitle)
                    context.startActivity(intent)
                } else {
                    val intenth = Intent(context, HelpeAct::class.java)
                    context.startActivity(intenth)

                }
                if (mPopRight != null) {
                    mPopRight!!.dissmiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val intenth = Intent(context, HelpeAct::class.java)
                context.startActivity(intenth)
                if (mPopRight != null) {
                    mPopRight!!.dissmiss()
                }
            }
        } else {
            val intenth = Intent(context, HelpeAct::class.java)
            context.startActivity(intenth)
        }
    }


    fun analyze_click() {

    }


}
