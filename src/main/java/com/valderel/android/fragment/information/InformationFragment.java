/*
 * Shows one tab per news category in a ViewPager with a scrollable TabLayout. On the first
 * onResume it shows the loading state and asks InForMationPresenter for the category list.
 * onCategoryList copies that list and builds the pages: the first category gets a
 * ForntPageFragment, every other one a NewsFragment, and each receives its cid as a string
 * argument. Empty or failed loads switch the page state, and tapping the empty or error state
 * requests the list again.
 */
package com.valderel.android.fragment.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.valderel.android.R;
import com.valderel.android.adapter.ViewPFAdapter;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.fragment.information_child.ForntPageFragment;
import com.valderel.android.fragment.information_child.NewsFragment;
import com.valderel.android.modle.CateGoryModel;
import com.valderel.android.ui.new_core.news_search.NewSearchAct;

import java.util.ArrayList;

public class InformationFragment extends BaseFragment<InForMationPresenter> implements InforMationDate.View, BaseFragment.OnStateListener {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Cleared after the first onResume, so returning to this fragment does not reload the
     * categories.
     */
    private boolean first_into = true;
    private ArrayList<CateGoryModel.DataBean.CategoryListBean> categoryList;
    /**
     * Parallel lists: mTitle.get(i) is the tab title for mFragments.get(i), and both are only ever
     * appended to.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitle = new ArrayList<>();

    public InformationFragment() {
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets ImmersionBar fit the toolbar to the status bar area.
        ImmersionBar.setTitleBar(getActivity(), mToolbar);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (first_into) {
            pageStateManager.showLoading();
            mvpPresenter.onCategoryList();
        }
        first_into = false;
    }

    @Override
    protected InForMationPresenter createPresenter() {
        return new InForMationPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated layout is kept in view and reused when the fragment's view is recreated.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_information, container, false);
        }
        // A reused view may still be attached to its previous container, and Android rejects
        // adding a child that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        ButterKnife.bind(this, view);
        init_view(viewpager);
        setOnStateListener(this);
        initInfo();
        return view;
    }

    private void initInfo() {
        setTitle("医药资讯");
        // The right toolbar image logs an analytics event and then opens the news search screen.
        setRightImg(R.drawable.rectangle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("资讯", "资讯_搜索", "1002", "底部导航");
                Intent info = new Intent(getContext(), NewSearchAct.class);
                startActivity(info);
            }
        });
    }


    @Override
    public void onShowMessage(String string) {
        toastShow(string);
    }

    private void initViewPage() {
        // Requires a non-empty categoryList; entry 0 becomes the ForntPageFragment front page.
        mTitle.add(categoryList.get(0).getCate_name());
        ForntPageFragment fragment = new ForntPageFragment();
        Bundle args = new Bundle();
        args.putString("cid", String.valueOf(categoryList.get(0).getCid()));
        fragment.setArguments(args);
        mFragments.add(fragment);
        int size = categoryList.size();
        // Entries 1 to size-1 each become a NewsFragment; with three categories this gives one
        // front page and two news pages.
        for (int i = 1; i < size; i++) {
            mTitle.add(categoryList.get(i).getCate_name());
            NewsFragment fragment1 = new NewsFragment();
            Bundle args1 = new Bundle();
            args1.putString("cid", String.valueOf(categoryList.get(i).getCid()));
            fragment1.setArguments(args1);
            mFragments.add(fragment1);
        }
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        ViewPFAdapter adapter = new ViewPFAdapter(getChildFragmentManager(), mTitle, mFragments);
        viewPager.setAdapter(adapter);
        // With size pages, a limit of size to either side keeps every page alive, so swiping never
        // destroys one.
        viewPager.setOffscreenPageLimit(size);
        TabLayout tableLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        tableLayout.setupWithViewPager(viewPager);
        tableLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tableLayout.setVisibility(View.VISIBLE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // position indexes mTitle, which follows the adapter order, so the event names the
                // selected tab.
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("资讯", mTitle.get(position), "1002", "底部导航");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pageStateManager.showContent();
    }

    @Override
    public void onCategoryList(CateGoryModel Model) {
        // getData() is non-null here because InForMationPresenter calls this only in that case;
        // getCategoryList() must also be non-null for addAll.
        categoryList = new ArrayList<>();
        categoryList.addAll(Model.getData().getCategoryList());
        initViewPage();
    }


    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    /**
     * Both retry handlers request the category list again without showing the loading state first.
     */
    @Override
    public void onClickEmpty() {
        mvpPresenter.onCategoryList();
    }

    @Override
    public void onClickErr() {
        mvpPresenter.onCategoryList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Notifies the application object each time this tab pauses.
        App.app.OnInformationPause();
    }
}
