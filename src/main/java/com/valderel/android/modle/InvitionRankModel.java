/*
 * Carries a top position as a nullable Integer and a percentage as a string, both read-only inside
 * data.
 */
package com.valderel.android.modle;

public class InvitionRankModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Integer top;
        private String percentage;

        public Integer getTop() {
            return top;
        }

        public String getPercentage() {
            return percentage;
        }
    }
}
