/*
 * Shows one news article in a WebView with its title, tags, cover picture, up to two ad banners,
 * recommended articles and the first comments. It also lets the user like, comment, favorite,
 * share, resize text and save or scan images. onCreate builds every view and popup, then asks the
 * presenter for the article and comments by the aid extra. The presenter answers through View
 * callbacks such as onDetail and onComment, which fill the views and store dataBean and
 * new_detail. Later actions read that shared state, and worker threads for images report back
 * through mHandler or runOnUiThread.
 */
package com.valderel.android.ui.new_core.news_detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.utils.QRUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterComment;
import com.valderel.android.adapter.AdapterRecommend;
import com.valderel.android.adapter.AdapterString;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseAdIntent;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.CommentBean;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.modle.NewDetailModel;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.login_regist.login.LoginUtil;
import com.valderel.android.ui.new_core.comment_detial.CommentsDetailAct;
import com.valderel.android.ui.new_core.comments.CommentsAct;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.NavigationBarUtil;
import com.valderel.android.util.PhotoUtils;
import com.valderel.android.util.PopISLoginShow;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.web.CommonWebAct;
import com.valderel.android.web.RichWeview;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.LabelsView;
import com.valderel.android.wight.popwindow.PopWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Acts as the MVP view for NewDetailPresenter and as the page-state listener whose empty and error
 * taps retry loading.
 */
