/*
 * Declares seven callbacks: one takes a version-update string, the others take no arguments.
 */
package com.valderel.android.ui.guide;

public interface GuideDate {
    void onUpDate(String verUpDate);
    void onVipTrial();
    void onNavDB();
    void getAdList();
    void onGetAppList();
    void onGetUserAppList();
    void onDBhelp();
}
