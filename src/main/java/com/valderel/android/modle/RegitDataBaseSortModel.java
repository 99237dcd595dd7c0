/*
 * Holds a two-level list: zhuce_list groups ItemlistBean entries under a title, and each
 * ItemlistBean carries three strings, name, paramentName and tableName, and three int values
 * isOrder, isVip and orderType. All nested classes are static, so they can be created without an
 * enclosing instance.
 */
package com.valderel.android.modle;

import java.util.List;

public class RegitDataBaseSortModel {


    /**
     * Null until set, and each ZhuceListBean's itemlist can be null too, so callers walking both
     * levels need a null check at each.
     */
    private List<ZhuceListBean> zhuce_list;

    public List<ZhuceListBean> getZhuce_list() {
        return zhuce_list;
    }

    public void setZhuce_list(List<ZhuceListBean> zhuce_list) {
        this.zhuce_list = zhuce_list;
    }

    public static class ZhuceListBean {

        private String title;
        private List<ItemlistBean> itemlist;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ItemlistBean> getItemlist() {
            return itemlist;
        }

        public void setItemlist(List<ItemlistBean> itemlist) {
            this.itemlist = itemlist;
        }

        public static class ItemlistBean {

            private String name;
            /**
             * isOrder and isVip are ints rather than booleans, so they hold whatever value is
             * given and read 0 when unset.
             */
            private int isOrder;
            private int isVip;
            private String paramentName;
            private String tableName;
            /**
             * An int that reads 0 when unset, the same as an explicit 0.
             */
            private int orderType;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getParamentName() {
                return paramentName;
            }

            public void setParamentName(String paramentName) {
                this.paramentName = paramentName;
            }

            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public int getIsVip() {
                return isVip;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public int getIsOrder() {
                return isOrder;
            }

            public void setIsOrder(int isOrder) {
                this.isOrder = isOrder;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }
        }
    }
}
