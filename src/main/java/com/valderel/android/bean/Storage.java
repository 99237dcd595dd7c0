/*
 * Describes one storage root by path and byte sizes, formats those sizes as text and decides
 * whether the root has room enough to be chosen. Sizes start at 0 and are filled by setters, so
 * isChooseable is false until both are set. save2Prefrence and getStorageFromPrefrence use the
 * same preference key, and reading it back restores only the path.
 */
package com.valderel.android.bean;

import com.valderel.android.utils.PreferenceUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class Storage {

    private String path;

    public Storage() {

    }

    public Storage(String path) {
        this.path = path;
    }

    /**
     * Label chosen by the last character of the path: 0, 1 and 2 each get their own label and
     * anything else a generic one. A null path gets an error label.
     */
    public String getName() {

        if (path == null) {
            return "获取文件夹失败";
        }

        if (path.endsWith("0")) {
            return "内置存储";
        } else if (path.endsWith("1")) {
            return "外置存储一";
        } else if (path.endsWith("2")) {
            return "外置存储二";
        } else {
            return "外置存储";
        }
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTotalLength() {
        return format(totalLength);
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public String getFreeLenth() {
        return format(freeLenth);
    }

    public void setFreeLenth(long freeLenth) {
        this.freeLenth = freeLenth;
    }

    /**
     * Needs at least 200 MiB free, which is 200 × 1024 × 1024 = 209,715,200 bytes; one byte less
     * is rejected.
     */
    public boolean isChooseable() {

        if (totalLength > 0 && freeLenth > 0 && freeLenth >= (200L * 1024L * 1024L)) {
            return true;
        } else {
            return false;
        }
    }

    private long totalLength;

    private long freeLenth;

    /**
     * Uses binary units with strict greater-than thresholds, so 1024 bytes or less prints as 0.0
     * with no unit. For example, 1,536 bytes gives 1.5KB and 1,610,612,736 bytes gives 1.5GB.
     */
    private String format(long memory) {

        float memoryF = 0;
        String danWei = "";
        if (memory > 1024 * 1024 * 1024) {
            memoryF = memory / 1024f / 1024f / 1024f;
            danWei = "GB";
        } else if (memory > 1024 * 1024) {

            memoryF = memory / 1024f / 1024f;
            danWei = "MB";
        } else if (memory > 1024) {
            memoryF = memory / 1024f;
            danWei = "KB";
        }

        BigDecimal bg = new BigDecimal(memoryF);
        DecimalFormat df = new DecimalFormat("##0.0");
        bg.setScale(1, BigDecimal.ROUND_HALF_UP);
        return df.format(memoryF) + danWei;
    }

    @Override
    public String toString() {
        return "The path is " + path + " " + getFreeLenth() + "/" + getTotalLength() + " is Useable: " + isChooseable();
    }

    public void save2Prefrence() {
        PreferenceUtils.i().setString("DEFALUT_ROOT_PATH", this.path);
    }

    public static Storage getStorageFromPrefrence() {
        return new Storage(PreferenceUtils.i().getString("DEFALUT_ROOT_PATH"));
    }



}
