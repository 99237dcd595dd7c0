/*
 * Shows a paged news list for the category id passed in the fragment's arguments, fetched through
 * ForntPresenter and shown in an LRecyclerView with pull-to-refresh and load-more. The page field
 * is shared by every path: refresh and retry set it to 1, load-more raises it, and onNewsList
 * replaces the list on page 1, appends on later pages, or steps the page back when a response
 * brings nothing. onCreateView builds the adapters before onViewCreated sends the first request,
 * so results always have an adapter to land in. Tapping an item opens either an article detail
 * screen or a web screen, chosen by the item's type.
 */
package com.valderel.android.fragment;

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
import com.valderel.android.adapter.AdapterNew;
import com.valderel.android.base.BaseFragment;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.fragment.information.ForntDate;
import com.valderel.android.fragment.information.ForntPresenter;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.NewsModel;
import com.valderel.android.ui.news_detail.NewDetailAct;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;

public class NewsFragment extends BaseFragment<ForntPresenter> implements ForntDate.View,BaseFragment.OnStateListener {
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    /**
     * Kept across onCreateView calls, so a recreated fragment view reuses the same inflated
     * layout.
     */
    private View view;
    private AdapterNew adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * One-based page number sent to the presenter as a string.
     */
    int page = 1;
    private String cid;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments bundle; without one getArguments()
        // returns null and this line throws.
        cid=getArguments().getString("cid");
        // A recreated view has a new, empty adapter, so the list loads from page 1 again.
        page = 1;
        rcylist.setNoMore(false);
        mvpPresenter.onNewsList(String.valueOf(page),cid);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == view) {
            view = inflater.inflate(R.layout.layout_new_list, container, false);
        }
        // A reused view may still be attached to its old container, and a view cannot be added to
        // a second parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        init_view(rcylist);
        // Routes empty-page and error-page taps to onClickEmpty and onClickErr.
        setOnStateListener(this);

        initLRecy();
        return view;
    }

    private void initLRecy() {
        // A new adapter is made on each call, so data shown before the view was recreated is
        // dropped.
        adapter = new AdapterNew(getActivity());

        rcylist.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .setLeftPadding(R.dimen.between_mppd_16)
                .build();
        // A reused view keeps the divider it already has.
        if (rcylist.getItemDecorationCount() == 0) {
            rcylist.addItemDecoration(divider);
        }
        rcylist.setRefreshHeader(new CoustomRefresh(getContext()));
        // The wrapper adds the refresh header and load-more footer; the position it reports to the
        // click listener is used directly as an index into adapter.getDataList().
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);

        CoustomLoad coustomLoad = new CoustomLoad(getContext());
        coustomLoad.setHintBackgroundColor(R.color.white);
        rcylist.setLoadMoreFooter(coustomLoad, true);


        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Type 0 opens the article detail by its id; any other type opens its link in the
                // web screen with its adid.
                if(adapter.getDataList().get(position).getItemType()==0){
                    Intent intent = new Intent(getContext(), NewDetailAct.class);
                    intent.putExtra("isfrom",1);
                    intent.putExtra("aid", String.valueOf(adapter.getDataList().get(position).getId()));
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getContext(), CommonWebAct.class);
                    intent.putExtra("time_type", "information");
                    intent.putExtra("url", adapter.getDataList().get(position).getLink());
                    intent.putExtra("adid", adapter.getDataList().get(position).getAdid());
                    startActivity(intent);
                }

            }
        });
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request; if the page comes back empty or with a non-200 code,
                // onNewsList lowers it again.
                page++;
                mvpPresenter.onNewsList(String.valueOf(page),cid);

            }
        });

        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Clears the no-more state so load-more works again after the list had reached its
                // end.
                rcylist.setNoMore(false);
                mvpPresenter.onNewsList(String.valueOf(page),cid);
            }
        });

    }

    @Override
    protected ForntPresenter createPresenter() {
        return new ForntPresenter(this);
    }

    @Override
    public void onShowMessage(String msg) {

    }

    @Override
    public void onNewsList(NewsModel model) {
        if (model.getCode() == 200) {
            // A non-200 code, null data or an empty page leaves the list unchanged; it ends the
            // refresh or load-more and steps the page back, so the same page is asked for again.
            if(model.getData()!=null&&model.getData().getRes().size()>0){
                // On page 1 the list is replaced, later pages append; for example page 3 with 10
                // items after 20 loaded gives 30.
                if (page==1) {
                    adapter.setDataList(model.getData().getRes());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addAll(model.getData().getRes());
                    adapter.notifyDataSetChanged();
                }
                // all items loaded: stop further load-more
                if(adapter.getDataList().size()==model.getData().getCount()){
                    rcylist.refreshComplete(0);
                    rcylist.setNoMore(true);
                }else{
                    rcylist.refreshComplete(model.getData().getRes().size());
                }
                mLRecyclerViewAdapter.notifyDataSetChanged();
                return;
            }

        }
        // For example, a load-more for page 4 that returns empty puts page back to 3, so the next
        // load-more asks for 4 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        rcylist.refreshComplete(0);
    }

    @Override
    public void onAppList(ADModel model) {

    }

    @Override
    public void onHideLoading() {
        // pageStateManager swaps the whole screen between the content, empty and error states.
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
    public void onClickEmpty() {
        // Retrying from the empty page always restarts at page 1.
        page = 1;
        mvpPresenter.onNewsList(String.valueOf(page), cid);
    }

    @Override
    public void onClickErr() {
        page = 1;
        mvpPresenter.onNewsList(String.valueOf(page), cid);
    }
}
