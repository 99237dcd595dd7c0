/*
 * Renders a record's detail fields as rows of one list. Each row shows a value as plain text, a
 * tappable label, link spans, rich HTML, an embedded web page or a remote image. setDataList drops
 * rows that are set to hide when empty, and onBindItemHolder hands every level-one row to
 * bindLevel1Item. bindLevel1Item resets the reused views and chooses a branch from empty_handel,
 * rule, strtype and url, delegating to setStrTypeText or setValue. For some href values it then
 * may replace the value with a locked action taken from originData's permission_info. href and
 * originData are read at bind time, so they should be set before rows bind; clicks go to the
 * OnDBDetailClickListener built in init, to PerssionPopControl or to PopContractVipShow popups.
 */
package com.valderel.android.adapter

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.hjq.permissions.XXPermissions
import com.squareup.picasso.Picasso
import com.valderel.android.R
import com.valderel.android.adapter.base.BaseMultiAdapter
import com.valderel.android.adapter.base.MultiItemEntity
import com.valderel.android.adapter.base.SuperViewHolder
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.NavDBModel
import com.valderel.android.pop.PerssionPopControl
import com.valderel.android.pop.PopContractVipShow
import com.valderel.android.ui.danbiao_databse.new_db_detail.DBDetailAct
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.adapter_interface.DBDetailCLick
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.adapter_interface.OnDBDetailClickListener
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.LogUtil
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.StringUtils
import com.valderel.android.util.ToastUtils
import com.valderel.android.util.Util
import com.valderel.android.web.RichWeview
import com.valderel.android.wight.popwindow.PopWindow
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.callback.ImageFixCallback
import com.zzhoujay.richtext.callback.OnImageClickListener

import org.json.JSONException
import org.json.JSONObject

/**
 * commonId and dbtitle identify the open record and are passed into every analytics event, popup
 * and navigation started from a row.
 */
