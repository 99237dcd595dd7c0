/*
 * Fetches autocomplete suggestions for the filter form and passes VIP alert requests back to the
 * view. getAutoComplete URL-encodes the typed text, builds the request with the given type, and
 * subscribes through simpleSubscribe. Each result array goes to the view's loadAutoComplete, and
 * errors are only printed.
 */
package com.valderel.android.pages.DBFilter;

import android.text.TextUtils;

import com.valderel.android.datasource.remote.BaseRemoteDataSource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Subscriber;

public class FilterPresenter extends BaseRemoteDataSource implements FilterContract.Action {

    private FilterContract.View mView;

    public FilterPresenter(FilterContract.View view) {
        mView = view;
    }

    @Override
    public void getAutoComplete(String s, String type) {
        // 输入内容需编码后再拼进查询串
        String query;
        try {
            query = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the raw text is used so the request is still sent.
            query = s.toString();
        }
        String url = "https://db.pharmadata.example/ajax/inputts?q=" + query + "&i=" + type;
        // TextUtils.isEmpty is true for null or empty, so either case swaps the type parameter for
        // a fixed fallback parameter.
        if (TextUtils.isEmpty(type)) {
            url = "https://db.pharmadata.example/ajax/inputts?q=" + query + "&w=8446";
        }
        simpleSubscribe(mAPIService.autocomplete(url), new Subscriber<String[]>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(String[] strings) {
                mView.loadAutoComplete(strings);
            }

        });

    }

    @Override
    public void openVIPAlert() {
        mView.openVIPDialog();
    }

}
