/*
 * Wraps a help listing. data holds a DataBean whose res list contains ResBean entries, each with a
 * category name, detail text, category id and URL, all as strings. Every member is read-only
 * through getters.
 */
package com.valderel.android.modle;

import java.util.List;

public class HelpBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A field that was never assigned reads as null, so callers must check res before
         * iterating.
         */
        private List<ResBean> res;

        public List<ResBean> getRes() {
            return res;
        }

        public static class ResBean {
            private String cat_name;
            private String help_detail;
            private String art_cat_id;
            private String help_url;

            public String getCat_name() {
                return cat_name;
            }

            public String getHelp_detail() {
                return help_detail;
            }

            public String getArt_cat_id() {
                return art_cat_id;
            }

            public String getHelp_url() {
                return help_url;
            }
        }
    }
}
