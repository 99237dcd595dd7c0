/*
 * Shows feature entries, each with its title and an icon found at bind time by looking up a
 * drawable whose name equals the item's href.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.VipFucModel;

public class AdapterVipFuc extends ListBaseAdapter<VipFucModel> {

    public AdapterVipFuc(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        VipFucModel item = getDataList().get(position);
        ImageView icon= (ImageView) holder.getView(R.id.icon);
        TextView tv_name= (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(item.getTitle());
        // The href is used as a drawable resource name; for example "abc" resolves to
        // R.drawable.abc when such a drawable exists.
        icon.setImageResource(getImageResourceId(item.getHref()));
    }
    private int getImageResourceId(String name) {
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        // getIdentifier returns 0 when no drawable of that name exists in the app package. It is a
        // by-name lookup that runs on every bind.
        int resID = mContext.getResources().getIdentifier(name, "drawable", appInfo.packageName);
        if(resID == 0){
            // 没有查询到图片,则显示 zhuce 图片
            resID = mContext.getResources().getIdentifier("zhuce", "drawable", appInfo.packageName);
        }
        return resID;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_vipfuc;
    }
}
