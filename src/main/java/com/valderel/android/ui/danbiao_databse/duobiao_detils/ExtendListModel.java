/*
 * Holds seven string fields, read only through getters; count stays text, and
 * ExtendListCountLabelProvider shows label and count together as label(count), so a null count
 * appears as the text null.
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

public class ExtendListModel {
    private String href;
    private String dbename;
    private String label;
    private String title;
    private String commonId;
    private String count;
    private String sign;

    public String getHref() {
        return href;
    }

    public String getDbename() {
        return dbename;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getCommonId() {
        return commonId;
    }

    public String getCount() {
        return count;
    }

    public String getSign() {
        return sign;
    }
}
