/*
 * Base for list row holders: it keeps the row view as rootView and has each subclass bind a
 * DBListBean through setValues, using wrapString to build "label:value" text that disappears when
 * the value is blank.
 */
package com.valderel.android.pages.datalist.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.DataBase;

public abstract class BasicHolder extends RecyclerView.ViewHolder {
    protected View rootView;

    public BasicHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    public abstract void setValues(DBListBean bean, DataBase index);

    /**
     * Blank means null, empty or exactly one space; two or more spaces count as a value.
     */
    private boolean isNull(String str) {
        if (str == null || str.isEmpty() || str.equals(" ")) {
            return true;
        }
        return false;
    }

    protected String wrapString(String preffix, String suffix) {
        return wrapString(preffix, suffix, true);
    }

    protected String wrapString(String preffix, String suffix, boolean newLine) {
        if (isNull(suffix))
            return "";
        if (!newLine) {
            return preffix + ":" + suffix;
        }
        return "\n" + preffix + ":" + suffix;
    }
}
