/*
 * Adds up and deletes the files under the app's internal and external cache directories, recursing
 * through subfolders. getTotalCacheSize formats the byte total with binary units, while
 * clearAllCache empties both directories but leaves the directories themselves in place.
 */
package com.valderel.android.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and removal of the app's cache folders (internal and external).
 */
public class DataCleanManager {

    /**
     * E.g. "0K", "512.00KB", "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir may return null, for example when external storage is unavailable;
        // folderSize counts that as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        // Only the contents are removed; both cache directories themselves remain.
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        // Missing or null paths count as 0 bytes, so neither cache directory has to exist.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, and that directory then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first, because File.delete fails on a directory that still has
            // entries; its boolean result is ignored.
            deleteContents(child);
            child.delete();
        }
    }

    private static String formatSize(long size) {
        double kb = size / 1024d;
        // Anything under 1024 bytes, e.g. 1000 bytes, shows as "0K".
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides down by 1024 per unit and stops at TB; e.g. 1,310,720 bytes is 1280 KB, which
        // becomes 1.25 with i = 1, giving "1.25MB".
        while (kb >= 1024 && i < units.length - 1) {
            kb /= 1024;
            i++;
        }
        // Rounds half up to two decimals and avoids exponent notation, e.g. 524,288 bytes gives
        // "512.00KB".
        return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
