/*
 * Runs the review list screen: it shows loading, asks its Presenter for the current page, and gets
 * back either a message or a page of items through Contract.View. The first loadResult builds the
 * RecyclerView, the adapter and the shared result list. Later pages come from the load-more
 * listener, which bumps page before requesting. page decides whether results replace or append,
 * and whether a message is a tip or a Snackbar.
 */
package com.valderel.android.pages.subscribe.registerreview;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valderel.android.R;
import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.DataBase;
import com.valderel.android.bean.RegisterReview;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.pages.DBDetail.DataDetailActivity;
import com.valderel.android.view.LoadMoreRecyclerView;
import com.valderel.android.view.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

public class RegisterReviewFragment extends BaseFragment implements Contract.View {
    private LoadMoreRecyclerView mRecycler;
    private Presenter mPresenter;
    private RegisterReviewAdapter mAdapter;
    private int page = 1;
    private ArrayList<RegisterReview.ReviewBean> resultList;
    private DBListBean dbListBean;

    @Override
    public int setLayout() {
        return R.layout.fragment_register_review;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        showLoading();
        mPresenter = new Presenter(this);
        mPresenter.getList(page);
    }

    @Override
    public void showMessage(String message) {
        showMessage(message, true);
    }

    @Override
    public void showMessage(String message, boolean isButton) {
        // page goes above 1 only through loadMore, which the recycler's listener triggers, so
        // later-page messages appear as a Snackbar over the list instead of as a tip.
        if (page == 1) {
            showTips(message, isButton);
        } else {
            Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void loadResult(List<RegisterReview.ReviewBean> list) {
        // resultList stays null until a result arrives while a view exists; with no view that
        // result is dropped, because setupRecycler needs getView to find the list.
        if (resultList == null) {
            if (getView() == null) {
                return;
            }
            setupRecycler();
        }
        // Page 1 replaces the contents and later pages append, so page 2 with 20 items after page
        // 1 with 20 leaves 40 rows.
        if (page == 1) {
            resultList.clear();
        }
        resultList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // a full page of 20 items means more may follow
        mRecycler.onLoadMoreComplete(list.size() >= 20);
        hideLoading();
    }

    private void setupRecycler() {
        // Reached only from loadResult after it checked getView, so mRecycler is found before it
        // is used below.
        if (getView() != null) {
            mRecycler = (LoadMoreRecyclerView) getView().findViewById(R.id.recyclerView);
        }
        resultList = new ArrayList<>();
        mAdapter = new RegisterReviewAdapter(resultList);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter);
        mRecycler.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mRecycler.addOnItemTouchListener(new RecyclerTouchListener(getContext(), mRecycler,
                new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // One DBListBean is made on the first tap with the base detail URL, then
                        // each tap overwrites its uid and display name before starting the
                        // activity.
                        if (dbListBean == null) {
                            initDBListBean();
                        }
                        // position comes from the touch listener on mRecycler and indexes
                        // resultList, the same list the adapter shows.
                        RegisterReview.ReviewBean item = resultList.get(position);
                        dbListBean.setMe_uid(item.me_uid);
                        dbListBean.setDisplayName(item.me_name);
                        DataDetailActivity.start(getActivity(), dbListBean, DataBase.DRUG_REGISTER);
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));
    }

    private void initDBListBean() {
        dbListBean = new DBListBean();
        dbListBean.setUrl("http://db.example/api/index.php/Home/index/zhuce/id/");
    }

    private void loadMore() {
        page++;
        mPresenter.getList(page);
    }

    @Override
    public void refresh() {
        // Requests the current page again; loadResult clears only when that page is 1, otherwise
        // it appends.
        mPresenter.getList(page);
    }

    @Override
    public Context context() {
        return getContext();
    }
}
