/*
 * Shows a notice page whose HTML is fetched from the server using the infoid extra and loaded into
 * a WebView, and exposes this activity to the page's JavaScript under the name java. The push_type
 * from the response picks the analytics labels that each JS-called method records before acting:
 * asking the server to stop reminders and closing, opening the order detail for an order number,
 * opening AffimAct, or showing a call popup. Every network request goes through addSubscription,
 * whose observers are cleared in onDestroy so callbacks stop once the activity is gone.
 */
package com.valderel.android.receiver;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailAct;
import com.valderel.android.util.Util;
import com.valderel.android.web.CommonWebAct;
import com.valderel.android.wight.popwindow.PopWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开通vip的Act
 */

public class OpenVipAct extends BaseActivity {

    @BindView(R.id.web)
    WebView webView;
    private ApiStores apiStores;
    /**
     * Created lazily by addSubscription and cleared in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;
    String infoid = "";
    /**
     * Read from the type extra, 0 when absent, at the end of initWeb.
     */
    private int type;
    /**
     * Built once by showcall during onCreate and reused by noParameterConnectFunction, which only
     * shows it.
     */
    private PopWindow popWindow;
    /**
     * True while a noLongerRemind request is in flight, so repeated taps send no duplicate; read
     * and written only on the UI thread.
     */
    private boolean is_tip = false;
    /**
     * Stays 0 until the content response arrives; 0 or any value outside 1 to 7 logs nothing in
     * the JS methods except noParameterConsultolFunction, which falls to its default label.
     */
    private int push_type;
    private String url;
    /**
     * Updated from each finished page's title, and only when that title is non-empty.
     */
    private String title = "";

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen calls the API itself through addSubscription.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_openvip);
        ButterKnife.bind(this);
        apiStores = ApiClient.retrofit().create(ApiStores.class);
        // The @JavascriptInterface methods below become callable as window.java from the page, and
        // the WebView invokes them on its own background thread, not the UI thread.
        webView.addJavascriptInterface(this, "java");//设置与js交互的对象
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //所有链接都在新页面中打开，并关闭当前页面
                Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
                intent.putExtra("url", url);
                startActivity(intent);
                // Any navigation replaces this activity with a CommonWebAct, so this screen only
                // ever shows the content loaded in initWeb.
                finish();
                return true;//表示由本身处理
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    OpenVipAct.this.title = title;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any main-page load error switches to the inherited pageStateManager's net-error
                // display.
                pageStateManager.showNetError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书无效时不继续加载

            }
        });
        showBackLable();
        initWeb();
        // Runs inside onCreate while the content request's result is delivered later on the main
        // thread, so popWindow exists before the page can call noParameterConnectFunction.
        showcall(this);
    }

    /**
     * Requests the notice for infoid and, only on code 200, loads data.content as HTML and records
     * data.push_type. Any other code, a parse error or a failed request leaves the WebView without
     * content and shows the user nothing.
     */
    private void initWeb() {
        setTitle("详情");
        infoid = getIntent().getStringExtra("infoid");
        String s = infoid;
        addSubscription(apiStores.tongzhivip(s), new ApiCallback<JsonObject>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(JsonObject model) {
                try {
                    JSONObject jo = new JSONObject(model.toString());
                    if (jo.getInt("code") == 200) {
                        JSONObject data = jo.getJSONObject("data");
                        String content = data.getString("content");
                        // If the getInt below throws, the page stays loaded but push_type keeps
                        // its previous value.
                        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        push_type = data.getInt("push_type");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        type = getIntent().getIntExtra("type", 0);
    }

    /**
     * 添加网络请求订阅
     */
    public void addSubscription(Observable observable, DisposableObserver subscriber) {
        // Created on the first request; because onDestroy uses clear rather than dispose, the same
        // instance would still accept new observers afterwards.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // The observer is added to the composite before subscribing, so clearing it also cancels
        // requests still in flight; results are observed on the main thread, which lets callbacks
        // touch views and is_tip.
        mCompositeDisposable.add(subscriber);

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }

    @Override
    protected void onDestroy() {
        if (mCompositeDisposable != null) {
            // Pending requests are cancelled before the WebView is destroyed so no callback
            // reaches a destroyed view.
            mCompositeDisposable.clear();
        }
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键 时的操作
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the call popup once: hides the title, shows the number text in black at size 16,
     * wires cancel to dismiss and confirm to Util.call. It is only created here, not shown.
     */
    private void showcall(Activity mContext) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.pop_alert_tip, null);
        popWindow = new PopWindow.Builder(mContext)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(mView)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_contentTxt = (TextView) mView.findViewById(R.id.tv_content);
        TextView pop_title = (TextView) mView.findViewById(R.id.tv_title);
        TextView cannel = (TextView) mView.findViewById(R.id.tv_cancel);
        TextView comfir = (TextView) mView.findViewById(R.id.tv_comfir);

        // The displayed number and the string dialed below are separate literals, so changing one
        // needs the other changed too.
        tv_contentTxt.setText("400 000 0000");
        pop_title.setVisibility(View.GONE);
        comfir.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
        tv_contentTxt.setTextColor(mContext.getResources().getColor(R.color.black));
        tv_contentTxt.setTextSize(16);

        comfir.setText("呼叫");
        cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If Util.call throws, a toast tells the user and the popup stays open.
                try {
                    Util.call("4000000000");
                    popWindow.dismiss();
                } catch (Exception ex) {
                    Toast.makeText(mContext, "拨号失败", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * 供js调用
     */
    @JavascriptInterface
    public void noParameterFunction() {
        // This runs on the bridge thread, so the analytics call happens there, while the is_tip
        // check and the request are posted to the UI thread where every other is_tip write
        // happens. Cases 1 and 2 share labels, as do 4 and 5.
        switch (push_type) {
            case 1:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("待支付", "不再提醒", "1005", "推送");
                break;
            case 2:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("待支付", "不再提醒", "1005", "推送");
                break;
            case 3:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("支付成功", "不再提醒", "1005", "推送");
                break;
            case 4:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("取消订单", "不再提醒", "1005", "推送");
                break;
            case 5:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("取消订单", "不再提醒", "1005", "推送");
                break;
            case 6:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("VIP即将到期", "不再提醒", "1005", "系统消息");
                break;
            case 7:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("VIP到期", "不再提醒", "1005", "系统消息");
                break;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A call while the request is pending does nothing; both outcomes reset is_tip, so
                // the page can retry after a failure.
                if (!is_tip) {
                    is_tip = true;
                    addSubscription(apiStores.noLongerRemind(), new ApiCallback<JsonObject>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onSuccess(JsonObject jsonObject) {
                            // On success the activity finishes first, then is_tip is reset and the
                            // server's msg is shown; a response without msg only prints the stack
                            // trace.
                            finish();
                            is_tip = false;
                            try {

                                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                toastShow(jsonObject1.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            toastShow(msg);
                            is_tip = false;
                        }
                    });
                }
            }
        });
    }


    /**
     * 供js调用
     */
    @JavascriptInterface
    public void noParameterGotopayFunction(String order_no) {

        // Unlike noParameterFunction, everything here runs on the bridge thread, including
        // starting OrderDetailAct with the page-supplied order_no, and this activity stays open
        // underneath.
        switch (push_type) {
            case 1:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("待支付", "继续开通", "1005", "系统消息");
                break;
            case 2:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("待支付", "继续开通", "1005", "系统消息");
                break;
            case 3:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("支付成功", "继续开通", "1005", "系统消息");
                break;
            case 4:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("取消订单", "继续开通", "1005", "系统消息");
                break;
            case 5:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("取消订单", "继续开通", "1005", "系统消息");
                break;
            case 6:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("VIP即将到期", "继续开通", "1005", "系统消息");
                break;
            case 7:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("VIP到期", "继续开通", "1005", "系统消息");
                break;
        }
        Intent intent = new Intent(getApplicationContext(), OrderDetailAct.class);
        intent.putExtra("order_no", order_no);
        startActivity(intent);
    }

    /**
     * 供js调用
     */
    @JavascriptInterface
    public void noParameterConsultolFunction() {

        // Only this handler has a default branch, so push_type 0, as when the content response has
        // not arrived, still records the buy-VIP label.
        switch (push_type) {
            case 1:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("待支付", "在线咨询", "1005", "系统消息");
                break;
            case 2:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("待支付", "在线咨询", "1005", "系统消息");
                break;
            case 3:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("支付成功", "在线咨询", "1005", "系统消息");
                break;
            case 4:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("取消订单", "在线咨询", "1005", "系统消息");
                break;
            case 5:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("取消订单", "在线咨询", "1005", "系统消息");
                break;
            case 6:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("VIP即将到期", "在线咨询", "1005", "系统消息");
                break;
            case 7:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("VIP到期", "在线咨询", "1005", "系统消息");
                break;
            default:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("开通VIP", "购买VIP等级", "1005", "系统消息");
                break;
        }
        // Started from the application context while this activity stays open.
        AffimAct.start(getApplicationContext());
    }

    /**
     * 供js调用
     */
    @JavascriptInterface
    public void noParameterConnectFunction() {
        // The whole body is posted to the UI thread because it shows a PopWindow; the isShow check
        // keeps repeated calls from showing it twice.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (push_type) {
                    case 1:
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("待支付", "联系客服", "1005", "系统消息");
                        break;
                    case 2:
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("待支付", "联系客服", "1005", "系统消息");
                        break;
                    case 3:
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("支付成功", "联系客服", "1005", "系统消息");
                        break;
                    case 4:
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("取消订单", "联系客服", "1005", "系统消息");
                        break;
                    case 5:
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("取消订单", "联系客服", "1005", "系统消息");
                        break;
                    case 6:
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("VIP即将到期", "联系客服", "1005", "系统消息");
                        break;
                    case 7:
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("VIP到期", "联系客服", "1005", "系统消息");
                        break;
                }
                if (!popWindow.isShow()) {
                    popWindow.show();
                }
            }
        });
    }
}
