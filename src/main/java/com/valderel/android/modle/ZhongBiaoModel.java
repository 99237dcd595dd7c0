/*
 * Editable pair of num and title strings with plain setters; num is text, so counting or sorting
 * by it needs parsing.
 */
package com.valderel.android.modle;

public class ZhongBiaoModel {
    private String num;
    private String title;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
