/*
 * Lists the entries of HelpSecondBean, showing each ListBean's title in the tv_string view of an
 * item_string row. The list base adapter supplies the data and the layout id.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.HelpSecondBean;

public class AdapterSecondHelp extends ListBaseAdapter<HelpSecondBean.DataBean.ListBean> {
    public AdapterSecondHelp(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_string;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        HelpSecondBean.DataBean.ListBean item = getDataList().get(position);
        TextView  tv_name = (TextView)holder.getView(R.id.tv_string);
        tv_name.setText(item.getTitle());
    }
}
