/*
 * Lists choices in a popup and marks the one whose position equals the index given at
 * construction. A tap on a row is passed to itemListener as the row position.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.DBDetailDailiangcaigouModel;

public class AdapterDlcgItem extends ListBaseAdapter<DBDetailDailiangcaigouModel> {

    public IAdapterDlcgItemListener itemListener;
    /**
     * Position of the marked row, fixed at construction; a value outside the list marks no row.
     */
    private int index;

    public AdapterDlcgItem(Context context,int index) {
        super(context);
        this.index = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dlcg_pop;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {

        TextView tv_pop_item = holder.getView(R.id.tv_title);
        ImageView imgMark = holder.getView(R.id.img_mark);

        tv_pop_item.setText( getDataList().get(position).getFirst());
        // INVISIBLE keeps the mark's space, so titles line up whether or not the row is marked.
        if(position == index)
            imgMark.setVisibility(View.VISIBLE);
        else
            imgMark.setVisibility(View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemListener is a public field set from outside; while it is null taps are
                // ignored.
                if(itemListener != null)
                    itemListener.itemClick(position);
            }
        });
    }

    public  interface IAdapterDlcgItemListener{
        void itemClick(int position);
    }

}
