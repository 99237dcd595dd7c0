/*
 * Shows a paged news list for one endpoint. Only the fragment created with page 0 also gets an
 * auto-advancing header carousel. NewsPresenter reads the page number and URL through currentPage
 * and loadUrl and pushes results back through loadNews and loadNewsHeader. The page counter resets
 * to 1 on pull-to-refresh and goes up by one on load-more, and loadNews rebuilds the list whenever
 * it sees page 1. The carousel timer is held in newsHeaderSubscription: it starts when headers
 * arrive, stops when the fragment is hidden or its view is destroyed, and resubscribes when the
 * fragment becomes visible again.
 */
package com.valderel.android.pages.news;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.viewpagerindicator.CirclePageIndicator;
import com.valderel.android.R;
import com.valderel.android.adapter.NewsAdapter;
import com.valderel.android.adapter.NewsHeaderViewPagerAdapter;
import com.valderel.android.bean.News;
import com.valderel.android.bean.NewsHeader;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.pages.newsdetail.NewsDetailActivity;
import com.valderel.android.utils.TimeOutUtil;
import com.valderel.android.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 新闻资讯fragment
 *
 */
public class NewsFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        LoadMoreListView.OnRefresh, NewsContract.View {
    /**
     * Next page to request. A value of 1 makes loadNews replace the list instead of appending to
     * it.
     */
    private int page = 1;
    private ViewPager mHeaderViewpager;
    private CirclePageIndicator mIndicator;
    private NewsHeaderViewPagerAdapter mHeaderAdapter;
    private LoadMoreListView mListView;
    private NewsAdapter mNewsAdapter;
    private ArrayList<News> mNewsList;
    private TextView titleNewsHeaderTv;
    private Subscription newsHeaderSubscription;
    private Observable<Long> viewpagerRuner;
    /**
     * This fragment's position as given to newInstance; 0 turns on the header carousel.
     */
    private int fragmentPage;
    /**
     * Replaced by the news_url argument in onViewCreated.
     */
    private String newsUrl = "http://api.example/api/index.php/News/index/Index";

