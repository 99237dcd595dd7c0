/*
 * Feeds sectioned timeline entries to a BaseSectionQuickAdapter, which calls convertHead for
 * header sections and convert for content sections. A header row shows the section's header text
 * in tv_name. A content row carries a map of status strings that ticks three checkboxes, using the
 * same rules as the review list adapter.
 */
package com.valderel.android.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderel.android.R;
import com.valderel.android.ui.danbiao_databse.new_db_detail.regist_db_timeline.RegisterTimeLineSection;

import java.util.List;
import java.util.Map;

public class AdapterRegistDataBaseZhuanYe extends BaseSectionQuickAdapter<RegisterTimeLineSection, BaseViewHolder> {
    /**
     * layoutResId inflates content rows and sectionHeadResId inflates header rows. data is the
     * list of RegisterTimeLineSection items to show.
     */
    public AdapterRegistDataBaseZhuanYe(int layoutResId, int sectionHeadResId, List<RegisterTimeLineSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RegisterTimeLineSection item) {
        CheckBox cb_status1 = (CheckBox)holder.getView(R.id.rb_status1);
        CheckBox cb_status2 = (CheckBox)holder.getView(R.id.rb_status2);
        CheckBox cb_status3 = (CheckBox)holder.getView(R.id.rb_status3);
        Map<String,String> content = null;
        // Only a content payload that is a Map gets bound; any other payload binds nothing.
        if (item.t instanceof Map){
            content = (Map<String, String>) item.t;
            // A null or empty status1 unchecks the box. Any other value checks the box and becomes
            // its label, unless it is longer than three characters and contains 未启动, in which case
            // the box is unchecked.
            if (content.get("status1")!=null){
                if (content.get("status1").equals("")){
                    cb_status1.setChecked(false);
                }else{
                    cb_status1.setChecked(true);
                    cb_status1.setText(content.get("status1"));
                    if (content.get("status1").length()>3){
                        if (content.get("status1").indexOf("未启动")!=-1){
                            cb_status1.setChecked(false);
                        }
                    }

                }
            }else{
                cb_status1.setChecked(false);
            }
            // status2 and status3 have no empty-string case: an empty value checks the box and
            // gives it an empty label.
            if (content.get("status2")!=null){
                cb_status2.setChecked(true);
                cb_status2.setText(content.get("status2"));
                if (content.get("status2").length()>3){
                    if (content.get("status2").indexOf("未启动")!=-1){
                        cb_status2.setChecked(false);
                    }
                }

            }else{
                cb_status2.setChecked(false);
            }
            if (content.get("status3")!=null){
                cb_status3.setChecked(true);
                cb_status3.setText(content.get("status3"));
                if (content.get("status3").length()>3){
                    if (content.get("status3").indexOf("未启动")!=-1){
                        cb_status3.setChecked(false);
                    }
                }

            }else{
                cb_status3.setChecked(false);
            }
        }
    }
    @Override
    protected void convertHead(BaseViewHolder helper, RegisterTimeLineSection item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(item.header);

    }
}
