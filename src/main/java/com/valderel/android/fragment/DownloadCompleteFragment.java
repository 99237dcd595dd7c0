/*
 * Shows finished downloads: an offline row whose visibility follows whether the file path stored
 * under the preference key app_instruct exists, and a child DocumentListFragment fed by
 * DocumentPresenter. getData asks the presenter for documents, and the presenter answers through
 * loadResult, which toggles the list header and forwards the list to the child. A long click
 * starts an ActionMode. While that mode is active, taps toggle the offline row's activated flag
 * instead of opening it. The delete action removes the activated offline file, tells the child to
 * delete its selection, and then finishes the mode.
 */
package com.valderel.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderel.android.R;
import com.valderel.android.activity.DownloadActivity;
import com.valderel.android.bean.Document;
import com.valderel.android.db.ShortCutDao;
import com.valderel.android.pages.DBFilter.FilterActivity;
import com.valderel.android.pages.documentlist.DocumentContract;
import com.valderel.android.pages.documentlist.DocumentListFragment;
import com.valderel.android.pages.documentlist.DocumentPresenter;
import com.valderel.android.shortcut.ShortCut;
import com.valderel.android.utils.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;

public class DownloadCompleteFragment extends BaseFragment implements View.OnLongClickListener, View.OnClickListener, DocumentContract.View, DocumentListFragment.OnFragemntReady {


    private Button downloadBtn;
    private RelativeLayout itemRl;
    private LinearLayout itemDownloadRl;
    private TextView progressTv;
    /**
     * Recomputed by setUpView on each call and only read there.
     */
    private boolean downloaded = false;
    private TextView list_header;
    private DocumentListFragment documentListFragment;
    /**
     * Non-null only while the contextual action bar is shown; isEditMode is based on it.
     */
    private ActionMode mActionMode;
    private DocumentPresenter mPresenter;

    @Override
    public int setLayout() {
        return R.layout.fragment_download_complete;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        itemDownloadRl = (LinearLayout) view.findViewById(R.id.item_download);
        downloadBtn = (Button) view.findViewById(R.id.btn_download);
        progressTv = (TextView) view.findViewById(R.id.tv_progress);
        list_header = (TextView) view.findViewById(R.id.list_header);
        itemRl = (RelativeLayout) view.findViewById(R.id.offline_item);
        itemRl.setOnLongClickListener(this);
        itemRl.setOnClickListener(this);

        documentListFragment = new DocumentListFragment();
        documentListFragment.setOnReadyListener(this);
        // The child must be added before getData or loadResult forward work to it.
        getChildFragmentManager().beginTransaction().add(R.id.container, documentListFragment).commit();

mPresenter=new DocumentPresenter(this);
        setUpView();

    }

    /**
     * Any failure while reading the stored path, including a missing preference, counts as not
     * downloaded. When the file exists, the button is hidden and the progress text shows a fixed
     * right-aligned status. Otherwise the download row is hidden.
     */
    private void setUpView() {

        try {
            File file = new File(PreferenceUtils.i().getString("app_instruct"));

            if (file.exists()) {
                downloaded = true;
            } else {
                downloaded = false;
            }
        } catch (Exception e) {
            downloaded = false;
        }

        if (downloaded) {
            downloadBtn.setVisibility(View.GONE);
            progressTv.setVisibility(View.VISIBLE);
            progressTv.setText("已经下载");
            progressTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            progressTv.setTextColor(getColor(R.color.search_hint));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressTv.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            progressTv.setLayoutParams(params);

            itemDownloadRl.setVisibility(View.VISIBLE);

        } else {
            itemDownloadRl.setVisibility(View.GONE);
        }


    }

    @Override
    public void getData() {

        // The query passed is null; results come back through loadResult.
        mPresenter.search(null);
    }


