/*
 * Mirrors a sales chart response: getData returns one DataBean that bundles a BasicBean of four
 * counts with four lists, where SpxxBean pairs name1 with salesvolume, QyxxBean pairs company with
 * salesvolume, NdxxBean pairs year with salesvolume and AtclsBean pairs name with num. Nothing in
 * these classes assigns a field, so every getter returns whatever the deserializer stored, and
 * null where the response lacked the key.
 */
package com.valderel.android.ui.danbiao_databse.drugxiaoshou_keshihua;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class XiaoShouModel extends BaseModel {
    /**
     * Null when the response has no data object, so callers must check it before reading any list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BasicBean basic;
        private List<SpxxBean> spxx;
        private List<QyxxBean> qyxx;
        private List<NdxxBean> ndxx;
        /**
         * Any of these lists is null when its key is missing, so check it before iterating.
         */
        private List<AtclsBean> atcls;

        public BasicBean getBasic() {
            return basic;
        }

        public List<SpxxBean> getSpxx() {
            return spxx;
        }

        public List<QyxxBean> getQyxx() {
            return qyxx;
        }

        public List<NdxxBean> getNdxx() {
            return ndxx;
        }

        public List<AtclsBean> getAtcls() {
            return atcls;
        }

        public static class SpxxBean {
            /**
             * Volumes are kept as text, so a chart must parse them, and parsing fails on an empty
             * or non-numeric value.
             */
            private String salesvolume;
            private String name1;

            public String getSalesvolume() {
                return salesvolume;
            }

            public String getName1() {
                return name1;
            }
        }

        public static class QyxxBean {
            private String salesvolume;
            private String company;

            public String getSalesvolume() {
                return salesvolume;
            }

            public String getCompany() {
                return company;
            }
        }

        public static class NdxxBean {
            private String year;
            private String salesvolume;

            public String getYear() {
                return year;
            }

            public String getSalesvolume() {
                return salesvolume;
            }
        }

        public static class BasicBean {
            private String sp_count;
            private String qy_count;
            private String atc_count;
            private String nd_count;

            public String getSp_count() {
                return sp_count;
            }

            public String getQy_count() {
                return qy_count;
            }

            public String getAtc_count() {
                return atc_count;
            }

            public String getNd_count() {
                return nd_count;
            }
        }

        public static class AtclsBean {
            private String num;
            private String name;

            public String getNum() {
                return num;
            }

            public String getName() {
                return name;
            }
        }
    }
}
