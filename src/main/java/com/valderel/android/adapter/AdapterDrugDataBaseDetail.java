/*
 * Lists the detail fields of one drug record as label and value pairs, one row per DataBean in the
 * item_database_detail layout.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.drug_database.drug_database_detail.DrugDataBase_DetailModel;

public class AdapterDrugDataBaseDetail extends ListBaseAdapter<DrugDataBase_DetailModel.DataBean> {
    public AdapterDrugDataBaseDetail(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_database_detail;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Rows come straight from getDataList() by position.
        DrugDataBase_DetailModel.DataBean dataBean = getDataList().get(position);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_vaule = (TextView) holder.getView(R.id.tv_vaule);

        // getLabel and getValue are set as they are, with no formatting, into the name view and
        // the tv_vaule view.
        tv_name.setText(dataBean.getLabel());
        tv_vaule.setText(dataBean.getValue());
    }

}
