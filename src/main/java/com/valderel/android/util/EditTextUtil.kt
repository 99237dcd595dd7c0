package com.valderel.android.util

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

/**
 * Blocks copy and paste on a field: no long press, no selection or insertion menu.
 */
fun disableCopy(editText: EditText) {
    val noMenu = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
    editText.isLongClickable = false
    editText.customSelectionActionModeCallback = noMenu
    editText.customInsertionActionModeCallback = noMenu
}
