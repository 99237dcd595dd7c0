/*
 * Builds each label's text as its label followed by its count in parentheses, so label "A" with
 * count 3 reads "A(3)", and a null label shows as "null(3)".
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import android.widget.TextView;

import com.valderel.android.wight.LabelsView;

class DuoBiaoDetilsLabelTextProvider implements LabelsView.LabelTextProvider<ExtendListModel> {


    final DuoBiaoDetilsAct act;

    DuoBiaoDetilsLabelTextProvider(DuoBiaoDetilsAct act) {
        this.act = act;
    }

    @Override
    public CharSequence getLabelText(TextView label, int position, ExtendListModel data) {
        return data.getLabel() + "(" + data.getCount() + ")";
    }
}
