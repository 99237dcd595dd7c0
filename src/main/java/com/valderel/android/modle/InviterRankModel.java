/*
 * Holds an inviter ranking. res lists ranked entries, and owner is a single entry of the same
 * ResBean type; each entry has a rank, a num_people string and a username.
 */
package com.valderel.android.modle;

public class InviterRankModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private java.util.List<ResBean> res;
        private ResBean owner;

        public java.util.List<ResBean> getRes() {
            return res;
        }

        public ResBean getOwner() {
            return owner;
        }

        public static class ResBean {
            /**
             * rank is an Integer, so it may be null, and unboxing it to int without a check throws
             * NullPointerException.
             */
            private Integer rank;
            private String num_people;
            private String username;

            public Integer getRank() {
                return rank;
            }

            public String getNum_people() {
                return num_people;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
