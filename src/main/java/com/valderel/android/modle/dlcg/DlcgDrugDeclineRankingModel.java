/*
 * Wraps a list of Item rows next to an int code and a String msg, using plain accessors with no
 * logic. Each Item carries five Strings and two doubles, danjia and jiangfu. xianjia sits among
 * those prices as a String, so any comparison with the doubles needs the caller to parse it.
 * Nothing computes jiangfu from other fields or sorts the list, so rows stay in the order they
 * were set.
 */
package com.valderel.android.modle.dlcg;

import java.util.List;

public class DlcgDrugDeclineRankingModel {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called, which makes a missing list a different state from an
     * empty one.
     */
    private List<Item> data;

    /**
     * Hands back the same List that setData received, so adding or removing rows through it
     * changes this model.
     */
    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Static nested, so a row can be built without any outer model instance.
     */
    public static class Item {

        private String type;
        private String guifanname;
        private String guifanguige;
        private String guifanqiyezhongbiao;
        private String xianjia;
        /**
         * Both doubles default to 0.0, so an absent value and a real zero cannot be told apart.
         */
        private double danjia;
        private double jiangfu;

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setGuifanname(String guifanname) {
            this.guifanname = guifanname;
        }

        public String getGuifanname() {
            return guifanname;
        }

        public void setGuifanguige(String guifanguige) {
            this.guifanguige = guifanguige;
        }

        public String getGuifanguige() {
            return guifanguige;
        }

        public void setGuifanqiyezhongbiao(String guifanqiyezhongbiao) {
            this.guifanqiyezhongbiao = guifanqiyezhongbiao;
        }

        public String getGuifanqiyezhongbiao() {
            return guifanqiyezhongbiao;
        }

        public void setXianjia(String xianjia) {
            this.xianjia = xianjia;
        }

        public String getXianjia() {
            return xianjia;
        }

        public void setDanjia(double danjia) {
            this.danjia = danjia;
        }

        public double getDanjia() {
            return danjia;
        }

        public void setJiangfu(double jiangfu) {
            this.jiangfu = jiangfu;
        }

        public double getJiangfu() {
            return jiangfu;
        }
    }
}
