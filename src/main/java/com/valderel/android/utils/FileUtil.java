/*
 * Lists storage volumes by walking the app's external files directories and measuring each one
 * with StatFs, and reads or writes a whole file as UTF-8 text.
 */
package com.valderel.android.utils;

import android.os.StatFs;

import com.valderel.android.base.App;
import com.valderel.android.bean.Storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Storage volumes and whole-file text reads and writes of the older screens.
 */
public class FileUtil {

    /**
     * Every mounted storage volume the app can write to, with its total and free bytes.
     */
    public static ArrayList<Storage> getAllMountedStorage() {
        ArrayList<Storage> list = new ArrayList<>();
        // getExternalFilesDirs returns one entry per volume, and an entry can be null when its
        // volume is not available, so those entries are skipped.
        for (File dir : App.app.getExternalFilesDirs(null)) {
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            // Cuts off the app-specific tail so the Storage holds the volume root; e.g.
            // "/storage/emulated/0/Android/data/pkg/files" becomes "/storage/emulated/0". When
            // "/Android/" is absent or at index 0, the full path is kept.
            int cut = path.indexOf("/Android/");
            Storage storage = new Storage(cut > 0 ? path.substring(0, cut) : path);
            StatFs stat = new StatFs(path);
            storage.setTotalLength(stat.getTotalBytes());
            storage.setFreeLenth(stat.getAvailableBytes());
            list.add(storage);
        }
        return list;
    }

    public static String File2String(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length() when the file is opened. The loop reads until
            // the buffer is full or read returns no more bytes, and only the off bytes actually
            // read are decoded.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        }
    }

    public static void string2File(String content, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // FileOutputStream opens without append, so any existing content is replaced.
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }
}
