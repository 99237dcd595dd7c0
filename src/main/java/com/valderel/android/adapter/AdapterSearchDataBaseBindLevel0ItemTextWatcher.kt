package com.valderel.android.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.RelativeLayout
import com.valderel.android.wight.ClearEditText
import com.valderel.android.wight.NestRecyclerView

class AdapterSearchDataBaseBindLevel0ItemTextWatcher(
    base: AdapterSearchDataBase,
    position: Int,
    edittext: ClearEditText,
    tishi_scroll: RelativeLayout,
    tishi_recycler: NestRecyclerView
) : TextWatcher {
    private val base: AdapterSearchDataBase
    private val position: Int
    private val edittext: ClearEditText
    private val tishi_scroll: RelativeLayout
    private val tishi_recycler: NestRecyclerView
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * Called on every edit, including programmatic setText, so textClick runs once per change;
     * position is the value captured at construction, not re-read from the row.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        base.textClick(position, edittext, s, tishi_scroll, tishi_recycler)
    }

    override fun afterTextChanged(s: Editable) {

    }

    init {
        this.base = base
        this.position = position
        this.edittext = edittext
        this.tishi_scroll = tishi_scroll
        this.tishi_recycler = tishi_recycler
    }
}
