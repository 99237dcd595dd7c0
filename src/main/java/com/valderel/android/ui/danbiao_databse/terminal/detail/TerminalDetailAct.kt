/*
 * Shows drug terminal sales charts by loading a local ECharts HTML page into a WebView and
 * exposing this activity to the page's JavaScript as "java". In onCreate, initInfo reads the drug
 * and manufacturer names from the intent before initWeb loads the page, so they are ready when
 * onPageFinished pushes them to the page and starts the brand, market share and year requests.
 * Presenter results return through onData and onTerminalYears, which call the page's loadData and
 * loadDates functions. The page calls back into changeDate and requestData to reload single
 * sections.
 */
package com.valderel.android.ui.danbiao_databse.terminal.detail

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
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.modle.ConfigViewModel
import com.valderel.android.modle.TerminalYearModel
import com.valderel.android.pop.PopDataBase
import com.valderel.android.pop.PopRightFuc
import com.valderel.android.util.StringUtils
import java.util.HashMap
import kotlin.text.trimIndent

class TerminalDetailAct : BaseActivity<TerminalDetailPresenter>(), TerminalDetailDate.View {
    private var mPopRightFuc: PopRightFuc? = null
    private var href: String? = null
    private var href_title: String? = null
    private var configView: ConfigViewModel.DataBean? = null
    private var detail_id: String? = null
    private var dbtitle: String? = null
    private var detail_country: Int? = null
    /**
     * Overwritten in initInfo with the intent extra, or with an empty string when that extra is
     * absent.
     */
    private var commonId: String? = "-1"
    private var drug_name: String? = null
    private var standard_ent_name: String? = null

    var share_title = "示例APP"
    var share_description = "专业便捷易用的移动医药数据查询工具"
    @BindView(R.id.web)
    @JvmField
    var webView: WebView? = null

    override fun createPresenter(): TerminalDetailPresenter {
        return TerminalDetailPresenter(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_terminal_detail)
        // Binding must come before initWeb, which dereferences webView with !! and would throw
        // while it is still null.
        ButterKnife.bind(this)
        initInfo()
        initClickLister()
        initWeb()
    }

