/*
 * Lists FDA application entries; each row shows a name, a getDrup value and a tappable right-hand
 * view. A tap serializes that entry's nested data to JSON. showPop then parses the JSON back into
 * FDADataBase_DetailModel.DataBean items and hands them to an AdapterFDADataBaseDetail in mode 1
 * inside an LRecyclerView. That list is shown in a PopWindow alert owned by the stored Activity.
 */
package com.valderel.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.FDADataBase_DetailPxxAssembleModel;
import com.valderel.android.modle.FDADataBase_DetailModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.wight.popwindow.PopWindow;

public class AdapterFDADataBaseDetailPxx extends ListBaseAdapter<FDADataBase_DetailPxxAssembleModel.ListBean> {
    /**
     * The Activity serves as the popup's LayoutManager context and as the PopWindow owner. The
     * constructor's Context only inflates views.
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
        FDADataBase_DetailPxxAssembleModel.ListBean dataBean = getDataList().get(position);
        // The local names differ from the ids: tv_left holds the name and tv_cent holds getDrup.
        TextView tv_submissiontype = (TextView) holder.getView(R.id.tv_left);
        TextView tv_submissionstatusdate = (TextView) holder.getView(R.id.tv_cent);
        TextView tv_right = (TextView) holder.getView(R.id.tv_right);

        tv_submissiontype.setText(dataBean.getName());
        tv_submissionstatusdate.setText(dataBean.getDrup());

        // A new listener is set on each bind and captures this row's bean. A recycled view
        // therefore opens the data of the row it currently shows.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If serializing fails, the stack trace is printed and no popup appears.
                    showPop(JsonUtils.arrayToJson(dataBean.getData()));
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * pop 显示
     */
    public void showPop(String json) {
        View customView = View.inflate(mContext, R.layout.layout_fda_list, null);
        TextView listname = (TextView) customView.findViewById(R.id.name);
        listname.setText("与该申请号相关的药品信息");
        LRecyclerView rcylist = (LRecyclerView) customView.findViewById(R.id.rcylist);
        // Mode 1 is passed to the inner adapter. AdapterFDADataBaseDetailSsp passes 2 with the
        // same popup layout.
        AdapterFDADataBaseDetail adapter = new AdapterFDADataBaseDetail(rcylist.getContext(), 1);
        rcylist.setLayoutManager(new LinearLayoutManager(activity));
        // If parsing fails, setDataList is skipped, but the popup is still built and shown.
        try {
            adapter.setDataList(JsonUtils.jsonToArray(json, FDADataBase_DetailModel.DataBean.class));
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        // Refresh and load-more are turned off because the whole list is already in memory.
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setIsShowCircleBackground(true)
                .addContentView(customView)
                .setIsShowLine(true)
                .show();
    }
}
