/*
 * Holds a list of Item rows, each made of five strings. Unlike its sibling models, this one lets
 * the whole list be replaced through setData.
 */
package com.valderel.android.modle.dlcg;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class DlcgLowestSelectedUnitPriceModel extends BaseModel {
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    /**
     * Stores the given list as is, null included; the caller's list becomes this model's list, so
     * later changes to it show up here.
     */
    public void setData(List<Item> data) {
        this.data = data;
    }

    public static class Item {
        private String guifanname;
        private String guifanguige;
        private String guifanqiyezhongbiao;
        private String type;
        /**
         * Kept as text, so numeric comparisons need each value parsed, with null and non-numeric
         * strings handled.
         */
        private String zhongxuanpinzhongdanjia;

        public String getGuifanname() {
            return guifanname;
        }

        public String getGuifanguige() {
            return guifanguige;
        }

        public String getGuifanqiyezhongbiao() {
            return guifanqiyezhongbiao;
        }

        public String getType() {
            return type;
        }

        public String getZhongxuanpinzhongdanjia() {
            return zhongxuanpinzhongdanjia;
        }
    }
}
