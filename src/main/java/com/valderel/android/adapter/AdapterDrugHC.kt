/*
 * Drives a two-level expandable list. Level-0 rows show a heading with a plus or minus icon that
 * expands or collapses the rows below it. Level-1 rows show a key and a value, and the value is
 * drawn according to the item's type code. Type 0 is plain text with a tappable phone number, type
 * 1 is rich text with clickable links and images, and types 2 and 3 are a label that opens an
 * image viewer or a detail screen. The init block ties each item type to its layout, and commonId,
 * dbtitle and href are passed along to the screens that open.
 */
package com.valderel.android.adapter

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.valderel.android.R
import com.valderel.android.adapter.base.BaseMultiAdapter
import com.valderel.android.adapter.base.MultiItemEntity
import com.valderel.android.adapter.base.SuperViewHolder
import com.valderel.android.modle.SuperModel0ITem
import com.valderel.android.modle.SuperModel1ITem
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody.DrugZhongJianDetilAct
import com.valderel.android.ui.danbiao_databse.preview.PdfAct
import com.valderel.android.util.ImagViewBigActivity
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.StringUtils
import com.valderel.android.util.ToastUtils
import com.valderel.android.util.Util
import com.valderel.android.web.CommonWebAct
import com.valderel.android.wight.popwindow.PopWindow
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.callback.ImageFixCallback

import org.json.JSONException
import org.json.JSONObject

