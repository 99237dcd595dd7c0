/*
 * Binds a vertical timeline in which each row shows a date and a label, and rows whose mark is "1"
 * get a red icon and a different text colour. The connector above the first row and the one below
 * the last row are hidden, so the line runs only between entries.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.TimeLinModel;

public class AdapterDataBaseTiem extends ListBaseAdapter<TimeLinModel.DataBean> {
    public AdapterDataBaseTiem(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_database_time__lvl;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TimeLinModel.DataBean bean = getDataList().get(position);
        TextView item_timeline_time = holder.getView(R.id.item_timeline_time);
        TextView tv_status_name = holder.getView(R.id.tv_status_name);
        BGAImageView item_timeline_icon_bg = holder.getView(R.id.item_timeline_icon_bg);
        // Mark "1" gets the red circle and colour c_52; a null or any other mark gets the normal
        // style.
        if (bean.getMark() != null && bean.getMark().equals("1")) {
            tv_status_name.setTextColor(mContext.getResources().getColor(R.color.c_52));
            item_timeline_icon_bg.setImageResource(R.drawable.icon_circle_list_red);
        } else {
            tv_status_name.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
            item_timeline_icon_bg.setImageResource(R.drawable.icon_circle_list);
        }

        View view_line = holder.getView(R.id.view_line);
        View view_bottom = holder.getView(R.id.view_bottom);

        if (position == 0) {
            view_line.setVisibility(View.GONE);
        }else {
            view_line.setVisibility(View.VISIBLE);
        }

        // The time background is drawn only when a date exists, so an empty or null date leaves a
        // plain white cell.
        if (bean.getDate() != null&&!bean.getDate().equals("")) {
            item_timeline_time.setBackground(mContext.getResources().getDrawable(R.drawable.icon_time_background));
        }else {
            item_timeline_time.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // Compared with the size at bind time, so after items are appended the old last row keeps
        // its hidden bottom line until it is bound again.
        if (position == getDataList().size()-1) {
            view_bottom.setVisibility(View.GONE);
        }else {
            view_bottom.setVisibility(View.VISIBLE);
        }
        item_timeline_time.setText(bean.getDate());
        tv_status_name.setText(bean.getLabel());
    }
}
