/*
 * Shows a detail screen's special-message list as a two-type RecyclerView list: type 0 rows are
 * headers with three texts, and type 1 rows are content rows that can open further views. Each
 * content row decides from its permission flags whether its fields show a membership pop or plain
 * text. Its full-message link opens either a permission pop or an inline popup list of the row's
 * detail beans. Its more link opens the permission pop or starts a detail activity. The fields
 * exclusive, exclusiveList, detailConfig and href are set from outside and are read only when a
 * click happens, so they must be assigned before the user taps.
 */
package com.valderel.android.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valderel.android.R
import com.valderel.android.adapter.base.MultiItemEntity
import com.valderel.android.adapter.base.BaseMultiAdapter
import com.valderel.android.adapter.base.SuperViewHolder
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.ConfigViewModel.DataBean.InfoconfBean
import com.valderel.android.modle.ConfigViewModel.DataBean.NorulesBean.NoPerssionBean
import com.valderel.android.modle.DBDetailSpecialMessage
import com.valderel.android.pop.PerssionPopControl
import com.valderel.android.pop.PopContractVipShow
import com.valderel.android.pop.PopVipShow
import com.valderel.android.ui.danbiao_databse.new_db_detail.special_message_dbdetail.YaoWuDetilsAct
import com.valderel.android.util.DensityUtil
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.LogUtil
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.ToastUtils
import com.valderel.android.wight.popwindow.PopWindow
import org.json.JSONObject

