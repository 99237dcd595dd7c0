/*
 * Stores page text as files under the plain cache directory, named by the MD5 of the URL with dots
 * removed, and reads them back with an age limit chosen by TimeOutModel. saveCache writes a file;
 * getCache finds the same file from the same URL and uses the file's last-modified time as its
 * age. Age limits apply only while the network is connected and the caller does not force a web
 * request, so offline the stored text is returned however old it is.
 */
package com.valderel.android.utils;

import android.os.Environment;

import com.valderel.android.Config;

import java.io.File;
import java.io.IOException;

public class CacheUtils {

    /**
     * Limits in milliseconds: 300,000 (5 minutes), 7,200,000 (2 hours), 86,400,000 (1 day) and
     * 604,800,000 (7 days), all within int range.
     */
    private static final int SHORT_TIMEOUT = 5 * 60 * 1000;
    private static final int MEDIUM_TIMEOUT = 2 * 60 * 60 * 1000;
    private static final int MEDIUM_LARGE_TIMEOUT = 24 * 60 * 60 * 1000;
    private static final int MAX_TIMEOUT = 7 * 24 * 60 * 60 * 1000;

    /**
     * 取得缓存
     *
     * @param url
     * @param model
     * @param forceWebRequest 为true时忽略过期时间
     * @return
     */
    public static String getCache(final String url, final TimeOutModel model, boolean forceWebRequest) {

        if (url == null) {
            return null;
        }

        String content = null;
        String fileName = Config.getPlainCacheDir() + MD5.getMD5String(StringUtil.removeDot(url));
        File file = new File(fileName);
        if (!file.exists())
            return null;

        if (file.isFile()) {
            // Age in milliseconds; for example a file written 6 minutes ago gives about 360,000,
            // which is past SHORT_TIMEOUT, so MODEL_SHORT returns null while online.
            long readFromTime = System.currentTimeMillis() - file.lastModified();

            if (NetWorkUtil.isConnected() && !forceWebRequest) {
                // A negative age means the file time is ahead of the clock, and it is treated as
                // expired.
                if (readFromTime < 0) {
                    return null;
                } else if (model == TimeOutModel.MODEL_SHORT) {
                    if (readFromTime > SHORT_TIMEOUT) {
                        return null;
                    }
                } else if (model == TimeOutModel.MODEL_MEDIUM) {
                    if (readFromTime > MEDIUM_TIMEOUT) {
                        return null;
                    }
                } else if (model == TimeOutModel.MODEL_MEDIUM_LARGE) {
                    if (readFromTime > MEDIUM_LARGE_TIMEOUT) {
                        return null;
                    }
                } else if (model == TimeOutModel.MODEL_MAX) {
                    if (readFromTime > MAX_TIMEOUT) {
                        return null;
                    }
                } else if (model == TimeOutModel.MODEL_FOREVER) {
                    return null;
                }
            }

            // A read error is swallowed and the method returns null.
            try {
                content = FileUtil.File2String(file);
            } catch (IOException e) {
            }
        }

        return content;
    }

    /**
     * 取得缓存
     *
     * @param url
     * @param model
     * @return 缓存字符串
     */
    public static String getCache(final String url, final TimeOutModel model) {
        return getCache(url, model, false);
    }

    /**
     * 保存缓存
     *
     * @param url  url
     * @param page content of page
     */
    public static void saveCache(final String url, final String page) {
        if (Config.getPlainCacheDir() == null) {
            return;
        }

        File path = new File(Config.getPlainCacheDir());

        // The directory is created only when external storage is mounted; otherwise the write
        // below may fail and only prints its stack trace.
        if (!path.exists() && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path.mkdirs();
        }

        File file = new File(Config.getPlainCacheDir() + MD5.getMD5String(StringUtil.removeDot(url)));

        try {
            FileUtil.string2File(page, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public enum TimeOutModel {
        MODEL_SHORT,
        MODEL_MEDIUM,
        MODEL_MEDIUM_LARGE,
        MODEL_MAX,
        MODEL_FOREVER
    }

}
