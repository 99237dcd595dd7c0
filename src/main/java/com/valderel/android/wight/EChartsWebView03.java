/*
 * Hosts a local chart page in a WebView and drives it by calling the page's JavaScript setOption
 * with a JSON option string and an index. The latest option and index are cached, so calls made
 * before the page loads are only stored and replayed from onPageFinished. notifyEchart resends the
 * cached option, and clear calls the page's clear function.
 */
package com.valderel.android.wight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.abel533.echarts.Option;
import com.google.gson.Gson;
import com.valderel.android.util.LogUtil;

public class EChartsWebView03 extends WebView {

    private String jsonOption;
    private boolean isLoad = false;
    /**
     * Stays -1 until setOption is called, so a replay or notifyEchart without a given index passes
     * -1 to the page.
     */
    private int index = -1;

    public EChartsWebView03(Context context) {
        super(context);
        init();
    }

    public EChartsWebView03(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EChartsWebView03(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        getSettings().setAllowFileAccess(true);
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setDisplayZoomControls(false);
        getSettings().setAllowFileAccess(true);// 设置允许访问文件数据
        getSettings().setSupportZoom(true);
        this.getSettings().setBuiltInZoomControls(false);//隐藏webview缩放按钮
        loadUrl("file:///android_asset/index03.html");
        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("onPageFinished: ", "jsonOption------" + jsonOption);
                // Must be set before calling setOption, otherwise the replay would only re-cache
                // the option instead of injecting it.
                isLoad = true;
                if (!TextUtils.isEmpty(jsonOption))
                    setOption(jsonOption, index);
            }
        });

    }

    public void setOption(Option option, int index) {
        // A null option becomes an empty Option, so the page still receives a JSON object.
        if (option == null)
            option = new Option();
        Gson gson = new Gson();
        String json = gson.toJson(option);
        LogUtil.e("setOption-->" + json);
        setOption(json, index);
    }

    public void setOption(String option, int index) {
        this.jsonOption = option;
        this.index = index;
        // Before load completes, the option is only cached.
        if (isLoad)
            loadUrl("javascript:setOption(" + option + "," + index + ")");
    }

    public String getJsonOption() {
        return jsonOption;
    }


    public void notifyEchart() {
        // Only null is skipped, so an empty string would still be injected.
        if (jsonOption != null) {
            loadUrl("javascript:setOption(" + jsonOption + "," + index + ")");
        }
        LogUtil.e("json-->" + jsonOption);
    }


    //清除
    public void clear() {
        this.loadUrl("javascript:clear()");
    }
}
