/*
 * Carries help article entries nested under data.list, each a title with an art_id string. All
 * values are read-only through getters.
 */
package com.valderel.android.modle;

import java.util.List;

public class HelpSecondBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            /**
             * art_id is kept as a String, so it must be parsed before any numeric comparison.
             */
            private String art_id;

            public String getTitle() {
                return title;
            }

            public String getArt_id() {
                return art_id;
            }
        }
    }
}
