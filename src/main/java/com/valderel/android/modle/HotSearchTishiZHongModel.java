/*
 * Reaches a list of key strings through three levels: data, then res, then the name list of
 * NameBean entries. Each level is a plain getter over a field, so any level never assigned reads
 * as null and must be checked before descending.
 */
package com.valderel.android.modle;

import java.util.List;

public class HotSearchTishiZHongModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResBean res;

        public ResBean getRes() {
            return res;
        }

        public static class ResBean {
            private List<NameBean> name;

            public List<NameBean> getName() {
                return name;
            }

            public static class NameBean {
                private String key;

                public String getKey() {
                    return key;
                }
            }
        }
    }
}
