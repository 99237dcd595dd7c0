/*
 * Hosts two paged tabs, one for downloads in progress and one for finished downloads, under a
 * toolbar with a back button. The pager adapter keeps both fragments in fields so the activity can
 * call into them. The downloading fragment's receiver is registered only between onResume and
 * onPause, and the options menu toggles edit mode on the finished list. The FAB and menu group 0
 * start hidden, and setFabVisiable shows or hides them together. The action-mode hooks hide the
 * tabs and FAB and lock paging until the mode ends.
 */
package com.valderel.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valderel.android.R;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.fragment.DownloadCompleteFragment;
import com.valderel.android.fragment.DownloadingFragment;
import com.valderel.android.pages.documentlist.DocumentFilterActivity;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.view.DisableViewPager;

public class DownloadActivity extends BaseActivity {
    private DisableViewPager viewPager;
    private DownloadingFragment downloadingFragment;
    private DownloadCompleteFragment downloadCompleteFragment;
    private TabLayout tablayout;
    private FloatingActionButton fab;
    /**
     * Set in onCreateOptionsMenu and null before that, which is why setFabVisiable checks it.
     */
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewPager = (DisableViewPager) findViewById(R.id.viewpager);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        viewPager.setAdapter(new DownloadAdapter(getSupportFragmentManager()));
        tablayout.setupWithViewPager(viewPager);
        getSwipeBackLayout().setEnableGesture(false);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.t(v.getContext(),"Oh,dear!!");
                // The FAB opens DocumentFilterActivity only while the finished tab is the visible
                // page; FragmentStatePagerAdapter sets the user-visible hint on the current page.
                if(downloadCompleteFragment!=null&&downloadCompleteFragment.getUserVisibleHint()){
                    DownloadActivity.this.startActivity(new Intent(v.getContext(), DocumentFilterActivity.class));
                }
            }
        });
        // Starts hidden; setFabVisiable and whenActionModeDestory show it.
        fab.hide();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu m) {
        getMenuInflater().inflate(R.menu.collect_menu, m);
        // The menu group starts hidden and is shown alongside the FAB by setFabVisiable.
        m.setGroupVisible(0, false);
        menu = m;
        return super.onCreateOptionsMenu(m);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item toggles edit mode, so downloadCompleteFragment must already exist
        // here; toolbar navigation clicks go to the listener set in onCreate instead.
        downloadCompleteFragment.toggleEdit();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the tabs and FAB and locks swiping so the page cannot change during action mode;
     * whenActionModeDestory undoes all three and always shows the FAB.
     */
    public void whenActionModePop() {
        tablayout.setVisibility(View.GONE);
        fab.hide();
        viewPager.setEnableScroll(false);
    }

    public void whenActionModeDestory() {
        viewPager.setEnableScroll(true);
        tablayout.setVisibility(View.VISIBLE);
        fab.show();
    }

    class DownloadAdapter extends FragmentStatePagerAdapter {

        public DownloadAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Fragments are created lazily on first request and reused through the activity's fields.
         */
        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            if (position == 0) {
                if (downloadingFragment == null) {
                    downloadingFragment = new DownloadingFragment();
                }
                fragment = downloadingFragment;
            } else {
                if (downloadCompleteFragment == null) {
                    downloadCompleteFragment = new DownloadCompleteFragment();
                }
                fragment = downloadCompleteFragment;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the FragmentManager may return restored fragments without calling
            // getItem, so the fields are refreshed from the fragment actually shown.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                downloadingFragment = (DownloadingFragment) item;
            } else {
                downloadCompleteFragment = (DownloadCompleteFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets "全部" and position 1 gets "已下载".
            return position == 1 ? "已下载" : "全部";
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skipped when the pager has not yet created the downloading fragment.
        if (downloadingFragment != null) {
            downloadingFragment.unregisterReceiver();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (downloadingFragment != null) {
            downloadingFragment.registerReceiver();
        }
    }

    public void setFabVisiable(boolean visiable) {
        if (fab != null) {
            if (visiable) {
                fab.show();
                if (menu != null) {
                    menu.setGroupVisible(0, true);
                }
            } else {
                fab.hide();
                if (menu != null) {
                    menu.setGroupVisible(0, false);
                }
            }
        }
    }
}
