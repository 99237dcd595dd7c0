/*
 * Binds rows of JSON objects into one shared item layout. Each row shows either as an
 * advertisement banner or as a data record whose cells are built at bind time from that row's own
 * "tableconf" column list. A column's sort value sends it to one of five slots spread over three
 * containers (li_sort, li_1, rl_3). Its rule value decides whether the real field value appears or
 * a fixed suffix text whose click opens PopVipShow.popshow with the stored activity. Created
 * TextViews get ids from letterToNumber, so a recycled holder can find and reuse them and
 * RelativeLayout rules can point at siblings. Clicking a data row opens a detail screen chosen
 * from href. setBaseModel must be called before any non-ad row is bound, and setHerf before any
 * data row is clicked, since those paths dereference the fields without null checks.
 */
package com.valderel.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.base.App;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.base.PopVipShow;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstructShuomingShuDetilsAct;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsAct;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsAct02;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DrugHechengDetialAct;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DuoBiaoDetilsAct;
import com.valderel.android.ui.news_detail.NewDetailAct;
import com.valderel.android.util.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields set through the setters are read inside click listeners at click time, not copied at bind
 * time. Changing href, dbtitle, allhref or baseModel after rows are bound therefore changes what
 * later clicks launch, without any rebind.
 */
public class AdapterInstrumentlist extends ListBaseAdapter<JSONObject> {
    /**
     * Passed as the "dbtitle" extra by every branch of the row click that launches a screen. It
     * stays null if setDbtitle was never called.
     */
    private String dbtitle;
    /**
     * Read at bind time only when text_1 and text_2 exist without text_06 and text_1 is 20
     * characters or fewer. At click time it picks both the default screen class and the switch
     * branch. A null value throws NullPointerException in either place.
     */
    private String href;
    /**
     * Forwarded only by the default branch of the row click, and only when non-null.
     */
    private String allhref;
   /**
    * Package-private. Bind reads getData().getNorules().getList() for every non-ad row, and clicks
    * read its infoconf and norules detail. A null value throws NullPointerException, which neither
    * JSON catch handles.
    */
   InstrumentDataBaseModel baseModel;
    /**
     * Kept apart from the Context given to the base class, because PopVipShow.popshow is called
     * with this Activity.
     */
    private Activity activity;

    /**
     * The row click uses this getter as its null check before adding the "allhref" extra.
     */
    public String getAllhref() {
        return allhref;
    }

    public void setAllhref(String allhref) {
        this.allhref = allhref;
    }

    /**
     * Stores the key used by both the bind-time layout check and the row click routing.
     */
    public void setHerf(String href) {

        this.href = href;
    }

    public void setDbtitle(String dbtitle) {
        this.dbtitle = dbtitle;
    }

