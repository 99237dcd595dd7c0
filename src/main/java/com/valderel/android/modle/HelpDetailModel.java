/*
 * Carries one help article's title and content inside a nested DataBean, exposed only through
 * getters.
 */
package com.valderel.android.modle;

public class HelpDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
