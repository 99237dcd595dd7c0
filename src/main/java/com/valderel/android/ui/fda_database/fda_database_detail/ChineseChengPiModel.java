/*
 * Mirrors a detail response of which only one path is read: getData().getGroupList().getTitle()
 * gives the name, jixing and cname strings. Any step on that path is null when its key is missing.
 */
package com.valderel.android.ui.fda_database.fda_database_detail;

public class ChineseChengPiModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The JSON key is GroupList with a capital G; the annotation maps it to this lowercase
         * field, since otherwise Gson matches names exactly.
         */
        @com.google.gson.annotations.SerializedName("GroupList")
        private GroupListBean groupList;

        public GroupListBean getGroupList() {
            return groupList;
        }

        public static class GroupListBean {
            private TitleBean title;

            public TitleBean getTitle() {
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

            /**
             * All three title values are text, and each is null when absent.
             */
            public static class TitleBean {
                private String name;
                private String jixing;
                private String cname;

                public String getName() {
                    return name;
                }

                public String getJixing() {
                    return jixing;
                }

                public String getCname() {
                    return cname;
                }
            }
        }
    }
}
