/*
 * Binds a mixed list of ResBean rows to three layouts: a level-0 summary row, a level-1
 * application row and a banner ad row, chosen by itemType. The field rules passed to
 * setListBeanList mask named fields with a coloured "查看" link after the plain values are written,
 * so rules need to be set before the rows are bound. Tapping a masked field first requires login,
 * then logs an analytics event and opens a PerssionPopControl that is built on the first tap and
 * reused. Ad rows record an impression map in App.app.adStatisticsModel on every bind, open the ad
 * on tap and remove themselves when closed.
 */
package com.valderel.android.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.valderel.android.R
import com.valderel.android.adapter.base.BaseMultiAdapter
import com.valderel.android.adapter.base.SuperViewHolder
import com.valderel.android.base.App
import com.valderel.android.base.BaseAdIntent
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.ADModel.DataBean.BannerAdBean
import com.valderel.android.modle.ConfigViewModel.DataBean.NorulesBean.NoPerssionBean
import com.valderel.android.pop.PerssionPopControl
import com.valderel.android.ui.baojianshipin_database.BaoJianShiPinDataBaseModel.DataBean.ListBean.ResBean
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.util.LogUtil
import java.util.HashMap

/**
 * commonId and dbtitle are handed unchanged to the analytics call and the popup; dbtitle also
 * builds the ad click label.
 */
