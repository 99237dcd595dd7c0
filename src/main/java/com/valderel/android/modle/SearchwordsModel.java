/*
 * Read-only result tree with two lists under res, newsLists and categoryLists, and an int count
 * beside res. Only CategoryListsBean has setters, so its rows are the only part callers can edit
 * in place; the other beans have getters only. Nothing here ties count to the size of either list.
 */
package com.valderel.android.modle;

import java.util.List;

public class SearchwordsModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResBean res;
        /**
         * Held apart from the lists; no code here keeps it equal to either list's size, and it
         * defaults to 0.
         */
        private int count;

        public ResBean getRes() {
            return res;
        }

        public int getCount() {
            return count;
        }

        public static class ResBean {
            private List<NewsListsBean> newsLists;
            private List<CategoryListsBean> categoryLists;

            public List<NewsListsBean> getNewsLists() {
                return newsLists;
            }

            public List<CategoryListsBean> getCategoryLists() {
                return categoryLists;
            }

            /**
             * The one editable bean in this tree: each field has a plain setter with no checks, so
             * null or negative values are stored as given.
             */
            public static class CategoryListsBean {
                private String cate_id;
                private int all_count;
                private String name;

                public String getCate_id() {
                    return cate_id;
                }

                public void setCate_id(String cate_id) {
                    this.cate_id = cate_id;
                }

                public int getAll_count() {
                    return all_count;
                }

                /**
                 * Stores any int, negatives included; nothing recomputes it from other data.
                 */
                public void setAll_count(int all_count) {
                    this.all_count = all_count;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Read-only row; id is a string, so ids must be compared with equals, not ==.
             */
            public static class NewsListsBean {
                private String title;
                private String description;
                private String id;

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
