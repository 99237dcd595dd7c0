/*
 * An entry for a multi-type list. getItemType returns the type field unchanged, so setType changes
 * how the entry is classified.
 */
package com.valderel.android.modle;

import com.valderel.android.adapter.base.MultiItemEntity;

public class InfoBean implements MultiItemEntity, java.io.Serializable {
    private String title;
    /**
     * This class declares no setter for ischeck.
     */
    private int ischeck;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIscheck() {
        return ischeck;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
