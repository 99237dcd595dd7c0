/*
 * Shows a list of strings as tappable rows. Each tap passes the clicked view and the row's bound
 * position to the listener registered with setOnItemActionListener.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;

public class AdapterDBSearchTip extends ListBaseAdapter<String> {
    public AdapterDBSearchTip(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_tishi02;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView name = (TextView) holder.getView(R.id.tv_text);
        String itemBean = getDataList().get(position);
        name.setText(itemBean);
        // The tap is taken on the text view, not the whole row, and the position is the one
        // captured at bind time.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemActionListener.onItemClickListener(view,position);
            }
        });
    }
    private OnItemActionListener mOnItemActionListener;

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        mOnItemActionListener = onItemActionListener;
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view,int pos);
    }
}
