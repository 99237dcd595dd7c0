/*
 * Each call inflates the upload-instruction layout into a new alert-style PopWindow built with
 * setCancel(false) and shows it immediately. The layout's button dismisses that same instance, and
 * no state outlives the call.
 */
package com.valderel.android.pop

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import com.valderel.android.R
import com.valderel.android.wight.popwindow.PopWindow

class PopInstructionTip {
    companion object {
        fun showTips(activity: Activity) {
            val view =
                LayoutInflater.from(activity).inflate(R.layout.pop_upload_instruction_tip, null)
            val pop = PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .setCancel(false)
                .create()
            view.findViewById<TextView>(R.id.button).setOnClickListener {
                pop.dismiss()
            }
            pop.show()
        }
    }
}
