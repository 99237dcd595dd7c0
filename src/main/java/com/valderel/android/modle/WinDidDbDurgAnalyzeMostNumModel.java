/*
 * Holds two lists under data, guifanqiyezhongbiao and guifanname, both made of single-key rows.
 * The two row classes have the same shape but are distinct types, so one list cannot be assigned
 * to the other.
 */
package com.valderel.android.modle;

import java.util.List;

public class WinDidDbDurgAnalyzeMostNumModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GuifanqiyezhongbiaoBean> guifanqiyezhongbiao;
        private List<GuifannameBean> guifanname;

        public List<GuifanqiyezhongbiaoBean> getGuifanqiyezhongbiao() {
            return guifanqiyezhongbiao;
        }

        public List<GuifannameBean> getGuifanname() {
            return guifanname;
        }

        /**
         * Each row carries only a key string, null when unset.
         */
        public static class GuifanqiyezhongbiaoBean {
            private String key;

            public String getKey() {
                return key;
            }
        }

        public static class GuifannameBean {
            private String key;

            public String getKey() {
                return key;
            }
        }
    }
}