    /**
     * Supplies the screen-wide configuration shared by every row, unlike "tableconf", which comes
     * from each row's JSON.
     */
    public void setBaseModel(InstrumentDataBaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * The Context goes to the base class, which provides mContext used for colors, Picasso and
     * startActivity. The Activity is only for the member popup.
     */
    public AdapterInstrumentlist(Context context, Activity activity) {
        super(context);

        this.activity = activity;

    }

    /**
     * Ad rows and data rows share this one layout. Bind toggles visibility, so a recycled view can
     * switch from one kind to the other.
     */
    @Override
    public int getLayoutId() {
        // The returned layout must contain every id that onBindItemHolder looks up, including
        // rl_3, rl_ad, li_sort, liner_00, danbiao_view, li_1, iv_advertising and iv_close.
        return R.layout.item_layout;
    }

    /**
     * Builds one row. A non-empty "ad_img" selects the banner path. Otherwise each tableconf
     * column is turned into a TextView that is reused by id or newly created, li_sort is
     * rearranged from whichever of text_1, text_2 and text_06 exist, and a row click listener is
     * attached. Containers keep children added by earlier binds of the same recycled holder, so
     * most steps look up an existing view before adding one.
     */
    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // position indexes the adapter's current data list. Listeners created below capture this
        // same position value.
        final JSONObject item = getDataList().get(position);

        // li_sort, li_1 and rl_3 receive TextViews added in code, and those children survive when
        // the holder is rebound. That is why the column code calls findViewById with the
        // field-derived id before creating a new view.
        RelativeLayout rl_3 = holder.getView(R.id.rl_3);
        RelativeLayout rl_ad = holder.getView(R.id.rl_ad);
        RelativeLayout li_sort = holder.getView(R.id.li_sort);
        LinearLayout li_00 = holder.getView(R.id.liner_00);
        View danbiao_view = holder.getView(R.id.danbiao_view);
        LinearLayout li_1 = holder.getView(R.id.li_1);
        ImageView iv_ad = holder.getView(R.id.iv_advertising);
        ImageView iv_close = holder.getView(R.id.iv_close);
        // Catches only JSONException. A missing "ad_img" key lands here, and the rest of the bind
        // is skipped, so the row keeps whatever visibility and children its last bind left.
        try {
            // getString throws when the key is absent, so every row object needs "ad_img" present.
            // An empty string selects the data path.
            if (!item.getString("ad_img").equals("")) {
                // Every data part is hidden so a holder last used for a data row shows only the
                // banner.
                rl_3.setVisibility(View.GONE);
                li_sort.setVisibility(View.GONE);
                danbiao_view.setVisibility(View.GONE);
                li_1.setVisibility(View.GONE);
                rl_ad.setVisibility(View.VISIBLE);
                // Loads the banner URL asynchronously into iv_ad. If the load fails, the
                // icon_default drawable is shown instead.
                Picasso.with(mContext).load(item.getString("ad_img")).error(R.drawable.icon_default).into(iv_ad);
                // The listener reads the first entry of App.app's db list ad at click time. Every
                // banner row therefore opens the same ad, whatever the row's own content.
                iv_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Type 2 opens NewDetailAct with article and ad ids. Any other type opens
                        // CommonWebAct on the ad's link.
                        if (App.app.getAdDataBean().getDbListAd().get(0).getType() == 2) {
                            Intent intent = new Intent(mContext, NewDetailAct.class);
                            // aid and adid are turned into Strings here, so the receiving screen
                            // reads them as string extras.
                            intent.putExtra("aid", String.valueOf(App.app.getAdDataBean().getDbListAd().get(0).getArid()));
                            intent.putExtra("adid", String.valueOf(App.app.getAdDataBean().getDbListAd().get(0).getAdid()));
                            // startActivity from a Context that is not an Activity requires this
                            // flag. With it, the launch works whatever kind of Context mContext
                            // is.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, CommonWebAct.class);
                            // A fixed "db" marker passed to the web screen alongside the URL,
                            // title and ad id.
                            intent.putExtra("time_type", "db");
                            intent.putExtra("url", App.app.getAdDataBean().getDbListAd().get(0).getLink());
                            intent.putExtra("title", App.app.getAdDataBean().getDbListAd().get(0).getAdtitle());
                            intent.putExtra("adid", App.app.getAdDataBean().getDbListAd().get(0).getAdid());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    }
                });
                // Dismissing a banner removes the row from the adapter's list itself, not just
                // from view.
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured when this row was bound. notifyDataSetChanged
                        // then rebinds the rows, so the remaining rows receive new positions and
                        // new listeners.
                        getDataList().remove(position);
                        // A full refresh rather than an item-removed notification, so every
                        // visible row is bound again against the shortened list.
                        notifyDataSetChanged();
                    }
                });

            } else {
                // Resets the data layout for a holder that may last have shown a banner.
                // danbiao_view starts hidden and is shown again only when a sort-4 column is
                // bound.
                rl_3.setVisibility(View.VISIBLE);
                danbiao_view.setVisibility(View.GONE);
                rl_ad.setVisibility(View.GONE);
                li_sort.setVisibility(View.VISIBLE);
                li_00.setVisibility(View.VISIBLE);
                li_1.setVisibility(View.VISIBLE);

                // These locals restart as null on every bind. Each records whether its slot got a
                // view during this bind, and the layout block after the switch chooses its
                // arrangement from text_1, text_2 and text_06.
                TextView text_1 = null;
                TextView text_2 = null;
                TextView text_06 = null;
                TextView text_5 = null;
                TextView text_3 = null;
                // Any JSON failure here stops the remaining columns. Control then continues to the
                // row click setup after the catches.
                try {
                List<InstrumentDataBaseModel.DataBean.TableconfBean> tableconfBeans = new ArrayList<>();
                // The column list comes from a JSON string inside the row itself, so different
                // rows can define different columns. A missing "tableconf" key throws
                // JSONException.
                tableconfBeans.addAll(JsonUtils.jsonToArray(item.getString("tableconf"), InstrumentDataBaseModel.DataBean.TableconfBean.class));
                List<InstrumentDataBaseModel.DataBean.NorulesBean.ListBean> norulesBeanList = new ArrayList<>();
                // This is the first read of baseModel in the data path, so a null baseModel fails
                // every non-ad bind here.
                norulesBeanList.addAll(baseModel.getData().getNorules().getList());

                // Columns are processed in list order. A later column with the same sort replaces
                // the slot local set by an earlier one.
                for (
                    int i = 0, size = tableconfBeans.size();
                    i < size; i++) {
                    // The trailing colon is part of the label length used for the color spans
                    // below.
                    String fa_name = tableconfBeans.get(i).getLabel() + ":";
                    String data = "";
                    // A field missing from the row leaves data as "". The label then shows with
                    // nothing after it, or a sort-5 column shows only the currency sign.
                    try {
                        data = item.getString(tableconfBeans.get(i).getField());
                    } catch (Exception e) {
                        e.toString();
                    }

                    // fc is where the label ends and fic where label plus value ends. For example,
                    // label "Name" and data "Abc" give fa_name "Name:", fc = 5 and fic = 8, so one
                    // color covers characters 0 to 5 and another covers 5 to 8.
                    int fc = fa_name.length();
                    int fic = (fa_name + data).length();
                    // sort must be a numeric string. A NumberFormatException is not caught by
                    // either catch. Values other than 1 to 6 match no case, so that column adds no
                    // view.
                    switch (Integer.parseInt(tableconfBeans.get(i).getSort())) {
                        // Sort 1 builds text_1. The view is not attached here, and the layout
                        // block after the switch decides where it goes in li_sort.
                        case 1:
                            // With rule 1 the real value is replaced by the label plus a fixed
                            // suffix. The view becomes a tap target for the member popup.
                            if (tableconfBeans.get(i).getRule() == 1) {
                                data = fa_name + "会员查看";
                                // A new view on every bind, never looked up by id. Any previous
                                // copy in li_sort is discarded when the layout block clears
                                // li_sort.
                                text_1 = new TextView(li_sort.getContext());
                                text_1.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                text_1.setTextSize(14);
                                text_1.setSingleLine(true);
                                SpannableStringBuilder builder1;
                                    builder1 = new SpannableStringBuilder(data);
                                    // The label span ends at fc and the suffix span runs from fc
                                    // to the full length. With "Name:" the c_33 color covers
                                    // characters 0 to 5 and c_ed covers the rest.
                                    builder1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), fc, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                text_1.setText(builder1);
                                text_1.setEllipsize(TextUtils.TruncateAt.END);
                                text_1.setPadding(0, 3, 25, 0);
                                // Attaching the listener also marks the view clickable.
                                onviewclistenr(text_1);

                            } else {
                                // Without rule 1 the title slot shows only the value, without its
                                // label, at size 18 in c_33.
                                text_1 = new TextView(li_sort.getContext());
                                text_1.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                text_1.setTextColor(mContext.getResources().getColor(R.color.c_33));
                                text_1.setTextSize(18);
                                text_1.setSingleLine(true);
                                text_1.setText(data);
                                text_1.setEllipsize(TextUtils.TruncateAt.END);
                                text_1.setPadding(0, 3, 25, 0);

                            }

                            break;
                        // Sort 2 builds text_2. Like text_1, it is attached only by the layout
                        // block, and only when text_1 also exists.
                        case 2:
                            if (tableconfBeans.get(i).getRule() == 1) {
                                data = fa_name + "会员查看";
                                // Member-only badge: the same two-color label and suffix treatment
                                // as the title, at size 14.
                                text_2 = new TextView(li_sort.getContext());
                                text_2.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                text_2.setTextSize(14);
                                text_2.setSingleLine(true);
                                text_2.setPadding(10, 5, 10, 5);
                                SpannableStringBuilder builder2 = new SpannableStringBuilder(data);
                                    builder2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), fc, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                text_2.setText(builder2);
                                onviewclistenr(text_2);
                            } else {
                                // Normal badge: the value alone on the maintain_corner_shape
                                // background.
                                text_2 = new TextView(li_sort.getContext());
                                text_2.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                text_2.setTextSize(14);
                                text_2.setText(data);
                                text_2.setBackgroundResource(R.drawable.maintain_corner_shape);
                                text_2.setTextColor(mContext.getResources().getColor(R.color.white));
                                // setTextAppearance runs after setTextColor, so any text
                                // attributes defined in text_style replace the white color and
                                // size set above.
                                text_2.setTextAppearance(mContext, R.style.text_style);
                                text_2.setSingleLine(true);
                                text_2.setPadding(10, 5, 10, 5);

                            }

                            break;
                        // Sort 3 goes into li_1. The view is reused by id if an earlier bind left
                        // it there, and created otherwise.
                        case 3:
                            if (tableconfBeans.get(i).getRule() == 1) {
                                // The text_3 != null path and the fall-through path repeat the
                                // same lookup, update or create steps. Either way, a column ends
                                // with exactly one view for its id in li_1.
                                if (text_3 != null) {
                                    // A non-null result is a view that an earlier bind of this
                                    // recycled holder added under the same field-derived id.
                                    if (li_1.findViewById(letterToNumber(tableconfBeans.get(i).getField())) != null) {
                                        text_3 = li_1.findViewById(letterToNumber(tableconfBeans.get(i).getField()));
                                        String textgy = fa_name + "会员查看";
                                        SpannableStringBuilder builder3 = new SpannableStringBuilder(textgy);
                                            builder3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            builder3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), fc, textgy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        text_3.setText(builder3);
                                            // Reused views get the popup listener again, because
                                            // the row last bound to them may have cleared it.
                                            onviewclistenr(text_3);

                                        break;
                                    }
                                    // Reached when this field's view is not yet in li_1. The new
                                    // view is then added, so the next bind of this holder finds
                                    // it.
                                    text_3 = new TextView(li_1.getContext());
                                    text_3.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                    String textgy = fa_name + "会员查看";
                                    SpannableStringBuilder builder3 = new SpannableStringBuilder(textgy);
                                        builder3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        builder3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), fc, textgy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    text_3.setTextSize(14);
                                    text_3.setPadding(0, 3, 15, 3);
                                    text_3.setText(builder3);
                                    text_3.setSingleLine(true);
                                    // At most 16 ems wide and one line, so long values are cut off
                                    // with an ellipsis at the end.
                                    text_3.setMaxEms(16);
                                    text_3.setMaxLines(1);
                                    text_3.setEllipsize(TextUtils.TruncateAt.END);

                                    // The params are RelativeLayout ones even though li_1 is a
                                    // LinearLayout, so li_1 keeps only what its own layout params
                                    // support.
                                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                                    li_1.addView(text_3, params1);
                                    onviewclistenr(text_3);
                                    break;
                                }
                                // The first sort-3 column of this bind arrives here with text_3
                                // still null, and runs the same lookup as the branch above.
                                if (li_1.findViewById(letterToNumber(tableconfBeans.get(i).getField())) != null) {
                                    text_3 = li_1.findViewById(letterToNumber(tableconfBeans.get(i).getField()));
                                    String textgy = fa_name + "会员查看";
                                    SpannableStringBuilder builder3 = new SpannableStringBuilder(textgy);
                                        builder3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        builder3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), fc, textgy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    text_3.setText(builder3);
                                    onviewclistenr(text_3);
                                    break;
                                }

                                // A fresh view for a field li_1 has never held, styled the same as
                                // the view created in the branch above.
                                text_3 = new TextView(li_1.getContext());
                                text_3.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                String textgy = fa_name + "会员查看";
                                SpannableStringBuilder builder3 = new SpannableStringBuilder(textgy);
                                    builder3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), fc, textgy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                text_3.setTextSize(14);
                                text_3.setPadding(0, 3, 15, 3);
                                text_3.setText(builder3);
                                text_3.setSingleLine(true);
                                text_3.setMaxEms(16);
                                text_3.setMaxLines(1);
                                text_3.setEllipsize(TextUtils.TruncateAt.END);

                                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                                li_1.addView(text_3, params2);
                                onviewclistenr(text_3);
                            } else {
                                // Non-member sort 3 shows label and value together. The label is
                                // in c_66 and the value in c_33, split at fc and fic.
                                if (text_3 != null) {
                                    if (li_1.findViewById(letterToNumber(tableconfBeans.get(i).getField())) != null) {
                                        text_3 = li_1.findViewById(letterToNumber(tableconfBeans.get(i).getField()));

                                        // Built from the current data, so a reused view always
                                        // shows this row's value and never the previous row's.
                                        String collect_2 = fa_name + data;
                                        SpannableStringBuilder builder4 = new SpannableStringBuilder(collect_2);
                                            builder4.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            builder4.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), fc, fic, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        text_3.setText(builder4);
                                        // Clearing both the listener and clickability undoes the
                                        // popup hook that a member-only row may have left on this
                                        // recycled view.
                                        text_3.setOnClickListener(null);
                                        text_3.setClickable(false);
                                        break;
                                    }
                                    // Newly created views have no listener, so no clearing is
                                    // needed on this path.
                                    text_3 = new TextView(li_1.getContext());
                                    text_3.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                    String collect_2 = fa_name + data;
                                    SpannableStringBuilder builder4 = new SpannableStringBuilder(collect_2);
                                        builder4.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        builder4.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), fc, fic, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    text_3.setTextSize(14);
                                    text_3.setPadding(0, 3, 15, 3);
                                    text_3.setText(builder4);
                                    text_3.setSingleLine(true);
                                    text_3.setMaxEms(16);
                                    text_3.setMaxLines(1);
                                    text_3.setEllipsize(TextUtils.TruncateAt.END);

                                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                                    li_1.addView(text_3, params2);
                                    break;
                                }
                                // Same reuse as above for the first sort-3 column of a bind. The
                                // label, value and span bounds are unchanged.
                                if (li_1.findViewById(letterToNumber(tableconfBeans.get(i).getField())) != null) {
                                    text_3 = li_1.findViewById(letterToNumber(tableconfBeans.get(i).getField()));

                                    String collect_2 = fa_name + data;
                                    SpannableStringBuilder builder4 = new SpannableStringBuilder(collect_2);
                                        builder4.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        builder4.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), fc, fic, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    text_3.setText(builder4);
                                    text_3.setOnClickListener(null);
                                    text_3.setClickable(false);
                                    break;
                                }
                                // Final create path for non-member sort 3. The view keeps size 14
                                // and its ellipsizing, and those settings carry over to later
                                // reuses.
                                text_3 = new TextView(li_1.getContext());
                                text_3.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                String collect_2 = fa_name + data;
                                SpannableStringBuilder builder4 = new SpannableStringBuilder(collect_2);
                                    builder4.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder4.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), fc, fic, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                text_3.setTextSize(14);
                                text_3.setPadding(0, 3, 15, 3);
                                text_3.setText(builder4);
                                text_3.setMaxEms(16);
                                text_3.setMaxLines(1);
                                text_3.setSingleLine(true);
                                text_3.setEllipsize(TextUtils.TruncateAt.END);
                                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                                li_1.addView(text_3, params2);

                            }
                            break;
                        // Sort 4 goes into rl_3, and its presence turns on danbiao_view for this
                        // row.
                        case 4:
                            // Any sort-4 column shows danbiao_view, whatever its rule, so the view
                            // stays hidden only for rows without one.
                            danbiao_view.setVisibility(View.VISIBLE);
                            if (tableconfBeans.get(i).getRule() == 1) {
                                // text_5 is null only until this bind has handled its first sort-4
                                // column. That decides which of the two create paths below is
                                // used.
                                if (text_5 != null) {
                                    if (rl_3.findViewById(letterToNumber(tableconfBeans.get(i).getField())) != null) {
                                        // Reused views keep the size and padding from when they
                                        // were created, and only their text and listener are set
                                        // again.
                                        text_5 = rl_3.findViewById(letterToNumber(tableconfBeans.get(i).getField()));
                                        String textgy = fa_name + "会员查看";
                                        SpannableStringBuilder builder5 = new SpannableStringBuilder(textgy);
                                            builder5.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            builder5.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), fc, textgy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        text_5.setText(builder5);
                                            onviewclistenr(text_5);

                                        break;
                                    }
                                    text_5 = new TextView(rl_3.getContext());
                                    text_5.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                    String textgy = fa_name + "会员查看";
                                    SpannableStringBuilder builder5 = new SpannableStringBuilder(textgy);
                                        builder5.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        builder5.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), fc, textgy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // Sort-4 views are one size smaller, at 13, than the sort-3
                                    // views in li_1.
                                    text_5.setTextSize(13);
                                    text_5.setPadding(0, 5, 15, 3);
                                    text_5.setText(builder5);
                                    text_5.setSingleLine(true);
                                    text_5.setEllipsize(TextUtils.TruncateAt.END);

                                    RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                                    // A second or later sort-4 column of the bind is pinned to
                                    // rl_3's right edge.
                                    rl_3.addView(text_5, params5);
                                        onviewclistenr(text_5);
                                    break;
                                }
                                if (rl_3.findViewById(letterToNumber(tableconfBeans.get(i).getField())) != null) {
                                    text_5 = rl_3.findViewById(letterToNumber(tableconfBeans.get(i).getField()));
                                    String textgy = fa_name + "会员查看";
                                    SpannableStringBuilder builder5 = new SpannableStringBuilder(textgy);
                                        builder5.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        builder5.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), fc, textgy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    text_5.setText(builder5);
                                        onviewclistenr(text_5);

                                    break;
                                }
                                // The first sort-4 view created in a bind is added below with no
                                // layout params. It therefore takes rl_3's default top-left
                                // position, while later ones created in the same bind go to the
                                // right.
                                text_5 = new TextView(rl_3.getContext());
                                text_5.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                String textgy = fa_name + "会员查看";
                                SpannableStringBuilder builder5 = new SpannableStringBuilder(textgy);
                                    builder5.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder5.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), fc, textgy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                text_5.setTextSize(13);
                                text_5.setPadding(0, 5, 15, 3);
                                text_5.setText(builder5);
                                text_5.setSingleLine(true);
                                text_5.setEllipsize(TextUtils.TruncateAt.END);

                                // Added with default RelativeLayout params, so no alignment rule
                                // applies to this view.
                                rl_3.addView(text_5);
                                    onviewclistenr(text_5);

                            } else {
                                // Non-member sort 4 uses plain text, not spans. The whole string
                                // takes the c_66 color set when the view was created.
                                if (text_5 != null) {
                                    if (rl_3.findViewById(letterToNumber(tableconfBeans.get(i).getField())) != null) {
                                        text_5 = rl_3.findViewById(letterToNumber(tableconfBeans.get(i).getField()));
                                        // Concatenated directly, so a missing field shows just
                                        // "Label:".
                                        text_5.setText(fa_name + data);
                                        text_5.setOnClickListener(null);
                                        // Undoes a popup listener left by a member-only row on
                                        // this recycled view.
                                        text_5.setClickable(false);
                                        break;
                                    }
                                    // Created with c_66 and then right-aligned in rl_3, as in the
                                    // member branch.
                                    text_5 = new TextView(rl_3.getContext());
                                    text_5.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                    text_5.setTextColor(mContext.getResources().getColor(R.color.c_66));
                                    text_5.setTextSize(13);
                                    text_5.setPadding(0, 5, 15, 3);
                                    text_5.setText(fa_name + data);
                                    text_5.setSingleLine(true);
                                    text_5.setEllipsize(TextUtils.TruncateAt.END);

                                    RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    rl_3.addView(text_5, params5);
                                    break;
                                }
                                // Lookup for the first sort-4 column of the bind. A found view is
                                // updated in place and not added again.
                                if (rl_3.findViewById(letterToNumber(tableconfBeans.get(i).getField())) != null) {
                                    text_5 = rl_3.findViewById(letterToNumber(tableconfBeans.get(i).getField()));
                                    text_5.setText(fa_name + data);
                                    text_5.setOnClickListener(null);
                                    text_5.setClickable(false);
                                    break;
                                }
                                // The default-position create path for a non-member sort-4 column,
                                // matching the member one above.
                                text_5 = new TextView(rl_3.getContext());
                                text_5.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                text_5.setTextColor(mContext.getResources().getColor(R.color.c_66));
                                text_5.setTextSize(13);
                                text_5.setPadding(0, 5, 15, 3);
                                text_5.setText(fa_name + data);
                                text_5.setSingleLine(true);
                                text_5.setEllipsize(TextUtils.TruncateAt.END);

                                rl_3.addView(text_5);

                            }

                            break;
                        // Sorts 5 and 6 share the text_06 slot in li_sort and differ only in the
                        // currency prefix on non-member values.
                        case 5:
                        case 6:
                            // Unlike sorts 3 and 4, the member branch has no text_06 null check
                            // and goes straight to the lookup by id.
                            if (tableconfBeans.get(i).getRule() == 1) {
                                if (li_sort.findViewById(letterToNumber(tableconfBeans.get(i).getField())) != null) {
                                    // A found view gets the member text and listener again, but
                                    // its style and params stay as they were created.
                                    text_06 = li_sort.findViewById(letterToNumber(tableconfBeans.get(i).getField()));
                                    String textgy = fa_name + "会员查看";
                                    SpannableStringBuilder builder7 = new SpannableStringBuilder(textgy);
                                        builder7.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        builder7.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), fc, textgy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    text_06.setText(builder7);
                                        onviewclistenr(text_06);

                                    break;
                                }
                                text_06 = new TextView(li_sort.getContext());
                                text_06.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                text_06.setTextSize(14);
                                text_06.setSingleLine(true);
                                String textgy = fa_name + "会员查看";
                                SpannableStringBuilder builder7 = new SpannableStringBuilder(textgy);
                                    builder7.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, fc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder7.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), fc, textgy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                text_06.setText(builder7);
                                // Top padding and top margin of 9 each push the value down from
                                // the top edge of li_sort.
                                text_06.setPadding(0, 9, 15, 0);
                                // Called after the spans are set. Span colors apply to the text
                                // itself, so the label and suffix colors survive whatever
                                // text_style sets.
                                text_06.setTextAppearance(mContext, R.style.text_style);
                                RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                params6.setMargins(0, 9, 0, 0);
                                // Pinned to the right edge of li_sort. The layout block may later
                                // remove it and add it again with different margins.
                                li_sort.addView(text_06, params6);
                                    onviewclistenr(text_06);

                            } else {
                                // Non-member sorts 5 and 6 show only the value, without a label,
                                // in maintain_color.
                                if (text_06 != null) {
                                    if (li_sort.findViewById(letterToNumber(tableconfBeans.get(i).getField())) != null) {
                                        text_06 = li_sort.findViewById(letterToNumber(tableconfBeans.get(i).getField()));
                                        // sort is parsed again here because 5 and 6 share this
                                        // case. Only 5 gets the prefix.
                                        if (Integer.parseInt(tableconfBeans.get(i).getSort()) == 5) {
                                            // With data "12", sort 5 displays "￥12" and sort 6
                                            // displays "12".
                                            data = "￥" + data;
                                            text_06.setText(data);
                                        } else {
                                            text_06.setText(data);

                                        }
                                        // Resets a popup listener that a member-only row may have
                                        // left on the reused view.
                                        text_06.setOnClickListener(null);
                                        text_06.setClickable(false);
                                        break;
                                    }
                                    // Created in maintain_color at size 14, then restyled by
                                    // text_style below.
                                    text_06 = new TextView(li_sort.getContext());
                                    text_06.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                    text_06.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
                                    text_06.setTextSize(14);
                                    text_06.setSingleLine(true);
                                    if (Integer.parseInt(tableconfBeans.get(i).getSort()) == 5) {
                                        data = "￥" + data;
                                        text_06.setText(data);
                                    } else {
                                        text_06.setText(data);

                                    }
                                    text_06.setPadding(0, 9, 15, 0);
                                    // Applied after setTextColor, so a color in text_style would
                                    // replace maintain_color.
                                    text_06.setTextAppearance(mContext, R.style.text_style);
                                    RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    params6.setMargins(0, 9, 0, 0);
                                    li_sort.addView(text_06, params6);
                                    break;
                                }
                                // The first non-member sort-5 or sort-6 column of the bind tries
                                // reuse before creating.
                                if (li_sort.findViewById(letterToNumber(tableconfBeans.get(i).getField())) != null) {
                                    text_06 = li_sort.findViewById(letterToNumber(tableconfBeans.get(i).getField()));
                                    if (Integer.parseInt(tableconfBeans.get(i).getSort()) == 5) {
                                        data = "￥" + data;
                                        text_06.setText(data);
                                    } else {
                                        text_06.setText(data);

                                    }
                                    text_06.setOnClickListener(null);
                                    text_06.setClickable(false);
                                    break;
                                }
                                // Create path when li_sort holds no view with this field's id. The
                                // steps match those in the branch above.
                                text_06 = new TextView(li_sort.getContext());
                                text_06.setId(letterToNumber(tableconfBeans.get(i).getField()));
                                text_06.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
                                text_06.setTextSize(14);
                                text_06.setSingleLine(true);
                                if (Integer.parseInt(tableconfBeans.get(i).getSort()) == 5) {
                                    data = "￥" + data;
                                    text_06.setText(data);
                                } else {
                                    text_06.setText(data);

                                }
                                text_06.setPadding(0, 9, 15, 0);
                                text_06.setTextAppearance(mContext, R.style.text_style);
                                RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                params6.setMargins(0, 9, 0, 0);

                                // Added with a right-edge rule and a top margin of 9. A later
                                // layout block pass may reposition it.
                                li_sort.addView(text_06, params6);
                            }
                            break;
                    }

                    // Runs on every loop pass, not once after the loop, so li_sort is rebuilt each
                    // time. The arrangement left after the last column is what shows. Every branch
                    // needs text_1, and without it li_sort stays as the switch left it.
                    if (text_1 != null && text_2 != null && text_06 != null) {
                        // Clearing comes first because text_1, text_2 or text_06 may already be
                        // children of li_sort from an earlier pass or from the switch. addView
                        // throws IllegalStateException for a view that already has a parent.
                        li_sort.removeAllViews();
                        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        // With all three slots present, the value sits lower, with a top margin of
                        // 70, so the title and badge lines can sit above it.
                        params6.setMargins(0, 70, 5, 0);

                        li_sort.addView(text_06, params6);


                        //如果超过20个字符 就变成一行显示
                        if (text_1.getText().length() > 20) {
                            // The length counts everything text_1 shows. For a member-only title
                            // that includes the label and suffix, so a 21-character string takes
                            // this branch and a 20-character one takes the other.
                            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params5.setMargins(0, 9, 15, 0);

                            li_sort.addView(text_2, params5);

                            // An empty badge is hidden rather than showing an empty rounded
                            // background.
                            if (text_2.getText().toString().equals("")) {
                                text_2.setVisibility(View.GONE);

                            }
                            // MATCH_PARENT with LEFT_OF makes the title fill the width up to the
                            // badge's left edge. Ellipsizing then cuts it at that edge.
                            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // The rule refers to text_2 by the id letterToNumber gave it. Sibling
                            // rules resolve only if the ids in li_sort differ.
                            params4.addRule(RelativeLayout.LEFT_OF, text_2.getId());
                            params4.setMargins(0, 5, 15, 0);

                            li_sort.addView(text_1, params4);


                        } else {
                            //否则就  排在一排
                            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Short title: the badge follows right after the title on the same
                            // line.
                            params4.addRule(RelativeLayout.RIGHT_OF, text_1.getId());
                            params4.setMargins(0, 5, 0, 0);
                            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                            // text_1 is added before text_2. RelativeLayout resolves the RIGHT_OF
                            // reference by id, whatever the order the views are added.
                            li_sort.addView(text_1, params5);

                            li_sort.addView(text_2, params4);
                            if (text_2.getText().toString().equals("")) {
                                text_2.setVisibility(View.GONE);
                            }
                        }
                    } else if (text_1 != null && text_06 != null && text_2 == null) {
                        // Title plus value without a badge. The value stays on the title's line
                        // with a top margin of 9.
                        li_sort.removeAllViews();
                        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params6.setMargins(0, 9, 0, 0);

                        li_sort.addView(text_06, params6);

                        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The title spans from the left edge to the value's left edge, so a long
                        // title is ellipsized instead of overlapping the value.
                        params4.addRule(RelativeLayout.LEFT_OF, text_06.getId());
                        params4.setMargins(0, 6, 0, 0);
                        li_sort.addView(text_1, params4);

                    } else if (text_1 != null && text_2 != null && text_06 == null) {
                        // Title plus badge without a value. The same 20-character test chooses the
                        // stacked or the same-line arrangement.
                        li_sort.removeAllViews();

                        // Long title: the badge goes to the right edge and the title fills the
                        // space to its left.
                        if (text_1.getText().length() > 20) {
                            RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params6.setMargins(0, 8, 10, 0);

                            li_sort.addView(text_2, params6);
                            if (text_2.getText().toString().equals("")) {
                                text_2.setVisibility(View.GONE);

                            }
                            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params4.addRule(RelativeLayout.LEFT_OF, text_2.getId());
                            params4.setMargins(0, 5, 0, 0);

                            li_sort.addView(text_1, params4);
                        } else {
                            // href is dereferenced here, so it must be set before a row reaches
                            // this branch. Both branches give the badge the same RIGHT_OF rule and
                            // a top margin of 5.
                            if (href.equals("fdaproducts")) {
                                RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params6.addRule(RelativeLayout.RIGHT_OF, text_1.getId());
                                params6.setMargins(0, 5, 0, 0);

                                li_sort.addView(text_2, params6);
                            } else {
                                RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params6.addRule(RelativeLayout.RIGHT_OF, text_1.getId());
                                params6.setMargins(0, 5, 0, 0);

                                li_sort.addView(text_2, params6);
                            }

                            // The title is pinned left. The badge added above refers to it by id.
                            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            li_sort.addView(text_1, params4);

                            // The empty check runs after addView, so an empty badge is still a
                            // child of li_sort but takes no space.
                            if (text_2.getText().toString().equals("")) {
                                text_2.setVisibility(View.GONE);

                            }


                        }


                    } else if (text_1 != null && text_2 == null && text_06 == null) {
                        // Title only: it is added with default params at li_sort's top-left.
                        li_sort.removeAllViews();

                        li_sort.addView(text_1);

                    }

                }
                } catch (JsonUtils.JsonException e) {
                    // A malformed "tableconf" ends column building for this row, but the row click
                    // listener below is still set.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Set on every data bind, so a recycled holder's listener always uses this bind's
                // position.
                li_00.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;

                        // This intent is used only by the default switch branch. The named cases
                        // build their own intents.
                        if (href.equals("unlabeleduse")) {
                            intent = new Intent(mContext, InstrumentDataBaseDetilsAct02.class);

                        } else {

                            intent = new Intent(mContext, InstrumentDataBaseDetilsAct.class);

                        }
                        // Reads the row again at click time through the position captured at bind,
                        // so it gets whatever object sits at that index when the row is tapped.
                        JSONObject item = getDataList().get(position);
                        List<InstrumentDataBaseModel.DataBean.TableconfBean> tableconfBeans = new ArrayList<>();
                        try {
                            // The columns are parsed again here because the bind-time list is not
                            // kept. The first column's field gives the title extra.
                            tableconfBeans.addAll(JsonUtils.jsonToArray(item.getString("tableconf"), InstrumentDataBaseModel.DataBean.TableconfBean.class));


                            // A switch on a null href throws NullPointerException, so setHerf must
                            // have been called before any row is tapped.
                            switch (href) {
                                case "yaopinzhongbiao":
                                case "bjsp":
                                case "bjspcf":
                                case "cfdadrug":
                                case "qixie":
                                case "huazhuang":
                                case "fdadrug":
                                case "orangebook":
                                case "biaozhundb":
                                    // These hrefs open DuoBiaoDetilsAct with href, an id, the
                                    // title, dbtitle and a country code.
                                    Intent intent1 = new Intent(mContext, DuoBiaoDetilsAct.class);
                                    intent1.putExtra("href", href);
                                    // For "fdadrug" rows the id comes from "applno". A row without
                                    // that key throws JSONException, and the screen is not opened.
                                    if (href.equals("fdadrug")) {
                                        intent1.putExtra("id", item.getString("applno"));
                                    } else {
                                        intent1.putExtra("id", item.getString("id"));
                                    }

                                    // tableconfBeans.get(0) requires at least one column. An empty
                                    // list throws IndexOutOfBoundsException, which these catches
                                    // do not handle.
                                    intent1.putExtra("title", item.getString(tableconfBeans.get(0).getField()));
                                    intent1.putExtra("dbtitle", dbtitle);
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    try {
                                        // A missing or non-integer "country" falls back to 0
                                        // instead of failing the launch.
                                        int country = item.getInt("country");
                                        intent1.putExtra("country", country);
                                    } catch (Exception e) {
                                        intent1.putExtra("country", 0);
                                    }
                                    mContext.startActivity(intent1);

                                    break;

                                // Both hrefs open DrugHechengDetialAct with only href, id and
                                // dbtitle, and no column or baseModel data.
                                case "fzk1":
                                case "ywfzk"://药物辅助库
                                    Intent intent3 = new Intent(mContext, DrugHechengDetialAct.class);
                                    intent3.putExtra("href", href);
                                    intent3.putExtra("id", item.getString("id"));
                                    intent3.putExtra("dbtitle", dbtitle);
                                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent3);

                                    break;
                                // Opens InstructShuomingShuDetilsAct with the same href, id,
                                // infoconf, norules, title and dbtitle extras as the default
                                // branch.
                                case "instruct"://说明书
                                    Intent intent2 = new Intent(mContext, InstructShuomingShuDetilsAct.class);
                                    intent2.putExtra("href", href);
                                    intent2.putExtra("href", href);
                                    intent2.putExtra("id", item.getString("id"));
                                    // putExtra(String, Serializable) requires the infoconf list to
                                    // be Serializable at runtime. Otherwise the cast throws
                                    // ClassCastException.
                                    intent2.putExtra("data", (Serializable) baseModel.getData().getInfoconf());
                                    // The "norules" extra is added only when the detail list is
                                    // non-null and non-empty. Receivers must cope with it being
                                    // absent.
                                    if (baseModel.getData().getNorules().getDetail() != null && baseModel.getData().getNorules().getDetail().size() > 0) {
                                        intent2.putExtra("norules", (Serializable) baseModel.getData().getNorules().getDetail());
                                    }
                                    intent2.putExtra("title", item.getString(tableconfBeans.get(0).getField()));
                                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent2.putExtra("dbtitle", dbtitle);
                                    mContext.startActivity(intent2);
                                    break;
                                // Any other href uses the intent chosen above:
                                // InstrumentDataBaseDetilsAct02 for "unlabeleduse" and
                                // InstrumentDataBaseDetilsAct otherwise.
                                default:
                                    // The "allhref" extra is added only when a value was set.
                                    if (getAllhref() != null) {
                                        intent.putExtra("allhref", allhref);

                                    }
                                    intent.putExtra("href", href);
                                    intent.putExtra("id", item.getString("id"));
                                    // Passes the screen-wide infoconf from baseModel, not anything
                                    // from this row.
                                    intent.putExtra("data", (Serializable) baseModel.getData().getInfoconf());
                                    if (baseModel.getData().getNorules().getDetail() != null && baseModel.getData().getNorules().getDetail().size() > 0) {
                                        intent.putExtra("norules", (Serializable) baseModel.getData().getNorules().getDetail());
                                    }
                                    intent.putExtra("title", item.getString(tableconfBeans.get(0).getField()));
                                    // The flag is set before launch for the same reason as in the
                                    // ad click: mContext may not be an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("dbtitle", dbtitle);
                                    mContext.startActivity(intent);
                                    break;
                            }
                        } catch (JsonUtils.JsonException e) {
                            // Parse failures here are logged, and no screen opens for that tap.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                });

            }

        } catch (
                JSONException e) {
            // Covers JSONException from the "ad_img" read and from the ad branch. The data branch
            // handles its own JSON errors inside.
            e.printStackTrace();
        }


    }


    /**
     * Turns a field name into a view id in bijective base 26. It reads every character, and the
     * last one has weight 1. Example: "ABC" gives 1*676 + 2*26 + 3 = 731, and "ABCD" gives
     * 731*26 + 4 = 19010, so names that share a prefix get different ids. A long name wraps around
     * in int arithmetic.
     */
    public int letterToNumber(String s) {//把字母转换成数字
        // Starts at 0, so an empty field name yields id 0.
        int letter = 0;
        int len = s.length();
        for (int g = 0; g < len; g++) {
            // Only 'A' to 'Z' map to 1 to 26. Lowercase letters give 33 to 58, '_' gives 31 and
            // digits give negative values. For example, "id" becomes 41*26 + 36 = 1102, and
            // lowercase names can collide with other strings.
            char cha = s.charAt(g);
            // Horner's rule in int: each step shifts the earlier characters up by one weight.
            letter = letter * 26 + (cha - 'A' + 1);
        }
        // The result is used directly as a view id for setId, findViewById and RelativeLayout
        // sibling rules.
        return letter;
    }

    /**
     * Makes a view open the member popup. setOnClickListener also marks the view clickable, which
     * the non-member paths undo with setOnClickListener(null) and setClickable(false).
     */
    private void onviewclistenr(View text){

                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Uses the Activity given to the constructor, so the popup is tied to that
                        // Activity and not to mContext.
                        PopVipShow.popshow(activity);
                    }
                });

    }

}
