/*
 * Binds each ExtendListModel to item_extendlist as a single TextView that shows the label followed
 * by the count in parentheses. For example, label "Tablets" with count 12 shows "Tablets(12)".
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel;

public class AdapterExtendList extends ListBaseAdapter<ExtendListModel> {


    public AdapterExtendList(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_extendlist;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView text=(TextView) holder.getView(R.id.text);
        // Plain string concatenation adds no space, so the label and the opening parenthesis
        // touch.
        text.setText(getDataList().get(position).getLabel()+"("+getDataList().get(position).getCount()+")");
    }
}
