/*
 * Binds the same two-type InfoBean list as AdapterVipIntroduced, but a type 1 row shows a state
 * icon and text colour instead of a checkbox. getIscheck 1 gives icon_perssion with c_33 text, 2
 * gives icon_perssion_no with c_fcc text, and any other value gives icon_perssion_nochange with
 * c_33 text.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.BaseMultiAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.InfoBean;

public class AdapterVipIntroducedState  extends BaseMultiAdapter<InfoBean>  {

    private final static int TYPE_LEVEL_ZERO = 0;
    private final static int TYPE_LEVEL_ONE = 1;
    public AdapterVipIntroducedState(Context context) {
        super(context);
        addItemType(TYPE_LEVEL_ZERO, R.layout.item_pay_title );
        addItemType(TYPE_LEVEL_ONE, R.layout.layout_item_vipintroducedstate);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        InfoBean item = getDataList().get(position);
        int itemType = item.getItemType();

        switch (itemType) {
            case TYPE_LEVEL_ZERO:
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                tv_title.setText(item.getTitle());
                break;
            case TYPE_LEVEL_ONE:
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                ImageView iv = (ImageView) holder.getView(R.id.iv);
                tv_name.setText(item.getTitle());
                // Every branch sets both the icon and the text colour, so a recycled row fully
                // takes on the current item's state.
                if (item.getIscheck() == 1) {
                    iv.setImageResource(R.drawable.icon_perssion);
                    // Context.getColor(int) is available only from API level 23.
                    tv_name.setTextColor(mContext.getColor(R.color.c_33));
                } else if (item.getIscheck() == 2) {
                    tv_name.setTextColor(mContext.getColor(R.color.c_fcc));
                    iv.setImageResource(R.drawable.icon_perssion_no);
                } else {
                    iv.setImageResource(R.drawable.icon_perssion_nochange);
                    tv_name.setTextColor(mContext.getColor(R.color.c_33));
                }
                break;
        }

    }
}
