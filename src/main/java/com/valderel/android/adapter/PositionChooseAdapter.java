/*
 * Single-choice list of CheckBox rows that remembers the last chosen position. On each tap it
 * reports the old and new positions to the listener, so the caller can clear one choice and set
 * the other. The adapter never writes is_choose itself; the checked state comes only from the
 * models on bind.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.PositionModel;

public class PositionChooseAdapter extends ListBaseAdapter<PositionModel> {
    public PositionChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_position;
    }

    /**
     * -1 means nothing has been chosen yet, so the first tap reports -1 as the old position; the
     * value is updated when a chosen model binds and on every tap.
     */
    private int oldpos = -1;

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        PositionModel positionModel = getDataList().get(position);
        CheckBox txt = holder.itemView.findViewById(R.id.tv_txt);
        txt.setText(positionModel.getTxt());
        txt.setChecked(positionModel.isIs_choose());
        if (positionModel.isIs_choose()) {
            oldpos = position;
        }
        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choose listener must be set before any tap. Example: with row 2 chosen,
                // tapping row 5 calls choose(2, 5), and oldpos becomes 5.
                chooseListener.choose(oldpos, position);
                oldpos = position;
            }
        });
    }

    private OnItemChooseListener chooseListener;

    public void setChooseListener(OnItemChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public interface OnItemChooseListener {
        void choose(int oldpos, int position);
    }
}
