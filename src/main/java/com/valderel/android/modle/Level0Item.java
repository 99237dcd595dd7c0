/*
 * A top-level row for an expandable multi-type list. It extends AbstractExpandableItem with
 * Level1Item as the child type, reports both item type and level as 0, and carries a title, an
 * optional selected_icon, and settable num and pos ints.
 */
package com.valderel.android.modle;

import com.valderel.android.adapter.base.MultiItemEntity;

public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {
    private String title;
    private String selected_icon;
    private int num;
    private int pos;

    /**
     * selected_icon stays null with this constructor; use the two-argument form to supply one.
     */
    public Level0Item(String title) {
        this.title = title;
    }

    public Level0Item(String title, String selected_icon) {
        this.title = title;
        this.selected_icon = selected_icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSelected_icon() {
        return selected_icon;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
