package com.valderel.android.base.mvp;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The presenter base of the current screens: base.BasePresenter (apiStores, handler, runnable,
 * addSubscription, resultCodeStatus) with the rules for the codes of failed replies.
 */
public class BasePresenter<V> extends com.valderel.android.base.BasePresenter<V> {
    /**
     * Codes the permission page shows: 10011 too many visits, 11016 no permission, 11048 and
     * 11049 the subscription rules.
     */
    private static final List<Integer> PERMISSION_CODES = Arrays.asList(10011, 11016, 11048, 11049);
    /**
     * Codes that stop a list's paging: 11051 log in to see more, 11052 become VIP to see more.
     */
    private static final List<Integer> LIST_LIMIT_CODES = Arrays.asList(11051, 11052);

    /**
     * The filter condition a list screen last chose.
     */
    public String filterData;

    public boolean isPerssion(int code) {
        return PERMISSION_CODES.contains(code);
    }

    public boolean isListLimit(int code) {
        return LIST_LIMIT_CODES.contains(code);
    }

    /**
     * Runs both requests at once and hands zipper's result of the two replies to observer on the
     * main thread.
     */
    public void addZipSubscription(Observable first, Observable second, BiFunction zipper, DisposableObserver observer) {
        addSubscription(Observable.zip(first.subscribeOn(Schedulers.io()), second.subscribeOn(Schedulers.io()), zipper), observer);
    }
}
