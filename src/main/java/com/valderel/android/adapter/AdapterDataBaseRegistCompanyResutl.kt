/*
 * Binds a list of JSON rows where a row with a non-empty "ad_img" value is shown as an ad banner
 * and any other row is shown as a company summary of declaration counts. Binding an ad row records
 * an impression and wires two taps: one opens the ad, the other removes the row. On a company row,
 * each count is a two-colour span from spannable_joint. If listBeanList is set, the fields it
 * names then have their text cleared and become tap targets. A tap opens a permission popup
 * through initPerssionPop, which builds that popup once and reuses it.
 */
package com.valderel.android.adapter

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.valderel.android.R
import com.valderel.android.adapter.base.ListBaseAdapter
import com.valderel.android.adapter.base.SuperViewHolder
import com.valderel.android.base.App
import com.valderel.android.base.BaseAdIntent
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.ADModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.pop.PerssionPopControl
import org.json.JSONException
import org.json.JSONObject

/**
 * 注册企业查询结果列表适配器（含广告条目）
 */
class AdapterDataBaseRegistCompanyResutl(context: Context, var commonId: String, private val dbtitle: String) : ListBaseAdapter<JSONObject>(context) {
    /**
     * The cast runs at construction, so the context passed in must be an Activity or a
     * ClassCastException is thrown.
     */
    private var activity: Activity? = context as Activity

    override fun getLayoutId(): Int = R.layout.item_regist_database_second


