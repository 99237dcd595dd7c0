/*
 * Binds each InstrumentDataBaseDetilsModel02 entry from the inherited dataList into an
 * item_direction row, showing its key wrapped in 【】 as the label and its vaule as the content
 * text.
 */
package com.valderel.android.adapter

import android.content.Context
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valderel.android.R
import com.valderel.android.adapter.base.ListBaseAdapter
import com.valderel.android.adapter.base.SuperViewHolder
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02
import kotlin.jvm.JvmField

class AdapterDirectionList(context: Context?) : ListBaseAdapter<InstrumentDataBaseDetilsModel02>(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_direction
    }

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        // When PatchProxy reports this call as supported, the body below is skipped and the row is
        // not bound here.
        if (PatchProxy.proxy(arrayOf<Any?>(holder, Integer.valueOf(position)), this, changeQuickRedirect, false, 74, arrayOf(SuperViewHolder::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        // The holder is marked non-recyclable, so the views read below belong to this position
        // only.
        holder.setIsRecyclable(false)
        val data = dataList.get(position)
        val tv_name = holder.getView(R.id.tv_name) as TextView
        val tv_content = holder.getView(R.id.tv_content) as TextView
        // A key of "A" becomes "【A】"; a null entry or null key is appended as the text null,
        // giving "【null】".
        val sb = StringBuffer("【")
        sb.append(data?.key)
        sb.append("】")
        tv_name.setText(sb)
        tv_content.setText(data?.vaule)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
