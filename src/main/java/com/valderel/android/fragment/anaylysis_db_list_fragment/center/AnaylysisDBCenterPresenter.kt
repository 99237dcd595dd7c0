/*
 * Presenter that requests analysis data through apiStores, wraps each request with
 * addSubscription, and turns the responses into calls on the view. onPqfMostView fetches a name
 * and, on success, passes it to view.setMostData and then starts two independent requests.
 * onVisualizationBaseInfo fills the top summary cells and the year list. onVisualizationView
 * builds chart option strings, and its year argument chooses between the yearly and the quarterly
 * chart set. Each failure callback follows the same order: remove the handler's runnable, check
 * the permission code, then check network connectivity.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.center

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
import com.valderel.android.modle.PqfMostViewModel
import com.valderel.android.modle.PqfYpFxAggsVisualizationModel
import com.valderel.android.modle.PqfYpFxAggsVisualizationViewModel
import com.valderel.android.retrofit.TipApiCallback
import com.valderel.android.util.DensityUtil
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.NetWorkUtil

import java.math.BigDecimal
import java.text.DecimalFormat

import org.apache.commons.lang3.StringUtils

/**
 * Extends BasePresenter<String> and keeps the view given at construction; every result and error
 * of the requests below is delivered to that view.
 */
class AnaylysisDBCenterPresenter(private val view: AnaylysisDBCenterDate.View) : BasePresenter<String>(), AnaylysisDBCenterDate.Presenter {

    /**
     * Runs at construction, so attachView has been called before any request method on this
     * presenter can be used.
     */
    init {
        attachView()
    }

    override fun onConfigView(href: String) {
        // The JsonObject is handed to the view unchanged, null included, with no check of a
        // response code.
        addSubscription(apiStores.configView(href), object : TipApiCallback<JsonObject>() {
            override fun onSuccess(jsonObject: JsonObject?) {
                view.onConfigView(jsonObject)

            }

            /**
             * 失败回调
             */
            override fun onFailure(baseMdel: BaseModel) {
                // The runnable is removed before any error view is chosen. A permission code goes
                // to noPression; otherwise a disconnected network shows the network error, and a
                // connected one shows the empty state.
                handler.removeCallbacks(runnable)
                if (!isPerssion(baseMdel.code)) {
                    if (!NetWorkUtil.isNetworkConnected(App.app)) {
                        view.onShowNetError()
                    } else {
                        view.onShowNull()
                    }
                } else {
                    view.noPression(baseMdel)
                }
            }
        })

    }

