/*
 * Binds subscribed-news rows with a title (HTML entities decoded), up to two tags, a creation
 * time, and either one large image or a strip of thumbnails. Images load asynchronously through
 * Picasso from the comma-separated pic_title list. Tapping the click area opens NewDetailAct with
 * the article id as a string. The delete view reports the row position to the registered
 * onSwipeListener.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.SubscribeNewModel;
import com.valderel.android.ui.new_core.news_detail.NewDetailAct;
import com.valderel.android.wight.LabelsView;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.lang3.StringEscapeUtils;

public class AdapterSubsrcibeNews extends ListBaseAdapter<SubscribeNewModel.DataBean.NewsListsBean> {
    public interface onSwipeListener {
        void onDel(int pos);
    }

    /**
     * Must be set via setOnDelListener before a delete tap, since the click invokes it directly.
     */
    private onSwipeListener mOnSwipeListener;

    public void setOnDelListener(onSwipeListener onDelListener) {
        mOnSwipeListener = onDelListener;
    }

    public AdapterSubsrcibeNews(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_subsrcibe_new;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SubscribeNewModel.DataBean.NewsListsBean itemBean = getDataList().get(position);
        TextView title_tv = holder.getView(R.id.tv_title);
        LabelsView labelsView = holder.getView(R.id.labels);
        TextView collection_time_tv = holder.getView(R.id.tv_collection_time);
        LinearLayout iv_lilayout = holder.getView(R.id.ll_iv);
        TextView del_tv = holder.getView(R.id.tv_del);
        ImageView iv_news = holder.getView(R.id.iv_news);
        ImageView iv_news0 = holder.getView(R.id.iv_news0);
        ImageView iv_news1 = holder.getView(R.id.iv_news1);
        ImageView iv_news2 = holder.getView(R.id.iv_news2);
        LinearLayout line_click_layout=holder.getView(R.id.line_click);

        // HTML entities in the title are decoded, e.g. "&amp;" becomes "&".
        title_tv.setText(StringEscapeUtils.unescapeHtml3(itemBean.getNews_title()));
        collection_time_tv.setText(itemBean.getCreate_time());
        // The labels are display-only, so selection is turned off.
        labelsView.setSelectType(LabelsView.SelectType.NONE);

        if (itemBean.getTag_name() != null && !itemBean.getTag_name().equals("")) {
            // Tags are split on commas. For example, "a,b,c" gives three tags, of which only "a"
            // and "b" are shown; one or two tags are shown as they are.
            ArrayList<String> strings2 = new ArrayList<>(Arrays.asList(itemBean.getTag_name().split(",")));
            if (strings2.size() > 2) {
                // show at most the first two tags
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    strings.add(strings2.get(i));
                }
                labelsView.setLabels(strings);
            } else {
                labelsView.setLabels(strings2);
            }
            labelsView.setVisibility(View.VISIBLE);
        } else {
            labelsView.setVisibility(View.GONE);
        }

        // pic_title is a comma-separated image list. Exactly one entry goes into the large
        // iv_news, loaded from that entry. Two or more use the strip.
        if (itemBean.getPic_title() != null && !itemBean.getPic_title().equals("")) {
            // String.split drops trailing empty entries, so "x," counts as one image and ","
            // counts as zero. Zero takes the strip branch with no image loaded and with iv_news2
            // hidden.
            int imgLenth = itemBean.getPic_title().split(",").length;
            String[] strings = itemBean.getPic_title().split(",");
            if (imgLenth > 0 && imgLenth < 2) {
                Picasso.with(mContext).load(strings[0]).into(iv_news);
                iv_news.setScaleType(ImageView.ScaleType.FIT_XY);
                iv_news.setVisibility(View.VISIBLE);
                iv_lilayout.setVisibility(View.GONE);
            } else {
                iv_lilayout.setVisibility(View.VISIBLE);
                iv_news.setVisibility(View.GONE);
            }
            // With two or more images, the first two go into iv_news0 and iv_news1. They are
            // decoded as RGB_565, which halves memory per pixel, and fall back to a default
            // drawable if loading fails. For example, "x,y" puts x in iv_news0 and y in iv_news1,
            // and iv_news2 stays hidden.
            if (imgLenth > 1) {
                Picasso.with(mContext).load(strings[0])
                        .config(Bitmap.Config.RGB_565).error(R.drawable.icon_default_whit).
                        into(iv_news0);
                Picasso.with(mContext).load(strings[1])
                        .config(Bitmap.Config.RGB_565).error(R.drawable.icon_default_whit).
                        into(iv_news1);

                iv_news1.setVisibility(View.VISIBLE);
            }
            // A third image fills iv_news2. With fewer than three it is hidden, so a recycled row
            // cannot show an older thumbnail there. Entries beyond the third are ignored.
            if (imgLenth > 2) {
                Picasso.with(mContext).load(strings[2])
                        .config(Bitmap.Config.RGB_565).error(R.drawable.icon_default_whit).
                        into(iv_news2);

                iv_news2.setVisibility(View.VISIBLE);
            } else {
                iv_news2.setVisibility(View.GONE);
            }
        } else {
            // Without pic_title the single-image slot is shown empty, with any earlier request
            // cancelled.
            Picasso.with(mContext).cancelRequest(iv_news);
            // In a recycled view, this keeps the previous item's picture, or a late load of it,
            // from appearing in this row.
            iv_news.setImageDrawable(null);
            iv_news.setVisibility(View.VISIBLE);
            iv_lilayout.setVisibility(View.GONE);
        }

        line_click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext.getApplicationContext(), NewDetailAct.class);
                // The article id is sent as a string. FLAG_ACTIVITY_NEW_TASK allows the start even
                // when mContext is not an Activity.
                intent.putExtra("aid", String.valueOf(itemBean.getArt_id()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        del_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position this row had when it was bound.
                mOnSwipeListener.onDel(position);
            }
        });
    }
}
