/*
 * Shows one configuration item as a bracketed label followed by its detail content, inflated from
 * the item_direction layout. The detail text decides the renderer: when it holds a style block, a
 * small HTML document made of that style and the body content is loaded into a WebView; otherwise
 * RichText renders it as HTML into a TextView, with images scaled to the screen width. Only the
 * constructor that receives an item fills in content, because init returns right after finding the
 * views when no item is set. getNewHtmlText is a separate string helper that forces images to full
 * width.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.valderel.android.R;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.wight.autosize.utils.ScreenUtils;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.ig.DefaultImageDownloader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnchorView2 extends LinearLayout{ 

    private TextView tvName;
    /**
     * Set only by the item constructor, and before init runs, so init can read it.
     */
    private ConfigViewModel.DataBean.InfoconfBean dataItem;
    /**
     * The WebView and webContent are two ways of showing the same detail; init makes the WebView
     * visible only on the styled-HTML path.
     */
    private WebView webview;
    private TextView webContent;


    /**
     * The item is stored before init because init reads dataItem to decide whether there is
     * anything to render.
     */
    public AnchorView2(Context context, ConfigViewModel.DataBean.InfoconfBean item, String uuId) {
        super(context);
        this.dataItem=item;
        init(context);
    }

    public AnchorView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context); 
    }

    /**
     * Used when the view is inflated from XML; dataItem stays null here, so init only inflates the
     * layout and looks up the child views.
     */
    public AnchorView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing attachToRoot true adds the inflated children to this LinearLayout, so the view
        // lookups below search inside this view.
        View layout = inflater.inflate(R.layout.item_direction, this,true);
        tvName = (TextView) layout.findViewById(R.id.tv_name);
        webContent = (TextView) layout.findViewById(R.id.web_content);
        webview = (WebView) layout.findViewById(R.id.webView);
        // Without an item nothing is filled in, and the views keep whatever the layout defines.
        if (dataItem == null) {
            return;
        }
        // A label such as "Dose" is shown as 【Dose】.
        tvName.setText(new StringBuffer("【").append(dataItem.getLabel()).append("】"));
        String contentText = dataItem.getDetail_value();
        // A null detail becomes the empty string, which has no style block and therefore takes the
        // RichText path.
        if (contentText == null) {
            contentText = "";
        }

        // 使用正则表达式提取style标签内容
        Pattern stylePattern = Pattern.compile("<style>(.*?)</style>", Pattern.DOTALL);
        // DOTALL lets .*? span line breaks, and the lazy match captures only up to the first
        // closing tag, so only the first style block is used.
        Matcher styleMatcher = stylePattern.matcher(contentText);

        if (styleMatcher.find()) {
            webContent.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            // Rebuilding the tag from the captured group gives exactly the text the pattern
            // matched, so the replace below can find and remove it.
            String styledContent = "<style>" + styleMatcher.group(1) + "</style>";
            String htmlContent = "";

            // 使用正则表达式提取body标签内容
            Pattern bodyPattern = Pattern.compile("<body>(.*?)</body>", Pattern.DOTALL);
            Matcher bodyMatcher = bodyPattern.matcher(contentText);
            // When there is no body tag, the content with its first style block removed is used as
            // the body, e.g. "<style>p{}</style><p>x</p>" becomes "<p>x</p>".
            if (bodyMatcher.find()) {
                htmlContent = bodyMatcher.group(1);
            } else {
                // 兼容不规范的HTML文档结构
                htmlContent = contentText.replace(styledContent, "");
            }

            String newContent = "<html><head>" + styledContent + "</head><body>" + htmlContent + "</body></html>";
            // A null base URL and an explicit utf-8 encoding are passed; the page is built only
            // from the detail string.
            webview.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
        } else {


                // RichText needs a cache directory before fromHtml when caching is enabled with
                // CacheType.all; debugMode is a static field, so setting it affects every RichText
                // use in the process.
                RichText.initCacheDir(context);
                RichText.debugMode = true;

                RichText.fromHtml(contentText)
                        .autoFix(false) //是否自动修复
                        .scaleType(ImageHolder.ScaleType.center_inside)
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onInit(ImageHolder holder) {

                            }

                            @Override
                            public void onLoading(ImageHolder holder) {

                            }

                            @Override
                            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                                // Scales each image to the screen width while keeping its aspect
                                // ratio: on a 1080-pixel screen a 540×300 image gives a ratio of
                                // 2.0 and is sized 1080×600.
                                int width = ScreenUtils.getScreenWidth(context);
                                float ratio = (float) width / imageWidth;
                                Logger.d("ratio" + ratio);
                                holder.setSize(width, (int) (imageHeight * (ratio)));
                            }

                            @Override
                            public void onImageReady(ImageHolder holder, int width, int height) {
                            }

                            @Override
                            public void onFailure(ImageHolder holder, Exception e) {
                            }
                        }) //图片尺寸修复回调
                        .cache(CacheType.all)
                        .imageDownloader(new DefaultImageDownloader())
                        .into(webContent);

            }



    }





    /**
     * Adds an inline style to every "<img" occurrence so images display as blocks at exactly 100%
     * width, then trims the result; the match is case-sensitive, so "<IMG" is left unchanged.
     */
    public String getNewHtmlText(String htmlText) {
        // 为img标签添加属性
        htmlText = htmlText.replace("<img", "<img style=\"display: block;min-width:100% !important;max-width:100% !important;\"");
        return htmlText.trim();
    }
}
