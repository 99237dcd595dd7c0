/*
 * Pairs a fragment list with a title list by index. The fragment list sets the page count, and a
 * shorter or null title list leaves the extra pages untitled.
 */
package com.valderel.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over fragments, each page titled by the title at its index.
 */
public class ViewPFAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public ViewPFAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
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
        // Returns null when `titles` is null or has no entry at this index; for example, 3
        // fragments and 2 titles leave the third tab without a title.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
