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
            private String href;

            public String getHref() {
                return href;
            }
        }
    }
}
