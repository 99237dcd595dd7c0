/*
 * Read-only tree with five parts under data: first_option and year are lists of keyed rows, yppg
 * and first are single values, and res holds a top and a low record. Top and low carry the same
 * five string fields, but only TopBean has setters, so only the top record can be edited after it
 * is filled. Every getter returns its field as stored, null when unset.
 */
package com.valderel.android.modle;

import java.util.List;

public class WindidDbYpfxQiYeModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Rows carrying just a key string; this list and year have the same shape but use separate
         * classes.
         */
        private List<FirstOptionBean> first_option;
        private List<YearBean> year;
        private YppgBean yppg;
        /**
         * A single object, unlike first_option, which is a list of keyed rows.
         */
        private FirstBean first;
        private ResBean res;

        public List<FirstOptionBean> getFirst_option() {
            return first_option;
        }

        public List<YearBean> getYear() {
            return year;
        }

        public YppgBean getYppg() {
            return yppg;
        }

        public FirstBean getFirst() {
            return first;
        }

        public ResBean getRes() {
            return res;
        }

        /**
         * Pairs a top and a low record; either can be null, so callers check each before reading.
         */
        public static class ResBean {
            private TopBean top;
            private LowBean low;

            public TopBean getTop() {
                return top;
            }

            public LowBean getLow() {
                return low;
            }

            /**
             * Same fields as LowBean, declared in another order and with setters; the two classes
             * cannot be used in place of each other.
             */
            public static class TopBean {
                private String feiyong;
                private String guifanname;
                private String guifanguige;
                private String approvaldate;
                /**
                 * A plain string, separate from DataBean's first, which is a FirstBean object.
                 */
                private String first;

                public String getFeiyong() {
                    return feiyong;
                }

                /**
                 * Stores the string as given, with no parsing, so numeric text stays text.
                 */
                public void setFeiyong(String feiyong) {
                    this.feiyong = feiyong;
                }

                public String getGuifanname() {
                    return guifanname;
                }

                public void setGuifanname(String guifanname) {
                    this.guifanname = guifanname;
                }

                public String getGuifanguige() {
                    return guifanguige;
                }

                public void setGuifanguige(String guifanguige) {
                    this.guifanguige = guifanguige;
                }

                public String getApprovaldate() {
                    return approvaldate;
                }

                public void setApprovaldate(String approvaldate) {
                    this.approvaldate = approvaldate;
                }

                public String getFirst() {
                    return first;
                }

                public void setFirst(String first) {
                    this.first = first;
                }
            }

            /**
             * Getters only, so a low record keeps the values it was filled with.
             */
            public static class LowBean {
                private String approvaldate;
                private String feiyong;
                private String first;
                private String guifanguige;
                private String guifanname;

                public String getApprovaldate() {
                    return approvaldate;
                }

                public String getFeiyong() {
                    return feiyong;
                }

                public String getFirst() {
                    return first;
                }

                public String getGuifanguige() {
                    return guifanguige;
                }

                public String getGuifanname() {
                    return guifanname;
                }
            }
        }

        public static class FirstOptionBean {
            private String key;

            public String getKey() {
                return key;
            }
        }

        public static class YearBean {
            private String key;

            public String getKey() {
                return key;
            }
        }

        /**
         * Holds one value string; same shape as FirstBean, but a different class.
         */
        public static class YppgBean {
            private String value;

            public String getValue() {
                return value;
            }
        }

        public static class FirstBean {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
