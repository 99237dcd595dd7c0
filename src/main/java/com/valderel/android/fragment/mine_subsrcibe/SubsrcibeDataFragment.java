/*
 * Shows the user's paged list of subscribed data items in a pull-to-refresh, load-more list, and
 * lets a swipe delete cancel one subscription. The list and its adapter are set up in
 * onCreateView, page 1 is requested in onViewCreated, and the presenter replies through
 * onFavoritedb, onCancelDb and the page-state callbacks. The page field is the only paging state:
 * load-more increments it, refresh and the empty and error retry taps reset it to 1, and
 * onFavoritedb reads it to choose between replacing and appending rows.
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
import com.valderel.android.base.App;
import com.valderel.android.base.BaseFragment;
import com.valderel.android.ui.news_detail.NewDetailAct;
import com.valderel.android.modle.SubscribeModel;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;

/**
 * 资料订阅
 */
public class SubsrcibeDataFragment extends BaseFragment<SubsrcibeDataPresenter> implements SubsrcibeDataDate.View, BaseFragment.OnStateListener {
    public static final String ARGUMENT = "argument";
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    /**
     * Page of the latest request, starting at 1; onFavoritedb reads it when the reply arrives.
     */
    private int page = 1;

    private String mTitle;
    private AdapterSubsrcibeData adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Root view kept between onCreateView calls so the layout is inflated only once.
     */
    private View view;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs after onCreateView has built the adapter, so the reply has a list to
        // fill; every request uses a page size of 10.
        mvpPresenter.onFavoritedb(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.layout_list, container, false);
        }
        // A reused view may still sit in its old parent, and an Android view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        setOnStateListener(this);
        init_view(rcylist);
        initLRecy();
        return view;
    }


    private void initLRecy() {
        // Each call builds a fresh adapter and wrapper, replacing any earlier ones.
        adapter = new AdapterSubsrcibeData(getActivity());
        rcylist.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration decoration = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_77)
                .setLeftPadding(R.dimen.between_mppd_10)
                .build();
        rcylist.addItemDecoration(decoration);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setRefreshHeader(new CoustomRefresh(getActivity()));
        rcylist.setAdapter(mLRecyclerViewAdapter);
        rcylist.setLoadMoreFooter(new CoustomLoad(getActivity()), true);
        adapter.setOnDelListener(new AdapterSubsrcibeData.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // The swipe position indexes the adapter's data list; it travels through the
                // presenter unchanged and returns in onCancelDb to remove the same row.
                mvpPresenter.OnCancelFavdb(App.app.getUserInfo().getAccesstoken(),
                        String.valueOf(adapter.getDataList().get(pos).getFavid()), pos);
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                Intent intent = new Intent(getContext(), NewDetailAct.class);
                // The tapped row's art_id and an isfrom flag of 1 go to the detail screen.
                intent.putExtra("aid", adapter.getDataList().get(position).getArt_id());
                intent.putExtra("isfrom", 1);
                startActivity(intent);
            }
        });
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so onFavoritedb sees a page above 1 and appends.
                page++;
                mvpPresenter.onFavoritedb(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");

            }
        });

        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the reply replaces the list rather than appending to it.
                page = 1;
                mvpPresenter.onFavoritedb(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");
            }
        });


    }


    @Override
    protected SubsrcibeDataPresenter createPresenter() {
        return new SubsrcibeDataPresenter(this, getActivity());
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

    @Override
    public void onShowMessage(String message) {
        toastShow(message);
    }

    @Override
    public void onFavoritedb(SubscribeModel subscribeModel) {
        // Only a 200 code with a non-empty res list counts as data; anything else ends the loading
        // state and marks the list as having no more pages.
        if (subscribeModel.getCode() == 200 && subscribeModel.getData().getRes() != null
                && subscribeModel.getData().getRes().size() > 0) {
            rcylist.refreshComplete(subscribeModel.getData().getRes().size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Example: page 1 with 10 rows replaces the list, page 2 with 10 rows appends for 20
            // in total, and a page 3 with no rows falls to the else branch and stops further
            // load-more.
            if (page == 1) {
                adapter.setDataList(subscribeModel.getData().getRes());
                adapter.notifyDataSetChanged();
            } else {
                adapter.addAll(subscribeModel.getData().getRes());
                adapter.notifyDataSetChanged();
            }
        } else {
            rcylist.refreshComplete(0);
            rcylist.setNoMore(true);
        }

    }

    @Override
    public void onCancelDb(int position) {
        // The row leaves the data list first, so the removal notice matches the new size.
        adapter.getDataList().remove(position);
        adapter.notifyItemRemoved(position);
        // Rows after the removed one move up by one and are rebound so their positions stay
        // correct. Example: with 5 rows, removing position 2 leaves 4 and rebinds positions 2 and
        // 3; removing position 4 leaves 4, equal to the position, so nothing follows and the step
        // is skipped.
        if (position != adapter.getDataList().size()) {
            adapter.notifyItemRangeChanged(position, adapter.getDataList().size() - position);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClickEmpty() {
        // A tap on the empty page restarts loading from page 1.
        page = 1;
        mvpPresenter.onFavoritedb(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");
    }

    @Override
    public void onClickErr() {
        // A tap on the error page also restarts from page 1.
        page = 1;
        mvpPresenter.onFavoritedb(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");

    }
}
