/*
 * Drives the single downloadable package: a button starts, pauses or resumes DownloadService, and
 * a receiver for ACTION_PROGRESS turns the service's progress values into the row's state. The
 * current state is held in fileStatus. setupViews derives it from whether the file path stored
 * under app_instruct exists, and updateDownloadState and the receiver keep it in step with the
 * views. Before a first start, MobileDownloadableManager is checked, with this fragment passed as
 * its MobileDownloadableChangeListener. The receiver is registered in setupViews at most once,
 * because receiverRegistered guards it, and it is unregistered in onDestroyView.
 */
package com.valderel.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.db.ShortCutDao;
import com.valderel.android.interfaces.MobileDownloadableChangeListener;
import com.valderel.android.pages.DBFilter.FilterActivity;
import com.valderel.android.service.DownloadService;
import com.valderel.android.shortcut.ShortCut;
import com.valderel.android.utils.AlertUtils;
import com.valderel.android.utils.MobileDownloadableManager;
import com.valderel.android.utils.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;

public class DownloadingFragment extends BaseFragment implements View.OnClickListener, MobileDownloadableChangeListener {

    private Button downloadBtn;
    private ProgressBar progressBar;
    private TextView progressTv;
    private RelativeLayout itemDownloadRl;

    //下载的Url
    private String downloadUrl = "http://static.downloads.example/app_20160225.zip";

    /**
     * UNZIP follows DOWNLOADING once the service reports progress above 100.
     */
    private enum FileStatus {
        DOWNLOADED, //已经下载
        PAUSED,//暂停
        UNDOWNLOADED,//没有下载
        DOWNLOADING,//下载中
        UNZIP//解压中

    }

    /**
     * Decides what a button tap does in onClick; it stays null until setupViews runs.
     */
    private FileStatus fileStatus;
    /**
     * Set only by justOnce. Once it is true, later starts skip the mobile-network check for this
     * fragment instance.
     */
    private boolean downloading = false;
    /**
     * Keeps registerReceiver and unregisterReceiver idempotent, because setupViews runs on every
     * page show.
     */
    private boolean receiverRegistered = false;

