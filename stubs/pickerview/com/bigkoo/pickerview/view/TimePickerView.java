// Stand-in for Android-PickerView (com.bigkoo.pickerview): shows year/month/day (and time) columns within a range and hands back the chosen date
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            columns[i] = addColumn();
            // Only the year column takes the range. Month and day always span 1 to 12 and 1 to 31,
            // and picked() clamps the result afterwards. The library instead narrows months and
            // days to the range and to the length of each month.
            columns[i].setMinValue(i == 0 && options.startDate != null ? options.startDate.get(Calendar.YEAR) : MIN[i]);
            columns[i].setMaxValue(i == 0 && options.endDate != null ? options.endDate.get(Calendar.YEAR) : MAX[i]);
            columns[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            columns[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
    }

    /** The date the columns show, kept within the range. */
    private Calendar picked() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(columns[0].getValue(), columns[1].getValue() - 1, 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(columns[2].getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < FIELDS.length; i++) {
            date.set(FIELDS[i], columns[i].getValue());
        }
        if (mPickerOptions.startDate != null && date.before(mPickerOptions.startDate)) {
            date.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && date.after(mPickerOptions.endDate)) {
            date.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
        return date;
    }

    @Override
    protected void changed(NumberPicker column) {
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(picked().getTime());
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(picked().getTime(), clickView);
        }
    }
}
