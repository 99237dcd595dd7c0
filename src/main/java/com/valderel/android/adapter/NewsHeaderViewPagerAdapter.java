/*
 * Backs a ViewPager of headline pictures. `instantiateItem` creates a fresh ImageView per page,
 * loads its picture through `ImageLoader` and makes a tap open `NewsDetailActivity` with the
 * headline's id and name. Pages are never recycled; `destroyItem` simply detaches them.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valderel.android.bean.NewsHeader;
import com.valderel.android.pages.newsdetail.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Headline slides above the news list: one picture per headline; a tap opens the headline.
 */
public class NewsHeaderViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private List<NewsHeader> list = new ArrayList<>();
    private String baseUrl = "";

    public NewsHeaderViewPagerAdapter(Context context, int size) {
        this.context = context;
        // `size` only sets the initial capacity; the list stays empty until `setList`.
        list = new ArrayList<>(size);
    }

    public void setList(List<NewsHeader> list, String baseUrl) {
        this.list = list == null ? new ArrayList<NewsHeader>() : list;
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        notifyDataSetChanged();
    }

    public NewsHeader getItem(int position) {
        // Returns null instead of throwing for an index outside the list.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the ImageView itself, so a page matches only the view `instantiateItem`
        // returned for it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final NewsHeader header = list.get(position);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String src = header.image_src == null ? "" : header.image_src;
        // A null `image_src` becomes "", which lacks "http" and so loads `baseUrl` alone. Any
        // other source without "http" is appended to `baseUrl` as it is.
        ImageLoader.getInstance().displayImage(src.contains("http") ? src : baseUrl + src, image);
        // The lambda captures `header`, so a tap opens the headline this page was built for, even
        // after `setList` replaces the list.
        image.setOnClickListener(v -> NewsDetailActivity.start(context, header.id, 1006, header.name));
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
