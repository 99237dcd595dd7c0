/*
 * Binds invitation-ranking rows. Each row shows the username and an invitation count with the
 * number highlighted. Ranks 1 to 3 show a medal image and other ranks show the number as text.
 */
package com.valderel.android.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valderel.android.R
import com.valderel.android.adapter.base.ListBaseAdapter
import com.valderel.android.adapter.base.SuperViewHolder
import com.valderel.android.modle.InviterRankModel

class AdapterRankInvition (context: Context) : ListBaseAdapter<InviterRankModel.DataBean.ResBean>(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_rank_invition
    }
    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val item = dataList[position]
        val ivRank = holder.getView(R.id.iv_rank) as ImageView
        val tvRank = holder.getView(R.id.tv_rank) as TextView
        val tvMobile = holder.getView(R.id.tv_mobile) as TextView
        val tvInvition = holder.getView(R.id.tv_invitation) as TextView
        // The message is a four-character prefix, then num_people, then one trailing character.
        var mes = "成功邀请"+item.num_people+"人"
        val spanInvitation = SpannableStringBuilder(mes)
        val colorSpanInvitation = ForegroundColorSpan(mContext.resources.getColor(R.color.c_eb))
        // The color spans from index 4 to length minus 1, which covers just the number. For
        // example, with num_people 12 the message has length 7 and indices 4 to 6 are colored.
        spanInvitation.setSpan(colorSpanInvitation, 4, mes.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvInvition.text = spanInvitation
        tvMobile.text = item.username
        // Each branch sets both views' visibility, so a recycled row never shows both the medal
        // and the number.
        when (item.rank) {
            1-> {
                ivRank.setImageResource(R.drawable.icon_invition_first)
                ivRank.visibility = View.VISIBLE
                tvRank.visibility = View.GONE
            }
            2-> {
                ivRank.setImageResource(R.drawable.icon_invition_second)
                ivRank.visibility = View.VISIBLE
                tvRank.visibility = View.GONE
            }
            3-> {
                ivRank.setImageResource(R.drawable.icon_invition_three)
                ivRank.visibility = View.VISIBLE
                tvRank.visibility = View.GONE
            }
            else-> {
                ivRank.visibility = View.GONE
                tvRank.visibility = View.VISIBLE
                tvRank.text = item.rank.toString()
            }
        }
    }
}
