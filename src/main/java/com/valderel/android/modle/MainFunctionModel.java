/*
 * Describes a function menu as a list of DataBean sections. Each section has a label and a list of
 * GroupListBean rows, and each row holds a list of GroupBean entries. A GroupBean has a title,
 * href and side_href links, a dbicon, a label, a type, a commonId and an id, plus two settable
 * position ints and a selection flag.
 */
package com.valderel.android.modle;

import java.util.List;

public class MainFunctionModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<GroupListBean> groupList;
        private String label;

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public String getLabel() {
            return label;
        }

        public static class GroupListBean {
            private List<GroupBean> group;

            public List<GroupBean> getGroup() {
                return group;
            }

            public static class GroupBean {
                /**
                 * Public and non-final, so it can be read and written directly as well as through
                 * setSelect. There is no getter, and the flag starts false.
                 */
                public boolean isSelect;
                private String title;
                private String href;
                private String dbicon;
                private String side_href;
                /**
                 * first_pos and second_pos start at 0, so an unset position cannot be told apart
                 * from position 0.
                 */
                private int first_pos;
                private int second_pos;
                private String label;
                private String type;
                private String commonId;
                private String id;

                /**
                 * Only title is filled here; every other String field stays null and both ints
                 * stay 0.
                 */
                public GroupBean(String title) {
                    this.title = title;
                }

                public String getTitle() {
                    return title;
                }

                public String getHref() {
                    return href;
                }

                public String getDbicon() {
                    return dbicon;
                }

                public String getSide_href() {
                    return side_href;
                }

                public int getFirst_pos() {
                    return first_pos;
                }

                public void setFirst_pos(int first_pos) {
                    this.first_pos = first_pos;
                }

                public int getSecond_pos() {
                    return second_pos;
                }

                public void setSecond_pos(int second_pos) {
                    this.second_pos = second_pos;
                }

                public String getLabel() {
                    return label;
                }

                public String getType() {
                    return type;
                }

                public String getCommonId() {
                    return commonId;
                }

                public String getId() {
                    return id;
                }

                public void setSelect(boolean select) {
                    this.isSelect = select;
                }
            }
        }
    }
}
