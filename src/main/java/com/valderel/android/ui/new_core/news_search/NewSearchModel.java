/*
 * Holds a reply whose data lists hot search entries, each one searchword string; only getters are
 * declared, so an unset field stays null and getData and getHotList can return null.
 */
package com.valderel.android.ui.new_core.news_search;

import java.util.List;

public class NewSearchModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HotListBean> hotList;

        public List<HotListBean> getHotList() {
            return hotList;
        }

        public static class HotListBean {
            private String searchword;

            public String getSearchword() {
                return searchword;
            }
        }
    }
}
