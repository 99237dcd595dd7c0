package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import java.util.List;

public class ChaojiShuomingshuModel {
    private List<SmsBeanListBean> smsBeanList;
    private List<StringsBean> strings;

    public List<SmsBeanListBean> getSmsBeanList() {
        return smsBeanList;
    }

    public List<StringsBean> getStrings() {
        return strings;
    }

    public static class StringsBean {
    }

    public static class SmsBeanListBean {
    }
}
