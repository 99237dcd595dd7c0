/*
 * Binds drug database result items into rows of the item_drug_database layout. The name is set as
 * is, while manufacturer, approval number and approval date each become one spannable line with a
 * c_66 label and a c_33 value. A country view then shows domestic status, shows the foreign
 * country's Chinese name, or is hidden.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.drug_database.drug_database_list.DurgDataBaseModel;

public class AdapterDBFDurgDAResutl extends ListBaseAdapter<DurgDataBaseModel.DataBean.ListBean.ResBean> {

    public AdapterDBFDurgDAResutl(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_drug_database;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_company_name = holder.getView(R.id.tv_company_name);
        TextView tv_rant_no = holder.getView(R.id.tv_rant_no);

        TextView tv_approval_date = holder.getView(R.id.tv_approval_date);
        TextView tv_country = holder.getView(R.id.tv_country);


        DurgDataBaseModel.DataBean.ListBean.ResBean item = getDataList().get(position);


        tv_name.setText(item.getName());

        // Span bounds follow the label length: for 生产企业： (5 chars) plus a 4-char company name,
        // c_66 spans 0 to 5 and c_33 spans 5 to 9.
        SpannableStringBuilder style2 = new SpannableStringBuilder(new StringBuffer("生产企业：")
                .append(item.getShengchanqiye()).toString());
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, "生产企业：".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), "生产企业:".length(), new StringBuffer("生产企业:").append(item.getShengchanqiye()).toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_company_name.setText(style2);

        // Same span pattern as the manufacturer line, applied to the approval number and then the
        // approval date.
        style2 = new  SpannableStringBuilder(new  StringBuffer("批准文号：").append(item.getPizhunwenhao()).toString());
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)),0,"批准文号：".length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)),"批准文号:".length(),new  StringBuffer("批准文号:").append(item.getPizhunwenhao()).toString().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_rant_no.setText(style2);

        style2 = new  SpannableStringBuilder(new  StringBuffer("批准日期：").append(item.getDate()).toString());
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)),0,"批准日期：".length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)),"批准日期:".length(),new  StringBuffer("批准日期:").append(item.getDate()).toString().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_approval_date.setText(style2);


        // Visibility is forced back on first because a recycled row may have had the country view
        // hidden by an earlier item.
        tv_country.setVisibility(View.VISIBLE);
        // Country 1 means domestic; any other code shows the country's Chinese name when one is
        // present.
        if (item.getCountry()==1){
            tv_country.setText("国产");
        }else{
            // TextUtils.isEmpty rejects both null and the empty string, so the equals call only
            // ever runs on a non-null name.
            if (!TextUtils.isEmpty(item.getGuojiazhongwen())&&!item.getGuojiazhongwen().equals("")){
                tv_country.setText(item.getGuojiazhongwen());
            }else{
                // A foreign item with no country name hides the view rather than showing an empty
                // label.
                tv_country.setVisibility(View.GONE);
            }
        }


    }
}
