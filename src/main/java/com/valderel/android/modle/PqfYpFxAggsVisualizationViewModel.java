/*
 * Holds three series for a chart view. viewDateXszl rows are keyed by year and quarter, viewXszl
 * rows by qiye, and viewjckXszl rows by year with separate guochan and jinkou figures. All figures
 * are kept as strings, so plotting code must parse them first.
 */
package com.valderel.android.modle;

public class PqfYpFxAggsVisualizationViewModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These fields use the concrete ArrayList type, and each getter returns that same list,
         * not a copy.
         */
        private java.util.ArrayList<ViewDateXszlBean> viewDateXszl;
        private java.util.ArrayList<ViewXszlBean> viewXszl;
        private java.util.ArrayList<ViewjckXszlBean> viewjckXszl;

        public java.util.ArrayList<ViewDateXszlBean> getViewDateXszl() {
            return viewDateXszl;
        }

        public java.util.ArrayList<ViewXszlBean> getViewXszl() {
            return viewXszl;
        }

        public java.util.ArrayList<ViewjckXszlBean> getViewjckXszl() {
            return viewjckXszl;
        }

        public static class ViewDateXszlBean {
            private String quarter;
            private String piliang;
            private String total;
            private String year;

            public String getQuarter() {
                return quarter;
            }

            public String getPiliang() {
                return piliang;
            }

            public String getTotal() {
                return total;
            }

            public String getYear() {
                return year;
            }
        }

        public static class ViewXszlBean {
            private String piliang;
            private String total;
            private String qiye;

            public String getPiliang() {
                return piliang;
            }

            public String getTotal() {
                return total;
            }

            public String getQiye() {
                return qiye;
            }

            /**
             * ViewXszlBean is the only series type whose piliang and total can be replaced after
             * it is built, through these setters.
             */
            public void setPiliang(String piliang) {
                this.piliang = piliang;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        public static class ViewjckXszlBean {
            private String guochan_total;
            private String jinkou_total;
            private String guochan_piliang;
            private String jinkou_piliang;
            private String year;

            public String getGuochan_total() {
                return guochan_total;
            }

            public String getJinkou_total() {
                return jinkou_total;
            }

            public String getGuochan_piliang() {
                return guochan_piliang;
            }

            public String getJinkou_piliang() {
                return jinkou_piliang;
            }

            public String getYear() {
                return year;
            }
        }
    }
}
