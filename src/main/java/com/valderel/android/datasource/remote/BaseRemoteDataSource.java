/*
 * Builds a Retrofit APIService with logging and host interceptors, and records each subscription
 * it starts so they can all be cancelled together. Subclasses pass an APIService Observable to
 * subscribe or simpleSubscribe, which both apply ThreadCompose. For HttpResult streams, subscribe
 * also maps through HandleHttpCode, so a non-success response reaches the error path as a
 * BusinessException. onPause cancels the recorded subscriptions and empties the list, and later
 * calls start a new set.
 */
package com.valderel.android.datasource.remote;

import com.valderel.android.bean.HttpResult;
import com.valderel.android.bean.Result;
import com.valderel.android.datasource.utils.HttpFailureAction;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.utils.RetrofitLogInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public class BaseRemoteDataSource {

    /**
     * Grows with each subscribe call until unSubscribe empties it.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    protected APIService mAPIService;

    public BaseRemoteDataSource(String baseUrl) {
        OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
        newBuilder.addInterceptor(new RetrofitLogInterceptor());
        // Interceptors run in the order added: logging first, then ApiClient.HOST.
        newBuilder.addInterceptor(ApiClient.HOST);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(newBuilder.build())
                .build();
        mAPIService = retrofit.create(APIService.class);
    }

    public BaseRemoteDataSource() {
        // Relative paths in APIService such as Home/ad/index_ad resolve against this URL, which
        // must end in a slash for Retrofit to accept it.
        this("https://app.pharmadata.example/api/");
    }


    /**
     * A BusinessException thrown in HandleHttpCode ends the stream and reaches sub.onError instead
     * of onNext.
     */
    protected <T> void subscribe(Observable<HttpResult<T>> ob, Subscriber<Result<T>> sub) {
        Subscription subscribe = ob.compose(new ThreadCompose<HttpResult<T>>())
                .map(new HandleHttpCode<T>())
                .subscribe(sub);
        subscriptions.add(subscribe);
    }

    /**
     * Same pipeline, but it returns the Subscription so the caller can also cancel this one on its
     * own; errors go to failureAction.
     */
    protected <T> Subscription subscribe(Observable<HttpResult<T>> ob, Action1<Result<T>> action, HttpFailureAction failureAction) {
        Subscription subscribe = ob.compose(new ThreadCompose<HttpResult<T>>())
                .map(new HandleHttpCode<T>())
                .subscribe(action, failureAction);
        subscriptions.add(subscribe);
        return subscribe;
    }

    /**
     * No HandleHttpCode step, so the raw value reaches sub with no server code check.
     */
    protected <T> void simpleSubscribe(Observable<T> ob, Subscriber<T> sub) {
        Subscription subscribe = ob.compose(new ThreadCompose<T>())
                .subscribe(sub);
        subscriptions.add(subscribe);
    }


    /**
     * Skips subscriptions that have already finished, then empties the list so they are not
     * visited again.
     */
    protected void unSubscribe() {
        for (Subscription sub : subscriptions) {
            if (!sub.isUnsubscribed()) {
                sub.unsubscribe();
            }
        }
        subscriptions.clear();
    }

    public void onPause() {
        unSubscribe();
    }
}
