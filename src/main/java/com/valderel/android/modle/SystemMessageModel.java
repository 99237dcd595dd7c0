/*
 * Read-only page of message rows, with unread and total counts beside the list. DataBean is nested
 * directly in SystemMessageModel, not inside Data, so it is named SystemMessageModel.DataBean.
 * Only is_read can be changed after the fact, through its setter.
 */
package com.valderel.android.modle;

import java.util.List;

public class SystemMessageModel extends BaseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    /** One page of messages: res (the rows), noread (unread in all), count (rows in all). */
    public static class Data {
        /**
         * Same list object on each call; null when unset.
         */
        private List<DataBean> res;
        private int noread;
        private int count;

        public List<DataBean> getRes() {
            return res;
        }

        public int getNoread() {
            return noread;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * One message row; only is_read has a setter, so every other field stays as it was set.
     */
    public static class DataBean {
        private String id;
        /**
         * An int flag; the setter stores any int without a check.
         */
        private int is_read;
        private String title;
        /**
         * Kept as an int, unlike the row's ids, which are strings.
         */
        private int msgtype;
        private String aid;
        private String side_href;
        private String dbchname;
        private String dbname;
        private String dbtype;
        private String commonId;
        private String common_parameters;

        public String getId() {
            return id;
        }

        public int getIs_read() {
            return is_read;
        }

        /**
         * Changes only this row; the page's noread count is a separate field in Data and is not
         * lowered here, so a caller that marks a row read must update that count itself if it
         * shows it.
         */
        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getTitle() {
            return title;
        }

        public int getMsgtype() {
            return msgtype;
        }

        public String getAid() {
            return aid;
        }

        public String getSide_href() {
            return side_href;
        }

        public String getDbchname() {
            return dbchname;
        }

        public String getDbname() {
            return dbname;
        }

        public String getDbtype() {
            return dbtype;
        }

        public String getCommonId() {
            return commonId;
        }

        public String getCommon_parameters() {
            return common_parameters;
        }



    }
}
