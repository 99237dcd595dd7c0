package com.valderel.android.modle;

public class InviterRankModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class ResBean {
            private String rank;
            private String num_people;
            private String username;

            public String getRank() {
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
