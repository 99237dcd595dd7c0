/*
 * Holds a list of groups under data, each with eight string fields, reached through getData and
 * then getGroupList.
 */
package com.valderel.android.modle;

import java.util.List;

public class UserMainFunctionModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GroupListBean> groupList;

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public static class GroupListBean {
            /**
             * Of the eight fields, only href has a getter; the other seven cannot be read through
             * this class.
             */
            private String href;
            private String title;
            private String dbicon;
            private String side_href;
            private String label;
            private String type;
            private String commonId;
            private String id;

            public String getHref() {
                return href;
            }
        }
    }
}
