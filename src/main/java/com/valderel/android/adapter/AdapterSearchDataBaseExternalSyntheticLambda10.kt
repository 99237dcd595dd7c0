package com.valderel.android.adapter

import android.view.View
import android.widget.RelativeLayout
import com.valderel.android.wight.ClearEditText
import com.valderel.android.wight.NestRecyclerView

class AdapterSearchDataBaseExternalSyntheticLambda10(
    val view: NestRecyclerView,
    val layout: RelativeLayout,

    val text: ClearEditText,
    val base: AdapterSearchDataBase,
    val position: Int
) : View.OnFocusChangeListener {
    /**
     * Forwards each focus change with the row views and position fixed at construction, plus the
     * focused view.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        AdapterSearchDataBase.handleFocusChange(this.view, layout, text, base, position, view, hasFocus)
    }
}
