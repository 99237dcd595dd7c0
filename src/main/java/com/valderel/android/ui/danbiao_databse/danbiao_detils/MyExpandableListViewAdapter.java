/*
 * Drives an expandable list with one group per entry of item.getStrings(). Each group has exactly
 * one child, built from the SmsBean at the same index in getSmsBeanList(). The child shows three
 * text fields with blanks removed, plus an inner LRecyclerView of that bean's ckxx entries.
 * Tapping an inner row opens PdfAct with that entry's href. Both lists are read by group index, so
 * the bean list must be at least as long as the strings list.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterInstrumentDetils02;
import com.valderel.android.ui.danbiao_databse.preview.PdfAct;
import com.valderel.android.util.LogUtils;

public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
 private ChaojiShuomingshuModel item;
 private Context mContext;
public MyExpandableListViewAdapter(Context context, ChaojiShuomingshuModel items) {
  this.mContext = context;
  this.item = items;
 }
 @Override
 public int getGroupCount() {
  // The group count comes only from the strings list. Each group index is then also used on
  // getSmsBeanList().
  return item.getStrings().size();
 }
 @Override
 public int getChildrenCount(int groupPosition) {
  // Each group always has one child, so childPosition is always 0 in the methods below.
  return 1;
 }
 @Override
 public Object getGroup(int groupPosition) {
  return item.getStrings().get(groupPosition);
 }
 @Override
 public Object getChild(int groupPosition, int childPosition) {
  // childPosition is ignored, and the single child is the bean at the group's index.
  return item.getSmsBeanList().get(groupPosition);
 }
 @Override
 public long getGroupId(int groupPosition) {
  return groupPosition;
 }
 @Override
 public long getChildId(int groupPosition, int childPosition) {
  return childPosition;
 }
 @Override
 public boolean hasStableIds() {
  // The ids are plain positions, so stable ids are reported as false.
  return false;
 }
 @Override
 public View getGroupView(int groupPosition, boolean isExpanded,
   View convertView, ViewGroup parent) {
  if (convertView == null) {
   // A recycled convertView is reused as it is. A new one is inflated without a parent.
   convertView = View.inflate(mContext, R.layout.item_instrument_detils_03, null);
  }
  ImageView ivGroup = convertView.findViewById(R.id.danbiao_img);//父布局箭头
  TextView tvGroup= convertView.findViewById(R.id.danbiao_title);//组标题
  // The icon follows the expansion state on every bind, because a recycled view may carry the
  // other icon.
  if (isExpanded) {//组是否展开
   ivGroup.setImageResource(R.drawable.icon_minus);
  } else {
   ivGroup.setImageResource(R.drawable.icon_add_litter);
  }
  if(item.getStrings().size()!=0) {
      tvGroup.setText(item.getStrings().get(groupPosition).toString());
  }
  return convertView;
 }
    /**
     * Replaced on each child bind, so it always refers to the adapter of the most recently bound
     * child.
     */
    AdapterInstrumentDetils02 adapter;
    @Override
 public View getChildView(int groupPosition, int childPosition,
   boolean isLastChild, View convertView, ViewGroup parent) {
  if (convertView == null) {
   convertView = View.inflate(mContext, R.layout.item_recycler, null);
  }
      // initLRecy reads this shared field, so it must be assigned before that call.
      recResultList = convertView.findViewById(R.id.recycler);//子布局内容
      TextView tvtitle00= convertView.findViewById(R.id.danbiao_title00);//子布局内容
      TextView tvtitle01= convertView.findViewById(R.id.danbiao_title01);//子布局内容
      TextView tvtitle02= convertView.findViewById(R.id.danbiao_title02);//子布局内容
      // Each entry is cast to SmsBean, so the bean list must hold only that type.
      tvtitle00.setText(LogUtils.replaceBlank( ((ChaoJishuoModel02.DataBean.SmsBean) item.getSmsBeanList().get(groupPosition)).getShiyingzheng()));
      tvtitle01.setText(LogUtils.replaceBlank( ((ChaoJishuoModel02.DataBean.SmsBean) item.getSmsBeanList().get(groupPosition)).getYongfaliang()));
      tvtitle02.setText(LogUtils.replaceBlank( ((ChaoJishuoModel02.DataBean.SmsBean) item.getSmsBeanList().get(groupPosition)).getJizhi()));
      // A new adapter and wrapper are built on every bind, even when the view is recycled.
      initLRecy();
      // The data is set after the adapter is attached, so the inner list shows this group's ckxx
      // entries.
      adapter.setDataList( ((ChaoJishuoModel02.DataBean.SmsBean)item.getSmsBeanList().get(groupPosition)).getCkxx());
  return convertView;
 }
    private LRecyclerView recResultList;

    private void initLRecy() {
        adapter = new AdapterInstrumentDetils02(mContext);
        recResultList.setLayoutManager(new LinearLayoutManager(mContext));
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.height_1)
                .setColorResource(R.color.c_ef_ff)
                .build();
        // A recycled view already has the divider from an earlier bind, and this check keeps
        // dividers from stacking.
        if (recResultList.getItemDecorationCount() == 0) {
            recResultList.addItemDecoration(divider);
        }
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recResultList.setAdapter(mLRecyclerViewAdapter);
        recResultList.setPullRefreshEnabled(false);
        recResultList.setLoadMoreEnabled(false);
        // Copied into a final local because the field is replaced by later binds. Each click then
        // reads the list of its own child.
        final AdapterInstrumentDetils02 boundAdapter = adapter;
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, PdfAct.class);
                intent.putExtra("url", boundAdapter.getDataList().get(position).getHref());
                intent.putExtra("title", "超说明书用药");
                // The new-task flag lets startActivity work when mContext is not an Activity
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
     }

 @Override
 public boolean isChildSelectable(int groupPosition, int childPosition) {
  // Children are not selectable themselves, so taps are handled by the inner list's listener.
  return false;
 }

}
