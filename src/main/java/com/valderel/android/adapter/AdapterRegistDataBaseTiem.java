/*
 * Renders a vertical timeline of registration records as a multi-type RecyclerView list.
 * setDataList first marks every record with a hasTime flag and then hands the list to the base
 * adapter. onBindItemHolder hides the bottom connector near the end of the list and dispatches on
 * the item type to one of six bind methods. Bind levels one to four colour the connector above a
 * row's dot from the previous row's flag and the connector below from the row's own flag, so the
 * flags must be set before any row is bound. Level two and three rows rebuild nested lists for
 * their sub-items on every bind.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.base.BaseMultiAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.RegistDataBaseTimeModel;
import com.valderel.android.ui.danbiao_databse.new_db_detail.regist_db_timeline.RegisterTimeLineSection;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class AdapterRegistDataBaseTiem extends BaseMultiAdapter<RegistDataBaseTimeModel.DataBean.Res> {
    /**
     * Item-type values that select both the layout registered in the constructor and the bind
     * method chosen in onBindItemHolder; a row whose type matches none of these gets only the
     * bottom-connector handling.
     */
    public static final int TYPE_LEVEL_ZERO = 0;
    public static final int TYPE_LEVEL_ONE = 1;
    public static final int TYPE_LEVEL_TOW = 2;
    public static final int TYPE_LEVEL_THREE = 3;
    public static final int TYPE_LEVEL_FOUR = 4;
    public static final int TYPE_LEVEL_FIVE = 5;

    /**
     * Registers one layout per type; each layout must contain the view ids that the matching bind
     * method looks up.
     */
    public AdapterRegistDataBaseTiem(Context mContext) {
        super(mContext);
        addItemType(TYPE_LEVEL_ZERO, R.layout.item_database_time__lvl);
        addItemType(TYPE_LEVEL_ONE, R.layout.item_database_time_lvl1);
        addItemType(TYPE_LEVEL_TOW, R.layout.item_database_time_lvl2);
        addItemType(TYPE_LEVEL_THREE, R.layout.item_database_time_lvl3);
        addItemType(TYPE_LEVEL_FOUR, R.layout.item_database_time_lvl4);
        addItemType(TYPE_LEVEL_FIVE, R.layout.item_database_time_lvl5);
    }

    @Override
    public void setDataList(Collection<RegistDataBaseTimeModel.DataBean.Res> list) {
        // Sets hasTime in place on each record before the base adapter stores the list; the bind
        // methods only read the flag. The list and each record's getDrupMenu() must be non-null,
        // since both are dereferenced without checks.
        for (RegistDataBaseTimeModel.DataBean.Res res : list) {
            // A row counts as timed when its date is non-null, not "" and not "0", or when is_lamp
            // is 1; for example date "0" with is_lamp 1 gives true, and date "0" with is_lamp 0
            // gives false.
            if ((res.getDrupMenu().getDate() != null && !res.getDrupMenu().getDate().equals("") && !res.getDrupMenu().getDate().equals("0")) || res.getDrupMenu().getIs_lamp() == 1) {
                res.setHasTime(true);
            } else {
                res.setHasTime(false);
            }
            // This check runs after the first one, so a "parent" node is always timed even when
            // the first test set false; with date null, is_lamp 0 and node_type "parent" the
            // result is true.
            if (res.getDrupMenu().getNode_type() != null && res.getDrupMenu().getNode_type().equals("parent")) {
                res.setHasTime(true);
            }
        }
        // Passed on only after every flag is set, so any bind that follows reads final values for
        // both the current and the previous row.
        super.setDataList(list);
    }
    @Override
    public void onBindItemHolder(SuperViewHolder helper, int position) {
        RegistDataBaseTimeModel.DataBean.Res item = getDataList().get(position);
        // Not every layout is shown to contain view_bottom, so the connector below is touched only
        // when the view exists.
        if (helper.getView(R.id.view_bottom) != null) {
            // The last row has nothing below it, so its bottom connector is hidden; every other
            // row resets it to visible, because holders are recycled.
            if (position == getDataList().size() - 1) {//最后一条的一个灰色view隐藏
                helper.getView(R.id.view_bottom).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
            }
        }

        // On the second-to-last row the bottom connector is also hidden when the last row is named
        // "jielun". With five rows, position 3 looks at position 4. This check runs after the
        // visibility reset above, so it overrides it.
        if (position == getDataList().size() - 2) {//是结论之前view隐藏
            RegistDataBaseTimeModel.DataBean.Res res = getDataList().get(position + 1);
            if (res != null && res.getName().equals("jielun")) {
                if (helper.getView(R.id.view_bottom) != null) {
                    helper.getView(R.id.view_bottom).setVisibility(View.GONE);
                }
            }
        }

        // The type is read from each record, not from the position, so rows of different levels
        // can be interleaved in any order.
        switch (item.getItemType()) {
            case TYPE_LEVEL_ZERO://基本状态列表
                bindLevel0Item(helper, position, item);
                break;
            case TYPE_LEVEL_ONE://药物名称、yjid、规格列表
                bindLevel1Item(helper, position, item);
                break;
            case TYPE_LEVEL_TOW://注册分类、处方剂型、序号列表
                bindLevel2Item(helper, position, item);
                break;
            case TYPE_LEVEL_THREE://审批二级表头列表
                bindLevel3Item(helper, position, item);
                break;
            case TYPE_LEVEL_FOUR://单独字段列表
                bindLevel4Item(helper, position, item);
                break;
            case TYPE_LEVEL_FIVE://结论
                bindLevel5Item(helper, position, item);
                break;
        }
    }

    /**
     * 结论
     */

    private void bindLevel5Item(SuperViewHolder helper, int position, RegistDataBaseTimeModel.DataBean.Res item) {
        // A conclusion row shows only the appended conclusion text; when the append or its text is
        // missing, the text is cleared so a recycled view does not keep an old conclusion.
        TextView tv_name = helper.getView(R.id.tv_name);
         if(item.getDrupMenu().getDrupMenuAppend()!=null&&item.getDrupMenu().getDrupMenuAppend().getJielun()!=null){
            tv_name.setText(item.getDrupMenu().getDrupMenuAppend().getJielun());
        }else{
            tv_name.setText("");
        }

    }

    /**
     * 注册单独字段item
     *
     */

    private void bindLevel4Item(SuperViewHolder helper, int position, RegistDataBaseTimeModel.DataBean.Res item) {
        // Binds a single-field row whose extra description depends on the record name; the
        // timeline dot and connectors follow the same rules as levels one to three.
        TextView item_timeline_time = helper.getView(R.id.item_timeline_time);
        TextView tv_label = helper.getView(R.id.tv_label);
        TextView tv_time = helper.getView(R.id.tv_des);
        View view_line = helper.getView(R.id.view_line);
        View view_bottom = helper.getView(R.id.view_bottom);
        // The description starts hidden and is shown only when one of the name branches below
        // actually produces text; this also clears the state left by a recycled holder.
        tv_time.setVisibility(View.GONE);
        BGAImageView item_timeline_icon_bg = helper.getView(R.id.item_timeline_icon_bg);
        tv_label.setText(item.getDrupMenu().getLabel());
        if(item.getName().equals("remarks")) {
            // For "remarks", type 1 shows a prefixed reason only when the remarks text is
            // non-empty, and type 2 shows the note's date and remarks joined with no separator
            // inside parentheses. For example, date "D" and remarks "R" give "(DR)". Any other
            // type leaves the description hidden.
            if (item.getDrupMenu().getType() == 1) {
                if(item.getDrupMenu().getDrupMenuAppend()!=null&&item.getDrupMenu().getDrupMenuAppend().getRemarks()!=null&&!item.getDrupMenu().getDrupMenuAppend().getRemarks().equals("")) {
                    tv_time.setText("纳入理由："+item.getDrupMenu().getDrupMenuAppend().getRemarks());
                    tv_time.setVisibility(View.VISIBLE);
                }
            } else if (item.getDrupMenu().getType() == 2) {
                if(item.getDrupMenu().getDrupMenuAppend()!=null&&item.getDrupMenu().getDrupMenuAppend().getBeizhu()!=null&&item.getDrupMenu().getDrupMenuAppend().getBeizhu().getDate()!=null&&item.getDrupMenu().getDrupMenuAppend().getBeizhu().getRemarks()!=null){
                    tv_time.setText("("+item.getDrupMenu().getDrupMenuAppend().getBeizhu().getDate()+
                            item.getDrupMenu().getDrupMenuAppend().getBeizhu().getRemarks()+")");
                    tv_time.setVisibility(View.VISIBLE);
                }

            }


        }else if(item.getName().equals("cfda_youjidate")){
            if(item.getDrupMenu().getYoujiAppend()!=null){
                StringBuilder stringBuilder = new StringBuilder();
                // Joins each entry that has both a name and a date as "name date". A newline
                // follows every kept entry except one at the last index. Entries with a null name
                // or date are skipped.
                for(int index=0;index<item.getDrupMenu().getYoujiAppend().size();index++){
                    RegistDataBaseTimeModel.DataBean.Res.DrupMenuBean.YoujiAppend youjiAppendBean = item.getDrupMenu().getYoujiAppend().get(index);
                    if(youjiAppendBean.getDate()!=null&&youjiAppendBean.getName()!=null){
                        if(index==item.getDrupMenu().getYoujiAppend().size()-1){
                            stringBuilder.append(youjiAppendBean.getName());
                            stringBuilder.append(" ");
                            stringBuilder.append(youjiAppendBean.getDate());
                        }else{
                            stringBuilder.append(youjiAppendBean.getName());
                            stringBuilder.append(" ");
                            stringBuilder.append(youjiAppendBean.getDate());
                            stringBuilder.append("\n");
                        }
                    }
                }
                // Shown only when at least one entry was appended; an empty or all-skipped list
                // leaves the description hidden.
                if(stringBuilder.toString().length()>0){
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(stringBuilder.toString());
                }
            }
        }
        // The first row has no row above it, so its upper connector is hidden.
        if (position == 0) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        boolean beforeHasTimeline = false;//前面是否有时间轴
        boolean hasTimeline = item.isHasTime();//是否显示时间轴
        // The previous row's flag decides the colour of this row's upper connector; for position 0
        // it stays false.
        if (position != 0) {
            RegistDataBaseTimeModel.DataBean.Res beforeItem = getDataList().get(position - 1);
            beforeHasTimeline = beforeItem.isHasTime();//是否显示时间轴
        }
        // A timed row gets the filled dot and its date in the badge. An untimed row gets the grey
        // dot and a run of spaces on white in place of the date, which also overwrites any date a
        // recycled view held.
        if (hasTimeline) {
            item_timeline_icon_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circlue_shape));
            item_timeline_time.setText(item.getDrupMenu().getDate());
            item_timeline_time.setBackground(mContext.getResources().getDrawable(R.drawable.icon_time_background));
        } else {
            item_timeline_time.setText("          ");
            item_timeline_time.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            item_timeline_icon_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_shape_c6));
        }
       // The connector above takes the main colour only when the previous row is timed, and the
       // connector below only when this row is timed. For example, an untimed row after a timed
       // one gets a main-colour line above and a grey line below.
       view_line.setBackgroundColor(beforeHasTimeline ? mContext.getResources().getColor(R.color.maintain_color) : mContext.getResources().getColor(R.color.c_c6));//前一个是否有时间轴
        view_bottom.setBackgroundColor(hasTimeline ? mContext.getResources().getColor(R.color.maintain_color) : mContext.getResources().getColor(R.color.c_c6));
    }



    /**
     * Binds a status row. Unlike the other levels, its dot icon is fixed, its date badge is
     * decided from the date alone rather than from hasTime, and its bottom connector is always the
     * main colour.
     */
    private void bindLevel0Item(SuperViewHolder helper, int position, RegistDataBaseTimeModel.DataBean.Res item) {
        View view_line = helper.getView(R.id.view_line);
        TextView item_timeline_time = helper.getView(R.id.item_timeline_time);
        final TextView tv_status_name = helper.getView(R.id.tv_status_name);
        final TextView time = helper.getView(R.id.tv_time);
        View view_bottom = helper.getView(R.id.view_bottom);
        BGAImageView item_timeline_icon_bg = helper.getView(R.id.item_timeline_icon_bg);
        boolean hasTimeline = item.isHasTime();//是否显示时间轴
        boolean beforeHasTimeline = false;//前面是否有时间轴
        if (position != 0) {
            RegistDataBaseTimeModel.DataBean.Res beforeItem = getDataList().get(position - 1);
            beforeHasTimeline = beforeItem.isHasTime();//是否显示时间轴
        }
        // The separate time text is shown only for a non-null value that is neither "" nor "0";
        // otherwise it is hidden.
        if(item.getDrupMenu().getTime()!=null&&!item.getDrupMenu().getTime().equals("")&&!item.getDrupMenu().getTime().equals("0")){
            time.setText(item.getDrupMenu().getTime());
            time.setVisibility(View.VISIBLE);
        }else{
            time.setVisibility(View.GONE);
        }
        tv_status_name.setText(item.getDrupMenu().getLabel());
        if (position == 0) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        item_timeline_icon_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_circle_list));
        // Same date test as in setDataList, but without the is_lamp and "parent" cases. A "parent"
        // row with no date is therefore timed for the row below it, yet shows a blank badge
        // itself.
        if(item.getDrupMenu().getDate()!=null&&!item.getDrupMenu().getDate().equals("")&&!item.getDrupMenu().getDate().equals("0")){
            item_timeline_time.setText(item.getDrupMenu().getDate());
          item_timeline_time.setBackground(mContext.getResources().getDrawable(R.drawable.icon_time_background));
        }else{
            item_timeline_time.setText("          ");
            item_timeline_time.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // The upper connector still follows the previous row's flag, as in the other levels.
        view_line.setBackgroundColor(beforeHasTimeline ? mContext.getResources().getColor(R.color.maintain_color) : mContext.getResources().getColor(R.color.c_c6));//前一个是否有时间轴
        view_bottom.setBackgroundColor(mContext.getResources().getColor(R.color.maintain_color)); //灰色的底边栏颜色
    }

    /**
     * 药名、yjid、规格
     */
    private void bindLevel1Item(SuperViewHolder helper, int position, RegistDataBaseTimeModel.DataBean.Res item) {
        // Binds a name/id/spec row. Its time text, connectors and dot follow the shared rules;
        // only the date badge can carry an extra tag line.
        TextView item_timeline_time = helper.getView(R.id.item_timeline_time);
        TextView tv_label = helper.getView(R.id.tv_label);
        final TextView time = helper.getView(R.id.tv_time);
        View view_line = helper.getView(R.id.view_line);
        View view_bottom = helper.getView(R.id.view_bottom);
        BGAImageView item_timeline_icon_bg = helper.getView(R.id.item_timeline_icon_bg);
        if(item.getDrupMenu().getTime()!=null&&!item.getDrupMenu().getTime().equals("")&&!item.getDrupMenu().getTime().equals("0")){
            time.setText(item.getDrupMenu().getTime());
            time.setVisibility(View.VISIBLE);
        }else{
            time.setVisibility(View.GONE);
        }
        tv_label.setText(item.getDrupMenu().getLabel());
        if (position == 0) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        boolean beforeHasTimeline = false;//前面是否有时间轴
        boolean hasTimeline = item.isHasTime();//是否显示时间轴
        if (position != 0) {
            RegistDataBaseTimeModel.DataBean.Res beforeItem = getDataList().get(position - 1);
            beforeHasTimeline = beforeItem.isHasTime();//是否显示时间轴
        }
        // When timed, a non-blank tag is appended on a second line of the badge. A null date
        // becomes "", so date "D" with tag "T" gives "D\nT", date null gives "\nT", and a blank or
        // whitespace tag leaves only the date.
        if (hasTimeline) {
            String timeStr = item.getDrupMenu().getDate();
            String tag  = item.getDrupMenu().getTag();
            if(tag!=null&&!tag.trim().equals("")){
                timeStr = (timeStr!=null?timeStr:"")+"\n"+tag;
            }
            item_timeline_icon_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circlue_shape));
            item_timeline_time.setText(timeStr);
            item_timeline_time.setBackground(mContext.getResources().getDrawable(R.drawable.icon_time_background));
        } else {
            item_timeline_time.setText("          ");
            item_timeline_time.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            item_timeline_icon_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_shape_c6));
        }
       view_line.setBackgroundColor(beforeHasTimeline ? mContext.getResources().getColor(R.color.maintain_color) : mContext.getResources().getColor(R.color.c_c6));//前一个是否有时间轴
        view_bottom.setBackgroundColor(hasTimeline ? mContext.getResources().getColor(R.color.maintain_color) : mContext.getResources().getColor(R.color.c_c6));//灰色的底边栏颜色
    }

    /**
     * 注册分类、处方剂型、序号列表   补充名称
     */

    private void bindLevel2Item(SuperViewHolder helper, int position, RegistDataBaseTimeModel.DataBean.Res item) {
        // Binds a category/dosage-form/serial-number row. Each optional field is shown only when
        // it has content, and the nested serial-number list is rebuilt on every bind.
        TextView item_timeline_time = helper.getView(R.id.item_timeline_time);
        TextView tv_label = helper.getView(R.id.tv_label);
        TextView tv_serial_number = helper.getView(R.id.tv_serial_number);
        LRecyclerView xuhao_list = helper.getView(R.id.xuhao_list);
        TextView tv_infoLabel = helper.getView(R.id.tv_infoLabel);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_list = helper.getView(R.id.tv_list);
        ImageView tv_status_icon = helper.getView(R.id.iv_status);
        View view_line = helper.getView(R.id.view_line);
        View view_bottom = helper.getView(R.id.view_bottom);
        BGAImageView item_timeline_icon_bg = helper.getView(R.id.item_timeline_icon_bg);
        LinearLayout xh_background = helper.getView(R.id.xh_background);
        // The status icon differs only for a record named "buchongmin"; every other name gets the
        // other icon.
        if(item.getName().equals("buchongmin")) {
            tv_status_icon.setImageResource(R.drawable.icon_supplement);
        }else{
            tv_status_icon.setImageResource(R.drawable.icon_new_supplement);
        }
        TextView tv_category = helper.getView(R.id.tv_category);
        tv_label.setText(item.getDrupMenu()
                .getLabel());
       // The serial-number container is shown and its nested list rebuilt only for a non-empty
       // list; otherwise the whole container is hidden.
       if(item.getDrupMenu().getXuhao()!=null&&item.getDrupMenu().getXuhao().size()>0) {
            xh_background.setVisibility(View.VISIBLE);
            reviewxhList(xuhao_list, item.getDrupMenu().getXuhao());
        }else{
           xh_background.setVisibility(View.GONE);
        }
        // A non-empty serial string is shown after a fixed label; a null or empty string hides the
        // view.
        if(item.getDrupMenu().getYzxpj_xuhao()!=null&&!item.getDrupMenu().getYzxpj_xuhao().equals("")){
            tv_serial_number.setText(new StringBuffer("序号： ").append(item.getDrupMenu().getYzxpj_xuhao()).toString());
            tv_serial_number.setVisibility(View.VISIBLE);
        }else{
            if((item.getDrupMenu().getXuhao()==null||item.getDrupMenu().getXuhao().size()==0)&&item.getDrupMenu().getYzxpj_xuhao()!=null&&item.getDrupMenu().getYzxpj_xuhao().equals("")) {

            }
            tv_serial_number.setVisibility(View.GONE);
        }
        tv_infoLabel.setText(item.getDrupMenu().getInfoLabel());
           // This field and the two below each use the same rule: set the text and show the view
           // when the value is non-null and non-empty, otherwise hide it, so recycled rows do not
           // show stale values.
           if(item.getDrupMenu().getPingshenzhuangtai()!=null&&!item.getDrupMenu().getPingshenzhuangtai().equals("")){
            tv_status.setText(item.getDrupMenu().getPingshenzhuangtai());
            tv_status.setVisibility(View.VISIBLE);
        }else {
            tv_status.setVisibility(View.GONE);
        }
        if(item.getDrupMenu().getShenpingrenwufenlei()!=null&&!item.getDrupMenu().getShenpingrenwufenlei().equals("")){
            tv_list.setText(item.getDrupMenu().getShenpingrenwufenlei());
            tv_list.setVisibility(View.VISIBLE);
        }else{
            tv_list.setVisibility(View.GONE);
        }
        if(item.getDrupMenu().getGongshileibie()!=null&&!item.getDrupMenu().getGongshileibie().equals("")){
            tv_category.setText(item.getDrupMenu().getGongshileibie());
            tv_category.setVisibility(View.VISIBLE);
        }else{
            tv_category.setVisibility(View.GONE);
        }
        // From here the connector, dot and badge logic repeats that of levels one and four.
        if (position == 0) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        boolean beforeHasTimeline = false;//前面是否有时间轴
        boolean hasTimeline = item.isHasTime();
        if (position != 0) {
            RegistDataBaseTimeModel.DataBean.Res beforeItem = getDataList().get(position - 1);
            beforeHasTimeline = beforeItem.isHasTime();//是否显示时间轴
        }

        if (hasTimeline) {
            item_timeline_icon_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circlue_shape));
            item_timeline_time.setText(item.getDrupMenu().getDate());
           item_timeline_time.setBackground(mContext.getResources().getDrawable(R.drawable.icon_time_background));
        } else {
            item_timeline_time.setText("          ");
            item_timeline_time.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            item_timeline_icon_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_shape_c6));
        }
        view_line.setBackgroundColor(beforeHasTimeline ? mContext.getResources().getColor(R.color.maintain_color) : mContext.getResources().getColor(R.color.c_c6));//前一个是否有时间轴
        view_bottom.setBackgroundColor(hasTimeline ? mContext.getResources().getColor(R.color.maintain_color) : mContext.getResources().getColor(R.color.c_c6));
    }

    /**
     * 补充名称显示
     */
    private void reviewxhList(LRecyclerView reviewxhList, List<RegistDataBaseTimeModel.DataBean.Res.DrupMenuBean.XuHaoBean> xuhao) {
        // A new adapter is created on every bind, while the divider is added only when the view
        // has none, so a reused view does not stack dividers.
        AdapterRegisterXhReview adapter = new AdapterRegisterXhReview(mContext);
        if (reviewxhList.getItemDecorationCount() == 0)
        reviewxhList.addItemDecoration(new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.height_5)
                .setColorResource(R.color.bg_second)
                .build());
        reviewxhList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setDataList(xuhao);
        reviewxhList.setAdapter(new LRecyclerViewAdapter(adapter));
        // Pull-to-refresh and load-more are switched off, because the nested list shows only the
        // data passed in.
        reviewxhList.setPullRefreshEnabled(false);
        reviewxhList.setLoadMoreEnabled(false);
    }

    /**
     * 审批三级表头及备注
     */

    private void bindLevel3Item(SuperViewHolder helper, int position, RegistDataBaseTimeModel.DataBean.Res item) {
        // Binds an approval header row. Its label comes from either of two sources, it can hold a
        // nested section list and a remarks list, and it applies an extra date check after the
        // shared timeline styling.
        TextView item_timeline_time = helper.getView(R.id.item_timeline_time);
        TextView tv_label = helper.getView(R.id.tv_label);
        RecyclerView rec_list = helper.getView(R.id.rec_list);
        LRecyclerView remarksList = helper.getView(R.id.rec_remarks);
        LinearLayout line_remark = helper.getView(R.id.line_remark);
        View view_line = helper.getView(R.id.view_line);
        View view_bottom = helper.getView(R.id.view_bottom);
        BGAImageView item_timeline_icon_bg = helper.getView(R.id.item_timeline_icon_bg);

        TextView time = helper.getView(R.id.tv_time);
        // Time text follows the same non-empty, not-"0" rule as levels zero and one.
        if(item.getDrupMenu().getTime()!=null&&!item.getDrupMenu().getTime().equals("")&&!item.getDrupMenu().getTime().equals("0")){
            time.setText(item.getDrupMenu()
                    .getTime());
            time.setVisibility(View.VISIBLE);
        }else{
            time.setVisibility(View.GONE);
        }

        // The label comes from the append's header when there is an append, otherwise from the
        // xinbao header; when both are null the label is not set and keeps its current text.
        if (item.getAppend() != null) {
            tv_label.setText(item.getAppend().getPingshenMin().getLabel());
        } else if(item.getXinbao()!=null){
            tv_label.setText(item.getXinbao().getPingshenMin().getLabel());
        }

        if (position == 0) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        boolean hasTimeline = item.isHasTime();
        boolean beforeHasTimeline = false;//前面是否有时间轴
        if (position != 0) {
            RegistDataBaseTimeModel.DataBean.Res beforeItem = getDataList().get(position - 1);
            beforeHasTimeline = beforeItem.isHasTime();//前面是否有时间轴
        }
        if (hasTimeline) {
            item_timeline_icon_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circlue_shape));
            item_timeline_time.setText(item.getDrupMenu().getDate());
            item_timeline_time.setBackground(mContext.getResources().getDrawable(R.drawable.icon_time_background));
        } else {
            item_timeline_time.setText("          ");
            item_timeline_time.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            item_timeline_icon_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_shape_c6));
        }
        view_line.setBackgroundColor(beforeHasTimeline ? mContext.getResources().getColor(R.color.maintain_color) : mContext.getResources().getColor(R.color.c_c6));//前一个是否有时间轴
        view_bottom.setBackgroundColor(hasTimeline ? mContext.getResources().getColor(R.color.maintain_color) : mContext.getResources().getColor(R.color.c_c6));

        // Runs after the timeline styling and overrides only the badge. A timed row, for example
        // is_lamp 1 with date "", keeps its filled dot but shows a blank badge. Only null or ""
        // are tested here, not "0".
        if(item.getDrupMenu().getDate()==null||item.getDrupMenu().getDate().equals("")) {
            item_timeline_time.setText("          ");
            item_timeline_time.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // With section data a nested list is built; without it the adapter is set to null, so a
        // recycled view drops the previous row's sections.
        if(item.getAppend()!=null&&item.getAppend().getSectionData()!=null&&item.getAppend().getSectionData().size()>0){
            zhuanyeList(rec_list,item.getAppend().getSectionData());
        }else{
            rec_list.setAdapter(null);
        }
       // Remarks from the append take precedence. The remarks container is shown whenever either
       // source has at least one remark, and hidden otherwise.
       if(item.getAppend()!=null&&item.getAppend().getBeizhu()!=null&&item.getAppend().getBeizhu().size()>0){
           remarkList(remarksList,item.getAppend().getBeizhu());
           line_remark.setVisibility(View.VISIBLE);
       }else if(item.getXinbao()!=null&&item.getXinbao().getBeizhu()!=null&&item.getXinbao().getBeizhu().size()>0){
           List<RegistDataBaseTimeModel.DataBean.Res.AppendBean.BeizhuBean> list = new ArrayList<>();
           try {
               // The xinbao remarks are converted into BeizhuBean objects by serialising them to
               // JSON and parsing them back, because remarkList takes that type. On a conversion
               // error the stack trace is printed, remarkList is not called, and the container is
               // still shown.
               list.addAll(JsonUtils.jsonToArray(JsonUtils.arrayToJson(item.getXinbao().getBeizhu()),RegistDataBaseTimeModel.DataBean.Res.AppendBean.BeizhuBean.class));
               remarkList(remarksList,list);
           } catch (JsonUtils.JsonException e) {
               e.printStackTrace();
           }
           line_remark.setVisibility(View.VISIBLE);
       }else{
           line_remark.setVisibility(View.GONE);
       }
    }

    /**
     * 审批备注
     *
     * @param reviewList1
     */
    private void reviewList(LRecyclerView reviewList1, ArrayList<Map<String, String>> arrayList) {
        // Fills a nested list of string maps through its own review adapter, with a white divider
        // of height_5 and paging gestures disabled.
        AdapterRegistDataBaseTiemReview adapter = new AdapterRegistDataBaseTiemReview(mContext);
        // 设置分割线
        reviewList1.addItemDecoration(new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.height_5)
                .setColorResource(R.color.white)
                .build());
        // 设置布局管理器
        reviewList1.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置适配器
        adapter.setDataList(arrayList);
        reviewList1.setAdapter(new LRecyclerViewAdapter(adapter));
        reviewList1.setPullRefreshEnabled(false);
        reviewList1.setLoadMoreEnabled(false);
    }


    /**
     * 专业列表
     */

    private void zhuanyeList(RecyclerView zhuanyeList, ArrayList<RegisterTimeLineSection> data) {
        // The section adapter receives one layout for items and one for section titles, along with
        // the section data.
        AdapterRegistDataBaseZhuanYe adapter = new AdapterRegistDataBaseZhuanYe(R.layout.item_review, R.layout.register_timeline_zhuanye_title, data);
        // 设置分割线
        if (zhuanyeList.getItemDecorationCount() == 0)
        zhuanyeList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each nested item gets a 5 dp bottom gap, converted to pixels for the current
                // screen density; the check above keeps only one such decoration on a reused view.
                outRect.bottom = DensityUtil.dip2px(mContext, 5);
            }
        });
        // 设置布局管理器
        zhuanyeList.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置适配器
        zhuanyeList.setAdapter(adapter);
    }
    private void remarkList(LRecyclerView remarksList,List<RegistDataBaseTimeModel.DataBean.Res.AppendBean.BeizhuBean> remarksData) {
        // Builds a fresh remarks adapter on every call and wraps it for LRecyclerView. The data is
        // set before the wrapper is attached, and refresh and load-more are turned off as in the
        // other nested lists.
        AdapterRegistDataBaseTiemRemark adapter = new AdapterRegistDataBaseTiemRemark(mContext);
        // 设置布局管理器
        remarksList.setLayoutManager(new LinearLayoutManager(mContext));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // 设置适配器
        adapter.setDataList(remarksData);
        remarksList.setAdapter(lRecyclerViewAdapter);
        remarksList.setPullRefreshEnabled(false);
        remarksList.setLoadMoreEnabled(false);
    }


}
