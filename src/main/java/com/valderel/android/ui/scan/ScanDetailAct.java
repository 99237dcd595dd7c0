/*
 * Shows a drug-information web page for a scanned code inside a WebView and lets that page drive
 * native screens through a JavaScript bridge. onCreate wires the nav bar, the two popups and the
 * WebView. initWeb builds the start URL from the scanned code and the login token, and stores it
 * in url. Page scripts call jsCallNativeMethods, which acts only while the current page shares the
 * scheme and host of url, and which dispatches on a numeric type. Share data that the bridge saves
 * is read later by the share popup's click listener, and onDestroy tears the WebView down and
 * nulls it so that late bridge calls stop.
 */
package com.valderel.android.ui.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.ScanDetailModel;
import com.valderel.android.ui.danbiao_databse.CommonDBSearchBaseAct;
import com.valderel.android.ui.danbiao_databse.common_db_list.InstrumentListAct;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.ui.login_regist.login.LoginUtil;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.SHA;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.web.ScrollWebView;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.HashMap;

//药品扫码详情界面

public class ScanDetailAct extends BaseActivity {
    /**
     * Bound by ButterKnife in onCreate and set to null in onDestroy; the bridge checks for null
     * before using it.
     */
    @BindView(R.id.web)
    ScrollWebView web;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Extra nav-bar image, hidden at start and shown only after a type 4 bridge message supplies a
     * non-empty share URL.
     */
    ImageView img;
    /**
     * Start URL built by initWeb; empty until then, which makes isAppPage reject every page.
     */
    private String url = "";
    private CustomPopWindow pop;
    /**
     * Share link and title from the latest type 4 bridge message; both are empty until one
     * arrives, and every share target reads them.
     */
    private String ShareUrl = "";
    private String ShareTitle = "";
    private String pTitle = "";
    private String len="0";
    private PopWindow mPopUpWindow;
    /**
     * Description text attached to every shared link.
     */
    private String des="一键扫码识别、查询药品信息";
    /**
     * Starts this screen with the scanned code under the "upc" extra, which initWeb hashes into
     * the start URL.
     */
    public static void pushToDetail(String regId, Activity atc) {
        Intent intent = new Intent(atc, ScanDetailAct.class);
        intent.putExtra("upc", regId);
        atc.startActivity(intent);
    }


