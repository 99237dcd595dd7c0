/*
 * Backs a RecyclerView with GroupBean entries, building each row in code as a padded TextView that
 * shows the entry's title. Taps are forwarded to an optional `OnItemActionListener` along with the
 * row's current adapter position.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valderel.android.modle.NavDBModel;

import java.util.List;

/**
 * The databases of one navigation group, one title per row; a tap goes to the item action listener.
 */
public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }

    private final Context context;
    private final List<NavDBModel.DataBean.GroupListBean.GroupBean> list;
    private OnItemActionListener listener;

    public RecyclerviewAdapter(Context context, List<NavDBModel.DataBean.GroupListBean.GroupBean> list) {
        this.context = context;
        // The list is kept by reference and may be null, which `getItemCount` treats as empty.
        this.list = list;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // Converts 12 dp to pixels, for example 36 px at density 3.0.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(15);
        tv.setTextColor(0xff333333);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // `RecyclerView.ViewHolder` is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getTitle());
        holder.itemView.setOnClickListener(v -> {
            // The listener is checked at tap time, and `getAdapterPosition` is read then too, so
            // the position follows moves made after binding. It can be NO_POSITION (-1) while an
            // update is pending.
            if (listener != null) listener.onItemClickListener(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
