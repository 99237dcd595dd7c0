/*
 * Makes a RecyclerView smooth scroll stop with the target item aligned to the list's top edge.
 */
package com.valderel.android.wight

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

//用于RecyclerView的置顶
class LinearTopSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        //上边对齐
        return SNAP_TO_START
    }
}