    /**
     * No presenter: all work happens in the WebView and the bridge.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_detail);
        // Binding must come before any step that touches web or progressBar.
        ButterKnife.bind(this);
        showBackLable();
        initNavItem();
        // The share popup is built before the drop-down menu, whose share entry shows it.
        initSharePop();
        initPop(len);
        // initWeb runs after the nav views and popups exist, so page callbacks find them ready.
        initWeb();
       ScanKeyBoardListener.getInstance(ScanDetailAct.this).init();
    }

    /**
     * Page JavaScript calls this on a WebView thread rather than the main thread, so all work is
     * posted through runOnUiThread. jsonStr is parsed into ScanDetailModel, and its type selects
     * the action: 2 and 3 open native search or list screens, 4 stores share data, and 5 opens a
     * file URL in the system viewer. Any other type does nothing.
     */
    @JavascriptInterface
    public void jsCallNativeMethods(final String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Drops calls that arrive after onDestroy nulled the view, and calls from a page
                // whose scheme or host differs from the start URL.
                if (web == null || !isAppPage(web.getUrl())) {
                    return;
                }
                LogUtil.e("jsCallNativeMethods" + jsonStr);
                Gson gson = new Gson();
                ScanDetailModel model = gson.fromJson(jsonStr, ScanDetailModel.class);
                // A type that is not a decimal integer throws NumberFormatException here.
                Integer type = Integer.parseInt(model.getType());
                if (type == 2) {
                    //调用检索单表详情
                    Intent intent = new Intent(ScanDetailAct.this, CommonDBSearchBaseAct.class);
                    // Forwards the page's href, title, type, label and commonId unchanged to the
                    // search screen.
                    intent.putExtra("href", model.getValue().getHref());
                    intent.putExtra("title", model.getValue().getTitle());
                    intent.putExtra("type", model.getValue().getType());
                    intent.putExtra("label", model.getValue().getLabel());
                    intent.putExtra("commonId", model.getValue().getCommonId());
                    startActivity(intent);
                } else if (type == 3) {
                    // Collects the params that have a non-empty name and a non-null value; a later
                    // param with the same name overwrites an earlier one. Example: params (a,1),
                    // ("",2), (a,3) give the map {a=3}.
                    HashMap<String, String> map = new HashMap<>();
                    for (int i = 0; i < model.getParams().size(); i++) {
                        ScanDetailModel.Params params = model.getParams().get(i);
                        if (params.getName() != null && params.getName().equals("") == false && params.getValueStr() != null) {
                            map.put(params.getName(), params.getValueStr());
                        }
                    }

                    Intent intent = new Intent(ScanDetailAct.this, InstrumentListAct.class);
                    intent.putExtra("data", map);
                    intent.putExtra("href", model.getValue().getHref());
                    intent.putExtra("type", model.getValue().getType());
                    intent.putExtra("commonId", model.getValue().getCommonId());
                    intent.putExtra("title", model.getValue().getTitle());
                    startActivity(intent);

                } else if (type == 4) {
                    ShareUrl = model.getValue().getUrl();
                    ShareTitle = model.getValue().getShareTitle();
                    // Only a non-empty URL shows img, so the image stays hidden whenever no link
                    // can be shared.
                    if (ShareUrl==null||ShareUrl.isEmpty()) {
                        img.setVisibility(View.GONE);
                    } else {
                        img.setVisibility(View.VISIBLE);
                    }
                } else if (type == 5) {
                    // This local url shadows the start-URL field. A null or empty file URL is
                    // ignored; a non-empty one goes to whatever app handles ACTION_VIEW for it.
                    String url = model.getValue().getFileUrl();
                    if (url != null && url.equals("") == false) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private boolean isAppPage(String pageUrl) {
        if (pageUrl == null || url == null || url.isEmpty()) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost());
    }

    private void initNavItem() {
        img = (ImageView)findViewById(R.id.comm_nva_tis_img3);
        // The right button opens the drop-down menu anchored below itself, with offsets 0 and -10.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.showAsDropDown(view,0,-10);
            }
        });
        img.setVisibility(View.GONE);
        final ImageView back = (ImageView) findViewById(R.id.comm_back_lable);
        // The bar's back image steps back through web history first; only when there is no history
        // does it hide the keyboard and close the screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(web.canGoBack()){
                    web.goBack();
                }else{
                    LogUtils.hidenKeyboars(back);
                    finish();
                }
            }
        });
    }

    private void initWeb() {
        // Start URL: the base path plus client=Android, then &code= with the SHA.encrypt result
        // when a scanned code was passed, then &accesstoken= when the user has a token. Example:
        // with no upc extra and no user, it ends at ?client=Android.
        StringBuffer sb = new StringBuffer("https://app.example/");
        sb.append("smsy?client=Android");
        String upc = getIntent().getStringExtra("upc");
        if (upc != null) {

            sb.append("&code=");
            sb.append(SHA.encrypt(upc));
        }

        if (App.app.getUserInfo() != null && App.app.getUserInfo().getAccesstoken() != null) {
            sb.append("&accesstoken=");
            sb.append(App.app.getUserInfo().getAccesstoken());
        }
        url = sb.toString();
        init_view(web);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);//隐藏缩放控件
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        /*** 字体适配 **/
        int scaleType = SharePrenceHelper.getIntData("scale");
        // Stored scale 0 or 1 maps to NORMAL text and 2 or 3 to LARGER; any other value leaves the
        // WebView default.
        switch (scaleType) {
            case 0:
            case 1:
                settings.setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case 2:
            case 3:
                settings.setTextSize(WebSettings.TextSize.LARGER);
                break;
            default:
                break;
        }
        // Overrides the LOAD_CACHE_ELSE_NETWORK mode set above, since only the last call counts,
        // so pages load without the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存
        //设置5.0webview适配问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load the HTTP subresources that the platform's compatibility mode
            // allows.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Each error reported here switches the screen's page state to the network-error
                // view.
                pageStateManager.showNetError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                return super.shouldInterceptRequest(view, url);
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A null or empty page title falls back to the fixed label.
                if (title != null && !title.isEmpty()) {
                    pTitle = title;
                } else {
                    pTitle = "药品信息";
                }
                setTitle(pTitle);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress below 100 moves the bar; reaching 100 hides it.
                if (newProgress < 100) {
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        web.loadUrl(url);

        // Exposes this activity to page scripts as window.java; on API 17 and up, only methods
        // marked @JavascriptInterface, here jsCallNativeMethods, can be called.
        web.addJavascriptInterface(this, "java");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also walks web history before falling through to the superclass
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        if (web != null) {
            // Blanks the page, clears history and removes the bridge before detaching and
            // destroying the view; nulling web afterwards makes pending bridge calls return early.
            web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            web.clearHistory();
            web.removeJavascriptInterface("java");
            ((ViewGroup) web.getParent()).removeView(web);
            web.destroy();
            web = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the share popup once; all five targets use onClickListener, which tells them apart by
     * view id.
     */
    private void initSharePop() {
        View contentView = View.inflate(this, R.layout.layout_share, null);
        TextView shareSina = (TextView) contentView.findViewById(R.id.tv_share_sina);
        TextView shareFirends = (TextView) contentView.findViewById(R.id.tv_share_firends);
        TextView shareWeichat = (TextView) contentView.findViewById(R.id.tv_share_weichant);
        TextView shareQQ = (TextView) contentView.findViewById(R.id.tv_share_qq);
        TextView shareZone = (TextView) contentView.findViewById(R.id.tv_share_zone);
        mPopUpWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setIsShowCircleBackground(false)
                .addContentView(contentView)
                .create();
        mPopUpWindow.mIsMargin(false);
        shareSina.setOnClickListener(onClickListener);
        shareFirends.setOnClickListener(onClickListener);
        shareWeichat.setOnClickListener(onClickListener);
        shareQQ.setOnClickListener(onClickListener);
        shareZone.setOnClickListener(onClickListener);
    }

    /**
     * Builds the drop-down menu opened by the nav-bar button. Its share entry swaps the menu for
     * the share popup, so initSharePop must have run first. Its feedback entry opens the feedback
     * screen for a logged-in user, or starts the login check otherwise, and closes the menu in
     * both cases.
     */
    public void initPop(String kl) {
        View contentView = View.inflate(this, R.layout.scan_drop_list, null);
        contentView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopUpWindow.show();

                pop.dissmiss();
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin()) {
                    AffimAct.start(getApplicationContext());
                    pop.dissmiss();
                } else {
                    LoginUtil.checkLogin(ScanDetailAct.this);
                    pop.dissmiss();

                }

            }
        };
        contentView.findViewById(R.id.tv_feedback).setOnClickListener(listener);

        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.8f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create();

    }


    /**
     * Shares ShareUrl and ShareTitle with des to the clicked platform. The thumbnail bitmap is
     * built on every click but attached only for Sina and the two WeChat targets; QQ and QZone
     * links go without it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bitmap bmp = LogUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_logo));
            UMImage thumb1 = new UMImage(ScanDetailAct.this, bmp);
            switch (v.getId()) {
                case R.id.tv_share_sina:
                    UMWeb shareSina = new UMWeb(ShareUrl);
                    shareSina.setTitle(ShareTitle);
                    shareSina.setDescription(des);
                    shareSina.setThumb(thumb1);
                    new ShareAction(ScanDetailAct.this)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(shareSina)
                            .setCallback(umShareListener)
                            .share();

                    break;
                case R.id.tv_share_firends:
                    UMWeb shareFirends = new UMWeb(ShareUrl);
                    shareFirends.setTitle(ShareTitle);
                    shareFirends.setDescription(des);
                    shareFirends.setThumb(thumb1);
                    new ShareAction(ScanDetailAct.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .withMedia(shareFirends)
                            .share();
                    break;
                case R.id.tv_share_weichant:
                    UMWeb shareWicheat = new UMWeb(ShareUrl);
                    shareWicheat.setTitle(ShareTitle);
                    shareWicheat.setDescription(des);
                    shareWicheat.setThumb(thumb1);
                    new ShareAction(ScanDetailAct.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(shareWicheat)
                            .setCallback(umShareListener)
                            .share();
                    break;
                case R.id.tv_share_qq:
                    UMWeb shareQQ = new UMWeb(ShareUrl);
                    shareQQ.setTitle(ShareTitle);
                    shareQQ.setDescription(des);
                    new ShareAction(ScanDetailAct.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(shareQQ)
                            .setCallback(umShareListener)
                            .share();
                    break;
                case R.id.tv_share_zone:
                    UMWeb shareZone = new UMWeb(ShareUrl);
                    shareZone.setTitle(ShareTitle);
                    shareZone.setDescription(des);
                    new ShareAction(ScanDetailAct.this)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(shareZone)
                            .setCallback(umShareListener)
                            .share();
                    break;
            }
            // Closes the share popup after any click, whether or not the id matched a target.
            mPopUpWindow.dismiss();
        }
    };
    /**
     * All callbacks are empty, so share start, success, error and cancel give the user no
     * feedback.
     */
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
}
