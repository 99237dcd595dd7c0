/*
 * Shows an alert pop-up that asks whether to open a URL inside the app through CommonWebAct or in
 * an external browser through ACTION_VIEW. Each button logs an analytics event when commonId is
 * non-null, starts an activity with FLAG_ACTIVITY_NEW_TASK and dismisses the pop-up. Everything
 * happens in the static showchoice, so no instance is needed.
 */
package com.valderel.android.pop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.valderel.android.R
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.adapter_interface.OnDBDetailClickListener
import com.valderel.android.util.ToastUtils
import com.valderel.android.web.CommonWebAct
import com.valderel.android.wight.popwindow.PopWindow

/**
 * 附件网页打开方式选择
 */
class WebFileOpenTypeChoose {
    private var mOnDBDetailClickListener: OnDBDetailClickListener? = null

    companion object {
        @JvmStatic
        fun showchoice(url: String, dbtitle: String?, commonId: String?, activity: Context?) {
            val contentView = LayoutInflater.from(activity)
                    .inflate(R.layout.pop_alert_tip, null)
            // The cast throws ClassCastException if activity is a Context that is not an Activity;
            // a null activity passes the cast.
            val popWindow = PopWindow.Builder(activity as Activity?)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setView(contentView)
                    .setIsShowCircleBackground(true)
                    .create()
            val tvContent: TextView = contentView.findViewById(R.id.tv_content)
            tvContent.text = "请选择打开网页方式"
            val tvCancel: TextView = contentView.findViewById(R.id.tv_cancel)
            val tvComfir: TextView = contentView.findViewById(R.id.tv_comfir)
            tvCancel.text = "本应用打开"
            tvComfir.text = "浏览器打开"
            // The in-app button is tinted only when both the context and its resources are
            // available.
            if (activity != null) {
                val resources: Resources? = activity.resources
                if (resources != null) {
                    tvCancel.setTextColor(resources.getColor(R.color.maintain_color))
                }
            }
            tvCancel.setOnClickListener {
                if (commonId != null) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("详情页", "附件_本应用打开", commonId, dbtitle)
                }


                val intent = Intent(activity, CommonWebAct::class.java)
                // Passes a time_type marker and the URL to CommonWebAct as extras.
                intent.putExtra("time_type", "db")
                intent.putExtra("url", url)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // With a null activity no activity is started, but the pop-up is still dismissed.
                activity?.startActivity(intent)
                popWindow!!.dismiss()

            }
            tvComfir.setOnClickListener {
                if (commonId != null) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("详情页", "附件_浏览器打开", commonId, dbtitle)
                }
                val intent: Intent
                // startActivity throws ActivityNotFoundException when no app can handle the URI,
                // for example a malformed or unsupported URL. That is caught here, so the user
                // sees a toast and the pop-up closes either way.
                try {
                    intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.setData((Uri.parse(url)))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity?.startActivity(intent)
                    popWindow!!.dismiss()
                } catch (e: java.lang.Exception) {
                    ToastUtils.showShort(activity, "地址有误，无法打开")
                    popWindow!!.dismiss()
                }
            }
            // Listeners are attached before the window is shown, so every button works from the
            // first frame.
            popWindow.show()
        }
    }


}
