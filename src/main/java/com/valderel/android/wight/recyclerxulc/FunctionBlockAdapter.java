/*
 * Shows a flat list of shortcut entries, each with an icon, a label and a close button. Closing an
 * entry removes it from the list and reports the entry's own first_pos and second_pos to
 * OnItemRemoveListener. The close is refused while only five or fewer entries remain. The adapter
 * also implements ItemTouchHelperAdapter: drag moves swap entries in the backing list, and a
 * picked-up item shrinks to 80% until it is released.
 */
package com.valderel.android.wight.recyclerxulc;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.MainFunctionModel;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.ShadowLayout;

import java.util.Collections;

public class FunctionBlockAdapter extends ListBaseAdapter<MainFunctionModel.DataBean.GroupListBean.GroupBean> implements ItemTouchHelperAdapter {


    /**
     * Receives the stored positions of a removed shortcut. It is called without a null check.
     */
    private OnItemRemoveListener listener;

    public FunctionBlockAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_gradeview;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final MainFunctionModel.DataBean.GroupListBean.GroupBean groupBean = getDataList().get(position);

        ImageView icon = holder.itemView.findViewById(R.id.icon);
        TextView textView = holder.itemView.findViewById(R.id.tv_name);
        ImageView close = holder.itemView.findViewById(R.id.iv_close);
        ShadowLayout shadowLayout = holder.itemView.findViewById(R.id.shadow_layout);

        // The shadow wrapper is hidden for every item in this list.
        shadowLayout.setVisibility(View.GONE);

        // Items without an href do not draw the icon at all. With an href, a non-empty dbicon URL
        // is loaded by Picasso, and the default drawable covers both loading and failure.
        if (groupBean.getHref() != null){
            icon.setWillNotDraw(false);
            if (groupBean.getDbicon()!=null && !groupBean.getDbicon().equals("")){
                // RGB_565 uses half the memory per pixel of ARGB_8888 but drops alpha.
                Picasso.with(mContext).load(groupBean.getDbicon()).config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.home_db_defualt).error(R.drawable.home_db_defualt).into(icon);
            }else {
                icon.setImageResource(R.drawable.home_db_defualt);
            }
        }else {
            icon.setWillNotDraw(true);
        }

        textView.setText(groupBean.getLabel());

        // The handler uses the position captured when this row was bound.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry is removed only while more than 5 exist. For example, 6 entries drop to
                // 5, and the next close just shows the toast.
                if (getDataList().size()>5) {
                    getDataList().remove(position);
                    notifyDataSetChanged();
                    // The listener gets the entry's own first_pos and second_pos from its model,
                    // not its index in this list.
                    listener.remove(groupBean.getFirst_pos(),groupBean.getSecond_pos());
                }else {
                    ToastUtils.showLong(mContext,"首页至少显示5个数据库快捷方式");
                }
            }
        });


    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder holder, int fromPosition, int toPosition) {

        // Moves to or from an index past the end of the list are ignored, so Collections.swap
        // never sees an out-of-range index.
        if (fromPosition >=getDataList().size() || toPosition >=getDataList().size()){
            return;
        }
        // notifyItemMoved lets RecyclerView animate the move without a full data-set refresh.
        Collections.swap(getDataList(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Left empty, so this callback never removes an item.
     */
    @Override
    public void onItemDismiss(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder) {

        // The picked-up item shrinks to 80% while selected, and onItemClear restores it to full
        // size.
        holder.itemView.setScaleX(0.8f);
        holder.itemView.setScaleY(0.8f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1f);
        holder.itemView.setScaleY(1f);
    }

    /**
     * Looks up a drawable by resource name in this app's package. Resources.getIdentifier returns
     * 0 when no such name exists.
     */
    public int getImageResourceId(String icon) {
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        return mContext.getResources().getIdentifier(icon, "drawable", appInfo.packageName);
    }





    public void setOnItemRemoveListener(OnItemRemoveListener listener){
        this.listener = listener;
    };
    /**
     * Receives first_pos and second_pos of the removed entry, in that order.
     */
    public interface OnItemRemoveListener{
        void remove(int frist_index,int remove);
    }
}
