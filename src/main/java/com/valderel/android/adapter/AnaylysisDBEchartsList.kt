/*
 * Binds a list of chart models into collapsible rows, each with a title header, a chart web view,
 * an empty-state placeholder and a save button, and reports header and save taps to an analytics
 * singleton. The state is shared: each model's is_show and is_notify flags, plus the adapter's
 * lastpos. Binding reads is_show to decide what is visible. A header tap runs showEcharts, which
 * flips those flags and edits the on-screen row views directly, and only then records the tapped
 * row as lastpos. A tap on a different row closes the row at lastpos and opens the tapped one.
 */
package com.valderel.android.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valderel.android.R
import com.valderel.android.adapter.base.ListBaseAdapter
import com.valderel.android.adapter.base.SuperViewHolder
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.modle.AnaylysisEchartsModel
import com.valderel.android.util.DrawPictureUtil
import com.valderel.android.util.LogUtil
import com.valderel.android.web.EChartsWebView03

class AnaylysisDBEchartsList(
    context: Context,
    recEcharts: RecyclerView,
    dbtitle: String,
    anaylysisTitle: String,
    commonId: String
) :
    ListBaseAdapter<AnaylysisEchartsModel>(context) {
    /**
     * Position of the row whose header was tapped last; it starts at 0, so the first tap on any
     * other row first collapses row 0.
     */
    var lastpos = 0
    /**
     * Label used in the saved image's title; while it is null the save button only sends
     * analytics.
     */
    var name: String? = null
    /**
     * commonId and dbtitle go with every analytics event; recEcharts is the list this adapter
     * fills, used to find on-screen row views by position.
     */
    var commonId: String = commonId
    var recEcharts: RecyclerView = recEcharts
    var dbtitle: String? = dbtitle
    var anaylysisTitle: String? = anaylysisTitle
    /**
     * Reading click before setClickLisenter has run throws UninitializedPropertyAccessException.
     */
    lateinit var click: OnSaveClickListener

    interface OnSaveClickListener {
        fun save(web: EChartsWebView03?)
    }

    /**
     * Header-tap event: sends the section title, the tapped chart title, commonId and dbtitle.
     */
    private fun upLoadFirebaseAnalytics(echartStr: String?) {
        AnalyticsStaticInnerSingleton.getInstance()
            .addAnalytics(anaylysisTitle, echartStr, commonId, dbtitle)
    }

    /**
     * Button-tap event: the chart title and action label go first, and the last argument joins
     * dbtitle and anaylysisTitle with an underscore, e.g. "Sales" and "Region" give
     * "Sales_Region"; when dbtitle is null that argument is null.
     */
    private fun upLoadonFirebaseAnalyticsClick(echartStr: String?, echartStrClick: String?) {
        AnalyticsStaticInnerSingleton.getInstance()
            .addAnalytics(echartStr, echartStrClick, commonId, dbtitle?.let { StringBuffer(it).append("_").append(anaylysisTitle).toString() })

    }

    fun setClickLisenter(onSaveClickListener: OnSaveClickListener) {
        click = onSaveClickListener
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_item_anaylysis_echarts
    }

    override fun onBindItemHolder(holder: SuperViewHolder, position: Int) {
        // Keeping the holder out of reuse means each row's web view is not handed to another
        // position, so a chart loaded in it stays with that row.
        holder.setIsRecyclable(false)
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        val model =
            dataList[position]
        val iv_shrink = holder.getView<ImageView>(R.id.iv_shrink)
        val relate_head = holder.getView<RelativeLayout>(R.id.relate_head)
        val mEChartView = holder.getView<EChartsWebView03>(R.id.web)
        // With wide viewport and overview mode off, the page lays out at the view's own width
        // instead of being zoomed out to fit.
        mEChartView.getSettings().setUseWideViewPort(false);
        mEChartView.getSettings().setLoadWithOverviewMode(false);
        val ll_fuc = holder.getView<LinearLayout>(R.id.ll_fuc)
        val viewstub_liner = holder.getView<LinearLayout>(R.id.viewstub_liner)
        val text_save = holder.getView<TextView>(R.id.text_save)
        val iv_null = holder.getView<ImageView>(R.id.iv_null)
        val tv_null = holder.getView<TextView>(R.id.tv_null)
        tv_title.text = model.title
        // A model without chart data shows the placeholder icon and text and hides the whole
        // function area, whatever is_show holds.
        if (model.echart == null) {
            iv_null.visibility = View.VISIBLE
            tv_null.visibility = View.VISIBLE
            ll_fuc.visibility = View.GONE
        } else {
            iv_null.visibility = View.GONE
            tv_null.visibility = View.GONE
            ll_fuc.visibility = View.VISIBLE
            // is_show picks the minus icon and shows the chart container, or the add icon and
            // hides it; showEcharts flips the same flag, so rebinding a row restores its last
            // state.
            if (model.is_show) {
                iv_shrink.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_minus))
                viewstub_liner.visibility = View.VISIBLE
            } else {
                iv_shrink.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_add_litter))
                viewstub_liner.visibility = View.GONE
            }
        }
        // The option and index are passed on every bind, including for empty models, and the chart
        // is redrawn right away.
        mEChartView.setOption(model.echart, model.index)
        mEChartView.notifyEchart()
        relate_head.setOnClickListener {
            // showEcharts must see the previous lastpos, so lastpos is updated only after it runs;
            // updating it first would make every tap look like a repeat tap on the same row.
            showEcharts(lastpos, position)
            upLoadFirebaseAnalytics(model.title.toString())
            lastpos = position
        }
        text_save.setOnClickListener(View.OnClickListener { v: View? ->
            if (name != null) {
                DrawPictureUtil.canvasBitmap(
                    mContext, mEChartView,
                    "生物制品销售数据_" + name + "_" + model.title
                )
            }
            model.title?.let { upLoadonFirebaseAnalyticsClick(it, "保存") }
        })
    }

    /**
     * Same expand and collapse flow as showEcharts, but it toggles the ll_fuc area instead of
     * viewstub_liner.
     */
    fun show(lastpos: Int, position: Int) {
        if (lastpos == position) {
            //展开状态
            if (dataList?.get(position)?.is_show!!
            ) {
                var iv_shrink: ImageView? = null
                var layout:LinearLayout?=null
                // findViewByPosition gives null for rows not laid out on screen; then only the
                // flag changes and the next bind applies it.
                recEcharts.layoutManager?.findViewByPosition(position)?.apply {
                     iv_shrink=findViewById(R.id.iv_shrink)
                     layout= findViewById(R.id.ll_fuc)
                }
                dataList?.get(position)?.is_show=false
                layout?.visibility = View.GONE
                iv_shrink?.setImageDrawable(mContext.resources?.getDrawable(R.drawable.icon_add_litter))
            } else {
                var iv_shrink: ImageView? = null
                var layout:LinearLayout?=null
                recEcharts.layoutManager?.findViewByPosition(position)?.apply {
                    iv_shrink=findViewById(R.id.iv_shrink)
                    layout= findViewById(R.id.ll_fuc)
                }
                dataList?.get(position)?.is_show=true
                layout?.visibility = View.VISIBLE
                iv_shrink?.setImageDrawable(mContext.resources?.getDrawable(R.drawable.icon_minus))
            }
        } else {
            LogUtil.e("index--->1")
            dataList?.get(lastpos)?.is_show=false
            var iv_shrink_last: ImageView? =null
            var last_layout: LinearLayout?=null
            recEcharts.layoutManager?.findViewByPosition(lastpos)?.apply {
                iv_shrink_last = findViewById(R.id.iv_shrink)
                last_layout = findViewById(R.id.ll_fuc)
            }
            last_layout?.visibility = View.GONE
            iv_shrink_last?.setImageDrawable(mContext.resources?.getDrawable(R.drawable.icon_add_litter))
            var v: View?=null
            var iv_shrink: ImageView? =null
            var last_linearLayout: LinearLayout?=null
            recEcharts.layoutManager?.findViewByPosition(position).also{ v = it }?.apply {
                iv_shrink= findViewById(R.id.iv_shrink)
                last_linearLayout = findViewById<LinearLayout>(R.id.ll_fuc)
            }
            dataList?.get(position)?.is_show=true
            last_linearLayout?.visibility = View.VISIBLE
            iv_shrink?.setImageDrawable(mContext.resources?.getDrawable(R.drawable.icon_minus))
            // The chart is redrawn only the first time a row is opened from a different row;
            // is_notify then stays true.
            if (!dataList?.get(position)?.is_notify!!) {
                LogUtil.e("index--->2")
                dataList?.get(position)?.is_notify = true
                val webview = v?.findViewById<EChartsWebView03>(R.id.web)
                webview?.notifyEchart()
            }

        }
    }

    /**
     * If lastpos equals position the row toggles; otherwise the row at lastpos closes and the
     * tapped row opens. Example: lastpos 0, tap row 2: row 0 gets is_show false and the add icon,
     * and row 2 gets is_show true, the minus icon and a visible chart container.
     */
    fun showEcharts(lastpos: Int, position: Int) {
        if (lastpos == position) {
            //展开状态
            if (dataList?.get(position)?.is_show!!
            ) {
                var iv_shrink: ImageView? = null
                var layout:LinearLayout?=null
                // A null view here, for an off-screen row, skips the view changes but still flips
                // the flag.
                recEcharts.layoutManager?.findViewByPosition(position)?.apply {
                    iv_shrink=findViewById(R.id.iv_shrink)
                    layout= findViewById(R.id.viewstub_liner)
                }
                dataList?.get(position)?.is_show = false
                layout?.visibility = View.GONE
                iv_shrink?.setImageDrawable(mContext.resources?.getDrawable(R.drawable.icon_add_litter))
            } else {
                var iv_shrink: ImageView? = null
                var layout:LinearLayout?=null
                recEcharts.layoutManager?.findViewByPosition(position)?.apply {
                    iv_shrink=findViewById(R.id.iv_shrink)
                    layout= findViewById(R.id.viewstub_liner)
                }
                dataList?.get(position)?.is_show = true
                layout?.visibility = View.VISIBLE
                iv_shrink?.setImageDrawable(mContext.resources?.getDrawable(R.drawable.icon_minus))
            }
        } else {
            LogUtil.e("index--->1")
            var iv_shrink_last: ImageView? = null
            var last_layout:LinearLayout?=null
            // The previous row may have scrolled away; its flag is still cleared so it binds
            // collapsed later.
            recEcharts.layoutManager?.findViewByPosition(lastpos)?.apply {
                iv_shrink_last=findViewById(R.id.iv_shrink)
                last_layout= findViewById(R.id.viewstub_liner)
            }

            dataList?.get(lastpos)?.is_show = false
            last_layout?.visibility = View.GONE
            iv_shrink_last?.setImageDrawable(mContext.resources?.getDrawable(R.drawable.icon_add_litter))

            var v: View?=null
            var iv_shrink: ImageView? = null
            var layout:LinearLayout?=null
            // also keeps the row view so its web view can be looked up below.
            recEcharts.layoutManager?.findViewByPosition(position).also { v = it }?.apply {
                iv_shrink=findViewById(R.id.iv_shrink)
                layout= findViewById(R.id.viewstub_liner)
            }
            dataList?.get(position)?.is_show = true
            layout?.visibility = View.VISIBLE
            iv_shrink?.setImageDrawable(mContext.resources?.getDrawable(R.drawable.icon_minus))
            // Example: row 2 opened for the first time has is_notify false, so it is set true and
            // notifyEchart redraws; reopening row 2 later skips the redraw.
            if (!dataList?.get(position)?.is_notify!!) {
                LogUtil.e("index--->2")
                dataList?.get(position)?.is_notify = true
                val webview = v?.findViewById<EChartsWebView03>(R.id.web)
                webview?.notifyEchart()
            }
        }
    }
}
