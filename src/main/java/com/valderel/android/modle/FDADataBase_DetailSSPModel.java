/*
 * Holds read-only cname and drup pairs grouped as a list of lists. getData hands back the stored
 * outer list itself, so edits to it change this model.
 */
package com.valderel.android.modle;

import java.util.List;

public class FDADataBase_DetailSSPModel {
    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean {
        private String cname;
        private String drup;

        public String getCname() {
            return cname;
        }

        public String getDrup() {
            return drup;
        }
    }
}
