package com.valderel.android.retrofit;

/**
 * Describe ：retrofit请求回调
 */
public abstract class RetrofitCallback<M, V> extends ApiCallback<M> {

    /***
     * 请求成功
     *
     * @param model
     */
    @Override
    public abstract void onSuccess(M model);

    /***
     * 请求失败
     *
     * @param code
     * @param error
     */
    public abstract void onFailure(int code, String error);


    /**
     * Gets the raw Throwable, unlike onFailure, which takes a code and a message.
     */
    public abstract void onThrowable(Throwable t);

    public abstract void onFinish();

}
