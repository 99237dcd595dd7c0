package com.valderel.android.datasource.exceptions;

/**
 * A BusinessException with the caller's own code, e.g. 404 for "nothing found".
 */
public class CustomCodeException extends BusinessException {

    public CustomCodeException(String message, int code) {
        super(message, code);
        this.message = message;
    }
}
