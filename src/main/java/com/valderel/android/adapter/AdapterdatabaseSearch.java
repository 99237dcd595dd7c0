/*
 * Binds each NavDBModel.DataBean search result to a row holding a title, an optional icon and a
 * nested vertical list of the entries in the bean's first group. onBindItemHolder hands the nested
 * list to initRecResult, which builds a new RecyclerviewAdapter on every bind and wires its click
 * callback. A click on a nested entry logs an analytics event under the row's label. It then opens
 * one of two activities, chosen by whether the entry has a non-empty side href.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.NavDBModel;
import com.valderel.android.ui.danbiao_databse.CommonDBSearchBaseAct;
import com.valderel.android.ui.health_search.HealthInsuranceDataBaseAct;

/**
 * 数据库搜索
 */
public class AdapterdatabaseSearch extends ListBaseAdapter<NavDBModel.DataBean> {

    public AdapterdatabaseSearch(Context context) {
        super(context);
    }


    /** The search keyword the list was filtered by (fragment.database.DataBaseSearchAct). */
    private String string;

    public void setString(String string) {
        this.string = string;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_base_search;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView item_search_img = holder.getView(R.id.item_search_img);
        TextView item_search_title = holder.getView(R.id.item_search_title);
        RecyclerView search_recycle = holder.getView(R.id.search_recycle);
        NavDBModel.DataBean dataModel = getDataList().get(position);
        // The nested adapter is rebuilt here on each bind, so a recycled row always shows the
        // entries of the bean now at this position.
        initRecResult(dataModel.getLabel(), search_recycle, dataModel);
        item_search_title.setText(dataModel.getLabel());
        // Nothing is loaded for a null or empty icon, and the view's previous image is cleared.
        // RGB_565 drops alpha to use half the memory of ARGB_8888.
        if (dataModel.getSelected_icon() != null && !dataModel.getSelected_icon().equals("")) {
            Picasso.with(mContext).load(dataModel.getSelected_icon())
                    .config(Bitmap.Config.RGB_565)
                    .error(R.drawable.home_db_defualt)
                    .into(item_search_img);
        } else {
            Picasso.with(mContext).cancelRequest(item_search_img);
            item_search_img.setImageDrawable(null);
        }
    }

    /**
     * Precondition: the bean's group list must hold at least one element, because get(0) throws on
     * an empty list; only that first group's entries are shown or clickable.
     */
    private void initRecResult(String parent_name, RecyclerView search_recycle, NavDBModel.DataBean dataBean) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        search_recycle.setLayoutManager(manager);
        // With nested scrolling off, the inner list does not scroll by itself, and drags go to the
        // outer list that contains the row.
        search_recycle.setNestedScrollingEnabled(false);
        RecyclerviewAdapter recyclerviewAdapter = new RecyclerviewAdapter(mContext, dataBean.getGroupList().get(0).getGroup());
        search_recycle.setAdapter(recyclerviewAdapter);
        recyclerviewAdapter.setOnItemActionListener(new RecyclerviewAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int i) {
                // The clicked index is looked up again in the same first-group list given to the
                // adapter, so i maps straight to the entry the user saw; parent_name, the row
                // label, becomes the analytics category.
                NavDBModel.DataBean.GroupListBean.GroupBean groupBean = dataBean.getGroupList().get(0).getGroup().get(i);
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(parent_name, groupBean.getTitle(), "1003", "数据库导航");
                // A non-empty side_href opens HealthInsuranceDataBaseAct and passes both side_href
                // as "href" and the full href as "allhref". Otherwise CommonDBSearchBaseAct opens
                // with the plain href only.
                if (groupBean.getSide_href() != null && !groupBean.getSide_href().equals("")) {
                    Intent intent = new Intent(mContext, HealthInsuranceDataBaseAct.class);
                    intent.putExtra("href", groupBean.getSide_href());
                    intent.putExtra("allhref", groupBean.getHref());
                    intent.putExtra("title", groupBean.getTitle());
                    // The type is concatenated with "" so it travels as a String extra, and the
                    // receiving activity must read it with getStringExtra.
                    intent.putExtra("type", groupBean.getType() + "");
                    intent.putExtra("commonId", groupBean.getCommonId());
                    mContext.startActivity(intent);
                } else {
                    // The Intent constructor takes only the package from its context, so using the
                    // application context here resolves to the same component; the start itself
                    // still goes through mContext.
                    Intent intent = new Intent(mContext.getApplicationContext(), CommonDBSearchBaseAct.class);
                    intent.putExtra("href", groupBean.getHref());
                    intent.putExtra("title", groupBean.getTitle());
                    intent.putExtra("type", groupBean.getType() + "");
                    intent.putExtra("commonId", groupBean.getCommonId());
                    mContext.startActivity(intent);
                }

            }
        });

    }
}
