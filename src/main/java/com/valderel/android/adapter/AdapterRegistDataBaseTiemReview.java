/*
 * Shows one item_review row per map of status strings and ticks three checkboxes from the keys
 * status1, status2 and status3. Each key is handled on its own. A present value checks its box and
 * becomes its label. The box is unchecked again when the value is longer than three characters and
 * contains 未启动.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;

import java.util.Map;

public class AdapterRegistDataBaseTiemReview extends ListBaseAdapter<Map<String,String>> {
    public AdapterRegistDataBaseTiemReview(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_review;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        Map<String,String> item = getDataList().get(position);

        CheckBox cb_status1 = (CheckBox)holder.getView(R.id.rb_status1);
        CheckBox cb_status2 = (CheckBox)holder.getView(R.id.rb_status2);
        CheckBox cb_status3 = (CheckBox)holder.getView(R.id.rb_status3);
        // A missing status1 unchecks the box. An empty status1 also unchecks it and leaves its
        // label unchanged. A value that is exactly 未启动 has length three, so it stays checked.
        if (item.get("status1")!=null){
            if (item.get("status1").equals("")){
                cb_status1.setChecked(false);
            }else{
                cb_status1.setChecked(true);
                cb_status1.setText(item.get("status1"));
                if (item.get("status1").length()>3){
                    if (item.get("status1").indexOf("未启动")!=-1){
                        cb_status1.setChecked(false);
                    }
                }

            }
        }else{
            cb_status1.setChecked(false);
        }
        // status2 and status3 have no empty-string case, so an empty value checks the box and sets
        // an empty label.
        if (item.get("status2")!=null){
           cb_status2.setChecked(true);
            cb_status2.setText(item.get("status2"));
            if (item.get("status2").length()>3){
                if (item.get("status2").indexOf("未启动")!=-1){
                    cb_status2.setChecked(false);
                }
            }

        }else{
            cb_status2.setChecked(false);
        }
        if (item.get("status3")!=null){
            cb_status3.setChecked(true);
            cb_status3.setText(item.get("status3"));
            if (item.get("status3").length()>3){
                if (item.get("status3").indexOf("未启动")!=-1){
                    cb_status3.setChecked(false);
                }
            }

        }else{
            cb_status3.setChecked(false);
        }
    }
}
