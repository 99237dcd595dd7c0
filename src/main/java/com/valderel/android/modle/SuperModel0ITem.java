/*
 * Top-level expandable entry whose children are SuperModel1ITem objects; like DBItem0Detail it
 * reports item type 0 and level 0 and carries a position and a shiyingzheng string.
 */
package com.valderel.android.modle;

import com.valderel.android.adapter.base.MultiItemEntity;

public class SuperModel0ITem extends AbstractExpandableItem<SuperModel1ITem> implements MultiItemEntity {
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    private int pos;
    private String shiyingzheng;

    public String getShiyingzheng() {
        return shiyingzheng;
    }

    public void setShiyingzheng(String shiyingzheng) {
        this.shiyingzheng = shiyingzheng;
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
