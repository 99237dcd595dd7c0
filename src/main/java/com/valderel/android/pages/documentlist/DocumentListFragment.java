/*
 * Shows documents in a RecyclerView, with a one-row placeholder when a result is empty. When
 * nested in a DownloadCompleteFragment, it also supports that parent's edit mode: taps toggle row
 * selection in the adapter, and onDelete removes the selected documents. Data arrives through
 * loadResult, and the host's getData is called from onViewCreated to start the first load, so
 * loadResult needs the view to exist.
 */
package com.valderel.android.pages.documentlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valderel.android.R;
import com.valderel.android.activity.DocumentPreviewActivity;
import com.valderel.android.bean.Document;
import com.valderel.android.db.DocumentDAO;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.fragment.DownloadCompleteFragment;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.view.RecyclerTouchListener;

import java.util.ArrayList;

public class DocumentListFragment extends BaseFragment {

    private RecyclerView mRecycler;
    private RecyclerAdapter adapter;

    private boolean hasParent = false;
    private DownloadCompleteFragment parentFragment;
    private OnFragemntReady onReady;

    @Override
    public int setLayout() {
        return R.layout.fragment_document_list;
    }

    public void setOnReadyListener(OnFragemntReady l) {
        onReady = l;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent is cast to DownloadCompleteFragment, so this fragment can only be nested
        // inside that type.
        if (getParentFragment() != null) {
            parentFragment = (DownloadCompleteFragment) getParentFragment();
            hasParent = true;
        }
        if (onReady != null) {
            onReady.getData();
        }
    }

    public void loadResult(ArrayList<Document> list) {
        // A null or empty list becomes a single Document with an emptyMessage, which the adapter
        // draws as a centered message row; when the parent's hasOffline() is true, the message is
        // just two spaces.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
            Document document = new Document();
            if (hasParent){
                if (parentFragment.hasOffline()) {
                    document.setEmptyMessage("  ");
                } else {
                    document.setEmptyMessage("还没有数据哦");
                }
            }else {
                document.setEmptyMessage("还没有数据哦");
            }
            list.add(document);
        }
        // The recycler and adapter are set up on the first load for each view; later loads only
        // swap the adapter's list.
        RecyclerView recycler = (RecyclerView) getView().findViewById(R.id.recyclerView);
        if (mRecycler != recycler) {
            mRecycler = recycler;
            mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new RecyclerAdapter(list);
            mRecycler.setAdapter(adapter);
            mRecycler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecycler, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {
                    final Document d = adapter.getItem(position);
                    // In edit mode a tap only toggles selection; otherwise a row with a URL passes
                    // its url, ext and title to DocumentPreviewActivity.start.
                    if (hasParent && parentFragment.isEditMode()) {
                        adapter.toggle(position);
                    } else if (d.getUrl() != null) {
                        DocumentPreviewActivity.start(getActivity(), d.getUrl(), d.getExt(), d.getTitle());
                    }
                }

                @Override
                public void onLongClick(View view, int position) {
                    LogUtil.t(view.getContext(), "long click on" + position);
                    // Long click is handled only when nested and not already in edit mode: it
                    // calls the parent's toggleEdit with the position and selects that row.
                    if (hasParent) {
                        if (!hasParent || !parentFragment.isEditMode()) {
                            parentFragment.toggleEdit(position);
                            adapter.toggle(position);
                        }
                    }
                }
            }));
        } else {
            adapter.addList(list);
        }
    }

    public void disMissEditMode() {
        adapter.clearState();
    }

    public void onDelete() {
        ArrayList<Integer> list = adapter.getSelectedItems();
        // Positions arrive in ascending order and are removed from last to first so that earlier
        // removals don't shift them; e.g. with 1 and 3 selected, removing 1 first would make
        // position 3 point at the former row 4.
        for (int i = list.size() - 1; i >= 0; i--) {
            int position = list.get(i);
            Document d = adapter.getItem(position);
            // Each document is deleted from the database by filename, then d.delete() is called,
            // then its row is removed from the adapter.
            new DocumentDAO(getActivity()).delete(d.getFilename());
            d.delete();
            adapter.removeData(position);
        }
    }

    public interface OnFragemntReady {
        void getData();
    }
}
