/*
 * Binds a list mixing section titles and checkbox rows from InfoBean items, choosing the layout by
 * getItemType. Type 0 puts the title in item_pay_title. Type 1 shows a CheckBox labelled with the
 * title and ticked only when getIscheck returns 1.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.BaseMultiAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.InfoBean;

public class AdapterVipIntroduced extends BaseMultiAdapter<InfoBean> {


    private final static int TYPE_LEVEL_ZERO = 0;
    private final static int TYPE_LEVEL_ONE = 1;

    public AdapterVipIntroduced(Context context) {
        super(context);
        addItemType(TYPE_LEVEL_ZERO, R.layout.item_pay_title );
        addItemType(TYPE_LEVEL_ONE, R.layout.layout_item_vipintroduced);
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        InfoBean item = getDataList().get(position);
        int itemType = item.getItemType();

        // Item types other than 0 and 1 match no case and leave the row unbound.
        switch (itemType) {
            case TYPE_LEVEL_ZERO:
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                tv_title.setText(item.getTitle());
                break;
            case TYPE_LEVEL_ONE:
                CheckBox cb_name = (CheckBox) holder.getView(R.id.cb_name);
                cb_name.setText(item.getTitle());
                // Both branches set the checked state, so a recycled CheckBox never keeps a
                // previous row's tick. Any value other than 1, such as 0 or 2, leaves it unticked.
                if (item.getIscheck() == 1) {
                    cb_name.setChecked(true);
                } else {
                    cb_name.setChecked(false);
                }
                break;
        }
    }
}
