/*
 * Downloads a document from a URL into a cache directory and hands the file to an external viewer
 * through a content URI. onCreate reuses a file already cached under the same name; otherwise it
 * starts the download only when MobileDownloadableManager's check passes, and if the check fails
 * the listener callbacks setSwitchOn, justOnce or cancel later start the download or finish the
 * activity. The download runs on a worker thread and reaches the UI thread only through
 * DocumentHandler messages, sharing the progress field with it. The inherited dialog is shown by
 * downloadPdf and dismissed by openPdfFile.
 */
package com.valderel.android.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valderel.android.Config;
import com.valderel.android.R;
import com.valderel.android.db.DocumentDAO;
import com.valderel.android.interfaces.MobileDownloadableChangeListener;
import com.valderel.android.utils.AlertUtils;
import com.valderel.android.utils.IntentUtils;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.MD5;
import com.valderel.android.utils.MobileDownloadableManager;
import com.valderel.android.utils.PreferenceUtils;
import com.valderel.android.utils.ValderelFileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 加载pdf的页面
 */
public class DocumentPreviewActivity extends BaseActivity implements MobileDownloadableChangeListener {
    /**
     * Message codes posted from the download thread to DocumentHandler; DOWNLOAD_ERROR may carry a
     * String in obj.
     */
    public static final int DOWN_UPDATE = 1001;
    public static final int DOWN_OVER = 1002;
    public static final int DOWNLOAD_ERROR = 1003;
    private String documentUrl;
    private String filename;
    /**
     * Percentage written by the worker thread and read by DocumentHandler when it handles
     * DOWN_UPDATE.
     */
    private int progress;
    /**
     * Paths are built by plain concatenation as fileDir + filename, so this directory string must
     * end with a separator.
     */
    private String fileDir;
    private DocumentHandler mHandler;
    private String fileExt;
    private String name;
    private DocumentDAO mDao;

    /**
     * The three extras written here use the same keys that onCreate reads and getIntentParamsKey
     * returns.
     */
    public static void start(Context c, String pdfUrl, String docType, String name) {
        Intent intent = new Intent(c, DocumentPreviewActivity.class);
        intent.putExtra("url", pdfUrl);
        intent.putExtra("type", docType);
        intent.putExtra("name", name);
        c.startActivity(intent);
    }


