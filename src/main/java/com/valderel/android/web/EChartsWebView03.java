/*
 * Displays a chart from a local asset page, pushing chart options into it as JSON through the
 * script call setOption(json, index). The last option and index are kept, so a call made before
 * the page finishes loading is replayed from onPageFinished, and notifyEchart can resend them
 * later.
 */
package com.valderel.android.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.abel533.echarts.Option;
import com.google.gson.Gson;
import com.valderel.android.util.LogUtil;

public class EChartsWebView03 extends WebView {
    /**
     * Becomes true at the first onPageFinished; until then setOption only stores its arguments.
     */
    private boolean isLoad = false;
    private String jsonOption;
    /**
     * Passed as the second script argument; stays -1 until setOption supplies one.
     */
    private int index=-1;

    public EChartsWebView03(Context context) {
        super(context);
        init();
    }

    public EChartsWebView03(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EChartsWebView03(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {


        getSettings().setAllowFileAccess(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDisplayZoomControls(false);
        getSettings().setAllowFileAccess(true);
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(false);

        loadUrl("file:///android_asset/index03.html");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("onPageFinished: ","jsonOption------"+ jsonOption);
                isLoad = true;

                if (!TextUtils.isEmpty(jsonOption)) {
                    setOption(jsonOption,index);
                }
            }

        });
    }

    /**
     * A null option becomes an empty Option, and the Gson JSON is sent through the string
     * overload.
     */
    public void setOption(Option option,int index) {
        if(option==null)
            option=new Option();

        Gson gson = new Gson();
        String jsonOption = gson.toJson(option);
        LogUtil.e("setOption-->" + jsonOption);
        setOption(jsonOption,index);
    }

    public void setOption(String jsonOption,int index) {
        //回调方法触发，如果一开始画表时页面未正常加载完成，js画表代码就不会生效
        //这里如果发现页面没完成会将参数存储下来，在页面完成时再进行一次调用
        this.jsonOption = jsonOption;
        this.index = index;

        // Before the page has loaded, the values are only stored; onPageFinished sends them.
        if (isLoad)
            loadUrl("javascript:setOption(" + jsonOption+","+index + ")");
    }

    public String getJsonOption() {
        return jsonOption;
    }

    /**
     * Resends the stored option whenever one exists, without checking isLoad.
     */
    public void notifyEchart() {
        if (jsonOption != null)
            loadUrl("javascript:setOption(" + jsonOption+","+index + ")");

        LogUtil.e("json-->" + jsonOption);
    }

    public void clear() {
        loadUrl("javascript:clear()");
    }

    /**
     * The script result is only logged; nothing is returned to the caller.
     */
    public void getImg(){
        evaluateJavascript("javascript:getImg()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d("evaluateJavascript", "onReceiveValue: " + value);
            }
        });
    }
}
