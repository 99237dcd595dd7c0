/*
 * Shows the user's score history as a paged list with pull-to-refresh and load-more, ten items per
 * request. The page field starts at 1. Load-more raises it, while refresh and the empty and error
 * retries reset it to 1, before asking the presenter for a page. The presenter answers through
 * onLoadData. That method replaces the list on page 1 and appends on later pages. It stops
 * load-more once the held item count equals the server's total count.
 */
package com.valderel.android.ui.integral_list;

import com.valderel.android.fragment.intergral.IntegralListModel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.AdapterIntegralList;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;

public class IntegralListAct extends BaseActivity<IntegralListPresenter> implements IntegralListDate.View, BaseActivity.OnStateListener {
    @BindView(R.id.tv_intergral_point)
    TextView tvIntergralPoint;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rec_list)
    LRecyclerView recList;
    private AdapterIntegralList adapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * onLoadData reads this field to choose between replacing and appending, not anything in the
     * response. It therefore assumes the field still holds the page that was requested.
     */
    private int page = 1;
    @Override
    protected IntegralListPresenter createPresenter() {
        return new IntegralListPresenter(this);
    }

    @Override
    public void onLoadData(IntegralListModel model) {
        // A page is used only with code 200 and a non-empty list. Anything else ends the refresh
        // and turns load-more off, including an empty first page.
        if (model.getCode() == 200 && model.getData().getList()!=null&& model.getData().getList().size() != 0) {
            tvIntergralPoint.setText(String.valueOf(model.getData().getScore()));
            // Tells the list how many items arrived, so its header or footer can stop its loading
            // state.
            recList.refreshComplete(model.getData().getList().size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            if (page == 1) {
                adapter.setDataList(model.getData().getList());
                adapter.notifyDataSetChanged();

            } else {

                adapter.addAll(model.getData().getList());
                adapter.notifyDataSetChanged();
            }
            // Example: with a total count of 25 and pages of 10, the held list reaches 25 after
            // page 3, so the footer switches to no more. The test is equality, so a held size that
            // passes the count without matching it leaves load-more on.
            if (adapter.getDataList().size() == model.getData().getCount()) {
                recList.refreshComplete(0);
                recList.setNoMore(true);
            }
        } else {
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
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_intergral_list);
        ButterKnife.bind(this);
        // The first request is sent from initInfo before initLRecy builds the adapter that
        // onLoadData writes to.
        initInfo();
        initLRecy();
        setOnStateListener(this);
    }

    private void initInfo() {

        showBackLable();
        setTitle("积分明细");
        init_view(recList);
        mvpPresenter.getScoreList(App.app.getUserInfo().getAccesstoken(),page,"10");

    }

    private void initLRecy() {
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .build();
        recList.setRefreshHeader(new CoustomRefresh(getApplicationContext()));
        recList.addItemDecoration(divider);
        recList.setLayoutManager(new LinearLayoutManager(this));
        adapter=new AdapterIntegralList(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recList.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad coustomLoad = new CoustomLoad(getApplicationContext());
        coustomLoad.setHintBackgroundColor(R.color.white);
        recList.setLoadMoreFooter(coustomLoad,true);
        recList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so onLoadData sees a page above 1 and
                // appends.
                page++;
                mvpPresenter.getScoreList(App.app.getUserInfo().getAccesstoken(),page,"10");
            }
        });
        recList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                mvpPresenter.getScoreList(App.app.getUserInfo().getAccesstoken(),page,"10");
                // Turns load-more back on in case an earlier page had marked the list as having no
                // more items.
                recList.setNoMore(false);
            }
        });
    }

    @Override
    public void onClickEmpty() {
        // Retrying from the empty page restarts at page 1, so the reply replaces the list.
        page = 1;
        mvpPresenter.getScoreList(App.app.getUserInfo().getAccesstoken(), page, "10");
    }

    @Override
    public void onClickErr() {
        page = 1;
        mvpPresenter.getScoreList(App.app.getUserInfo().getAccesstoken(), page, "10");

    }
}
