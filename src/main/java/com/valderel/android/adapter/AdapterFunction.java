/*
 * Shows function entries as an icon with a CheckBox title. Picasso loads the icon from a drawable
 * named by the entry's href, or icon_add when href is null. Tapping the icon toggles the CheckBox.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.MainFunctionModel;

public class AdapterFunction extends ListBaseAdapter<MainFunctionModel.DataBean.GroupListBean.GroupBean> {

    public AdapterFunction(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.img_text_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MainFunctionModel.DataBean.GroupListBean.GroupBean dataBean = getDataList().get(position);
        // Views are found through itemView instead of holder.getView. They are final so the click
        // listener can read them.
        final ImageView icon = (ImageView)holder. itemView.findViewById(R.id.icon);
        final CheckBox cb_name = (CheckBox) holder.itemView.findViewById(R.id.cb_name);
        if (dataBean.getHref()!=null){
            Picasso.with(mContext).load(getImageResourceId(dataBean.getHref())).into(icon);

        }else {
            Picasso.with(mContext).load(R.drawable.icon_add).into(icon);

        }

       cb_name.setText(dataBean.getTitle());

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the checked state by hand, so a tap on the icon acts like a tap on the
                // CheckBox. The state lives only in the view and is not written back to the bean.
                if (cb_name.isChecked())
                {
                    cb_name.setChecked(false);
                }else {
                    cb_name.setChecked(true);

                }
            }
        });
    }
    /**
     * 获取image的资源Id
     */
    public int getImageResourceId(String name) {
          /*根据图片名返回的是资源Id，也就是int类型*/
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        // Looks up a drawable id by name in the app's own package. getIdentifier returns 0 when no
        // drawable of that name exists.
        return mContext.getResources().getIdentifier(name, "drawable", appInfo.packageName);
    }
}
