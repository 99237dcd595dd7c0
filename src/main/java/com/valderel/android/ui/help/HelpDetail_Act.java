/*
 * The request runs on an IO thread and its result is handled on the main thread. A status of 200
 * with data loads the article into the web view; any other result, including a network failure,
 * becomes a toast. createPresenter returns null, so no presenter is attached.
 */
package com.valderel.android.ui.help;

import android.os.Bundle;
import android.webkit.WebView;

import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.HelpDetailModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One help article (extras art_id, title): member/getHelplistDetail, its content shown in a web view.
 */
public class HelpDetail_Act extends BaseActivity {
    private WebView webView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_help_detail);
        // This sets a null title when the extra is absent; onSuccess then falls back to the
        // article's own title.
        setTitle(getIntent().getStringExtra("title"));
        showBackLable();
        webView = findViewById(R.id.wv_help_detail);
        ApiClient.retrofit().create(ApiStores.class).getHelplistDetail(getIntent().getStringExtra("art_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<HelpDetailModel>() {
                    @Override
                    public void onSuccess(HelpDetailModel model) {
                        // onSuccess can still carry a non-200 code or missing data, and both are
                        // treated as errors shown through the message.
                        if (model.getCode() == 200 && model.getData() != null) {
                            if (getIntent().getStringExtra("title") == null) {
                                setTitle(model.getData().getTitle());
                            }
                            // The style rule caps images at the view width and keeps their aspect
                            // ratio; with a null base URL, relative links in the content have no
                            // base to resolve against.
                            webView.loadDataWithBaseURL(null, "<html><head><style> img{max-width:100%; height:auto;}</style></head><body>"
                                    + model.getData().getContent() + "</body></html>", "text/html", "utf-8", null);
                        } else {
                            toastShow(model.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        toastShow(msg);
                    }
                });
    }
}