    /**
     * A null map is replaced by an empty one, so the request is still sent, just with no
     * parameters.
     */
    override fun onPqfMostView(map: HashMap<String, String>?) {
        val params: HashMap<String, String>
        if (map == null) {
            params = HashMap<String, String>()
        } else {
            params = map
        }
        addSubscription(apiStores.onPqfMostView(params), object : TipApiCallback<PqfMostViewModel>() {
            override fun onSuccess(pqfVisualizationModel: PqfMostViewModel?) {

                // The empty state is shown when the model is null, its code is not 200, or
                // data.name is null or empty; these checks are what keep the !! on the next branch
                // from throwing.
                if (pqfVisualizationModel == null || pqfVisualizationModel.code != 200 || pqfVisualizationModel?.data?.name == null || pqfVisualizationModel.data?.name == "") {
                    view.onShowNull()

                } else {
                    view.setMostData(pqfVisualizationModel.data?.name!!)
                    // inspection is false, so the summary request gets an empty search string; the
                    // summary and chart requests are separate subscriptions and their results can
                    // reach the view in either order.
                    onVisualizationBaseInfo(pqfVisualizationModel.data?.name, false)//顶部数据
                    // A null year selects the yearly chart set in allEcharts.
                    onVisualizationView(pqfVisualizationModel.data?.name, null)//echarts

                }

            }

            /**
             * 失败回调
             */
            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                // code is forced non-null, so a failure callback here must carry a model that has
                // a code.
                if (!isPerssion(baseModel?.code!!)) {
                    // 11028 is checked before connectivity, so that code always shows the empty
                    // state even when the network is down.
                    if (baseModel?.code == 11028) {
                        view.onShowNull()
                    } else {
                        if (!NetWorkUtil.isNetworkConnected(App.app)) {
                            view.onShowNetError()
                        } else {
                            view.onShowNull()
                        }
                    }
                } else {
                    view.noPression(baseModel)
                }
            }
        })
    }

    /**
     * search is built only when inspection is true; for name "A" it becomes "name=检品分析,A", and a
     * null name is appended as the text "null".
     */
    override fun onVisualizationBaseInfo(name: String?, inspection: Boolean) {//顶部数据
        var search = ""
        if (inspection) {
            search = StringBuffer().append("name=检品分析,").append(name).toString()
        }
        addSubscription(apiStores.onPqfYpFxAggsVisualization(name, search), object : TipApiCallback<PqfYpFxAggsVisualizationModel>() {
            override fun onSuccess(pqfVisualizationModel: PqfYpFxAggsVisualizationModel?) {

                // When the code is 200, the same response feeds both the top cells and the year
                // list, in that order.
                if (pqfVisualizationModel == null || pqfVisualizationModel.code != 200) {
                    view.onShowNull()

                } else {
                    onTopDataDeal(pqfVisualizationModel?.data?.base)
                    onYearDataDeal(pqfVisualizationModel?.data)
                }

            }

            /**
             * 失败回调
             */
            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                if (!isPerssion(baseModel?.code!!)) {
                    if (baseModel?.code == 11028) {
                        view.onShowNull()
                    } else {
                        if (!NetWorkUtil.isNetworkConnected(App.app)) {
                            view.onShowNetError()
                        } else {
                            view.onShowNull()
                        }
                    }
                } else {
                    view.noPression(baseModel)
                }
            }
        })
    }

    override fun onVisualizationView(name: String?, year: String?) {

        // Only non-null arguments become keys, so a null year sends just the name, and both nulls
        // send an empty map.
        val map = HashMap<String, String>()
        if (name != null) {
            map.put("name", name)
        }
        if (year != null) {
            map.put("year", year)
        }
        addSubscription(apiStores.onPqfYpFxAggsViewVisualization(map), object : TipApiCallback<PqfYpFxAggsVisualizationViewModel>() {
            override fun onSuccess(pqfVisualizationViewModel: PqfYpFxAggsVisualizationViewModel?) {
                // Loading is hidden before the code is checked, so the empty state also ends the
                // loading indicator.
                view.onHideLoading()
                if (pqfVisualizationViewModel == null || pqfVisualizationViewModel.code != 200) {
                    view.onShowNull()
                } else {
                    // year is passed on unchanged; it decides which chart set allEcharts builds.
                    allEcharts(pqfVisualizationViewModel.data, year)

                }

            }

            /**
             * 失败回调
             */
            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                if (!isPerssion(baseModel?.code!!)) {
                    if (baseModel?.code == 11028) {
                        view.onShowNull()
                    } else {
                        if (!NetWorkUtil.isNetworkConnected(App.app)) {
                            view.onShowNetError()
                        } else {
                            view.onShowNull()
                        }
                    }
                } else {
                    view.noPression(baseModel)
                }
            }
        })
    }


    /**
     * Builds the summary cells in a fixed order. Each value cell with a unit puts the number in
     * maintain_color and the unit in c_33 at 12dp. For guige "35" the text is "35个" (length 3):
     * colour [0,2), unit [2,3).
     */
    private fun onTopDataDeal(datas: PqfYpFxAggsVisualizationModel.DataBean.BaseBean?) {
        val list = ArrayList<AnaylysisTopHorizonetal>()
         // When datas or guige is null, let yields null and toString() turns it into the text
         // "null", so the spans then mark its last character as the unit.
         val span=datas?.guige?.let { StringBuffer(it).append("个").toString() }.toString()
        var sp=SpannableString(span.toString())
        sp.setSpan(AbsoluteSizeSpan(DensityUtil.dp2px(App.app,12f)),span.length-1,span.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.maintain_color)),0,span.length-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)),span.length-1,span.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        list.add(AnaylysisTopHorizonetal("检品规格",sp ))

        var spa=SpannableString(datas?.qiye?.let { StringBuffer(it).append("个").toString() }.toString())
        spa.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.maintain_color)),0,spa.length-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spa.setSpan(AbsoluteSizeSpan(DensityUtil.dp2px(App.app,12f)),spa.length-1,spa.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spa.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)),spa.length-1,spa.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        list.add(AnaylysisTopHorizonetal("生产企业", spa))

        var spaa=SpannableString(datas?.date?.let { StringBuffer(it).append("个").toString() }.toString())

        spaa.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.maintain_color)),0,spaa.length-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spaa.setSpan(AbsoluteSizeSpan(DensityUtil.dp2px(App.app,12f)),spaa.length-1,spaa.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spaa.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)),spaa.length-1,spaa.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        list.add(AnaylysisTopHorizonetal("签发年份",  spaa))
        // This cell is a plain string with no spans, and it is null when datas is null.
        list.add(AnaylysisTopHorizonetal("销售量(最新年份)", datas?.piliang?.toString()))

        // The unit here has two characters, so the offsets use length-2: total "12.5" gives
        // "12.5万元" (length 6), with the number [0,4) and the unit [4,6).
        var spaaa=SpannableString(datas?.total?.let { StringBuffer(it).append("万元").toString() }.toString())
        spaaa.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.maintain_color)),0,spaaa.length-2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spaaa.setSpan(AbsoluteSizeSpan(DensityUtil.dp2px(App.app,12f)),spaaa.length-2,spaaa.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spaaa.setSpan(ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)),spaaa.length-2,spaaa.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        list.add(AnaylysisTopHorizonetal("销售总额(最新年份)", spaaa))

        view.onTopData(list)
    }

    /**
     * The list begins with the fixed all-years entry, so server year i sits at index i+1; the cast
     * requires data.year to be a non-null ArrayList, or it throws.
     */
    private fun onYearDataDeal(datas: PqfYpFxAggsVisualizationModel.DataBean?) {
        var list = ArrayList<String>()
        list.add("全部年份")
        list.addAll(datas?.year as ArrayList<String>)
        view.onYearData(list)
    }

    /**
     * Builds the chart list for one onEcharts call. The company chart always comes first and is
     * the only one with is_notify set and true as the fifth argument. Each zoom flag is 1 when its
     * source list has more than one entry: 3 companies give 1, and 1 company gives 0.
     */
    private fun allEcharts(datas: PqfYpFxAggsVisualizationViewModel.DataBean?, year: String?) {
        var list = ArrayList<AnaylysisEchartsModel>()
        // The company list is normalised and sorted in place before its option string is built, so
        // the bars appear in descending piliang order.
        val echartData = onEchartViewDataDeal(initSortUp(datas?.viewXszl as ArrayList<PqfYpFxAggsVisualizationViewModel.DataBean.ViewXszlBean>?))
        // viewXszl is forced non-null here, so a response without it throws before any chart is
        // sent.
        val dateZoom = if (datas?.viewXszl?.size!! > 1) 1 else 0
        var echat = AnaylysisEchartsModel(null, null, echartData, "按企业分析", true, dateZoom)
        echat.is_notify = true
        list.add(echat)

        // This flag is shared by every chart built from viewDateXszl in both branches.
        val dateXszlZoom = if (datas?.viewDateXszl?.size!! > 1) 1 else 0

        // A null year yields three charts (company, yearly sales, viewjckXszl); a given year
        // yields four (company, quarterly sales, and two quarterly pies).
        if (year == null) {
            // 按签发日期分析(年统计)-销售统计
            val echartData1 = onEchartViewDataDeal1(datas?.viewDateXszl as ArrayList<PqfYpFxAggsVisualizationViewModel.DataBean.ViewDateXszlBean>?, year)
            var echat1 = AnaylysisEchartsModel(null, null, echartData1, "按签发日期分析(年统计)-销售统计", false, dateXszlZoom)
            list.add(echat1)
            // Computed only in this branch, because viewjckXszl is read only for the yearly set.
            val jckZoom = if (datas?.viewjckXszl?.size!! > 1) 1 else 0
            // 国产进口分布情况
            val echartData2 = onEchartViewDataDeal2(datas?.viewjckXszl as ArrayList<PqfYpFxAggsVisualizationViewModel.DataBean.ViewjckXszlBean>?)
            var echat2 = AnaylysisEchartsModel(null, null, echartData2, "国产进口分布情况", false, jckZoom)
            list.add(echat2)
            view.onEcharts(list)
        } else {
            // 按签发日期分析(季度统计)-销售统计
            val echartData1 = onEchartViewDataDeal1(datas?.viewDateXszl as ArrayList<PqfYpFxAggsVisualizationViewModel.DataBean.ViewDateXszlBean>?, year)
            var echat1 = AnaylysisEchartsModel(null, null, echartData1, "按签发日期分析(季度统计)-销售统计", false, dateXszlZoom)
            list.add(echat1)
            // 按签发日期分析(季度统计)-销量占比
            val proportionData = onEchartViewDataDeal3(datas?.viewDateXszl as ArrayList<PqfYpFxAggsVisualizationViewModel.DataBean.ViewDateXszlBean>?)
            var proportion = AnaylysisEchartsModel(null, null, proportionData, "按签发日期分析(季度统计)-销量占比", false, dateXszlZoom)
            list.add(proportion)

            // 按签发日期分析(季度统计)-销售额占比
            val totalData = onEchartViewDataDeal4(datas?.viewDateXszl as ArrayList<PqfYpFxAggsVisualizationViewModel.DataBean.ViewDateXszlBean>?)
            var total = AnaylysisEchartsModel(null, null, totalData, "按签发日期分析（季度统计)-销售额占比", false, dateXszlZoom)
            list.add(total)
            view.onEcharts(list)
        }

    }

    /**
     * Works on the passed list in place and returns the same reference. It first turns null,
     * "null" and "" in total and piliang into "0", then bubble-sorts descending by piliang rounded
     * to an integer. For piliang [3, 10, 7], the first pass swaps to [10,3,7] and then [10,7,3].
     */
    fun initSortUp(datas: ArrayList<PqfYpFxAggsVisualizationViewModel.DataBean.ViewXszlBean>?): ArrayList<PqfYpFxAggsVisualizationViewModel.DataBean.ViewXszlBean>? {
        // With a null list this range is empty, but the forced size check below still requires a
        // non-null list.
        for (i in 0..(datas?.size ?: 0) - 1) {
            if (datas!![i].total == null || datas!![i].total == "null" || datas!![i].total == "") {
                datas!![i].total = "0"
            }
            if (datas!![i].piliang == null || datas!![i].piliang == "null" || datas!![i].piliang == "") {
                datas!![i].piliang = "0"
            }
        }
        // Lists of zero or one element are returned after normalisation only.
        if (datas!!.size > 1) {
            (0..datas!!.size - 1 - 1).forEach { i ->
                (0..datas!!.size - 1 - i - 1).forEach { j ->
                    if (datas!![j].piliang != null && datas!![j + 1].piliang != null) {
                        // DecimalFormat("0") rounds half-even, so "2.5" compares as 2 and "3.5" as
                        // 4. Non-numeric text makes BigDecimal throw, and rounded values outside
                        // Int range make parseInt throw. The strict < keeps equal values in their
                        // original order.
                        if (Integer.parseInt(DecimalFormat("0").format(BigDecimal(datas.get(j).piliang))) < Integer.parseInt(DecimalFormat("0").format(BigDecimal(datas.get(j + 1).piliang)))) {
                            var b = datas!![j]
                            datas!![j] = datas!![j + 1]
                            datas!![j + 1] = b
                        }
                    }
                }
            }
            return datas
        } else {
            return datas
        }

    }

    /**
     * 按企业分析的echarts
     */
    fun onEchartViewDataDeal(datas: ArrayList<PqfYpFxAggsVisualizationViewModel.DataBean.ViewXszlBean>?): String? {
        // Fills three parallel lists: bar values from piliang passed through as text, category
        // names from qiye, and line values from total rounded to whole numbers ("1234.56" becomes
        // "1235"). A null qiye adds no category, while its two values are still added.
        var piliang: String?
        var total: String?
        val list = ArrayList<String>()
        val list1 = ArrayList<String>()
        val list2 = ArrayList<String>()
        // datas and its size are forced non-null, so a null list throws here.
        for (i in 0..datas?.size!! - 1) {//bar
            if (datas!![i].piliang == null || datas!![i].piliang == "") {
                piliang = "0"
                list.add(piliang)
            } else {
                piliang = datas!![i].piliang!!
                list.add(piliang)
            }
            if (datas!![i].total == null || datas!![i].total == "") {
                total = "0"
                list2.add(total)
            } else {
                total = DecimalFormat("0").format(BigDecimal(datas!![i].total))
                list2.add(total)//line
            }
            datas?.get(i)?.qiye?.let { list1.add(it) }
        }
        // Values are joined with commas and written unquoted into the series arrays, so ["10","7"]
        // becomes data:[10,7]; each value must be numeric text for the JavaScript to evaluate.
        val join = StringUtils.join(list, ",").toString()
        val join1 = StringUtils.join(list2, ",").toString()
        // The category names go through JsonUtils.arrayToJson, and that output is placed directly
        // after the xAxis data key.
        val str = JsonUtils.arrayToJson(list1)
        // With no categories the result is null, and that null becomes the chart model's option.
        if (list1.size == 0) {
            return null
        } else {
            // More than 14 companies adds a locked dataZoom that shows indices 0 to 9, and widens
            // the bottom margin from 42% to 44%. In both branches the text is a JavaScript object
            // literal with unquoted keys and functions, not JSON.
            if (list1.size > 14) {
                val str1 = StringBuffer()
                str1.append("{")
                str1.append("tooltip: {trigger: 'axis'},")
                str1.append("grid: {left: '14%',right: '11%',bottom:'44%'},")
                str1.append("legend: {top: 'bottom',data: ['销量(瓶(支))','销售额(万元)']},")
                str1.append("dataZoom:[{height:22,show: true,zoomLock:true,left: 'center',bottom:'7%', startValue:0,endValue:9}],")
                str1.append(" xAxis: [{type: 'category',axisTick: {alignWithLabel: true},axisLabel: {interval:'0',rotate:'80',fontSize:11 ,showMaxLabel: true, ")
                // Labels longer than 10 characters are cut to the first 9 plus "...", so a
                // 12-character name shows as 9 characters and an ellipsis.
                str1.append("   formatter: function (value) { return (value.length>10?(value.slice(0,9)+\"...\"):value)}}, ")
                str1.append("axisPointer: {type: 'shadow'},data:").append(str).append("}],")
                // The formatter scales by digit count: 4 to 6 characters divide by 1000 with 'K'
                // (25000 becomes 25K), and 7 or more divide by 1000000 with 'M' (3400000 becomes
                // 3.4M). Signs and decimal points count toward the length.
                str1.append("yAxis: [{type: 'value',name: '销量(瓶(支))',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}},")
                str1.append("{type: 'value',name: '销售额(万元)',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}],")
                str1.append("series: [{name: '销量(瓶(支))',type:'bar',color:'#2C3BE8',data:[")
                str1.append(join).append("]},")
                // yAxisIndex 1 puts the totals on the second axis, so counts and amounts get
                // separate scales.
                str1.append("{name: '销售额(万元)',type:'line',color:'#86dfc0',yAxisIndex: 1,data:[")
                str1.append(join1).append("]}]}")
                return str1.toString()
            } else {
                val str1 = StringBuffer()
                str1.append("{")
                str1.append("tooltip: {trigger: 'axis'},")
                str1.append("grid: {left: '14%',right: '11%',bottom:'42%'},")
                str1.append("legend: {top: 'bottom',data: ['销量(瓶(支))','销售额(万元)']},")
                str1.append(" xAxis: [{type: 'category',axisTick: {alignWithLabel: true},axisLabel: {interval:'0',rotate:'80',fontSize:11 ,showMaxLabel: true, ")
                str1.append("   formatter: function (value) { return (value.length>10?(value.slice(0,9)+\"...\"):value)}}, ")
                str1.append("axisPointer: {type: 'shadow'},data:").append(str).append("}],")
                str1.append("yAxis: [{type: 'value',name: '销量(瓶(支))',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}},")
                str1.append("{type: 'value',name: '销售额(万元)',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}],")
                str1.append("series: [{name: '销量(瓶(支))',type:'bar',color:'#2C3BE8',data:[")
                str1.append(join).append("]},")
                str1.append("{name: '销售额(万元)',type:'line',color:'#86dfc0',yAxisIndex: 1,data:[")
                str1.append(join1).append("]}]}")
                return str1.toString()
            }
        }
    }

    /**
     *  按签发日期分析的echarts(有年份时按季度统计，否则按年统计)
     */
    fun onEchartViewDataDeal1(datas: ArrayList<PqfYpFxAggsVisualizationViewModel.DataBean.ViewDateXszlBean>?, year: String?): String? {
        // Uses the same value handling as the company chart. year only picks the label source:
        // with a year, quarter "2" becomes "2季度"; without one, the year text is used. This chart
        // has no more-than-14 branch and no dataZoom.
        var piliang: String?
        var total: String?
        val list = ArrayList<String>()
        val list1 = ArrayList<String>()
        val list2 = ArrayList<String>()
        for (i in 0..datas?.size!! - 1) {//bar
            if (datas!![i].piliang == null || datas!![i].piliang == "") {
                piliang = "0"
                list.add(piliang)
            } else {
                piliang = datas!![i].piliang!!
                list.add(piliang)
            }
            if (datas!![i].total == null || datas!![i].total == "") {
                total = "0"
                list2.add(total)
            } else {
                total = DecimalFormat("0").format(BigDecimal(datas!![i].total))
                list2.add(total)//line
            }
            if (year != null) {
                datas?.get(i)?.quarter?.let { list1.add(StringBuffer(it).append("季度").toString()) }
            } else {
                datas?.get(i)?.year?.let { list1.add(it) }
            }
        }
        val join = StringUtils.join(list, ",").toString()
        val join1 = StringUtils.join(list2, ",").toString()
        val str = JsonUtils.arrayToJson(list1)
        // Returns null when no entry had the chosen label field, even if values were present.
        if (list1.size == 0) {
            return null
        } else {
            val str1 = StringBuffer()
            str1.append("{")
            str1.append("tooltip: {trigger: 'axis'},")
            str1.append("grid: {left: '10%',right: '11%',bottom: '18%'},")
            str1.append("legend: {top: 'bottom',data: ['销量(瓶(支))','销售额(万元)']},")
            // Labels are all shown (interval 0) and rotated 45 degrees.
            str1.append("xAxis: [{type: 'category',axisLabel: {interval:'0',rotate:'45.000000',showMaxLabel: true},axisPointer: {type: 'shadow'},")
            str1.append("data:").append(str).append("}],")
            str1.append("yAxis: [{type: 'value',name: '销量(瓶(支))',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}},")
            str1.append("{type: 'value',name: '销售额(万元)',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}],")
            str1.append("series: [{name: '销量(瓶(支))',type:'bar',color:'#2C3BE8',data: [")
            str1.append(join).append("]},")
            str1.append("{name: '销售额(万元)',type:'line',color:'#86dfc0',yAxisIndex: 1,data: [")
            str1.append(join1).append("]}]}")
            return str1.toString()
        }
    }

    /**
     *  国产进口分布情况的echarts
     */
    fun onEchartViewDataDeal2(datas: ArrayList<PqfYpFxAggsVisualizationViewModel.DataBean.ViewjckXszlBean>?): String? {
        // Four series lists fill in step with the year labels. Null or empty values become "0",
        // and other values are passed through unrounded, unlike total in the other bar charts.
        val guochan_total = ArrayList<String>()
        val jinkou_total = ArrayList<String>()
        val guochan_piliang = ArrayList<String>()
        val jinkou_piliang = ArrayList<String>()
        val list = ArrayList<String>()
        for (i in 0..datas?.size!! - 1) {//line
            if (datas!![i].guochan_total == null || datas!![i].guochan_total == "") {
                guochan_total.add("0")
            } else {
                guochan_total.add(datas!![i].guochan_total!!)
            }
            if (datas!![i].jinkou_total == null || datas!![i].jinkou_total == "") {
                jinkou_total.add("0")
            } else {
                jinkou_total.add(datas!![i].jinkou_total!!)//line
            }
            if (datas!![i].guochan_piliang == null || datas!![i].guochan_piliang == "") {
                guochan_piliang.add("0")
            } else {
                guochan_piliang.add(datas!![i].guochan_piliang!!)
            }
            if (datas!![i].jinkou_piliang == null || datas!![i].jinkou_piliang == "") {
                jinkou_piliang.add("0")
            } else {
                jinkou_piliang.add(datas!![i].jinkou_piliang!!)
            }
            datas?.get(i)?.year?.let { list.add(it) }
        }
        val join = StringUtils.join(guochan_total, ",").toString()
        val join1 = StringUtils.join(jinkou_total, ",").toString()
        val join2 = StringUtils.join(guochan_piliang, ",").toString()
        val join3 = StringUtils.join(jinkou_piliang, ",").toString()
        // Years are joined as bare text rather than through arrayToJson, so ["2019","2020"]
        // becomes data: [2019,2020], and each year must be a valid JavaScript literal.
        val str = StringUtils.join(list, ",").toString()


        if (list.size == 0) {
            return null
        } else {
            // More than 14 years adds a locked dataZoom showing 0 to 9 with a 47% bottom grid
            // margin; otherwise the margin is 25%.
            if (list.size > 14) {
                val str2 = StringBuffer()
                str2.append("{")
                str2.append("title: {text: '销售统计',left:'center',textStyle:{fontSize:12}},")
                str2.append("grid: {left: '12%',right: '12%',bottom:'47%'},tooltip: {trigger: 'axis'},")
                str2.append("dataZoom:[{height:22,show: true,zoomLock:true,left: 'center',bottom:'12%', startValue:0,endValue:9}],")
                str2.append("legend: {top: 'bottom',data: ['国产销售额(万元)','国产销量(瓶(支))','进口销售额(万元)','进口销量(瓶(支))']},")
                str2.append(" xAxis: [{type: 'category',axisTick: {alignWithLabel: true},")
                str2.append(" axisLabel: {interval:'0',rotate:'45'},showMaxLabel: true,data: [").append(str).append("]}],")
                // The left axis (index 0) carries the two total lines; the right axis (index 1,
                // min 0) carries the two piliang bar series.
                str2.append("yAxis: [{type: 'value',name: '销售额(万元)',position: 'left',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}},{type: 'value',name: '销量(瓶(支))',min: 0,position: 'right',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}],")
                str2.append("series: [{name: '国产销售额(万元)',type: 'line',color: '#40a2cf',data: [")
                str2.append(join).append("]},")
                str2.append("{name: '国产销量(瓶(支))',type: 'bar',yAxisIndex: 1,color: '#8bd1ea',data: [")
                str2.append(join2).append("]},")
                str2.append("{name: '进口销售额(万元)',type: 'line',color: '#40ccca',data: [")
                str2.append(join1).append("]},")
                str2.append("{name: '进口销量(瓶(支))',type: 'bar',yAxisIndex: 1,color: '#86dfc0',data: [")
                str2.append(join3).append("]}]}")
                return str2.toString()
            } else {
                val str1 = StringBuffer()
                str1.append("{")
                str1.append("title: {text: '销售统计',left:'center',textStyle:{fontSize:12}},")
                str1.append("grid: {left: '12%',right: '12%',bottom:'25%'},tooltip: {trigger: 'axis'},")

                str1.append("legend: {top: 'bottom',data: ['国产销售额(万元)','国产销量(瓶(支))','进口销售额(万元)','进口销量(瓶(支))']},")
                str1.append(" xAxis: [{type: 'category',axisTick: {alignWithLabel: true},")
                str1.append(" axisLabel: {interval:'0',rotate:'45'},showMaxLabel: true,data: [").append(str).append("]}],")
                str1.append("yAxis: [{type: 'value',name: '销售额(万元)',position: 'left',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}},{type: 'value',name: '销量(瓶(支))',min: 0,position: 'right',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}],")
                str1.append("series: [{name: '国产销售额(万元)',type: 'line',color: '#40a2cf',data: [")
                str1.append(join).append("]},")
                str1.append("{name: '国产销量(瓶(支))',type: 'bar',yAxisIndex: 1,color: '#8bd1ea',data: [")
                str1.append(join2).append("]},")
                str1.append("{name: '进口销售额(万元)',type: 'line',color: '#40ccca',data: [")
                str1.append(join1).append("]},")
                str1.append("{name: '进口销量(瓶(支))',type: 'bar',yAxisIndex: 1,color: '#86dfc0',data: [")
                str1.append(join3).append("]}]}")
                return str1.toString()

            }

        }
    }

    /**
     * 按签发日期分析(季度统计)的销量占比饼图
     */
    fun onEchartViewDataDeal3(datas: ArrayList<PqfYpFxAggsVisualizationViewModel.DataBean.ViewDateXszlBean>?): String? {
        // Builds pie slices only for entries with a quarter. Quarter "1" with piliang "30" gives
        // {name:'1季度',value:30}. The value is appended raw, so a null piliang is written as null.
        var str: StringBuffer
        val list = ArrayList<String>()
        val list1 = ArrayList<String>()
        for (i in 0..datas?.size!! - 1) {
            if (datas!![i].quarter != null) {
                str = StringBuffer("{name:'");
                str.append(StringBuffer(datas.get(i).quarter).append("季度")).append("',value:").append(datas.get(i).piliang).append("}")
                list1.add(str.toString())
            }
            // Uses the same condition as the slice above, so the legend names and the slices
            // always match one to one.
            if (datas!![i].quarter != null) {
                list.add(StringBuffer(datas.get(i).quarter).append("季度").toString())
            }
        }
        val str1 = JsonUtils.arrayToJson(list)
        val join = StringUtils.join(list1, ",").toString()
        // Returns null when no entry had a quarter.
        if (list1.size == 0) {
            return null
        } else {
            val str2 = StringBuffer()
            str2.append("{")
            // {a} is the series name, which is empty here, {b} the slice name, {c} its value and
            // {d} its percentage, as filled in by ECharts.
            str2.append("tooltip:{trigger: 'item',textStyle:{fontSize:12}, formatter: '{a}{b}<br/>数量:{c}<br/>占比:{d}%'  },")
            str2.append("legend: { textStyle:{fontSize:12}, orient:'horizontal', itemGap:3 ,itemHeight:10,itemWidth:18,data:").append(str1).append("},")
            str2.append("  series:[ {selectedMode:'single',  name: '',  avoidLabelOverlap: true, type:'pie',radius:'48%', ")
            // Slices take these 24 colours in order, and ECharts repeats the list when there are
            // more slices.
            str2.append("color:['#53cb76','#dc80d1','#aedf87','#965ee2','#40ccca','#fad448','#40a2fc','#eaa678','#8bd1ea','#f1607b','#9f8bee','#86dfc0','#22ac38','#eb6100','#cce198','#8c97cb','#4dc8e3','#00a0e9','#448aca','#a6937c','#e97a8f','#f19149','#638c06','#cad964'], center: ['50%', '50%'],")
            str2.append(" data:[").append(join).append("],")
            str2.append("　label: {normal: {show: true,textStyle: {　fontSize: 10}},　emphasis: {　show: true　}　},")
            str2.append("}]}")
            return str2.toString()
        }


    }


    /**
     * 按签发日期分析(季度统计)的销售额占比饼图
     */
    fun onEchartViewDataDeal4(datas: ArrayList<PqfYpFxAggsVisualizationViewModel.DataBean.ViewDateXszlBean>?): String? {
        // Same construction as the count pie, but each slice value is the raw total text, so the
        // shares are of total rather than piliang.
        var str: StringBuffer
        val list = ArrayList<String>()
        val list1 = ArrayList<String>()
        for (i in 0..datas?.size!! - 1) {
            if (datas!![i].quarter != null) {
                str = StringBuffer("{name:'");
                str.append(StringBuffer(datas.get(i).quarter).append("季度")).append("',value:").append(datas.get(i).total).append("}")
                list1.add(str.toString())
            }
            if (datas!![i].quarter != null) {
                list.add(StringBuffer(datas.get(i).quarter).append("季度").toString())
            }
        }
        val str1 = JsonUtils.arrayToJson(list)
        val join = StringUtils.join(list1, ",").toString()
        // Checks the legend list, which always has the same size as the slice list, so an empty
        // result is null here too.
        if (list.size == 0) {
            return null
        } else {
            val str2 = StringBuffer()
            str2.append("{")
            str2.append("tooltip:{trigger: 'item',textStyle:{fontSize:12}, formatter: '{a}{b}<br/>数量:{c}<br/>占比:{d}%'  },")
            str2.append("legend: { textStyle:{fontSize:12}, orient:'horizontal', itemGap:3 ,itemHeight:10,itemWidth:18,data:").append(str1).append("},")
            str2.append("  series:[ {selectedMode:'single',  name: '',  avoidLabelOverlap: true, type:'pie',radius:'48%', ")
            str2.append("color:['#53cb76','#dc80d1','#aedf87','#965ee2','#40ccca','#fad448','#40a2fc','#eaa678','#8bd1ea','#f1607b','#9f8bee','#86dfc0','#22ac38','#eb6100','#cce198','#8c97cb','#4dc8e3','#00a0e9','#448aca','#a6937c','#e97a8f','#f19149','#638c06','#cad964'], center: ['50%', '50%'],")
            str2.append(" data:[").append(join).append("],")
            str2.append("　label: {normal: {show: true,textStyle: {　fontSize: 10}},　emphasis: {　show: true　}　},")
            str2.append("}]}")
            return str2.toString()
        }

    }

}
