/*
 * Shows one help category name per row.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.HelpBean;

public class AdapterHelp extends ListBaseAdapter<HelpBean.DataBean.ResBean> {

    public  AdapterHelp(Context context){
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_string;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Each row needs a ResBean at this position; only its category name is displayed.
        HelpBean.DataBean.ResBean dataBean = getDataList().get(position);
        TextView tv_string = holder.getView(R.id.tv_string);


        tv_string.setText(dataBean.getCat_name());
    }
}
