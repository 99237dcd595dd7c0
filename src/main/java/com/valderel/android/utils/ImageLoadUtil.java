/*
 * Loads images into views through Universal Image Loader's singleton, first checking a pref_wifi
 * preference. When that flag is on and the phone is on mobile data, both display methods swap the
 * requested URI for a fixed address. validateUrl prefixes relative paths with a base.
 */
package com.valderel.android.utils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoadUtil {


    public static void display(String uri, ImageViewAware imageView) {
        PreferenceUtils pref = PreferenceUtils.i();

        if (pref.getBoolean("pref_wifi") && NetWorkUtil.isMobileConnected()) {
            uri = "http://192.168.1.0";
        }
        ImageLoader.getInstance().displayImage(uri, imageView);
    }

    public static void display(String uri, ImageViewAware imageView,
                               ImageLoadingListener listener) {

        PreferenceUtils pref = PreferenceUtils.i();

        if (pref.getBoolean("pref_wifi") && NetWorkUtil.isMobileConnected()) {
            uri = "http://192.168.1.0";
        }

        ImageLoader.getInstance().displayImage(uri, imageView, listener);

    }

    public static String validateUrl(String url, String startUrl) {

        // Any url starting with http, which includes https, is kept; otherwise startUrl is
        // prepended, so base/ plus a.png gives base/a.png. A null url throws NullPointerException.
        if (!(url.startsWith("http") || url.startsWith("https"))) {
            url = startUrl + url;
        }

        return url;
    }

}
