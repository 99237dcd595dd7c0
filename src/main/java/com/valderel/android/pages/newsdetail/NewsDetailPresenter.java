/*
 * Fetches a news article and toggles its favourite state, then hands the results to the view on
 * the handler's thread. getNewsDetail runs the request on a new thread, parses the JSON into
 * BaseBean<NewsDetail>, strips empty paragraph and line-break tags, and posts a success or error
 * message. collect sends the access token and article id and maps the response status to a
 * message. NewsDetailHandler turns each message code into one View call and holds the view only
 * weakly.
 */
package com.valderel.android.pages.newsdetail;

import android.os.Handler;
import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.valderel.android.bean.BaseBean;
import com.valderel.android.bean.NewsDetail;
import com.valderel.android.bean.User;
import com.valderel.android.utils.GsonUtil;
import com.valderel.android.utils.RequestManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailPresenter implements NewsDetailContract.Action {

    /**
     * Message codes shared by the request listeners and the switch in NewsDetailHandler.
     */
    public static final int NEWS_DETAILL_SUCESS = 1001;
    public static final int NEWS_DETAIL_ERROR = 1002;
    public static final int COLLECT_SUCCESS = 1003;
    public static final int COLLECT_CANCLE = 1004;
    public static final int COLLECT_ERROR = 1005;
    private NewsDetailContract.View mView;
    private NewsDetailHandler mHandler;

    public NewsDetailPresenter(NewsDetailContract.View view) {
        mView = view;
        // Bound to the looper of the constructing thread; NewsDetailActivity builds the presenter
        // in onCreate, so the View calls run on that thread.
        mHandler = new NewsDetailHandler(view);
    }

    @Override
    public void getNewsDetail(final String url) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                // A null timeout model is passed here, unlike the news list requests.
                RequestManager requestManager = new RequestManager(mView.getContext(),
                        null);

                Map<String, String> params = new HashMap<>();
                requestManager.plainRequest(url, params,
                        new RequestManager.StateRequestListener<String>() {
                            @Override
                            public void onSuccess(String result, String url) {
                                parseResult(result, url);
                            }

                            @Override
                            public void onError(String result) {
                                mHandler.obtainMessage(NEWS_DETAIL_ERROR, result).sendToTarget();
                            }

                            private void parseResult(String result, String url) {
                                BaseBean<NewsDetail> bean = null;
                                Type t = new TypeToken<BaseBean<NewsDetail>>() {
                                }.getType();
                                try {
                                    bean = (BaseBean<NewsDetail>) new GsonUtil().toJavaBean(result, t);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Content must be present; otherwise a fixed failure text is
                                // posted as NEWS_DETAIL_ERROR.
                                if (bean != null && bean.data != null && bean.data.content != null) {
                                    // The order matters: e.g. "<p>a</p><p><br/></p><p>b<br/>c</p>"
                                    // becomes "<p>a</p><p>b<br/>c</p>" and then
                                    // "<p>a</p><p>bc</p>". Removing "<br/>" first would leave an
                                    // empty "<p></p>".
                                    String content = bean.data.content.replaceAll("<p><br/></p>", "")
                                            .replaceAll("<br/>", "");
                                    bean.data.content = content;
                                    mHandler.obtainMessage(NEWS_DETAILL_SUCESS, bean).sendToTarget();
                                } else {
                                    mHandler.obtainMessage(NEWS_DETAIL_ERROR, "加载失败").sendToTarget();
                                }
                            }
                        });
            }

        };
        thread.start();
    }

    @Override
    public void collect(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", User.currentUser().access_token);
        params.put("art_id", id);
        RequestManager manager = new RequestManager(mView.getContext(), null);
        manager.plainRequest("http://db.newsapp.example/api/index.php/News/index/addFavor", params, new RequestManager.StateRequestListener<String>() {
            @Override
            public void onSuccess(String result, String url) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("status") == 1) {
                        mHandler.obtainMessage(COLLECT_SUCCESS).sendToTarget();
                    } else if (object.getInt("status") == 0) {
                        mHandler.obtainMessage(COLLECT_CANCLE).sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mHandler.obtainMessage(COLLECT_ERROR, "收藏失败").sendToTarget();
                }
            }

            @Override
            public void onError(String result) {
                mHandler.obtainMessage(COLLECT_ERROR, "收藏失败").sendToTarget();
            }
        });
    }

    /**
     * Static so it holds no implicit reference to the presenter; each message code maps to exactly
     * one View method.
     */
    static class NewsDetailHandler extends Handler {

        WeakReference<NewsDetailContract.View> mViewWR;


        public NewsDetailHandler(NewsDetailContract.View view) {
            mViewWR = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {

            NewsDetailContract.View mView = mViewWR.get();
            switch (msg.what) {
                case NEWS_DETAILL_SUCESS:
                    BaseBean<NewsDetail> bean = (BaseBean<NewsDetail>) msg.obj;
                    // baseurl is passed along so the view can resolve the title picture URL
                    // through ImageLoadUtil.validateUrl.
                    mView.loadNews(bean.data, bean.baseurl);
                    break;
                case NEWS_DETAIL_ERROR:
                    mView.showMessage((String) msg.obj);
                    break;
                case COLLECT_SUCCESS:
                    mView.showCollectResult(true);
                    break;
                case COLLECT_ERROR:
                    mView.showToast((String) msg.obj);
                    break;
                case COLLECT_CANCLE:
                    mView.showCollectResult(false);
                default:
                    break;
            }
        }
    }

}
