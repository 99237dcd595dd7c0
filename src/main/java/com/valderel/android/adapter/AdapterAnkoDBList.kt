/*
 * Renders a list of JSON rows. Each row is either an ad banner or a data row whose layout comes
 * from the `tableconf` entries of `baseModel`. For a data row, each entry's `sort` code picks a
 * slot: title, label tags, centre lines, bottom cells or the right-hand text. `strSplit` builds
 * the styled text for a slot. `centerView` and `bottomView` create or reuse a TextView whose id is
 * derived from the field name. `addPopClick` and `initPerssionPop` put entries with a non-zero
 * `rule` behind a login check and a permission popup, and `goDBDetailAct` builds the detail-screen
 * intent. `baseModel`, `dbtitle`, `commonId` and `type` are shared by all these paths and must be
 * assigned before rows are bound.
 */
package com.valderel.android.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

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
import com.valderel.android.ui.danbiao_databse.new_db_detail.DBDetailAct
import com.valderel.android.ui.danbiao_databse.terminal.detail.TerminalDetailAct
import com.valderel.android.ui.login_regist.login.LoginUtil
import com.valderel.android.util.DanweiUtils
import com.valderel.android.util.DensityUtil
import com.valderel.android.util.LogUtil
import com.valderel.android.util.RoundBackgroundColorSpan
import com.valderel.android.util.StringUtils
import com.valderel.android.wight.LabelsView
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText

import java.io.Serializable
import java.util.HashMap
import java.util.regex.Pattern

import org.json.JSONObject

/**
 * Needs an Activity context, because `init` casts `context` to Activity and a non-Activity context
 * throws ClassCastException at construction.
 */
class AdapterAnkoDBList(context: Context) : ListBaseAdapter<JSONObject>(context) {

    /**
     * The row layout is the single resource returned by `initView`, so ad rows and data rows share
     * one layout and toggle sections inside it.
     */
    override fun getLayoutId(): Int {
        return initView()
    }

    /**
     * Used in analytics tags, the ad tracking string, the permission popup and the detail screen's
     * "title" extra.
     */
    var dbtitle: String? = null
    var commonId: String? = null  //列表id
    /**
     * Only passed through to the detail screen as the "type" extra.
     */
    var type: String? = null
    /**
     * Supplies the field list (`tableconf`) and the routing values (`baseconf.only_href`,
     * `baseconf.dbename`) that drive both rendering and navigation. Binding a data row casts
     * `tableconf` to a non-null list, so it must be set first.
     */
    var baseModel: ConfigViewModel.DataBean? = null
    var activity: Activity? = null

    /**
     * Created lazily on the first restricted-field tap and reused afterwards. It keeps the
     * `dbtitle` and `commonId` values from the moment it was created.
     */
    private var perssionPopControl: PerssionPopControl? = null

    init {
        // Kept so that login prompts, the popup and `startActivity` have an Activity to work with.
        activity = context as Activity
        // The returned layout id is discarded here; `getLayoutId` calls `initView` again when the
        // id is needed.
        initView()
    }


