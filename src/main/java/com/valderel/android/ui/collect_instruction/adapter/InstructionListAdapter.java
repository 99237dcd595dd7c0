/*
 * Binds instruction list items to rows showing two names, an update time and a review status
 * label. Each row reads its item from ListBaseAdapter's data list by position, and the status code
 * picks the label text and its color.
 */
package com.valderel.android.ui.collect_instruction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.InstructionListModel;

public class InstructionListAdapter extends ListBaseAdapter<InstructionListModel.Data.Item> {
    public InstructionListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.instruction_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Whatever the variable names say, R.id.name receives the common name and R.id.company
        // receives the company name.
        TextView companyName = holder.getView(R.id.name);
        TextView instName = holder.getView(R.id.company);
        TextView time = holder.getView(R.id.time);
        TextView status = holder.getView(R.id.status);
        InstructionListModel.Data.Item model = getDataList().get(position);
        companyName.setText(model.getCommon_name());
        instName.setText(model.getCompany_name());
        time.setText(model.getUpdate_time());
        /* 审核状态（0:待审核，1：已采纳，2：未通过）*/
        if (model.getStatus() == 0) {
            status.setText("待审核");
            status.setTextColor(Color.parseColor("#3A57ED"));
        } else if (model.getStatus() == 1) {
            status.setText("已采纳");
            status.setTextColor(Color.parseColor("#5ABB3C"));
        } else if (model.getStatus() == 2) {
            status.setText("未通过");
            status.setTextColor(Color.parseColor("#F77B52"));
        }
    }
}
