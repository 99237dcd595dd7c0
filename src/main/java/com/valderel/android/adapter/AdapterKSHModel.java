/*
 * Binds summary cards for a statistics header: each KeShiHuaHeadModel row fills up to four text
 * views, chosen by its type string. Most types build a headline in name01 with
 * SpannableStringBuilder, colouring the number c_ed and the surrounding words c_33 at character
 * offsets worked out from the number's length. Types are tested by separate if blocks, and a row
 * whose type matches none of them leaves the views as they were last bound. Views a branch does
 * not write, such as name02 and name03 for the count types, also keep text from earlier rows bound
 * to the same holder.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.KeShiHuaHeadModel;

public class AdapterKSHModel extends ListBaseAdapter<KeShiHuaHeadModel> {


    public AdapterKSHModel(Context context, int yaopin) {
        super(context);


    }


    /**
     * Every row uses the same grid item layout, whatever its type.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_item_keshihua_grade;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The four views are looked up through the holder on every bind. The branches below decide
        // which of them get new text.
        TextView name00 = holder.getView(R.id.name00);
        TextView name01 = holder.getView(R.id.name01);
        TextView name02 = holder.getView(R.id.name02);
        TextView name03 = holder.getView(R.id.name03);
        // getType and getNum must be non-null for any matched type, because equals and length are
        // called on them directly.
        KeShiHuaHeadModel keShiHuaHeadModel = getDataList().get(position);

            // At most one branch can match a row, because the type strings all differ, even though
            // the checks are not chained with else.
            if (keShiHuaHeadModel.getType().equals("total")) {
                name00.setText(keShiHuaHeadModel.getName());

                // For num "123" the text is 总计123个 (6 chars): [0,2) is c_33 for 总计, [2,5) is c_ed
                // for the number, and [5,6) is c_33 for 个. The offsets assume the prefix is
                // exactly two characters.
                String str01 = "总计" + keShiHuaHeadModel.getNum() + "个";
                // size counts the UTF-16 chars of the number text, which decides where the
                // highlighted span ends.
                int size = keShiHuaHeadModel.getNum().length();
                SpannableStringBuilder spanText01 = new SpannableStringBuilder(str01);

                // Each ForegroundColorSpan is a new object because a span instance attached a
                // second time is moved rather than duplicated. Reusing one would leave only its
                // last range coloured.
                ForegroundColorSpan textColorSpan00 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan00, 0, 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed));
                //通过spanText01.setSpan设置部分字体颜色
                spanText01.setSpan(textColorSpan, 2, 2 + size,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan textColorSpan01 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan01, 2 + size, str01.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // name01 receives the styled builder, so the colour spans travel with the text.
                name01.setText(spanText01);

                // This type adds two more lines from num2 and num3, each with a fixed prefix and a
                // 个 suffix.
                name02.setText("报临床" + keShiHuaHeadModel.getNum2() + "个");
                name03.setText("报生产" + keShiHuaHeadModel.getNum3() + "个");

            }

            // Here the number comes first. For num "15" the text is 15年最多: the first size + 1
            // characters (15年) are c_ed, so 年 is highlighted along with the number.
            if (keShiHuaHeadModel.getType().equals("shenbaonum")) {
                name00.setText(keShiHuaHeadModel.getName());

                String str01 = keShiHuaHeadModel.getNum() + "年最多";
                int size = keShiHuaHeadModel.getNum().length();
                SpannableStringBuilder spanText01 = new SpannableStringBuilder(str01);


                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed));
                //通过spanText01.setSpan设置部分字体颜色
                spanText01.setSpan(textColorSpan, 0, size + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // This span starts at 1 + size, the first character of 最多, and runs to the end, so
                // the two spans meet without overlap.
                ForegroundColorSpan textColorSpan01 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan01, 1 + size, str01.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                name01.setText(spanText01);

                // Beyond the headline, this type writes only name02; name03 is not touched.
                name02.setText("共" + keShiHuaHeadModel.getNum2() + "个");
            }
            // Uses the same 总计…个 headline as the total type.
            if (keShiHuaHeadModel.getType().equals("pizhun")) {
                name00.setText(keShiHuaHeadModel.getName());

                String str01 = "总计" + keShiHuaHeadModel.getNum() + "个";
                int size = keShiHuaHeadModel.getNum().length();
                SpannableStringBuilder spanText01 = new SpannableStringBuilder(str01);

                ForegroundColorSpan textColorSpan00 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan00, 0, 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed));
                //通过spanText01.setSpan设置部分字体颜色
                spanText01.setSpan(textColorSpan, 2, 2 + size,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan textColorSpan01 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan01, 2 + size, str01.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                name01.setText(spanText01);

                // num2 is appended as it is, with no suffix added.
                name02.setText("批准率" + keShiHuaHeadModel.getNum2());
            }

            // The headline prefix is 申报 rather than 总计. It is still two characters, so the same
            // offsets apply.
            if (keShiHuaHeadModel.getType().equals("shenbaoname")) {
                name00.setText(keShiHuaHeadModel.getName());

                String str01 = "申报" + keShiHuaHeadModel.getNum() + "个";
                int size = keShiHuaHeadModel.getNum().length();
                SpannableStringBuilder spanText01 = new SpannableStringBuilder(str01);

                ForegroundColorSpan textColorSpan00 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan00, 0, 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed));
                //通过spanText01.setSpan设置部分字体颜色
                spanText01.setSpan(textColorSpan, 2, 2 + size,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan textColorSpan01 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan01, 2 + size, str01.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                name01.setText(spanText01);

                name02.setText("独立产品" + keShiHuaHeadModel.getNum2() + "个");
                // name03 combines huayao with num3: for example, huayao X and num3 8 give
                // X申报最多，共8个.
                name03.setText(keShiHuaHeadModel.getHuayao() + "申报最多，共" + keShiHuaHeadModel.getNum3() + "个");
            }
            if (keShiHuaHeadModel.getType().equals("shenbaoshengfen")) {
                name00.setText(keShiHuaHeadModel.getName());

                String str01 = "总计" + keShiHuaHeadModel.getNum() + "个";
                int size = keShiHuaHeadModel.getNum().length();
                SpannableStringBuilder spanText01 = new SpannableStringBuilder(str01);

                ForegroundColorSpan textColorSpan00 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan00, 0, 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed));
                //通过spanText01.setSpan设置部分字体颜色
                spanText01.setSpan(textColorSpan, 2, 2 + size,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan textColorSpan01 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan01, 2 + size, str01.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                name01.setText(spanText01);

                // name02 shows num2 followed by 最多, with no count wording.
                name02.setText(keShiHuaHeadModel.getNum2() + "最多");
                name03.setText("共" + keShiHuaHeadModel.getNum3() + "个");
            }


            if (keShiHuaHeadModel.getType().equals("shenbaoqiye")) {
                name00.setText(keShiHuaHeadModel.getName());

                // Uses the same headline as the total type; only the text in name02 and name03
                // differs.
                String str01 = "总计" + keShiHuaHeadModel.getNum() + "个";
                int size = keShiHuaHeadModel.getNum().length();
                SpannableStringBuilder spanText01 = new SpannableStringBuilder(str01);

                ForegroundColorSpan textColorSpan00 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan00, 0, 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed));
                //通过spanText01.setSpan设置部分字体颜色
                spanText01.setSpan(textColorSpan, 2, 2 + size,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan textColorSpan01 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan01, 2 + size, str01.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                name01.setText(spanText01);

                // Unlike the similar branches, name02 here uses getHuayao rather than getNum2.
                name02.setText(keShiHuaHeadModel.getHuayao() + "最多");
                name03.setText("共" + keShiHuaHeadModel.getNum3() + "个");
            }
            // These fifteen type strings share a headline-only card: name00 and name01 are set,
            // and the other two views are not touched.
            if (keShiHuaHeadModel.getType().equals("yxsp") || keShiHuaHeadModel.getType().equals("tspz") || keShiHuaHeadModel.getType().equals("zdzx") || keShiHuaHeadModel.getType().equals("yzxpj") || keShiHuaHeadModel.getType().equals("count") || keShiHuaHeadModel.getType().equals("count_name") || keShiHuaHeadModel.getType().equals("count_jixing") || keShiHuaHeadModel.getType().equals("count_yppg") || keShiHuaHeadModel.getType().equals("count_qiye") || keShiHuaHeadModel.getType().equals("count_year") || keShiHuaHeadModel.getType().equals("count_first") || keShiHuaHeadModel.getType().equals("sp_count") || keShiHuaHeadModel.getType().equals("qy_count") || keShiHuaHeadModel.getType().equals("atc_count") || keShiHuaHeadModel.getType().equals("nd_count")) {
                name00.setText(keShiHuaHeadModel.getName());

                // Uses the same three-span colouring as the total branch. For example, num "7"
                // gives 总计7个 with only index 2 in c_ed.
                String str01 = "总计" + keShiHuaHeadModel.getNum() + "个";
                int size = keShiHuaHeadModel.getNum().length();
                SpannableStringBuilder spanText01 = new SpannableStringBuilder(str01);

                ForegroundColorSpan textColorSpan00 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan00, 0, 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed));
                //通过spanText01.setSpan设置部分字体颜色
                spanText01.setSpan(textColorSpan, 2, 2 + size,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan textColorSpan01 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan01, 2 + size, str01.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                name01.setText(spanText01);
            }

            // The prefix 最新 and suffix 元 keep a two-character prefix, so the 2 and 2 + size
            // offsets still fit. For num "35.5" the digits span [2,6).
            if (keShiHuaHeadModel.getType().equals("count_feiyong")) {
                name00.setText(keShiHuaHeadModel.getName());

                String str01 = "最新" + keShiHuaHeadModel.getNum() + "元";
                int size = keShiHuaHeadModel.getNum().length();
                SpannableStringBuilder spanText01 = new SpannableStringBuilder(str01);

                ForegroundColorSpan textColorSpan00 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan00, 0, 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed));
                //通过spanText01.setSpan设置部分字体颜色
                spanText01.setSpan(textColorSpan, 2, 2 + size,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan textColorSpan01 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
                spanText01.setSpan(textColorSpan01, 2 + size, str01.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                name01.setText(spanText01);
            }



    }
}
