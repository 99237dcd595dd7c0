/*
 * Binds result-filter rows whose labels read "label (doc_count)" and allow several choices per
 * row. Chosen menu indexes are kept on each bean as strings in duppos, and getString turns them
 * into a query string. In parallel each choice is stored as Cname plus label through PutcheckUtil,
 * so a later bind restores the selection. Because menu entries with empty labels get no label, the
 * bind step maps label positions back to menu indexes.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel.DataBean.ScrennListBean;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.PutcheckUtil;
import com.valderel.android.wight.MultiLineLabelsView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AdapterDataBaseKeySrceenResutl extends ListBaseAdapter<ScrennListBean> {
    public AdapterDataBaseKeySrceenResutl(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_database_srceen;
    }

    public String getString() {
        StringBuilder builder = new StringBuilder();
        try {
            // Marks the first contributing row, which gets no " _and " prefix.
            boolean flag = true;
            for (int i = 0; i < getDataList().size(); i++) {
                ScrennListBean listBean = getDataList().get(i);
                List<String> duppos = listBean.getDuppos();
                // Rows with a null or empty duppos add nothing to the string.
                if (duppos != null && duppos.size() > 0) {
                    if (flag == true) {
                        builder.append(listBean.getName());
                        builder.append("_eq=");
                        for (int j = 0; j < duppos.size(); j++) {
                            if (j < duppos.size() - 1) {
                                // duppos holds menu indexes as strings, so each is parsed back to
                                // an int before the key lookup.
                                builder.append(URLEncoder.encode(String.valueOf(listBean.getDrupMenu().get(Integer.parseInt(duppos.get(j))).getKey()), "UTF-8"));
                                builder.append("\u10e6");
                            } else {
                                builder.append(URLEncoder.encode(String.valueOf(listBean.getDrupMenu().get(Integer.parseInt(duppos.get(j))).getKey()), "UTF-8"));

                            }
                        }
                        flag = false;
                    } else {
                        builder.append(" _and ");
                        builder.append(listBean.getName());
                        builder.append("_eq");
                        builder.append("=");
                        for (int j = 0; j < duppos.size(); j++) {
                            if (j < duppos.size() - 1) {
                                builder.append(URLEncoder.encode(String.valueOf(listBean.getDrupMenu().get(Integer.parseInt(duppos.get(j))).getKey()), "UTF-8"));
                                builder.append("\u10e6");
                            } else {
                                builder.append(URLEncoder.encode(String.valueOf(listBean.getDrupMenu().get(Integer.parseInt(duppos.get(j))).getKey()), "UTF-8"));

                            }
                        }
                    }
                }
            }
            if (!builder.toString().equals("")) return builder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final ScrennListBean bean = getDataList().get(position);
        LinearLayout liner = holder.getView(R.id.database_liner);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_value = holder.getView(R.id.tv_value);
        final MultiLineLabelsView labels = holder.getView(R.id.labels);
        labels.setOnLabelSelectChangeListener(null);
        final CheckBox cb_more = holder.getView(R.id.cb_more);
        ArrayList<String> strings = new ArrayList<>();
        // menuIndexes maps label position to menu index: with menu 1 unlabeled, menus 0, 2 and 3
        // give [0, 2, 3].
        List<Integer> menuIndexes = new ArrayList<>();
        int menuIndex = 0;
        for (ScrennListBean.DrupMenuBean drupMenuBean : bean.getDrupMenu()) {
            if (drupMenuBean.getLabel() != null && !drupMenuBean.getLabel().isEmpty()) {
                menuIndexes.add(menuIndex);
                strings.add(new StringBuffer(drupMenuBean.getLabel()).append(" (").append(drupMenuBean.getDoc_count()).append(")").toString());
                LogUtil.e("label--->" + drupMenuBean.getLabel());
            }
            menuIndex++;

        }
        cb_more.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    labels.setmShrink(true);
                    cb_more.setText("更多");
                } else {
                    labels.setmShrink(false);
                    cb_more.setText("收起");
                }

            }
        });
        if (strings.size() == 0) {
            liner.setVisibility(View.GONE);
            labels.setVisibility(View.GONE);
        } else {
            liner.setVisibility(View.VISIBLE);
            labels.setVisibility(View.VISIBLE);
        }
        tv_name.setText(bean.getCname());
        labels.setOnIsShow(b -> {
            if (b) {
                cb_more.setVisibility(View.VISIBLE);
            } else {
                cb_more.setVisibility(View.GONE);
            }
        });

        // Labels are replaced only when the set changes; checkDiffrent returns true for an equal
        // set, so an unchanged row keeps its current labels.
        if (labels.getLabels() !=null&&labels.getLabels().size()>0){
            if (!checkDiffrent(labels.getLabels(),strings)){
                labels.setLabels(strings, (label, position1, data) -> data);
            }
        }else {
            labels.setLabels(strings, (label, position1, data) -> data);
        }

        // selects collects menu indexes for duppos, seInt the matching label positions for the
        // view.
        List<String> selects = new ArrayList<>();
        List<Integer> seInt = new ArrayList<>();
        if (PutcheckUtil.getList().size() > 0) {
            for (int i = 0; i < PutcheckUtil.getList().size(); i++) {
                String string = PutcheckUtil.getList().get(i);
                for (int i1 = 0; i1 < bean.getDrupMenu().size(); i1++) {
                    // Matching is exact: a saved string counts when it equals this row's Cname
                    // followed by the label.
                    if (bean.getDrupMenu().get(i1).getLabel() != null && string.equals(bean.getCname() + bean.getDrupMenu().get(i1).getLabel())) {
                        selects.add(String.valueOf(i1));
                        // indexOf turns the menu index back into a label position; with [0, 2, 3],
                        // menu 3 gives 2.
                        seInt.add(menuIndexes.indexOf(i1));
                    }
                    // Replaces duppos with the matches found so far; when nothing is saved at all,
                    // duppos is left unchanged.
                    bean.setDuppos(selects);

                }
            }
            if (seInt.size() > 0) {
                labels.setSelects(seInt);
                getDataList().get(position);
            }
        }

        labels.setOnLabelSelectChangeListener((label, data, isSelect, position1) -> {
            List<String> duppos = new ArrayList<>();
            // position1 is a label position, converted so duppos and the saved string refer to the
            // menu entry.
            int menuPos = menuIndexes.get(position1);
            if (isSelect) {
                // Reuses the bean's existing list so earlier choices in the row are kept.
                if (bean.getDuppos() != null) {
                    duppos = bean.getDuppos();
                }
                duppos.add(String.valueOf(menuPos));
                bean.setDuppos(duppos);
                PutcheckUtil.save(bean.getCname() + bean.getDrupMenu().get(menuPos).getLabel());
            } else {
                // Relies on duppos having been set by an earlier select or restore.
                duppos = bean.getDuppos();
                if (duppos.size() > 0) {
                    // The argument is a String, so this is remove(Object). It drops the first
                    // equal index entry, not the element at menuPos.
                    duppos.remove(menuPos + "");
                }
                PutcheckUtil.delte(bean.getCname() + bean.getDrupMenu().get(menuPos).getLabel());
            }
        });
        // Rows always start checked, which collapses the labels.
        cb_more.setChecked(true);

    }

    /**
     * Returns true when both lists have equal size and every old label occurs in the new list;
     * repeated labels are not counted separately.
     */
    private boolean checkDiffrent(List<String> labels, List<String> newLabes) {
        if (labels.size() == newLabes.size()) {
            for (String s : labels) {
                if (!newLabes.contains(s)) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
