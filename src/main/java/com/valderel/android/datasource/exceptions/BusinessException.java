/*
 * Unchecked exception carrying a business error code and message, thrown by HandleHttpCode while
 * it maps responses.
 */
package com.valderel.android.datasource.exceptions;

/**
 * 业务异常，用于手动抛出，在onError中获取
 */
public class BusinessException extends RuntimeException {

    public int code;
    public String message;

    public BusinessException(String message) {
        super(message);
        this.message = message;
        code = 200;
    }

    /**
     * Leaves the message field null; the text is only reachable through getMessage().
     */
    public BusinessException(String s, int errorCode) {
        super(s);
        code = errorCode;
    }


}
