/*
 * Provides the news search screen: a keyword box, clickable hot-word labels and a tab pager of
 * results split by category. onCreate binds the views, and initInfo then sends an empty-keyword
 * search before the hot-word list is requested. The IME search action, a label click and the
 * search button each run the same steps: reset the shared parameter map, clear and hide the tabs,
 * store the keyword and call onSearchWords. The presenter answers through onSearchWords, which
 * builds one fragment per category after a leading all-articles tab. The other callbacks switch
 * pageStateManager between its content, empty and error states.
 */
package com.valderel.android.ui.news_search;

import com.valderel.android.ui.new_core.news_search.NewSearchModel;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.ViewPFAdapter;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.fragment.search_news.SearchNewsFragment;
import com.valderel.android.modle.SearchwordsModel;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.NetWorkUtil;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.LabelsView;

import java.util.ArrayList;
import java.util.HashMap;

public class NewSearchAct extends BaseActivity<NewSearchPresenter> implements NewSearchDate.View, BaseActivity.OnStateListener {

    @BindView(R.id.edit_searchwords)
    EditText editSearchWords;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Hot-word beans from the last response, in server order, matching the labels shown.
     */
    private ArrayList<NewSearchModel.DataBean.HotListBean> hotListBeans;
    private ArrayList<Fragment> mFragments;
    /**
     * Raw map of request parameters with the keys pageSize, page, cate_id and searchwords. It is
     * one object, overwritten in place before every search and passed as-is to the presenter.
     */
    private HashMap hashMap;

    @Override
    protected NewSearchPresenter createPresenter() {
        return new NewSearchPresenter(this, this);
    }

    @Override
    public void onHotsearchCata(NewSearchModel model) {
        // A fresh list on each call, so repeated responses replace the labels instead of adding to
        // them.
        hotListBeans = new ArrayList<>();
        hotListBeans.addAll(model.getData().getHotList());
        ArrayList<String> labelsStr = new ArrayList<>();
        for (NewSearchModel.DataBean.HotListBean bean : hotListBeans) {
            labelsStr.add(bean.getSearchword());
        }
        labels.setLabels(labelsStr);
    }


    /**
     * A synthetic first tab with cate_id "0" carries the overall count, followed by the server's
     * categories. For example, a count of 25 with categories holding 10 and 15 gives three tabs
     * titled name(25), name(10) and name(15), whose fragments get the cid values "0" and the two
     * category ids.
     */
    @Override
    public void onSearchWords(SearchwordsModel searchwords) {
        ArrayList<SearchwordsModel.DataBean.ResBean.CategoryListsBean> categoryListsBeans = new ArrayList<>();

        mFragments = new ArrayList<>();
        ArrayList<String> mTitle = new ArrayList<>();
        // The tabs become visible before the data check, so the empty-state branch leaves them
        // showing as well.
        tabLayout.setVisibility(android.view.View.VISIBLE);
        if (searchwords.getData() == null) {
            pageStateManager.showEmpty();
        } else {
            SearchwordsModel.DataBean.ResBean.CategoryListsBean categoryListsBeansChile = new SearchwordsModel.DataBean.ResBean.CategoryListsBean();
            categoryListsBeansChile.setAll_count(searchwords.getData().getCount());
            categoryListsBeansChile.setCate_id("0");
            categoryListsBeansChile.setName("全部文章");
            categoryListsBeans.add(categoryListsBeansChile);
            categoryListsBeans.addAll(searchwords.getData().getRes().getCategoryLists());
            for (int i = 0; i < categoryListsBeans.size(); i++) {
                mTitle.add(categoryListsBeans.get(i).getName() + "(" + categoryListsBeans.get(i).getAll_count() + ")");
                SearchNewsFragment schoolWebFragment_two = new SearchNewsFragment();
                Bundle args = new Bundle();
                args.putString("cid", String.valueOf(categoryListsBeans.get(i).getCate_id()));
                // The keyword is read from the edit box when the response arrives, not taken from
                // the map sent with the request.
                args.putString("searchwords", editSearchWords.getText().toString());
                LogUtil.i("devuser", "bundle" + args.toString() + "         cid=" + categoryListsBeans.get(i).getCate_id());
                schoolWebFragment_two.setArguments(args);
                mFragments.add(schoolWebFragment_two);

            }
            // At this point both lists hold at least the synthetic tab.
            if (mTitle.size() > 0 && mFragments.size() > 0) {
                pageStateManager.showContent();
                // A new adapter on each result replaces all pages from the previous search.
                ViewPFAdapter viewPFAdapter = new ViewPFAdapter(getSupportFragmentManager(), mTitle, mFragments);
                viewpager.setAdapter(viewPFAdapter);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                tabLayout.setupWithViewPager(viewpager);
            }
        }

    }

