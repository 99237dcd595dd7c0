/*
 * Pairs a text with a chosen flag, both set by the only constructor; the fields are
 * package-private, so classes in this package can change them without the setters.
 */
package com.valderel.android.modle;

public class PositionModel {

    String txt;
    boolean is_choose;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public boolean isIs_choose() {
        return is_choose;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }

    public PositionModel(String txt, boolean is_choose) {
        this.txt = txt;

        this.is_choose = is_choose;
    }
}
