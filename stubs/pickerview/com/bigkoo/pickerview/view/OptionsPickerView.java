// Stand-in for Android-PickerView (com.bigkoo.pickerview): shows one to three linked option columns and hands back the chosen positions
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker column1;
    private final NumberPicker column2;
    private final NumberPicker column3;
    private List<? extends T> items1 = Collections.emptyList();
    private List<? extends List<? extends T>> items2;
    private List<? extends List<? extends List<? extends T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        column1 = addColumn();
        column2 = addColumn();
        column3 = addColumn();
        column2.setVisibility(View.GONE);
        column3.setVisibility(View.GONE);
    }

    public void setPicker(List<? extends T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        items1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
        column2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        column3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        fill(column1, items1, mPickerOptions.option1);
        fillLinked(mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        fill(column1, items1, option1);
        fillLinked(option2, option3);
    }

    private void fillLinked(int option2, int option3) {
        int first = column1.getValue();
        List<? extends T> second = items2 != null && first < items2.size() ? items2.get(first) : null;
        fill(column2, second, option2);
        List<? extends List<? extends T>> thirds = items3 != null && first < items3.size() ? items3.get(first) : null;
        int middle = column2.getValue();
        fill(column3, thirds != null && middle < thirds.size() ? thirds.get(middle) : null, option3);
    }

    private static void fill(NumberPicker column, List<?> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            // Labels come from String.valueOf alone, whereas the library's wheel shows
            // getPickerViewText() for items that implement its picker-data interface.
            labels[i] = String.valueOf(items.get(i));
        }
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(labels.length - 1);
        column.setDisplayedValues(labels);
        column.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }

    @Override
    protected void changed(NumberPicker column) {
        if (column == column1) {
            fillLinked(0, 0);
        } else if (column == column2) {
            fillLinked(column2.getValue(), 0);
        }
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(column1.getValue(), column2.getValue(), column3.getValue());
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null && !items1.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(column1.getValue(), column2.getValue(), column3.getValue(), clickView);
        }
    }
}
