/*
 * Shows the user's favorited news in a list with pull-to-refresh, load-more and swipe-to-delete,
 * fed by CollectionPresenter. onCreate binds the view, builds the list and asks for page 1 with a
 * page size of 10. Each answer comes back to onFavoritenew, which replaces the rows when the
 * shared page field is 1 and appends them otherwise, so page must be set before every request. A
 * delete stores the row in pendingDel under a fresh key, and onCancelNews later uses that key to
 * drop the row and reload page 1.
 */
package com.valderel.android.ui.collection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterSubsrcibeData;
import com.valderel.android.adapter.AdapterSubsrcibeNews;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.modle.SubscribeNewModel;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;

import java.util.HashMap;
import java.util.Map;

public class CollectionAct extends BaseActivity<CollectionPresenter>  implements CollectionDate.View,BaseActivity.OnStateListener {

    /**
     * Filled by ButterKnife.bind in onCreate through CollectionAct_ViewBinding, so it is null
     * until that call and again after unbind.
     */
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    private AdapterSubsrcibeNews adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Number of the page last requested, starting at 1; onFavoritenew reads it to choose between
     * replacing and appending rows.
     */
    private int page=1;
    /** Rows awaiting a cancel answer, keyed by the number passed to the presenter. */
    private final Map<Integer, Object> pendingDel = new HashMap<>();
    /**
     * Next key to hand out; each delete takes the current value and then increments it, so the
     * first delete gets 0 and the second gets 1.
     */
    private int delKey;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_collect);
        ButterKnife.bind(this);
        initInfo();
        // Registers this activity as the listener whose onClickEmpty and onClickErr reload page 1.
        setOnStateListener(this);
        init_view(rcylist);
        initLRecy();
        // Page number and page size are sent as strings; this first request uses page 1, so its
        // rows replace the list.
        mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(),String.valueOf(page),"10");
    }
    private void initInfo() {
        setTitle("我的收藏");
        showBackLable();
    }
    private void initLRecy() {
        adapter=new AdapterSubsrcibeNews(getApplicationContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_99)
                .setLeftPadding(R.dimen.between_mppd_12)
                .build();
        rcylist.addItemDecoration(divider);
        // The list shows this wrapper, not the inner adapter; the row data lives in adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setRefreshHeader(new CoustomRefresh(getApplicationContext()));
        rcylist.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad coustomLoad=new CoustomLoad(getApplicationContext());
        coustomLoad.setHintBackgroundColor(R.color.white);
        rcylist.setLoadMoreFooter(coustomLoad,true);
        adapter.setOnDelListener(new AdapterSubsrcibeNews.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                page=1;
                // The favid is read at pos now. A key for the row is passed back so the row is
                // removed only once the server answers.
                Object item = adapter.getDataList().get(pos);
                // Because the row is later found by lookup rather than by pos, the key stays valid
                // even if rows shift before the server answers.
                int key = delKey++;
                pendingDel.put(key, item);
                mvpPresenter.OnCancelFavnews(App.app.getUserInfo().getAccesstoken(),String.valueOf(adapter.getDataList().get(pos).getFavid()),key);
            }
        });

        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so the answer is appended; after page 1 has
                // loaded, reaching the end asks for page 2.
                page++;
                mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(),String.valueOf(page),"10");
                 }
        });

        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(),String.valueOf(page),"10");
                // Turns load-more back on after an earlier answer marked the list as complete.
                rcylist.setNoMore(false);
            }
        });
    }
    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(this,this);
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
    public void onFavoritenew(SubscribeNewModel model) {
        // Only a 200 code with a non-empty list adds rows; anything else stops the spinner and
        // marks the list complete.
        if (model.getCode()==200&&model.getData()!=null&&model.getData().getNewsLists()!=null&&model.getData().getNewsLists().size()!=0){
            // Passes the number of rows received to end the refresh or load-more state.
            rcylist.refreshComplete(model.getData().getNewsLists().size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            if (page==1){
                adapter.setDataList(model.getData().getNewsLists());
                adapter.notifyDataSetChanged();
             }else{
                adapter.addAll(model.getData().getNewsLists());
                adapter.notifyDataSetChanged();
            }
            // Paging ends when the loaded rows equal the server's total; with a total of 23 and
            // pages of 10, the third page brings the list to 23 and sets no more.
            if (adapter.getDataList().size()==model.getData().getCount()){
                rcylist.refreshComplete(0);
                rcylist.setNoMore(true);
             }
        }else {
            rcylist.refreshComplete(0);
            rcylist.setNoMore(true);
        }
    }

    @Override
    public void onCancelNews(int pos) {
        // pos is the key given in onDel; the row is found by identity in the current list.
        Object item = pendingDel.remove(pos);
        int index = adapter.getDataList().indexOf(item);
        // The row may be gone already if a refresh replaced the list before this answer; then only
        // the reload below runs.
        if (item != null && index >= 0) {
            adapter.getDataList().remove(index);
            adapter.notifyItemRemoved(index);
            if (index != adapter.getDataList().size()) { // 如果移除的是最后一个，忽略
                adapter.notifyItemRangeChanged(index, adapter.getDataList().size() - index); // 刷新被删除数据，以及其后面的数据
            }
        }
        // Reloads page 1 after every confirmed cancel, whether or not the row was still in the
        // list, and re-enables load-more.
        page=1;
        mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(),String.valueOf(page),"10");
        rcylist.setNoMore(false);
    }

    @Override
    public void onClickEmpty() {
        // Resetting page makes the answer replace whatever rows are shown.
        page=1;
        mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(),String.valueOf(page),"10");

    }

    @Override
    public void onClickErr() {
        page=1;
        mvpPresenter.onFavoritenew(App.app.getUserInfo().getAccesstoken(),String.valueOf(page),"10");

    }
}
