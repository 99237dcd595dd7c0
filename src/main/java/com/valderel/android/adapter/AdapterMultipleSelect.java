/*
 * Binds selectable value labels into a multiple-select list. Selected values are drawn in the main
 * colour and unselected values in c_33. In "terminal" mode, a label whose first permission rule is
 * non-zero is greyed out as c_99, and this overrides the selection colour.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.SearchDataBaseModel;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AdapterMultipleSelect extends ListBaseAdapter<SearchDataBaseModel.DataBean.NormalBean.ValueBean> {

    /**
     * Only the exact value "terminal" turns on the permission greying below.
     */
    private final String href;
    /**
     * Maps a value's label to its permission entries; only the first entry of each list is
     * consulted.
     */
    private final Map<String, List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>> map;

    public AdapterMultipleSelect(Context context, String href, Map<String, List<ConfigViewModel.DataBean.NorulesBean.NoPerssionBean>> map) {
        super(context);
        this.href = href;
        this.map = map;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_multiple_select_drup;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SearchDataBaseModel.DataBean.NormalBean.ValueBean valueBean = getDataList().get(position);
        String key = valueBean.getLabel();
        TextView textView = (TextView) holder.getView(R.id.tv_text);
        textView.setText(key);
        // The selected flag lives on the bean, so whatever toggles it must refresh the row for the
        // colour to change.
        if (valueBean.getSelected()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.c_33));
        }
        // Objects.equals tolerates a null href, and each map check stops before get(0) could hit a
        // missing key or an empty list.
        if (Objects.equals(href, "terminal")
                && Objects.nonNull(map)
                && map.get(key)!=null
                && map.get(key).size()>0)             {
            // For example, with map {"A": [rule=2]}, the label "A" turns grey even when selected,
            // while a rule of 0 keeps the colour chosen above.
            ConfigViewModel.DataBean.NorulesBean.NoPerssionBean noPerssionBean = map.get(key).get(0);
                if (noPerssionBean!=null&&noPerssionBean.getRule()!=0) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.c_99));
                }
            }
        }

}
