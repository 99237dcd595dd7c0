/*
 * Binds one tender-result row per item into the item_tender_database_second layout. Eight
 * TextViews are filled: the name, an amount prefixed with ￥, and six label-plus-value lines whose
 * label and value get different colours through spans. After this normal binding, the adapter
 * walks the rule list set through setListBeanList. Each rule whose field matches one of eight
 * known keys replaces that view's text with a fixed 会员查看 notice, and tapping that view then opens
 * PopVipShow with the stored Activity. Every row reads the same rule list, so the same columns are
 * masked in each row.
 */
package com.valderel.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.tender_database.tender_db_list.TenderDataBaseListModel;
import com.valderel.android.util.PopVipShow;

import java.util.List;

public class AdapterDBTenderResutl extends ListBaseAdapter<TenderDataBaseListModel.DataBean.ListBean.ResBean> {
    /**
     * Host Activity that is passed to PopVipShow.popshow when a masked view is tapped. It is held
     * for the adapter's lifetime.
     */
    private Activity activity;

    /**
     * Called on every bind rather than cached, so a list set later applies to every row bound
     * after that.
     */
    public List<InstrumentDataBaseModel.DataBean.NorulesBean.ListBean> getListBeanList() {
        return listBeanList;
    }

    public void setListBeanList(List<InstrumentDataBaseModel.DataBean.NorulesBean.ListBean> listBeanList) {
        this.listBeanList = listBeanList;
    }

    /**
     * Rules that name which bean fields to mask; only each entry's getField() is read. A null or
     * empty list leaves every row fully shown, and all rows share the list.
     */
    private List<InstrumentDataBaseModel.DataBean.NorulesBean.ListBean> listBeanList;

    public AdapterDBTenderResutl(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }


    @Override
    public int getLayoutId() {
        // This row layout must contain the eight TextView ids that are looked up in
        // onBindItemHolder.
        return R.layout.item_tender_database_second;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TenderDataBaseListModel.DataBean.ListBean.ResBean resultListBean = getDataList().get(position);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_type = (TextView) holder.getView(R.id.tv_type);
        TextView tv_specification = (TextView) holder.getView(R.id.tv_specification);
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        TextView tv_create_company = (TextView) holder.getView(R.id.tv_create_company);
        TextView tv_province = (TextView) holder.getView(R.id.tv_province);
        TextView tv_turn = (TextView) holder.getView(R.id.tv_turn);
        TextView tv_create_date = (TextView) holder.getView(R.id.tv_create_date);
        // Normal binding runs first for every row. The masking pass below then overwrites only the
        // matched views, so this order must stay.
        tv_name.setText(resultListBean.getName());
        // The amount is shown as ￥ followed by the raw feiyong value, so 12.5 becomes ￥12.5. A
        // null value appends the text null, as StringBuffer.append does.
        tv_money.setText(new StringBuffer("￥").append(resultListBean.getFeiyong()).toString());
        // Each label line is built as prefix plus value and then split into two spans. 剂型： has
        // length 3, so c_66 covers 0..3 and c_33 covers 3 to the end, which is 3..5 for a
        // two-character value.
        SpannableStringBuilder style1 = new SpannableStringBuilder(new StringBuffer("剂型：").append(resultListBean.getJixing()).toString());
        style1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, "剂型：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end index rebuilds the same string only to get its length, which equals
        // style1.length(). EXCLUSIVE_EXCLUSIVE keeps each colour from spreading to text inserted
        // at either edge.
        style1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), "剂型：".length(), new StringBuffer("剂型：").append(resultListBean.getJixing()).toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_type.setText(style1);
        SpannableStringBuilder style2 = new SpannableStringBuilder(new StringBuffer("规格：").append(resultListBean.getGuifanguige()).toString());
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, "规格：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), "规格：".length(), new StringBuffer("规格：").append(resultListBean.getGuifanguige()).toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_specification.setText(style2);
        // 生产企业： is five characters, so here the label span is 0..5 and the value span starts at 5.
        // Every block repeats this pattern with its own prefix.
        SpannableStringBuilder style3 = new SpannableStringBuilder(new StringBuffer("生产企业：").append(resultListBean.getShengchanqiye()).toString());
        style3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, "生产企业：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), "生产企业：".length(), new StringBuffer("生产企业：").append(resultListBean.getShengchanqiye()).toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_create_company.setText(style3);
        SpannableStringBuilder style4 = new SpannableStringBuilder(new StringBuffer("中标省份：").append(resultListBean.getFirst()).toString());
        style4.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, "中标省份：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style4.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), "中标省份：".length(), new StringBuffer("中标省份：").append(resultListBean.getFirst()).toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_province.setText(style4);
        SpannableStringBuilder style5 = new SpannableStringBuilder(new StringBuffer("包装转换比：").append(resultListBean.getBaozhuanguige2()).toString());
        style5.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, "包装转换比：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style5.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), "包装转换比：".length(), new StringBuffer("包装转换比：")
                .append(resultListBean.getBaozhuanguige2()).toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_turn.setText(style5);
        SpannableStringBuilder style6 = new SpannableStringBuilder(new StringBuffer("发布日期：").append(resultListBean.getApprovaldate()).toString());
        style6.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, "发布日期：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style6.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), "发布日期：".length(), new StringBuffer("发布日期：").append(resultListBean.getApprovaldate()).toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_create_date.setText(style6);

