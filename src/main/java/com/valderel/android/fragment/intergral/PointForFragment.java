/*
 * Shows a paged list of score-change log entries inside PointsForAct, fetched through the
 * presenter's getPointsForList in pages of "10". Refresh, load-more and the retry callbacks of the
 * empty and error states share the page counter and differ only in how they set it before
 * requesting. Replies arrive in onLoadData(ScoreChangeLog), which replaces rows on page 1 and
 * appends on later pages. That method also writes the base score into the host activity's header
 * and marks the end when a page holds fewer than 10 entries. The tv_points link is wired by a
 * ButterKnife @OnClick, and it hands a result back to the activity's caller.
 */
package com.valderel.android.fragment.intergral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterPointFor;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.modle.ScoreChangeLog;
import com.valderel.android.ui.points_for.PointsForAct;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;

public class PointForFragment extends BaseFragment<IntegralListPresenter> implements IntegralListDate.View, BaseFragment.OnStateListener {
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    private View view;
    private AdapterPointFor adapter;
    /**
     * Current page: reset to 1 by refresh and retry, incremented before each load-more request.
     */
    private int page = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @BindView(R.id.tv_points)
    TextView tv_points;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //请求积分进账
        mvpPresenter.getPointsForList(page, "10");
    }

    @Override
    protected IntegralListPresenter createPresenter() {
        return new IntegralListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.layout_points_list, container, false);
        }
        // Detaches the cached view from any earlier container so it can be returned again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Must run before initLRecy, which uses rcylist, and it also wires the @OnClick handler
        // below.
        ButterKnife.bind(this, view);
        init_view(rcylist);
        setOnStateListener(this);

        initLRecy();


        return view;
    }

    private void initLRecy() {
        adapter = new AdapterPointFor(getActivity());
        rcylist.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration mDivider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.indicator)
                .build();
        rcylist.addItemDecoration(mDivider);
        rcylist.setRefreshHeader(new CoustomRefresh(getActivity()));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        // Both gestures are switched on explicitly, so the refresh and load-more listeners set
        // below are reachable.
        rcylist.setPullRefreshEnabled(true);
        rcylist.setLoadMoreEnabled(true);

        CoustomLoad mFooter = new CoustomLoad(getActivity());

        mFooter.setNoMoreText("已加载全部");
        mFooter.setHintBackgroundColor(R.color.white);
        rcylist.setLoadMoreFooter(mFooter, true);
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                page++;
                mvpPresenter.getPointsForList(page, "10");

            }
        });

        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mvpPresenter.getPointsForList(page, "10");
                // Re-enables load-more after an earlier page had marked the list complete.
                rcylist.setNoMore(false);
            }
        });
    }

    @Override
    public void onLoadData(IntegralListModel integralListModel) {

    }

    @Override
    public void onClickEmpty() {
        page = 1;
        mvpPresenter.getPointsForList(page, "10");
    }

    @Override
    public void onClickErr() {
        page = 1;
        mvpPresenter.getPointsForList(page, "10");
    }

    @Override
    public void onLoadData(ScoreChangeLog scoreChangeLog) {

        // Data counts only when the code is 200 and the log list is non-empty; otherwise the else
        // branch stops the spinner and ends paging.
        if (scoreChangeLog.getCode() == 200 && scoreChangeLog.getData().getLogList() != null && scoreChangeLog.getData().getLogList().size() != 0) {
            tv_points.setVisibility(View.GONE);
            ((PointsForAct) getActivity()).getTextSorce().setText(String.valueOf(scoreChangeLog.getData().getBase().getScore()));
            rcylist.refreshComplete(scoreChangeLog.getData().getLogList().size());
            mLRecyclerViewAdapter.notifyDataSetChanged();

            // Page 1 replaces the adapter contents, while pages 2 and later extend them.
            if (page == 1) {
                adapter.setDataList(scoreChangeLog.getData().getLogList());
                adapter.notifyDataSetChanged();
            } else {
                adapter.addAll(scoreChangeLog.getData().getLogList());
                adapter.notifyDataSetChanged();
            }
            // A short page means the server has run out: 25 entries arrive as 10, 10 and 5, and
            // the third reply sets no-more. When the total is an exact multiple of 10, the next
            // request returns an empty list and the else branch ends paging.
            if (scoreChangeLog.getData().getLogList().size() < 10) {
                rcylist.refreshComplete(scoreChangeLog.getData().getLogList().size());
                rcylist.setNoMore(true);
            }
        } else {
            rcylist.refreshComplete(0);
            rcylist.setNoMore(true);
        }
    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();

    }

    @Override
    public void onShowNull() {
        // Shows the empty layout and brings back the link that a successful load hid.
        pageStateManager.showEmpty();
        tv_points.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showNetError();
    }


    /**
     * Returns RESULT_OK with action "list" to the caller of the host activity, then finishes it.
     */
    @OnClick(R.id.tv_points)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("action","list");
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
