package com.valderel.android.modle;

import java.util.List;

/**
 * Models a three-level area tree. Each top entry in data has a name, an id and _child entries.
 * Those hold _child entries of the innermost type, which have no children. Ids are Strings at
 * every level, and the class does not extend BaseModel, so no code or msg is kept.
 */
public class CityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String area_name;
        /**
         * Stays null when no children are supplied, so a walker must check each level before
         * iterating.
         */
        private List<ChildBeanX> _child;
        private String area_id;

        public String getArea_name() {
            return area_name;
        }

        public List<ChildBeanX> get_child() {
            return _child;
        }

        public String getArea_id() {
            return area_id;
        }

        public static class ChildBeanX {
            private String area_name;
            private String area_id;
            private List<ChildBean> _child;

            public String getArea_name() {
                return area_name;
            }

            public String getArea_id() {
                return area_id;
            }

            public List<ChildBean> get_child() {
                return _child;
            }

            public static class ChildBean {
                private String area_name;
                private String area_id;

                public String getArea_name() {
                    return area_name;
                }

                public String getArea_id() {
                    return area_id;
                }
            }
        }
    }
}
