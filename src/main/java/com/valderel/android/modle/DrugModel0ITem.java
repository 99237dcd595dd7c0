/*
 * A list entry at level 0 and item type 0 that holds one title string. Its expandable base class
 * is parameterised with HcBean.
 */
package com.valderel.android.modle;

import com.valderel.android.adapter.base.MultiItemEntity;

public class DrugModel0ITem extends AbstractExpandableItem<DrugHCModel.DataBean.GroupListBean.HcBean> implements MultiItemEntity {
    private String hctitle;

    public String getHctitle() {
        return hctitle;
    }

    public void setHctitle(String hctitle) {
        this.hctitle = hctitle;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
