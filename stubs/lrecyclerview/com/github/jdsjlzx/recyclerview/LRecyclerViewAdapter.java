// Stand-in for LRecyclerView (com.github.jdsjlzx): wraps a list adapter with header, footer, refresh and load-more rows and reports row taps
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH = Integer.MIN_VALUE;
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 2;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 10002;

    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private LRecyclerView owner;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + offset(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + offset(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + offset(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + offset(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void removeHeaderView() {
        headers.clear();
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        footers.clear();
        notifyDataSetChanged();
    }

    private boolean refreshRow() {
        return owner != null && owner.showsRefreshRow();
    }

    private boolean loadMoreRow() {
        return owner != null && owner.showsLoadMoreRow();
    }

    /** Rows above the wrapped adapter's first row. */
    private int offset() {
        // The refresh row is counted only while it shows. LRecyclerViewAdapter always counts one
        // row for it.
        return (refreshRow() ? 1 : 0) + headers.size();
    }

    @Override
    public int getItemCount() {
        return offset() + inner.getItemCount() + footers.size() + (loadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (refreshRow()) {
            if (position == 0) {
                return TYPE_REFRESH;
            }
            position--;
        }
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        position -= headers.size();
        if (position < inner.getItemCount()) {
            return inner.getItemViewType(position);
        }
        position -= inner.getItemCount();
        return position < footers.size() ? TYPE_FOOTER + position : TYPE_LOAD_MORE;
    }

    /** True for the view types of the rows this adapter adds itself. */
    public static boolean isOwnType(int viewType) {
        return viewType >= TYPE_REFRESH && viewType < TYPE_FOOTER + 10000;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (!isOwnType(viewType)) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        View view;
        if (viewType == TYPE_REFRESH) {
            view = owner.getRefreshHeader().getHeaderView();
        } else if (viewType == TYPE_LOAD_MORE) {
            view = owner.getLoadMoreFooter().getFootView();
        } else if (viewType < TYPE_FOOTER) {
            view = headers.get(viewType - TYPE_HEADER);
        } else {
            view = footers.get(viewType - TYPE_FOOTER);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // Each added row has its own view: its holder is never pooled for reuse by another row.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isOwnType(holder.getItemViewType())) {
            return;
        }
        inner.onBindViewHolder(holder, position - offset(), payloads);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition() - offset();
                    if (onItemClickListener != null && pos >= 0 && pos < inner.getItemCount()) {
                        onItemClickListener.onItemClick(v, pos);
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView instanceof LRecyclerView) {
            owner = (LRecyclerView) recyclerView;
        }
        spanFullRows(recyclerView.getLayoutManager());
    }

    /** In a grid, the rows this adapter adds take a whole line. */
    void spanFullRows(RecyclerView.LayoutManager layout) {
        // Only a GridLayoutManager is handled here. LRecyclerViewAdapter also makes its own rows
        // span the full width in a staggered grid.
        if (!(layout instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) layout;
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isOwnType(getItemViewType(position)) ? grid.getSpanCount() : 1;
            }
        });
    }
}
