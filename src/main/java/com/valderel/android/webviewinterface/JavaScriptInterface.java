/*
 * Exposes open to JavaScript in a web page. Each call passes the stored Context and the url to
 * ImageExploreActivity.start.
 */
package com.valderel.android.webviewinterface;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.valderel.android.activity.ImageExploreActivity;

public class JavaScriptInterface {

    private Context mContext;

    /**
     * Instantiate the interface and set the context
     */
    public JavaScriptInterface(Context c) {
        mContext = c;
    }

    /**
     * This annotation lets page scripts call the method once the object is added to a WebView as a
     * JavaScript interface.
     */
    @JavascriptInterface
    public void open(String url) {
        ImageExploreActivity.start(mContext, url);
    }
}
