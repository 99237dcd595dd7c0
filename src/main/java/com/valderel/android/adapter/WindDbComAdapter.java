/*
 * Binds four fixed rows summarizing a manufacturer's bids, reusing the layout of the regional bid
 * rows. Rows 0 and 1 show a count from feiyong with " 个" and hide the detail lines. Rows 2 and 3
 * show the highest- and lowest-priced variety by name, with a spec/price line and a date/first
 * line. The position alone decides which fields are read.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.WindidDbYpfxQiYeModel;

/**
 * 厂家
 */
public class WindDbComAdapter extends ListBaseAdapter<WindidDbYpfxQiYeModel.DataBean.ResBean.TopBean> {
    public WindDbComAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_wind;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        WindidDbYpfxQiYeModel.DataBean.ResBean.TopBean topBean = getDataList().get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_pirce = holder.getView(R.id.tv_pirce);
        TextView tv_middle = holder.getView(R.id.tv_middle);
        TextView tv_bottom = holder.getView(R.id.tv_bottom);
        // Positions beyond 3 match no case, so their views stay as they were.
        switch (position) {
            case 0:
                tv_title.setText("中标品种");
                // Precondition: feiyong must be non-null, because the StringBuffer(String)
                // constructor throws on null. Example: "8" becomes "8  个 ".
                tv_pirce.setText(new StringBuffer(topBean.getFeiyong())
                        .append("  个 ")
                        .toString());
                tv_middle.setVisibility(View.GONE);
                tv_bottom.setVisibility(View.GONE);
                break;

            case 1:
                tv_title.setText("中标地区");
                tv_pirce.setText(new StringBuffer(topBean.getFeiyong())
                        .append("  个 ")
                        .toString());
                tv_middle.setVisibility(View.GONE);
                tv_bottom.setVisibility(View.GONE);
                break;

            case 2:
                tv_title.setText("最高中标价品种");
                tv_middle.setVisibility(View.VISIBLE);
                tv_bottom.setVisibility(View.VISIBLE);
                // Guifanguige and approvaldate must be non-null because they seed the buffers,
                // while the appended fields print "null" if missing. Example: spec "10mg" and
                // feiyong "3.2" give "10mg   3.2 元".
                tv_pirce.setText(topBean.getGuifanname());
                tv_middle.setText(new StringBuffer(topBean.getGuifanguige())
                        .append("   ")
                        .append(topBean.getFeiyong())
                        .append(" 元")
                        .toString());
                tv_bottom.setText(new StringBuffer(topBean.getApprovaldate())
                        .append("   ")
                        .append(topBean.getFirst())
                        .toString());
                break;
            // Same layout and field mapping as row 2; only the title differs.
            case 3:
                tv_title.setText("最低中标价品种");
                tv_middle.setVisibility(View.VISIBLE);
                tv_bottom.setVisibility(View.VISIBLE);
                tv_pirce.setText(topBean.getGuifanname());
                tv_middle.setText(new StringBuffer(topBean.getGuifanguige())
                        .append("   ")
                        .append(topBean.getFeiyong())
                        .append(" 元")
                        .toString());
                tv_bottom.setText(new StringBuffer(topBean.getApprovaldate())
                        .append("   ")
                        .append(topBean.getFirst())
                        .toString());
                break;
        }

    }
}
