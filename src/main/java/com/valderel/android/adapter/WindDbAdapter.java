/*
 * Binds a fixed sequence of bid-winning statistics rows, where the position alone picks the title
 * and whether the detail lines show. Rows 0–2 show a single figure; rows 3–6 are price rows that
 * also show a spec/company line and a first/date line. The main figure is the fee with " 元" for
 * rows past 2 that have one. In every other case it is the approval date text with " 个".
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.WinDidDbDurgAnalyzeModel;

/**
 * 中标地区
 */
public class WindDbAdapter extends ListBaseAdapter<WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean> {
    public WindDbAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_wind;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        WinDidDbDurgAnalyzeModel.DataBean.ListBean.NewsBean newsBean = getDataList().get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_pirce = holder.getView(R.id.tv_pirce);
        TextView tv_middle = holder.getView(R.id.tv_middle);
        TextView tv_bottom = holder.getView(R.id.tv_bottom);
        // Example: row 4 with feiyong "12.5" shows "12.5 元"; row 1, or row 4 with a null feiyong,
        // shows approvaldate plus " 个". StringBuffer.append writes "null" for a null String, so a
        // null approvaldate shows as "null 个".
        if (position > 2 && newsBean.getFeiyong() != null) {
            tv_pirce.setText(new StringBuffer()
                    .append(newsBean.getFeiyong())
                    .append(" 元")
                    .toString());
        } else {
            tv_pirce.setText(new StringBuffer()
                    .append(newsBean.getApprovaldate())
                    .append(" 个")
                    .toString());
        }
        // The middle line is set only when both spec and company are non-null; otherwise the
        // TextView keeps whatever text it already had.
        if (newsBean.getGuifanqiyezhongbiao() != null && newsBean.getGuifanguige() != null) {
            tv_middle.setText(new StringBuffer()
                    .append(newsBean.getGuifanguige())
                    .append("   ")
                    .append(newsBean.getGuifanqiyezhongbiao())
                    .toString());
        }
        // Shows first and approvaldate separated by three spaces, and only when both are non-null.
        if (newsBean.getApprovaldate() != null && newsBean.getFirst() != null) {
            tv_bottom.setText(new StringBuffer()
                    .append(newsBean.getFirst())
                    .append("   ")
                    .append(newsBean.getApprovaldate())
                    .toString());
        }

        // Positions beyond 6 match no case, so they get no title and their visibility is left as
        // it was.
        switch (position) {
            case 0:
                tv_title.setText("中标地区");
                tv_middle.setVisibility(View.GONE);
                tv_bottom.setVisibility(View.GONE);
                break;
            case 1:
                tv_title.setText("中标企业");
                tv_middle.setVisibility(View.GONE);
                tv_bottom.setVisibility(View.GONE);
                break;
            case 2:
                tv_title.setText("中标规格");
                tv_middle.setVisibility(View.GONE);
                tv_bottom.setVisibility(View.GONE);
                break;
            case 3:
                tv_title.setText("最新中标价");
                tv_middle.setVisibility(View.VISIBLE);
                tv_bottom.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_title.setText("最早中标价");
                tv_middle.setVisibility(View.VISIBLE);
                tv_bottom.setVisibility(View.VISIBLE);
                break;

            case 5:
                tv_title.setText("最高单位价格");
                tv_middle.setVisibility(View.VISIBLE);
                tv_bottom.setVisibility(View.VISIBLE);
                break;

            case 6:
                tv_title.setText("最低单位价格");
                tv_middle.setVisibility(View.VISIBLE);
                tv_bottom.setVisibility(View.VISIBLE);
                break;

        }

    }
}
