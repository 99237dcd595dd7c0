/*
 * Describes one news article detail: data holds the article itself in NewsinfoBean and a list of
 * related articles in OtherNewsBean. Both nested types are read-only, with no setters anywhere in
 * the file. Their values come only from whatever fills the private fields.
 */
package com.valderel.android.modle;

import java.util.List;

public class NewDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * newsinfo and otherNews are filled independently, and either stays null when not
         * supplied, so callers check each one.
         */
        private NewsinfoBean newsinfo;
        private List<OtherNewsBean> otherNews;

        public NewsinfoBean getNewsinfo() {
            return newsinfo;
        }

        public List<OtherNewsBean> getOtherNews() {
            return otherNews;
        }

        public static class OtherNewsBean {
            private String pic_title;
            private String title;
            /**
             * create_time is kept as an unparsed string in both nested types; no date handling
             * happens here.
             */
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

        public static class NewsinfoBean {
            /**
             * is_fav and praise_count are text, not numbers, so a count must be parsed before any
             * arithmetic. By contrast, is_praise below is a primitive int that reads 0 when
             * missing.
             */
            private String is_fav;
            private String praise_count;
            private String title;
            private String content;
            private String refer_url;
            private String create_time;
            private String keywords;
            private String pic_title;
            private int is_praise;
            private String article_href;
            private String description;
            private String tag_name;

            public String getIs_fav() {
                return is_fav;
            }

            public String getPraise_count() {
                return praise_count;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getRefer_url() {
                return refer_url;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getPic_title() {
                return pic_title;
            }

            public int getIs_praise() {
                return is_praise;
            }

            public String getArticle_href() {
                return article_href;
            }

            public String getDescription() {
                return description;
            }

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
