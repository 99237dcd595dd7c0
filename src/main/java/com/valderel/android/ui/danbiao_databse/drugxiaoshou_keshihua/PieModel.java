package com.valderel.android.ui.danbiao_databse.drugxiaoshou_keshihua;

public class PieModel {
    private String name;
    private String value;

    public PieModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** One slice of a pie chart, written as the chart script's data item; the name comes quoted, as in the legend. */
    @Override
    public String toString() {
        return "{value:" + value + ",name:" + name + "}";
    }
}
