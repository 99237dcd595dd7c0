/*
 * Builds LabelsView label text from ExtendListModel items as the label followed by its count in
 * parentheses; for example, label Blood with count 3 gives "Blood(3)".
 */
package com.valderel.android.ui.dbdetail_thirdtp

import android.widget.TextView

import com.valderel.android.ui.danbiao_databse.duobiao_detils.ExtendListModel
import com.valderel.android.wight.LabelsView

object ExtendListCountLabelProvider : LabelsView.LabelTextProvider<Any?> {

    /**
     * data must be an ExtendListModel; any other value, null included, fails the cast.
     */
    override fun getLabelText(label: TextView?, position: Int, data: Any?): CharSequence  {
        val mode = data as ExtendListModel
        return getLabelText(label, position, mode)
    }

    fun getLabelText(label: TextView?, position: Int, mode: ExtendListModel): String {
        return "${mode.getLabel()}(${mode.getCount()})"
    }

}