class DBDetailAdapter(
    activity: Activity?,
    private var commonId: String,
    private var dbtitle: String
) : BaseMultiAdapter<MultiItemEntity>(activity) {
    /**
     * Created lazily by initPerssionPop on the first gated click and then reused, so it keeps the
     * commonId and dbtitle from that moment.
     */
    private var perssionPopControl: PerssionPopControl? = null
    /**
     * Nullable host screen; popups and navigation receive it as is, while initPerssionPop and the
     * copy handler use activity!! and throw when it is null.
     */
    private var activity: Activity? = activity
    var isShowTopView = true
    /**
     * Identifies the kind of database being shown; it is compared with "foreign", "cpg", "zhuce"
     * and "martindale" to switch per-database behaviour.
     */
    var href: String? = null
    /**
     * Stays null when no activity was given; every call through it uses ?., so link, image and
     * span taps then do nothing.
     */
    private var mOnDBDetailClickListener: OnDBDetailClickListener? = null
    /**
     * Raw response JSON; bindLevel1Item reads data.permission_info from it only when href is
     * "foreign" or "cpg".
     */
    var originData: JSONObject? = null
    /**
     * Removes rows through the iterator, so the caller's collection is itself changed; a null list
     * throws, and any element that is not an InfoconfBean fails the cast.
     */
    override fun setDataList(list: MutableCollection<MultiItemEntity>?) {
        val msgIter = list!!.iterator()
        while (msgIter.hasNext()) {
            val obj = msgIter.next() as ConfigViewModel.DataBean.InfoconfBean

            // Only empty_handel "2" hides an empty row, e.g. a row with detail_value "" is
            // removed; "1" and "3" rows with empty values are kept and handled in bindLevel1Item.
            if (obj.empty_handel == "2" && (obj.detail_value == null || obj.detail_value.isEmpty())) {
                msgIter.remove()
            }
        }
        super.setDataList(list)
    }

    init {
        // The click listener is built once from the constructor values, so later changes to
        // commonId inside initPerssionPop do not reach it.
        mOnDBDetailClickListener = if (activity != null) DBDetailCLick(
            commonId,
            dbtitle,
            activity
        ) else null
        // Only one view type is registered, so every row inflates item_db_detail.
        addItemType(TYPE_LEVEL_ONE, R.layout.item_db_detail)
    }



    /**
     * Rows whose itemType is null or not TYPE_LEVEL_ONE are not bound, and their holder keeps
     * whatever it showed before.
     */
    override fun onBindItemHolder(
        holder: SuperViewHolder,
        position: Int
    ) {
        val item = dataList[position] as MultiItemEntity?
        when (item?.itemType) {
            TYPE_LEVEL_ONE -> bindLevel1Item(
                holder,
                position,
                item as ConfigViewModel.DataBean.InfoconfBean
            )
        }
    }

    /**
     * Branch order decides the look: empty handling comes first, then rule, then strtype "4", then
     * url; the permission check at the end can still override the value unless an early branch
     * returned.
     */
    private fun bindLevel1Item(
        holder: SuperViewHolder,
        position: Int,
        item: ConfigViewModel.DataBean.InfoconfBean
    ) {
        holder.getView<View>(R.id.view)
        val tv_name = holder.getView<TextView>(R.id.tv_name)

        val tv_vaule = holder.getView<TextView>(R.id.tv_vaule)
        val relat01 = holder.getView<RelativeLayout>(R.id.relate_01)
        val relate_02 = holder.getView<RelativeLayout>(R.id.relate_02)
        val img_structpicture = holder.getView<ImageView>(R.id.img_structpicture)
        val tv_name02 = holder.getView<TextView>(R.id.tv_name02)
        var ll_web = holder.getView<LinearLayout>(R.id.ll_web)
        var ll_web_container = holder.getView<LinearLayout>(R.id.ll_web_container)
        // Holders are recycled, so both web containers are emptied and hidden and the text row is
        // restored; without this a row could show a previous row's page or image.
        ll_web_container.visibility = View.GONE
        ll_web.removeAllViews()
        ll_web.visibility = View.GONE
        relat01.visibility = View.VISIBLE
        relate_02.visibility = View.GONE
        // The whole item is serialized only for the log line below.
        val json = JsonUtils.objectToJson(item)
        LogUtil.e("item--->$json")
        // When the label is the fixed source-file label and jump_id is set and not "0", a
        // different fixed title is shown; the url "5" branch of setValue uses the same jump_id
        // test to make the row open another record.
        if (("来源文件" == item.label) && (!TextUtils.isEmpty(item.jump_id)) && (item.jump_id != "0")) {
            tv_name.setText("招标动态")
        } else {
            tv_name.setText(item.label)
        }

        // empty_handel "1" with a null or empty value shows a fixed consult label in the link
        // colour; tapping it logs an event and opens the consulting popup, and the early return
        // skips the permission override.
        if (item.empty_handel == "1" && (item.detail_value == null || item.detail_value.isEmpty())) {
            tv_vaule.setText("咨询")
            tv_vaule.setTextColor(mContext!!.resources.getColor(R.color.maintain_color))
            tv_vaule.setEnabled(true)
            tv_vaule.setTextIsSelectable(false)
            onViewListenerAboutConsultingService(tv_vaule, item)
            return
        } else if (item.empty_handel == "3" && (item.detail_value == null || item.detail_value.isEmpty()) && item.nodata_content != null) {
            tv_vaule.setText(item.nodata_content)
            tv_vaule.setTextColor(mContext!!.resources.getColor(R.color.c_33))
            // Disabling the view stops a click listener left over from a previous binding from
            // firing.
            tv_vaule.setEnabled(false)
            tv_vaule.setTextIsSelectable(false)
            return
        }else if(item.rule != 0){
            tv_vaule.setText("查看")
            tv_vaule.setTextColor(mContext!!.resources.getColor(R.color.maintain_color))
            tv_vaule.setEnabled(true)
            tv_vaule.setTextIsSelectable(false)
            onviewclistenr(tv_vaule, item)
        } else  if (item.strtype== "4") {
            setStrTypeText(
                item,
                tv_vaule,
                ll_web,
                relat01,
                relate_02,
                tv_name02,
                img_structpicture,
                ll_web_container
            )


        } else if (item.url == null) {
            setStrTypeText(
                item,
                tv_vaule,
                ll_web,
                relat01,
                relate_02,
                tv_name02,
                img_structpicture,
                ll_web_container
            )

        } else {
            //链接
            setValue(tv_vaule, item)
        }

        // For these two hrefs, a permission_info entry keyed by this row's field with permission
        // false turns the value into a view label; tapping it shows popshow3 with the server's msg
        // and action.
        if (href == "foreign"||href == "cpg") {
            // Missing data or permission_info objects, or an entry lacking permission, msg or
            // action, throw JSONException; the catch leaves the row exactly as bound above.
            try {
                if ((originData != null)) {
                    val data2 = originData?.getJSONObject("data")
                    if ((data2 != null)) {
                        val permissionObject = data2.getJSONObject("permission_info")
                        val iterator = permissionObject.keys()
                        // Scanning all keys works like a lookup by item.field; a matching entry
                        // whose permission is true leaves the row unchanged.
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            if (key == item.field) {
                                val permissitem_jsonobject = permissionObject.getJSONObject(key);
                                val permission = permissitem_jsonobject.getBoolean("permission");
                                val msg = permissitem_jsonobject.getString("msg");
                                val action = permissitem_jsonobject.getInt("action");
                                if (!permission) {
                                    tv_vaule.setText("查看")
                                    tv_vaule.setTextColor(mContext!!.resources.getColor(R.color.maintain_color))
                                    tv_vaule.setEnabled(true)
                                    tv_vaule.setTextIsSelectable(false)
                                    tv_vaule.setOnClickListener(null)
                                    onviewclistenr4(tv_vaule, item.label, msg, action)
                                    return
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }

    }

    /**
     * On tap, logs the label plus a view suffix as an event for this record and then opens the
     * permission popup for this item.
     */
    private fun onviewclistenr(
        tv_vaule: View,
        item: ConfigViewModel.DataBean.InfoconfBean
    ) {
        tv_vaule.setOnClickListener(View.OnClickListener {
            AnalyticsStaticInnerSingleton.getInstance()
                .addAnalytics(
                    "详情页",
                    StringBuffer(item.label).append("_查看").toString(), commonId, dbtitle
                )
            initPerssionPop(item)
        })
    }

    /**
     * On tap, logs the label plus a consult suffix as an event and opens the consulting-service
     * popup on the host activity.
     */
    private fun onViewListenerAboutConsultingService(
        tv_vaule: View,
        item: ConfigViewModel.DataBean.InfoconfBean
    ) {
        tv_vaule.setOnClickListener(View.OnClickListener {
            AnalyticsStaticInnerSingleton.getInstance()
                .addAnalytics(
                    "详情页",
                    StringBuffer(
                        item.label
                    ).append(
                        "_咨询"
                    ).toString(), commonId, dbtitle
                )
            PopContractVipShow.consultingServicePopShow(activity)
        })
    }

    companion object {
        const val TYPE_LEVEL_ONE = 1
    }

    /**
     * The popup is created once and then shown for each item; activity!! throws if the adapter has
     * no activity.
     */
    private fun initPerssionPop(
        item: ConfigViewModel.DataBean.InfoconfBean
    ) {
        if (perssionPopControl == null) {
            if (commonId == null) {
                commonId = ""
            }
            perssionPopControl = PerssionPopControl(activity!!, dbtitle, commonId, 1)
        }
        perssionPopControl!!.show(item)

    }

    /**
     * On tap, opens the VIP popup for the given field first and then logs a view event for it.
     */
    private fun onviewclistenr2(datail1: View, field: String) {
        datail1.setOnClickListener {
            PopContractVipShow.popshow(activity, commonId, dbtitle, "详情页", field)
            AnalyticsStaticInnerSingleton.getInstance()
                .addAnalytics(
                    "详情页",
                    StringBuffer(field).append("_查看").toString(), commonId, dbtitle
                )


        }


    }

    /**
     * Used by the permission override: the popup receives the server message and action code, and
     * the same view event as onviewclistenr is logged.
     */
    private fun onviewclistenr4(datail1: View, field: String, msg: String, permission_action: Int) {
        datail1.setOnClickListener {
            PopContractVipShow.popshow3(
                activity,
                commonId,
                dbtitle,
                "详情页",
                field,
                msg,
                permission_action
            )
            AnalyticsStaticInnerSingleton.getInstance()
                .addAnalytics(
                    "详情页",
                    StringBuffer(field).append("_查看").toString(), commonId, dbtitle
                )


        }


    }

    /**
     * On tap, opens the popshow2 popup for the field; no analytics event is logged here.
     */
    private fun onviewclistenr3(datail1: View, field: String) {
        datail1.setOnClickListener {
            PopContractVipShow.popshow2(activity, commonId, dbtitle, "详情页", field)
        }
    }

    /**
     * Chooses a display by url code, compared ignoring case: "1" direct link, "2" and "4" link
     * spans, "3" uri-joined link, "5" attachment or related record, any other code plain text; a
     * null url also gives plain text.
     */
    @Throws(JSONException::class)
    fun setValue(
        tv_vaule: TextView,
        item: ConfigViewModel.DataBean.InfoconfBean
    ) {

        var value: String
        if (item.url != null) {
            value = item.url
            // Example for "1": with urllabel empty, parameterValue "p" and detail_value "d", the
            // row shows "d" and a tap jumps to "p"; with urllabel "Open" it shows "Open" and jumps
            // to "d".
            if (value.equals("1", ignoreCase = true)) {
                if (item.detail_value != "" && item.detail_value != null) {
                    tv_vaule.setTextIsSelectable(false)
                    tv_vaule.setEnabled(true)
                    tv_vaule.setTextColor(mContext!!.resources.getColor(R.color.maintain_color))
                    if (item.urllabel != null && item.urllabel != "") {
                        tv_vaule.setText(item.urllabel)
                    } else {
                        tv_vaule.setText(item.detail_value)
                    }

                    tv_vaule.setOnClickListener {
                        // parameterValue is used only when no urllabel is set; otherwise the
                        // target is always detail_value.
                        if (item.parameterValue != null && item.parameterValue != "" && (item.urllabel == null || item.urllabel == "")) {
                            mOnDBDetailClickListener?.onJumpAct(item.parameterValue, 0)

                        } else {
                            mOnDBDetailClickListener?.onJumpAct(item.detail_value, 0)
                        }

                    }
                } else {
                    tv_vaule.setText("")
                    tv_vaule.setEnabled(false)
                }
            } else if (value.equals("2", ignoreCase = true)) {
                var sep: String = item.urlsep
                if (item.detail_value != null && item.detail_value != "") {
                    tv_vaule.setEnabled(true)
                    tv_vaule.setText(
                        mOnDBDetailClickListener?.onSpanTextCLick2(
                            item.detail_value,
                            sep,
                            item.uri
                        )
                    )
                    // LinkMovementMethod is required for ClickableSpans in the text to receive
                    // taps.
                    tv_vaule.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    tv_vaule.setText("")
                    tv_vaule.setEnabled(false)
                    tv_vaule.setTextIsSelectable(false)
                }
            } else if (value.equals("3", ignoreCase = true)) {
                // In the "zhuce" database, report and instruct fields jump straight to
                // detail_value with mode 1; other rows join uri with parameterValue, or with
                // detail_value when no parameterValue is set, e.g. uri "base/" and detail_value
                // "42" give "base/42".
                var zhuce_href = "zhuce"
                if (zhuce_href == (href) && (item.field == "report" || item.field == "instruct") && (item.detail_value != "" && item.detail_value != null)) {
                    tv_vaule.setText(item.urllabel)
                    tv_vaule.setEnabled(true)
                    tv_vaule.setTextIsSelectable(false)
                    tv_vaule.setTextColor(mContext!!.resources.getColor(R.color.maintain_color))
                    tv_vaule.setOnClickListener {
                        mOnDBDetailClickListener?.onJumpAct(item.detail_value, 1)
                    }
                } else {
                    if (item.uri != null && item.uri != "" && item.detail_value != "") {
                        tv_vaule.setText(item.urllabel)
                        tv_vaule.setEnabled(true)
                        tv_vaule.setTextIsSelectable(false)
                        tv_vaule.setTextColor(mContext!!.resources.getColor(R.color.maintain_color))
                        tv_vaule.setOnClickListener {
                            if (item.parameterValue != null && item.parameterValue != "") {
                                mOnDBDetailClickListener?.onJumpAct(
                                    item.uri + item.parameterValue,
                                    1
                                )

                            } else {
                                mOnDBDetailClickListener?.onJumpAct(
                                    item.uri + item.detail_value,
                                    1
                                )
                            }

                        }
                    } else {
                        tv_vaule.setText("")
                        tv_vaule.setEnabled(false)
                    }
                }

            } else if (value.equals("4", ignoreCase = true)) {
                // For "4" the span text is built from detail_value, urlsep and uri, with a fixed
                // view label passed as the link text.
                if (item.uri != "" && item.detail_value != "" && item.urlsep != null) {
                    tv_vaule.setEnabled(true)
                    tv_vaule.setText(
                        mOnDBDetailClickListener?.onSpanTextCLick(
                            item.detail_value,
                            item.urlsep,
                            item.uri,
                            "查看"
                        )
                    )
                    tv_vaule.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    tv_vaule.setText("")
                    tv_vaule.setEnabled(false)
                }
            } else if (value.equals("5", ignoreCase = true)) {
                // For url "5", detail_value should be a JSON object with "down" and "source"
                // string keys. Without a "down" value the row is shown empty and disabled.
                var jump_id = item.jump_id;
                // A null or malformed detail_value falls back to an empty object, so both
                // optString calls return "" and the row ends blank and disabled.
                val jsonObject = try { JSONObject(item.detail_value) } catch (e: Exception) { JSONObject() }
                var fujianUrl = jsonObject.optString("down")
                var source = jsonObject.optString("source")
                // optString returns "" rather than null for a missing key, so the empty check
                // decides whether there is an attachment.
                if (fujianUrl != "" && fujianUrl != null) {
                    tv_vaule.setTextIsSelectable(false)
                    tv_vaule.setEnabled(true)
                    tv_vaule.setTextColor(mContext!!.resources.getColor(R.color.maintain_color))
                    // With a source, the label is the source when jump_id points to a record and a
                    // fixed view label otherwise; without a source only the view label is set and
                    // no listener is installed here.
                    if (source != null && source != "") {

                        // jump_id is the same value as item.jump_id, so this test matches the one
                        // guarding the listener below.
                        if ((!TextUtils.isEmpty(item.jump_id)) && (item.jump_id != "0")) {
                            tv_vaule.setText(source)
                        } else {
                            tv_vaule.setText("查看")
                        }

                        // When jump_id points to a record, a tap opens that record only if
                        // jump_href is "zhaobiaoxinxi"; for any other jump_href the tap does
                        // nothing.
                        if (!TextUtils.isEmpty(jump_id) && ("0" != jump_id)) {
                            tv_vaule.setOnClickListener {
                                if ("zhaobiaoxinxi" == item.jump_href) {
                                    // look up the navigation group for the target database in the cached guide
                                    var groupBean: NavDBModel.DataBean.GroupListBean.GroupBean? = null
                                    // The navigation guide is read from the cached "data_guide"
                                    // string; a parse failure is printed and treated like a
                                    // missing group.
                                    if (SharePrenceHelper.getStringData("data_guide") != null) {
                                        try {
                                            val model = JsonUtils.jsonToObject(
                                                SharePrenceHelper.getStringData("data_guide"),
                                                NavDBModel::class.java
                                            )
                                            if (model != null) {
                                                // The labeled break stops all three loops at the
                                                // first group whose href equals jump_href or whose
                                                // side_href contains it.
                                                outer@ for (dataBean in model.data) {
                                                    for (groupList in dataBean.groupList) {
                                                        for (group in groupList.group) {
                                                            if (group.href == item.jump_href || group.side_href.contains(item.jump_href)) {
                                                                groupBean = group
                                                                break@outer
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (e: JsonUtils.JsonException) {
                                            e.printStackTrace()
                                        }
                                    }
                                    // A matched group supplies the screen title and type;
                                    // otherwise a fixed title and type "1" are used, and both
                                    // paths pass jump_href, commonId and jump_id as detail_id.
                                    if (groupBean != null) {
                                        val intent = Intent(activity, DBDetailAct::class.java)
                                        intent.putExtra("href", item.jump_href)
                                        intent.putExtra("commonId", commonId)
                                        intent.putExtra("title", groupBean.title)
                                        intent.putExtra("detail_id", item.jump_id)
                                        intent.putExtra("type", groupBean.type)
                                        activity?.startActivity(intent)
                                    } else {
                                        val intent = Intent(activity, DBDetailAct::class.java)
                                        intent.putExtra("href", item.jump_href)
                                        intent.putExtra("commonId", commonId)
                                        intent.putExtra("title", "药品招标信息数据库")
                                        intent.putExtra("detail_id", item.jump_id)
                                        intent.putExtra("type", "1")
                                        activity?.startActivity(intent)
                                    }
                                }
                            }
                        } else {
                            // When no record is linked, a tap opens the attachment's down URL with
                            // mode 0.
                            tv_vaule.setOnClickListener {
                                mOnDBDetailClickListener?.onJumpAct(fujianUrl, 0)
                            }
                        }
                    } else {
                        tv_vaule.setText("查看")
                    }

                } else {
                    tv_vaule.setEnabled(false)
                    tv_vaule.setText("")
                }
            } else {
                // Plain text: setSpannableString then replaces it with a version whose phone
                // number is tappable, and the row listener is cleared so only that span reacts.
                tv_vaule.setText(item.detail_value)
                tv_vaule.setTextColor(mContext!!.resources.getColor(R.color.c_33))
                item.detail_value?.let { setSpannableString(it, tv_vaule) }
                tv_vaule.setOnClickListener(null)
                tv_vaule.setEnabled(true)
                // Only zhuce_field rows in the "zhuce" database with urlsep "1" get the right-hand
                // icon; every other row clears compound drawables, so a recycled view does not
                // keep the icon.
                if (item.field != null && item.field == "zhuce_field") {
                    if (href != null && href == "zhuce" && item.urlsep != null && item.urlsep == "1") {
                        var drawable: Drawable = mContext!!.resources.getDrawable(
                            R.drawable.icon_ytype
                        )
                        // / 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, 30, 30)
                        tv_vaule.setCompoundDrawables(null, null, drawable, null)
                    } else {
                        tv_vaule.setCompoundDrawables(null, null, null, null)
                    }
                } else {
                    tv_vaule.setCompoundDrawables(null, null, null, null)
                }
            }
        } else {
            // Same plain-text display as the branch above, except the click listener and enabled
            // state are left as they are.
            tv_vaule.setText(item.detail_value)
            tv_vaule.setTextColor(mContext!!.resources.getColor(R.color.c_33))
            item.detail_value?.let { setSpannableString(it, tv_vaule) }
            if (item.field != null && item.field == "zhuce_field") {
                if (href != null && href == "zhuce" && item.urlsep != null && item.urlsep == "1") {
                    var drawable: Drawable = mContext!!.resources.getDrawable(
                        R.drawable.icon_ytype
                    )
                    // / 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, 30, 30)
                    tv_vaule.setCompoundDrawables(null, null, drawable, null)
                } else {
                    tv_vaule.setCompoundDrawables(null, null, null, null)
                }
            } else {
                tv_vaule.setCompoundDrawables(null, null, null, null)
            }

        }
    }

    /**
     * Looks for a number with getPhoneNum and falls back to getPhoneNum2, where "" means none;
     * only the first occurrence is made tappable, e.g. if "12345" is returned for "Tel 12345", the
     * span covers indices 4 to 9.
     */
    fun setSpannableString(
        text: String,
        textView: TextView
    ) {
        var phoneNum = StringUtils.getPhoneNum(text)

        if ("" == phoneNum)
            phoneNum = StringUtils.getPhoneNum2(text)

        val style = SpannableString(text)
        val finalPhoneNum = phoneNum;
        if ("" != phoneNum) {

            // Skips the span when the returned number does not occur verbatim in the text, which
            // would otherwise give a start index of -1.
            if (style.indexOf(phoneNum) != -1) {
                style.setSpan(
                    object : ClickableSpan() {
                        // The span is drawn in the link colour with no underline, so it looks like
                        // a coloured word rather than a web link.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            //设置 超链接的文字颜色
                            ds.color = mContext!!.resources.getColor(R.color.maintain_color)
                            //清除掉超链接的下划线
                            ds.isUnderlineText = false
                        }

                        override fun onClick(view: View) {
                            callPhone(finalPhoneNum);

                        }
                    },
                    style.indexOf(phoneNum),
                    style.indexOf(phoneNum) + phoneNum.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The text and movement method are set even when no number was found, which replaces
        // anything set on the view before.
        textView.setText(style)
        textView.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Shows a popup with the number and a prompt, offering call, copy and cancel; only copy,
     * cancel and a call made with permission close it.
     */
    private fun callPhone(finalPhoneNum: String) {
        var view = View.inflate(activity,
            R.layout.pop_call_function, null)
        var tv_txt = view.findViewById<TextView>(R.id.tv_txt)
        var tv_call = view.findViewById<TextView>(R.id.tv_call)
        var tv_copy = view.findViewById<TextView>(R.id.tv_copy)
        var tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
        var pop = PopWindow.Builder(activity)
            .setStyle(PopWindow.PopWindowStyle.PopUp)
            .setView(view)
            .setIsShowCircleBackground(false)
            .setCancel(false)
            .create()
        val stringBuffer = StringBuffer(finalPhoneNum)
        stringBuffer.append("\n可能是一个电话号码，您可以")
        tv_txt.text = stringBuffer
        tv_call.setOnClickListener {
            // Without CALL_PHONE, permission handling and the call are handed to
            // doCallPhonePermission and the popup stays open.
            if (!XXPermissions.isGranted(activity,
                    "android.permission.CALL_PHONE")
            ) {
                PopContractVipShow.doCallPhonePermission(activity, finalPhoneNum, false)

            } else {
                Util.call(finalPhoneNum)
                pop.dismiss()
            }
        }
        tv_copy.setOnClickListener {
            // Copying uses the plain-text clipboard setter and needs a non-null activity.
            val clipboard = activity!!.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            clipboard.text = finalPhoneNum
            ToastUtils.showShort(mContext, "复制成功!")
            pop.dismiss()
        }
        tv_cancel.setOnClickListener { pop.dismiss() }
        pop.show()


    }

    /**
     * Chooses a display by strtype: "1" rich text in tv_vaule, "2"/"3" HTML in ll_wab, "4" a
     * picture, "5" listener-built spans, "6" HTML in ll_webcontaienr; martindale zwxq/ywxq fields
     * get their own spans, and the rest is plain text.
     */
    @Throws(JSONException::class)
    private fun setStrTypeText(
        item: ConfigViewModel.DataBean.InfoconfBean,
        tv_vaule: TextView,
        ll_wab: LinearLayout,
        relat01: RelativeLayout,
        relate_02: RelativeLayout,
        tv_name02: TextView,
        img_structpicture: ImageView,
        ll_webcontaienr: LinearLayout
    ) {

        if (item.strtype == "1") {

            if (item.detail_value != null && item.detail_value != "") {
                // RichText renders the HTML into the TextView; links open through onJumpAct with
                // mode 0 and tapped images with mode 2.
                RichText.from(item.detail_value)
                    .size(Int.MIN_VALUE, Int.MIN_VALUE)
                    .fix(object : ImageFixCallback {
                        override fun onInit(holder: ImageHolder) {

                        }

                        override fun onLoading(holder: ImageHolder) {

                        }

                        override fun onSizeReady(
                            holder: ImageHolder,
                            imageWidth: Int,
                            imageHeight: Int,
                            sizeHolder: ImageHolder.SizeHolder
                        ) {
                            // Each image is given its intrinsic width and height.
                            holder.width = imageWidth
                            holder.height = imageHeight
                        }

                        override fun onImageReady(
                            holder: ImageHolder,
                            width: Int,
                            height: Int
                        ) {

                        }

                        override fun onFailure(
                            holder: ImageHolder,
                            e: java.lang.Exception
                        ) {

                        }
                    })
                    .urlClick { url ->
                        mOnDBDetailClickListener?.onJumpAct(url, 0)
                        // Returning true tells RichText that the link tap was handled.
                        true
                    }
                    .imageClick(object : OnImageClickListener {
                        override fun imageClicked(
                            imageUrls: List<String>?,
                            position: Int
                        ) {
                            if (imageUrls != null) {
                                // position indexes the list of image URLs in the rendered text, so
                                // the tapped image's own URL is opened.
                                val str = imageUrls.get(position)
                                if (str != null)
                                    mOnDBDetailClickListener?.onJumpAct(
                                        str,
                                        2
                                    )
                            }
                        }
                    })
                    .scaleType(ImageHolder.ScaleType.fit_center)
                    .into(tv_vaule)

            }
        } else if (item.strtype == "2" || item.strtype == "3") {
            ll_wab.removeAllViews()
            ll_wab.visibility = View.VISIBLE
            // Every img tag gets an onclick calling window.imagelistner.openImage(this.src); taps
            // only act if the WebView has registered an object under that name.
            var content = item.detail_value.replace("<img".toRegex(), "<img onclick=\" window.imagelistner.openImage(this.src);\" ")
            // The body has no margin and wraps long words anywhere, using 13px dark grey text.
            val json =
                StringBuffer("<html><body style=\"margin:0;word-break:break-all;font-size:13px;color:#333333;\">")
                    .append(content)
                    .append("</body></html>").toString()
            // Above API 23 a RichWeview is used with a loading TextView placed first and handed to
            // it; older versions get a bare WebView with the same HTML.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                val tv = TextView(mContext)
                tv.setTextColor(mContext!!.resources.getColor(R.color.c_33))
                tv.textSize=14f
                ll_wab.addView(tv)
                tv.text = "内容加载中..."
                val weview = RichWeview(mContext, activity, tv)

                // A null base URL means relative links and image paths in the HTML cannot be
                // resolved.
                weview.loadDataWithBaseURL(null, json, "text/html", "utf-8", null)
                LogUtil.e("json--->$json")
                ll_wab.addView(weview)
            } else {
                val webView = WebView(mContext)
                webView.loadDataWithBaseURL(null, json, "text/html", "utf-8", null)
                ll_wab.addView(webView)
            }
        } else if (item.strtype== "4") {
            // Pictures use the second layout, so the label moves to tv_name02 and the text row is
            // hidden.
            relat01.visibility = View.GONE
            relate_02.visibility = View.VISIBLE
            tv_name02.setText(item.label)
            // The value needs at least two characters; shorter or empty values show the default
            // icon.
            if (item.detail_value != null && item.detail_value != "" && item.detail_value.length > 1) {
                var detail_value = item.detail_value
                var url2: String = detail_value
                // url "1" uses the value as the full address; url "3" joins it to uri without
                // doubling the slash, e.g. "img/" and "/a.png" give "img/a.png", and "img/" and
                // "a.png" also give "img/a.png".
                if (item.url == "1") {
                    url2 = detail_value
                } else if ((item.url == "3") && (item.uri != null) && (item.uri.length > 1)) {

                    if (item.uri.last() == '/') {
                        if (detail_value!!.first() == '/') {
                            url2 = item.uri.substring(0, item.uri.length - 1) + detail_value
                        } else {
                            url2 = item.uri + detail_value
                        }
                    } else {
                        url2 = item.uri + detail_value
                    }
                }
                img_structpicture.isEnabled = true
                img_structpicture!!.scaleType = ImageView.ScaleType.FIT_CENTER
                Picasso.with(mContext)
                    .load(url2)
                    .error(R.drawable.icon_default)
                    .into(img_structpicture)

                // A long press asks the listener to save the image and returns false, so the long
                // press is not reported as consumed.
                img_structpicture!!.setOnLongClickListener(View.OnLongClickListener {
                    mOnDBDetailClickListener?.onSaveImg(url2)
                    false
                })
                // A tap opens the resolved image address with mode 2, the same mode used for
                // images in rich text.
                img_structpicture.setOnClickListener {
                    mOnDBDetailClickListener?.onJumpAct(
                        url2,
                        2
                    )
                }

            } else {
                // With no usable value the image is disabled and shows the default icon, so stale
                // listeners cannot fire.
                img_structpicture.isEnabled = false
                img_structpicture.scaleType = ImageView.ScaleType.FIT_CENTER
                Picasso.with(mContext).load(R.drawable.icon_default)
                    .error(R.drawable.icon_default).into(img_structpicture)

            }
        } else if (item.strtype=="5") {
            // strtype "5" text comes entirely from the listener's onSpanTextCLick3, built from
            // detail_value.
            tv_vaule.setEnabled(true)
            tv_vaule.setText(
                mOnDBDetailClickListener?.onSpanTextCLick3(item.detail_value)
            )
            tv_vaule.movementMethod = LinkMovementMethod.getInstance()
        } else if (item.strtype=="6") {
            // strtype "6" uses the second container with no font styling or loading placeholder,
            // and tv_vaule is blanked so no old text shows beside the page.
            ll_webcontaienr.removeAllViews()
            ll_webcontaienr.visibility = View.VISIBLE
            tv_vaule.setText("")
            val weview = RichWeview(mContext, activity, null)
            var content = item.detail_value.replace("<img".toRegex(), "<img onclick=\" window.imagelistner.openImage(this.src);\" ")
            val json =
                StringBuffer("<html><body style=\"margin:0;word-break:break-all;\">").append(
                    content
                )
                    .append("</body></html>").toString()
            weview.loadDataWithBaseURL(null, json, "text/html", "utf-8", null)
            LogUtil.e("json--->$json")
            ll_webcontaienr.addView(weview)
        } else if (href != null && href == "martindale" && (item.field == "zwxq" || item.field == "ywxq")) {
            tv_vaule.setEnabled(true)
            tv_vaule.setText(
                mOnDBDetailClickListener?.onSpanTextCLick4(item.detail_value)
            )
            tv_vaule.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // Fallback plain text with a tappable phone number; only jielun rows in the "zhuce"
            // database with urlsep "1" get the right-hand icon.
            tv_vaule.setText(item.detail_value)
            tv_vaule.setTextColor(mContext!!.resources.getColor(R.color.c_33))
            item.detail_value?.let { setSpannableString(it, tv_vaule) }
            tv_vaule.setOnClickListener(null)
            tv_vaule.setEnabled(true)
            if (item.field != null && item.field == "jielun") {
                if (href != null && href == "zhuce" && item.urlsep != null && item.urlsep == "1") {
                    var drawable: Drawable = mContext!!.resources.getDrawable(
                        R.drawable.icon_ytype
                    )
                    drawable.setBounds(0, 0, 30, 30)
                    tv_vaule.setCompoundDrawables(null, null, drawable, null)
                } else {
                    tv_vaule.setCompoundDrawables(null, null, null, null)
                }
            } else {
                tv_vaule.setCompoundDrawables(null, null, null, null)
            }
        }
    }

}
