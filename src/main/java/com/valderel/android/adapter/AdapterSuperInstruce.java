/*
 * Renders a two-level expandable list in which level-zero rows are group headers and level-one
 * rows are their children, each type using the layout registered in the constructor. Clicking a
 * header logs an analytics event. It then uses the base adapter's expand and collapse, first
 * collapsing the first expanded group it finds before expanding the clicked one. A child row shows
 * either a key/value pair or, when it carries sub-items, a nested LRecyclerView backed by
 * AdapterSuperInstruce02, whose item clicks open PdfAct with that entry's href. The dbtitle and
 * commonId given at construction go with every analytics call and PdfAct launch.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.base.BaseMultiAdapter;
import com.valderel.android.adapter.base.MultiItemEntity;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.SuperModel0ITem;
import com.valderel.android.modle.SuperModel1ITem;
import com.valderel.android.modle.SuperModel2ITem;
import com.valderel.android.ui.danbiao_databse.preview.PdfAct;

import java.util.List;

public class  AdapterSuperInstruce extends BaseMultiAdapter<MultiItemEntity> {

    private int last_pos = 0;
    public static final int TYPE_LEVEL_ZERO = 0;
    public static final int TYPE_LEVEL_ONE = 1;
    /**
     * Sent to analytics and passed to PdfAct as its "title" extra.
     */
    private String dbtitle;
/**
 * Sent to analytics and passed to PdfAct as its "commonId" extra.
 */
private String commonId;
    public AdapterSuperInstruce(Context context,String dbtitle,String commonId) {
        super(context);
        this.dbtitle=dbtitle;
        this.commonId=commonId;
        // Each item's getItemType must return one of these ids, because onBindItemHolder casts by
        // it: type 0 items are cast to SuperModel0ITem and type 1 items to SuperModel1ITem.
        addItemType(TYPE_LEVEL_ZERO, R.layout.item_super_lv0);
        addItemType(TYPE_LEVEL_ONE, R.layout.item_super_lv1);
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, int position) {
        final MultiItemEntity item = getDataList().get(position);


        // An item type other than 0 or 1 matches no case, so the holder's views are left unbound.
        switch (item.getItemType()) {
            case TYPE_LEVEL_ZERO:
                bindLevel0Item(holder, position, (SuperModel0ITem) item);
                break;
            case TYPE_LEVEL_ONE:

                bindLevel1Item(holder, (SuperModel1ITem) item);
                break;
        }
    }

    private void bindLevel0Item(final SuperViewHolder holder, final int position, final SuperModel0ITem item) {
        final RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.database_liner);
        TextView tv_database_name = (TextView) holder.getView(R.id.tv_database_name);
        tv_database_name.setTextIsSelectable(true);
        final ImageView tv_database_number_img = (ImageView) holder.getView(R.id.tv_database_number_img);
        tv_database_name.setText(item.getShiyingzheng());
        // The icon follows the item's expanded flag, so it is set again on every bind: minus while
        // expanded, plus while collapsed.
        if (item.isExpanded())
            tv_database_number_img.setImageResource(R.drawable.icon_minus);
        else tv_database_number_img.setImageResource(R.drawable.icon_add_litter);


        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged on every header click, before any expand or collapse, whether the click
                // opens or closes the group.
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("详情页", item.getShiyingzheng(), commonId, dbtitle);

                if (!item.isExpanded()) {
                    // collapse the currently expanded group before expanding this one
                    for (int i = 0; i < getDataList().size(); i++) {
                        // The scan stops at the first expanded entry, so at most one group is
                        // collapsed per click.
                        if (((SuperModel0ITem) getDataList().get(i)).isExpanded()) {
                            collapse(i, false);
                            break;

                        }
                    }
                    // Expansion uses the position stored in the item, whereas the collapse branch
                    // below uses the position captured when the row was bound.
                    int pos = item.getPos();
                    expand(pos, false);
                } else {

                    // Clicking an already expanded header only collapses it; no other group is
                    // touched.
                    collapse(position, false);
                }
            }
        });
    }

    private void bindLevel1Item(final SuperViewHolder holder, SuperModel1ITem item) {
        TextView tv_vaule = (TextView) holder.getView(R.id.tv_vaule);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        LRecyclerView item_recycle = (LRecyclerView) holder.getView(R.id.item_recycle);
        RelativeLayout relate = (RelativeLayout) holder.getView(R.id.relate);
        RelativeLayout relate00 = (RelativeLayout) holder.getView(R.id.relate00);
        tv_vaule.setTextIsSelectable(true);

        // A non-null sub-item list, even an empty one, selects the nested-list container. Only a
        // null list shows the key/value pair. Exactly one of the two containers is visible after
        // each bind.
        if (item.getSubItems() != null) {
            relate.setVisibility(View.VISIBLE);
            relate00.setVisibility(View.GONE);
            initLRecy(item_recycle, item.getSubItems());
        } else {
            relate00.setVisibility(View.VISIBLE);
            relate.setVisibility(View.GONE);
            tv_name.setText(item.getKey());
            tv_vaule.setText(item.getVaule());

        }
    }

    /**
     * Builds a new adapter and layout manager for the nested list on every bind; the divider is added once.
     * Pull-to-refresh and load-more are turned off because the list is filled once from the given
     * items.
     */
    private void initLRecy(LRecyclerView lRecyclerView, List<SuperModel2ITem> list) {
        final AdapterSuperInstruce02 adapter=new AdapterSuperInstruce02(mContext);
       lRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (lRecyclerView.getItemDecorationCount() == 0) {
            lRecyclerView.addItemDecoration(
                    new DividerDecoration.Builder(mContext)
                            .setHeight(R.dimen.height_0_5)
                            .setColorResource(R.color.c_ef_ff)
                            .build());
        }
        // Item clicks are registered on this wrapper rather than on AdapterSuperInstruce02, so the
        // listener below receives the clicked position.
        LRecyclerViewAdapter LRecyclerAdapter =new LRecyclerViewAdapter(adapter);
        lRecyclerView.setAdapter(LRecyclerAdapter);

        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
        // Data is set after the wrapper is attached, so the nested list fills from the given
        // items.
        adapter.setDataList(list);
       LRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // Any exception from reading the clicked entry or starting the activity is
                    // caught and dropped, so a failed click does nothing.
                    if (adapter.getDataList() != null&&adapter.getDataList().size()>0){
                        Intent intent = new Intent(mContext, PdfAct.class);
                        intent.putExtra("commonId", commonId);
                        intent.putExtra("url", adapter.getDataList().get(position).getHref());
                        intent.putExtra("title", dbtitle);
                        // mContext is not required to be an Activity, and Android needs this flag
                        // to start an activity from a non-Activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.toString();
                }

            }
        });
    }
}
