/*
 * Lists related databases in a RecyclerView and, on a tap, opens DataListActivity with an intent
 * filled in by the host DataDetailActivity. Data can arrive before the fragment's view exists. In
 * that case setDatas stores it in mPendingRelateInfo and onViewCreated applies it; otherwise it is
 * bound at once. initDatas builds a new adapter and adds a RecyclerTouchListener that looks up the
 * tapped position through that adapter.
 */
package com.valderel.android.pages.DBDetail.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.bean.DBDetail;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.pages.DBDetail.DataDetailActivity;
import com.valderel.android.pages.datalist.DataListActivity;
import com.valderel.android.view.LoadMoreRecyclerView;
import com.valderel.android.view.RecyclerTouchListener;

import java.util.ArrayList;

public class RelateDBFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private LoadMoreRecyclerView mRecyclerView;
    /**
     * Holds data that arrives before the view exists. It is cleared when applied, so onViewCreated
     * binds it only once.
     */
    private ArrayList<DBDetail.RelatedDbEntity> mPendingRelateInfo;

    @Override
    public int setLayout() {
        return R.layout.fragment_data_detail_relate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPendingRelateInfo != null) {
            ArrayList<DBDetail.RelatedDbEntity> pending = mPendingRelateInfo;
            // The field is cleared before initDatas runs, so the pending list is used exactly
            // once.
            mPendingRelateInfo = null;
            initDatas(pending);
        }
    }

    /**
     * While the view is not created yet, keeps the data and applies it in onViewCreated.
     */
    public void setDatas(final ArrayList<DBDetail.RelatedDbEntity> relateInfo) {
        //防止刚进来时候，该碎片被创建，但view还未inflate，防止点击listener出错
        if (getView() == null) {
            mPendingRelateInfo = relateInfo;
        } else {
            initDatas(relateInfo);
        }
    }

    /**
     * The RecyclerView is looked up again whenever the view exists; otherwise the one found
     * earlier is reused.
     */
    private void initDatas(final ArrayList<DBDetail.RelatedDbEntity> relateInfo) {
        if (getView() != null) {
            mRecyclerView = ((LoadMoreRecyclerView) getView().findViewById(R.id.recyclerView));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The click handler reads mAdapter when a tap happens, so it resolves positions against
        // the most recently set adapter.
        mAdapter = new RelateDBAdapter(relateInfo);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes straight into the adapter's list. The host must be a
                // DataDetailActivity, because prepareRelateDBIntent fills the intent before it is
                // started.
                DBDetail.RelatedDbEntity relatedInfoEntity = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), DataListActivity.class);
                ((DataDetailActivity) getActivity()).prepareRelateDBIntent(relatedInfoEntity, intent);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Null until initDatas runs for the first time.
     */
    private RelateDBAdapter mAdapter;

    /**
     * Keeps a reference to the given list rather than a copy. Binding, counting and getItem all
     * index into that list directly.
     */
    class RelateDBAdapter extends RecyclerView.Adapter<RelateDBViewHolder> {
        private ArrayList<DBDetail.RelatedDbEntity> list;

        public RelateDBAdapter(ArrayList<DBDetail.RelatedDbEntity> li) {
            list = li;
        }

        @Override
        public RelateDBViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RelateDBViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_db_list, parent, false));
        }

        @Override
        public void onBindViewHolder(RelateDBViewHolder holder, int position) {
            DBDetail.RelatedDbEntity item = list.get(position);
            // Only the database name is bound; the second text view is hidden in the holder.
            holder.nameTv.setText(item.getDbname());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public DBDetail.RelatedDbEntity getItem(int position) {
            return list.get(position);
        }
    }

    class RelateDBViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;

        public RelateDBViewHolder(View itemView) {
            super(itemView);
            // The shared item_db_list row also has a source text, and the line below removes it
            // from the layout for this list.
            nameTv = ((TextView) itemView.findViewById(R.id.tv_name_item_db_list));
            //隐藏第二个TextView
            itemView.findViewById(R.id.tv_source_item_db_list).setVisibility(View.GONE);
        }
    }
}
