/*
 * Shows paged news search results for a category id from the arguments and a keyword saved under
 * "search_lable". Each request fills the shared `hashMap` with pageSize "10", the current `page`,
 * `cate_id` and `searchwords`, and then calls the presenter. The presenter answers through
 * `onSearchWords`. `page` restarts at 1 on view creation, pull-to-refresh and retry from the empty
 * or error state, and goes up by one on load-more. Page 1 replaces the list and later pages append
 * to it. `initLRecy`, run from `onCreateView`, must create the map before `onViewCreated` sends
 * the first request.
 */
package com.valderel.android.fragment.search_news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterSearchNew;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.SearchwordsModel;
import com.valderel.android.ui.new_core.news_detail.NewDetailAct;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;

import java.util.HashMap;

public class SearchNewsFragment extends BaseFragment<SearchNewsPresenter> implements SearchNewsDate.View, BaseFragment.OnStateListener {
    /**
     * Holds the inflated layout so that later `onCreateView` calls reuse it instead of inflating
     * again.
     */
    private View view;
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;

    private com.valderel.android.adapter.AdapterSearchNew adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * A single map is overwritten with the same four keys before every request. Only the "page"
     * value changes between requests.
     */
    private HashMap hashMap;
    /**
     * The 1-based number of the page most recently requested, and the one that `onSearchWords`
     * treats as the response's page.
     */
    private int page = 1;
    private String cid;

    public SearchNewsPresenter getMvp() {
        return mvpPresenter;
    }

    /**
     * Stays "" unless a non-empty keyword was saved under "search_lable".
     */
    private String searchwords = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cid = getArguments().getString("cid");
        String keyWord = SharePrenceHelper.getStringData("search_lable");
        if (!TextUtils.isEmpty(keyWord)) {
            searchwords = keyWord;
        }
        page = 1;
        // `hashMap` is non-null here only because `onCreateView`, which calls `initLRecy`, runs
        // before `onViewCreated`.
        hashMap.put("pageSize", "10");
        hashMap.put("page", String.valueOf(page));
        hashMap.put("cate_id", cid);
        hashMap.put("searchwords", searchwords);
        mvpPresenter.onSearchWords(hashMap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) view = inflater.inflate(R.layout.layout_new_list, container, false);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        // `init_view` and `pageStateManager` are used before the list is set up, so the empty
        // state's icon and text are replaced here.
        init_view(rcylist);
        rcylist.setBackgroundColor(getResources().getColor(R.color.white));
        ((ImageView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.iv_empty_state)).setImageResource(R.drawable.icon_null_record);
        ((TextView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.tv_empty_state)).setText("暂无搜索结果");
        // Registers this fragment so that taps on the empty or error state reach `onClickEmpty`
        // and `onClickErr`, which reload page 1.
        setOnStateListener(this);
        initLRecy();
        return view;
    }

    private void initLRecy() {
        // The adapter and layout manager get the application context rather than the activity.
        adapter = new AdapterSearchNew(getActivity().getApplicationContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getActivity().getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .build();
        // When a cached view is reused, `rcylist` already has its divider, so a second one is
        // added only if none exists.
        if (rcylist.getItemDecorationCount() == 0) {
            rcylist.addItemDecoration(divider);
        }
        rcylist.setRefreshHeader(new CoustomRefresh(getActivity()));
        hashMap = new HashMap();
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad coustomLoad = new CoustomLoad(getActivity());
        coustomLoad.setHintBackgroundColor(R.color.white);
        rcylist.setLoadMoreFooter(coustomLoad, true);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen for the tapped item, passing its id as a string under
                // "aid" along with "isfrom" set to 1. The same id is then logged as an analytics
                // event.
                Intent intent = new Intent(getContext(), NewDetailAct.class);
                intent.putExtra("isfrom", 1);
                intent.putExtra("aid", String.valueOf(adapter.getDataList().get(position).getId()));
                startActivity(intent);
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_资讯_搜索列表",String.valueOf(adapter.getDataList().get(position).getId()));
            }
        });
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request. For example, after page 1 is shown,
                // load-more asks for page 2, and the response is appended because `page` is no
                // longer 1.
                page++;
                hashMap.put("pageSize", "10");
                hashMap.put("page", String.valueOf(page));
                hashMap.put("cate_id", cid);
                hashMap.put("searchwords", searchwords);
                mvpPresenter.onSearchWords(hashMap);
            }
        });
        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1, so the response replaces the whole list.
                page = 1;
                hashMap.put("pageSize", "10");
                hashMap.put("page", String.valueOf(page));
                hashMap.put("cate_id", cid);
                hashMap.put("searchwords", searchwords);
                mvpPresenter.onSearchWords(hashMap);
            }
        });
    }

    @Override
    public void onShowMessage(String message) {

    }

    @Override
    protected SearchNewsPresenter createPresenter() {
        return new SearchNewsPresenter(this);
    }

    @Override
    public void onSearchWords(SearchwordsModel date) {
        // A non-200 code or an empty list only ends the refresh, and on page 1 clears the list.
        if (date.getCode() == 200 && date.getData().getRes().getNewsLists() != null && date.getData().getRes().getNewsLists().size() != 0) {
            // The pull or load indicator ends with the number of items just received.
            rcylist.refreshComplete(date.getData().getRes().getNewsLists().size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Only a page-1 response passes the keyword to the adapter and replaces the data. Any
            // later page is added after the existing items.
            if (page == 1) {
                adapter.setSearch(searchwords);
                adapter.setDataList(date.getData().getRes().getNewsLists());
                adapter.notifyDataSetChanged();
            } else {
                adapter.addAll(date.getData().getRes().getNewsLists());
                adapter.notifyDataSetChanged();
            }
            // Loading stops once the shown total equals the server count. For example, with a
            // count of 23 and pages of 10, the sizes go 10, 20, 23, and after the third page
            // `setNoMore(true)` disables further loads.
            if (adapter.getDataList().size() == date.getData().getCount()) {
                rcylist.refreshComplete(0);
                rcylist.setNoMore(true);
            }
        } else {
            rcylist.refreshComplete(0);
            // On a failed or empty page 1, the old results are removed. On a later page, the items
            // already shown are kept.
            if (page == 1) {
                adapter.getDataList().clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onHideLoading() {
        // Called by the presenter on both success and failure to switch from the loading state to
        // the content.
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        // Switches the page to the empty layout that was set up in `onCreateView`.
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        // Switches the page to the error layout, whose tap leads to `onClickErr`.
        pageStateManager.showError();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClickEmpty() {
        // A tap on the empty state repeats the first-page search with the current category and
        // keyword.
        page = 1;
        hashMap.put("pageSize", "10");
        hashMap.put("page", String.valueOf(page));
        hashMap.put("cate_id", cid);
        hashMap.put("searchwords", searchwords);
        mvpPresenter.onSearchWords(hashMap);
    }

    @Override
    public void onClickErr() {
        // A tap on the error state restarts the search from page 1, the same as `onClickEmpty`.
        page = 1;
        hashMap.put("pageSize", "10");
        hashMap.put("page", String.valueOf(page));
        hashMap.put("cate_id", cid);
        hashMap.put("searchwords", searchwords);
        mvpPresenter.onSearchWords(hashMap);
    }
}
