/*
 * Reaches a list of key strings through three levels: data, then res, then the qiye list of
 * QiyeBean entries. Each level is a plain getter over a field, so any level never assigned reads
 * as null and must be checked before descending.
 */
package com.valderel.android.modle;

import java.util.List;

public class HotSearchTishiZHongComModel extends BaseModel {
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
            private List<QiyeBean> qiye;

            public List<QiyeBean> getQiye() {
                return qiye;
            }

            public static class QiyeBean {
                private String key;

                public String getKey() {
                    return key;
                }
            }
        }
    }
}
