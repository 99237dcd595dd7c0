/*
 * Binds each choice's label into a single TextView row, and adds a prefix and a highlight colour
 * to the row whose position equals the stored selected index.
 */
package com.valderel.android.wight.multilevel_drop;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.SearchDataBaseModel;

/**
 * The choices of one level of a {@link Selector}, the picked one marked.
 */
public class SelectAdapter extends ListBaseAdapter<SearchDataBaseModel.DataBean.NormalBean.ValueBean> {
    /**
     * -1 means nothing is picked, so no row matches.
     */
    private int selectedIndex = -1;

    public SelectAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the index; rows change once the adapter is refreshed and rebinds them.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_text_view;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        boolean selected = position == selectedIndex;
        // The picked row gets a mark before its label and is put in the selected state.
        tv.setText(selected ? "\u2713 " + getDataList().get(position).getLabel() : getDataList().get(position).getLabel());
        tv.setSelected(selected);
        tv.setTextColor(selected ? 0xff2f7cf6 : 0xff333333);
    }
}
