/*
 * Read-only holder of three values: a ValueBean of link and file strings, a list of name/value
 * Params, and a type string. No member assigns any field, so each getter returns null until the
 * fields are filled from outside this class. getParams returns the stored list itself rather than
 * a copy.
 */
package com.valderel.android.modle;

import java.util.List;

public class ScanDetailModel {
    private ValueBean value;
    private List<Params> params;
    private String type;

    public ValueBean getValue() {
        return value;
    }

    /**
     * Returns the stored list object, so changes the caller makes to it show up in this model too;
     * null when never set.
     */
    public List<Params> getParams() {
        return params;
    }

    public String getType() {
        return type;
    }

    /**
     * One pair of named strings; both fields stay null unless set from outside.
     */
    public static class Params {
        private String name;
        private String valueStr;

        public String getName() {
            return name;
        }

        public String getValueStr() {
            return valueStr;
        }
    }

    /**
     * Eight independent strings with no rule tying them together; this type and the outer type are
     * separate fields and can differ.
     */
    public static class ValueBean {
        private String href;
        private String title;
        private String type;
        private String label;
        private String commonId;
        private String url;
        private String shareTitle;
        private String fileUrl;

        public String getHref() {
            return href;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getLabel() {
            return label;
        }

        public String getCommonId() {
            return commonId;
        }

        public String getUrl() {
            return url;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
