/*
 * Shows the user's favourited news in a paged pull-to-refresh list and lets rows be removed. The
 * presenter fetches pages of 10 and calls back onFavoritenew. The shared page field decides
 * whether a reply replaces the list (page 1) or is appended to it. Refresh and taps on the empty
 * or error state reset page to 1, while load-more increments it. A delete from the adapter asks
 * the presenter to cancel that favourite; on success onCancelNews drops the row locally and
 * requests the list again.
 */
package com.valderel.android.ui.new_core.collection;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterSubsrcibeNews;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.modle.SubscribeNewModel;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;

public class CollectionAct extends BaseActivity<CollectionPresenter> implements CollectionDate.View, BaseActivity.OnStateListener {

    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    private AdapterSubsrcibeNews adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_collect);
        ButterKnife.bind(this);
        initInfo();
        // Registering as OnStateListener routes taps on the empty and error views to onClickEmpty
        // and onClickErr below.
        setOnStateListener(this);
        init_view(rcylist);
        initLRecy();

        ImageView iv_empty_state = (ImageView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.iv_empty_state);//空状态图标
        TextView tv_empty_state = (TextView) pageStateManager.getStateLayout().getEmptyView().findViewById(R.id.tv_empty_state);//空状态文本
        iv_empty_state.setImageResource(R.drawable.icon_null_collect);
        tv_empty_state.setText("还没有收藏的资讯，赶快去收藏吧！");
        // The first request, for page 1 with size "10", is sent once the list and empty view are
        // set up. The presenter passes only page and size to the API, not the token.
        mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");

    }

    private void initInfo() {
        setTitle("我的收藏");
        showBackLable();

    }

    private void initLRecy() {
        adapter = new AdapterSubsrcibeNews(getApplicationContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_99)
                .setLeftPadding(R.dimen.between_mppd_12)
                .build();
        rcylist.addItemDecoration(divider);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setRefreshHeader(new CoustomRefresh(getApplicationContext()));
        rcylist.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad coustomLoad = new CoustomLoad(getApplicationContext());
        coustomLoad.setHintBackgroundColor(R.color.white);
        rcylist.setLoadMoreFooter(coustomLoad,true);
        adapter.setOnDelListener(new AdapterSubsrcibeNews.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // page is reset here, and once the server has cancelled the favourite the list
                // is loaded again from page 1, so later pages are not shifted by the removed row.
                page = 1;
                mvpPresenter.OnCancelFavnews(App.app.getUserInfo().getAccesstoken(), String.valueOf(adapter.getDataList().get(pos).getFavid()), pos);
            }
        });
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");
            }
        });
        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");
                // Clearing the no-more flag lets load-more fire again after a previous load
                // reached the end.
                rcylist.setNoMore(false);
            }
        });
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(this, this);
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

    @Override
    public void onShowMessage(String msg) {
        toastShow(msg);
    }

    @Override
    public void onFavoritenew(SubscribeNewModel subscribeNewModel) {
        // A reply counts as data only with code 200 and a non-empty list; anything else falls to
        // the else branch, which ends the refresh and stops further paging.
        if (subscribeNewModel.getCode() == 200 && subscribeNewModel.getData() != null && subscribeNewModel.getData().getNewsLists() != null && subscribeNewModel.getData().getNewsLists().size() != 0) {
            rcylist.refreshComplete(subscribeNewModel.getData().getNewsLists().size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            if (page == 1) {//首次加载
                adapter.setDataList(subscribeNewModel.getData().getNewsLists());
                adapter.notifyDataSetChanged();
            } else {//加载更多
                adapter.addAll(subscribeNewModel.getData().getNewsLists());
                adapter.notifyDataSetChanged();
            }
            // Paging stops when the loaded row count equals the server's total. For example, three
            // pages of 10 with count 30 give 30 == 30 after the third page.
            if (adapter.getDataList().size() == subscribeNewModel.getData().getCount()) {
                rcylist.refreshComplete(0);
                rcylist.setNoMore(true);
            }
        } else {
            rcylist.refreshComplete(0);
            rcylist.setNoMore(true);
        }

    }

    @Override
    public void onCancelNews(int pos) {
        // The row is removed locally first so it vanishes at once. The rows after it are then
        // rebound for their new positions: with 5 rows and pos 2 removed, size becomes 4 and the
        // range is 2 to 3 (count 2); removing pos 4 leaves size 4 and skips the rebind.
        adapter.getDataList().remove(pos);
        adapter.notifyItemRemoved(pos);
        if (pos != (adapter.getDataList().size())) { // 如果移除的是最后一个，忽略
            adapter.notifyItemRangeChanged(pos, adapter.getDataList().size() - pos);
        }
        // This reload uses the page that onDel reset to 1, so the reply replaces the list;
        // setNoMore(false) reopens paging.
        mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");
        rcylist.setNoMore(false);

    }

    @Override
    public void onClickEmpty() {
        // Both retry paths reload from the first page so the reply replaces whatever the list
        // held.
        page = 1;
        mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");
    }

    @Override
    public void onClickErr() {
        page = 1;
        mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");
    }
}
