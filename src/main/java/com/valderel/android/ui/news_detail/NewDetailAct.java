/*
 * Shows one news article and its comments, and lets the reader like, favourite, comment on and
 * share it. initInfo reads the article id from the launching intent and asks the presenter for the
 * detail and the first comment page. The presenter answers through the NewDetailDate.View
 * callbacks, which fill the title, the HTML body in the WebView, the keywords, the related list,
 * the like count and two ad banners. The field aid always names the article on screen: tapping a
 * related item replaces it and reloads this same activity rather than opening a new one.
 * Long-pressing an image in the body opens a picker that saves the image or decodes a QR code from
 * it on a worker thread, and mHandler brings the save outcome back to the UI thread.
 */
package com.valderel.android.ui.news_detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.AdapterComment;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterRecommend;
import com.valderel.android.adapter.AdapterString;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.CommentBean;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.modle.NewDetailModel;
import com.valderel.android.ui.comment_detial.CommentsDetailAct;
import com.valderel.android.ui.comments.CommentsAct;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.util.BitmapUtil;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.NavigationBarUtil;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.LabelsView;
import com.valderel.android.wight.RichWeview;
import com.valderel.android.wight.popwindow.PopWindow;
import com.valderel.android.wight.zxing.decoding.RGBLuminanceSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import org.apache.commons.lang3.StringEscapeUtils;

