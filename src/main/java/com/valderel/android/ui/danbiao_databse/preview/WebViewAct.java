package com.valderel.android.ui.danbiao_databse.preview;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.util.X5WebView;

/**
 * A document's web page in the X5 web view: layout web_view_act, bound by WebViewAct_ViewBinding;
 * the "url" extra is loaded, the "title" extra is the title. It needs no presenter.
 */
public class WebViewAct<E extends BasePresenter> extends BaseActivity<E> {
    X5WebView webview;

    @Override
    protected E createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_act);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webview.loadUrl(url);
        }
    }
}
