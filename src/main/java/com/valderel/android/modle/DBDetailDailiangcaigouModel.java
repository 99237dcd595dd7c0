package com.valderel.android.modle;

import com.valderel.android.adapter.base.MultiItemEntity;

/**
 * A row of nine String cells for a multi-type list, with getters only and an item type that is
 * always 1. With no setters or constructor, its fields stay null unless reflection fills them.
 */
public class DBDetailDailiangcaigouModel implements MultiItemEntity {
    private String first;
    private String guige;
    private String amount;
    private String five;
    private String sex;
    private String seven;
    private String eight;
    private String amount_ck;
    private String name;

    public String getFirst() {
        return first;
    }

    public String getGuige() {
        return guige;
    }

    public String getAmount() {
        return amount;
    }

    public String getFive() {
        return five;
    }

    public String getSex() {
        return sex;
    }

    public String getSeven() {
        return seven;
    }

    public String getEight() {
        return eight;
    }

    public String getAmount_ck() {
        return amount_ck;
    }

    public String getName() {
        return name;
    }

    /** A volume-purchase row: DBDetailDailiangcaigouAdapter.TYPE_LEVEL_ONE. */
    @Override
    public int getItemType() {
        // Every instance reports 1, so an adapter that picks layouts by getItemType puts all these
        // rows in one layout.
        return 1;
    }
}
