/*
 * An OkHttp interceptor that logs each request before passing it down the chain, then logs the
 * status code and elapsed time once the response returns.
 */
package com.valderel.android.utils;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and url, and the response code and time taken.
 */
public class RetrofitLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d("Retrofit", request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // The nanoTime difference divided by 1,000,000 gives whole milliseconds, e.g. 2,500,000 ns
        // logs as "2ms". If proceed throws, no response line is logged.
        Log.d("Retrofit", response.code() + " " + request.url() + " in " + (System.nanoTime() - start) / 1000000 + "ms");
        return response;
    }
}
