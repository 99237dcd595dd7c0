/*
 * Shows one attachment whose address comes from the "url" intent extra, and lets the user open it
 * inside the app or in a browser. onCreate opens the SQLite helper and then calls init. init reads
 * the extras, sets the title, configures the WebView and opens the choice dialog built by
 * showPopType. Inside the app, images go through Picasso into imgView, and other files load in the
 * WebView through a preview address. A second route downloads the file into a hashed cache file,
 * records its url and path in the "files" table and opens it with an external app. onResume and
 * onPause call App.app.starTime and App.app.OnPause only when time_type is "db".
 */
package com.valderel.android.ui.danbiao_databse.preview

import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.squareup.picasso.Picasso
import com.valderel.android.R
import com.valderel.android.base.App
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.base.mvp.BasePresenter
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton
import com.valderel.android.util.Base64Encoder
import com.valderel.android.util.DensityUtil
import com.valderel.android.util.FileUtil
import com.valderel.android.util.LogUtil
import com.valderel.android.util.LogUtils
import com.valderel.android.util.NetWorkUtil
import com.valderel.android.util.OpenFiles
import com.valderel.android.util.SharePrenceHelper
import com.valderel.android.util.ToastUtils
import com.valderel.android.wight.db.RecordSQLiteOpenHelper
import com.valderel.android.wight.popwindow.PopWindow

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.URLEncoder
import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("RedundantOverride", "WHEN_ENUM_CAN_BE_NULL_IN_JAVA", "UNREACHABLE_CODE")
class PdfAct<E : BasePresenter<*>> : BaseActivity<E>() {
    private val TAG = "PdfAct"
    /**
     * Bound by ButterKnife in onCreate and null until then, so every method below must run after
     * bind.
     */
    @BindView(R.id.web_view)
    @JvmField
    var web: WebView? = null
    /**
     * Raw "url" extra; it is copied into filePath in init and not read again.
     */
    private var mFileUrl: String? = ""
    /**
     * The address every later step uses; init finishes the activity when it is null or empty, so
     * the !! uses below rely on init having run.
     */
    private var filePath: String? = null
    /**
     * Hidden on page finish, load error, SSL error, image display and download end; set to a 0 to
     * 100 percentage while a download is written.
     */
    @BindView(R.id.progress_bar)
    @JvmField
    var progressBar: ProgressBar?=null
    /**
     * Target for images loaded by Picasso; it becomes visible while the WebView is hidden.
     */
    @BindView(R.id.img_view)
    @JvmField
    var imgView: ImageView?=null

    /**
     * Owns the "files" table used as an index of downloaded files; it is created in onCreate and
     * closed in onDestroy.
     */
    private var helper: RecordSQLiteOpenHelper? = null
    /**
     * Writable handle opened in onCreate; insertData, delete and queryData close it, and
     * insertData and delete reopen it first.
     */
    private var db: SQLiteDatabase? = null
    /**
     * Filled by queryData with url values; it is kept as a field, so entries from earlier calls
     * stay in it.
     */
    var keylist: MutableList<String> = ArrayList()
    /**
     * Title extra; analytics events are sent only when both it and commonId are non-null.
     */
    private var dbtitle:String?=null
    private var commonId: String?=null

