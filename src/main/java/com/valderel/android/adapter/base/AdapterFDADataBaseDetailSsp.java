/*
 * Fills a three-column row from each ListBean, with the name on the left and drup in the centre,
 * using the same row layout as AdapterFDADataBaseDetailPxx. A tap on the right column turns that
 * bean's data into JSON and passes it to showPop. showPop parses it back into
 * FDADataBase_DetailModel.DataBean items and shows them in a static LRecyclerView inside a
 * PopWindow alert. The Activity from the constructor drives the popup and the layout manager.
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
import com.valderel.android.modle.FDADataBase_DetailSSPModelAssembleModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.wight.popwindow.PopWindow;

public class AdapterFDADataBaseDetailSsp extends ListBaseAdapter<FDADataBase_DetailSSPModelAssembleModel.ListBean> {
    /**
     * Kept for the popup builder and LinearLayoutManager, which are both given this Activity.
     */
    private Activity activity;

    public AdapterFDADataBaseDetailSsp(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_database_detail_ssp;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Final so the anonymous click listener captures this position's bean.
        final FDADataBase_DetailSSPModelAssembleModel.ListBean dataBean = getDataList().get(position);
        TextView tv_submissiontype = holder.getView(R.id.tv_left);
        TextView tv_submissionstatusdate = holder.getView(R.id.tv_cent);
        TextView tv_right = holder.getView(R.id.tv_right);
        tv_submissiontype.setText(dataBean.getName());
        tv_submissionstatusdate.setText(dataBean.getDrup());
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The data reaches the popup as a JSON string; a serializing failure only
                    // prints its trace, and then nothing is shown.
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
        name.setText("原始申请或者临时审批");
        LRecyclerView rcylist = customView.findViewById(R.id.rcylist);
        // Style flag 2 here, where the Pxx adapter passes 1, is the only difference in how the
        // popup list adapter is built.
        AdapterFDADataBaseDetail adapter = new AdapterFDADataBaseDetail(rcylist.getContext(), 2);
        rcylist.setLayoutManager(new LinearLayoutManager(activity));
        try {
            // The JSON is parsed back as DataBean; on failure the list gets no data from it, but
            // the popup below still opens.
            adapter.setDataList(JsonUtils.jsonToArray(json, FDADataBase_DetailModel.DataBean.class));
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
        // The plain adapter must be wrapped before LRecyclerView can use it.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        // Refresh and paging are disabled, since the whole list is already in hand.
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        // Each tap builds and shows a fresh PopWindow.
        new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)//设置样式
                .setIsShowCircleBackground(true)//设置背景是否显示图案
                .addContentView(customView)//设置内容View
                .setIsShowLine(true)
                .show();
    }
}
