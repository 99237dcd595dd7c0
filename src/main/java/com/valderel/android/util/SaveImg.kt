/*
 * Downloads a URL into the shared cache directory, using a file named from the URL's hash key and
 * extension. If a non-empty file already exists at that path, nothing is downloaded. After a
 * complete write, the URL is mapped to the file path in SharePrenceHelper. On a failed request or
 * a failed copy, the cache file is deleted.
 */
package com.valderel.android.util

import android.content.Context
import android.text.TextUtils
import com.valderel.android.ui.danbiao_databse.preview.LoadFileModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveImg(val context:Context) {

    private fun getFileName(url: String): String? {
        return "${LogUtils.hashKey(url)}.${getFileType(url)}"
    }

    private fun getFileType(paramString: String?): String? {
        if (TextUtils.isEmpty(paramString)) {
            return ""
        }
        val name: String? = paramString?.substringBefore('?')?.substringBefore('#')?.substringAfterLast('/')
        val i: Int? = name?.lastIndexOf('.')
        return if (i!! > -1) {
            name!!.substring(i + 1)
        } else {
            LogUtil.e("i <= -1")
            ""
        }
    }

    private fun getCacheFile(url: String): File {
        val dir = FileUtil.getCacheFile(context)
        // The cache directory, hash key and extension form the same path that File(file.parent,
        // getFileName(url)) gives later, so the existence check and the write target one file.
        val cacheFile = StringBuffer(dir?.path).append(File.separator).append(LogUtils.hashKey(url)).append(".")
                .append(getFileType(url)).toString()
        return File(cacheFile)
    }

    fun saveImageToPhotos(url: String){
        //先找缓存文件
        getCacheFile(url)?.let { file->
            if (file.exists()){
                // A zero-length file is treated as not cached, so it is deleted and downloaded
                // again.
                if (file.length() <= 0){
                    file.delete()
                } else {
                    return
                }
            }
        }

        LoadFileModel.loadPdfFile(url,object :Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Any file left at the cache path is removed so that a later call does not treat
                // it as cached.
                getCacheFile(url)?.let {
                    if (it.exists()){
                        it.delete()
                    }

                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                val buf = ByteArray(2048)
                var len = 0
                var inputStream: InputStream? = null
                var fileOutputStream: FileOutputStream? = null
                try {
                    // 获取下载的文件
                    val body = response.body()
                    inputStream = body!!.byteStream()
                    body.contentLength()

                    //创建缓存目录
                    val file = getCacheFile(url)

                    if (!file.exists())
                        file.parentFile?.mkdirs()
                    // 缓存文件路径
                    val fileName: String? = getFileName(url)

                    // 创建文件
                    val cFile = File(file.parent, fileName)
                    if (!cFile.exists())
                        cFile.createNewFile()
                    fileOutputStream = FileOutputStream(cFile)
                    // The body is copied in 2048-byte chunks until read returns -1 at end of
                    // stream.
                    while (true){
                        len = inputStream.read(buf)
                        if(len!= -1){
                            fileOutputStream?.write(buf,0,len)
                        }else{
                            break
                        }
                    }
                    fileOutputStream?.flush()

                    // The mapping is stored only after the full copy and flush, so it is never
                    // recorded for a copy that threw.
                    SharePrenceHelper.setInfo(url,cFile.path)

                } catch (e: Exception) {
                    LogUtil.e("Exception" + e.message)
                    // Deleting here keeps a partial, non-empty file from passing the cached-file
                    // check on the next call.
                    getCacheFile(url).delete()
                } finally {
                    // Each stream is closed in its own try, so a failure to close the input still
                    // lets the output close.
                    inputStream?.run {
                        try {
                            inputStream.close()
                        } catch (e: IOException) {
                            e.toString()
                        }
                    }
                    fileOutputStream?.run {
                        try {
                            fileOutputStream.close()
                        } catch (e: IOException) {
                            e.toString()
                        }
                    }
                }

            }

        })
    }
}