    @Override
    public int setLayout() {
        return R.layout.fragment_downloading;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_download_progress);
        downloadBtn = (Button) view.findViewById(R.id.btn_download);
        progressTv = (TextView) view.findViewById(R.id.tv_progress);
        itemDownloadRl = (RelativeLayout) view.findViewById(R.id.rl_item_download);
        setupViews();
    }

    /**
     * Runs on view creation and again each time the page becomes visible, so listeners are rebound
     * and the file is re-checked. A DOWNLOADING or PAUSED state is therefore replaced here by
     * DOWNLOADED or UNDOWNLOADED until the next broadcast restores it.
     */
    private void setupViews() {
        downloadBtn.setOnClickListener(this);
        itemDownloadRl.setClickable(true);
        itemDownloadRl.setLongClickable(false);
        itemDownloadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        // Any exception while reading the stored path counts as not downloaded.
        try {
            File file = new File(PreferenceUtils.i().getString("app_instruct"));
            if (file.exists()) {
                fileStatus = FileStatus.DOWNLOADED;
            } else {
                fileStatus = FileStatus.UNDOWNLOADED;
            }

        } catch (Exception e) {
            fileStatus = FileStatus.UNDOWNLOADED;
        }

        if (fileStatus == FileStatus.DOWNLOADED) {
            updateDownloadState(FileStatus.DOWNLOADED);
        } else {
            updateDownloadState(FileStatus.UNDOWNLOADED);
        }

        registerReceiver();
    }


    /**
     * Stores the state and changes only the views that state needs. For example, PAUSED swaps just
     * the button icon and leaves the progress bar and text as they were.
     */
    private void updateDownloadState(FileStatus fileStatusParam) {

        fileStatus = fileStatusParam;
        switch (fileStatusParam) {
            case UNDOWNLOADED:
                downloadBtn.setBackgroundResource(R.drawable.icon_download);
                downloadBtn.setVisibility(View.VISIBLE);
                progressTv.setVisibility(View.INVISIBLE);


                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) progressTv.getLayoutParams();
                progressTv.setLayoutParams(params1);

                progressBar.setVisibility(View.INVISIBLE);
                break;
            case DOWNLOADING:
                fileStatus = FileStatus.DOWNLOADING;
                downloadBtn.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressTv.setVisibility(View.VISIBLE);
                downloadBtn.setBackgroundResource(R.drawable.icon_pause);
                break;
            case DOWNLOADED:
                downloadBtn.setVisibility(View.GONE);
                progressTv.setVisibility(View.VISIBLE);
                progressTv.setText("已经下载");
                progressTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                progressTv.setTextColor(getColor(R.color.search_hint));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressTv.getLayoutParams();
                // Aligned right because the button is gone in this state.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                progressTv.setLayoutParams(params);

                break;

            case PAUSED:
                fileStatus = FileStatus.PAUSED;
                downloadBtn.setBackgroundResource(R.drawable.icon_start);
                break;
            case UNZIP:
                fileStatus = FileStatus.UNZIP;
                downloadBtn.setVisibility(View.GONE);
                progressTv.setVisibility(View.VISIBLE);
                progressTv.setText("正在解压");
                progressTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                progressTv.setTextColor(getColor(R.color.brand_color));
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) progressTv.getLayoutParams();
                params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                progressTv.setLayoutParams(params2);
                break;
        }
    }


    @Override
    public void onClick(View v) {

        // Only the download button is handled. DOWNLOADED and UNZIP have no case, so taps in those
        // states do nothing; the button is hidden in both anyway.
        switch (v.getId()) {
            case R.id.btn_download:
                switch (fileStatus) {

                    case UNDOWNLOADED:
                        startdownload();
                        break;
                    case PAUSED:
                        startdownload();
                        break;
                    case DOWNLOADING:

                        DownloadService.pauseDownload(getActivity());

                        // The state is set locally at once rather than waiting for a broadcast
                        // from the service.
                        fileStatus = FileStatus.PAUSED;
                        downloadBtn.setBackgroundResource(R.drawable.icon_start);
                        break;
                }
                break;
        }
    }

    /**
     * Once justOnce has set downloading, the check is bypassed. When check() returns false,
     * nothing starts here.
     */
    private void startdownload() {
        if (downloading) {
            download();
        } else {
            MobileDownloadableManager mobileDownloadableManager = MobileDownloadableManager.getInstance(this, getActivity());
            if (mobileDownloadableManager.check()) {
                download();
            }
        }
    }

    /**
     * Switches the UI to the downloading look immediately; real progress arrives later through
     * progressReceiver.
     */
    private void download() {
        fileStatus = FileStatus.DOWNLOADING;
        DownloadService.startDownload(getActivity(), downloadUrl);
        downloadBtn.setBackgroundResource(R.drawable.icon_pause);
        progressBar.setVisibility(View.VISIBLE);
        progressTv.setVisibility(View.VISIBLE);
        progressTv.setTextColor(getColor(R.color.brand_color));
        progressTv.setText("准备下载");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // downloadBtn is null before onViewCreated, so the setup runs only once the views exist.
        if (isVisibleToUser && downloadBtn != null) {
            setupViews();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * One float extra carries every value. 0 to 100 is the download percent, 100 to 200 is the
     * unzip percent offset by 100, and the switch handles specific codes. For example, 150 fails
     * the first test, passes the second and shows unzip 50%. A value of 100 passes both tests, so
     * the bar is set to 100 and the text is then replaced by unzip 0%.
     */
    BroadcastReceiver progressReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_PROGRESS")) {
                // A missing extra reads as 0, and the cast truncates, so 99.9 becomes 99.
                float nfloat = intent.getFloatExtra("progress", 0);
                int progress = (int) nfloat;

                if (progress <= 100) {
                    fileStatus = FileStatus.DOWNLOADING;
                    updateDownloadState(FileStatus.DOWNLOADING);
                    progressBar.setProgress(progress);
                    progressTv.setText(progress + "%");
                }

                if (progress >= 100 && progress <= 200) {
                    fileStatus = FileStatus.UNZIP;
                    updateDownloadState(fileStatus);
                    progressTv.setText("正在解压 " + (progress - 100) + "%");
                }

                // Codes above 200 reach only this switch. Every failure code leaves the row
                // PAUSED, so the button offers a resume.
                switch (progress) {
                    case 501://网络不给力
                        progressTv.setVisibility(View.VISIBLE);
                        progressTv.setTextColor(getColor(R.color.red));
                        progressTv.setText("网络不给力");


                        updateDownloadState(FileStatus.PAUSED);
                        break;
                    case 502://sdcard空间不足
                        progressTv.setVisibility(View.VISIBLE);
                        progressTv.setTextColor(getColor(R.color.red));
                        progressTv.setText("空间不足");
                        updateDownloadState(FileStatus.PAUSED);
                        break;
                    case 503://kitkat权限错误
                        new AlertUtils(getActivity()).openKitKatError();
                        updateDownloadState(FileStatus.PAUSED);
                        break;
                    // Colours the text and pauses, but leaves the text itself unchanged.
                    case 600:
                        progressTv.setVisibility(View.VISIBLE);
                        progressTv.setTextColor(getColor(R.color.red));
                        updateDownloadState(FileStatus.PAUSED);
                        break;
                    case 201://开始解压
                        updateDownloadState(FileStatus.UNZIP);
                        break;
                    case 300://解压并写入结束
                        updateDownloadState(FileStatus.DOWNLOADED);

                        break;
                }
            }
        }
    };


    /**
     * A row tap opens the viewer only once the state is DOWNLOADED; in any other state it is
     * ignored.
     */
    private void open() {

        if (fileStatus == FileStatus.DOWNLOADED) {
            ArrayList<ShortCut> shortCuts = new ShortCutDao(getActivity()).find("where name = ?", new String[]{"药品说明书"});
            if (shortCuts != null && shortCuts.size() > 0) {
                Intent intent = new Intent(getActivity(), FilterActivity.class);
                intent.putExtra("ShortCut", shortCuts.get(0));
                startActivity(intent);
            }
        }
    }

    public void unregisterReceiver() {
        if (!receiverRegistered) {
            return;
        }
        // getActivity() must still be non-null here; onDestroyView calls this while the fragment
        // is attached.
        getActivity().unregisterReceiver(progressReceiver);
        receiverRegistered = false;
    }

    public void registerReceiver() {
        if (receiverRegistered) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter("ACTION_PROGRESS");
        getActivity().registerReceiver(progressReceiver, intentFilter);
        receiverRegistered = true;

    }

    @Override
    public void onDestroyView() {
        unregisterReceiver();
        super.onDestroyView();
    }


    @Override
    public void setSwitchOn() {
        // Persists the mobile-download preference; no download is started from here.
        PreferenceUtils.i().setBoolean("DOWNLOAD_IN_MOBILE", true);
    }

    @Override
    public void justOnce() {
        // Allows mobile downloads for this fragment instance only, then starts the download
        // immediately.
        downloading = true;
        download();
    }

    /**
     * Declining leaves the state and the views unchanged.
     */
    @Override
    public void cancel() {

    }
}
