/*
 * Shows a paged, pull-to-refresh list of feedback conversations and opens FeedBackAct for the
 * tapped row. Every load goes through mvpPresenter.OnFeedBack with the shared map, whose "page"
 * entry is kept in step with the page field. The presenter answers through onLoadData or the
 * page-state callbacks. onCreate, refresh, retry from the empty or error screen, onRestart and an
 * OutLoginEvent of type "6" all start again at page 1, while load-more moves on one page.
 * onLoadData reads page to decide whether the result replaces the rows or is added to them.
 */
package com.valderel.android.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.valderel.android.adapter.AdapterFeedFackList;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.event.OutLoginEvent;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.feedback.FeedBackDate;
import com.valderel.android.ui.feedback.FeedBackModel;
import com.valderel.android.ui.feedback.FeedBackPresenter;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;

/**
 * 在线咨询消息列表
 */

public class FeedBackListAct extends BaseActivity<FeedBackPresenter> implements FeedBackDate.View, BaseActivity.OnStateListener {

    /**
     * Filled by ButterKnife.bind in onCreate through FeedBackListAct_ViewBinding; it is null
     * before that call.
     */
    @BindView(R.id.rec_list)
    LRecyclerView recList;
    private AdapterFeedFackList adapter;
    /**
     * One-based index of the last page requested; onLoadData treats 1 as a fresh list and any
     * higher value as an append.
     */
    private int page = 1;
    /**
     * Request parameters reused by every load; after onCreate only the "page" entry changes.
     */
    private HashMap<String, String> map;

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this, this);
    }


    /**
     * These three callbacks map presenter outcomes onto the shared page-state view: content, empty
     * or error.
     */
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
    public void onSendSuc(String msg) {

    }

    @Override
    public void onSendPic(BaseModel data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feedback_list);
        ButterKnife.bind(this);
        // initRecResult must run before the first request so that the adapter already exists when
        // onLoadData arrives.
        initInfo();
        initRecResult();
        init_view(recList);
        setOnStateListener(this);
        // Built after the listeners are registered, which works because they read it only when
        // triggered later.
        map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("limits", "1");
        map.put("page", String.valueOf(page));
        // First request: page 1 with ten rows per page.
        mvpPresenter.OnFeedBack(map);

    }

    private void initInfo() {
        setTitle("在线咨询消息列表");
        showBackLable();
        init_view(recList);
    }


    private void initRecResult() {
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .setLeftPadding(R.dimen.between_mppd_10)
                .setRightPadding(R.dimen.between_mppd_10)
                .build();
        recList.addItemDecoration(divider);
        recList.setRefreshHeader(new CoustomRefresh(getApplicationContext()));
        adapter = new AdapterFeedFackList(this);
        recList.setLayoutManager(new LinearLayoutManager(this));
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recList.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad coustomLoad = new CoustomLoad(getApplicationContext());
        coustomLoad.setHintBackgroundColor(R.color.white);
        // Load-more footer; the listener below fetches the next page when it is reached.
        recList.setLoadMoreFooter(coustomLoad, true);
        recList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so onLoadData sees a value above 1 and
                // appends the rows.
                page++;
                map.put("page", String.valueOf(page));
                mvpPresenter.OnFeedBack(map);
            }
        });

        // 刷新加载监听
        recList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the no-more flag that an empty page set in onLoadData, so load-more works
                // again after a refresh.
                recList.setNoMore(false);
                page = 1;
                map.put("page", String.valueOf(page));
                mvpPresenter.OnFeedBack(map);
            }
        });


        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent it_content = new Intent(FeedBackListAct.this.getApplicationContext(), FeedBackAct.class);
                // The clicked row's fb_id and nickname are converted to strings and passed to
                // FeedBackAct under those extra keys.
                it_content.putExtra("fb_id", String.valueOf(adapter.getDataList().get(position).getFb_id()));
                it_content.putExtra("nickname", String.valueOf(adapter.getDataList().get(position).getNickname()));
                FeedBackListAct.this.startActivity(it_content);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Guards against a restart before the list or the presenter exists, then asks the list to
        // refresh when the activity comes back.
        if (recList != null && mvpPresenter != null) {
            recList.refresh();
        }
    }

    /**
     * Event-bus handler: only type "6" refreshes the list, and other types or a null event are
     * ignored.
     */
    @Subscriber
    private void go(OutLoginEvent outloginevent) {
        if (outloginevent == null)
            return;
        switch (outloginevent.type) {
            case "6":
                recList.refresh();
                break;
        }
    }


    /**
     * An empty or missing page ends the refresh or load-more state and marks the list as exhausted.
     * An empty page 1 also clears the rows already shown; a failure (no data) keeps them.
     */
    @Override
    public void onLoadData(FeedBackModel model) {
        if (model.getData() == null || model.getData().size() == 0) {
            if (page == 1 && model.getData() != null) {
                adapter.getDataList().clear();
                adapter.notifyDataSetChanged();
            }
            recList.refreshComplete(0);
            recList.setNoMore(true);
            return;
        }
        // Page 1 replaces the rows on a first load or refresh, while later pages are added after
        // the rows already shown.
        if (page == 1) {
            adapter.setDataList(model.getData());
            adapter.notifyDataSetChanged();
        } else {
            adapter.addAll(model.getData());
            adapter.notifyDataSetChanged();
        }
        // Passing the row count ends the header or footer loading state.
        recList.refreshComplete(model.getData().size());
        recList.scrollTo(0, recList.getScrollY());

    }

    /**
     * Retry from the empty or error screen starts again at page 1 and leaves the no-more flag
     * untouched.
     */
    @Override
    public void onClickEmpty() {
        page = 1;
        map.put("page", String.valueOf(page));
        mvpPresenter.OnFeedBack(map);
    }

    @Override
    public void onClickErr() {
        page = 1;
        map.put("page", String.valueOf(page));
        mvpPresenter.OnFeedBack(map);
    }
}
