/*
 * Holds a reply of a list of entries plus a count, with each entry given as ten text fields; the
 * class only reads out what was stored in it.
 */
package com.valderel.android.ui.subscribe_core.subscribe_condition;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class SubscribeConditionModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Returned as stored, without copying; null when it was never set.
         */
        private List<ResBean> res;
        /**
         * An int, so it reads 0 when never set; nothing here ties it to the size of res.
         */
        private int count;

        public List<ResBean> getRes() {
            return res;
        }

        public int getCount() {
            return count;
        }

        /**
         * Every field, id and addtime included, is a String, so callers parse numbers or dates
         * themselves.
         */
        public static class ResBean {
            private String head_title;
            private String keywords;
            private String category;
            private String subscribe_title;
            private String send_title;
            /**
             * Each getter returns its field as it is, null when unset.
             */
            private String dbname;
            private String send_email;
            private String id;
            private String addtime;
            private String send_notice;

            public String getHead_title() {
                return head_title;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getCategory() {
                return category;
            }

            public String getSubscribe_title() {
                return subscribe_title;
            }

            public String getSend_title() {
                return send_title;
            }

            public String getDbname() {
                return dbname;
            }

            public String getSend_email() {
                return send_email;
            }

            public String getId() {
                return id;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getSend_notice() {
                return send_notice;
            }
        }
    }
}
