/*
 * Unchecked exception that carries only a message string.
 */
package com.valderel.android.datasource.remote;

public class CustomHttpException extends RuntimeException {
    public CustomHttpException(String s) {
        super(s);
    }
}
