/*
 * Downloads a database archive, unpacks it, and handles the start and pause intents sent through
 * the two static helpers. A start intent loads the stored record for the url, or builds a new one,
 * and hands it to InitThread. InitThread reads the file size and preallocates the local file, then
 * posts the record to the handler. The handler creates and starts a DownloadTask and keeps it so a
 * later pause can reach it. Every stage reports a float "progress" extra on ACTION_PROGRESS
 * broadcasts, which this service's own receiver also watches.
 */
package com.valderel.android.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.valderel.android.Config;
import com.valderel.android.db.DownloadInfoDAO.DownloadInfo;
import com.valderel.android.db.DownloadInfoDaoImpl;
import com.valderel.android.utils.PreferenceUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

public class DownloadService extends Service {

	/**
	 * Null until a size request has succeeded, so a pause sent before then does nothing; each
	 * later start replaces it.
	 */
	private DownloadTask mDownloadTask;

	private static final int HANDLER_INIT = 1001;

	public static final String ACTION_START = "ACTION_START";
	public static final String ACTION_PROGRESS = "ACTION_PROGRESS";

	public static final String ACTION_PAUSE = "ACTIONG_PAUSE";
	public static final String ACTION_COMPLETE = "ACTIONG_COMPLETE";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter progressFilter = new IntentFilter();
		progressFilter.addAction(ACTION_PROGRESS);
		// RECEIVER_NOT_EXPORTED keeps the receiver from getting broadcasts sent by other apps.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(progressReceiver, progressFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(progressReceiver, progressFilter);
		}
	}

	BroadcastReceiver progressReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ACTION_PROGRESS)) {
				float progress = intent.getFloatExtra("progress", 0);

				// 完成dataBase 解压后 保存数据库路径至共享文件
				if (progress == 300) {
					PreferenceUtils.i(getApplicationContext()).setString("app_instruct", intent.getStringExtra("file"));
				}
			}
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getAction() != null) {
			String action = intent.getAction();

			if (action.equals(ACTION_START)) {
				String url = intent.getStringExtra("url");
				DownloadInfo downloadInfo = new DownloadInfoDaoImpl(getApplicationContext())
						.queryDownloadInf(url);
				if (downloadInfo == null) { // a first download has no record yet: its file is the url's last part
					// A url ending in /pack/data.zip gives the file name data.zip; with no '/' at
					// all, lastIndexOf is -1 and the whole url is used.
					downloadInfo = new DownloadInfo(url, null, null, 0, 0, null, url.substring(url.lastIndexOf('/') + 1));
				}
				// Both paths are reset on every start, overriding any stored values, so a resumed
				// download writes into the configured directories.
				downloadInfo.setDownloadPath(Config.getDownloadDir());
				downloadInfo.setUnzipPath(Config.getDBDir());
				InitThread insitThread = new InitThread(downloadInfo);
				insitThread.start();
			} else if (action.equals(ACTION_PAUSE)) {
				if (mDownloadTask != null) {
					mDownloadTask.pause();
				}
			}

			return super.onStartCommand(intent, flags, startId);
		} else {
			return 0;
		}
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(progressReceiver);
	}

	/**
	 * 开始下载
	 */
	public static void startDownload(Context context, String url) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.setAction(ACTION_START);
		intent.putExtra("url", url);
		context.startService(intent);
	}

	/**
	 * 暂停下载
	 */
	public static void pauseDownload(Context context) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.setAction(ACTION_PAUSE);
		context.startService(intent);
	}

	/**
	 * 线程类， 用来请求链接，获取文件的大小
	 */
	class InitThread extends Thread {

		private DownloadInfo info;

		public InitThread(DownloadInfo fileInfo) {
			this.info = fileInfo;
		}

		@Override
		public void run() {
			HttpURLConnection conn = null;
			RandomAccessFile raf = null;
			InputStream inputStream = null;
			try {
				URL url = new URL(info.getUrl());
				conn = (HttpURLConnection) url.openConnection();
				conn.setRequestMethod("GET");
				// Identity encoding keeps the body uncompressed, so Content-Length equals the
				// number of bytes DownloadTask will write.
				conn.setRequestProperty("Accept-Encoding", "identity");
				conn.setReadTimeout(3000);
				inputStream = conn.getInputStream();
				// 获取连接文件的大小，也就是服务器文件的大小
				int length = -1;
				int code = conn.getResponseCode();
				// A non-200 reply or an unknown length (getContentLength returns -1) leaves length
				// negative and ends with code 501.
				if (code == HttpURLConnection.HTTP_OK) {
					length = conn.getContentLength();
				}
				if (length < 0) {
					Intent intent = new Intent(ACTION_PROGRESS);
					intent.putExtra("progress", (float) 501);
					sendBroadcast(intent);
					return;
				}

				// 首先在本地创建一个File文件
				File dir = new File(info.getDownloadPath());
				if (!dir.exists()) {
					dir.mkdirs();
				}
				File file = new File(dir, info.getFileName());
				// 运用RandomAccessFile来创建一个随机访问文件，传递参数是文件和文件的模式
				raf = new RandomAccessFile(file, "rwd");
				// 设置本地文件的长度为我们在服务器读取到的文件长度
				raf.setLength(length);
				// setLength preallocates the file so DownloadTask can seek to any resume offset,
				// and the stored length becomes the range end and the percentage base.
				info.setZiplength(length);
				// The handler was built with the no-argument constructor during service creation,
				// so the task is created on that thread, not this worker.
				handler.obtainMessage(HANDLER_INIT, info).sendToTarget();
			} catch (Exception e) {
				Intent intent = new Intent(ACTION_PROGRESS);
				e.printStackTrace();
				float errorCode = 501;

				if (e != null) {
					// Out-of-space errors are recognised by message text (502), and
					// FileNotFoundException, which HttpURLConnection also throws for a 404, gives
					// 503. Anything else, unknown hosts included, stays 501.
					if (e.getMessage() != null
							&& (e.getMessage().contains("ENOSPC") || e.getMessage().contains("No space left on device"))) {
						errorCode = 502;
					} else if (e instanceof FileNotFoundException) {
						errorCode = 503;
					} else if (e instanceof UnknownHostException) {
						errorCode = 501;
					}
				}
				intent.putExtra("progress", errorCode);
				sendBroadcast(intent);
			} finally {
				try {
					conn.disconnect();
					raf.close();
					inputStream.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}

			}
		}

	}

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case HANDLER_INIT:
					DownloadInfo info = (DownloadInfo) msg.obj;
					mDownloadTask = new DownloadTask(DownloadService.this, info);
					mDownloadTask.download();
					break;

				default:
					break;
			}

		}

		;
	};

	Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
		}
	};
}
