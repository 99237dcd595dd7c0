// Stand-in for ImmersionBar (com.gyf.barlibrary): every call succeeds and chains; the status and navigation bars are left as the theme draws them
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;

public class ImmersionBar {
    private ImmersionBar() {
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public static ImmersionBar with(android.support.v4.app.Fragment fragment) {
        return new ImmersionBar();
    }

    public static ImmersionBar with(androidx.fragment.app.Fragment fragment) {
        return new ImmersionBar();
    }

    public static void setTitleBar(Activity activity, View view) {
    }

    public ImmersionBar titleBar(View view) {
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return this;
    }

    public ImmersionBar barColor(int colorRes) {
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        return this;
    }

    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        return this;
    }

    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        return this;
    }

    /**
     * Applies nothing, whereas in the library init is where the chained settings take effect on
     * the window.
     */
    public void init() {
    }

    public void destroy() {
    }
}
