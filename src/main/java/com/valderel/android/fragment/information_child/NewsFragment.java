/*
 * Shows a paged, pull-to-refresh list of news items for the category id passed in the fragment
 * arguments, asking ForntPresenter for each page and receiving the result in onNewsList. The page
 * field is shared by the refresh, load-more and retry callbacks and by onNewsList: each callback
 * sets it before calling the presenter, and onNewsList reads it to decide between replacing and
 * appending. Tapping a row either opens the article detail screen or hands the item to the ad
 * handler as a banner ad. The inflated layout is cached and reused, but the adapter and its
 * wrapper are rebuilt on every onCreateView.
 */
package com.valderel.android.fragment.information_child;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.valderel.android.adapter.AdapterNew;
import com.valderel.android.base.BaseAdIntent;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.NewsModel;
import com.valderel.android.ui.new_core.news_detail.NewDetailAct;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;

public class NewsFragment extends BaseFragment<ForntPresenter> implements ForntDate.View, BaseFragment.OnStateListener {

    /**
     * Bound by ButterKnife in onCreateView, so it is null until that call has run.
     */
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
     /**
      * One-based number of the page last requested; it must match the request in flight, because
      * onNewsList uses it to choose between replacing and appending.
      */
     int page = 1;
    private View view;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;


    /**
     * Read from the arguments, so the fragment must be created with a Bundle holding "cid"; a null
     * Bundle throws here.
     */
    private String cid;
    private AdapterNew adapter;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cid = getArguments().getString("cid");
        // A recreated view has a new, empty adapter, so the list loads from page 1 again.
        page = 1;
        rcylist.setNoMore(false);
        mvpPresenter.onNewsList(String.valueOf(page), cid);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.layout_new_list, container, false);
        }
        // A reused view may still be attached to the previous container, and a view with a parent
        // cannot be added again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding must come before init_view and initLRecy, which both use rcylist.
        ButterKnife.bind(this, view);
        init_view(rcylist);
        setOnStateListener(this);
        initLRecy();
        return view;
    }

    private void initLRecy() {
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
        // Clicks, load-more and refresh are all registered on this wrapper and on rcylist, not on
        // the inner adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad coustomLoad = new CoustomLoad(getContext());
        coustomLoad.setHintBackgroundColor(R.color.white);
        rcylist.setLoadMoreFooter(coustomLoad,true);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the inner adapter's data list directly.
                adDeal(adapter.getDataList().get(position));
            }
        });
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Incremented before the request so onNewsList sees page > 1 and appends, e.g.
                // page 2 adds items 11–20 after the first ten.
                page++;
                mvpPresenter.onNewsList(String.valueOf(page), cid);
            }
        });
        rcylist.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and clears the no-more flag so load-more works again.
                page = 1;
                rcylist.setNoMore(false);
                mvpPresenter.onNewsList(String.valueOf(page), cid);
            }
        });
    }

    private void adDeal(NewsModel.DataBean.ResBean resBean) {
        // An is_ad of 0 means an article; any other value is treated as an ad.
        if (resBean.getIs_ad() == 0) {
            Intent intent = new Intent(getContext(), NewDetailAct.class);
            intent.putExtra("aid", String.valueOf(resBean.getId()));
            intent.putExtra("adid", resBean.getAdid());
            intent.putExtra("acid", resBean.getAc_id());
            startActivity(intent);
            AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_资讯_列表", resBean.getId()+"");
        } else {
            try {
                // The item is serialised and parsed back as a BannerAdBean, so only fields whose
                // JSON names match carry over.
                String jsonStr = JsonUtils.objectToJson(resBean);
                ADModel.DataBean.BannerAdBean bannerAdBean = JsonUtils.jsonToObject(jsonStr, ADModel.DataBean.BannerAdBean.class);
                BaseAdIntent.goAdInent(getContext(), bannerAdBean, "资讯_列表");
            } catch (JsonUtils.JsonException e) {
                // If conversion fails, the error is only printed and the tap does nothing.
                e.printStackTrace();
            }
        }
    }


    @Override
    protected ForntPresenter createPresenter() {
        return new ForntPresenter(this);
    }


    @Override
    public void onAppList(ADModel adModel) {

    }

    @Override
    public void onNewsList(NewsModel model) {
        // Only a 200 response with data and at least one item changes the list; otherwise it is
        // left as is, and a later page steps back so the next load asks for it again.
        if (model.getCode() ==200&& model.getData() != null&&model.getData().getRes().size()>0) {
            if (page==1){
                adapter.setDataList(model.getData().getRes());
                adapter.notifyDataSetChanged();
            }  else   {
                adapter.addAll(model.getData().getRes());
                adapter.notifyDataSetChanged();
            }
            // count is the server's total. With count 25 and ten items per page, page 3 brings the
            // list to 25, so load-more stops; on pages 1 and 2 the footer is told how many rows
            // were added.
            if (adapter.getDataList().size()==model.getData().getCount()) {
                rcylist.refreshComplete(0);
                rcylist.setNoMore(true);
            } else
             rcylist.refreshComplete(model.getData().getRes().size());

            // The wrapper is notified too, so its rows stay in step with the inner list.
            mLRecyclerViewAdapter.notifyDataSetChanged();

        } else {
            if (page > 1) {
                page--;
            }
            // Ends the refresh header or load-more footer even when nothing was added.
            rcylist.refreshComplete(0);
        }
    }



    @Override
    public void onShowMessage(String msg) {

    }


    @Override
    public void onHideLoading() {
        // pageStateManager switches the fragment between content, empty and error layouts.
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
        // Retrying from the empty or error page reloads page 1 but leaves the no-more flag as it
        // is.
        page = 1;
        mvpPresenter.onNewsList(String.valueOf(page), cid);
    }

    @Override
    public void onClickErr() {
        page = 1;
        mvpPresenter.onNewsList(String.valueOf(page), cid);
    }

}