    @Override
    protected String[] getIntentParamsKey() {
        return new String[]{"url", "type", "name"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasNullExtra()) {
            finish();
        } else {
            setContentView(R.layout.activity_pdf);
            mHandler = new DocumentHandler(this);
            mDao = new DocumentDAO(getApplicationContext());
            if (getIntent().hasExtra("url")) {
                documentUrl = getIntent().getStringExtra("url");
            } else {
                showToastMessage("加载失败");
                finish();
            }
            if (getIntent().hasExtra("type")) {
                fileExt = getIntent().getStringExtra("type");
            }
            if (getIntent().hasExtra("name")) {
                name = getIntent().getStringExtra("name");
            }
            //创建缓存地址
            fileDir = Config.getPDFCacheDir();
            File file = new File(fileDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The cache name depends only on the URL and the type, so the same URL with type "pdf"
            // always maps to its MD5 string plus ".pdf" and hits the same file.
            filename = MD5.getMD5String(documentUrl) + "." + fileExt;
            File pdfFile = new File(fileDir + filename);
            // DOWN_OVER is queued on the handler, so openPdfFile runs after onCreate returns; the
            // DAO record is written again on every reuse, as after a fresh download.
            if (pdfFile.exists()) {
                //已经存在了
                mHandler.sendEmptyMessage(DOWN_OVER);
                //重新插入一遍数据库
                mDao.insert(name,filename,fileDir,fileExt,documentUrl);
            } else if (MobileDownloadableManager.getInstance(this, this).check()) {
                //当前网络允许下载时直接下载
                downloadPdf();
            }
        }
    }

    private void openPdfFile() {
        // The progress dialog is dismissed first, whether the file was cached or just downloaded.
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        final Uri uri = ValderelFileProvider.getUriForFile(this, "com.valderel.android.provider",
                new File(fileDir + filename));
        // The MIME type is always "application/pdf", whatever fileExt holds.
        intent.setDataAndType(uri, "application/pdf");
        // The viewer can read the content URI only through this grant flag.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        open(intent);
    }

    private void open(Intent intent) {
        // resolveActivity yields null when no installed app handles the intent; a resolved class
        // name containing "qq" is treated the same way and leads to the reader download prompt.
        final ComponentName componentName = intent.resolveActivity(getPackageManager());
        if (componentName == null || componentName.getClassName().contains("qq")) {
            popDownloadReader();
        } else {
            showToastMessage("正在打开...");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Both choices finish the activity; the positive one first launches the intent from
     * IntentUtils.getDocumentReaderIntent.
     */
    private void popDownloadReader() {
        AlertUtils.showAlert(this, "没有找到文档阅读器", "去下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(IntentUtils.getDocumentReaderIntent());
                finish();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Must be called on the UI thread, because it shows the dialog after starting the worker; it
     * is called from onCreate and from the listener callbacks.
     */
    public void downloadPdf() {
        Runnable mdownApkRunnable = new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream ins = null;
                FileOutputStream outStream = null;
                try {
                    URL url = new URL(documentUrl);
                    conn = (HttpURLConnection) url
                            .openConnection();
                    // Asking for an uncompressed body keeps getContentLength equal to the number
                    // of bytes read, so the percentage below is based on the real size.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.connect();
                    int length = conn.getContentLength();
                    int responsecode = conn.getResponseCode();
                    LogUtil.i("responsecode", conn.getResponseCode() + "==" + conn.getResponseMessage());
                    // 4xx and 5xx codes end the download with a message in obj; any other code,
                    // including redirects, goes on to read the body.
                    if (responsecode >= 400 && responsecode < 500) {
                        mHandler.obtainMessage(DOWNLOAD_ERROR, "下载失败,没有在服务器上找到该文件").sendToTarget();
                    } else if (responsecode >= 500) {
                        mHandler.obtainMessage(DOWNLOAD_ERROR, "下载失败,服务器无响应").sendToTarget();
                    } else {
                        ins = conn.getInputStream();
                        File file = new File(fileDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String apkFile = fileDir + filename;
                        File ApkFile = new File(apkFile);
                        outStream = new FileOutputStream(
                                ApkFile);
                        int count = 0;
                        byte buf[] = new byte[1024];
                        while (true) {
                            int numread = ins.read(buf);
                            count += numread;
                            LogUtil.i("content", count + " " + length);
                            // For example, 512000 of 1024000 bytes gives 0.5 × 100 = 50; a
                            // DOWN_UPDATE is posted after every read of up to 1024 bytes.
                            progress = (int) (((float) count / length) * 100);
                            // 下载进度
                            mHandler.sendEmptyMessage(DOWN_UPDATE);
                            // read returns -1 at the end of the stream; the DAO record is written
                            // before DOWN_OVER, so the file is registered before the viewer opens.
                            if (numread <= 0) {
                                // 下载完成
                                mDao.insert(name, filename, fileDir, fileExt, documentUrl);//添加到下载管理中
                                mHandler.sendEmptyMessage(DOWN_OVER);
                                break;
                            }
                            // 写入文件到pdf
                            outStream.write(buf, 0, numread);
                        }
                        outStream.close();
                        ins.close();
                    }
                } catch (Exception e) {
                    // Any failure lands here. Once the output stream exists, the partial file is
                    // deleted, because onCreate would otherwise reuse it as a complete cached
                    // file. The error is sent without obj, so the handler uses its default text.
                    e.printStackTrace();
                    if (outStream != null) {
                        new File(fileDir + filename).delete();
                    }
                    mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
                } finally {
                    // On success the streams were already closed; closing a Closeable a second
                    // time has no effect.
                    closeQuietly(outStream);
                    closeQuietly(ins);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        };
        Thread downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
        dialog.setMessage("请稍后");
        dialog.show();
    }

    /**
     * Accepts null and swallows IOException, so the cleanup in finally never throws.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Starts the download and stores DOWNLOAD_IN_MOBILE as true in preferences.
     */
    @Override
    public void setSwitchOn() {
        //继续下载
        downloadPdf();
        PreferenceUtils.i().setBoolean("DOWNLOAD_IN_MOBILE", true);
    }

    /**
     * Starts this one download without changing the stored preference.
     */
    @Override
    public void justOnce() {
        //向下进行
        downloadPdf();
    }

    /**
     * Declining the mobile download closes the page without downloading.
     */
    @Override
    public void cancel() {
        finish();
    }

    /**
     * Static nested class that holds the activity only through a WeakReference, so messages queued
     * by the worker thread don't keep a finished activity strongly reachable.
     */
    static class DocumentHandler extends Handler {
        WeakReference<DocumentPreviewActivity> mActivityWR;

        public DocumentHandler(DocumentPreviewActivity activity) {
            mActivityWR = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final DocumentPreviewActivity mActivity = mActivityWR.get();
            switch (msg.what) {
                case DOWN_UPDATE:
                    // Reads the shared progress field rather than a message argument.
                    mActivity.dialog.setMessage("正在加载 " + mActivity.progress + "%");
                    break;
                case DOWN_OVER:
                    mActivity.openPdfFile();
                    break;
                case DOWNLOAD_ERROR:
                    // Only the HTTP error paths put a String in obj; the exception path sends
                    // none, so the fallback text is used.
                    String message = (String) msg.obj;
                    if (message == null) {
                        message = "下载失败";
                    }
                    mActivity.showToastMessage(message);
                    mActivity.finish();
                    break;
                default:
                    break;
            }
        }

    }


}
