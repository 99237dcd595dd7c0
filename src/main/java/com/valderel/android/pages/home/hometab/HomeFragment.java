/*
 * Builds the home tab: a search entry, a paged shortcut grid with dot indicators, a rotating ad
 * banner and one recommended news card. On view creation it wires up the grid, creates a
 * HomePresenter that sends ads back through loadAdList, starts the StateLayout loader and requests
 * the recommended news. A successful ad load or news parse ends the loading state. Banner
 * auto-scroll is started and stopped from onResume, onStop and onHiddenChanged, and showing the
 * tab again also reloads the ads.
 */
package com.valderel.android.pages.home.hometab;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.lanteria.mobile.pageddragdropgrid.OnPageChangedListener;
import ca.lanteria.mobile.pageddragdropgrid.PagedDragDropGrid;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valderel.android.R;
import com.valderel.android.bean.BaseListBean;
import com.valderel.android.bean.HomeAd;
import com.valderel.android.bean.News;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.pages.newsdetail.NewsDetailActivity;
import com.valderel.android.pages.search.SearchActivity;
import com.valderel.android.shortcut.HomePagedDragDropGridAdapter;
import com.valderel.android.utils.CacheUtils;
import com.valderel.android.utils.GsonUtil;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.RequestManager;
import com.valderel.android.utils.ScreenUtils;
import com.valderel.android.view.HomePromotionView;
import com.valderel.android.view.StateLayout;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener, Contract.View {

    private TextView homeSearchTv, newsTitleTv, newsSummaryTv;
    private ImageView newsImageIv;
    /**
     * Stays null until a recommend response parses, which keeps taps on the news card doing
     * nothing.
     */
    private News news = null;
    private RelativeLayout rootRl;
    /**
     * Current grid page. The page listener updates it, and initIndicator reads it to choose which
     * dot is checked.
     */
    private int page = 0;
    private String baseUrl;
    private PagedDragDropGrid gridview;
    private RadioGroup radioGroup;
    private HomePagedDragDropGridAdapter adapter;

    private HomePromotionView mPromotionView;
    private HomePresenter mHomePresenter;
    private StateLayout mStateLayout;

    @Override
    public int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        homeSearchTv = view.findViewById(R.id.tv_home_search);
        newsTitleTv = view.findViewById(R.id.tv_title_item_news);
        newsSummaryTv = view.findViewById(R.id.tv_summary_item_news);
        newsImageIv = view.findViewById(R.id.iv_img_item_news);
        // Only one news card is shown, so the divider of the reused news item layout is hidden.
        view.findViewById(R.id.v_item_news_divider).setVisibility(View.GONE);

        rootRl = view.findViewById(R.id.rl_root_item_news);
        radioGroup = view.findViewById(R.id.rg_home_indicator);
        mStateLayout = view.findViewById(R.id.state_layout);
        mPromotionView = view.findViewById(R.id.promotion_view);

        rootRl.setClickable(true);
        rootRl.setOnClickListener(this);
        // The card stays hidden until displayNews has content to put in it.
        rootRl.setVisibility(View.INVISIBLE);
        homeSearchTv.setOnClickListener(this);

        gridview = view.findViewById(R.id.gridview);
        adapter = new HomePagedDragDropGridAdapter(getActivity(), gridview,
                this);

        gridview.setAdapter(adapter);
        gridview.setBackgroundColor(Color.LTGRAY);

        gridview.setOnPageChangedListener(new OnPageChangedListener() {
            @Override
            public void onPageChanged(PagedDragDropGrid sender, int newPageNumber) {
                page = newPageNumber;
                // Dot ids are the page number plus one (see initIndicator), so page 0 checks the
                // button with id 1.
                radioGroup.check(newPageNumber + 1);
            }
        });
        initIndicator();

        // The presenter must exist before adList is called, and it is also handed to the banner
        // through setPresenter.
        initHomePresenter();
        mHomePresenter.adList();
        mStateLayout.startLoading();
        initNews();
    }

    private void initHomePresenter() {
        mHomePresenter = new HomePresenter(this);
        mPromotionView.setPresenter(mHomePresenter);
    }

    private void initIndicator() {
        // Old dots are removed first, so refresh can rebuild the indicator without duplicates.
        if (radioGroup.getChildCount() > 0) {
            radioGroup.removeAllViews();
        }

        // A single-page grid shows no dots. With three pages, buttons with ids 1, 2 and 3 are
        // added, and the one matching page is pre-checked.
        if (adapter.pageCount() >= 2) {
            for (int i = 0; i < adapter.pageCount(); i++) {
                RadioButton radioButton = new RadioButton(getActivity());
                radioButton.setBackgroundResource(R.drawable.circle_indicator);
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ScreenUtils.dp2px(getActivity(), 6), ScreenUtils.dp2px(getActivity(), 6));
                // Each dot is 6 dp square; its left margin of 10 is in raw pixels, not dp.
                lp.setMargins(10, 0, 0, 0);
                radioButton.setLayoutParams(lp);
                radioButton.setId(i + 1);
                if (page == i)
                    radioButton.setChecked(true);
                radioGroup.addView(radioButton);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.rl_root_item_news:
                // Opens the detail screen only once a recommended item has loaded.
                if (news != null)
                    NewsDetailActivity.start(getActivity(), news.id, 1006, news.description);
                break;
        }
    }

    /**
     * Requests twice: at once with flag true, then 100 ms later with flag false. Both results go
     * through parseResult, so a later response replaces the news shown by an earlier one.
     */
    private void initNews() {
        getRecommend(true);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getRecommend(false);
            }
        }, 100);
    }

    private void getRecommend(boolean flag) {
        new RequestManager(getActivity(), CacheUtils.TimeOutModel.MODEL_SHORT)
                .plainRequest("https://db.drugdata.example/api/index.php/News/index/recommend", new HashMap(), flag,
                        new RequestManager.StateRequestListener<String>() {
                            @Override
                            public void onSuccess(String data, String extra) {
                                parseResult(data, extra);
                            }

                            @Override
                            public void onError(String error) {
                                // On error the StateLayout shows the message and the news card
                                // stays hidden.
                                mStateLayout.setMessage(error);
                            }
                        });
    }

    @Override
    public void onStop() {
        super.onStop();
        mPromotionView.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPromotionView.startAutoScroll();
    }

    /**
     * Showing or hiding the fragment through a transaction does not run onResume or onStop, so
     * banner scrolling and the ad reload are handled here as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("hide state", String.valueOf(hidden));
        if (hidden) {
            mPromotionView.stopAutoScroll();
        } else {
            mPromotionView.startAutoScroll();
            mHomePresenter.adList();
        }
    }

    private void parseResult(String data, String extra) {
        // Only responses without a "type" field are parsed
        if (!data.contains("type")) {
            BaseListBean<News> baseListBean = null;
            Type type = new TypeToken<BaseListBean<News>>() {
            }.getType();
            // Parse failures are caught and printed, leaving baseListBean null so nothing is
            // displayed.
            try {
                baseListBean = new GsonUtil().toJavaBean(data, type);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the first item of a non-empty list is used, and baseurl is kept to resolve
            // relative image paths.
            if (baseListBean != null && baseListBean.data != null && !baseListBean.data.isEmpty()) {
                news = baseListBean.data.get(0);
                baseUrl = baseListBean.baseurl;
                displayNews();
            }
        }
    }

    private void displayNews() {
        if (news != null) {
            rootRl.setVisibility(View.VISIBLE);
            mStateLayout.loadComplete();
            newsTitleTv.setText(news.title);
            newsSummaryTv.setText(news.description);
            // A picture path that already contains "http" is loaded as is. Any other path is
            // appended to baseUrl with no separator added between them.
            if (news.pic_title.contains("http") || news.pic_title.contains("https")) {
                ImageLoader.getInstance().displayImage(news.pic_title, newsImageIv);
            } else {
                ImageLoader.getInstance().displayImage(baseUrl + news.pic_title, newsImageIv);
            }
        }
    }

    /**
     * Builds a new adapter and rebuilds the dots, so a change in page count shows in both; page
     * keeps its previous value.
     */
    @Override
    public void refresh() {
        adapter = new HomePagedDragDropGridAdapter(getActivity(), gridview,
                this);
        gridview.setAdapter(adapter);
        gridview.notifyDataSetChanged();
        gridview.invalidate();
        initIndicator();
    }


    @Override
    public void loadAdList(List<HomeAd> list) {
        // Either this method or displayNews may end the loading state, whichever finishes first.
        mPromotionView.loadData(list);
        mStateLayout.loadComplete();
    }
}
