/*
 * Shows one or more images in a swipeable pager of zoomable PhotoViews. The "url" extra holds all
 * image addresses separated by semicolons. Each page resolves its address against the optional
 * baseUrl and loads it through the Universal Image Loader singleton. Loading, success and failure
 * are shown on the page's StateLayout, whose retry reloads the same address. With two or more
 * images, a "current/total" counter follows the selected page.
 */
package com.valderel.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valderel.android.R;
import com.valderel.android.view.StateLayout;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import uk.co.senab.photoview.PhotoView;

public class ImageExploreActivity extends BaseActivity {
    private ViewPager viewPager;
    private String url;
    private int currentPage;

    /**
     * baseUrl may be null; relative entries are then loaded as written.
     */
    public static void start(Context context, String url, String baseUrl) {
        Intent intent = new Intent(context, ImageExploreActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("baseUrl", baseUrl);
        context.startActivity(intent);
    }

    public static void start(Context context, String url) {
        start(context, url, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_explore);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSwipeBackLayout().setEnableGesture(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The "url" extra is required; a null value makes the split below throw.
        url = getIntent().getStringExtra("url");
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        String[] ss;
        // When any full-width semicolon is present, only it is used as the separator, so
        // "a.jpg；b.jpg;c.jpg" gives "a.jpg" and "b.jpg;c.jpg". Otherwise ASCII semicolons split,
        // and a string with neither gives one page.
        if (url.contains("；")) {
            ss = url.split("；");
        } else {
            ss = url.split(";");
        }
        viewPager.setAdapter(new ImagePagerAdapter(ss, getIntent().getStringExtra("baseUrl")));
        initPage(ss.length);
    }

    private void initPage(final int pageSize) {
        // A single image shows no counter and registers no listener.
        if (pageSize >= 2) {
            final TextView page = (TextView) findViewById(R.id.page);
            page.setVisibility(View.VISIBLE);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                    // Pages are shown one-based, so position 2 of 5 reads "3/5".
                    page.setText(currentPage + 1 + "/" + pageSize);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // currentPage is still 0 here, so the counter starts at "1/N".
            page.setText(currentPage + 1 + "/" + pageSize);

        }
    }

    class ImagePagerAdapter extends PagerAdapter {
        private String[] urls;
        private String baseUrl;

        public ImagePagerAdapter(String[] ss, String baseUrl) {
            urls = ss;
            this.baseUrl = baseUrl;
        }


        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            String url = urls[position];
            if ((!(url.startsWith("http://")) && !(url.startsWith("https://")))&& baseUrl!=null) {
                url = baseUrl + "/" + url;
            }
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_image_explore, container, false);
            final StateLayout stateLayout = (StateLayout) view.findViewById(R.id.state_layout);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
            // The page view is added to the container and returned as the page key, which
            // destroyItem and isViewFromObject rely on.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadImageView(url, photoView, stateLayout);
            // A copy for the anonymous retry callback, which can capture only an effectively final
            // variable.
            final String finalUrl = url;
            stateLayout.setCallBack(new StateLayout.CallBack() {
                @Override
                public void retry() {
                    loadImageView(finalUrl, photoView, stateLayout);
                }
            });
            return view;
        }

        /**
         * Each call starts a fresh load into the given view, so a retry goes through the same
         * listener and the same state changes.
         */
        private void loadImageView(String url, final PhotoView photoView, final StateLayout stateLayout) {
            ImageLoader.getInstance().displayImage(url, photoView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    stateLayout.startLoading();
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Timeouts and unknown hosts set specific messages. Any other failure cause
                    // sets a general message with retry.
                    Throwable throwable = failReason.getCause();
                    // getCause may return null; instanceof is then false and the general message
                    // applies.
                    if (throwable instanceof SocketTimeoutException) {
                        stateLayout.setMessage("网络错误");
                    } else if (throwable instanceof UnknownHostException) {
                        stateLayout.setMessage("图片不存在", false);
                    } else {
                        stateLayout.setMessage("加载失败");
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    stateLayout.loadComplete();
                }

                // A cancelled load changes nothing, leaving whatever state onLoadingStarted set.
                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Page views are not reused; the view is removed here and a new one is inflated the
            // next time the page is needed.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
