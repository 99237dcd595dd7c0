/*
 * Binds export-field options to rows. Each row shows the field's label, an icon chosen by the
 * hasPerssion flag and the field's rule, and a rule hint when rule is 2. A tap on a row passes its
 * position to exportClick, so the owner decides what selecting an option does.
 */
package com.valderel.android.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.valderel.android.R
import com.valderel.android.adapter.base.ListBaseAdapter
import com.valderel.android.adapter.base.SuperViewHolder
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.util.DensityUtil
import com.valderel.android.util.LogUtil

class AdapterOutFile(context: Context) : ListBaseAdapter<ConfigViewModel.DataBean.TableconfBean>(context) {
    /**
     * Must be set before the first bind, because binding unwraps it with !! and throws if it is
     * null.
     */
    var hasPerssion: Boolean? = null
    var exportClick: ExportItemClick? = null
    interface ExportItemClick {
        fun clickItem(pos: Int)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_out_file
    }

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val item = dataList[position]
        val llTxt: LinearLayout = holder.getView(R.id.ll_layout) as LinearLayout
        val tvTxt: TextView = holder.getView(R.id.tv_txt) as TextView
        val tvRule: TextView = holder.getView(R.id.tv_rule) as TextView
        val iv = holder.getView(R.id.iv) as ImageView
        LogUtil.e("position--->" + dataList?.get(position)?.rule)
        tvTxt.setText(item?.label)

        // With permission, rule 0 rows show a checked or unchecked icon from isIscheck, and rows
        // with any other rule show a third icon. Without permission every row shows a fourth icon.
        if (hasPerssion!!) {
            if (item!=null && item.rule == 0) {
                if (item?.isIscheck==true) {
                    iv?.setImageResource(R.drawable.icon_out_choosed)
                } else {
                    iv?.setImageResource(R.drawable.icon_out_choose)
                }
            } else {
                iv?.setImageResource(R.drawable.icon_choose_enable)
            }
        } else {
            iv?.setImageResource(R.drawable.icon_choosed_enable)
        }
        if (item != null && item.rule == 2) {
            tvRule.visibility = View.VISIBLE
        } else {
            tvRule.visibility = View.GONE
        }
        // The label height is fixed from 32 through DensityUtil.dip3px on every bind.
        tvTxt.layoutParams.height = DensityUtil.dip3px(mContext, 32f)
        LogUtil.e("outFile--->" + tvTxt.layoutParams.height)
        // Passes the position captured at bind time, and does nothing when exportClick is null.
        llTxt.setOnClickListener {
            exportClick?.clickItem(position)
        }
    }
}
