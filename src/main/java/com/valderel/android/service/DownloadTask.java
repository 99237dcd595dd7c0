/*
 * Downloads one archive on a single thread with an HTTP Range request, then extracts it and
 * reports each stage as float "progress" extras on DownloadService.ACTION_PROGRESS broadcasts.
 * download picks the saved ThreadInfo for the url, or a new one built from the zip length, and
 * starts a DownloadThread that writes at the matching offset in the preallocated file. On pause or
 * failure the byte count is stored in ThreadInfoDao, so the next download call resumes from it.
 * Download progress is sent as 0 to 100, zip4j extraction as 100 to 200, and 300 marks the
 * extracted database.
 */
package com.valderel.android.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valderel.android.bean.ThreadInfo;
import com.valderel.android.db.DownloadInfoDAO;
import com.valderel.android.db.DownloadInfoDAO.DownloadInfo;
import com.valderel.android.db.DownloadInfoDaoImpl;
import com.valderel.android.db.ThreadInfoDao;
import com.valderel.android.db.ThreadInfoDaoImple;
import com.valderel.android.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.progress.ProgressMonitor;

public class DownloadTask {

	private Context mContext;
	private DownloadInfo downloadInfo;

	/**
	 * Set by pause on the service thread and read by the download loop on another thread; volatile
	 * makes the write visible there. It is never reset, so resuming needs a new DownloadTask.
	 */
	private volatile boolean isPause = false;

	private ThreadInfoDao mDao;

	private DownloadInfoDAO downloadInfoDAO;

	private int retryTimes = 0;

	public DownloadTask(Context mContext, DownloadInfo downloadInfo) {
		this.mContext = mContext;
		this.downloadInfo = downloadInfo;
		mDao = new ThreadInfoDaoImple(mContext);
		downloadInfoDAO = new DownloadInfoDaoImpl(mContext);
	}

	public void download() {
		// 读取数据库的线程信息
		List<ThreadInfo> threads = mDao.getThreads(downloadInfo.getUrl());
		ThreadInfo threadInfo = null;
		// Only the first stored record is used, so one thread fetches the file; a new record
		// starts with zero bytes finished.
		if (threads.size() == 0) {
			threadInfo = new ThreadInfo(0, downloadInfo.getUrl(), 0,
					downloadInfo.getZiplength(), 0);
		} else {
			threadInfo = threads.get(0);
		}
		Log.i("download start", "start");
		new DownloadThread(threadInfo).start();
	}

	public void pause() {
		Log.i("download pause", "pause");
		isPause = true;
	}

	class DownloadThread extends Thread {
		private ThreadInfo mThreadInfo;
		private long progress;

		public DownloadThread(ThreadInfo mThreadInfo) {
			this.mThreadInfo = mThreadInfo;
		}

		@Override
		public void run() {
			HttpURLConnection conn = null;
			RandomAccessFile raf = null;
			InputStream inputStream = null;
			try {
				// 向数据库插入线程信息
				if (!mDao.isExists(mThreadInfo.getUrl(), mThreadInfo.getId())) {
					mDao.insertThread(mThreadInfo);
				}
				// 设置下载位置
				URL url = new URL(downloadInfo.getUrl());
				conn = (HttpURLConnection) url.openConnection();
				conn.setRequestMethod("GET");
				conn.setReadTimeout(3000);
				// Example: start 0 and finished 40960 give "bytes=40960-" plus the end, and the
				// same offset goes to raf.seek so the bytes land where the last run stopped.
				long start = mThreadInfo.getStart() + mThreadInfo.getFinished();
				conn.setRequestProperty("Range", "bytes=" + start + "-"
						+ mThreadInfo.getEnd());
				// 设置文件写入位置
				inputStream = conn.getInputStream();
				File file = new File(downloadInfo.getDownloadPath(),
						downloadInfo.getFileName());
				raf = new RandomAccessFile(file, "rwd");
				raf.seek(start);
				// 开始下载
				int len = -1;
				byte[] buffer = new byte[1024 * 4];
				Intent intent = new Intent();
				intent.setAction(DownloadService.ACTION_PROGRESS);
				progress = mThreadInfo.getFinished();
				while ((len = inputStream.read(buffer)) != -1) {
					// 写入文件
					raf.write(buffer, 0, len);
					// 把下载进度发送广播给Activity
					progress += len;
					handleProgress(progress, downloadInfo.getZiplength());
					// 在下载暂停时，把下载进度保存到数据库
					if (isPause) {
						mDao.updateThread(mThreadInfo.getUrl(),
								mThreadInfo.getId(), progress);
						intent.putExtra("progress", 600f);
						mContext.sendBroadcast(intent);
						return;
					}

				}

				// Removing the record means a later start for this url begins again from zero;
				// extraction then runs on this same thread.
				mDao.deleteThread(mThreadInfo.getUrl(), mThreadInfo.getId());
				unzip(downloadInfo.getFileName());
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
				mDao.updateThread(mThreadInfo.getUrl(), mThreadInfo.getId(), progress);
				// Each retry calls download, which reloads the record just saved and starts a new
				// thread; five retries are allowed, and the sixth timeout reports 501.
				if (retryTimes < 5) {
					download();
					retryTimes++;
				} else {
					Intent intent = new Intent(DownloadService.ACTION_PROGRESS);
					intent.putExtra("progress", 501f);
					mContext.sendBroadcast(intent);
				}
			} catch (IOException e) {
				mDao.updateThread(mThreadInfo.getUrl(), mThreadInfo.getId(), progress);
				Intent intent = new Intent(DownloadService.ACTION_PROGRESS);
				intent.putExtra("progress", 501f);
				mContext.sendBroadcast(intent);
				e.printStackTrace();


			} finally {
				try {
					conn.disconnect();
					inputStream.close();
					raf.close();
				} catch (Exception e) {

				}

			}
		}
	}

