// Stand-in for Android-PickerView (com.bigkoo.pickerview): told each time a column of a date picker turns
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
