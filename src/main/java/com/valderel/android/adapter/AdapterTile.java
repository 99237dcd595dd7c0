/*
 * Binds NavDBModel.DataBean rows as selectable titles, styling each one by its checked flag. A
 * checked row loads its selected icon over a white background with text in maintain_color. An
 * unchecked row loads its normal icon over a c_ef background with c_99 text. Icons load through
 * Picasso in RGB_565, which uses two bytes per pixel instead of the four of ARGB_8888.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.NavDBModel;

public class AdapterTile  extends ListBaseAdapter<NavDBModel.DataBean> {
    public AdapterTile(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {

        return R.layout.adapte_database_title;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        NavDBModel.DataBean item= getDataList().get(position);

        LinearLayout liner_title= (LinearLayout) holder.getView(R.id.liner_title);
        ImageView imageView=(ImageView) holder.getView(R.id.icon_db_press);
        TextView textView=(TextView) holder.getView(R.id.icon_db_text);

        // When the chosen icon URL is null or empty, any pending load is cancelled and the
        // image is cleared. If loading fails, home_db_defualt is shown instead.
        if (item.isChecked()) {
            if (item.getSelected_icon()!=null&&!item.getSelected_icon().equals(""))
                Picasso.with(mContext).load(item.getSelected_icon()).config(Bitmap.Config.RGB_565).error(R.drawable.home_db_defualt).into(imageView);
            else {
                // Cancelling matters because the ImageView is recycled: a load still running for a
                // previous row would otherwise finish into this row after it was cleared.
                Picasso.with(mContext).cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }
            // Background and text colours are set in both branches, so a recycled row never keeps
            // the other state's styling.
            liner_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            textView.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
        } else {
            if (item.getIcon()!=null&&!item.getIcon().equals(""))
            Picasso.with(mContext).load(item.getIcon()).config(Bitmap.Config.RGB_565).error(R.drawable.home_db_defualt).into(imageView);
            else {
                Picasso.with(mContext).cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }
            liner_title.setBackgroundColor(mContext.getResources().getColor(R.color.c_ef));
            textView.setTextColor(mContext.getResources().getColor(R.color.c_99));
        }

        // The label is set the same way whatever the checked state.
        textView.setText(item.getLabel());
    }
}
