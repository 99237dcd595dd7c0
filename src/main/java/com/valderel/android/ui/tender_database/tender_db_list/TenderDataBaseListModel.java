/*
 * Holds a list reply nested three levels deep: data, then list, then res entries and a count. The
 * getters return the stored fields unchanged, and nothing in the class sets them.
 */
package com.valderel.android.ui.tender_database.tender_db_list;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class TenderDataBaseListModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when never set, so a caller has to check it before calling getList.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Returned as the same list, not a copy.
             */
            private List<ResBean> res;
            /**
             * An int, so it is 0 when unset; the code does not link it to res.size().
             */
            private int count;

            public List<ResBean> getRes() {
                return res;
            }

            public int getCount() {
                return count;
            }

            /**
             * Every field in an entry, including id and approvaldate, is kept as a String.
             */
            public static class ResBean {
                private String jixing;
                private String guifanguige;
                private String shengchanqiye;
                private String first;
                private String baozhuanguige2;
                private String approvaldate;
                private String name;
                /**
                 * A String like the others, so any arithmetic on it needs parsing first.
                 */
                private String feiyong;
                private String id;

                public String getJixing() {
                    return jixing;
                }

                public String getGuifanguige() {
                    return guifanguige;
                }

                public String getShengchanqiye() {
                    return shengchanqiye;
                }

                public String getFirst() {
                    return first;
                }

                public String getBaozhuanguige2() {
                    return baozhuanguige2;
                }

                public String getApprovaldate() {
                    return approvaldate;
                }

                public String getName() {
                    return name;
                }

                public String getFeiyong() {
                    return feiyong;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
