/*
 * Holds a list of records nested as data, then list, then res, with a count beside res. Each
 * ResBean carries zfm, csm, sbm, href and id strings, all read-only through getters.
 */
package com.valderel.android.modle;

import java.util.List;

public class MartindalePrepDataBaseModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Nothing here ties count to res.size(), so read count for its own value rather than
             * deriving it from the list.
             */
            private int count;
            private List<ResBean> res;

            public int getCount() {
                return count;
            }

            public List<ResBean> getRes() {
                return res;
            }

            /**
             * Every value, id included, is a String, so ids must be compared with equals and
             * parsed before any numeric use.
             */
            public static class ResBean {
                private String zfm;
                private String csm;
                private String sbm;
                private String href;
                private String id;

                public String getZfm() {
                    return zfm;
                }

                public String getCsm() {
                    return csm;
                }

                public String getSbm() {
                    return sbm;
                }

                public String getHref() {
                    return href;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