    /**
     * The layout must be set and bound before init touches web, and helper must exist before any
     * cache lookup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_pdf)
        ButterKnife.bind(this)
        helper = RecordSQLiteOpenHelper(this)
        db = helper!!.writableDatabase
        init()
    }

    private fun init() {
        dbtitle = intent.getStringExtra("title")
        commonId = intent.getStringExtra("commonId")
        // The event label is the title followed by a fixed suffix.
        if(dbtitle!=null&&commonId!=null){
            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("详情页",StringBuffer(dbtitle!!).append("_附件").toString(),commonId,dbtitle)
        }
        showBackLable()
        mFileUrl = intent.getStringExtra("url")
        LogUtil.e("File---url=$mFileUrl")

        // When the "isfrom" extra is present it replaces the default title text.
        if (intent.getStringExtra("isfrom") != null) {
            setTitle(intent.getStringExtra("isfrom"))
        } else {
            setTitle("文档详情")
        }

        filePath = mFileUrl
        // The WebView is configured before the dialog appears, so either choice finds it ready.
        initWeb()
        // A missing or empty url ends the activity with a toast instead of showing the dialog.
        if (!filePath.isNullOrEmpty()) {
            showPopType(filePath!!)
        } else {
            toastShow("无法打开此文件!")
            finish()
        }
    }

    /**
     * The text size follows the stored "scale" preference, and each WebViewClient callback hides
     * the progress bar.
     */
    private fun initWeb() {
        web!!.settings.setJavaScriptEnabled(true)

        val ws = web!!.settings
        ws.useWideViewPort = true
        ws.setLoadWithOverviewMode(true)
        ws.blockNetworkImage = false //解决图片不显示
        ws.domStorageEnabled = true
        ws.setSupportZoom(true)//启用支持缩放
        ws.builtInZoomControls = true//如果此设置为 false，则 WebView 不使用此处描述的缩放控件
        ws.displayZoomControls = false//隐藏缩放控件
        // Later in this method this is overwritten by LOAD_NO_CACHE, which is the mode that stays
        // in effect.
        ws.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK // 缓存
//        设置web页面支持文件访问
        ws.allowFileAccess = true
        ws.javaScriptCanOpenWindowsAutomatically = true
        ws.loadsImagesAutomatically = true // 支持自动加载图片
        ws.defaultTextEncodingName = "utf-8"
        //        设置WebView字体
        var fontSpeed = SharePrenceHelper.getIntData("scale")
        // A stored 0 is treated as 1, so both give NORMAL text; 2 and 3 give LARGER, and any other
        // value leaves the WebView's default size.
        if (fontSpeed == 0) {
            fontSpeed = 1
        }
        when (fontSpeed) {
            0, 1 -> ws.textSize = WebSettings.TextSize.NORMAL
            2, 3 -> ws.textSize = WebSettings.TextSize.LARGER
        }
//        设置缓存策略
        ws.cacheMode = WebSettings.LOAD_NO_CACHE
//        允许混合内容
        if (Build.VERSION.SDK_INT > 21) {
            // Because the check is strictly greater than 21, http resources inside https pages are
            // allowed only on API 22 and above.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        }

        if (web != null) {
            web!!.setWebViewClient(object : WebViewClient() {

                override fun shouldOverrideUrlLoading(webview: WebView, request: WebResourceRequest): Boolean {

                    return super.shouldOverrideUrlLoading(webview, request)
                }

                // Page finish and load error both hide the bar, so it disappears whether or not
                // the page loaded.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    if (progressBar != null) {
                        progressBar!!.setVisibility(View.GONE)
                    }
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    if (progressBar != null) {
                        progressBar!!.setVisibility(View.GONE)
                    }
                }

                // Any certificate error cancels the load instead of going on, so that page stays
                // unloaded; the bar is still hidden.
                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    handler.cancel()
                    if (progressBar != null) {
                        progressBar!!.setVisibility(View.GONE)
                    }
                }
            })
        }
        if (web != null) {
            web!!.setWebChromeClient(object : WebChromeClient() {
                // The progress and title callbacks are empty; the bar's progress comes only from
                // the download path.
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                }

                //如需处理标题等，则写在这个方法里
                override fun onReceivedTitle(view: WebView, title: String) {
                }
            })
        }
    }

    /**
     * 网络链接时根据流量设置选择打开方式
     */
    private fun getFilePathAndShowFile() {
        val filePath = this.filePath!!
        if (!(//判断下载  file为网络链接
                        filePath.contains("http") || filePath.contains("www."))) {
            return
        }

        // On mobile data with is_useflows equal to 0, a cached address goes straight to the
        // chooser, while an uncached one first gets the data-usage warning; any other network
        // state goes to the chooser directly.
        if (NetWorkUtil.isMobileConnected(this) && (App.app.getUserInfo().is_useflows) == 0) {
            val file = getCacheFile(filePath)
            //本地文件大小为0的情况
            if (file.exists() && file.length() <= 0) {
                // A zero-length file left by an earlier broken download is removed so it is not
                // reused.
                file.delete()
            }
            if (hasData(filePath)) {
                showPopType(filePath)
            } else {
                popShowFileDownType(filePath)
            }
        } else {
            showPopType(filePath)
        }
    }

    /**
     * 下载提示
     * @param filePath
     */
    private fun popShowFileDownType(filePath: String) {
        // Builds a two-button warning: the first button goes on to the chooser, the second closes
        // the activity.
        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null)
        val window = PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopAlert).setView(contentView).setIsShowCircleBackground(true).create()
        val content: TextView = contentView.findViewById(R.id.tv_content)
        val mobile_down: TextView = contentView.findViewById(R.id.tv_cancel)
        val wifi_down: TextView = contentView.findViewById(R.id.tv_comfir)
        content.text = "您即将使用手机流量下载文件，继续下载将产生流量费用"
        mobile_down.text = "手机流量下载"
        wifi_down.text = "仅wifi下载"
        mobile_down.setTextColor(resources.getColor(R.color.maintain_color))
        mobile_down.setOnClickListener {
            window.dismiss()
            showPopType(filePath)
        }
        wifi_down.setOnClickListener {
            window.dismiss()
            finish()
        }
        //查看有没有权限
        val permission = "android.permission.WRITE_EXTERNAL_STORAGE"
        val res = packageManager.checkPermission(permission, "com.valderel.android")
        // Without the storage permission only a toast appears; the dialog is never shown and the
        // activity stays open.
        if (res != PackageManager.PERMISSION_GRANTED) {
            toastShow("您当前存储权限没有授予，请到手机设置内开启权限")
        } else {
            window.show()
        }

    }

    /**
     * The in-app button appears only for images, or for listed document types on one fixed host;
     * the browser button is always present.
     */
    private fun showPopType(filePath: String) {
        var filetype = 0
        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null)
        val builder = PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopAlert).setView(contentView)
        val window = builder.setIsShowCircleBackground(true).create()

        val content: TextView = contentView.findViewById(R.id.tv_content)
        content.text = "请选择打开附件方式！"
        val choise_second: TextView = contentView.findViewById(R.id.tv_cancel)
        val choise_third: TextView = contentView.findViewById(R.id.tv_comfir)
        choise_third.text = "浏览器打开"
        val i = filePath.lastIndexOf(".")
        var filename = ""
        if (i != -1) {
            filename = filePath.substring(i)
        }
        var host: String? = ""
        // A string java.net.URL cannot parse, such as one with no scheme, closes the activity with
        // a toast before any dialog is shown.
        try {
            val url = URL(filePath)
            host = url.host
        } catch (e: Exception) {
            toastShow("无法打开此文件!")
            finish()
            return
        }

        // The comparison is case-sensitive, so ".JPG" is not treated as an image.
        val picPath = filename == ".jpg" || (filename == ".bmp" || filename == ".jpeg" || filename == ".gif" || filename == ".png")
        val filePathAlls = (filename == ".doc" || filename == ".docx" || filename == ".docx" || filename == ".docm" || filename == ".pdf"
                || filename == ".xls" || filename == ".xlsx" || filename == ".csv" || filename == ".txt")
        // Images qualify from any host; documents qualify only when the host equals the fixed
        // host.
        if ((filePathAlls && host == "files.example") || picPath) {
            choise_second.text = "本应用打开"
            filetype = 0
        } else {
            choise_second.visibility = View.GONE
        }
        choise_second.setTextColor(resources.getColor(R.color.maintain_color))
        // Images are shown directly; everything else goes to showFile with filetype, which is 0
        // here, so showFile takes its preview branch.
        choise_second.setOnClickListener(View.OnClickListener {
            if (picPath) {
                try {
                    // The image is resized to the screen size but only ever scaled down.
                    // Exceptions thrown here are swallowed, and the image view is shown anyway.
                    Picasso.with(this)
                            .load(filePath)
                            .resize(DensityUtil.getDensityWidth(this),DensityUtil.getDensityHeight(this))
                            .onlyScaleDown()
                            .into(imgView)
                } catch (e: Exception) {
                }
                imgView?.visibility = View.VISIBLE
                web?.visibility = View.GONE
                if(dbtitle!=null&&commonId!=null){
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("详情页","附件_本应用打开",commonId,dbtitle)
                }
                progressBar?.setVisibility(View.GONE)
            } else {
                showFile(filePath, filetype)
            }
            window.dismiss()
        })