        // Masking pass, skipped when no rules are set. Each rule is checked against eight field
        // keys, and the matching branch rewrites one view. Unknown keys match nothing, and a key
        // that appears twice just rewrites the same view again.
        if (getListBeanList() != null && getListBeanList().size() > 0) {
            for (int i = 0; i < getListBeanList().size(); i++) {
                String field = getListBeanList().get(i).getField();

                if (field.equals("jixing")) {
                    // Masked labels use an ASCII colon, so 剂型: has length 3. The c_33 span covers
                    // 0..3 and c_ed colours 会员查看 from 3 to 7. The label here takes c_33, not the
                    // c_66 used in normal binding.
                    String content = "剂型:会员查看";
                    SpannableStringBuilder style = new SpannableStringBuilder(content);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, "剂型:".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), "剂型:".length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_type.setText(style);
                    // A click listener is attached only in these masked branches, so only a masked
                    // view opens the popup.
                    onviewclistenr(tv_type);
                } else if (field.equals("guifanguige")) {
                    String content = "规格:会员查看";
                    SpannableStringBuilder style = new SpannableStringBuilder(content);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, "规格:".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), "规格:".length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_specification.setText(style);
                    onviewclistenr(tv_specification);
                } else if (field.equals("feiyong")) {
                    // The amount has no label, so the whole four-character notice gets c_ed over
                    // 0..4.
                    String content = "会员查看";
                    SpannableStringBuilder style = new SpannableStringBuilder(content);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_money.setText(style);
                    onviewclistenr(tv_money);
                } else if (field.equals("shengchanqiye")) {
                    // 生产企业: is five characters, giving a label span of 0..5 and a notice span of
                    // 5..9.
                    String content = "生产企业:会员查看";
                    SpannableStringBuilder style = new SpannableStringBuilder(content);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, "生产企业:".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), "生产企业:".length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_create_company.setText(style);
                    onviewclistenr(tv_create_company);
                } else if (field.equals("first")) {
                    String content = "中标省份:会员查看";
                    SpannableStringBuilder style = new SpannableStringBuilder(content);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, "中标省份:".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), "中标省份:".length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_province.setText(style);
                    onviewclistenr(tv_province);
                } else if (field.equals("baozhuanguige2")) {
                    // 包装转换比: is six characters, giving spans of 0..6 and 6..10.
                    String content = "包装转换比:会员查看";
                    SpannableStringBuilder style = new SpannableStringBuilder(content);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, "包装转换比:".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), "包装转换比:".length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_turn.setText(style);
                    onviewclistenr(tv_turn);
                } else if (field.equals("approvaldate")) {
                    String content = "发布日期:会员查看";
                    SpannableStringBuilder style = new SpannableStringBuilder(content);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, "发布日期:".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), "发布日期:".length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_create_date.setText(style);
                    onviewclistenr(tv_create_date);
                } else if (field.equals("name")) {
                    // The name is masked the same way as the amount, with the notice filling the
                    // whole view.
                    String content = "会员查看";
                    SpannableStringBuilder style = new SpannableStringBuilder(content);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_name.setText(style);
                    onviewclistenr(tv_name);
                }
            }
        }
    }

    /**
     * Sets a click listener on the view that calls PopVipShow.popshow with the stored Activity,
     * replacing any earlier listener. A new listener object is created on each call.
     */
    private void onviewclistenr(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopVipShow.popshow(activity);
            }
        });
    }
}
