/*
 * Displays rows of a detail list, and only item type 1 is registered, mapped to the
 * item_db_dlcg_detail layout. When a row is bound, eight text fields of its
 * DBDetailDailiangcaigouModel are copied into matching TextViews, and the row's divider is shown
 * or hidden depending on whether the row is last.
 */
package com.valderel.android.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.valderel.android.R
import com.valderel.android.adapter.base.BaseMultiAdapter
import com.valderel.android.adapter.base.MultiItemEntity
import com.valderel.android.adapter.base.SuperViewHolder
import com.valderel.android.modle.DBDetailDailiangcaigouModel

class DBDetailDailiangcaigouAdapter(private var activity: Activity?, private var commonId: String, private var dbtitle: String) : BaseMultiAdapter<MultiItemEntity>(activity) {

    var href:String?=null
    companion object {
        const val TYPE_LEVEL_ONE = 1
    }
    init {
        // Registering type 1 with this layout lets the base adapter inflate item_db_dlcg_detail
        // for every item whose itemType is 1.
        addItemType(TYPE_LEVEL_ONE, R.layout.item_db_dlcg_detail)
    }

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val item = dataList[position]

        // A null entry or any itemType other than 1 falls through the when, so that row is left
        // unbound.
        when (item?.itemType) {

            TYPE_LEVEL_ONE -> {
                // The cast assumes every type-1 item is a DBDetailDailiangcaigouModel; an item of
                // another class with itemType 1 throws ClassCastException here.
                val lv0Item = item as DBDetailDailiangcaigouModel?
                bindLevel1Item(holder, position, lv0Item!!)
            }
        }


    }

    private fun bindLevel1Item(holder: SuperViewHolder, position: Int, lv0Item: DBDetailDailiangcaigouModel) {

        var tv_first = holder.getView<TextView>(R.id.tv_first)
        var tv_guige = holder.getView<TextView>(R.id.tv_guige)
        var tv_amount = holder.getView<TextView>(R.id.tv_amount)
        var tv_five = holder.getView<TextView>(R.id.tv_five)
        var tv_sex = holder.getView<TextView>(R.id.tv_sex)
        var tv_seven = holder.getView<TextView>(R.id.tv_seven)
        var tv_eight = holder.getView<TextView>(R.id.tv_eight)
        var tv_amount_ck = holder.getView<TextView>(R.id.tv_amount_ck)
        var line = holder.getView<TextView>(R.id.line)
        // the divider is hidden after the last row
        if (position == dataList.size - 1) {
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
        }
        tv_first.setText(lv0Item.first)
        tv_guige.text = lv0Item.guige
        tv_amount.text = lv0Item.amount
        tv_five.text = lv0Item.five
        tv_sex.text = lv0Item.sex
        tv_seven.text = lv0Item.seven
        tv_eight.text = lv0Item.eight
        tv_amount_ck.text = lv0Item.amount_ck

    }


}
