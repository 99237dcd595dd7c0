package com.valderel.android.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.event.OutLoginEvent;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.util.NetWorkUtil;

import io.reactivex.observers.DisposableObserver;

import org.simple.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * Observer of an ApiStores call. The reply reaches onSuccess whatever its code, except: 11016 (no
 * permission) reaches onFailure as the text "11016"; 11015 (session expired) and 10030 (logged in
 * elsewhere) post OutLoginEvent "1" / "2" and reach onFailure with the server's msg; the crawler
 * check posts OutLoginEvent "3" and reaches onFailure as Columns.Crawler. A failed request
 * reaches onFailure with a readable text. onFinish runs last.
 */
public abstract class ApiCallback<M> extends DisposableObserver<M> {
    static final int CODE_NO_PERMISSION = 11016;
    static final int CODE_SESSION_EXPIRED = 11015;
    static final int CODE_OTHER_DEVICE = 10030;
    static final int CODE_CRAWLER = 10031;
    static final String NET_ERROR = "当前网络不给力，请检查网络";
    static final String REQUEST_ERROR = "请求失败，请稍后再试";

    public abstract void onSuccess(M model);

    public abstract void onFailure(String msg);

    public void onFinish() {
    }

    @Override
    public void onNext(M model) {
        int code = codeOf(model);
        if (postLoginEvent(code)) {
            onFailure(code == CODE_CRAWLER ? Columns.Crawler : msgOf(model));
        } else if (code == CODE_NO_PERMISSION) {
            onFailure(String.valueOf(code));
        } else {
            onSuccess(model);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(errorText(e));
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    /**
     * The code of a reply: BaseModel's code, the "code" member of a JsonObject, 200 for anything
     * else.
     */
    static int codeOf(Object model) {
        if (model instanceof BaseModel) {
            return ((BaseModel) model).getCode();
        }
        if (model instanceof JsonObject) {
            JsonElement code = ((JsonObject) model).get("code");
            if (code != null && code.isJsonPrimitive() && code.getAsJsonPrimitive().isNumber()) {
                return code.getAsInt();
            }
        }
        return 200;
    }

    static String msgOf(Object model) {
        String msg = null;
        if (model instanceof BaseModel) {
            msg = ((BaseModel) model).getMsg();
        } else if (model instanceof JsonObject) {
            JsonElement element = ((JsonObject) model).get("msg");
            if (element != null && element.isJsonPrimitive()) {
                msg = element.getAsString();
            }
        }
        return msg == null || msg.isEmpty() ? REQUEST_ERROR : msg;
    }

    /**
     * Posts the OutLoginEvent a code asks for; false when the code asks for none.
     */
    static boolean postLoginEvent(int code) {
        String type;
        if (code == CODE_SESSION_EXPIRED) {
            type = "1";
        } else if (code == CODE_OTHER_DEVICE) {
            type = "2";
        } else if (code == CODE_CRAWLER) {
            type = "3";
        } else {
            return false;
        }
        EventBus.getDefault().post(new OutLoginEvent(type));
        return true;
    }

    static String errorText(Throwable e) {
        if (!NetWorkUtil.isNetworkConnected(App.app)) {
            return NET_ERROR;
        }
        if (e instanceof HttpException) {
            return ((HttpException) e).code() == 504 ? NET_ERROR : e.getMessage();
        }
        return REQUEST_ERROR;
    }
}
