/*
 * Binds each CkxxBean from ChaoJishuoModel02 to item_instrument_detils_02. Each row shows its
 * getTitle() text under a heading, and that heading is the same fixed string on every row.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.ChaoJishuoModel02;

public class AdapterInstrumentDetils02 extends ListBaseAdapter<ChaoJishuoModel02.DataBean.SmsBean.CkxxBean> {
    public AdapterInstrumentDetils02(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_instrument_detils_02;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView wenxian_text = holder.getView(R.id.wenxian_text);
        TextView wenxian_title = holder.getView(R.id.wenxian_title);
        // Rows map to getDataList() entries by position. No listener is set here, so these rows
        // only display text.
        ChaoJishuoModel02.DataBean.SmsBean.CkxxBean item = getDataList().get(position);
        wenxian_title.setText("参考文献");
        wenxian_text.setText(item.getTitle());
    }

}
