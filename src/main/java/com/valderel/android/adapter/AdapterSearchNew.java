/*
 * Lists news search results in item_search_news rows. Each row shows the HTML-unescaped title with
 * the search term coloured, and the unescaped description below it. The term is held in a field
 * set through setSearch. It must be set before the list is bound or refreshed, or no highlight is
 * applied.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.SearchwordsModel;

import org.apache.commons.lang3.StringEscapeUtils;

public class AdapterSearchNew  extends ListBaseAdapter<SearchwordsModel.DataBean.ResBean.NewsListsBean>{
    /**
     * The term to highlight. A null or empty value turns highlighting off.
     */
    private String search;

    public AdapterSearchNew(Context context) {
        super(context);
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_news;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SearchwordsModel.DataBean.ResBean.NewsListsBean item = getDataList().get(position);
        TextView tv_title = (TextView)holder.getView(R.id.tv_title);
        TextView tv_conntent = (TextView)holder.getView(R.id.tv_description);
        String title = StringEscapeUtils.unescapeHtml3(item.getTitle());
        SpannableStringBuilder spannable = new SpannableStringBuilder(title);
        // Only the first occurrence is coloured, and the match is case-sensitive because
        // String.indexOf is. For the title "abcXYZdef" and the term "XYZ", nums is 3 and seanum is
        // 3. This gives c_33 on 0 to 3, maintain_color_ff on 3 to 6 and c_33 on 6 to 9.
        if (getSearch() != null && getSearch().length() > 0) {
            String serachstr = getSearch();
            int seanum = serachstr.length();
            if (title.indexOf(serachstr) != -1) {
                int allnum = title.length();
                int nums = title.indexOf(serachstr);
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, nums, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.maintain_color_ff));
                spannable.setSpan(colorSpan, nums, nums + seanum, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), nums + seanum, allnum, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Matching runs on the title after entities are unescaped. A term "&"
                // therefore finds the displayed character, not the "&" inside "&amp;".
                tv_title.setText(spannable);
            } else {
                // Without a match the plain string is set, so no colour spans remain from an
                // earlier bind.
                tv_title.setText(title);
            }

        }else {
            tv_title.setText(title);
        }
        // The description is HTML-unescaped the same way, for example "&lt;" becomes "<".
        tv_conntent.setText(StringEscapeUtils.unescapeHtml3(item.getDescription()));
    }
}
