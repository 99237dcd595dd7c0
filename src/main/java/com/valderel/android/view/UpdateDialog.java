/*
 * Shows the details of an available version and lets the user postpone it or download it through
 * UpdateDownloadService. setVersionInfo must be called before a button is pressed, since both
 * actions read the stored VersionInfo. Pressing update starts the service, switches the dialog to
 * a progress layout, and registers a local receiver for PROGRESS broadcasts that advance the bar
 * and close the dialog at 100. After that, update only dismisses the dialog, and next sends a stop
 * request instead of closing.
 */
package com.valderel.android.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.bean.VersionInfo;
import com.valderel.android.service.UpdateDownloadService;
import com.valderel.android.utils.PreferenceUtils;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private ScrollView mScrollView;

    private CheckBox mCheckBox;

    private TextView mContentView;

    private TextView mTitleView;

    private TextView mDownloadTitleView;

    private ProgressBar mProgressBar;

    private VersionInfo mInfo;

    private Button nextBtn;

    private Button updateBtn;

    /**
     * Set once the download service has been started and not reset here; it changes what both
     * buttons do.
     */
    private boolean isDownload;

    public UpdateDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_update);
        // Touches outside do not close it, so it ends through its buttons, the back key, or a
        // finished download.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        mScrollView = (ScrollView) findViewById(R.id.scrollView);
        mCheckBox = (CheckBox) findViewById(R.id.skip);
        mContentView = (TextView) findViewById(R.id.content);
        mTitleView = (TextView) findViewById(R.id.title);
        mDownloadTitleView = (TextView) findViewById(R.id.download_title);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        nextBtn = (Button) findViewById(R.id.next);
        updateBtn = (Button) findViewById(R.id.update);

        nextBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);

    }

    public void setVersionInfo(VersionInfo info) {
        mInfo = info;
        mContentView.setText(mInfo.description);
        // The title shows versionName, while versionCode is used for the skip preference and the
        // file name.
        mDownloadTitleView.setText("Acme数据 " + info.versionName);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next)
            next();
        if (v.getId() == R.id.update)
            update();
    }

    public void next() {
        if (isDownload) {
            this.stopUpdate();
        } else {
            // If the skip box is ticked, versionCode is stored under the skip_version preference
            // before closing.
            if (mCheckBox.isChecked())
                PreferenceUtils.i().setInteger("skip_version", mInfo.versionCode);
            dismiss();
        }
    }

    public void stopUpdate() {
        // Sends only the stop extra to the same service, with no url or file name.
        Intent i = new Intent(getContext(), UpdateDownloadService.class);
        i.putExtra("stop", true);
        getContext().startService(i);
    }

    private void startUpdate() {
        Intent i = new Intent(getContext(), UpdateDownloadService.class);
        i.putExtra("url", mInfo.url);
        // E.g. versionName 2.1 and versionCode 21 give acme_2.1_21.apk.
        i.putExtra("fileName", "acme_" + mInfo.versionName + "_" + mInfo.versionCode + ".apk");
        getContext().startService(i);
        isDownload = true;
    }

    public void update() {

        // The second press, on the relabelled button, only closes the dialog; the download keeps
        // running in the service.
        if (isDownload) {
            dismiss();
            return;
        }

        startUpdate();
        updateView();

    }

    private void updateView() {
        mTitleView.setText("更新");
        mDownloadTitleView.setText("正在下载更新...");
        mScrollView.setVisibility(View.GONE);
        mCheckBox.setVisibility(View.GONE);
        mContentView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mDownloadTitleView.setVisibility(View.VISIBLE);
        nextBtn.setVisibility(View.GONE);
        updateBtn.setText("后台运行");
        // The receiver is registered only here, after the download has been requested.
        initProgressRecevier();
    }

    private void initProgressRecevier() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PROGRESS");
        // Reads the PROGRESS extra, defaulting to 0, and closes the dialog only when it is exactly
        // 100.
        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent data) {
                int progress = data.getIntExtra("PROGRESS", 0);
                mProgressBar.setProgress(progress);
                if (progress == 100) {
                    UpdateDialog.this.dismiss();
                }
            }
        };
        // LocalBroadcastManager delivers only broadcasts sent inside this app, on the main thread,
        // so the views can be updated directly.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);

    }

}