class AdapterDuoBiaolist(
        activity: Activity?,
        var commonId: String,
        private val dbtitle: String
) : BaseMultiAdapter<ResBean?>(activity) {
    /**
     * Set in the init block from the constructor argument and used only to build the popup, so a
     * null activity means no popup is ever shown.
     */
    var activity: Activity?
    private var listBeanList: List<NoPerssionBean>? = null
    /**
     * Null until the first permitted tap on a masked field, then reused for every later tap.
     */
    private var perssionPopControl: PerssionPopControl? = null

    /**
     * Only stores the list and calls no notify method, so rows already on screen keep their old
     * masking until they are bound again.
     */
    fun setListBeanList(listBeanList: List<NoPerssionBean>?) {
        this.listBeanList = listBeanList
    }

    /**
     * Dispatches on itemType; a null entry throws at item!!, and an unknown type leaves the holder
     * unchanged.
     */
    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val item = dataList[position]
        when (item!!.itemType) {
            TYPE_LEVEL_One -> bindLevel1Item(holder, item)
            TYPE_LEVEL_Zone -> bindLevel0Item(holder, item)
            TYPE_LEVEL_AD -> {
                // A new map is built on every bind, so an ad row that scrolls back into view is
                // recorded again in adStatisticsModel.
                val map: MutableMap<String, Any?> = HashMap()
                map["ad_id"] = item.id
                // The banner config is looked up by item.country, and the non-null cast throws if
                // no entry is found.
                map["adp_id"] = (App.app.adDataBean.dbListAd[item.country] as BannerAdBean).ac_id.toString()
                map["uid"] = App.app.userInfo.uid
                map["client"] = "Android"
                // Milliseconds are divided down to whole seconds, e.g. 1700000000123 becomes
                // "1700000000".
                map["access_time"] = (System.currentTimeMillis() / 1000).toString()
                LogUtil.e("--map-->$map")
                App.app.adStatisticsModel.addBgl(map)
                LogUtil.e("--holder--->" + holder.adapterPosition + "--size-->" + App.app.adStatisticsModel.bgl.size)
                val iv_advertising = holder.getView<ImageView>(R.id.iv_advertising)
                val iv_close = holder.getView<ImageView>(R.id.iv_close)
                // Picasso loads item.href into the banner and shows icon_default if the load
                // fails.
                Picasso.with(mContext).load(item.href).error(R.drawable.icon_default).into(iv_advertising)
                // The click passes the same banner config with source "db" and a label built from
                // dbtitle; for dbtitle "X" the label is "APP_X_列表_广告".
                iv_advertising.setOnClickListener { BaseAdIntent.goAdInent(mContext, "db", App.app.adDataBean.dbListAd[item.country] as BannerAdBean, "APP_" + dbtitle + "_列表_广告") }
                // Removes the entry at the position captured when this row was bound, then
                // refreshes the whole list, which rebinds visible ad rows and records their
                // impressions again.
                iv_close.setOnClickListener {
                    dataList.removeAt(position)
                    notifyDataSetChanged()
                }
            }
            else -> {
            }
        }
    }

    /**
     * 一级Item
     */
    private fun bindLevel0Item(holder: SuperViewHolder, item: ResBean) {
        // Level-0 row: the plain values are written first, and the rule pass at the end may
        // overwrite any of them.
        val quanqiu_title = holder.getView<TextView>(R.id.quanqiu_title)
        val quanqiu_type = holder.getView<TextView>(R.id.quanqiu_type)
        val quanqiu_type2 = holder.getView<TextView>(R.id.quanqiu_type2)
        val quanqiu_englistname = holder.getView<TextView>(R.id.quanqiu_englistname)
        val quanqiu_name = holder.getView<TextView>(R.id.quanqiu_name)
        val quanqiu_vaule = holder.getView<TextView>(R.id.quanqiu_vaule)
        quanqiu_title.text = item.name
        // Visibility is set back to VISIBLE before the check, because a recycled holder may still
        // be GONE from an earlier item.
        quanqiu_type2.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(item.higheststatus)) {
            quanqiu_type2.text = item.higheststatus
        } else {
            quanqiu_type2.visibility = View.GONE
        }
        quanqiu_type.visibility = View.VISIBLE
        // The view named quanqiu_type shows zgss and is hidden when zgss is null or empty; a
        // "type" rule later writes into this same view, and the mask stays hidden while the view
        // is GONE.
        if (item.zgss != null && item.zgss != "") {
            quanqiu_type.text = item.zgss
        } else {
            quanqiu_type.visibility = View.GONE
        }
        quanqiu_englistname.text = item.englishname
        // The label "原研单位：" is 5 characters, so 0..5 is grey c_99 and the rest is c_33; for
        // company "ABC" the value span is 5..8. A null value is appended as the text "null".
        var style1 = SpannableStringBuilder(StringBuffer("原研单位：").append(item.originatorcompany).toString())
        style1.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_99)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style1.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_33)), 5, StringBuffer("原研单位：").append(item.originatorcompany).toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        quanqiu_name.text = style1
        // Same two-colour layout for "药物类型：", also 5 characters, followed by leixing2.
        style1 = SpannableStringBuilder(StringBuffer("药物类型：").append(item.leixing2).toString())
        style1.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_99)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style1.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_33)), 5, StringBuffer("药物类型：").append(item.leixing2).toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        quanqiu_vaule.text = style1
        // Each rule whose field matches a view replaces that view's text and wires its click
        // through onviewclistenr; fields with no matching branch are ignored. If two rules share a
        // field, the later one sets the final text, enabled state and listener.
        if (listBeanList != null) {
            if (!listBeanList!!.isEmpty()) {
                for (i in listBeanList!!.indices) {
                    val key = listBeanList!![i]
                    when (key.field) {
                        "name" -> {
                            var a = "查看"
                            var style = SpannableStringBuilder(a)
                            style.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), 0, a.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            quanqiu_title.text = style
                            onviewclistenr(quanqiu_title, listBeanList!![i])
                        }
                        "type" -> {
                            val a = "查看"
                            val style = SpannableStringBuilder(a)
                            style.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), 0, a.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            quanqiu_type.text = style
                            onviewclistenr(quanqiu_type, listBeanList!![i])
                        }
                        "higheststatus" -> {
                            val a = "查看"
                            val style = SpannableStringBuilder(a)
                            style.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), 0, a.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            quanqiu_type2.text = style
                            onviewclistenr(quanqiu_type2, listBeanList!![i])
                        }
                        "englishname" -> {
                            val a = "查看"
                            val style = SpannableStringBuilder(a)
                            style.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), 0, a.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            quanqiu_englistname.text = style
                            onviewclistenr(quanqiu_englistname, listBeanList!![i])
                        }
                        "originatorcompany" -> {
                            // "原研单位：查看" is 7 characters: the label stays grey at 0..5 and the link
                            // is c_ed at 5..7.
                            val a = StringBuffer("原研单位：").append("查看").toString()
                            val style = SpannableStringBuilder(a)
                            style.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_99)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            style.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), 5, a.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            quanqiu_name.text = style
                            onviewclistenr(quanqiu_name, listBeanList!![i])
                        }
                        "leixing2" -> {
                            val a = StringBuffer("药物类型：").append("查看").toString()
                            val style = SpannableStringBuilder(a)
                            style.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_99)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            style.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), 5, a.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            quanqiu_vaule.text = style
                            onviewclistenr(quanqiu_vaule, listBeanList!![i])
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * 二级Item
     */
    private fun bindLevel1Item(holder: SuperViewHolder, item: ResBean) {
        // Level-1 row: plain values first, then the rule pass, in the same order as the level-0
        // row.
        val tv_shoulihao = holder.getView<TextView>(R.id.tv_shoulihao)
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        val tv_company = holder.getView<TextView>(R.id.tv_company)
        val tv_status = holder.getView<TextView>(R.id.tv_status)
        val tv_conclusion = holder.getView<TextView>(R.id.tv_conclusion)
        val tv_undertake = holder.getView<TextView>(R.id.tv_undertake)
        val tv_tag = holder.getView<TextView>(R.id.tv_tag)
        tv_shoulihao.text = item.slh
        tv_name.text = item.name
        tv_status.text = item.blzt
        // sqlx is tested against both null and the literal text "null"; either one shows the bare
        // label with no value.
        if (item.sqlx != null && item.sqlx != "null") {
            val style2 = SpannableStringBuilder(StringBuffer("申请类型：").append(item.sqlx).toString())
            style2.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_99)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            style2.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_33)), 5, StringBuffer("申请类型：").append(item.sqlx).toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv_conclusion.text = style2
        } else {
            tv_conclusion.text = "申请类型："
        }
        if (item.sqqy != null && item.sqqy != "null") {
            tv_company.text = item.sqqy
        } else {
            tv_company.text = ""
        }
        if (item.ztkssj != null && item.ztkssj != "null") {
            // This label, "审批状态开始时间：", is 9 characters, so the grey span is 0..9 and the value
            // starts at 9.
            val style2 = SpannableStringBuilder(StringBuffer("审批状态开始时间：").append(item.ztkssj).toString())
            style2.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_99)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            style2.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_33)), 9, StringBuffer("审批状态开始时间：").append(item.ztkssj).toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv_undertake.text = style2
        } else {
            tv_undertake.text = "审批状态开始时间："
        }

        //是否可点击
        tv_conclusion.isEnabled = false
        if (listBeanList != null) {
            if (listBeanList!!.size > 0) {
                for (i in listBeanList!!.indices) {
                    val key = listBeanList!![i].field
                    // Each branch compares the rule's field and masks one view; unmatched keys are
                    // skipped.
                    if (key == "slh") {
                        var a = "查看"
                        var style2 = SpannableStringBuilder(a)

                        style2.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), 0, a.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_shoulihao.text = style2
                        onviewclistenr(tv_shoulihao, listBeanList?.get(i))
                    } else if (key == "name") {
                        var a = "查看"
                        var style2 = SpannableStringBuilder(a)

                        style2.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), 0, a.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_name.text = style2
                        onviewclistenr(tv_name, listBeanList?.get(i))
                    } else if (key == "sqqy") {
                        var a = "查看"
                        var style2 = SpannableStringBuilder(a)

                        style2.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), 0, a.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_company.text = style2
                        onviewclistenr(tv_company, listBeanList?.get(i))
                    } else if (key == "blzt") {
                        // For blzt the rule's own name is shown in c_ed in place of "查看"; if the
                        // name is null the status text stays, but the click is still wired.
                        if (listBeanList?.get(i)?.name != null) {
                            val style2 = SpannableStringBuilder(listBeanList?.get(i)?.name)
                            style2.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), 0, listBeanList?.get(i)?.name.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tv_status.text = style2
                        }
                        onviewclistenr(tv_status, listBeanList?.get(i))
                    } else if (key == "sqlx") {
                        // The sqlx mask is applied only when the item has a value; otherwise the
                        // bare label stays disabled.
                        if (item.sqlx != null && item.sqlx != "null") {
                            var a = "申请类型：查看"
                            var style2 = SpannableStringBuilder(a)
                            style2.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_99)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // Fixed text "申请类型：查看" is 7 characters, so the link span is 5..7.
                            style2.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tv_conclusion.text = style2
                            tv_conclusion.isEnabled = true
                            onviewclistenr(tv_conclusion, listBeanList?.get(i))
                        }
                    } else if (key == "ztkssj") {
                        var a = "审批状态开始时间：查看"
                        var style2 = SpannableStringBuilder(a)
                        style2.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_99)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // "审批状态开始时间：查看" is 11 characters, so the link span is 9..11.
                        style2.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_ed)), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_undertake.text = style2
                        tv_undertake.isEnabled = true
                        onviewclistenr(tv_undertake, listBeanList?.get(i))
                    }
                }
            }
        }
    }

    /**
     * A rule equal to 0 only disables the view and attaches nothing; any other rule value, or a
     * null rule, enables it and sets a click. A tap while logged out calls LoginUtil.checkLogin
     * with mContext cast to Activity and goes no further.
     */
    private fun onviewclistenr(view: TextView, key: NoPerssionBean?) {
        if (key != null && key.rule == 0) {
            view.isEnabled = false
        } else {
            view.isEnabled = true
            view.setOnClickListener {
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(mContext as Activity)
                    return@setOnClickListener
                }
                initPerssionPop(key)
            }
        }
    }

    /**
     * Logs "列表页" with the rule name plus "_查看" (null when the name is null), commonId and dbtitle,
     * then shows the popup. A null rule or null name throws at the !! before anything is shown.
     */
    private fun initPerssionPop(item: NoPerssionBean?) {
        LogUtil.e("model--->" + item?.name)
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", item?.name?.let { StringBuffer(it).append("_查看").toString() }, commonId, dbtitle)
        if (perssionPopControl == null) {
            // Built with the activity, dbtitle, commonId and 1; while activity is null it stays
            // null, show is skipped and the next tap tries again.
            perssionPopControl = activity?.let { PerssionPopControl(it, dbtitle, commonId, 1) }
        }
        perssionPopControl?.show(item?.name!!, item)
    }

    /**
     * These itemType values pick the binder in onBindItemHolder and the layout registered in init;
     * only the ad type is public.
     */
    companion object {
        private const val TYPE_LEVEL_Zone = 0
        private const val TYPE_LEVEL_One = 1
        const val TYPE_LEVEL_AD = 12
    }

    /**
     * Registers one layout per type, and each bind method looks up views by ids it expects in that
     * layout.
     */
    init {
        addItemType(TYPE_LEVEL_Zone, R.layout.item_quanqiu_list)
        addItemType(TYPE_LEVEL_One, R.layout.item_database_keyword1)
        addItemType(TYPE_LEVEL_AD, R.layout.item_advertising)
        this.activity = activity
    }
}
