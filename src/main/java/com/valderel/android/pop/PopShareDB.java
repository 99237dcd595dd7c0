/*
 * Shows a bottom sheet of share targets. A tap sends a web link with title, description and the
 * app logo as thumbnail to the chosen platform through the Umeng share SDK, logging analytics
 * events first. The constructor stores the share text and analytics labels, then builds and shows
 * the sheet at once. show(url) sets the link and shows the same sheet again, and mUrl is read only
 * at tap time, so show must run before a target is tapped. Each tap on a target closes the sheet.
 */
package com.valderel.android.pop;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hss01248.dialog.StyledDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valderel.android.R;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.util.LogUtils;

import java.util.Properties;

public class PopShareDB {

    /**
     * Built once by initSharePop; show() redisplays this instance rather than building another.
     */
    private Dialog mPopUpWindow;
    private Activity activity;
    /**
     * A field initializer, so the listener already exists when the constructor calls initSharePop
     * and attaches it to all five targets. The thumbnail bitmap is rebuilt from share_logo on
     * every tap.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bitmap bm = LogUtils.drawableToBitamp(activity.getResources().getDrawable(R.drawable.share_logo));
            UMImage thumb = new UMImage(activity, bm);
            UMWeb web;
            final Properties properties = new Properties();
            final Bundle bundle = new Bundle();
            switch (v.getId()) {
                // All five cases follow one pattern with a different platform and label. Analytics
                // run when mAnalyticsAct is set, or when both mDbTitle and commonId are set, and a
                // null part is appended as the text "null". Example: mDbTitle "News" and
                // mAnalyticsAct "Home" on WeChat log "分享_News_微信" and the Matomo button event
                // "APP_News_Home_分享_微信".
                case R.id.tv_share_weichant:
                    web = new UMWeb(mUrl);
                    web.setTitle(mShareTitle);
                    web.setDescription(mShareDescription);
                    web.setThumb(thumb);
                    if(mAnalyticsAct!=null||(mDbTitle!=null&&commonId!=null)){
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(mAnalyticsAct,new StringBuffer("分享_").append(mDbTitle).append("_微信").toString(),commonId,mDbTitle);
                        String aa ="APP_"+mDbTitle+"_"+mAnalyticsAct+"_分享_微信";
                        AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button",aa,"");
                    }
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                            .share();
                    break;
                case R.id.tv_share_firends:
                    web = new UMWeb(mUrl);
                    web.setTitle(mShareTitle);
                    web.setDescription(mShareDescription);
                    web.setThumb(thumb);
                    if(mAnalyticsAct!=null||(mDbTitle!=null&&commonId!=null)){
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(mAnalyticsAct,new StringBuffer("分享_").append(mDbTitle).append("_朋友圈").toString(),commonId,mDbTitle);
                        String aa ="APP_"+mDbTitle+"_"+mAnalyticsAct+"_分享_朋友圈";
                        AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button",aa,"");
                    }
                    // WEIXIN_CIRCLE posts to WeChat Moments, whereas WEIXIN above sends to a chat.
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                            .share();
                    break;
                case R.id.tv_share_qq:
                    web = new UMWeb(mUrl);
                    web.setTitle(mShareTitle);
                    web.setDescription(mShareDescription);
                    web.setThumb(thumb);
                    if(mAnalyticsAct!=null||(mDbTitle!=null&&commonId!=null)){
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(mAnalyticsAct,new StringBuffer("分享_").append(mDbTitle).append("_QQ").toString(),commonId,mDbTitle);
                        String aa ="APP_"+mDbTitle+"_"+mAnalyticsAct+"_分享_QQ";
                        AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button",aa,"");
                    }
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                            .share();
                    break;
                case R.id.tv_share_zone:
                    web = new UMWeb(mUrl);
                    web.setTitle(mShareTitle);
                    web.setDescription(mShareDescription);
                    web.setThumb(thumb);
                    if(mAnalyticsAct!=null||(mDbTitle!=null&&commonId!=null)){
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(mAnalyticsAct,new StringBuffer("分享_").append(mDbTitle).append("_QQ空间").toString(),commonId,mDbTitle);
                        String aa ="APP_"+mDbTitle+"_"+mAnalyticsAct+"_分享_QQ空间";
                        AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button",aa,"");
                    }
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                            .share();
                    break;
                case R.id.tv_share_sina:
                    web = new UMWeb(mUrl);
                    web.setTitle(mShareTitle);
                    web.setDescription(mShareDescription);
                    web.setThumb(thumb);
                    if(mAnalyticsAct!=null||(mDbTitle!=null&&commonId!=null)){
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(mAnalyticsAct,new StringBuffer("分享_").append(mDbTitle).append("_微博").toString(),commonId,mDbTitle);
                        String aa ="APP_"+mDbTitle+"_"+mAnalyticsAct+"_分享_微博";
                        AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button",aa,"");
                    }
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                            .share();
                    break;
            }

            // Runs after whichever case matched, so the sheet closes once share() has been called.
            mPopUpWindow.dismiss();

        }
    };
    private String mShareTitle;
    private String mShareDescription;
    private String mDbTitle;
    private String mAnalyticsAct;
    private String commonId;
    private String mUrl;

    /**
     * dbTitle, act and id feed only the analytics events, while shareTitle and shareDescription go
     * into every shared link. The sheet is already on screen when the constructor returns.
     */
    public PopShareDB(Activity activity,String shareTitle,String shareDescription,String dbTitle,String act,String id) {
        this.activity = activity;
        this.mShareTitle = shareTitle;
        this.mShareDescription = shareDescription;
        this.mDbTitle = dbTitle;
        this.mAnalyticsAct = act;
        this.commonId = id;
        initSharePop(activity);
    }

    private void initSharePop(Activity activity) {
        View view = View.inflate(activity, R.layout.layout_share, null);
        TextView sinaTv = (TextView) view.findViewById(R.id.tv_share_sina);
        TextView friendTv = (TextView) view.findViewById(R.id.tv_share_firends);
        TextView weichatTv = (TextView) view.findViewById(R.id.tv_share_weichant);
        TextView qqTv = (TextView) view.findViewById(R.id.tv_share_qq);
        TextView qzoneTv = (TextView) view.findViewById(R.id.tv_share_zone);
        // Keeps the Dialog returned by show() so the listener's dismiss and later show calls act
        // on this same sheet.
        mPopUpWindow=StyledDialog.buildCustomBottomSheet(view).show();
        sinaTv.setOnClickListener(onClickListener);
        friendTv.setOnClickListener(onClickListener);
        weichatTv.setOnClickListener(onClickListener);
        qqTv.setOnClickListener(onClickListener);
        qzoneTv.setOnClickListener(onClickListener);
    }

    /**
     * Stores the link the next tap will share and shows the kept sheet again; if mPopUpWindow is
     * null, only the link is stored.
     */
    public void show(String mUrl) {
        this.mUrl = mUrl;
        if (mPopUpWindow != null) {
            mPopUpWindow.show();
        }
    }
}
