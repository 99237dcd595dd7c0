/*
 * Runs the news-search screen: it loads hot-search words into a label view and shows results as
 * one tab per category in a ViewPager, each tab backed by a SearchNewsFragment. The search button,
 * the keyboard search action and a hot-word tap all rewrite the shared request map, hide the tabs
 * and call the presenter. The presenter's callbacks then rebuild the tabs or switch the page state
 * between content, empty and error. ButterKnife must bind the views before initInfo runs, because
 * initInfo reads them and sends the first request.
 */
package com.valderel.android.ui.new_core.news_search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.valderel.android.R;
import com.valderel.android.adapter.ViewPFAdapter;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.fragment.mine.FeedBackListAct;
import com.valderel.android.fragment.search_news.SearchNewsFragment;
import com.valderel.android.modle.SearchwordsModel;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.NetWorkUtil;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.LabelsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewSearchAct extends BaseActivity<NewSearchPresenter> implements NewSearchDate.View, BaseActivity.OnStateListener {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.edit_searchwords)
    EditText editSearchWords;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.labels)
    LabelsView labels;
    /**
     * Request parameters shared by every search. Each trigger rewrites all four keys, so paging
     * always restarts at page "1" with cate_id "0".
     */
    private HashMap hashMap;
    private ArrayList<NewSearchModel.DataBean.HotListBean> hotListBeans;
    /**
     * Rebuilt on every result, so the fragments of an earlier search are never reused.
     */
    private ArrayList<Fragment> mFragments;

    @Override
    protected NewSearchPresenter createPresenter() {
        // The activity is passed twice because it is both the view contract and the Activity the
        // presenter keeps.
        return new NewSearchPresenter(this, this);
    }

    @Override
    public void onHotsearchCata(NewSearchModel model) {
        // Replaces the labels with the hot words in server order. A label tap later reads the
        // label's text, not this list.
        hotListBeans = new ArrayList<>();
        hotListBeans.addAll(model.getData().getHotList());
        List<String> data = new ArrayList<String>();
        for (NewSearchModel.DataBean.HotListBean hotlist : hotListBeans) {
            data.add(hotlist.getSearchword());
        }
        labels.setLabels(data);
    }

    @Override
    public void onSearchWords(SearchwordsModel model) {
        List<SearchwordsModel.DataBean.ResBean.CategoryListsBean> mtitles = new ArrayList<>();
        mFragments = new ArrayList<Fragment>();
        ArrayList<String> titles = new ArrayList<>();
        // Each search trigger hides the tabs, so they are shown again as soon as any response
        // reaches this method.
        tabLayout.setVisibility(View.VISIBLE);
        if (model.getData() == null) {
            pageStateManager.showEmpty();
            return;
        }
        // A made-up first tab with cate_id "0" and the overall count from getCount() comes before
        // the server's categories.
        SearchwordsModel.DataBean.ResBean.CategoryListsBean categoryListsBean = new SearchwordsModel.DataBean.ResBean.CategoryListsBean();
        categoryListsBean.setAll_count(model.getData().getCount());
        categoryListsBean.setCate_id("0");
        categoryListsBean.setName("全部文章");
        mtitles.add(categoryListsBean);
        mtitles.addAll(model.getData().getRes().getCategoryLists());

        for (int i = 0; i < mtitles.size(); i++) {
            // The tab title is the name followed by the count in parentheses. For example, a
            // category named News with 12 articles gives "News(12)".
            titles.add(mtitles.get(i).getName() + "(" + mtitles.get(i).getAll_count() + ")");
            SearchNewsFragment zixunFragment = new SearchNewsFragment();
            Bundle bundle = new Bundle();

            bundle.putString("cid", String.valueOf(mtitles.get(i).getCate_id()));
            // The query text is read from the field when the response arrives, not taken from the
            // map that was sent.
            bundle.putString("searchwords", editSearchWords.getText().toString());
            zixunFragment.setArguments(bundle);
            mFragments.add(zixunFragment);
        }
        if (titles.size() > 0 && mFragments.size() > 0) {
            pageStateManager.showContent();
            // A new adapter replaces the old one, and setupWithViewPager builds the tabs from its
            // titles. Scrollable mode keeps many categories usable.
            ViewPFAdapter adapter = new ViewPFAdapter(getSupportFragmentManager(), titles, mFragments);
            viewpager.setAdapter(adapter);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.setupWithViewPager(viewpager);
        }
    }

    @Override
    public void onerror() {
        tabLayout.setVisibility(View.GONE);
        // With a network connection a failure is shown as the empty state, whose tap leads to
        // feedback. Without one, the error state is shown.
        if (NetWorkUtil.isNetworkConnected(this)) {
            pageStateManager.showEmpty();

        } else {
            pageStateManager.showError();

        }
    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        // The presenter calls this on request failure, and it makes the same network-based choice
        // as onerror without hiding the tabs.
        if (NetWorkUtil.isNetworkConnected(this)) {
            pageStateManager.showEmpty();

        } else {
            pageStateManager.showError();

        }

    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search);
        ButterKnife.bind(this);
        // initInfo sends the first search with empty searchwords, and the hot-word request follows
        // at the end of onCreate.
        initInfo();
        init_view(viewpager);
        ((ImageView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.iv_empty_state)).setImageResource(R.drawable.icon_null_record);
        ((TextView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.tv_empty_state)).setText("暂无搜索结果");
        // Sends taps on the empty and error states to onClickEmpty and onClickErr.
        setOnStateListener(this);
        mvpPresenter.onHotsearchLists();
    }


    private void initInfo() {


        setNulltitle("暂无搜索结果，反馈给我们");
        setTitle("资讯");
        showBackLable();
        hashMap = new HashMap<>();
        hashMap.put("pageSize", "10");
        hashMap.put("page", "1");
        hashMap.put("cate_id", "0");
        hashMap.put("searchwords", "");
        mvpPresenter.onSearchWords(hashMap);
        // Every search stores its query under this key, so it starts out empty to match the empty
        // first request.
        SharePrenceHelper.setInfo("search_lable", "");
        editSearchWords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the search button, this path has no blank-input check. Returning true
                // consumes only the search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtils.hideSoftInput(NewSearchAct.this);
                    hashMap.put("pageSize", "10");
                    hashMap.put("page", "1");
                    hashMap.put("cate_id", "0");
                    hashMap.put("searchwords", editSearchWords.getText().toString());
                    tabLayout.removeAllTabs();
                    tabLayout.setVisibility(View.GONE);
                    SharePrenceHelper.setInfo("search_lable", editSearchWords.getText().toString());
                    mvpPresenter.onSearchWords(hashMap);
                    AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_资讯_搜索", editSearchWords.getText().toString());

                    return true;
                }
                return false;
            }
        });


        editSearchWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    // Restores the hint whenever the field is cleared.
                    editSearchWords.setHint("请输入关键词");

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts longer input down to 50 characters and puts the cursor at the end. For
                // example, pasting 60 characters keeps the first 50. The setText call runs this
                // method again with a length of 50, so it does not loop.
                if (s.length() > 50) {
                    toastShow("为提高查询效率和准确率，只查询前50字的内容");
                    editSearchWords.setText(s.toString().substring(0, 50));
                    editSearchWords.setSelection(50);
                }


            }
        });



        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Filling the field also triggers the text watcher, so hot words longer than 50
                // characters are cut as well.
                editSearchWords.setText(label.getText().toString());
                hashMap.put("pageSize", "10");
                hashMap.put("page", "1");
                hashMap.put("cate_id", "0");
                hashMap.put("searchwords", label.getText().toString());
                tabLayout.removeAllTabs();
                tabLayout.setVisibility(View.GONE);
                SharePrenceHelper.setInfo("search_lable",label.getText().toString());
                mvpPresenter.onSearchWords(hashMap);
                // Unlike the other two triggers, a label tap also reloads the hot-word list.
                mvpPresenter.onHotsearchLists();
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_资讯_热门搜索", label.getText().toString());
            }
        });
    }

    @Override
    public void onClickEmpty() {
        // Users whose admin flag is 1 open the feedback list. Everyone else gets the AffimAct
        // screen.
        if (App.app.getUserInfo().getIs_admin() == 1) {
            Intent intent= new Intent(getApplicationContext(), FeedBackListAct.class);
            startActivity(intent);
        } else {
            AffimAct.start(getApplicationContext());
        }
    }

    @Override
    public void onClickErr() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so App gets a start call on every resume and a pause call on every
        // pause.
        App.app.starInformationTime(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.app.OnInformationPause();
    }

    @OnClick(R.id.search_text)
    public void onViewClicked() {


        // Whitespace-only input is rejected here, but the text that is sent is not trimmed.
        if (editSearchWords.getText().toString().trim().length() == 0) {
            ToastUtils.showShort(this, "请输入关键词！");
            return;
        }
        LogUtils.hideSoftInput(this);
        hashMap.put("pageSize", "10");
        hashMap.put("page", "1");
        hashMap.put("cate_id", "0");
        hashMap.put("searchwords", editSearchWords.getText().toString());
        tabLayout.removeAllTabs();
        tabLayout.setVisibility(View.GONE);
        SharePrenceHelper.setInfo("search_lable", editSearchWords.getText().toString());
        mvpPresenter.onSearchWords(hashMap);
        AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_资讯_搜索", editSearchWords.getText().toString());

    }
}