//         浏览器打开
        choise_third.setOnClickListener(View.OnClickListener {
            // Browser route: the address opens with ACTION_VIEW and the activity finishes. If
            // starting fails, for example because no app handles the URI, a toast appears and the
            // activity stays.
            if(dbtitle!=null&&commonId!=null){
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("详情页",StringBuffer(dbtitle!!).append("附件_浏览器打开").toString(),commonId,dbtitle)
            }
            try {
                val uri = Uri.parse(filePath)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                window.dismiss()
                finish()
            } catch (e: Exception) {
                ToastUtils.showShort(this, "地址有误，无法打开")
                window.dismiss()
            }
        })
        window.show()

    }

    /**
     * 显示网页地址
     * 显示预览界面
     * @param filePath
     * @param type
     */
    private fun showFile(filePath: String, type: Int) {
        //            请求服务器链接在线预览文件
        if (type == 0) {
            // Type 0 logs the in-app event and loads the preview address; any other type downloads
            // a copy, or reuses a cached one, and opens it in an external app.
            if(dbtitle!=null&&commonId!=null){
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("详情页","附件_本应用打开",commonId,dbtitle)
            }
            // The address is Base64-encoded and then URL-encoded before being passed as the url
            // query parameter.
            web?.loadUrl("https://preview.example/onlinePreview?url=" + URLEncoder.encode(Base64Encoder.encodeToString(filePath), "utf-8"))
        } else {//                直接用第三方打开文件
//                判断是否有该缓存文件
            val file = getCacheFile(filePath)

            // An existing empty cache file is deleted and the call ends there, so nothing opens
            // until the user triggers it again.
            if (file.exists() && file.length() <= 0) {
                file.delete()
            } else {
                //                判断是否有缓存数据
                if (!hasData(filePath)) {
                    // The Retrofit callback copies the response body to the cache in 2 KB chunks,
                    // then records the mapping and opens the file.
                    LoadFileModel.loadPdfFile(filePath, object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            var inputstream: InputStream? = null
                            var outputstream: FileOutputStream? = null
                            try {
                                val file_size: Long? //文件总大小
                                val buffer = ByteArray(2048)//缓冲数组2kB
                                var len: Int //输入流读取文件到缓冲数组
                                var len_total = 0L
                                inputstream = response.body()?.byteStream()
                                file_size = response.body()?.contentLength()
                                val cacheFile = getCacheFile(filePath)
                                // getCacheFile returns the hashed file path itself. When it is
                                // missing it is created as a directory, and the real file is then
                                // placed inside it under the same hashed name.
                                if (!cacheFile.exists()) {
                                    cacheFile.mkdirs()
                                    LogUtil.e("创建缓存目录： $cacheFile")
                                }
                                val file = File(cacheFile.path, getFileName(filePath))
                                LogUtil.e("创建缓存文件： $file")
                                if (!file.exists()) {
                                    file.createNewFile()
                                }
                                outputstream = FileOutputStream(file)
                                while (true) {
                                    len = inputstream!!.read(buffer)
                                    if (len == -1) {
                                        break
                                    }
                                    outputstream.write(buffer, 0, len)
                                    //                                 文件下载长度
                                    len_total += len//                                下载进度条
                                    // Percentage of bytes written so far: after 1024 of 4096 bytes
                                    // this is 25. A null content length throws here and lands in
                                    // the catch below.
                                    val data = (len_total * 1f / file_size!! * 100).toInt();
                                    progressBar?.progress = data
                                    LogUtil.e("写入缓存文件" + file.name + "进度: " + data)

                                }

                                // The path is stored only after the whole body is written, so an
                                // interrupted copy leaves no database row.
                                outputstream.flush()
                                progressBar?.visibility = View.GONE
                                // Records the written file's path, which queryData later returns
                                // for this url.
                                insertData(filePath, file.path)
                                showFileView(type, file)
                            } catch (e: Exception) {
                                // Any exception, including a missing body, hides the bar and
                                // suggests the browser; a partly written file stays on disk.
                                toastShow("无法打开此格式文件，请选择浏览器打开！")
                                progressBar?.visibility = View.GONE
                            } finally {
                                // Both streams are closed whether or not the copy succeeded; close
                                // errors are ignored.
                                try {
                                    outputstream?.close()
                                } catch (e: IOException) {
                                    e.toString()
                                }
                                inputstream?.let {
                                    try {
                                        inputstream.close()
                                    } catch (e: IOException) {
                                        e.toString()
                                    }
                                }
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            // After a failed request, deletes whatever sits at the hashed cache
                            // path.
                            val file = getCacheFile(filePath)
                            toastShow("无法打开此格式文件，请选择浏览器打开！")
                            //                                 删除下载失败的文件
                            if (file.exists()) {
                                LogUtil.e("删除下载失败文件")
                                file.delete()
                            }
                        }
                    })
                } else {
                    // Cached case: the stored path is looked up and reused with no network
                    // request.
                    progressBar?.visibility = View.GONE
                    //                显示缓存
                    var filepath = queryData(filePath, "")
                    LogUtil.e("缓存filepath:" + filepath)
                    val file = getDatabasePath(filepath)
                    // A missing file also reports length 0, so a missing or empty file both lead
                    // to deleting the file and its two table rows.
                    if (file.length() <= 0) {
                        file.delete()
                        delete(filePath, filepath)
                    } else {
                        showFileView(type, file)
                    }
                }
            }
        }
    }

    /**
     * 显示预览界面
     * @param type
     * @param file
     */
    private fun showFileView(type: Int, file: File) {
        // Type 0 only records the analytics event. Other types launch an external viewer and close
        // this activity; if no app can take the intent, a toast appears and the activity stays
        // open.
        if (type == 0) {//                    本应用打开
            if(dbtitle!=null&&commonId!=null){
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("详情页","附件_本应用打开",commonId,dbtitle)
            }
        } else {
            //                直接调用第三方打开文件
            try {
                if(dbtitle!=null&&commonId!=null){
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("详情页","附件_第三方打开",commonId,dbtitle)
                }
                startActivity(OpenFiles.getPdfFileIntent(file, this))
                finish()

            } catch (e: Exception) {
                ToastUtils.showLong(this, "你的手机没有安装能打开附件的应用！")
                return
            }

        }
    }

    /**
     * Builds the file path in the app cache directory using the name from getFileName, so the same
     * address always maps to the same file.
     */
    private fun getCacheFile(paramString: String): File {
        return File(FileUtil.getCacheFile(this), getFileName(paramString))
    }

    /**
     * The name is a hash of the whole address plus its extension: for an address ending in
     * "report.pdf", it is hashKey(address) + ".pdf".
     */
    private fun getFileName(paramString: String?): String {
        return LogUtils.hashKey(paramString) + "." + getFileType(paramString)
    }

    private fun getFileType(paramString: String?): String {
        if (TextUtils.isEmpty(paramString))
            return ""
        // Returns the text after the last dot, without the dot, or "" when there is no dot;
        // showPopType, by contrast, keeps the dot.
        val i = paramString!!.lastIndexOf('.')
        return if (i > -1) paramString.substring(i + 1) else ""
    }

    /**
     * Closes the handle and the helper before the base class teardown, so cache methods must not
     * run after this.
     */
    protected override fun onDestroy() {
        db?.close()
        helper?.close()
        super.onDestroy()
    }

    /**
     * No presenter is created; the activity does its work directly.
     */
    override fun createPresenter(): E? {
        return null
    }

