/*
 * Binds a bid row: the fee with a currency sign (or a fixed placeholder when it is null), the
 * bean's display name as category, and up to three labelled detail lines joined into one text.
 */
package com.valderel.android.pages.datalist.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.DataBase;

public class BidHolder extends BasicHolder {

    public BidHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setValues(DBListBean bean, DataBase index) {
        bean.getResult(index);
        TextView p = (TextView) rootView.findViewById(R.id.price);
        TextView category = (TextView) rootView.findViewById(R.id.category);
        TextView more = (TextView) rootView.findViewById(R.id.more);
        String price = "暂无价格";
        if (bean.getMe_feiyong() != null) {
            price = "￥" + bean.getMe_feiyong();
        }
        p.setText(price);
        // The first part has no leading newline; if its value is blank but the second is set, the
        // text starts with a newline, e.g. "\n" + label + ":" + value.
        more.setText(wrapString("中标省市", bean.me_first, false)
                + wrapString("发布日期", bean.me_approvaldate)
                + wrapString("生产企业", bean.me_shengchanqiye));
        category.setText(bean.getDisplayName());
    }
}
