/*
 * Shows a verification web page in a WebView and exposes the activity to page JavaScript under the
 * name "java". When the current user has a uid, the page is loaded with that uid and the
 * URI-encoded username as query parameters; otherwise it is loaded without them. Every navigation
 * request is logged and followed by a posted reload of the same page with the user's parameters.
 * Page loading progress drives a progress bar, and page script can close the screen, open the
 * feedback screen or show a call popup. initInfo must run after ButterKnife.bind, so the bound
 * views are set before setup.
 */
package com.valderel.android.ui.firewall

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import butterknife.BindView
import butterknife.ButterKnife
import com.valderel.android.R
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.pop.PopContractVipShow
import com.valderel.android.ui.feedback.AffimAct
import com.valderel.android.util.LogUtil
import com.valderel.android.web.RichWeview

class FireWallCodeAct : BaseActivity<FireWallCodePresent>(),
        FireWallCodeDate.View {

    /**
     * Returns null, so this screen runs without a presenter.
     */
    override fun createPresenter(): FireWallCodePresent? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_firewall)
        // Binding comes before initInfo because initInfo reads webView and progressBar; while they
        // are null, the safe calls would skip all setup without an error.
        ButterKnife.bind(this)
        initInfo()
    }

    @JvmField @BindView(R.id.rich_web) var webView: RichWeview? = null
    @JvmField @BindView(R.id.progress_bar) var progressBar: ProgressBar? = null

    private fun initInfo() {

        // Page script calls unlock, ContactCustomerService and tel through "java"; only methods
        // marked @JavascriptInterface are reachable from the page.
        webView?.addJavascriptInterface(this, "java")
        val settings = webView?.settings
        settings?.javaScriptEnabled = true

        // Example: uid 42 and username "a b" give ...mobile?uid=42&username=a%20b. The log line
        // above appends the username without encoding.
        if (App.app.userInfo != null && App.app.userInfo.uid != null) {
            LogUtil.e("dev--->" + StringBuffer("https://vcode.example/vcodePage/mobile").append("?uid=").append(App.app.userInfo.uid).append("&username=").append(App.app.userInfo.username))
            webView?.loadUrl(StringBuffer("https://vcode.example/vcodePage/mobile").append("?uid=").append(App.app.userInfo.uid).append("&username=").append(Uri.encode(App.app.userInfo.username)).toString())
        } else {
            webView?.loadUrl("https://vcode.example/vcodePage/mobile")
        }
        webView?.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (view != null) {
                    loadurlLocalMethod(view, url)
                }
                // Returning false lets the WebView load the requested URL itself; the reload from
                // loadurlLocalMethod is queued separately.
                return false
            }
        })
        webView?.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {

                // At 100 the bar is hidden, and nothing here shows it again, so later page loads
                // display no progress.
                if (newProgress < 100) {
                    progressBar?.progress = newProgress
                } else {
                    progressBar?.visibility = View.GONE
                }

            }

            override fun onReceivedTitle(view: WebView, title: String) {
            }
        })
    }

    fun loadurlLocalMethod(webView: WebView, url: String?) {
        LogUtil.e("url--->$url")
        // Posting defers loadUrl to the view's message queue instead of calling it inside the
        // navigation callback. The incoming url is only logged; the fixed page is always the one
        // loaded.
        webView.post(Runnable {
            val url = StringBuffer("https://vcode.example/vcodePage/mobile").append("?uid=").append(App.app.userInfo.uid).append("&username=").append(Uri.encode(App.app.userInfo.username)).toString()
            webView.loadUrl(url)
        })
    }

    override fun onShowNull() {

    }

    override fun onShowNetError() {

    }

    override fun onHideLoading() {

    }

    @JavascriptInterface
    fun unlock(unlock:String){
        // The argument is ignored; any call from the page closes the screen.
        finish()
    }

    @JavascriptInterface
    fun ContactCustomerService(message: String) {
        // The message is ignored; the feedback screen is started with the application context.
        AffimAct.start(applicationContext)
    }

    @JavascriptInterface
    fun tel(tel: String) {
        // Every "tel:" occurrence is removed, e.g. "tel:10086" becomes "10086".
        PopContractVipShow.showcall(this, tel.replace("tel:", ""))
    }
}
