/*
 * Shows a paged news list for the id passed as "cid", with an ad banner as the list's header.
 * onCreateView inflates or reuses the layout and sets up the list, its divider, refresh header,
 * load-more footer and banner; onViewCreated then requests page 1 and the ad list. The page field
 * is shared by load-more, pull-to-refresh, the retry taps and onNewsList. onNewsList uses it to
 * decide whether a result replaces or extends the list, and steps it back when a page fails.
 * onAppList stores the ad model and feeds its image addresses to the banner, whose clicks read
 * that same model.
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
import com.valderel.android.wight.FrescoImageLoader_NoTran;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ForntPageFragment extends BaseFragment<ForntPresenter> implements ForntDate.View, BaseFragment.OnStateListener {
    /**
     * One-based number of the last requested page; 1 means the next result replaces the list.
     */
    int page = 1;
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    private AdapterNew adapter;
    private View view;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private View bannerview;
    Banner banner;
    private String cid;
    /**
     * Banner image addresses, in the same order as the ad model's newsAd list, so a banner
     * position indexes both.
     */
    List<String> imglist = new ArrayList<>();
    /**
     * Latest ad response, read by banner clicks; null until onAppList runs.
     */
    ADModel model;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cid = getArguments().getString("cid");
        // A recreated view has a new, empty adapter, so the list loads from page 1 again.
        page = 1;
        // Clears any end-of-list state left from the previous view so load-more works again.
        rcylist.setNoMore(false);
        mvpPresenter.onNewsList(String.valueOf(page), cid);
        mvpPresenter.getAdList();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused; it is detached from any earlier parent because a
        // view can have only one.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_new_list, container, false);
        }
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        ButterKnife.bind(this, view);
        init_view(rcylist);
        // initLRecy must run first, because initBanner attaches the header to the wrapper adapter
        // that initLRecy creates.
        initLRecy();
        initBanner();
        setOnStateListener(this);
        return view;
    }


    private void initBanner() {
        bannerview = LayoutInflater.from(getContext()).inflate(R.layout.view_banner, null);
        mLRecyclerViewAdapter.addHeaderView(bannerview);
        banner = (Banner) bannerview.findViewById(R.id.banner2);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A non-empty image list means onAppList has run, so model is set and position
                // picks the matching ad.
                if (imglist != null && imglist.size() > 0) {
                    Intent intent = new Intent(getActivity(), CommonWebAct.class);
                    intent.putExtra("url", model.getData().getNewsAd().get(position).getLink());
                    intent.putExtra("title", model.getData().getNewsAd().get(position).getAdtitle());
                    intent.putExtra("adid", model.getData().getNewsAd().get(position).getAdid());
                    intent.putExtra("isform", 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });

    }


    private void initLRecy() {

        adapter = new AdapterNew(getActivity());
        rcylist.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .setLeftPadding(R.dimen.between_mppd_10)
                .build();
        // A reused view keeps the divider it already has.
        if (rcylist.getItemDecorationCount() == 0) {
            rcylist.addItemDecoration(divider);
        }
        rcylist.setRefreshHeader(new CoustomRefresh(getActivity()));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // The click position indexes the adapter's data: type 0 opens the article screen by id,
        // and any other type opens the web screen with the item's link and ad id.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (adapter.getDataList().get(position).getItemType() == 0) {
                    Intent intent = new Intent(getContext(), NewDetailAct.class);
                    intent.putExtra("aid", String.valueOf(adapter.getDataList().get(position).getId()));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), CommonWebAct.class);
                    intent.putExtra("url", adapter.getDataList().get(position).getLink());
                    intent.putExtra("adid", adapter.getDataList().get(position).getAdid());
                    startActivity(intent);
                }

            }
        });
        rcylist.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad coustomLoad = new CoustomLoad(getActivity());
        coustomLoad.setHintBackgroundColor(R.color.white);
        rcylist.setLoadMoreFooter(coustomLoad,true);
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before asking; onNewsList steps it back if the page fails, so
                // the same page is asked for next time.
                page++;
                mvpPresenter.onNewsList(String.valueOf(page), cid);
            }
        });
        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting from page 1 makes the result replace the list, and setNoMore(false)
                // lifts any earlier end-of-list.
                page = 1;
                mvpPresenter.onNewsList(String.valueOf(page), cid);
                rcylist.setNoMore(false);
            }
        });

    }

    @Override
    protected ForntPresenter createPresenter() {
        return new ForntPresenter(this);
    }


    /**
     * Presenter messages are not shown on this screen.
     */
    @Override
    public void onShowMessage(String str) {

    }

    @Override
    public void onNewsList(NewsModel model) {
        // A page counts only with code 200, non-null data and at least one row; anything else goes
        // to the failure branch.
        if (model.getCode() == 200 && model.getData() != null && model.getData().getRes().size() > 0) {
            if (page == 1) {
                adapter.setDataList(model.getData().getRes());
                adapter.notifyDataSetChanged();
            } else {
                adapter.addAll(model.getData().getRes());
                adapter.notifyDataSetChanged();
            }
            // The end is reached when the rows held equal the server's count: with a count of 25
            // and pages of 10, page 3 brings the list to 25, so refreshComplete gets 0 and
            // load-more stops.
            if (adapter.getDataList().size() == model.getData().getCount()) {
                rcylist.refreshComplete(0);
                rcylist.setNoMore(true);
            } else {
                // Otherwise the number of rows just loaded is passed on to finish the refresh or
                // load-more.
                rcylist.refreshComplete(model.getData().getRes().size());
            }
            mLRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // A failed or empty page ends the loading, and a later page is asked for again.
            if (page > 1) {
                page--;
            }
            rcylist.refreshComplete(0);
        }
    }

    @Override
    public void onAppList(ADModel model) {
        this.model = model;
        // Cleared first so a repeated ad response does not stack duplicate images in the banner.
        imglist.clear();
        for (int i = 0; i < model.getData().getNewsAd().size(); i++) {
            imglist.add(model.getData().getNewsAd().get(i).getAndroidcontent());
        }
        // Each call restarts the banner with the fresh list and a new image loader.
        banner.setImages(imglist).setImageLoader(new FrescoImageLoader_NoTran()).start();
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

    /**
     * Both retries restart from page 1, so the answer replaces whatever the list held.
     */
    @Override
    public void onClickEmpty() {
        page = 1;
        mvpPresenter.onNewsList(String.valueOf(page), cid);

    }

    @Override
    public void onClickErr() {
        page = 1;
        mvpPresenter.onNewsList(String.valueOf(page), cid);
    }

}
