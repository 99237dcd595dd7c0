package com.valderel.android.retrofit;

import com.valderel.android.modle.BaseModel;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * Observer of an ApiStores call whose failures carry the server's tip: a reply with a business
 * code (10000 and above: permission, list limit, no data...) reaches onFailure as a BaseModel with
 * that code and msg, so callers can show the permission page with it; other replies reach
 * onSuccess. Login codes post OutLoginEvent as ApiCallback does. A failed request reaches
 * onFailure with its HTTP code, or -1.
 */
public abstract class TipApiCallback<M> extends DisposableObserver<M> {

    public abstract void onSuccess(M model);

    public abstract void onFailure(BaseModel model);

    @Override
    public void onNext(M model) {
        int code = ApiCallback.codeOf(model);
        ApiCallback.postLoginEvent(code);
        if (code >= 10000) {
            onFailure(tip(code, code == ApiCallback.CODE_CRAWLER ? Columns.Crawler : ApiCallback.msgOf(model)));
        } else {
            onSuccess(model);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(tip(e instanceof HttpException ? ((HttpException) e).code() : -1, ApiCallback.errorText(e)));
    }

    @Override
    public void onComplete() {
    }

    private static BaseModel tip(int code, String msg) {
        BaseModel model = new BaseModel();
        model.setCode(code);
        model.setMsg(msg);
        return model;
    }
}
