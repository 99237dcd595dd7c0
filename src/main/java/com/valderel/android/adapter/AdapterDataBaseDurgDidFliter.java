/*
 * Binds filter rows for a drug list, each showing a title, a single-select group of labels built
 * from its menu keys and a more/less checkbox. Row 0 holds the guige choice and row 1 the bzguige
 * choice; picking in row 0 rebuilds row 1 from the list stored under the SharePrenceHelper key
 * "windb_filter", keeping only entries whose guige matches the pick. Each choice is saved through
 * PutcheckUtil as title plus key, and each bind reselects labels from those saved strings so
 * choices survive rebinding. Callers read the results through the three getters.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.FilterListBean;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.PutcheckUtil;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.MultiLineLabelsView;

import java.util.ArrayList;

public class AdapterDataBaseDurgDidFliter extends ListBaseAdapter<FilterListBean> {

    /**
     * Key chosen in row 0, filled on bind from saved strings or on select, and set to null when it
     * is deselected.
     */
    private String guige;
    /**
     * Key and baozhuanguige2 value chosen in row 1; both become null whenever row 0 changes or the
     * leading "全部" entry of row 1 is picked.
     */
    private String bzguige;
    private String bzguigeUrl;
    /**
     * Every candidate for row 1, parsed once in the constructor; if the stored JSON fails to parse
     * it stays empty, and a row 0 pick then leaves row 1 with only the leading "全部" entry.
     */
    private ArrayList<FilterListBean.DrupMenuBean> arraySecList = new ArrayList<>();
    public AdapterDataBaseDurgDidFliter(Context context) {
        super(context);
        try {
            arraySecList.addAll(JsonUtils.jsonToArray(SharePrenceHelper.getStringData("windb_filter"), FilterListBean.DrupMenuBean.class));
            LogUtil.e("--json-"+arraySecList.size());
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }

    }



    @Override
    public int getLayoutId() {
        return R.layout.item_database_srceen;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final FilterListBean bean = getDataList().get(position);
        LinearLayout liner = holder.getView(R.id.database_liner);
        TextView tv_name = holder.getView(R.id.tv_name);
        MultiLineLabelsView labels = holder.getView(R.id.labels);
        // The old listener is removed before labels and selections are restored, so the restore
        // below cannot run the save and delete logic.
        labels.setOnLabelSelectChangeListener(null);
        labels.setSelectType(MultiLineLabelsView.SelectType.SINGLE_IRREVOCABLY);
        CheckBox cb_more = holder.getView(R.id.cb_more);
        ArrayList<String> strings = new ArrayList<>();
        // Only non-empty keys become labels; label positions match menu indexes only while every
        // key is non-empty, and the listener below uses the label position as the menu index.
        for (FilterListBean.DrupMenuBean drupMenuBean : bean.getDrupMenu()) {
            if (drupMenuBean.getKey() != null && !drupMenuBean.getKey().isEmpty()) {
                strings.add(drupMenuBean.getKey());
            }

        }
        // Checked means shrunk: the labels collapse and the box text changes to offer expanding
        // again.
        cb_more.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                labels.setmShrink(true);
                cb_more.setText("更多");
            } else {
                labels.setmShrink(false);
                cb_more.setText("收起");
            }

        });

        // A row with no usable keys is hidden entirely.
        if (strings.size() == 0) {
            liner.setVisibility(View.GONE);
            labels.setVisibility(View.GONE);
        } else {
            liner.setVisibility(View.VISIBLE);
            labels.setVisibility(View.VISIBLE);
        }

        tv_name.setText(bean.getCname());
        // The labels view reports whether its content needs a toggle, and the checkbox is shown
        // only when it does.
        labels.setOnIsShow(b -> {
            if (b) {
                cb_more.setVisibility(View.VISIBLE);
            } else {
                cb_more.setVisibility(View.GONE);
            }
        });
        labels.setLabels(strings);

        // Restores choices: a saved string matches when it equals Cname plus a key, e.g. Cname "A"
        // and key "10mg" match "A10mg". Row 0 refills guige; any other row refills bzguige and
        // bzguigeUrl.
        if (PutcheckUtil.getList().size() > 0) {
            for (int i = 0; i < PutcheckUtil.getList().size(); i++) {
                String string = PutcheckUtil.getList().get(i);
                LogUtil.e("--string1--->" + string);
                for (int i1 = 0; i1 < bean.getDrupMenu().size(); i1++) {
                    if (string.equals(bean.getCname() + bean.getDrupMenu().get(i1).getKey())) {
                        labels.setSelects(i1);
                        if (position == 0) {
                            guige = bean.getDrupMenu().get(i1).getKey();
                        } else {
                            bzguige = bean.getDrupMenu().get(i1).getKey();
                            bzguigeUrl = bean.getDrupMenu().get(i1).getBaozhuanguige2();
                        }

                    }

                }
            }
        }

        labels.setOnLabelSelectChangeListener((label, data, isSelect, position1) -> {
            if (isSelect) {

                // A pick in row 0 replaces row 1 with a new bean whose menu is a "全部" entry
                // followed by every arraySecList item whose guige equals the pick; all saved
                // strings are cleared and the old bzguige values dropped.
                if (position == 0) {
                    guige = bean.getDrupMenu().get(position1).getKey();
                    ArrayList<FilterListBean.DrupMenuBean> objects = new ArrayList<>();
                    for (int i = 0; i < arraySecList.size(); i++) {
                        try {
                            if(arraySecList.get(i).getGuige()!=null) {
                                if (arraySecList.get(i).getGuige().equals(guige)) {
                                    LogUtil.e("--data--->" + arraySecList.get(i).getKey());
                                    objects.add(arraySecList.get(i));
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    PutcheckUtil.delteall();
                    // Assumes row 1 exists; with fewer than two rows remove(1) throws
                    // IndexOutOfBoundsException.
                    getDataList().remove(1);
                    FilterListBean newBean = new FilterListBean();
                    FilterListBean.DrupMenuBean drupMenuBean =new FilterListBean.DrupMenuBean();
                    drupMenuBean.setKey("全部");
                    objects.add(0,drupMenuBean);
                    newBean.setDrupMenu(objects);
                    newBean.setCname("规格（带包装转换比）");
                    newBean.setName("bzguige");
                    getDataList().add(1, newBean);
                    notifyItemChanged(1);
                    this.bzguige = null;
                    this.bzguigeUrl = null;

                } else {
                    // The previous row-1 pick is deleted from the saved strings under the fixed
                    // row-1 title before the new one is recorded.
                    if (this.bzguige != null) {

                        PutcheckUtil.delte("规格（带包装转换比）" + this.bzguige);
                    }
                    // Index 0 is the "全部" entry, which means no packaging choice.
                    if (position1 == 0) {
                        this.bzguige = null;
                        this.bzguigeUrl = null;
                    } else {
                        this.bzguige = bean.getDrupMenu().get(position1).getKey();
                        this.bzguigeUrl = bean.getDrupMenu().get(position1).getBaozhuanguige2();
                    }
                }
                // Runs after the branch, so a row 0 pick is stored after delteall emptied the
                // saved list.
                PutcheckUtil.save(bean.getCname() + bean.getDrupMenu().get(position1).getKey());
            } else {

                // Deselecting in row 0 puts back a row 1 holding the full arraySecList, as a bean
                // with no Cname set.
                if (position == 0) {
                    guige = null;
                    getDataList().remove(1);
                    FilterListBean newBean = new FilterListBean();
                    newBean.setDrupMenu(arraySecList);
                    getDataList().add(1, newBean);
                    notifyItemChanged(1);
                    PutcheckUtil.delte(bean.getCname() + bean.getDrupMenu().get(position1).getKey());
                } else {
                    this.bzguige = null;
                    this.bzguigeUrl = null;
                }
                PutcheckUtil.delte(bean.getCname() + bean.getDrupMenu().get(position1).getKey());
            }
        });
        // The toggle starts checked, meaning collapsed, whenever it is visible at this point.
        if(cb_more.getVisibility()==View.VISIBLE){
            cb_more.setChecked(true);
        }

    }

    /**
     * Returns null until a label in row 0 is chosen or restored.
     */
    public String getStringGuige() {
        return guige;
    }
    public String getStringBzGuige() {
        return bzguige;
    }
    public String getStringBzGuigeUrl() {
        return bzguigeUrl;
    }
}
