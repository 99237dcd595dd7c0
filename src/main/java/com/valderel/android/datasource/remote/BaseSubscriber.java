package com.valderel.android.datasource.remote;

import com.valderel.android.utils.LogUtil;

import rx.Subscriber;

/**
 * Subscriber that only needs onNext: completion is ignored and an error is logged.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("BaseSubscriber", String.valueOf(e));
    }
}