    /**
     * Stores the position and endpoint as arguments, which onViewCreated reads back; the fragment
     * relies on those arguments being present.
     */
    public static NewsFragment newInstance(int page, String url) {

        Bundle args = new Bundle();
        args.putInt("page",page);
        args.putString("news_url", url);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private NewsPresenter mPresenter;

    @Override
    public int setLayout() {
        return R.layout.fragment_news;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        newsUrl = bundle.getString("news_url");
        fragmentPage = bundle.getInt("page");
        mListView = (LoadMoreListView) view.findViewById(R.id.lv_news_list);
        mPresenter = new NewsPresenter(this);
        // The header must be added before setUpViews calls setAdapter, because older ListView
        // versions refuse addHeaderView once an adapter is set.
        setupHeader();
        setUpViews();


    }

    private void setUpViews() {
        final SwipeRefreshLayout srl = (SwipeRefreshLayout) getView().findViewById(R.id.news_swipefrfresh);
        srl.setColorSchemeResources(R.color.brand_color, R.color
                .brand_color, R.color.brand_color, R.color.brand_color);//设置进度条的颜色
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the reply replace the list. Headers are reloaded only
                // on the page-0 fragment.
                page = 1;
                mPresenter.getNews(false);
                if(fragmentPage == 0) {
                    mPresenter.getNewsHeader(false);
                }
            }
        });

        mListView.setListener(this);
        mNewsList = new ArrayList<News>();
        mNewsAdapter = new NewsAdapter(getActivity(), mNewsList);
        mListView.setAdapter(mNewsAdapter);
        mListView.setOnItemClickListener(this);
        mPresenter.getNews(true);
        // Image loading pauses while the list scrolls or flings, and scroll events are still
        // forwarded to mListView.
        mListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true,
                true, mListView));


    }

    private void setupHeader() {
        if (fragmentPage == 0) {
            View newsHeader = LayoutInflater.from(getActivity()).inflate(R
                .layout.news_header, mListView, false);
            mHeaderViewpager = (ViewPager) newsHeader.findViewById(R.id.vp_news_header);
            mIndicator = (CirclePageIndicator) newsHeader.findViewById(R.id.cp_news_header);
            titleNewsHeaderTv = (TextView) newsHeader.findViewById(R.id.tv_title_news_header);
            // Skips adding the header if the list already has one.
            if (mListView.getHeaderViewsCount() == 0) {
                mListView.addHeaderView(newsHeader);
            }

            mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The count check skips title updates while the adapter holds no headers.
                    if(mHeaderAdapter.getCount() >0) {
                        NewsHeader header = mHeaderAdapter.getItem(position);
                        if(header != null){
                            titleNewsHeaderTv.setText(header.name);
                        }
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            final SwipeRefreshLayout srl = (SwipeRefreshLayout) getView().findViewById(R.id
                .news_swipefrfresh);

            // While a finger drags the carousel, pull-to-refresh is switched off so the drag
            // cannot start a refresh. It is switched back on at release or cancel. Returning false
            // leaves the touch to the ViewPager.
            mHeaderViewpager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            srl.setEnabled(true);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            srl.setEnabled(false);
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
            mPresenter.getNewsHeader(true);
        }
    }

    @Override
    public void setProgressIndicator(final boolean active) {

        // Presenter callbacks can arrive after the view is gone, so nothing is touched then.
        if(getView() != null) {
            final SwipeRefreshLayout srl = (SwipeRefreshLayout) getView().findViewById(R.id.news_swipefrfresh);
            // The load-more state is ended on every call, whether progress is shown or hidden.
            mListView.onRefreshComplete();
            // Posting defers setRefreshing until the view's queued work, including a pending
            // layout, has run.
            srl.post(new Runnable() {
                @Override
                public void run() {
                    srl.setRefreshing(active);
                }
            });
        }
    }

    @Override
    public int currentPage() {
        return page;
    }

    @Override
    public void loadNews(ArrayList<News> news, String baseUrl) {
        if(getView() != null) {
            // Page 1 starts a new list and later pages append: 10 items on page 1 and 10 more on
            // page 2 give 20.
            if (page == 1) {
                mNewsList = new ArrayList<>();
            }
            mNewsList.addAll(news);
            // The adapter is updated only when the combined list has items.
            if (mNewsList != null && mNewsList.size() > 0) {
                mNewsAdapter.setList(mNewsList, baseUrl);
            }
        }
    }

    @Override
    public void loadNewsHeader(ArrayList<NewsHeader> newsHeaders, String baseUrl) {
        if(getView() != null) {
            // The first header's title is shown at once; this needs a non-empty list.
            titleNewsHeaderTv.setText(newsHeaders.get(0).name);
            mHeaderAdapter = new NewsHeaderViewPagerAdapter(getActivity(), newsHeaders.size());
            mHeaderViewpager.setAdapter(mHeaderAdapter);
            mHeaderAdapter.setList(newsHeaders, baseUrl);
            mIndicator.setViewPager(mHeaderViewpager);
            // Any earlier timer is cancelled first, so repeated header loads never drive the pager
            // twice.
            if (newsHeaderSubscription != null && !newsHeaderSubscription.isUnsubscribed()) {
                newsHeaderSubscription.unsubscribe();
            }
            // Emits every 5000 ms on the main thread, and each tick moves the carousel one page.
            viewpagerRuner = Observable.interval(5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
            newsHeaderSubscription = viewpagerRuner.
                    subscribe(newsHeaderAction);
        }
    }


    @Override
    public String loadUrl() {
        return newsUrl;
    }

    private Action1<Long> newsHeaderAction = new Action1<Long>() {
        @Override
        public void call(Long aLong) {

            // Wraps around at the last index: with 3 headers the carousel goes 0, 1, 2, 0.
            if(mHeaderViewpager.getCurrentItem() >= (mHeaderViewpager.getAdapter().getCount()-1)){
                mHeaderViewpager.setCurrentItem(0);
            }else{
                mHeaderViewpager.setCurrentItem(mHeaderViewpager.getCurrentItem()+1);
            }

        }
    };



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // The position counts header rows, so with one header, position 1 is news item 0. The
        // lookup on the next line uses parent's adapter, which already accounts for the header.
        if (position - mListView.getHeaderViewsCount() < mNewsList.size()) {
            News news = (News) parent.getAdapter().getItem(position);
            if (news != null) {
                NewsDetailActivity.start(getActivity(), news.id, 1006, news.description);
            }

        }

    }

    @Override
    public void refresh() {
        // Reloads using the current page value.
        super.refresh();
        mPresenter.getNews(false);
    }

    @Override
    public void onRefresh() {
        // The page is incremented before reloading, so load-more asks for the next page.
        page++;
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser && getView() != null){

            // When TimeOutUtil reports the data as stale, page 1 is reloaded and the current time
            // is recorded.
            if(TimeOutUtil.getInstance().isTimeOut(this)) {
                setProgressIndicator(true);
                page = 1;
                mPresenter.getNews(false);
                TimeOutUtil.getInstance().setTime(this, System.currentTimeMillis());
            }
            // Restarts the carousel timer that was unsubscribed when the fragment was hidden; this
            // happens only once headers have loaded.
            if(viewpagerRuner != null) {
                newsHeaderSubscription = viewpagerRuner.
                        subscribe(newsHeaderAction);
            }

        }
        if(!isVisibleToUser){
            if(newsHeaderSubscription != null && !newsHeaderSubscription.isUnsubscribed()) {
                newsHeaderSubscription.unsubscribe();
            }
        }

    }

    @Override
    public void onDestroyView() {
        if (newsHeaderSubscription != null && !newsHeaderSubscription.isUnsubscribed()) {
            newsHeaderSubscription.unsubscribe();
        }
        // Clearing the observable stops setUserVisibleHint from restarting the timer until
        // loadNewsHeader creates a new one.
        viewpagerRuner = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


    }


}
