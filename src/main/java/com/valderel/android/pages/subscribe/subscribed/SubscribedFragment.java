/*
 * Runs the subscription list screen: each new view creates a Presenter and requests page 1, and
 * results and messages come back through Contract.View. The first result for a view builds the
 * RecyclerView and a SubscribeAdapter that shares resultList and the Presenter, so row deletes act
 * on this same list. Later pages come from the load-more listener, and page decides replace or
 * append and tip or toast.
 */
package com.valderel.android.pages.subscribe.subscribed;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valderel.android.R;
import com.valderel.android.bean.SubscribeItem;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.view.LoadMoreRecyclerView;

import java.util.ArrayList;

public class SubscribedFragment extends BaseFragment implements Contract.View {

    private LoadMoreRecyclerView mRecyclerView;
    private Presenter mPresenter;
    private SubscribeAdapter mAdapter;
    private int page = 1;
    private ArrayList<SubscribeItem> resultList;

    @Override
    public int setLayout() {
        return R.layout.fragment_subscribed_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new Presenter(this);
        // Each view starts again from page 1.
        page = 1;
        refresh();
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void loadResult(ArrayList<SubscribeItem> list) {
        // Does nothing once mRecyclerView is this view's list, so only the first result of each
        // view builds the list and adapter.
        setUpRecycler();
        // Null only when no view was there to build the list, and then the result is dropped.
        if (mRecyclerView == null) {
            return;
        }
        if (resultList != null) {
            // Page 1 replaces the rows and later pages append, so refreshing page 1 does not
            // double them.
            if (page == 1) {
                resultList.clear();
            }
        }
        resultList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // a full page of 20 items means more may follow
        mRecyclerView.onLoadMoreComplete(list.size() >= 20);
        hideLoading();
    }

    private void setUpRecycler() {
        // && binds before ||, so this reads: no list yet, or a view exists whose recyclerView is a
        // different object from the stored one, as after the view is recreated.
        if (mRecyclerView == null || getView() != null && mRecyclerView != getView().findViewById(R.id.recyclerView)) {
            if (getView() != null) {
                mRecyclerView = (LoadMoreRecyclerView) getView().findViewById(R.id.recyclerView);
                resultList = new ArrayList<>();
                mAdapter = new SubscribeAdapter(resultList, mPresenter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMore();
                    }
                });
            }
        }
    }

    private void loadMore() {
        page++;
        mPresenter.getList(page);
    }

    @Override
    public void refresh() {
        mPresenter.getList(page);
    }

    @Override
    public void showMessage(String message) {
        // Past page 1 the list is already on screen, so messages go to a toast instead of a tip.
        if (page == 1) {
            showTips(message);
        } else {
            showToast(message);
        }
    }

    @Override
    public void onDelete(int position) {
        // Removes by index from the list the adapter shares, then notifies the RecyclerView's
        // current adapter at that index.
        resultList.remove(position);
        mRecyclerView.getAdapter().notifyItemRemoved(position);
    }
}
