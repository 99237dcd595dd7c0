/*
 * Holds a list of rows, each with date, mark and label strings; the date stays as text and is
 * never parsed.
 */
package com.valderel.android.modle;

import java.util.List;

public class TimeLinModel extends BaseModel {
    /**
     * The list sits directly under data, with no wrapper bean; null when unset.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String date;
        private String mark;
        private String label;

        public String getDate() {
            return date;
        }

        public String getMark() {
            return mark;
        }

        public String getLabel() {
            return label;
        }
    }
}
