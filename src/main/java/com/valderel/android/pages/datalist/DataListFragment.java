/*
 * Shows DBListBean rows in a RecyclerView; the holder class for the rows follows the current
 * DataBase. newInstance and loadDatas set three fields that the adapter reads on every bind: the
 * rows, the database and hasMore. Because the rows are replaced rather than appended, loadDatas
 * must be given the whole list so far. Row taps go to the CallBack. Reaching the last row while
 * scrolling down also goes to the CallBack, and each such request drops hasMore until loadDatas
 * sets it again.
 */
package com.valderel.android.pages.datalist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderel.android.R;
import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.DataBase;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.pages.datalist.viewholder.BasicHolder;
import com.valderel.android.pages.datalist.viewholder.BidHolder;
import com.valderel.android.pages.datalist.viewholder.GlobalRD;
import com.valderel.android.pages.datalist.viewholder.InstructHolder;

import java.util.ArrayList;

/**
 * The rows of a database list (a result page, or a record's related items), each shown by the holder
 * of its database; a tap and the end of the list go to the CallBack.
 */
public class DataListFragment extends BaseFragment {

    public interface CallBack {
        void onItemClicked(int position);

        /** The list was scrolled to its end and more rows may follow. */
        void onNextPage();
    }

    /**
     * Rows are copied in, not shared, so changes to the caller's list show only after the next
     * loadDatas.
     */
    private ArrayList<DBListBean> mList = new ArrayList<>();
    private DataBase mDataBase;
    private boolean hasMore;
    private CallBack mCallback;
    /**
     * Null until onViewCreated. A loadDatas call made earlier only updates the fields, and the
     * adapter reads them once it is built.
     */
    private RecyclerView.Adapter<BasicHolder> mAdapter;

    public static DataListFragment newInstance(ArrayList<DBListBean> list, DataBase dataBase, boolean hasMore) {
        DataListFragment fragment = new DataListFragment();
        fragment.mList.addAll(list);
        fragment.mDataBase = dataBase;
        fragment.hasMore = hasMore;
        return fragment;
    }

    public void setCallback(CallBack callback) {
        mCallback = callback;
    }

    /** Replaces the rows (the caller passes the whole list so far). */
    public void loadDatas(ArrayList<DBListBean> list, DataBase dataBase, boolean hasMore) {
        mList.clear();
        mList.addAll(list);
        mDataBase = dataBase;
        this.hasMore = hasMore;
        if (mAdapter != null) {
            // Redraws every row because the whole list has been replaced.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_data_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new RecyclerView.Adapter<BasicHolder>() {
            @Override
            public BasicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater li = LayoutInflater.from(parent.getContext());
                // The holder class follows mDataBase at the moment a holder is created. DRUG_BID
                // gets BidHolder and GLOBAL_RD gets GlobalRD; any other database, null included,
                // gets InstructHolder.
                if (mDataBase == DataBase.DRUG_BID) {
                    return new BidHolder(li.inflate(R.layout.bid_holder, parent, false));
                } else if (mDataBase == DataBase.GLOBAL_RD) {
                    return new GlobalRD(li.inflate(R.layout.global_rd, parent, false));
                }
                return new InstructHolder(li.inflate(R.layout.instruct_holder, parent, false));
            }

            @Override
            public void onBindViewHolder(final BasicHolder holder, int position) {
                holder.setValues(mList.get(position), mDataBase);
                // Each bind sets a new listener, so a recycled holder does not keep the listener
                // of the row it showed before.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallback != null) {
                            // The position is read at tap time rather than captured at bind time,
                            // so it stays right after rows shift. While the adapter is updating it
                            // can be NO_POSITION (-1).
                            mCallback.onItemClicked(holder.getAdapterPosition());
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Requires three things: more rows may follow, the list is moving down (dy > 0),
                // and the last row is visible. For example, with 20 rows the check is
                // findLastVisibleItemPosition() == 19.
                if (hasMore && dy > 0 && mCallback != null
                        && layoutManager.findLastVisibleItemPosition() == mList.size() - 1) {
                    // Asked once per page: the next loadDatas says again whether more follow.
                    hasMore = false;
                    mCallback.onNextPage();
                }
            }
        });
    }
}
