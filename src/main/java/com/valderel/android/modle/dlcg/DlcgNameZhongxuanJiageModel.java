/*
 * Wraps a list of Data rows next to an int code and a String msg, with plain accessors and no
 * logic. Each Data is a non-static inner class holding five Strings and three doubles, the doubles
 * being danjia, jiangfu and feiyong_uint_avg_res. It matches DlcgQiyeZhongxuanJiageModel.Data
 * field for field, but the two are distinct types that cannot be assigned to each other. Nothing
 * here derives one price field from another.
 */
package com.valderel.android.modle.dlcg;

import java.util.List;

public class DlcgNameZhongxuanJiageModel {
    private int code;
    private String msg;
    /**
     * Null until setData runs. The getter returns this same list rather than a copy.
     */
    private List<Data> data;

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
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
     * Not static, so each Data carries a hidden reference to its enclosing
     * DlcgNameZhongxuanJiageModel. Outside code must create one with outer.new Data(), and a plain
     * new Data() compiles only inside the outer class's instance code.
     */
    public class Data {

        private String guifanname;
        private String guifanqiyezhongbiao;
        private String type;
        private String guifanguige;
        /**
         * Kept as a String while danjia and jiangfu are doubles, so comparing them needs parsing
         * by the caller.
         */
        private String xianjia;
        /**
         * The doubles default to 0.0 when unset, which a caller cannot tell apart from a real
         * zero.
         */
        private double danjia;
        private double jiangfu;

        /**
         * These accessors appear above the field's declaration. Java resolves fields across the
         * whole class body, so this order has no effect.
         */
        public double getFeiyong_uint_avg_res() {
            return feiyong_uint_avg_res;
        }

        public void setFeiyong_uint_avg_res(double feiyong_uint_avg_res) {
            this.feiyong_uint_avg_res = feiyong_uint_avg_res;
        }

        /**
         * Like the other doubles, it starts at 0.0 and is never computed from danjia or jiangfu.
         */
        private double feiyong_uint_avg_res;

        public void setGuifanname(String guifanname) {
            this.guifanname = guifanname;
        }

        public String getGuifanname() {
            return guifanname;
        }

        public void setGuifanqiyezhongbiao(String guifanqiyezhongbiao) {
            this.guifanqiyezhongbiao = guifanqiyezhongbiao;
        }

        public String getGuifanqiyezhongbiao() {
            return guifanqiyezhongbiao;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setGuifanguige(String guifanguige) {
            this.guifanguige = guifanguige;
        }

        public String getGuifanguige() {
            return guifanguige;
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
