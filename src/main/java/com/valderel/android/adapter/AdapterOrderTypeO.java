/*
 * Renders one row of a purchase-order list. The title gets a suffix chosen by renew type and the
 * price gets a yuan sign. The order status then sets the status colour and text, and decides which
 * of the pay, invoice and cancel-subscription controls are shown. Rows are recycled, so each bind
 * resets or sets every visibility the status branch depends on. Each tap on the row or a control
 * goes, with the bound position, to the one onSwipeListener registered through setOnDelListener,
 * which must be set before the user can tap.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.fragment.pay_order.OrderModel;

public class AdapterOrderTypeO extends ListBaseAdapter<OrderModel.DataBean.ResBean> {
    /**
     * Receives every click from every row. It stays null until setOnDelListener is called.
     */
    private onSwipeListener mOnSwipeListener;

    public AdapterOrderTypeO(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ordertype0;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        OrderModel.DataBean.ResBean model = getDataList().get(position);

        ImageView ivVip = (ImageView) holder.getView(R.id.iv_vip);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        TextView tvInvoice = (TextView) holder.getView(R.id.tv_invoice);
        TextView tvPay = (TextView) holder.getView(R.id.tv_pay);
        TextView tvDel = (TextView) holder.getView(R.id.tv_del);
        TextView tvSubscription = (TextView) holder.getView(R.id.tv_subscription);
        View line = holder.getView(R.id.line);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.room_item);
        // Renew type 0 appends buy type and unit in full-width brackets, e.g. title "Plan", buy
        // type 3, unit "M" gives "Plan（3M）". Types 1, 2 and 3 append the continuous monthly,
        // quarterly or yearly label, and any other value leaves the bare title.
        StringBuffer buffer = new StringBuffer(model.getTitle());
        if (model.getRenew_type() == 0) {
            buffer.append("（")
                    .append(model.getBuy_type())
                    .append(model.getUnit())
                    .append("）");
        } else if (model.getRenew_type() == 1) {
            buffer.append("（")
                    .append("连续包月")
                    .append("）");
        } else if (model.getRenew_type() == 2) {
            buffer.append("（")
                    .append("连续包季")
                    .append("）");
        } else if (model.getRenew_type() == 3) {
            buffer.append("（")
                    .append("连续包年")
                    .append("）");
        }
        tvTitle.setText(buffer.toString());
        tvPrice.setText(new StringBuffer("￥").append(model.getReal_price())
                .toString());
        // Hidden up front so a recycled row never keeps the cancel-subscription button. Only a
        // completed order with renew type 1 or 2 shows it again.
        tvSubscription.setVisibility(View.GONE);
        //1待支付2已完成3已取消

        switch (model.getStatus()) {

            // Pending payment: the pay button and its divider appear only for one-off orders
            // (renew type 0). Every other renew type hides both.
            case 1:
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.c_52));
                tvStatus.setText("待付款");
                tvInvoice.setVisibility(View.GONE);
                if (model.getRenew_type() == 0) {
                    tvPay.setText("去支付");
                    tvPay.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                } else {
                    tvPay.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }

                break;

            // Completed orders show the invoice control. A status outside 1 to 3 matches no case,
            // so status text and control visibilities stay as the recycled view had them.
            case 2:
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.c_33));
                tvStatus.setText("已完成");
                tvInvoice.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                if (model.getRenew_type() == 1 || model.getRenew_type() == 2) {
                    tvSubscription.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.c_99));
                tvStatus.setText("已取消");
                tvInvoice.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                break;
        }
        // Invoice label: 1 or 4 invites a request, 2 marks it issued and 3 marks it in progress.
        // Any other value keeps the text the view already had.
        if (model.getHas_invoice() == 1||model.getHas_invoice()==4) {
            tvInvoice.setText("申请发票");
        } else if (model.getHas_invoice() == 2) {
            tvInvoice.setText("已开票");
        } else if (model.getHas_invoice() == 3) {
            tvInvoice.setText("开票中");
        }
        // The position captured here is the one at bind time, so the listener receives the index
        // this row had when it was last bound.
        tvInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnSwipeListener.onInvoice(position);
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSwipeListener.onContractPay(position);
            }
        });
        tvSubscription.setOnClickListener(v -> mOnSwipeListener.onCancelSubscription(position));
        // With no grade image the icon view is left untouched rather than cleared.
        if (model.getGrade_image() != null && !model.getGrade_image().equals(""))
            Picasso.with(mContext).load(model.getGrade_image()).into(ivVip);
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSwipeListener.onDel(position);
            }
        });


        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnSwipeListener.onClick(position);
            }
        });
    }


    /**
     * Registers the one receiver for all row clicks; a later call replaces the earlier one.
     */
    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }


    /**
     * Each callback gets the adapter position of the tapped row. onContractPay comes from the pay
     * button, onInvoice from the invoice label, onCancelSubscription from the subscription button,
     * onDel from the delete label and onClick from the whole row.
     */
    public interface onSwipeListener {
        void onDel(int pos);

        void onClick(int pos);

        void onInvoice(int pos);

        void onContractPay(int pos);

        void onCancelSubscription(int pos);
    }
}
