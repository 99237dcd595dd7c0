/*
 * Binds one group of function entries as grid cells, each with an icon, a label and a toggle
 * button whose image follows the bean's isSelect flag. Tapping the toggle asks the registered
 * OnItemAddListener to add or delete the entry, and it sets isSelect and the image from the
 * boolean that comes back. Each bind also stamps the bean with the group index given at
 * construction and its position in this list.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.MainFunctionModel;
import com.valderel.android.wight.ShadowLayout;

public class FunctionGradAdapter extends ListBaseAdapter<MainFunctionModel.DataBean.GroupListBean.GroupBean> {
    /**
     * Index of the group this adapter's list belongs to; it is written onto every bound bean and
     * passed to delet.
     */
    private int first_pos;

    public FunctionGradAdapter(Context context, int first_pos) {
        super(context);
        this.first_pos = first_pos;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_gradeview;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final MainFunctionModel.DataBean.GroupListBean.GroupBean dataBean = getDataList().get(position);
        ImageView icon = holder.getView(R.id.icon);
        TextView tv_name = holder.getView(R.id.tv_name);
        final ImageView iv_close = holder.getView(R.id.iv_close);
        ShadowLayout shadow_layout = holder.itemView.findViewById(R.id.shadow_layout);
        // The shadow layout is hidden on every bind, whatever the bean holds.
        shadow_layout.setVisibility(View.GONE);
        iv_close.setImageResource(dataBean.isSelect ? R.drawable.icon_delet : R.drawable.icon_add_fuction);
        // A bean with no href gets setWillNotDraw(true), so its icon is not drawn. Because views
        // are recycled, both branches set the flag, so a cell that once hid its icon draws again
        // when rebound to an entry with an href.
        if (dataBean.getHref() != null) {
            icon.setWillNotDraw(false);
            // A null or empty dbicon shows the default drawable at once. Otherwise Picasso loads
            // the URL in RGB_565 and shows the same default while loading and on error.
            if (dataBean.getDbicon() != null && !dataBean.getDbicon().equals("")) {
                Picasso.with(mContext).load(dataBean.getDbicon())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.home_db_defualt)
                        .error(R.drawable.home_db_defualt)
                        .into(icon);
            } else {
                icon.setImageResource(R.drawable.home_db_defualt);
            }
        } else {
            icon.setWillNotDraw(true);
        }
        tv_name.setText(dataBean.getLabel());
        // Positions are rewritten on every bind, so they always match where the bean currently
        // sits: group first_pos, index position.
        dataBean.setFirst_pos(first_pos);
        dataBean.setSecond_pos(position);
        // The click handler captures this bind's bean and position; rebinding the view replaces
        // it.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainFunctionModel.DataBean.GroupListBean.GroupBean groupBean = dataBean;
                // With no listener set, taps do nothing and isSelect stays as it was.
                if (listener != null) {
                    // The listener's answer decides the new state. Example: a selected entry whose
                    // delet returns false stays selected with the delete icon, and an unselected
                    // entry whose add returns true becomes selected.
                    if (dataBean.isSelect) {//已选
                        boolean is_delet = listener.delet(groupBean, first_pos, position);
                        if (is_delet) {
                            iv_close.setImageResource(R.drawable.icon_add_fuction);
                            dataBean.isSelect = false;
                        } else {
                            dataBean.isSelect = true;
                            iv_close.setImageResource(R.drawable.icon_delet);
                        }
                    } else {
                        boolean is_add = listener.add(groupBean);
                        if (is_add) {
                            dataBean.isSelect = true;
                            iv_close.setImageResource(R.drawable.icon_delet);
                        } else {
                            dataBean.isSelect = false;
                            iv_close.setImageResource(R.drawable.icon_add_fuction);
                        }
                    }
                }
            }
        });
    }


    /**
     * Resolves a drawable by its resource name in the app's own package; getIdentifier returns 0
     * when no drawable has that name.
     */
    public int getImageResourceId(String name) {
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        return mContext.getResources().getIdentifier(name, "drawable", appInfo.packageName);
    }


    private OnItemAddListener listener;

    public void setOnItemAddListener(OnItemAddListener listener) {
        this.listener = listener;
    }

    /**
     * add reports whether the entry was taken in. delet gets the bean plus its group index and
     * position, and reports whether it was removed.
     */
    public interface OnItemAddListener {
        boolean add(MainFunctionModel.DataBean.GroupListBean.GroupBean dataBean);

        boolean delet(MainFunctionModel.DataBean.GroupListBean.GroupBean dataBean, int first, int second);
    }

}
