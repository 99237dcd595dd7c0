/*
 * Binds each row of a record's detail list: a key label plus a value shown as plain text, a
 * tappable attachment link, a nested list of links, rich HTML, a web view or an image. The choice
 * depends on the item's flags, the adapter's href value and the user's VIP grade. onBindItemHolder
 * makes that choice, and the initLRecy helpers fill the nested LRecyclerView. Tap handlers route
 * URLs by file extension to PdfAct, to the full-screen image viewer, or to showchoice, which asks
 * whether to open the page in the app or in a browser. Gated rows get listeners that only open
 * PopVipShow or PopContractVipShow popups. Long-pressing an image offers to save it, which runs on
 * a worker thread and reports back through mHandler.
 */
package com.valderel.android.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.base.App;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.base.PopContractVipShow;
import com.valderel.android.base.PopVipShow;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.Instrumentitemadapter;
import com.valderel.android.ui.danbiao_databse.preview.PdfAct;
import com.valderel.android.util.ImagViewBigActivity;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.StringUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.util.Util;
import com.valderel.android.wight.RichWeview;
import com.valderel.android.wight.popwindow.PopWindow;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterNewInstrumentDetils extends ListBaseAdapter<InstrumentDataBaseDetilsModel02> {

    /**
     * Message codes read by mHandler. saveImageToPhotos posts SAVE_SUCCESS or SAVE_FAILURE after
     * writing the file, and popshow posts the literal 2 to mark the start of a save. Each code
     * picks a different toast in handleMessage.
     */
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_SUCCESS = 0;
    /**
     * When true, the divider view is shown above the first row only, and every other position
     * hides it. It stays true until setShowTopView is called.
     */
    private Boolean isShowTopView = true;
    /**
     * The constructor's context cast to Activity. Popups, the phone-call sheet and the browser
     * intent need it, so the adapter must be built with an Activity context or the cast throws
     * ClassCastException.
     */
    private Activity activity;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Used as the Firebase event name for every analytics call in this adapter, and passed as the
     * title extra to the document viewer.
     */
    private String dbtitle;

    public void setShowTopView(Boolean showTopView) {
        isShowTopView = showTopView;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    /**
     * Selects database-specific rules in onBindItemHolder. "foreign" and "cpg" gate download rows,
     * "zhuce" enables the type icon, and "martindale" enables label/url parsing. It stays null
     * until setHref is called, and every comparison checks for null first. It is also handed to
     * Instrumentitemadapter2.
     */
    private String href;


    public AdapterNewInstrumentDetils(Context context, String dbtitle) {
        super(context);
        activity = (Activity) context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        this.dbtitle = dbtitle;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_instrument_detils;
    }

    /**
     * Reads the item at position from getDataList and decides the whole row: the divider, which
     * row layout is visible, the label and how the value is displayed. The first checks are access
     * gates for flagged rows and download rows. Only when none of them applies does the url code,
     * or the rxtext code for an empty url, pick the display mode.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        View view = holder.getView(R.id.view);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_vaule = holder.getView(R.id.tv_vaule);
        RelativeLayout relat01 = holder.getView(R.id.relate_01);
        RelativeLayout relate_02 = holder.getView(R.id.relate_02);
        ImageView imageView = holder.getView(R.id.img_structpicture);
        TextView tv_name02 = holder.getView(R.id.tv_name02);
        LinearLayout ll_web = holder.getView(R.id.ll_web);


        LRecyclerView recResultList = holder.getView(R.id.item_recycle);

        final InstrumentDataBaseDetilsModel02 item = getDataList().get(position);
        if (position == 0 && isShowTopView) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // Every bind starts from the default text layout with no tap handler. The branches below
        // only switch the image row, the web container or a listener on, so without this reset a
        // reused holder could keep an earlier item's layout or tap handler.
        relat01.setVisibility(View.VISIBLE);
        relate_02.setVisibility(View.GONE);
        ll_web.setVisibility(View.GONE);
        tv_vaule.setOnClickListener(null);


        tv_name.setText(item.getKey());

        // Flagged rows show a fixed link-coloured label and an empty nested list, and the tap
        // opens a popup instead of the value. The two keys compared by displayed text use the
        // detail-page popup from onviewclistenr3, and every other key uses onviewclistenr.
        if (item.isIsneed()) {
            List<String> emptyList = new ArrayList<>();
            initLRecy(recResultList, 0, "", emptyList);
            tv_vaule.setText("查看");
            tv_vaule.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
            tv_vaule.setEnabled(true);
            tv_vaule.setTextIsSelectable(false);
            if (tv_name.getText().equals("审评结论") || tv_name.getText().equals("审批结论")) {
                onviewclistenr3(tv_vaule, "审评结论");
            } else {
                onviewclistenr(tv_vaule, item.getKey());
            }


        } else {


            // Download rows of the "foreign" database whose value contains neither "jp" nor
            // "ph.int" (compared in lower case) get the contract popup for any VIP grade except 4.
            // For example, a value ending in ".PDF" with grade 3 lands here, while grade 4 falls
            // through to the url handling below.
            if (getHref() != null && getHref().equals("foreign") && item.getVaule() != null && item.getField() != null
                    && item.getField().equals("down") && !item.getVaule().toLowerCase().contains("jp")
                    && !item.getVaule().toLowerCase().contains("ph.int") && App.app.getUserInfo().getVip_grade() != 4) {


                tv_vaule.setText("查看");
                tv_vaule.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
                tv_vaule.setEnabled(true);
                tv_vaule.setTextIsSelectable(false);
                onviewclistenr2(tv_vaule);

            } else if (getHref() != null && getHref().equals("foreign") && item.getVaule() != null && item.getField() != null
                    && item.getField().equals("down")
                    && (item.getVaule().toLowerCase().contains("jp") || item.getVaule().toLowerCase().contains("ph.int")) &&
                    App.app.getUserInfo().getVip_grade() != 1 && App.app.getUserInfo().getVip_grade() != 2 && App.app.getUserInfo().getVip_grade() != 3
                    && App.app.getUserInfo().getVip_grade() != 4 && App.app.getUserInfo().getVip_grade() != 13
                    && App.app.getUserInfo().getVip_grade() != 14) {
                // Reached for "foreign" download rows whose value does contain "jp" or "ph.int".
                // Grades 1, 2, 3, 4, 13 and 14 fall through to the normal url handling. Any other
                // grade, say 0 or 5, gets the VIP popup from onviewclistenr keyed by the item's
                // key.
                tv_vaule.setText("查看");
                tv_vaule.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
                tv_vaule.setEnabled(true);
                tv_vaule.setTextIsSelectable(false);
                onviewclistenr(tv_vaule, item.getKey());
            } else if (getHref() != null && getHref().equals("cpg") && item.getVaule() != null && item.getField() != null
                    && item.getField().equals("down") && App.app.getUserInfo().getVip_grade() != 4) {
                // For the "cpg" database, every download row with a value gets the contract popup
                // unless the grade is 4, with no check on the value's content.
                tv_vaule.setText("查看");
                tv_vaule.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
                tv_vaule.setEnabled(true);
                tv_vaule.setTextIsSelectable(false);
                onviewclistenr2(tv_vaule);
            } else {

                // An empty url selects the rich-content modes keyed by rxtext in the else branch.
                // Any other url value picks a display mode in the switch, and unknown codes are
                // shown as plain text. getUrl must not return null here, since equals is called on
                // it.
                if (!item.getUrl().equals("")) {
                    switch (item.getUrl()) {
                        case "1":
                            // Mode 1 shows one attachment link. With a non-empty value the label
                            // is link-coloured and tappable. With an empty value the label is
                            // cleared and disabled.
                            if (item.getVaule() != null && !item.getVaule().equals("")) {
                                tv_vaule.setTextIsSelectable(false);
                                tv_vaule.setEnabled(true);
                                tv_vaule.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
                                // With a link name, the label shows that name and the tap routes
                                // by the extension of the value itself. Without one, the value is
                                // shown as text and the tap routes by getFileurl instead.
                                if (item.getUrlname() != null && !item.getUrlname().equals("")) {
                                    tv_vaule.setText(item.getUrlname());
                                    tv_vaule.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("详情页", new StringBuffer(dbtitle).append("_附件").toString());
                                            mFirebaseAnalytics.logEvent(dbtitle, bundle);
                                            // Office, archive, PDF and some image endings, .jpg
                                            // included, open in PdfAct. Any other ending goes to
                                            // showchoice, including .png and upper-case variants,
                                            // because endsWith is case-sensitive.
                                            if ((item.getVaule().endsWith(".word") || item.getVaule().endsWith(".doc") || item.getVaule().endsWith(".excel")
                                                    || item.getVaule().endsWith(".xls") || item.getVaule().endsWith(".jpg") ||
                                                    item.getVaule().endsWith(".bmp") || item.getVaule().endsWith(".ppt") || item.getVaule().endsWith(".pps")
                                                    || item.getVaule().endsWith(".gif") || item.getVaule().endsWith(".jpeg") ||
                                                    item.getVaule().endsWith(".pdf") || item.getVaule().endsWith(".rar") || item.getVaule().endsWith(".zip"))) {
                                                Intent intent = new Intent(mContext, PdfAct.class);
                                                intent.putExtra("time_type", "db");
                                                intent.putExtra("title", dbtitle);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.putExtra("url", item.getVaule());
                                                mContext.startActivity(intent);
                                            } else {
                                                if (item.getVaule() != null && !item.getVaule().equals("")) {
                                                    showchoice(item.getVaule());
                                                }
                                            }

                                        }
                                    });
                                } else {
                                    tv_vaule.setText(item.getVaule());
                                    tv_vaule.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("详情页", new StringBuffer(dbtitle).append("_附件").toString());
                                            mFirebaseAnalytics.logEvent(dbtitle, bundle);
                                            // Here the extension test runs on fileurl rather than
                                            // on the displayed value. .docx is in the document
                                            // list, while .png and .jpg open the full-screen image
                                            // viewer. For example "a/b.jpg" starts
                                            // ImagViewBigActivity, but "a/b.html" reaches
                                            // showchoice.
                                            String fileurl = item.getFileurl();
                                            if ((fileurl.endsWith(".word") || fileurl.endsWith(".doc") || fileurl.endsWith(".docx") || fileurl.endsWith(".excel")
                                                    || fileurl.endsWith(".xls") || fileurl.endsWith(".bmp") || fileurl.endsWith(".ppt") || fileurl.endsWith(".pps")
                                                    || fileurl.endsWith(".gif") || fileurl.endsWith(".jpeg") ||
                                                    fileurl.endsWith(".pdf") || fileurl.endsWith(".rar") || fileurl.endsWith(".zip"))) {
                                                Intent intent = new Intent(mContext, PdfAct.class);
                                                intent.putExtra("time_type", "db");
                                                intent.putExtra("title", dbtitle);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.putExtra("url", fileurl);
                                                mContext.startActivity(intent);
                                            } else if (fileurl.endsWith(".png") || fileurl.endsWith(".jpg")) {
                                                Intent intent = new Intent(mContext, ImagViewBigActivity.class);
                                                intent.putExtra("img", fileurl);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                mContext.startActivity(intent);
                                            } else {
                                                showchoice(fileurl);
                                            }
                                        }
                                    });
                                }
                                // The nested list gets an empty data set, so a reused holder shows
                                // no rows left over from an earlier item.
                                List<String> emptyList = new ArrayList<>();
                                initLRecy(recResultList, 0, "", emptyList);

                            } else {
                                tv_vaule.setText("");
                                tv_vaule.setEnabled(false);
                            }
                            break;
                        // Mode 2 treats the value as several links joined by the item's separator.
                        // String.split reads the separator as a regular expression, so a separator
                        // such as | or . only splits literally if escaped. It also drops trailing
                        // empty pieces. With value "a.pdf;b.png;" and separator ";", two rows
                        // result, and type 1 makes each row open its own link.
                        case "2":
                            String fengefu = item.getFengefu();
                            if (item.getVaule() != null && !item.getVaule().equals("")) {
                                String[] sourceStrArray = item.getVaule().split(fengefu);
                                List<String> stringB = Arrays.asList(sourceStrArray);
                                initLRecy(recResultList, 1, "", stringB);
                                recResultList.setVisibility(View.VISIBLE);
                            } else {
                                tv_vaule.setText("");
                                tv_vaule.setEnabled(false);
                                tv_vaule.setTextIsSelectable(false);
                            }
                            break;
                        // Mode 3 is one link, labelled with getUrlname, whose target is getUri
                        // followed by the value. For example "base/" and "f.pdf" open "base/f.pdf"
                        // in PdfAct whatever the extension.
                        case "3":
                            if (item.getUrl() != null && !item.getUri().equals("")
                                    && !item.getVaule().equals("")) {
                                tv_vaule.setText(item.getUrlname());
                                tv_vaule.setEnabled(true);
                                tv_vaule.setTextIsSelectable(false);
                                tv_vaule.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
                                tv_vaule.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("详情页", new StringBuffer(dbtitle).append("_附件").toString());
                                        mFirebaseAnalytics.logEvent(dbtitle, bundle);
                                        Intent intent = new Intent(mContext, PdfAct.class);
                                        intent.putExtra("title", dbtitle);
                                        intent.putExtra("time_type", "db");
                                        intent.putExtra("url", item.getUri() + item.getVaule());
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);
                                    }
                                });

                            } else {
                                tv_vaule.setText("");
                                tv_vaule.setEnabled(false);
                            }
                            // Runs for both outcomes of mode 3, clearing any rows left in the
                            // nested list.
                            List<String> emptyList2 = new ArrayList<>();
                            initLRecy(recResultList, 0, "", emptyList2);
                            break;
                        // Mode 4 splits the value as mode 2 does, but initLRecy gets type 2 with
                        // the whole uri-plus-value string. Every row's tap therefore opens that
                        // same combined string in PdfAct. For "base/" and "x,y" split on ",", two
                        // rows show x and y, and both open "base/x,y".
                        case "4":
                            String fengefu2 = item.getFengefu();
                            if (!item.getUri().equals("") && !item.getVaule().equals("")) {
                                String[] sourceStrArray = item.getVaule().split(fengefu2);
                                List<String> stringB = Arrays.asList(sourceStrArray);
                                recResultList.setVisibility(View.VISIBLE);
                                initLRecy(recResultList, 2, item.getUri() + item.getVaule(), stringB);
                            } else {
                                tv_vaule.setText("");
                                tv_vaule.setEnabled(false);
                            }

                            break;
                        // Any other url code gives plain text in the standard colour, with the
                        // first phone number found turned into a tappable span.
                        default:
                            List<String> emptyList3 = new ArrayList<>();
                            initLRecy(recResultList, 0, "", emptyList3);
                            tv_vaule.setText(item.getVaule());
                            tv_vaule.setTextColor(mContext.getResources().getColor(R.color.c_33));
                            if (item.getVaule() != null) {
                                setSpannableString(item.getVaule(), tv_vaule);
                            }
                            // For the "zhuce" database, a zhuce_field row whose separator value is
                            // "1" gets the icon_ytype drawable after the text, bounded to 30 by 30
                            // pixels.
                            if (item.getField() != null && item.getField().equals("zhuce_field") && getHref() != null && getHref().equals("zhuce")) {
                                if (item.getFengefu() != null && item.getFengefu().equals("1")) {
                                    Drawable img = mContext.getResources().getDrawable(
                                            R.drawable.icon_ytype);
                                    img.setBounds(0, 0, 30, 30);
                                    tv_vaule.setCompoundDrawables(null, null, img, null);
                                    // Returning here skips the clear below, which is what keeps
                                    // the icon. The switch's break would otherwise reach the line
                                    // that removes all compound drawables.
                                    return;
                                }
                            }
                            tv_vaule.setCompoundDrawables(null, null, null, null);
                            break;
                    }
                } else {


                    // For rows without a url, rxtext picks the display mode. 1 is rich text in the
                    // label, 2 or 3 is an HTML web view, 4 is an image, and 5 is a list parsed
                    // from imgurl. Otherwise the martindale rule or plain text applies.
                    if (item.getRxtext() != null && item.getRxtext().equals("1")) {
                        //富文本展示


                        RichText.initCacheDir(mContext);

                        try {
                            // The value is read back by serialising the item to JSON and taking
                            // its "vaule" key, so the field's JSON name must stay "vaule". On
                            // either exception nothing is rendered, and the text view is cleared.
                            JSONObject jsonObject = new JSONObject(JsonUtils.objectToJson(item));
                            String json = jsonObject.getString("vaule").toString();

                            // RichText renders the HTML into tv_vaule. A link tap logs the
                            // attachment event and routes by extension like the other handlers:
                            // documents and archives go to PdfAct, .png and .jpg to the image
                            // viewer, and anything else to showchoice.
                            RichText.from(json)
                                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE).urlClick(new OnUrlClickListener() {
                                @Override
                                public boolean urlClicked(String url) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("详情页", new StringBuffer(dbtitle).append("_附件").toString());
                                    mFirebaseAnalytics.logEvent(dbtitle, bundle);
                                    if ((url.endsWith(".word") || url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".excel")
                                            || url.endsWith(".xls") || url.endsWith(".bmp") || url.endsWith(".ppt") || url.endsWith(".pps")
                                            || url.endsWith(".gif") || url.endsWith(".jpeg") ||
                                            url.endsWith(".pdf") || url.endsWith(".rar") || url.endsWith(".zip"))) {
                                        Intent intent = new Intent(mContext, PdfAct.class);
                                        intent.putExtra("url",url);
                                        intent.putExtra("title", dbtitle);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);
                                    } else if (url.endsWith(".png") || url.endsWith(".jpg")) {
                                        Intent intent = new Intent(mContext, ImagViewBigActivity.class);
                                        intent.putExtra("img", url);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);
                                    } else {
                                        showchoice(url);

                                    }

                                    // Returning true reports to RichText that the click was
                                    // handled here.
                                    return true;
                                }
                            }).imageClick(new OnImageClickListener() {
                                @Override
                                public void imageClicked(List<String> imageUrls, int position) {
                                    // position indexes the list of every image URL in this rich
                                    // text, so the viewer opens the image that was tapped. This
                                    // tap logs no analytics.
                                    Intent intent = new Intent(mContext.getApplicationContext(), ImagViewBigActivity.class);
                                    intent.putExtra("img", imageUrls.get(position));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                }
                            }).fix(new ImageFixCallback() {


                                @Override
                                public void onInit(ImageHolder holder) {

                                }

                                @Override
                                public void onLoading(ImageHolder holder) {

                                }

                                @Override
                                public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {

                                    // The holder takes the image's own pixel width and height as
                                    // its display size, and fit_center scaling then applies within
                                    // the label.
                                    holder.setWidth(imageWidth);
                                    holder.setHeight(imageHeight);

                                }

                                @Override
                                public void onImageReady(ImageHolder holder, int width, int height) {

                                }

                                @Override
                                public void onFailure(ImageHolder holder, Exception e) {

                                }
                            }).scaleType(ImageHolder.ScaleType.fit_center)
                                    .into(tv_vaule);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tv_vaule.setText("");
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                            tv_vaule.setText("");
                        }


                    } else if (item.getRxtext() != null && (item.getRxtext().equals("2") || item.getRxtext().equals("3"))) {


                        //使用WebView展示

                        ll_web.removeAllViews();
                        // Together with removeAllViews just above, this makes each bind leave
                        // exactly one loading label and one web view in the container. Without the
                        // removal, views from earlier binds would stack up.
                        ll_web.setVisibility(View.VISIBLE);

                        // A plain label shows a loading message in the container. It is also
                        // passed to the RichWeview constructor.
                        TextView tv_load = new TextView(mContext);
                        tv_load.setTextColor(mContext.getResources().getColor(R.color.c_33));
                        tv_load.setTextSize(14f);
                        ll_web.addView(tv_load);
                        tv_load.setText("内容加载中...");


                        JSONObject jsonObject = null;
                        final RichWeview richWeview = new RichWeview(mContext, activity, tv_load);
                        String json = "";
                        try {
                            jsonObject = new JSONObject(JsonUtils.objectToJson(item));
                            // Every "<img" tag gets an onclick that calls
                            // window.imagelistner.openImage with the image source. Image taps
                            // reach native code only if the web view exposes an object under that
                            // name. replaceAll is case-sensitive, so "<IMG" tags stay unchanged.
                            json = jsonObject.getString("vaule").replaceAll("<img", "<img onclick=\" window.imagelistner.openImage(this.src);\" ");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        }

                        String jsoncss = "<html><body style=\"margin:0;word-break:break-all;font-size:13px;color:#333333;\">";
                        String jsoncss1 = "</body></html>";
                        // After a parse failure json is still empty, so only the wrapper tags are
                        // loaded. The wrapper sets zero margin
                        // and 13px grey text, and lets long words break anywhere.
                        String json1 = new StringBuffer(jsoncss).append(json).append(jsoncss1).toString();
                        // A null base URL loads the markup without a page origin, so relative
                        // links and image paths in the value have no host to resolve against.
                        richWeview.loadDataWithBaseURL(null, json1, "text/html", "utf-8", null);
                        LogUtil.e("json--->" + json1);
                        ll_web.addView(richWeview);


                    } else if (item.getRxtext() != null && item.getRxtext().equals("4")) {
                        //图片展示

                        relat01.setVisibility(View.GONE);
                        // Image mode swaps the text row for the image row and shows the key in
                        // tv_name02 instead.
                        relate_02.setVisibility(View.VISIBLE);
                        tv_name02.setText(item.getKey());
                        // An image URL must be longer than one character. Otherwise the
                        // placeholder is shown and the view is disabled, so neither the tap nor
                        // the long-press listener below fires. A failed load also falls back to
                        // icon_default.
                        if (!item.getImgurl().equals("") && item.getImgurl().length() > 1) {
                            imageView.setEnabled(true);
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            Picasso.with(mContext)
                                    .load(item.getImgurl())
                                    .error(R.drawable.icon_default)
                                    .into(imageView);

                        } else {
                            imageView.setEnabled(false);
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            Picasso.with(mContext)
                                    .load(R.drawable.icon_default).error(R.drawable.icon_default)
                                    .into(imageView);

                        }

                        // A long press offers to save the image at imgurl to the device through
                        // popshow.
                        imageView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {

                                popshow(item.getImgurl());

                                // Returning true consumes the long press, so the tap handler
                                // below does not also open the viewer when the finger lifts.
                                return true;
                            }
                        });

                        // A plain tap opens imgurl full screen, and this handler logs no
                        // analytics.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ImagViewBigActivity.class);
                                intent.putExtra("img", item.getImgurl());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        });


                    } else if (item.getRxtext() != null && item.getRxtext().equals("5")) {

                        //Json Array 展示 注：返回值必须为[{标签1：url1},{标签2,url2}]

                        try {
                            // imgurl must hold a JSON array of objects. Every key of every object
                            // becomes one row, with the key as its label and the key's value as
                            // its url. For [{"A":"u1","B":"u2"},{"C":"u3"}] three rows result: A,
                            // B and C.
                            JSONArray jsonArray = new JSONArray(item.getImgurl());
                            ArrayList<HashMap<String, String>> arrayhashMaps = new ArrayList<HashMap<String, String>>();
                            String headerkey;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Iterator it = jsonArray.getJSONObject(i).keys();
                                while (it.hasNext()) {
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    headerkey = (String) it.next();
                                    hashMap.put("label", headerkey);
                                    hashMap.put("url", jsonArray.getJSONObject(i).getString(headerkey));
                                    arrayhashMaps.add(hashMap);
                                }

                            }

                            // The nested list is shown only when at least one row was parsed. A
                            // JSONException anywhere drops every parsed row, and nothing is shown.
                            if (arrayhashMaps.size() > 0 && arrayhashMaps.size() > 0) {
                                recResultList.setVisibility(View.VISIBLE);
                                initLRecy03(recResultList, arrayhashMaps);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    } else if (getHref() != null && getHref().equals("martindale") && item.getField() != null && (item.getField().equals("zwxq") || item.getField().equals("ywxq"))) {
                        // For the "martindale" database, the "zwxq" and "ywxq" fields hold a JSON
                        // object with parallel arrays, for example
                        // {"label":["A","B"],"url":["u1","u2"]}. The labels become rows, and a tap
                        // on row i opens url i. A row without a field is shown as plain text.
                        try {
                            // The value must be a JSON object holding both a "label" and a "url"
                            // array. A missing key or malformed text throws JSONException, and the
                            // nested list is left untouched.
                            JSONObject jsonObject = new JSONObject(item.getVaule());
                            JSONArray jsonArray = jsonObject.getJSONArray("label");
                            JSONArray jsonArray1 = jsonObject.getJSONArray("url");
                            List<String> labellist = new ArrayList<>();
                            List<String> urllist = new ArrayList<>();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                labellist.add(jsonArray.getString(i));
                            }
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                urllist.add(jsonArray1.getString(i));
                            }

                            // Rows appear only when both arrays are non-empty. Labels and urls are
                            // paired by index when a row is tapped in initLRecy02.
                            if (labellist.size() > 0 && urllist.size() > 0) {
                                recResultList.setVisibility(View.VISIBLE);
                                initLRecy02(recResultList, labellist, urllist);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    } else {
                        // Fallback mode shows plain text with phone spans, as the default url mode
                        // does.
                        List<String> emptyList = new ArrayList<>();
                        initLRecy(recResultList, 0, "", emptyList);
                        tv_vaule.setText(item.getVaule());
                        tv_vaule.setTextColor(mContext.getResources().getColor(R.color.c_33));
                        if (item.getVaule() != null) {
                            setSpannableString(item.getVaule(), tv_vaule);
                        }
                        if (item.getField() != null) {
                            // The same icon rule as in the url default, here for the "jielun"
                            // field of the "zhuce" database. The return keeps the icon by skipping
                            // the clear at the end.
                            if (item.getField().equals("jielun") && getHref() != null && getHref().equals("zhuce")) {
                                if (item.getFengefu() != null && item.getFengefu().equals("1")) {
                                    Drawable img = mContext.getResources().getDrawable(
                                            R.drawable.icon_ytype);
                                    img.setBounds(0, 0, 30, 30);
                                    tv_vaule.setCompoundDrawables(null, null, img, null);
                                    return;
                                }
                            }

                        }
                        tv_vaule.setCompoundDrawables(null, null, null, null);
                    }


                }
            }
        }


    }

    /**
     * Sets string as the text of textView and makes the first detected phone number tappable.
     * getPhoneNum is tried first, and getPhoneNum2 only when it returns an empty string. If both
     * come back empty, the text stays plain.
     */
    public void setSpannableString(String string, TextView textView) {
        String s = StringUtils.getPhoneNum(string);
        if (s.equals("")) {
            s = StringUtils.getPhoneNum2(string);
            LogUtil.e("phoneNum-->" + s);
        }
        SpannableString spannableString = new SpannableString(string);
        final String finalPhoneNum = s;
        // Any exception while building or attaching the span is printed and ignored. The text is
        // still set afterwards, just without a link.
        try {
            if (!s.equals("")) {
                // The span draws in the link colour without an underline. Tapping it opens a
                // pop-up offering to call the number, copy it or cancel.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mContext.getResources().getColor(R.color.maintain_color));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        View view = View.inflate(activity, R.layout.pop_call_function, null);

                        TextView tv_txt = view.findViewById(R.id.tv_txt);
                        TextView tv_call = view.findViewById(R.id.tv_call);
                        TextView tv_copy = view.findViewById(R.id.tv_copy);
                        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

                        final PopWindow pop = new PopWindow.Builder(activity)
                                .setStyle(PopWindow.PopWindowStyle.PopUp).setView(view)
                                .setIsShowCircleBackground(false).setCancel(false).create();
                        // The pop-up text puts the number on its own line above the prompt.
                        tv_txt.setText(new StringBuffer(finalPhoneNum).append("\n可能是一个电话号码，您可以"));
                        tv_call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Util.call(finalPhoneNum);
                                pop.dismiss();
                            }
                        });
                        tv_copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies the number through the framework ClipboardManager,
                                // confirms with a toast and closes the pop-up.
                                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(finalPhoneNum);
                                ToastUtils.showShort(mContext, "复制成功!");
                                pop.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pop.dismiss();
                            }
                        });
                        pop.show();

                    }
                };

                // The span starts at the first occurrence of the number, so if the number appears
                // twice, the earlier copy is the one linked. For "Tel 0123 ok" with number "0123",
                // indexOf gives 4 and the span covers characters 4 up to 8.
                spannableString.setSpan(clickableSpan, string.indexOf(s), string.indexOf(s) + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        textView.setText(spannableString);
        // LinkMovementMethod is what lets a ClickableSpan receive taps; without it the number
        // would be coloured but not clickable. It is set even when no span was added.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fills a nested list with plain string rows. With type 1, each row opens its own string,
     * routed by extension. With any other type, every row opens vaule, the single string from the
     * caller, in PdfAct. Callers pass type 0 only with an empty list, so those rows never exist to
     * be tapped.
     */
    private void initLRecy(LRecyclerView recyclerView, int type, String vaule, List<String> list) {
        // A new adapter and wrapper are built on every call, so each bind replaces whatever list
        // the holder showed before.
        final Instrumentitemadapter adapter = new Instrumentitemadapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext.getApplicationContext()));
        // The divider is built on each call but added only when the view has none yet, because
        // every addItemDecoration call stacks one more divider on a reused view.
        final DividerDecoration divider = new DividerDecoration.Builder(mContext.getApplicationContext()).setHeight(R.dimen.height_1).setColorResource(R.color.c_ef_ff).build();
        //添加分割线
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(divider);
        }
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh and load-more are switched off because the rows are a fixed list taken
        // from the item.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        adapter.setDataList(list);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("详情页", new StringBuffer(dbtitle).append("_附件").toString());
                mFirebaseAnalytics.logEvent(dbtitle, bundle);
                // The type 1 document list has no .rar or .zip, unlike the single-link handlers,
                // so those endings reach showchoice here.
                if (type == 1) {
                    final String vaule = adapter.getDataList().get(position).toString();
                    if ((vaule.endsWith(".word") || vaule.endsWith(".doc") || vaule.endsWith(".docx") || vaule.endsWith(".excel")
                            || vaule.endsWith(".xls") || vaule.endsWith(".bmp") || vaule.endsWith(".ppt") || vaule.endsWith(".pps")
                            || vaule.endsWith(".gif") || vaule.endsWith(".jpeg") ||
                            vaule.endsWith(".pdf"))) {
                        Intent intent = new Intent(mContext, PdfAct.class);
                        intent.putExtra("time_type", "db");
                        intent.putExtra("title", dbtitle);
                        intent.putExtra("url", adapter.getDataList().get(position));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else if (vaule.endsWith(".png") || vaule.endsWith(".jpg")) {
                        Intent intent = new Intent(mContext, ImagViewBigActivity.class);
                        intent.putExtra("img", vaule);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        showchoice(adapter.getDataList().get(position));
                    }
                } else {
                    // This path sends no time_type extra, unlike the type 1 branch.
                    Intent intent = new Intent(mContext, PdfAct.class);
                    intent.putExtra("url", vaule);
                    intent.putExtra("title", dbtitle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the label/url list for martindale rows: list supplies the displayed labels, and blist
     * supplies the target of the row at the same index. Only VIP grade 4 can open a target, and
     * any other grade gets the contract popup. No divider is added here.
     */
    private void initLRecy02(LRecyclerView recyclerView, final List<String> list, final List<String> blist) {
        final Instrumentitemadapter adapter = new Instrumentitemadapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        adapter.setDataList(list);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (App.app.getUserInfo().getVip_grade() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("详情页", new StringBuffer(dbtitle).append("_附件").toString());
                    mFirebaseAnalytics.logEvent(dbtitle, bundle);
                    // The tapped row's url is routed by extension just as type 1 rows are in
                    // initLRecy.
                    final String vaule = blist.get(position).toString();
                    if ((vaule.endsWith(".word") || vaule.endsWith(".doc") || vaule.endsWith(".docx") || vaule.endsWith(".excel")
                            || vaule.endsWith(".xls") || vaule.endsWith(".bmp") || vaule.endsWith(".ppt") || vaule.endsWith(".pps")
                            || vaule.endsWith(".gif") || vaule.endsWith(".jpeg") ||
                            vaule.endsWith(".pdf"))) {
                        Intent intent = new Intent(mContext, PdfAct.class);
                        intent.putExtra("time_type", "db");
                        intent.putExtra("title", dbtitle);
                        intent.putExtra("url", blist.get(position).toString());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else if (vaule.endsWith(".png") || vaule.endsWith(".jpg")) {
                        Intent intent = new Intent(mContext, ImagViewBigActivity.class);
                        intent.putExtra("img", vaule);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        showchoice(blist.get(position));
                    }
                } else {
                    PopContractVipShow.popshow(activity);
                }


            }
        });

    }

    /**
     * Shows the rows parsed in rxtext mode 5 through Instrumentitemadapter2, which receives the
     * activity, dbtitle and href. No click listener is attached to the wrapper here.
     */
    private void initLRecy03(LRecyclerView recyclerView, ArrayList<HashMap<String, String>> list) {
        final Instrumentitemadapter2 instrumentadapter2 = new Instrumentitemadapter2(activity, dbtitle, href);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(instrumentadapter2);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        instrumentadapter2.setDataList(list);
    }

    /**
     * 点击查阅监听事件
     */
    private void onviewclistenr(View view, final String key) {

        // The tap logs key plus "_查看" as a value under the dbtitle event. It then opens PopVipShow
        // with the list page as source and with cancel and open labels built from key.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("详情页", new StringBuffer(key).append("_查看").toString());
                mFirebaseAnalytics.logEvent(dbtitle, bundle);
                PopVipShow.popshow(activity, mFirebaseAnalytics, dbtitle, "列表页", new StringBuffer(key).append("_查看_取消").toString(),
                        new StringBuffer(key).append("_查看_立即开通").toString());


            }
        });
    }

    /**
     * Puts the contract popup on a view. Unlike the other two listener helpers, this tap logs no
     * analytics event.
     */
    private void onviewclistenr2(View view) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                PopContractVipShow.popshow(activity);


            }
        });
    }

    /**
     * Works like onviewclistenr, but the popup comes from PopContractVipShow.popshow2 with the
     * detail page as source and the key passed through unchanged.
     */
    private void onviewclistenr3(View view, final String key) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("详情页", new StringBuffer(key).append("_查看").toString());
                mFirebaseAnalytics.logEvent(dbtitle, bundle);
                PopContractVipShow.popshow2(activity, mFirebaseAnalytics, dbtitle, "详情页", key);
            }
        });
    }

    /**
     * Asks before saving the image at url. Confirming starts a new thread that first posts message
     * 2 for the start toast, then fetches the bitmap with LogUtils.returnBitMap and writes it with
     * saveImageToPhotos, keeping that work off the thread that handled the tap.
     */
    private void popshow(final String url) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        final PopWindow popWindow = new PopWindow.Builder(activity).setStyle(PopWindow.PopWindowStyle.PopAlert).
                setView(view).setIsShowCircleBackground(true).create();
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText("是否保存图片到相册！");
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_comfir.setText("保存");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //保存图片
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        mHandler.obtainMessage(2).sendToTarget();
                        Bitmap bp = LogUtils.returnBitMap(url);

                        saveImageToPhotos(activity, bp);
                    }
                }).start();
                // The pop-up closes at once without waiting for the save. The result arrives later
                // as a toast through mHandler.
                popWindow.dismiss();
            }
        });


        popWindow.show();

    }

    /**
     * Created when the adapter is constructed, so it is bound to the constructing thread's looper.
     * Its toasts appear there even though saveImageToPhotos posts from a worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SAVE_SUCCESS:
                    ToastUtils.showShort(mContext, "图片保存成功,请到相册查找");
                    break;
                case SAVE_FAILURE:
                    ToastUtils.showShort(mContext, "图片保存失败,请稍后再试...");
                    break;
                case 2:
                    ToastUtils.showShort(mContext, "开始保存图片...,请勿继续点击！");
                    break;
            }
        }
    };

    /**
     * Writes bmp as a JPEG at quality 100 into a folder under external storage, then broadcasts a
     * media scan for the file so the gallery picks it up. It reports through mHandler:
     * SAVE_FAILURE if the file cannot be opened or written, and SAVE_SUCCESS after the broadcast.
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {


        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "示例app2.0");
        // mkdir creates only this last folder level. If the folder still does not exist
        // afterwards, opening the stream throws FileNotFoundException and SAVE_FAILURE is posted.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current time in milliseconds, so a time of 1234 would give 1234.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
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
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();

    }

    /**
     * Asks how to open a URL that is not a recognised document or image. The pop_alert_tip buttons
     * are relabelled. The cancel button opens the page in CommonWebAct inside the app, and the
     * confirm button hands it to another app with ACTION_VIEW.
     */
    private void showchoice(final String url) {

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        final PopWindow popWindow = new PopWindow.Builder(activity).setStyle(PopWindow.PopWindowStyle.PopAlert).
                setView(view).setIsShowCircleBackground(true).create();
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText("请选择打开网页方式");
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_cancel.setText("本应用打开");
        tv_comfir.setText("浏览器打开");
        tv_cancel.setTextColor(activity.getResources().getColor(R.color.maintain_color));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The in-app choice logs a fixed value, while the browser choice below prefixes
                // its value with dbtitle.
                Bundle bundle = new Bundle();
                bundle.putString("详情页", "附件_本应用打开");
                mFirebaseAnalytics.logEvent(dbtitle, bundle);
                Intent intent = new Intent(mContext, CommonWebAct.class);
                intent.putExtra("time_type", "db");
                LogUtil.e("url" + url);
                intent.putExtra("url", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                popWindow.dismiss();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("详情页", new StringBuffer(dbtitle).append("附件_浏览器打开").toString());
                mFirebaseAnalytics.logEvent(dbtitle, bundle);
                // Parsing and starting share one try block. A URL that no installed app can handle
                // shows the bad-address toast instead of crashing, and the pop-up closes on both
                // paths.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    popWindow.dismiss();
                } catch (Exception e) {
                    ToastUtils.showShort(mContext, "地址有误，无法打开");
                    popWindow.dismiss();
                }
            }
        });
        popWindow.show();

    }

}
