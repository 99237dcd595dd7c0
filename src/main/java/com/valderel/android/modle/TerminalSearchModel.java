/*
 * Uses ComperhensiveModel's nested ChildBean type as its data, so any change to that type changes
 * this model too.
 */
package com.valderel.android.modle;

public class TerminalSearchModel extends BaseModel {
    private ComperhensiveModel.DataBean.DbsBean.ChildBean data;

    public ComperhensiveModel.DataBean.DbsBean.ChildBean getData() {
        return data;
    }
}