    @Override
    public void onClick(View v) {
        // In edit mode a tap flips the offline row's activated flag, which onDelete later reads to
        // decide whether to delete the file.
        if (isEditMode()) {
            if (itemRl.isActivated())
                itemRl.setActivated(false);
            else
                itemRl.setActivated(true);
        } else
            open();
    }

    private void open() {
        // Finds the shortcut by its stored name and opens FilterActivity with the first match.
        // Nothing happens when no match is found.
        ArrayList<ShortCut> shortCuts = new ShortCutDao(getActivity()).find("where name = ?", new String[]{"药品说明书"});
        if (shortCuts != null && shortCuts.size() > 0) {
            Intent intent = new Intent(getActivity(), FilterActivity.class);
            intent.putExtra("ShortCut", shortCuts.get(0));
            startActivity(intent);
        }
    }

    /**
     * Reached from onDestroyActionMode; it clears the selection both in the child list and on the
     * offline row.
     */
    public void dimissEditMode() {
        documentListFragment.disMissEditMode();
        if (hasOffline()) {
            itemRl.setActivated(false);
        }
    }

    /**
     * Judged by the visibility of the offline row view itself.
     */
    public boolean hasOffline() {
        return itemRl.getVisibility() == View.VISIBLE;
    }

    public void toggleEdit() {
        toggleEdit(-1);
    }

    /**
     * The position argument is not read. A second call while the mode is active does nothing. The
     * host must be a DownloadActivity, which is told that the action mode appeared.
     */
    public void toggleEdit(int position) {
        if (mActionMode == null) {
            // Start the CAB using the ActionMode.Callback defined below
            mActionMode = getActivity().startActionMode(mActionModeCallback);
            ((DownloadActivity) getActivity()).whenActionModePop();
        }
    }

    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework that the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            onDelete();
            // onDelete finishes the mode itself, which in turn triggers onDestroyActionMode.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Cleared first so that isEditMode already reports false while the selections are
            // reset.
            mActionMode = null;
            dimissEditMode();
            ((DownloadActivity) getActivity()).whenActionModeDestory();
        }
    };

    public boolean isEditMode() {
        return mActionMode != null;


    }

    /**
     * Deletes the stored file, removes its preference key and rebuilds the row. Any exception
     * shows the failure toast instead.
     */
    private void deleteFile() {
        try {
            File file = new File(PreferenceUtils.i().getString("app_instruct"));
            if (file.exists()) {
                file.delete();
                PreferenceUtils.i().delete("app_instruct");
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                setUpView();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onLongClick(View v) {
        toggleEdit();
        // toggleEdit runs first so the mode is active, then the pressed view is marked as
        // selected. Returning true consumes the event, so no click follows.
        v.setActivated(true);
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before the fragment is attached or its view exists. A null
        // downloadBtn means the views are not built yet, so setUpView is skipped.
        DownloadActivity downloadActivity = (DownloadActivity) getActivity();
        if (isVisibleToUser && downloadBtn != null) {
            setUpView();
        }
        if (downloadActivity != null) {
            // The host's floating button is shown only while this page is visible.
            downloadActivity.setFabVisiable(isVisibleToUser);

        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void loadResult(ArrayList<Document> documents) {
        // A null or empty list hides the header, and the child receives the value either way.
        if (documents != null && documents.size() > 0)
        {
            list_header.setVisibility(View.VISIBLE);
        } else {
            list_header.setVisibility(View.GONE);
        }
        documentListFragment.loadResult(documents);
    }

    /**
     * mActionMode must be non-null here, because the method ends by finishing the mode. The file
     * is deleted only if the offline row is activated, and the child's selected documents are
     * deleted in every case.
     */
    public void onDelete() {
        if (itemRl.isActivated()) {
            File file = new File(PreferenceUtils.i().getString("app_instruct"));

            if (file.exists()) {
                file.delete();
                PreferenceUtils.i().delete("app_instruct");

            }
            setUpView();
        }
        documentListFragment.onDelete();
        mActionMode.finish();
    }
}
