/*
 * Drives a ListView of News items whose rows are built entirely in code by `Row` rather than
 * inflated from a layout. `setList` swaps both the items and the base URL used to complete
 * relative picture paths. `getView` reuses a row's `Row` through the view tag, and pictures load
 * through the shared `ImageLoader` instance, which must be initialised before the first row shows.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valderel.android.bean.News;

import java.util.ArrayList;
import java.util.List;

/**
 * News list: each row shows the news picture, title and summary.
 */
public class NewsAdapter extends BaseAdapter {
    private final Context context;
    private List<News> list;
    /**
     * Prefix for picture paths that lack "http". It stays empty until `setList` supplies one, and
     * null becomes empty.
     */
    private String baseUrl = "";

    public NewsAdapter(Context context, List<News> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<News>() : list;
    }

    public void setList(List<News> list, String baseUrl) {
        this.list = list == null ? new ArrayList<News>() : list;
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public News getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row carries its `Row` in the tag set by the `Row` constructor, so the cast
        // holds only for views this adapter created.
        Row row = convertView != null ? (Row) convertView.getTag() : new Row(context);
        News news = list.get(position);
        row.title.setText(news.title);
        row.summary.setText(news.description);
        // A null or empty `pic_title` hides the picture with GONE, so the text column takes the
        // freed width. Both branches set visibility, because a reused row may carry the other
        // state.
        if (news.pic_title != null && !news.pic_title.isEmpty()) {
            row.image.setVisibility(View.VISIBLE);
            // Any path containing "http" anywhere is used as it is. Otherwise `baseUrl` is put in
            // front with no separator added, so any slash must already be at the end of `baseUrl`
            // or the start of the path.
            ImageLoader.getInstance().displayImage(news.pic_title.contains("http") ? news.pic_title : baseUrl + news.pic_title, row.image);
        } else {
            row.image.setVisibility(View.GONE);
        }
        return row.root;
    }

    private static class Row {
        final LinearLayout root;
        final ImageView image;
        final TextView title;
        final TextView summary;

        Row(Context context) {
            // Sizes are dp scaled by density: at density 2.0 the padding is 20 px and the picture
            // is 200 by 140 px.
            float dp = context.getResources().getDisplayMetrics().density;
            int pad = (int) (10 * dp);
            root = new LinearLayout(context);
            root.setPadding(pad, pad, pad, pad);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(image, new LinearLayout.LayoutParams((int) (100 * dp), (int) (70 * dp)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, 0, 0);
            title = new TextView(context);
            title.setTextSize(16);
            title.setTextColor(0xff333333);
            title.setMaxLines(2);
            summary = new TextView(context);
            summary.setTextSize(13);
            summary.setTextColor(0xff999999);
            summary.setMaxLines(2);
            texts.addView(title);
            texts.addView(summary);
            // Width 0 with weight 1 gives the text column all the width left after the fixed-size
            // picture.
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // `getView` uses this tag to find the holder again on a recycled view.
            root.setTag(this);
        }
    }
}
