/*
 * Turns an RxJava error into an ErrorMessage and passes it to the onError hook and, if one was
 * given, to a BaseView. A BusinessException goes first to handleBusinessException; if that does
 * not claim it, its own message text is shown. Any other error becomes a numeric code: 601 for an
 * unknown host, 602 for a socket timeout, the HTTP status for an HttpException, and 700 for
 * anything else.
 */
package com.valderel.android.datasource.utils;

import com.valderel.android.datasource.exceptions.BusinessException;
import com.valderel.android.datasource.exceptions.ErrorMessage;
import com.valderel.android.pages.BaseView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;

public class HttpFailureAction implements Action1<Throwable> {
    /**
     * Null when the no-argument constructor is used; presentError then only calls onError.
     */
    BaseView baseView;

    public HttpFailureAction() {
    }

    public HttpFailureAction(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void call(Throwable throwable) {
        ErrorMessage errorMessage = new ErrorMessage();
        int code;
        if (throwable instanceof BusinessException) {
            // A subclass returns true from handleBusinessException to consume the error, and then
            // nothing is presented. The default returns false.
            if (!handleBusinessException((BusinessException) throwable)) {
                errorMessage.setMessage(throwable.getMessage());
                presentError(errorMessage, throwable);
            }
            // Returning here keeps the numeric setMessage below from replacing the business
            // message text.
            return;
        } else if (throwable instanceof UnknownHostException) {
            code = 601;
        } else if (throwable instanceof SocketTimeoutException) {
            code = 602;
        } else if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            // The HTTP status code is used as the message code as it is, for example 404.
            code = e.code();
        } else {
            code = 700;
        }
        errorMessage.setMessage(code);
        presentError(errorMessage, throwable);
    }

    /**
     * Empty hook that subclasses override. It receives each presented error before the view does.
     */
    public void onError(ErrorMessage errorMessage) {

    }

    private void presentError(ErrorMessage errorMessage, Throwable throwable) {
        onError(errorMessage);
        if (baseView != null) {
            baseView.onError(errorMessage);
        }
    }

    protected boolean handleBusinessException(BusinessException throwable) {
        return false;
    }
}
