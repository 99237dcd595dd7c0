/*
 * Binds membership plan rows from OrderPayInfoModel list items. A discount badge and a remark are
 * shown only when their text is non-empty. The duration and price are built as spannables that mix
 * two text sizes.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.order_core.vip_combo.OrderPayInfoModel;
import com.valderel.android.util.DensityUtil;

public class AdapterVipType extends ListBaseAdapter<OrderPayInfoModel.DataBean.ListBean> {

    public AdapterVipType(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_type;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        OrderPayInfoModel.DataBean.ListBean item = getDataList().get(position);
        TextView tv_price_discount = (TextView) holder.getView(R.id.tv_price_discount);
        TextView tv_time =(TextView) holder.getView(R.id.tv_time);
        TextView tv_remark = (TextView) holder.getView(R.id.tv_remark);
        TextView tv_real_price = (TextView) holder.getView(R.id.tv_real_price);
        TextView tv_pay_on = (TextView) holder.getView(R.id.tv_pay_on);

        // A null or empty discount hides the badge with GONE, so it takes no space; otherwise the
        // badge gets the orange background.
        if (item.getDiscount() != null && !item.getDiscount().equals("")) {
            tv_price_discount.setText(item.getDiscount());
            tv_price_discount.setBackground(mContext.getResources().getDrawable(R.drawable.orange_shape));//指定控件的背景
            tv_price_discount.setVisibility(View.VISIBLE);
        } else {
            tv_price_discount.setVisibility(View.GONE);
        }
        StringBuffer buffer = new StringBuffer();
        // StringBuffer.append writes "null" for a null value, so a missing buy type or unit
        // appears as that text.
        buffer.append(item.getBuy_type()).append(item.getUnit());
        Spannable span = new SpannableString(buffer.toString());
        // AbsoluteSizeSpan's one-argument constructor takes pixels, hence the dp conversion.
        // Example: buy type 12 and unit "months" give "12months", where the first 2 characters are
        // drawn at 16dp and the rest at 13dp.
        span.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(mContext, 16f)), 0, String.valueOf(item.getBuy_type()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(mContext, 13f)), String.valueOf(item.getBuy_type()).length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_time.setText(span);
        StringBuffer bufferPrice = new StringBuffer();
        // Example: real price 99 gives "￥99", with the one-character currency sign at 13dp and
        // "99" at 18dp.
        bufferPrice.append("￥").append(item.getReal_price());
        Spannable finalPrice = new SpannableString(bufferPrice.toString());
        finalPrice.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(mContext, 13f)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        finalPrice.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(mContext, 18f)), 1, finalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_real_price.setText(finalPrice);

        // An empty or null remark hides the view with GONE, so a recycled row does not show
        // another plan's remark.
        if (item.getRemark()!=null&&!item.getRemark().equals("")) {
            tv_remark.setText(item.getRemark());
            tv_remark.setVisibility(View.VISIBLE);
        } else
            tv_remark.setVisibility(View.GONE);
    }
}
