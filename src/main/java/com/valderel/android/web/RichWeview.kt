/*
 * A WebView subclass that turns on JavaScript, turns off caching, sets text size from a stored
 * preference and sends tapped links to in-app screens or the system browser. Every constructor
 * runs init, which installs MyWebViewClient and a JavaScript bridge named "imagelistner". After
 * each page load the client caps image widths and hides the optional loading TextView.
 * onScrollChanged compares the scaled content height with the scroll position and tells the
 * registered listener whether the view is at the bottom, at the top or in between. Whether
 * activity is set decides how links open.
 */
package com.valderel.android.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.valderel.android.base.App
import com.valderel.android.ui.danbiao_databse.preview.PdfAct
import com.valderel.android.util.ImagViewBigActivity
import com.valderel.android.util.SharePrenceHelper

open class RichWeview : WebView {
    var listener: OnScrollChangeListener? = null
    private var urlClient = ""
    var activity: Activity? = null
    private var tv_load: TextView? = null
    constructor(context: Context) : super(context) {
        init(context)
    }
    constructor(mContext: Context, activity: Activity?, tv_load: TextView?) : super(mContext) {
        init(mContext)
        this.activity = activity
        this.tv_load = tv_load
    }

    constructor(context: Context,  attrs: AttributeSet?) : super(context, attrs){
        init(context)


    }

    constructor(context: Context,  attrs: AttributeSet?, defStyleAttr: Int, textView: TextView?) : super(context, attrs, defStyleAttr) {
        init(context)
        tv_load = textView

    }

    //根据内容高度与滚动位置判断是否到达底部或顶部
    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Content height is in CSS pixels, so it is multiplied by the scale before comparing with
        // view pixels. Being within 100 px counts as the end: content 1000 at scale 2, height 800
        // and scrollY 1150 leaves a gap of 50. This test runs before the top test, so a page whose
        // scaled height is within 100 px of the view height reports the end even at scrollY 0.
        if (Math.abs(getContentHeight() * getScale() - (height + getScrollY().toFloat())) < 100) {
//到达底部
            if (listener != null) {
                listener!!.onPageEnd(l, t, oldl, oldt)
            }
        } else if (getScrollY() == 0) {
//滑动到顶部
            if (listener != null) {
                listener!!.onPageTop(l, t, oldl, oldt)
            }
        } else {
//其他距离
            if (listener != null) {
                listener!!.onScrollChanged(l, t, oldl, oldt)
            }
        }
    }

    /**
     * 设置滚动变化监听器
     */
    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        this.listener = listener
    }

    private fun init(context: Context) {
        setVerticalScrollBarEnabled(false) // 垂直滚动条不可用


        settings.javaScriptEnabled=true
        settings.blockNetworkImage = false

        settings.allowUniversalAccessFromFileURLs = false
//        设置是否允许访问文件数据
        settings.allowFileAccess = true
        //     设置是否使用应用程序缓存API
        settings.setAppCacheEnabled(false)
        /**
         * 缓存模式如下：
         * LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
         * LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
         * LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
         * LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
         */
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        settings.allowFileAccessFromFileURLs = false

        //        设置 自适应屏幕，与布局无关
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        //        允许https页面加载http的图片等资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // With this client installed, every link navigation goes through shouldOverrideUrlLoading
        // below.
        webViewClient =MyWebViewClient()
        // Page scripts reach openImage through the name "imagelistner".
        addJavascriptInterface(JavaScriptInterface(context), "imagelistner")

        var scale = SharePrenceHelper.getIntData("scale")
        // A stored value of 0 or 1 gives normal text and 2 or 3 gives larger text. Any other value
        // leaves the WebView default.
        when(scale){
            0,1->{
                settings.textSize = WebSettings.TextSize.NORMAL
            }
            2,3->{
                settings.textSize = WebSettings.TextSize.LARGER
            }

        }
    }

    /**
     * 滚动变化监听器
     *
     */
    interface OnScrollChangeListener {
        //滑动到底部
        fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int)

        //滑动到顶部
        fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int)

        //其他区域监听
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // This runs after every load, so each page's images get capped to the view width.
            imgReset()
            tv_load?.visibility =View.GONE


        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * This always returns true, so the WebView never follows a link itself. Each tapped URL
         * opens in another screen instead.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            urlClient =url.toString()
            //有Activity时图片用大图页打开，其他链接用PdfAct打开；否则交给系统浏览器
            if (activity != null) {
                // The suffix test is case-sensitive, so "a/b.JPG" goes to PdfAct, not the image
                // viewer. A null url with an activity set opens nothing.
                if(url!=null&&!url.endsWith(".png")&&!url.endsWith(".jpg")) {

                    var intent =Intent(activity, PdfAct::class.java)
                    intent.putExtra("url",url)
                    intent.putExtra("time_type","db")
                    activity?.startActivity(intent)
                }else if(url!=null&&(url.endsWith(".png")||url.endsWith(".jpg"))){
                    var intent =Intent(activity, ImagViewBigActivity::class.java)
                    intent.putExtra("img",url)
                    activity?.startActivity(intent)

                }


            }else{
                // Without an activity the application context starts the intent, which is why
                // FLAG_ACTIVITY_NEW_TASK is set.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                App.app.startActivity(intent)

            }

            return true

        }


        // 设置 webViewClient 之后的 onPageFinished 方法中回调
        private fun imgReset() {
            // The injected script sets every img element to max-width 100% and auto height, so
            // wide images shrink but keep their aspect ratio.
            loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)" +
                    "{"
                    + "var img = objs[i];  "
                    + "img.style.maxWidth = '100%'; img.style.height = 'auto';"
                    + "}" +
                    "})()   ");
        }
    }
    inner class JavaScriptInterface(private val context: Context) {
        //点击图片方法
        @JavascriptInterface
        fun openImage(img: String?) {
            val intent = Intent()
            intent.putExtra("img", img)
            intent.setClass(context, ImagViewBigActivity::class.java)
            // The given context may not be an activity, so the new-task flag is set before
            // starting the viewer.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
