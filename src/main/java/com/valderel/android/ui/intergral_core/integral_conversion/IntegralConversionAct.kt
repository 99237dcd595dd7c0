/*
 * Shows one points-exchange item passed in through the launching intent, lets the user pick how
 * many units to exchange, and asks the presenter to perform the exchange. initInfo reads the item
 * and the user's score from the intent, fills the views, and decides whether the action button
 * exchanges, invites the user to earn points, or reports the daily limit. onAmountChange keeps the
 * consumed and remaining figures and remainIntergral in step with the picker, and remainIntergral
 * is the count passed to exchangeScore. An item whose tip level is 2 first shows a confirmation
 * popup, and onLoadData stores the new score, returns RESULT_OK with motion and finishes.
 */
package com.valderel.android.ui.intergral_core.integral_conversion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.valderel.android.R
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.InternalModel
import com.valderel.android.pop.PopInvitation
import com.valderel.android.ui.help.HelpDetail_Act
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct
import com.valderel.android.util.FalseClickListener
import com.valderel.android.util.LogUtils
import com.valderel.android.web.RichWeview
import com.valderel.android.wight.AmountView
import com.valderel.android.wight.popwindow.PopWindow
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText

class IntegralConversionAct : BaseActivity<IntegralConversionPresenter>(),
        IntegralConversionDate.View, BaseActivity.OnStateListener, AmountView.OnAmountChangeListener {


    @BindView(R.id.tv_title)
    @JvmField var tvTitle: TextView? = null
    @BindView(R.id.tv_intergral_point)
    @JvmField var tvIntergralPoint: TextView? = null
    @BindView(R.id.tv_desc)
    @JvmField var tvDesc: TextView? = null
    @BindView(R.id.amount_view)
    @JvmField var amountView: AmountView? = null
    @BindView(R.id.ll_consumption_socre)
    @JvmField var LLonsumption_socre: LinearLayout? = null
    @BindView(R.id.tv_consumption_socre)
    @JvmField var tvConsumptionSocre: TextView? = null
    @BindView(R.id.ll_remaining)
    @JvmField var llRemaining: LinearLayout? = null
    @BindView(R.id.tv_remaining)
    @JvmField var tvRemaining: TextView? = null

    @BindView(R.id.tv_mine_socre)
    @JvmField var tvMineSocre: TextView? = null

    @BindView(R.id.webView)
    @JvmField var web: RichWeview? = null

    @BindView(R.id.tv_conversion)
    @JvmField var tvConversion: TextView? = null
    @BindView(R.id.tv_point)
    @JvmField var tvPoint: TextView? = null
    @BindView(R.id.comm_right_lable)
    @JvmField var commRightLable: TextView? = null
    @BindView(R.id.tv_pay)
    @JvmField var tvPay: TextView? = null

    private var motion: String? = null
    /**
     * Unit count sent to exchangeScore: it starts at 1, onAmountChange sets it to the picked
     * amount, and it is set to 0 when the score cannot cover one unit.
     */
    private var remainIntergral = 1
    private var popInvitation: PopWindow? = null
    /**
     * True when the item was already exchanged, so the button returns to the caller instead of
     * exchanging.
     */
    private var goOntherDay: Boolean = false//是否明天再来
    private var mPopTip: PopWindow? = null
    /**
     * Confirm button of the tip popup; it stays null until initTip runs.
     */
    private var tv_comfir: TextView? = null
    /**
     * score is the user's points from the intent, and point is the per-unit cost parsed from the
     * item's point string.
     */
    private var score: Int = 0
    private var point: Int = 0
    private var grade: Int = 0
    private var megrade: Int = 0
    private var scoreListBean: InternalModel.DataBean.ScoreListBean? = null

    override fun createPresenter(): IntegralConversionPresenter? {
        return IntegralConversionPresenter(this)
    }

    override fun onShowNetError() {
        toastShow("兑换失败，请重试")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_intergral_conversion)
        ButterKnife.bind(this)
        initInfo()

        setOnStateListener(this)
        // Defaults to RESULT_CANCELED so that leaving the screen reports no exchange; onLoadData
        // and the already-exchanged branch replace it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED, Intent())
        commRightLable?.visibility = View.VISIBLE
        commRightLable?.text = "积分规则"
        val drawable = resources.getDrawable(R.drawable.qmui_icon_notify_info)
        drawable.setBounds(0, 0, resources.getDimensionPixelSize(R.dimen.width_15),
                resources.getDimensionPixelSize(R.dimen.width_15))
        commRightLable?.compoundDrawablePadding = 10
        commRightLable?.setCompoundDrawables(drawable, null, null, null)
        commRightLable?.setOnClickListener {
            val intent = Intent(applicationContext, HelpDetail_Act::class.java)
            // The rules page takes its article id from the "url" extra of this activity's own
            // intent.
            intent.putExtra("art_id", getIntent().getStringExtra("url"))
            intent.putExtra("type", "0")
            startActivity(intent)
        }
        LogUtils.hideSoftInput(this)
    }

    private fun initInfo() {
        showBackLable()
        setTitle("积分兑换")
        scoreListBean = intent.getSerializableExtra("mDataList") as InternalModel.DataBean.ScoreListBean
        if (scoreListBean == null) return
        tvTitle!!.text = scoreListBean?.title
        tvDesc!!.text = scoreListBean?.content
        motion = scoreListBean?.motion
        score = intent.getIntExtra("score", 0)
        grade = intent.getIntExtra("grade", 0)
        megrade = intent.getIntExtra("megrade", 0)

        if (scoreListBean?.point != null) {
            // For point "5" the text is "5积分/天": the first character is drawn at 20dp, the rest at
            // 12dp, and point becomes 5.
            val socre = scoreListBean?.point!! + "积分/天"
            val spannableString = SpannableString(socre)
            val absoluteSizeSpan = AbsoluteSizeSpan(20, true)
            spannableString.setSpan(absoluteSizeSpan, 0, scoreListBean?.point!!.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            val smallAbsoluteSizeSpan = AbsoluteSizeSpan(12, true)
            spannableString.setSpan(smallAbsoluteSizeSpan, scoreListBean?.point!!.length,
                    socre.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            point = scoreListBean?.point!!.toInt()
            tvPoint!!.text = spannableString
        }
        tvIntergralPoint!!.text = scoreListBean?.price
        tvConsumptionSocre!!.text = scoreListBean?.point
        web?.let {
            // Escaped quotes are stripped from the rule HTML, and every <img tag gets an inline
            // style capping its width at 100% plus an onclick that passes its src to
            // window.imagelistner.openImage, before the result is wrapped in WEBVIEW_CONTENT.
            val exchange_rule = intent.getStringExtra("exchange_rule")!!
            val data = exchange_rule.replace("\\\"", "")
            it.loadDataWithBaseURL(null, String.format(WEBVIEW_CONTENT, data.replace("<img".toRegex(),
                    "<img   " + "style=\"display:        ;max-width:100%;\"  onclick=\" window.imagelistner.openImage(this.src);\"")), "text/html", "utf-8", null)
        }
        amountView?.setOnAmountChangeListener(this)

        // is_complete 0 means not yet exchanged. With score 23 and point 5, remaining shows 18 and
        // the picker maximum is 23 / 5 = 4, by integer division.
        if (scoreListBean?.is_complete == 0) {//是否兑换
            if (score >= point) {
                tvRemaining!!.text = (score - scoreListBean?.point!!.toInt()).toString()//剩余
                amountView!!.goods_storage = score / scoreListBean?.point!!.toInt()
                llRemaining!!.visibility = View.VISIBLE
                LLonsumption_socre!!.visibility = View.VISIBLE
            } else {
                // The user cannot afford one unit, so the picker maximum and remainIntergral drop
                // to 0 and the button asks the user to earn points.
                amountView!!.goods_storage = 0
                remainIntergral = 0
                tvConsumptionSocre!!.text = ""
                tvConversion!!.text = "积分不足，去赚取积分"

                llRemaining!!.visibility = View.GONE
                LLonsumption_socre!!.visibility = View.GONE
            }

        } else {
            // Already exchanged: the button says to come back tomorrow, but the figures are still
            // filled in for display.
            tvConversion!!.text = "明天再来"
            goOntherDay = true
            if (score >= point) {
                tvRemaining?.text = (score - scoreListBean?.point!!.toInt()).toString()
                amountView?.goods_storage = score / scoreListBean?.point!!.toInt()
                llRemaining?.visibility = View.VISIBLE
                LLonsumption_socre?.visibility = View.VISIBLE
            } else {
                remainIntergral = 0
                llRemaining?.visibility = View.GONE
                LLonsumption_socre?.visibility = View.GONE
            }

        }
        tvMineSocre?.text = score.toString()
        tvPay?.setOnClickListener {

            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("积分兑换", "购买VIP", "1004", "积分")
            startActivity(Intent(this, VipMembersAct::class.java))
        }

    }


    /**
     * Success callback from the presenter: it writes the returned score into the app's user info,
     * re-enables both buttons and hands motion back to the caller.
     */
    override fun onLoadData(mysocre: String) {
        App.app.userInfo.score = mysocre
        tvConversion?.isEnabled = true
        tv_comfir?.isEnabled = true
        val intent = Intent()
        intent.putExtra("motion", motion)
        setResult(Activity.RESULT_OK, intent)

        finish()
    }


    @OnClick(R.id.tv_conversion)
    fun onViewClicked() {
        // An already-exchanged item ends the screen with action "pointfor" instead of calling the
        // presenter.
        if (goOntherDay) {
            toastShow("您今天已经兑换过了噢，请明天再来")
            val intent = Intent()
            intent.putExtra("action", "pointfor")
            setResult(Activity.RESULT_OK, intent)
            finish()
            return
        }
        // A second click on the same view within 1000 ms is dropped.
        if (FalseClickListener.isFastDoubleClick(findViewById<View>(R.id.tv_conversion).id, 1000)) {

            return
        }
        // A score below one unit's cost opens an invitation popup instead of exchanging.
        if (score < point) {
            PopInvitation().showInvitation(this).show()

        } else {//兑换
            var isShowTip = false
            // Only tips_info.level 2 routes through the confirmation popup; any other level, or a
            // missing tips_info, exchanges directly.
            if (scoreListBean != null && scoreListBean!!.tips_info != null && scoreListBean!!.tips_info.level == 2) {
                isShowTip = true
            }
            if (isShowTip){
                // The popup is built once and then reused on later clicks.
                if (mPopTip==null){
                    scoreListBean?.let { initTip(this, it) }
                }
                tv_comfir?.isEnabled = true
                mPopTip?.show()
            }else{
                mvpPresenter!!.exchangeScore(remainIntergral,motion!!)
            }
        }


    }

    /**
     * Builds the confirmation popup and renders the item's tips with RichText, after replacing
     * null tips with an empty string. Cancel and any dismissal re-enable tvConversion, while
     * confirm disables itself, dismisses the popup and requests the exchange.
     */
    fun initTip(context: Activity, item: InternalModel.DataBean.ScoreListBean) {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null)
        mPopTip = PopWindow.Builder(context)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view).setIsShowCircleBackground(true).create()


        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        tv_title.text = "温馨提示"
        val tv_content = view.findViewById<TextView>(R.id.tv_content)
        tv_content.setPadding(10, 0, 10, 0)
        if (item.tips_info.tips == null) {
            item.tips_info.tips = ""
        }
        RichText.from(item.tips_info.tips).scaleType(ImageHolder.ScaleType.fit_center)
                .into(tv_content)
        tv_content.textSize = 14f
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)

        tv_comfir = view.findViewById<TextView>(R.id.tv_comfir)
        tv_comfir?.text = "确定"
        tv_comfir?.setTextColor(context.resources.getColor(R.color.maintain_color))

        tv_cancel.setOnClickListener {
            mPopTip?.dismiss()
            tvConversion?.isEnabled = true
        }
        tv_comfir?.setOnClickListener {
            // Disabled to block repeat submissions; onLoadData enables it again.
            tv_comfir?.isEnabled = false
            mPopTip?.dismiss()

            mvpPresenter!!.exchangeScore(remainIntergral,motion!!)
        }
        mPopTip?.setOnDismissListener {
            tvConversion?.isEnabled = true
        }
    }

    override fun onAmountChange(amount: Int) {
        // An amount of 0 is ignored, so the last nonzero figures and remainIntergral are kept.
        // With point 5, score 23 and amount 3, consumed shows 15, remaining shows 8 and
        // remainIntergral becomes 3.
        if (amount != 0) {
            tvConsumptionSocre!!.text = (point * amount).toString()
            remainIntergral = amount
            tvRemaining!!.text = (score - point * amount).toString()

        }

    }


    /**
     * Caches the invitation popup, whereas onViewClicked creates a new one on each click.
     */
    override fun showInvitation() {
        if (popInvitation == null) popInvitation = PopInvitation().showInvitation(this)
        popInvitation!!.show()
    }

    /**
     * These state callbacks are left empty, so those events change nothing on this screen.
     */
    override fun onShowNull() {
    }

    override fun onClickEmpty() {
    }

    override fun onClickErr() {

    }

    override fun onHideLoading() {
    }

    companion object {
        /**
         * The %s placeholder receives the rule HTML, shown justified with no margin at font size
         * 12.
         */
        private val WEBVIEW_CONTENT = "<html><body style=\"text-align:justify;margin:0;font-size:12;\">%s</body></html>"
    }
}
