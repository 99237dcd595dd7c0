/*
 * Mirrors one FDA list response reached through getData().getList(): a count plus the res entries,
 * each with six text fields, from sponsorname to activeingredient.
 */
package com.valderel.android.ui.fda_database.fda_db_list;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class FDADataBaseListModel extends BaseModel {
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
             * Taken from the response rather than counted from res, so it may differ from
             * getRes().size(); it reads as 0 when absent.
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
                private String sponsorname;
                private String applno;
                /**
                 * Dates and applno stay text, so sorting by them compares strings, and "9" sorts
                 * after "10".
                 */
                private String submissionstatusdate;
                private String appltype;
                private String drugname;
                private String activeingredient;

                public String getSponsorname() {
                    return sponsorname;
                }

                public String getApplno() {
                    return applno;
                }

                public String getSubmissionstatusdate() {
                    return submissionstatusdate;
                }

                public String getAppltype() {
                    return appltype;
                }

                public String getDrugname() {
                    return drugname;
                }

                public String getActiveingredient() {
                    return activeingredient;
                }
            }
        }
    }
}
