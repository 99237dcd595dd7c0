/*
 * Adapts an RxJava DisposableObserver to a two-method callback. Each onNext value goes to
 * onSuccess, an error's stack trace is printed before it is passed to onFailure, and completion
 * does nothing.
 */
package com.valderel.android.retrofit;

import io.reactivex.observers.DisposableObserver;

/**
 * Describe ：retrofit文件请求回调
 */
public abstract class FileCallback<M> extends DisposableObserver<M> {

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFailure(e);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 请求成功
     *
     * @param model
     */
    public abstract void onSuccess(M model);

    /**
     * 请求失败
     *
     * @param throwable
     */
    public abstract void onFailure(Throwable throwable);
    
    @Override
    public void onNext(M m) {
        onSuccess(m);
    }
}
