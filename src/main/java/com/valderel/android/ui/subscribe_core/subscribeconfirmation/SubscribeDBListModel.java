/*
 * Holds a list of entries and a list of strings, read through getters only; unlike the other
 * models here, it does not extend BaseModel.
 */
package com.valderel.android.ui.subscribe_core.subscribeconfirmation;

import java.util.List;

public class SubscribeDBListModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Rssdblist> rssdblist;
        /**
         * Returned without copying; null when never set.
         */
        private List<String> area;

        public List<Rssdblist> getRssdblist() {
            return rssdblist;
        }

        public List<String> getArea() {
            return area;
        }

        public static class Rssdblist {
            private String href;
            private String tips;
            /**
             * The only int field in an entry, so it reads 0 when unset, while the String fields
             * read null.
             */
            private int rule;
            private String dbname;
            private String commonId;
            private String type;
            private String title;

            public String getHref() {
                return href;
            }

            public String getTips() {
                return tips;
            }

            public int getRule() {
                return rule;
            }

            public String getDbname() {
                return dbname;
            }

            public String getCommonId() {
                return commonId;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
