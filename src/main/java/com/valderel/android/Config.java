/*
 * Holds fixed app settings and builds the cache, image, download and database directory paths,
 * creating each directory when it is asked for and returning its path ending in a slash. All
 * getters but getPDFCacheDir go through createDir, which picks external cache storage when it
 * exists and stores the chosen root in preferences. getPDFCacheDir always uses internal cache and
 * records nothing.
 */
package com.valderel.android;

import com.valderel.android.base.App;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.PreferenceUtils;

import java.io.File;

public class Config {
    /**
     * Unlike the other fields this one is not final, so it can be switched at runtime.
     */
    public static boolean debug = false;

    public static final String service_line = "400-000-0000";
    public static final String client_id = "YOUR_CLIENT_ID";

    /**
     * Each suffix has a leading and a trailing slash, so appending it to a root path that has no
     * trailing slash gives a full directory path that ends in a slash.
     */
    public static final String PLAIN_CACHE_DIR = "/valderel/cache/";
    public static final String PDF_CACHE_DIR = "/valderel/pdf/";
    public static final String IMAGE_CACHE_DIR = "/valderel/images/";
    public static final String DOWNLOAD_DIR = "/valderel/download/";
    public static final String DB_DIR = "/valderel/db/";

    /**
     * The result of mkdirs is not checked, and the path is returned whether or not the directory
     * exists. Because it uses internal cache, its root can differ from the dirs built by
     * createDir.
     */
    public static String getPDFCacheDir() {
        String rootPath = App.getContext().getCacheDir().getAbsolutePath();
        File file = new File(rootPath + PDF_CACHE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        return rootPath + PDF_CACHE_DIR;
    }

    public static String getImageCacheDir() {
        return createDir(IMAGE_CACHE_DIR);
    }

    public static String getPlainCacheDir() {
        return createDir(PLAIN_CACHE_DIR);
    }

    public static String getDownloadDir() {
        return createDir(DOWNLOAD_DIR);
    }

    public static String getDBDir() {
        return createDir(DB_DIR);
    }

    /**
     * rootPath starts as null, so the external-cache branch is always taken. The root is resolved
     * again and saved under PREF_DEFAULT_PATH on every call. Example: "/valderel/db/" gives
     * "<external cache>/valderel/db/".
     */
    public static String createDir(String path) {
        String rootPath = null;
        boolean externalCached = rootPath == null;
        if (externalCached) {
            File cacheDir = App.getContext().getExternalCacheDir();
            // getExternalCacheDir returns null when external storage is not available, so internal
            // cache is used as the root instead.
            if (cacheDir == null) {
                rootPath = App.getContext().getCacheDir().getAbsolutePath();
            } else {
                rootPath = cacheDir.getAbsolutePath();
            }
            PreferenceUtils.i().setString(Constant.PREF_DEFAULT_PATH, rootPath);
        }
        File file = new File(rootPath + path);
        if (!file.exists()) {
            // A failed mkdirs is only logged, and the caller still gets the path.
            boolean flag = file.mkdirs();
            LogUtil.i("create path", path + " create sucess? " + flag);
        }
        return rootPath + path;

    }
}
