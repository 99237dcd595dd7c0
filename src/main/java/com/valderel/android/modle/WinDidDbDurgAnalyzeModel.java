/*
 * Holds a response whose data splits into a CountBean of three int totals and a ListBean with four
 * fixed entries: news, old, top and low. The four entry classes declare the same five String
 * fields with identical accessors but share no supertype. Code that treats them alike must
 * therefore handle each type on its own or copy values across. The counts are primitive int while
 * the same-named entry fields are String, so comparing a count with an entry value needs a
 * conversion. Each setter stores its argument and each getter returns it, with no checks.
 */
package com.valderel.android.modle;

public class WinDidDbDurgAnalyzeModel {
    /**
     * Null until setData runs, so getData().getList() throws a NullPointerException on an instance
     * that was never filled.
     */
    private DataBean data;

    public com.valderel.android.modle.WinDidDbDurgAnalyzeModel.DataBean getData() {
        return data;
    }

    public void setData(com.valderel.android.modle.WinDidDbDurgAnalyzeModel.DataBean data) {
        this.data = data;
    }

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested type that pairs the list part with the count part; either one can be null
     * independently of the other.
     */
    public static class DataBean {

        /**
         * Spelled with a capital L, unlike its sibling count, but reached through getList and
         * setList like any other field.
         */
        private ListBean List;
        private CountBean count;

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        public ListBean getList() {
            return List;
        }

        public void setList(ListBean List) {
            this.List = List;
        }

        /**
         * Holds three int totals whose names match three of the String fields in each entry bean.
         * Being primitives, they read 0 when unset, so a zero here can't be told apart from a
         * missing value.
         */
        public static class CountBean {
            private int guifanguige;
            private int guifanqiyezhongbiao;
            private int first;

            public int getGuifanguige() {
                return guifanguige;
            }

            public void setGuifanguige(int guifanguige) {
                this.guifanguige = guifanguige;
            }

            public int getGuifanqiyezhongbiao() {
                return guifanqiyezhongbiao;
            }

            public void setGuifanqiyezhongbiao(int guifanqiyezhongbiao) {
                this.guifanqiyezhongbiao = guifanqiyezhongbiao;
            }

            public int getFirst() {
                return first;
            }

            public void setFirst(int first) {
                this.first = first;
            }
        }

        /**
         * Keeps four entries in named slots rather than in a collection, so there is no size or
         * iteration order to rely on, and any slot may be null on its own.
         */
        public static class ListBean {
            private NewsBean news;
            private OldBean old;
            private TopBean top;
            private LowBean low;

            public NewsBean getNews() {
                return news;
            }

            public void setNews(NewsBean news) {
                this.news = news;
            }

            public OldBean getOld() {
                return old;
            }

            public void setOld(OldBean old) {
                this.old = old;
            }

            public TopBean getTop() {
                return top;
            }

            public void setTop(TopBean top) {
                this.top = top;
            }

            public LowBean getLow() {
                return low;
            }

            public void setLow(LowBean low) {
                this.low = low;
            }

            /**
             * NewsBean, OldBean, TopBean and LowBean each declare guifanguige,
             * guifanqiyezhongbiao, first, feiyong and approvaldate as String. A field added to one
             * must be added to the other three by hand to keep them matching.
             */
            public static class NewsBean {
                private String guifanguige;
                private String guifanqiyezhongbiao;
                private String first;
                private String feiyong;
                private String approvaldate;

                /**
                 * Returns the raw text as it was set; no date parsing or formatting happens here.
                 */
                public String getApprovaldate() {
                    return approvaldate;
                }

                public void setApprovaldate(String approvaldate) {
                    this.approvaldate = approvaldate;
                }

                public String getGuifanguige() {
                    return guifanguige;
                }

                public void setGuifanguige(String guifanguige) {
                    this.guifanguige = guifanguige;
                }

                public String getGuifanqiyezhongbiao() {
                    return guifanqiyezhongbiao;
                }

