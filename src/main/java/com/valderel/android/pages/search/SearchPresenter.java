/*
 * Does the search screen's data work. Remote searches and autocomplete go through mAPIService from
 * BaseRemoteDataSource, while search history is read, added and cleared through SearchHistoryDAO
 * inside observables from BaseLocalDataSource. Every outcome is reported to the
 * SearchContract.View given to the constructor. search() stores a keyword only after a non-empty
 * result has been shown. An empty response is thrown as a code-404 error, which its failure
 * handler maps to the view's no-result message. Failures of autocomplete and of history writes are
 * ignored.
 */
package com.valderel.android.pages.search;

import android.net.Uri;

import com.valderel.android.bean.HomeSearchBean;
import com.valderel.android.bean.HttpResult;
import com.valderel.android.bean.Result;
import com.valderel.android.bean.User;
import com.valderel.android.datasource.BaseLocalDataSource;
import com.valderel.android.datasource.exceptions.BusinessException;
import com.valderel.android.datasource.exceptions.CustomCodeException;
import com.valderel.android.datasource.exceptions.ErrorMessage;
import com.valderel.android.datasource.remote.BaseRemoteDataSource;
import com.valderel.android.datasource.remote.ThreadCompose;
import com.valderel.android.datasource.utils.HttpFailureAction;
import com.valderel.android.db.SearchHistoryDAO;
import com.valderel.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class SearchPresenter extends BaseRemoteDataSource implements SearchContract.Action {
    private SearchContract.View mViews;
    /**
     * Built from the view's context during construction.
     */
    private SearchHistoryDAO searchDAO;


    public SearchPresenter(SearchContract.View mActivity) {
        super("http://db.drugsearch.example/api/index.php/Home/DBsearch/");
        this.mViews = mActivity;
        searchDAO = new SearchHistoryDAO(mViews.getContext());
    }

    @Override
    public void search(String url, final String keyword) {
        // A blank keyword returns at once, with no loading state and no request.
        if (!StringUtil.isEmpty(keyword)) {
            mViews.setLoadingActive(true);
            // Each query carries the current user's access token.
            mAPIService.search(url, keyword,
                    User.currentUser().access_token)
                    .compose(new ThreadCompose<List<HomeSearchBean>>())
                    .map(new Func1<List<HomeSearchBean>, List<HomeSearchBean>>() {
                        @Override
                        public List<HomeSearchBean> call(List<HomeSearchBean> homeSearchBeen) {
                            // A null or empty list is thrown as a code-404 exception, the same
                            // code the failure handler below treats as no results.
                            if (homeSearchBeen == null || homeSearchBeen.size() == 0) {
                                throw new CustomCodeException("没有搜到结果", 404);
                            } else {
                                // drop the last matching "国外新药新剂型" database from the results
                                int index = -1;
                                for (HomeSearchBean searchBean : homeSearchBeen) {
                                    if (searchBean.dbname.contains("国外新药新剂型"))
                                        index = homeSearchBeen.indexOf(searchBean);
                                }
                                if (index != -1) homeSearchBeen.remove(index);
                                return homeSearchBeen;
                            }

                        }
                    })
                    .subscribe(new Action1<List<HomeSearchBean>>() {
                        @Override
                        public void call(List<HomeSearchBean> homeSearchBeen) {
                            // History is written only here, after the results have been shown.
                            mViews.setLoadingActive(false);
                            mViews.loadSearchResults(homeSearchBeen);
                            addSearchHistory(keyword);
                        }
                    }, new HttpFailureAction() {

                        @Override
                        protected boolean handleBusinessException(BusinessException throwable) {
                            boolean result;
                            // Code 404 means no results; any other business code falls back to the
                            // default handling.
                            if (throwable.code == 404) {
                                mViews.noResultFount();
                                result = true;
                            } else {
                                result = super.handleBusinessException(throwable);
                            }
                            return result;
                        }

                        @Override
                        public void onError(ErrorMessage errorMessage) {
                            // The message text is resolved using the view's context.
                            mViews.showError(errorMessage.getMessage(mViews.getContext()));
                        }
                    });
        }
    }

    @Override
    public void getAutoComplete(CharSequence keyword, int type) {
        // The keyword is URL-encoded and the type code appended; for example, keyword "ab" with
        // type 7 ends in searchname=ab&fctype=7.
        String url = "http://db.drugsearch.example/ajax/ajaxsearch?searchname=" + Uri.encode(String.valueOf(keyword)) + "&fctype=" + type;
        // Errors and completion are dropped; only a successful array reaches the view.
        simpleSubscribe(mAPIService.autocomplete(url), new Subscriber<String[]>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String[] strings) {
                mViews.loadAutoComplete(strings);
            }
        });
    }

    @Override
    public void getSearchHistory() {
        // The DAO query runs inside an observable and is wrapped in an HttpResult to fit the
        // Result-typed success handler.
        subscribe(BaseLocalDataSource.makeObservable(new Callable<HttpResult<List<String>>>() {
            @Override
            public HttpResult<List<String>> call() throws Exception {
                HttpResult<List<String>> result = new HttpResult<>();
                result.data = searchDAO.queryAll();
                return result;
            }
        }), new Action1<Result<List<String>>>() {
            @Override
            public void call(Result<List<String>> listResult) {
                mViews.loadHistory((ArrayList<String>) listResult.data);
            }
        }, new HttpFailureAction() {
            @Override
            protected boolean handleBusinessException(BusinessException throwable) {
                boolean result;
                // A 404 while reading history is treated as having no history, which hides the
                // panel.
                if (throwable.code == 404) {
                    mViews.loadHistory(null);
                    result = true;
                } else {
                    result = super.handleBusinessException(throwable);
                }
                return result;
            }
        });
    }

    @Override
    public void addSearchHistory(final String keyword) {
        // The insert result, errors and completion are all ignored.
        simpleSubscribe(BaseLocalDataSource.makeObservable(new Callable() {
            @Override
            public Object call() throws Exception {
                searchDAO.insert(keyword);
                return null;
            }
        }), new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    @Override
    public void deleteSearchHistory() {
        // Once the deletion emits, the view is told there is no history, which hides the panel;
        // errors are ignored.
        simpleSubscribe(BaseLocalDataSource.makeObservable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                searchDAO.deleteAll();
                return null;
            }
        }), new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                mViews.loadHistory(null);
            }
        });
    }

}