    /**
     * Built on the first tap of a locked field, then kept and reused for every later tap in this
     * adapter.
     */
    private var perssionPopControl: PerssionPopControl? = null
    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        // The !! throws if the list holds a null entry at this position.
        val item: JSONObject = getDataList()[position]!!
        val ll_layout: LinearLayout = holder.getView(R.id.ll_layout) as LinearLayout
        //广告区域
        val rl_ad = holder.getView(R.id.rl_ad) as RelativeLayout
        try {
            // Every row must carry the "ad_img" key. getString throws JSONException when the key
            // is absent, and the catch at the end then skips the rest of the bind, so the recycled
            // views keep whatever they showed before.
            if (item.getString("ad_img") != null && item.getString("ad_img") != "") {
                ll_layout.visibility = View.GONE
                rl_ad.visibility = View.VISIBLE
                //广告统计
                val pos: Int = item.getInt("ad_pos")
                val map = HashMap<String, String>()
                map.put("ad_id", App.app.adDataBean.dbListAd[pos].adid.toString())
                map.put("adp_id", App.app.adDataBean.dbListAd[pos].ac_id.toString())
                map.put("uid", App.app.userInfo.uid)
                map.put("client", "Android")
                // Seconds rather than milliseconds: 1700000000123 ms becomes "1700000000".
                map.put("access_time", (System.currentTimeMillis() / 1000).toString())
                // This runs on every bind of an ad row, so scrolling away and back to the same ad
                // adds another record.
                App.app.adStatisticsModel.addBgl(map)

                val iv_advertising = holder.getView(R.id.iv_advertising) as ImageView
                val iv_close = holder.getView(R.id.iv_close) as ImageView
                Picasso.with(mContext).load(item.getString("ad_img"))
                        .error(R.drawable.icon_default).into(iv_advertising)
                iv_advertising.setOnClickListener {
                    // The label passed along is "APP_" + dbtitle + "_列表_广告", so the list title
                    // becomes part of the ad's tracking name.
                    BaseAdIntent.goAdInent(mContext, "db", App.app.adDataBean.dbListAd[pos], "APP_" + dbtitle + "_列表_广告")
                }
                iv_close.setOnClickListener {
                    // Uses the position captured when this row was bound, removes that entry from
                    // the backing list, and then redraws the whole list.
                    getDataList().removeAt(position)
                    notifyDataSetChanged()
                }
            } else {
                ll_layout.visibility = View.VISIBLE
                rl_ad.visibility = View.GONE
                val tv_shoulihao: TextView = holder.getView(R.id.tv_shoulihao) as TextView
                val tv_declaration_count: TextView = holder.getView(R.id.tv_declaration_count) as TextView
                val tv_declaration_bed: TextView = holder.getView(R.id.tv_declaration_bed) as TextView
                val tv_num: TextView = holder.getView(R.id.tv_num) as TextView
                val tv_declaration_create: TextView = holder.getView(R.id.tv_declaration_create) as TextView
                val tv_declaration_supplement: TextView = holder.getView(R.id.tv_declaration_supplement) as TextView
                val tv_new_drug: TextView = holder.getView(R.id.tv_new_drug) as TextView
                val tv_copy: TextView = holder.getView(R.id.tv_copy) as TextView
                tv_shoulihao.text = item.getString("guifanqiyezhongbiao")
                // Each count falls back to "0" when its key is missing, so an item without
                // "shenbaonum" shows "申报总数: 0".
                if (item.has("shenbaonum")) {
                    val shenbaonum = item.getString("shenbaonum")
                    tv_declaration_count.text = spannable_joint("申报总数: ", shenbaonum)
                } else tv_declaration_count.text = spannable_joint("申报总数: ", "0")
                if (item.has("shenbaolinchuang")) {
                    val shenbaolinchuang = item.getString("shenbaolinchuang")
                    tv_declaration_bed.text = spannable_joint("申报临床: ", shenbaolinchuang)
                } else tv_declaration_bed.text = spannable_joint("申报临床: ", "0")
                if (item.has("shenbaoshengchan")) {
                    val shenbaoshengchan = item.getString("shenbaoshengchan")
                    tv_declaration_create.text = spannable_joint("申报生产: ", shenbaoshengchan)
                } else tv_declaration_create.text = spannable_joint("申报生产: ", "0")

                if (item.has("pinzhongnum")) {
                    val pinzhongnum = item.getString("pinzhongnum")
                    tv_num.text = spannable_joint("已申报品种总数: ", pinzhongnum)
                } else tv_num.text = spannable_joint("已申报品种总数: ", "0")

                if (item.has("buchongshenqing")) {
                    val buchongshenqing = item.getString("buchongshenqing")
                    tv_declaration_supplement.text = spannable_joint("补充申请: ", buchongshenqing)
                } else tv_declaration_supplement.text = spannable_joint("补充申请: ", "0")

                if (item.has("xinyaoshenqing")) {
                    val xinyaoshenqing = item.getString("xinyaoshenqing")
                    tv_new_drug.text = spannable_joint("新药申请: ", xinyaoshenqing)
                } else tv_new_drug.text = spannable_joint("新药申请: ", "0")

                if (item.has("fangzhishenqing")) {
                    val fangzhishenqing = item.getString("fangzhishenqing")
                    tv_copy.text = spannable_joint("仿制申请: ", fangzhishenqing)
                } else tv_copy.text = spannable_joint("仿制申请: ", "0")


                // A second pass runs only if listBeanList is non-null and non-empty. It overrides
                // the counts filled in above for each field it names.
                if (listBeanList != null) {
                    if (listBeanList?.size!! > 0) {
                        for (i in listBeanList!!.indices) {
                            val field: String? = listBeanList?.get(i)?.field
                            if (listBeanList?.get(i)?.field.equals("name")) {
                                val finalClickText: String = "${listBeanList?.get(i)?.name}查看"
                                val builder = SpannableStringBuilder(finalClickText)
                                val startColor = listBeanList?.get(i)?.name?.length
                                val endColor = listBeanList?.get(i)?.name?.length
                            }
                            // The field name picks the target view, and the mapping is not
                            // one-to-one. "name" goes to the supplement view,
                            // "guifanzhuangtaizhongwen" to the copy view, and both "shenbaonum"
                            // and "qiyemingcheng" to the count view. When two entries hit the same
                            // view, the later entry's listener replaces the earlier one. Fields
                            // not listed here leave the row unchanged.
                            when (field) {
                                "name" -> {
                                    tv_declaration_supplement.text = null
                                    onviewclistenr(tv_declaration_supplement, listBeanList?.get(i))
                                }
                                "xinyaoshenqing" -> {
                                    tv_new_drug.text = null
                                    onviewclistenr(tv_new_drug, listBeanList?.get(i))
                                }
                                "guifanzhuangtaizhongwen" -> {
                                    tv_copy.text = null
                                    onviewclistenr(tv_copy, listBeanList?.get(i))
                                }
                                "shenbaoshengchan" -> {
                                    tv_declaration_create.text = null
                                    onviewclistenr(tv_declaration_create, listBeanList?.get(i))
                                }
                                "shenbaolinchuang" -> {
                                    tv_declaration_bed.text = null
                                    onviewclistenr(tv_declaration_bed, listBeanList?.get(i))
                                }
                                "shenbaonum" -> {
                                    tv_declaration_count.text = null
                                    onviewclistenr(tv_declaration_count, listBeanList?.get(i))
                                }
                                "qiyemingcheng" -> {
                                    tv_declaration_count.text = null
                                    onviewclistenr(tv_declaration_count, listBeanList?.get(i))
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The label is coloured c_99 and the value c_33. For example, "申报总数: " (6 chars) plus "12"
     * gives a span of c_99 over [0,6) and c_33 over [6,8).
     */
    private fun spannable_joint(name: String, varue: String): SpannableStringBuilder {
        val builder: SpannableStringBuilder = SpannableStringBuilder(StringBuffer(name).append(varue).toString())
        val nameSize: Int = name.length
        val stringSize: Int = builder.toString().length
        // Both spans end exclusively, so text typed at either boundary would not pick up a colour.
        // This matters little for a display-only TextView.
        val lackStyleColor: ForegroundColorSpan = ForegroundColorSpan(mContext.resources.getColor(R.color.c_99))
        val lackStyleColor1: ForegroundColorSpan = ForegroundColorSpan(mContext.resources.getColor(R.color.c_33))
        builder.setSpan(lackStyleColor, 0, nameSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(lackStyleColor1, nameSize, stringSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * A rule of 0 means the field is free: the view is only disabled and gets no listener here. A
     * null entry leaves the view enabled with a listener that does nothing. Any other rule makes
     * the view clickable to open the popup.
     */
    private fun onviewclistenr(view: View, data: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean?) {
        val isFree: Boolean = (data != null && data.rule == 0)
        if (isFree) {
            view.isEnabled = false
        } else {
            view.isEnabled = true
            view.setOnClickListener {
                if (data != null) {
                    // The entry is copied into a new TableconfBean, because initPerssionPop and
                    // the popup take that type. The entry's name becomes the label.
                    val item: ConfigViewModel.DataBean.TableconfBean = ConfigViewModel().DataBean().TableconfBean()
                    item.tips = data.tips
                    item.rule = data.rule
                    item.label = data.name
                    item.field = data.field
                    initPerssionPop(item)
                }
            }
        }
    }

    /**
     * Logs a "列表页" event named label + "_查看", tagged with commonId and dbtitle.
     */
    private fun initPerssionPop(item: ConfigViewModel.DataBean.TableconfBean) {
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", StringBuffer(item.label).append("_查看").toString(), commonId, dbtitle)
        // The popup is created only once, with mode 1. If activity is null, it stays null and show
        // is skipped.
        if (perssionPopControl == null) perssionPopControl = activity?.let { PerssionPopControl(it, dbtitle, commonId, 1) }
        perssionPopControl?.show(item)
    }

    /**
     * The caller sets this before binding. Its entries choose which count views become
     * permission-gated tap targets.
     */
    var listBeanList: List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean?>? = null


}
