/*
 * Loads one analysis screen: a visualization request whose result becomes five summary rows and
 * six ECharts option strings, and an optional filter request whose result becomes filter menus,
 * all handed to the view. onLoadData must run first because it stores filterBeaList from the
 * bundle. That list decides whether the filter request is sent and which fields dealSreenReslut
 * reads. freshScreen later repeats both requests with new screen values. Each chart builder turns
 * a bean list into JavaScript source by string concatenation. The inherited runnable is posted
 * once, on the first visualization start, and removed when that request ends or when either
 * request fails.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.left

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import com.google.gson.JsonObject
import com.valderel.android.R
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.modle.AnaylysisEchartsModel
import com.valderel.android.modle.AnaylysisTopHorizonetal
import com.valderel.android.modle.BaseModel
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.PqfVisualizationModel
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean
import com.valderel.android.retrofit.TipApiCallback
import com.valderel.android.util.DensityUtil
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.NetWorkUtil

import java.math.BigDecimal
import java.text.DecimalFormat

import org.apache.commons.lang3.StringUtils
import org.json.JSONObject

/**
 * Every request result ends in a call on view: either data (onTopData, onEcharts, onSreenReslut)
 * or a state (onHideLoading, onShowNull, onShowNetError, noProessionTip).
 */
class AnaylysisDBLeftPrsenter(private val view: AnaylysisDBLeftDate.View) : BasePresenter<String>(), AnaylysisDBLeftDate.Presenter {

    /**
     * Runs at construction, so attachView comes before every addSubscription call made by the load
     * methods.
     */
    init {
        attachView()
    }

    /**
     * Filter definitions taken from the bundle's "filter" entry and kept across freshScreen calls;
     * while this is null no filter request is sent at all.
     */
    private var filterBeaList: List<ConfigViewModel.DataBean.FilterBea>? = null
    /**
     * Set on the first onStart and never reset, so only the first visualization request in this
     * presenter's life posts the delayed runnable; later refreshes skip it.
     */
    private var first_into: Boolean = false

    override fun onLoadData(bundle: Bundle?) {
        var screen_value: HashMap<String, String>? = null
        // The filter entry is read before the data entry so that filterBeaList is already set when
        // the branches below decide whether to call onSecondOption. Both casts are unchecked, so a
        // value of another type throws ClassCastException here.
        if (bundle?.getSerializable("filter") != null) {
            filterBeaList = bundle.getSerializable("filter") as List<ConfigViewModel.DataBean.FilterBea>
        }
        if (bundle?.getSerializable("data") != null) {
            // The screen values go unchanged to both requests as parameters; with no "data" entry
            // both requests get null, which they turn into an empty map.
            screen_value = bundle.getSerializable("data") as HashMap<String, String>
            onVisualizationBaseInfo(screen_value)
            if (filterBeaList != null) {
                onSecondOption(screen_value)
            }
        } else {
            onVisualizationBaseInfo(null)
            if (filterBeaList != null) {
                onSecondOption(null)
            }
        }
    }

    /**
     * Repeats the load with new screen values but reuses filterBeaList from onLoadData; if that
     * call had no filter, a refresh sends only the visualization request.
     */
    override fun freshScreen(hashMap: HashMap<String, String>?) {
        onVisualizationBaseInfo(hashMap)
        if (filterBeaList != null) {
            onSecondOption(hashMap)
        }
    }