    override fun onBindItemHolder(holder: SuperViewHolder?, position: Int) {
        // The clickable region that opens the detail screen. Its listener is set after both
        // branches, so ad rows get it too.
        var layLeft = holder?.getView(R.id.liner_00) as LinearLayout?
        val llContent = holder?.getView(R.id.liner_content) as LinearLayout?
        val rlAd = holder?.getView(R.id.rl_ad) as RelativeLayout?
        val item: JSONObject = dataList[position]
        // A row is an ad row only when `ad_img` is present and non-empty. Otherwise it is rendered
        // from the table configuration.
        if (item.has("ad_img") && item.getString("ad_img") != "") {
            val iv = holder!!.getView(R.id.iv_advertising) as ImageView
            val iv_close = holder.getView(R.id.iv_close) as ImageView
            llContent?.visibility = View.GONE
            rlAd?.visibility = View.VISIBLE
            // `ad_pos` indexes `App.app.adDataBean.dbListAd`, so it must be within that list's
            // range or the lookups below throw.
            var adIndex = item.getInt("ad_pos")


            //广告统计
            val adparam = HashMap<String, Any>()
            // An impression record is sent through `addBgl` every time this row is bound, not once
            // per ad. The access time is in whole seconds.
            adparam.put("ad_id", App.app.adDataBean.dbListAd[adIndex].adid.toString())
            adparam.put("adp_id", App.app.adDataBean.dbListAd[adIndex].ac_id.toString())
            adparam.put("uid", App.app.getUserInfo().uid)
            adparam.put("client", "Android")
            adparam.put("access_time", (System.currentTimeMillis() / 1000).toString())
            App.app.adStatisticsModel.addBgl(adparam)

            // If the image fails to load, `icon_default` is shown instead.
            Picasso.with(mContext).load(item.getString("ad_img")).error(R.drawable.icon_default).into(iv)
            iv.setOnClickListener {
                // The tracking tag embeds the list title; for example, `dbtitle` "X" gives
                // "APP_X_列表_广告".
                BaseAdIntent.goAdInent(mContext,
                        "db",
                        App.app.adDataBean.dbListAd[adIndex],
                        "APP_" + dbtitle + "_列表_广告")
            }
            iv_close.setOnClickListener {
                // Removes the row at the position captured when this row was bound, then redraws
                // the whole list.
                dataList.removeAt(position)
                notifyDataSetChanged()
            }
        } else {
            llContent?.visibility = View.VISIBLE
            rlAd?.visibility = View.GONE
            // Views for the data-row slots. They come from the holder and may be null, hence the
            // null checks before each use.
            var llCenterLeft = holder?.getView(R.id.ll_center_left) as LinearLayout?
            var llBottom = holder?.getView(R.id.ll_bottom) as LinearLayout?
            var labelview_top = holder?.getView(R.id.labelview_top) as LabelsView?
            val tvTitle = holder?.getView(R.id.tv_title) as TextView?
            val tvCRight = holder?.getView(R.id.tv_center_right) as TextView?
            var line = holder?.getView(R.id.view_bottom_line) as View?
            val labels = ArrayList<String>()

            // The cast throws if `baseModel` or its `tableconf` is null, so the configuration must
            // be loaded before the list is shown.
            var sortlist = baseModel?.tableconf as ArrayList<ConfigViewModel.DataBean.TableconfBean>
            // Entries are processed in configuration order. For single-view slots (title and right
            // text), a later entry overwrites an earlier one.
            sortlist.forEachIndexed { index, valueItem ->
                when (valueItem.sort) {
                    "1" -> {
                        var sortType = "1"
                        // Sort "1" is the title: the value alone, in dark text, clickable when the
                        // field is restricted.
                        var strSpan = strSplit(item, valueItem, sortType.toInt())
                        if (tvTitle != null) {
                            tvTitle.setText(strSpan)
                        }
                        if (tvTitle != null) {
                            addPopClick(tvTitle, valueItem)
                        }
                    }
                    "2" -> {
                        // A tag is added only when the item has a non-empty value for the field.
                        if (item.has(valueItem.field) && item.getString(valueItem.field) != "") {
                            var itemJson = item.getString(valueItem.field)
                            //data_content去对比
                            if (valueItem.data_content != null && valueItem.data_content != "") {
                                // With `data_content` present, the raw value is mapped through
                                // `StringUtils.strSplit`. A mapping that yields an empty string
                                // adds no tag.
                                if (StringUtils.strSplit(valueItem.data_content, itemJson) != "") {
                                    labels.add(StringUtils.strSplit(valueItem.data_content, itemJson))
                                }
                            } else {
                                if (itemJson != null && itemJson != "") {
                                    labels.add(itemJson);
                                } else {
                                    if (valueItem.empty_handel == "3"
                                            && valueItem.nodata_content != null
                                            && valueItem.nodata_content != "") {
                                        labels.add(valueItem.nodata_content);
                                    }
                                }
                            }
                        }
                    }
                    "3" -> {
                        var sortType = "3"
                        // Sort "3" lines go into the centre column, one reused TextView per field,
                        // shown as "label:value".
                        var strSpan = strSplit(item, valueItem, sortType.toInt())
                        centerView(llCenterLeft!!, strSpan, valueItem)
                    }
                    "4" -> {
                        var sortType = "4"
                        if (line != null) {
                            // The separator line becomes visible only when a bottom (sort "4")
                            // field is configured.
                            line.setVisibility(View.VISIBLE)
                        }
                        var strSpan = strSplit(item, valueItem, sortType.toInt())
                        bottomView(llBottom!!, strSpan, valueItem)
                    }
                    "5", "6" -> {
                        var sortType = valueItem.sort
                        // Sorts "5" and "6" share the right-hand TextView. "5" gets a ￥ prefix and
                        // "6" is plain, so when both are configured the one later in `tableconf`
                        // is what remains shown.
                        var strSpan = strSplit(item, valueItem, sortType.toInt())
                        if (tvCRight != null) {
                            tvCRight.setText(strSpan)
                        }
                        if (tvCRight != null) {
                            addPopClick(tvCRight, valueItem)
                        }
                    }
                    else -> {

                    }
                }
            }
            // The tag strip is shown only when at least one tag was collected, and hidden
            // otherwise.
            if (labels.size > 0) {
                if (labelview_top != null) {
                    labelview_top.setLabels(labels)
                }
                if (labelview_top != null) {
                    labelview_top.setVisibility(View.VISIBLE)
                }
            } else {
                if (labelview_top != null) {
                    labelview_top.setVisibility(View.GONE)
                }
            }
        }
        // Opening the detail screen needs a login. Any exception thrown while building or starting
        // the intent is logged.
        layLeft?.setOnClickListener {
            if (!LoginUtil.isLogin()) {
                LoginUtil.checkLogin(activity)
            } else {
                try {
                    goDBDetailAct(item, position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    //列表拼接文案
    private fun strSplit(strJson: JSONObject, tableconf: ConfigViewModel.DataBean.TableconfBean, typeStr: Int): SpannableString? {
        // Returns null when `typeStr` matches no branch, or for type 5 with an empty value.
        var strSpan: SpannableString? = null
        // A non-zero `rule` marks a restricted field. Its value is never shown, only a prompt that
        // opens the permission popup.
        if (tableconf.rule != 0) {
            // Right-hand slots show just the label in the main colour. Other slots show
            // "label:查看", e.g. label "价格" gives "价格:查看", with chars 0–2 grey and 2–5 in the main
            // colour.
            if (typeStr == 5 || typeStr == 6) {
                strSpan = SpannableString(tableconf.label.toString())
                strSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.maintain_color)), 0, (tableconf.label.toString()).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                var str = StringBuffer(tableconf.label.toString()).append(":查看").toString()
                strSpan = SpannableString(str)
                strSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_99)), 0, tableconf.label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                strSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.maintain_color)), tableconf.label.length, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            // With rule 0, the label starts empty and stays empty when the field is missing from
            // the item.
            var label: String = ""
            if (strJson.has(tableconf.field)) {
                var strField = strJson.getString(tableconf.field)
                var strFieldNew = ""
                // A non-empty `data_content` remaps the raw value, but only a non-empty mapping
                // replaces it.
                if (tableconf.data_content != null && tableconf.data_content.length != 0) {
                    strFieldNew = StringUtils.strSplit(tableconf.data_content, strField)
                    if (strFieldNew.length > 0) {
                        strField = strFieldNew
                    }
                }

                //是否为金额类型
                if (tableconf.thousands == 1) {
                    var label_money: String? = null
                    try {
                        label_money = DanweiUtils.moneyTransition(strField)
                        if (label_money != null && label_money != "") {
                            strField = label_money
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                label = strField
                LogUtil.e("label--->" + label)
            }
            // An empty value is replaced by `nodata_content` only when `empty_handel` is "3".
            // Otherwise it stays empty.
            if (label == "") {
                if (tableconf.nodata_content != null && tableconf.empty_handel == "3") {
                    label = tableconf.nodata_content
                }
            }
            when (typeStr) {
                1 -> {
                    // Title style: the whole value in colour c_33.
                    strSpan = SpannableString(label)
                    strSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_33)), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                3, 4 -> { // 正常字段
                    // Reads `only_href` so the counterfeit badge applies only to the "ypzl"
                    // database.
                    var rule: String? = ""
                    if (baseModel != null) {
                        if (baseModel!!.baseconf != null) {
                            rule = baseModel!!.baseconf.only_href
                        }
                    }

                    var certificationStr = ""
                    // For the "manufacturer" field of "ypzl", an item whose `fake` field equals
                    // "假冒" gets a " 被假冒" badge appended.
                    if (rule == "ypzl" && tableconf.field == "manufacturer") {
                        if (strJson.optString("fake", "") == "假冒") {
                            certificationStr = " 被假冒"
                        }
                    }
                    // The text becomes "label:value". Grey covers only the label characters, so
                    // the colon is drawn in c_33; e.g. "厂家" and "A" give "厂家:A", with 0–2 grey and
                    // 2–4 dark.
                    label = tableconf.label + ":" + label
                    if (certificationStr != "") {
                        var strNew = StringBuffer(label).append(certificationStr).toString()
                        strSpan = SpannableString(strNew)
                        strSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_99)), 0, tableconf.label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        strSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_33)), tableconf.label.length, strNew.length - certificationStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The badge covers the last `certificationStr.length` characters and is
                        // drawn with a rounded background (c_52) and white text.
                        strSpan.setSpan(RoundBackgroundColorSpan(30, 5, 22, ContextCompat.getColor(mContext, R.color.white), ContextCompat.getColor(mContext, R.color.c_52)), strNew.length - certificationStr.length, strNew.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        strSpan = SpannableString(label)
                        strSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_99)), 0, tableconf.label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        strSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_33)), tableconf.label.length, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                5 -> {
                    // The ￥ prefix is added only to a non-empty value. An empty value leaves the
                    // result null.
                    if (label != "") {
                        label = StringBuffer("￥").append(label).toString()
                        strSpan = SpannableString(label)
                    }
                }
                6 -> {
                    strSpan = SpannableString(label)
                }
            }
        }


        return strSpan
    }


    //right tv pop
    private fun addPopClick(textView: TextView, item: ConfigViewModel.DataBean.TableconfBean) {
        // A restricted field becomes clickable and opens the popup after a login check. An
        // unrestricted one is disabled, so it does not react to taps.
        if (item.rule != 0) {
            textView.isEnabled = true
            textView.setOnClickListener { view: View? ->
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(activity)
                } else {
                    initPerssionPop(item)
                }

            }
        } else {
            textView.isEnabled = false
        }
    }

    private fun initPerssionPop(item: ConfigViewModel.DataBean.TableconfBean) {
        // Logs a "label_查看" event, then shows the shared popup for this field.
        if (item.rule != 0) {
            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", StringBuffer(item.label).append("_查看").toString(), commonId, dbtitle)
            if (perssionPopControl == null) {
                // `activity` is never null after `init`, so the popup is built on the first call.
                perssionPopControl = activity?.let {
                    PerssionPopControl(it, dbtitle, commonId.toString(), 1)
                }
            }
            perssionPopControl?.show(item)
        }
    }

    private fun centerView(llCenterLeft: LinearLayout, strSpan: SpannableString?, fieldBean: ConfigViewModel.DataBean.TableconfBean): TextView {
        var tvCenter: TextView? = null
        // Looks up an existing child by the id derived from the field name. Each field therefore
        // gets one TextView per container, reused on later binds.
        if (llCenterLeft.findViewById<View>(letterToNumber(fieldBean.field!!)) != null) {
            tvCenter = llCenterLeft.findViewById<View>(letterToNumber(fieldBean.field!!)) as TextView
        } else {
            tvCenter = TextView(llCenterLeft.context)
            tvCenter.id = letterToNumber(fieldBean.field!!)
            tvCenter.setTextColor(mContext.getResources().getColor(R.color.c_33))
            // A text size of 14sp is converted to pixels and applied in PX units, and
            // end-ellipsizing keeps it to one line.
            tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.sp2px(mContext, 14f).toFloat())
            tvCenter.isSingleLine = true
            tvCenter.setMaxEms(16)
            tvCenter.maxLines = 1
            tvCenter.ellipsize = TextUtils.TruncateAt.END
            tvCenter.setPadding(0, DensityUtil.dp2px(mContext, 2.5f), 25, 0)
            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tvCenter.layoutParams = params
            // The click behaviour is attached only when the TextView is created; later binds only
            // change its text.
            addPopClick(tvCenter, fieldBean)
            llCenterLeft.addView(tvCenter, params)
        }

        // 含分子式的内容按富文本渲染
        if (strSpan!!.indexOf("分子式") != -1) {
            // RichText needs its cache directory initialised before rendering.
            RichText.initCacheDir(mContext)
            tvCenter!!.visibility = View.VISIBLE
            // The span's plain string is rendered as rich text, so the colour spans built by
            // `strSplit` are not used here.
            RichText.from(strSpan.toString()).scaleType(ImageHolder.ScaleType.fit_center).into(tvCenter)
        } else {
            tvCenter.text = strSpan
        }
        return tvCenter
    }

    /**
     * Bottom cells share the row width equally (weight 1). The first cell added is left-aligned
     * and every later one is right-aligned.
     */
    private fun bottomView(llBottom: LinearLayout, strSpan: SpannableString?, fieldBean: ConfigViewModel.DataBean.TableconfBean): TextView {
        var tvbottom: TextView? = null
        if (llBottom.findViewById<View>(letterToNumber(fieldBean.field!!)) != null) {
            tvbottom = llBottom.findViewById<View>(letterToNumber(fieldBean.field!!)) as TextView
        } else {
            tvbottom = TextView(llBottom.context)
            tvbottom.id = letterToNumber(fieldBean.field!!)
            tvbottom.setTextColor(mContext.getResources().getColor(R.color.c_33))
            tvbottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.sp2px(mContext, 14f).toFloat())
            tvbottom.isSingleLine = true
            tvbottom.setMaxEms(16)
            tvbottom.maxLines = 1
            tvbottom.ellipsize = TextUtils.TruncateAt.END
            tvbottom.setPadding(0, DensityUtil.dp2px(mContext, 12f), 0, 0)
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.weight = 1f
            if (llBottom.childCount > 0) {
                tvbottom.gravity = Gravity.RIGHT
            }
            tvbottom.layoutParams = params
            addPopClick(tvbottom, fieldBean)
            llBottom.addView(tvbottom, params)
        }
        // Despite its name, this variable reads `dbename`. The value "basicdir" switches the cell
        // to HTML rendering.
        var only_href: String? = null
        if (baseModel != null) {
            if (baseModel!!.baseconf != null) {
                only_href = baseModel!!.baseconf.dbename
            }
        }
        if (only_href == "basicdir") {   // 医保库词条html
            // API 24 and later use the flag-taking `fromHtml` with legacy mode, and older versions
            // use the one-argument form. Either way, the spans are dropped because only the string
            // is parsed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvbottom!!.setText(Html.fromHtml(strSpan.toString(), Html.FROM_HTML_MODE_LEGACY))
            } else {
                tvbottom!!.setText(Html.fromHtml(strSpan.toString()))
            }
        } else {
            tvbottom!!.setText(strSpan)
        }

        return tvbottom
    }

    private fun goDBDetailAct(strJson: JSONObject, position: Int) {


        //点击item
        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("列表页", "点击列表", commonId.toString(), dbtitle.toString())
        //matomo analytic
        AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button","APP_" + dbtitle + "_列表页_详情", strJson.optString("id", ""))

        val intent: Intent
        //终端的
        var onlyHrefTerminal = baseModel?.baseconf?.only_href
        // "terminal" databases open TerminalDetailAct with the drug name and company extras. All
        // others open DBDetailAct.
        if (onlyHrefTerminal == "terminal") {
            intent = Intent(mContext, TerminalDetailAct::class.java)
            intent.putExtra("drug_name", strJson.optString("drug_name", ""))
            intent.putExtra("standard_ent_name", strJson.optString("standard_ent_name", ""))
        } else {
            intent = Intent(mContext, DBDetailAct::class.java)
        }

        // The detail screen receives `dbename` as "href" and `only_href` as "allhref", along with
        // the list id, type and title.
        val strLC = baseModel?.baseconf?.dbename
        intent.putExtra("href", strLC)
        val only_href = baseModel?.baseconf?.only_href
        intent.putExtra("allhref", only_href)
        intent.putExtra("commonId", commonId)
        intent.putExtra("type", type)
        intent.putExtra("title", dbtitle)

        val onlyhref = baseModel?.baseconf?.only_href
        if (onlyhref == "zhaobiaoxinxi") {
            intent.putExtra("first", strJson.optString("first", ""))
        }

        if (baseModel?.baseconf?.only_href == "linchuangshiyan") {
            intent.putExtra("me_id", strJson.optString("me_id", ""))
            // "down" is true when the item's `down` field is non-empty.
            var down = strJson.optString("down", "") != ""
            intent.putExtra("down", down)
        }
        // Passes the whole configuration object to the detail screen, so ConfigViewModel.DataBean
        // must be Serializable.
        intent.putExtra("configView", baseModel as Serializable)
        intent.putExtra("detail_id", strJson.optString("id", ""))

        if (strJson.has("country")) {
            //国家的id
            try {
                // Only optional-minus-plus-digits strings count as a country id: "-12" gives -12
                // and "CN" gives 0. A digit string too large for Int throws in `toInt`; the
                // exception is caught and no country extra is added.
                var pattern = Pattern.compile("^-?\\d+$")
                var str = strJson.getString("country")
                var matcher = pattern.matcher(str)
                if (matcher.matches()) {
                    intent.putExtra("detail_country", str.toInt())
                } else {
                    intent.putExtra("detail_country", 0)
                }
            } catch (e: Exception) {

            }
        }

        val only_href_dlcg = baseModel?.baseconf?.only_href
        // For "dailiangcaigounew", item fields are copied into `dlcg_`-prefixed extras, with ""
        // for any that are absent.
        if (only_href_dlcg == "dailiangcaigounew") {
            var name = strJson.optString("name", "")
            var guige = strJson.optString("guige", "")
            var baozhuangguige = strJson.optString("baozhuanguige", "")
            var packaging = strJson.optString("packaging", "")
            var feiyong = strJson.optString("feiyong", "")
            var shengchanqiye = strJson.optString("shengchanqiye", "")
            var type = strJson.optString("type", "")
            intent.putExtra("dlcg_name", name)
            intent.putExtra("dlcg_guige", guige)
            intent.putExtra("dlcg_baozhuanguige", baozhuangguige)
            intent.putExtra("dlcg_packaging", packaging)
            intent.putExtra("dlcg_feiyong", feiyong)
            intent.putExtra("dlcg_shengchanqiye", shengchanqiye)
            intent.putExtra("dlcg_type", type)
        }


        activity?.startActivity(intent)
    }

    /**
     * Returns the sum of each character code times its index, so the first character always
     * contributes 0. For example, "ab" gives 97*0 + 98*1 = 98, and any one-character field gives
     * 0.
     */
    fun letterToNumber(letter: String): Int {
        var number = 0
        val chars = letter.toCharArray()
        for (i in chars.indices) {
            number = number + chars[i].toInt() * i
        }
        return number
    }

    fun initView(): Int {
        // Every row, ad or data, uses the `item_layout1` layout.
        return R.layout.item_layout1
    }

}
