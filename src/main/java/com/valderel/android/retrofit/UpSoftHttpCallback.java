/*
 * An RxJava observer for HTTP calls. It logs each result as JSON before calling onSuccess, and it
 * turns every error into a single onFailure(String) message.
 */
package com.valderel.android.retrofit;

import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.base.App;
import com.valderel.android.event.OutLoginEvent;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.NetWorkUtil;
import com.valderel.android.util.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import org.simple.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class UpSoftHttpCallback<M> extends DisposableObserver<M> {

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Code checks are independent ifs. 504 and 11016 replace the message and show a toast,
        // 11015 posts OutLoginEvent("1"), and 10030 posts "2". onFailure then runs once with the
        // final message, so a 404 passes the exception's own text.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String msg = httpException.getMessage();
            if (code == 504) {
                msg = "当前网络不给力，请检查网络";
                ToastUtils.showLong(App.app,msg);
            }

            if (code == 11015) {
                EventBus.getDefault().post(new OutLoginEvent("1"));
            }
            if (code == 10030) {
                EventBus.getDefault().post(new OutLoginEvent("2"));
            }
            if (code == 11016) {
                msg = "你没有相关权限，请试用申请权限！";
                ToastUtils.showLong(App.app,msg);
            }
            onFailure(msg);
        } else if (!NetWorkUtil.isNetworkConnected(App.app)) {//这里补充处理网络异常
            onFailure("当前网络不给力，请检查网络");
        } else {
            onFailure(e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(M m) {
        // The model is logged as JSON; a JsonException is only printed, and onSuccess still runs.
        try {
            LogUtil.e("model:\n" + JsonUtils.objectToJson(m));
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
        onSuccess(m);

    }

    public abstract void onSuccess(M model);


    public abstract void onFailure(String msg);

}
