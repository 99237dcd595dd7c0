/*
 * Binds each message from the base list into the `item_information_messag` row and routes taps to
 * one optional listener. Row taps and delete taps both report the row's position, so the listener
 * indexes `getDataList()` itself.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.SystemMessageModel;

/**
 * System messages: each row shows the message title, dimmed once read. A tap on the row or on its
 * delete button goes to the onSwipeListener.
 */
public class AdapterInformationMessag extends ListBaseAdapter<SystemMessageModel.DataBean> {
    public interface onSwipeListener {
        void onDel(int pos);

        void onClick(int pos);
    }

    /**
     * This field is null until `setOnDelListener` is called. Both click handlers read it at tap
     * time, so rows bound earlier still reach a listener set later.
     */
    private onSwipeListener mOnSwipeListener;

    public AdapterInformationMessag(Context context) {
        super(context);
    }

    public void setOnDelListener(onSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_information_messag;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        SystemMessageModel.DataBean bean = getDataList().get(position);
        TextView title = holder.getView(R.id.tv_title);
        title.setText(bean.getTitle());
        // An `is_read` of 0 means unread and gets the darker 0xff333333 text. Any other value, not
        // only 1, gets the lighter grey.
        title.setTextColor(bean.getIs_read() == 0 ? 0xff333333 : 0xff999999);
        // The position passed out is the one this row was bound at, so it matches `getDataList()`
        // as it stood at bind time.
        holder.getView(R.id.line_click).setOnClickListener(v -> {
            if (mOnSwipeListener != null) mOnSwipeListener.onClick(position);
        });
        holder.getView(R.id.tv_del).setOnClickListener(v -> {
            if (mOnSwipeListener != null) mOnSwipeListener.onDel(position);
        });
    }
}
