/*
 * Models a navigation tree three levels deep: the top holds a list of DataBean entries, each entry
 * lists GroupListBean sections, and each section lists GroupBean leaves. Every class in the tree
 * implements Serializable, so a whole NavDBModel can go through Java serialization. Any nested
 * type added here must implement Serializable as well, or writing the object fails with
 * NotSerializableException. Unlike most models in this package, the entry level has setters, so
 * the tree can be edited after it is built.
 */
package com.valderel.android.modle;

import java.io.Serializable;
import java.util.List;

public class NavDBModel extends BaseModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String label;
        private String icon;
        private String selected_icon;
        private String side_href;
        private int pid;
        private int type;
        /**
         * checked is a primitive boolean, so it reads false until setChecked is called; the class
         * keeps no rule tying it to other entries.
         */
        private boolean checked;
        /**
         * getGroupList returns this same list object rather than a copy, so changes made through
         * it alter the entry.
         */
        private List<GroupListBean> groupList;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getIcon() {
            return icon;
        }

        public String getSelected_icon() {
            return selected_icon;
        }

        public void setSelected_icon(String selected_icon) {
            this.selected_icon = selected_icon;
        }

        public String getSide_href() {
            return side_href;
        }

        public void setSide_href(String side_href) {
            this.side_href = side_href;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public void setGroupList(List<GroupListBean> groupList) {
            this.groupList = groupList;
        }

        public static class GroupListBean implements Serializable {
            private String label;
            private List<GroupBean> group;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public List<GroupBean> getGroup() {
                return group;
            }

            public void setGroup(List<GroupBean> group) {
                this.group = group;
            }

            public static class GroupBean implements Serializable {
                private String title;
                private String href;
                private String side_href;
                /**
                 * navlabel, pid and type are primitive ints and read 0 when absent, so a real 0
                 * cannot be told apart from a missing value.
                 */
                private int navlabel;
                private int pid;
                private int type;
                private String commonId;
                /**
                 * nameSpell and strSepllFirst are the only leaf fields with setters; the rest of
                 * each leaf is fixed once its fields are filled.
                 */
                private String nameSpell;
                private String strSepllFirst;
                private String label;

                public String getTitle() {
                    return title;
                }

                public String getHref() {
                    return href;
                }

                public String getSide_href() {
                    return side_href;
                }

                public int getNavlabel() {
                    return navlabel;
                }

                public int getPid() {
                    return pid;
                }

                public int getType() {
                    return type;
                }

                public String getCommonId() {
                    return commonId;
                }

                public String getNameSpell() {
                    return nameSpell;
                }

                public void setNameSpell(String nameSpell) {
                    this.nameSpell = nameSpell;
                }

                public String getLabel() {
                    return label;
                }

                public String getStrSepllFirst() {
                    return strSepllFirst;
                }

                public void setStrSepllFirst(String strSepllFirst) {
                    this.strSepllFirst = strSepllFirst;
                }
            }
        }
    }
}
