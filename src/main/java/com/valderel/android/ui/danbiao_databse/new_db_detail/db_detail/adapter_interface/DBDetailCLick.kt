/*
 * Turns detail-page actions into navigation and clickable text: saving an image behind a
 * confirmation popup, opening a document or image viewer by type, and building multi-line
 * SpannableStrings from delimited or JSON input. Each span builder lays its items out one per
 * line, then marks index ranges with spans from setClickWord. Tapping any span calls
 * onJumpAct(url, 0), which opens PdfAct. commonId, dbtitle and mContext are shared by every
 * method, feeding analytics, intent extras and resource lookups.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detail.adapter_interface

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.valderel.android.R
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.ui.danbiao_databse.preview.PdfAct
import com.valderel.android.util.ImagViewBigActivity
import com.valderel.android.util.LogUtil
import com.valderel.android.util.SaveImg
import com.valderel.android.wight.popwindow.PopWindow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * commonId and dbtitle are passed unchanged to analytics and to PdfAct as extras. mContext is the
 * Activity that starts every screen and supplies the popup and colours.
 */
class DBDetailCLick(var commonId: String, var dbtitle: String, var mContext: Activity) :
    OnDBDetailClickListener {

    /**
     * 保存图片
     */
    override fun onSaveImg(url: String?) {

        // The popup view is inflated with no parent. The builder below wraps it in an alert-style
        // window.
        val view = LayoutInflater.from(mContext).inflate(R.layout.pop_alert_tip, null)
        val mWindow = PopWindow.Builder(mContext).setStyle(PopWindow.PopWindowStyle.PopAlert)
            .setView(view)
            .setIsShowCircleBackground(true)
            .create()
        view.findViewById<TextView>(R.id.tv_content).apply {
            text = "是否保存图片到相册！"
        }
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvComfir = view.findViewById<TextView>(R.id.tv_comfir).apply {
            text = "保存"
        }
        tvCancel.setOnClickListener { mWindow.dismiss() }
        // Confirm saves only when url is non-null, but dismisses the popup either way.
        tvComfir.setOnClickListener {
            url?.let {
                SaveImg(mContext).saveImageToPhotos(url)
            }
            mWindow.dismiss()
        }
        mWindow.show()
    }

    /**
     * 跳转页面
     */
    override fun onJumpAct(url: String?, type: Int?) {
        // Types 0 and 1 share the document path and 2 opens the image viewer. A null or any other
        // type does nothing.
        when (type) {
            0, 1 -> {
                // The analytics event is logged before the url check, so it is recorded even when
                // url is null and nothing opens.
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                    "详情页",
                    StringBuffer(dbtitle).append("_附件").toString(),
                    commonId,
                    dbtitle
                )
                url?.let {
                    val intent = Intent(mContext, PdfAct::class.java)
                    //参数列表
                    intent.putExtra("url", it)
                    intent.putExtra("time_type", "db")

                    intent.putExtra("title", dbtitle)
                    intent.putExtra("commonId", commonId)
                    mContext.startActivity(intent)
                }
            }
            2 -> {
                // The intent uses the application context and FLAG_ACTIVITY_NEW_TASK, but it is
                // still started from mContext.
                val intent = Intent(mContext.applicationContext, ImagViewBigActivity::class.java)
                intent.putExtra("img", url)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            }
        }

    }

    override fun onSpanTextCLick(
        detailValue: String?,//用分隔符拼接的文本
        urlsep: String?,//分隔符
        uri: String?,//url前缀
        label: String?//显示的可点击文字
    ): SpannableString {


        // If detailValue or urlsep is null, the let chain yields null and the cast to List<String>
        // throws.
        val urls1 =
            detailValue?.let {
                urlsep?.let { urlsep ->
                    detailValue.split(urlsep)
                }
            } as List<String>
        val buffer = StringBuffer()//要点击的文字
        val urls = ArrayList<String>()//点击跳转的url
        // Each split piece adds one label line and one prefixed url. For example, detailValue
        // "a,b", urlsep ",", uri "p/" and label "查看" give "查看\n查看\n" and urls ["p/a","p/b"].
        repeat(urls1.size) {
            buffer.append(label)
            buffer.append("\n")
            urls.add(uri + urls1[it])
        }
        var urlsStr = buffer.toString()//要点击的文字
        val ss = SpannableString(urlsStr)
        var start = 0
        var offset = 0//已截掉的长度，用于换算回原文下标
        // Each pass finds the next label in the unconsumed tail and adds offset to map it back to
        // ss. start pairs the n-th match with urls[n]. In the example, the first span is 0..2, the
        // tail becomes "\n查看\n" with offset 2, and the match at 1 gives span 3..5.
        while (urlsStr.contains(label.toString())) {
            val indexWordStart = urlsStr.indexOf(label.toString())
            LogUtil.e("url--->" + urls[start])
            val indexWordEnd = (indexWordStart + label!!.length)
            ss.setSpan(
                setClickWord(urls[start]),
                offset + indexWordStart,
                offset + indexWordEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            urlsStr = urlsStr.substring(indexWordEnd)
            offset += indexWordEnd
            start++
        }
        return ss
    }



    override fun onSpanTextCLick2(
        detailValue: String?,
        urlsep: String?,
        uri: String?
    ): SpannableString {
        val urls1 =
            detailValue?.let {
                urlsep?.let { urlsep ->
                    detailValue.split(urlsep)
                }
            } as List<String>

        val buffer = StringBuffer()//要点击的文字
        // Each piece is shown as its own text, and its span target is that same piece, with no
        // prefix added.
        repeat(urls1.size) {
            buffer.append(urls1[it])
            buffer.append("\n")
        }
        val urlsStr = buffer.toString()//要点击的文字
        val ss = SpannableString(urlsStr)
        var start = 0
        var lineStart = 0//当前行在原文中的下标
        while (urls1.size > start) {
            // Each piece fills its own line, so its span starts where the previous line ended.
            val indexWordStart = lineStart
            // For pieces "ab" and "c", the spans are 0..2 and 3..4. The +1 below skips the newline
            // between lines.
            val indexWordEnd = (indexWordStart + urls1[start].length)
            lineStart = indexWordEnd + 1
            ss.setSpan(
                setClickWord(urls1[start]),
                indexWordStart,
                indexWordEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start++
        }
        return ss
    }

    /**
     * The input is a JSON array of objects. Every key becomes a label and its value becomes that
     * label's url, and only the appended suffix is made clickable.
     */
    override fun onSpanTextCLick3(detailValue: String?): SpannableString {
        var ss = SpannableString("")
        try {
            val jsonArr = JSONArray(detailValue)
            val buffer = StringBuffer()//要点击的文字
            val urls = ArrayList<String>()//点击跳转的url
            val labels = ArrayList<String>()//label
            repeat(jsonArr.length()) {
                val js = jsonArr.getJSONObject(it).keys()
                while (js.hasNext()) {
                    val key = js.next()
                    urls.add(jsonArr.getJSONObject(it).getString(key))
                    labels.add(key)
                    buffer.append(key)
                    buffer.append(" 查看结构式")
                    buffer.append("\n")
                }
            }
            val urlsStr = buffer.toString()//要点击的文字
            ss = SpannableString(urlsStr)
            // indexWordEnd holds where the previous line ended, newline included. With key "A",
            // the line "A 查看结构式\n" is 8 chars, so the span is 1..8 and the next line starts at 8.
            var indexWordEnd = 0
            var start = 0
            while (urls.size > start) {
                val indexWordStart = indexWordEnd + labels[start].length
                // " 查看结构式" 加换行共 7 个字符
                indexWordEnd = (indexWordStart + 7)
                LogUtil.e(" --indexWordStart---$indexWordStart--indexWordEnd---$indexWordEnd---urlsStr--$urlsStr--")
                ss.setSpan(
                    setClickWord(urls[start]),
                    indexWordStart,
                    indexWordEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start++
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ss
    }


    /**
     * The input is an object with parallel "label" and "url" arrays. Each label shows as one line
     * linked to the url at the same index.
     */
    @Throws(JSONException::class)
    override fun onSpanTextCLick4(detailValue: String?): SpannableString {
        val jsObjData = JSONObject(detailValue)
        val labelsAry = jsObjData.getJSONArray("label")//label
        val urlsAry = jsObjData.getJSONArray("url")
        // The loop runs to the longer array's length. When the lengths differ, getString past the
        // shorter array throws JSONException, which is declared and left to the caller.
        val ariySize = if (labelsAry.length() > urlsAry.length()) labelsAry.length()
        else urlsAry.length()

        val buffer = StringBuffer()//要点击的文字
        val urls = ArrayList<String>()//点击跳转的url
        val labels = ArrayList<String>()//label
        repeat(ariySize) {
            if (labelsAry.getString(it) != null && urlsAry.getString(it) != null) {
                urls.add(urlsAry.getString(it))
                labels.add(labelsAry.getString(it))
                buffer.append(labelsAry.get(it))
                buffer.append("\n")
            }
        }
        val urlsStr = buffer.toString()//要点击的文字
        val ss = SpannableString(urlsStr)
        var start = 0
        var lineStart = 0//当前行在原文中的下标
        while (labels.size > start) {
            // Each label fills its own line, so its span starts where the previous line ended.
            val indexWordStart = lineStart
            LogUtil.e("url--->" + labels[start])
            // The next line starts after this label and its newline. For labels "ab" and "c", the
            // spans are 0..2 and 3..4.
            lineStart = indexWordStart + labels[start].length + 1
            ss.setSpan(
                setClickWord(urls[start]),
                indexWordStart,
                indexWordStart + labels[start].length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start++
        }
        return ss
    }


    /**
     * Every span is drawn in maintain_color without underline. Its click routes through onJumpAct
     * with type 0, so it logs analytics and opens PdfAct with the given url.
     */
    private fun setClickWord(url: String): ClickableSpan {

        return object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds);
                ds.color = mContext.resources.getColor(R.color.maintain_color)// 设置文字颜色
                ds.isUnderlineText = false//不显示下划线
            }

            override fun onClick(widget: View) {
                onJumpAct(url, 0)
            }
        }
    }
}
