/*
 * Shows one help article in a WebView. The "help" extra is required, because its art_title becomes
 * the toolbar title and its url is fetched. The response must be a JSON object whose "content"
 * string is an HTML fragment. That fragment is wrapped in a small page and loaded, and the loading
 * view is hidden once the page reports full progress. Refresh fetches and loads the article again.
 */
package com.valderel.android.pages.helpdetail;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.bean.Help;
import com.valderel.android.utils.CacheUtils;
import com.valderel.android.utils.RequestManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpDetailActivity extends BaseActivity implements View.OnClickListener {
    private Help help;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        super.initLoadingViews();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra is read without a null check; art_title and url are used directly below.
        help = (Help) getIntent().getSerializableExtra("help");
        getSupportActionBar().setTitle(help.art_title);
        webView = (WebView) findViewById(R.id.wv_help_detail);
        webView.getSettings().setUseWideViewPort(false);
        getHelpDetail();
    }

    public void getHelpDetail() {
        RequestManager manager = new RequestManager(this, CacheUtils.TimeOutModel.MODEL_SHORT);
        manager.plainRequest(help.url, new HashMap(), new RequestManager.StateRequestListener<String>() {
            @Override
            public void onSuccess(String t, String nextPageUrl) {
                try {
                    JSONObject object = new JSONObject(t);
                    String content = object.getString("content");

                    // The client is installed before loading so the 100 percent progress event
                    // that hides the loading view is not missed.
                    webView.setWebChromeClient(new WebChromeClient(){
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            if (newProgress == 100){
                                hideLoading();
                            }
                            super.onProgressChanged(view, newProgress);
                        }
                    });
                    // The style caps image width at the view width and keeps the aspect ratio
                    // through auto height. No base URL is given, so relative links in the content
                    // have nothing to resolve against.
                    webView.loadDataWithBaseURL(null, "<html><head><style> img{max-width:100%; height:auto;}</style></head><body>" +
                            content + "</body></html>", "text/html", "utf8", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showTips(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                showTips(error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Finishes the screen, the same as the toolbar's up arrow.
        finish();
    }

    @Override
    public void refresh() {
        super.refresh();
        getHelpDetail();
    }
}
