/*
 * Binds each InstrumentDataBaseDetilsModel02 to item_instrument_detils as a key label plus a
 * value, shown as plain text, a tappable link, a nested list of links, rich text, or HTML in a web
 * view. onBindItemHolder picks the way by testing in order: whether the field name appears in
 * detailst, whether getFileurl() is set, whether getUrl() is non-empty, whether getRxtext() is
 * set, and whether href is set; otherwise it falls back to plain text. initLRecy and initLRecy02
 * build the nested lists, each giving the inner LRecyclerView a fresh Instrumentitemadapter and a
 * tap handler that opens PdfAct or CommonWebAct. detailst and href are adapter-wide values read on
 * every bind, so a change affects only rows bound after it.
 */
package com.valderel.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.base.PopVipShow;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.Instrumentitemadapter;
import com.valderel.android.ui.danbiao_databse.preview.PdfAct;
import com.valderel.android.util.ImagViewBigActivity;
import com.valderel.android.wight.RichWeview;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterInstrumentDetils extends ListBaseAdapter<InstrumentDataBaseDetilsModel02> {
    private List<InstrumentDataBaseModel.DataBean.InfoconfBean> list;
    private Activity activity;
    /**
     * Template passed to String.format with the prepared body as its single %s. The body style
     * justifies the text and removes the default margin.
     */
    private static final String WEBVIEW_CONTENT = "<html><body style=\"text-align:justify;margin:0;\">%s</body></html>";
    public String getDetailst() {
        return detailst;
    }

    public void setDetailst(String detailst) {
        this.detailst = detailst;
    }

    /**
     * Each row's field name is searched for in this text with indexOf, so a plain substring match
     * decides whether the field is restricted. For example, "abc,def" also restricts a field named
     * "bc". Null turns the check off.
     */
    private String detailst;
    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    /**
     * Only the value "martindale" changes how rows are shown. Any other non-null value ends in
     * plain text, the same as null when no earlier branch applies.
     */
    private String href;

    public AdapterInstrumentDetils(Context context) {
        super(context);
    }

    public AdapterInstrumentDetils(Context context, List<InstrumentDataBaseModel.DataBean.InfoconfBean> list) {
        super(context);
        this.list = list;
    }

    /**
     * The Activity is set only by this constructor and the one taking a Context and an Activity.
     * It is the argument later handed to PopVipShow.popshow when a restricted value is tapped.
     */
    public AdapterInstrumentDetils(Context context, List<InstrumentDataBaseModel.DataBean.InfoconfBean> list, Activity activity) {
        super(context);
        this.list = list;
        this.activity = activity;
    }

    public AdapterInstrumentDetils(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_instrument_detils;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_vaule = holder.getView(R.id.tv_vaule);
        final RichWeview webView = holder.getView(R.id.webView);
        final LRecyclerView recResultList = holder.getView(R.id.item_recycle);
        final InstrumentDataBaseDetilsModel02 item = getDataList().get(position);
        tv_name.setText(item.getKey());
        // The holder may have shown another row before, so the web view is hidden and any old
        // listener dropped first. Only the non-"1" rich-text branch makes the web view visible
        // again, and only some branches set a new listener.
        webView.setVisibility(View.GONE);
        tv_vaule.setOnClickListener(null);

        // Branch order decides precedence: a restricted field wins over any link or rich-text
        // setting, and a non-null getFileurl() wins over the getUrl() handling further down. When
        // getUrl() is empty, the getFileurl() branch sets no value text at all.
        if (getDetailst() != null && getDetailst().indexOf(item.getField()) != -1) {
            // field restricted to members: clicking shows the VIP popup
            List<String> a = new ArrayList<>();
            // An empty list clears any rows the nested list kept from an earlier binding of this
            // holder. Type 0 is never used with rows, so no tap action can fire.
            initLRecy(recResultList, 0, "", a);
            tv_vaule.setText("会员查看");
            tv_vaule.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
            tv_vaule.setEnabled(true);
            tv_vaule.setTextIsSelectable(false);
            onviewclistenr(tv_vaule);
        } else if (item.getFileurl() != null) {
            if (!item.getUrl().equals("")) {
                // getUrl() acts as a mode code. "1" is a single link, "2" is a list of links split
                // from the value, "3" is a link built from getUri() plus the value, and "4" is a
                // list whose rows all open getUri() plus the whole value. Any other code shows
                // plain text.
                switch (item.getUrl()) {
                    case "1":
                        // A null or empty value blanks the text and disables the view so it takes
                        // no taps. No nested rows are set in this case.
                        if (item.getVaule() == null || item.getVaule().equals("")) {
                            tv_vaule.setText("");
                            tv_vaule.setEnabled(false);
                        } else {
                            tv_vaule.setTextIsSelectable(false);
                            tv_vaule.setText(item.getVaule());
                            tv_vaule.setEnabled(true);
                            tv_vaule.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
                            tv_vaule.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final Intent intent;
                                    // The file-type test looks only at the value's ending, yet the
                                    // url passed on is getFileurl(). For example, value
                                    // "report.pdf" opens PdfAct with the file url, while value
                                    // "report" opens CommonWebAct with that same url.
                                    if (item.getVaule().endsWith(".word") || item.getVaule().endsWith(".doc") || item.getVaule().endsWith(".excel") || item.getVaule().endsWith(".xls") || item.getVaule().endsWith(".jpg") || item.getVaule().endsWith(".bmp") || item.getVaule().endsWith(".ppt") || item.getVaule().endsWith(".pps") || item.getVaule().endsWith(".gif") || item.getVaule().endsWith(".jpeg") || item.getVaule().endsWith(".pdf") || item.getVaule().endsWith(".rar") || item.getVaule().endsWith(".zip")) {
                                        intent = new Intent(mContext, PdfAct.class);
                                        intent.putExtra("time_type", "db");
                                    } else {
                                        intent = new Intent(mContext, CommonWebAct.class);
                                        intent.putExtra("time_type", "db");
                                    }
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext
                                    // is not an Activity, such as an application context.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("url", item.getFileurl());
                                    mContext.startActivity(intent);
                                }
                            });

                            List<String> a = new ArrayList<>();
                            initLRecy(recResultList, 0, "", a);
                        }
                        break;
                    case "2":
                        String fengefu = item.getFengefu();

                        if (item.getVaule() == null || item.getVaule().equals("")) {
                            tv_vaule.setText("");
                            tv_vaule.setEnabled(false);
                            tv_vaule.setTextIsSelectable(false);
                        } else {
                            // String.split reads getFengefu() as a regular expression and drops
                            // trailing empty pieces. For example, "a.pdf;b.pdf;" with ";" gives
                            // two rows, while a separator such as "." or "|" would act as a regex
                            // symbol.
                            String[] sourceStrArray = item.getVaule().split(fengefu);

                            List<String> stringB = Arrays.asList(sourceStrArray);
                            // With type 1, each nested row opens its own text as the url, sent to
                            // PdfAct or CommonWebAct by its ending in initLRecy.
                            initLRecy(recResultList, 1, "", stringB);
                            recResultList.setVisibility(View.VISIBLE);

                        }


                        break;
                    case "3":
                        if (item.getUrl() != null) {
                            // The link is offered only when both getUri() and the value are
                            // non-empty. Otherwise the text is blanked and disabled.
                            if (item.getUri().equals("")) {
                                tv_vaule.setText("");
                                tv_vaule.setEnabled(false);
                            } else {
                                if (item.getVaule().equals("")) {
                                    tv_vaule.setText("");
                                    tv_vaule.setEnabled(false);
                                } else {
                                    tv_vaule.setText(item.getVaule());
                                    tv_vaule.setEnabled(true);
                                    tv_vaule.setTextIsSelectable(false);
                                    tv_vaule.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
                                    tv_vaule.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(mContext, PdfAct.class);
                                            // The opened address is plain concatenation, so
                                            // getUri() has to carry any trailing separator. For
                                            // example, "files/" plus "a.pdf" gives "files/a.pdf".
                                            intent.putExtra("url", item.getUri() + item.getVaule());
                                            LogUtil.i("jdoe", "pdfurl=" + item.getFileurl());
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                }
                            }
                        } else {
                            tv_vaule.setText("");
                            tv_vaule.setEnabled(false);
                        }
                        List<String> a = new ArrayList<>();
                        initLRecy(recResultList, 0, "", a);
                        break;
                    case "4":
                        String fengefu1 = item.getFengefu();
                        // Same rule as mode "3": rows appear only when both getUri() and the value
                        // are non-empty.
                        if (item.getUri().equals("")) {
                            tv_vaule.setText("");
                            tv_vaule.setEnabled(false);
                        } else {
                            if (item.getVaule().equals("")) {
                                tv_vaule.setText("");
                                tv_vaule.setEnabled(false);
                            } else {
                                String[] sourceStrArray = item.getVaule().split(fengefu1);
                                List<String> stringB = Arrays.asList(sourceStrArray);
                                recResultList.setVisibility(View.VISIBLE);
                                // Every row gets the same url: getUri() plus the unsplit value.
                                // For example, uri "files/" and value "a.pdf;b.pdf" split on ";"
                                // show rows "a.pdf" and "b.pdf", and tapping either opens
                                // "files/a.pdf;b.pdf" in PdfAct.
                                initLRecy(recResultList, 2, item.getUri() + item.getVaule(), stringB);
                            }
                        }
                        break;
                    // Any code other than "1" to "4" shows the value as plain text in c_33 and
                    // clears the nested list.
                    default:
                        List<String> ab = new ArrayList<>();
                        initLRecy(recResultList, 0, "", ab);
                        tv_vaule.setText(item.getVaule());
                        tv_vaule.setTextColor(mContext.getResources().getColor(R.color.c_33));

                        break;
                }
            }

        } else if (!item.getUrl().equals("")) {
            switch (item.getUrl()) {
                case "1":
                    if (item.getVaule() == null || item.getVaule().equals("")) {
                        tv_vaule.setText("");
                        tv_vaule.setEnabled(false);
                    } else {
                        tv_vaule.setTextIsSelectable(false);
                        tv_vaule.setText(item.getUrlname());
                        tv_vaule.setEnabled(true);
                        tv_vaule.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
                        tv_vaule.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent;
                                if (item.getVaule().endsWith(".word") || item.getVaule().endsWith(".doc") || item.getVaule().endsWith(".excel") || item.getVaule().endsWith(".xls") || item.getVaule().endsWith(".jpg") || item.getVaule().endsWith(".bmp") || item.getVaule().endsWith(".ppt") || item.getVaule().endsWith(".pps") || item.getVaule().endsWith(".gif") || item.getVaule().endsWith(".jpeg") || item.getVaule().endsWith(".pdf") || item.getVaule().endsWith(".rar") || item.getVaule().endsWith(".zip")) {
                                    intent = new Intent(mContext, PdfAct.class);
                                    intent.putExtra("time_type", "db");
                                } else {
                                    intent = new Intent(mContext, CommonWebAct.class);
                                    intent.putExtra("time_type", "db");
                                }
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("url", item.getVaule());
                                mContext.startActivity(intent);
                            }
                        });
                        List<String> a = new ArrayList<>();
                        initLRecy(recResultList, 0, "", a);
                    }
                    break;
                // Same as mode "2" in the getFileurl() branch: the rows come from the split value
                // and each row opens its own text.
                case "2":
                    String fengefu = item.getFengefu();

                    if (item.getVaule() == null || item.getVaule().equals("")) {
                        tv_vaule.setText("");
                        tv_vaule.setEnabled(false);
                        tv_vaule.setTextIsSelectable(false);

                    } else {
                        String[] sourceStrArray = item.getVaule().split(fengefu);

                        List<String> stringB = Arrays.asList(sourceStrArray);

                        initLRecy(recResultList, 1, "", stringB);
                        recResultList.setVisibility(View.VISIBLE);

                    }

                    break;
                case "3":
                    if (item.getUrl() != null) {
                        if (item.getUri().equals("")) {
                            tv_vaule.setText("");
                            tv_vaule.setEnabled(false);
                        } else {
                            if (item.getVaule().equals("")) {
                                tv_vaule.setText("");
                                tv_vaule.setEnabled(false);
                            } else {
                                // Shows getUrlname(), while a tap still opens getUri() plus the
                                // value. Unlike the getFileurl() branch, this one also passes
                                // time_type.
                                tv_vaule.setText(item.getUrlname());
                                tv_vaule.setEnabled(true);
                                tv_vaule.setTextIsSelectable(false);
                                tv_vaule.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
                                tv_vaule.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, PdfAct.class);
                                        intent.putExtra("time_type", "db");
                                        intent.putExtra("url", item.getUri() + item.getVaule());
                                        LogUtil.i("jdoe", "pdfurl=" + item.getUri() + item.getVaule());
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);
                                    }
                                });
                            }
                        }
                    } else {
                        tv_vaule.setText("");
                        tv_vaule.setEnabled(false);
                    }
                    List<String> a = new ArrayList<>();
                    initLRecy(recResultList, 0, "", a);
                    break;
                case "4":
                    String fengefu1 = item.getFengefu();
                    if (item.getUri().equals("")) {
                        tv_vaule.setText("");
                        tv_vaule.setEnabled(false);
                    } else {
                        if (item.getVaule().equals("")) {
                            tv_vaule.setText("");
                            tv_vaule.setEnabled(false);
                        } else {
                            String[] sourceStrArray = item.getVaule().split(fengefu1);
                            List<String> stringB = Arrays.asList(sourceStrArray);
                            recResultList.setVisibility(View.VISIBLE);
                            initLRecy(recResultList, 2, item.getUri() + item.getVaule(), stringB);
                        }
                    }
                    break;
                default:
                    List<String> ab = new ArrayList<>();
                    initLRecy(recResultList, 0, "", ab);
                    tv_vaule.setText(item.getVaule());
                    tv_vaule.setTextColor(mContext.getResources().getColor(R.color.c_33));

                    break;
            }
        } else if (item.getRxtext() != null) {
            if (item.getRxtext().equals("1")) {
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                // Quotes, carriage returns, tabs and newlines are removed before Gson quotes the
                // string, and substring(1, length-1) then strips the two quotes toJson adds. For
                // example, value <p>a</p> gives JSON "<p>a</p>" and markup <p>a</p>. Any backslash
                // in the value comes back doubled, because toJson escapes it.
                String json = gson.toJson(item.getVaule().toString().replaceAll("\\\"", "").replaceAll("\\r", "").replaceAll("\\t", "").replaceAll("\\n", ""));


                RichText.initCacheDir(mContext);
                LogUtil.e("holder--->" + json.substring(1, json.length() - 1));
                RichText.from(json.substring(1, json.length() - 1)).size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .urlClick(new OnUrlClickListener() {
                            @Override
                            public boolean urlClicked(String url) {
                                Intent intent;
                                // Links inside the rich text open in PdfAct for the listed file
                                // endings and in CommonWebAct otherwise. Any \" left in the url is
                                // removed before it is passed on.
                                if (url.endsWith(".word") || url.endsWith(".doc") || url.endsWith(".excel") || url.endsWith(".xls") || url.endsWith(".jpg") || url.endsWith(".bmp") || url.endsWith(".ppt") || url.endsWith(".pps") || url.endsWith(".gif") || url.endsWith(".jpeg") || url.endsWith(".pdf") || url.endsWith(".rar") || url.endsWith(".zip")) {
                                    intent = new Intent(mContext, PdfAct.class);
                                } else {
                                    intent = new Intent(mContext, CommonWebAct.class);
                                }

                                intent.putExtra("url", url.replace("\\\"", ""));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                                return true;
                            }

                        }).imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        // Opens the tapped image, picked from imageUrls by the index RichText
                        // passes in.
                        Intent intent = new Intent(mContext, ImagViewBigActivity.class);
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
                        // Each image is sized to its own reported width and height. The other
                        // callbacks leave the holder as RichText set it.
                        holder.setWidth(imageWidth);
                        holder.setHeight(imageHeight);

                    }

                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {

                    }

                    @Override
                    public void onFailure(ImageHolder holder, Exception e) {

                    }
                }).scaleType(3)
                        .into(tv_vaule);
            } else {

                webView.setVisibility(View.VISIBLE);
                Gson gson = new GsonBuilder()
                        .disableHtmlEscaping()
                        .create();
                // Same cleaning and quoting as the rich-text path above, so the markup reaches the
                // web view as one line.
                String json = gson.toJson(item.getVaule().toString().replaceAll("\\\"", "").replaceAll("\\r", "").replaceAll("\\t", "").replaceAll("\\n", ""));
                // At least one character of content is needed. The JSON for an empty value is
                // "\"\"", length 2, and is skipped.
                if (json.length()>2) {
                    // Keeps characters 1 to length-2 inclusive, which drops both quotes. Value
                    // "abc" gives JSON of length 5 and body "abc".
                    webView.loadDataWithBaseURL(null, String.format(WEBVIEW_CONTENT, json.substring(1, json.length() - 1).replace("\\\"", "")), "text/html", "utf-8", null);
                }
            }
        }else if (getHref()!=null){
            // Only the fields zwxq and ywxq of a "martindale" row are parsed as JSON. All other
            // fields show plain text.
            if (getHref().equals("martindale")){
                if (item.getField().equals("zwxq")||item.getField().equals("ywxq")){
                    JSONObject jsonObject = null;
                    try {
                        // The value must be an object with "label" and "url" arrays, and labels
                        // pair with urls by index. A missing key or malformed JSON is caught and
                        // printed, and the value is then shown as plain text.
                        jsonObject = new JSONObject(item.getVaule());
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
                        // The nested list is shown only when both arrays have entries. With
                        // {"label":[],"url":[]}, neither the nested list nor the value text is set
                        // on this path.
                        if (labellist.size()>0&&urllist.size()>0){
                            recResultList.setVisibility(View.VISIBLE);
                            // Rows show the labels, and a tap at index i opens url entry i.
                            initLRecy02(recResultList,labellist,urllist);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        initLRecy(recResultList, 0, "", new ArrayList<String>());
                        // A value that is not such a JSON object, for example ordinary prose, is
                        // shown unchanged as plain text.
                        tv_vaule.setText(item.getVaule());
                        tv_vaule.setTextColor(mContext.getResources().getColor(R.color.c_33));
                    }
                }else {
                    List<String> ab = new ArrayList<>();
                    initLRecy(recResultList, 0, "", ab);
                    tv_vaule.setText(item.getVaule());
                    tv_vaule.setTextColor(mContext.getResources().getColor(R.color.c_33));
                }
            } else {
                List<String> ab = new ArrayList<>();
                initLRecy(recResultList, 0, "", ab);
                tv_vaule.setText(item.getVaule());
                tv_vaule.setTextColor(mContext.getResources().getColor(R.color.c_33));
            }
        }else {
            List<String> ab = new ArrayList<>();
            initLRecy(recResultList, 0, "", ab);
            tv_vaule.setText(item.getVaule());
            tv_vaule.setTextColor(mContext.getResources().getColor(R.color.c_33));
        }
    }

    /**
     * Gives the nested list a fresh Instrumentitemadapter holding alist, with pull-to-refresh and
     * load-more turned off. type picks the tap action: 1 opens the tapped row's own text, and any
     * other value opens vaule in PdfAct. For example, type 2 with vaule "files/a.pdf" opens that
     * address whichever row is tapped.
     */
    private void initLRecy(LRecyclerView recResultList, final int type, final String vaule, List<String> alist) {
        final Instrumentitemadapter adapter = new Instrumentitemadapter(mContext);
        recResultList.setLayoutManager(new LinearLayoutManager(mContext));
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.height_1)
                .setColorResource(R.color.c_ef_ff)
                .build();
        // The LRecyclerView is reused across bindings and item decorations add up. Adding the
        // divider only while none is attached keeps one divider instead of one more per bind.
        if (recResultList.getItemDecorationCount() == 0) {
            recResultList.addItemDecoration(divider);
        }
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recResultList.setAdapter(mLRecyclerViewAdapter);
        recResultList.setPullRefreshEnabled(false);
        recResultList.setLoadMoreEnabled(false);
        adapter.setDataList(alist);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (type == 1) {
                    String vaule = adapter.getDataList().get(position).toString();
                    final Intent intent;
                    // This ending list has no .rar or .zip, so such rows open in CommonWebAct,
                    // unlike the single-link tap handlers in onBindItemHolder.
                    if (vaule.endsWith(".word") || vaule.endsWith(".doc") || vaule.endsWith(".excel") || vaule.endsWith(".xls") || vaule.endsWith(".jpg") || vaule.endsWith(".bmp") || vaule.endsWith(".ppt") || vaule.endsWith(".pps") || vaule.endsWith(".gif") || vaule.endsWith(".jpeg") || vaule.endsWith(".pdf")) {
                        intent = new Intent(mContext, PdfAct.class);
                        intent.putExtra("time_type", "db");
                    } else {
                        intent = new Intent(mContext, CommonWebAct.class);
                        intent.putExtra("time_type", "db");
                    }
                    intent.putExtra("url", adapter.getDataList().get(position).toString());

                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, PdfAct.class);
                    intent.putExtra("url", vaule);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent); //pdf在线查看
                }


            }
        });

    }

    /**
     * 马丁代尔 label recy
     *
     *
     * @param recResultList01
     * @param alist
     * @param blist
     */
    private void initLRecy02(LRecyclerView recResultList01, final List<String> alist, final List<String> blist) {
        // Unlike initLRecy, no divider is added. The shown text and the opened address come from
        // two parallel lists: alist at index i is the label, and blist at index i is the address.
        final Instrumentitemadapter adapter = new Instrumentitemadapter(mContext);
        recResultList01.setLayoutManager(new LinearLayoutManager(mContext));

        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recResultList01.setAdapter(mLRecyclerViewAdapter);
        recResultList01.setPullRefreshEnabled(false);
        recResultList01.setLoadMoreEnabled(false);
        adapter.setDataList(alist);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                String vaule = blist.get(position).toString();
                final Intent intent;
                // Same ending test as initLRecy, so .rar and .zip addresses go to CommonWebAct.
                if (vaule.endsWith(".word") || vaule.endsWith(".doc") || vaule.endsWith(".excel") || vaule.endsWith(".xls") || vaule.endsWith(".jpg") || vaule.endsWith(".bmp") || vaule.endsWith(".ppt") || vaule.endsWith(".pps") || vaule.endsWith(".gif") || vaule.endsWith(".jpeg") || vaule.endsWith(".pdf")) {
                    intent = new Intent(mContext, PdfAct.class);
                    intent.putExtra("time_type", "db");
                } else {
                    intent = new Intent(mContext, CommonWebAct.class);
                    intent.putExtra("time_type", "db");
                }
                intent.putExtra("url", blist.get(position).toString());
                mContext.startActivity(intent);



            }
        });

    }
    /**
     * Taps call PopVipShow.popshow with the activity field, which stays null unless one of the
     * constructors taking an Activity set it.
     */
    private void onviewclistenr(View view){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopVipShow.popshow(activity);
            }
        });
    }
}
