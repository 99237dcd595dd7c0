/*
 * Builds a two-level list. The outer model holds ListBean entries, and each entry carries a name,
 * a drup string and its own list of nested DataBean objects. Every setter stores the given
 * reference directly, so later changes to a passed-in list show through the getter.
 */
package com.valderel.android.modle;

import java.util.List;

public class FDADataBase_DetailSSPModelAssembleModel {
    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    public static class ListBean {
        private String name;
        private String drup;
        private List<DataBean> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDrup() {
            return drup;
        }

        public void setDrup(String drup) {
            this.drup = drup;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Declares no fields, so elements in a ListBean's data list carry no values of their own.
         */
        public static class DataBean {
        }
    }
}