public class NewDetailAct extends BaseActivity<NewDetailPresenter> implements NewDetailDate.View, BaseActivity.OnStateListener {
    /**
     * Message codes posted by the image save thread to mHandler; the values only need to be
     * distinct from each other.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    @BindView(R.id.scroll_layout)
    NestedScrollView scrollLayout;
    /**
     * 识别二维码图片的连接
     */
    String imgurl;
    /**
     * Created during construction on the main thread, so the save thread can post SAVE_* codes
     * here and the toasts are shown on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    ToastUtils.showShort(NewDetailAct.this, "图片保存成功,请到相册查找");
                    break;
                case SAVE_FAILURE:
                    ToastUtils.showShort(NewDetailAct.this, "图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                    ToastUtils.showShort(NewDetailAct.this, "开始保存图片...,请勿继续点击！");
                    break;
            }
        }
    };
    @BindView(R.id.web_rich)
    RichWeview webView;
    @BindView(R.id.foot_img)
    ImageView footImg;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_refer_url)
    TextView tvReferUrl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    /**
     * Picker entries added by initChooseSex: index 0 saves the long-pressed image and index 1
     * scans it for a QR code, and the picker callback branches on exactly these indexes.
     */
    ArrayList<String> optionsSexItems = new ArrayList<>();
    @BindView(R.id.iv_advertising1)
    ImageView ivAdvertising1;
    @BindView(R.id.iv_advertising2)
    ImageView ivAdvertising2;
    @BindView(R.id.iv_close1)
    ImageView ivClose1;
    @BindView(R.id.iv_close2)
    ImageView ivClose2;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rcylist_commtents)
    LRecyclerView rcylistCommtents;
    @BindView(R.id.tv_more_comment)
    TextView tvMoreComment;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.tv_commit_comment)
    TextView tvCommitComment;
    @BindView(R.id.labels_search_histroy)
    LabelsView labelsSearchHistroy;
    @BindView(R.id.foot_zan)
    ImageView footZan;
    @BindView(R.id.tv_foot_zan_num)
    TextView tvFootZanNum;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.iv_pic_title)
    ImageView iv_pic_title;
    @BindView(R.id.comments_num)
    TextView commentsNum;
    /**
     * Built once, for the first article that has a cover image, so its failure listener is
     * attached only once; it is shut down in onDestroy.
     */
    private Picasso picasso;
    /**
     * Guards that one-time Picasso build in dealDetailData.
     */
    private boolean is_first = true;

    @Override
    protected NewDetailPresenter createPresenter() {

        return new NewDetailPresenter(this, this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news_detail);
        // Binding must come before every init step, since each of them dereferences the injected
        // view fields.
        ButterKnife.bind(this);
        init_view(scrollLayout);
        setOnStateListener(this);
        // The loading page stays until dealDetailData or onHideLoading switches the page to
        // content.
        pageStateManager.showLoading();
        initInfo();
        initWightClick();
        initLRecy();
        initLRecyComment();
        initTextSizePop();
        setInitWebClick();
        showIntegral();
        initChooseSex();
        // Requests go out last, after every adapter and popup exists, because the reply callbacks
        // use adapter, adapterComment, popWindow and imageView.
        loadData();

    }


    private void initInfo() {

        showBackLable();
        setTitle("新闻详情");

        initAd();
        // aid is the article id used by every presenter call and passed on to the comment screens;
        // it is only read from the launching intent.
        aid = getIntent().getStringExtra("aid");
        // An ad view is reported through upadid only when isfrom is not 1 and a nonzero adid extra
        // is present; adid and acid are also read later by the scroll tracker in initLRecy.
        if (getIntent().getIntExtra("isfrom", 0) != 1) {
            if (getIntent().getIntExtra("adid", 0) != 0) {
                adid = getIntent().getIntExtra("adid", 0);
                acid = getIntent().getIntExtra("acid", 0);
                mvpPresenter.upadid(adid);
            }
        }

        // A non-null msgid extra makes the presenter fetch that message as well, alongside the
        // article.
        if (getIntent().hasExtra("msgid")) {
            if (getIntent().getStringExtra("msgid") != null) {
                mvpPresenter.getMessageDetailSec(getIntent().getStringExtra("msgid"));
            }
        }

        // Logged-out users cannot focus the box, so a tap reaches the click listener below, which
        // starts login instead of opening the keyboard; onResume recomputes this flag.
        editComment.setFocusable(LoginUtil.isLogin().booleanValue());
        editComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(NewDetailAct.this);
                    editComment.clearFocus();
                    return;
                }
            }
        });
        editComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Moves the cursor to the end of any text already typed whenever focus changes.
                editComment.setSelection(editComment.length());
            }
        });
    }

    private void loadData() {

        // Every comment request in this class passes the same "3" and "1" arguments; the first
        // load and retries pass true as the last one, while refreshes after a like or a comment
        // pass false.
        mvpPresenter.onDetail(aid);  //详情数据
        mvpPresenter.onComment(aid, "3", "1", true); //评论数据
    }

    private void setInitWebClick() {

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView webView = (WebView) v;
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                int type = hitTestResult.getType();
                // Only a long press on an image opens the save or scan picker, and getExtra() then
                // holds the image URL.
                if (type == WebView.HitTestResult.IMAGE_TYPE) {
                    imgurl = hitTestResult.getExtra();
                    //弹出底部弹框
                    pvSexOptions.show();
                }
                // Returning false leaves the long press unconsumed, so the WebView's own handling
                // still runs.
                return false;
            }
        });

        if (NavigationBarUtil.hasNavigationBar(this)) {
            NavigationBarUtil.initActivity(findViewById(R.id.feed_liner), this);
        }

        // Applies the stored scale preference before content loads: 0 and 1 give NORMAL, 2 and 3
        // give LARGER, and any other value leaves the WebView default.
        int ac = SharePrenceHelper.getIntData("scale");
        switch (ac) {
            case 0:
                webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case 1:
                webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case 2:
                webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                break;
            case 3:
                webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);

                break;

        }
    }

    private void initChooseSex() {

        optionsSexItems.add("保存");
        optionsSexItems.add("识别二维码");
        //条件选择器
        pvSexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 == 0) {

                    //保存图片的代码
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            // SAVE_BEGIN is posted first so the user sees the toast before the
                            // fetch and the write start.
                            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                            Bitmap bitmap = LogUtils.returnBitMap(imgurl);
                            // savaImage returns null when the download gave no bitmap or the
                            // write failed, and SAVE_FAILURE is sent instead of success.
                            if (PhotoUtils.savaImage(NewDetailAct.this, bitmap) == null) {
                                mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                                return;
                            }
                            mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();

                        }
                    }).start();

                } else if (options1 == 1) {

                    // This dialog stays up until scanImg dismisses it on the UI thread after the
                    // bitmap has been fetched.
                    tipLoadDialog.setMsgAndType("正在识别中", 5).show();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            Bitmap bitmap = LogUtils.returnBitMap(imgurl);
                            //识别图片中的二维码--调用自己写的方法
                            scanImg(bitmap, popWindow);
                        }
                    }).start();
                }
            }
        })
                .setLineSpacingMultiplier(2)
                .setContentTextSize(14)
                .setSubCalSize(15)
                .setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.c_33))
                .setCancelColor(getResources().getColor(R.color.c_99))
                .setTitleSize(15)
                .build();
        // The two entries form the picker's single column, so options1 is 0 or 1 in the callback
        // above.
        pvSexOptions.setPicker(optionsSexItems);
    }


    /**
     * Builds a fresh share popup each time the share icon is tapped; all five targets use
     * onClickListener, which picks the platform by view id.
     */
    private void initSharePop() {

        View view = View.inflate(this, R.layout.layout_share, null);
        TextView tvSharePyq = view.findViewById(R.id.tv_share_sina);
        TextView tvCircle = view.findViewById(R.id.tv_share_firends);
        TextView tvTxl = view.findViewById(R.id.tv_share_weichant);
        TextView tvDx = view.findViewById(R.id.tv_share_qq);
        TextView tvZone = view.findViewById(R.id.tv_share_zone);

        mSharePopUpWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setIsShowCircleBackground(false)
                .addContentView(view)
                .create();
        mSharePopUpWindow.mIsMargin(false);
        tvSharePyq.setOnClickListener(onClickListener);
        tvCircle.setOnClickListener(onClickListener);
        tvTxl.setOnClickListener(onClickListener);
        tvDx.setOnClickListener(onClickListener);
        tvZone.setOnClickListener(onClickListener);

    }

    /**
     * Prepares the points popup once; later callbacks swap its image between the one and tow
     * drawables and show it for one or two seconds.
     */
    private void showIntegral() {

        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_integral, null);
        imageView = view.findViewById(R.id.iv_integral);
        imageView.setImageResource(R.drawable.icon_points_one);
        popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .create();
    }

    /**
     * Points popup shared by the like, comment and share callbacks, and also dismissed by scanImg.
     */
    private PopWindow popWindow;
    /**
     * 图片等级
     */
    private ImageView imageView;


    /**
     * 二维码
     *
     * @param bmp
     */
    private void scanImg(final Bitmap bmp, final PopWindow popWindow) {

        // Called from a worker thread, so the dismissals and the decode run on the UI thread; a
        // null result and any exception both end in the same failure toast, and decoded text is
        // opened as a URL in CommonWebAct.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tipLoadDialog.dismiss();
                popWindow.dismiss();
                try {
                    String scanResult = QRUtils.getInstance().decodeQRcode(bmp);

                    if (scanResult != null) {
                        Intent intent = new Intent(NewDetailAct.this, CommonWebAct.class);
                        intent.putExtra("url", scanResult);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("time_type", "information");
                        startActivity(intent);
                    } else {
                        toastShow("识别失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toastShow("识别失败");
                }

            }
        });
    }


    /**
     * Overflow menu, created by initPop from dealDetailData, or by the menu button with is_fav "0"
     * when it is tapped before the article has arrived.
     */
    private CustomPopWindow pop;
    private PopWindow popTextChoseWindow;
    private OptionsPickerView pvSexOptions;
    private PopWindow mSharePopUpWindow;
    private CheckBox cb_collection;
    /**
     * Template that wraps the article body; %s receives the rewritten content in dealDetailData,
     * and the result is kept in new_detail.
     */
    private static final String WEBVIEW_CONTENT = "<html><body style=\"text-align:justify;margin:0;\">%s</body></html>";


    /**
     * Builds the overflow menu, whose favorite box starts checked only when is_fav is "1". The
     * listener captures is_fav, so a later tap sees the value the menu was built with: "1" shows
     * only a toast, and anything else calls setFavnews.
     */
    public void initPop(final String is_fav) {

        View pop_main_edit = View.inflate(this, R.layout.layout_drap_list, null);

        cb_collection = pop_main_edit.findViewById(R.id.cb_collection);
        TextView tvText = pop_main_edit.findViewById(R.id.tv_text);
        cb_collection.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.VISIBLE);
        if (is_fav.equals("1")) {
            cb_collection.setText("已收藏");
            cb_collection.setChecked(true);
        } else {
            cb_collection.setText("收藏");
        }
        cb_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(NewDetailAct.this);
                    return;
                }

                // Each menu action logs an analytics event before it acts.
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("资讯_详情页", "收藏", "1002", "资讯");

                // Even after checkLogin passes, missing user info falls back to the login prompt
                // and unchecks the box.
                if (App.app.getUserInfo() != null) {
                    if (is_fav.equals("1")) {
                        cb_collection.setChecked(true);
                        ToastUtils.showLong(NewDetailAct.this, "您已收藏！");
                    } else {
                        mvpPresenter.setFavnews(aid, App.app.getUserInfo().getAccesstoken());
                    }
                } else {
                    cb_collection.setChecked(false);
                    PopISLoginShow.showpop(NewDetailAct.this);
                    pop.dissmiss();
                }
            }
        });

        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("资讯_详情页", "文字", "1002", "资讯");
                // The text size popup was built in initTextSizePop during onCreate, so it exists
                // by the time this menu can be tapped.
                popTextChoseWindow.show();
                pop.dissmiss();
            }
        });

        pop_main_edit.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("资讯_详情页", "首页", "1002", "资讯");
                // The home entry just closes this screen.
                finish();
            }
        });
        pop_main_edit.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(NewDetailAct.this);
                    return;
                }
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("资讯_详情页", "咨询", "1002", "资讯");
                if (App.app.getUserInfo() != null) {
                    AffimAct.start(getApplicationContext());
                    pop.dissmiss();
                } else {
                    PopISLoginShow.showpop(NewDetailAct.this);
                    pop.dissmiss();
                }

            }
        });

        pop_main_edit.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("资讯_详情页", "帮助", "1002", "资讯");
                Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });

        this.pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(pop_main_edit)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.8f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create();
    }

    /**
     * Builds the four-entry font menu from textSizeItems; positions 0 to 3 map to LARGEST, LARGER,
     * NORMAL and SMALLER, matching the order of the labels.
     */
    private void initTextSizePop() {

        View viewParent = View.inflate(this, R.layout.layout_list03, null);
        LRecyclerView recyclerView = viewParent.findViewById(R.id.rcylist);
        viewParent.setLayoutParams(new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        recyclerView.addItemDecoration(new DividerDecoration.Builder(getApplicationContext()).setHeight(R.dimen.height_0_5).setColorResource(R.color.c_e5).build());
        recyclerView.setBackground(getResources().getDrawable(R.drawable.white_circle_small_shape));

        // The list is the screen width minus 300 pixels wide; for example, a 1080 px screen gives
        // 780 px.
        layoutParams.width = DensityUtil.getDensityWidth(this) - 300;
        recyclerView.setLayoutParams(layoutParams);
        AdapterString adapter = new AdapterString(recyclerView.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setDataList(Arrays.asList(textSizeItems));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only acts once dealDetailData has produced new_detail longer than three
                // characters and the WebView still exists; otherwise the tap just closes the
                // popup.
                if (new_detail != null && new_detail.length() > 3 && webView != null) {
                    WebSettings settings = webView.getSettings();
                    switch (position) {
                        case 0:
                            settings.setTextSize(WebSettings.TextSize.LARGEST);
                            break;

                        case 1:
                            settings.setTextSize(WebSettings.TextSize.LARGER);
                            break;
                        case 2:
                            settings.setTextSize(WebSettings.TextSize.NORMAL);
                            break;
                        case 3:
                            settings.setTextSize(WebSettings.TextSize.SMALLER);
                            break;
                    }
                    // The stored HTML is loaded again after the setting has changed, so the
                    // article is drawn with the new size.
                    webView.loadDataWithBaseURL(null, new_detail, "text/html", "utf-8", null);

                }
                popTextChoseWindow.dismiss();
            }
        });

        popTextChoseWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setIsShowCircleBackground(true)
                .setView(viewParent)
                .create();
    }

    private String[] textSizeItems = {"大号字体", "中号字体", "普通字体", "小字体"};
    /**
     * Full HTML of the article, built by dealDetailData; it stays null until the detail reply
     * arrives.
     */
    private String new_detail;
    //---------------------------------------分享----------------------------------------------------
    UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.e("onStart");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only a successful share reports to the presenter, whose reply arrives in
            // onShareSuccess and may show the points popup.
            mvpPresenter.onShare();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.e("onError");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.e("onCancel");
        }
    };

    /**
     * Shared click handler for the five share targets. It returns early until dataBean is set by
     * the detail reply, then builds the same web card for every platform (article link, title,
     * description and the app logo as thumbnail) before branching on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dataBean == null) {
                return;
            }
            UMImage image;
            Bitmap logBitmap = LogUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_logo));
            image = new UMImage(NewDetailAct.this, logBitmap);

            String url = dataBean.getNewsinfo().getArticle_href();
            UMWeb web = new UMWeb(url);
            web.setTitle(dataBean.getNewsinfo().getTitle());
            web.setThumb(image);
            web.setDescription(dataBean.getNewsinfo().getDescription());
            switch (v.getId()) {
                case R.id.tv_share_firends:
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("资讯_详情页", "分享_朋友圈", "1002", "资讯");
                    new ShareAction(NewDetailAct.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .withMedia(web).share();
                    break;
                case R.id.tv_share_sina:
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("资讯_详情页", "分享_微博", "1002", "资讯");
                    new ShareAction(NewDetailAct.this)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                    break;
                case R.id.tv_share_weichant:
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("资讯_详情页", "分享_微信", "1002", "资讯");
                    new ShareAction(NewDetailAct.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .withMedia(web).share();
                    break;
                case R.id.tv_share_qq:
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("资讯_详情页", "分享_QQ", "1002", "资讯");
                    new ShareAction(NewDetailAct.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                    break;
                case R.id.tv_share_zone:
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("资讯_详情页", "分享_QQ空间", "1002", "资讯");
                    new ShareAction(NewDetailAct.this)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                    break;
            }
            // The popup closes after any branch, including an unmatched id.
            mSharePopUpWindow.dismiss();
        }
    };
    //-----------------------------------------------分享------------------------------------------------
    private int acid;
    /**
     * Ad id and slot id from the intent; when both are zero the scroll tracker sends nothing.
     */
    private int adid;
    private String aid;
    private AdapterComment adapterComment;
    private AdapterRecommend adapter;

    /**
     * Fills the inline comment list from the latest reply. A missing or empty list shows the
     * no-comments text. Otherwise the more button is shown only when the total count exceeds 3,
     * and the badge shows the count: 99+ above 99 (for example, 150 shows 99+), hidden at 0.
     */
    @Override
    public void onComment(CommentBean commentBean) {
        if (commentBean.getData() == null || commentBean.getData().getCommentList() == null || commentBean.getData().getCommentList().size() == 0) {
            tvMoreComment.setBackgroundColor(getResources().getColor(R.color.white));
            tvMoreComment.setText("暂无评论");
        } else {
            if (commentBean.getData().getCount() > 3) {
                tvMoreComment.setText("查看更多");
                tvMoreComment.setBackgroundResource(R.drawable.gray_corner_shape);
                tvMoreComment.setVisibility(View.VISIBLE);
            } else {
                tvMoreComment.setVisibility(View.GONE);
            }
            adapterComment.setDataList(commentBean.getData().getCommentList());
            adapterComment.notifyDataSetChanged();
            if (commentBean.getData().getCount() > 99) {
                commentsNum.setText("99+");
                commentsNum.setVisibility(View.VISIBLE);
            } else {
                if (commentBean.getData().getCount() == 0) {
                    commentsNum.setVisibility(View.GONE);
                } else {
                    commentsNum.setVisibility(View.VISIBLE);
                    commentsNum.setText("" + commentBean.getData().getCount());
                }
            }
        }
    }

    /**
     * Code 200 shows the points popup with the tow image for two seconds; any other code shows the
     * server message.
     */
    @Override
    public void onShareSuccess(BaseModel baseModel) {
        if (baseModel.getCode() == 200) {
            imageView.setImageResource(R.drawable.icon_points_tow);
            popWindow.show();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    popWindow.dismiss();
                }
            }, 2000);
        } else {
            toastShow(baseModel.getMsg());
        }
    }

    /**
     * Sets the box to match the outcome, so a failed request leaves it unchecked even though the
     * tap had already toggled it.
     */
    @Override
    public void onCollectSuccess(BaseModel baseModel) {
        if (baseModel.getCode() == 200) {
            cb_collection.setChecked(true);
        } else {
            cb_collection.setChecked(false);
        }
    }

    /**
     * Reply to liking a comment: success shows either the points popup or a success dialog, then
     * requests the comment list again with false as the last argument.
     */
    @Override
    public void onPraiseMessage(CommentSuFaBean commentSuFaBean) {
        if (commentSuFaBean.getCode() == 200) {
            if (commentSuFaBean.getData().getIsadd_point() == 1) {
                popWindow.show();
                imageView.setImageResource(R.drawable.icon_points_one);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popWindow.dismiss();
                    }
                }, 2000);
            } else {
                tipLoadDialog.setMsgAndType("点赞成功", 2).show();
            }
            mvpPresenter.onComment(aid, "3", "1", false); //评论数据
        } else {
            tipLoadDialog.setMsgAndType(commentSuFaBean.getMsg(), 3).show();
        }
    }

    @Override
    public void onCommentArticle(CommentSuFaBean commentSuFaBean) {
        // Re-enables the send button first, since both submit paths disable it while the request
        // is open.
        tvCommitComment.setEnabled(true);
        if (commentSuFaBean.getCode() == 200) {
            // Clearing the box on success also turns the send label gray through the text watcher.
            editComment.setText("");
            if (commentSuFaBean.getData() != null && commentSuFaBean.getData().getIsadd_point() == 1) {
                imageView.setImageResource(R.drawable.icon_points_tow);
                popWindow.show();
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        popWindow.dismiss();
                    }
                }, 2000);
            } else {
                tipLoadDialog.setMsgAndType("评论成功", 2).show();
            }
            mvpPresenter.onComment(aid, "3", "1", false); //评论数据

        } else {
            tipLoadDialog.setMsgAndType("评论失败...", 3).show();
        }
    }

    /**
     * Updates the article like count locally instead of reloading: the shown number is parsed and
     * incremented, for example 12 becomes 13, and an empty label is left as it is. The points
     * popup here closes after one second rather than two.
     */
    @Override
    public void onPraiseArticle(CommentSuFaBean commentSuFaBean) {
        if (commentSuFaBean.getCode() == 200) {
            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("资讯_详情页", "点赞", "1002", "资讯");
            footZan.setImageResource(R.drawable.ic_thumb_up_press_24dp);

            if (tvFootZanNum.getText().toString() != null && !tvFootZanNum.getText().toString().isEmpty()) {
                int zanNum = Integer.parseInt(tvFootZanNum.getText().toString());
                tvFootZanNum.setText(String.valueOf(zanNum + 1));
            }
            Drawable drawable = getResources().getDrawable(R.drawable.ic_thumb_up_press_24dp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFootZanNum.setCompoundDrawables(drawable, null, null, null);

            if (commentSuFaBean.getData().getIsadd_point() == 1) {
                imageView.setImageResource(R.drawable.icon_points_one);
                popWindow.show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popWindow.dismiss();
                    }
                }, 1000);
            } else {
                tipLoadDialog.setMsgAndType("点赞成功", 2).show();
            }
        } else {
            tipLoadDialog.setMsgAndType("点赞失败", 3).show();
        }
    }

    private void initWightClick() {
        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Toasts exactly when the length reaches 200 characters.
                if (s.length() == 200) {
                    ToastUtils.showShort(NewDetailAct.this, "最大输入长度为200个字符！");
                }
                // The send label takes the main color while there is text and turns gray when the
                // box is empty.
                if (s.length() > 0) {
                    tvCommitComment.setTextColor(getResources().getColor(R.color.maintain_color));
                } else {
                    tvCommitComment.setTextColor(getResources().getColor(R.color.c_99));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send key submits just like the commit button.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (editComment.getText().toString().equals("")) {
                        toastShow("评论内容不能为空");
                        return true;
                    }
                    LogUtils.hideSoftInput(NewDetailAct.this);
                    tvCommitComment.setEnabled(false);

                    try {
                        // The text is URL-encoded as UTF-8 before sending; every Java platform
                        // supports UTF-8, so the catch does not run in practice.
                        mvpPresenter.onCommentArticle(aid, App.app.getUserInfo().getAccesstoken(), URLEncoder.encode(editComment.getText().toString(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Returning true consumes the send action, including the empty-text case
                    // handled above.
                    return true;
                }
                return false;
            }
        });

        // The layout listener pads the content view by the keyboard height so the comment bar
        // stays above the keyboard.
        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = getGlobalLayoutListener(decorView, contentView);

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        // The overflow menu is normally built by dealDetailData; before the article arrives, a
        // menu with is_fav "0" is built on demand.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop != null) {
                    pop.showAsDropDown(v, 0, -10);
                } else {
                    initPop("0");
                    pop.showAsDropDown(v, 0, -10);
                }
            }
        });
    }

    /**
     * Shows each of the two banner slots only when the app-wide ad data has a first entry whose
     * start time is before now and whose end time is after now, both in seconds. A shown banner is
     * logged through addBgl and given a height of one third of the screen width less 30dp; if 30dp
     * is 90 px on a 1080 px screen, that is (1080 - 90) / 3 = 330 px.
     */
    private void initAd() {
        // Current time in whole seconds, the unit in which the ad start and end times are
        // compared.
        long l = System.currentTimeMillis() / 1000;
        if (App.app.getAdDataBean() != null && App.app.getAdDataBean().getNewsDetailAd() != null && App.app.getAdDataBean().getNewsDetailAd().getOne() != null
                && App.app.getAdDataBean().getNewsDetailAd().getOne().size() > 0
                && App.app.getAdDataBean().getNewsDetailAd().getOne().get(0).getStart_time() < l
                && App.app.getAdDataBean().getNewsDetailAd().getOne().get(0).getEnd_time() > l) {
            Picasso.with(this).load(App.app.getAdDataBean().getNewsDetailAd().getOne().get(0).getAndroidcontent()).error(R.drawable.icon_default_whit).into(ivAdvertising1);
            HashMap<String, String> map = new HashMap<>();
            map.put("ad_id", String.valueOf(App.app.getAdDataBean().getNewsDetailAd().getOne().get(0).getAdid()));
            map.put("adp_id", String.valueOf(App.app.getAdDataBean().getNewsDetailAd().getOne().get(0).getAc_id()));
            map.put("uid", App.app.getUserInfo().getUid());
            map.put("client", "Android");
            map.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
            App.app.adStatisticsModel.addBgl(map);
            //由父布局控制大小
            ViewGroup.LayoutParams layoutParams = ivAdvertising1.getLayoutParams();
            layoutParams.height = (DensityUtil.getDensityWidth(this) - DensityUtil.dp2px(this, 30)) / 3;
            ivAdvertising1.setLayoutParams(layoutParams);
        } else {
            ivAdvertising1.setVisibility(View.GONE);
            ivClose1.setVisibility(View.GONE);
        }
        // Close buttons only hide the banner and its close icon on this screen.
        ivClose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAdvertising1.setVisibility(View.GONE);
                ivClose1.setVisibility(View.GONE);
            }
        });
        // Banner taps always open the first entry of the slot's list.
        ivAdvertising1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAdIntent.goAdInent(NewDetailAct.this, App.app.getAdDataBean().getNewsDetailAd().getOne().get(0), "资讯_详情");
            }
        });
        ivAdvertising2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAdIntent.goAdInent(NewDetailAct.this, App.app.getAdDataBean().getNewsDetailAd().getTwo().get(0), "资讯_详情");
            }
        });

        if (App.app.getAdDataBean() != null && App.app.getAdDataBean().getNewsDetailAd() != null && App.app.getAdDataBean().getNewsDetailAd().getTwo() != null &&
                App.app.getAdDataBean().getNewsDetailAd().getTwo().size() > 0
                && App.app.getAdDataBean().getNewsDetailAd().getTwo().get(0).getStart_time() < l
                && App.app.getAdDataBean().getNewsDetailAd().getTwo().get(0).getEnd_time() > l) {
            Picasso.with(this).load(App.app.getAdDataBean().getNewsDetailAd().getTwo().get(0).getAndroidcontent()).error(R.drawable.icon_default_whit).into(ivAdvertising2);
            HashMap<String, String> map = new HashMap<>();
            map.put("ad_id", String.valueOf(App.app.getAdDataBean().getNewsDetailAd().getTwo().get(0).getAdid()));
            map.put("adp_id", String.valueOf(App.app.getAdDataBean().getNewsDetailAd().getTwo().get(0).getAc_id()));
            map.put("uid", App.app.getUserInfo().getUid());
            map.put("client", "Android");
            map.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
            App.app.adStatisticsModel.addBgl(map);
            //由父布局控制大小
            ViewGroup.LayoutParams layoutParams = ivAdvertising2.getLayoutParams();
            layoutParams.height = (DensityUtil.getDensityWidth(this) - DensityUtil.dp2px(this, 30)) / 3;
            ivAdvertising2.setLayoutParams(layoutParams);
        } else {
            ivAdvertising2.setVisibility(View.GONE);
            ivClose2.setVisibility(View.GONE);
        }
        ivClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAdvertising2.setVisibility(View.GONE);
                ivClose2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sets up the recommended list, whose items open another instance of this activity with the
     * tapped article's id.
     */
    private void initLRecy() {
        adapter = new AdapterRecommend(this);
        rcylist.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .setLeftPadding(R.dimen.between_mppd_16)
                .build();
        rcylist.addItemDecoration(divider);
        // Nested scrolling is off so the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        rcylist.setNestedScrollingEnabled(false);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击推荐文章
                Intent intent = new Intent(getApplicationContext(), NewDetailAct.class);
                intent.putExtra("aid", String.valueOf(adapter.getDataList().get(position).getId()));
                startActivity(intent);
            }
        });

        // Records a read-through once for pages opened from an ad. When the outer scroll passes
        // three quarters of the WebView height (beyond 1500 px for a 2000 px WebView) and adid or
        // acid is nonzero, addLal is sent and is_add blocks repeats.
        scrollLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE://触摸移动
                        if (v.getScrollY() > (webView.getMeasuredHeight() - webView.getMeasuredHeight() / 4) && !is_add) {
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
                        break;
                }
                // Returning false lets the touch continue to the scroll view, so scrolling itself
                // is unaffected.
                return false;
            }

        });

        rcylist.setAdapter(lRecyclerViewAdapter);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        // Without user info the more-comments button is hidden.
        if (App.app.getUserInfo() == null){
            tvMoreComment.setVisibility(View.GONE);
        }

    }

    /**
     * Set once the read-through for an ad-launched page has been reported.
     */
    private boolean is_add = false;

    /**
     * Sets up the inline comment list; like taps go to onPraiseComment, and taps on an item open
     * its detail screen.
     */
    private void initLRecyComment() {
        adapterComment = new AdapterComment(this);
        rcylistCommtents.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .setLeftPadding(R.dimen.between_mppd_12)
                .build();
        rcylistCommtents.addItemDecoration(divider);
        LRecyclerViewAdapter lRecyclerViewAdapterCom = new LRecyclerViewAdapter(adapterComment);
        rcylistCommtents.setAdapter(lRecyclerViewAdapterCom);
        rcylistCommtents.setPullRefreshEnabled(false);
        rcylistCommtents.setLoadMoreEnabled(false);
        rcylistCommtents.setNestedScrollingEnabled(false);
        adapterComment.setOnThumbsClick(new AdapterComment.OnThumbsClick() {
            @Override
            public void onThumbs(int position) {
                //点赞
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(NewDetailAct.this);
                    return;
                }
                // The position indexes adapterComment's current data list, so the comment id comes
                // from the most recent reply.
                mvpPresenter.onPraiseComment(App.app.getUserInfo().getAccesstoken(), String.valueOf(adapterComment.getDataList().get(position).getId()));
            }
        });

        adapterComment.setOnLinerbsClick(new AdapterComment.OnLinerbsClick() {
            @Override
            public void onLinerbs(int position) {
                Intent intent = new Intent(getApplicationContext(), CommentsDetailAct.class);
                intent.putExtra("aid", aid);
                intent.putExtra("comment_pid", String.valueOf(adapterComment.getDataList().get(position).getId()));
                intent.putExtra("time_type", "information");
                // Request code 17 has no branch of its own here; onActivityResult passes every
                // result to the share library.
                startActivityForResult(intent, 17);
            }
        });
    }

    /**
     * Keyboard height is the full screen height minus the bottom of the visible frame; for
     * example, a 2340 px screen with frame bottom 1500 gives 840 px of bottom padding. Padding is
     * only changed when it differs, and it returns to 0 when the difference is 0.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);

                //计算出可见屏幕的高度
                int displayHight = r.bottom;
                //获得屏幕整体的高度
                int hight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                //获得键盘高度
                int keyboardHeight = hight - displayHight;
                if (keyboardHeight != 0) {
                    if (contentView.getPaddingBottom() != keyboardHeight) {
                        contentView.setPadding(0, 0, 0, keyboardHeight);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Last detail reply; it stays null until onDetail, which the share handler checks.
     */
    private NewDetailModel.DataBean dataBean;

    @Override
    public void onDetail(NewDetailModel.DataBean dataBean) {
        dealDetailData(dataBean);

    }

    /**
     * Stores the reply and fills the page. The body HTML gets a 100% max width on each img tag and
     * an onclick calling window.imagelistner.openImage with the image's src; escaped quotes are
     * stripped, and the result is wrapped in WEBVIEW_CONTENT, kept in new_detail and loaded.
     */
    private void dealDetailData(NewDetailModel.DataBean dataBean) {
        this.dataBean = dataBean;
        pageStateManager.showContent();
        // The overflow menu is rebuilt with the current favorite flag on every detail reply.
        initPop(dataBean.getNewsinfo().getIs_fav());
        tvFootZanNum.setText(String.valueOf(dataBean.getNewsinfo().getPraise_count()));
        // HTML entities in the title are unescaped for plain text display.
        tvTitle.setText(StringEscapeUtils.unescapeHtml3(dataBean.getNewsinfo().getTitle()));
        //限制图片最大宽度，并为图片加上点击事件
        new_detail = String.format(WEBVIEW_CONTENT, dataBean.getNewsinfo().getContent().replaceAll("<img", "<img style=\"max-width:100%;\" onclick=\" window.imagelistner.openImage(this.src);\"").replace("\\\"", ""));
        //1、String htmlString;表示要解析的HTML代码。
        //2、String mimeType;mimeType : 用于所给的数据类型。
        //3、String encoding;encoding : 用于所给的数据的编码方式。
        webView.loadDataWithBaseURL(null, new_detail, "text/html", "utf-8", null);
        // The header line is the create time followed by two spaces and the source, for example "T
        // 来自：S"; either part is skipped when missing.
        String tvStr = "";
        if (dataBean.getNewsinfo() != null && dataBean.getNewsinfo().getCreate_time() != null) {
            tvStr = tvStr + dataBean.getNewsinfo().getCreate_time();
        }
        if (dataBean.getNewsinfo() != null && dataBean.getNewsinfo().getRefer_url() != null && !dataBean.getNewsinfo().getRefer_url().equals("")) {
            tvStr = tvStr + "  来自：" + dataBean.getNewsinfo().getRefer_url();
        }
        tvCreateTime.setText(tvStr);
        String tvRefer = "内容策划：示例媒体";
        tvReferUrl.setText(tvRefer);

        // Tags arrive comma separated and at most the first two are shown, for example "a,b,c"
        // shows a and b; an empty tag field hides the tag label.
        if (dataBean.getNewsinfo().getTag_name() != null && !dataBean.getNewsinfo().getTag_name().equals("")) {
            ArrayList<String> labels;
            labels = new ArrayList(Arrays.asList(dataBean.getNewsinfo().getTag_name().split(",")));
            if (labels.size() > 2) {
                ArrayList<String> temp = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    temp.add(labels.get(i));
                }
                labelsSearchHistroy.setLabels(temp);
            } else {
                labelsSearchHistroy.setLabels(labels);
            }
        } else {
            tvLabel.setVisibility(View.GONE);
        }

        if (dataBean.getNewsinfo().getPic_title() != null && !dataBean.getNewsinfo().getPic_title().equals("")) {
            try {
                if (is_first) {
                    is_first = false;
                    Picasso.Builder builder = new Picasso.Builder(this);
                    builder.listener(new Picasso.Listener() {
                        @Override
                        public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                            // A failed cover load switches to CENTER, so the error drawable is not
                            // stretched the way FIT_XY stretches the image.
                            iv_pic_title.setScaleType(ImageView.ScaleType.CENTER);
                        }
                    });
                    picasso = builder.build();
                }
                // FIT_XY is set again before each load, so CENTER from an earlier failure does not
                // persist.
                iv_pic_title.setScaleType(ImageView.ScaleType.FIT_XY);
                picasso.load(dataBean.getNewsinfo().getPic_title()).error(R.drawable.icon_default_whit).into(iv_pic_title);
            } catch (Exception e) {

            }

        } else {
            iv_pic_title.setVisibility(View.GONE);
        }
        // An article that is already liked starts with the pressed icon on both the button and the
        // count label.
        if (dataBean.getNewsinfo().getIs_praise() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_thumb_up_press_24dp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFootZanNum.setCompoundDrawables(drawable, null, null, null);
            footZan.setImageResource(R.drawable.ic_thumb_up_press_24dp);
        }
        // With no other news, only the empty label is shown and the adapter keeps its current
        // list.
        if (dataBean.getOtherNews() == null || dataBean.getOtherNews().size() == 0) {
            tvNull.setVisibility(View.VISIBLE);
        } else {
            adapter.setDataList(dataBean.getOtherNews());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the empty case in onComment, this also disables the more button.
     */
    @Override
    public void onCommentNull() {
        tvMoreComment.setBackgroundColor(getResources().getColor(R.color.white));
        tvMoreComment.setText("暂无评论");
        tvMoreComment.setEnabled(false);
    }

    /**
     * Share, like, comment and more all need user info and fall back to the login prompt; like and
     * comment also run LoginUtil's check first.
     */
    @OnClick({R.id.iv_share, R.id.foot_zan, R.id.tv_commit_comment, R.id.tv_more_comment, R.id.tv_foot_zan_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_share:
                if (App.app.getUserInfo() != null) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("资讯_详情页", "分享", "1002", "资讯");
                    initSharePop();
                    mSharePopUpWindow.show();
                } else {
                    PopISLoginShow.showpop(NewDetailAct.this);
                }
                break;
            case R.id.foot_zan:
            case R.id.tv_foot_zan_num:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(NewDetailAct.this);
                    return;
                }

                if (App.app.getUserInfo() != null) {
                    mvpPresenter.praiseArticle(App.app.getUserInfo().getAccesstoken(), aid);
                } else {
                    PopISLoginShow.showpop(NewDetailAct.this);
                }
                break;
            case R.id.tv_commit_comment:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.checkLogin(NewDetailAct.this);
                    return;
                }

                if (App.app.getUserInfo() != null) {
                    if (editComment.getText().toString().equals("")) {
                        toastShow("评论内容不可为空");
                    } else {
                        // Disabled until onCommentArticle re-enables it, so a comment cannot be
                        // sent twice while a request is open.
                        tvCommitComment.setEnabled(false);
                        try {
                            mvpPresenter.onCommentArticle(aid, App.app.getUserInfo().getAccesstoken(), URLEncoder.encode(editComment.getText().toString(), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    PopISLoginShow.showpop(NewDetailAct.this);
                }
                break;
            case R.id.tv_more_comment:  //查看更多评论

                if (App.app.getUserInfo() != null) {
                    Intent intent = new Intent(getApplicationContext(), CommentsAct.class);
                    intent.putExtra("aid", aid);
                    intent.putExtra("time_type", "information");
                    startActivity(intent);
                } else {
                    PopISLoginShow.showpop(NewDetailAct.this);
                }
                break;

        }
    }

    /**
     * Forwarded so the share library receives the results from the platform apps it opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    /**
     * Retrying from the empty page repeats loadData's two requests.
     */
    @Override
    public void onClickEmpty() {
        mvpPresenter.onDetail(aid);
        mvpPresenter.onComment(aid, "3", "1", true); //评论数据
    }

    /**
     * Retrying from the error page repeats the same two requests.
     */
    @Override
    public void onClickErr() {
        mvpPresenter.onDetail(aid);
        mvpPresenter.onComment(aid, "3", "1", true); //评论数据
    }

    @OnClick(R.id.foot_img)
    public void onViewClicked() {
        // Jumps to the bottom of the scroll view.
        scrollLayout.fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume bracket the reading-time tracking kept by App.
        App.app.OnInformationPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed here so a user who logged in from this screen can type in the box on return.
        editComment.setFocusable(LoginUtil.isLogin().booleanValue());
        App.app.starInformationTime(NewDetailAct.this);
    }

    @Override
    protected void onDestroy() {

        // The WebView is destroyed and nulled, and the text-size callback checks for null; pending
        // save messages are removed so no toast arrives after the activity ends.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (picasso != null) {
            picasso.shutdown();
            picasso = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
