/*
 * Holds a list in data.res, each entry pairing a dbename string with an int art_id, under
 * BaseModel's code and msg.
 */
package com.valderel.android.modle;

import java.util.List;

public class DBHelpModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResBean> res;

        public List<ResBean> getRes() {
            return res;
        }

        public static class ResBean {
            private String dbename;
            /**
             * An int, unlike the String ids in most other classes here.
             */
            private int art_id;

            public String getDbename() {
                return dbename;
            }

            public int getArt_id() {
                return art_id;
            }
        }
    }
}
