/*
 * Holds one detail record as three mutable strings in the nested DataBean. The outer class
 * declares no state of its own, and each DataBean field starts null until its setter runs.
 */
package com.valderel.android.modle;

public class FDADataBase_DetailModel {

    public static class DataBean {
        private String drup;
        private String cname;
        private String name;

        public String getDrup() {
            return drup;
        }

        public void setDrup(String drup) {
            this.drup = drup;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
