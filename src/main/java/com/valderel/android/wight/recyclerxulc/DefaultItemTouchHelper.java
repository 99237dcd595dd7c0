/*
 * ItemTouchHelper subclass that only passes the supplied callback to its parent.
 */
package com.valderel.android.wight.recyclerxulc;

import androidx.recyclerview.widget.ItemTouchHelper;

public class DefaultItemTouchHelper extends ItemTouchHelper {
    public DefaultItemTouchHelper(Callback callback) {
        super(callback);
    }
}