// 以下数据库处理

    /**
     * 查询数据库中是否有该地址的缓存
     */
    private fun hasData(urlname: String): Boolean {
        //从RecordSQLiteOpenHelper中获取实例化对象
        val db = helper!!.getReadableDatabase()
        val sql = "select id as _id,url from files where url =?" //无排序
        var cursor = db.rawQuery(sql, arrayOf(urlname))
        // True when at least one row has exactly this url.
        val has = cursor.moveToNext()
        cursor.close()
        return has
    }

    //添加数据
    private fun insertData(url: String, tempName: String) {
        db = helper!!.writableDatabase
        // Two separate inserts, each creating its own row: one with only name set and one with
        // only url set. queryData pairs them up by position.
        db?.execSQL("insert into files(name) values(?)", arrayOf<Any>(tempName))
        db?.execSQL("insert into files(url) values(?)", arrayOf<Any>(url))
//         关闭Sqlite
        db?.close()
    }

    /**
     * 按地址查询缓存文件的路径
     */
    private fun queryData(url: String, keyword: String): String {
        val name: MutableList<String> = ArrayList()
        // With an empty keyword, like '%%' matches every non-null value, so each query returns
        // only the rows where that column is set, newest first.
        val sql_url = "select id as _id,url from files where url like ? order by id desc "
        var cursor = helper!!.getReadableDatabase().rawQuery(sql_url, arrayOf("%$keyword%"))
        val sql_name = "select id as _id,name from files where name like ? order by id desc "
        val cursor_name = helper!!.getReadableDatabase().rawQuery(sql_name, arrayOf("%$keyword%"))
        while (cursor_name.moveToNext()) {
            val string = cursor_name.getString(cursor_name.getColumnIndex("name"))
            name.add(string)
        }
        //判断游标中是否有下一个值
        //moveToNext方法中会将游标移动到下一位，所以使用while方法会遍历全部数据
        while (cursor.moveToNext()) {
            //cursor.getColumnIndex(String columnName)：通过列名来获取结果集中对应列的下标
            //cursor.getString(int columnIndex)：这是通过index下标来取值
            val string = cursor.getString(cursor.getColumnIndex("url"))
            keylist.add(string)
        }

        //关闭游标，释放资源
        cursor.close()
        cursor_name.close()
        //关闭Sqlite
        db!!.close()

        var file_path = ""
        for (i in 0..keylist.size - 1) {
            // Same as keylist[i] == url. Each match overwrites file_path with the name at the same
            // position, so the last match wins. For example, urls ["u2","u1"] and names
            // ["n2","n1"] with url "u1" give "n1".
            if (!(keylist[i].toString() != url)) {
                try {
                    file_path = name[i]
                } catch (e: Exception) {
                    // When there are fewer names than urls, the index runs past the name list and
                    // the value found so far is returned.
                    return file_path
                }

            }
        }
        return file_path
    }

    // 根据条件删除记录
    private fun delete(url: String, filename: String) {
        db = helper!!.writableDatabase
        //第一个参数String：表名
        //第二个参数String：条件语句
        //第三个参数String[]：条件值
        db?.delete("files", "name = ?", arrayOf(filename))
        db?.delete("files", "url = ?", arrayOf(url))
//         关闭Sqlite
        db?.close()
    }

    override fun onResume() {
        super.onResume()
        // Only the "db" time_type triggers the call on resume; onPause makes its matching call
        // under the same condition.
        if (intent.getStringExtra("time_type") != null) {
            if (intent.getStringExtra("time_type") == "db") {
                App.app.starTime(this)
            }
        }
    }

    /**
     * Mirrors onResume: App.app.OnPause is called only when time_type is "db".
     */
    override fun onPause() {
        super.onPause()
        if (intent.getStringExtra("time_type") != null) {
            if (intent.getStringExtra("time_type") == "db") {
                App.app.OnPause()
            }
        }
    }
}
