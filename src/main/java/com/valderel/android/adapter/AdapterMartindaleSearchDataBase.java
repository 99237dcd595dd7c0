/*
 * Binds the rows of a search form by switching on each item's item type: a text field with an
 * optional exact-search switch, a drop-down chooser, and a start/end date pair. Each row writes
 * what the user enters straight back into its model item (table name, accurate mode, start and end
 * times), so the data list itself holds the form's current values. A field named ybname is locked
 * when the user's VIP flag is not 1. Tapping it opens a membership popup that leads either to the
 * trial application screen or to a call dialog, which dials only once the call permission is
 * granted.
 */
package com.valderel.android.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.suke.widget.SwitchButton;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.base.BaseMultiAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.base.App;
import com.valderel.android.modle.SearchDataBaseModel;
import com.valderel.android.ui.applyfor_vip.ApplyForActivity;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.popwindow.PopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterMartindaleSearchDataBase extends BaseMultiAdapter<SearchDataBaseModel.DataBean.HighBean> {
    /**
     * Host activity used for the pickers, the popups, the permission check and starting the trial
     * screen. The inherited mContext is used for inflating, resources and starting the call.
     */
    private Activity activity;
    /**
     * Request code passed to requestPermissions for the call permission; the grant result reaches
     * the host activity's permission callback under this code.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;
    public AdapterMartindaleSearchDataBase(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        addItemType(TYPE_LEVEL_ZERO, R.layout.item_search_database);
        addItemType(TYPE_LEVEL_ONE, R.layout.item_search_database_lv1);
        addItemType(TYPE_LEVEL_THREE, R.layout.item_search_database_lv3);
        addItemType(TYPE_LEVEL_TEXT, R.layout.item_search_database_txt);

    }
    /**
     * Values returned by an item's getItemType. TYPE_LEVEL_THREE rows are bound by bindLevel2Item,
     * and TYPE_LEVEL_TEXT has a layout but no case in onBindItemHolder.
     */
    public static final int TYPE_LEVEL_ZERO = 1;
    public static final int TYPE_LEVEL_ONE = 2;
    public static final int TYPE_LEVEL_THREE = 3;
    public static final int TYPE_LEVEL_TEXT = 4;

    @Override
    public void onBindItemHolder(SuperViewHolder helper, int position) {
        SearchDataBaseModel.DataBean.HighBean item = getDataList().get(position);
        // A null table name becomes an empty string before binding, so setText and later reads of
        // the field see text rather than null.
        if (item.getTableName() == null) {
            item.setTableName("");
        }
        // Any other item type, TYPE_LEVEL_TEXT included, gets no binding and keeps whatever its
        // layout shows.
        switch (item.getItemType()) {
            case TYPE_LEVEL_ZERO:
                bindLevel0Item(helper, position, item);
                break;
            case TYPE_LEVEL_ONE:
                bindLevel1Item(helper, position, item);
                break;
            case TYPE_LEVEL_THREE:
                bindLevel2Item(helper, position, item);
                break;
        }


    }

    /**
     * Binds a free-text row. Because row views are recycled, each branch resets the listeners,
     * focus and enabled state that the other branch may have left on the same views.
     */
    private void bindLevel0Item(SuperViewHolder helper, final int position, SearchDataBaseModel.DataBean.HighBean item) {
        final LinearLayout database_liner = helper.getView(R.id.database_liner);
        final TextView tv_name = helper.getView(R.id.tv_name);
        final EditText edittext = helper.getView(R.id.edit_text);
        final TextView tv_text = helper.getView(R.id.tv_text);
        final SwitchButton swipe = helper.getView(R.id.swipe);
        // An empty or null placeholder falls back to the default hint.
        if (TextUtils.isEmpty(item.getPlaceholder())){
            edittext.setHint("请输入");}
        else {
            edittext.setHint(item.getPlaceholder());
        }

        tv_name.setText(item.getLabel());
        // The lock applies only when the VIP flag is not 1 and the field name is exactly ybname;
        // every other case takes the editable branch.
        if (App.app.getUserInfo().getIs_vip() != 1  && (item.getName().equals("ybname")) ){
            swipe.setEnabled(false);
            // The watcher kept in the tag was built for whatever item this view showed last.
            // Removing it first keeps setText from writing this row's text into that other item.
            if (edittext.getTag() != null && edittext.getTag() instanceof TextWatcher) {
                edittext.removeTextChangedListener((TextWatcher) edittext.getTag());
            }
            edittext.setText(getDataList().get(position).getTableName());
                // No watcher is attached in the locked branch. A tap on the row turns off the
                // field's focus before opening the membership popup.
                database_liner.setVisibility(View.VISIBLE);
                database_liner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        edittext.setFocusable(false);
                        popshow();
                    }
                });

        }else{
            // Focus is re-enabled because the locked branch may have turned it off on this
            // recycled view, and the row click is cleared so it stops opening the popup.
            swipe.setEnabled(true);
            edittext.setFocusable(true);
            edittext.setFocusableInTouchMode(true);
            database_liner.setOnClickListener(null);
            // The switch writes one of two fixed accurate-mode strings into the item at the bound
            // position.
            swipe.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if (isChecked) {
                        getDataList().get(position).setAccurate("精确搜索");
                    } else {
                        getDataList().get(position).setAccurate("正常搜索");
                    }
                }
            });
            // Moves the cursor to the end on each touch. Returning false leaves the touch to the
            // EditText, so focus and the keyboard work as usual.
            edittext.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    edittext.setSelection(edittext.length());
                    return false;
                }
            });
            // Order matters: detach the old watcher, set the stored text, then attach the new one.
            // This way setting the text fires no watcher and writes nothing back.
            if (edittext.getTag() != null && edittext.getTag() instanceof TextWatcher) {
                edittext.removeTextChangedListener((TextWatcher) edittext.getTag());
            }
            edittext.setText(getDataList().get(position).getTableName());


            TextWatcher textWatch = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every edit is copied into the table name at once, so the item always holds
                    // what the field shows. The position is the one captured when this row was
                    // bound.
                    getDataList().get(position).setTableName(s.toString());
                    if (s.toString().length() > 0){
                        if (position == 0){
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            edittext.addTextChangedListener(textWatch);
            // The tag keeps this watcher so the next bind of this view can detach it.
            edittext.setTag(textWatch);
        }

        // Any accurate mode, including the two values the switch writes, shows the switch; null
        // hides it.
        if (item.getAccurate() == null){
            tv_text.setVisibility(View.GONE);
            swipe.setVisibility(View.GONE);
        }else{
            tv_text.setVisibility(View.VISIBLE);
            swipe.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Binds a drop-down row: tv_drop shows the chosen label, while the item's table name receives
     * the chosen option's value.
     */
    private void bindLevel1Item(SuperViewHolder helper, final int position, SearchDataBaseModel.DataBean.HighBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        final TextView tv_drop = helper.getView(R.id.tv_drop);

        tv_name.setText(item.getLabel());
        // Only null falls back to the default hint; an empty placeholder is shown as an empty
        // hint.
        if (item.getPlaceholder() == null){
            tv_drop.setHint("请选择类型");
        }else{
            tv_drop.setHint(item.getPlaceholder());
        }

        // A picker is built on each bind when options exist. With no options the click is cleared,
        // so a recycled view cannot open a picker built for another row.
        if (item.getValue() != null){
            final OptionsPickerView pop = initOptionsPickerView(tv_drop,item.getValue(), position);
            tv_drop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.show(tv_drop);
                }
            });
        }else{
            tv_drop.setOnClickListener(null);
        }

    }

    /**
     * Labels are copied into arrayList in the same order as dropMenuBean, so a picked index names
     * the same entry in both lists.
     */
    public OptionsPickerView initOptionsPickerView(final TextView tv_drop, final List<SearchDataBaseModel.DataBean.HighBean.ValueBean> dropMenuBean, final int position) {
        final ArrayList<String> arrayList = new ArrayList<>();
        for (SearchDataBaseModel.DataBean.HighBean.ValueBean bean : dropMenuBean) {
            arrayList.add(bean.getLabel());
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: picking the second entry gives options1 = 1. tv_drop then shows that
                // entry's label, and the table name becomes String.valueOf of its value, which is
                // the text null for a null value.
                tv_drop.setText(arrayList.get(options1));
                getDataList().get(position).setTableName(String.valueOf(dropMenuBean.get(options1).getValue()));
            }
        })
                . setLineSpacingMultiplier(2.3f)
                . setContentTextSize(14)
                . setSubCalSize(15)
                .setSubmitColor(mContext.getResources().getColor(R.color.c_33))
                .setCancelColor(mContext.getResources().getColor(R.color.c_99))
                .build();
        // Only one wheel of labels is set, so option2 and options3 in the listener go unused.
        pvOptions.setPicker(arrayList);
        return pvOptions;

    }

    /**
     * Binds a date-range row; each bind makes its own startDate, which the end picker uses as its
     * lower bound.
     */
    private void bindLevel2Item(SuperViewHolder helper, final int position, SearchDataBaseModel.DataBean.HighBean item) {

        TextView tv_name = helper.getView(R.id.tv_name);
        final TextView tv_start = helper.getView(R.id.tv_start);
        final TextView tv_end = helper.getView(R.id.tv_end);
        tv_name.setText(item.getLabel());
        // startDate begins at the current time and moves to the picked start date once one is
        // chosen.
        final Calendar startDate = Calendar.getInstance();
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh picker is built on every tap. The type array turns on year, month and
                // day and leaves hour, minute and second off.
                TimePickerView pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv_start.setText(getTime(date));
                        startDate.setTime(date);
                        getDataList().get(position).setTime_satart(getTime(date));
                    }
                }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .isDialog(false)
                        .build();
                pvTime.show(v);
            }
        });
        tv_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the visible start text, not the item, so an end date can be
                // picked only once a start text is shown.
                if (tv_start.getText().toString().isEmpty()) {
                    ToastUtils.showLong(mContext, "请先选者开始日期");
                    return;
                }
                // The end picker is rebuilt on each tap so it takes the latest startDate as its
                // lower limit.
                getNewTimePicker(startDate, tv_end, position).show(tv_end);
            }
        });

    }

    /**
     * Formats a date as zero-padded year, month and day joined by dashes, with a new formatter on
     * each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    /**
     * Builds the end-date picker for one row. The chosen date goes both to textView and to
     * time_end of the item at pos.
     */
    private TimePickerView getNewTimePicker(Calendar mSTarTimeCalendar, final TextView textView, final int pos) {
        TimePickerView timePickerView = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(getTime(date));
                getDataList().get(pos).setTime_end(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .setRangDate(mSTarTimeCalendar, null)
                .build();
        return timePickerView;
    }
    /**
     * 会员弹窗
     */
    private void popshow() {
        // Builds the membership popup over the host activity. Each button dismisses it after
        // acting: confirm opens ApplyForActivity, and cancel opens the call dialog.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_alert_tip, null);
        final PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = view.findViewById(R.id.tv_comfir);
        // This log line calls equals on getVip_trial_status, so that value must not be null when
        // the popup opens.
        LogUtil.e("vip_trial_status:" + App.app.getUserInfo().getVip_trial_status().equals("2"));
        tv_title.setText("该功能需要vip");
        tv_title.setVisibility(View.GONE);
        tv_content.setText("该功能只有vip能够使用，立即联系客服开通vip,或者申请免费试用");
        // The second setText replaces the first, so only this text is shown.
        tv_content.setText("该功能只有VIP客户能够使用，立即联系客服开通VIP，或者申请免费试用");

        tv_comfir.setText("申请试用");
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ApplyForActivity.class);
                activity.startActivity(intent);
                popWindow.dismiss();

            }
        });
        tv_cancel.setText("联系客服");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call dialog is opened before this popup is dismissed; each is a separate
                // PopWindow.
                showcall();
                popWindow.dismiss();
            }
        });
        popWindow.show();
    }


    private void showcall() {
        // Reuses the tip layout as a call dialog. The content line shows the service number,
        // cancel only closes, and confirm dials the number without spaces and then closes.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_alert_tip, null);
        final PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = view.findViewById(R.id.tv_comfir);
        tv_content.setText("400 123 4567");
        tv_title.setVisibility(View.GONE);
        tv_cancel.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
        tv_content.setTextColor(mContext.getResources().getColor(R.color.black));
        tv_content.setTextSize(16);
        tv_comfir.setText("呼叫");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call("4001234567");
                popWindow.dismiss();
            }
        });
        popWindow.show();
    }
    public void call(String telPhone){
        // Dials only when the permission is already granted. Otherwise the check starts a request
        // and returns false, so nothing is dialled on that tap and the call button must be pressed
        // again after granting.
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)){
            Intent phoneIntent =  new  Intent(Intent.ACTION_CALL); Uri data = Uri.parse("tel:" + telPhone);
            // ACTION_CALL places the call directly, which is why CALL_PHONE is checked first;
            // setAction sets the same action string again.
            phoneIntent.setAction( "android.intent.action.CALL");  phoneIntent.setData(data); mContext.startActivity(phoneIntent);
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popshow();
        }
    };

    /**
     * Returns false so the touched view still handles the touch after the popup is shown.
     */
    View.OnTouchListener onFocusChangeListener  = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            popshow();
            return false;
        }
    };
    /**
     * Returns true only if the permission is already granted. Otherwise it asks the host activity
     * to request it and returns false at once, without waiting for the answer.
     */
    public boolean checkReadPermission(String string_permission,int request_code) {
        boolean flag = false;
        // 已授权则返回 true，否则申请该权限
        if (ContextCompat.checkSelfPermission(activity, string_permission) == PackageManager.PERMISSION_GRANTED) {
            flag = true;
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{string_permission},
                    request_code);
        }
        return flag;
    }



}
