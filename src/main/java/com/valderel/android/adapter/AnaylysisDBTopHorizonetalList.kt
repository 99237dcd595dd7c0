/*
 * Binds title-and-summary items into rows, showing each of the top, middle and bottom text views
 * only when the model supplies text for it and hiding it otherwise.
 */
package com.valderel.android.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.valderel.android.R
import com.valderel.android.adapter.base.ListBaseAdapter
import com.valderel.android.adapter.base.SuperViewHolder
import com.valderel.android.modle.AnaylysisTopHorizonetal

class AnaylysisDBTopHorizonetalList(context: Context) :
    ListBaseAdapter<AnaylysisTopHorizonetal>(context) {
    override fun getLayoutId(): Int {
        return R.layout.layout_item_anaylysis_horizonetal
    }

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val horizonetal =
            dataList[position]
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        val tv_top = holder.getView<TextView>(R.id.tv_top)
        val tv_middle = holder.getView<TextView>(R.id.tv_middle)
        val tv_bottom = holder.getView<TextView>(R.id.tv_bottom)
        tv_title.text = horizonetal.title
        // The top line can come from a plain or a styled string; the plain topStr wins when both
        // are set, and the line is hidden only when both are null.
        if (horizonetal.topStr == null && horizonetal.topSpannableStr == null) {
            // Text is cleared as well as hidden, so a reused row never keeps the previous item's
            // line.
            tv_top.text = ""
            tv_top.visibility = View.GONE
        } else {
            if (horizonetal.topStr != null) {
                tv_top.text = horizonetal.topStr
            } else {
                tv_top.text = horizonetal.topSpannableStr
            }
            tv_top.visibility = View.VISIBLE
        }
        // Middle and bottom lines follow the same rule with a single source each; an empty but
        // non-null string still leaves the view visible.
        if (horizonetal.centerStr == null) {
            tv_middle.text = ""
            tv_middle.visibility = View.GONE
        } else {
            tv_middle.text = horizonetal.centerStr
            tv_middle.visibility = View.VISIBLE
        }
        if (horizonetal.bottomStr == null) {
            tv_bottom.text = ""
            tv_bottom.visibility = View.GONE
        } else {
            tv_bottom.text = horizonetal.bottomStr
            tv_bottom.visibility = View.VISIBLE
        }
    }
}
