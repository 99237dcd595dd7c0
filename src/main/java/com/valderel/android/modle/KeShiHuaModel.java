/*
 * Holds one aggregated result. data combines a BasicBean with nine lists of count entries in three
 * shapes: a key with an int doc_count (guifanzhuangtaizhongwen, atc, guifanjixing, qiyemingcheng,
 * shengfen), a label with a String doc_count (shenqingleixing, yaopinleixing), and a key_as_string
 * with a String doc_count (pizhun, shenbaobanli). Each shenbaobanli entry also nests its own key
 * and doc_count list. All members are read-only, and every getter returns the stored reference.
 */
package com.valderel.android.modle;

import java.util.List;

public class KeShiHuaModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BasicBean basic;
        /**
         * Shares its name with BasicBean.pizhun but has a different type: this is a list of
         * PizhunBean entries, while the basic one is a list of strings.
         */
        private List<PizhunBean> pizhun;
        private List<ShenbaobanliBean> shenbaobanli;
        private List<ShenqingleixingBeanX> shenqingleixing;
        private List<YaopinleixingBeanX> yaopinleixing;
        /**
         * This top-level list uses GuifanzhuangtaizhongwenBeanXX with int counts. The list inside
         * ShenbaobanliBean uses a different type whose counts are strings.
         */
        private List<GuifanzhuangtaizhongwenBeanXX> guifanzhuangtaizhongwen;
        private List<AtcBean> atc;
        private List<GuifanjixingBeanX> guifanjixing;
        private List<QiyemingchengBean> qiyemingcheng;
        private List<ShengfenBean> shengfen;

        public BasicBean getBasic() {
            return basic;
        }

        public List<PizhunBean> getPizhun() {
            return pizhun;
        }

        public List<ShenbaobanliBean> getShenbaobanli() {
            return shenbaobanli;
        }

        public List<ShenqingleixingBeanX> getShenqingleixing() {
            return shenqingleixing;
        }

        public List<YaopinleixingBeanX> getYaopinleixing() {
            return yaopinleixing;
        }

        public List<GuifanzhuangtaizhongwenBeanXX> getGuifanzhuangtaizhongwen() {
            return guifanzhuangtaizhongwen;
        }

        public List<AtcBean> getAtc() {
            return atc;
        }

        public List<GuifanjixingBeanX> getGuifanjixing() {
            return guifanjixing;
        }

        public List<QiyemingchengBean> getQiyemingcheng() {
            return qiyemingcheng;
        }

        public List<ShengfenBean> getShengfen() {
            return shengfen;
        }

        /**
         * Five classes share this key plus int doc_count shape but are separate types. A list of
         * one cannot be assigned to a field of another, so a helper that handles them all must
         * take each type or copy the values out.
         */
        public static class GuifanzhuangtaizhongwenBeanXX {
            private int doc_count;
            private String key;

            public int getDoc_count() {
                return doc_count;
            }

            public String getKey() {
                return key;
            }
        }

        public static class AtcBean {
            private int doc_count;
            private String key;

            public int getDoc_count() {
                return doc_count;
            }

            public String getKey() {
                return key;
            }
        }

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

        public static class ShengfenBean {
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
         * doc_count is a String here, unlike the int in the key-based classes, so adding counts
         * across types needs parsing. For example, Integer.parseInt("12") yields 12, while a null
         * or non-numeric value throws NumberFormatException.
         */
        public static class ShenqingleixingBeanX {
            private String doc_count;
            private String label;

            public String getDoc_count() {
                return doc_count;
            }

            public String getLabel() {
                return label;
            }
        }

        public static class YaopinleixingBeanX {
            private String doc_count;
            private String label;

            public String getDoc_count() {
                return doc_count;
            }

            public String getLabel() {
                return label;
            }
        }

        /**
         * Each entry nests its own guifanzhuangtaizhongwen breakdown. The outer doc_count and the
         * inner ones are independent strings, and nothing here checks that the inner counts add up
         * to the outer.
         */
        public static class ShenbaobanliBean {
            private List<GuifanzhuangtaizhongwenBean> guifanzhuangtaizhongwen;
            private String key_as_string;
            private String doc_count;

            public List<GuifanzhuangtaizhongwenBean> getGuifanzhuangtaizhongwen() {
                return guifanzhuangtaizhongwen;
            }

            public String getKey_as_string() {
                return key_as_string;
            }

            public String getDoc_count() {
                return doc_count;
            }

            public static class GuifanzhuangtaizhongwenBean {
                private String key;
                private String doc_count;

                public String getKey() {
                    return key;
                }

                public String getDoc_count() {
                    return doc_count;
                }
            }
        }

        public static class QiyemingchengBean {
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
         * Nothing here ties the lengths of these string lists together. Code that reads them by a
         * shared index must check each size first; for example, shenbaonum.get(2) throws
         * IndexOutOfBoundsException when that list holds two items.
         */
        public static class BasicBean {
            /**
             * total holds Integer elements, so an element may be null, and unboxing a null element
             * throws NullPointerException.
             */
            private List<Integer> total;
            private List<String> shenbaonum;
            private List<String> pizhun;
            private List<String> shenbaoname;
            private List<String> shenbaoshengfen;
            private List<String> shenbaoqiye;
            /**
             * These four ints read 0 when never assigned.
             */
            private int yxsp;
            private int tspz;
            private int zdzx;
            private int yzxpj;

            public List<Integer> getTotal() {
                return total;
            }

            public List<String> getShenbaonum() {
                return shenbaonum;
            }

            public List<String> getPizhun() {
                return pizhun;
            }

            public List<String> getShenbaoname() {
                return shenbaoname;
            }

            public List<String> getShenbaoshengfen() {
                return shenbaoshengfen;
            }

            public List<String> getShenbaoqiye() {
                return shenbaoqiye;
            }

            public int getYxsp() {
                return yxsp;
            }

            public int getTspz() {
                return tspz;
            }

            public int getZdzx() {
                return zdzx;
            }

            public int getYzxpj() {
                return yzxpj;
            }
        }

        /**
         * Same shape as ShenbaobanliBean without the nested list.
         */
        public static class PizhunBean {
            private String key_as_string;
            private String doc_count;

            public String getKey_as_string() {
                return key_as_string;
            }

            public String getDoc_count() {
                return doc_count;
            }
        }
    }
}
