package com.valderel.android.modle;

import com.valderel.android.adapter.base.MultiItemEntity;

// Stands in for the app's missing level-1 row of the expandable detail lists: a key/value pair, or a list of SuperModel2ITem links.
public class SuperModel1ITem extends AbstractExpandableItem<SuperModel2ITem> implements MultiItemEntity {
    private String key;
    private String vaule;
    private String shiyingzheng;
    private int type = 1;
    private int pos;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getVaule() { return vaule; }
    public void setVaule(String vaule) { this.vaule = vaule; }
    public String getShiyingzheng() { return shiyingzheng; }
    public void setShiyingzheng(String shiyingzheng) { this.shiyingzheng = shiyingzheng; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getPos() { return pos; }
    public void setPos(int pos) { this.pos = pos; }

    /** The row's level in the expandable lists (their level-1 layout); type is the content kind the adapters draw. */
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
