/*
 * Binds each group entry into a grid tile and opens a search screen when a tile is tapped. An
 * entry with an href gets an icon drawable whose name is that href. When no drawable matches, the
 * icon is cleared and the shadow layout is shown instead. An entry without an href is drawn as an
 * "添加" tile with the add icon. On click, the entry's side_href decides which of two activities
 * receives the href, title, type and commonId extras.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.MainFunctionModel;
import com.valderel.android.ui.danbiao_databse.CommonDBSearchBaseAct;
import com.valderel.android.ui.health_search.HealthInsuranceDataBaseAct;
import com.valderel.android.wight.ShadowLayout;

public class AdapterMengchengFunction extends ListBaseAdapter<MainFunctionModel.DataBean.GroupListBean.GroupBean> {
    public AdapterMengchengFunction(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_gradeview;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MainFunctionModel.DataBean.GroupListBean.GroupBean bean = getDataList().get(position);
        ImageView icon = (ImageView) holder.getView(R.id.icon);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        ImageView iv_close = (ImageView) holder.getView(R.id.iv_close);
        // Text colour is set to white on every bind, whichever branch below runs.
        tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        ShadowLayout shadowLayout = (ShadowLayout) holder.itemView.findViewById(R.id.shadow_layout);
        // A null href marks the add tile; any non-null href, even an empty one, goes through the
        // drawable lookup.
        if (bean.getHref() != null) {
            tv_name.setText(bean.getLabel());
            int resourceId;
            // The href "2019ncov" is looked up under the drawable name "ncov"; every other href is
            // used as the drawable name unchanged.
            if (bean.getHref().equals("2019ncov")) {
                resourceId = getImageResourceId("ncov");
            } else {
                resourceId = getImageResourceId(bean.getHref());
            }
            // getIdentifier returns 0 when no drawable has that name, so a zero id means this
            // entry has no bundled icon.
            if (resourceId == 0) {
                /**显示阴影*/
                shadowLayout.setVisibility(View.VISIBLE);
                icon.setImageDrawable(null);
            } else {
                shadowLayout.setVisibility(View.GONE);
                icon.setImageDrawable(mContext.getResources().getDrawable(resourceId));
            }
        } else {
            // The add tile gets a zero shadow radius and a white shadow colour, and uses the
            // bundled add icon.
            shadowLayout.setShadowRadius(0);
            shadowLayout.setShadowColor(mContext.getResources().getColor(R.color.white));
            icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_add));
            tv_name.setText("添加");
        }

        // The close badge in the shared grid layout is hidden for every tile in this adapter.
        iv_close.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip test reads the bean's title, not the label shown on screen, so only
                // beans whose title is exactly "添加" ignore taps.
                if (!bean.getTitle().equals("添加")) {
                    // A non-empty side_href sends the user to HealthInsuranceDataBaseAct with
                    // side_href as "href" and the main href as "allhref". Otherwise
                    // CommonDBSearchBaseAct receives the main href.
                    if (bean.getSide_href() != null && !bean.getSide_href().equals("")) {
                        Intent intent = new Intent(mContext, HealthInsuranceDataBaseAct.class);
                        intent.putExtra("href", bean.getSide_href());
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("allhref", bean.getHref());
                        // The type is concatenated with an empty string so it travels as a String
                        // extra; a type of 3 becomes "3".
                        intent.putExtra("type", bean.getType() + "");
                        intent.putExtra("commonId", bean.getCommonId());
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is
                        // not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext.getApplicationContext(), CommonDBSearchBaseAct.class);
                        intent.putExtra("href", bean.getHref());
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("type", bean.getType() + "");
                        intent.putExtra("commonId", bean.getCommonId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * 根据文件名获取资源ID
     */
    private int getImageResourceId(String imageName) {
        // Looks up a drawable id by resource name in the app's own package. The result is 0 when
        // the name is unknown.
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        return this.mContext.getResources().getIdentifier(imageName, "drawable", appInfo.packageName);
    }

}
