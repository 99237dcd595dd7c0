/*
 * Loads the news list and the header items for a NewsFragment on background threads and brings the
 * results back through a Handler. getNews and getNewsHeader each start a new thread that builds a
 * RequestManager and calls plainRequest with one of two listener fields. The listeners parse the
 * JSON with Gson into BaseListBean and post a Message whose what code (1 list, 2 error, 3 header)
 * picks the branch in NewsHandler. NewsHandler holds the fragment only weakly and drops messages
 * once the fragment is gone or detached.
 */
package com.valderel.android.pages.news;

import android.os.Handler;
import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.valderel.android.R;
import com.valderel.android.bean.BaseListBean;
import com.valderel.android.bean.News;
import com.valderel.android.bean.NewsHeader;
import com.valderel.android.utils.CacheUtils;
import com.valderel.android.utils.GsonUtil;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.RequestManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class NewsPresenter implements NewsContract.Action {

    /**
     * Held strongly here and read from the worker threads, while NewsHandler keeps only a weak
     * reference to the same fragment.
     */
    private NewsFragment mView;
    private NewsHandler mHandler;

    public NewsPresenter(NewsFragment view) {
        mView = view;
        // The no-argument Handler constructor binds to the looper of the thread that builds this
        // presenter, so handleMessage runs on that thread.
        mHandler = new NewsHandler(view);
    }

    @Override
    public void getNews(final boolean forceCache) {
        LogUtil.checkThread("getNews");

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtil.checkThread("before request");
                Map<String, String> params = new HashMap<>();
                // The page goes as text under the key pagestr, e.g. page 3 is sent as "3".
                params.put("pagestr", mView.currentPage() + "");
                RequestManager requestManager = new RequestManager(
                        mView.getContext(),
                        CacheUtils.TimeOutModel.MODEL_SHORT);
                requestManager.plainRequest(mView.loadUrl(), params, forceCache, newsListener);
            }
        });
        thread.start();
    }

    /**
     * A parse failure is routed through onError, so the fragment shows a toast. A successful parse
     * is posted as code 1 even when the list is empty, and the handler decides what to show.
     */
    private RequestManager.StateRequestListener<String> newsListener = new RequestManager.StateRequestListener<String>() {
        @Override
        public void onSuccess(String result, String url) {

            BaseListBean<News> baseListBean = null;
            // The anonymous TypeToken subclass keeps the generic argument News at runtime, so Gson
            // can build the typed list.
            Type t = new TypeToken<BaseListBean<News>>() {
            }.getType();
            try {
                baseListBean = (BaseListBean<News>) new GsonUtil().toJavaBean(result, t);
            } catch (Exception e) {
                e.printStackTrace();
                onError(String.valueOf(e));
                return;
            }

            if (mHandler != null) {
                Message message = new Message();
                message.what = 1;
                message.obj = baseListBean;
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void onError(String result) {
            if (mHandler != null) {
                Message message = new Message();
                message.what = 2;
                message.obj = result;
                mHandler.sendMessage(message);
            }
        }
    };

    @Override
    public void getNewsHeader(final boolean forceCache) {
        LogUtil.checkThread("getNewsHeader");
        Thread thread = new Thread() {
            @Override
            public void run() {
                RequestManager requestManager = new RequestManager(
                        mView.getContext(),
                        CacheUtils.TimeOutModel.MODEL_MEDIUM_LARGE);
                String url = "http://db.newsapp.example/api/index.php/News/index/index_ad";
                requestManager.plainRequest(url, forceCache, newsHeaderListener);
            }
        };
        thread.start();
    }

    /**
     * Only a non-empty header list is forwarded, as code 3. Parse failures, empty lists and
     * request errors are only logged, so the fragment sees nothing in those cases.
     */
    private RequestManager.StateRequestListener<String> newsHeaderListener = new RequestManager.StateRequestListener<String>() {
        @Override
        public void onSuccess(String result, String url) {
            LogUtil.i(" header result", result);
            BaseListBean<NewsHeader> baseListBean = null;
            try {
                Type t = new TypeToken<BaseListBean<NewsHeader>>() {
                }.getType();
                baseListBean = (BaseListBean<NewsHeader>) new GsonUtil().toJavaBean(result, t);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (baseListBean != null
                    && baseListBean.data != null
                    && baseListBean.data.size() > 0) {

                if (mHandler != null) {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = baseListBean;
                    mHandler.sendMessage(message);
                }
            }
        }

        @Override
        public void onError(String result) {
            LogUtil.e("ad_request", result);
        }
    };

    /**
     * Static, so it holds no implicit reference to the presenter; the fragment is reached only
     * through the weak reference.
     */
    static class NewsHandler extends Handler {

        WeakReference<NewsFragment> mFragment;

        public NewsHandler(NewsFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtil.checkThread("inside handler");

            NewsFragment fragment = mFragment.get();
            // Stops a late response from touching the UI after the fragment is collected or
            // detached.
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            // The progress indicator is cleared for every message code, including errors, before
            // the switch runs.
            mFragment.get().setProgressIndicator(false);

            switch (msg.what) {
                case 1:
                    BaseListBean<News> baseListBean = (BaseListBean<News>) msg.obj;
                    mFragment.get().setProgressIndicator(false);
                    // Missing or empty data, e.g. a page past the last one, shows the all-loaded
                    // toast instead of loading rows.
                    if (baseListBean != null && baseListBean.data != null && baseListBean.data.size() > 0) {
                        mFragment.get().loadNews(baseListBean.data, baseListBean.baseurl);
                    } else {
                        mFragment.get().showToast(mFragment.get().getString(R.string.all_news_has_loaded));
                    }
                    break;
                case 2:
                    String result = (String) msg.obj;
                    mFragment.get().showToast(result);
                    break;
                case 3:
                    BaseListBean<NewsHeader> headers = (BaseListBean<NewsHeader>) msg.obj;
                    // No null check is needed here, because newsHeaderListener posts code 3 only
                    // for a non-empty list.
                    mFragment.get().loadNewsHeader(headers.data, headers.baseurl);
                    break;
                default:
                    LogUtil.i("in default", "in default");
                    break;
            }
        }
    }
}
