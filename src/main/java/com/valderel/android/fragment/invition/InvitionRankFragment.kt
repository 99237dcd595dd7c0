/*
 * Shows the invitation leaderboard together with the current user's own entry, acting as the View
 * for an InvitionPresenter. The "type" argument picks the request in onViewCreated and again on
 * retry: "0" calls onInviterMonth, and anything else, including a missing argument, calls
 * onInviterTotal. The presenter fills the list through onLoadRankList and the user's row through
 * onLoadInvitionOwn. It also drives the loading, empty and error hooks, which swap the list for
 * the state panel only while the adapter holds no rows.
 */
package com.valderel.android.fragment.invition

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.valderel.android.R
import com.valderel.android.adapter.AdapterRankInvition
import com.valderel.android.base.mvp.BaseFragment
import com.valderel.android.modle.InviterRankModel
import com.valderel.android.modle.InvitionModel
import com.valderel.android.ui.invitation.InvitionDate
import com.valderel.android.ui.invitation.InvitionPresenter

import java.util.ArrayList

class InvitionRankFragment : BaseFragment<InvitionPresenter?>(), InvitionDate.View, View.OnClickListener {
    /**
     * Starts as "1", but onViewCreated overwrites it with the argument, which may be null; only
     * the exact value "0" selects the monthly ranking.
     */
    private var type: String? = "1"
    @JvmField
    @BindView(R.id.rec_list)
    var recList: RecyclerView? = null
    private var adapter: AdapterRankInvition? = null

    @JvmField
    @BindView(R.id.ll_page_satat)
    var llPageSatat: LinearLayout? = null

    @JvmField
    @BindView(R.id.tv_state)
    var tvState: TextView? = null

    @JvmField
    @BindView(R.id.iv_rank)
    var ivRank: ImageView? = null

    @JvmField
    @BindView(R.id.tv_rank)
    var tvRank: TextView? = null

    @JvmField
    @BindView(R.id.tv_invitation)
    var tvInvitation: TextView? = null

    @JvmField
    @BindView(R.id.ll)
    var ll: LinearLayout? = null

    @JvmField
    @BindView(R.id.view_line)
    var viewLine: View? = null

    @JvmField
    @BindView(R.id.tv_mobile)
    var tvPhone: TextView? = null
    /**
     * Each fragment instance creates its own presenter, bound to itself as the view.
     */
    override fun createPresenter(): InvitionPresenter? {
        return InvitionPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        type = arguments?.getString("type")
        if (type == "0") {
            val mvpPresenter = mvpPresenter
            mvpPresenter?.onInviterMonth()
        } else {
            val mvpPresenter = mvpPresenter
            mvpPresenter?.onInviterTotal()
        }
    }

    /**
     * Inflates only when no view is held yet, so a repeated call reuses the layout; binding and
     * initRec run on every call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_list_rank, container, false)
        }
        ButterKnife.bind(this, view)
        initRec()
        return view
    }

    private fun initRec() {
        adapter = AdapterRankInvition(context!!)
        if (recList != null) {
            recList!!.layoutManager = LinearLayoutManager(context)
        }
        if (recList != null) {
            recList!!.adapter = adapter
        }
        if (llPageSatat != null) {
            llPageSatat!!.setOnClickListener(this)
        }
    }

    override fun onLoadInvitionList(array: ArrayList<InvitionModel.DataBean.ResBean>?) {}
    override fun onLoadRank(top: Int, percentage: String?) {}
    /**
     * Hands the list to setDataList and redraws. The adapter's dataList is what the empty and
     * error hooks check afterwards.
     */
    override fun onLoadRankList(array: ArrayList<InviterRankModel.DataBean.ResBean>?) {
        adapter?.setDataList(array)
        adapter?.notifyDataSetChanged()
    }

