/*
 * Holds a list of instruction items together with a count and an upload message and flag. Each
 * Item gives an int status, an update time, an id, and common and company names, all read-only.
 */
package com.valderel.android.modle;

import java.util.List;

public class InstructionListModel extends BaseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Item> res;
        /**
         * Nothing here ties count to res.size(), so read each value for its own purpose.
         */
        private int count;
        private String upload_msg;
        private boolean upload_status;

        public List<Item> getRes() {
            return res;
        }

        public int getCount() {
            return count;
        }

        public String getUpload_msg() {
            return upload_msg;
        }

        /**
         * Uses the get prefix on a boolean and returns false when the field was never assigned.
         */
        public boolean getUpload_status() {
            return upload_status;
        }

        public static class Item {
            private int status;
            private String update_time;
            private String id;
            private String common_name;
            private String company_name;

            public int getStatus() {
                return status;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getId() {
                return id;
            }

            public String getCommon_name() {
                return common_name;
            }

            public String getCompany_name() {
                return company_name;
            }
        }
    }
}
