/*
 * Supplies LabelsView with each ExtendListModel's display text, formatted as its label followed by
 * its count in parentheses.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils

import android.widget.TextView
import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import com.valderel.android.wight.LabelsView

object NewInstrumentDataBaseDetilsActLabelTextProvider:LabelsView.LabelTextProvider<ExtendListModel>{
    override fun getLabelText(label: TextView?, position: Int, data: ExtendListModel): String {
        // A label "Pump" with count 3 yields "Pump(3)"; the TextView and position are ignored.
        return data.label + "(" + data.count + ")"
    }

}
