/*
 * Shows a bottom sheet of share targets and sends one ShareContent to Weibo, a WeChat chat or
 * timeline, QQ, Qzone or the system chooser. start puts the thumbnail bitmap and a return Intent
 * in static fields and passes the content as a serializable extra, which onCreate reads before
 * init registers the Weibo API. Each button calls its share method and sets isWeibo, and
 * onBackPressed uses that flag to decide whether the stored Intent is started before closing.
 * Results come back through onActivityResult for QQ callbacks and Weibo SSO authorization, through
 * onNewIntent and onResponse for Weibo share results, and through AuthListener, which saves a new
 * Weibo token.
 */
package com.valderel.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.valderel.android.R;
import com.valderel.android.bean.ShareContent;
import com.valderel.android.utils.AccessTokenKeeper;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Implements IWeiboHandler.Response so handleWeiboResponse can pass share results to onResponse.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener, IWeiboHandler.Response {

    /**
     * Selectors used only within this class for shareWechat, which maps them to the WeChat request
     * scene.
     */
    private static final int WX_TYPE_TIMELINE = 1;
    private static final int WX_TYPE_SESSION = 2;
    /**
     * Static so start can hand it over without putting it in the Intent. Both the WeChat and Weibo
     * paths use it as the thumbnail source; when it is null no thumbnail is attached, and Weibo
     * falls back to the single-message request.
     */
    private static Bitmap bitmap;
    private Context mContext;
    private ShareContent shareContent;
    private final String WX_APP_ID = "YOUR_WX_APP_ID";
    private final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /**
     * 微博 Web 授权类，提供登陆等功能
     */
    private SsoHandler mSsoHandler;
    /**
     * Created anew by each QQ or Qzone share and used by the runnable posted there.
     */
    private Tencent tencent;
    /**
     * 微博微博分享接口实例
     */
    private IWeiboShareAPI mWeiboShareAPI;
    /**
     * Filled either from storage in share2weibo or from a new authorization in AuthListener.
     */
    private Oauth2AccessToken mAccessToken;
    /**
     * Set by start and launched by onBackPressed only when the last share chosen was Weibo.
     */
    public static Intent intent;
    /**
     * True only while Weibo was the last button pressed; every other share button clears it.
     */
    private boolean isWeibo = false;

    /**
     * The caller must be a BaseActivity, because the context is cast to use its directional
     * startActivity so the sheet opens from the bottom. Each call overwrites both static fields.
     */
    public static void start(Context context, ShareContent shareContent, Bitmap bitmap, Intent intent) {
        Intent intentShare = new Intent(context, ShareActivity.class);
        ShareActivity.bitmap = bitmap;
        ShareActivity.intent = intent;
        intentShare.putExtra("share", shareContent);
        ((BaseActivity) context).startActivity(intentShare, BaseActivity.ACTIVITY_DIRECTION.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_share);
        findViewById(R.id.iv_share_wechat).setOnClickListener(this);
        findViewById(R.id.iv_share_wechat_friend).setOnClickListener(this);
        findViewById(R.id.iv_share_weibo).setOnClickListener(this);
        findViewById(R.id.iv_share_more).setOnClickListener(this);
        findViewById(R.id.iv_share_qzone).setOnClickListener(this);
        findViewById(R.id.iv_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_cancle_share).setOnClickListener(this);
        findViewById(R.id.rl_root_share).setOnClickListener(this);
        // Every share method reads fields of shareContent, so the extra has to be present.
        shareContent = (ShareContent) getIntent().getSerializableExtra("share");
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Makes the window as wide as the screen.
        params.width = ScreenUtils.getScreenWidth(this);
        mContext = this;
        // init has to run before the Weibo calls below and in onNewIntent, because they use
        // mWeiboShareAPI.
        init();
        // On recreation, any Weibo response in the launching Intent is routed to onResponse.
        if (savedInstanceState != null) {
            mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // 创建微博分享接口实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");

        // 注册第三方应用到微博客户端中
        mWeiboShareAPI.registerApp();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 接收微博客户端返回的数据
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    @Override
    public void onBackPressed() {
        // After a Weibo share, the Intent stored by start is launched before this sheet closes.
        if (isWeibo) {
            startActivity(intent);
        }
        finish(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_root_share:
                // Tapping the backdrop, tapping cancel or any unlisted id all behave like back.
                onBackPressed();
                break;
            case R.id.iv_share_weibo:
                share2weibo();
                isWeibo = true;
                break;
            case R.id.iv_share_wechat_friend:
                shareWechat(ShareActivity.WX_TYPE_TIMELINE);
                isWeibo = false;
                break;
            case R.id.iv_share_wechat:
                shareWechat(ShareActivity.WX_TYPE_SESSION);
                isWeibo = false;
                break;
            case R.id.iv_share_qzone:
                shareQzone();
                isWeibo = false;
                break;
            case R.id.iv_share_qq:
                isWeibo = false;
                shareQQ();
                break;
            case R.id.iv_share_more:
                isWeibo = false;
                shareMore();
                break;
            case R.id.tv_cancle_share:
                onBackPressed();
                break;
            default:
                onBackPressed();
                break;
        }
    }

    /**
     * If the installed client lacks SSO support, only a toast is shown. Otherwise the bundle is
     * built and shareToQQ is posted to a Handler on the current thread's looper, so it runs after
     * this click handler returns; results reach qqIUiListener.
     */
    private void shareQQ() {
        tencent = Tencent.createInstance(QQ_APP_ID, this);
        if (!tencent.isSupportSSOLogin(this)) {
            Toast.makeText(this, "手机上的QQ版本不支持分享", Toast.LENGTH_SHORT).show();
        } else {
            final Bundle bundle = new Bundle();
            bundle.putString("targetUrl", shareContent.shareUrl);
            bundle.putString("title", shareContent.title);
            bundle.putString("imageUrl", shareContent.picUrl);
            bundle.putString("summary", shareContent.summary);
            bundle.putString("appName", "示例数据");
            Handler handler1 = new Handler();
            handler1.post(new Runnable() {
                @Override
                public void run() {
                    tencent.shareToQQ(ShareActivity.this, bundle, qqIUiListener);
                }
            });
        }
    }

    /**
     * Follows the same pattern as shareQQ, but the bundle follows the Qzone form.
     */
    private void shareQzone() {
        tencent = Tencent.createInstance(QQ_APP_ID, this);
        if (!tencent.isSupportSSOLogin(this)) {
            Toast.makeText(this, "手机上的空间版本不支持分享", Toast.LENGTH_SHORT).show();
        } else {
            final Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", shareContent.title);//必填
            params.putString("summary", shareContent.summary);//选填
            params.putString("targetUrl", shareContent.shareUrl);//必填
            // Qzone takes image URLs as a list; this one holds only picUrl.
            ArrayList<String> imageUrl = new ArrayList<String>();
            imageUrl.add(shareContent.picUrl);
            params.putStringArrayList("imageUrl", imageUrl);//选填
            Handler handler2 = new Handler();
            handler2.post(new Runnable() {
                @Override
                public void run() {
                    tencent.shareToQzone(ShareActivity.this, params, qqIUiListener);
                }
            });
        }
    }

    private void shareWechat(int i) {
        // A WeChat API is created and registered on every call, so nothing is kept between shares.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);//注册APPid
        WXMediaMessage msg = new WXMediaMessage();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.shareUrl;
        msg.mediaObject = webpage;
        msg.title = shareContent.title;
        if (bitmap != null) {
            // The thumbnail is scaled to a fixed 102 by 60 and PNG-encoded. PNG is lossless, so
            // the quality argument 0 does not shrink it.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 102, 60, true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 0, baos);
            byte[] result = baos.toByteArray();
            try {
                // The scaled copy is recycled once its bytes are taken; only the byte array goes
                // into the message.
                thumbBmp.recycle();
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            msg.thumbData = result;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the current millis followed by a fixed suffix, e.g. 12345 becomes
        // "12345demoapp".
        req.transaction = String.valueOf(System.currentTimeMillis() + "demoapp");
        if (i == ShareActivity.WX_TYPE_SESSION) {
            req.scene = 0; //发送给朋友
        } else if (i == ShareActivity.WX_TYPE_TIMELINE){
            req.scene = 1; //发布到朋友圈
        }
        req.message = msg;
        wxApi.sendReq(req);
    }

    private void shareMore() {
        Intent shareIntent;
        // Plain-text ACTION_SEND through the system chooser. The text is a fixed prefix, then the
        // title and URL joined with no separator.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "我正在看示例网的新闻,你也来看看吧  " + shareContent.title + shareContent.shareUrl);
        sendIntent.setType("text/plain");
        shareIntent = Intent.createChooser(sendIntent, "选择分享");

        startActivity(shareIntent);
    }

    /**
     * 选择微博分享
     */
    public void share2weibo() {
        // Without the Weibo app, only a toast is shown. With it, a stored token that is still
        // valid shares at once; otherwise SSO authorization starts. AuthListener then only saves
        // the token, so the user has to tap Weibo again to share.
        if (!mWeiboShareAPI.isWeiboAppInstalled()) {
            Toast.makeText(this, "请安装微博客户端后再试", Toast.LENGTH_SHORT).show();
        } else {
            // 已经安装
            mAccessToken = AccessTokenKeeper.readAccessToken(this);
            if (mAccessToken.isSessionValid()) {
                share();
            } else {
                // 未授权，需要授权
                AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
                        "http://www.sina.com",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                // Kept in a field because onActivityResult must forward results to
                // authorizeCallBack to finish authorization.
                mSsoHandler = new SsoHandler(this, authInfo);
                mSsoHandler.authorize(new AuthListener());
            }
        }
    }

    /**
     * 分享
     */
    private void share() {
        //检测微博客户端版本
        if (mWeiboShareAPI.getWeiboAppSupportAPI() >= 10351 && null != bitmap) {//微博客户端版本满足要求 并且 有图片
            // This branch runs when the supported API level reaches the threshold and a bitmap
            // exists, and sends the webpage plus a text object. The else branch sends only the
            // webpage in a single-message request.
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博分享消息
            weiboMessage.mediaObject = getWebpageObj();//用于传递网页信息到微博
            weiboMessage.textObject = getTextObj();//用于传递文字信息到微博
            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();//初始化微博请求
            request.transaction = String.valueOf(System.currentTimeMillis());//用于唯一标识一个请求
            request.multiMessage = weiboMessage;
            mWeiboShareAPI.sendRequest(this, request);
        } else {
            WeiboMessage weiboMessage = new WeiboMessage();//初始化微博分享消息
            weiboMessage.mediaObject = getWebpageObj();//用于传递网页信息到微博
            SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();//初始化微博请求
            request.transaction = String.valueOf(System.currentTimeMillis());//用于唯一标识一个请求
            request.message = weiboMessage;
            mWeiboShareAPI.sendRequest(this, request);
        }
    }

    /**
     * 创建包含网页的多媒体消息
     */
    private WebpageObject getWebpageObj() {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID identifies each webpage object.
        mediaObject.identify = Utility.generateGUID();
        // The title gets a fixed source suffix; getTextObj builds the same text.
        mediaObject.title = shareContent.title + "(来自@示例网 APP)";
        mediaObject.description = "示例数据";
        if (bitmap != null) {
            // Same 102 by 60 PNG thumbnail as shareWechat, built again here.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 102, 60, true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 0, baos);
            byte[] result = baos.toByteArray();
            try {
                thumbBmp.recycle();
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaObject.thumbData = result;
        }

        // Opening the shared item leads to the content's share URL.
        mediaObject.actionUrl = shareContent.shareUrl;
        mediaObject.defaultText = "分享新闻";
        return mediaObject;
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = shareContent.title + "(来自@示例网 APP)";
        return textObject;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first given to Tencent for qqIUiListener. For the two listed request
        // codes, a RESULT_OK result is also passed to handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqIUiListener);
        if (requestCode == 10104) {
            if (resultCode == RESULT_OK) {
                Tencent.handleResultData(data, qqIUiListener);
            }
        } else if (requestCode == 10103) {
            if (resultCode == RESULT_OK) {
                Tencent.handleResultData(data, qqIUiListener);
            }
        }
        // SSO 授权回调
        if (mSsoHandler != null) {
            // Only present after share2weibo started authorization; otherwise Weibo SSO is
            // skipped.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Only logs the outcome, so QQ and Qzone results show the user no toast.
     */
    private IUiListener qqIUiListener = new IUiListener() {
        @Override
        public void onCancel() {
            LogUtil.i("qqcancle", "11cancle");
        }

        @Override
        public void onComplete(Object o) {
            LogUtil.i("qqco,plete", "11cancle");
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.i("qqerror", uiError.errorMessage);
        }
    };

    // IWeiboHandler.Response接口的实现，分享分功能回调
    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Codes 0, 1 and 2 show success, cancel and failure toasts; failure also shows errMsg. Any
        // other code shows nothing.
        switch (baseResponse.errCode) {
            case 0:
                Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this,
                        "分享失败" + "Error Message: " + baseResponse.errMsg,
                        Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * 微博认证授权回调类。
     */
    class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // A valid token is saved for later share2weibo calls; share is not called from here.
            if (mAccessToken.isSessionValid()) {
                // 保存 Token 到 SharedPreferences
                AccessTokenKeeper.writeAccessToken(ShareActivity.this, mAccessToken);
                Toast.makeText(ShareActivity.this, "授权成功",
                        Toast.LENGTH_SHORT).show();
            } else {
                // On an invalid token, the toast adds the returned code only when it is non-empty,
                // and nothing is saved.
                String code = values.getString("code");
                String message = "授权失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                Toast.makeText(ShareActivity.this, message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling authorization only shows a toast; mAccessToken keeps whatever value was
            // read before.
            Toast.makeText(ShareActivity.this,
                    "取消了授权", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            // Authorization exceptions are shown to the user with their message.
            Toast.makeText(ShareActivity.this,
                    "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
