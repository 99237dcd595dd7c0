/*
 * Shows the user's invitation records in a list, plus a coloured summary of rewards, acting as the
 * View for an InvitionPresenter created in createPresenter. Loading starts in onViewCreated with
 * onInviter, and the presenter then calls back the list, message and loading, empty or
 * network-error hooks. The adapter's list is the state those hooks share: the empty or error panel
 * replaces the list only while the adapter holds no rows, and tapping that panel hides it and
 * requests the data again.
 */
package com.valderel.android.fragment.invition

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.valderel.android.R
import com.valderel.android.adapter.AdapterRecodInvition
import com.valderel.android.base.mvp.BaseFragment
import com.valderel.android.modle.InviterRankModel
import com.valderel.android.modle.InvitionModel
import com.valderel.android.ui.invitation.InvitionAct
import com.valderel.android.ui.invitation.InvitionDate
import com.valderel.android.ui.invitation.InvitionPresenter

import java.util.ArrayList

class InvitionListFragment : BaseFragment<InvitionPresenter?>(), InvitionDate.View, View.OnClickListener {
    @JvmField
    @BindView(R.id.rec_list)
    var recList: RecyclerView? = null
    /**
     * Created in initRec and filled by onLoadInvitionList; its dataList decides whether the empty
     * and error states take over the screen.
     */
    private var adapter: AdapterRecodInvition? = null

    /**
     * Panel for empty or failed loads; it is also the retry target, because initRec registers this
     * fragment as its click listener.
     */
    @JvmField
    @BindView(R.id.ll_page_satat)
    var llPageSatat: LinearLayout? = null

    @JvmField
    @BindView(R.id.tv_state)
    var tvState: TextView? = null

    @JvmField
    @BindView(R.id.ll_invition)
    var llInvition: LinearLayout? = null

    @JvmField
    @BindView(R.id.ll)
    var ll: LinearLayout? = null

    @JvmField
    @BindView(R.id.tv_invitation)
    var tvInvitation: TextView? = null
    override fun createPresenter(): InvitionPresenter? {
        return InvitionPresenter(this)
    }

    /**
     * The presenter is asked for data only here, after onCreateView has bound the views, so its
     * callbacks find the fields already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mvpPresenter = mvpPresenter
        mvpPresenter?.onInviter()
    }

    /**
     * Inflates only when no view is held yet, so a repeated call reuses the existing layout;
     * binding and adapter setup still run every time.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_invition_list, container, false)
        }
        ButterKnife.bind(this, view)
        initRec()
        return view
    }

    private fun initRec() {
        adapter = AdapterRecodInvition(context!!)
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

    override fun onLoadInvitionList(array: ArrayList<InvitionModel.DataBean.ResBean>?) {
        adapter?.addAll(array)
        adapter?.notifyDataSetChanged()
    }

    override fun onLoadRank(top: Int, percentage: String?) {}
    override fun onLoadInvitionMessage(vip_daystr: String, gift_points: String, count: String) {
        if (ll != null) {
            ll!!.visibility = View.VISIBLE
        }
        // The fixed text sets the span offsets below: the prefix is six characters and the tail
        // after count is ten. With vip_daystr "30", gift_points "100" and count "5", the first
        // span covers "30天VIP会员+100积分\n" and the second covers just "5".
        val sb = StringBuffer("您已累积获得")
                .append(vip_daystr)
                .append("天VIP会员+")
                .append(gift_points)
                .append("积分\n")
                .append("已成功帮助")
                .append(count)
                .append("位好友获得VIP会员")
        val span1 = ForegroundColorSpan(resources.getColor(R.color.c_eb))
        val ss = SpannableStringBuilder(sb)
        // Starts at 6, right after the six-character prefix, and ends where "已成功" begins, so it
        // colours the whole reward part including its line break.
        ss.setSpan(span1, 6, sb.indexOf("已成功"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Counts back from the end: it skips the ten-character tail and takes count's length
        // before it, so only the friend count is coloured.
        ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.c_eb)), sb.length - 10 - count.toString().length, sb.length - 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (tvInvitation != null) {
            tvInvitation!!.text = ss
        }
    }

    override fun onLoadInvitionImgList(yaoqingImg: MutableList<String>?, inviteCode: String?, help: String) {}
    override fun onLoadInvitionOwn(ownerRes: InviterRankModel.DataBean.ResBean?) {}
    override fun onLoadRankList(array: ArrayList<InviterRankModel.DataBean.ResBean>?) {}
    /**
     * Both buttons delegate to the host activity, which must be an InvitionAct. The cast with !!
     * throws if the host is another type or the fragment is detached.
     */
    @OnClick(R.id.tv_copy_url, R.id.tv_img_share)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_copy_url -> (activity as InvitionAct?)!!.copyUrl()
            R.id.tv_img_share -> (activity as InvitionAct?)!!.showInvtion()
        }
    }

    /**
     * isEmpty is true only when the adapter and its list both exist and the list has no rows. In
     * that case the invitation area is left untouched; otherwise it is hidden.
     */
    fun hideInvition() {
        val isEmpty = adapter != null && adapter!!.dataList != null && adapter!!.dataList!!.size == 0
        if (!isEmpty) {
            if (llInvition != null) {
                llInvition!!.visibility = View.GONE
            }
        }
    }

    /**
     * Works like hideInvition: the area is shown only when the list is not known to be empty.
     */
    fun showInvition() {
        val isEmpty = adapter != null && adapter!!.dataList != null && adapter!!.dataList!!.size == 0
        if (!isEmpty) {
            if (llInvition != null) {
                llInvition!!.visibility = View.VISIBLE
            }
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
     * The text is always set, but the panel replaces the list only when no rows are loaded, so
     * records already shown stay visible after a later empty reply.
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
        // Index 6 splits the 11-character message: "网络不给力，" gets c_99 and "请刷新试试" gets the main
        // colour.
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
     * This is the retry path. It restores the list, hides the panel and repeats the onInviter
     * request made in onViewCreated.
     */
    override fun onClick(v: View?) {
        if (recList != null) {
            recList!!.visibility = View.VISIBLE
        }
        if (llPageSatat != null) {
            llPageSatat!!.visibility = View.GONE
        }
        val mvpPresenter = mvpPresenter
        mvpPresenter?.onInviter()
    }
}
