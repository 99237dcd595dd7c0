/*
 * Binds rows of JSON objects into a list that mixes ad rows and declaration-statistics rows. The
 * item's ad_img value decides which of two layouts in the same row is shown. Ad rows record an
 * impression through the app's ad statistics model, load the image with Picasso and handle clicks
 * and closing. Statistic rows fill labelled counters. When listBeanList is set, any counter whose
 * key it names has its text cleared and is then enabled or disabled by rule; a click logs
 * analytics and opens a shared permission popup.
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
import com.valderel.android.util.LogUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * The context is cast to Activity, so callers must pass an Activity or null; commonId and dbtitle
 * are passed on to analytics, ad clicks and the popup.
 */
class AdapterDataBaseRegistNameResutl(context: Context?, private val commonId: String, private val dbtitle: String) :
        ListBaseAdapter<JSONObject>(context) {
    /**
     * Created lazily by initPerssionPop and reused for every later click, so all rows share one
     * popup.
     */
    private var perssionPopControl: PerssionPopControl? = null
    private val activity: Activity? = context as Activity?
    var listBeanList: List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>? = null

    /**
     * Both layouts live in every row, and each branch sets both visibilities, because a recycled
     * holder may still show the other layout.
     */
    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val item = dataList[position]!!
        var ll_layout = holder.getView(R.id.ll_layout) as LinearLayout
        var ll_ad = holder.getView(R.id.rl_ad) as RelativeLayout
        try {

            // getString throws JSONException for a missing key, which is caught at the end of this
            // method; an empty ad_img string takes the statistics branch.
            if (item.getString("ad_img") != null && !item.getString("ad_img").equals("")) {
                ll_layout.setVisibility(View.GONE)
                ll_ad.setVisibility(View.VISIBLE)
                // ad_pos indexes the database ad list held by App, and the same index is read
                // again inside the click listener.
                val pos = item.getInt("ad_pos")
                val map = HashMap<String, Any>()
                map["ad_id"] = App.app.getAdDataBean().getDbListAd().get(pos).adid.toString()
                map["adp_id"] = App.app.getAdDataBean().getDbListAd().get(pos).ac_id.toString()
                map["uid"] = App.app.getUserInfo().uid
                map["client"] = "Android"
                // The timestamp is in whole seconds, so 12345678 ms becomes "12345".
                map["access_time"] = (System.currentTimeMillis() / 1000).toString()
                LogUtil.e("--map-->$map")
                // An entry is added every time this row is bound, so scrolling an ad row back into
                // view records it again.
                App.app.adStatisticsModel.addBgl(map)
                LogUtil.e("--holder--->" + holder.getAdapterPosition() + "--size-->" + App.app.adStatisticsModel.bgl.size);
                val iv_advertising = holder.getView(R.id.iv_advertising) as ImageView
                val iv_close = holder.getView(R.id.iv_close) as ImageView
                // Any load failure shows icon_default instead.
                Picasso.with(mContext).load(item.getString("ad_img")).error(R.drawable.icon_default).into(iv_advertising)
                iv_advertising.setOnClickListener { BaseAdIntent.goAdInent(mContext, "db", App.app.getAdDataBean().getDbListAd().get(pos), "APP_" + dbtitle + "_列表_广告") }
                // Closing removes the row captured at bind time and redraws the whole list.
                iv_close.setOnClickListener {
                    dataList.removeAt(position)
                    notifyDataSetChanged()
                }
            } else {
                ll_ad.setVisibility(View.GONE)
                ll_layout.setVisibility(View.VISIBLE)
                val tv_shoulihao = holder.getView(R.id.tv_shoulihao) as TextView
                val tv_num = holder.getView(R.id.tv_num) as TextView
                val tv_declaration_count = holder.getView(R.id.tv_declaration_count) as TextView
                val tv_declaration_bed = holder.getView(R.id.tv_declaration_bed) as TextView
                val tv_declaration_create = holder.getView(R.id.tv_declaration_create) as TextView
                val tv_declaration_supplement = holder.getView(R.id.tv_declaration_supplement) as TextView
                val tv_new_drug = holder.getView(R.id.tv_new_drug) as TextView
                val tv_copy = holder.getView(R.id.tv_copy) as TextView


                // From here every counter uses spannable_joint; a missing key shows "0" instead of
                // throwing.
                tv_shoulihao!!.text = item.getString("guifanname")
                if (item.has("shenbaonum")) {

                    val string = item.getString("shenbaonum")

                    tv_declaration_count.text = spannable_joint("申报总数: ", string)
                } else {

                    tv_declaration_count.text = spannable_joint("申报总数: ", "0")
                }
                if (item.has("shenbaolinchuang")) {
                    val string = item.getString("shenbaolinchuang")

                    tv_declaration_bed.text = spannable_joint("申报临床: ", string)
                } else {
                    tv_declaration_bed.text = spannable_joint("申报临床: ", "0")
                }
                if (item.has("shenbaoshengchan")) {
                    val string = item.getString("shenbaoshengchan")

                    tv_declaration_create.text = spannable_joint("申报生产: ", string)
                } else {

                    tv_declaration_create.text = spannable_joint("申报生产: ", "0")
                }

                if (item.has("buchongshenqing")) {
                    val string = item.getString("buchongshenqing")

                    tv_declaration_supplement.text = spannable_joint("补充申请: ", string)
                } else {

                    tv_declaration_supplement.text = spannable_joint("补充申请: ", "0")
                }
                if (item.has("changjianum")) {
                    val string = item.getString("changjianum")

                    tv_num.text = spannable_joint("已申报厂家数: ", string)
                } else {
                    tv_num.text = spannable_joint("已申报厂家数: ", "0")
                }

                if (item.has("xinyaoshenqing")) {
                    val string = item.getString("xinyaoshenqing")

                    tv_new_drug.text = spannable_joint("新药申请: ", string)
                } else {

                    tv_new_drug.text = spannable_joint("新药申请: ", "0")
                }
                if (item.has("fangzhishenqing")) {
                    val string = item.getString("fangzhishenqing")

                    tv_copy.text = spannable_joint("仿制申请: ", string)
                } else {
                    tv_copy.text = spannable_joint("仿制申请: ", "0")
                }

                // Runs after all texts are set, so a listed field overrides the value just written
                // with empty text plus its click behaviour.
                if (listBeanList != null && listBeanList!!.size > 0) {
                    val size = listBeanList!!.size
                    for (i in 0 until size) {
                        val field = listBeanList?.get(i)?.field
                        if (listBeanList?.get(i)?.field.equals("name")) {
                            val s = listBeanList?.get(i)?.name + "查看"
                            val spannableStringBuilder = SpannableStringBuilder(s)
                            listBeanList?.get(i)?.name?.length
                            listBeanList?.get(i)?.name?.length
                        }
                        if (field != null) {
                            // Only the seven keys below are matched; tv_num and any other field
                            // name are left as written above.
                            when (field) {
                                "name" -> {
                                    // Clearing the text leaves the view as only a tap target for
                                    // the permission popup.
                                    tv_shoulihao.text = null
                                    onviewclistenr(tv_shoulihao, listBeanList?.get(i))
                                }
                                "shenbaonum" -> {
                                    tv_declaration_count.text = null
                                    onviewclistenr(tv_declaration_count, listBeanList?.get(i))
                                }
                                "shenbaolinchuang" -> {
                                    tv_declaration_bed.text = null
                                    onviewclistenr(tv_declaration_bed, listBeanList?.get(i))
                                }
                                "shenbaoshengchan" -> {
                                    tv_declaration_create.text = null
                                    onviewclistenr(tv_declaration_create, listBeanList?.get(i))
                                }
                                "buchongshenqing" -> {
                                    tv_declaration_supplement.text = null
                                    onviewclistenr(tv_declaration_supplement, listBeanList?.get(i))
                                }
                                "xinyaoshenqing" -> {
                                    tv_new_drug.text = null
                                    onviewclistenr(tv_new_drug, listBeanList?.get(i))
                                }
                                "fangzhishenqing" -> {
                                    tv_copy.text = null
                                    onviewclistenr(tv_copy, listBeanList?.get(i))
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // Binding stops at the failing key, so the views keep whatever was set before the
            // exception.
            e.printStackTrace()
        }
    }

    /**
     * Joins a label and a value into one string and colours them separately.
     */
    private fun spannable_joint(name: String, varue: String): SpannableStringBuilder {
        val stringBuffer = StringBuffer(name)
        stringBuffer.append(varue)
        val builder = SpannableStringBuilder(stringBuffer.toString())
        // The label span covers [0, name.length); with a 6-character label and value "12" that is
        // [0, 6).
        builder.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_99)), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The value span runs from the end of the label to the end of the text, here [6, 8).
        builder.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.c_33)), name.length, builder.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * A rule of 0 disables the view without attaching a listener; any other rule, or a null key,
     * enables it, but a click does nothing when key is null.
     */
    private fun onviewclistenr(view: View, key: ConfigViewModel.DataBean.NorulesBean.NoPerssionBean?) {
        // When isEnabled is false, an earlier listener on a recycled view is not called.
        if (key != null && key.rule == 0) {
            view.isEnabled = false
        } else {
            view.isEnabled = true
            // The listener captures key, so each counter opens the popup with its own entry.
            view.setOnClickListener {
                if (key != null) {
                    val stringBuffer = StringBuffer(key.name)
                    stringBuffer.append("_查看")
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", stringBuffer.toString(), commonId.toString(), dbtitle.toString())

                    // Copies the entry's tips, rule, name and field into a TableconfBean, the type
                    // the popup's show method takes; name becomes label.
                    val bean = ConfigViewModel().DataBean().TableconfBean()
                    bean.tips = key.tips
                    bean.rule = key.rule
                    bean.label = key.name
                    bean.field = key.field

                    initPerssionPop(bean)
                }
            }
        }
    }

    /**
     * If activity is null, no popup is created, and show is skipped through the safe call.
     */
    private fun initPerssionPop(item: ConfigViewModel.DataBean.TableconfBean) {
        // The popup is built only once, with the dbtitle and commonId of this adapter, and then
        // reused for every click.
        if (perssionPopControl == null)
            perssionPopControl = activity?.let { PerssionPopControl(it, dbtitle, commonId, 1) }
        perssionPopControl?.show(item)
    }

    /**
     * Both the ad layout and the statistics layout come from this single row layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_regist_database_second
    }

    companion object {
        const val TYPE_LEVEL_ZERO = 1
        const val TYPE_LEVEL_ONE = 2
    }
}
