/*
 * Holds the Retrofit service interface and the RxJava subscriptions of one screen. attachView
 * creates ApiStores from an injected Retrofit, or from ApiClient's default when none is injected.
 * addSubscription runs requests on the IO scheduler and delivers results on the main thread,
 * tracking each observer. detachView then drops the posted runnable and disposes every tracked
 * observer.
 */
package com.valderel.android.base;

import android.os.Handler;

import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class BasePresenter<V> {
    protected boolean is_into = true;
    public Runnable runnable;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the presenter
     * must be created on a looper thread such as the main one.
     */
    public Handler handler = new Handler();
    protected ApiStores apiStores;

    public void attachView() {
        // setRetrofit must be called before attachView for the injected instance to be used.
        if (mRetrofit != null) {
            apiStores = mRetrofit.create(ApiStores.class);
        } else {
            apiStores = ApiClient.retrofit().create(ApiStores.class);
        }

    }

    private Retrofit mRetrofit;

    public void setRetrofit(Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    public void detachView() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        onUnSubscribe();
    }

    private CompositeDisposable mCompositeDisposable;


    public void onUnSubscribe() {
        // 解除订阅
        if (mCompositeDisposable != null) {
            // A disposed CompositeDisposable disposes anything added to it later, so an
            // addSubscription after detachView is cancelled at once.
            mCompositeDisposable.dispose();

        }
    }

    public void addSubscription(Observable observable, DisposableObserver
            observer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(observer);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    public boolean resultCodeStatus(int status) {
        LogUtil.e("status:" + status);
        // Returns true only when status is 200; every other value, -1 included, gives false.
        if (status == -1 || status != 200) {
            return false;
        } else {
            return true;
        }
    }

}