    fun initWeb() {
        // Makes changeDate and requestData, the methods marked @JavascriptInterface, callable from
        // page scripts as java.changeDate and java.requestData.
        webView!!.addJavascriptInterface(this, "java")
        webView!!.settings.javaScriptEnabled = true
        webView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs only after the page has loaded, so the page's JavaScript functions exist
                // before anything is evaluated against them.
                loadComParams()
                request()
            }
        }
        webView!!.loadUrl("file:///android_asset/echarts/terminalDeatil.html")
    }

    /**
     * WebView calls bridge methods on its own background thread, not the main thread.
     */
    @JavascriptInterface
    fun changeDate(year: String) {
        getSale(year)
    }

    fun loadComParams() {
        val dates = mapOf<String, String>(
                "drug_name" to (drug_name ?: ""),
                "standard_ent_name" to (standard_ent_name ?: "")
        )
        val json = Gson().toJson(dates)
        // The JSON is wrapped in single quotes, so the page receives it as a string argument, not
        // as an object.
        val jsBus = """
                javascript:loadComParams('$json')
            """.trimIndent()
        webView!!.evaluateJavascript(jsBus, null)
    }

    private fun request() {
        // Results for both actions come back through onData, and the years come back through
        // onTerminalYears, which then requests sales for the first year.
        mvpPresenter?.getTerminalDetail("brand", drug_name, standard_ent_name, null)
        mvpPresenter?.getTerminalDetail("brand_market_share", drug_name, null, null)
        mvpPresenter?.getTerminalYears(drug_name ?: "")
    }

    private fun getSale(year: String) {
        mvpPresenter?.getTerminalDetail("sale", drug_name, null, year)
    }

    @JavascriptInterface
    fun requestData(data: String?) {
        data?.let {
            Log.d("requestData", it)
            val gson = Gson()
            try {
                val jsonObject = gson.fromJson(it, JsonObject::class.java)
                // A missing index gives -1, which matches no branch, so the request does nothing.
                val index = if (jsonObject.has("index")) jsonObject.get("index").asInt else -1
                // A string year is used as is, while a non-primitive value such as an array is
                // passed on as its JSON text.
                val tmpYear = if (jsonObject.has("year")) jsonObject.get("year").let { y -> if (y.isJsonPrimitive) y.asString else y.toString() } else ""
                // For example, {"index":1,"year":"NOYEAR"} leaves year empty, so branch 1 fetches
                // the year list instead of sales.
                val year = if (tmpYear == "NOYEAR") "" else tmpYear
                when (index) {
                    //品牌/厂家
                    0 -> mvpPresenter?.getTerminalDetail("brand", drug_name, standard_ent_name, null)
                    //销量数据
                    1 -> if (year.isNotEmpty()) getSale(year) else mvpPresenter?.getTerminalYears(drug_name)
                    //市场占比
                    2 -> mvpPresenter?.getTerminalDetail("brand_market_share", drug_name, null, null)
                }
            } catch (e: Exception) {
                // malformed request data is ignored
            }
        }
    }

    private fun initInfo() {
        href = intent.getStringExtra("href")
        configView = intent.getSerializableExtra("configView") as? ConfigViewModel.DataBean
        detail_id = intent.getStringExtra("detail_id")
        dbtitle = intent.getStringExtra("title")
        commonId = intent?.getStringExtra("commonId")
        detail_country = intent.getIntExtra("detail_country", 0)
        drug_name = intent.getStringExtra("drug_name")
        standard_ent_name = intent.getStringExtra("standard_ent_name")
        if (commonId == null) {
            commonId = ""
        }
        // The popup gets the title and ids from the intent, and its click listener is attached
        // later in initClickLister.
        mPopRightFuc = PopRightFuc(this, href, href_title, dbtitle)
        mPopRightFuc?.commonId = commonId
        mPopRightFuc?.mId = detail_id
        mPopRightFuc?.mStatisticPageStr = "详情页"
        mPopRightFuc?.isShowShare = false
        Log.d("t详情页", drug_name ?: "")
        Log.d("t详情页", standard_ent_name ?: "")

    }

    fun initClickLister() {
        showBackLable()
        // Tapping the title logs a statistic and opens the database navigation popup.
        setTitle(dbtitle, 2) {
            mPopRightFuc?.upLoadingStatistics("数据库导航快捷入口")
            mPopDataBase()
        }
        setRightImg(R.drawable.icon_bullets) {
            mPopRightFuc?.upLoadingStatistics("右上角入口")
            mPopRightFuc?.show(it)
        }
        mPopRightFuc?.mOnPopRightLabelClickLis = object : PopRightFuc.OnPopRightLabelClickListener {
            override fun onDBOutFile() {

            }

            override fun onAnalyze() {

            }

            // Supplies the share link that getShareDBData builds from the current drug and href.
            override fun onUrl(): String {
                return getShareDBData()
            }

            override fun onCollect(id: String, type: Int) {
                mvpPresenter?.onAddOne(id, type)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        App.app.starTime(this)
    }

    override fun onPause() {
        super.onPause()
        App.app.OnPause()
    }

    override fun onHideLoading() {

    }

    private fun mPopDataBase() {
        PopDataBase().mPopDataBase(this)
    }

    override fun onShowNull() {
        TODO("Not yet implemented")
    }

    override fun onShowNetError() {
        TODO("Not yet implemented")
    }

    fun setShareDescription(share_titlen: String) {
        share_description = share_titlen
    }

    fun setShareTitle(share_descriptio: String) {
        share_title = share_descriptio
    }

    /**
     * Builds the openApp query from the names, jump_position 4 and href. A null href becomes the
     * text "null" through toString. When href_title is set, href holds that title and the real
     * href moves into valderelAppConfig, so href "a" with title "b" gives href=b and
     * valderelAppConfig=side_current_href=a.
     */
    private fun getShareDBData(): String {
        val dates = HashMap<String, String>()
        dates["jump_position"] = "4"
        dates["drug_name"] = drug_name ?: ""
        dates["standard_ent_name"] = standard_ent_name ?: ""
        dates["href"] = href.toString()
        if (href_title != null) {
            val contentUrl = StringBuffer("https://db.app.example/mobileapp/openApp")
                    .append("?")
            val yCode = StringBuffer("side_current_href").append("=").append(href).toString()
            dates["href"] = href_title.toString()
            dates["valderelAppConfig"] = yCode
            contentUrl.append(StringUtils.buildMap(dates))
            return contentUrl.toString()
        }
        return StringBuffer("https://db.app.example/mobileapp/openApp")
                .append("?")
                .append(StringUtils.buildMap(dates))
                .toString()
    }

    override fun onData(data: String) {
        Log.d("data--->",data)
        // Gson turns the string into a quoted, escaped JavaScript string literal, so abc becomes
        // "abc" and no manual quoting is needed.
        val dataLiteral = Gson().toJson(data)
        val jsBus = """
                javascript:loadData($dataLiteral)
            """.trimIndent()
        webView!!.evaluateJavascript(jsBus, null)
    }

    override fun onTerminalYears(model: TerminalYearModel?) {
        model?.let {
            val json = Gson().toJson(it)
            val jsBus = """
                javascript:loadDates('$json')
            """.trimIndent()
            webView!!.evaluateJavascript(jsBus, null)
            // The first entry of the year list is the default year, and its sales are requested at
            // once.
            if (it.data != null && it.data!!.size > 0) {
                val year = it.data!![0]
                getSale(year)
            }
        }
    }

}
