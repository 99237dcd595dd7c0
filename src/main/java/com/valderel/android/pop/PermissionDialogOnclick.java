/*
 * Callback with one no-argument method, passed to PermissionDialog as its click handler.
 */
package com.valderel.android.pop;

public interface PermissionDialogOnclick {
    void onClick();
}
