/*
 * Holds a detail response as read-only nesting: getData returns one DataBean, which has eight text
 * fields and a list of AtcarrBean items that each hold a single text. No setter or constructor
 * assigns the private fields, so every getter returns null until something outside these methods
 * fills them.
 */
package com.valderel.android.ui.quanqiu_database.quanqiu_deitls;

public class QuanQiuDetilsModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String structpicture;
        /**
         * atcarr can be null as well as empty, so a caller that iterates it has to check for both.
         */
        private java.util.List<AtcarrBean> atcarr;
        private String ename;
        private String originatorcompany;
        private String target;
        private String chemicalname;
        private String cas;
        private String formulations;

        public String getStructpicture() {
            return structpicture;
        }

        public java.util.List<AtcarrBean> getAtcarr() {
            return atcarr;
        }

        public String getEname() {
            return ename;
        }

        public String getOriginatorcompany() {
            return originatorcompany;
        }

        public String getTarget() {
            return target;
        }

        public String getChemicalname() {
            return chemicalname;
        }

        public String getCas() {
            return cas;
        }

        public String getFormulations() {
            return formulations;
        }

        public static class AtcarrBean {
            private String shuoming;

            public String getShuoming() {
                return shuoming;
            }
        }
    }
}
