/*
 * Shows an alert pop-up that asks how to open a web address: inside the app through CommonWebAct,
 * or in an outside app through a VIEW intent. Each choice logs a Firebase Analytics event named
 * after dbtitle, starts its activity and dismisses the pop-up. A failed outside launch shows a
 * toast instead and still dismisses. showchoice is static on the companion, and its context
 * argument must be an Activity.
 */
package com.valderel.android.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valderel.android.R
import com.valderel.android.util.ToastUtils
import com.valderel.android.wight.popwindow.PopWindow
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class WebFileOpenTypeChoose {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun showchoice(url: String, dbtitle: String, mFirebaseAnalytics: FirebaseAnalytics, activity: Context) {
            // When PatchProxy reports this call as supported, the pop-up is not built or shown
            // here.
            if (PatchProxy.proxy(arrayOf<Any?>(url, dbtitle, mFirebaseAnalytics, activity), this, changeQuickRedirect, false, 677, arrayOf(String::class.java, String::class.java, FirebaseAnalytics::class.java, Context::class.java), Void.TYPE).isSupported) {
                return
            }
            val view: View = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null)
            // The cast means a non-Activity context throws here, before any view is used.
            val popWindow = PopWindow.Builder(activity as Activity).setStyle(PopWindow.PopWindowStyle.PopAlert).setView(view).setIsShowCircleBackground(true).create()
            val tv_content: TextView = view.findViewById(R.id.tv_content)
            tv_content.setText("请选择打开网页方式")
            val tv_cancel: TextView = view.findViewById(R.id.tv_cancel)
            val tv_comfir: TextView = view.findViewById(R.id.tv_comfir)
            // The cancel and confirm views from the shared alert layout are relabelled, with
            // cancel opening in the app and confirm opening elsewhere.
            tv_cancel.setText("本应用打开")
            tv_comfir.setText("浏览器打开")
            tv_cancel.setTextColor(activity.getResources().getColor(R.color.maintain_color))
            tv_cancel.setOnClickListener(object : View.OnClickListener {
                val changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onClick(view: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 678, arrayOf(View::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    if (mFirebaseAnalytics != null) {
                        val bundle = Bundle()
                        // Both choices log an event named dbtitle, but this one stores a fixed
                        // value, while the browser choice prefixes dbtitle to it.
                        bundle.putString("详情页", "附件_本应用打开")
                        mFirebaseAnalytics.logEvent(dbtitle, bundle)
                    }
                    val intent = Intent(activity, CommonWebAct::class.java)
                    // CommonWebAct gets the url plus a time_type extra of db.
                    intent.putExtra("time_type", "db")
                    intent.putExtra("url", url)
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start from this context without
                    // relying on the caller's task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                    popWindow.dismiss()
                }
            })
            tv_comfir.setOnClickListener(object : View.OnClickListener {
                val changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onClick(view: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 679, arrayOf(View::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    val bundle = Bundle()
                    // With dbtitle "X" the stored value is "X附件_浏览器打开".
                    bundle.putString("详情页", StringBuffer(dbtitle).append("附件_浏览器打开").toString())
                    mFirebaseAnalytics.logEvent(dbtitle, bundle)
                    // An exception from parsing the url or starting the activity is caught, for
                    // example ActivityNotFoundException when no app handles the address.
                    try {
                        val intent2 = Intent()
                        intent2.setAction("android.intent.action.VIEW")
                        val content_url = Uri.parse(url)
                        intent2.setData(content_url)
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent2)
                        popWindow.dismiss()
                    } catch (e: Exception) {
                        // The toast replaces the launch, and the pop-up is dismissed on this path
                        // as well.
                        ToastUtils.showShort(activity, "地址有误，无法打开")
                        popWindow.dismiss()
                    }
                }
            })
            // The pop-up is shown only after both handlers are set; each handler dismisses it
            // through the captured popWindow.
            popWindow.show()
        }
    }
}
