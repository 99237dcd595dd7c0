package com.valderel.android.util;

import net.lingala.zip4j.core.ZipFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Unpacks patch archives and lists their files.
 */
public class ZipUtil {

    /**
     * Extracts every entry of the zip at zipPath into destDir; false when that fails.
     */
    public static boolean decompressFile(String destDir, String zipPath) {
        try {
            new ZipFile(zipPath).extractAll(destDir);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Paths of the files directly in dir; null when dir is not a folder.
     */
    public static List<String> getFileList(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return null;
        }
        List<String> paths = new ArrayList<>();
        for (File f : files) {
            if (f.isFile()) {
                paths.add(f.getAbsolutePath());
            }
        }
        return paths;
    }
}
