/*
 * Binds secondary database rows with a title, a type badge and up to two subhead lines. Status 0
 * shows the circle icon, a coloured badge and a dark title. Any other status hides the circle and
 * greys the badge and title. The title's layout weight also changes with status, so the row's
 * layout differs between the two states.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.SubscribeStatusModel;

public class AdapterSubscribeSecDB extends ListBaseAdapter<SubscribeStatusModel.DataBean.ResBean> {
    public AdapterSubscribeSecDB(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_subsrcibe_dbsec;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SubscribeStatusModel.DataBean.ResBean resBean = getDataList().get(position);
        TextView title = holder.getView(R.id.tv_title);
        TextView type_title = holder.getView(R.id.tv_type_title);
        ImageView circleImg = holder.getView(R.id.iv_circle);
        TextView subhead_two_tv = holder.getView(R.id.tv_subhead_two);
        TextView subhead_one_tv = holder.getView(R.id.tv_subhead_one);

        if (resBean.getStatus() == 0) {
            circleImg.setVisibility(View.VISIBLE);
            // The weight passed to the constructor is overwritten on the next line. With weight 0
            // the title keeps its wrap-content width instead of stretching.
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 5);
            titleParams.weight = 0f;
            title.setLayoutParams(titleParams);
            type_title.setBackground(mContext.getResources().getDrawable(R.drawable.circle_strip_maintain_shape));
            type_title.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
            title.setTextColor(mContext.getResources().getColor(R.color.c_33));

        } else {
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 5);
            // Weight 1 lets the title take the spare width of its LinearLayout parent.
            titleParams.weight = 1;
            title.setLayoutParams(titleParams);
            circleImg.setVisibility(View.GONE);
            type_title.setBackground(mContext.getResources().getDrawable(R.drawable.gray_corner_shape));
            type_title.setTextColor(mContext.getResources().getColor(R.color.c_99));
            title.setTextColor(mContext.getResources().getColor(R.color.c_99));
        }
        title.setText(resBean.getTitle());
        type_title.setText(resBean.getType_title());
        // Both subheads are checked with equals on the getter's result, so the model must supply
        // non-null strings. An empty string hides its line, and anything else is shown.
        if (resBean.getSubhead_one().equals("")) {
            subhead_one_tv.setVisibility(View.GONE);
        } else {
            subhead_one_tv.setVisibility(View.VISIBLE);
            subhead_one_tv.setText(resBean.getSubhead_one());
        }
        if (resBean.getSubhead_two().equals("")) {
            subhead_two_tv.setVisibility(View.GONE);
        } else {
            subhead_two_tv.setVisibility(View.VISIBLE);
            subhead_two_tv.setText(resBean.getSubhead_two());
        }
    }
}
