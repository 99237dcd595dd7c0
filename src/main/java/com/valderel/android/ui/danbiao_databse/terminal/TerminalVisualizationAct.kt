/*
 * Hosts a local ECharts page in a WebView and feeds it terminal sales data. Once the page finishes
 * loading, request() asks the presenter for four analysis sets and the year list. Each result
 * comes back through onData or onTerminalYears and is pushed into the page by calling its loadData
 * or loadDates JavaScript functions. The page calls back through the "java" bridge to reload one
 * chart by index or to fetch the brand share for a chosen year.
 */
package com.valderel.android.ui.danbiao_databse.terminal

import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import butterknife.BindView
import butterknife.ButterKnife
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valderel.android.R
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.modle.TerminalYearModel

class TerminalVisualizationAct : BaseActivity<TerminalVisualizationPresenter>(), TerminalVisualizationDate.View, BaseActivity.OnStateListener {

    @BindView(R.id.web)
    lateinit var webView: WebView

    override fun createPresenter(): TerminalVisualizationPresenter {
        // The extra holds the base query parameters; it may be absent, and the presenter then
        // starts from an empty map.
        val hashMap = intent?.getSerializableExtra("data") as HashMap<String,String>?
        return TerminalVisualizationPresenter(this, hashMap)


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_terminal_visualization)
        ButterKnife.bind(this)

        setTitle("全终端销售数据")

        showBackLable()

        initWeb()
    }

    fun initWeb() {
        // Exposes this activity's @JavascriptInterface methods, changeDate and requestData, to the
        // page as the object "java".
        webView.addJavascriptInterface(this, "java")

        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Requests start only after the page has loaded, so loadData and loadDates exist
                // in the page before any result is pushed into it.
                request()
            }
        }

        webView.loadUrl("file:///android_asset/echarts/terminal.html")
    }

    fun request() {
        // The first four actions match typeMap indexes 0 to 3 in the presenter; the brand-share
        // chart (4) is filled later from onTerminalYears.
        mvpPresenter.getTerminalAnalyList("year_platform", "year", "1", null)
        mvpPresenter.getTerminalAnalyList("guifanname_sale", "", "1", null)
        mvpPresenter.getTerminalAnalyList("guifanqiye_sale", "", "1", null)
        mvpPresenter.getTerminalAnalyList("pingpai_sale", "", "1", null)
        mvpPresenter.getTerminalYears()
    }

    fun getPingPaiShare(year: String) {
        mvpPresenter.getTerminalAnalyList("pingpai_share", "", "1", year)


    }

    @JavascriptInterface
    fun changeDate(year: String) {
        Log.d("changeDate","")

        getPingPaiShare(year)

    }

    @JavascriptInterface
    fun requestData(data: String?) {
        data?.let {
            Log.d("requestData", data)

            val gson = Gson()
            try {
                // Any parse or type error in this block is caught below and ignored, so malformed
                // input triggers no request.
                val jsonObject = gson.fromJson(data, JsonObject::class.java)

                var  type = -1
                var  year = ""


                if (jsonObject.has("index")) {
                    type = jsonObject.get("index").asInt
                }

                if (jsonObject.has("year")) {
                    // read string values without the surrounding JSON quotes
                    val yearElement = jsonObject.get("year")
                    // For {"year":"X"}, asString gives X, while toString() would give "X" with
                    // quotes; non-primitive values fall back to their JSON text.
                    year = if (yearElement.isJsonPrimitive) yearElement.asString else yearElement.toString()
                }

                // The marker "NOYEAR" is treated like a missing year, which sends index 4 down the
                // year-list path.
                if (year == "NOYEAR") {
                    year = ""
                }

                // Index values mirror typeMap, so the page can refresh a single chart. For
                // example, {"index":3} re-requests pingpai_sale. Unknown or missing indexes (-1)
                // do nothing.
                when (type) {
                    0 -> mvpPresenter.getTerminalAnalyList("year_platform", "year", "1", null)
                    1 -> mvpPresenter.getTerminalAnalyList("guifanname_sale", "", "1", null)
                    2 -> mvpPresenter.getTerminalAnalyList("guifanqiye_sale", "", "1", null)
                    3 -> mvpPresenter.getTerminalAnalyList("pingpai_sale", "", "1", null)
                    4 -> {
                        // With a year, only that year's share is fetched. Without one, the year
                        // list is reloaded, and onTerminalYears then fetches the share for its
                        // first year.
                        if (year.length > 0) {
                            getPingPaiShare(year)
                        } else {
                            mvpPresenter.getTerminalYears()
                        }


                    }

                }
            }
            catch (e:Exception){

            }

        }
    }

    override fun onData(data: String) {

        // Backslashes are doubled before quotes are escaped so the JSON fits inside a
        // single-quoted JS string. For example, a'b becomes a\'b. Reversing the order would double
        // the backslash added for the quote.
        webView.evaluateJavascript("""
                javascript:loadData('${data.replace("\\", "\\\\").replace("'", "\\'")}')
            """.trimIndent(), null)
    }

    override fun onTerminalYears(model: TerminalYearModel?) {

        model?.let {
            val json = Gson().toJson(model)

            webView.evaluateJavascript("""
                javascript:loadDates('$json')
            """.trimIndent(), null)

            // The first year in the list is the default for the share chart. An empty or null list
            // sends no share request.
            model.data?.let {
                if (model.data!!.size > 0) {
                    val year = model.data!![0]
                    getPingPaiShare(year)
                }
            }
        }

    }



    override fun onClickEmpty() {

    }

    override fun onClickErr() {
    }


    override fun onHideLoading() {
    }

    override fun onShowNetError() {
    }

    override fun onShowNull() {
    }
}
