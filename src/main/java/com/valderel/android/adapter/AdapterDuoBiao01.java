/*
 * Shows one row per DuoBiaoDetilsModel02, with its name and drup text and a right-hand view that
 * opens a popup listing the row's sub-items. The popup wraps a nested AdapterDuoBiaoDetils in a
 * non-refreshing LRecyclerView and takes its title from the type string. showPop switches on type,
 * so setType must be called before the first tap. The activity passed in at construction hosts the
 * popup and is also handed to the nested adapter.
 */
package com.valderel.android.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DuoBiaoDetilsModel02;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.List;

public class AdapterDuoBiao01 extends ListBaseAdapter<DuoBiaoDetilsModel02> {
    /**
     * Values "1" to "8" each pick a popup title. Any other non-null value leaves the title as the
     * layout defines it.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    /**
     * Host for the popup builder and the nested list's layout manager. It is also passed on to the
     * nested adapter for the dialogs it opens.
     */
    private Activity activity;
    private String exclusive;

    /** The fields the account may not see, comma-joined. */
    public void setExclusive(String exclusive) {
        this.exclusive = exclusive;
    }

    public AdapterDuoBiao01(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    public AdapterDuoBiao01(Context context, String dbtitle, boolean show) {
        // Takes the activity from the context when the context is an Activity. Otherwise the
        // activity is left null.
        this(context, context instanceof Activity ? (Activity) context : null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_database_detail_ssp;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final DuoBiaoDetilsModel02 dataBean = mDataList.get(position);
        TextView tv_submissiontype = holder.getView(R.id.tv_left);
        TextView tv_submissionstatusdate = holder.getView(R.id.tv_cent);
        TextView tv_right = holder.getView(R.id.tv_right);
        tv_submissiontype.setText(dataBean.getName());
        tv_submissionstatusdate.setText(dataBean.getDrup());
        // The click handler captures this row's bean, so each popup lists the sub-items of the row
        // that was tapped.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty sub-list shows a toast instead of opening an empty popup.
                if (dataBean.getList() != null&&dataBean.getList().size()>0) {
                    showPop(dataBean.getList());
                } else {
                    ToastUtils.showShort(mContext,"没有数据！");
                }
            }
        });

    }

    /**
     * A new view and adapter are built on every call. The raw list reaches a ListBaseAdapter of
     * InstrumentDataBaseDetilsModel02, so each element must be of that type or binding the nested
     * row fails on the cast.
     */
    public void showPop(List list) {
        View customView = View.inflate(mContext, R.layout.layout_fda_list, null);
        TextView name = (TextView) customView.findViewById(R.id.name);
        switch (type) {
            case "1":
                name.setText("与该申请号相关的药品信息");
                break;
            case "2":
                name.setText("原始申请或者临时审批");
                break;
            case "3":
                name.setText("BCS分类（美国）");
                break;
            case "4":
                name.setText("BCS分类（WHO）");
                break;
            case "5":
                name.setText("CFDA公布参比制剂");
                break;
            case "6":
                name.setText("示例推荐参比");
                break;
            case "7":
                name.setText("批件发布");
                break;
            case "8":
                name.setText("批件邮寄");
                break;
            default:
                break;
        }
        LRecyclerView rcylist = (LRecyclerView) customView.findViewById(R.id.rcylist);
        // The nested adapter gets the recycler view's context for inflating and loading, and the
        // activity for its member prompt and save-image dialog.
        AdapterDuoBiaoDetils adapter = new AdapterDuoBiaoDetils(rcylist.getContext(), activity);
        rcylist.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setDataList(list);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh and load-more are both turned off because the whole list is supplied in
        // one go.
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        new PopWindow.Builder(activity).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setIsShowCircleBackground(true)
                .addContentView(customView)
                .setIsShowLine(true)
                .show();

    }


}
