/*
 * Downloads a package archive through Retrofit and RxJava, then asks the system to open it with an
 * ACTION_VIEW intent. onHandleIntent passes the url and file name on and subscribes on the io
 * scheduler, so the download continues after onHandleIntent returns. download streams the body
 * into the public Downloads directory and sends integer percentages through local broadcasts. Its
 * returned path reaches onNext.
 */
package com.valderel.android.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;

import com.valderel.android.datasource.remote.APIService;
import com.valderel.android.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpdateDownloadService extends IntentService {

	public static final String DOWNLOAD_PROGRESS = "PROGRESS";
	/**
	 * Read after each written chunk; when true, download ends with an IOException.
	 */
	private boolean stop = false;

	public UpdateDownloadService() {
		super("com.valderel.download");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String url = intent.getStringExtra("url");
		String fileName = intent.getStringExtra("fileName");
		initDownload(url, fileName);
	}

	private void initDownload(String url, final String fileName) {
		Retrofit retrofit = new Retrofit.Builder()
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.baseUrl("http://downloads.example")
				.build();

		APIService mApiService = retrofit.create(APIService.class);
		mApiService.downloadFile(url)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.map(new Func1<ResponseBody, String>() {
					@Override
					public String call(ResponseBody responseBody) {
						String file = null;
						try {
							file = download(responseBody, fileName);
						} catch (IOException e) {
							throw new RuntimeException(e);
						}
						return file;
					}
				})
				.subscribe(new Subscriber<String>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onNext(String filePath) {
						LogUtil.i("file", filePath);

						Intent startIntent = new Intent(Intent.ACTION_VIEW);
						// A service context has no task of its own, so starting an activity from
						// it needs NEW_TASK.
						startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startIntent.setDataAndType(Uri.parse("file://" + filePath),
								"application/vnd.android.package-archive");
						getBaseContext().startActivity(startIntent);
					}
				});
	}

	private String download(final ResponseBody responseBody, String fileName) throws IOException {


		long totalSize = responseBody.contentLength();
		int progress = 0;
		InputStream inputStream = new BufferedInputStream(responseBody.byteStream(), 1024 * 8);
		File downloadPath = null;
		downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		File dstFile = new File(downloadPath, fileName);
		// A file already present with exactly the expected length is reused without reading the
		// body; otherwise it is overwritten from the start.
		if (!dstFile.exists() || dstFile.length() != totalSize) {

			OutputStream outputStream = new FileOutputStream(dstFile);
			try {

				int next;
				long readSize = 0;
				byte[] bytes = new byte[1024 * 4];

				while ((next = inputStream.read(bytes)) != -1) {
					readSize += next;
					// Computed in long before the cast, e.g. 1000000 of 2500000 bytes gives 40; a
					// broadcast goes out for every chunk, even when the value is unchanged.
					progress = (int) (100 * readSize / totalSize);
					sendProgress(progress);
					outputStream.write(bytes, 0, next);
					if (stop) {
						throw new IOException("user canceled");
					}
				}
			} finally {
				outputStream.close();
				inputStream.close();
			}
			return dstFile.getAbsolutePath();
		} else {
			inputStream.close();
			sendProgress(100);
			return dstFile.getAbsolutePath();
		}

	}



	/**
	 * The action and the extra key share one constant, and LocalBroadcastManager delivers only to
	 * receivers registered in this process.
	 */
	private void sendProgress(int progress) {
		Intent intent = new Intent(DOWNLOAD_PROGRESS);
		intent.putExtra(DOWNLOAD_PROGRESS, progress);
		LocalBroadcastManager.getInstance(this)
				.sendBroadcast(intent);
	}

}
