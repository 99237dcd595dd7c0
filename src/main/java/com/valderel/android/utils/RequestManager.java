/*
 * Sends form POST requests through one shared Volley queue and serves cached responses when they
 * exist. Each call adds the user's access token and a client marker to the parameters, switches
 * http to https, and builds a cache key from the URL plus those parameters. A cache hit goes
 * straight to the listener; otherwise the request is queued only when a network is connected. A
 * response reporting a bad token opens the login screen, any other response is cached under the
 * same key, and Volley errors become short user-facing messages.
 */
package com.valderel.android.utils;

import android.content.Context;
import android.content.Intent;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valderel.android.bean.User;
import com.valderel.android.pages.login.LoginActivity;
import com.valderel.android.retrofit.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class RequestManager {
    /**
     * Static, so every instance shares one queue. The first constructor call creates it with that
     * call's context.
     */
    private static RequestQueue mRequestQueue;
    private Context mContext;
    /**
     * A null time model skips cache reads in both request paths, but responses are still saved.
     */
    private CacheUtils.TimeOutModel timeModel;


    public RequestManager(Context context, CacheUtils.TimeOutModel timeModel) {

        this.mContext = context;
        this.timeModel = timeModel;

        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(context);
    }

    /**
     * @param url         请求地址
     * @param forceCache  是否强制返回缓存
     * @param _listener   回调接口
     */
    public void plainRequest(String url, boolean forceCache, final StateRequestListener<String> _listener) {
        plainRequest(url, new HashMap<String, String>(), forceCache, _listener);
    }
    /**
     * When forceCache is set, it reads the cache with the force flag first and then falls through
     * to the normal path, which checks the cache again without the flag. The caller's map is
     * changed in place.
     */
    public void plainRequest(String url, final Map<String, String> paramsMap, boolean forceCache, final StateRequestListener<String> _listener) {

        if (User.currentUser().access_token != null) {
            paramsMap.put("access_token", User.currentUser().access_token);
        }
        String result = null;
        if (timeModel != null && forceCache) {
            paramsMap.put("client", "Android");
            // The client entry is added before the key is built, so the key matches the one the
            // three-argument method builds and saves under.
            String c_url = convertUP(url.replaceAll("http://", "https://"), paramsMap);
            result = CacheUtils.getCache(c_url, timeModel, forceCache);
            // An empty cached string counts as a miss.
            if (result != null && !result.equals("")) {
                LogUtil.i("cache result", result);
                _listener.onSuccess(result, null);
                return;
            }
        }
        plainRequest(url, paramsMap, _listener);
    }

    public void plainRequest(String url, final Map<String, String> paramsMap, final StateRequestListener<String> _listener) {

        String reequestUrl = url.replaceAll("http://", "https://");

        if (User.currentUser().access_token != null) {
            paramsMap.put("access_token", User.currentUser().access_token);
            LogUtil.i("url", url);
        }
        paramsMap.put("client", "Android");

        String result = null;
        if (timeModel != null) {
            String c_url = convertUP(reequestUrl, paramsMap);

            result = CacheUtils.getCache(c_url, timeModel);
            if (result != null && !result.equals("")) {
                LogUtil.e("cache result" + result);
                _listener.onSuccess(result, null);
                return;
            }

        }

        for (String key : paramsMap.keySet()) {
            // 不在日志中输出 token
            LogUtil.i("params", key + ":" + ("access_token".equals(key) ? "***" : paramsMap.get(key)));
        }

        LogUtil.i("reequestUrl:", reequestUrl);

        // The body parameters come from getParams below. The cache key uses reequestUrl as it was
        // before ApiClient.url is applied.
        StringRequest request = new StringRequest(Request.Method.POST, ApiClient.url(reequestUrl), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.i("plain response", response);
                // 非法token
                if (response.contains("Token不存在或者已过期")) {
                    // The listener still receives onError, and this response is not cached.
                    Intent loginActivity = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(loginActivity);
                    _listener.onError("加载失败");
                } else {
                    _listener.onSuccess(response, null);
                    // Saved after the listener runs, under the same key the cache reads use for
                    // this URL and these parameters.
                    CacheUtils.saveCache(convertUP(reequestUrl, paramsMap), response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(error, reequestUrl, _listener);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return paramsMap;
            }
        };

        // add2Queue returns true only when nothing was queued because no network is connected.
        boolean netWorkError = add2Queue(request);
        if (netWorkError)
            _listener.onError("网络未连接");
    }

    /**
     * Each queued request gets a 10-second timeout and no retries. retry rethrows at once, so a
     * slow server reaches handleError as a TimeoutError.
     */
    private boolean add2Queue(StringRequest request) {

        boolean netWorkError = false;

        if (NetWorkUtil.isConnected()) {
            request.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 10000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 0;
                }

                @Override
                public void retry(VolleyError volleyError) throws VolleyError {
                    throw volleyError;
                }
            });
            mRequestQueue.add(request);
        } else {
            netWorkError = true;
        }
        return netWorkError;
    }

    /**
     * Callback shared by both request paths; this class always passes null as msg.
     */
    public interface StateRequestListener<T> {

        void onSuccess(T response, String msg);

        void onError(String errorMsg);
    }

    /**
     * Joins the parameters as key=value pairs separated by &, in the map's iteration order and
     * without URL encoding. For example, URL u with {client=Android} gives u?client=Android, and
     * an empty map gives u?.
     */
    private String convertUP(String url, Map<String, String> params) {
        String c_url = null;
        Object[] p_keys = params.keySet().toArray();
        c_url = url + "?";
        for (int i = 0; i < p_keys.length; i++) {
            if (i == p_keys.length - 1) {
                c_url += p_keys[i] + "=" + params.get(p_keys[i]);
            } else {
                c_url += p_keys[i] + "=" + params.get(p_keys[i]) + "&";
            }
        }
        return c_url;
    }

    /**
     * NetworkError, TimeoutError and ServerError each get their own message; any other error, or a
     * null error, keeps the generic message.
     */
    private void handleError(VolleyError error, String url, RequestManager.StateRequestListener<String> listener) {

        String errorMsg = "加载失败";
        if (error != null) {
            if (error instanceof NetworkError) {
                errorMsg = "网络不给力";
                LogUtil.i("volley error", "network error" + error.getMessage());
            } else if (error instanceof TimeoutError) {
                errorMsg = "连接超时";
                LogUtil.i("volley error", "timeout error" + error.getMessage());
            } else if (error instanceof ServerError) {
                errorMsg = "服务器无响应";
                LogUtil.i("volley error", "server error" + error.getMessage());
            }
        } else {
            errorMsg = "加载失败";
        }
        listener.onError(errorMsg);
    }
}
