/*
 * A RecyclerView adapter over a list of strings that inflates item_visualition rows and reports
 * row clicks by position. The adapter itself is the click listener for every inflated row.
 * onBindViewHolder stores the row position as the view tag, and onClick reads the tag back and
 * forwards it to the listener registered through setOnItemClickListener.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderel.android.R;

import java.util.ArrayList;

public class AdapterVisualizotion extends RecyclerView.Adapter<AdapterVisualizotion.MyViewHoler> implements View.OnClickListener {
    Context mContext;
    ArrayList<String> mData;
    /**
     * Stays null until setOnItemClickListener is called; clicks that arrive before then are
     * dropped.
     */
    private OnRecycleViewItemClickListener mOnItemClickListener = null;


    public AdapterVisualizotion(Context context, ArrayList<String> item) {
        mContext = context;
        mData = item;
    }

    @Override
    public void onBindViewHolder(AdapterVisualizotion.MyViewHoler holder, int position) {
        //点击时通过getTag取回位置
        holder.itemView.setTag(position);
    }

    @Override
    public AdapterVisualizotion.MyViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so layout params declared on the layout's root
        // are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_visualition, null);
        view.setOnClickListener(this);
        return new AdapterVisualizotion.MyViewHoler(view);
    }

    @Override
    public int getItemCount() {
        // The count reads the list passed to the constructor directly, so any change to that list
        // needs a notify call before it shows.
        return mData.size();
    }


    class MyViewHoler extends RecyclerView.ViewHolder {

        public MyViewHoler(View itemView) {
            super(itemView);
        }
    }


    @Override
    public void onClick(View v) {
        // The tag holds the Integer set when the row was bound. The cast to int fails if the view
        // has no tag yet.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.OnItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 创建一个回调接口
     */
    public interface OnRecycleViewItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * 设置点击事件监听
     */
    public void setOnItemClickListener(OnRecycleViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


}