                public void setGuifanqiyezhongbiao(String guifanqiyezhongbiao) {
                    this.guifanqiyezhongbiao = guifanqiyezhongbiao;
                }

                /**
                 * Returns the text unchanged, so a caller that needs a number must parse it and
                 * handle a null or malformed value.
                 */
                public String getFeiyong() {
                    return feiyong;
                }

                public void setFeiyong(String feiyong) {
                    this.feiyong = feiyong;
                }

                public String getFirst() {
                    return first;
                }

                public void setFirst(String first) {
                    this.first = first;
                }
            }

            /**
             * Same shape as NewsBean, held in the old slot of ListBean.
             */
            public static class OldBean {
                private String guifanguige;
                private String guifanqiyezhongbiao;
                private String first;
                private String feiyong;
                private String approvaldate;

                public String getApprovaldate() {
                    return approvaldate;
                }

                public void setApprovaldate(String approvaldate) {
                    this.approvaldate = approvaldate;
                }

                public String getGuifanguige() {
                    return guifanguige;
                }

                public void setGuifanguige(String guifanguige) {
                    this.guifanguige = guifanguige;
                }

                public String getGuifanqiyezhongbiao() {
                    return guifanqiyezhongbiao;
                }

                public void setGuifanqiyezhongbiao(String guifanqiyezhongbiao) {
                    this.guifanqiyezhongbiao = guifanqiyezhongbiao;
                }

                public String getFeiyong() {
                    return feiyong;
                }

                public void setFeiyong(String feiyong) {
                    this.feiyong = feiyong;
                }

                public String getFirst() {
                    return first;
                }

                public void setFirst(String first) {
                    this.first = first;
                }
            }

            /**
             * Same shape as NewsBean, held in the top slot of ListBean.
             */
            public static class TopBean {
                private String guifanguige;
                private String guifanqiyezhongbiao;
                private String first;
                private String feiyong;
                private String approvaldate;

                public String getApprovaldate() {
                    return approvaldate;
                }

                public void setApprovaldate(String approvaldate) {
                    this.approvaldate = approvaldate;
                }

                public String getGuifanguige() {
                    return guifanguige;
                }

                public void setGuifanguige(String guifanguige) {
                    this.guifanguige = guifanguige;
                }

                public String getGuifanqiyezhongbiao() {
                    return guifanqiyezhongbiao;
                }

                public void setGuifanqiyezhongbiao(String guifanqiyezhongbiao) {
                    this.guifanqiyezhongbiao = guifanqiyezhongbiao;
                }

                public String getFeiyong() {
                    return feiyong;
                }

                public void setFeiyong(String feiyong) {
                    this.feiyong = feiyong;
                }

                public String getFirst() {
                    return first;
                }

                public void setFirst(String first) {
                    this.first = first;
                }
            }

            /**
             * Same shape as NewsBean, held in the low slot of ListBean.
             */
            public static class LowBean {
                private String guifanguige;
                private String guifanqiyezhongbiao;
                private String first;
                private String feiyong;
                private String approvaldate;

                public String getApprovaldate() {
                    return approvaldate;
                }

                public void setApprovaldate(String approvaldate) {
                    this.approvaldate = approvaldate;
                }

                public String getGuifanguige() {
                    return guifanguige;
                }

                public void setGuifanguige(String guifanguige) {
                    this.guifanguige = guifanguige;
                }

                public String getGuifanqiyezhongbiao() {
                    return guifanqiyezhongbiao;
                }

                public void setGuifanqiyezhongbiao(String guifanqiyezhongbiao) {
                    this.guifanqiyezhongbiao = guifanqiyezhongbiao;
                }

                /**
                 * Text like the others; no entry type converts feiyong to a number.
                 */
                public String getFeiyong() {
                    return feiyong;
                }

                public void setFeiyong(String feiyong) {
                    this.feiyong = feiyong;
                }

                public String getFirst() {
                    return first;
                }

                public void setFirst(String first) {
                    this.first = first;
                }
            }
        }
    }
}