    override fun onLoadInvitionMessage(vip_daystr: String, gift_points: String, count: String) {}
    override fun onLoadInvitionImgList(yaoqingImg: MutableList<String>?, inviteCode: String?, help: String) {}
    /**
     * Requires ll to be bound, because it is dereferenced with !!. Ranks 1, 2 and 3 show a medal
     * drawable and hide the number. Any other rank, or a null owner, hides the image and shows
     * tvRank.
     */
    override fun onLoadInvitionOwn(ownerRes: InviterRankModel.DataBean.ResBean?) {
        ll!!.visibility = View.VISIBLE
        if (viewLine != null) {
            viewLine!!.visibility = View.VISIBLE
        }
        val rank = ownerRes?.rank
        if (rank != null && rank == 1) {
            if (ivRank != null) {
                ivRank!!.setImageResource(R.drawable.icon_invition_first)
            }
            if (ivRank != null) {
                ivRank!!.visibility = View.VISIBLE
            }
            if (tvRank != null) {
                tvRank!!.visibility = View.GONE
            }
        } else if (rank != null && rank == 2) {
            if (ivRank != null) {
                ivRank!!.setImageResource(R.drawable.icon_invition_second)
            }
            if (ivRank != null) {
                ivRank!!.visibility = View.VISIBLE
            }
            if (tvRank != null) {
                tvRank!!.visibility = View.GONE
            }
        } else if (rank != null && rank == 3) {
            if (ivRank != null) {
                ivRank!!.setImageResource(R.drawable.icon_invition_three)
            }
            if (ivRank != null) {
                ivRank!!.visibility = View.VISIBLE
            }
            if (tvRank != null) {
                tvRank!!.visibility = View.GONE
            }
        } else {
            // Also reached with a null ownerRes, in which case tvRank is shown but keeps whatever
            // text it already had.
            if (ownerRes != null) {
                val rank1 = ownerRes.rank.toString()
                if (tvRank != null) {
                    tvRank!!.text = rank1
                }
            }
            if (ivRank != null) {
                ivRank!!.visibility = View.GONE
            }
            if (tvRank != null) {
                tvRank!!.visibility = View.VISIBLE
            }
        }
        // With num_people 12 this builds "成功邀请12人"; the span from 4 to length-1 (4..6) colours
        // only the number between the four-character prefix and the trailing "人".
        val s1 = StringBuffer("成功邀请")
                .append(ownerRes?.num_people.toString())
                .append("人").toString()
        val ss = SpannableStringBuilder(s1)
        val span2 = ForegroundColorSpan(resources.getColor(R.color.c_eb)) //需要变色的字
        ss.setSpan(span2, 4, s1.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (tvInvitation != null) {
            tvInvitation!!.text = ss
        }
        if (tvPhone != null) {
            tvPhone!!.text = ownerRes?.username.toString()
        }
    }

    override fun onHideLoading() {
        if (recList != null) {
            recList!!.visibility = View.VISIBLE
        }
        if (llPageSatat != null) {
            llPageSatat!!.visibility = View.GONE
        }
    }

    /**
     * As on the list screen, the panel replaces the list only when no rows are loaded, so a
     * ranking already shown stays on screen.
     */
    override fun onShowNull() {
        if (tvState != null) {
            tvState!!.text = "暂无数据"
        }
        if (adapter != null && adapter!!.dataList != null && adapter!!.dataList!!.size == 0) {
            if (recList != null) {
                recList!!.visibility = View.GONE
            }
            if (llPageSatat != null) {
                llPageSatat!!.visibility = View.VISIBLE
            }
        }
    }

    override fun onShowNetError() {
        val netError = "网络不给力，请刷新试试"
        val ss = SpannableStringBuilder(netError)
        val span = ForegroundColorSpan(context!!.resources.getColor(R.color.c_99))
        // Index 6 splits the 11-character message: the first six characters get c_99 and the last
        // five get the main colour.
        ss.setSpan(span, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val spa = ForegroundColorSpan(context!!.resources.getColor(R.color.maintain_color)) //需要变色的字体
        ss.setSpan(spa, 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (tvState != null) {
            tvState!!.text = ss
        }
        if (adapter != null && adapter!!.dataList != null && adapter!!.dataList!!.size == 0) {
            if (recList != null) {
                recList!!.visibility = View.GONE
            }
            if (llPageSatat != null) {
                llPageSatat!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This is the retry path from the state panel. It shows the list again and repeats the same
     * month-or-total request that onViewCreated chose from type.
     */
    override fun onClick(v: View?) {
        if (recList != null) {
            recList!!.visibility = View.VISIBLE
        }
        if (llPageSatat != null) {
            llPageSatat!!.visibility = View.GONE
        }
        if (type == "0") {
            val mvpPresenter = mvpPresenter
            mvpPresenter?.onInviterMonth()
        } else {
            val mvpPresenter = mvpPresenter
            mvpPresenter?.onInviterTotal()
        }
    }
}
