/*
 * Shows a paged list of score records for the host PointsForAct, fetched through the presenter's
 * getScoreList in pages of "10". Pull-to-refresh, load-more and the retry buttons of the empty and
 * error states all issue that request and differ only in how they set the shared page counter
 * first. Each reply comes back in onLoadData(IntegralListModel), which replaces the list on page 1
 * and appends on later pages. It also copies the total score into the activity's header text and
 * turns load-more off once everything has arrived. The root view is kept in a field, so a second
 * onCreateView reuses it instead of inflating again.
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

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterIntegralList;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.modle.ScoreChangeLog;
import com.valderel.android.ui.points_for.PointsForAct;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;

public class MinePointsFragment extends BaseFragment<IntegralListPresenter> implements IntegralListDate.View, BaseFragment.OnStateListener {

    @BindView(R.id.rcylist)
    LRecyclerView recList;
    private View view;
    private AdapterIntegralList adapter;
    /**
     * Page number sent with every request: refresh and retry set it to 1, and load-more increments
     * it before asking, so pages run 1, 2, 3 and so on.
     */
    private int page = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @BindView(R.id.tv_points)
    TextView tv_points;

    public MinePointsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.layout_points_list, container, false);
        }
        // The cached view may still be attached to a container from an earlier creation, and a
        // View with a parent cannot be returned again for a new attach.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        // Binding has to come first because init_view and initLRecy read recList and tv_points.
        ButterKnife.bind(this, view);
        init_view(recList);
        setOnStateListener(this);
        initLRecy();
        tv_points.setText("去赚积分  >");
        // Instead of opening a screen here, the click hands RESULT_OK with action "pointfor" back
        // to whoever started the host activity and closes it.
        tv_points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("action", "pointfor");
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load is sent with whatever page currently holds, which is 1 on a fresh
        // fragment.
        mvpPresenter.getScoreList(page, "10");
    }

    private void initLRecy() {
        DividerDecoration mDivider = new DividerDecoration.Builder(getContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .build();
        recList.setRefreshHeader(new CoustomRefresh(getContext()));
        recList.addItemDecoration(mDivider);
        recList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterIntegralList(getContext());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recList.setAdapter(mLRecyclerViewAdapter);

        CoustomLoad mFooter = new CoustomLoad(getContext());
        mFooter.setNoMoreText("已加载全部");
        mFooter.setBackgroundColor(getResources().getColor(R.color.white));
        recList.setLoadMoreFooter(mFooter, true);
        recList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                mvpPresenter.getScoreList(page, "10");
            }
        });

        recList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mvpPresenter.getScoreList(page, "10");
                // Clears the no-more flag from an earlier complete load, so load-more fires again
                // after the list restarts at page 1.
                recList.setNoMore(false);
            }
        });
    }

    @Override
    protected IntegralListPresenter createPresenter() {
        return new IntegralListPresenter(this);
    }


    @Override
    public void onLoadData(IntegralListModel integralListModel) {

        // Only a code-200 reply with a non-empty list counts as data; anything else ends the
        // spinner with zero items and stops further load-more.
        if (integralListModel.getCode() == 200 && integralListModel.getData().getList() != null && integralListModel.getData().getList().size() != 0) {
            tv_points.setVisibility(View.GONE);

            recList.refreshComplete(integralListModel.getData().getList().size());
            ((PointsForAct) getActivity()).getTextSorce().setText(String.valueOf(integralListModel.getData().getScore()));
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Page 1 (first load, refresh or retry) replaces the rows, while any later page is
            // appended after the rows already shown.
            if (page == 1) {
                adapter.setDataList(integralListModel.getData().getList());
                adapter.notifyDataSetChanged();

            } else {
                adapter.addAll(integralListModel.getData().getList());
                adapter.notifyDataSetChanged();
            }
            // The end is found by comparing rows held with the server's total count: with a count
            // of 23, pages of 10, 10 and 3 reach 23 after the third request.
            if (adapter.getDataList().size() == integralListModel.getData().getCount()) {
                recList.setNoMore(true);
            }
        } else {
            // An empty later page lands here as well, which ends paging.
            recList.refreshComplete(0);
            recList.setNoMore(true);
        }

    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        // In the empty state the "earn points" link is shown again, since a successful load hides
        // it.
        pageStateManager.showEmpty();
        tv_points.setVisibility(View.VISIBLE);
    }


    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }


    @Override
    public void onLoadData(ScoreChangeLog scoreChangeLog) {

    }

    /**
     * Both retry handlers restart from page 1 so the list is rebuilt from the top.
     */
    @Override
    public void onClickEmpty() {
        page = 1;
        mvpPresenter.getScoreList(page, "10");
    }

    @Override
    public void onClickErr() {
        page = 1;
        mvpPresenter.getScoreList(page, "10");
    }


}
