/*
 * Holds one response as an int code, a String msg and a single DataBean of fourteen text fields,
 * each reached through a plain getter and setter. No accessor validates, converts or copies
 * anything: each setter stores the reference it is given and each getter returns it unchanged. A
 * field that was never set therefore reads as null, or as 0 for code.
 */
package com.valderel.android.modle;

public class TenderDataBaseDetailModel {
    /**
     * Stays null until setData is called, so callers reading nested fields through getData() must
     * check it first or risk a NullPointerException.
     */
    private DataBean data;

    public com.valderel.android.modle.TenderDataBaseDetailModel.DataBean getData() {
        return data;
    }

    public void setData(com.valderel.android.modle.TenderDataBaseDetailModel.DataBean data) {
        this.data = data;
    }

    /**
     * Primitive, so an instance whose code was never set reports 0, which looks the same as a real
     * code of 0.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be created without an enclosing TenderDataBaseDetailModel. All of
     * its fields are String, including feiyong and approvaldate, so any numeric or date handling
     * needs parsing outside this class.
     */
    public static class DataBean {
        private String name;//药品名称
        private String guige;//规范规格
        private String first;//首次挂网状态
        private String feiyong;//费用
        private String bidder;//竞标人
        private String approvaldate;//最新挂网
        private String brandname;//品牌名称
        private String shengchanqiye;//生产企业
        private String source;//来源省份
        private String qlevel;//质量层次
        private String packaging;//包装规范
        private String jixing;//剂型
        /**
         * Unlike its neighbours this field carries no label, yet it is stored and exposed exactly
         * like the rest.
         */
        private String baozhuanguige2;
        private String remarks2;//备注



        public String getShengchanqiye() {
            return shengchanqiye;
        }

        public void setShengchanqiye(String shengchanqiye) {
            this.shengchanqiye = shengchanqiye;
        }

        public String getBidder() {
            return bidder;
        }

        public void setBidder(String bidder) {
            this.bidder = bidder;
        }

        public String getQlevel() {
            return qlevel;
        }

        public void setQlevel(String qlevel) {
            this.qlevel = qlevel;
        }

        public String getJixing() {
            return jixing;
        }

        public void setJixing(String jixing) {
            this.jixing = jixing;
        }

        public String getPackaging() {
            return packaging;
        }

        public void setPackaging(String packaging) {
            this.packaging = packaging;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public String getFeiyong() {
            return feiyong;
        }

        public void setFeiyong(String feiyong) {
            this.feiyong = feiyong;
        }

        public String getBaozhuanguige2() {
            return baozhuanguige2;
        }

        public void setBaozhuanguige2(String baozhuanguige2) {
            this.baozhuanguige2 = baozhuanguige2;
        }

        public String getApprovaldate() {
            return approvaldate;
        }

        public void setApprovaldate(String approvaldate) {
            this.approvaldate = approvaldate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemarks2() {
            return remarks2;
        }

        public void setRemarks2(String remarks2) {
            this.remarks2 = remarks2;
        }

        public String getGuige() {
            return guige;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }

        public String getFirst() {
            return first;
        }

        public void setFirst(String first) {
            this.first = first;
        }
    }
}
