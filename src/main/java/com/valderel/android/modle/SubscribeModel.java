/*
 * Read-only wrapper around one list of rows, reached through getData and then getRes. Each row
 * holds six strings, including art_id and favid, and its times are kept as text, not parsed.
 */
package com.valderel.android.modle;

import java.util.List;

public class SubscribeModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Returned as the same list object; it is null, not empty, when never set, so callers must
         * check it before iterating.
         */
        private List<ResBean> res;

        public List<ResBean> getRes() {
            return res;
        }

        public static class ResBean {
            private String me_title;
            private String addtime;
            private String lastuptime;
            private String label;
            private String art_id;
            /**
             * A string, like art_id; the two are separate fields, and nothing here links them.
             */
            private String favid;

            public String getMe_title() {
                return me_title;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getLastuptime() {
                return lastuptime;
            }

            public String getLabel() {
                return label;
            }

            public String getArt_id() {
                return art_id;
            }

            public String getFavid() {
                return favid;
            }
        }
    }
}