	/**
	 * Entry-by-entry extraction with java.util.zip. It sends 200 before each file, then stores the
	 * path through updateDownloadInfo with the value 1 and sends 300 with it.
	 */
	public void unZip(String fileName) {
		try {
			ZipInputStream zinstream;
			zinstream = new ZipInputStream(new FileInputStream(new File(
					downloadInfo.getDownloadPath(), fileName)));
			BufferedInputStream bin = new BufferedInputStream(zinstream);

			ZipEntry entry;

			try {
				while ((entry = zinstream.getNextEntry()) != null) {
					File tmpFile = new File(downloadInfo.getUnzipPath(),
							entry.getName());
					File baseFile = new File(downloadInfo.getUnzipPath());
					// Directory entries, and entries whose canonical path falls outside the unzip
					// directory, such as ../x, are skipped.
					if (entry.isDirectory() || !isInsideDir(baseFile, tmpFile)) {
						continue;
					}
					// getSize is -1 when the entry header does not record a size.
					downloadInfo.setDblength(entry.getSize());
					if (!tmpFile.getParentFile().exists()) {
						tmpFile.getParentFile().mkdirs();
					}

					if (!tmpFile.exists()) {
						tmpFile.createNewFile();
					}

					FileOutputStream foutstream = new FileOutputStream(tmpFile);
					BufferedOutputStream bout = new BufferedOutputStream(
							foutstream);
					byte[] buffer = new byte[1024];
					int b;
					Intent intent = new Intent();
					intent.setAction(DownloadService.ACTION_PROGRESS);
					intent.putExtra("progress", 200f);
					mContext.sendBroadcast(intent);
					try {
						while ((b = bin.read(buffer)) != -1) {
							bout.write(buffer, 0, b);
						}
					} finally {
						bout.close();
					}
					foutstream.close();

					intent.putExtra("progress", 300f);
					downloadInfoDAO.updateDownloadInfo(downloadInfo.getUrl(),
							1, tmpFile.getAbsolutePath());
					intent.putExtra("file", tmpFile.getAbsolutePath());
					Log.i("uzip complete", "complete");

					mContext.sendBroadcast(intent);

				}

				bin.close();
				zinstream.close();
			} catch (Exception ex) {
				ex.printStackTrace();
				try {
					bin.close();
				} catch (IOException e) {
				}
				Intent intent = new Intent(DownloadService.ACTION_PROGRESS);
				intent.putExtra("progress", 501f);
				mContext.sendBroadcast(intent);
				return;

			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

	}

	private void handleProgress(long finished, long length) {
		handleProgress(finished, length, false);
	}

	/**
	 * Canonical paths resolve .. and symbolic links, and the added separator stops base /data/db
	 * from matching /data/db2/x; any I/O error counts as outside.
	 */
	private static boolean isInsideDir(File baseDir, File target) {
		try {
			String basePath = baseDir.getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath = basePath + File.separator;
			}
			return target.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * time is always 0, so the test is finished >= length / 100. Example with length 1000000:
	 * after 4096-byte chunks, the call at 12288 bytes is the first to send, 12288*100/1000000 = 1
	 * after integer division, and every later call sends. isZip adds 100. length must be positive
	 * for the division.
	 */
	private void handleProgress(long finished, long length, boolean isZip) {
		long time = 0;
		if (finished - time >= length / 100) {
			Intent intent = new Intent();
			intent.setAction(DownloadService.ACTION_PROGRESS);
			if (isZip) {
				intent.putExtra("progress", Float.parseFloat(String
						.valueOf(finished * 100 / length + 100)));
			} else {
				intent.putExtra("progress",
						(float) (finished * 100 / length));
			}
			mContext.sendBroadcast(intent);
		}
	}

	/**
	 * Every header is checked before extraction, so one entry leading outside the unzip directory
	 * aborts the whole extraction with no file written.
	 */
	private void unzip(String fileName) {
		try {
			File baseFile = new File(downloadInfo.getDownloadPath(), fileName);
			ZipFile zipFile = new ZipFile(baseFile);
			if (zipFile.isValidZipFile()) {
				File unzipDir = new File(downloadInfo.getUnzipPath());
				for (Object header : zipFile.getFileHeaders()) {
					if (!isInsideDir(unzipDir, new File(unzipDir, ((FileHeader) header).getFileName()))) {
						LogUtil.i("is not a valid zip file", "error");
						return;
					}
				}

				// With run-in-thread set, extractAll returns at once and zip4j extracts on its own
				// thread, tracked by the ProgressMonitor.
				zipFile.setRunInThread(true);
				ProgressMonitor pm = zipFile.getProgressMonitor();
				zipFile.extractAll(downloadInfo.getUnzipPath());
				Log.i("uzip start", "start");
				Intent finishIntent = new Intent(DownloadService.ACTION_PROGRESS);
				// Loops without delay while the monitor reports state 1, sending percent done plus
				// 100 on each pass.
				while (pm.getState() == 1) {
					finishIntent.putExtra("progress", pm.getPercentDone() + 100f);
					mContext.sendBroadcast(finishIntent);
				}
				finishIntent.putExtra("progress", 300f);
				// Joined without a separator, so the unzip path must end with one for this to name
				// a file inside it.
				finishIntent.putExtra("file", downloadInfo.getUnzipPath() + "app.db");
				Log.i("uzip complete", "complete");
				mContext.sendBroadcast(finishIntent);
			} else {
				LogUtil.i("is not a valid zip file", "error");
			}

		} catch (ZipException e) {
			e.printStackTrace();
			Log.i("uzip error", "error");
		}
	}
}
