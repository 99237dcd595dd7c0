/*
 * Shows one news article. It reads the id, type and summary from the launching Intent, builds an
 * HTML head with styles and an image-click script, and asks NewsDetailPresenter for the article.
 * When the presenter calls loadNews, the article body, or an embedded video player, is wrapped
 * between that head and a closing tag and loaded into a WebView. The title picture is fetched
 * through the image loader, whose callbacks resize it. The toolbar menu changes the text zoom,
 * shares the article and toggles a favourite. Favourite state is kept in app under a key built
 * from id, username and "news", and finish returns the last change to the caller.
 */
package com.valderel.android.pages.newsdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.activity.ImageExploreActivity;
import com.valderel.android.activity.ShareActivity;
import com.valderel.android.bean.NewsDetail;
import com.valderel.android.bean.ShareContent;
import com.valderel.android.bean.User;
import com.valderel.android.pop.TextSizePickPopupWindow;
import com.valderel.android.utils.ClipboardUtils;
import com.valderel.android.utils.ImageLoadUtil;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.PreferenceUtils;
import com.valderel.android.utils.ScreenUtils;
import com.valderel.android.webviewinterface.JavaScriptInterface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsDetailActivity extends BaseActivity implements View.OnClickListener, TextSizePickPopupWindow.OnTextSizeChangeListener, ImageLoadingListener, NewsDetailContract.View {

    /**
     * Flags sent back through the result Intent in finish; collectFlag stays the empty string if
     * the favourite was never toggled on this screen.
     */
    public static final String FLAG_CANCEL_COLLECT = "cancel_collect";
    public static final String FLAG_COLLECT = "collect";

    private NewsDetailPresenter mPresenter;
    private WebView newsWebView;
    private TextView timeTv;
    private TextView titleTv;
    private ImageView newsPicIv;
    private String newsUrl;
    private String id;
    private MenuItem collectionMenuItem;
    /**
     * Set in loadNews from pic_title; until then, tapping the picture does nothing.
     */
    private String pic_url;
    private NewsDetail newsDetail;
    /**
     * Taken from the Intent and used only when sharing.
     */
    private String sumamry;
    private Intent intent;
    /**
     * Set only when the title image finishes loading; shareNews passes it on even while it is
     * still null.
     */
    private Bitmap bitmap;
    /**
     * Built once in initDatas; every page shown is head + body markup + the closing tags in
     * loadNews.
     */
    private String head;
    private String collectFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        super.initLoadingViews();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        // initDatas must run before the request below, because it sets newsUrl and the head markup
        // that loadNews prepends.
        initViews();
        initDatas();
        setUpWebview();
        mPresenter = new NewsDetailPresenter(this);
        mPresenter.getNewsDetail(newsUrl);
    }

    private void initViews() {
        newsWebView = (WebView) findViewById(R.id.wv_news_detail);
        titleTv = (TextView) findViewById(R.id.tv_title_news_detail);
        newsPicIv = (ImageView) findViewById(R.id.iv_news_detail);
        timeTv = (TextView) findViewById(R.id.tv_time_news_detail);
        newsPicIv.setOnClickListener(this);
        newsPicIv.setVisibility(View.GONE);
    }

    private void initDatas() {
        if (getIntent().hasExtra("NEWS_ID")) {
            id = getIntent().getStringExtra("NEWS_ID");
        } else {
            showToast("加载失败");
            finish();
        }

        // Type 1006 builds an article URL from the id, and 1007 uses the id itself as the URL; any
        // other type leaves newsUrl null.
        if (getIntent().getIntExtra("NEWS_TYPE", 0) == 1006) {
            newsUrl = "http://db.newsapp.example/api/index.php/News/index/Article/id/" + id;
        } else if (getIntent().getIntExtra("NEWS_TYPE", 0) == 1007) {
            newsUrl = id;
        }

        sumamry = getIntent().getStringExtra("NEWS_SUMMARY");
        intent = getIntent();
        // Converted from dp to pixels so the CSS sizes follow screen density, e.g. 16dp at density
        // 2 becomes 32px.
        int lineHeight = ScreenUtils.dp2px(this, 15);
        int textSize = ScreenUtils.dp2px(this, 16);
        // When the page loads, this script attaches a click handler to every img that passes the
        // image's src to the Java object registered as valderel in setUpWebview.
        String js = "<script>"
                + "window.onload = function " +
                "() {" +
                "var images = document.getElementsByTagName('img');" +
                " var length = images.length;" +
                " var i = 0; " +
                "while(i < length) " +
                "{images[i++].onclick = function(e){target = e.target || Event.srcElement;" +
                " javascript:valderel.open(target.getAttribute('src'));}   }};"
                + "</script>";
        // Holds the doctype, a UTF-8 meta tag, paragraph and table styles and the script, and ends
        // by opening body; loadNews appends the content and the closing tags.
        head = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\"\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
                + "<html xmlns=\"http://www.w3.org/1999/xhtml\">"
                + "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                + "<head>"
                + "<style> "
                + " p{line-height:" + lineHeight + "px;color:#363636;font-size:" + textSize + "px;}"
                + " table {\n" +
                "    border: 1px solid #E4E4E4;\n" +
                "    border-collapse: collapse;\n" +
                "    width: 92%;\n" +
                "    margin: 0 4%;\n" +
                "}\n" +
                "\n" +
                "th {\n" +
                "    background-color: #f0f0f0;\n" +
                "    padding: 12px 5px 10px;\n" +
                "    font-weight: normal;\n" +
                "    font-size: 9px;\n" +
                "    line-height: 10px;\n" +
                "}\n" +
                "\n" +
                "td {\n" +
                "    padding: 12px 5px 10px;\n" +
                "    text-align: center;\n" +
                "    font-size: 10px;\n" +
                "    line-height: 12px;\n" +
                "}\n" +
                "\n" +
                "tr:nth-child(odd) {\n" +
                "    background-color: #ffffff;\n" +
                "}\n" +
                "\n" +
                "tr:nth-child(even) {\n" +
                "    background-color: #f8f8f8;\n" +
                "}"
                + "</style>"
                + js
                + "</head><body>";
    }

    @SuppressLint("AddJavascriptInterface")
    @SuppressWarnings("deprecation")
    private void setUpWebview() {
        // Any stored zoom below 50 is replaced by 100, the normal text size.
        int textZoom = PreferenceUtils.i().getInteger("NEWS_TEXT_SIZE");
        if (textZoom < 50) {
            textZoom = 100;
        }
        newsWebView.getSettings().setTextZoom(textZoom);
        newsWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        newsWebView.getSettings().setUseWideViewPort(false);
        // The name valderel must match the calls made by the injected script, and JavaScript is
        // enabled on the next line so that script can run.
        newsWebView.addJavascriptInterface(new JavaScriptInterface(this), "valderel");
        newsWebView.getSettings().setJavaScriptEnabled(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_news_detail:
                if (pic_url != null) {
                    ImageExploreActivity.start(this, pic_url);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onTextSizeChange(float Size, int textZoom) {
        newsWebView.getSettings().setTextZoom(textZoom);
    }

    @Override
    public void onLoadingCancelled(String arg0, View arg1) {

    }

    @Override
    public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {

        newsPicIv.setVisibility(View.VISIBLE);
        float width = arg2.getWidth();
        float height = arg2.getHeight();
        float scale = width / height;
        int screenWidth = ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 20);
        float realHeight = screenWidth / scale;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) newsPicIv.getLayoutParams();
        params.height = (int) realHeight;
        params.width = screenWidth;
        bitmap = arg2;
    }

    @Override
    public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
    }

    @Override
    public void onLoadingStarted(String arg0, View arg1) {
    }

    @Override
    public void refresh() {
        super.refresh();
        mPresenter.getNewsDetail(newsUrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.news_detail_menu, menu);
        collectionMenuItem = menu.findItem(R.id.menu_collect);
        collectionMenuItem.setCheckable(true);
        // The key joins the id, username and "news", e.g. id "42" and user "u1" give "42u1news";
        // showCollectResult writes the same key.
        if (app.isCollect(id + User.currentUser().username + "news")) {
            collectionMenuItem.setChecked(true);
            collectionMenuItem.setIcon(R.drawable.collection_collected);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_font:
                popUpFontPickWindow();
                break;
            case R.id.menu_share:
                shareNews();
                break;
            case R.id.menu_collect:
                // Toggling works only after loadNews has set newsDetail, and it sends the id from
                // the loaded article rather than the id from the Intent.
                if (newsDetail != null) {
                    mPresenter.collect(newsDetail.id);
                }
                break;
            default:
                break;
        }
        // Always delegates to super, so items not handled in the switch still reach the base
        // class.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Does nothing until an article has loaded.
     */
    public void shareNews() {
        ShareContent content = new ShareContent();
        if (newsDetail != null) {
            content.title = newsDetail.title;
            content.summary = sumamry;
            content.shareUrl = newsDetail.web_url;
            content.picUrl = pic_url;
            ShareActivity.start(this, content, bitmap, intent);
        }
    }

    public void popUpFontPickWindow() {
        TextSizePickPopupWindow popupWindow2 = new TextSizePickPopupWindow(this);
        popupWindow2.setOnTextSizeChangeListener(this);
        popupWindow2.showAsDropDown(findViewById(R.id.toolbar));
    }

    /**
     * A null id launches nothing.
     */
    public static void start(Context context, String id, int newsType, String summary) {
        if (id != null)
            context.startActivity(receiveIntent(context, id, newsType, summary));
    }

    /**
     * These extra keys must match the ones read in initDatas.
     */
    public static Intent receiveIntent(Context context, String id, int newsType, String summary) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("NEWS_ID", id);
        intent.putExtra("NEWS_SUMMARY", summary);
        intent.putExtra("NEWS_TYPE", newsType);

        return intent;
    }


    @SuppressWarnings("deprecation")
    @Override
    public void loadNews(NewsDetail data, String baseUrl) {
        titleTv.setText(data.title);
        timeTv.setText(data.create_time);
        pic_url = data.pic_title;
        newsDetail = data;
        // Progress 100 hides the loading views set up by initLoadingViews.
        newsWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    hideLoading();
                }
            }
        });
        final String end = "</body></html>";
        WebSettings mWebSettings = newsWebView.getSettings();
        // For a video article, the vid parameter is taken from video_url, e.g. "...?vid=abc12&x=1"
        // gives "abc12", and a player iframe is built around it. Without a vid match, nothing is
        // loaded into the WebView. The video URL is copied to the clipboard either way.
        if (data.video_url != null && !data.video_url.isEmpty()) {
            String regex = "vid=([^&;]*)";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(data.video_url);
            if (matcher.find()) {
                String video_id = matcher.group(1);
                String iframe = "<iframe class=\"video_iframe\" \nstyle=\"z-index: 1; width: 330px !important; height: 247.5px !important; overflow: hidden;\" \nheight=\"247.5\" \nwidth=\"330\" \nframeborder=\"0\" \n" +
                        "data-src=\"http://v.qq.com/iframe/player.html?vid=" + video_id +
                        "&amp;width=500&amp;height=375&amp;auto=0\" \n" +
                        "allowfullscreen=\"true\" \n" +
                        "src=\"http://v.qq.com/iframe/player.html?vid=" + video_id +
                        "&amp;width=330&amp;height=247.5&amp;auto=0\" \n" +
                        "scrolling=\"no\"/>";
                LogUtil.t(getContext(), video_id + iframe);
                newsWebView.loadDataWithBaseURL(null, head + iframe + end, "text/html", "UTF-8", null);
            }
            ClipboardUtils.copy2Clipboard(this, data.video_url);
        } else {
            // A text article is shown in a single column, and its title picture is requested with
            // this activity as listener, which leads to onLoadingComplete.
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            newsWebView.loadDataWithBaseURL(null, head + data.content + end, "text/html", "UTF-8", null);
            //设置图片
            ImageViewAware viewAware = new ImageViewAware(newsPicIv, false);
            ImageLoadUtil.display(ImageLoadUtil.validateUrl(data.pic_title, baseUrl), viewAware, this);
            // With the pref_wifi preference on, the picture is hidden right after its load is
            // requested.
            if (PreferenceUtils.i().getBoolean("pref_wifi")) {
                newsPicIv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCollectResult(boolean collect) {
        if (collect) {
            collectFlag = FLAG_COLLECT;
            app.setCollect(id + User.currentUser().username + "news", true);
            collectionMenuItem.setChecked(true);
            collectionMenuItem.setIcon(R.drawable.collection_collected);
        } else {
            collectFlag = FLAG_CANCEL_COLLECT;
            collectionMenuItem.setChecked(false);
            collectionMenuItem.setIcon(R.drawable.collection);
            app.setCollect(id + User.currentUser().username + "news", false);
        }
    }

    @Override
    public void showMessage(String message) {
        showTips(message);
    }

    @Override
    public void showToast(String message) {
        super.showToastMessage(message);
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("flag", collectFlag);
        intent.putExtra("id", id);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
