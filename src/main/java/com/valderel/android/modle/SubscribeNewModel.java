/*
 * Read-only page of rows plus an int count, reached through getData. Each row holds six strings,
 * and create_time stays as text with no parsing or format check.
 */
package com.valderel.android.modle;

import java.util.List;

public class SubscribeNewModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewsListsBean> newsLists;
        /**
         * Separate from newsLists.size() and 0 by default; nothing here keeps the two in step, so
         * it can differ from the number of rows held.
         */
        private int count;

        public List<NewsListsBean> getNewsLists() {
            return newsLists;
        }

        public int getCount() {
            return count;
        }

        public static class NewsListsBean {
            private String pic_title;
            private String tag_name;
            private String news_title;
            /**
             * Kept as raw text, so sorting by it compares strings, not times.
             */
            private String create_time;
            private String art_id;
            private String favid;

            public String getPic_title() {
                return pic_title;
            }

            public String getTag_name() {
                return tag_name;
            }

            public String getNews_title() {
                return news_title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getArt_id() {
                return art_id;
            }

            public String getFavid() {
                return favid;
            }
        }
    }
}
