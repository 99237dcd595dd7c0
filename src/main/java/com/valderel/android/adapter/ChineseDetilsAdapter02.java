/*
 * Adapts ChineseChengPiModel BcsUsaBean entries to the shared item_database_detail layout through
 * ListBaseAdapter. Binding fetches the entity and the tv_name and tv_vaule views for each
 * position.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.fda_database.fda_database_detail.ChineseChengPiModel;

public class ChineseDetilsAdapter02 extends ListBaseAdapter<ChineseChengPiModel.DataBean.GroupListBean.BcsUsaBean> {

    public ChineseDetilsAdapter02(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // This is the two-column detail layout that the registration and tender detail adapters
        // also inflate.
        return R.layout.item_database_detail;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ChineseChengPiModel.DataBean.GroupListBean.BcsUsaBean entity = getDataList().get(position);
        TextView tv_left = ((TextView) holder.getView(R.id.tv_name));
        TextView tv_right = ((TextView) holder.getView(R.id.tv_vaule));
        //TODO 绑定数据
    }
}
