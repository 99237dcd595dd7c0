/*
 * Opens a URL in a full-screen WebView with JavaScript enabled. `start` builds the launch intent,
 * and `onCreate` closes the screen at once when an extra is missing.
 */
package com.valderel.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a web page (extra "url") inside the app.
 */
public class WebviewActivity extends BaseActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected String[] getIntentParamsKey() {
        return new String[]{"url"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen closes before any view is built when `hasNullExtra` reports a missing extra.
        // The `return` keeps the rest of `onCreate` from running after `finish`.
        if (hasNullExtra()) {
            finish();
            return;
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain `WebViewClient` keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
