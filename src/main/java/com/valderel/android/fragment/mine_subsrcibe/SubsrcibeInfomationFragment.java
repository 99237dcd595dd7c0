/*
 * Shows the user's paged list of subscribed news items with pull-to-refresh and load-more, and
 * lets a swipe delete cancel one subscription. The list and adapter are set up in onCreateView,
 * page 1 is requested in onViewCreated, and results arrive through the SubsrcibeNewDate.View
 * callbacks. The page field drives paging: load-more increments it, and refresh and the retry taps
 * reset it to 1. Besides the empty-reply check, paging also stops once the row count equals the
 * total reported by the server.
 */
package com.valderel.android.fragment.mine_subsrcibe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterSubsrcibeData;
import com.valderel.android.adapter.AdapterSubsrcibeNews;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseFragment;
import com.valderel.android.modle.SubscribeNewModel;
import com.valderel.android.ui.news_detail.NewDetailAct;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;

/**
 * 资讯订阅
 */
public class SubsrcibeInfomationFragment extends BaseFragment<SubsrcibeNewsPresenter> implements SubsrcibeNewDate.View, BaseFragment.OnStateListener {

    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    private AdapterSubsrcibeNews adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Root view kept between onCreateView calls so the layout is inflated only once.
     */
    private View view;
    private int page = 1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs after onCreateView has built the adapter; every request uses a page
        // size of 10.
        mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.layout_list, container, false);
        }
        // A reused view may still sit in its old parent, and an Android view can have only one
        // parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        init_view(rcylist);
        initLRecy();
        setOnStateListener(this);
        return view;
    }


    private void initLRecy() {
        // Each call builds a fresh adapter and wrapper, replacing any earlier ones.
        adapter = new AdapterSubsrcibeNews(getActivity());
        rcylist.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration decoration = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_99)
                .setLeftPadding(R.dimen.between_mppd_12)
                .build();
        rcylist.addItemDecoration(decoration);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setRefreshHeader(new CoustomRefresh(getActivity()));
        rcylist.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad load = new CoustomLoad(getActivity());
        // The load-more footer gets a white hint background.
        load.setHintBackgroundColor(R.color.white);
        rcylist.setLoadMoreFooter(load, true);
        adapter.setOnDelListener(new AdapterSubsrcibeNews.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // The swipe position indexes the adapter's data list and is passed on with the
                // item's favid.
                mvpPresenter.OnCancelFavnews(App.app.getUserInfo().getAccesstoken(),
                        String.valueOf(adapter.getDataList().get(pos).getFavid()), pos);
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                Intent intent = new Intent(getContext(), NewDetailAct.class);
                // The art_id goes to the detail screen as a string, with no isfrom flag.
                intent.putExtra("aid", String.valueOf(adapter.getDataList().get(position).getArt_id()));
                startActivity(intent);
            }
        });
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so onFavoritenew sees a page above 1 and
                // appends.
                page++;
                mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");

            }
        });

        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");
                // Clears the no-more state so load-more works again after a refresh.
                rcylist.setNoMore(false);
            }
        });


    }


    @Override
    protected SubsrcibeNewsPresenter createPresenter() {
        return new SubsrcibeNewsPresenter(this,getActivity());
    }

    @Override
    public void onHideLoading() {
                    /**显示内容*/
            pageStateManager.showContent();
    }

    /**
     * 显示空
     */
    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();

    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    /**
     * Messages are not shown on this screen.
     */
    @Override
    public void onShowMessage(String message) {

    }

    @Override
    public void onFavoritenew(SubscribeNewModel subscribeNewModels) {

        // Only a 200 code with a non-empty newsLists counts as data; anything else ends loading
        // and marks the list as complete.
        if (subscribeNewModels.getCode() == 200 && subscribeNewModels.getData().getNewsLists() != null
                && subscribeNewModels.getData().getNewsLists().size() > 0) {
            rcylist.refreshComplete(subscribeNewModels.getData().getNewsLists().size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Page 1 replaces the rows; later pages append to them.
            if (page == 1) {
                adapter.setDataList(subscribeNewModels.getData().getNewsLists());
                adapter.notifyDataSetChanged();
            } else {
                adapter.addAll(subscribeNewModels.getData().getNewsLists());
                adapter.notifyDataSetChanged();
            }

            // Stops paging once the loaded rows equal the server's count. Example: with a count of
            // 23, pages of 10, 10 and 3 rows reach 23 and load-more ends without a further empty
            // request; the check needs exact equality.
            if (adapter.getDataList().size()==subscribeNewModels.getData().getCount()){
                rcylist.refreshComplete(0);
                rcylist.setNoMore(true);
            }
        } else {
            rcylist.refreshComplete(0);
            rcylist.setNoMore(true);
        }
    }






    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //删除通告
    @Override
    public void onCancelNews(int position) {

        // The row leaves the data list first, so the removal notice matches the new size.
        adapter.getDataList().remove(position);
        adapter.notifyItemRemoved(position);
        // Rows after the removed one move up and are rebound. Example: with 5 rows, removing
        // position 2 leaves 4 and rebinds positions 2 and 3; removing position 4 leaves 4, so the
        // step is skipped.
        if (position != adapter.getDataList().size()) {
            adapter.notifyItemRangeChanged(position, adapter.getDataList().size() - position);
        }

    }


    @Override
    public void onClickEmpty() {
        // A tap on the empty page restarts from page 1.
        page = 1;
        mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");

    }

    @Override
    public void onClickErr() {
        // A tap on the error page restarts from page 1.
        page = 1;
        mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");

    }
}
