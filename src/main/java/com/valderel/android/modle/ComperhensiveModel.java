/*
 * Holds groups in data.dbs, each with a title, a selected_icon string and _child entries. Each
 * child has a count, title, href, type and commonId. set_child is the only setter in the tree, so
 * a group's children can be replaced after parsing while everything else stays as received.
 */
package com.valderel.android.modle;

import java.util.List;

public class ComperhensiveModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DbsBean> dbs;

        public List<DbsBean> getDbs() {
            return dbs;
        }

        public static class DbsBean {
            private List<ChildBean> _child;
            private String title;
            private String selected_icon;

            public List<ChildBean> get_child() {
                return _child;
            }

            /**
             * Swaps the list reference outright without changing the old list; passing null makes
             * get_child return null.
             */
            public void set_child(List<ChildBean> _child) {
                this._child = _child;
            }

            public String getTitle() {
                return title;
            }

            public String getSelected_icon() {
                return selected_icon;
            }

            public static class ChildBean {
                /**
                 * The only numeric field of a child; the others are Strings.
                 */
                private int count;
                private String title;
                private String href;
                private String type;
                private String commonId;

                public int getCount() {
                    return count;
                }

                public String getTitle() {
                    return title;
                }

                public String getHref() {
                    return href;
                }

                public String getType() {
                    return type;
                }

                public String getCommonId() {
                    return commonId;
                }
            }
        }
    }
}
