// Stand-in for Android-PickerView (com.bigkoo.pickerview): told each time a column of an options picker turns
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
