/*
 * Lists strings in item_string_drup rows and greys out some of them, but only when the adapter was
 * created with the mode value "terminal". The constructor keeps the mode string and a map keyed by
 * each row's own string. A row is greyed when the first entry of its mapped list has a non-zero
 * rule.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.ConfigViewModel;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AdapterStringDurp extends ListBaseAdapter<String> {

    private String  href;
    private Map<String, List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>>  map;
    public AdapterStringDurp(Context context, String noPerssion, Map<String, List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>> no_perssion) {
        super(context);
        this.href = noPerssion;
        this.map = no_perssion;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_string_drup;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        String str = getDataList().get(position);
        TextView tv_text = (TextView)holder.getView(R.id.tv_text);
        tv_text.setText(str);
        // The colour is reset to c_33 on every bind, so a reused row does not keep c_99 from an
        // earlier item.
        tv_text.setTextColor(mContext.getResources().getColor(R.color.c_33));
        // Each condition guards the next one. The map, the row's list and its first element must
        // all be non-null, and the list must be non-empty, before getRule is read.
        if (Objects.equals(href, "terminal") && Objects.nonNull(map) && Objects.nonNull(map.get(getDataList().get(position)))&& map.get(getDataList().get(position)).size() > 0 ) {
            if (Objects.nonNull(map.get(getDataList().get(position)).get(0)) && map.get(getDataList().get(position)).get(0).getRule() != 0) {
                tv_text.setTextColor(mContext.getResources().getColor(R.color.c_99));
            }
        }
    }
}
