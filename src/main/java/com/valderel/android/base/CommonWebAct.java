/*
 * Shows a web page in a WebView from the url and optional title in the launching intent, and lets
 * the user share that page through a popup of share buttons. When the intent carries an ad id, the
 * activity reports the id to the server once and adds one view record to the app's ad statistics
 * list. The record is added either when the user scrolls to the page end or, when the whole page
 * fits on one screen, when loading reaches 100 percent; the is_add flag keeps it to one record per
 * activity. Back keys move through page history first, and lifecycle callbacks start and pause app
 * timers chosen by the time_type extra.
 */
package com.valderel.android.base;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valderel.android.R;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.ScrollWebView;
import com.valderel.android.wight.popwindow.PopWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CommonWebAct extends BaseActivity {

    @BindView(R.id.web)
    ScrollWebView web;//WebView
    /**
     * Filled from the "url" extra in initWeb and used as the link in every share.
     */
    private String url = "";//网页地址
    private PopWindow mPopUpWindow;
    /**
     * Both stay 0 unless the intent passes a nonzero "adid" and "isform" is not 1, and while both
     * are 0 no view record is ever added.
     */
    private int adid, acid;//adid acid
    /**
     * Set once a view record has been added, so the scroll path and the load-finished path
     * together add at most one record.
     */
    private boolean is_add = false;//是否已上报广告浏览

    /**
     * Updated by onReceivedTitle and by onPageFinished when the page title is non-empty, so a
     * share uses whatever title was last received.
     */
    private String title = "";//标题
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);
        ButterKnife.bind(this);
        showBackLable();
        initWeb();
        initSharePop();
        // Built before isupid runs below, because isupid sends its request through this interface.
        apiStores = ApiClient.retrofit().create(ApiStores.class);
        if (getIntent().getIntExtra("isform", 0) != 1) {
            if (getIntent().getIntExtra("adid", 0) != 0) {
                adid = getIntent().getIntExtra("adid", 0);
                acid = getIntent().getIntExtra("acid", 0);
                // Only the ad id is sent here; acid is kept just for the view record.
                isupid(adid);
            }
        }
        web.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                // Fires each time the view reports its end, so the flag check is what limits the
                // record to one.
                if (is_add == false && (adid != 0 || acid != 0)) {
                    is_add = true;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("ad_id", String.valueOf(adid));
                    map.put("adp_id", String.valueOf(acid));
                    map.put("uid", App.app.getUserInfo().getUid());
                    map.put("client", "Android");
                    // Unix seconds, for example 1700000000123 ms becomes "1700000000".
                    map.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                    LogUtil.e("--Lalmap-->" + map.toString());
                    App.app.adStatisticsModel.getLal().add(map);
                }
            }
        });
        // The right toolbar icon opens the share popup built in initSharePop.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopUpWindow.show();
            }
        });
    }

    private ApiStores apiStores;
    private CompositeDisposable mCompositeDisposable;

    private void isupid(int id) {
        // Runs through addSubscription, so the request is disposed in onDestroy if still pending.
        addSubscription(apiStores.upadid(id), new NOApiCallback<JsonObject>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(JsonObject model) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Builds the popup once from layout_share and gives all five share buttons the same listener,
     * which tells them apart by view id.
     */
    private void initSharePop() {
        View customView = View.inflate(this, R.layout.layout_share, null);
        TextView tv_share_sina, tv_share_firends, tv_share_weichant, tv_share_qq, tv_share_zone;
        tv_share_sina = customView.findViewById(R.id.tv_share_sina);
        tv_share_firends = customView.findViewById(R.id.tv_share_firends);
        tv_share_weichant = customView.findViewById(R.id.tv_share_weichant);
        tv_share_qq = customView.findViewById(R.id.tv_share_qq);
        tv_share_zone = customView.findViewById(R.id.tv_share_zone);
        mPopUpWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setIsShowCircleBackground(false)
                .addContentView(customView)
                .create();
        mPopUpWindow.mIsMargin(false);
        tv_share_sina.setOnClickListener(onClickListener);
        tv_share_firends.setOnClickListener(onClickListener);
        tv_share_weichant.setOnClickListener(onClickListener);
        tv_share_qq.setOnClickListener(onClickListener);
        tv_share_zone.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The share_logo bitmap is built on every tap, even for the QQ and QZone cases that
            // never attach it.
            Bitmap b = LogUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_logo));
            UMImage image = new UMImage(CommonWebAct.this, b);
            switch (v.getId()) {
                // Moments gets a title and thumbnail but no description, while QQ and QZone below
                // get no thumbnail and QZone no description.
                case R.id.tv_share_firends:
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);
                    web.setThumb(image);
                    new ShareAction(CommonWebAct.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(web).share();
                    break;
                case R.id.tv_share_qq:
                    UMWeb web2 = new UMWeb(url);
                    web2.setTitle(title);//标题
                    web2.setDescription("专业便捷易用的移动医药数据查询工具");
                    new ShareAction(CommonWebAct.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web2)
                            .setCallback(umShareListener).share();
                    break;
                case R.id.tv_share_sina:
                    UMWeb web3 = new UMWeb(url);
                    web3.setTitle(title);//标题
                    web3.setDescription("专业便捷易用的移动医药数据查询工具");
                    web3.setThumb(image);
                    new ShareAction(CommonWebAct.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web3).setCallback(umShareListener).share();
                    break;
                case R.id.tv_share_weichant:
                    UMWeb web4 = new UMWeb(url);
                    web4.setTitle(title);//标题
                    web4.setDescription("专业便捷易用的移动医药数据查询工具");
                    web4.setThumb(image);
                    new ShareAction(CommonWebAct.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web4).setCallback(umShareListener).share();
                    break;
                case R.id.tv_share_zone:
                    UMWeb web5 = new UMWeb(url);
                    web5.setTitle(title);//标题
                    new ShareAction(CommonWebAct.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web5).setCallback(umShareListener).share();
                    break;
                default:
                    break;
            }

            // Runs after any tap, including ids that match no case.
            mPopUpWindow.dismiss();
        }
    };


    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    private void initWeb() {
        init_view(web);
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
// 页面适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);// can zooming
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);// file open
        webSettings
                .setJavaScriptCanOpenWindowsAutomatically(true);// new window
        // 加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // Encode
        webSettings.setDefaultTextEncodingName("utf-8");
        // 动态加载字符尺寸
        int data = SharePrenceHelper.getIntData("scale");
        // Stored scale 0 or 1 gives normal text and 2 or 3 larger text; any other value leaves the
        // WebView default.
        switch (data) {
            case 0:
            case 1:
                webSettings.setTextSize(WebSettings.TextSize.NORMAL);

                break;
            case 2:
            case 3:
                webSettings.setTextSize(WebSettings.TextSize.LARGER);

                break;
        }
        // This later call replaces the LOAD_CACHE_ELSE_NETWORK mode set above, so pages are always
        // fetched without the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // An empty title is ignored, which keeps the intent's "title" extra on screen for
                // pages without one.
                String back_title = view.getTitle();
                if (!TextUtils.isEmpty(back_title)) {
                    title = back_title;
                    setTitle(back_title);
                }
            }



            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error swaps the content for the network-error page state.
                pageStateManager.showNetError();

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops loading any page whose certificate fails, instead of showing
                // it.
                handler.cancel();
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String mtitle) {
                title = mtitle;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {//网页加载进度
                // Below 100 the bar tracks progress; at 100 it is hidden.
                if (newProgress < 100) {
                    progressBar.setProgress(newProgress);
                } else {//隐藏progressBar
                    progressBar.setVisibility(View.GONE);

                    // When the page content is no taller than the screen there may be nothing to
                    // scroll, so the view is counted when loading finishes instead of waiting for
                    // onPageEnd.
                    if(web.getContentHeight() * web.getScale()<=DensityUtil.getDensityHeight(getApplicationContext())){//第一页没有充满的情况下
                        //进行阅读上传
                        if (is_add == false && (adid != 0 || acid != 0)) {
                            is_add = true;
                            HashMap<String, String> map = new HashMap<>();
                            map.put("ad_id", String.valueOf(adid));
                            map.put("adp_id", String.valueOf(acid));
                            map.put("uid", App.app.getUserInfo().getUid());
                            map.put("client", "Android");
                            map.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                            App.app.adStatisticsModel.getLal().add(map);
                        }

                    }

                }
            }


        });
        // The page is loaded right after the clients are set, so the first load already reports
        // progress and titles.
        url = getIntent().getStringExtra("url");

        // 远程的
        web.loadUrl(url);
        if (getIntent().getStringExtra("title") != null) {
            setTitle(getIntent().getStringExtra("title"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history and only falls through to close the activity when
        // there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (web != null) {
            // Loading empty content and clearing history before detaching and destroying stops the
            // page's work before the view is torn down.
            web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            web.clearHistory();
            ((ViewGroup) web.getParent()).removeView(web);
            web.destroy();
            // Nulling the field makes a second pass skip this block.
            web = null;
        }
        if (mCompositeDisposable != null) {
            // Disposes any request still running from isupid so its callbacks do not reach a
            // destroyed activity.
            mCompositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // "information" and "db" each start their own app timer, and a missing or other time_type
        // starts none; onPause stops the same timer.
        if (getIntent().getStringExtra("time_type") != null && getIntent().getStringExtra("time_type").equals("information")) {
            App.app.starInformationTime(this);
        } else if (getIntent().getStringExtra("time_type") != null && getIntent().getStringExtra("time_type").equals("db")) {
            App.app.starTime(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume so each timer started there is paused with the same time_type.
        if (getIntent().getStringExtra("time_type") != null && getIntent().getStringExtra("time_type").equals("information")) {
            App.app.OnInformationPause();
        } else if (getIntent().getStringExtra("time_type") != null && getIntent().getStringExtra("time_type").equals("db")) {
            App.app.OnPause();
        }
    }

    @Override
    public BasePresenter createPresenter_2() {
        return null;
    }


    public void addSubscription(Observable observable, DisposableObserver observer) {
        // The container is created lazily on first use, so onDestroy checks it for null.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // The observer is added before subscribing so that it can be disposed even if the request
        // has not finished.
        mCompositeDisposable.add(observer);
        // Work runs on the io scheduler and results come back on the main thread, where the
        // callbacks may touch views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }


}
