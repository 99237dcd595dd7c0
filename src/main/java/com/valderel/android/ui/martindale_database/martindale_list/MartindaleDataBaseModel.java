/*
 * Read-only response shape for a counted list. The top level adds a data object to what BaseModel
 * holds; data wraps a list, and the list holds a count and entries with six string values each.
 * Callers reach entries through getData().getList().getRes(), and any level can be null when it
 * was never assigned.
 */
package com.valderel.android.ui.martindale_database.martindale_list;

import com.valderel.android.modle.BaseModel;
import java.util.List;

/**
 * Only getters are declared; this class assigns no value itself.
 */
public class MartindaleDataBaseModel extends BaseModel {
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
             * Defaults to 0 when unset; nothing here ties it to res.size().
             */
            private int count;
            /**
             * getRes() returns this same list object, so changes made by a caller are seen by
             * every other holder; null if never assigned.
             */
            private List<ResBean> res;

            public int getCount() {
                return count;
            }

            public List<ResBean> getRes() {
                return res;
            }

            /**
             * All six fields, id included, are strings; each getter returns null when its field
             * was never set.
             */
            public static class ResBean {
                private String inn;
                private String cas;
                private String type;
                private String name;
                private String href;
                private String id;

                public String getInn() {
                    return inn;
                }

                public String getCas() {
                    return cas;
                }

                public String getType() {
                    return type;
                }

                public String getName() {
                    return name;
                }

                public String getHref() {
                    return href;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
