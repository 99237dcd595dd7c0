/*
 * Read-only list of rows with an int count, reached through getData and then getRes. Each row
 * holds eight strings and one int status, and both ids are strings. No member checks or derives
 * any value, so what is read is exactly what was set.
 */
package com.valderel.android.modle;

import java.util.List;

public class SubscribeStatusModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stored apart from res; nothing here makes it match res.size(), and it is 0 when unset.
         */
        private int count;
        private List<ResBean> res;

        public int getCount() {
            return count;
        }

        public List<ResBean> getRes() {
            return res;
        }

        public static class ResBean {
            private String subhead;
            private String title;
            private String type_title;
            /**
             * The only int in a row; it is 0 when absent, which callers cannot tell apart from an
             * explicit 0.
             */
            private int status;
            /**
             * subhead, subhead_one and subhead_two are three separate fields, and none is built
             * from the others.
             */
            private String subhead_one;
            private String subhead_two;
            private String head_title;
            private String field;
            private String infoid;
            private String id;

            public String getSubhead() {
                return subhead;
            }

            public String getTitle() {
                return title;
            }

            public String getType_title() {
                return type_title;
            }

            public int getStatus() {
                return status;
            }

            public String getSubhead_one() {
                return subhead_one;
            }

            public String getSubhead_two() {
                return subhead_two;
            }

            public String getHead_title() {
                return head_title;
            }

            public String getField() {
                return field;
            }

            public String getInfoid() {
                return infoid;
            }

            public String getId() {
                return id;
            }
        }
    }
}
