package com.valderel.android.modle;

import java.util.List;

public class NewDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String newsinfo;
        private List<OtherNewsBean> otherNews;

        public String getNewsinfo() {
            return newsinfo;
        }

        public List<OtherNewsBean> getOtherNews() {
            return otherNews;
        }

        public static class OtherNewsBean {
            private String pic_title;
            private String title;
            private String create_time;
            private String refer_url;
            private String id;

            public String getPic_title() {
                return pic_title;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getRefer_url() {
                return refer_url;
            }

            public String getId() {
                return id;
            }
        }
    }
}
