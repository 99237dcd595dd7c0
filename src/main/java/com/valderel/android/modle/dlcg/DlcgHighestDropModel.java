/*
 * Wraps a list of Data rows next to an int code and a String msg, with no logic beyond get and
 * set. Each row holds three Strings and three doubles. zhongxuanpinzhongdanjia is a String while
 * zuigaoshenbaoxianjia and xianjiayudanjiazhicha are doubles, so this class does no arithmetic
 * between them. For example, if zuigaoshenbaoxianjia is set to 10.0 and zhongxuanpinzhongdanjia to
 * "6", xianjiayudanjiazhicha still reads 0.0 until its own setter is called.
 */
package com.valderel.android.modle.dlcg;

import java.util.List;

public class DlcgHighestDropModel {
    private int code;
    private String msg;
    /**
     * Null until setData is called. Callers have to tell this apart from an empty list before they
     * iterate.
     */
    private List<Data> data;

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, so sorting or editing it in place changes what later callers
     * see.
     */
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
     * Static nested, so it keeps no hidden link to an outer DlcgHighestDropModel.
     */
    public static class Data {

        private String guifanname;
        private String guifanqiyezhongbiao;
        /**
         * A String, unlike the three doubles below it, so it needs parsing before any subtraction.
         */
        private String zhongxuanpinzhongdanjia;
        private double zuigaoshenbaoxianjia;
        /**
         * Stored as given and never recomputed when zuigaoshenbaoxianjia or
         * zhongxuanpinzhongdanjia change, so it can drift out of step with them.
         */
        private double xianjiayudanjiazhicha;
        private double jiangfu;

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

        public void setZhongxuanpinzhongdanjia(String zhongxuanpinzhongdanjia) {
            this.zhongxuanpinzhongdanjia = zhongxuanpinzhongdanjia;
        }

        public String getZhongxuanpinzhongdanjia() {
            return zhongxuanpinzhongdanjia;
        }

        public void setZuigaoshenbaoxianjia(double zuigaoshenbaoxianjia) {
            this.zuigaoshenbaoxianjia = zuigaoshenbaoxianjia;
        }

        public double getZuigaoshenbaoxianjia() {
            return zuigaoshenbaoxianjia;
        }

        public void setXianjiayudanjiazhicha(double xianjiayudanjiazhicha) {
            this.xianjiayudanjiazhicha = xianjiayudanjiazhicha;
        }

        public double getXianjiayudanjiazhicha() {
            return xianjiayudanjiazhicha;
        }

        public void setJiangfu(double jiangfu) {
            this.jiangfu = jiangfu;
        }

        public double getJiangfu() {
            return jiangfu;
        }
    }
}
