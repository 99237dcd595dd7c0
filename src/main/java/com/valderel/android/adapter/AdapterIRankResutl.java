/*
 * Shows sortable fields, each with an up and a down check box, and reports every box tap to
 * OnClickPos. It sends the field with " asc" or " desc" appended, plus a flag from the box state.
 * Box states are rebuilt from each bean on every bind.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.ConfigViewModel;

public class AdapterIRankResutl extends ListBaseAdapter<ConfigViewModel.DataBean.TableconfBean> {

    /**
     * Receives every box tap; setOnClickPos must be called before any box can be tapped.
     */
    private OnClickPos onClickPos;

    public void setOnClickPos(OnClickPos onClickPos) {
        this.onClickPos = onClickPos;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_rank;
    }

    public AdapterIRankResutl(Context context) {
        super(context);

    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final ConfigViewModel.DataBean.TableconfBean shoulihaoBean = getDataList().get(position);

        TextView tv_name = (TextView) holder.getView(R.id.tv_sort_name);

        final CheckBox radio_down = (CheckBox)holder.getView(R.id.radio_down);
        final CheckBox radio_up = (CheckBox)holder.getView(R.id.radio_up);

        // Only a checked bean sets the boxes, and only for "asc" or "desc". Otherwise the boxes
        // stay unchecked.
        radio_up.setChecked(false);
        radio_down.setChecked(false);
        if (shoulihaoBean.isIscheck()) {
            // Compared exactly, so the case must match.
            if (shoulihaoBean.getCheckstr().equals("asc")){
                radio_up.setChecked(true);
                radio_down.setChecked(false);
            } else if (shoulihaoBean.getCheckstr().equals("desc")) {
                radio_up.setChecked(false);
                radio_down.setChecked(true);
            }
        }

        // A CheckBox flips its state before its click listener runs, so !isChecked() is the state
        // before this tap: true when a checked box was just unchecked.
        radio_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPos.onclick(position, shoulihaoBean.getField() + " desc", !radio_down.isChecked());
            }
        });
        radio_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPos.onclick(position, shoulihaoBean.getField() + " asc", !radio_up.isChecked());
            }
        });
        // The label is the display name; getField() is the name sent to the listener.
        tv_name.setText(shoulihaoBean.getLabel());
    }

    /**
     * value is "<field> asc" or "<field> desc"; isClick is the tapped box's state before the tap.
     */
    public interface OnClickPos {
        void onclick(int pos, String value, boolean isClick);
    }

}
