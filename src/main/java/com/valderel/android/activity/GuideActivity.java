/*
 * Shows a three-page introduction in a ViewPager before login. The pages are pre-inflated views
 * held in viewList. On each page change, the radio-group indicator, the shared background image
 * and its animation, and the visibility of the last page's button are updated. The button starts
 * LoginActivity and finishes this activity.
 */
package com.valderel.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.pages.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private List<View> viewList;
    private ViewPager viewPager;
    private RadioGroup mIndicatorRG;
    /**
     * Indexed by page position, so there must be one id per entry in viewList; with fewer ids,
     * onPageSelected would throw.
     */
    private int[] indicators = {R.id.page1, R.id.page2, R.id.page3};
    private ImageView imageView;
    private TextView button;
    private View viewFour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the views created afterwards.
        setTheme(R.style.whitestatus);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        getSwipeBackLayout().setEnableGesture(false);
        viewList = new ArrayList<>();
        // Inflated without a parent; the pager adds each view to itself in instantiateItem.
        viewList.add(getLayoutInflater().inflate(R.layout.guide_01, null));
        viewList.add(getLayoutInflater().inflate(R.layout.guide_02, null));
        viewFour = getLayoutInflater().inflate(R.layout.guide_03, null);
        viewList.add(viewFour);
        // Looked up in the third page's view, not in the activity layout.
        button = (TextView) viewFour.findViewById(R.id.btn_open);
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        imageView = (ImageView) findViewById(R.id.iv_guide);
        mIndicatorRG = (RadioGroup) findViewById(R.id.rg_indicator);
        viewPager.setAdapter(new GuideAdapter());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finish();
            }
        });
        // onPageSelected is not called for the initial page, so the first indicator is checked
        // here.
        mIndicatorRG.check(R.id.page1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicatorRG.check(indicators[position]);
                // INVISIBLE hides the button on the first two pages but keeps its space in the
                // layout.
                if (position == 2) {
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.INVISIBLE);
                }
                // Each page swaps the shared image's background and replays the same animation.
                switch (position) {
                    case 0:
                        imageView.setBackgroundResource(R.drawable.guide_01_image);
                        imageView.startAnimation(AnimationUtils.loadAnimation(GuideActivity.this, R.anim.guide_animation));
                        break;
                    case 1:
                        imageView.setBackgroundResource(R.drawable.guide_02_image);
                        imageView.startAnimation(AnimationUtils.loadAnimation(GuideActivity.this, R.anim.guide_animation));
                        break;
                    case 2:
                        imageView.setBackgroundResource(R.drawable.guide_03_image);
                        imageView.startAnimation(AnimationUtils.loadAnimation(GuideActivity.this, R.anim.guide_animation));
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the same three view instances on every call; each page's object is the view itself,
     * so isViewFromObject compares by identity.
     */
    class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(viewList.get(position));
            return viewList.get(position);
        }

        /**
         * Removes the page's view from the pager; the view stays in viewList and is added again
         * when the page returns.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(viewList.get(position));
        }

        /**
         * Only delegates to PagerAdapter.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }
}