public class NewDetailAct extends BaseActivity<NewDetailPresenter> implements NewDetailDate.View, BaseActivity.OnStateListener {
    /**
     * Template with a single %s slot for the article body, justified and with no margin. onDetail
     * fills it, and the text-size handler fills it again after changing the WebView settings.
     */
    private static final String WEBVIEW_CONTENT = "<html><body style=\"text-align:justify;margin:0;\">%s</body></html>";
    @BindView(R.id.iv_advertising1)
    ImageView ivAdvertising1;
    @BindView(R.id.iv_advertising2)
    ImageView ivAdvertising2;
    @BindView(R.id.iv_close1)
    ImageView ivClose1;
    @BindView(R.id.iv_close2)
    ImageView ivClose2;
    @BindView(R.id.load_layout)
    ScrollView load_layout;
    @BindView(R.id.tv_null)
    TextView tvNull;
    /**
     * Id of the article on screen. It comes from the "aid" intent extra, and a tap on a related
     * article replaces it. Detail, comment, like and favourite requests and the comment screens
     * all use it.
     */
    private String aid;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_refer_url)
    TextView tvReferUrl;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.labels_search_histroy)
    LabelsView labelsSearchHistroy;
    private AdapterRecommend adapter;
    /**
     * Last detail response, null until the first onDetail. Related-article clicks index into its
     * other-news list, and the share listener reads the link, title and description from it.
     */
    private NewDetailModel.DataBean dataBean;
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    @BindView(R.id.rcylist_commtents)
    LRecyclerView rcylistCommtents;
    private AdapterComment adapterComment;

    /**
     * Overflow menu. initPop rebuilds it on every onDetail so that its favourite checkbox matches
     * the current article.
     */
    private CustomPopWindow pop;
    /**
     * Centered points popup built once by showIntegral. The praise, comment and share callbacks
     * show it for a moment, and the QR-scan path passes it to saveImageToPhotos02, which dismisses
     * it.
     */
    private PopWindow popWindow;
    /**
     * Text-size list popup built in initTextSizePop and opened from the overflow menu's tv_text
     * entry.
     */
    private PopWindow popTextChoseWindow;
    private CheckBox cb_collection;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.tv_commit_comment)
    TextView tvCommitComment;
    @BindView(R.id.tv_more_comment)
    TextView tvMoreComment;
    @BindView(R.id.comments_num)
    TextView commentsNum;
    @BindView(R.id.webView)
    RichWeview webView;
    /**
     * Gson-serialized body, still wrapped in its quotes. It is kept so that a text-size change can
     * rebuild the page without a new request, and it stays null until onDetail runs.
     */
    private String new_detail;
    @BindView(R.id.foot_zan)
    ImageView footZan;
    @BindView(R.id.foot_img)
    ImageView footImg;
    /**
     * Image view inside the points popup. Callbacks swap its drawable between the two points icons
     * before showing the popup.
     */
    private ImageView imageView;
    @BindView(R.id.tv_foot_zan_num)
    TextView tvFootZanNum;
    /**
     * Share sheet, rebuilt by initSharePop on every share tap.
     */
    private PopWindow mSharePopUpWindow;
    @BindView(R.id.iv_pic_title)
    ImageView iv_pic_title;
    /**
     * Picasso instance with a failure listener, used only for the title picture. It is built on
     * the first title load and shut down in onDestroy.
     */
    private Picasso picasso;
    /**
     * Set to false once picasso has been built, so later onDetail calls reuse the same instance
     * instead of creating another.
     */
    private boolean is_first = true;


    @Override
    protected NewDetailPresenter createPresenter() {
        // The activity is passed twice: as the Context and as the view that receives the
        // presenter's callbacks.
        return new NewDetailPresenter(this, this);
    }

    private static final int SAVE_SUCCESS = 0;//保存图片成功
    private static final int SAVE_FAILURE = 1;//保存图片失败
    private static final int SAVE_BEGIN = 2;//开始保存图片

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread. The save threads post their SAVE_* codes here, so the toasts run
     * on the UI thread.
     */
    private Handler mHandler = new Handler() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initInfo, because initInfo sets listeners on them and starts
        // the first presenter requests.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news_detail);
        ButterKnife.bind(this);
        initInfo();
        init_view(load_layout);
        // The page stays in its loading state until onDetail, onHideLoading, onShowNull or
        // onShowNetError switches it.
        pageStateManager.showLoading();
        // Registers this activity so that taps on the empty or error page reach onClickEmpty or
        // onClickErr, which both retry.
        setOnStateListener(this);
        initLRecy();
        initLRecyComment();
        initTextSizePop();
        showIntegral();
        initChooseSex();
        // Only devices with an on-screen navigation bar get feed_liner adjusted by
        // NavigationBarUtil.
        if (NavigationBarUtil.hasNavigationBar(this)) {
            NavigationBarUtil.initActivity(findViewById(R.id.feed_liner), this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with starInformationTime in onResume, so the App hears each stretch during which
        // this screen is in the foreground.
        App.app.OnInformationPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.app.starInformationTime(this);
    }

    /**
     * Picker shown when an image in the body is long-pressed. Its rows are the two entries of
     * optionsSexItems.
     */
    private OptionsPickerView pvSexOptions;
    ArrayList<String> optionsSexItems = new ArrayList<>();

    /**
     * Fills the two picker rows and builds the picker. The selected row index decides between
     * saving and scanning, and both paths fetch the bitmap for imgurl on a new thread rather than
     * on the UI thread.
     */
    private void initChooseSex() {
        optionsSexItems.add("保存");
        optionsSexItems.add("识别二维码");
        pvSexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 is the save row. SAVE_BEGIN is posted before the bitmap is fetched, so
                // the "saving" toast appears first and saveImageToPhotos later posts success or
                // failure.
                if (options1 == 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                            Bitmap bp = LogUtils.returnBitMap(imgurl);
                            saveImageToPhotos(NewDetailAct.this, bp);
                        }
                    }).start();
                } else if (options1 == 1) {
                    // The loading dialog is shown on the UI thread before the worker starts.
                    // saveImageToPhotos02 dismisses it after the scan, whether or not a code was
                    // found.
                    tipLoadDialog.setMsgAndType("正在识别中", 5).show();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bp = LogUtils.returnBitMap(imgurl);
                            // The points popup is passed in only because saveImageToPhotos02
                            // dismisses whatever popup it receives.
                            saveImageToPhotos02(NewDetailAct.this, bp, popWindow);
                        }
                    }).start();
                }
            }
        })
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(14)
                .setSubCalSize(15)
                .setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.c_33))
                .setCancelColor(getResources().getColor(R.color.c_99))
                .setTitleSize(15)
                .build();
        // A single list fills the single wheel, so options1 in the listener is an index into
        // optionsSexItems.
        pvSexOptions.setPicker(optionsSexItems);
    }


    /**
     * Fills the whole screen from one detail response. It runs for the first article and again
     * after every related-article tap or retry, so most branches set their views both ways instead
     * of assuming a fresh layout.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onDetail(NewDetailModel.DataBean model) {
        // Kept for related-article clicks and for sharing.
        dataBean = model;
        pageStateManager.showContent();
        // is_fav "1" builds a menu with a checked, disabled favourite box; any other value leaves
        // it clickable.
        initPop(model.getNewsinfo().getIs_fav());
        // The count goes in as text, and onPraiseArticle later parses that same text back to add
        // one.
        tvFootZanNum.setText(model.getNewsinfo().getPraise_count() + "");
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // HTML 3 entities in the title are unescaped, so "&amp;" is shown as "&".
        tvTitle.setText(StringEscapeUtils.unescapeHtml3(model.getNewsinfo().getTitle()));
        String json = gson.toJson(model.getNewsinfo().getContent());
        new_detail = json;
        // json must hold at least one character between its quotes, so the substring end index
        // (length - 1) stays above the start index 1.
        if (json.length() > 2) {
            // Gson serializes the content as a JSON string literal, so json starts with a double
            // quote and inner quotes come out as backslash-quote. Disabling HTML escaping keeps
            // the tags literal instead of turning them into unicode escapes. The substring drops
            // the leading and the trailing quote. The replaces then remove every <br/>
            // tag and every backslash-quote pair before the body is wrapped in WEBVIEW_CONTENT.
            webView.loadDataWithBaseURL(null, String.format(WEBVIEW_CONTENT, json.substring(1, json.length() - 1).replaceAll("<br/>", "").replace("\\\"", "")), "text/html", "utf-8", null);
        }
        // The source URL and the creation time are shown exactly as the server sent them.
        tvReferUrl.setText(model.getNewsinfo().getRefer_url());
        tvCreateTime.setText(model.getNewsinfo().getCreate_time());
        // Keywords are split on commas, so "a,b" gives two labels. String.split drops trailing
        // empty parts, so "a,b," also gives two. A null keywords field leaves the labels from the
        // previous article.
        if (model.getNewsinfo().getKeywords() != null) {
            ArrayList<String> labels = new ArrayList<>(Arrays.asList(model.getNewsinfo().getKeywords().split(",")));
            labelsSearchHistroy.setLabels(labels);
        }
        // A null or empty related list only reveals tvNull; a non-empty one replaces the adapter's
        // data.
        if (model.getOtherNews() == null || model.getOtherNews().size() == 0) {
            tvNull.setVisibility(View.VISIBLE);
        } else {
            adapter.setDataList(model.getOtherNews());
            adapter.notifyDataSetChanged();
        }
        if (model.getNewsinfo().getPic_title() != null && !model.getNewsinfo().getPic_title().equals("")) {
            // The listener is attached when the Picasso instance is built, so the instance is
            // built once and kept in picasso.
            if (is_first) {
                is_first = false;
                final Picasso.Builder builder = new Picasso.Builder(this);
                builder.listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                        // On a failed load the image is switched to CENTER, so the error drawable
                        // shows at its own size instead of being stretched by FIT_XY.
                        iv_pic_title.setScaleType(ImageView.ScaleType.CENTER);
                    }
                });
                picasso = builder.build();
            }
            iv_pic_title.setVisibility(View.VISIBLE);
            // FIT_XY is set again before every load, because an earlier failure may have left the
            // view in CENTER.
            iv_pic_title.setScaleType(ImageView.ScaleType.FIT_XY);
            picasso.load(model.getNewsinfo().getPic_title())
                    .error(R.drawable.icon_default_whit)
                    .into(iv_pic_title);
        } else {
            iv_pic_title.setVisibility(View.GONE);
        }

        // is_praise 1 means this article is already liked, so both like controls are disabled and
        // show the pressed icon. Otherwise they are enabled again with the plain icon, since a
        // related article loads into this same screen.
        if (model.getNewsinfo().getIs_praise() == 1) {
            tvFootZanNum.setEnabled(false);
            // setCompoundDrawables draws a drawable using the bounds it already has, so bounds are
            // set to its minimum size first; with no bounds it would draw at zero size.
            Drawable img_off =
                    getResources().getDrawable(R.drawable.ic_thumb_up_press_24dp);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(),
                    img_off.getMinimumHeight());
            tvFootZanNum.setCompoundDrawables(img_off, null, null, null);
            footZan.setEnabled(false);
            footZan.setImageResource(R.drawable.ic_thumb_up_press_24dp);
        } else {
            tvFootZanNum.setEnabled(true);
            Drawable img_on =
                    getResources().getDrawable(R.drawable.ic_thumb_up_black_24dp);
            img_on.setBounds(0, 0, img_on.getMinimumWidth(),
                    img_on.getMinimumHeight());
            tvFootZanNum.setCompoundDrawables(img_on, null, null, null);
            footZan.setEnabled(true);
            footZan.setImageResource(R.drawable.ic_thumb_up_black_24dp);
        }
        // The first banner loads only when the ad data, the news-detail ad and a non-empty "one"
        // list all exist, and then only the first entry's Android image is used. Otherwise the
        // banner and its close button are hidden.
        if (App.app.getAdDataBean() != null && App.app.getAdDataBean().getNewsDetailAd() != null
                && App.app.getAdDataBean().getNewsDetailAd().getOne() != null && App.app.getAdDataBean().getNewsDetailAd().getOne().size() != 0) {
            Picasso.with(this).load(App.app.getAdDataBean().getNewsDetailAd().getOne().get(0).getAndroidcontent()).error(R.drawable.icon_default_whit).into(ivAdvertising1);
        } else {
            ivAdvertising1.setVisibility(View.GONE);
            ivClose1.setVisibility(View.GONE);
        }

        // Same rule for the second banner, using the "two" list.
        if (App.app.getAdDataBean() != null && App.app.getAdDataBean().getNewsDetailAd() != null
                && App.app.getAdDataBean().getNewsDetailAd().getTwo() != null && App.app.getAdDataBean().getNewsDetailAd().getTwo().size() != 0) {
            Picasso.with(this).load(App.app.getAdDataBean().getNewsDetailAd().getTwo().get(0).getAndroidcontent()).error(R.drawable.icon_default_whit).into(ivAdvertising2);
        } else {
            ivAdvertising2.setVisibility(View.GONE);
            ivClose2.setVisibility(View.GONE);
        }

        // The listener is replaced on each onDetail. IMAGE_TYPE is reported for a plain image, and
        // its extra is the image URL, stored in imgurl for the picker rows to read. Returning
        // false leaves the long press unconsumed.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    imgurl = result.getExtra();
                    pvSexOptions.show();
                }
                return false;
            }
        });
    }

    /**
     * Centered save/scan dialog for an image. The save button fetches the url argument, while the
     * scan button reads the imgurl field. The local popWindow hides the field, so the scan path
     * dismisses this dialog rather than the points popup.
     */
    private void popshow(final String url) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_save_img, null);
        final PopWindow popWindow = new PopWindow.Builder(this)
