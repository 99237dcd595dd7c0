/*
 * Hosts a scrolling WebView that loads the intent's "url", takes its title from the intent or from
 * the page, and offers a share popup that sends either the page link or an image handed over by
 * page script. When the intent carries ad ids, it reports an ad click at creation and sends one ad
 * statistic once the page is scrolled to its end or fits on screen; the flag is_add is shared by
 * both paths. Page script reaches jsCallNativeMethods through the "java" bridge, which stores a
 * bitmap and switches the popup to image mode. After an image share, shareForVip fetches a tip
 * that the share callback shows as a toast. Requests go through addSubscription and are disposed
 * in onDestroy.
 */
package com.valderel.android.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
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
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.PhotoUtils;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.SHA;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.popwindow.PopWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 通用的公用的web加载
 */
public class CommonWebAct extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate and set to null in onDestroy after the WebView is
     * destroyed.
     */
    @BindView(R.id.web)
    ScrollWebView web;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Title from the intent; when it is null or empty, titles reported by the page are shown
     * instead.
     */
    private String pageTitle;
    /**
     * Intent "url"; it is loaded in initWeb and reused as the link in every link share.
     */
    private String url = "";

    /**
     * Makes the ad statistic go out at most once per activity, whether the scroll listener or the
     * progress callback gets there first.
     */
    private boolean is_add = false;

    /**
     * Latest document title reported by the page, used as the share title.
     */
    private String title = "";


    /**
     * Ad id and ad position id from the intent; when both stay 0 no ad statistic is sent.
     */
    private int adid;
    private int acid;
    private ApiStores apiStores;

    /**
     * Created lazily by the first addSubscription call and disposed in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * 弹出菜单
     */
    private PopWindow mPopUpWindow;
    /**
     * Image decoded from page script in jsCallNativeMethods and shared by shareImg.
     */
    private Bitmap shareBitMap;
    /**
     * Set to 0 by the top-right button and to 1 by jsCallNativeMethods; onClickListener reads it
     * to pick link or image sharing.
     */
    private int shareType = 0;//0普通分享，1图片分享
    /**
     * Filled from the shareForVip response and shown as a toast when an image share succeeds;
     * empty means no toast.
     */
    private String shareYearReportTip = "";
    /**
     * No presenter is used; the activity drives its views directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The order matters: views must be bound before initWeb uses web and progressBar, the popup
     * must exist before the top-right button can show it, and apiStores must exist before isupid
     * calls it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);
        ButterKnife.bind(this);
        showBackLable();
        initWeb();
        initSharePop();

        apiStores = ApiClient.retrofit().create(ApiStores.class);
        // An "isform" extra of 1 skips the click report; otherwise the ad ids are read only when
        // "adid" is non-zero, and "acid" then defaults to 0.
        if (getIntent().getIntExtra("isform", 0) != 1) {
            if (getIntent().getIntExtra("adid", 0) != 0) {

                adid = getIntent().getIntExtra("adid", 0);
                acid = getIntent().getIntExtra("acid", 0);
                //广告点击增加
                isupid(adid);
            }
        }


        // Sends the ad statistic when ScrollWebView reports onPageEnd, for pages tall enough to
        // scroll.
        web.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

                if (!is_add) {

                    if (adid != 0 || acid != 0) {

                        is_add = true;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("ad_id", String.valueOf(adid));
                        map.put("adp_id", String.valueOf(acid));
                        map.put("uid", App.app.getUserInfo().getUid());
                        map.put("client", "Android");
                        // Seconds since the epoch: 1700000000123 ms divided by 1000 gives
                        // "1700000000".
                        map.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                        LogUtil.e("--Lalmap-->" + map.toString());
                        App.app.adStatisticsModel.addLal(map);
                    }
                }
            }
        });
        // The share button is shown unless the caller passes "show_rightlael" as false.
        if (getIntent().getBooleanExtra("show_rightlael", true)) {
            setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets to link sharing, since an earlier script call may have left the popup
                    // in image mode.
                    shareType = 0;
                    // 弹出弹窗
                    mPopUpWindow.show();
                }
            });
        }
    }

    // 广告点击增加
    private void isupid(int adid) {
        // Reports the click through apiStores.upadid; every callback is empty, so success and
        // failure are both ignored.
        addSubscription(apiStores.upadid(adid),
                new NOApiCallback<JsonObject>() {

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(JsonObject jsonAllBean) {


                    }
                });
    }

    /**
     * Builds the share popup once; all five targets share onClickListener, which dispatches on the
     * clicked view id.
     */
    private void initSharePop() {
        View contentView = View.inflate(this, R.layout.layout_share, null);
        TextView tv_share_sina = (TextView) contentView.findViewById(R.id.tv_share_sina);
        TextView tv_share_firends = (TextView) contentView.findViewById(R.id.tv_share_firends);
        TextView tv_share_weichant = (TextView) contentView.findViewById(R.id.tv_share_weichant);
        TextView tv_share_qq = (TextView) contentView.findViewById(R.id.tv_share_qq);
        TextView tv_share_zone = (TextView) contentView.findViewById(R.id.tv_share_zone);
        mPopUpWindow = new PopWindow.Builder(this)
                //设置显示的布局，并设置相关效果
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                //无圆角设置
                .setIsShowCircleBackground(false)
                .addContentView(contentView)
                .create();
        mPopUpWindow.mIsMargin(false);
        tv_share_sina.setOnClickListener(onClickListener);
        tv_share_firends.setOnClickListener(onClickListener);
        tv_share_weichant.setOnClickListener(onClickListener);
        tv_share_qq.setOnClickListener(onClickListener);
        tv_share_zone.setOnClickListener(onClickListener);
    }

    /**
     * Routes a share target click: image mode hands off to shareImg, otherwise the page link is
     * shared to the platform matching the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (shareType == 1) {
                //图片分享
                shareImg(v.getId());
                return;
            }
            // A logo thumbnail is built on every click; the SHARE_MEDIA.QQ and SHARE_MEDIA.QZONE
            // cases never attach it.
            Bitmap bitmap = LogUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_logo));
            UMImage image = new UMImage(CommonWebAct.this, bitmap);
            switch (v.getId()) {
                case R.id.tv_share_firends:
                    // The link is the intent url and the title is the last page title, so sharing
                    // before the page reports a title uses an empty title.
                    UMWeb firends = new UMWeb(url);  // web对象
                    firends.setTitle(title); // 标题
                    firends.setDescription("专业便捷易用的移动医药数据查询工具"); // 描述
                    firends.setThumb(image);
                    new ShareAction(CommonWebAct.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)  // 回调监听器
                            .withMedia(firends)
                            .share();
                    break;
                case R.id.tv_share_weichant:
                    UMWeb umWechat = new UMWeb(url);  // web对象
                    umWechat.setTitle(title); // 标题
                    umWechat.setDescription("专业便捷易用的移动医药数据查询工具"); // 描述
                    umWechat.setThumb(image);
                    new ShareAction(CommonWebAct.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)  // 回调监听器
                            .withMedia(umWechat)
                            .share();
                    break;
                case R.id.tv_share_sina:
                    UMWeb umSina = new UMWeb(url);  // web对象
                    umSina.setTitle(title); // 标题
                    umSina.setDescription("专业便捷易用的移动医药数据查询工具"); // 描述
                    umSina.setThumb(image);
                    new ShareAction(CommonWebAct.this)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener)  // 回调监听器
                            .withMedia(umSina)
                            .share();
                    break;
                case R.id.tv_share_qq:
                    UMWeb umQQ = new UMWeb(url);  // web对象
                    umQQ.setTitle(title); // 标题
                    umQQ.setDescription("专业便捷易用的移动医药数据查询工具"); // 描述
                    new ShareAction(CommonWebAct.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(umQQ)
                            .setCallback(umShareListener)  // 回调监听器
                            .share();
                    break;
                case R.id.tv_share_zone:
                    UMWeb umZone = new UMWeb(url);  // web对象
                    umZone.setTitle(title); // 标题
                    umZone.setDescription("专业便捷易用的移动医药数据查询工具"); // 描述
                    new ShareAction(CommonWebAct.this)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(umZone)
                            .setCallback(umShareListener)  // 回调监听器
                            .share();
                    break;
            }
            // The popup closes for every id in link mode; image mode returns early because
            // shareImg closes it itself.
            mPopUpWindow.dismiss();
        }
    };

    //友盟回调
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Configures the WebView, installs the page and chrome clients, registers the script bridge
     * and loads the start URL.
     */
    private void initWeb() {
        init_view(web);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Overridden below by LOAD_NO_CACHE; the later call is the one that takes effect.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        // Text size follows the stored "scale" setting: 2 or 3 gives LARGER, 0 or 1 gives NORMAL,
        // and any other value leaves the WebView default.
        int scale = SharePrenceHelper.getIntData("scale");

        switch (scale) {
            case 2:
            case 3:
                settings.setTextSize(WebSettings.TextSize.LARGER);
                break;
            case 0:
            case 1:
                settings.setTextSize(WebSettings.TextSize.NORMAL);
                break;
        }

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Applies from API 22 upward; compatibility mode lets an https page load some http content
        // such as images.
        if (Build.VERSION.SDK_INT > 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Both this and onReceivedTitle store the page title, but it is shown only when the
            // intent gave no title.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title1 = view.getTitle();
                title = title1;
                if (pageTitle == null || pageTitle.equals("")) {
                    setTitle(title1);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error switches the screen to pageStateManager's network-error state.
                pageStateManager.showNetError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load.
                handler.cancel();
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title1) {
                title = title1;
                if (pageTitle == null || pageTitle.equals("")) {
                    setTitle(title1);
                }
            }

            // Below 100 the bar tracks progress; at 100 it is hidden, and if the whole page fits
            // on screen the ad statistic is sent here, because such a page cannot scroll and
            // onPageEnd would not fire. For example, a content height of 600 at scale 3.0 gives
            // 1800, which is not above a screen height of 1920, so the page counts as read.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress < 100) {
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                    if (web.getContentHeight() * web.getScale() <= DensityUtil.getDensityHeight(getApplicationContext())) {
                        if (!is_add) {

                            if (adid != 0 || acid != 0) {

                                is_add = true;
                                HashMap<String, String> map = new HashMap<>();
                                map.put("ad_id", String.valueOf(adid));
                                map.put("adp_id", String.valueOf(acid));
                                map.put("uid", App.app.getUserInfo().getUid());
                                map.put("client", "Android");
                                map.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                                App.app.adStatisticsModel.addLal(map);
                            }

                        }
                    }

                }
            }
        });
        // Exposes this activity to page script as "java"; only methods marked
        // @JavascriptInterface, here jsCallNativeMethods, can be called from the page.
        web.addJavascriptInterface(this, "java");
        String loadurlString;
        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        // For this one fixed title, the user's fields are appended as extra query parameters,
        // which assumes the url already has a query string; with no user info, no page is loaded
        // at all.
        if (pageTitle != null && pageTitle.equals("申请试用")) {
            UserInfoModel.DataBean.UserinfoBean userInfo = App.app.getUserInfo();
            if (userInfo != null) {
                String userName = userInfo.getUsername();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(url);
                stringBuilder.append("&name=" + userName);
                stringBuilder.append("&phone=" + userInfo.getPhone());
                stringBuilder.append("&email=" + userInfo.getEmail());
                stringBuilder.append("&company=" + userInfo.getComname());
                stringBuilder.append("&department=" + userInfo.getDepartment());
                stringBuilder.append("&lacation=" + userInfo.getProvince().getName());
                loadurlString = stringBuilder.toString();
                web.loadUrl(loadurlString);
            }
        } else {
            loadurlString = url;
            web.loadUrl(loadurlString);
        }
        // An intent title is applied even when empty, but an empty one still lets page titles
        // replace it later.
        if (pageTitle != null) {
            setTitle(pageTitle);
        }

    }
    /**
     * WebView runs bridge calls off the UI thread, so the work is posted to the UI thread. Only a
     * JSON object with "type" 6 and a non-empty "shareBaseInfo" has any effect; other input is
     * ignored, and malformed JSON is only logged.
     */
    @JavascriptInterface
    public void jsCallNativeMethods(final String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    if (jsonObject.has("type") && jsonObject.getInt("type") == 6) {

                        if (jsonObject.has("shareBaseInfo")) {
                            String shareBaseInfo = jsonObject.getString("shareBaseInfo");
                            if (shareBaseInfo != null && !shareBaseInfo.equals("")) {

                                // Expects a data-URL form "prefix,payload" and Base64-decodes the
                                // part after the first comma.
                                byte[] data = Base64.decode(shareBaseInfo.split(",")[1], Base64.DEFAULT);
                                shareBitMap = BitmapFactory.decodeByteArray(data, 0, data.length);
                                // decodeByteArray returns null for bytes it cannot decode, and
                                // then nothing further happens.
                                if (shareBitMap != null) {
                                    // The image is saved, then the popup opens in image mode, so
                                    // the next target click calls shareImg.
                                    PhotoUtils.savaImage(CommonWebAct.this, shareBitMap);
                                    shareType = 1;
                                    mPopUpWindow.show();
                                }

                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Back first steps through the WebView's history and leaves the activity only when there is
     * none.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The WebView is blanked, its history cleared and detached from its parent before destroy;
     * pending requests are then disposed so their callbacks do not run on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (web != null) {
            web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            web.clearHistory();
            ((ViewGroup) web.getParent()).removeView(web);
            web.destroy();
            web = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * The "time_type" extra picks which App timer starts, "information" or "db"; onPause stops the
     * matching one, and any other value starts none.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (getIntent().getStringExtra("time_type") != null && getIntent().getStringExtra("time_type").equals("information")) {
            App.app.starInformationTime(this);
        } else if (getIntent().getStringExtra("time_type") != null && getIntent().getStringExtra("time_type").equals("db")) {
            App.app.starTime(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        if (getIntent().getStringExtra("time_type") != null && getIntent().getStringExtra("time_type").equals("information")) {
            App.app.OnInformationPause();
        } else if (getIntent().getStringExtra("time_type") != null && getIntent().getStringExtra("time_type").equals("db")) {
            App.app.OnPause();
        }

    }

    /**
     * Runs the request on the io scheduler and delivers results on the main thread; the observer
     * joins mCompositeDisposable so onDestroy can cancel it.
     */
    public void addSubscription(Observable observable, DisposableObserver disposableObserver) {
        //订阅
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposableObserver);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
    }



    /**
     * Shares shareBitMap, with itself as thumbnail, to the platform matching the clicked id; an
     * unknown id shares nothing, but the popup still closes and shareForVip still runs.
     */
    private void shareImg(int id) {


        UMImage image = new UMImage(CommonWebAct.this, shareBitMap);
        image.setThumb(image);

        ShareAction mShareAction = new ShareAction(CommonWebAct.this).withMedia(image).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.e("onStart--->");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                LogUtil.e("onResult--->");
                // The tip is set asynchronously by shareForVip, which is started after share(), so
                // a toast appears only if that response has arrived before this callback.
                if(!shareYearReportTip.equals("")) {
                    ToastUtils.showShort(CommonWebAct.this,shareYearReportTip);
                }

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtil.e("onError--->");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                LogUtil.e("onCancel--->");
            }
        });
        if (id == R.id.tv_share_sina) {
            mShareAction.setPlatform(SHARE_MEDIA.SINA).share();
        } else if (id == R.id.tv_share_firends) {
            mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
        } else if (id == R.id.tv_share_weichant) {
            mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
        } else if (id == R.id.tv_share_qq) {
            mShareAction.setPlatform(SHARE_MEDIA.QQ).share();
        } else if (id == R.id.tv_share_zone) {
            mShareAction.setPlatform(SHARE_MEDIA.QZONE).share();
        }

        mPopUpWindow.dismiss();
        shareForVip();
    }

    /**
     * Sends a signed GET with a timestamp in seconds, a random string and SHA.arithmetic's
     * signature over both, adding the access token and uid only when present. The response is
     * passed through SHA.decrypt, and data.msg becomes the tip; errors are ignored and a missing
     * "msg" leaves the tip empty.
     */
    private void shareForVip() {
        // Cleared first so a tip from an earlier share is not shown for this one.
        shareYearReportTip = "";

        Map<String, String> params = new HashMap<>();
        String randomString = SHA.getRandomString();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signature = SHA.arithmetic(timestamp, randomString);
        params.put("timeStamp", timestamp);
        params.put("randStr", randomString);
        params.put("signature", signature);
        params.put("client", "Android");
        if (App.app.getUserInfo() != null && App.app.getUserInfo().getAccesstoken() != null)
            params.put("accesstoken", App.app.getUserInfo().getAccesstoken());
        if (App.app.getUserInfo() != null && App.app.getUserInfo().getUid() != null)
            params.put("uid", App.app.getUserInfo().getUid());
        params.put("version", RxDeviceTool.getAppVersionName(App.app));
        OkHttpUtils
                .get()
                .url(new StringBuffer("https://appapi.example/").append("annual_report/share").toString())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        response = SHA.decrypt(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("data")) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                shareYearReportTip = object.getString("msg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }
    /**
     * Forwards results to UMShareAPI so the share SDK receives what the target platform's screens
     * return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
