/*
 * Builds one alert popup per instance in the constructor and reuses it. Each show overload fills
 * the message and button captions from a permission rule, stores the rule and two analytics keys,
 * and then displays the popup. The confirm and cancel listeners read that stored state, so they
 * act on whatever the most recent show call left. On confirm, rule 1 opens the membership screen
 * and rule 2 opens a trial web page. On cancel, rule 2 opens the contact popup. Both buttons log
 * their key before dismissing.
 */
package com.valderel.android.pop

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import com.valderel.android.R
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct
import com.valderel.android.util.DataBaseUtil
import com.valderel.android.util.LogUtil
import com.valderel.android.web.CommonWebAct
import com.valderel.android.wight.popwindow.PopWindow

/**
 * type sets the page title used in every analytics event: 0, 1 or 2. Any other value leaves the
 * title at its initial value.
 */
class PerssionPopControl(
    context: Activity,
    dbtitle: String?,
    private val commonId: String,
    type: Int
) {
    private var popWindow: PopWindow? = null
    private var tv_cancel: TextView? = null
    private var tv_comfir: TextView? = null
    private var tv_title: TextView? = null
    /**
     * Rule saved by the last show call. Only 1 and 2 change what the buttons do; null or any other
     * value makes confirm just log and dismiss.
     */
    private var ruleType: Int? = null
    /**
     * initpop overwrites this with the constructor argument. show(msg) builds its keys from it.
     */
    private var dbtitle: String? = ""

    private var tvContent: TextView? = null
    private var pagetitle: String = ""
    /**
     * A null key makes that button skip logging, which the detail-page branch of show relies on.
     */
    private var keyComfir: String? = ""
    private var keyCancel: String? = ""

    /**
     * Called from init, so the views and both listeners exist before any show call can run.
     */
    private fun initpop(context: Activity, dbtitle: String?, type: Int) {

        val view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null)
        popWindow = PopWindow.Builder(context)
            .setStyle(PopWindow.PopWindowStyle.PopAlert)
            .setIsShowCircleBackground(true)
            .setView(view)
            .create()

        tvContent = view.findViewById(R.id.tv_content)

        tv_title = view.findViewById(R.id.tv_title)
        tv_title?.text = "该功能需要更高权限"

        tv_cancel = view.findViewById(R.id.tv_cancel)
        tv_comfir = view.findViewById(R.id.tv_comfir)
        tv_comfir?.setOnClickListener {
            popClickComfir(context)
        }
        tv_cancel?.setOnClickListener {
            popClickCancel(context)
        }
        this.dbtitle = dbtitle
        when (type) {
            0 -> {
                pagetitle = "检索页"
            }
            1 -> {
                pagetitle = "列表页"
            }
            2 -> {
                pagetitle = "详情页"
            }
        }
    }

    private fun popClickComfir(context: Activity) {
        // Navigation comes first, then logging, then dismissal, so the event is logged even when a
        // new screen is starting.
        if (ruleType == 1) {
            //直接开通
            context.startActivity(Intent(context, VipMembersAct::class.java))
        } else if (ruleType == 2) {
            //申请试用
            val intent = Intent(context, CommonWebAct::class.java)
            // The trial URL depends on the pid found for commonId. Pid 4 uses one host with its
            // href as db, any other pid uses the second host with its href, and no match drops the
            // db parameter.
            val pid = DataBaseUtil.getPid(commonId)
            if (pid != null) {
                if (pid.pid == 4) {
                    intent.putExtra(
                        "url",
                        "https://qx.drugdata.example/introducemobile?tryout=1&ga_source=APP&ga_name=APP_mobile&db=${pid.href}"
                    )
                } else {
                    intent.putExtra(
                        "url",
                        "https://vip.drugdata.example/introducemobile?tryout=1&ga_name=vip_mobile_h5&ga_source=vip&type=1&db=${pid.href}"
                    )
                }
            } else {
                intent.putExtra(
                    "url",
                    "https://vip.drugdata.example/introducemobile?tryout=1&ga_name=vip_mobile_h5&ga_source=vip&type=1"
                )
            }
            intent.putExtra("title", "申请试用")
            context.startActivity(intent)
        }
        if (keyComfir != null) {
            AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                pagetitle,
                keyComfir.toString(),
                commonId.toString(),
                dbtitle.toString()
            )
        }
        popWindow?.dismiss()
    }

    private fun popClickCancel(context: Activity) {
        if (keyCancel != null)
            AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                pagetitle,
                keyCancel.toString(),
                commonId.toString(),
                dbtitle.toString()
            )
        // Only rule 2 chains into the contact popup after cancel; other rules just log and close.
        if (ruleType == 2) {
            PopContractVipShow.showcall(context)
        }
        popWindow?.dismiss()
    }

    /**
     * This sits after the property initializers, so the values initpop assigns are not reset by
     * them.
     */
    init {
        initpop(context, dbtitle, type)
    }

    /**
     * A null item still shows the popup: its rule is null, not 2, so the default buttons appear,
     * and the label and tips print as "null" (the confirm key becomes null_查看_立即开通).
     */
    fun show(item: ConfigViewModel.DataBean.TableconfBean?) {
        val label = item?.label
        tvContent?.text = item?.tips.toString()
        ruleType = item?.rule
        if (ruleType == 2) {
            //申请试用
            keyCancel = "${label.toString()}_查看_联系客服"
            keyComfir = "${label.toString()}_查看_试用PC"
            tv_cancel?.text = "联系客服购买"
            tv_comfir?.text = "申请试用"
        } else {
            keyComfir = "${label.toString()}_查看_立即开通"
            keyCancel = "${label.toString()}_查看_取消"
            tv_cancel?.text = "取消"
            tv_comfir?.text = "立即开通"
        }
        popWindow?.show()
    }

    /**
     * Same flow as the table-config overload, applied to the info-config bean.
     */
    fun show(item: ConfigViewModel.DataBean.InfoconfBean?) {
        val label = item?.label
        tvContent?.text = item?.tips.toString()
        ruleType = item?.rule
        if (ruleType == 2) {
            //申请试用
            keyCancel = "${label.toString()}_查看_联系客服"
            keyComfir = "${label.toString()}_查看_试用PC"
            tv_cancel?.text = "联系客服购买"
            tv_comfir?.text = "申请试用"
        } else {
            keyComfir = "${label.toString()}_查看_立即开通"
            keyCancel = "${label.toString()}_查看_取消"
            tv_cancel?.text = "取消"
            tv_comfir?.text = "立即开通"
        }
        popWindow?.show()
    }

    /**
     * name takes the place of the bean label in the keys. A null item still shows the popup with
     * the default buttons and "null" as the text.
     */
    fun show(name: String, item: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean?) {
        ruleType = item?.rule
        if (item != null && item.rule == 2) {
            //申请试用
            keyCancel = "${name.toString()}_查看_联系客服"
            keyComfir = "${name.toString()}_查看_试用PC"
            tv_cancel?.text = "联系客服购买"
            tv_comfir?.text = "申请试用"
        } else {
            keyComfir = "${name.toString()}_查看_立即开通"
            keyCancel = "${name.toString()}_查看_取消"
            tv_cancel?.text = "取消"
            tv_comfir?.text = "立即开通"
        }
        tvContent?.text = item?.tips.toString()
        popWindow?.show()
    }

    /**
     * @param type 0  检索页    1 列表页   2 详情页
     */
    fun show(
        mPermiss: String?,
        type: Int,
        items: ArrayList<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean?>
    ) {
        LogUtil.e("mPermiss--->$mPermiss")
        var item: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean? = null
        // For page 0 the first item whose ruleint text equals mPermiss wins, for 1 the action
        // text, and for 2 the field text. A null mPermiss never equals these strings, so it finds
        // nothing.
        when (type) {
            0 -> {
                //检索页
                for (i in items.indices) {
                    if (mPermiss == items[i]?.ruleint.toString()) {
                        LogUtil.e("mPermiss--->$mPermiss-name---->---type-->$type---item--$item")
                        item = items[i]
                        break
                    }
                }
            }
            1 -> {
                //列表页
                for (i in items.indices) {
                    if (mPermiss == items[i]?.action.toString()) {
                        LogUtil.e("mPermiss--->$mPermiss-name---->---type-->$type---item--$item")
                        item = items[i]
                        break
                    }
                }
            }
            2 -> {
                //详情页
                for (i in items.indices) {
                    if (mPermiss == items[i]?.field.toString()) {
                        LogUtil.e("mPermiss--->$mPermiss---name-->---type-->$type---item--$item")
                        item = items[i]
                        break
                    }
                }
            }
        }
        // No match, or a type outside 0 to 2, leaves the popup hidden and keeps all state from
        // earlier calls.
        if (item != null) {
            ruleType = item.rule
            if (type == 0 || type == 1) {
                if (item.rule == 2) {
                    //申请试用
                    keyCancel = "${item.name.toString()}_联系客服"
                    keyComfir = "${item.name.toString()}_试用PC"
                    tv_cancel?.text = "联系客服购买"
                    tv_comfir?.text = "申请试用"
                } else {
                    keyComfir = "${item.name.toString()}_立即开通"
                    keyCancel = "${item.name.toString()}_取消"
                    tv_cancel?.text = "取消"
                    tv_comfir?.text = "立即开通"
                }
            } else {
                // On the detail page neither button logs, and the captions keep whatever the
                // previous call set.
                keyComfir = null
                keyCancel = null
            }
            tvContent?.text = item.tips.toString();
            popWindow?.show()
        }
    }

    /**
     * Fixed to rule 1, so confirm always opens the membership screen. msg is shown unchanged.
     */
    fun show(msg: String?) {
        ruleType = 1
        // For dbtitle X, the key is X followed by the suffix. A null dbtitle yields null keys, so
        // neither button logs.
        keyComfir = dbtitle?.let { StringBuffer(it).append("_列表访问数量限制_确定").toString() }
        keyCancel = dbtitle?.let { StringBuffer(it).append("_列表访问数量限制_取消").toString() }
        tv_comfir?.text = "立即开通"
        tv_cancel?.text = "取消"
        tvContent?.text = msg
        popWindow?.show()
    }
}
