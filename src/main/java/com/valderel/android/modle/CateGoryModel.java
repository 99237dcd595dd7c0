/*
 * Holds a category list as data.categoryList, each entry a cate_name plus a cid kept as a String.
 * Unlike ADModel or EmailModel it does not extend BaseModel, so it carries no code or msg.
 */
package com.valderel.android.modle;

import java.util.List;

public class CateGoryModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CategoryListBean> categoryList;

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public static class CategoryListBean {
            private String cate_name;
            private String cid;

            public String getCate_name() {
                return cate_name;
            }

            public String getCid() {
                return cid;
            }
        }
    }
}
