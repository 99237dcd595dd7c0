/*
 * Hosts the news section as a scrollable row of tabs over a ViewPager, one page per category.
 * setupViewPager fills an adapter with parallel title and URL lists, and each page is created on
 * demand as a NewsFragment given its position and URL. The TabLayout takes its labels from the
 * adapter's page titles, so the adapter must be set before setupWithViewPager is called.
 */
package com.valderel.android.pages.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.valderel.android.R;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.pages.news.NewsFragment;

import java.util.ArrayList;

public class NewsHolderFragment extends BaseFragment {

    private ViewPager viewPager;

    @Override
    public int setLayout() {
        return R.layout.fragment_news_hodler;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager) view.findViewById(R.id.pager_news_holder);
        // Keeps one page on each side of the visible page alive, so neighbours are not rebuilt on
        // every swipe.
        viewPager.setOffscreenPageLimit(1);
        // The adapter is installed before the tabs are linked below, because setupWithViewPager
        // builds its tabs from the pager's adapter at that moment.
        setupViewPager(viewPager);

        Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.news));

        TabLayout tabLayout = (TabLayout) getView().findViewById(R.id.news_tab);
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets the ten category tabs extend past the screen width instead of being
        // squeezed to fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager makes the pages belong to this fragment, so they are removed
        // together with it.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager());
        // The order of these calls fixes the tab order. The index of each title is also the
        // position passed to NewsFragment for that page.
        adapter.addFragment("头条", "https://db.drugdata.example/api/index.php/News/index/Index");
        adapter.addFragment("行业动态", "https://db.drugdata.example/api/index.php/News/index/Newslist/cid/1");
        adapter.addFragment("医疗保健", "https://db.drugdata.example/api/index.php/News/index/Newslist/cid/2");
        adapter.addFragment("谈医论药", "https://db.drugdata.example/api/index.php/News/index/Newslist/cid/3");
        adapter.addFragment("会议新闻", "https://db.drugdata.example/api/index.php/News/index/Newslist/cid/4");
        adapter.addFragment("专家访谈", "https://db.drugdata.example/api/index.php/News/index/Newslist/cid/5");
        adapter.addFragment("独家报告", "https://db.drugdata.example/api/index.php/News/index/Newslist/cid/9");
        adapter.addFragment("名企面对面", "https://db.drugdata.example/api/index.php/News/index/Newslist/cid/11");
        adapter.addFragment("行业声音", "https://db.drugdata.example/api/index.php/News/index/Newslist/cid/12");
        adapter.addFragment("数据库评测", "https://db.drugdata.example/api/index.php/News/index/Newslist/cid/13");

        viewPager.setAdapter(adapter);
    }

    /**
     * titles and urls are parallel lists kept aligned by addFragment, so index i in both describes
     * page i.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        private final ArrayList<NewsFragment> fragments = new ArrayList<>();
        private final ArrayList<String> titles = new ArrayList<>();
        private final ArrayList<String> urls = new ArrayList<>();

        public void addFragment(NewsFragment fragment, String tittle, String url) {
            fragments.add(fragment);
            titles.add(tittle);
            urls.add(url);
        }

        /**
         * Registers only the label and URL; the page fragment itself is created later in getItem.
         */
        public void addFragment(String tittle, String url) {
            titles.add(tittle);
            urls.add(url);
        }

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when it holds no fragment for the position, so a
         * fresh NewsFragment is built from the URL at that index, e.g. position 2 gets the third
         * URL added.
         */
        @Override
        public Fragment getItem(int position) {
            return NewsFragment.newInstance(position, urls.get(position));
        }

        /**
         * The page count follows titles. Both addFragment overloads add a title and a URL
         * together, so urls.get in getItem stays in range.
         */
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
