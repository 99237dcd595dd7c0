/*
 * Mirrors one drug list response reached through getData().getList(): a count plus the res
 * entries, each with eight fields, including the entry's href and id.
 */
package com.valderel.android.ui.drug_database.drug_database_list;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class DurgDataBaseModel extends BaseModel {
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
             * Read from the response rather than counted from res, so it can differ from
             * getRes().size(); an absent count reads as 0.
             */
            private int count;
            /**
             * Null when the response has no res array.
             */
            private List<ResBean> res;

            public int getCount() {
                return count;
            }

            public List<ResBean> getRes() {
                return res;
            }

            public static class ResBean {
                private String guojiazhongwen;
                private String shengchanqiye;
                private String pizhunwenhao;
                /**
                 * The date stays text, so any ordering by it is by string.
                 */
                private String date;
                /**
                 * The only int field of an entry, and 0 when the key is missing.
                 */
                private int country;
                private String name;
                private String href;
                private String id;

                public String getGuojiazhongwen() {
                    return guojiazhongwen;
                }

                public String getShengchanqiye() {
                    return shengchanqiye;
                }

                public String getPizhunwenhao() {
                    return pizhunwenhao;
                }

                public String getDate() {
                    return date;
                }

                public int getCountry() {
                    return country;
                }

                public String getName() {
                    return name;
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
