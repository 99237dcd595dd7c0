// Stand-in for HMS base (com.huawei.hms): closes a stream, ignoring failures.
package com.huawei.hms.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
