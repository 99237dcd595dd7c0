/*
 * A child row for the list that Level0Item heads. getItemType returns a fixed 1, which differs
 * from the 0 that Level0Item returns.
 */
package com.valderel.android.modle;

import com.valderel.android.adapter.base.MultiItemEntity;

public class Level1Item implements MultiItemEntity {
    private String title;
    private String href;
    private int count;
    private String type;
    /**
     * commonId is the only field set after construction; title, href, count and type are fixed
     * once the object is built.
     */
    private String commonId;

    /**
     * Leaves type null; use the four-argument constructor when a type is needed.
     */
    public Level1Item(String title, String href, int count) {
        this.title = title;
        this.href = href;
        this.count = count;
    }

    public Level1Item(String title, String href, int count, String type) {
        this.title = title;
        this.href = href;
        this.count = count;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public int getCount() {
        return count;
    }

    public String getType() {
        return type;
    }

    public String getCommonId() {
        return commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
