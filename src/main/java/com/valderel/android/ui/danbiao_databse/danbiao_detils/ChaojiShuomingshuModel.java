package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import java.util.List;

/** The off-label use groups: a title per group (strings) and its entry (smsBeanList, ChaoJishuoModel02 entries). */
public class ChaojiShuomingshuModel {
    private List<Object> smsBeanList;
    private List<String> strings;

    public List<Object> getSmsBeanList() {
        return smsBeanList;
    }

    public void setSmsBeanList(List<Object> smsBeanList) {
        this.smsBeanList = smsBeanList;
    }

    public List<String> getStrings() {
        return strings;
    }

    public void setStrings(List<String> strings) {
        this.strings = strings;
    }
}
