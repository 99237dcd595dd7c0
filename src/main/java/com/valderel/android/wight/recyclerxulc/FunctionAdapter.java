/*
 * Binds each top-level function entry to a row that holds a title and a nested three-column grid.
 * The grid is built from the first group of that entry. Each bind creates a fresh
 * FunctionGradAdapter for the grid. Its add and delete events come back through an anonymous
 * listener: adds are logged to analytics, and both kinds are forwarded to the single
 * OnItemAddListener set on this adapter. The boolean that listener returns goes back to the grid.
 */
package com.valderel.android.wight.recyclerxulc;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderel.android.R;
import com.valderel.android.adapter.FunctionGradAdapter;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.MainFunctionModel;

import java.util.List;

/**
 * RecyclerView 多布局树状结构---2级
 */

public class FunctionAdapter extends ListBaseAdapter<MainFunctionModel.DataBean> {

    /**
     * Receives add and delete events from every nested grid. It is dereferenced without a null
     * check, so set it before users can interact with the items.
     */
    private OnItemAddListener listener;

    public FunctionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The row layout must provide tv_name and rec_gradview, which onBindItemHolder casts to
        // TextView and RecyclerView.
        return R.layout.layout_item_gradeview_title;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Only index 0 of getGroupList() is read further down, so every entry needs at least one
        // group or the bind throws.
        MainFunctionModel.DataBean lovelistEntity = getDataList().get(position);
        TextView tv_function_name = ((TextView) holder.getView(R.id.tv_name));
        RecyclerView level_0_list = ((RecyclerView) holder.getView(R.id.rec_gradview));
        tv_function_name.setText(lovelistEntity.getLabel());
        //第二层结构为固定布局
        bindLevel0Item(level_0_list, lovelistEntity.getGroupList().get(0).getGroup(),position);
    }

    /**
     * 绑定第1层级数据
     *
     * @param rec_lv_level_0
     * @param groupBeans
     * @param position
     */
    private void bindLevel0Item(RecyclerView rec_lv_level_0, List<MainFunctionModel.DataBean.GroupListBean.GroupBean> groupBeans, int position) {
        //Layout布局方式
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        // A new inner adapter is created on every bind and receives this row's position.
        FunctionGradAdapter itemGradeViewCourseWareAdapter = new FunctionGradAdapter(mContext,position);
        itemGradeViewCourseWareAdapter.addAll(groupBeans);
        rec_lv_level_0.setAdapter(itemGradeViewCourseWareAdapter);
        rec_lv_level_0.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the grid does not run its own scroll inside the outer list.
        rec_lv_level_0.setNestedScrollingEnabled(false);

        itemGradeViewCourseWareAdapter.setOnItemAddListener(new FunctionGradAdapter.OnItemAddListener() {
            @Override
            public boolean add(MainFunctionModel.DataBean.GroupListBean.GroupBean groupBean) {
                // Each add is logged to analytics with the entry's title before the outer listener
                // decides the result.
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button","APP_首页_添加快捷方式",groupBean.getTitle());
                return listener.add(groupBean);
            }

            @Override
            public boolean delet(MainFunctionModel.DataBean.GroupListBean.GroupBean groupBean, int position_first, int position_second) {
                // Forwards the inner adapter's first position, but replaces its second position
                // with this outer row's position.
                return listener.delet(groupBean,position_first,position);
            }
        });

    }


    public void setOnItemAddListener(OnItemAddListener listener) {
        this.listener = listener;
    }

    /**
     * The hosting screen implements this contract, and its boolean results are handed back
     * unchanged to the inner grid adapter.
     */
    public interface OnItemAddListener {
        boolean add(MainFunctionModel.DataBean.GroupListBean.GroupBean groupBean);
        boolean delet(MainFunctionModel.DataBean.GroupListBean.GroupBean groupBean,int position_first,int position_second);
    }
}
