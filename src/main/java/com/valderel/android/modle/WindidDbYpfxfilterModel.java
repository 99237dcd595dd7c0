/*
 * Read-only set of five filter lists under data. Two of them, guige and bzguige, reuse
 * FilterListBean.DrupMenuBean; the other three use local single-key row classes. Any list is null
 * until set.
 */
package com.valderel.android.modle;

import java.util.List;

public class WindidDbYpfxfilterModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Shares its element type with bzguige; both take their shape from FilterListBean.
         */
        private List<FilterListBean.DrupMenuBean> guige;
        private List<FilterListBean.DrupMenuBean> bzguige;
        /**
         * A list here, unlike in WindidDbYpfxQiYeModel, where first is a single object.
         */
        private List<FirstBean> first;
        private List<GuifanqiyezhongbiaoBean> guifanqiyezhongbiao;
        private List<YearBean> year;

        public List<FilterListBean.DrupMenuBean> getGuige() {
            return guige;
        }

        public List<FilterListBean.DrupMenuBean> getBzguige() {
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

        /**
         * A list row with a key, unlike WindidDbYpfxQiYeModel's FirstBean, which holds a value.
         */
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
