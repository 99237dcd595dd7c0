/*
 * Drives an analysis screen that shows statistics for one enterprise value: it asks apiStores for
 * data, turns each response into header items, a year list or chart option strings, and passes the
 * results to the view. onPqfMostView runs first and takes the qiye value from its reply. It then
 * starts onVisualizationBaseInfo, which fills the header and year list, and onVisualizationView
 * with no year, which builds the charts. Calling onVisualizationView again with a year switches
 * the date charts from yearly to quarterly figures. Each request failure cancels the inherited
 * handler's pending runnable and then shows either a permission tip, a network error or the empty
 * state. The ranking helper reorders and normalizes the product list in place, so the charts built
 * from that list depend on the order of the calls.
 */
package com.valderel.android.fragment.anaylysis_db_list_fragment.right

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
import com.valderel.android.modle.PqfQpAggsVisualizationViewModel
import com.valderel.android.modle.PqfYpFxAggsVisualizationModel
import com.valderel.android.retrofit.TipApiCallback
import com.valderel.android.util.DensityUtil
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.NetWorkUtil

import java.math.BigDecimal
import java.text.DecimalFormat

import org.apache.commons.lang3.StringUtils

class AnaylysisDBRightPrsenter(view: AnaylysisDBRightDate.View) : BasePresenter<String>(), AnaylysisDBRightDate.Presenter {
    /**
     * Receives every result and every failure state produced below; the presenter never reads
     * anything back from it.
     */
    private val view = view
    private var first_into = false

    /**
     * Runs once at construction, so it happens before any request method below can be called.
     */
    init {
        attachView()
    }

    /**
     * Fetches a configuration object for href and hands the raw JsonObject to the view unchanged,
     * including a null body.
     */
    override fun onConfigView(href: String?) {
        val subscription = apiStores.configView(href)
        addSubscription(subscription, object : TipApiCallback<JsonObject>() {
            override fun onSuccess(model: JsonObject?) {
                view.onConfigView(model)
            }

            override fun onFailure(baseModel: BaseModel) {
                // Android's Handler.removeCallbacks drops any pending post of this runnable, so
                // nothing queued earlier runs after the failure.
                handler.removeCallbacks(runnable)
                // Codes for which isPerssion is true end here with no view call at all. Every
                // other failure shows the network error when offline and the empty state
                // otherwise.
                if (!isPerssion(baseModel.code)) {
                    if (!NetWorkUtil.isNetworkConnected(App.app)) {
                        view.onShowNetError()
                    } else {
                        view.onShowNull()
                    }
                }
            }

        })
    }

