/*
 * Keeps two parallel lists filled only by `addFragment`, so page i shows fragment i under title i.
 * `addFragment` sends no change notice, so pages added after the pager reads the count need a
 * `notifyDataSetChanged` from the caller.
 */
package com.valderel.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose fragment pages and tab titles are added one by one.
 */
public class TabLayoutFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabLayoutFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        // The title and fragment are added together, keeping both lists the same length so
        // `getPageTitle` stays in range.
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
