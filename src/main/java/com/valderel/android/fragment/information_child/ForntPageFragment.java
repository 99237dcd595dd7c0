/*
 * Front page of the news tabs: a pull-to-refresh, load-more list of news items for one category,
 * topped by an ad banner header. onViewCreated reads the cid argument, resets page to 1 and
 * requests the first news page and the ad list from ForntPresenter. Refresh, load-more and the
 * result handler all share page: load-more increments it before requesting, refresh and retry
 * reset it to 1, and onNewsList reads it to choose between replacing and appending items. Tapping
 * an item opens either a news detail screen or an ad target.
 */
package com.valderel.android.fragment.information_child;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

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
import com.valderel.android.base.App;
import com.valderel.android.base.BaseAdIntent;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.NewsModel;
import com.valderel.android.ui.new_core.news_detail.NewDetailAct;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtil;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.FrescoImageLoaderNoTran;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForntPageFragment extends BaseFragment<ForntPresenter> implements ForntDate.View, BaseFragment.OnStateListener {
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Last ad model that had banner entries; banner clicks and page changes index its getNewsAd()
     * list by banner position.
     */
    private ADModel model;

    private AdapterNew adapter;
    private View bannerview;
    private View view;
    /**
     * Number of the most recently requested news page, starting at 1.
     */
    int page = 1;
    Banner banner;
    private String cid;
    /**
     * Image sources shown by the banner; while it is empty no banner ads were received, and
     * onResume leaves autoplay off.
     */
    private List<String> imglist = new ArrayList<>();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must hold the cid set by the parent, and that string is sent unchanged
        // with every news request.
        cid = getArguments().getString("cid");

        // A recreated view has a new, empty adapter, so the list loads from page 1 again.
        page = 1;
        rcylist.setNoMore(false);
        mvpPresenter.onNewsList(String.valueOf(page), cid);
        mvpPresenter.getAdList();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated once and reused; a reused view is detached from its previous
        // parent before it is returned.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_new_list, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        ButterKnife.bind(this, view);
        init_view(rcylist);
        // initLRecy must run before initBanner, which adds the banner as a header to the adapter
        // created there.
        initLRecy();
        initBanner();

        setOnStateListener(this);
        return view;
    }

    private void initBanner() {

        // Inflated without a parent because the list adapter, not a ViewGroup, hosts it as a
        // header view.
        bannerview = LayoutInflater.from(getContext()).inflate(R.layout.view_banner, null);
        mLRecyclerViewAdapter.addHeaderView(bannerview);
        banner = (Banner) bannerview.findViewById(R.id.banner2);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the same getNewsAd() list the images were built from, so a
                // click opens the matching ad.
                BaseAdIntent.goAdInent(getContext(), model.getData().getNewsAd().get(position), "资讯_顶部");
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each time a banner page becomes visible, an impression record goes to
                // adStatisticsModel.addBgl. It holds the ad and slot ids, the user id when someone
                // is logged in, the client name and the time in whole seconds (12345 ms gives 12).
                HashMap info = new HashMap<>();
                info.put("ad_id", String.valueOf(model.getData().getNewsAd().get(position).getAdid()));
                info.put("adp_id", String.valueOf(model.getData().getNewsAd().get(position).getAc_id()));
                if (App.app != null && App.app.getUserInfo() != null) {
                    info.put("uid", App.app.getUserInfo().getUid());
                }
                info.put("client", "Android");

                info.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                App.app.adStatisticsModel.addBgl(info);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        rcylist.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                // Autoplay stops when a scroll reports a distanceY larger than the banner height,
                // for example 600 against a 400-pixel banner, and restarts on any smaller value.
                if (banner.getHeight() < distanceY) {
                    banner.stopAutoPlay();
                } else {
                    banner.startAutoPlay();
                }
            }

            @Override
            public void onScrollStateChanged(int state) {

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
        rcylist.setRefreshHeader(new CoustomRefresh(getContext()));
        // The wrapper around AdapterNew allows header views such as the banner; it is the adapter
        // actually set on the list.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos is used directly as an index into AdapterNew's data list.
                adDeal(adapter.getDataList().get(pos));

            }


        });
        rcylist.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad footer = new CoustomLoad(getActivity());
        footer.setHintBackgroundColor(R.color.white);
        rcylist.setLoadMoreFooter(footer, true);
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page advances before the request, for example from 2 to 3; if page 3 comes back
                // empty, onNewsList steps it back to 2, so the next load-more asks for 3 again.
                page++;
                mvpPresenter.onNewsList(String.valueOf(page), cid);
            }
        });
        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and clears the no-more flag, so load-more works
                // again after the list was exhausted.
                page = 1;
                rcylist.setNoMore(false);
                mvpPresenter.onNewsList(String.valueOf(page), cid);
            }
        });
    }

    private void adDeal(NewsModel.DataBean.ResBean resBean) {
        // is_ad 0 marks an ordinary article, which opens in the detail screen with its id and ad
        // fields; any other value is handled as an ad.
        if (resBean.getIs_ad() == 0) {
            Intent intent = new Intent(getContext(), NewDetailAct.class);
            intent.putExtra("aid", String.valueOf(resBean.getId()));
            intent.putExtra("adid", resBean.getAdid());
            intent.putExtra("acid", resBean.getAc_id());
            startActivity(intent);
            AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_资讯_列表", "" + resBean.getId());
        } else {
            try {
                // The item becomes the banner-ad type by serializing it to JSON and parsing it
                // back, so fields with matching names carry over; a conversion error is only
                // printed and the tap then does nothing.
                ADModel.DataBean.BannerAdBean pageAd = JsonUtils.jsonToObject(JsonUtils.objectToJson(resBean), ADModel.DataBean.BannerAdBean.class);
                BaseAdIntent.goAdInent(getContext(), pageAd, "资讯_列表");
            } catch (JsonUtils.JsonException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    protected ForntPresenter createPresenter() {
        return new ForntPresenter(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay resumes only after at least one banner image has been received.
        if (imglist == null || imglist.size() == 0) {
            return;
        }
        banner.startAutoPlay();

    }


    @Override
    public void onShowMessage(String string) {

    }


    @Override
    public void onNewsList(NewsModel model) {
        // A non-200 or empty page only ends the refresh, and on page 1 clears the list; a later
        // page steps back, so the next load asks for it again.
        // getRes() must be non-null whenever data is present.
        if (model.getCode() == 200 && model.getData() != null && model.getData().getRes().size() > 0) {
            if (page == 1) {
                adapter.setDataList(model.getData().getRes());
                adapter.notifyDataSetChanged();

            } else {
                adapter.addAll(model.getData().getRes());
                adapter.notifyDataSetChanged();
            }
            // When the accumulated item count equals the server count, for example 30 of 30,
            // loading ends with no more pages; otherwise refreshComplete gets the number just
            // received, such as 10.
            if (adapter.getDataList().size() == model.getData().getCount()) {
                rcylist.refreshComplete(0);
                rcylist.setNoMore(true);
            } else {
                rcylist.refreshComplete(model.getData().getRes().size());
            }
            mLRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            rcylist.refreshComplete(0);
            if (page == 1) {
                adapter.getDataList().clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
            } else {
                page--;
            }
        }
    }


    @Override
    public void onAppList(ADModel model) {
        if (model.getData() != null && model.getData().getNewsAd() != null && model.getData().getNewsAd().size() > 0) {
            LogUtil.e("size--->" + model.getData().getNewsAd().size());

            // Kept so that banner callbacks can look up the ad at a given position.
            this.model = model;
            // Cleared first so that a repeated ad response replaces the images instead of
            // extending them.
            imglist.clear();
            for (int i = 0; i < model.getData().getNewsAd().size(); i++) {
                imglist.add(model.getData().getNewsAd().get(i).getAndroidcontent());
            }
            banner.setImages(imglist).setImageLoader(new FrescoImageLoaderNoTran()).start();
        } else {
            // With no ad entries, the banner header is removed from the list and its view hidden,
            // leaving a plain list.
            mLRecyclerViewAdapter.removeHeaderView();
            bannerview.setVisibility(View.GONE);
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

    /**
     * Both retry handlers restart from page 1 but do not request the ad list again.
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