    override fun onVisualizationBaseInfo(map: HashMap<String, String>?) {
        var hash = map
        // A null map becomes an empty HashMap so the API call always receives a parameter map;
        // onSecondOption does the same.
        if (hash == null) {
            hash = HashMap()
        }
        addSubscription(apiStores.onPqfVisualization(hash), object : TipApiCallback<PqfVisualizationModel>() {
            override fun onSuccess(model: PqfVisualizationModel?) {
                // The runnable is removed before anything else, so if the response arrives within
                // the 50 ms delay set in onStart, the runnable never runs.
                handler.removeCallbacks(runnable)
                view.onHideLoading()
                // Only a non-null model with code 200 fills the screen, and the summary rows reach
                // the view before the charts; any other code shows the empty state.
                if (model != null && model.code == 200) {
                    onTopDataDeal(model.data?.base)
                    allEcharts(model.data)
                } else {
                    view.onShowNull()
                }
            }

            override fun onStart() {
                super.onStart()
                // Posted with a 50 ms delay, and only on the first request; both completion paths
                // of this request call removeCallbacks on it.
                if (!first_into) {
                    first_into = true
                    handler.postDelayed(runnable, 50)
                }
            }

            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                // Permission-coded failures, as judged by the inherited isPerssion, are handled
                // before every other code, including 11028.
                if (isPerssion(baseModel?.code!!)) {
                    view.noProessionTip(baseModel)
                }else{
                    // Code 11028 always shows the empty state. For other codes, the current
                    // connectivity picks between the network-error view and the empty state, so a
                    // server error while online looks the same as an empty result.
                    when (baseModel?.code) {
                        11028 -> {
                            view.onShowNull()
                        }
                        else -> {
                            if (!NetWorkUtil.isNetworkConnected(App.app)) {
                                view.onShowNetError()
                            } else {
                                view.onShowNull()
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onSecondOption(map: HashMap<String, String>?) {
        var hash = map
        if (hash == null) {
            hash = HashMap()
        }
        // The response is kept as a Gson JsonObject and re-parsed with org.json, because the
        // filter data is read under field names that come from filterBeaList rather than from a
        // fixed model.
        addSubscription(apiStores.onSecondOption(hash), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(model: JsonObject?) {
                try {
                    // A missing or non-integer "code" throws into the catch below, and so does any
                    // exception from dealSreenReslut or the view call. The catch discards it, so
                    // the view then gets no call at all.
                    if (JSONObject(model.toString()).getInt("code") == 200) {
                        val list = dealSreenReslut(model)
                        view.onSreenReslut(list)
                    } else {
                        view.onShowNull()
                    }
                } catch (e: Exception) {
                    e.toString()
                }
            }

            // This callback does not override onStart, so only the visualization request posts the
            // runnable. Its failure handling mirrors onVisualizationBaseInfo, including removing
            // the runnable.
            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                if (isPerssion(baseModel?.code!!)) {
                    view.noProessionTip(baseModel)
                }else{
                    when (baseModel?.code) {
                        11028 -> {
                            view.onShowNull()
                        }
                        else -> {
                            if (!NetWorkUtil.isNetworkConnected(App.app)) {
                                view.onShowNetError()
                            } else {
                                view.onShowNull()
                            }
                        }
                    }
                }
            }
        })
    }

    //筛选条件处理
    private fun dealSreenReslut(jsonObject: JsonObject?): ArrayList<ScrennListBean> {
        // Builds one ScrennListBean per filter, in filterBeaList order. cname comes from label and
        // name from name, and drupMenu is parsed from the string stored under that filter's field
        // in the response's "data" object. For a filter whose field is f, data.f must hold JSON
        // array text of DrupMenuBean objects. A null or empty filterBeaList gives an empty list.
        var screenbeaLists = ArrayList<ScrennListBean>()
        if (filterBeaList != null && filterBeaList!!.size > 0) {
            try {
                val jsData = JSONObject(jsonObject.toString())
                val dataObject = jsData.getJSONObject("data")
                // The try wraps the whole loop. The first filter whose field is missing, or whose
                // text fails to parse, stops the loop; filters already added are still returned
                // and later ones are dropped.
                for (bea in filterBeaList!!) {
                    var mScreenPrValueBean = ScrennListBean()
                    mScreenPrValueBean.cname = bea.label
                    mScreenPrValueBean.name = bea.name
                    var data = dataObject.getString(bea.field)
                    data?.let {
                        // JsonUtils.jsonToArray turns the field's text into the DrupMenuBean list
                        // used as this filter's menu.
                        val menus = JsonUtils.jsonToArray(data, ScrennListBean.DrupMenuBean::class.java)
                        mScreenPrValueBean.drupMenu = menus
                        screenbeaLists.add(mScreenPrValueBean)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return screenbeaLists
    }

    /**
     * 上部统计数据
     */
    fun onTopDataDeal(base: PqfVisualizationModel.DataBean.BaseBean?) {
        // Builds five summary rows in a fixed order, each with the same prefix, number and suffix
        // layout. Only this first row leaves out the 12 dp size spans on its prefix and suffix.
        val list_horiozn_data = ArrayList<AnaylysisTopHorizonetal>()
        // toInt drops any fraction. If base or the field is null, the safe-call chain yields null,
        // and its toString puts the text "null" between prefix and suffix. Example: name 12 gives
        // "总计12个", which has length 5.
        val spannableString = SpannableString("总计" + base?.name?.toInt().toString() + "个")
        // Span ranges rely on a two-character prefix and a one-character suffix. For "总计12个", the
        // prefix covers 0..2 in c_33, the number covers 2..4 in maintain_color, and the suffix
        // covers 4..5 in c_33.
        spannableString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.maintain_color)), 2, spannableString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)), spannableString.length - 1, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        list_horiozn_data?.add(AnaylysisTopHorizonetal("检品数量", spannableString))

        val enterpriSpaString = SpannableString("总计" + base?.qiye?.toInt().toString() + "个")
        // From this row on, the prefix and suffix also get a 12 dp AbsoluteSizeSpan, converted to
        // pixels through DensityUtil, so only the number keeps the view's own text size.
        enterpriSpaString.setSpan(AbsoluteSizeSpan(DensityUtil.dp2px(App.app, 12f)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        enterpriSpaString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        enterpriSpaString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.maintain_color)), 2, enterpriSpaString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        enterpriSpaString.setSpan(AbsoluteSizeSpan(DensityUtil.dp2px(App.app, 12f)), enterpriSpaString.length - 1, enterpriSpaString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        enterpriSpaString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)), enterpriSpaString.length - 1, enterpriSpaString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        list_horiozn_data?.add(AnaylysisTopHorizonetal("生产企业", enterpriSpaString))

        val YearString = SpannableString("总计" + base?.date?.toInt().toString() + "个")
        YearString.setSpan(AbsoluteSizeSpan(DensityUtil.dp2px(App.app, 12f)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        YearString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        YearString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.maintain_color)), 2, YearString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        YearString.setSpan(AbsoluteSizeSpan(DensityUtil.dp2px(App.app, 12f)), YearString.length - 1, YearString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        YearString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)), YearString.length - 1, YearString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        list_horiozn_data?.add(AnaylysisTopHorizonetal("签发年份", YearString))

        val gcString = SpannableString("总计" + base?.gc?.toInt().toString() + "个")
        gcString.setSpan(AbsoluteSizeSpan(DensityUtil.dp2px(App.app, 12f)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        gcString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        gcString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.maintain_color)), 2, gcString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        gcString.setSpan(AbsoluteSizeSpan(DensityUtil.dp2px(App.app, 12f)), gcString.length - 1, gcString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        gcString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)), gcString.length - 1, gcString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        list_horiozn_data?.add(AnaylysisTopHorizonetal("国产药品", gcString))

        val jkString = SpannableString("总计" + base?.jk?.toInt().toString() + "个")
        jkString.setSpan(AbsoluteSizeSpan(DensityUtil.dp2px(App.app, 12f)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        jkString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        jkString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.maintain_color)), 2, jkString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        jkString.setSpan(AbsoluteSizeSpan(DensityUtil.dp2px(App.app, 12f)), jkString.length - 1, jkString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        jkString.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)), jkString.length - 1, jkString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        list_horiozn_data?.add(AnaylysisTopHorizonetal("进口药品", jkString))

        // The view receives the rows in the order they were added above.
        view.onTopData(list_horiozn_data)
    }

    /**
     * 所有的echarts单独处理
     * @param pqfVisualizationViewModel
     */
    fun allEcharts(pqfVisualizationViewModel: PqfVisualizationModel.DataBean?) {
        // Each flag is 1 when its list has more than one entry and 0 otherwise; for example,
        // spphxsl with a single item gives 0. The flag is the last constructor argument of
        // AnaylysisEchartsModel, and the six charts are added in a fixed order.
        var number = pqfVisualizationViewModel?.spphxsl?.size!! > 1
        val list_echart = ArrayList<AnaylysisEchartsModel>()
        val echartsModel = AnaylysisEchartsModel(null, null,
                onEchartViewDataDeal(pqfVisualizationViewModel?.spphxsl as java.util.ArrayList<PqfVisualizationModel.DataBean.SpphxslBean>?), "检品排行（销售量）", true, if (number) 1 else 0)
        // Only this first chart is built with true and marked is_notify; the other five pass
        // false.
        echartsModel.is_notify = true
        list_echart.add(echartsModel)

        var number1 = pqfVisualizationViewModel?.qyphxsl?.size!! > 1
        list_echart.add(AnaylysisEchartsModel(null, null,
                onEchartViewDataDeal1(pqfVisualizationViewModel?.qyphxsl as java.util.ArrayList<PqfVisualizationModel.DataBean.QyphxslBean>?), "企业排行（销售量）", false, if (number1) 1 else 0))

        var number2 = pqfVisualizationViewModel?.spphxse?.size!! > 1
        list_echart.add(AnaylysisEchartsModel(null, null,
                onEchartViewDataDeal2(pqfVisualizationViewModel?.spphxse as java.util.ArrayList<PqfVisualizationModel.DataBean.SpphxseBean>?), "检品排行（销售额）", false, if (number2) 1 else 0))

        var number3 = pqfVisualizationViewModel?.qyphxse?.size!! > 1
        list_echart.add(AnaylysisEchartsModel(null, null,
                onEchartViewDataDeal3(pqfVisualizationViewModel?.qyphxse as java.util.ArrayList<PqfVisualizationModel.DataBean.QyphxseBean>?), "企业排行（销售额）", false, if (number3) 1 else 0))

        // This flag and the next one are taken from the sizes of ndxs and jplb respectively.
        var number4 = pqfVisualizationViewModel?.ndxs?.size!! > 1
        list_echart.add(AnaylysisEchartsModel(null, null,
                onEchartViewDataDeal4(pqfVisualizationViewModel?.ndxs as java.util.ArrayList<PqfVisualizationModel.DataBean.NdxsBean>?), "年度销售统计", false, if (number4) 1 else 0))

        var number5 = pqfVisualizationViewModel?.jplb?.size!! > 1
        list_echart.add(AnaylysisEchartsModel(null, null,
                onEchartViewDataDeal5(pqfVisualizationViewModel?.jplb as java.util.ArrayList<PqfVisualizationModel.DataBean.JplbBean>?), "类别分析", false, if (number5) 1 else 0))
        // A chart string is null when its list produced no labels; that null is still wrapped in a
        // model and sent to the view.
        view.onEcharts(list_echart)
    }

    //数量检品排行
    fun onEchartViewDataDeal(datas: java.util.ArrayList<PqfVisualizationModel.DataBean.SpphxslBean>?): String? {
        // Returns an ECharts option as JavaScript source, not JSON: the axis and label formatters
        // are function literals that run inside the chart page.
        val values = java.util.ArrayList<String>()
        val valuesX = java.util.ArrayList<String>()
        // Reversed because ECharts lays out a category y-axis from the bottom up, so the first
        // entry of the server list appears at the top of the chart.
        val mDatas = datas?.reversed()!!
        for (i in 0 until mDatas.size) {
            // A null or empty piliang becomes 0, so each entry keeps a bar. A null name adds no
            // label, so the label and value arrays can then differ in length.
            if (mDatas?.get(i)?.piliang != null && mDatas?.get(i)?.piliang != "")
                values.add(mDatas?.get(i)?.piliang!!)
            else values.add(0.toString())
            mDatas?.get(i)?.name?.let { valuesX.add(it) }
        }
        // Labels go through JsonUtils.arrayToJson to form the category array. Values are joined
        // with commas and placed raw inside [ ], so each piliang must already be numeric text.
        val data = JsonUtils.arrayToJson(valuesX)
        val join = StringUtils.join(values, ",")
        // No labels means no chart: null is returned before any option text is built.
        if (valuesX.size == 0)
            return null
        // The value formatter counts digits: 4 to 6 digits are divided by 1000 and shown with K, 7
        // or more are divided by 1000000 and shown with M. So 25000 shows as 25K and 1234567 as
        // 1.234567M. The name formatter wraps at 11 characters and cuts names over 21 characters
        // to 20 plus "...". A 15-character name becomes 11 characters, a line break, then 4. The
        // Kotlin "\\n" puts the two characters \n into the script, which JavaScript reads as a
        // line break.
        var s = " {tooltip: {trigger: 'axis',axisPointer: {type: 'shadow'}}," +
                " grid: {left: '1%',right: '18%',top:'1%',bottom: '2%',containLabel: true}," +
                " xAxis: {type: 'value',name: '瓶(支)',boundaryGap: [0, 0.01],axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <" +
                "7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}," +
                " yAxis:{  axisLabel:{  formatter: function (value) { return (value.length>21?(value.slice(0,11)+'\\n'+value.slice(11,21)+\"...\"):((value.length>11?(value.slice(0,11)+'\\n'+value.slice(11,value.length+1)):value)))} },boundaryGap:true, type:'" +
                "category'," +
                " data:" + data + "}," +
                " series: [{name: '数量',type: 'bar',itemStyle: {normal : {color:'#2C3BE8'," +
                "label : {show: true,position: 'right',fontSize:'12',formatter: function(params) {var res = params.value;let len = String(res).length;if (len >= 4 && len < 7) {return res / 1000 + 'K'}else" +
                " if (len >= 7) {return res / 1000000 + 'M'} else {return res;}}}}}," +
                " data:[" + join + "]}]}"

        return s
    }

    //企业数量排行
    fun onEchartViewDataDeal1(datas: java.util.ArrayList<PqfVisualizationModel.DataBean.QyphxslBean>?): String? {
        // Same layout as onEchartViewDataDeal, but labels come from qiye and the grid keeps 16% on
        // the right instead of 18%.
        val values = java.util.ArrayList<String>()
        val valuesX = java.util.ArrayList<String>()
        val mData = datas?.reversed()!!
        for (i in 0 until mData.size) {
            if (mData?.get(i)?.piliang != null && mData?.get(i)?.piliang != "")
                values.add(mData?.get(i)?.piliang!!)
            else values.add(0.toString())
            mData?.get(i)?.qiye?.let { valuesX.add(it) }
        }
        val data = JsonUtils.arrayToJson(valuesX)
        val join = StringUtils.join(values, ",")
        if (valuesX.size == 0)
            return null
        val s = " {tooltip: {trigger: 'axis',axisPointer: {type: 'shadow'}}," +
                " grid: {left: '1%',right: '16%',top:'1%',bottom: '2%',containLabel: true}," +
                " xAxis: {type: 'value',name:'瓶(支)',boundaryGap: [0, 0.01],axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <" +
                "7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}," +
                " yAxis:{  axisLabel:{  formatter: function (value) { return (value.length>21?(value.slice(0,11)+'\\n'+value.slice(11,21)+\"...\"):((value.length>11?(value.slice(0,11)+'\\n'+value.slice(11,value.length+1)):value)))} },boundaryGap:true, type:'" +
                "category'," +
                " data:" + data + "}," +
                " series: [{name: '数量',type: 'bar',itemStyle: {normal:{color:'#2C3BE8',label : {show: true,position: 'right',fontSize:'12',formatter: function(params) {var res = params.value;let len = String(res).length;if (len >= 4 && len < 7) {return res / 1000 + 'K'}else" +
                " if (len >= 7) {return res / 1000000 + 'M'} else {return res;}}}}}," +
                " data:[" + join + "]}]}"
        return s
    }

    //销售额检品排行
    fun onEchartViewDataDeal2(datas: java.util.ArrayList<PqfVisualizationModel.DataBean.SpphxseBean>?): String? {
        // Ranks by total instead of piliang, with the value axis named in 万元 and labels taken from
        // name; the list is reversed for the same top-first order.
        val values1 = java.util.ArrayList<String>()
        val values_X = java.util.ArrayList<String>()
        val mData = datas?.reversed()!!
        for (i in 0 until mData.size) {
            if (mData?.get(i)?.total != null && mData?.get(i)?.total != "") {
                // Each total is parsed as BigDecimal and rounded to a whole number by
                // DecimalFormat("0"), whose default rounding is half-even. So "1234.56" becomes
                // "1235" and "12.5" becomes "12". Non-numeric text throws NumberFormatException
                // out of this method.
                var f = DecimalFormat("0")
                values1.add(f.format(BigDecimal(mData?.get(i)?.total!!)))
            } else values1.add(0.toString())
            mData?.get(i)?.name?.let { values_X.add(it) }
        }
        val data = JsonUtils.arrayToJson(values_X)
        val join = StringUtils.join(values1, ",")
        if (values_X.size == 0)
            return null
        val s = " {tooltip: {trigger: 'axis',axisPointer: {type: 'shadow'}}," +
                " grid: {left: '1%',right: '16%',top:'1%',bottom: '2%',containLabel: true}," +
                " xAxis: {type: 'value',name: '万元',boundaryGap: [0, 0.01],axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <" +
                "7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}," +
                " yAxis:{  axisLabel:{  formatter: function (value) { return (value.length>21?(value.slice(0,11)+'\\n'+value.slice(11,21)+\"...\"):((value.length>11?(value.slice(0,11)+'\\n'+value.slice(11,value.length+1)):value)))} },boundaryGap:true, type:'" +
                "category'," +
                " data:" + data + "}," +
                " series: [{name: '数量',type: 'bar',itemStyle: {normal : {color:'#2C3BE8'," +
                "label : {show: true,position: 'right',fontSize:'12',formatter: function(params) {var res = params.value;let len = String(res).length;if (len >= 4 && len < 7) {return res / 1000 + 'K'}else" +
                " if (len >= 7) {return res / 1000000 + 'M'} else {return res;}}}}}," +
                " data:[" + join + "]}]}"
        return s
    }

    //销售额企业排行
    fun onEchartViewDataDeal3(datas: java.util.ArrayList<PqfVisualizationModel.DataBean.QyphxseBean>?): String? {
        // Company version of onEchartViewDataDeal2: total is rounded the same way, and labels come
        // from qiye.
        val values2 = java.util.ArrayList<String>()
        val valuesX1 = java.util.ArrayList<String>()
        val mData = datas?.reversed()!!
        for (i in 0 until mData.size) {
            if (mData?.get(i)?.total != null && mData?.get(i)?.total != "") {
                var f = DecimalFormat("0")
                values2.add(f.format(BigDecimal(mData?.get(i)?.total!!)))
            } else values2.add(0.toString())
            mData?.get(i)?.qiye?.let { valuesX1.add(it) }
        }
        val data = JsonUtils.arrayToJson(valuesX1)
        val join = StringUtils.join(values2, ",")
        if (valuesX1.size == 0)
            return null
        val s = " {tooltip: {trigger: 'axis',axisPointer: {type: 'shadow'}}," +
                " grid: {left: '1%',right: '16%',top:'1%',bottom: '2%',containLabel: true}," +
                " xAxis: {type: 'value',name:'万元',boundaryGap: [0, 0.01],axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <" +
                "7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}," +
                " yAxis:{  axisLabel:{  formatter: function (value) { return (value.length>21?(value.slice(0,11)+'\\n'+value.slice(11,21)+\"...\"):((value.length>11?(value.slice(0,11)+'\\n'+value.slice(11,value.length+1)):value)))} },boundaryGap:true, type:'" +
                "category'," +
                " data:" + data + "}," +
                " series: [{name: '数量',type: 'bar',itemStyle: {normal : {color:'#2C3BE8'," +
                "label : {show: true,position: 'right',fontSize:'12',formatter: function(params) {var res = params.value;let len = String(res).length;if (len >= 4 && len < 7) {return res / 1000 + 'K'}else" +
                " if (len >= 7) {return res / 1000000 + 'M'} else {return res;}}}}}," +
                " data:[" + join + "]}]}"
        return s
    }

    //年度销售统计
    fun onEchartViewDataDeal4(data: java.util.ArrayList<PqfVisualizationModel.DataBean.NdxsBean>?): String? {
        // Builds a two-axis chart over newdate categories: bars for piliang on the first value
        // axis, and a line for total on the second (yAxisIndex 1). The list is not reversed,
        // because the categories run along the x-axis here.
        val svalues = java.util.ArrayList<String>()
        val svalues1 = java.util.ArrayList<String>()
        val xvalues = java.util.ArrayList<String>()
        for (i in 0 until data?.size!!) {
            // Unlike total, a null piliang is skipped rather than replaced by 0, so the bar series
            // can then hold fewer values than there are categories.
            data?.get(i)?.piliang?.let { svalues.add(it) }

            if (data?.get(i)?.total != null && data?.get(i)?.total != "") {
                // The pattern "0." always shows the decimal separator and no fraction digits, so
                // "1234.56" formats as "1235.", which JavaScript still reads as the number 1235.
                var f = DecimalFormat("0.")
                svalues1.add(f.format(BigDecimal(data?.get(i)?.total!!)))
            } else svalues1.add(0.toString())

            data?.get(i)?.newdate?.let { xvalues.add(it) }
        }
        val joinr = StringUtils.join(svalues, ",") //销售量
        val joinre = StringUtils.join(svalues1, ",") //销售额
        // From here on this local shadows the data parameter and holds the category array as JSON
        // text; the check below returns null when no newdate was present.
        val data = JsonUtils.arrayToJson(xvalues)
        if (xvalues.size == 0)
            return null
        var s = "{" +
                "tooltip: {trigger: 'axis'},grid: {left: '13%',right: '11%',bottom:'20%'}," +
                "legend: {top: 'bottom',data: ['销量(瓶(支))','销售额(万元)']}," +
                "xAxis: [{type: 'category',axisLabel: {interval:'0',rotate:'45',showMaxLabel: true},axisPointer: {type: 'shadow'}," +
                "data:" + data + ""  +
                "}],yAxis: [{type: 'value',name: '销量(瓶(支))',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <" +
                "7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}," +
                "{type: 'value',name: '销售额(万元)',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <" +
                "7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}]," +
                "series: [{name: '销量(瓶(支))',type:'bar',color:'#2C3BE8',data: [" + joinr + "]}," +
                "{name: '销售额(万元)',type:'line',color:'#86dfc0',yAxisIndex: 1,data: [" + joinre + "]}]}"
        return s
    }

    //类别分析
    fun onEchartViewDataDeal5(data: java.util.ArrayList<PqfVisualizationModel.DataBean.JplbBean>?): String? {
        // Builds six series from each JplbBean: piliang bars for three categories on the right
        // axis (yAxisIndex 1, min 0), and matching total lines on the left axis. Each piliang is
        // rounded with DecimalFormat("0"), so "0.6" becomes "1", and blank values become 0.
        val xyzp_piliang = java.util.ArrayList<String>()
        val xyzp_total = java.util.ArrayList<String>()
        val yml_piliang = java.util.ArrayList<String>()
        val yml_total = java.util.ArrayList<String>()
        val zdsj_piliang = java.util.ArrayList<String>()
        val zdsj_total = java.util.ArrayList<String>()
        val xvalues = java.util.ArrayList<String>()
        for (i in 0 until data?.size!!) {
            if (data?.get(i)?.xyzp_piliang != null && data?.get(i)?.xyzp_piliang != "") {
                var f = DecimalFormat("0")
                xyzp_piliang.add(f.format(BigDecimal(data?.get(i)?.xyzp_piliang!!)))
            } else xyzp_piliang.add(0.toString())
            // Totals are appended as their raw toString text, with no rounding and no blank check.
            xyzp_total.add(data?.get(i)?.xyzp_total!!.toString())

            if (data?.get(i)?.yml_piliang != null && data?.get(i)?.yml_piliang != "") {
                var f = DecimalFormat("0")
                yml_piliang.add(f.format(BigDecimal(data?.get(i)?.yml_piliang!!)))
            } else yml_piliang.add(0.toString())
            yml_total.add(data?.get(i)?.yml_total!!.toString())

            if (data?.get(i)?.zdsj_piliang != null && data?.get(i)?.zdsj_piliang != "") {
                var f = DecimalFormat("0")
                zdsj_piliang.add(f.format(BigDecimal(data?.get(i)?.zdsj_piliang!!)))
            } else zdsj_piliang.add(0.toString())
            zdsj_total.add(data?.get(i)?.zdsj_total!!.toString())

            // Categories come from newdate. A null newdate adds no category, while all six series
            // still gain a value.
            data?.get(i)?.newdate?.let { xvalues.add(it) }
        }
        val xyzp_piliang_str = StringUtils.join(xyzp_piliang, ",")
        val xyzp_total_str = StringUtils.join(xyzp_total, ",")
        val yml_piliang_str = StringUtils.join(yml_piliang, ",")
        val yml_total_str = StringUtils.join(yml_total, ",")
        val zdsj_piliang_str = StringUtils.join(zdsj_piliang, ",")
        val zdsj_total_str = StringUtils.join(zdsj_total, ",")

        // Unlike onEchartViewDataDeal4, the categories are joined raw instead of going through
        // JsonUtils.arrayToJson. Each newdate is therefore placed unquoted in the script and must
        // itself be a valid JavaScript literal, such as a number.
        val data = StringUtils.join(xvalues, ",")
        if (xvalues.size == 0)
            return null
        // ECharts links legend entries to series by exact name, so the six legend names and the
        // six series names must stay identical and in step.
        var s = "{" +
                "grid: {left: '14%',right: '11%',bottom:'30%'},tooltip: {trigger: 'axis'}," +
                "legend: {top: 'bottom',data: ['血液制品','血液制品销售额(万元)','疫苗类制品','疫苗类制品销售额(万元)','诊断试剂','诊断试剂销售额(万元)']}," +
                " xAxis: [{type: 'category',axisTick: {alignWithLabel: true}," +
                " axisLabel: {interval:'0',rotate:'70'},showMaxLabel: true,data: [" + data + "]" +  "}]," +
                "yAxis: [{type: 'value',name: '销售额(万元)',position: 'left',splitLine: {show: false},axisLabel:{formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}},{type: 'value',name: '销量(瓶(支))',min: 0,position: 'right',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}]," +
                "series: [{name: '血液制品',type: 'bar',yAxisIndex: 1,color: '#40a2cf',data:[" + xyzp_piliang_str + "]},{name: '血液制品销售额(万元)',type: 'line' ,color: '#8bd1ea',data: [" + xyzp_total_str + "]}," +
                "{name: '疫苗类制品',type: 'bar',yAxisIndex: 1,color: '#40ccca',data:[" + yml_piliang_str + "]},{name: '疫苗类制品销售额(万元)',type: 'line', color: '#86dfc0',data:[" + yml_total_str + "]}," +
                "{name: '诊断试剂',type: 'bar',yAxisIndex: 1,color: '#53cb76',data:[" + zdsj_piliang_str + "]},{name: '诊断试剂销售额(万元)',type: 'line',color: '#aedf87',data:[" + zdsj_total_str + "]}" + "]}"
        return s
    }
}