    /**
     * Entry request for the screen: it finds the enterprise value to analyse and then starts the
     * two follow-up requests.
     */
    override fun onPqfMostView(map: HashMap<String, String>?) {
        // A null map is sent as an empty one, so the request is still made with no query
        // parameters.
        val hashMap = map ?: HashMap()
        val subscription = apiStores.onPqfMostView(hashMap)
        addSubscription(subscription, object : TipApiCallback<PqfMostViewModel>() {
            override fun onSuccess(pqfVisualizationModel: PqfMostViewModel?) {
                // The reply is used only when code is 200 and qiye is neither null nor empty; any
                // other reply shows the empty state.
                if (pqfVisualizationModel != null && pqfVisualizationModel.code == 200 && pqfVisualizationModel.data?.qiye != null && pqfVisualizationModel.data?.qiye != ""
                ) {
                    view.setMostData(pqfVisualizationModel.data?.qiye)
                    // Both follow-up requests start here without waiting for each other. all=false
                    // sends an empty type, and a null year asks for the yearly charts.
                    onVisualizationBaseInfo(pqfVisualizationModel.data?.qiye, false)
                    onVisualizationView(pqfVisualizationModel.data?.qiye, null)
                } else {
                    view.onShowNull()
                }
            }

            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                // Failure branching shared by the three data requests: a permission code shows
                // noProessionTip, code 11028 shows the empty state without checking the network,
                // and any other code shows the network error when offline and the empty state
                // otherwise.
                var code = baseModel!!.code!!
                if (isPerssion(code)) {
                    view.noProessionTip(baseModel)
                } else if (code == 11028) {
                    view.onShowNull()
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app)) {
                        view.onShowNetError()
                    } else {
                        view.onShowNull()
                    }
                }
            }
        })
    }

    /**
     * Loads the header statistics and the list of available years for qiye. On success the header
     * is built first and the year list second.
     */
    override fun onVisualizationBaseInfo(qiye: String?, all: Boolean) {
        var type = ""
        // With all=true and qiye "X", type becomes "qiye=企业分析,X". With all=false it is the empty
        // string.
        if (all) {
            type = StringBuffer("qiye=企业分析,").append(qiye).toString()
        } else {
            type = ""
        }


        val subscription = apiStores.onPqfQyAggsVisualization(qiye, type)
        addSubscription(subscription, object : TipApiCallback<PqfYpFxAggsVisualizationModel>() {
            override fun onSuccess(pqfVisualizationModel: PqfYpFxAggsVisualizationModel?) {
                // Loading is hidden before the code check, so a reply that is not 200 still
                // removes the loading state before the empty state is shown.
                view.onHideLoading()
                if (pqfVisualizationModel != null && pqfVisualizationModel.code == 200) {
                    onTopDataDeal(pqfVisualizationModel.data?.base)
                    onYearDataDeal(pqfVisualizationModel.data)
                } else {
                    view.onShowNull()
                }
            }

            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                var code = baseModel!!.code!!
                if (isPerssion(code)) {
                    view.noProessionTip(baseModel)
                } else if (code == 11028) {
                    view.onShowNull()
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app)) {
                        view.onShowNetError()
                    } else {
                        view.onShowNull()
                    }
                }
            }

        })
    }

    /**
     * Loads the chart data for name. Each parameter becomes a query entry only when it is not
     * null, so a null year sends only qiye.
     */
    override fun onVisualizationView(name: String?, year: String?) {
        val map = HashMap<String, String>()
        name?.also { map.put("qiye", name) }
        year?.also { map.put("year", year) }
        val subscription = apiStores.onPqfQpAggsViewVisualization(map)
        addSubscription(subscription, object : TipApiCallback<PqfQpAggsVisualizationViewModel>() {

            override fun onSuccess(pqfVisualizationViewModel: PqfQpAggsVisualizationViewModel?) {
                view.onHideLoading()
                if (pqfVisualizationViewModel != null && pqfVisualizationViewModel.code == 200) {
                    // The year is passed on unchanged, and it decides whether allEcharts builds
                    // the yearly or the quarterly chart set.
                    allEcharts(pqfVisualizationViewModel?.data, year)
                } else {
                    view.onShowNull()
                }
            }

            override fun onFailure(baseModel: BaseModel?) {
                handler.removeCallbacks(runnable)
                var code = baseModel!!.code!!
                if (isPerssion(code)) {
                    view.noProessionTip(baseModel)
                } else if (code == 11028) {
                    view.onShowNull()
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app)) {
                        view.onShowNetError()
                    } else {
                        view.onShowNull()
                    }
                }
            }

        })
    }

    /**
     * Builds the chart models in display order and hands them to the view in one call. With no
     * year it sends five charts, and with a year it sends six. viewQyXsze and viewDateXszl must be
     * non-null, and viewQyJplb must be non-null when year is null.
     */
    fun allEcharts(
        pqfVisualizationViewModel: PqfQpAggsVisualizationViewModel.DataBean?,
        year: String?
    ) {
        val list = ArrayList<AnaylysisEchartsModel>()

        // The last constructor argument is 1 when the list has more than one entry and 0
        // otherwise, so a single product gives 0.
        val show =
            if (pqfVisualizationViewModel?.viewQyXsze!!.size > 1) {
                1
            } else {
                0
            }

        val show1 =
            if (pqfVisualizationViewModel?.viewDateXszl!!.size > 1) {
                1
            } else {
                0
            }

        // initSortUp1 reorders viewQyXsze in place by volume, and the combined bar and line chart
        // then follows that order.
        var pieData1 = onEchartViewDataDeal(initSortUp1(1, pqfVisualizationViewModel?.viewQyXsze as ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewQyXszeBean>?))
        var model = AnaylysisEchartsModel(
            null,
            null,
            pieData1,
            "按检品分析-销售统计",
            true,
            show
        )

        // Only this first model gets is_notify = true and the true fifth argument; every later
        // model passes false.
        model.is_notify = true

        list.add(model)

        // The list is sorted by volume again, which leaves the order from the previous call
        // unchanged. The first ten items become slices and the rest are merged into one slice.
        val pieData2 = onEchartViewDataDeal1(initSortUp1(1, pqfVisualizationViewModel?.viewQyXsze as ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewQyXszeBean>?))
        list.add(
            AnaylysisEchartsModel(
                null,
                null,
                pieData2,
                "按检品分析-销量占比",
                false,
                show
            )
        )

        // Type 2 re-sorts the same list object by total, so this revenue pie ranks products by
        // revenue, not by volume.
        val pieData3 = onEchartViewDataDeal2(initSortUp1(2, pqfVisualizationViewModel?.viewQyXsze as ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewQyXszeBean>?))
        list.add(
            AnaylysisEchartsModel(
                null,
                null,
                pieData3,
                "按检品分析-销售额占比",
                false,
                show
            )
        )

        // With no year, the date chart uses year labels and the category chart is added. With a
        // year, three quarter-based charts are built instead.
        if (year == null) {


            val pieData4 = onEchartViewDataDeal3(pqfVisualizationViewModel?.viewDateXszl as ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewDateXszlBean>?, year)
            list.add(
                AnaylysisEchartsModel(
                    null,
                    null,
                    pieData4,
                    "按签发日期分析（年统计)-销售统计",
                    false,
                    show1
                )
            )

            //----按类别统计-------------------
            val show2 =
                if (pqfVisualizationViewModel?.viewQyJplb!!.size > 1) {
                    1
                } else {
                    0
                }
            // The category chart has its own flag taken from the size of viewQyJplb.
            // onEchartViewDataDeal4 draws its rows in reverse order.
            val pieData5 =
                onEchartViewDataDeal4(pqfVisualizationViewModel?.viewQyJplb as ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewQyJplbBean>?)
            list.add(
                AnaylysisEchartsModel(
                    null,
                    null,
                    pieData5,
                    "按类别分析-销售统计",
                    false,
                    show2
                )
            )

            // Five models reach the view here: three product charts, one yearly date chart and one
            // category chart.
            view.onEcharts(list)
        } else {
            // The same date builder gets a non-null year, so its x axis shows quarter labels such
            // as "1季度" instead of years.
            val pieData6 = onEchartViewDataDeal3(pqfVisualizationViewModel?.viewDateXszl as ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewDateXszlBean>?, year)
            list.add(
                AnaylysisEchartsModel(
                    null,
                    null,
                    pieData6,
                    "按签发日期分析（季度统计)-销售统计",
                    false,
                    show1
                )
            )

            val pieData7 =
                onEchartViewDataDeal5(pqfVisualizationViewModel?.viewDateXszl as ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewDateXszlBean>?)
            list.add(
                AnaylysisEchartsModel(
                    null,
                    null,
                    pieData7,
                    "按签发日期分析（季度统计)-销量占比",
                    false,
                    show1
                )
            )

            val pieData8 =
                onEchartViewDataDeal6(pqfVisualizationViewModel?.viewDateXszl as ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewDateXszlBean>?)
            list.add(
                AnaylysisEchartsModel(
                    null,
                    null,
                    pieData8,
                    "按签发日期分析（季度统计)-销售额占比",
                    false,
                    show1
                )
            )
            // Six models reach the view here: the three product charts followed by three quarter
            // charts.
            view.onEcharts(list)
        }
    }

    /**
     * 顶部统计数据
     */
    private fun onTopDataDeal(base: PqfYpFxAggsVisualizationModel.DataBean.BaseBean?) {
        // Builds four header items in a fixed order. Three of them are styled strings in which the
        // number uses the main color and the unit suffix uses c_33 at a size of
        // DensityUtil.dp2px(App.app, 12f).
        var list = ArrayList<AnaylysisTopHorizonetal>()
        // For name "25" the text is "25个". Range [0,2) gets the main color, and [2,3), the
        // single-character suffix, gets c_33 and the smaller size.
        var data1 = base?.name?.let { StringBuffer(it).append("个").toString() }.toString()
        val httpText1 = SpannableString(data1)
        httpText1.setSpan(
            ForegroundColorSpan(App.app.resources.getColor(R.color.maintain_color)),
            0,
            data1.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Both suffix spans cover only the last character, because "个" is one character long.
        httpText1.setSpan(
            ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)), data1.length - 1, data1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        httpText1.setSpan(
            AbsoluteSizeSpan(DensityUtil.dp2px(App.app, 12f)),
            data1.length - 1,
            data1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        list.add(AnaylysisTopHorizonetal("检品数量", httpText1))

        var data2 = base?.date?.let { StringBuffer(it).append("个").toString() }.toString()
        val httpText2 = SpannableString(data2)
        httpText2.setSpan(
            ForegroundColorSpan(App.app.resources.getColor(R.color.maintain_color)),
            0,
            data2.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        httpText2.setSpan(
            ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)), data2.length - 1, data2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        httpText2.setSpan(
            AbsoluteSizeSpan(DensityUtil.dp2px(App.app, 12f)),
            data2.length - 1,
            data2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        list.add(AnaylysisTopHorizonetal("签发年份", httpText2))
        // The volume item is a plain string with no spans, built from piliang through toString.
        list.add(AnaylysisTopHorizonetal("销售量(最新年份)", base?.piliang.toString() + ""))

        // The suffix "万元" is two characters long, so every range here uses length - 2. For total
        // 1.5 the text is "1.5万元": [0,3) gets the main color and [3,5) gets c_33 and the smaller
        // size.
        var data3 = base?.total?.toString()?.let { StringBuffer(it).append("万元").toString() }.toString()
        val httpText3 = SpannableString(data3)
        httpText3.setSpan(
            ForegroundColorSpan(App.app.resources.getColor(R.color.maintain_color)),
            0,
            data3.length - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        httpText3.setSpan(
            ForegroundColorSpan(App.app.resources.getColor(R.color.c_33)), data3.length - 2, data3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        httpText3.setSpan(
            AbsoluteSizeSpan(DensityUtil.dp2px(App.app, 12f)),
            data3.length - 2,
            data3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        list.add(AnaylysisTopHorizonetal("销售总额(最新年份)", httpText3))
        view?.onTopData(list)
    }

    /**
     * 年份
     */
    private fun onYearDataDeal(data: PqfYpFxAggsVisualizationModel.DataBean?) {
        // The year list comes back from onVisualizationBaseInfo, and data and its year list must
        // be non-null.
        var list = ArrayList<String>()
        // "全部年份" is always at index 0, so server year k appears at index k + 1 in the list given
        // to the view.
        list.add("全部年份")
        list.addAll(data!!.year!!)
        view?.onYearData(list)
    }

    /**
     * 按检品分析折线图数据处理
     */
    fun onEchartViewDataDeal(data: ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewQyXszeBean>?): String? {
        // Builds the option string for a chart with volume bars on the left axis and a revenue
        // line on the right axis, one category per product. The result is a JavaScript object
        // literal with unquoted keys and function values, so it has to be evaluated as script and
        // cannot be parsed as JSON.
        var list = ArrayList<String>()
        var list1 = ArrayList<String>()
        var list2 = ArrayList<String>()
        var count = data!!.size
        for (i in 0 until count) {
            if (data?.get(i)?.piliang != null && data?.get(i)?.piliang != "") {
                // DecimalFormat("0") rounds half-even by default, so "12.5" becomes "12", "13.5"
                // becomes "14", and null or empty values become "0".
                list.add(DecimalFormat("0").format(BigDecimal(data?.get(i)?.piliang)))
            } else {
                list.add("0")
            }
            if (data?.get(i)?.total != null && data?.get(i)?.total != "")
                list1.add(DecimalFormat("0").format(BigDecimal(data?.get(i)?.total)))
            else {
                list1.add("0")
            }
            data?.get(i)?.name?.also { list2.add(it) }

        }
        var data1 = StringUtils.join(list, ",")
        var data2 = StringUtils.join(list1, ",")

        var data3 = JsonUtils.arrayToJson(list2)
        // Returns null when no product name was collected, so callers get no option string for an
        // empty list.
        if (list2.size == 0) {
            return null
        }
        // 超过14项时带缩放条
        var dataZoom = "dataZoom:[{height:22,show: true,zoomLock:true,left: 'center',bottom:'8%'," +
                " startValue:0,endValue:9}],"
        var grid = ""
        var formatter = ""
        // With more than 14 categories, the zoom bar shows categories 0 to 9 at first and the grid
        // bottom is 44%. Labels longer than 10 characters are cut to their first 9 characters plus
        // "...".
        if (list2.size > 14) {
            grid =
                "{tooltip: {trigger: 'axis'},grid: {left: '13%',right: '11%',bottom:'44%'},"
            formatter =
                "   formatter: function (value) { return (value.length>10?(value.slice(0,9)+\"...\"):value)}}, "
        } else {
            grid =
                "{tooltip: {trigger: 'axis'},grid: {left: '13%',right: '11%',bottom:'48%'},"
            dataZoom = ""
            formatter =
                "   formatter: function (value) { return (value.length>10?(value.slice(0,9)+\"...\"):((value.length>11?(value.slice(0,11)+'\\n'+value.slice(11,value.length+1)):value)))}}, "
        }

        // On both y axes, the label formatter counts the characters of the value: 25000 has 5, so
        // it shows "25K", while 2500000 has 7, so it shows "2.5M". yAxisIndex 1 places the revenue
        // line on the second axis.
        val pieData =
            grid + "legend: {top: 'bottom',data: ['销量(瓶(支))','销售额(万元)']}," +
                    " xAxis: [{type: 'category',axisTick: {alignWithLabel: true},axisLabel: {interval:'0',rotate:'80',fontSize:10 ,showMaxLabel: true, " +
                    formatter +
                    "axisPointer: {type: 'shadow'},data:" + data3 + "}]," + dataZoom +
                    "yAxis: [{type: 'value',name: '销量(瓶(支))',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}," +
        "{type: 'value',name: '销售额(万元)',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}]," +
        "series: [{name: '销量(瓶(支))',type:'bar',color:'#2C3BE8',data:[" + data1 +
        "]},{name: '销售额(万元)',type:'line',color:'#86dfc0',yAxisIndex: 1,data:[" + data2 + "]}]}"

        return pieData

    }


    /**
     * 按销量(type为1)或销售额降序冒泡排序，空值先置为"0"
     */
    fun initSortUp1(
        type: Int,
        datas: ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewQyXszeBean>?
    ): ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewQyXszeBean>? {
        // Changes the caller's beans and the caller's list directly; it does not make a copy.
        var datas = datas
        // Null or empty total and piliang are written back as "0" on every bean, and later
        // builders depend on this for the first ten entries.
        for (i in 0 until datas!!.size) {
            if (datas[i].total == null || datas[i].total == "") {
                datas[i].total = "0"
            }
            if (datas[i].piliang == null || datas[i].piliang == "") {
                datas[i].piliang = "0"
            }
        }

        // Lists of zero or one entry are only normalized and keep their order.
        if (datas.size > 1) {
            for (j in 0 until (datas).size - 1) {

                for (k in 0 until (datas).size - 1 - j) {
                    if (type == 1) {
                        // Values are rounded half-even to whole numbers before comparing, so "2.4"
                        // and "2.0" count as equal. A swap happens only on strict less-than, so
                        // equal entries keep their relative order, and ["3","10","7"] becomes
                        // ["10","7","3"]. A value outside the Int range, or one that is not
                        // numeric, throws NumberFormatException.
                        if (DecimalFormat("0").format(BigDecimal(datas[k]?.piliang)).toInt() <
                            DecimalFormat("0").format(BigDecimal(datas[k + 1]?.piliang)).toInt()
                        ) {
                            //交换数组
                            val temp = datas[k]
                            datas[k] = datas[k + 1]
                            datas[k + 1] = temp
                        }
                    } else {
                        if (datas[k]?.total == null || datas[k + 1]?.total == null) {
                            continue
                        }
                        if (DecimalFormat("0").format(BigDecimal(datas[k]?.total)).toInt() <
                            DecimalFormat("0").format(BigDecimal(datas[k + 1]?.total)).toInt()
                        ) {
                            //交换数组
                            val temp = datas[k]
                            datas[k] = datas[k + 1]
                            datas[k + 1] = temp
                        }

                    }
                }
            }

        }


        // Returns the same list instance it was given, now reordered.
        return datas
    }

    /**
     * 按检品分析饼图数据处理
     */
    fun onEchartViewDataDeal1(data: ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewQyXszeBean>?): String? {


        //名称
        var list2 = ArrayList<String>()
        // Slice literals of the form {name:'...',value:N}, joined later into the pie's data array.
        var list3 = ArrayList<String>()
        // Running Int sum of the rounded volumes of every item after the tenth.
        var change = 0

        for (i in 0 until data!!.size) {
            // The first ten items in list order each get their own slice. That order comes from
            // the sorting done before this call.
            if (i < 10) {

                // Backslashes are escaped before single quotes, so the name stays valid inside a
                // single-quoted JavaScript string. Without that order the added backslashes would
                // be escaped a second time.
                list3.add(
                    StringBuffer("{name:'")
                        .append(StringBuffer(data?.get(i)?.name.toString()).toString().replace("\\", "\\\\").replace("'", "\\'")).append("',value:")
                        .append(DecimalFormat("0").format(BigDecimal(data?.get(i)?.piliang))).append("}").toString()
                )
                data?.get(i)?.name?.also { list2.add(it) }
            } else {
                // With 13 items whose last three volumes are "5", "" and "2.6", those add 5, 0 and
                // 3, so change is 8. An empty or "null" value is first written back to the bean as
                // "0".
                if (data?.get(i)?.piliang != null && data?.get(i)?.piliang != "null" && data?.get(i)?.piliang != "") {
                    change += DecimalFormat("0").format(BigDecimal(data?.get(i)?.piliang)).toInt()

                } else {
                    data?.get(i)?.piliang = "0"
                    change += DecimalFormat("0").format(BigDecimal(data?.get(i)?.piliang)).toInt()

                }


            }

        }
        // The merged "其他" slice and its legend entry are added only when there are more than ten
        // items.
        if (data.size > 10) {
            list3.add(
                StringBuffer("{name:'").append("其他").append("',value:").append(change)
                    .append("}").toString()
            )
            list2.add("其他")
        }

        /**
         * 拼接json数据，
         */


        var data2 = JsonUtils.arrayToJson(list2)
        var data1 = StringUtils.join(list3, ",")

        // Null when no legend name was collected, which includes an empty input list.
        if (list2.size == 0) {
            return null
        }
        // The label formatter breaks names longer than 6 characters after the sixth. A
        // 14-character name "ABCDEFGHIJKLMN" shows as "ABCDEF", a line break, then "GHIJKL......".
        // In the tooltip, {b} is the slice name, {c} the value and {d} the percentage.
        val pieData =
            "{tooltip:{trigger: 'item',textStyle:{fontSize:12}, formatter: '{a}{b}<br/>数量:{c}<br/>占比:{d}%'  }," +
                    "legend: { textStyle:{fontSize:10},x:'left',y:'top', orient:'horizontal', itemGap:2 ,itemHeight:8,itemWidth:12,data:" + data2 + "},series:[ {selectedMode:'single',  name: '',  avoidLabelOverlap: true, type:'pie',radius:'48%', label:{emphasis: {　show: true　}, normal:{textStyle: {　fontSize: 11}, formatter(v) {  let text = v.name; let str;   if(text.length>6){ str=text.slice(0,6)+'\\n'; if(text.length>12){ str=str+text.slice(6,12)+'......'; }else{str=str+text.slice(6)} ; return str; } else{ return text};  }} }  ," +
                    "color:['#53cb76','#dc80d1','#aedf87','#965ee2','#40ccca','#fad448','#40a2fc','#eaa678','#8bd1ea','#f1607b','#9f8bee','#86dfc0','#22ac38','#eb6100','#cce198','#8c97cb','#4dc8e3','#00a0e9','#448aca','#a6937c','#e97a8f','#f19149','#638c06','#cad964'],radius:'40%', center: ['50%', '60%'], data:[" + data1 + "]" +
                    "　}]}"
        return pieData
    }


    /**
     * 按检品分析饼图数据处理1
     */
    fun onEchartViewDataDeal2(data: ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewQyXszeBean>?): String? {

        //名称
        var list2 = ArrayList<String>()
        // Revenue version of the volume pie above: the first ten totals get their own slices, and
        // the remaining totals are rounded and merged into "其他".
        var list3 = ArrayList<String>()

        var change = 0

        for (i in 0 until data!!.size) {
            if (i < 10) {
                list3.add(
                    StringBuffer("{name:'")
                        .append(StringBuffer(data?.get(i)?.name.toString()).toString().replace("\\", "\\\\").replace("'", "\\'")).append("',value:")
                        .append(DecimalFormat("0").format(BigDecimal(data?.get(i)?.total))).append("}").toString()
                )
                data?.get(i)?.name?.also { list2.add(it) }
            } else {
                // The merged sum uses the rounded totals, so remaining totals "1.4" and "2.5" add
                // 1 and 2, giving 3.
                if (data?.get(i)?.total != null && data?.get(i)?.total != "null" && data?.get(i)?.total != "") {
                    change += DecimalFormat("0").format(BigDecimal(data?.get(i)?.total)).toInt()
                } else {
                    data?.get(i)?.total = "0"
                    change += DecimalFormat("0").format(BigDecimal(data?.get(i)?.total)).toInt()
                }
            }
        }
        if (data.size > 10) {
            list3.add(
                StringBuffer("{name:'").append("其他").append("',value:").append(change)
                    .append("}").toString()
            )
            list2.add("其他")
        }
        /**
         * 拼接json数据，
         */

        if (list2.size == 0) {
            // This check comes before the string is built; the resulting null is the same as in
            // the volume pie.
            return null
        }
        var data2 = JsonUtils.arrayToJson(list2)
        var data1 = StringUtils.join(list3, ",")

        // Same slice layout and label formatter as the volume pie; the only difference is a legend
        // itemGap of 3.
        val pieData =
            "{tooltip:{trigger: 'item',textStyle:{fontSize:12}, formatter: '{a}{b}<br/>数量:{c}<br/>占比:{d}%'  }," +
                    "legend: { textStyle:{fontSize:10},x:'left',y:'top', orient:'horizontal', itemGap:3 ,itemHeight:8,itemWidth:12,data:" + data2 + "}," +
                    "  series:[ {selectedMode:'single',  name: '',  avoidLabelOverlap: true, type:'pie',radius:'48%', label:{emphasis: {　show: true　}, normal:{textStyle: {　fontSize: 11}, formatter(v) {  let text = v.name; let str;   if(text.length>6){ str=text.slice(0,6)+'\\n'; if(text.length>12){ str=str+text.slice(6,12)+'......'; }else{str=str+text.slice(6)} ; return str; } else{ return text};  }} }  ," +
                    "color:['#53cb76','#dc80d1','#aedf87','#965ee2','#40ccca','#fad448','#40a2fc','#eaa678','#8bd1ea','#f1607b','#9f8bee','#86dfc0','#22ac38','#eb6100','#cce198','#8c97cb','#4dc8e3','#00a0e9','#448aca','#a6937c','#e97a8f','#f19149','#638c06','#cad964'], " +
                    " radius:'40%', center: ['50%', '60%'], data:[" + data1 + "]" +
                    "　}]}"
        return pieData
    }

    /**
     * 按签发日期分析
     */
    fun onEchartViewDataDeal3(
        data: ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewDateXszlBean>?,
        year: String?
    ): String? {
        // Builds the date chart with volume bars and a revenue line. The year argument only
        // decides whether the x labels come from year or from quarter.
        var list2 = ArrayList<String>()
        var list1 = ArrayList<String>()
        var list = ArrayList<String>()

        // A null year labels the axis with each entry's year. Otherwise each entry gets its
        // quarter with "季度" appended.
        if (year == null) {
            for (i in 0 until data!!.size) {
                if (data?.get(i)?.piliang != null && data?.get(i)?.piliang != "") {
                    // Volume is rounded half-even to a whole number, but the total is passed
                    // through exactly as received.
                    list.add(DecimalFormat("0").format(BigDecimal(data?.get(i)?.piliang)).toString())
                } else {
                    // A missing value adds an empty string, so the joined series can read "5,,7",
                    // which puts an empty element into the JavaScript array.
                    list.add("")
                }
                if (data?.get(i)?.total != null && data?.get(i)?.total != "") {
                    list2.add(data?.get(i)?.total.toString())
                } else {
                    list2.add("")
                }

                if (data?.get(i)?.year != null) {
                    data?.get(i)?.year?.let { StringBuffer(it).append("").toString().let { it1 -> list1.add(it1) } }
                }
            }


        } else {
            for (i in 0 until data!!.size) {
                if (data?.get(i)?.piliang != null && data?.get(i)?.piliang != "") {
                    list.add(DecimalFormat("0").format(BigDecimal(data?.get(i)?.piliang)).toString())
                } else {
                    list.add("")
                }
                if (data?.get(i)?.total != null && data?.get(i)?.total != "") {
                    list2.add(data?.get(i)?.total.toString())
                } else {
                    list2.add("")
                }

                if (data?.get(i)?.quarter != null) {
                    // Entries with a null quarter get no label but still add values, so the label
                    // list can be shorter than the value lists.
                    data?.get(i)?.quarter?.let { StringBuffer(it).append("季度").toString().let { it1 -> list1.add(it1) } }
                }
            }

        }



        var data1 = StringUtils.join(list, ",")
        var data2 = StringUtils.join(list2, ",")
        var data3 = JsonUtils.arrayToJson(list1)
        // Null when no label was collected.
        if (list1.size == 0) {
            return null
        }
        // Labels are rotated 45 degrees, and every label is drawn because interval is '0'. The
        // axis formatters use the same K and M rules as the product chart.
        val pieData =
            "{tooltip: {trigger: 'axis'},grid: {left: '12%',right: '11%',bottom: '15%'},legend: {top: 'bottom',data: ['销量(瓶(支))','销售额(万元)']}," +
             "xAxis: [{type: 'category',axisLabel: {interval:'0',rotate:'45.000000',showMaxLabel: true},axisPointer: {type: 'shadow'},"+
                    "data:" + data3 + "}],yAxis: [{type: 'value',name: '销量(瓶(支))',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}," +
        "{type: 'value',name: '销售额(万元)',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}],"+
        "series: [{name: '销量(瓶(支))',type:'bar',color:'#2C3BE8',data: ["+data1+ "]},"+
        "{name: '销售额(万元)',type:'line',color:'#86dfc0',yAxisIndex: 1,data: ["+data2+ "]}]}"
        return pieData

    }

    /**
     * 按类别统计
     */
    fun onEchartViewDataDeal4(datas: ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewQyJplbBean>?): String? {
        // Builds the category chart: for each year, three pairs of revenue and volume values read
        // from the yml_, xyzp_ and zdsj_ fields. Revenue is drawn as lines on the left axis and
        // volume as bars on the right axis, which starts at 0.
        var list = ArrayList<String>()
        var list1 = ArrayList<String>()
        var list2 = ArrayList<String>()
        var list3 = ArrayList<String>()
        var list4 = ArrayList<String>()
        var list5 = ArrayList<String>()

        var list6 = ArrayList<String>()

        // reversed() returns a new list, so the caller's list keeps its order while the chart
        // reads it back to front.
        val datas2 = datas?.reversed()

        val count = datas2!!.size
        for (i in 0 until count) {
            // Every null or empty field becomes "0", so all six value lists always have one entry
            // per row.
            if (datas2[i]?.yml_total != null && datas2[i]?.yml_total != "") {
                datas2[i]?.yml_total?.let { list.add(it) }
            } else {
                list.add("0")
            }
            if (datas2[i]?.yml_piliang != null && datas2[i]?.yml_piliang != "") {
                datas2[i]?.yml_piliang?.let { list1.add(it) }
            } else {
                list1.add("0")
            }

            if (datas2[i]?.xyzp_total != null && datas2[i]?.xyzp_total != "") {
                datas2[i]?.xyzp_total?.let { list2.add(it) }
            } else {
                list2.add("0")
            }
            if (datas2[i]?.xyzp_piliang != null && datas2[i]?.xyzp_piliang != "") {
                datas2[i]?.xyzp_piliang?.let { list3.add(it.toString()) }
            } else {
                list3.add("0")
            }

            if (datas2[i]?.zdsj_total != null && datas2[i]?.zdsj_total != "") {
                datas2[i]?.zdsj_total?.let { list4.add(it) }
            } else {
                list4.add("0")
            }
            if (datas2[i]?.zdsj_piliang != null && datas2[i]?.zdsj_piliang != "") {
                datas2[i]?.zdsj_piliang?.let { list5.add(it.toString()) }
            } else {
                list5.add("0")
            }

            if (datas2[i]?.year != null) {
                datas2[i]?.year?.let { list6.add(it.toString()) }
            }
        }


        // The six value lists are joined with plain commas in the order of the series entries
        // below.
        var data1 = StringUtils.join(list, ",")
        var data2 = StringUtils.join(list1, ",")
        var data3 = StringUtils.join(list2, ",")
        var data4 = StringUtils.join(list3, ",")
        var data5 = StringUtils.join(list4, ",")
        var data6 = StringUtils.join(list5, ",")
        // Years are inserted without quotes, so each one has to be a valid JavaScript literal,
        // such as 2019, for the array to be read correctly.
        var data7 = StringUtils.join(list6, ",")

        // Null when no row has a year.
        if (list6.size == 0) {
            return null
        }

        // With more than 14 years, the zoom bar shows years 0 to 9 at first and the grid bottom
        // rises to 40% to make room for it.
        if (list6.size > 14) {
            val pieData =
                "{grid: {left: '12%',right: '12%',bottom: '40%'},tooltip: {trigger: 'axis'}," +
                        "legend: {top: 'bottom',data: ['疫苗类制品销售额(万元)','疫苗类制品销量(瓶(支))'," +
                        "'血液制品销售额(万元)','血液制品销量(瓶(支))','诊断试剂销售额(万元)','诊断试剂销量(瓶(支))']}," +
                        "xAxis: [{type: 'category',axisLabel:{interval:'0',rotate:'45',showMaxLabel: true}" +
                        ",axisPointer: {type: 'shadow'}," +
                        "data: [" + data7 + "]}]," +
                        "dataZoom:[{height:25,show: true,zoomLock:true,left: 'center',bottom:'5%'," +
                        " startValue:0,endValue:9}]," +
                        "yAxis: [{type: 'value',name: '销售额(万元)',position: 'left',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}," +
                "{type: 'value',name: '销量(瓶(支))',min: 0,position: 'right',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}]," +
                "series: [{name: '疫苗类制品销售额(万元)',type: 'line',color: '#8bd1ea',data: [" + data1 + "]}," +
                "{name: '疫苗类制品销量(瓶(支))',type: 'bar',yAxisIndex: 1,color: '#40a2cf',data: [" + data2 + "]}," +
                "{name: '血液制品销售额(万元)',type: 'line',color: '#aedf87',data: [" + data3 + "]}," +
                "{name: '血液制品销量(瓶(支))',type: 'bar',yAxisIndex: 1,color: '#53cb76',data: [" + data4 + "]}," +
                "{name: '诊断试剂销售额(万元)',type: 'line',color: '#40ccca',data: [" + data5 + "]}," +
                "{name: '诊断试剂销量(瓶(支))',type: 'bar',yAxisIndex: 1,color: '#86dfc0',data: [" + data6 + "]}]" +
                "}"

            return pieData
        }


        // With 14 or fewer years there is no zoom bar and the grid bottom is 30%. Everything else
        // matches the branch above.
        val pieData =
            "{grid: {left: '12%',right: '12%',bottom: '30%'},tooltip: {trigger: 'axis'}," +
                    "legend: {top: 'bottom',data: ['疫苗类制品销售额(万元)','疫苗类制品销量(瓶(支))'," +
                    "'血液制品销售额(万元)','血液制品销量(瓶(支))','诊断试剂销售额(万元)','诊断试剂销量(瓶(支))']}," +
                    "xAxis: [{type: 'category',axisLabel:{interval:'0',rotate:'45',showMaxLabel: true}" +
                    ",axisPointer: {type: 'shadow'}," +
                    "data: [" + data7 + "]}]," +
                    "yAxis: [{type: 'value',name: '销售额(万元)',position: 'left',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}," +
            "{type: 'value',name: '销量(瓶(支))',min: 0,position: 'right',splitLine: {show: false},axisLabel: {formatter:function (value) {let len = String(value).length;if (len >= 4 && len <7) {return value / 1000 + 'K';}else if (len >= 7) {return value / 1000000 + 'M';} else {return value;}}}}]," +
            "series: [{name: '疫苗类制品销售额(万元)',type: 'line',color: '#8bd1ea',data: [" + data1 + "]}," +
            "{name: '疫苗类制品销量(瓶(支))',type: 'bar',yAxisIndex: 1,color: '#40a2cf',data: [" + data2 + "]}," +
            "{name: '血液制品销售额(万元)',type: 'line',color: '#aedf87',data: [" + data3 + "]}," +
            "{name: '血液制品销量(瓶(支))',type: 'bar',yAxisIndex: 1,color: '#53cb76',data: [" + data4 + "]}," +
            "{name: '诊断试剂销售额(万元)',type: 'line',color: '#40ccca',data: [" + data5 + "]}," +
            "{name: '诊断试剂销量(瓶(支))',type: 'bar',yAxisIndex: 1,color: '#86dfc0',data: [" + data6 + "]}]" +
            "}"

        return pieData

    }

    /**
     * 按签发日期分析季度统计)
     */
    fun onEchartViewDataDeal5(data: ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewDateXszlBean>?): String? {


        //名称
        var list2 = ArrayList<String>()
        var list3 = ArrayList<String>()

        // Builds the quarter volume pie: one slice per entry with a quarter, named with "季度"
        // appended, whose value is piliang written exactly as received and not rounded.
        for (i in 0 until data!!.size) {
            // Entries with a null quarter are left out of both the slices and the legend, so the
            // two stay the same length.
            if (data.get(i)?.quarter != null)
                list3.add(
                    StringBuffer("{name:'")
                        .append(
                            StringBuffer(data?.get(i)?.quarter.toString()).append("季度").toString()
                        ).append("',value:")
                        .append(data?.get(i)?.piliang.toString()).append("}").toString()
                )
            if (data.get(i)?.quarter != null)
                StringBuffer(data?.get(i)?.quarter.toString()).append("季度").toString()
                    .let { list2.add(it) }
        }
        /**
         * 拼接json数据，
         */


        var data2 = JsonUtils.arrayToJson(list2)
        var data1 = StringUtils.join(list3, ",")
        // Null when no entry has a quarter.
        if (list2.size == 0) {
            return null
        }
        // This pie has no label formatter, so full slice names are shown. Legend items are 10 high
        // and 18 wide.
        val pieData =
            "{tooltip:{trigger: 'item',textStyle:{fontSize:12}, formatter: '{a}{b}<br/>数量:{c}<br/>占比:{d}%'  }," +
                    "legend: { textStyle:{fontSize:10}, orient:'horizontal', itemGap:3 ,itemHeight:10,itemWidth:18,data:" + data2 + "}," +
                    "  series:[ {selectedMode:'single',  name: '',  avoidLabelOverlap: true, type:'pie',radius:'48%', " +
                    "color:['#53cb76','#dc80d1','#aedf87','#965ee2','#40ccca','#fad448','#40a2fc','#eaa678','#8bd1ea','#f1607b','#9f8bee','#86dfc0','#22ac38','#eb6100','#cce198','#8c97cb','#4dc8e3','#00a0e9','#448aca','#a6937c','#e97a8f','#f19149','#638c06','#cad964'], center: ['50%', '50%']," +
                    " data:[" + data1 + "]," +
                    "　label: {normal: {show: true,textStyle: {　fontSize: 11}},　emphasis: {　show: true　}　},}]}"

        return pieData
    }

    /**
     * 按签发日期分析季度统计)
     */
    fun onEchartViewDataDeal6(data: ArrayList<PqfQpAggsVisualizationViewModel.DataBean.ViewDateXszlBean>?): String? {


        //名称
        var list2 = ArrayList<String>()
        var list3 = ArrayList<String>()

        // Builds the quarter revenue pie: the same layout as the volume pie, but each slice value
        // is the total written exactly as received.
        for (i in 0 until data!!.size) {
            if (data.size > i) {
                if (data.get(i)?.quarter != null)
                    list3.add(
                        StringBuffer("{name:'")
                            .append(
                                StringBuffer(data?.get(i)?.quarter.toString()).append("季度").toString()
                            ).append("',value:")
                            .append(data?.get(i)?.total.toString()).append("}").toString()
                    )
                if (data.get(i)?.quarter != null)
                    StringBuffer(data?.get(i)?.quarter.toString()).append("季度").toString()
                        .let { list2.add(it) }
            } else {
                list3.add(
                    StringBuffer("{name:'")
                        .append(
                            StringBuffer("季度").toString()
                        ).append("',value:")
                        .append(0).append("}").toString()
                )
                StringBuffer(i + 1).append("季度").toString().let { list2.add(it) }
            }
        }
        /**
         * 拼接json数据，
         */


        var data2 = JsonUtils.arrayToJson(list2)
        var data1 = StringUtils.join(list3, ",")

        if (list2.size == 0) {
            return null
        }
        // This differs from the quarter volume pie only in its legend item height of 8 and in the
        // field used for the values.
        val pieData =
            "{tooltip:{trigger: 'item',textStyle:{fontSize:12}, formatter: '{a}{b}<br/>数量:{c}<br/>占比:{d}%'  }," +
                    "legend: { textStyle:{fontSize:10}, orient:'horizontal', itemGap:3 ,itemHeight:8,itemWidth:18,data:" + data2 + "}," +
                    "  series:[ {selectedMode:'single',  name: '',  avoidLabelOverlap: true, type:'pie',radius:'48%', " +
                    "color:['#53cb76','#dc80d1','#aedf87','#965ee2','#40ccca','#fad448','#40a2fc','#eaa678','#8bd1ea','#f1607b','#9f8bee','#86dfc0','#22ac38','#eb6100','#cce198','#8c97cb','#4dc8e3','#00a0e9','#448aca','#a6937c','#e97a8f','#f19149','#638c06','#cad964'], center: ['50%', '50%']," +
                    " data:[" + data1 + "]," +
                    "　label: {normal: {show: true,textStyle: {　fontSize: 11}},　emphasis: {　show: true　}　},}]}"

        return pieData
    }


}
