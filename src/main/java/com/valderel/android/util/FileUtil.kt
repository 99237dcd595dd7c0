/*
 * Builds cache file names from a URL and provides the app's cache directory. getFileName joins the
 * URL's hash key with the extension from getFileType. getCacheFile uses external app storage when
 * it is available, falls back to internal storage, and creates the yz_data folder if it is
 * missing.
 */
package com.valderel.android.util

import android.content.Context
import android.text.TextUtils
import android.util.Log
import java.io.File

class FileUtil {

    fun getFileName(url: String?): String? {
        return LogUtils.hashKey(url) + "." + getFileType(url)
    }

    fun getFileType(paramString: String?): String? {
        if (TextUtils.isEmpty(paramString)) {
            return ""
        }
        val i: Int? = paramString?.lastIndexOf('.')
        // Everything after the last dot is taken, so "a/b.pdf" gives "pdf" and "a/b" gives "".
        return if (i!! > -1) {
            paramString!!.substring(i + 1)
        } else {
            ""
        }
    }

    companion object {
        @JvmStatic
        fun getCacheFile(context: Context): File {
            val dir = context.getExternalFilesDir(null) ?: context.filesDir
            val cacheFile = File(dir, "yz_data")
            if (!cacheFile.exists()) {
                cacheFile.mkdirs()
            }
            Log.d("TAG", "缓存文件 = $cacheFile")
            return cacheFile
        }
    }
}
