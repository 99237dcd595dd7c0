/*
 * Nested read-only beans: DataBean holds a list of SmsBean, and each SmsBean holds three strings
 * and a list of CkxxBean title/href pairs. With no setters or constructors, values arrive only by
 * reflective parsing, and absent lists stay null.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import java.util.List;

public class ChaoJishuoModel02 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SmsBean> sms;

        public List<SmsBean> getSms() {
            return sms;
        }

        public static class SmsBean {
            private String shiyingzheng;
            private String yongfaliang;
            private String jizhi;
            /**
             * ckxx may be null or empty, so callers must check it before iterating.
             */
            private List<CkxxBean> ckxx;

            public String getShiyingzheng() {
                return shiyingzheng;
            }

            public String getYongfaliang() {
                return yongfaliang;
            }

            public String getJizhi() {
                return jizhi;
            }

            public List<CkxxBean> getCkxx() {
                return ckxx;
            }

            public static class CkxxBean {
                private String title;
                private String href;

                public String getTitle() {
                    return title;
                }

                public String getHref() {
                    return href;
                }
            }
        }
    }
}
