/*
 * Mirrors a chart response: getData returns a DataBean with six lists, five of them flat
 * key/doc_count pairs and one, firsts, nested by year. AtcbFwBean, GuifanjixingBeanX and
 * FirstBeanX share one shape with an int doc_count, while GuifannameBean and
 * GuifanqiyezhongbiaoBean keep doc_count as a String, so one group yields numbers directly and the
 * other needs parsing. No field is assigned here, so anything missing stays null, or 0 for the int
 * fields.
 */
package com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class ZhongBiaoKSHModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GuifannameBean> guifanname;
        private List<GuifanqiyezhongbiaoBean> guifanqiyezhongbiao;
        private List<AtcbFwBean> atcb_fw;
        private List<GuifanjixingBeanX> guifanjixing;
        private List<FirstsBean> firsts;
        /**
         * first and firsts are separate keys: first holds flat pairs, while firsts carries
         * per-year buckets.
         */
        private List<FirstBeanX> first;

        public List<GuifannameBean> getGuifanname() {
            return guifanname;
        }

        public List<GuifanqiyezhongbiaoBean> getGuifanqiyezhongbiao() {
            return guifanqiyezhongbiao;
        }

        public List<AtcbFwBean> getAtcb_fw() {
            return atcb_fw;
        }

        public List<GuifanjixingBeanX> getGuifanjixing() {
            return guifanjixing;
        }

        public List<FirstsBean> getFirsts() {
            return firsts;
        }

        public List<FirstBeanX> getFirst() {
            return first;
        }

        public static class AtcbFwBean {
            /**
             * An absent doc_count reads as 0, not null, so a zero count cannot be told apart from
             * a missing one.
             */
            private int doc_count;
            private String key;

            public int getDoc_count() {
                return doc_count;
            }

            public String getKey() {
                return key;
            }
        }

        /**
         * Same shape as AtcbFwBean and FirstBeanX but a distinct type, so lists of these types
         * cannot be passed in place of one another.
         */
        public static class GuifanjixingBeanX {
            private int doc_count;
            private String key;

            public int getDoc_count() {
                return doc_count;
            }

            public String getKey() {
                return key;
            }
        }

        public static class FirstBeanX {
            private int doc_count;
            private String key;

            public int getDoc_count() {
                return doc_count;
            }

            public String getKey() {
                return key;
            }
        }

        /**
         * Groups one key's counts by year: getYear().getBuckets() lists one BucketsBean per year.
         */
        public static class FirstsBean {
            private YearBean year;
            private String key;

            public YearBean getYear() {
                return year;
            }

            public String getKey() {
                return key;
            }

            public static class YearBean {
                private List<BucketsBean> buckets;

                public List<BucketsBean> getBuckets() {
                    return buckets;
                }

                /** One year of a name: its key (the year) and the counts of that year. */
                public static class BucketsBean {
                    /**
                     * For a bucket b, b.getYearcount().getValue() and b.getQiye().getValue() give
                     * its two counts; either ValueBean is null when its key is missing, so the
                     * chain needs a check at each step.
                     */
                    private String key;
                    private ValueBean yearcount;
                    private ValueBean qiye;

                    public String getKey() {
                        return key;
                    }

                    public ValueBean getYearcount() {
                        return yearcount;
                    }

                    public ValueBean getQiye() {
                        return qiye;
                    }
                }

                /**
                 * Wraps a single int, which is 0 when absent.
                 */
                public static class ValueBean {
                    private int value;

                    public int getValue() {
                        return value;
                    }
                }
            }
        }

        public static class GuifannameBean {
            /**
             * Kept as text here, unlike the int counts of the other flat beans.
             */
            private String doc_count;
            private String key;

            public String getDoc_count() {
                return doc_count;
            }

            public String getKey() {
                return key;
            }
        }

        public static class GuifanqiyezhongbiaoBean {
            private String doc_count;
            private String key;

            public String getDoc_count() {
                return doc_count;
            }

            public String getKey() {
                return key;
            }
        }
    }
}
