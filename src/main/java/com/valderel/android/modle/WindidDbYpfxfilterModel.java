package com.valderel.android.modle;

import java.util.List;

public class WindidDbYpfxfilterModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String guige;
        private String bzguige;
        private List<FirstBean> first;
        private List<GuifanqiyezhongbiaoBean> guifanqiyezhongbiao;
        private List<YearBean> year;

        public String getGuige() {
            return guige;
        }

        public String getBzguige() {
            return bzguige;
        }

        public List<FirstBean> getFirst() {
            return first;
        }

        public List<GuifanqiyezhongbiaoBean> getGuifanqiyezhongbiao() {
            return guifanqiyezhongbiao;
        }

        public List<YearBean> getYear() {
            return year;
        }

        public static class FirstBean {
            private String key;

            public String getKey() {
                return key;
            }
        }

        public static class GuifanqiyezhongbiaoBean {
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
    }
}
