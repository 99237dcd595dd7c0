package com.valderel.android.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.valderel.android.modle.SearchDataBaseModel.DataBean.NormalBean
import com.valderel.android.util.ToastUtils

class AdapterSearchDataBaseBindLevel4ItemTextWatcher(
    private val tv_start: EditText,
    private val base: AdapterSearchDataBase,
    private val position: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Empty input stores null, not an empty string.
        if (s.length > 0) {
            // Over 9 characters is clamped: typing a tenth digit after 123456789 stores 999999999.
            if (s.length > 9) {
                // setText re-enters here with 9 characters and takes the else branch, so recursion
                // stops.
                tv_start.setText("999999999")
                (base.dataList[position] as NormalBean).startnum = "999999999"
                ToastUtils.showShort(base.getMContext(), "最大输入区间999999999")
            } else {
                (base.dataList[position] as NormalBean).startnum = s.toString()
            }
        } else {
            (base.dataList[position] as NormalBean).startnum = null
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

}
