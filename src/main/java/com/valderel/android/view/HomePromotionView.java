package com.valderel.android.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valderel.android.R;
import com.valderel.android.bean.HomeAd;
import com.valderel.android.pages.home.hometab.HomePresenter;
import com.valderel.android.pages.newsdetail.NewsDetailActivity;
import com.zanlabs.widget.infiniteviewpager.InfinitePagerAdapter;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;
import com.zanlabs.widget.infiniteviewpager.indicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomePromotionView extends FrameLayout {

    private InfiniteViewPager mInfiniteViewPager;
    private CirclePageIndicator circlePageIndicator;

    private List<HomeAd> data = new ArrayList<>();

    private HomePresenter mPresenter;


    public HomePromotionView(@NonNull Context context) {
        super(context);
        initView();
    }

    public HomePromotionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomePromotionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with no parent and then added with addView, so the layout's root becomes a
        // child of this frame.
        View view = inflate(getContext(), R.layout.view_home_promotion, null);
        TextView copyRightView = (TextView) view.findViewById(R.id.tv_copy_right);
        mInfiniteViewPager = (InfiniteViewPager) view.findViewById(R.id.viewpager);
        circlePageIndicator = (CirclePageIndicator) view.findViewById(R.id.circle_indicator);

        // The end of the year range is read from the device clock each time the view is built.
        String copyRight = "示例科技 版权所有\nCopyright © 2009-" + Calendar.getInstance().get(Calendar.YEAR)
                + " 示例网SAMPLESITE.EXAMPLE\n All Rights Reserved.";
        copyRightView.setText(copyRight);
        addView(view);
        initViewPager();
    }

    private void initViewPager() {
        // The adapter reads the data list directly, so later changes appear after
        // notifyDataSetChanged. At this point the list is still empty.
        AdAdapter adAdapter = new AdAdapter();
        adAdapter.notifyDataSetChanged();
        // Pages advance every 3000 ms while auto scroll is running.
        mInfiniteViewPager.setAutoScrollTime(3000L);
        mInfiniteViewPager.startAutoScroll();
        mInfiniteViewPager.setAdapter(adAdapter);
        circlePageIndicator.setViewPager(mInfiniteViewPager);

    }


    public void loadData(List<HomeAd> homeAds) {
        // A null or empty list is ignored, so the current ads are kept rather than cleared.
        if (homeAds != null && homeAds.size() > 0) {
            data.clear();
            data.addAll(homeAds);
            mInfiniteViewPager.getAdapter().notifyDataSetChanged();
            startAutoScroll();
        }
    }

    public void startAutoScroll() {
        // With one ad or none, the indicator is hidden and swiping is turned off. Two or more turn
        // both on and restart auto scroll.
        if (data == null || data.size() < 2) {
            circlePageIndicator.setVisibility(INVISIBLE);
            mInfiniteViewPager.toggleScroll(false);

        } else {
            mInfiniteViewPager.toggleScroll(true);
            circlePageIndicator.setVisibility(VISIBLE);
            mInfiniteViewPager.startAutoScroll();
        }
    }

    public void stopAutoScroll() {
        mInfiniteViewPager.stopAutoScroll();
    }


    private class AdAdapter extends InfinitePagerAdapter {
        @Override
        public int getItemCount() {
            // The count comes from the shared list, so it is 0 until loadData supplies items.
            return data.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setBackgroundResource(R.drawable.news_demo);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setClickable(true);
            imageView.setBackgroundResource(R.drawable.setting_item_selector);
            final HomeAd homeAd = data.get(position);
            String imageUrl = homeAd.getImageUrl();
            // Protocol-relative urls get "https:" in front. Any url that does not start with http
            // is treated as a path on a fixed image host, so "img/a.jpg" is appended to that base.
            if (imageUrl.startsWith("//")) {
                imageUrl = "https:" + imageUrl;
            } else if (!imageUrl.startsWith("http")) {
                imageUrl = "https://db.sample.example/" + imageUrl;
            }
            // ImageLoader loads the image into the view asynchronously.
            ImageLoader.getInstance().displayImage(imageUrl, imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAd(homeAd);
                }
            });
            return imageView;
        }
    }


    private void openAd(HomeAd ad) {
        // The presenter, if one is set, hears of the click before any screen opens. Without
        // setPresenter, the click is not reported.
        if (mPresenter != null) {
            mPresenter.onAdClick(ad.adid);
        }
        // Ads open their link with an ACTION_VIEW intent. Other items open NewsDetailActivity with
        // the article id and description.
        if (ad.isAd()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(ad.link));
            getContext().startActivity(intent);
        } else {
            NewsDetailActivity.start(getContext(), ad.arid, 1006, ad.ardescription);
        }

    }

    public void setPresenter(HomePresenter mHomePresenter) {
        this.mPresenter = mHomePresenter;
    }

}
