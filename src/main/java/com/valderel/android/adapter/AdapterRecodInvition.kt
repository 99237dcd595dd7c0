/*
 * Shows each invitation record's mobile and addtime in a two-text row.
 */
package com.valderel.android.adapter

import android.content.Context
import android.widget.TextView

import com.valderel.android.R
import com.valderel.android.adapter.base.ListBaseAdapter
import com.valderel.android.adapter.base.SuperViewHolder
import com.valderel.android.modle.InvitionModel

class AdapterRecodInvition (context: Context) : ListBaseAdapter<InvitionModel.DataBean.ResBean>(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_invition
    }
    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val item = dataList[position]
        val tvMobile = holder.getView(R.id.tv_mobile) as TextView
        val tvTime = holder.getView(R.id.tv_time) as TextView
        // With a null item, both texts are set to null.
        tvMobile.text = item?.mobile
        tvTime.text = item?.addtime
    }
}
