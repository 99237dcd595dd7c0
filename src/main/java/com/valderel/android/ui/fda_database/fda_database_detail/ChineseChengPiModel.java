package com.valderel.android.ui.fda_database.fda_database_detail;

public class ChineseChengPiModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GroupListBean groupList;

        public GroupListBean getGroupList() {
            return groupList;
        }

        public static class GroupListBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public static class BcsUsaBean {
                private String name;
                private String bcs;

                public String getName() {
                    return name;
                }

                public String getBcs() {
                    return bcs;
                }
            }

            public static class BcsWhoBean {
            }

            public static class CfdaBean {
            }

            public static class YzcbBean {
            }

            public static class CbbaBean {
            }
        }
    }
}