//              设置弹窗样式为中间弹出
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        Button btn_01 = (Button) view.findViewById(R.id.btn_01);
        Button btn_02 = (Button) view.findViewById(R.id.btn_02);
        btn_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same scan flow as picker row 1: loading dialog first, then the fetch and the
                // decode off the UI thread.
                tipLoadDialog.setMsgAndType("正在识别中", 5).show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bp = LogUtils.returnBitMap(imgurl);
                        saveImageToPhotos02(NewDetailAct.this, bp, popWindow);
                    }
                }).start();
            }
        });
        btn_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                        Bitmap bp = LogUtils.returnBitMap(url);
                        saveImageToPhotos(NewDetailAct.this, bp);
                    }
                }).start();
                // The dialog closes right away, without waiting for the save thread; the outcome
                // arrives later as toasts through mHandler.
                popWindow.dismiss();
            }
        });
        popWindow.show();
    }

    /**
     * 保存图片到系统相册
     *
     * @param context Context
     * @param bmp     Bitmap
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "药智数据APP");
        // mkdir creates only this one directory level under the external storage root.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current time in milliseconds, so each save at a different millisecond
        // produces a new file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new java.io.FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality. try-with-resources closes the stream on
            // every path.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // After a failure the method returns, so there is no gallery broadcast and no success
            // message.
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }

        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        // Success is reported only after the scan broadcast has been sent.
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    /**
     * Writes the bitmap to the same directory as saveImageToPhotos, then decodes a QR code from
     * the written file. A write exception is only logged and the method goes on to the decode. No
     * gallery broadcast is sent and no handler message is posted.
     */
    private void saveImageToPhotos02(Context context, Bitmap bmp, final PopWindow popWindow) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "药智数据APP");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        final Uri uri = Uri.fromFile(file);

        // The decode and what follows run on the UI thread, because they dismiss dialogs, show a
        // toast and start an activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Result result = scanningImage(uri);

                // The loading dialog and the popup passed in are both dismissed before the result
                // is checked, so they close on success and on failure.
                tipLoadDialog.dismiss();

                popWindow.dismiss();

                if (result != null) {
                    tipLoadDialog.dismiss();

                    // The decoded text is opened as a URL in CommonWebAct, tagged with time_type
                    // "information".
                    Intent intent = new Intent(NewDetailAct.this, CommonWebAct.class);
                    intent.putExtra("url", result.getText());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("time_type", "information");
                    startActivity(intent);
                } else {
                    Toast.makeText(NewDetailAct.this, "识别失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Last bitmap decoded by scanningImage; only that method writes it.
     */
    private Bitmap bitmap;

    /**
     * Decodes a QR code from an image file. The file is loaded through BitmapUtil.decodeUri with
     * 500 by 500 as its size arguments, its pixels become a luminance source, HybridBinarizer
     * turns that into a binary bitmap, and QRCodeReader decodes it. Returns null for a null uri or
     * when decoding fails.
     */
    public Result scanningImage(Uri uri) {
        Result result = null;
        if (uri != null) {
            Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
            hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码

            bitmap = BitmapUtil.decodeUri(this, uri, 500, 500);

            RGBLuminanceSource source = new RGBLuminanceSource(bitmap);
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeReader reader = new QRCodeReader();
            try {
                // QRCodeReader throws instead of returning null. No code found, a failed checksum
                // and a malformed code each land in their own catch, are logged, and leave result
                // null.
                result = reader.decode(bitmap1, hints);
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * URL of the most recently long-pressed image. The picker rows and the popshow scan button
     * read it when their worker threads run.
     */
    String imgurl;

    /**
     * Builds the overflow menu for the current article: favourite, text size, back, feedback and
     * help. A CheckBox toggles itself when clicked, so the box looks checked before the request
     * returns, and onCollectSuccess sets the final state.
     */
    public void initPop(final String is_fav) {
        View customView = View.inflate(this, R.layout.layout_drap_list, null);
        cb_collection = (CheckBox) customView.findViewById(R.id.cb_collection);
        final TextView tv_text = (TextView) customView.findViewById(R.id.tv_text);
        cb_collection.setVisibility(View.VISIBLE);
        tv_text.setVisibility(View.VISIBLE);
        // For "1" the box is checked and disabled, so the article cannot be favourited again from
        // this menu.
        if (is_fav.equals("1")) {
            cb_collection.setText("已收藏");
            cb_collection.setChecked(true);
            cb_collection.setEnabled(false);
        } else {
            cb_collection.setText("收藏");
        }
        cb_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourite request for the current aid, with the signed-in user's access token.
                mvpPresenter.setFavnews(aid, App.app.getUserInfo().getAccesstoken());
            }
        });
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text-size list opens and the overflow menu closes.
                popTextChoseWindow.show();
                pop.dissmiss();
            }
        });

        customView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_main only finishes this activity.
                finish();
            }
        });
        customView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });

        customView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        // The background is dimmed to alpha 0.8 while the menu is open; the dismiss listener does
        // nothing.
        pop = new CustomPopWindow.PopupWindowBuilder(this).setView(customView).enableBackgroundDark(true)
                .setBgDarkAlpha(0.8f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create();
    }

    /**
     * The order of these labels matches the switch cases 0 to 3 in initTextSizePop: largest,
     * larger, normal, smaller.
     */
    private String[] textSizes = {"大号字体", "中号字体", "普通字体", "小字体"};

    /**
     * Builds the text-size popup. The list width is DensityUtil.getDensityWidth minus 300, so a
     * width of 1080 gives 780. The list has neither pull-to-refresh nor load-more.
     */
    private void initTextSizePop() {
        View customView = View.inflate(this, R.layout.layout_list, null);
        LRecyclerView rcylist = ((LRecyclerView) customView.findViewById(R.id.rcylist));
        customView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup.LayoutParams params = rcylist.getLayoutParams();
        params.width = DensityUtil.getDensityWidth(this) - 300;
        rcylist.setLayoutParams(params);
        final AdapterString adapter = new AdapterString(rcylist.getContext());
        rcylist.setLayoutManager(new LinearLayoutManager(this));
        adapter.setDataList(Arrays.asList(textSizes));
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The page is rebuilt only when the serialized body has more than 3 characters,
                // that is at least two characters between its quotes. Otherwise the settings stay
                // as they are and the popup simply closes.
                if (new_detail.length() > 3) {
                    WebSettings webview_settings = webView.getSettings();
                    switch (position) {
                        case 0:
                            webview_settings.setTextSize(WebSettings.TextSize.LARGEST);
                            break;
                        case 1:
                            webview_settings.setTextSize(WebSettings.TextSize.LARGER);
                            break;

                        case 2:
                            webview_settings.setTextSize(WebSettings.TextSize.NORMAL);
                            break;

                        case 3:
                            webview_settings.setTextSize(WebSettings.TextSize.SMALLER);
                            break;
                        default:
                            break;
                    }

                    // The page is rebuilt from new_detail exactly as onDetail builds it, so the
                    // new text size applies to the same content.
                    String json = new_detail;
                    webView.loadDataWithBaseURL(null, String.format(WEBVIEW_CONTENT, json.substring(1, json.length() - 1).replaceAll("<br/>", "").replace("\\\"", "")), "text/html", "utf-8", null);
                }
                // Closes on every tap, whether or not the size changed.
                popTextChoseWindow.dismiss();
            }
        });
        popTextChoseWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setIsShowCircleBackground(true)
                .setView(customView)
                .create();

    }

    /**
     * Fills the comment preview. No data or an empty list shows "暂无评论" on white and leaves the
     * count badge alone. A total above 3 shows the "查看更多" button and a total of 3 or fewer hides
     * it.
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
            // The badge caps at "99+" for totals above 99, is hidden at 0, and otherwise shows the
            // number, so 42 shows "42".
            if (commentBean.getData().getCount() > 99) {
                commentsNum.setText("99+");
                commentsNum.setVisibility(View.VISIBLE);
            } else if (commentBean.getData().getCount() == 0) {
                commentsNum.setVisibility(View.GONE);
            } else {
                commentsNum.setVisibility(View.VISIBLE);
                commentsNum.setText("" + commentBean.getData().getCount());
            }
        }
    }

    @Override
    public void onShareSuccess(BaseModel baseModel) {
        // Code 200 shows the points popup with the second icon for 2000 ms. Any other code shows
        // the server's message.
        if (baseModel.getCode() == 200) {
            imageView.setImageResource(R.drawable.icon_points_tow);
            popWindow.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popWindow.dismiss();
                }
            }, 2000);
        } else {
            toastShow(baseModel.getMsg());
        }
    }

    @Override
    public void onCollectSuccess(BaseModel model) {
        // 200 locks the box as checked. Any other code unchecks it, undoing the toggle the click
        // already made.
        if (model.getCode() == 200) {
            cb_collection.setChecked(true);
            cb_collection.setEnabled(false);
        } else {
            cb_collection.setChecked(false);
        }
    }

    /**
     * On 200, a response that earned points shows the points popup for 2000 ms, and any other
     * shows a success dialog. The first comment page is then reloaded, with false as the last flag
     * where the initial loads pass true. An error shows the server's message.
     */
    @Override
    public void onPraiseMessage(CommentSuFaBean model) {
        if (model.getCode() == 200) {
            if (model.getData().getIsadd_point() == 1) {
                popWindow.show();
                imageView.setImageResource(R.drawable.icon_points_one);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popWindow.dismiss();
                    }
                }, 2000);
            } else {
                tipLoadDialog.setMsgAndType("点赞成功", 2).show();
            }
            mvpPresenter.onComment(aid, "3", "1", false);
        } else {
            tipLoadDialog.setMsgAndType(model.getMsg(), 3).show();
        }
    }

    @Override
    public void onCommentArticle(CommentSuFaBean model) {
        // The submit button was disabled before the request. It is re-enabled here on both
        // outcomes, so a failed post can be retried.
        tvCommitComment.setEnabled(true);
        if (model.getCode() == 200) {
            editComment.setText("");
            // Unlike onPraiseMessage, a null data object is checked here and falls through to the
            // plain success dialog.
            if (model.getData() != null && model.getData().getIsadd_point() == 1) {
                imageView.setImageResource(R.drawable.icon_points_tow);
                popWindow.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popWindow.dismiss();
                    }
                }, 2000);
            } else {
                tipLoadDialog.setMsgAndType("评论成功", 2).show();
            }
            mvpPresenter.onComment(aid, "3", "1", false);
        } else {
            tipLoadDialog.setMsgAndType("评论失败...", 3).show();
        }
    }

    /**
     * On success, both like controls are disabled and switched to the pressed icon. The count text
     * is parsed and increased by one, so "12" becomes "13".
     */
    @Override
    public void onPraiseArticle(CommentSuFaBean model) {
        if (model.getCode() == 200) {
            footZan.setEnabled(false);
            footZan.setImageResource(R.drawable.ic_thumb_up_press_24dp);
            tvFootZanNum.setEnabled(false);
            int zan = Integer.parseInt(tvFootZanNum.getText().toString());
            tvFootZanNum.setText(String.valueOf(zan + 1));
            Resources res = getResources();
            Drawable img_off = res.getDrawable(R.drawable.ic_thumb_up_press_24dp);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(),
                    img_off.getMinimumHeight());
            tvFootZanNum.setCompoundDrawables(img_off, null, null, null);

            // The points popup stays up for 1000 ms here, against 2000 ms in the other callbacks.
            if (model.getData().getIsadd_point() == 1) {
                imageView.setImageResource(R.drawable.icon_points_one);
                popWindow.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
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

    /**
     * Shows the no-comment text and disables tvMoreComment, so it no longer opens CommentsAct.
     */
    @Override
    public void oncommentnull() {
        tvMoreComment.setBackgroundColor(getResources().getColor(R.color.white));
        tvMoreComment.setText("暂无评论");
        tvMoreComment.setEnabled(false);
    }


    @Override
    public void onHideLoading() {
        // The presenter's three page states map one-to-one onto pageStateManager's content, empty
        // and error states.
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
     * Sets the title bar and the ad banners, reads the article id, reports the ad, starts the
     * detail and comment requests, wires the comment input and keyboard padding, and puts the
     * overflow button in the title bar.
     */
    private void initInfo() {
        showBackLable();
        setTitle("新闻详情");
        if (App.app.getAdDataBean() != null && App.app.getAdDataBean().getNewsDetailAd() != null
                && App.app.getAdDataBean().getNewsDetailAd().getOne() != null && App.app.getAdDataBean().getNewsDetailAd().getOne().size() > 0) {
            Picasso.with(this).load(App.app.getAdDataBean().getNewsDetailAd().getOne().get(0).getAndroidcontent()).error(R.drawable.icon_default_whit).into(ivAdvertising1);
        } else {
            ivAdvertising1.setVisibility(View.GONE);
            ivClose1.setVisibility(View.GONE);
        }
        ivClose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAdvertising1.setVisibility(View.GONE);
                ivClose1.setVisibility(View.GONE);
            }
        });
        // The listener is set even when the banner was hidden above. A GONE view receives no
        // clicks, so these lookups run only while the banner is shown.
        ivAdvertising1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ad type 2 opens this activity again for the article named in the ad, with its
                // adid. Every other type opens the ad link in CommonWebAct with its title and
                // adid.
                if (App.app.getAdDataBean().getNewsDetailAd().getOne().get(0).getType() == 2) {
                    Intent intent = new Intent(getApplicationContext(), NewDetailAct.class);
                    intent.putExtra("aid", App.app.getAdDataBean().getNewsDetailAd().getOne().get(0).getArid());
                    intent.putExtra("adid", App.app.getAdDataBean().getNewsDetailAd().getOne().get(0).getAdid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
                    intent.putExtra("url", App.app.getAdDataBean().getNewsDetailAd().getOne().get(0).getLink());
                    intent.putExtra("title", App.app.getAdDataBean().getNewsDetailAd().getOne().get(0).getAdtitle());
                    intent.putExtra("adid", App.app.getAdDataBean().getNewsDetailAd().getOne().get(0).getAdid());
                    intent.putExtra("time_type", "information");
                    startActivity(intent);
                }
            }
        });
        ivAdvertising2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.app.getAdDataBean().getNewsDetailAd().getTwo().get(0).getType() == 2) {
                    Intent intent = new Intent(getApplicationContext(), NewDetailAct.class);
                    intent.putExtra("aid", App.app.getAdDataBean().getNewsDetailAd().getTwo().get(0).getArid() + "");
                    intent.putExtra("adid", App.app.getAdDataBean().getNewsDetailAd().getTwo().get(0).getAdid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), CommonWebAct.class);
                    intent.putExtra("url", App.app.getAdDataBean().getNewsDetailAd().getTwo().get(0).getLink());
                    intent.putExtra("title", App.app.getAdDataBean().getNewsDetailAd().getTwo().get(0).getAdtitle());
                    intent.putExtra("adid", App.app.getAdDataBean().getNewsDetailAd().getTwo().get(0).getAdid());
                    intent.putExtra("time_type", "information");
                    startActivity(intent);
                }
            }
        });
        if (App.app.getAdDataBean() != null && App.app.getAdDataBean().getNewsDetailAd() != null
                && App.app.getAdDataBean().getNewsDetailAd().getTwo() != null && App.app.getAdDataBean().getNewsDetailAd().getTwo().size() > 0) {
            Picasso.with(this).load(App.app.getAdDataBean().getNewsDetailAd().getTwo().get(0).getAndroidcontent()).error(R.drawable.icon_default_whit).into(ivAdvertising2);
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
        // A missing "aid" extra leaves aid null, and the requests below are still sent.
        aid = getIntent().getStringExtra("aid");
        // The ad is reported only when "isfrom" is not 1 (missing counts as 0) and "adid" is
        // non-empty. The adid string must be numeric, or Integer.parseInt throws
        // NumberFormatException.
        if (getIntent().getIntExtra("isfrom", 0) != 1) {
            if (getIntent().getStringExtra("adid") != null && !getIntent().getStringExtra("adid").equals("")) {
                mvpPresenter.upadid(Integer.parseInt(getIntent().getStringExtra("adid")));
            }
        }
        mvpPresenter.onDetail("3", aid);
        mvpPresenter.onComment(aid, "3", "1", true);
        editComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Whenever focus changes, the cursor moves to the end of the text.
                editComment.setSelection(editComment.length());
            }
        });
        editComment.addTextChangedListener(editclick);
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled here. Returning true marks it consumed, and
                // any other action returns false to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (editComment.getText().toString().equals("")) {
                        toastShow("评论内容不能为空");
                    } else {
                        LogUtils.hideSoftInput(NewDetailAct.this);
                        tvCommitComment.setEnabled(false);
                        try {
                            // The text is URL-encoded as UTF-8 before it goes to the presenter, so
                            // "a b" is sent as "a+b".
                            mvpPresenter.onCommentArticle(aid, App.app.getUserInfo().getAccesstoken(), URLEncoder.encode(editComment.getText().toString(), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        // A global layout listener on the decor view pads the content by the keyboard's height
        // whenever the layout changes.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu drops below the title-bar icon, shifted up by 10 pixels.
                pop.showAsDropDown(v, 0, -10);
            }
        });
    }

    /**
     * Bottom padding for the content equals the screen height minus the bottom of the visible
     * window frame. For example, height 1920 and frame bottom 1100 give 820 of padding, which
     * lifts the comment bar above the keyboard; a difference of 0 clears the padding. setPadding
     * triggers a new layout and fires this listener again, so padding is set only when it differs
     * from the current value.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int diff = height - r.bottom;
                if (diff != 0) {
                    if (contentView.getPaddingBottom() != diff) {
                        contentView.setPadding(0, 0, 0, diff);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    private TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires only when the length is exactly 200, so the limit toast appears on reaching
            // that length rather than on every later change.
            if (s.length() == 200) {
                ToastUtils.showShort(NewDetailAct.this, "最大输入长度为200个字符！");
            }
            // Non-empty text turns the submit label to the main color, and empty text turns it
            // gray.
            if (s.length() > 0) {
                tvCommitComment.setTextColor(getResources().getColor(R.color.maintain_color));
            } else {
                tvCommitComment.setTextColor(getResources().getColor(R.color.c_99));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The submit button is shown only while there is text.
            if (s.length() > 0) {
                tvCommitComment.setVisibility(View.VISIBLE);
            } else {
                tvCommitComment.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Sets up the related-article list. Nested scrolling is off because the list sits inside
     * load_layout and scrolls with the page. A tap loads the chosen article into this same screen.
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
        rcylist.setNestedScrollingEnabled(false);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Scrolls back to the top, since the new article replaces the content in place.
                load_layout.scrollTo(0, 0);
                // aid changes before the requests are sent, so later likes, comments and
                // favourites target the new article.
                aid = "" + dataBean.getOtherNews().get(position).getId();
                mvpPresenter.onDetail("3", "" + dataBean.getOtherNews().get(position).getId());
                mvpPresenter.onComment("" + dataBean.getOtherNews().get(position).getId(), "3", "1", true);
            }
        });
        rcylist.setAdapter(mLRecyclerViewAdapter);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
    }

    /**
     * Sets up the comment preview list. A thumbs tap likes the comment at that position by its id.
     * A row tap opens CommentsDetailAct for that comment with request code 17.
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
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterComment);
        rcylistCommtents.setAdapter(mLRecyclerViewAdapter);
        rcylistCommtents.setPullRefreshEnabled(false);
        rcylistCommtents.setLoadMoreEnabled(false);
        rcylistCommtents.setNestedScrollingEnabled(false);
        adapterComment.setOnThumbsClick(new AdapterComment.OnThumbsClick() {
            @Override
            public void onThumbs(int post) {
                mvpPresenter.onPraiseComment(App.app.getUserInfo().getAccesstoken(), String.valueOf(adapterComment.getDataList().get(post).getId()));
            }
        });
        adapterComment.setOnLinerbsClick(new AdapterComment.OnLinerbsClick() {
            @Override
            public void onLinerbs(int post) {
                Intent intent = new Intent(getApplicationContext(), CommentsDetailAct.class);
                intent.putExtra("aid", aid);
                intent.putExtra("comment_pid", String.valueOf(adapterComment.getDataList().get(post).getId()));
                intent.putExtra("time_type", "information");
                startActivityForResult(intent, 17);
            }
        });
    }

    /**
     * foot_zan and tv_foot_zan_num send the same like request. The commit button follows the same
     * steps as the IME send action, except that the keyboard is not hidden.
     */
    @OnClick({R.id.foot_zan, R.id.iv_share, R.id.tv_commit_comment, R.id.tv_foot_zan_num, R.id.tv_more_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.foot_zan:
                mvpPresenter.praiseArticle(App.app.getUserInfo().getAccesstoken(), aid);
                break;
            case R.id.iv_share:
                // A new share sheet is built on every tap before it is shown.
                initSharePop();
                mSharePopUpWindow.show();
                break;
            case R.id.tv_commit_comment:
                if (editComment.getText().toString().equals("")) {
                    toastShow("评论内容不可为空");
                } else {
                    tvCommitComment.setEnabled(false);
                    try {
                        mvpPresenter.onCommentArticle(aid, App.app.getUserInfo().getAccesstoken(), URLEncoder.encode(editComment.getText().toString(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_foot_zan_num:
                mvpPresenter.praiseArticle(App.app.getUserInfo().getAccesstoken(), aid);
                break;
            case R.id.tv_more_comment:
                Intent intent = new Intent(getApplicationContext(), CommentsAct.class);
                intent.putExtra("aid", aid);
                intent.putExtra("time_type", "information");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.foot_img)
    public void onViewClicked() {
        // Scrolls the page to the bottom, where the comments are.
        load_layout.fullScroll(ScrollView.FOCUS_DOWN);
    }

    //    弹出初始化
    private void initSharePop() {
        //设置contentView
        View customView = View.inflate(this, R.layout.layout_share, null);
        TextView tv_share_sina = (TextView) customView.findViewById(R.id.tv_share_sina);
        TextView tv_share_firends = (TextView) customView.findViewById(R.id.tv_share_firends);
        TextView tv_share_weichant = (TextView) customView.findViewById(R.id.tv_share_weichant);
        TextView tv_share_qq = (TextView) customView.findViewById(R.id.tv_share_qq);
        TextView tv_share_zone = (TextView) customView.findViewById(R.id.tv_share_zone);

        mSharePopUpWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
//              是否使周围产生蒙版
                .setIsShowCircleBackground(false)
                .addContentView(customView)
                .create();
        mSharePopUpWindow.mIsMargin(false);
        tv_share_sina.setOnClickListener(onClickListener);
        tv_share_firends.setOnClickListener(onClickListener);
        tv_share_weichant.setOnClickListener(onClickListener);
        tv_share_qq.setOnClickListener(onClickListener);
        tv_share_zone.setOnClickListener(onClickListener);
    }

    /**
     * 分享
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // Builds one web share from dataBean: the article link, the raw title, the description,
        // and the share_logo drawable as its thumbnail. It then sends it to the platform matching
        // the tapped view and closes the sheet; an unknown id shares nothing but still closes it.
        @Override
        public void onClick(View v) {
            Bitmap bitmap = LogUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_logo));
            UMImage image = new UMImage(NewDetailAct.this, bitmap);
            UMWeb web = new UMWeb(dataBean.getNewsinfo().getArticle_href());
            web.setTitle(dataBean.getNewsinfo().getTitle());//标题
            web.setThumb(image);  //缩略图
            web.setDescription(dataBean.getNewsinfo().getDescription());//描述
            switch (v.getId()) {
                case R.id.tv_share_firends:
                    new ShareAction(NewDetailAct.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                            .setCallback(umShareListener)//回调监听器
                            .withMedia(web)
                            .share();
                    break;
                case R.id.tv_share_qq:
                    new ShareAction(NewDetailAct.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                    break;
                case R.id.tv_share_sina:
                    new ShareAction(NewDetailAct.this)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                    break;
                case R.id.tv_share_weichant:
                    new ShareAction(NewDetailAct.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                            .setCallback(umShareListener)//回调监听器
                            .withMedia(web)
                            .share();
                    break;
                case R.id.tv_share_zone:
                    new ShareAction(NewDetailAct.this)
                            .setPlatform(SHARE_MEDIA.QZONE)//传入平台
                            .withMedia(web)
                            .setCallback(umShareListener)//回调监听器
                            .share();
                    break;
            }
            mSharePopUpWindow.dismiss();
        }
    };
    /**
     * Only a reported result calls mvpPresenter.onShare(). Start, error and cancel are only
     * logged.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.e("onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            mvpPresenter.onShare();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.e("onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.e("onCancel");
        }
    };


    /**
     * Builds the points popup once during onCreate and keeps its image view in imageView, so the
     * callbacks can swap the icon before showing it.
     */
    private void showIntegral() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_integral, null);
        imageView = (ImageView) view.findViewById(R.id.iv_integral);
        imageView.setImageResource(R.drawable.icon_points_one);
        popWindow = new PopWindow.Builder(this)
//              设置弹窗样式为中间弹出
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI so the share library gets the outcome from the
        // platform app. Results for request 17 get no other handling here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickEmpty() {
        // Retries the detail request and the first comment page for the current aid.
        mvpPresenter.onDetail("3", aid);
        mvpPresenter.onComment(aid, "3", "1", true);
    }

    @Override
    public void onClickErr() {
        // Same retry as onClickEmpty, used when the error page is tapped.
        mvpPresenter.onDetail("3", aid);
        mvpPresenter.onComment(aid, "3", "1", true);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and the field cleared before super.onDestroy.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (picasso != null) {
            // Only the custom instance is shut down. The Picasso.with instance used for the ad
            // banners is left running.
            picasso.shutdown();
            picasso = null;
        }
        super.onDestroy();
    }
}
