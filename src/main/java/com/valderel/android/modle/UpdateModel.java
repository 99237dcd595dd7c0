/*
 * Read-only holder of a version string, a download link, a description and an int is_force. Unlike
 * ScoreChangeLog and others here, it does not extend BaseModel.
 */
package com.valderel.android.modle;

public class UpdateModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version_no;
        private String download_url;
        private String desc;
        /**
         * An int that reads 0 when absent; version_no is text, so comparing versions means parsing
         * it.
         */
        private int is_force;

        public String getVersion_no() {
            return version_no;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getDesc() {
            return desc;
        }

        public int getIs_force() {
            return is_force;
        }
    }
}
