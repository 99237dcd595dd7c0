/*
 * Shows search suggestions that arrive as model beans, using the same item_tishi row layout as the
 * plain string list.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.HotSearchTishiZHongModel;

public class AdapterHotSeachZhongTi extends ListBaseAdapter<HotSearchTishiZHongModel.DataBean.ResBean.NameBean> {


    public AdapterHotSeachZhongTi(Context context){
        super(context);
    }



    @Override
    public int getLayoutId() {
        return R.layout.item_tishi;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        HotSearchTishiZHongModel.DataBean.ResBean.NameBean mode = getDataList().get(position);
        TextView tv_text = holder.getView(R.id.tv_text);
        // Only the bean's key is shown.
        tv_text.setText(mode.getKey());
    }
}