    /**
     * A connected device shows the empty state and an offline one the error state. The tabs are
     * hidden in both cases.
     */
    @Override
    public void onerror() {
        tabLayout.setVisibility(android.view.View.GONE);
        if (NetWorkUtil.isNetworkConnected(this)) {

            pageStateManager.showEmpty();
        } else {
            pageStateManager.showError();

        }
    }


    @Override
    public void onHideLoading() {
        // Hiding the loader reveals the content layer even when no result has been bound yet.
        pageStateManager.showContent();
    }

    /**
     * This follows the same connectivity rule as onerror but leaves the tabs' visibility alone.
     */
    @Override
    public void onShowNull() {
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
        // Binding must come before initInfo, because initInfo uses editSearchWords and labels.
        ButterKnife.bind(this);
        initInfo();
        init_view(viewpager);
        setOnStateListener(this);
        mvpPresenter.onHotsearchLists();
    }

    /**
     * Starts a search with an empty keyword and category "0", then clears the stored label.
     */
    private void initInfo() {

        setNulltitle("暂无搜索结果，反馈给我们");
        setTitle("资讯");
        showBackLable();
        hashMap = new HashMap();
        hashMap.put("pageSize", "10");
        hashMap.put("page", "1");
        hashMap.put("cate_id", "0");
        hashMap.put("searchwords", "");
        mvpPresenter.onSearchWords(hashMap);
        SharePrenceHelper.setInfo("search_lable", "");

        editSearchWords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is consumed. Other actions return false so default
                // handling goes on, and blank keywords are not rejected here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    LogUtils.hideSoftInput(NewSearchAct.this);

                    hashMap.put("pageSize", "10");
                    hashMap.put("page", "1");
                    hashMap.put("cate_id", "0");
                    hashMap.put("searchwords", editSearchWords.getText().toString());
                    tabLayout.removeAllTabs();
                    tabLayout.setVisibility(android.view.View.GONE);
                    SharePrenceHelper.setInfo("search_lable", editSearchWords.getText().toString());
                    mvpPresenter.onSearchWords(hashMap);

                    return true;
                }
                return false;
            }
        });

        // Only onTextChanged acts, restoring the hint once the field becomes empty.
        editSearchWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                if (s.length() == 0) {
                    editSearchWords.setHint("请输入关键词");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {


                // Putting the label into the box keeps the fragments' searchwords argument in step
                // with the keyword sent.
                editSearchWords.setText(label.getText().toString());

                hashMap.put("pageSize", "10");
                hashMap.put("page", "1");
                hashMap.put("cate_id", "0");
                hashMap.put("searchwords", label.getText().toString());
                tabLayout.removeAllTabs();
                tabLayout.setVisibility(android.view.View.GONE);
                SharePrenceHelper.setInfo("search_lable", label.getText().toString());
                mvpPresenter.onSearchWords(hashMap);

            }
        });
    }


    @Override
    public void onClickEmpty() {

        // The empty-state click opens feedback, matching the empty-state title set in initInfo.
        Intent intent = new Intent(this, FeedBackAct.class);
        startActivity(intent);
    }

    @Override
    public void onClickErr() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with onPause this brackets the app-level timing to when this screen is in the
        // foreground.
        App.app.starInformationTime(NewSearchAct.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.app.OnInformationPause();
    }

    @OnClick(R.id.search_text)
    public void onViewClicked() {
        // Keywords that are empty or only whitespace are rejected here. An accepted keyword is
        // sent untrimmed.
        if (editSearchWords.getText().toString().trim().length() == 0) {
            ToastUtils.showShort(this, "请输入关键词！");
        } else {
            LogUtils.hideSoftInput(this);

            hashMap.put("pageSize", "10");
            hashMap.put("page", "1");
            hashMap.put("cate_id", "0");
            hashMap.put("searchwords", editSearchWords.getText().toString());
            tabLayout.removeAllTabs();
            tabLayout.setVisibility(android.view.View.GONE);
            SharePrenceHelper.setInfo("search_lable", editSearchWords.getText().toString());
            mvpPresenter.onSearchWords(hashMap);
        }
    }
}
