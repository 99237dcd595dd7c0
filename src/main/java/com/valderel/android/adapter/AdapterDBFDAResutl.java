/*
 * Binds FDA database result items into rows of the item_fda_database_second layout. The drug name
 * is set directly, while active ingredient, sponsor, application number and approval date are each
 * built as one spannable line. In each line the label part is coloured c_66 and the value part
 * c_33. The application type then decides whether the approval-date line and a single-label tag
 * are shown, with visibility set both ways so recycled rows are reset.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.fda_database.fda_db_list.FDADataBaseListModel;
import com.valderel.android.wight.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class AdapterDBFDAResutl extends ListBaseAdapter<FDADataBaseListModel.DataBean.ListBean.ResBean> {

    public AdapterDBFDAResutl(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fda_database_second;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        TextView tv_shoulihao = holder.getView(R.id.tv_shoulihao);
        TextView tv_name = holder.getView(R.id.tv_name);
        LabelsView labels_tag = holder.getView(R.id.labels_tag);
        TextView tv_company = holder.getView(R.id.tv_company);

        TextView tv_conclusion = holder.getView(R.id.tv_conclusion);
        TextView tv_undertake = holder.getView(R.id.tv_undertake);

        FDADataBaseListModel.DataBean.ListBean.ResBean item = getDataList().get(position);

        tv_shoulihao.setText(item.getDrugname());

        // Label and value are joined first so both spans index into one string; a null value is
        // appended as the four letters null.
        SpannableStringBuilder style2 = new SpannableStringBuilder(new StringBuffer("活性成分：")
                .append(item.getActiveingredient()).toString());
        // Worked example: label 活性成分： is 5 chars and value ABC is 3, so c_66 covers 0 to 5 and
        // c_33 covers 5 to 8. The second span measures the label with a half-width colon, which is
        // also one char, so its start still lands at 5.
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, "活性成分：".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), "活性成分:".length(), new StringBuffer("活性成分:").append(item.getActiveingredient()).toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_name.setText(style2);
        // A null sponsor shows only the bare label, coloured c_66 over the whole view through
        // setTextColor instead of by spans.
        if(item.getSponsorname()!=null){

            style2 = new  SpannableStringBuilder(new  StringBuffer("申请机构：").append(item.getSponsorname()).toString());
            style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)),0,"申请机构：".length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)),"申请机构:".length(),new  StringBuffer("申请机构:").append(item.getSponsorname()).toString().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_company.setText(style2);
        }else {
            tv_company.setText("申请机构:");
            tv_company.setTextColor(mContext.getResources().getColor(R.color.c_66));
        }

        // The application number and then the approval date follow the same label-plus-value span
        // pattern as the lines above.
        style2 = new  SpannableStringBuilder(new  StringBuffer("申请号：").append(item.getApplno()).toString());
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)),0,"申请号：".length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)),"申请号:".length(),new  StringBuffer("申请号:").append(item.getApplno()).toString().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_conclusion.setText(style2);


        style2 = new  SpannableStringBuilder(new  StringBuffer("批准日期：").append(item.getSubmissionstatusdate()).toString());
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)),0,"批准日期：".length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)),"批准日期:".length(),new  StringBuffer("批准日期:").append(item.getSubmissionstatusdate()).toString().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_undertake.setText(style2);


        // Holds the one type shown by the tag; it is rebuilt on every bind, so an earlier row's
        // type never carries over.
        List<String> applTypes = new ArrayList<>();
        // A null or empty application type hides the approval-date line and the tag.
        // Otherwise the tag shows that single type.
        if (item.getAppltype() == null || item.getAppltype().equals("")) {
            tv_undertake.setVisibility(View.GONE);
            labels_tag.setVisibility(View.GONE);
        } else {
            tv_undertake.setVisibility(View.VISIBLE);
            labels_tag.setVisibility(View.VISIBLE);
            applTypes.add(item.getAppltype());
            // The text provider returns each entry unchanged, so the tag reads exactly as the
            // application type.
            labels_tag.setLabels(applTypes, new  LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    return data;
                }
            });
        }


    }
}
