/*
 * Lifecycle hooks for a page's action object: create, pause and stop.
 */
package com.valderel.android.pages;

public interface BaseAction {
    void onCreate();

    void onPause();

    void onStop();
}
