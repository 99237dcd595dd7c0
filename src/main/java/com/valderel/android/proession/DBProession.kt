/*
 * Wraps a content view in a StateManager that swaps it for loading, empty, error, network-error
 * and permission-denied layouts, and builds the colored texts those layouts show. Construction
 * styles the texts first, then builds the manager, then takes the permission text and icon views
 * from it. Taps on error pages show loading and call onClickErr on the listener; taps on the
 * standard empty page either retry through onClickEmpty or open feedback screens. setNoPessionTip
 * fills the permission text from a model, turning marked phrases into links handled by
 * permissStateClick. The model, type and title it stores are read later by the click handlers.
 */
package com.valderel.android.proession

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valderel.android.R
import com.valderel.android.base.App
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.fragment.mine.FeedBackListAct
import com.valderel.android.modle.BaseModel
import com.valderel.android.pop.PopContractVipShow
import com.valderel.android.ui.feedback.AffimAct
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct
import com.valderel.android.util.DataBaseUtil
import com.valderel.android.wight.state.StateManager

/**
 * 页面内容控制类
 */
 class DBProession @JvmOverloads constructor(context: Context, view: View, nulltitle: String?, commonId:String?, onStateListener: PageStateManagerClick?,emptyView: View? =null)//无数据的item可改变View
    : View.OnClickListener {

    /**nulltitle: 空页面提示*/
    var context: Context? = null
    /**
     * Null selects the built-in empty text, whose tap opens feedback screens; a non-null title
     * longer than 11 characters gets three color bands.
     */
    var nulltitle: String? = null
    /**
     * Passed to analytics and used to look up the pid record for the trial link.
     */
    private var commonId: String? = null
    private var styleEmpty: SpannableStringBuilder? = null
    /**
     * Assigned the same builder object as styleNetError, so the error and network-error pages
     * share one text instance.
     */
    private var styleError: SpannableStringBuilder? = null

    /**权限提示框*/
    var tvPermissState: TextView? = null
    var ivPermissState: ImageView? = null
    /**
     * Stored by setNoPessionTip; onClick reads its code to decide whether the permission views
     * open AffimAct.
     */
    private var baseModel: BaseModel? = null
    /**
     * Page kind 0, 1 or 2, mapped to an analytics label on VIP purchase; any other value gives an
     * empty label.
     */
    private var type: Int? = 0
    private var title: String? = null
    private var stylePerss: SpannableStringBuilder? = null

    /**网络提示*/
    private var styleNetError: SpannableStringBuilder? = null
    /**
     * Created in init; the error and network-error click handlers call showLoading on it before
     * notifying the listener.
     */
    @JvmField
    var pageStateManager: StateManager? = null
    /**
     * When null, error taps do nothing, and empty taps with a non-null title do nothing either.
     */
    var onStateListener: PageStateManagerClick? = null


        /**
         * Markers expected before '=' in permission message segments; each selects a link action
         * in permissStateClick.
         */
        val contactCustomer = "contactCustomer";
        val tryApply = "tryApply";
        val openVip = "openVip";


    /**
     * Builds the empty and network texts with fixed character offsets, so any change to the
     * literal strings must keep these ranges in step.
     */
    protected fun initStyle() {
        // A length over 11 guarantees that the fixed 0–7 and 7–9 ranges fit; for example, a
        // 12-character title is grey over 0–7, main color over 7–9 and grey over 9–12.
        if (nulltitle!=null && nulltitle!!.length > 11) {
            styleEmpty = SpannableStringBuilder(nulltitle);
            styleEmpty!!.setSpan(context?.let { ForegroundColorSpan(it.getResources().getColor(R.color.c_99)) }, 0, 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            styleEmpty!!.setSpan(context?.let { ForegroundColorSpan(it.getResources().getColor(R.color.maintain_color)) }, 7, 9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            styleEmpty!!.setSpan(context?.let { ForegroundColorSpan(it.getResources().getColor(R.color.c_99)) }, 9, nulltitle!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


        } else if (nulltitle!=null) {
            // Titles of 11 characters or fewer stay unstyled, since the fixed offsets could exceed
            // their length.
            styleEmpty = SpannableStringBuilder(nulltitle)


        } else {
            // This text is 11 characters: grey over 0–7, which covers the message and the comma,
            // and main color over the last four characters, 7–11.
            styleEmpty = SpannableStringBuilder("当前没有数据,重新加载")
            styleEmpty!!.setSpan(context?.let { ForegroundColorSpan(it.getResources().getColor(R.color.c_99)) }, 0, 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            styleEmpty!!.setSpan(context?.let { ForegroundColorSpan(it.getResources().getColor(R.color.maintain_color)) }, 7, 11,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
        // 11 characters long: grey over 0–6 and main color over 6–11.
        styleNetError = SpannableStringBuilder("网络不给力，请刷新试试")

        styleNetError!!.setSpan(context?.let { ForegroundColorSpan(it.getResources().getColor(R.color.c_99)) }, 0, 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        styleNetError!!.setSpan(context?.let { ForegroundColorSpan(it.getResources().getColor(R.color.maintain_color)) }, 6, 11,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )



        styleError = styleNetError
    }


    /**
     * Runs after the property initializers; the styles must exist before init passes them to the
     * builder.
     */
    init {
        this.context = context
        this.nulltitle = nulltitle
        this.onStateListener = onStateListener
        this.commonId = commonId;
        initStyle()

        // A caller-supplied empty view replaces the standard empty layout and gets no
        // emptyFunction click handler.
        if (emptyView == null) {
            init(view, context)
        } else {
            init(view, emptyView, context)
        }

    }


    /**
     * The standard empty layout is clickable and routes to emptyFunction; error and network-error
     * taps share one retry path.
     */
    private fun init(view: View, context: Context) {
        pageStateManager = StateManager.builder(context)
            .setContent(view)
            .setLoadingView(R.layout.pager_load_aku)
            .setEmptyView(R.layout.pager_empty_aku)
            .setEmptyText(styleEmpty)
            .setEmptyOnClickListener { emptyFunction() }
            .setErrorView(R.layout.pager_error_aku)
            .setErrorText(styleError)
            .setErrorOnClickListener {
                // Without a listener the tap is ignored and the error page stays; with one, the
                // loading page appears before onClickErr runs.
                if (onStateListener != null) {
                    pageStateManager?.showLoading()
                    onStateListener?.onClickErr()
                }
            }
            .setPermissDeniedView(R.layout.pager_permiss_aku)
            .setNetErrorView(R.layout.pager_net_error_aku)
            .setNetErrorText(styleNetError)
            .setNetErrorOnClickListener {
                if (onStateListener != null) {
                    pageStateManager?.showLoading()
                    onStateListener?.onClickErr()
                }
            }.build()
        // Looked up after build because the permission layout exists only on the built manager;
        // both views send taps to this class's onClick.
        tvPermissState = pageStateManager?.stateLayout?.mPermissDeniedView?.findViewById(R.id.tv_permiss_state)
        ivPermissState = pageStateManager?.stateLayout?.mPermissDeniedView?.findViewById(R.id.iv_permiss_state)
        tvPermissState?.setOnClickListener(this)
        ivPermissState?.setOnClickListener(this)


    }

    /**
     * Same wiring as the other init, except that the empty state uses viewEmpty and has no click
     * listener.
     */
    private fun init(view: View, viewEmpty: View, context: Context) {
        pageStateManager = StateManager.builder(context)
            .setContent(view)
            .setLoadingView(R.layout.pager_load_aku)
            .setEmptyView(viewEmpty)
            .setEmptyText(styleEmpty)
            .setErrorView(R.layout.pager_error_aku)
            .setErrorText(styleError)
            .setErrorOnClickListener {
                if (onStateListener != null) {
                    pageStateManager?.showLoading()
                    onStateListener?.onClickErr()
                }
            }
            .setPermissDeniedView(R.layout.pager_permiss_aku)
            .setNetErrorView(R.layout.pager_net_error_aku)
            .setNetErrorText(styleNetError)
            .setNetErrorOnClickListener {
                if (onStateListener != null) {
                    pageStateManager?.showLoading()
                    onStateListener?.onClickErr()
                }
            }.build()
        tvPermissState = pageStateManager?.stateLayout?.mPermissDeniedView?.findViewById(R.id.tv_permiss_state)
        ivPermissState = pageStateManager?.stateLayout?.mPermissDeniedView?.findViewById(R.id.iv_permiss_state)
        tvPermissState?.setOnClickListener(this)
        ivPermissState?.setOnClickListener(this)

    }

    /**
     * Behaviour depends on whether a custom title was given: custom titles retry, while the
     * default text opens feedback screens.
     */
    private fun emptyFunction() {
        if (nulltitle !=null) {
            // Retry happens only when a listener exists and the title is not exactly the literal
            // compared here; the retry shows loading and then calls onClickEmpty.
            if (onStateListener != null && nulltitle != "暂无数据") {
                pageStateManager?.showLoading()

                onStateListener?.onClickEmpty()
            }
        } else {
            // Admins (is_admin == 1) get FeedBackListAct; every other user gets AffimAct.
            val userInfo = App.app.userInfo
            if (userInfo.is_admin == 1) {
                /*管理员*/
                val intent = Intent(context, FeedBackListAct::class.java)
                context?.startActivity(intent)
            } else {
                AffimAct.start(context)
            }

        }
    }


    /**
     * Stores the model, title and page type for the later click handlers, then rewrites the
     * permission text from the model's msg.
     */
    fun setNoPessionTip(baseModel: BaseModel, title: String?,type:Int) {
        this.baseModel = baseModel
        this.type = type;
        this.title = title;
        // A null or empty msg leaves the permission text untouched, though the model, type and
        // title are still stored.
        if (baseModel.msg != null && baseModel.msg != "") {

            // Code 10011 ignores msg and shows a fixed 27-character text: grey over 0–23 and main
            // color over the last four characters, 23–27.
            if (baseModel.code == 10011) {
                stylePerss = SpannableStringBuilder("您访问的次数过于频繁，请稍后再试\n若有疑问，请咨询客服")
                stylePerss!!.setSpan(
                    context?.let { ForegroundColorSpan(it.getResources().getColor(R.color.c_66)) },
                    0,
                    23,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                stylePerss?.setSpan(context?.let { ForegroundColorSpan(it.getResources().getColor(R.color.maintain_color)) }, 23, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                tvPermissState?.setText(stylePerss)
            } else {
                try {

                    // Expected format: the display text, then '&'-separated mark=phrase pairs; for
                    // example, "Call support now&contactCustomer=support" links "support" at 5–12.
                    val ss = baseModel.msg!!.split("&")
                    // A msg without '&' sets nothing, so the previous text remains.
                    if (ss.size > 1) {
                        val one = ss.get(0)
                        stylePerss = SpannableStringBuilder(one)
                        stylePerss!!.setSpan(
                            context?.let {  ForegroundColorSpan(it.getResources().getColor(R.color.c_66)) },
                            0, one.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        for (i in 1 until ss.size) {

                            val ss2 = ss.get(i).split("=");
                            // Segments that do not split into exactly one key and one value are
                            // skipped.
                            if (ss2.size == 2) {

                                val mark = ss2.get(0);
                                val tx = ss2.get(1);
                                // Only the first occurrence of the phrase in the display text is
                                // linked; a phrase that does not appear is ignored.
                                val indexOf = one.indexOf(tx);
                                if (indexOf != -1) {
                                    val indexEnd = indexOf + tx.length;
                                    // Each recognised mark gets the same blue, non-underlined
                                    // ClickableSpan whose click passes the mark on; unknown marks
                                    // add no span.
                                    if (mark == contactCustomer) {
                                        stylePerss?.setSpan(object : ClickableSpan() {
                                            override fun updateDrawState(ds: TextPaint) {
                                                super.updateDrawState(ds)
                                                ds.setColor(Color.parseColor("#3A57ED"))
                                                ds.setUnderlineText(false) //去掉下划线

                                            }

                                            override fun onClick(widget: View) {
                                                permissStateClick(
                                                    mark
                                                )
                                            }
                                        }, indexOf, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    } else if (mark == tryApply) {
                                        stylePerss?.setSpan(object : ClickableSpan() {
                                            override fun updateDrawState(ds: TextPaint) {
                                                super.updateDrawState(ds)
                                                ds.setColor(Color.parseColor("#3A57ED"))
                                                ds.setUnderlineText(false) //去掉下划线

                                            }

                                            override fun onClick(widget: View) {
                                                permissStateClick(
                                                    mark
                                                )
                                            }
                                        },indexOf, indexEnd,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else if (mark == openVip) {
                                        stylePerss?.setSpan(object : ClickableSpan() {
                                            override fun updateDrawState(ds: TextPaint) {
                                                super.updateDrawState(ds)
                                                ds.setColor(Color.parseColor("#3A57ED"))
                                                ds.setUnderlineText(false) //去掉下划线

                                            }

                                            override fun onClick(widget: View) {
                                                permissStateClick(
                                                    mark
                                                )
                                            }
                                        }, indexOf, indexEnd,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }

                                }


                            }
                        }
                        tvPermissState?.setText(stylePerss)
                        // LinkMovementMethod is what lets the ClickableSpans receive taps; the
                        // transparent highlight hides the pressed background.
                        tvPermissState?.setMovementMethod(LinkMovementMethod.getInstance());
                        tvPermissState?.setHighlightColor(Color.parseColor("#00000000"));

                    }


                } catch (e: Exception) {

                }

            }
        }
    }

        /**
         * Handles taps on the permission text and icon; these open AffimAct only when the last
         * model passed in had code 10011.
         */
        override fun onClick(v: View?) {

            if (baseModel != null) {
                if (baseModel!!.code == 10011) {

                    AffimAct.start(context)

                }
            }
        }


        /**
         * Dispatches a tapped link mark to a popup, the VIP screen or a browser page, using the
         * type, title and commonId stored earlier.
         */
        private fun permissStateClick(typeString: String) {

            if (typeString == contactCustomer) {
                // Requires context to be an Activity; any other Context throws ClassCastException
                // here.
                PopContractVipShow.showcall(context as Activity)

            } else if (typeString == openVip) {
                var firStr = ""
                when (type) {
                    0 -> {
                        firStr = "检索页"
                    }
                    1 -> {
                        firStr = "列表页"
                    }
                    2 -> {
                        firStr = "详情页"
                    }
                }

                // Logged before the VIP screen opens, with the page label, commonId and title.
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(firStr, "立即购买VIP会员", commonId, title)

                val intent = Intent(context, VipMembersAct::class.java)
                context?.startActivity(intent)
            } else if (typeString == tryApply) {
                // A VIEW intent with an https URI is resolved by the system to a browser or
                // another link handler.
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"

                // A pid of 4 selects one host and tracking parameters, and any other pid selects a
                // second set; both append the record's href as db. Without a record, the db
                // parameter is omitted.
                val pidBean = DataBaseUtil.getPid(commonId)
                if (pidBean !=null) {

                    if (pidBean.pid == 4) {
                        val content_url = "https://qx.example/introducemobile?tryout=1&ga_source=APP&ga_name=APP_mobile&db=" + pidBean.href
                        intent.data = Uri.parse(content_url)
                    } else {
                        val content_url = "https://vip.example/introducemobile?tryout=1&ga_name=vip_mobile_h5&ga_source=vip&type=1&db=" + pidBean.href
                        intent.data = Uri.parse(content_url)
                    }

                } else {
                    val content_url = "https://vip.example/introducemobile?tryout=1&ga_name=vip_mobile_h5&ga_source=vip&type=1"
                    intent.data = Uri.parse(content_url)
                }

                context?.startActivity(intent)


            }
        }


}
