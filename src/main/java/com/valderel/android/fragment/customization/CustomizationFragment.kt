/*
 * Hosts a web report center inside a fragment. On creation it configures a ScrollWebView and loads
 * the report page with the user's uid and username as query parameters. Pages can call back into
 * Android through a JavaScript object named java. A WebViewClient records the previous and current
 * URLs and toggles the toolbar back icon, which works with onKeyDown to walk back through web
 * history. With no history left, back presses fall through to a two-press exit, and onDestroy
 * tears the WebView down.
 */
package com.valderel.android.fragment.customization

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife

import com.gyf.barlibrary.ImmersionBar
import com.valderel.android.R
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseFragment
import com.valderel.android.modle.JsCallNativeBean
import com.valderel.android.util.JsonUtils
import com.valderel.android.util.LogUtil
import com.valderel.android.util.ToastUtils
import com.valderel.android.web.ScrollWebView

/**
 * @desc 定制中心
 */
class CustomizationFragment : BaseFragment<CustomizationPresenter>() {
    /**
     * Returns null, so this fragment runs without a presenter.
     */
    override fun createPresenter(): CustomizationPresenter? {
        return null
    }

    /**
     * Set in shouldOverrideUrlLoading: each intercepted URL moves the previous currentURL into
     * lastURL.
     */
    var currentURL: String? = null
    var lastURL: String? = null

    @JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.comm_back_lable)
    var commBackLable: ImageView? = null

    @JvmField
    @BindView(R.id.web)
    var web: ScrollWebView? = null

    @JvmField
    @BindView(R.id.progress_bar)
    var progressBar: ProgressBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.setTitleBar(activity, toolbar);
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only while view is still null, so a view already held is reused; binding,
        // initInfo and initWeb still run on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_customization, container,
                    false)
        }
        ButterKnife.bind(this, view!!)
        initInfo()
        initWeb()
        return view
    }

    private fun initInfo() {
        setTitle("报告")

        // Steps back one page in web history, then hides the icon once no earlier page remains.
        commBackLable?.setOnClickListener {
            if (web?.canGoBack()!!) {
                web?.goBack()
            }
            if (web!!.canGoBack()) {
                commBackLable?.visibility = View.VISIBLE
            } else {
                commBackLable?.visibility = View.GONE
            }
        }
    }

    private fun initWeb() {
        val webSetting = web!!.settings
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // Wide viewport plus overview mode lets pages that declare a wide layout open zoomed out
        // to the screen width.
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        // JavaScript must be on for the java bridge added below to be callable.
        webSetting.javaScriptEnabled = true
        webSetting.blockNetworkImage = false
        webSetting.allowUniversalAccessFromFileURLs = false
        webSetting.allowFileAccess = true
        // Both the app cache and the per-request cache are off, so each load goes to the network.
        webSetting.setAppCacheEnabled(false)
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.allowFileAccessFromFileURLs = false
        // Mixed content mode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Exposes JsCallNative to page scripts as the global object java.
        web?.addJavascriptInterface(JsCallNative(this,lastURL),"java")
        // 添加客户端支持
        web?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogUtil.e("url---$url")
                lastURL = currentURL
                currentURL = url
                // The report-center root hides the back icon; any other URL shows it.
                if (url == "https://reports.example/reportcenter") {
                    commBackLable?.visibility = View.GONE
                } else {
                    commBackLable?.visibility = View.VISIBLE
                }
                if (view != null) {
                    loadurlLocalMethod(view, url)
                }
                // Returning false lets the WebView load the URL itself.
                return false
            }
        }
        web?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Below 100 the bar follows the load; at 100 it is hidden.
                if (newProgress < 100) {
                    progressBar!!.progress = newProgress

                } else {
                    progressBar!!.visibility = View.GONE
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
            }
        }
        // The first page loads only for a user with an access token; a null username is sent as an
        // empty string.
        if (App.app.userInfo != null && App.app
                        .userInfo.accesstoken != null) {
            val url = StringBuffer("https://reports.example/reportcenter")
                    .append("?uid=").append(App.app.userInfo.uid)
                    .append("&username=")
                    .append(App.app.userInfo.username ?: "")
                    .toString()
            LogUtil.i("定制页面URL", url)
            web?.loadUrl(url)
        }
    }

    /**
     * Builds the given URL with uid and username query parameters, in the same way as the first
     * load.
     */
    fun loadurlLocalMethod(webView: WebView, url: String?) {
        if (url != null) {
            val url = StringBuffer(url)
                    .append("?uid=").append(App.app.userInfo.uid)
                    .append("&username=").append(App.app.userInfo.username ?: "")
                    .toString()

            Thread(Runnable { webView.loadUrl(url) })
        }
    }


    /**
     * With web history, the back key goes back, updates the icon and returns true to consume the
     * key. Otherwise a first back press (repeatCount 0) calls exit(), and false is returned.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && web!!.canGoBack()) {
            web?.goBack()
            if (web!!.canGoBack()) {
                commBackLable?.visibility = View.VISIBLE
            } else {
                commBackLable?.visibility = View.GONE
            }
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            exit()
        }
        return false
    }

    /**
     * Time of the last exit prompt; starting at 0 means the first back press always prompts.
     */
    private var mExitTime: Long = 0

    override fun onDestroy() {
        // Blanks the page and history, then detaches the WebView from its parent before destroying
        // it. The reference is dropped so later null checks skip it.
        if (web != null) {
            web!!.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            web!!.clearHistory()
            (web!!.parent as ViewGroup).removeView(web)
            web?.destroy()
            web = null
        }
        super.onDestroy()
    }


     fun exit() {
        // Two presses within 2000 ms exit. A press at 10000 ms prompts and records the time; one
        // at 11500 (1500 ms later) finishes the activity and ends the process. One at 12500 (2500
        // ms later) would prompt again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.show(activity, "再点击一次退出应用", Toast.LENGTH_LONG)
            mExitTime = System.currentTimeMillis()
            App.app.OnInformationPause()
        } else {
            activity?.finish()
            System.exit(0)
        }
    }

    class JsCallNative( customizationFragment: CustomizationFragment , lastURL: String?) {
        var context: CustomizationFragment = customizationFragment

        @JavascriptInterface
        @Throws(JsonUtils.JsonException::class)
        fun jsCallNativeMethods(json: String) {
            // Empty input is ignored, and malformed JSON throws JsonException out of the call.
            // Only type "1" acts: its value is parsed as a URI and opened in an external viewer
            // activity in a new task.
            if (!TextUtils.isEmpty(json)) {
                val jsCallNativeBean = JsonUtils.jsonToObject(json, JsCallNativeBean::class.java)
                if (jsCallNativeBean.type == "1") {
                    val intent = Intent()
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.action = Intent.ACTION_VIEW
                    val url = StringBuffer(jsCallNativeBean.value)
                    val content_url = Uri.parse(url.toString())
                    // Any scheme other than http or https, compared without case, returns without
                    // opening anything.
                    if (!"http".equals(content_url.scheme, ignoreCase = true)
                            && !"https".equals(content_url.scheme, ignoreCase = true)) {
                        return
                    }
                    LogUtil.i("跳转下载URL", url.toString())
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.data = content_url
                    context.startActivity(intent)
                }
            }
        }
    }




}