class AdapterDrugHC(context: Context, var commonId: String, var dbtitle: String) : BaseMultiAdapter<MultiItemEntity>(context) {
    var lastpos: Int = 0
      /**
       * Passed under the "herf" key to the type-3 detail screen. It must be assigned before such a
       * row is tapped, or the extra is null.
       */
      var href:String?=null;
    /**
     * Picks the helper by itemType. The cast assumes every level-0 entry is a SuperModel0ITem and
     * every level-1 entry is a SuperModel1ITem, and any other itemType is left unbound.
     */
    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        val item = dataList[position]
        when (item.itemType) {
            TYPE_LEVEL_0 -> bindLevel0Item(holder, position, item as SuperModel0ITem)
            TYPE_LEVEL_1 -> bindLevel1Item(holder, item as SuperModel1ITem)
        }
    }

    /**
     * Sets the heading text and picks the minus icon when the item is expanded and the plus icon
     * otherwise.
     */
    private fun bindLevel0Item(holder: SuperViewHolder, position: Int, item: SuperModel0ITem) {
        val rl_expland = holder.getView(R.id.database_liner) as RelativeLayout
        val tv_ts_name = holder.getView(R.id.tv_database_name) as TextView
        val iv_expland = holder.getView(R.id.tv_database_number_img) as ImageView
        tv_ts_name.text = item.shiyingzheng
        if (item.isExpanded) {
            iv_expland.setImageResource(R.drawable.icon_minus)
        } else {
            iv_expland.setImageResource(R.drawable.icon_add_litter)
        }
        // The listener captures the position at bind time and toggles by the item's current
        // isExpanded flag, so a tap always flips the state shown.
        rl_expland.setOnClickListener {
            if (item.isExpanded) {
                collapse(position, false)
            } else {
                expand(position, false)
            }
        }
    }

    private fun bindLevel1Item(holder: SuperViewHolder, item: SuperModel1ITem) {
        //第二个item
        val tvVaule = holder.getView(R.id.tv_vaule) as TextView
        val tvKey = holder.getView(R.id.tv_name) as TextView
        tvKey.text = item.key
        // Views are recycled across types. A type-3 row with an empty value disables the view, and
        // types 2 and 3 attach listeners, so both are reset here before the type's own setup runs.
        tvVaule.setOnClickListener(null)
        tvVaule.isEnabled = true
            when (item.type) {
                0 -> {
                    tvVaule.setTextColor(mContext.resources.getColor(R.color.c_33))
                    tvVaule.text = item.vaule
                    tvVaule.setTextIsSelectable(true)
                    val phone = item.vaule
                    // Replaces the plain text set just above with a spannable copy that carries
                    // the phone link.
                    setSpannableString(phone, tvVaule)
                }
                1 -> {
                    tvVaule.setTextColor(mContext.resources.getColor(R.color.c_33))
                    tvVaule.setTextIsSelectable(true)
                    // This runs on every bind of a type-1 row, before RichText is used.
                    RichText.initCacheDir(mContext)
                    try {
                        // Serializes the item to JSON and reads back its "vaule" field. If either
                        // step throws, the stack trace is printed and the current value is kept.
                        item.vaule = JSONObject(JsonUtils.objectToJson(item)).getString("vaule")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: JsonUtils.JsonException) {
                        e.printStackTrace()
                    }

                    // An empty string replaces null so that RichText.from always gets a string.
                    if (item.vaule == null) {
                        item.vaule = ""
                    }
                    RichText.from(item.vaule)
                            .size(Int.MIN_VALUE, Int.MIN_VALUE)
                            .urlClick { url ->
                                var i: android.content.Intent? = null
                                // URLs ending in one of these document, image or archive
                                // extensions open PdfAct with commonId and dbtitle. Any other URL
                                // opens CommonWebAct.
                                if (url.endsWith(".word") || url.endsWith(".doc") || url.endsWith(".excel") || url.endsWith(".xls") || url.endsWith(".jpg") || url.endsWith(".bmp") || url.endsWith(".ppt") || url.endsWith(".pps") || url.endsWith(".gif") || url.endsWith(".jpeg") || url.endsWith(".pdf") || url.endsWith(".rar") || url.endsWith(".zip")) {
                                    i = android.content.Intent(mContext, PdfAct::class.java)
                                    i.putExtra("commonId", commonId)
                                    i.putExtra("title", dbtitle)
                                } else {
                                    i = android.content.Intent(mContext, CommonWebAct::class.java)
                                }
                                // Both branches get the URL with every backslash-quote sequence
                                // removed. NEW_TASK is set because the start is made from a
                                // context that is not necessarily an Activity.
                                i.putExtra("url", url.replace("\\\"", ""))
                                i.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                                mContext.startActivity(i)

                                // Returning true marks the link click as handled by this callback.
                                true
                            }
                            .imageClick { urls, position ->
                                val intent = Intent(mContext.applicationContext, ImagViewBigActivity::class.java)
                                intent.putExtra("img", urls[position])
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                mContext.startActivity(intent)
                            }
                            .fix(object : ImageFixCallback {
                                override fun onInit(holder: ImageHolder) {
                                }

                                override fun onLoading(holder: ImageHolder) {

                                }

                                // Gives each image holder the image's own width and height.
                                override fun onSizeReady(holder: ImageHolder, imageWidth: Int, imageHeight: Int, sizeHolder: ImageHolder.SizeHolder) {
                                    holder.width = imageWidth
                                    holder.height = imageHeight

                                }


                                override fun onImageReady(holder: ImageHolder, width: Int, height: Int) {
                                }

                                override fun onFailure(holder: ImageHolder, e: Exception) {
                                }
                            })
                            .scaleType(ImageHolder.ScaleType.fit_center)
                            .into(tvVaule)
                }
                // Shows a fixed label in the accent color. A tap opens the image viewer with the
                // raw value as the image reference.
                2 -> {
                    tvVaule.text = "查看"
                    tvVaule.setTextColor(mContext.resources.getColor(R.color.maintain_color))
                    tvVaule.setOnClickListener {

                        val intent = android.content.Intent(mContext, ImagViewBigActivity::class.java)
                        intent.putExtra("img", item.vaule)
                        intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                        mContext.startActivity(intent)
                    }

                }
                3 -> {
                    // A non-empty value makes the label open DrugZhongJianDetilAct with the value,
                    // href, commonId and the item's shiyingzheng as title. An empty value clears
                    // the text and disables the view, so it ignores taps.
                    if (item.vaule != "") {
                        tvVaule.text = "查看"
                        tvVaule.setTextColor(mContext.resources.getColor(R.color.maintain_color))
                        tvVaule.setOnClickListener {
                            val intent = Intent(mContext, DrugZhongJianDetilAct::class.java)
                            intent.putExtra("data", item.vaule)
                            intent.putExtra("herf",href);
                            intent.putExtra("commonId",commonId);
                            intent.putExtra("title",item.shiyingzheng)
                            intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                            mContext.startActivity(intent)

                        }
                    } else {
                        tvVaule.text = ""
                        tvVaule.isEnabled = false
                    }
                }
            }

    }

    companion object {
        /**
         * The type codes are 0 and 1, and they must match the itemType values of the entries in
         * dataList.
         */
        private val TYPE_LEVEL_0 = 0
        private val TYPE_LEVEL_1 = TYPE_LEVEL_0 + 1
    }

    init {
        this.addItemType(TYPE_LEVEL_0, R.layout.item_super_lv0)
        this.addItemType(TYPE_LEVEL_1, R.layout.item_super_lv11)
    }

    /**
     * Looks for a phone number with getPhoneNum and falls back to getPhoneNum2 when the first
     * returns an empty string. The number is made clickable only where it first occurs in the
     * text, and if it is not found in the text the text is shown without a link.
     */
    fun setSpannableString(text: String, textView: TextView) {
        var num = StringUtils.getPhoneNum(text)
        if (num == "") {
            num = StringUtils.getPhoneNum2(text)
        }
        val span = SpannableString(text)
        if (num != "") {
            val start = text.indexOf(num)
            if (start != -1) {
                val finalNum = num
                val span1 = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The link is drawn in the accent color without an underline.
                        ds.color = mContext.resources.getColor(R.color.maintain_color)
                        ds.isUnderlineText = false
                    }

                    // Inflates a popup that offers call, copy and cancel, and each button
                    // dismisses it. The cast needs the adapter's context to be an Activity, or a
                    // tap throws ClassCastException.
                    override fun onClick(widget: View) {
                        val view =  View.inflate(mContext,R.layout.pop_call_function,null);
                        val tvTxt =view.findViewById<TextView>(R.id.tv_txt);
                        val tvCall = view.findViewById<TextView>(R.id.tv_call);
                        val tvCopy = view.findViewById<TextView>(R.id.tv_copy);
                        val tvCancle = view.findViewById<TextView>(R.id.tv_cancel);
                        val win =PopWindow.Builder(mContext as Activity).setStyle(PopWindow.PopWindowStyle.PopUp).setView(view).setIsShowCircleBackground(false).setCancel(false).create();
                        tvTxt.setText(finalNum+"\n"+"可能是一个电话号码，您可以")
                        tvCall.setOnClickListener(){
                            Util.call(finalNum)
                            win.dismiss()
                        }
                        tvCopy.setOnClickListener(){
                            val cmb = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cmb.text = finalNum
                            ToastUtils.showShort(mContext,"复制成功!")

                            win.dismiss()
                        }
                        tvCancle.setOnClickListener(){
                            win.dismiss()
                        }
                        win.show();
                    }
                }
                // For example, a 7-digit number found at index 5 covers indices 5 to 12, with the
                // end index excluded.
                val end = start + num.length
                span.setSpan(span1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = span
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

}
