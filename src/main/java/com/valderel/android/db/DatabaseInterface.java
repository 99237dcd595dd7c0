/*
 * Callback pair that reports a database operation's success or failure with a message text.
 */
package com.valderel.android.db;

public interface DatabaseInterface {
    void onSuccess(String msg);
    void onError(String msg);
}
