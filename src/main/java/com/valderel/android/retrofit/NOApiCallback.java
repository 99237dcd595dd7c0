package com.valderel.android.retrofit;

/**
 * ApiCallback for requests made in the background: every reply reaches onSuccess as it is, with
 * no login or permission handling; only a failed request reaches onFailure.
 */
public abstract class NOApiCallback<M> extends ApiCallback<M> {

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }
}