class AdapterDBDetailSpecialMessage(
    context: Context?,
    commonId: String,
    dbtitle: String,
    isAddTow: Boolean
) : BaseMultiAdapter<DBDetailSpecialMessage>(context) {
    /**
     * The context must be an Activity or null, because this cast is unchecked and throws for any
     * other Context.
     */
    private  var activity=context as Activity?
    private var commonId:String= commonId
    private var dbtitle:String= dbtitle
    /**
     * Permission entries handed to the permission pop, and only when a key is found in exclusive.
     */
    var exclusiveList: List<NoPerssionBean>? = null
    /**
     * Read as one string and searched with indexOf, so any key that appears as a substring of it
     * counts as exclusive.
     */
    var exclusive: String? = null
    private var perssionPopControl: PerssionPopControl?=null
    /**
     * Cached once parsed from stored JSON by the more click, so the stored string is parsed again
     * only while this stays null.
     */
    var detailConfig: JSONObject? = null
    var href: String? = null
    private var isAddTow=isAddTow

    /**
     * The item type picks the binder, and types other than 0 and 1 are left unbound.
     */
    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        // The holder is kept out of recycling, so the click listeners set on its views during bind
        // stay with this row.
        holder.setIsRecyclable(false)
        val message = dataList[position]!!
        when (message.itemType) {
            TYPE_LEVEL_ZERO -> bindLevel0Item(holder, message)

            TYPE_LEVEL_ONE -> {
                bindLevel1Item(holder, message)

            }

            else -> {}
        }
    }

    fun bindLevel0Item(holder: SuperViewHolder, item: DBDetailSpecialMessage) {
        val tvTitle = holder.getView(R.id.tv_title) as TextView
        val left = holder.getView(R.id.tv_title_left) as TextView
        val contet = holder.getView(R.id.tv_title_center) as TextView
        tvTitle.text = item.titleText
        left.text = item.leftText
        contet.text = item.centerText
    }

    /**
     * Each field is reset on every bind, either to the view label with a click or to the plain
     * colour with a null listener, so no state from an earlier item remains.
     */
    fun bindLevel1Item(
        holder: SuperViewHolder,
        item: DBDetailSpecialMessage
    ) {
        val tvleft = holder.getView(R.id.tv_left) as TextView
        val centent = holder.getView(R.id.tv_center) as TextView
        val aLL = holder.getView(R.id.tv_all_message) as TextView
        val more = holder.getView(R.id.tv_more) as TextView
        tvleft.text = item.leftText
        centent.text = item.centerText
        // Only the value 1 shows the more link, and any other value hides it.
        if (item.more==1){
            more.visibility=View.VISIBLE
        }else{
            more.visibility=View.GONE
        }
        // A non-zero centerPerssion hides the real text behind a view label. The click then uses
        // the original centerText, which the closure captured from the item.
        if (item.centerPerssion!=0){
            centent.setTextColor(mContext.resources.getColor(R.color.maintain_color))
            centent.text="查看"
            LogUtil.e("item--->"+item.key)
            centent.setOnClickListener(View.OnClickListener {
                // The centerText value spjl picks the contract popup with analytics, and every
                // other value falls back to the generic membership pop.
                if (item.centerText!=null&&item.centerText=="spjl"){
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                        "详情页",
                        if (item.leftText!=null) StringBuffer(item.leftText!!).append("_查看").toString() else null,
                        commonId.toString(),
                        dbtitle.toString()
                    )
                    PopContractVipShow.popshow2(
                        activity,
                        commonId,
                        dbtitle,
                        "详情页",
                        "审批结论")
                }else{
                    PopVipShow.popshow(activity, null, null, null, null, null)
                }

            })
        }else{
            centent.setTextColor(mContext.resources.getColor(R.color.c_33))
            centent.setOnClickListener(null)
        }
        if (item.leftPerssion != 0) {
            tvleft.setTextColor(mContext.resources.getColor(R.color.maintain_color))
            tvleft.text = "查看"
            tvleft.setOnClickListener(View.OnClickListener {
                PopVipShow.popshow(activity, null, null, null, null, null)
            })
        } else {
            tvleft.setTextColor(mContext.resources.getColor(R.color.c_33))
            tvleft.setOnClickListener(null)
        }
        // The analytics label differs only by the isAddTow flag from the constructor. It is logged
        // before the data checks, so it is recorded even when there is no data.
        aLL.setOnClickListener(View.OnClickListener {
            if (isAddTow){
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "详情页",
                    if (item.leftText!=null) StringBuffer(item.leftText!!).append("_详情2查看").toString() else null,
                    commonId.toString(),
                    dbtitle.toString()
                )
            }else{
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "详情页",
                    if (item.leftText!=null) StringBuffer(item.leftText!!).append("_详情查看").toString() else null,
                    commonId.toString(),
                    dbtitle.toString()
                )
            }
            if (item.datailBean != null && item.datailBean!!.size > 0) {
                // When the exclusive list has not been supplied, a matching key does nothing
                // visible, because the click still returns here without showing the pop.
                if (exclusive != null && exclusive!!.indexOf(item.key!!) > -1) {
                    if (exclusiveList!=null)
                        initPerssionPop(item.key, 1, exclusiveList!!)
                    return@OnClickListener
                } else {
                    LogUtil.e("json--->" + JsonUtils.objectToJson(item.datailBean))
                    showPop(item.datailBean!!,item.titleText)
                    return@OnClickListener
                }

            } else {
                ToastUtils.showShort(mContext, "没有数据！")
            }
        })
        more.setOnClickListener { View ->
            // Keys listed in exclusive (or a missing key) need the permission pop instead of the detail page
            if (exclusive != null && (item.key==null || exclusive!!.indexOf(item.key!!) != -1)) {
                if (exclusiveList!=null)
                    initPerssionPop(item.key, 1, exclusiveList!!)
            } else{
                if (detailConfig==null){
                    // JSONObject.getJSONObject throws JSONException when href is not a key of the
                    // stored object or detailConfig is missing from it.
                    var json = JSONObject(SharePrenceHelper.getStringData("duobiao"))
                    val jsonObject = json.getJSONObject(href)
                    detailConfig = jsonObject.getJSONObject("detailConfig")
                }
                // The started screen receives the row key, the href and the specialWord as extras,
                // and the detail config is not passed along.
                val intentBuy = Intent(activity, YaoWuDetilsAct::class.java)
                intentBuy.putExtra("id", item.key)
                intentBuy.putExtra("commonId", commonId)
                intentBuy.putExtra("href", href)
                intentBuy.putExtra("specialWord", item.specialWord)
                intentBuy.putExtra("title", item.titleText)
                activity?.startActivity(intentBuy)
            }
        }
    }

    fun initPerssionPop(mPermiss: String?, type: Int, array: List<NoPerssionBean>) {
        // The control is created once and then reused. If the activity is null it stays null, and
        // the next call tries again.
        if (perssionPopControl==null){
            perssionPopControl= activity?.let { PerssionPopControl(it,dbtitle,commonId.toString(),2) }
        }
        // The list must really be an ArrayList at runtime, or this cast throws.
        perssionPopControl?.show(mPermiss, type, array as ArrayList<NoPerssionBean?>)
    }

    /**
     * The popup list reuses DBDetailAdapter with its top view turned off, and the popup window is
     * built from the inflated layout.
     */
    fun showPop(items: Collection<InfoconfBean>,titleText:String?) {
        val view: View = View.inflate(activity, R.layout.layout_special_list, null);
        val name = view.findViewById<TextView>(R.id.name)
        name.text=titleText.toString()
        val rcylist = view.findViewById<View>(R.id.rcylist) as RecyclerView
        val adapter = DBDetailAdapter(activity, commonId, dbtitle);
         adapter.isShowTopView=false;
        rcylist.layoutManager = LinearLayoutManager(activity)
        // The cast is unchecked, so the beans are passed as list entities without conversion.
        adapter.setDataList(items as MutableCollection<MultiItemEntity>)
        rcylist.adapter = adapter
        // More than six rows caps the height at six and a half 60dp rows plus 10 pixels, so the
        // half row hints that the list scrolls. For example, if dp2px returns 180, the height is
        // 180×6+90+10=1180.
        if (items.size>6){
            val layoutParams = rcylist.layoutParams
            if (layoutParams!=null){
                layoutParams.height=DensityUtil.dp2px(activity,60f)*6+DensityUtil.dp2px(activity,60f)/2+10;
            }
        }else{
            val layoutParams = rcylist.layoutParams
            if (layoutParams!=null)
                // Six or fewer rows get exactly 60dp each, so three items give three rows' height.
                layoutParams.height=DensityUtil.dp2px(activity,60f)*items.size;
        }
        PopWindow.Builder(activity)
            .setStyle(PopWindow.PopWindowStyle.PopAlert)
            .setView(view).setIsShowCircleBackground(true)
            .show();
    }

    companion object {
        /**
         * These values must match each item's itemType so that the onBindItemHolder switch and the
         * layouts registered in init line up.
         */
        const val TYPE_LEVEL_ZERO = 0
        const val TYPE_LEVEL_ONE = 1
    }

    init {
        // This maps each item type to its row layout, so the views looked up in each binder must
        // exist in the layout registered for that type.
        addItemType(TYPE_LEVEL_ZERO, R.layout.item_db_detail_special_meesage_title)
        addItemType(TYPE_LEVEL_ONE, R.layout.item_db_detail_special_message_content)
    }
}
