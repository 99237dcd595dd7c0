/*
 * Holds a list of titled sections, each with its own list of titled entries; it does not extend
 * BaseModel.
 */
package com.valderel.android.modle;

import java.util.List;

public class VipIntroduceInfoModel {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private List<Lists> lists;
        private String title;

        public List<Lists> getLists() {
            return lists;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Only this innermost class implements Serializable, so a Lists entry, whose one field is
         * a String, can be serialized on its own.
         */
        public static class Lists implements java.io.Serializable {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
