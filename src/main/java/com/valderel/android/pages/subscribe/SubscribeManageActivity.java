/*
 * Builds the subscription screen in code as a vertical LinearLayout. A TabLayout sits on top and a
 * ViewPager fills the rest of the height. A FragmentPagerAdapter maps pages 0, 1 and 2 to the
 * subscribed, register-review and bid-trend fragments, and takes its page count and tab titles
 * from TITLES. The TabLayout then builds its tabs from that adapter.
 */
package com.valderel.android.pages.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.pages.subscribe.bidtrend.BidTrendFragment;
import com.valderel.android.pages.subscribe.registerreview.RegisterReviewFragment;
import com.valderel.android.pages.subscribe.subscribed.SubscribedFragment;

/**
 * The user's subscriptions (from MeFragment and the register-review push): tabs for what is
 * subscribed, the register reviews and the bid trends.
 */
public class SubscribeManageActivity extends BaseActivity {

    /**
     * Tab titles in page order. Their count sets the page count, so adding a title needs a
     * matching case in getItem.
     */
    private static final String[] TITLES = {"我的订阅", "注册审评", "中标趋势"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, SubscribeManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订阅管理");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabLayout = new TabLayout(this);
        ViewPager viewPager = new ViewPager(this);
        // The pager needs an id because FragmentPagerAdapter names its fragments after the
        // container id and refuses a container that has none.
        viewPager.setId(R.id.viewpager);
        root.addView(tabLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 gives the pager all the height the tab strip leaves.
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position past 1 falls to the bid-trend page; getCount keeps positions within
                // 0 to 2.
                switch (position) {
                    case 0:
                        return new SubscribedFragment();
                    case 1:
                        return new RegisterReviewFragment();
                    default:
                        return new BidTrendFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The position indexes TITLES directly, which is valid because getCount returns
                // TITLES.length.
                return TITLES[position];
            }
        });
        // Runs after setAdapter, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
