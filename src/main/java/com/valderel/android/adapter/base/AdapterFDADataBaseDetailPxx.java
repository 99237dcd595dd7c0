/*
 * Shows each ListBean row's name and drup in the left and centre columns of a three-column row,
 * reusing the same row layout as AdapterFDADataBaseDetailSsp. Tapping the right column turns that
 * row's data list into JSON. showPop then rebuilds FDADataBase_DetailModel.DataBean items from
 * that JSON and lists them in a PopWindow alert. The popup and its layout manager need the
 * Activity passed in; inflation uses the base adapter's context.
 */
package com.valderel.android.adapter.base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterFDADataBaseDetail;
import com.valderel.android.modle.FDADataBase_DetailModel;
import com.valderel.android.modle.FDADataBase_DetailPxxAssembleModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.wight.popwindow.PopWindow;

public class AdapterFDADataBaseDetailPxx extends ListBaseAdapter<FDADataBase_DetailPxxAssembleModel.ListBean> {
    /**
     * Needed because the popup builder and the layout manager are given an Activity rather than
     * the plain context.
     */
    private Activity activity;

    public AdapterFDADataBaseDetailPxx(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_database_detail_ssp;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Declared final so the click listener below reads this row's bean when tapped, not
        // whatever the holder shows later.
        final FDADataBase_DetailPxxAssembleModel.ListBean dataBean = getDataList().get(position);


        TextView tv_left = holder.getView(R.id.tv_left);
        TextView tv_cent = holder.getView(R.id.tv_cent);
        TextView tv_right = holder.getView(R.id.tv_right);
        tv_left.setText(dataBean.getName());
        tv_cent.setText(dataBean.getDrup());
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The round trip through JSON is how the row's data becomes DataBean objects
                    // for the popup; if serializing fails, only a stack trace is printed and no
                    // popup opens.
                    showPop(JsonUtils.arrayToJson(dataBean.getData()));
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void showPop(String json) {
        View customView = View.inflate(mContext, R.layout.layout_fda_list, null);
        TextView name = customView.findViewById(R.id.name);
        name.setText("与该申请号相关的药品信息");
        LRecyclerView rcylist = customView.findViewById(R.id.rcylist);
        // Style flag 1 is passed here; the Ssp adapter passes 2 to the same list adapter.
        AdapterFDADataBaseDetail adapter = new AdapterFDADataBaseDetail(rcylist.getContext(), 1);
        rcylist.setLayoutManager(new LinearLayoutManager(activity));
        try {
            // If parsing fails, the trace is printed and the popup still opens without this data
            // set.
            adapter.setDataList(JsonUtils.jsonToArray(json, FDADataBase_DetailModel.DataBean.class));
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
        // LRecyclerView takes its inner adapter wrapped in an LRecyclerViewAdapter.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        // The popup shows one fixed list, so pull-to-refresh and load-more are both turned off.
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        // A new PopWindow is built on every tap; none is kept or reused.
        new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)//设置样式
                .setIsShowCircleBackground(true)//设置背景是否显示图案
                .addContentView(customView)//设置内容View
                .setIsShowLine(true)
                .show();
    }
}
